/*
 * Keeps a static list of sprites, updates each one per frame, then drops those marked removed.
 */
package app.level;

import java.util.ArrayList;

public class UpdateRegistry
{
	public static ArrayList<Sprite> sprites = new ArrayList<Sprite>();
	
	public static void clear()
	{
		sprites = new ArrayList<Sprite>();
	}

	public static void update(double dt)
	{
		for(Sprite sprite : sprites)
		{
			sprite.update(dt);
		}
		
		// drop removed sprites
		for(int p = 0; p < sprites.size(); p++)
		{
			// p-- rechecks the slot that the removal just filled.
			if(sprites.get(p).removed)
				sprites.remove(p--);
		}
	}
}
