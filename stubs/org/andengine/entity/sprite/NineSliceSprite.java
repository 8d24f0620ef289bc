// Stand-in for AndEngine (not served by any registry): a sprite whose region stretches in nine slices.
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class NineSliceSprite extends Entity {
	protected final ITextureRegion mTextureRegion;
	protected final float mInsetLeft;
	protected final float mInsetTop;
	protected final float mInsetRight;
	protected final float mInsetBottom;

	/** Sized from the region. */
	public NineSliceSprite(float pX, float pY, ITextureRegion pTextureRegion, float pInsetLeft, float pInsetTop, float pInsetRight, float pInsetBottom, VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight(), pTextureRegion, pInsetLeft, pInsetTop, pInsetRight, pInsetBottom, pVertexBufferObjectManager);
	}

	/**
	 * The region and insets are only stored and nothing is sliced or drawn, whereas AndEngine
	 * builds the nine stretched pieces from them.
	 */
	public NineSliceSprite(float pX, float pY, float pWidth, float pHeight, ITextureRegion pTextureRegion, float pInsetLeft, float pInsetTop, float pInsetRight, float pInsetBottom, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight);
		mTextureRegion = pTextureRegion;
		mInsetLeft = pInsetLeft;
		mInsetTop = pInsetTop;
		mInsetRight = pInsetRight;
		mInsetBottom = pInsetBottom;
	}

	public ITextureRegion getTextureRegion() {
		return mTextureRegion;
	}
}
