// Stand-in for AndEngine (not served by any registry): a bitmap to be placed in an atlas.
package org.andengine.opengl.texture.atlas.bitmap.source;

/** toString() gives the name the atlas takes: the asset path, or "bitmap WxH". */
public interface IBitmapTextureAtlasSource {
	public int getTextureWidth();

	public int getTextureHeight();

	public IBitmapTextureAtlasSource deepCopy();
}
