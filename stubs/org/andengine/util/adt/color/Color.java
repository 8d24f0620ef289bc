// Stand-in for AndEngine (not served by any registry): an RGB colour with components 0..1.
package org.andengine.util.adt.color;

public class Color {
	private float mRed;
	private float mGreen;
	private float mBlue;

	public Color(float pRed, float pGreen, float pBlue) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
	}

	public float getRed() {
		return mRed;
	}

	public float getGreen() {
		return mGreen;
	}

	public float getBlue() {
		return mBlue;
	}
}
