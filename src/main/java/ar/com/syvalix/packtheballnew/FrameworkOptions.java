/*
 * Reads and writes boolean game options in the app's private preferences file, and load must run
 * before get or save. get falls back to the value in Game.options when a key was never saved, and
 * save commits synchronously.
 */
package ar.com.syvalix.packtheballnew;

import android.content.Context;
import android.content.SharedPreferences;

public class FrameworkOptions {
	
	static Context context;
	
	public static void load(Context iContext) {
		context = iContext;
	}
	
	public static boolean get(String option) {
		SharedPreferences settings = context.getSharedPreferences(FrameworkVariables.PREFS_FILE, 0); // 0 - for private mode
		return settings.getBoolean(option, Game.options.get(option));
	}
	
	public static void save(String option, boolean value) {
		SharedPreferences settings = context.getSharedPreferences(FrameworkVariables.PREFS_FILE, 0); // 0 - for private mode
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(option, value);
		editor.commit();
	}

}
