/*
 * Spawns a new Box with a fixed position, width, rotation and generator each time timer reaches
 * interval. timer starts at interval, so the first update creates a box at once. This update takes
 * only elapsed time, so it does not override the base update.
 */
package ar.com.syvalix.packtheballnew;

import org.jbox2d.dynamics.World;

public class BoxCreator extends DrawableGameObject {
	public float x;
	public float y;
	
	public float width;
	public float rotation;
	
	public float timer;
	public float interval;
	
	public World world;
	
	public Generator generator;
	
	boolean isMenu;
	
	public BoxCreator(boolean isMenuW, World world, float x, float y, float width, float rotation, float interval, Generator generator)
	{
		isMenu = isMenuW;
		this.x = x;
		this.y = y;
		this.width = width;
		this.rotation = rotation;
		this.world = world;
		this.generator = generator;
		
		timer = interval;
		this.interval = interval;
	}
	
	public void update(double elapsed)
	{
		timer += elapsed;
		if(timer >= interval)
		{
			// Resetting to zero drops any time beyond interval.
			timer = 0;
			new Box(isMenu, world, x, y, width, rotation, generator);
		}
	}
}
