// Stand-in for AndEngine (not served by any registry): the visible rectangle of the scene.
package org.andengine.engine.camera;

public class Camera {
	protected float mXMin;
	protected float mYMin;
	protected float mWidth;
	protected float mHeight;

	public Camera(float pX, float pY, float pWidth, float pHeight) {
		mXMin = pX;
		mYMin = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}
}
