package ar.com.syvalix.packtheballnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.facebook.Session;

import java.io.InputStream;
import java.net.URL;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FriendsTest {
	GameHost host;

	@Before
	public void start() {
		// Nobody signed in on this device yet.
		if (Session.getActiveSession() != null)
			Session.getActiveSession().closeAndClearTokenInformation();
		Session.setActiveSession(null);
		host = new GameHost().start();
		host.frames(300);
	}

	static String get(String page) throws Exception {
		try (InputStream in = new URL("http://www.rankings-server.example/rankings_api/" + page).openStream()) {
			return new String(in.readAllBytes());
		}
	}

	/** A friend's device sends a score of level 1 on easy, then links the friend's Facebook id. */
	static void friendPlayed(String facebookId, int points) throws Exception {
		String packageName = RuntimeEnvironment.getApplication().getPackageName();
		String userId = get("puntaje.php?paquete=" + packageName + "&nombre=friend" + facebookId + "&dificultad=1&nivel=1&puntos=" + points
				+ "&puntos_general=" + points + "&pais=AR&sologuardar=1&v=0").split(";")[0];
		get("facebook_id.php?paquete=" + packageName + "&id_usuario=" + userId + "&f=" + facebookId + "&v=0");
	}

	void finishLevelOne(boolean win) {
		assertNotNull(host.playLevel(1));
		if (win)
			Objectives.informObjective();
		else
			Objectives.informNuclear();
		assertTrue(host.until(() -> host.activity.finishDialog.status == FrameworkUIComponent.VISIBLE, 4000));
	}

	@Test
	public void playWithFriendsSignsInShowsTheirScoresAndSendsInvites() throws Exception {
		friendPlayed("1002", 9100);
		friendPlayed("1003", 1200);
		finishLevelOne(true);
		assertTrue(host.until(() -> host.activity.getSharedPreferences(FrameworkVariables.PREFS_FILE, 0).getInt("userId", 0) > 0, 4000));
		assertTrue(host.tap("\"Play with friends\""));

		assertTrue(host.until(() -> host.shows("\"Alex\"") && host.shows("\"Invite friends\""), 5000));
		assertEquals("Alex", FrameworkMenu.facebookUser.getFirstName());
		assertEquals(2, FrameworkMenu.facebookFriends.size());
		assertTrue(host.shows("\"Sam\""));
		assertTrue(host.shows("\"9100\""));
		assertTrue(host.shows("\"Robin\""));
		assertTrue(host.shows("\"" + host.activity.game.score + "\""));
		// Best first: Sam, this player, Robin.
		assertTrue(host.find("\"Sam\"")[0] < host.find("\"Alex\"")[0]);
		assertTrue(host.find("\"Alex\"")[0] < host.find("\"Robin\"")[0]);

		float[] invite = host.find("\"Invite friends\"");
		host.tap(invite[0], invite[1]);
		assertTrue(host.until(() -> host.activity.getString(R.string.invitesSent).equals(ShadowToast.getTextOfLatestToast()), 2000));
	}

	@Test
	public void withNoScoreOfThePlayersTheStripShowsNoRanking() {
		// The friends played on easy only.
		FrameworkMenu.difficultyLevel = FrameworkVariables.HARD;
		finishLevelOne(false);
		assertTrue(host.tap("\"Play with friends\""));
		assertTrue(host.until(() -> FrameworkMenu.facebookFriends != null, 3000));
		host.frames(1500);
		// The strip keeps what it showed.
		assertTrue(host.shows("\"Play with friends\""));
		assertFalse(host.shows("\"Invite friends\""));
		assertFalse(host.shows("\"Sam\""));
	}
}
