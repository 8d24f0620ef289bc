/*
 * Keeps one static list of effects for the whole game. advance first steps every effect, then
 * removes those marked finished. draw renders the rest in the order they were added, and reset
 * replaces the list with an empty one.
 */
package ar.com.syvalix.packtheballnew;

import android.graphics.Canvas;

import java.util.ArrayList;

public class Animations {
	private static ArrayList<Animation> animations = new ArrayList<Animation>();
	
	public static void reset()
	{
		animations = new ArrayList<Animation>();
	}
	
	public static void addAnimation(Animation animation)
	{
		animations.add(animation);
	}
	
	public static void advance(double elapsed)
	{
		for(Animation animation : animations)
		{
			animation.advance(elapsed);
		}
		
		for(int i = 0; i < animations.size(); i++)
		{
			if(animations.get(i).finished)
			{
				animations.remove(i);
				// Recheck index i, because the removal shifted the next element into it.
				i--;
			}
		}
	}
	
	public static void draw(Canvas canvas, Drawer drawer)
	{
		for(Animation animation : animations)
		{
			animation.draw(canvas, drawer);
		}
	}
}
