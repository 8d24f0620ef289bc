/*
 * Holds the queue of upcoming balls in a tube on the left edge: a static body made of three boxes,
 * drawn by stacked tube sprites and a base sprite. advanceBalls starts a slide. update then moves
 * every ball down by a growing offset, and once that offset reaches one diameter it hands the
 * front ball to cannon, removes it and ends the slide. When a generator is set, update tops up the
 * list, then places each visible ball along a vertical run, a quarter-circle bend and a horizontal
 * run. setCannon must be called before a slide completes.
 */
package ar.com.syvalix.packtheballnew;

import java.util.ArrayList;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.World;

public class Tube extends DrawableGameObject {
	public Cannon cannon;
	public Body body;
	public Generator generator;
	public ArrayList<Ball> balls;

	public float animationOffset = 0f;
	public boolean animating = false;
	boolean isMenu;

	ITextureRegion tubeTextureRegion;
	ITextureRegion tubeBaseTextureRegion;

	public Tube(boolean isMenu, World w, ArrayList<Ball> balls, Generator g) {
		this.isMenu = isMenu;
		this.balls = balls;
		generator = g;
		createBody(w);
	}

	public void createBody(World w) {
		BodyDef d = new BodyDef();
		// The body sits at a fixed world spot. Its fixtures are a tall wall (half-size 0.055 by
		// 3), a small lip near the bottom and a wider base plate, each placed relative to this
		// point.
		d.position.set(new Vec2(.155f, 3.4f));
		Body b = w.createBody(d);
		body = b;

		b.setType(BodyType.STATIC);

		PolygonShape s = new PolygonShape();
		s.setAsBox(0.055f, 3.0f);
		b.createFixture(s, 1.0f);

		s = new PolygonShape();
		s.setAsBox(0.07f, 0.055f, new Vec2(.055f, -2.945f), 0);
		b.createFixture(s, 1.0f);

		s = new PolygonShape();
		s.setAsBox(0.32f, 0.09f, new Vec2(.07f, -3.170f), 0);
		b.createFixture(s, 1.0f);

		b.setUserData(this);

		// Create the tube entity
		float scale = 0.62f / (166f / Drawer.canvasScale);
		tubeTextureRegion = FrameworkAndEngineHelper.getTexture("tube.png");
		// Counts enough 169-pixel segments to cover the screen height minus 0.4 world units,
		// rounding up so the top has no gap.
		int numTubes = (int) Math
				.ceil((FrameworkMenu.screenHeight - Drawer.canvasScale * 0.4f)
						/ (169 * (0.62f / (166f / Drawer.canvasScale))));
		for (int i = 0; i < numTubes; i++) {
			Sprite tubeEntity = new Sprite(FrameworkMenu.screenWidth * 0.5f,
					FrameworkMenu.screenHeight * 0.5f, tubeTextureRegion,
					FrameworkMenu.vertexBufferObjectManager);
			tubeEntity.setPosition(Drawer.canvasScale * 0.145f,
					-Drawer.canvasScale * -0.83f + i * 169
							* (0.62f / 166) * Drawer.canvasScale);
			tubeEntity.setSize(38f * scale, 169f * scale);
			tubeEntity.setZIndex(5);
			FrameworkMenu.getGameLayerEntity(isMenu, 5).attachChild(
					tubeEntity);
		}

		// Also the base of the tube
		tubeBaseTextureRegion = FrameworkAndEngineHelper.getTexture("tube_base.png");
		Sprite tubeBaseEntity = new Sprite(FrameworkMenu.screenWidth * 0.5f,
				FrameworkMenu.screenHeight * 0.5f, tubeBaseTextureRegion,
				FrameworkMenu.vertexBufferObjectManager);
		tubeBaseEntity.setPosition(Drawer.canvasScale * 0.225f,
				-Drawer.canvasScale * -0.19f);
		tubeBaseEntity.setSize(Drawer.canvasScale * 0.62f,
				Drawer.canvasScale * 0.62f * 182f / 166f);
		tubeBaseEntity.setZIndex(5);
		FrameworkMenu.getGameLayerEntity(isMenu, 5).attachChild(
				tubeBaseEntity);
	}

	public void setCannon(Cannon c) {
		cannon = c;
	}

	/**
	 * Starts sliding the balls down one position.
	 */
	public void advanceBalls() {
		animating = true;
	}

	@Override
	public void update(double elapsedTime, World w, Drawer draw) {
		// Animate the balls sliding down the tube
		if (animating) {
			if (balls.size() > 0) {
				// The offset grows by 0.5 world units per unit of elapsedTime, so one slide of
				// 2*Ball.radius takes 4*Ball.radius.
				animationOffset += 0.5 * elapsedTime;

				// If the animation completed, load a ball to the cannon, and
				// get ready for user input again
				if (animationOffset >= 2f * Ball.radius) {
					// The front ball is loaded before it is removed; clearing animating lets the
					// next advanceBalls start a new slide.
					cannon.load(balls.get(0));
					animationOffset = 0f;
					balls.remove(0);
					animating = false;
				}
			} else {
				// With no generator and an empty list, animating stays true, so informOutOfBalls
				// is called on every update.
				if (generator == null) {
					Objectives.informOutOfBalls();
				}
			}
		}

		// Populate the tube with balls
		float tubeStart = 0.47f;
		// currentRadius is the radius of the bend. perimeter is 90% of a quarter circumference and
		// is the length of the y range that is mapped onto the bend.
		float currentRadius = 2f * Ball.radius - 0.03f;
		float perimeter = (float) (Math.PI * currentRadius * 2 / 4) * 0.9f;
		float sideOffset = 0.03f;
		float yPosition = tubeStart - perimeter - sideOffset;
		// The number of diameters that fit from yPosition up past the top of the screen, plus two
		// extra diameters.
		int visibleBalls = (int) Math.ceil(
				(FrameworkMenu.screenHeight / Drawer.canvasScale + 4 * Ball.radius - yPosition)
						/ (2 * Ball.radius ));

		if (generator != null) {
			// Fills the list up to visibleBalls + 1 entries, one more than will be drawn.
			for (int i = balls.size(); i <= visibleBalls; i++) {
				balls.add(new Ball(isMenu, generator.getColor(-1)));
			}
		}

		int ballsToDraw = Math.min(balls.size(), visibleBalls);
		for (int i = 0; i < ballsToDraw; i++) {
			Ball ball = balls.get(i);
			float x = 0f, y = 0f;

			x = 0.15f;
			// Ball i sits i diameters above yPosition, less the shared offset, so all balls slide
			// down together.
			y = (i * 2 * Ball.radius
					+ yPosition - animationOffset);

			// If the ball is in the curve area, place it along the curve
			if (y <= tubeStart
					&& y >= tubeStart - perimeter) {
				// For a distance d = tubeStart - y in [0, perimeter], the angle is
				// (π/2)*d/perimeter. x moves from 0.14 to 0.14 + currentRadius and y drops from
				// tubeStart to tubeStart - currentRadius; halfway along, the angle is π/4 and x is
				// 0.14 + currentRadius*(1 - 0.707).
				x = 0.14f
						+ currentRadius
						- (float) Math
								.cos((Math.PI / 2) * (tubeStart - y) / perimeter)
						* currentRadius;
				y = (tubeStart - (float) Math
						.sin((Math.PI / 2) * (tubeStart - y) / perimeter)
						* currentRadius);
			} else if (y < tubeStart - perimeter) {
				// Past the bend, the distance left over is laid out to the right along the level
				// of the bend's end. Ball 0 normally sits sideOffset (0.03) past the bend.
				x = 0.14f + currentRadius
						+ (tubeStart - perimeter - y);
				y = tubeStart - currentRadius;
			}

			// Modify the position according to the scaling of the canvas and
			// draw.
			ball.entity.setPosition(x * Drawer.canvasScale, y
					* Drawer.canvasScale);
		}
	}
}
