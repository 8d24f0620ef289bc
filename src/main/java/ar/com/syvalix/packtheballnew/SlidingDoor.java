/*
 * Slides a kinematic box along its own rotation direction between an off position (the given x, y)
 * and an on position one width further along. The constructor precomputes both endpoints and the
 * velocity vectors before creating the body. Each update picks a velocity by checking how far the
 * body has moved from the endpoint it is leaving, then copies the body position to the sprite.
 */
package ar.com.syvalix.packtheballnew;

import android.graphics.Bitmap;

import org.andengine.entity.sprite.Sprite;
import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.World;

public class SlidingDoor extends DrawableGameObject {
	public float x, y, width, height, rotation;
	public int endX, endY;
	public Body body;
	public float numberOfSteps = 1.5f;
	Bitmap bitmap;
	boolean isMenu;
	boolean enabled;

	Vec2 movementVector;
	Vec2 reverseVector;
	Vec2 stopVector;
	Vec2 offVector;
	Vec2 onVector;

	// The door entity.
	Sprite entity;

	public SlidingDoor(boolean isMenu, World w, float x, float y, float width,
			float height, float rotation, boolean enabled) {
		this.isMenu = isMenu;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.rotation = rotation;
		this.enabled = enabled;

		// A velocity that covers width in numberOfSteps (1.5) seconds; for example, rotation 0 and
		// width 3 give (2, 0).
		movementVector = new Vec2((float) Math.cos(rotation) * width
				/ numberOfSteps, (float) Math.sin(rotation) * width
				/ numberOfSteps);
		reverseVector = new Vec2(-(float) Math.cos(rotation) * width
				/ numberOfSteps, -(float) Math.sin(rotation) * width
				/ numberOfSteps);
		stopVector = new Vec2(0, 0);

		offVector = new Vec2(x, y);
		// Off position plus width along the direction; for example, (x + 3, y) for the case above.
		onVector = new Vec2(movementVector.x * numberOfSteps + x, movementVector.y
				* numberOfSteps + y);

		// These fields are changed before createBody, which reads this.x and this.y. The sprite
		// below still uses the x, y parameters and only reaches the body's position on the first
		// update.
		if (enabled) {
			this.x = onVector.x;
			this.y = onVector.y;
		}
		createBody(w);

		entity = new Sprite(x * Drawer.canvasScale, y * Drawer.canvasScale, width
				* Drawer.canvasScale, height * Drawer.canvasScale,
				FrameworkAndEngineHelper.getTexture("barrier_tile.png", true, width * Drawer.canvasScale,
						height * Drawer.canvasScale), FrameworkMenu.vertexBufferObjectManager);
		entity.setRotation((float) -(body.getAngle() * 180f / Math.PI));
		FrameworkMenu.getGameLayerEntity(isMenu, 3).attachChild(entity);
	}

	public void createBody(World w) {
		BodyDef d = new BodyDef();
		d.position.set(new Vec2(x, y));
		d.angle = rotation;
		Body b = w.createBody(d);
		body = b;

		b.setType(BodyType.KINEMATIC);

		PolygonShape s = new PolygonShape();
		s.setAsBox(width / 2, height / 2);
		b.createFixture(s, 1.0f);

		b.setUserData(this);
	}

	@Override
	public void setEnabled(boolean enabled) {
		// Play the door sound only when the state actually changes and
		// sound is on.
		try {
			if (FrameworkMenu.soundEnabled && enabled != this
					.enabled) {
				FrameworkSounds.get("door").start();
			}
		} catch (Exception ex) {
			// Ignore.
		}

		this.enabled = enabled;
	}

	@Override
	public void update(double elapsedTime, World w, Drawer draw) {
		// Slide toward the on position when the door is enabled
		if (enabled
				&& Drawer.distance(offVector,
						body.getPosition()) < width * 0.98f) {
			// The door moves while it is less than 98% of width from the off position; for
			// example, with width 3 it stops about 2.94 away.
			body.setLinearVelocity(movementVector);
		} else
			// And back toward the off position when disabled.
		if (!enabled
						&& Drawer
								.distance(onVector, body.getPosition()) < width * 0.98f) {
			body.setLinearVelocity(reverseVector);
		} else {
			// Zero velocity keeps the kinematic body parked at whichever end it reached.
			body.setLinearVelocity(stopVector);
		}

		if (entity != null && body != null) {
			// Only the position is synced, because the body's angle never changes after creation.
			entity.setPosition(Drawer.canvasScale
					* body.getPosition().x, Drawer.canvasScale
					* body.getPosition().y);
		}
	}
}
