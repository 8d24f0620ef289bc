/*
 * Robolectric tests that play real levels through GameHost and check the outcome. Each test starts
 * the host and runs 300 frames, then opens a level with play. It acts by dragging from the cannon
 * with shoot or by setting Game fields directly. It then advances time with frames or until and
 * checks the jbox2d world, what the host shows, and the Game's success, medals and score. lostWith
 * checks a loss in one step: the level must stop and must end with one of the given messages.
 */
package ar.com.syvalix.packtheballnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyType;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayLevelTest {
	GameHost host;

	@Before
	public void start() {
		host = new GameHost().start();
		host.frames(300);
	}

	/**
	 * Fails the test at once when the host cannot open the level, so later steps never get a null
	 * game.
	 */
	Game play(int level) {
		Game game = host.playLevel(level);
		assertNotNull(game);
		return game;
	}

	/** Pulls back from the cannon, down and to the left, and lets go. */
	void shoot(Game game, float degrees, float distance) {
		// The cannon's world position times Drawer.canvasScale gives the point where the drag
		// starts. At 45 degrees and 48 the drag ends about 33.9 units off that point on each axis.
		Vec2 p = game.cannon.body.getPosition();
		float x = p.x * Drawer.canvasScale, y = p.y * Drawer.canvasScale;
		double a = Math.toRadians(degrees);
		host.drag(x, y, x - distance * (float) Math.cos(a), y - distance * (float) Math.sin(a));
	}

	/**
	 * Counts only bodies that carry a Ball and are DYNAMIC, so balls whose body has another type
	 * are left out.
	 */
	int flyingBalls(Game game) {
		int n = 0;
		for (Body b = game.cannon.world.getBodyList(); b != null; b = b.getNext())
			if (b.getUserData() instanceof Ball && b.getType() == BodyType.DYNAMIC)
				n++;
		return n;
	}

	boolean lostWith(Game game, int... messages) {
		// Waits up to 6000 for play to stop; a level still running then counts as not lost.
		if (!host.until(() -> !host.activity.playing, 6000))
			return false;
		// The first message equal to the finished message decides the result: true only if the
		// game did not succeed. If no message matches, the result is false.
		for (int id : messages)
			if (host.activity.getString(id).equals(game.finishedMessage))
				return !game.success;
		return false;
	}

	@Test
	public void theMenuMachineMovesBehindTheMainMenu() {
		assertTrue(host.shows("tube_base.png"));
		// Snapshots of what the host shows are compared as strings, so any change after 1000
		// frames counts as movement.
		String before = host.show().toString();
		host.frames(1000);
		String after = host.show().toString();
		assertTrue(host.shows("\"Play\""));
		assertNotEquals(before, after);
	}

	@Test
	public void levelOneIsWonByPackingABlueBallInTheBlueBox() {
		Game game = play(1);
		assertTrue(host.activity.playing);
		for (String part : new String[] { "cannon.png", "tube.png", "box_color.png", "objectives_display_simple.png", "\"0/1\"" })
			assertTrue(part, host.shows(part));
		shoot(game, 45, 48);
		// The shot must leave exactly one dynamic ball in the world.
		assertEquals(1, flyingBalls(game));
		assertTrue(host.until(() -> host.shows("\"1/1\""), 3000));
		assertTrue(host.until(() -> !host.activity.playing, 2000));
		assertTrue(game.success);
		assertEquals(3, game.medals);
		// A count-up level: 500 a ball plus 100 a second left of levelTime (50 on easy).
		assertTrue(String.valueOf(game.score), game.score > 500 + 100 * 45 && game.score <= 500 + 100 * 50);
	}

	@Test
	public void aBallOfAnotherColourIsNotPacked() {
		Game game = play(1);
		// Keeps the last Box found in the body list; the test expects level one to have one.
		Box box = null;
		for (Body b = game.cannon.world.getBodyList(); b != null; b = b.getNext())
			if (b.getUserData() instanceof Box)
				box = (Box) b.getUserData();
		// A red box no longer matches the blue ball, so the same shot that wins level one should
		// pack nothing.
		box.color1 = Palette.RED;
		shoot(game, 45, 48);
		host.frames(2500);
		assertEquals(0, Objectives.getPackedBalls());
		assertTrue(host.activity.playing);
		boolean ballInBox = false;
		// The ball must still lie inside the box's inside fixture, which shows it arrived but was
		// not counted.
		for (Body b = game.cannon.world.getBodyList(); b != null; b = b.getNext())
			if (b.getUserData() instanceof Ball && box.insideFixture.testPoint(b.getPosition()))
				ballInBox = true;
		assertTrue(ballInBox);
	}

	@Test
	public void hittingANuclearBoxLosesTheLevel() {
		Game game = play(6);
		shoot(game, 22, 70);
		assertTrue(lostWith(game, R.string.oopsHitNuclear, R.string.notAGoodIdea, R.string.soundsLikeAnExplosion, R.string.tryNotToHitThat));
	}

	@Test
	public void theCountdownEndingLosesTheLevel() {
		Game game = play(8);
		assertTrue(game.countDown);
		assertTrue(host.shows("objectives_display.png"));
		// A tenth of a second left makes the countdown run out almost at once.
		game.gameTime = 0.1;
		assertTrue(lostWith(game, R.string.timeIsUp, R.string.tryABitFaster, R.string.runOutOfTime));
		assertEquals(0, game.score);
	}

	@Test
	public void missingWithTheLastBallLosesOnceTheGraceTimeIsOver() {
		Game game = play(1);
		// With the tube emptied, the shot is the last ball; the weaker pull of 20 is meant to miss
		// the box.
		game.tube.balls.clear();
		shoot(game, 45, 20);
		host.frames(1000);
		// After 1000 frames the level must still be running, so the loss is not immediate.
		assertTrue(host.activity.playing);
		assertTrue(lostWith(game, R.string.nothingToPack, R.string.noBallsNoPacking, R.string.runOutOfBalls, R.string.improveAccuracy));
	}
}
