/*
 * Holds the game's settings as static fields: preference file, package names and store link,
 * feature flags, level counts, colours, title image, sound resources and difficulty levels with
 * their leaderboard ids. Other code reads the fields directly, and getDifficultyString turns a
 * difficulty number into its localized label.
 */
package ar.com.syvalix.packtheballnew;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;

import org.andengine.engine.options.ScreenOrientation;

public class FrameworkVariables extends Activity{
	
	/**
	 * Side values used by pauseButtonPosition.
	 */
	static int LEFT = 0;
	static int RIGHT = 1;

	public static String PREFS_FILE = "ar.com.syvalix.packtheball";

	public static String ADMOB_ID = "ca-app-pub-0000000000000000/0000000000";

	public static String FREE_PACKAGE = "ar.com.syvalix.packtheball";

	public static String PRO_URL = "market://details?id=ar.com.syvalix.packtheballpro";

	public static String defaultUserName = "unknown_user";

	public static boolean hasDifficulties = true;
	public static boolean hasProVersion = true;
	public static boolean hasHelp = false;
	public static boolean hasOptions = true;
	public static boolean isProVersion = false;

	public static ScreenOrientation orientation = ScreenOrientation.LANDSCAPE_SENSOR;

	public static boolean hasLevels = true;
	public static int freeLevels = 80;
	public static int proLevels = 20;
	/**
	 * Computed once at class load, 80 + 20 = 100; changing freeLevels or proLevels later leaves it
	 * unchanged.
	 */
	public static int totalLevels = freeLevels + proLevels;

	public static int levelGroupSize = 1;

	public static int BACKGROUND_COLOR = 0xff9ee566;
	public static int LOADING_TEXT_COLOR = Color.WHITE;
	
	/**
	 * Colours are ARGB ints; this is black at an alpha of 0xbb, about 73% opacity.
	 */
	public static int INFO_SCREENS_BACKGROUND_COLOR = 0xbb000000;

	public static int MENU_TITLE_COLOR = Color.BLACK;
	public static int MENU_TITLE_SHADOW_COLOR = Color.WHITE;

	public static int LEVEL_NUMBER_COLOR = 0xff333333;
	public static int COMPLETED_LEVEL_NUMBER_COLOR = 0xff559933;

	/* Title Image */
	public static boolean hasTitleImage = true;
	public static String titleImageFile = "logo_nuevo.png";
	public static int titleImageWidth = 643;
	public static int titleImageHeight = 99;
	
	public static boolean showTextTitle = true;

	public static int titlePaddingV = 15;
	public static float titleTextSize = 4.5f;

	/* Position of pause/cancel button during a game */
	public static int pauseButtonPosition = RIGHT;

	public static int MENU_MUSIC = R.raw.music;
	public static int WIN_SOUND = R.raw.success;
	public static int LOSE_SOUND = R.raw.failed;
	public static float MUSIC_VOLUME = 0.5f;
	public static boolean playMusicDuringGame = false;

	/**
	 * Parallel to gameSoundsIds: the name at each index is paired with the raw resource at the
	 * same index, and both arrays hold 14 entries.
	 */
	public static String[] gameSoundsNames = new String[]{"background","switch","elevator","fan","door","conveyor_belt","revolving_door","seesaw","seesaw2","seesaw3","seesaw4","packed","packed2","nuclear"};
	public static int[] gameSoundsIds = new int[]{R.raw.background,R.raw.switch_sound,R.raw.elevator,R.raw.fan,R.raw.door,R.raw.conveyor_belt,R.raw.revolving,R.raw.seesaw,R.raw.seesaw2,R.raw.seesaw3,R.raw.seesaw4,R.raw.packed,R.raw.packed,R.raw.nuclear_explosion};
	
	/**
	 * Difficulty numbers start at 1; getDifficultyString compares against these values.
	 */
	public static int EASY = 1;
	public static int NORMAL = 2;
	public static int HARD = 3;
	public static int VERY_HARD = 4;
	public static int DEFAULT_DIFFICULTY = EASY;
	
	/**
	 * Three entries, in the same order as the two leaderboard id arrays below.
	 */
	public static int[] enabledDifficulties = new int[]{EASY, NORMAL, HARD};

	public static String[] difficultiesLeaderboardsIds = new String[]{"LEADERBOARD_ID_EASY","LEADERBOARD_ID_NORMAL","LEADERBOARD_ID_HARD"};

	public static String[] difficultiesLeaderboardsIdsPro = new String[]{"LEADERBOARD_ID_EASY_PRO","LEADERBOARD_ID_NORMAL_PRO","LEADERBOARD_ID_HARD_PRO"};
	

	/**
	 * Any value other than EASY, NORMAL or HARD, such as 0 or 5, falls through to the very-hard
	 * label.
	 */
	public static String getDifficultyString(int difficulty, Context c){
		if(difficulty == EASY) return c.getResources().getString(R.string.easy);
		else if(difficulty == NORMAL) return c.getResources().getString(R.string.normal);
		else if(difficulty == HARD) return c.getResources().getString(R.string.hard);
		else return c.getResources().getString(R.string.veryHard);
	}
	
}
