// Stand-in for AndEngine (not served by any registry): a tiled sprite that can cycle its tiles.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends TiledSprite {
	protected boolean mAnimationRunning;
	protected long mFrameDurationMillis;
	protected double mAnimationElapsedMillis;

	public AnimatedSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public AnimatedSprite(float pX, float pY, float pWidth, float pHeight, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	/** Shows every tile in turn for pFrameDurationEach milliseconds, looping, starting from tile 0. */
	public void animate(long pFrameDurationEach) {
		mFrameDurationMillis = pFrameDurationEach;
		mAnimationElapsedMillis = 0;
		mAnimationRunning = true;
		setCurrentTileIndex(0);
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		if (mAnimationRunning && mFrameDurationMillis > 0) {
			mAnimationElapsedMillis += pSecondsElapsed * 1000.0;
			long frame = (long) (mAnimationElapsedMillis / mFrameDurationMillis);
			setCurrentTileIndex((int) (frame % getTileCount()));
		}
		super.onUpdate(pSecondsElapsed);
	}
}
