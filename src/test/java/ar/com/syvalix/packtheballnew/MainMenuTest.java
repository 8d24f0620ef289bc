/*
 * Starts the game and checks the main menu: the logo, Play and the drawer tab are shown with the
 * drawer closed. Tapping the tab opens the drawer with all seven icons, and tapping it again
 * closes it.
 */
package ar.com.syvalix.packtheballnew;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	@Test
	public void startShowsTheMainMenuAndTheTabOpensTheDrawer() {
		GameHost host = new GameHost().start();
		host.frames(1200);
		assertTrue(host.shows("logo_nuevo.png"));
		assertTrue(host.shows("\"Play\""));
		assertTrue(host.shows("framework_bottom_menu_top.png"));
		assertFalse(host.shows("framework_options.png"));

		float[] tab = host.find("framework_bottom_menu_top.png");
		host.tap(tab[0], tab[1]);
		host.frames(600);
		for (String icon : new String[] { "framework_options.png", "framework_sound.png", "framework_music.png",
				"framework_rate.png", "framework_share.png", "framework_more_apps.png", "framework_buy_pro.png" })
			assertTrue(icon, host.shows(icon));

		// The tab is looked up again because it moves with the drawer when it opens.
		tab = host.find("framework_bottom_menu_top.png");
		host.tap(tab[0], tab[1]);
		host.frames(600);
		assertFalse(host.shows("framework_options.png"));
	}
}
