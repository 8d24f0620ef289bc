// Stand-in for AndEngine (not served by any registry): a touch in scene coordinates.
package org.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {
	public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
	public static final int ACTION_UP = MotionEvent.ACTION_UP;
	public static final int ACTION_MOVE = MotionEvent.ACTION_MOVE;
	public static final int ACTION_CANCEL = MotionEvent.ACTION_CANCEL;

	private float mX;
	private float mY;
	private int mAction;

	/**
	 * Makes a new event on each call, without a pointer id or MotionEvent; AndEngine's obtain
	 * takes both and reuses pooled events.
	 */
	public static TouchEvent obtain(float pX, float pY, int pAction) {
		TouchEvent touchEvent = new TouchEvent();
		touchEvent.mX = pX;
		touchEvent.mY = pY;
		touchEvent.mAction = pAction;
		return touchEvent;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public int getAction() {
		return mAction;
	}

	public boolean isActionDown() {
		return mAction == ACTION_DOWN;
	}

	public boolean isActionMove() {
		return mAction == ACTION_MOVE;
	}

	public boolean isActionUp() {
		return mAction == ACTION_UP;
	}

	public boolean isActionCancel() {
		return mAction == ACTION_CANCEL;
	}
}
