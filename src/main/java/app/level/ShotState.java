/*
 * Plays the nuclear sound only on the first start call, and only if sound is enabled at that
 * moment; sound errors are ignored.
 */
package app.level;

import ar.com.syvalix.packtheballnew.FrameworkMenu;

public class ShotState
{
	public static boolean started = false;
	public static float power;
	
	
	public static void start()
	{
		if(!started && FrameworkMenu.soundEnabled)
		{
			try
			{
				SoundManager.getPlayer("nuclear").start();
			}
			catch(Exception ex)
			{
			}
		}

		started = true;
	}
}
