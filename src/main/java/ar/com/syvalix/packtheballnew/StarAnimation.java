/*
 * Spawns a star sprite with a random sideways speed in [-0.35, 0.35), a random upward speed in
 * [0.3, 1.3) and a random scale of 0.8 to 1.2. Over 1.2 units of animationProgress it rises ever
 * more slowly, jitters sideways, spins by random amounts and fades out, then marks itself finished
 * and queues its entity for destruction.
 */
package ar.com.syvalix.packtheballnew;

import android.graphics.Canvas;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;

public class StarAnimation extends Animation {
	public float x, y;
	float speedX, speedY;
	float alpha;
	boolean isMenu;

	Entity entity;

	public StarAnimation(boolean isMenu, float x, float y) {
		this.isMenu = isMenu;
		this.x = x;
		this.y = y;
		speedX = (float) Math.random() * 0.7f - 0.35f;
		speedY = 0.3f + (float) Math.random() * 1.0f;

		entity = new Sprite(x, y, Game.starTextureRegion,
				FrameworkMenu.vertexBufferObjectManager);
		entity.setSize(Drawer.canvasScale * 0.1f, Drawer.canvasScale * 0.1f);
		entity.setScale((float) (0.8f + Math.random() * 0.4f));
		FrameworkMenu.getGameLayerEntity(isMenu, 2).attachChild(entity);
	}

	@Override
	public void advance(double elapsedTime) {
		animationProgress += elapsedTime;
		// Adds a random jitter of up to ±0.005 to the sideways speed on each step.
		x += (speedX + Math.random() * 0.01 - 0.005) * elapsedTime;
		y += speedY * elapsedTime
				/ (Math.sqrt(animationProgress * 6.0f));
		// Alpha falls linearly from 1 to 0 over 1.2 units of progress; at 0.6 it is 0.5.
		if ((alpha = 1 - animationProgress / (1.2f)) < 0) {
			alpha = 0;
		}

		entity.setPosition(x * Drawer.canvasScale,
				y * Drawer.canvasScale);
		entity.setAlpha(alpha);
		// AndEngine rotation is in degrees, so each step adds between 0 and about 3.14 degrees.
		entity.setRotation((float)(entity.getRotation() + Math.random() * Math.PI));

		if (animationProgress >= 1.2f) {
			finished = true;

			// Delete the animation from the scene.
			FrameworkEntitiesQueue.destroy(entity);
		}
	}

	@Override
	public void draw(Canvas c, Drawer draw) {

	}
}
