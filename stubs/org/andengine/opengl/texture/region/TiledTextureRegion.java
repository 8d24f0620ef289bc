// Stand-in for AndEngine (not served by any registry): a texture region cut into equal tiles.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

/** getWidth() and getHeight() give the size of one tile. */
public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {
	protected final int mTileCount;

	public TiledTextureRegion(ITexture pTexture, float pTextureX, float pTextureY, float pTileWidth, float pTileHeight, int pTileCount) {
		super(pTexture, pTextureX, pTextureY, pTileWidth, pTileHeight);
		mTileCount = pTileCount;
	}

	public int getTileCount() {
		return mTileCount;
	}
}
