// Stand-in for AndEngine (not served by any registry): an image asset to be placed in an atlas.
package org.andengine.opengl.texture.atlas.bitmap.source;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

/**
 * Keeps only the path and the size read from the image bounds, and never decodes pixels, while
 * AndEngine's source keeps the AssetManager to decode the bitmap when loading.
 */
public class AssetBitmapTextureAtlasSource implements IBitmapTextureAtlasSource {
	protected final String mAssetPath;
	protected final int mTextureWidth;
	protected final int mTextureHeight;

	private AssetBitmapTextureAtlasSource(String pAssetPath, int pTextureWidth, int pTextureHeight) {
		mAssetPath = pAssetPath;
		mTextureWidth = pTextureWidth;
		mTextureHeight = pTextureHeight;
	}

	/** Sized from the image; a missing asset is logged and gives a 0x0 source. */
	public static AssetBitmapTextureAtlasSource create(AssetManager pAssetManager, String pAssetPath) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try {
			InputStream in = pAssetManager.open(pAssetPath);
			try {
				BitmapFactory.decodeStream(in, null, options);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			Log.e("AndEngine", "Failed loading Bitmap in AssetBitmapTextureAtlasSource. AssetPath: " + pAssetPath, e);
			return new AssetBitmapTextureAtlasSource(pAssetPath, 0, 0);
		}
		return new AssetBitmapTextureAtlasSource(pAssetPath, options.outWidth, options.outHeight);
	}

	public int getTextureWidth() {
		return mTextureWidth;
	}

	public int getTextureHeight() {
		return mTextureHeight;
	}

	public AssetBitmapTextureAtlasSource deepCopy() {
		return new AssetBitmapTextureAtlasSource(mAssetPath, mTextureWidth, mTextureHeight);
	}

	@Override
	public String toString() {
		return mAssetPath;
	}
}
