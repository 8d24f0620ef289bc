// Stand-in for AndEngine (not served by any registry): a texture; it is never sent to a GPU.
package org.andengine.opengl.texture;

public interface ITexture {
	public int getWidth();

	public int getHeight();

	public void load();
}
