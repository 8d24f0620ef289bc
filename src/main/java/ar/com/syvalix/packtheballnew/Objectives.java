/*
 * Static level goals. initialize sets the target number of packed balls and the losing limit for
 * each color. Game events then update the state through the inform methods, and hasWon and hasLost
 * read it. The state carries over until initialize runs again.
 */
package ar.com.syvalix.packtheballnew;

import java.util.LinkedHashMap;

public class Objectives
{
	/**
	 * Index 0 holds the number of balls packed so far, and index 1 holds the target.
	 */
	private static int[] objectiveBalls = new int[] {0, 5};
	private static LinkedHashMap<Integer, int[]> losingConditions = new LinkedHashMap<Integer, int[]>();
	private static boolean hasTouchedNuclear = false;
	private static boolean outOfBalls = false;
	private static String objectiveBallsText = "0/0";
	private static boolean shouldVibrate = false;
	private static int packedSoundUsed = 0;

	public static void initialize(int objectiveBalls, LinkedHashMap<Integer, int[]> losingConditions)
	{
		Objectives.objectiveBalls = new int[] {0, objectiveBalls};
		// The map is stored by reference, so informLosingCondition increments the caller's arrays
		// in place.
		Objectives.losingConditions = losingConditions;
		hasTouchedNuclear = false;
		outOfBalls = false;
		objectiveBallsText = "0/" + objectiveBalls;
		shouldVibrate = false;
	}

	public static void informObjective()
	{
		// The count stops at the target, which keeps the equality test in hasWon reachable.
		if (objectiveBalls[0] < objectiveBalls[1])
		{
			objectiveBalls[0] ++;
			objectiveBallsText = objectiveBalls[0] + "/" + objectiveBalls[1];
			shouldVibrate = true;
			try
			{
				if (FrameworkMenu.soundEnabled)
				{
					// Alternates between the two sounds: the first packed ball sets the value to 1
					// and plays "packed", the next sets it to 0 and plays "packed2".
					packedSoundUsed = (packedSoundUsed + 1) % 2;
					if (packedSoundUsed == 1)
						FrameworkSounds.get("packed").start();
					else
						FrameworkSounds.get("packed2").start();
				}
			} catch (Exception e) {}
		}
	}

	public static void informOutOfBalls()
	{
		outOfBalls = true;
	}

	public static boolean informLosingCondition(int color)
	{
		if (losingConditions != null)
			if (losingConditions.containsKey(color))
				if (losingConditions.get(color)[0] < losingConditions.get(color)[1])
				{
					losingConditions.get(color)[0] ++;
					return true;
				}
		return false;
	}

	public static void informNuclear()
	{
		hasTouchedNuclear = true;
	}

	public static boolean hasWon()
	{
		return objectiveBalls[0] == objectiveBalls[1];
	}

	public static boolean hasLost()
	{
		if (hasTouchedNuclear)
			return true;
		// Lost only when every losing condition has reached its limit
		if (losingConditions != null)
		{
			// A map that is non-null but empty skips the loop and counts as lost.
			for (Integer key : losingConditions.keySet())
				if (losingConditions.get(key)[0] != losingConditions.get(key)[1])
					return false;
			return true;
		}
		return false;
	}

	public static boolean hasTouchedNuclear()
	{
		return hasTouchedNuclear;
	}

	public static boolean hasRunOutOfBalls()
	{
		return outOfBalls;
	}

	public static int getPackedBalls()
	{
		return objectiveBalls[0];
	}

	public static int getObjectiveBalls()
	{
		return objectiveBalls[1];
	}

	public static String getObjectiveBallsText()
	{
		return objectiveBallsText;
	}

	public static boolean shouldVibrate()
	{
		// Reading the flag clears it, so each pending vibration is reported once.
		if (shouldVibrate)
		{
			shouldVibrate = false;
			return true;
		}
		return false;
	}

}
