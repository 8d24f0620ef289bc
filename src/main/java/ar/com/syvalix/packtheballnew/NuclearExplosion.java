/*
 * A static nuclear-explosion flag. The first call to explode plays the sound and sets the flag.
 * After that, update adds up elapsed time and shouldVibrate reports true until reset runs.
 */
package ar.com.syvalix.packtheballnew;

public class NuclearExplosion
{
	private static boolean explode = false;
	static float explosionCount = 0;

	public static void reset()
	{
		explode = false;
		explosionCount = 0;
	}

	public static void explode()
	{
		if (!explode && FrameworkMenu.soundEnabled)
			try	{FrameworkSounds.get("nuclear").start();} catch (Exception e) {}
		explode = true;
	}

	public static void update(double dt)
	{
		if (explode)
			explosionCount += dt;
	}

	public static boolean shouldVibrate()
	{
		return explode;
	}

}
