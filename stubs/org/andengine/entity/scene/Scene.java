// Stand-in for AndEngine (not served by any registry): the root entity, which routes touches.
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.input.touch.ITouchArea;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	protected ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	protected IOnSceneTouchListener mOnSceneTouchListener;

	public void registerTouchArea(ITouchArea pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public void setOnSceneTouchListener(IOnSceneTouchListener pOnSceneTouchListener) {
		mOnSceneTouchListener = pOnSceneTouchListener;
	}

	/**
	 * Offers the touch to the touch areas that contain it, last registered first, until one returns
	 * true; if none does, to the scene touch listener.
	 */
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		float x = pSceneTouchEvent.getX();
		float y = pSceneTouchEvent.getY();
		ArrayList<ITouchArea> touchAreas = new ArrayList<ITouchArea>(mTouchAreas);
		for (int i = touchAreas.size() - 1; i >= 0; i--) {
			ITouchArea touchArea = touchAreas.get(i);
			if (touchArea.contains(x, y)) {
				float[] local = touchArea.convertSceneCoordinatesToLocalCoordinates(x, y);
				if (touchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1])) {
					return true;
				}
			}
		}
		if (mOnSceneTouchListener != null) {
			return mOnSceneTouchListener.onSceneTouched(this, pSceneTouchEvent);
		}
		return false;
	}
}
