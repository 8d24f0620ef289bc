/*
 * Keeps one shared static MediaPlayer per game sound, keyed by name from the parallel name and id
 * arrays in FrameworkVariables; initialize fills the map, stop pauses, release frees and removes,
 * get looks up.
 */
package ar.com.syvalix.packtheballnew;

import android.content.Context;
import android.media.MediaPlayer;

import java.util.HashMap;

public class FrameworkSounds {

	static HashMap<String, MediaPlayer> sounds = new HashMap<String, MediaPlayer>();
	
	public static void initialize(Context context) {
		// Each entry has its own try, so one failing sound does not stop the loop; a player that
		// fails to create leaves a null entry or none.
		for (int i = 0; i < FrameworkVariables.gameSoundsIds.length; i++) {
			try {
				sounds.put(FrameworkVariables.gameSoundsNames[i], MediaPlayer.create(context, FrameworkVariables.gameSoundsIds[i]));
			} catch (Exception e) {
				
			}
		}
	}
	
	public static void stop() {
		for (int i = 0; i < FrameworkVariables.gameSoundsIds.length; i++) {
			try {
				MediaPlayer mp = sounds.get(FrameworkVariables.gameSoundsNames[i]);
				if (mp.isPlaying()) {
					mp.pause();
				}
			} catch (Exception e) {
				
			}
		}
	}
	
	public static void release() {
		for (int i = 0; i < FrameworkVariables.gameSoundsIds.length; i++) {
			try {
				MediaPlayer mp = sounds.get(FrameworkVariables.gameSoundsNames[i]);
				
				mp.release();
				
				sounds.remove(FrameworkVariables.gameSoundsNames[i]);
			} catch (Exception e) {
				
			}
		}
	}
	
	public static MediaPlayer get(String name) {
		return sounds.get(name);
	}
}
