/*
 * Base for per-frame items; UpdateRegistry drops any whose removed flag is set.
 */
package app.level;

public abstract class Sprite
{
	public float timer = 0;
	public boolean removed = false;
	
	public void update(double dt)
	{
		
	}
}
