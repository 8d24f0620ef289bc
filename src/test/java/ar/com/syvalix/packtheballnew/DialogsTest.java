/*
 * Drives the level dialogs end to end through GameHost: the shutter and briefing before a level,
 * the pause dialog on Back, the finish dialog after a win or a loss, and the difficulty prompts
 * that follow runs of losses or wins. Each test starts a fresh FrameworkMenu in @Before and gives
 * the intro 300 ms. It then either queues a "play_level_N" action or goes through the helpers. The
 * helpers reach the finish dialog by reporting objectives or a nuclear loss straight to
 * Objectives, with no physics involved. Most checks look for what is on screen by text or image
 * name, waiting up to a time limit.
 */
package ar.com.syvalix.packtheballnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.jbox2d.common.Vec2;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
	GameHost host;

	@Before
	public void start() {
		host = new GameHost().start();
		host.frames(300);
	}

	/**
	 * Opens the level with every earlier level on the current difficulty recorded as won, then
	 * lets the briefing settle for half a second before anything is tapped.
	 */
	void open(int level) {
		assertTrue(host.openLevel(level));
		host.frames(500);
	}

	void tap(String what) {
		assertTrue(what, host.tap(what));
	}

	/** Plays the level from its briefing and wins it by packing, as PhysicsWorld does. */
	void playAndWin(int level) {
		assertNotNull(host.playLevel(level));
		// Each informObjective call reports one objective met, so looping until hasWon also covers
		// levels that need several, and the level always ends with all of them met.
		while (!Objectives.hasWon())
			Objectives.informObjective();
		assertTrue(host.until(() -> host.activity.finishDialog.status == FrameworkUIComponent.VISIBLE, 3000));
	}

	void playAndLose(int level) {
		assertNotNull(host.playLevel(level));
		// A single nuclear report ends the level as lost; the wait is for the finish dialog to be
		// fully VISIBLE, not just on its way in.
		Objectives.informNuclear();
		assertTrue(host.until(() -> host.activity.finishDialog.status == FrameworkUIComponent.VISIBLE, 3000));
	}

	@Test
	public void aLevelOpensBehindTheShutterWithItsBriefingAndRunsOnPlay() {
		// The queued action is picked up by the menu on a later frame; the black full-screen
		// rectangle is the shutter that covers the change of scene.
		FrameworkMenu.actionsToAdd.add("play_level_1");
		assertTrue(host.until(() -> host.shows("Rectangle #000000"), 1000));
		assertTrue(host.until(() -> host.shows("\"Level 1\""), 3000));
		assertTrue(host.until(() -> host.shows("level_1_explanation.png"), 1000));
		assertTrue(host.shows("\"Let's practise a little bit. Pack 1 ball\""));
		host.frames(600);
		assertFalse(host.shows("Rectangle #000000"));
		assertFalse(host.activity.playing);
		// The game clock stays at zero while the briefing waits for Play, so no level time passes
		// before the player starts.
		assertEquals(0, host.activity.game.gameTime, 0);

		tap("\"Play\"");
		assertTrue(host.activity.playing);
		host.frames(500);
		assertTrue(host.activity.game.gameTime > 0);
		assertFalse(host.shows("\"Level 1\""));
	}

	@Test
	public void backPausesAndTheButtonsResumeRetryOrQuit() {
		open(1);
		tap("\"Play\"");
		host.back();
		assertTrue(host.until(() -> host.shows("\"Paused\""), 2000));
		assertFalse(host.activity.playing);
		// With the pause dialog up, half a second of frames must leave the game clock exactly
		// where it was (delta 0).
		double frozen = host.activity.game.gameTime;
		host.frames(500);
		assertEquals(frozen, host.activity.game.gameTime, 0);

		tap("\"Resume\"");
		assertTrue(host.activity.playing);

		host.back();
		tap("\"Retry\"");
		// Retry goes back to the briefing rather than straight into play, with the clock reset to
		// zero.
		assertTrue(host.until(() -> host.shows("level_1_explanation.png"), 3000));
		assertFalse(host.activity.playing);
		assertEquals(0, host.activity.game.gameTime, 0);

		tap("\"Play\"");
		host.back();
		// The levels icon in the pause dialog leaves the level for the grid, whose difficulty tabs
		// include "Easy".
		tap("framework_levels.png");
		assertTrue(host.until(() -> host.shows("\"Easy\""), 3000));
		assertFalse(host.activity.inLevel);
	}

	@Test
	public void aWonLevelCountsItsScoreUpShowsItsMedalsAndNextOpensTheNextLevel() {
		open(1);
		tap("\"Play\"");
		Vec2 p = host.activity.game.cannon.body.getPosition();
		// The physics body position is in world units; multiplying by canvasScale gives the scene
		// pixels that GameHost touches use.
		float x = p.x * Drawer.canvasScale, y = p.y * Drawer.canvasScale;
		// The drag starts on the cannon and ends 34 pixels left and 34 down of it; this shot is
		// enough to win level 1 with all three stars.
		host.drag(x, y, x - 34, y - 34);
		assertTrue(host.until(() -> host.activity.finishDialog.status != FrameworkUIComponent.INVISIBLE, 4000));
		int score = host.activity.game.score;
		assertTrue(host.until(() -> host.shows("\"" + host.activity.game.finishedMessage + "\""), 2000));
		// Read the first moment the message shows: the score is still counting up, so the text is
		// below the final score; later it reaches the exact value.
		int shown = Integer.parseInt(String.valueOf(host.activity.finishDialog.scoreText.textEntity.getText()));
		assertTrue(shown < score);
		assertTrue(host.until(() -> host.shows("\"" + score + "\""), 3000));
		// Three star sprites on screen means all three medals were given for this shot.
		assertTrue(host.until(() -> host.show().stream().filter(line -> line.contains("framework_star.png")).count() == 3, 2000));

		tap("\"Next\"");
		assertTrue(host.until(() -> host.shows("\"Level 2\""), 3000));
		assertEquals(2, FrameworkMenu.levelNumber);
	}

	@Test
	public void aLostLevelOffersRetry() {
		playAndLose(3);
		// A lost level offers no way forward, only Retry.
		assertFalse(host.shows("\"Next\""));
		tap("\"Retry\"");
		assertTrue(host.until(() -> host.shows("\"Level 3\""), 3000));
		assertFalse(host.activity.playing);
	}

	@Test
	public void winningTheLastFreeLevelOffersTheProVersion() {
		// Winning the last free level puts a button on the finish dialog whose label comes from
		// the getProVersion string resource.
		playAndWin(FrameworkVariables.freeLevels);
		tap("\"" + host.activity.getString(R.string.getProVersion) + "\"");
		Intent intent = shadowOf(host.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(FrameworkVariables.PRO_URL, intent.getDataString());
	}

	@Test
	public void losingOneLevelThreeTimesSuggestsAnEasierDifficulty() {
		FrameworkMenu.difficultyLevel = FrameworkVariables.NORMAL;
		// Three losses of the same level are needed: after two, even a second and a half of frames
		// brings no prompt.
		playAndLose(1);
		playAndLose(1);
		host.frames(1500);
		assertFalse(host.shows("\"Too hard?\""));
		playAndLose(1);
		assertTrue(host.until(() -> host.shows("\"Too hard?\""), 2000));
		tap("\"Easy\"");
		assertEquals(FrameworkVariables.EASY, FrameworkMenu.difficultyLevel);
		// The choice is written to the preferences file under "difficultyLevel" as well as to the
		// static field, and the game returns to the level grid.
		assertEquals(FrameworkVariables.EASY, host.activity.getSharedPreferences(FrameworkVariables.PREFS_FILE, 0).getInt("difficultyLevel", 0));
		assertTrue(host.until(() -> host.shows("framework_level_button"), 3000));
	}

	@Test
	public void fivePerfectWinsInARowSuggestAHarderDifficultyThatCanBeDeclined() {
		// Four wins that meet every objective are not enough; the fifth in a row brings the
		// prompt, which offers the next difficulty up from Easy.
		for (int level = 1; level <= 4; level++)
			playAndWin(level);
		host.frames(1500);
		assertFalse(host.shows("\"Too easy?\""));
		playAndWin(5);
		assertTrue(host.until(() -> host.shows("\"Too easy?\""), 2000));
		assertTrue(host.until(() -> host.shows("\"Normal\""), 1000));
		// Declining closes the prompt, keeps Easy and leaves the finish dialog with its Next
		// button.
		tap("\"Keep playing\"");
		host.frames(500);
		assertFalse(host.shows("\"Too easy?\""));
		assertEquals(FrameworkVariables.EASY, FrameworkMenu.difficultyLevel);
		assertTrue(host.shows("\"Next\""));
	}
}
