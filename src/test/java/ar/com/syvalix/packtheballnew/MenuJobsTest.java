/*
 * Covers the jobs of the main menu's drawer: the options screen and its saved switches, sound and
 * music toggles, rating, sharing, and the list of other apps served by GameServers, including its
 * cached copy when the servers are down. Each choice is made through the drawer and checked in
 * three places: on screen, in the preferences file, and in any Intent the activity starts. Tests
 * that need saved settings to last restart the host, which keeps the same preferences.
 */
package ar.com.syvalix.packtheballnew;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import org.jbox2d.common.Vec2;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import servers.GameServers;

@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest {
	GameHost host;

	@Before
	public void start() {
		host = new GameHost().start();
		host.frames(300);
	}

	/**
	 * Stops the activity and starts a new one, so the next checks see only what was saved.
	 */
	void restart() {
		host.stop();
		host = new GameHost().start();
		host.frames(300);
	}

	/** Opens the drawer and taps one of its icons. */
	void drawer(String icon) {
		// The tab toggles the drawer, so it is tapped only when the icon is not already showing;
		// tapping an open drawer's tab would close it.
		if (!host.shows(icon))
			assertTrue(host.tap("framework_bottom_menu_top.png"));
		assertTrue(icon, host.tap(icon));
	}

	SharedPreferences preferences() {
		return host.activity.getSharedPreferences(FrameworkVariables.PREFS_FILE, 0);
	}

	Intent started() {
		return shadowOf(host.activity).getNextStartedActivity();
	}

	@Test
	public void anOptionSwitchedOffIsKeptAndStopsTheEffects() {
		drawer("framework_options.png");
		assertTrue(host.until(() -> host.shows("\"Show effects\""), 2000));
		assertTrue(host.shows("\"Show background\""));
		float[] row = host.find("\"Show effects\"");
		float[] box = null;
		for (String line : host.show())
			if (line.startsWith("AnimatedSprite framework_checkbox.png")) {
				String[] at = line.substring(line.lastIndexOf(' ') + 1).split(",");
				if (Math.abs(Integer.parseInt(at[1]) - row[1]) < 20)
					box = new float[] { Integer.parseInt(at[0]), Integer.parseInt(at[1]) };
			}
		host.tap(box[0], box[1]);
		assertFalse(preferences().getBoolean("showEffects", true));
		// Switching effects off leaves the background option on, or not saved at all, which counts
		// as on.
		assertTrue(preferences().getBoolean("showBackground", false) || !preferences().contains("showBackground"));
		assertTrue(host.tap("\"Back\""));
		assertTrue(host.until(() -> host.shows("\"Play\""), 2000));

		restart();
		// The option is read back from storage after the restart, before any level is played.
		assertFalse(FrameworkOptions.get("showEffects"));
		assertNotNull(host.playLevel(1));
		Vec2 p = host.activity.game.cannon.body.getPosition();
		float x = p.x * Drawer.canvasScale, y = p.y * Drawer.canvasScale;
		host.drag(x, y, x - 34, y - 34);
		assertTrue(host.until(() -> host.shows("score_500.png"), 3000));
		// The shot still earns its points image, but with effects off the star effect sprite is
		// never drawn.
		assertFalse(host.shows("Sprite star.png"));
	}

	@Test
	public void soundAndMusicSwitchOffAndStayOff() {
		// Music is playing on the main menu before anything is switched off.
		assertTrue(host.until(() -> host.activity.music.player.isPlaying(), 1000));
		drawer("framework_sound.png");
		assertFalse(FrameworkMenu.soundEnabled);
		assertTrue(host.shows("framework_sound_off.png"));
		drawer("framework_music.png");
		assertFalse(FrameworkMenu.musicEnabled);
		host.frames(100);
		assertFalse(host.activity.music.player.isPlaying());

		restart();
		assertFalse(FrameworkMenu.soundEnabled);
		assertFalse(FrameworkMenu.musicEnabled);
		assertFalse(preferences().getBoolean("soundEnabled", true));
		// After the restart the music icon shows its off image; tapping it turns music back on.
		drawer("framework_music_off.png");
		assertTrue(host.until(() -> host.activity.music.player.isPlaying(), 1000));
		// Pausing the activity stops the music, even though music is switched on.
		host.activity.onPause();
		assertFalse(host.activity.music.player.isPlaying());
	}

	@Test
	public void rateOpensTheStorePageOrSendsASuggestion() {
		drawer("framework_rate.png");
		assertTrue(host.tap("\"Yes\""));
		assertTrue(host.tap("\"" + host.activity.getString(R.string.rateIt) + "\""));
		Intent rate = started();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=" + FrameworkVariables.FREE_PACKAGE, rate.getDataString());

		// The rate dialog is opened again by queuing its action, this time to answer that the
		// player does not like the game.
		FrameworkMenu.actionsToAdd.add("open_rate");
		assertTrue(host.tap("\"No\""));
		Intent chooser = started();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
		// The "No" answer starts a chooser for sending a message and shows the thanks text, from
		// which Back leads to the main menu.
		assertTrue(host.until(() -> host.shows("\"" + host.activity.getString(R.string.dislikeThanks) + "\""), 2000));
		assertTrue(host.tap("\"Back\""));
		assertTrue(host.until(() -> host.shows("\"Play\""), 2000));
	}

	@Test
	public void shareOffersTheStoreAddress() {
		drawer("framework_share.png");
		Intent chooser = started();
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + FrameworkVariables.FREE_PACKAGE));
	}

	@Test
	public void otherAppsListsTheServedAppsButThisOneAndATapOpensItsStorePage() {
		drawer("framework_more_apps.png");
		assertTrue(host.until(() -> host.shows("\"Color Tiles\""), 4000));
		assertTrue(host.shows("\"Box Stack\""));
		assertTrue(host.shows("\"$ 0.99\""));
		assertFalse(host.shows("\"Ball Game\""));
		// Three app icons arrive as 96x96 bitmaps, and the reply is kept in preferences under
		// "otherApps".
		assertTrue(host.until(() -> host.show().stream().filter(line -> line.contains("bitmap 96x96")).count() == 3, 4000));
		assertTrue(preferences().getString("otherApps", "null").contains("com.example.dotpuzzle"));

		float[] card = host.find("\"Dot Puzzle\"");
		// The few apps fit the list, so a flick leaves it where it is.
		host.drag(card[0], card[1], card[0], card[1] + 60);
		host.frames(500);
		// The card's centre must be exactly where it was (delta 0).
		assertArrayEquals(card, host.find("\"Dot Puzzle\""), 0);
		host.tap(card[0], card[1]);
		Intent open = started();
		assertEquals("market://details?id=com.example.dotpuzzle", open.getDataString());
	}

	@Test
	public void aFailedAppsReplyKeepsTheCachedList() throws Exception {
		// A cached list is stored with an update time of zero, so the cache is due for a refresh;
		// the servers are stopped so that the refresh fails.
		preferences().edit().putString("otherApps", "a.png|com.example.cached|Cached App|App guardada|0").putLong("otherAppsUpdateTime", 0).commit();
		GameServers.stop();
		try {
			drawer("framework_more_apps.png");
			assertTrue(host.until(() -> host.shows("\"Cached App\""), 4000));
			// The failed reply leaves the cached list on screen and in preferences exactly as it
			// was.
			assertEquals("a.png|com.example.cached|Cached App|App guardada|0", preferences().getString("otherApps", ""));
		} finally {
			GameServers.start();
		}
	}
}
