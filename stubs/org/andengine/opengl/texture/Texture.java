// Stand-in for AndEngine (not served by any registry): a texture that keeps the name of its source.
package org.andengine.opengl.texture;

public abstract class Texture implements ITexture {
	protected final TextureManager mTextureManager;
	protected final TextureOptions mTextureOptions;
	protected int mWidth;
	protected int mHeight;
	/** The asset path, or "bitmap WxH" for a bitmap source; toString() returns it. */
	protected String mName;

	public Texture(TextureManager pTextureManager, TextureOptions pTextureOptions) {
		mTextureManager = pTextureManager;
		mTextureOptions = pTextureOptions;
	}

	public int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}

	public void load() {
		mTextureManager.loadTexture(this);
	}

	@Override
	public String toString() {
		return mName;
	}
}
