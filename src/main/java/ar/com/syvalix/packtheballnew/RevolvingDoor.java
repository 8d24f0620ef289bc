/*
 * Spins a kinematic rotor about (x, y): one full-diameter blade, plus a crossing blade when
 * twoBlades is set. It is drawn as a container entity that holds the blade sprites and a centre
 * nail. setEnabled only stores the flag. Each update ramps the angular velocity toward
 * rotationSpeed when enabled and toward zero when disabled, scales a looping sound's volume with
 * the current spin, and copies the body angle to the entity.
 */
package ar.com.syvalix.packtheballnew;

import android.graphics.Bitmap;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.World;

public class RevolvingDoor extends DrawableGameObject {
	public float x, y, radius, thickness, defaultRotationSpeed, rotationSpeed;
	public float rotation;
	public Body body;
	Bitmap bitmap1;
	Bitmap bitmap2;
	boolean twoBlades;
	boolean isMenu;
	boolean enabled;
	/**
	 * -1 lies outside the 0..1 volume range, so the first update always applies a volume and
	 * starts the loop.
	 */
	float currentVolume = -1;

	Entity entity;

	public RevolvingDoor(boolean isMenu, World w, float x, float y,
			float radius, float thickness, float rotation, float rotationSpeed,
			boolean twoBlades, boolean enabled) {
		this.isMenu = isMenu;
		this.x = x;
		this.y = y;
		this.radius = radius;
		this.thickness = thickness;
		this.rotation = rotation;
		this.rotationSpeed = rotationSpeed;
		this.twoBlades = twoBlades;
		this.enabled = enabled;
		// Created before the sprites, because the entity's initial rotation is read from body.
		createBody(w);

		entity = new Entity();
		entity.setPosition(x * Drawer.canvasScale,
				y * Drawer.canvasScale);

		// Draw the first blade.
		Sprite sprite = new Sprite(0, 0, radius * Drawer.canvasScale * 2,
				thickness * Drawer.canvasScale * 1.1f,
				FrameworkAndEngineHelper.getTexture("barrier_tile.png", true, radius * Drawer.canvasScale * 2,
						thickness * Drawer.canvasScale), FrameworkMenu.vertexBufferObjectManager);
		// Each blade sprite spans 2*radius, which matches the radius half-extent of the physics
		// box, and is centred on the hub. It is drawn 1.1 times thicker than the physics blade.
		entity.attachChild(sprite);

		// And the second.
		if (twoBlades) {
			sprite = new Sprite(0, 0, thickness * Drawer.canvasScale * 1.1f,
					radius * Drawer.canvasScale * 2,
					FrameworkAndEngineHelper.getTexture("barrier_tile.png", true,
							thickness * Drawer.canvasScale, radius * Drawer.canvasScale * 2), FrameworkMenu.vertexBufferObjectManager);
			entity.attachChild(sprite);
		}

		// And add the nail in the center.
		sprite = new Sprite(0, 0, thickness * 0.8f * Drawer.canvasScale,
				thickness * 0.8f * Drawer.canvasScale,
				FrameworkAndEngineHelper.getTexture("nail.png"), FrameworkMenu.vertexBufferObjectManager);
		entity.attachChild(sprite);

		entity.setRotation((float) -(body.getAngle() * 180f / Math.PI));

		FrameworkMenu.getGameLayerEntity(isMenu, 3).attachChild(entity);
	}

	public void createBody(World w) {
		BodyDef d = new BodyDef();
		d.position.set(new Vec2(x, y));
		d.angle = rotation;
		Body b = w.createBody(d);
		body = b;

		// A kinematic body moves only by the velocity set on it; collisions and gravity do not
		// slow or push it.
		b.setType(BodyType.KINEMATIC);

		PolygonShape s = new PolygonShape();
		s.setAsBox(radius, thickness / 2);
		b.createFixture(s, 1.0f);

		if (twoBlades) {
			s = new PolygonShape();
			s.setAsBox(thickness / 2, radius);
			b.createFixture(s, 1.0f);
		}

		b.setUserData(this);

		// A disabled door starts at rest; an enabled one starts already at full speed.
		if (enabled) {
			b.setAngularVelocity(rotationSpeed);
		}
	}

	@Override
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	@Override
	public void update(double elapsedTime, World w, Drawer draw) {
		// Volume is the current spin as a fraction of the target spin, clamped to 0..1; for
		// example, spin 0.5 with rotationSpeed 2 gives 0.25. It stays 0 whenever sound is off or
		// the door is disabled, so a door that is slowing down is silent.
		float volume = 0;
		if (FrameworkMenu.soundEnabled && enabled) {
			volume = Math.max(
					0,
					Math.min(
							1,
							Math.abs(body.getAngularVelocity())
									/ Math.abs(rotationSpeed)));
		}
		try {
			// The sound calls run only when the volume changes. The loop is never stopped, only
			// set to volume 0.
			if (currentVolume != volume) {
				currentVolume = volume;

				FrameworkSounds.get("revolving_door").setVolume(volume, volume);

				if (!FrameworkSounds.get("revolving_door").isPlaying()) {
					// Start the sound and loop.
					FrameworkSounds.get("revolving_door").setLooping(true);
					FrameworkSounds.get("revolving_door").start();
				}
			}
		} catch (Exception ex) {
			// Ignore.
		}

		if (enabled) {
			// Each update adds 3% of rotationSpeed, however long the frame was. With rotationSpeed
			// 2, the door gains 0.06 per update: it passes 2 after 34 updates from rest and is
			// snapped to exactly 2 on the next one.
			if (Math.abs(body.getAngularVelocity()) < Math.abs(rotationSpeed)) {
				body.setAngularVelocity(body.getAngularVelocity() + 0.03f
						* rotationSpeed);
			} else {
				body.setAngularVelocity(rotationSpeed);
			}
		} else if (!enabled) {
			// Subtracting 0.03*rotationSpeed slows the door only while its velocity has the same
			// sign as rotationSpeed. Once the speed is within one step of zero, it is set to
			// exactly 0.
			if (Math.abs(body.getAngularVelocity()) > Math
					.abs(0.03f * rotationSpeed)) {
				body.setAngularVelocity(body.getAngularVelocity() - 0.03f
						* rotationSpeed);
			} else {
				body.setAngularVelocity(0);
			}
		}

		if (body != null && entity != null) {
			entity.setRotation((float) -(body.getAngle() * 180f / Math.PI));
		}
	}

	@Override
	public int drawingOrder() {
		return 1;
	}
}
