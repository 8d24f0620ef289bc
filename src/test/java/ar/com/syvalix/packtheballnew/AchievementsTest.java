/*
 * Robolectric tests that start the game through GameHost, play a level, drive its objectives
 * directly and then check what reached the games client and the analytics tracker. Each test gets
 * a fresh host that has already run 300 frames. play fails the test when no Game comes back. steps
 * reads the steps sent for an achievement's string resource, with none counted as zero. finished
 * waits, with a limit of 4000, for the finish dialog to leave INVISIBLE.
 */
package ar.com.syvalix.packtheballnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.analytics.tracking.android.EasyTracker;

import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyType;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AchievementsTest {
	GameHost host;

	@Before
	public void start() {
		host = new GameHost().start();
		host.frames(300);
	}

	Game play(int level) {
		Game game = host.playLevel(level);
		assertNotNull(game);
		return game;
	}

	int steps(int achievement) {
		Integer steps = host.activity.gamesClient.achievementSteps.get(host.activity.getString(achievement));
		return steps == null ? 0 : steps;
	}

	boolean finished() {
		return host.until(() -> host.activity.finishDialog.status != FrameworkUIComponent.INVISIBLE, 4000);
	}

	@Test
	public void aWonLevelSendsItsPackedBallsAndTheSwitchedOnFans() {
		Game game = play(25);
		Fan fan = null;
		// The loop keeps the last body in the level's world whose user data is a Fan.
		for (Body b = game.cannon.world.getBodyList(); b != null; b = b.getNext())
			if (b.getUserData() instanceof Fan)
				fan = (Fan) b.getUserData();
		// As its switch does: off, on, off, on. Only the first switch-on counts.
		fan.setEnabled(false);
		fan.setEnabled(true);
		fan.setEnabled(false);
		fan.setEnabled(true);
		assertEquals(1, (int) LevelAchievements.get("turnedOnFans"));
		// Objectives are reported until the level counts as won, however many it needs.
		while (!Objectives.hasWon())
			Objectives.informObjective();
		assertTrue(finished());
		int packed = Objectives.getPackedBalls();
		// The packed balls go as steps to both packer achievements, the single switch-on gives
		// cooler one step, and the untouched see-saw achievement gets none.
		assertEquals(packed, steps(R.string.achievement_trainee_packer));
		assertEquals(packed, steps(R.string.achievement_packing_legend));
		assertEquals(1, steps(R.string.achievement_cooler));
		assertEquals(0, steps(R.string.achievement_see_saw_specialist));
		assertFalse(host.activity.gamesClient.unlockedAchievements.contains(host.activity.getString(R.string.achievement_fast_packer)));
	}

	@Test
	public void ballsOnASeeSawCountItOnce() {
		Game game = play(55);
		// Two dynamic balls appear at the same point of level 55, 1000 frames apart, so both can
		// reach the same see-saw. The counter must still read one.
		for (int i = 0; i < 2; i++) {
			Ball ball = new Ball(false, Palette.RED);
			ball.createBody(game.cannon.world, 2.0f, 1.2f);
			ball.body.setType(BodyType.DYNAMIC);
			host.frames(1000);
		}
		assertEquals(1, (int) LevelAchievements.get("seeSawsUsed"));
		while (!Objectives.hasWon())
			Objectives.informObjective();
		assertTrue(finished());
		assertEquals(1, steps(R.string.achievement_see_saw_specialist));
	}

	@Test
	public void fiveBallsPackedInTheFirstTenSecondsUnlockFastPacker() {
		Game game = play(8);
		assertEquals(5, Objectives.getObjectiveBalls());
		// Five reports meet level 8's five-ball goal. The 200 frames give the achievement time to
		// be sent while the elapsed level time stays under 10.
		for (int i = 0; i < 5; i++)
			Objectives.informObjective();
		host.frames(200);
		assertTrue(game.levelTime - game.gameTime < 10);
		assertTrue(host.activity.gamesClient.unlockedAchievements.contains(host.activity.getString(R.string.achievement_fast_packer)));
	}

	@Test
	public void aNuclearHitCountsAClumsyPacker() {
		play(1);
		// The nuclear hit alone finishes the level: one clumsy-packer step and no trainee steps.
		Objectives.informNuclear();
		assertTrue(finished());
		assertEquals(1, steps(R.string.achievement_clumsy_packer));
		assertEquals(0, steps(R.string.achievement_trainee_packer));
	}

	@Test
	public void theAnalyticsTrackerSeesTheActivityStartAndStop() {
		assertTrue(EasyTracker.getInstance().startedActivities.contains(host.activity));
		// Stopping goes through onStop, which must take the activity off the tracker's started
		// list.
		host.stop();
		assertFalse(EasyTracker.getInstance().startedActivities.contains(host.activity));
	}
}
