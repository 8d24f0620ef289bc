/*
 * Robolectric tests of the online ranking. A test wins level 1 by reporting its objective
 * directly, then waits until the server's answer leaves a userId in the shared preferences. It
 * then opens FrameworkRanking and reads its views. In the table, row 0 is skipped as a header,
 * column 0 holds the position and column 3 the score. The player's own row and the selected page
 * are marked by a ColorDrawable background. otherPlayer fills the server with rivals by sending
 * the same kind of query a device sends, outside the app.
 */
package ar.com.syvalix.packtheballnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RankingTest {
	GameHost host;

	@Before
	public void start() {
		host = new GameHost().start();
		host.frames(300);
	}

	SharedPreferences preferences() {
		// Mode 0 is Context.MODE_PRIVATE; the file name is the one the app uses for its settings.
		return host.activity.getSharedPreferences(FrameworkVariables.PREFS_FILE, 0);
	}

	/** Another player's device sends a score of level 1 on easy. */
	static void otherPlayer(String name, int points) throws Exception {
		String parameters = "paquete=" + RuntimeEnvironment.getApplication().getPackageName() + "&nombre=" + name
				+ "&dificultad=1&nivel=1&puntos=" + points + "&puntos_general=" + points + "&pais=AR&sologuardar=1&v=0";
		// The body is read to the end so the request completes before the next player is sent.
		try (InputStream in = new URL("http://www.rankings-server.example/rankings_api/puntaje.php?" + parameters).openStream()) {
			in.readAllBytes();
		}
	}

	/** Wins level 1 from its briefing, as packing its ball does. */
	void winLevelOne() {
		assertNotNull(host.playLevel(1));
		// Reports the objective without shooting, then waits until the finish dialog leaves
		// INVISIBLE, which marks the level as won.
		Objectives.informObjective();
		assertTrue(host.until(() -> host.activity.finishDialog.status != FrameworkUIComponent.INVISIBLE, 3000));
	}

	FrameworkRanking ranking(boolean findMe) {
		Intent intent = new Intent(host.activity, FrameworkRanking.class).putExtra("levelNumber", 1).putExtra("findMe", findMe);
		FrameworkRanking ranking = Robolectric.buildActivity(FrameworkRanking.class, intent).setup().get();
		// The table counts as loaded only once it has a row past the header.
		assertTrue(host.until(() -> ranking.table.getChildCount() > 1, 4000));
		return ranking;
	}

	/** This player's row: the marked one. */
	static TableRow mine(FrameworkRanking ranking) {
		// Starts at 1 to skip the header row. It returns null when no row is marked, and then cell
		// would fail on it.
		for (int i = 1; i < ranking.table.getChildCount(); i++)
			if (ranking.table.getChildAt(i).getBackground() instanceof ColorDrawable)
				return (TableRow) ranking.table.getChildAt(i);
		return null;
	}

	static String cell(TableRow row, int column) {
		return String.valueOf(((TextView) row.getChildAt(column)).getText());
	}

	static TextView selector(FrameworkRanking ranking, int line, String text) {
		LinearLayout row = (LinearLayout) ((LinearLayout) ranking.pagination.getChildAt(0)).getChildAt(line);
		for (int i = 0; i < row.getChildCount(); i++)
			if (((TextView) row.getChildAt(i)).getText().toString().equals(text))
				return (TextView) row.getChildAt(i);
		return null;
	}

	@Test
	public void winningALevelSendsItsScoreAndTheServerGivesThePlayerAnId() {
		winLevelOne();
		assertTrue(host.until(() -> preferences().getInt("userId", 0) > 0, 4000));
		assertTrue(preferences().contains("country"));
		FrameworkRanking ranking = ranking(false);
		// The score in the player's row must equal the score of the won game.
		assertEquals(String.valueOf(host.activity.game.score), cell(mine(ranking), 3));
	}

	@Test
	public void theRankingShowsOnePageAtATimeAndFindMeOpensOnThePlayersPage() throws Exception {
		// Rival scores run from 10000 down to 3100 in steps of 100.
		for (int i = 0; i < 70; i++)
			otherPlayer("player" + i, 10000 - i * 100);
		winLevelOne();
		int score = host.activity.game.score;
		assertTrue(host.until(() -> preferences().getInt("userId", 0) > 0, 4000));

		// 46 of the others scored more: this player is on the second page of 30.
		FrameworkRanking ranking = ranking(true);
		// Page two starts at offset 30, as findMe requested.
		assertEquals(30, ranking.initial);
		assertEquals(String.valueOf(score), cell(mine(ranking), 3));
		// One header row plus a full page of 30 rows.
		assertEquals(31, ranking.table.getChildCount());
		assertEquals("31", cell((TableRow) ranking.table.getChildAt(1), 0));
		assertTrue(selector(ranking, 1, "2").getBackground() instanceof ColorDrawable);

		// Page 3 starts at offset 60, so its first row is position 61.
		selector(ranking, 1, "3").performClick();
		assertTrue(host.until(() -> ranking.initial == 60 && ranking.table.getChildCount() > 1, 4000));
		assertEquals("61", cell((TableRow) ranking.table.getChildAt(1), 0));

		// Choosing the week period goes back to offset 0, and its first row is the best rival,
		// with 10000.
		selector(ranking, 0, host.activity.getString(R.string.week)).performClick();
		assertTrue(host.until(() -> ranking.initial == 0 && ranking.table.getChildCount() > 1, 4000));
		assertEquals("week", ranking.period);
		assertEquals("1", cell((TableRow) ranking.table.getChildAt(1), 0));
		assertEquals("10000", cell((TableRow) ranking.table.getChildAt(1), 3));
	}
}
