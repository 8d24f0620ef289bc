// Stand-in for AndEngine (not served by any registry): a blank bitmap of a given size.
package org.andengine.opengl.texture.atlas.bitmap.source;

public class EmptyBitmapTextureAtlasSource implements IBitmapTextureAtlasSource {
	protected final int mTextureWidth;
	protected final int mTextureHeight;

	public EmptyBitmapTextureAtlasSource(int pTextureWidth, int pTextureHeight) {
		mTextureWidth = pTextureWidth;
		mTextureHeight = pTextureHeight;
	}

	public int getTextureWidth() {
		return mTextureWidth;
	}

	public int getTextureHeight() {
		return mTextureHeight;
	}

	public EmptyBitmapTextureAtlasSource deepCopy() {
		return new EmptyBitmapTextureAtlasSource(mTextureWidth, mTextureHeight);
	}

	@Override
	public String toString() {
		return "bitmap " + mTextureWidth + "x" + mTextureHeight;
	}
}
