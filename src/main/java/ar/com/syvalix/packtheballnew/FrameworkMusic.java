package ar.com.syvalix.packtheballnew;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * The menu music: FrameworkVariables.MENU_MUSIC looping at MUSIC_VOLUME. As with the sounds, a
 * player that could not be made leaves every call doing nothing.
 */
public class FrameworkMusic {
	MediaPlayer player;

	public FrameworkMusic(Context context) {
		try {
			player = MediaPlayer.create(context, FrameworkVariables.MENU_MUSIC);
			player.setLooping(true);
			player.setVolume(FrameworkVariables.MUSIC_VOLUME, FrameworkVariables.MUSIC_VOLUME);
		} catch (Exception e) {
		}
	}

	/**
	 * Starts the music, or goes on from where it was paused.
	 */
	public void resume() {
		try {
			if (!player.isPlaying())
				player.start();
		} catch (Exception e) {
		}
	}

	public void pause() {
		try {
			if (player.isPlaying())
				player.pause();
		} catch (Exception e) {
		}
	}
}
