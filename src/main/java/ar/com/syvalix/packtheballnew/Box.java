package ar.com.syvalix.packtheballnew;

import android.graphics.Color;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Gradient;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.Filter;
import org.jbox2d.dynamics.Fixture;
import org.jbox2d.dynamics.World;

/**
 * Dynamic box, open (tapered walls, a floor and a top strip) or closed (one solid block). Colour
 * boxes hold a sensor that PhysicsWorld tests ball centres against.
 */
public class Box extends DrawableGameObject {
	public static final int EMPTY = 0;
	public static final int ONE_COLOR = 1;
	public static final int TWO_COLORS = 2;
	public static final int BOUNCER = 3;
	public static final int NUCLEAR = 4;

	boolean open;
	int type;
	public int color1, color2;
	public float width;

	public Body body;
	public Fixture insideFixture;
	float x, y;
	Entity sprite;
	Entity shadow;
	float angle = 0;
	public boolean explode = false;
	float elapsedTime = 0;
	float fade = 0;
	float fadeSpeed = 0;
	boolean isMenu;

	// rotation in radians
	public Box(boolean isMenu, World world, float x, float y, float width, float rotation, Generator generator) {
		this(isMenu, world, x, y, width, rotation, generator.generateBoxCharacteristics());
	}

	public Box(boolean isMenu, World world, float x, float y, float width, Generator generator) {
		this(isMenu, world, x, y, width, 0, generator.generateBoxCharacteristics());
	}

	/**
	 * characteristics is Generator's {type, open flag, color1, color2}. Delegating keeps the
	 * constructed box itself as the live one.
	 */
	private Box(boolean isMenu, World world, float x, float y, float width, float rotation, int[] characteristics) {
		this(isMenu, world, x, y, width, characteristics[1] == 1, characteristics[0], characteristics[2], characteristics[3], rotation);
	}

	public Box(
			boolean isMenu,
			World world,
			final float x, // center of Box
			final float y,
			final float width,
			final boolean open,
			final int type,
			final int color1,
			final int color2
	) {
		this(isMenu, world, x, y, width, open, type, color1, color2, 0);
	}

	public Box(
			boolean isMenu,
			World world,
			final float x, // center of Box
			final float y,
			final float width,
			final boolean open,
			final int type,
			final int color1,
			final int color2,
			final float rotation
	) {
		this.isMenu = isMenu;
		this.x = x;
		this.y = y;
		this.width = width;
		this.open = open;
		this.type = type;
		this.color1 = color1;
		this.color2 = color2;
		this.angle = rotation;

		// Physics body
		BodyDef bodyDef = new BodyDef();
		bodyDef.position.set(new Vec2(x, y));
		bodyDef.angle = angle;
		this.body = world.createBody(bodyDef);
		this.body.setType(BodyType.DYNAMIC);

		// Open boxes have tapered side walls, a floor, and a thin top strip 0.07 deep. For
		// width 1 the top edge is at 0.325 and the wall bottoms at -0.3125. Each wall is 0.02 wide
		// at the top and 0.05 wide at the bottom.
		if (open) {
			PolygonShape boxPolygon = new PolygonShape();
			// One polygon object is re-filled before each fixture is added.
			boxPolygon.set(new Vec2[]{new Vec2( -width / 2 + .02f, (float) (width / 1.54 / 2)), new Vec2( -width / 2, (float) (width / 1.54 / 2)), new Vec2( -width / 2, -(float) (width / 1.6 / 2)), new Vec2( -width / 2 + .05f, -(float) (width / 1.6 / 2))}, 4);
			this.body.createFixture(boxPolygon, 1.3f).m_friction = .5f;

			boxPolygon.set(new Vec2[]{new Vec2(width / 2, (float) (width / 1.54 / 2)), new Vec2(width / 2 - .02f, (float) (width / 1.54 / 2)), new Vec2(width / 2 - .05f, -(float) (width / 1.6 / 2)), new Vec2(width / 2, -(float) (width / 1.6 / 2))}, 4);
			this.body.createFixture(boxPolygon, 1.3f).m_friction = .5f;

			boxPolygon.set(new Vec2[]{new Vec2(width / 2, -(width / 2.2f / 2)), new Vec2(-width / 2, -(width / 2.2f / 2)), new Vec2(-width / 2, -(float) (width / 1.54 / 2)), new Vec2(width / 2, -(float) (width / 1.54 / 2))}, 4);
			this.body.createFixture(boxPolygon, 1.8f).m_friction = .5f;

			boxPolygon.set(new Vec2[]{new Vec2(width / 2, (float) (width / 1.54 / 2)), new Vec2( -width / 2, (float) (width / 1.54 / 2)), new Vec2( -width / 2, (float) (width / 1.54 / 2) - .07f), new Vec2(width / 2, (float) (width / 1.54 / 2) - .07f)}, 4);
			Fixture topSensor = this.body.createFixture(boxPolygon, 0.05f);
			topSensor.m_friction = .5f;
			// Collision category and mask bits
			Filter filter = topSensor.m_filter;
			// Only the top strip gets this filter: category bit 0x2, and mask 0xB (0x1 | 0x2 |
			// 0x8) sets the categories it reacts to.
			filter.categoryBits = 0x0002;
			filter.maskBits = 0x000B;

			if (type == BOUNCER) {
				boxPolygon.set(new Vec2[] {new Vec2(width / 2.3f, (float) (width / 1.54 / 2) - .015f), new Vec2(-width / 2.3f, (float) (width / 1.54 / 2) - .015f), new Vec2( -width / 2.3f, (float) (width / 1.54 / 2) - .11f), new Vec2(width / 2.3f, (float) (width / 1.54 / 2) - .11f)}, 4);
				Fixture bodyBouncyTop = this.body.createFixture(boxPolygon, 0.05f);
				bodyBouncyTop.m_restitution = 1f;
			}
			else if (type == ONE_COLOR || type == TWO_COLORS) {
				boxPolygon.set(new Vec2[]{new Vec2(width / 2.2f, width / 1.54f / 2.f - 0.055f), new Vec2(-width / 2.2f, width / 1.54f / 2.f - 0.055f), new Vec2(-width / 2.2f, -(width / 2.4f) / 2), new Vec2(width / 2.2f, -(width / 2.4f) / 2)}, 4);
				// Only place insideFixture is assigned; it stays null unless the box is open and
				// of type ONE_COLOR or TWO_COLORS.
				insideFixture = this.body.createFixture(boxPolygon, 0.05f);
				insideFixture.setSensor(true);
			}
		}
		else {
			PolygonShape boxPolygon = new PolygonShape();
			boxPolygon.setAsBox(width / 2, (float) (width / 1.54 / 2));
			if (type == NUCLEAR) {
				this.body.createFixture(boxPolygon, 1.2f).m_friction = .5f;
			}
			else {
				this.body.createFixture(boxPolygon, 0.6f).m_friction = .5f;
			}
		}
		// The body points back to this box until removal clears it.
		this.body.setUserData(this);

		// Sprite:
		if (type == BOUNCER) sprite = new Sprite(x * Drawer.canvasScale, y * Drawer.canvasScale, Game.boxBouncerTextureRegion, FrameworkMenu.vertexBufferObjectManager);
		else if (type == NUCLEAR) sprite = new Sprite(x * Drawer.canvasScale, y * Drawer.canvasScale, Game.boxNuclearTextureRegion, FrameworkMenu.vertexBufferObjectManager);
		else if (type == EMPTY) {
			if (open) sprite = new Sprite(x * Drawer.canvasScale, y * Drawer.canvasScale, Game.boxOpenedTextureRegion, FrameworkMenu.vertexBufferObjectManager);
			else sprite = new Sprite(x * Drawer.canvasScale, y * Drawer.canvasScale, Game.boxClosedTextureRegion, FrameworkMenu.vertexBufferObjectManager);
		}
		// Color andTwoColorBoxes
		else if (type == ONE_COLOR){
			sprite = new Sprite(x * Drawer.canvasScale, y * Drawer.canvasScale, Game.boxColorTextureRegion, FrameworkMenu.vertexBufferObjectManager);
			Entity ball = Ball.getBallEntity(color1, width * 0.24f);
			ball.setPosition(Drawer.canvasScale * (width * 1.04f * 1.11f) * 0.39f, Drawer.canvasScale * (width * 1.04f) * 0.34f / 1.54f);
			sprite.attachChild(ball);
			addEdges(sprite, Drawer.canvasScale * (width * 1.04f * 1.11f) * 0.21f, 0.79f * (width * 1.04f * 1.11f * Drawer.canvasScale), Drawer.canvasScale * (width * 1.04f * 1.11f / 1.54f) * 0.08f, Drawer.canvasScale * (width * 1.04f * 1.11f / 1.54f) * 0.54f, color1, color2);
		}
		else if (type == TWO_COLORS) {
			sprite = new Sprite(x * Drawer.canvasScale, y * Drawer.canvasScale, Game.boxTwoColorsTextureRegion, FrameworkMenu.vertexBufferObjectManager);
			Entity ball1 = Ball.getBallEntity(color1, width * 0.23f);
			ball1.setPosition(Drawer.canvasScale * (width * 1.04f * 1.11f) * 0.36f, Drawer.canvasScale * (width * 1.04f) * 0.29f / 1.54f);
			Entity ball2 = Ball.getBallEntity(color2, width * 0.23f);
			ball2.setPosition(Drawer.canvasScale * (width * 1.04f * 1.11f) * 0.62f, Drawer.canvasScale * (width * 1.04f) * 0.29f / 1.54f);
			sprite.attachChild(ball1);
			sprite.attachChild(ball2);
			addEdges(sprite, Drawer.canvasScale * (width * 1.04f * 1.11f) * 0.19f, 0.79f * (width * 1.04f * 1.11f * Drawer.canvasScale), Drawer.canvasScale * (width * 1.04f * 1.11f / 1.54f) * 0.07f, Drawer.canvasScale * (width * 1.04f * 1.11f / 1.54f) * 0.56f, color1, color2);
		}
		// Closed plain boxes and NUCLEAR are drawn 1.11 times narrower. The child offsets in the
		// ONE_COLOR and TWO_COLORS branches use the wider width, so change the two together.
		if ((type == EMPTY && !open) || type == NUCLEAR) sprite.setSize(Drawer.canvasScale * width * 1.04f, Drawer.canvasScale * width * 1.04f / 1.51f);
		else sprite.setSize(Drawer.canvasScale * width * 1.04f * 1.11f, Drawer.canvasScale * width * 1.04f / 1.51f);
		// Body angle is in radians; this turns it into degrees with the sign flipped. update
		// repeats the same conversion.
		sprite.setRotation((float) - (this.body.getAngle() * 180f / Math.PI));
		FrameworkMenu.getGameLayerEntity(isMenu, 4).attachChild(sprite);

		// Only color boxes get a shadow. It starts at 0 and is attached later by update.
		if (type == ONE_COLOR || type == TWO_COLORS) {
			float shadowSize = 1.76f * width * 1.04f * 1.11f;
			shadow = new Sprite(Drawer.canvasScale * width * 1.04f * 0.54f, (shadowSize * 0.71f * 0.5f + width * 1.04f / 1.51f) * Drawer.canvasScale, Game.boxLightTextureRegion, FrameworkMenu.vertexBufferObjectManager);
			shadow.setSize(shadowSize * Drawer.canvasScale, shadowSize * 0.71f * Drawer.canvasScale);
			shadow.setAlpha(0);
		}
	}

	@Override
	public void update(double elapsed, World world, Drawer drawer) {
		// Explode jolts the body on about 2% of frames for 3 s of accumulated time. Each jolt
		// shifts y by 110 to 160 times elapsed and the angle by up to ±250 times elapsed.
		// After that, Objectives.informNuclear() is called on every frame.
		if (explode) {
			if (elapsedTime < 3) {
				if (Math.random() < 0.02f) {
					// drawer.generalUseVector is a shared vector, overwritten here before each use.
					drawer.generalUseVector.x = body.getLinearVelocity().x;
					drawer.generalUseVector.y = (float) (body.getLinearVelocity().y + (110 + Math.random() * 50) * elapsed);
					body.setLinearVelocity(drawer.generalUseVector);
					body.setAngularVelocity((float) (body.getAngularVelocity() + (-250 + Math.random() * 500) * elapsed));
				}
			}
			else if (elapsedTime >= 3) {
				Objectives.informNuclear();
			}
			elapsedTime += elapsed;
		}
		else if (body.getPosition().y < -3 || body.getPosition().y > drawer.screenHeight / Drawer.canvasScale + 4) {
			// ONE_COLOR counts color1 once; TWO_COLORS counts both colors.
			if (type == ONE_COLOR || type == TWO_COLORS) Objectives.informLosingCondition(color1);
			if (type == TWO_COLORS) Objectives.informLosingCondition(color2);
			body.setUserData(null);
			world.destroyBody(body);
			if (sprite != null) {
				FrameworkEntitiesQueue.destroy(sprite);
			}
		}
		// Fade:
		if (fadeSpeed != 0) {
			fade += fadeSpeed * elapsed;
			if (fade > 255) {
				fade = 255;
				fadeSpeed = -560;
			}
			if (fade < 0) {
				fade = 0;
				fadeSpeed = 0;
			}
		}

		// The shadow is attached only while fade is above 0, and its detach is queued once fade
		// reaches 0. The alpha it gets runs from 0 to 1.
		if (shadow != null) {
			if (fade > 0) {
				if (!shadow.hasParent()) sprite.attachChild(shadow);
			}
			else if (shadow.hasParent()) FrameworkEntitiesQueue.detach(shadow);
			shadow.setAlpha(fade / 255);
		}

		if (sprite != null && body != null) {
			sprite.setRotation((float) - (this.body.getAngle() * 180f / Math.PI));
			sprite.setPosition(body.getPosition().x * Drawer.canvasScale, body.getPosition().y * Drawer.canvasScale);
		}
	}

	/**
	 * Starts the glow: update fades it up to full at 560 per second and back down to 0.
	 */
	public void startLightEffect() {
		fadeSpeed = 560;
	}

	/**
	 * x1 and x2 bound the span horizontally, and y1 and y2 vertically. The vertical bars are 6% of
	 * the width thick and that much taller than the span, so they overlap the horizontal bars.
	 */
	private void addEdges(Entity sprite, float x1, float x2, float y1, float y2, int color1, int color2){
		// Edges:
		Entity edgeR = new Rectangle(x1, (y1 + y2) / 2, 0.06f * (x2 - x1), 0.06f * (x2 - x1) + y2 - y1, FrameworkMenu.vertexBufferObjectManager);
		Entity edgeL = new Rectangle(x2, (y1 + y2) / 2, 0.06f * (x2 - x1), 0.06f * (x2 - x1) + y2 - y1, FrameworkMenu.vertexBufferObjectManager);

		sprite.attachChild(edgeR);
		sprite.attachChild(edgeL);
		if (type == TWO_COLORS) {
			edgeR.setColor(color1);
			edgeL.setColor(color2);
			//Edge Shade:
			Gradient gradSpriteT = new Gradient(
					(x1 + x2) / 2, y1,
					(x2 - x1), 0.06f * (x2 - x1),
					FrameworkMenu.vertexBufferObjectManager);
			Gradient gradSpriteB = new Gradient(
					(x1 + x2) / 2, y2,
					(x2 - x1), 0.06f * (x2 - x1),
					FrameworkMenu.vertexBufferObjectManager);
			// Color components scaled from 0–255 to 0–1; alpha is dropped.
			org.andengine.util.adt.color.Color RA = new org.andengine.util.adt.color.Color(Color.red(color1) / 255.f, Color.green(color1) / 255.f, Color.blue(color1) / 255.f);
			org.andengine.util.adt.color.Color RB = new org.andengine.util.adt.color.Color(Color.red(color2) / 255.f, Color.green(color2) / 255.f, Color.blue(color2) / 255.f);
			// From color1 on the left to color2 on the right (gradient vector (1, 0)).
			gradSpriteT.setGradient(RA, RB, 1, 0);
			gradSpriteB.setGradient(RA, RB, 1, 0);
			sprite.attachChild(gradSpriteT);
			sprite.attachChild(gradSpriteB);
		}
		else {
			// Single-color boxes ignore color2 here.
			edgeR.setColor(color1);
			edgeL.setColor(color1);
			//Edge Shade:
			Rectangle gradSpriteT = new Rectangle((x1 + x2) / 2, y1, (x2 - x1), 0.06f * (x2 - x1), FrameworkMenu.vertexBufferObjectManager);
			Rectangle gradSpriteB = new Rectangle((x1 + x2) / 2, y2, (x2 - x1), 0.06f * (x2 - x1), FrameworkMenu.vertexBufferObjectManager);
			gradSpriteB.setColor(color1);
			gradSpriteT.setColor(color1);
			sprite.attachChild(gradSpriteT);
			sprite.attachChild(gradSpriteB);
		}
	}

	@Override
	public void applyFanForce(Vec2 force) {
		body.applyForceToCenter(force);
	}

	@Override
	public boolean affectedByFan() {
		return true;
	}

	@Override
	public boolean activatesNuclear() {
		return true;
	}

	@Override
	public String getType() {
		// ONE_COLOR and TWO_COLORS share one name, and so do EMPTY and BOUNCER.
		if (type == ONE_COLOR || type == TWO_COLORS) {
			return "ColorBox";
		}
		else if (type == NUCLEAR) {
			return "NuclearBox";
		}
		else return "Box";
	}

	public boolean belowScreen() {
		// For width 1 the threshold is -0.63.
		return body.getPosition().y < -width * 0.63f;
	}
}
