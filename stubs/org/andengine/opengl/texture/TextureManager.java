// Stand-in for AndEngine (not served by any registry): keeps the textures that were loaded.
package org.andengine.opengl.texture;

import java.util.ArrayList;

public class TextureManager {
	private final ArrayList<ITexture> mTexturesLoaded = new ArrayList<ITexture>();

	/** Returns false if the texture was already loaded. */
	public synchronized boolean loadTexture(ITexture pTexture) {
		if (mTexturesLoaded.contains(pTexture)) {
			return false;
		}
		mTexturesLoaded.add(pTexture);
		return true;
	}
}
