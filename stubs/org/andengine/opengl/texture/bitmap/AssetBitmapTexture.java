// Stand-in for AndEngine (not served by any registry): a texture sized from an image asset.
package org.andengine.opengl.texture.bitmap;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

/**
 * Reads only the image bounds, for the size, and keeps no AssetManager; AndEngine's texture
 * reopens the asset to upload pixels when loaded.
 */
public class AssetBitmapTexture extends Texture {
	public AssetBitmapTexture(TextureManager pTextureManager, AssetManager pAssetManager, String pAssetPath) throws IOException {
		this(pTextureManager, pAssetManager, pAssetPath, TextureOptions.BILINEAR);
	}

	/** Throws IOException when the asset is missing. */
	public AssetBitmapTexture(TextureManager pTextureManager, AssetManager pAssetManager, String pAssetPath, TextureOptions pTextureOptions) throws IOException {
		super(pTextureManager, pTextureOptions);
		mName = pAssetPath;

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		InputStream in = pAssetManager.open(pAssetPath);
		try {
			BitmapFactory.decodeStream(in, null, options);
		} finally {
			in.close();
		}
		mWidth = options.outWidth;
		mHeight = options.outHeight;
	}
}
