/*
 * Shows a score sprite that, over one unit of animationProgress, drifts along y, fades from opaque
 * to transparent and grows from 1x to 1.5x, then marks itself finished and queues its entity for
 * destruction. draw is empty because the AndEngine entity attached in the constructor does the
 * rendering.
 */
package ar.com.syvalix.packtheballnew;

import android.graphics.Canvas;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;

/**
 * An animation used to show the score.
 * 
 */
public class ScoreAnimation extends Animation {
	public float x, y;
	float alpha;
	boolean isMenu;

	Entity entity;

	public ScoreAnimation(boolean isMenu, float x, float y) {
		this.isMenu = isMenu;
		this.x = x;
		this.y = y;

		// Created at the raw x, y; advance moves it to the canvas-scaled position.
		entity = new Sprite(x, y, Game.scoreTextureRegion,
				FrameworkMenu.vertexBufferObjectManager);
		entity.setSize(0.16f * Drawer.canvasScale, 0.078f * Drawer.canvasScale);
		FrameworkMenu.getGameLayerEntity(isMenu, 2).attachChild(entity);
	}

	@Override
	public void advance(double elapsedTime) {
		animationProgress += elapsedTime;
		// The step shrinks as progress grows: at progress 0.25 the divisor is sqrt(2.75), about
		// 1.66.
		y += elapsedTime
				/ (Math.sqrt(animationProgress * 11.0f));
		if ((alpha = 1 - animationProgress / (1)) < 0) {
			alpha = 0;
		}

		entity.setPosition(x * Drawer.canvasScale,
				y * Drawer.canvasScale);
		entity.setAlpha(alpha);
		// Scale grows linearly: 1 at the start, 1.5 at progress 1.
		entity.setScale(animationProgress / 2 + 1);

		if (animationProgress >= 1) {
			finished = true;

			// Delete the animation from the scene.
			FrameworkEntitiesQueue.destroy(entity);
		}
	}

	@Override
	public void draw(Canvas c, Drawer draw) {

	}
}
