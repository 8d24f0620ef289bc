/*
 * Covers the friends strip on the finish dialog: signing in with Facebook, the ranking of friends'
 * scores, invites, and how the score upload and the friends ranking recover when both servers stop
 * answering. Friends' scores are seeded beforehand by calling the rankings API directly, as a
 * friend's device would. Each test starts with no active Facebook session and a fresh
 * FrameworkMenu. The outage test swaps the game servers for sockets that accept connections and
 * close them without a reply, counting each one.
 */
package ar.com.syvalix.packtheballnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.facebook.Session;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import servers.GameServers;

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
		// Reads a whole page from the rankings API, which the game's own host names lead to the
		// local GameServers; the body is returned as a String in the platform charset.
		try (InputStream in = new URL("http://www.rankings-server.example/rankings_api/" + page).openStream()) {
			return new String(in.readAllBytes());
		}
	}

	/** A friend's device sends a score of level 1 on easy, then links the friend's Facebook id. */
	static void friendPlayed(String facebookId, int points) throws Exception {
		String packageName = RuntimeEnvironment.getApplication().getPackageName();
		// The reply to a score upload is a ";"-separated record whose first field is the new user
		// id, which the second call uses to link the Facebook id.
		String userId = get("puntaje.php?paquete=" + packageName + "&nombre=friend" + facebookId + "&dificultad=1&nivel=1&puntos=" + points
				+ "&puntos_general=" + points + "&pais=AR&sologuardar=1&v=0").split(";")[0];
		get("facebook_id.php?paquete=" + packageName + "&id_usuario=" + userId + "&f=" + facebookId + "&v=0");
	}

	/** Stands where a server went down: takes each connection and closes it unanswered, counting them. */
	static ServerSocket down(int port, AtomicInteger tries) throws IOException {
		ServerSocket socket = new ServerSocket();
		// Reuse-address lets the socket bind to a port that GameServers.stop has only just
		// released.
		socket.setReuseAddress(true);
		socket.bind(new InetSocketAddress("127.0.0.1", port));
		new Thread(() -> {
			try {
				while (true) {
					// Each accepted connection is closed at once and counted; closing the
					// ServerSocket makes accept throw, which ends the thread quietly.
					socket.accept().close();
					tries.incrementAndGet();
				}
			} catch (IOException closed) {
			}
		}).start();
		return socket;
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
		// A stored userId above zero shows the player's own score reached the server and an id
		// came back, which the ranking needs.
		assertTrue(host.until(() -> host.activity.getSharedPreferences(FrameworkVariables.PREFS_FILE, 0).getInt("userId", 0) > 0, 4000));
		assertTrue(host.tap("\"Play with friends\""));

		assertTrue(host.until(() -> host.shows("\"Alex\"") && host.shows("\"Invite friends\""), 5000));
		assertEquals("Alex", FrameworkMenu.facebookUser.getFirstName());
		// Only the two seeded friends come back in the friends list, not the player.
		assertEquals(2, FrameworkMenu.facebookFriends.size());
		assertTrue(host.shows("\"Sam\""));
		assertTrue(host.shows("\"9100\""));
		assertTrue(host.shows("\"Robin\""));
		assertTrue(host.shows("\"" + host.activity.game.score + "\""));
		// Best first: Sam, this player, Robin.
		assertTrue(host.find("\"Sam\"")[0] < host.find("\"Alex\"")[0]);
		// find returns {x, y}, so comparing the first element shows the strip is laid out left to
		// right from the best score to the lowest.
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
		// The friends list arriving shows the sign-in worked; the extra 1.5 s gives the ranking
		// time to come back empty for Hard.
		assertTrue(host.until(() -> FrameworkMenu.facebookFriends != null, 3000));
		host.frames(1500);
		// The strip keeps what it showed.
		assertTrue(host.shows("\"Play with friends\""));
		assertFalse(host.shows("\"Invite friends\""));
		assertFalse(host.shows("\"Sam\""));
	}

	@Test
	public void whileTheServersAreDownTheScoreAndTheFriendsAreAskedForAfterPausesAndArriveOnceTheyAreBack() throws Exception {
		friendPlayed("1002", 9100);
		GameServers.stop();
		AtomicInteger scoreTries = new AtomicInteger(), rankingTries = new AtomicInteger();
		// The score upload goes to port 80 and the friends ranking to port 443, so each counter
		// tracks one kind of request.
		try (ServerSocket http = down(80, scoreTries); ServerSocket https = down(443, rankingTries)) {
			finishLevelOne(true);
			assertTrue(host.tap("\"Play with friends\""));
			assertTrue(host.until(() -> rankingTries.get() > 0 && scoreTries.get() > 0, 4000));
			int scoreBefore = scoreTries.get(), rankingBefore = rankingTries.get();
			host.frames(2000);
			// At most one more request each; the client itself tries an unanswered request four times.
			assertTrue(scoreTries.get() - scoreBefore <= 4);
			assertTrue(rankingTries.get() - rankingBefore <= 4);
		}
		// A request that meets neither server waits its pause again.
		GameServers.start();
		// Once the sockets close and the real servers return, both waiting requests succeed on a
		// later try within 8 s each.
		assertTrue(host.until(() -> host.activity.getSharedPreferences(FrameworkVariables.PREFS_FILE, 0).getInt("userId", 0) > 0, 8000));
		assertTrue(host.until(() -> host.shows("\"Sam\""), 8000));
	}
}
