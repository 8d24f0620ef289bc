// Stand-in for AndEngine (not served by any registry): makes fonts from TrueType assets.
package org.andengine.opengl.font;

import android.content.res.AssetManager;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.TextureManager;

public class FontFactory {
	/** Throws RuntimeException("Font asset not found ...") when the asset is missing. */
	public static Font createFromAsset(FontManager pFontManager, TextureManager pTextureManager, int pTextureWidth, int pTextureHeight, AssetManager pAssetManager, String pAssetPath, float pSize, boolean pAntiAlias, int pColor) {
		byte[] bytes;
		try {
			InputStream in = pAssetManager.open(pAssetPath);
			try {
				bytes = in.readAllBytes();
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new RuntimeException("Font asset not found " + pAssetPath);
		}

		java.awt.Font awtFont;
		try {
			awtFont = java.awt.Font.createFont(java.awt.Font.TRUETYPE_FONT, new ByteArrayInputStream(bytes));
		} catch (Exception e) {
			throw new RuntimeException("Font asset cannot be read " + pAssetPath, e);
		}
		return new Font(pFontManager, awtFont.deriveFont(pSize));
	}
}
