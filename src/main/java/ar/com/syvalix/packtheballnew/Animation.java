/*
 * Base effect for Animations: advance and draw do nothing here, and setting finished makes
 * Animations drop it.
 */
package ar.com.syvalix.packtheballnew;

import android.graphics.Canvas;

public abstract class Animation {
	public float animationProgress = 0;
	public boolean finished = false;
	
	public void advance(double elapsed)
	{
	}
	public void draw(Canvas canvas, Drawer drawer)
	{
	}
}
