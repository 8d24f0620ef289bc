// Stand-in for AndEngine (not served by any registry): gets the touches no touch area took.
package org.andengine.entity.scene;

import org.andengine.input.touch.TouchEvent;

public interface IOnSceneTouchListener {
	public boolean onSceneTouched(Scene pScene, TouchEvent pSceneTouchEvent);
}
