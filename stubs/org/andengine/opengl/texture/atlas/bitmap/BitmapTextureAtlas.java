// Stand-in for AndEngine (not served by any registry): a texture that bitmap sources are placed in.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/** Named "atlas WxH" until a source is added; then it takes the name of the last source added. */
public class BitmapTextureAtlas extends Texture {
	public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight, TextureOptions pTextureOptions) {
		super(pTextureManager, pTextureOptions);
		mWidth = pWidth;
		mHeight = pHeight;
		mName = "atlas " + pWidth + "x" + pHeight;
	}

	public void addTextureAtlasSource(IBitmapTextureAtlasSource pBitmapTextureAtlasSource, int pTextureX, int pTextureY) {
		mName = pBitmapTextureAtlasSource.toString();
	}
}
