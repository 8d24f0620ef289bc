/*
 * Base for game objects. update and draw do nothing, drawingOrder returns 0, and applyFanForce and
 * setEnabled ignore their input. affectedByFan, activatesSwitches and activatesNuclear return
 * false unless a subclass overrides them.
 */
package ar.com.syvalix.packtheballnew;

import android.graphics.Canvas;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.World;

public abstract class DrawableGameObject {
	public void update(double elapsed, World world, Drawer drawer)
	{
	}
	
	public void draw(Canvas canvas, Drawer drawer)
	{
	}
	
	public int drawingOrder()
	{
		return 0;
	}
	
	public boolean activatesNuclear()
	{
		return false;
	}
	
	public boolean affectedByFan()
	{
		return false;
	}
	public void applyFanForce(Vec2 force)
	{
	}
	
	public void setEnabled(boolean enabled)
	{
	}
	
	public boolean activatesSwitches()
	{
		return false;
	}
	
	public String getType()
	{
		return "";
	}
}
