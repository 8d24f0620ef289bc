/*
 * Builds each playable level by placing walls, boxes, dots, fans, doors, seesaws, belts and
 * elevators into the given parentWorld, then publishing the level's rules through shared static
 * fields. Every builder runs the same sequence: make a Gradient, build the background Layer from
 * its entities, construct the scene objects, set hintResId, pass a colour map and a count to
 * LevelStats.setColorMap, then set enabled and timeLimit. Tuning values are passed to pickInt or
 * pickFloat as three alternatives along with param. The static lists are never created or cleared
 * here, so the caller must assign them before any builder adds to them.
 */
package app.level;

import android.app.Activity;
import android.graphics.Paint;

import ar.com.syvalix.packtheballnew.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * All state is static, so the fields describe one level at a time. Each builder overwrites
 * background, hintResId, enabled and timeLimit. Only the gravity, know-this, mind-the-gap and
 * conveyor builders assign ballCount; every other builder leaves whatever value an earlier call
 * stored.
 */
public class LevelBuilder {
	/**
	 * Replaced on every build by a Layer made from the level's Gradient entities; the entity count
	 * comes from pickInt, for example 35, 24 or 10 in the bouncing-box level.
	 */
	public static Layer background;
	/**
	 * Filled only by the wait-for-boxes, moving-targets, wrong-place and right-moment builders,
	 * one Elevator each. If the caller has not assigned a list, add throws NullPointerException.
	 */
	public static ArrayList<Elevator> balls;
	/**
	 * Receives the single Spawner created by buildConveyorLevel; the same rule applies, so the
	 * list must already exist.
	 */
	public static ArrayList<Spawner> joints;
	/**
	 * Holds the SwitchableBody wrappers for the sliding door (packing), the conveyor belt (know
	 * this) and the fan (fan switch). The wrapped objects themselves are reachable only through
	 * these wrappers.
	 */
	public static ArrayList<SwitchableBody> switches;
	/**
	 * Only buildBouncingBoxLevel adds to this list: one Label built from numbers and one built
	 * from a string resource.
	 */
	public static ArrayList<Label> labels;
	/**
	 * Every builder assigns this. Only the bouncing-box, aim and moving-targets levels set it to
	 * false.
	 */
	public static boolean enabled = true;
	/**
	 * Declared as a float, but every builder stores an int from pickInt, which is widened on
	 * assignment.
	 */
	public static float timeLimit;
	public static int hintResId;
	public static int ballCount;

	/**
	 * The activity is used only to read the title string. Two Wall/Box/Dot groups share identical
	 * pickFloat choices for the wall and dot values, so both groups change together when param
	 * changes.
	 */
	public static void buildBouncingBoxLevel(boolean horizontal,
			j.b.d.m parentWorld, Activity activity, int param, float width, float height) {
		int[] colors = new int[] { 0xffee22bb };
		float[] positions = Gradient.uniformWeights(1);
		// A one-entry second colour and position pair is passed here, whereas most single-colour
		// levels pass null for both.
		int[] backgroundColors = new int[] { 1 };
		float[] backgroundPositions = Gradient.uniformWeights(1);
		Gradient gradient = new Gradient(horizontal, colors, positions, backgroundColors, backgroundPositions);
		background = new Layer(horizontal, parentWorld, gradient.createEntities(pickInt(param, 35, 24, 10)), null);
		new Wall(horizontal, parentWorld, 1f, pickFloat(param, .6f, .66f, .73f), .1f, 1.65f, 0f);
		new Box(horizontal, parentWorld, 1.68f, .1f, 0.6f, false);
		// This Dot passes 3 and white for both colours. The Dot at 2.75 passes 1 and 0xffee22bb,
		// which is the same value used as the colorOrder key below.
		new Dot(horizontal, parentWorld, 1.68f, pickFloat(param, .35f, .31f, .28f), pickFloat(param, .55f, .5f, .4f), true, 3, 0xffffffff, 0xffffffff);

		new Wall(horizontal, parentWorld, 2.35f, pickFloat(param, .6f, .66f, .73f), .1f, 1.65f, 0f);
		new Box(horizontal, parentWorld, 2.75f, .1f, 0.6f, false);
		new Dot(horizontal, parentWorld, 2.75f, pickFloat(param, .35f, .31f, .28f), pickFloat(param, .55f, .5f, .4f), true, 1, 0xffee22bb, 0xffffffff);
		// This Label overload takes only numbers, with no text.
		labels.add(new Label(horizontal, 3, 1.7f, pickFloat(param, .72f, .67f, .62f),0.15f, 1.6707964f));
		// The text size scales with the product of the screen values: for width 4.2 and height 2.5
		// it is 10.5 / 21 = 0.5.
		labels.add(new Label(horizontal, activity.getString(R.string.bouncingBox), 1.68f, pickFloat(param, .92f, .87f, .82f), width*height/21, Paint.Align.CENTER));
		hintResId = R.string.elasticBeds;

		// LinkedHashMap keeps insertion order, so LevelStats receives the colour keys in the order
		// they are put. Each value is the pair {0, 1}.
		LinkedHashMap<Integer, int[]> colorOrder = new LinkedHashMap<Integer, int[]>();
		colorOrder.put(0xffee22bb, new int[] { 0, 1 });
		LevelStats.setColorMap(pickInt(param, 3, 4, 5), colorOrder);
		enabled = false;
		// As param moves to later alternatives, the count passed to setColorMap rises (3, 4, 5)
		// while the time limit falls (90, 75, 60). The other levels follow the same pattern.
		timeLimit = pickInt(param, 90, 75, 60);
	}

	/**
	 * Lays out three compartments in a row, each holding a Dot. Passage through the middle one
	 * depends on a sliding door that is reachable only through its SwitchableBody.
	 */
	public static void buildPackingLevel(boolean horizontal,
			j.b.d.m parentWorld, int param, float height) {
		int[] colors = new int[] { 0xffff8c00 };
		float[] positions = Gradient.uniformWeights(1);
		Gradient gradient = new Gradient(horizontal, colors, positions, null,
				null);
		background = new Layer(horizontal, parentWorld, gradient.createEntities(pickInt(param, 20, 14, 9)), null);
		new Wall(horizontal, parentWorld, 1.64f, 2.55f, .12f, 2f, 0);
		// This Dot passes 0 and white; the target Dot at 3.17 passes 1 and the level colour used
		// as the colorOrder key.
		new Dot(horizontal, parentWorld, 1.61f, 1.3f, .4f, true, 0, 0xffffffff, 0xffffffff);
		new Wall(horizontal, parentWorld, 1.54f, 1.1f, 0.31f, 0.12f, 0);
		new Wall(horizontal, parentWorld, 1.64f, 0.92f, 0.12f, 0.24f, 0);
		new Wall(horizontal, parentWorld, 1.9f, 0.86f, 0.42f, 0.12f, 0);
		
		new Wall(horizontal, parentWorld, 2.16f, 0.45f, .12f, 0.94f, 0);
		new Wall(horizontal, parentWorld, 2.16f, 2.5f, .12f, 2.6f, 0);
		new Dot(horizontal, parentWorld, 2.44f, 0.56f, .4f, true, 0, 0xffffffff, 0xffffffff);
		SlidingDoor door = new SlidingDoor(horizontal, parentWorld, 2.6f, 0.4f, .4f, .06f, (float)Math.PI, (float)Math.PI/2, false);
		// The SwitchableBody receives the door plus its own numbers (1.45, .4) and two false
		// flags. Only this wrapper is stored.
		switches.add(new SwitchableBody(horizontal, parentWorld, door, 1.45f, .4f, false, false));

		new Wall(horizontal, parentWorld, 2.68f, 0.2f, 0.13f, 0.45f, 0);
		new Wall(horizontal, parentWorld, 2.89f, 0.2f, 0.12f, 0.45f, 0);
		new Box(horizontal, parentWorld, 3.17f, 0.1f,	0.3f, false);
		new Dot(horizontal, parentWorld, 3.17f, 0.27f, .4f, true, 1, 0xffff8c00, 0xffffffff);
		hintResId = R.string.packingManySteps;
		LinkedHashMap<Integer, int[]> colorOrder = new LinkedHashMap<Integer, int[]>();
		colorOrder.put(0xffff8c00, new int[] { 0, 1 });
		// pickInt(param, 5, 6, 6) returns the same count for the second and third alternatives.
		LevelStats.setColorMap(pickInt(param, 5, 6, 6), colorOrder);
		enabled = true;
		timeLimit = pickInt(param, 75, 50, 30);
	}

	/**
	 * Five Dots sit 0.5 apart, from 1.1 to 3.1, centred on the SeeSaw's first value of 2.1. The
	 * outer two carry the two level colours.
	 */
	public static void buildSeesawLevel(boolean horizontal,
			j.b.d.m parentWorld, int param) {
		int[] colors = new int[] { 0xff3cc371, 0xff77aaff };
		// Explicit weights .3 and .7 are used here instead of Gradient.uniformWeights(2).
		float[] positions = { .3f, .7f };
		Gradient gradient = new Gradient(horizontal, colors, positions, null,
				null);
		background = new Layer(horizontal, parentWorld, gradient.createEntities(pickInt(param, 25, 15, 7)), null);
		// Only the last SeeSaw argument depends on param, falling from 3.8 to 2.8.
		new SeeSaw(horizontal, parentWorld, 2.1f, .8f, 0, 1, 0, 2.4f, .07f, pickFloat(param, 3.8f, 3.4f, 2.8f));
		new Dot(horizontal, parentWorld, 1.1f, 1.02f, .4f, true, 1, 0xff3cc371,	0xffffffff);
		new Dot(horizontal, parentWorld, 1.6f, 1.02f, .4f, true, 0, 0xffffffff, 0xffffffff);
		// The middle Dot is the only one on this seesaw that passes false and 4.
		new Dot(horizontal, parentWorld, 2.1f, 1.02f, .4f, false, 4, 0xffffffff, 0xffffffff);
		new Dot(horizontal, parentWorld, 2.6f, 1.02f, .4f, true, 0, 0xffffffff, 0xffffffff);
		new Dot(horizontal, parentWorld, 3.1f, 1.02f, .4f, true, 1, 0xff77aaff,	0xffffffff);
		hintResId = R.string.hugeSeeSawBalance;
		LinkedHashMap<Integer, int[]> colorOrder = new LinkedHashMap<Integer, int[]>();
		// There are two keys, one for each outer Dot colour, both inserted with {0, 1}. Insertion
		// order follows the colors array.
		colorOrder.put(0xff3cc371, new int[] { 0, 1 });
		colorOrder.put(0xff77aaff, new int[] { 0, 1 });
		LevelStats.setColorMap(pickInt(param, 3, 5, 7), colorOrder);
		enabled = true;
		timeLimit = pickInt(param, 70, 55, 35);
	}

	/**
	 * Builds a single Box with a level-coloured Dot on it and no other scenery.
	 */
	public static void buildAimLevel(boolean horizontal,
			j.b.d.m parentWorld, int param, float width) {
		int[] colors = new int[] { 0xffff0000 };
		float[] positions = Gradient.uniformWeights(1);
		Gradient gradient = new Gradient(horizontal, colors, positions, null,
				null);
		background = new Layer(horizontal, parentWorld, gradient.createEntities(pickInt(param, 25, 14, 3)), null);
		new Box(horizontal, parentWorld, 2.6f, .4f, 0.6f, false);

		// The Dot size is .5 for the first two alternatives and .4 for the third.
		new Dot(horizontal, parentWorld, 2.6f, 0.61f, pickFloat(param, .5f, .5f, .4f), true, 1, 0xffff0000,
				0xffffffff);
		hintResId = R.string.aBitFurtherNow;
		LinkedHashMap<Integer, int[]> colorOrder = new LinkedHashMap<Integer, int[]>();
		colorOrder.put(0xffff0000, new int[] { 0, 1 });
		// The count is fixed at 1 here, unlike the other levels where it comes from pickInt.
		LevelStats.setColorMap(1, colorOrder);
		enabled = false;
		timeLimit = pickInt(param, 50, 35, 25);
	}

	/**
	 * An Elevator built from the same Gradient as the background works together with an upward
	 * Fan, a RevolvingDoor and two Walls. No colour map is passed.
	 */
	public static void buildWaitForBoxesLevel(boolean horizontal,
			j.b.d.m parentWorld, int param, float width, float height) {
		int[] colors = new int[] { 0xff0000cc, 0xff000000 };
		float[] positions = Gradient.uniformWeights(2);
		int[] obstacleColors = new int[] { 1 };
		float[] obstaclePositions = Gradient.uniformWeights(1);
		Gradient obstacleGradient = new Gradient(horizontal, colors, positions, obstacleColors,
				obstaclePositions);
		// The same Gradient instance supplies both the background entities and the Elevator, so
		// both use the same two colours.
		background = new Layer(horizontal, parentWorld, obstacleGradient.createEntities(pickInt(param, 19, 12, 9)), null);
		// This call passes a trailing .6 that buildMovingTargetsLevel leaves out, so a different
		// Elevator constructor overload is used.
		Elevator elevator = new Elevator(horizontal, parentWorld, 2.7f, width, height, 0.53f, true, 1.3f,
				.4f, obstacleGradient, .6f);
		balls.add(elevator);
		new Fan(horizontal, parentWorld, 3.1f, 1.4f, .6f, (float)Math.PI/2, 1.4f, true);

		new Wall(horizontal, parentWorld, 3.35f, 2f, .1f, 4f, 0);
		new RevolvingDoor(horizontal, parentWorld, 1.8f, 0.7f, 0.5f, 0.04f, 0.f, 0.64f, true, true);
		new Wall(horizontal, parentWorld, 1.8f, 2.73f, .1f, 3f, 0);
		hintResId = R.string.waitForTheBoxes;
		// A null colour map means no colour keys are registered; the count is still chosen by
		// pickInt.
		LevelStats.setColorMap(pickInt(param, 7, 8, 9), null);
		enabled = true;
		timeLimit = pickInt(param, 90, 75, 60);
	}

	public static void buildShootLevel(boolean horizontal, j.b.d.m parentWorld, int param, float height) {
		int[] colors = new int[] { 0xff77aaff };
		float[] positions = Gradient.uniformWeights(1);
		Gradient gradient = new Gradient(horizontal, colors, positions, null, null);
		background = new Layer(horizontal, parentWorld, gradient.createEntities(pickInt(param, 27, 17, 9)), null);
		new Wall(horizontal, parentWorld, 1.6f, 2.5f, .12f, 2f, 0);
		// The last argument of each of the three RevolvingDoors scales in magnitude from .7 to 1
		// with param. The first and third doors get negative values, the second positive.
		new RevolvingDoor(horizontal, parentWorld, 1.5f, 1.f, 0.4f, .04f, -.78f, pickFloat(param, -.7f, -.85f, -1f), false, true);
		new RevolvingDoor(horizontal, parentWorld, 2.4f, 1.2f, 0.4f, .04f, 0.f, pickFloat(param, .7f, .85f, 1f), false, true);
		new RevolvingDoor(horizontal, parentWorld, 2.1f, 0.63f, 0.25f, .04f, 0.2f, pickFloat(param, -.7f, -.85f, -1f), false, true);
		new Box(horizontal, parentWorld, 1.6f, 0.1f, 0.3f, false);
		// The Dot on the first Box passes false and 4; the target Dot at 2.9 passes true, 1 and
		// the level colour.
		new Dot(horizontal, parentWorld, 1.6f, 0.28f, .4f, false, 4, 0xffffffff,	0xffffffff);
		new Box(horizontal, parentWorld, 2.9f, 0.2f, 0.4f, false);
		new Dot(horizontal, parentWorld, 2.9f, 0.37f, .4f, true, 1, 0xff77aaff, 0xffffffff);
		hintResId = R.string.shootAtTheRightMoment;
		LinkedHashMap<Integer, int[]> colorOrder = new LinkedHashMap<Integer, int[]>();
		colorOrder.put(0xff77aaff, new int[] { 0, 1 });
		LevelStats.setColorMap(pickInt(param, 6, 7, 9), colorOrder);
		enabled = true;
		timeLimit = pickInt(param, 80, 55, 40);
	}

	/**
	 * Combines a short SeeSaw with a Dot whose position depends on param and a second Dot that
	 * receives an extra angle-style argument.
	 */
	public static void buildTurnBoxLevel(boolean horizontal, j.b.d.m parentWorld, int param) {
		int[] colors = new int[] { 0xffeeeeee };
		float[] positions = Gradient.uniformWeights(1);
		Gradient gradient = new Gradient(horizontal, colors, positions, null,								null);
		background = new Layer(horizontal, parentWorld, gradient.createEntities(pickInt(param, 26, 18, 11)), null);
		new Wall(horizontal, parentWorld, 1.05f, 0.6f, .12f, 1.25f, 0);
		new Wall(horizontal, parentWorld, 1.19f, 1.27f, 0.4f, 0.1f, 0);
		new SeeSaw(horizontal, parentWorld, 1.85f, .8f, 0, .8f, 0, 1.2f, .07f,0.95f);
		// Only this Dot's first coordinate depends on param: 1.5, 1.45 or 1.4.
		new Dot(horizontal, parentWorld, pickFloat(param, 1.5f, 1.45f, 1.4f), 1f, .4f, true, 0, 0xffffffff, 0xffffffff);
		// The trailing Math.PI selects the Dot overload with an extra float, which the careful
		// level also uses with .05.
		new Dot(horizontal, parentWorld, 2.5f, 1f, .45f, true, 1, 0xffeeeeee, 0xffffffff, (float)Math.PI);
		new Wall(horizontal, parentWorld, 3.05f, 0.79f, 1f, 0.1f, 0);
		hintResId = R.string.turnTheBox;
		LinkedHashMap<Integer, int[]> colorOrder = new LinkedHashMap<Integer, int[]>();
		colorOrder.put(0xffeeeeee, new int[] { 0, 1 });
		LevelStats.setColorMap(pickInt(param, 4, 5, 6), colorOrder);
		enabled = true;
		timeLimit = pickInt(param, 80, 65, 30);
	}

	/**
	 * The target Box and Dot sit in a pocket formed by two Walls, followed by four Walls in a
	 * staircase.
	 */
	public static void buildGravityLevel(boolean horizontal,
			j.b.d.m parentWorld, int param, float height) {
		int[] colors = new int[] { 0xff77aaff };
		// The literal {1} is passed instead of Gradient.uniformWeights(1).
		float[] positions = { 1 };
		Gradient gradient = new Gradient(horizontal, colors, positions, null,
				null);
		background = new Layer(horizontal, parentWorld, gradient.createEntities(pickInt(param, 22, 16, 5)), null);
		new Wall(horizontal, parentWorld, 1.2f, 0.56f, .12f, 1.4f, 0);
		new Wall(horizontal, parentWorld, 1.54f, 1.32f, 0.8f, 0.12f, 0);
		new Box(horizontal, parentWorld, 1.65f, 0.05f,	0.5f, false);
		new Dot(horizontal, parentWorld, 1.65f, 0.3f, .5f, true, 1, 0xff77aaff, 0xffffffff);
		// The first two numbers of these three Walls step by .3 each: 2.1/0, 2.4/.3, 2.7/.6.
		new Wall(horizontal, parentWorld, 2.1f, 0f, .12f, 1.2f, 0);
		new Wall(horizontal, parentWorld, 2.4f, .3f, .12f, 1.3f, 0);
		new Wall(horizontal, parentWorld, 2.7f, .6f, .12f, 1.4f, 0);
		new Wall(horizontal, parentWorld, 3.0f, 1.3f, .12f, 2.9f, 0);
		hintResId = R.string.gravityWentBackToNormal;
		LinkedHashMap<Integer, int[]> colorOrder = new LinkedHashMap<Integer, int[]>();
		colorOrder.put(0xff77aaff, new int[] { 0, 1 });
		LevelStats.setColorMap(pickInt(param, 1, 2, 4), colorOrder);
		enabled = true;
		// The time limit for the third alternative is only 10.
		timeLimit = pickInt(param, 60, 40, 10);
		ballCount = 5;
	}

	/**
	 * The Elevator is the only scene object; both its first value (1.65, 2, 2.5) and its fourth
	 * (.15, .26, .45) depend on param.
	 */
	public static void buildMovingTargetsLevel(boolean horizontal,
			j.b.d.m parentWorld, int param, float width, float height) {
		int[] colors = new int[] { 0xffff0000, 0xffdddd00 };
		float[] positions = Gradient.uniformWeights(2);
		int[] obstacleColors = new int[] { 1 };
		float[] obstaclePositions = Gradient.uniformWeights(1);
		Gradient obstacleGradient = new Gradient(horizontal, colors, positions, obstacleColors,
				obstaclePositions);
		// The entity count drops steeply across the alternatives: 40, 18, 6.
		background = new Layer(horizontal, parentWorld, obstacleGradient.createEntities(pickInt(param, 40, 18, 6)), null);
		Elevator elevator = new Elevator(horizontal, parentWorld, pickFloat(param, 1.65f, 2f, 2.5f), width, height,
				pickFloat(param, .15f, .26f, .45f), true, 1.2f, .6f, obstacleGradient);
		balls.add(elevator);
		hintResId = R.string.movingTargets;
		LevelStats.setColorMap(pickInt(param, 3, 4, 5), null);
		enabled = false;
		timeLimit = pickInt(param, 100, 85, 70);
	}

	/**
	 * A ConveyorBelt wrapped in a SwitchableBody sits between a walled Dot on the left and the
	 * target Dot at 3.11, which rests on a Box.
	 */
	public static void buildKnowThisLevel(boolean horizontal, j.b.d.m parentWorld, int param, float height) {
		int[] colors = new int[] { 0xffee22bb };
		float[] positions = Gradient.uniformWeights(1);
		Gradient gradient = new Gradient(horizontal, colors, positions, null,
				null);
		background = new Layer(horizontal, parentWorld, gradient.createEntities(pickInt(param, 17, 12, 9)), null);
		new Wall(horizontal, parentWorld, 1.3f, 0.5f, .12f, 1.1f, 0);
		new Dot(horizontal, parentWorld, 1.3f, 1.25f, .4f, true, 0, 0xffffffff, 0xffffffff);
		new Wall(horizontal, parentWorld, 1.59f, 1.6f, .6f, .12f, 0);
		new Wall(horizontal, parentWorld, 1.95f, 2.3f, .12f, 2.65f, 0);
		new Box(horizontal, parentWorld, 1.7f, .7f,	.4f, false);
		ConveyorBelt belt = new ConveyorBelt(horizontal, parentWorld, 2.4f, .6f, .8f, .22f, 5f, false);
		// This SwitchableBody passes false then true, while the packing level's passes false,
		// false.
		switches.add(new SwitchableBody(horizontal, parentWorld, belt, .68f, 1.55f, false, true));
		// This Box passes true, unlike the Boxes in most other levels, which pass false.
		new Box(horizontal, parentWorld, 3.13f, 0.3f, 0.42f, true);
		new Dot(horizontal, parentWorld, 3.11f, 0.5f, .4f, true, 1, 0xffee22bb, 0xffffffff);
		new Wall(horizontal, parentWorld, 3.4f, 1.7f, .1f, 3.0f, 0);
		hintResId = R.string.shouldAlreadyKnowThis;
		LinkedHashMap<Integer, int[]> colorOrder = new LinkedHashMap<Integer, int[]>();
		colorOrder.put(0xffee22bb, new int[] { 0, 1 });
		LevelStats.setColorMap(pickInt(param, 5, 6, 7), colorOrder);
		enabled = true;
		timeLimit = pickInt(param, 60, 40, 25);
		ballCount = 7;
	}

	/**
	 * Three Dots rest on one SeeSaw. Each Dot passes the trailing .05, matching the SeeSaw's fifth
	 * argument.
	 */
	public static void buildCarefulLevel(boolean horizontal,
			j.b.d.m parentWorld, int param) {
		int[] colors = new int[] { 0xffee22bb };
		float[] positions = Gradient.uniformWeights(1);
		Gradient gradient = new Gradient(horizontal, colors, positions, null, null);
		background = new Layer(horizontal, parentWorld, gradient.createEntities(pickInt(param, 24, 14, 8)), null);
		
		// The last SeeSaw argument shrinks sharply with param: 4.5, 2.7, 1.2.
		new SeeSaw(horizontal, parentWorld, 2.6f, .7f, 0, 1, .05f, 1.4f, .06f, pickFloat(param, 4.5f, 2.7f, 1.2f));
		new Dot(horizontal, parentWorld, 2.05f, .86f, pickFloat(param, .4f, .45f, .5f), true, 0, 0xffffffff, 0xffffffff,  .05f);

		// The target Dot's size falls from .42 to .32 while the two white Dots grow, so their size
		// ratios shift with param.
		new Dot(horizontal, parentWorld, 2.6f, .9f, pickFloat(param, .42f, .36f, .32f), true, 1, 0xffee22bb, 0xffffffff,  .05f);
		new Dot(horizontal, parentWorld, 3.05f, .88f, pickFloat(param, .3f, .32f, .34f), false, 4, 0xffffffff, 0xffffffff,  .05f);
		hintResId = R.string.beCarefulOrFall;
		LinkedHashMap<Integer, int[]> colorOrder = new LinkedHashMap<Integer, int[]>();
		colorOrder.put(0xffee22bb, new int[] { 0, 1 });
		LevelStats.setColorMap(pickInt(param, 4, 6, 8), colorOrder);
		enabled = true;
		timeLimit = pickInt(param, 65, 45, 20);
	}

	/**
	 * A Fan sits next to a tall Wall, with the target Box and Dot placed well to the left at .6.
	 */
	public static void buildHotFanLevel(boolean horizontal, j.b.d.m parentWorld, int param, float height) {
		int[] colors = new int[] { 0xffdddd00 };
		float[] positions = { 1 };
		Gradient gradient = new Gradient(horizontal, colors, positions, null, null);
		background = new Layer(horizontal, parentWorld, gradient.createEntities(pickInt(param, 20, 15, 5)), null);
		// This Fan receives a fixed angle-style value and a strength of 2.5, and is not tied to
		// any switch.
		new Fan(horizontal, parentWorld, 2.24f, 1.4f, .8f,	1.3207964f, 2.5f, true);
		new Wall(horizontal, parentWorld, 2.56f, 2.5f,		.12f, 2.3f, 0);
		new Box(horizontal, parentWorld, .6f, 1.2f, 0.6f, false);
		new Dot(horizontal, parentWorld, 0.6f, 1.45f, .5f, true, 1, 0xffdddd00, 0xffffffff);
		hintResId = R.string.hotLuckilyFan;
		LinkedHashMap<Integer, int[]> colorOrder = new LinkedHashMap<Integer, int[]>();
		colorOrder.put(0xffdddd00, new int[] { 0, 1 });
		LevelStats.setColorMap(pickInt(param, 2, 3, 4), colorOrder);
		enabled = true;
		timeLimit = pickInt(param, 60, 40, 20);
	}

	/**
	 * A walled floor holds a Dot passing 3, and an Elevator is placed to its right. No colour map
	 * is passed.
	 */
	public static void buildWrongPlaceLevel(boolean horizontal, j.b.d.m parentWorld, int param, float width, float height) {
		int[] colors = new int[] { 0xff000000, 0xff3cc371 };
		float[] positions = Gradient.uniformWeights(2);
		int[] obstacleColors = new int[] { 1 };
		float[] obstaclePositions = Gradient.uniformWeights(1);
		Gradient obstacleGradient = new Gradient(horizontal, colors, positions, obstacleColors,
				obstaclePositions);
		background = new Layer(horizontal, parentWorld, obstacleGradient.createEntities(pickInt(param, 25, 19, 9)), null);
		new Wall(horizontal, parentWorld, 1.8f, 2.1f, .09f, 2.6f, 0);
		new Wall(horizontal, parentWorld, 2.3f, .36f, .09f, .85f, 0);
		new Wall(horizontal, parentWorld, 1.7f, 0.04f, 1.2f, .09f, 0);
		new Dot(horizontal, parentWorld, 1.35f, 0.3f, .45f, true, 3, 0xffffffff, 0xffffffff);
		// The arguments match buildWaitForRightMomentLevel's Elevator except for the first value
		// (2.67 against 2.7).
		Elevator elevator = new Elevator(horizontal, parentWorld, 2.67f, width, height, -.35f, true, 1f, .6f, obstacleGradient, .6f);
		balls.add(elevator);
		hintResId = R.string.wrongPlaceForBouncingBox;
		LevelStats.setColorMap(pickInt(param, 4, 5, 6), null);
		enabled = true;
		timeLimit = pickInt(param, 100, 80, 45);
	}

	/**
	 * Three Wall/Box/Dot stations sit .55 apart at 1.65, 2.2 and 2.75, above a long floor Wall.
	 */
	public static void buildMindTheGapLevel(boolean horizontal, j.b.d.m parentWorld, int param, float height) {
		int[] colors = new int[] { 0xffdddd00 };
		float[] positions = Gradient.uniformWeights(1);
		Gradient gradient = new Gradient(horizontal, colors, positions, null,								null);
		background = new Layer(horizontal, parentWorld, gradient.createEntities(pickInt(param, 17, 12, 8)), null);
		new Wall(horizontal, parentWorld, 1.65f, 2.5f, .1f, 1.7f, 0);
		new Box(horizontal, parentWorld, 1.65f, 1.1f,	.35f, false);
		// Across the three stations the Dots pass 3, 0 and then 1 with the level colour; only the
		// last one is keyed in colorOrder.
		new Dot(horizontal, parentWorld, 1.65f, 1.3f, .4f, true, 3, 0xffffffff,	0xffffffff);
		new Wall(horizontal, parentWorld, 2.2f, 2.5f, .1f, 1.7f, 0);
		new Box(horizontal, parentWorld, 2.2f, 1.1f,	.35f, false);
		new Dot(horizontal, parentWorld, 2.2f, 1.3f, .4f, false, 0,	0xffffffff, 0xffffffff);
		new Box(horizontal, parentWorld, 2.75f, .9f,	.35f, false);
		new Dot(horizontal, parentWorld, 2.75f, 1.1f, .4f, true, 1, 0xffdddd00,	0xffffffff);
		new Wall(horizontal, parentWorld, 2.5f, 0.05f, 1.9f, .1f, 0);
		// These floor Dots sit at station midpoints: (1.65 + 2.2) / 2 = 1.925 and (2.2 + 2.75) / 2
		// = 2.475. The third, 3.025, is 2.75 + .275.
		new Dot(horizontal, parentWorld, 1.925f, 0.28f, .4f, false, 4,	0xffffffff, 0xffffffff);
		new Dot(horizontal, parentWorld, 2.475f, 0.28f, .4f, false, 4,	0xffffffff, 0xffffffff);
		new Dot(horizontal, parentWorld, 3.025f, 0.28f, .4f, false, 4,	0xffffffff, 0xffffffff);
		hintResId = R.string.mindTheGap;
		LinkedHashMap<Integer, int[]> colorOrder = new LinkedHashMap<Integer, int[]>();
		colorOrder.put(0xffdddd00, new int[] { 0, 1 });
		LevelStats.setColorMap(pickInt(param, 5, 6, 8), colorOrder);
		enabled = true;
		timeLimit = pickInt(param, 60, 45, 20);
		// This is the largest ballCount assigned in this class.
		ballCount = 12;
	}

	/**
	 * Two ConveyorBelts whose fifth values have opposite signs (-.5 and .5) lie under a Wall, with
	 * a Spawner fed by the level Gradient.
	 */
	public static void buildConveyorLevel(boolean horizontal, j.b.d.m parentWorld, int param) {
		int[] colors = new int[] { 0xff3cc371, 0xffff0000 };
		float[] positions = Gradient.uniformWeights(2);
		int[] obstacleColors = new int[] { 1, 0 };
		// Explicit weights .8 and .2 are paired with the second colour list {1, 0}, instead of the
		// uniform single-entry pair used elsewhere.
		float[] obstaclePositions = new float[] { .8f, .2f };
		Gradient gradient = new Gradient(horizontal, colors, positions, obstacleColors,
				obstaclePositions);
		background = new Layer(horizontal, parentWorld, gradient.createEntities(pickInt(param, 21, 14, 9)), null);
		new Wall(horizontal, parentWorld, 3.4f, 1.45f,	4f, .1f, 0);
		new ConveyorBelt(horizontal, parentWorld, 5f, 1f, 5.4f, 0, -.5f, true);
		new ConveyorBelt(horizontal, parentWorld, 3.5f, .19f, 4.2f, -.12f, .5f, true);
		// The Spawner receives the same Gradient as the background, and it is the only object this
		// level stores in a list.
		joints.add(new Spawner(horizontal, parentWorld, 5f, 1.26f, .4f, 0, 1.5f, gradient));
		hintResId = R.string.weGotSomeConveyorBelts;
		LevelStats.setColorMap(pickInt(param, 7, 8, 9), null);
		enabled = true;
		timeLimit = pickInt(param, 90, 70, 40);
		ballCount = 8;
	}

	/**
	 * A Fan wrapped in a SwitchableBody sits beside a Wall and a Box holding the target Dot.
	 */
	public static void buildFanSwitchLevel(boolean horizontal,	j.b.d.m parentWorld, int param, float height) {
		int[] colors = new int[] { 0xff3cc371 };
		float[] positions = { 1 };
		Gradient gradient = new Gradient(horizontal, colors, positions, null,
				null);
		background = new Layer(horizontal, parentWorld, gradient.createEntities(pickInt(param, 20, 14, 5)), null);
		Fan fan = new Fan(horizontal, parentWorld, 2.93f, .85f, .7f, (float)Math.PI/2, 4.2f, true);
		// Only the SwitchableBody's first number depends on param (.7, .97, 1.1). It passes true,
		// true, unlike the door and belt wrappers.
		SwitchableBody item = new SwitchableBody(horizontal, parentWorld, fan, pickFloat(param, .7f, .97f, 1.1f),	1.5f, true, true);
		switches.add(item);

		new Wall(horizontal, parentWorld, 3.2f, 2f, .12f,					2.4f, 0);
		new Box(horizontal, parentWorld, 2.89f, 1.27f, 0.5f, true);
		new Dot(horizontal, parentWorld, 2.89f, 1.49f, .45f, true, 1, 0xff3cc371, 0xffffffff);
		hintResId = R.string.fanSwitch;
		LinkedHashMap<Integer, int[]> colorOrder = new LinkedHashMap<Integer, int[]>();
		colorOrder.put(0xff3cc371, new int[] { 0, 1 });
		LevelStats.setColorMap(pickInt(param, 2, 3, 4), colorOrder);
		enabled = true;
		// The third alternative leaves just 10 for the time limit.
		timeLimit = pickInt(param, 70, 50, 10);
	}

	/**
	 * Pairs an Elevator with two Fans: one passing Math.PI/2 near the right Wall, and one passing
	 * 0 above a short floor Wall.
	 */
	public static void buildWaitForRightMomentLevel(boolean horizontal,
			j.b.d.m parentWorld, int param, float width, float height) {
		int[] colors = new int[] { 0xffee22bb, 0xffdddd00 };
		float[] positions = Gradient.uniformWeights(2);
		int[] obstacleColors = new int[] { 1 };
		float[] obstaclePositions = Gradient.uniformWeights(1);
		Gradient obstacleGradient = new Gradient(horizontal, colors, positions, obstacleColors,						obstaclePositions);
		// The entity counts are 18, 11 and 7. The same Gradient then feeds the Elevator.
		background = new Layer(horizontal, parentWorld, obstacleGradient.createEntities(pickInt(param, 18, 11, 7)), null);
		Elevator elevator = new Elevator(horizontal, parentWorld, 2.7f, width, height, -.35f, true, 1f, .6f, obstacleGradient, .6f);
		balls.add(elevator);
		new Wall(horizontal, parentWorld, 3.3f, 2f, .12f, 1.5f, 0);
		new Fan(horizontal, parentWorld, 3.08f, 1.4f, .5f, (float)Math.PI/2, 1.25f, true);

		new Fan(horizontal, parentWorld, 1.85f, .34f, .8f, 0, 2.5f, true);
		new Wall(horizontal, parentWorld, 1.85f, 0.02f, .6f, 0.12f, 0);

		hintResId = R.string.waitForTheRightMoment;
		LinkedHashMap<Integer, int[]> colorOrder = new LinkedHashMap<Integer, int[]>();
		colorOrder.put(0xffff8c00, new int[] { 0, 1 });
		LevelStats.setColorMap(pickInt(param, 4, 5, 7), colorOrder);
		enabled = true;
		// The last two time alternatives are close together (70 and 65), unlike the larger drops
		// in most other levels.
		timeLimit = pickInt(param, 90, 70, 65);
	}

}
