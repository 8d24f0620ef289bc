// Stand-in for AndEngine (not served by any registry): a rectangle of a texture.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

/** toString() returns the texture's name (its asset path, or "bitmap WxH"). */
public class TextureRegion implements ITextureRegion {
	protected final ITexture mTexture;
	protected float mTextureX;
	protected float mTextureY;
	protected float mTextureWidth;
	protected float mTextureHeight;

	public TextureRegion(ITexture pTexture, float pTextureX, float pTextureY, float pTextureWidth, float pTextureHeight) {
		mTexture = pTexture;
		mTextureX = pTextureX;
		mTextureY = pTextureY;
		mTextureWidth = pTextureWidth;
		mTextureHeight = pTextureHeight;
	}

	public float getWidth() {
		return mTextureWidth;
	}

	public float getHeight() {
		return mTextureHeight;
	}

	public void setTextureWidth(float pTextureWidth) {
		mTextureWidth = pTextureWidth;
	}

	public void setTextureHeight(float pTextureHeight) {
		mTextureHeight = pTextureHeight;
	}

	public ITexture getTexture() {
		return mTexture;
	}

	@Override
	public String toString() {
		return String.valueOf(mTexture);
	}
}
