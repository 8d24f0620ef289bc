/*
 * Keeps packing progress in static state shared across the app. progress holds the packed and
 * total counts, and levelCounts maps each level id to a current and required pair. reset replaces
 * both and clears the flags, and increment and advance then move the two tallies independently.
 */
package app.level;

import ar.com.syvalix.packtheballnew.FrameworkMenu;

import java.util.LinkedHashMap;

public class ColorMapper
{
	public static int[] progress = {0, 5};
	public static LinkedHashMap<Integer, int[]> levelCounts = new LinkedHashMap<Integer, int[]>();
	public static boolean complete = false;
	public static boolean skipped = false;
	public static String progressText = "0/0";
	public static boolean changed = false;
	public static int soundIndex = 0;
	
	public static int getTotal()
	{
		return progress[1];
	}
	
	public static void reset(int total, LinkedHashMap<Integer, int[]> levels)
	{
		progress = new int[] {0, total};
		levelCounts = levels;
		complete = false;
		skipped = false;
		progressText = "0/" + total;
		changed = false;
	}
	
	public static boolean increment(int levelid)
	{
		// Returns false for an unknown id or a level already at its cap, so a pair never passes
		// its required count; the array is changed in place inside the shared map.
		if(levelCounts != null && levelCounts.containsKey(levelid) && levelCounts.get(levelid)[0] < levelCounts.get(levelid)[1])
		{
			levelCounts.get(levelid)[0]++;
			return true;
		}
		
		return false;
	}
	
	public static boolean isAllComplete()
	{
		if(complete) return true;
		
		if(levelCounts != null)
		{
			// An empty map counts as complete, but a null one does not.
			for(int levelid: levelCounts.keySet())
				if(levelCounts.get(levelid)[0] != levelCounts.get(levelid)[1]) return false;
			
			return true;
		}
		
		return false;
	}
	
	public static void advance()
	{
		if(progress[0] < progress[1])
		{
			progress[0]++;
			progressText = progress[0] + "/" + progress[1];
			changed = true;
			
			// alternate between the two packed sounds
			try{
				if(FrameworkMenu.soundEnabled){
					// soundIndex alternates 1, 0, 1, so the first advance plays packed and the
					// next plays packed2.
					soundIndex++;
					soundIndex = soundIndex % 2;
					if(soundIndex == 1){	
						SoundManager.getPlayer("packed").start();
					}else{
						SoundManager.getPlayer("packed2").start();
					}
				}
			}catch (Exception ignored){}
		}
	}
}
