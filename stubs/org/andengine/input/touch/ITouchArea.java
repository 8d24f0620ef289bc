// Stand-in for AndEngine (not served by any registry): something the scene can route touches to.
package org.andengine.input.touch;

public interface ITouchArea {
	public boolean contains(float pX, float pY);

	public float[] convertSceneCoordinatesToLocalCoordinates(float pX, float pY);

	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
}
