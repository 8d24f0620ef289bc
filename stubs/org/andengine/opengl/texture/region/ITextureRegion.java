// Stand-in for AndEngine (not served by any registry): a rectangle of a texture.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public interface ITextureRegion {
	public float getWidth();

	public float getHeight();

	public void setTextureWidth(float pTextureWidth);

	public void setTextureHeight(float pTextureHeight);

	public ITexture getTexture();
}
