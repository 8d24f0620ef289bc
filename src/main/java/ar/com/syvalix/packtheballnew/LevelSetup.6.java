package ar.com.syvalix.packtheballnew;

import android.app.Activity;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.jbox2d.dynamics.World;

/**
 * Each levelN method fills the static fields below for one level and adds to the two lists, so a
 * level's results are only what its own method last wrote.
 */
public class LevelSetup {

	private static Tube tube;
	private static float levelTime;
	/**
	 * Of the levels here, only level42 assigns this field; the others leave whatever value it
	 * already held.
	 */
	private static int outOfBallsTime;
	private static int levelInstructionsId;
	private static boolean isCountDownLevel = true;
	/**
	 * These lists are never created in this code, yet every level with a switch or elevator calls
	 * add on them, so they must be non-null before such a level runs.
	 */
	private static ArrayList<MachineSwitch> machineSwitches;
	private static ArrayList<Elevator> elevators;

	/**
	 * The method builds the tube, the obstacles, the targets and the objectives, then sets the
	 * timer fields; every piece is registered in world as it is constructed.
	 */
	private static void level37(boolean isMenu, World world,
			Activity activityContext, int d, float canvasScale, float worldHeight) {
		int[] colors = new int[] { Palette.RED, Palette.WHITE, Palette.BLACK,
				Palette.GREEN };
		// Entries match colors by index and add up to one: 0.35 + 0.15 + 0.35 + 0.15 = 1.0.
		float[] colorsProbabilities = new float[] { .35f, .15f, .35f, .15f };
		Generator generator = new Generator(isMenu, colors, colorsProbabilities,
				null, null);

		// Each d_int and d_float call lists three values; ball counts go down along that list (34,
		// 24, 16), so any new value should follow the same order.
		tube = new Tube(isMenu, world, generator.generateBalls(d_int(d, 34, 24, 16)), null);

		new Wall(isMenu, world, 3.37f, 1.94f, 0.12f, 4.0f, 0f);

		// The three walls at x 2.7 sit at y 0.0, 0.9 and 1.8, with the boxes at y 0.23 and 1.15
		// placed just above the lower two; moving a wall means moving its boxes too.
		new Wall(isMenu, world, 2.7f, 0.0f, 1.2f, 0.12f, 0f);

		new Wall(isMenu, world, 2.7f, 0.9f, 1.2f, 0.12f, 0f);

		new Wall(isMenu, world, 2.7f, 1.8f, 1.2f, 0.12f, 0f);

		new Box(isMenu, world, 2.4f, 0.23f, 0.45f, true,
				Box.ONE_COLOR, Palette.BLACK, -1);

		new Box(isMenu, world, 3.0f, 0.23f, 0.45f, true,
				Box.ONE_COLOR, Palette.GREEN, -1);

		new Box(isMenu, world, 2.4f, 1.15f, 0.45f, true,
				Box.ONE_COLOR, Palette.RED, -1);

		new Box(isMenu, world, 3.0f, 1.15f, 0.45f, true,
				Box.ONE_COLOR, Palette.WHITE, -1);

		// 1.5707964f and 4.712389f are π/2 and 3π/2 as float literals.
		RegularDoor door1 = new RegularDoor(isMenu, world,
				2.09f, 0.9f, 0.82f, 0.05f, 1.5707964f, 4.712389f, false);

		MachineSwitch machineSwitch1 = new MachineSwitch(isMenu, world,
				canvasScale, door1, 1.0f, 1.4f, false, true);
		// The door is handed to its switch, and the switch is also kept in machineSwitches.
		machineSwitches.add(machineSwitch1);

		levelInstructionsId = R.string.takeALookAtNextBallsBeforeShooting;

		// A LinkedHashMap keeps colors in the order they are put in, and each key is one of the
		// box colors placed above.
		LinkedHashMap<Integer, int[]> losingConditions = new LinkedHashMap<Integer, int[]>();
		losingConditions.put(Palette.BLACK, new int[] { 0, 1 });
		losingConditions.put(Palette.GREEN, new int[] { 0, 1 });
		losingConditions.put(Palette.RED, new int[] { 0, 1 });
		losingConditions.put(Palette.WHITE, new int[] { 0, 1 });

		// The three objective values go up (7, 8, 9) while ball count and time go down.
		Objectives.initialize(d_int(d, 7, 8, 9), losingConditions);

		isCountDownLevel = true;
		// levelTime is a float but is set from d_int, so the time is always a whole number.
		levelTime = d_int(d, 80, 65, 50);
	}

	private static void level38(boolean isMenu, World world,
			Activity activityContext, int d, float canvasScale, float worldHeight) {
		int[] colors = new int[] { Palette.ORANGE };
		// With a single color this array has one entry.
		float[] colorsProbabilities = Generator.equalProbabilitiesArray(colors.length);
		Generator generator = new Generator(isMenu, colors, colorsProbabilities,
				null, null);

		tube = new Tube(isMenu, world, generator.generateBalls(d_int(d, 30, 20, 12)), null);

		new Wall(isMenu, world, 2.3f, 0.4f, 0.12f, 1.0f, 0f);

		new RevolvingDoor(isMenu, world, 2.3f,
				d_float(d, 1.15f, 1.2f, 1.25f), d_float(d, 0.24f, 0.29f, 0.34f),
				0.04f, 0f, -1f, true, true);

		new Wall(isMenu, world, 2.3f,
				d_float(d, 3.0f, 3.1f, 3.2f), 0.12f, 3.2f, 0f);

		new FixedPlatform(isMenu, world,
				canvasScale, 2.9f, 0.1f, 0.6f, false);

		// The box uses the same x as the platform above it (2.9), and the later levels follow this
		// pairing too; change both together.
		new Box(isMenu, world, 2.9f, 0.29f,
				0.55f, true, Box.ONE_COLOR, Palette.ORANGE, -1);

		levelInstructionsId = R.string.waitForTheRightMoment;

		LinkedHashMap<Integer, int[]> losingConditions = new LinkedHashMap<Integer, int[]>();
		losingConditions.put(Palette.ORANGE, new int[] { 0, 1 });

		Objectives.initialize(d_int(d, 4, 5, 7), losingConditions);

		isCountDownLevel = true;
		levelTime = d_int(d, 75, 50, 35);
	}

	private static void level39(boolean isMenu, World world,
			Activity activityContext, int d, float canvasScale, float worldHeight) {
		int[] colors = new int[] { Palette.BLUE, Palette.RED };
		// Blue 0.4 plus red 0.6 makes 1.0.
		float[] colorsProbabilities = new float[] { .4f, .6f };
		Generator generator = new Generator(isMenu, colors, colorsProbabilities,
				null, null);

		tube = new Tube(isMenu, world, generator.generateBalls(d_int(d, 26, 18, 11)), null);

		new Wall(isMenu, world, 1.9f, 0.4f, 0.1f, 0.9f,
				0f);
		new Wall(isMenu, world, 2.05f,
				0.8f, 0.2f, 0.1f, 0f);

		new RevolvingDoor(isMenu, world,
				2.45f, 0.8f, 0.29f,
				0.04f, 0f, -0.4f, false, true);

		new Wall(isMenu, world, 2.85f,
				0.8f, 0.2f, 0.1f, 0f);
		new Wall(isMenu, world, 3.0f, 0.4f, 0.1f,
				0.9f, 0f);

		new FixedPlatform(isMenu, world,
				canvasScale, 2.22f, 0.1f, 0.47f, false);

		new Box(isMenu, world, 2.22f, 0.29f,
				0.43f, true, Box.ONE_COLOR, Palette.BLUE, -1);

		new FixedPlatform(isMenu, world,
				canvasScale, 2.71f, 0.1f, 0.47f, false);

		new Box(isMenu, world, 2.71f, 0.29f,
				0.43f, true, Box.ONE_COLOR, Palette.RED, -1);

		levelInstructionsId = R.string.concentrateInTheRevolvingDoor;

		LinkedHashMap<Integer, int[]> losingConditions = new LinkedHashMap<Integer, int[]>();
		losingConditions.put(Palette.BLUE, new int[] { 0, 1 });
		losingConditions.put(Palette.RED, new int[] { 0, 1 });

		Objectives.initialize(d_int(d, 7, 8, 9), losingConditions);

		isCountDownLevel = true;
		levelTime = d_int(d, 90, 60, 45);
	}

	private static void level40(boolean isMenu, World world,
			Activity activityContext, int d, float canvasScale, float worldHeight) {
		int[] colors = new int[] { Palette.YELLOW };
		float[] colorsProbabilities = Generator.equalProbabilitiesArray(colors.length);
		Generator generator = new Generator(isMenu, colors, colorsProbabilities,
				null, null);

		tube = new Tube(isMenu, world, generator.generateBalls(d_int(d, 23, 16, 9)), null);

		new Wall(isMenu, world, 1.35f, 0.3f, 0.12f, 1f, 0f);
		new Wall(isMenu, world, 1.35f, 2.7f,
				0.12f, 3.2f, 0f);

		// Each revolving door here is handed to its own switch, so the two doors are controlled
		// one by one.
		RevolvingDoor revolvingDoor1 = new RevolvingDoor(isMenu, world,
				1.75f, 0.83f, 0.30f, 0.04f, 1.3f,
				-0.3f, false, true);

		MachineSwitch machineSwitch1 = new MachineSwitch(isMenu, world,
				canvasScale, revolvingDoor1, 0.59f,
				1.3f, true, true);
		machineSwitches.add(machineSwitch1);

		new Wall(isMenu, world, 2.06f, 0.1f, 0.12f, 1f, 0f);
		new Wall(isMenu, world, 2.06f, 2.7f,
				0.12f, 3.2f, 0f);

		RevolvingDoor revolvingDoor2 = new RevolvingDoor(isMenu, world,
				2.37f, 0.83f, 0.30f, 0.04f, 0.7f, 0.3f,
				false, true);

		MachineSwitch machineSwitch2 = new MachineSwitch(isMenu, world,
				canvasScale, revolvingDoor2, 1.0f,
				1.3f, true, true);
		machineSwitches.add(machineSwitch2);

		new Wall(isMenu, world, 2.74f, 0.3f, 0.12f, 1f, 0f);
		new Wall(isMenu, world, 2.74f, 2.7f,
				0.12f, 3.2f, 0f);

		new FixedPlatform(isMenu, world,
				canvasScale, 3.1f, 0.2f, 0.5f, false);

		new Box(isMenu, world, 3.1f, 0.4f,
				0.47f, true, Box.ONE_COLOR,
				Palette.YELLOW, -1);

		levelInstructionsId = R.string.findTheRightTimeToStopTheRevolvingDoors;

		LinkedHashMap<Integer, int[]> losingConditions = new LinkedHashMap<Integer, int[]>();
		losingConditions.put(Palette.YELLOW, new int[] { 0, 1 });

		Objectives.initialize(d_int(d, 4, 5, 6), losingConditions);

		isCountDownLevel = true;
		levelTime = d_int(d, 80, 55, 35);
	}

	private static void level41(boolean isMenu, World world,
			Activity activityContext, int d, float canvasScale, float worldHeight) {
		int[] colors = new int[] { Palette.VIOLET };
		float[] colorsProbabilities = Generator.equalProbabilitiesArray(colors.length);
		Generator generator = new Generator(isMenu, colors, colorsProbabilities,
				null, null);

		tube = new Tube(isMenu, world, generator.generateBalls(d_int(d, 21, 15, 8)), null);

		new Wall(isMenu, world, 2.0f, 0.2f, 0.12f, 0.6f, 0f);

		new RevolvingDoor(isMenu, world,
				2.0f, 0.85f, 0.34f, 0.04f, 0f,
				d_float(d, -0.8f, -1.0f, -1.3f), false, true);

		new Wall(isMenu, world, 2.0f,
				2.8f, 0.12f, 3.2f, 0f);

		new FixedPlatform(isMenu, world,
				canvasScale, 3.1f, 0.45f, 0.4f, true);

		// This Box call has one more argument than the others, π/2 as a float.
		new Box(isMenu, world, 3.1f, 0.75f,
				0.5f, true, Box.ONE_COLOR, Palette.VIOLET, -1,
				(float) Math.PI / 2f);

		new Wall(isMenu, world, 3.35f, 2.0f,
				0.12f, 4.2f, 0f);

		levelInstructionsId = R.string.waitForTheRightMoment;

		LinkedHashMap<Integer, int[]> losingConditions = new LinkedHashMap<Integer, int[]>();
		losingConditions.put(Palette.VIOLET, new int[] { 0, 1 });
		Objectives.initialize(d_int(d, 4, 5, 7), losingConditions);

		isCountDownLevel = true;
		levelTime = d_int(d, 65, 45, 30);
	}

	private static void level42(boolean isMenu, World world,
			Activity activityContext, int d, float canvasScale, float worldHeight) {
		int[] colors = new int[] { Palette.GREEN, Palette.BLUE };
		float[] colorsProbabilities = Generator.equalProbabilitiesArray(colors.length);
		// Only level42 and level44 give type lists; the others pass null for both types and their
		// probabilities.
		int[] types = new int[] { Box.ONE_COLOR, Box.TWO_COLORS };
		float[] typesProbabilities = Generator.equalProbabilitiesArray(types.length);
		Generator generator = new Generator(isMenu, colors, colorsProbabilities,
				types, typesProbabilities);

		tube = new Tube(isMenu, world, generator.generateBalls(d_int(d, 22, 16, 9)), null);

		// The elevator gets the same generator as the tube, so both draw from the same colors and
		// types.
		Elevator elevator1 = new Elevator(isMenu, world, 2.74f, canvasScale, worldHeight,
				0.16f, true, 1.1f, 0.5f, generator);
		elevators.add(elevator1);

		new Wall(isMenu, world, 2.1f, 0.45f, 0.12f, 1f, 0f);

		new RevolvingDoor(isMenu, world,
				2.1f, 1.35f, 0.39f, 0.04f,
				0f, d_float(d, -0.9f, -1.05f, -1.2f), true, true);

		new Wall(isMenu, world, 2.1f, 3.35f,
				0.12f, 3.2f, 0f);

		levelInstructionsId = R.string.youMustHavePerfectTiming;

		// No losing conditions are passed here, unlike the levels that place fixed colored boxes.
		Objectives.initialize(d_int(d, 3, 5, 7), null);

		isCountDownLevel = true;
		levelTime = d_int(d, 90, 80, 70);
		// Ten is a plain value, not taken from d_int, so it does not change with d.
		outOfBallsTime = 10;
	}

	private static void level43(boolean isMenu, World world,
			Activity activityContext, int d, float canvasScale, float worldHeight) {
		int[] colors = new int[] { Palette.YELLOW, Palette.GREEN };
		// Yellow 0.8 plus green 0.2 makes 1.0, matching the yellow box placed first and the green
		// one on the platform.
		float[] colorsProbabilities = new float[] { .8f, .2f };
		Generator generator = new Generator(isMenu, colors, colorsProbabilities,
				null, null);

		tube = new Tube(isMenu, world, generator.generateBalls(d_int(d, 37, 28, 19)), null);

		new Wall(isMenu, world,
				0.27f,
				2.2f, 0.1f, 2.0f, 0f);
		new Wall(isMenu, world,
				0.57f,
				1.25f, 0.6f,
				0.1f, 0f);

		new Box(isMenu, world,
				0.6f,
				1.48f,
				0.5f, true, Box.ONE_COLOR, Palette.YELLOW, -1);

		new RevolvingDoor(isMenu, world,
				1.9f,
				1.3f, 0.50f, 0.04f, 0f,
				-6f, true, true);

		new FixedPlatform(isMenu, world,
				canvasScale, 3.0f, 0.43f, 0.6f, false);

		new Box(isMenu, world, 3.0f, 0.65f,
				0.55f, true, Box.ONE_COLOR, Palette.GREEN,
				-1);

		levelInstructionsId = R.string.revolvingDoorWentCrazy;

		LinkedHashMap<Integer, int[]> losingConditions = new LinkedHashMap<Integer, int[]>();
		losingConditions.put(Palette.YELLOW, new int[] { 0, 1 });
		losingConditions.put(Palette.GREEN, new int[] { 0, 1 });

		Objectives.initialize(d_int(d, 3, 4, 5), losingConditions);

		isCountDownLevel = true;
		levelTime = d_int(d, 80, 60, 40);
	}

	private static void level44(boolean isMenu, World world,
			Activity activityContext, int d, float canvasScale, float worldHeight) {
		int[] colors = new int[] { Palette.BLUE, Palette.BLACK };
		float[] colorsProbabilities = Generator.equalProbabilitiesArray(colors.length);
		int[] types = new int[] { Box.ONE_COLOR };
		float[] typesProbabilities = Generator.equalProbabilitiesArray(types.length);
		Generator generator = new Generator(isMenu, colors, colorsProbabilities,
				types, typesProbabilities);

		tube = new Tube(isMenu, world, generator.generateBalls(d_int(d, 19, 12, 9)), null);

		// This Elevator call has one more float (0.6f) than the one in level42.
		Elevator elevator1 = new Elevator(isMenu, world, 2.7f, canvasScale, worldHeight,
				0.53f, true, 1.3f, 0.4f, generator, 0.6f);
		elevators.add(elevator1);

		new Fan(isMenu, world, canvasScale, 3.1f, 1.4f, 0.6f,
				(float) Math.PI / 2f, 1.4f, true);

		new Wall(isMenu, world, 3.35f, 2.0f, 0.1f,
				4.0f, 0f);

		new RevolvingDoor(isMenu, world,
				1.8f,
				0.7f, 0.50f, 0.04f,
				0f, 0.64f, true, true);

		new Wall(isMenu, world, 1.8f, 2.73f, 0.1f,
				3.0f, 0f);

		levelInstructionsId = R.string.waitForTheBoxes;

		// As in level42, the objectives take null losing conditions.
		Objectives.initialize(d_int(d, 7, 8, 9), null);

		isCountDownLevel = true;
		levelTime = d_int(d, 90, 75, 60);
	}

	private static void level45(boolean isMenu, World world,
			Activity activityContext, int d, float canvasScale, float worldHeight) {
		int[] colors = new int[] { Palette.WHITE, Palette.VIOLET, Palette.ORANGE };
		float[] colorsProbabilities = Generator.equalProbabilitiesArray(colors.length);
		Generator generator = new Generator(isMenu, colors, colorsProbabilities,
				null, null);

		tube = new Tube(isMenu, world, generator.generateBalls(d_int(d, 26, 20, 15)), null);

		new Wall(isMenu, world, 1.2f, 0.4f, 0.1f, 0.9f, 0f);

		new Wall(isMenu, world, 2.3f,
				1.16f,
				2.3f, 0.1f, 0f);

		new Wall(isMenu, world, 1.35f,
				0.8f, 0.2f,
				0.1f, 0f);

		new Wall(isMenu, world, 1.85f,
				0.8f, 0.3f,
				0.1f, 0f);

		new Wall(isMenu, world, 2.4f,
				0.8f, 0.3f,
				0.1f, 0f);

		new Wall(isMenu, world, 3.25f,
				0.8f, 0.9f,
				0.1f, 0f);

		// All three doors share the same size and the same angles, π and π/2; only x changes
		// (1.68, 2.24, 2.8), each with its own switch.
		RegularDoor door1 = new RegularDoor(isMenu, world,
				1.68f,
				0.835f,
				0.25f, 0.03f, (float) Math.PI, (float) Math.PI / 2f, false);

		MachineSwitch machineSwitch1 = new MachineSwitch(isMenu, world,
				canvasScale, door1, 1.6f, 1.45f, false, true);
		machineSwitches.add(machineSwitch1);

		RegularDoor door2 = new RegularDoor(isMenu, world,
				2.24f,
				0.835f,
				0.25f, 0.03f, (float) Math.PI, (float) Math.PI / 2f, false);

		MachineSwitch machineSwitch2 = new MachineSwitch(isMenu, world,
				canvasScale, door2, 2.1f,
				1.45f, false, true);
		machineSwitches.add(machineSwitch2);

		RegularDoor door3 = new RegularDoor(isMenu, world,
				2.8f,
				0.835f,
				0.25f, 0.03f, (float) Math.PI, (float) Math.PI / 2f, false);

		MachineSwitch machineSwitch3 = new MachineSwitch(isMenu, world,
				canvasScale, door3, 2.65f,
				1.45f, false, true);
		machineSwitches.add(machineSwitch3);

		// Platforms at x 1.58, 2.18 and 2.7 carry the violet, orange and white boxes in that
		// order, the same order used in losingConditions.
		new FixedPlatform(isMenu, world,
				canvasScale, 1.58f, 0.23f, 0.45f, false);

		new Box(isMenu, world, 1.58f,
				0.45f, 0.4f, true,
				Box.ONE_COLOR, Palette.VIOLET, -1);

		new FixedPlatform(isMenu, world,
				canvasScale, 2.18f, 0.23f, 0.45f, false);

		new Box(isMenu, world, 2.18f,
				0.45f, 0.4f, true,
				Box.ONE_COLOR, Palette.ORANGE, -1);

		new FixedPlatform(isMenu, world,
				canvasScale, 2.7f, 0.23f, 0.45f, false);

		new Box(isMenu, world, 2.7f, 0.45f,
				0.4f, true, Box.ONE_COLOR, Palette.WHITE, -1);

		levelInstructionsId = R.string.openTheRightDoorsToPack;

		LinkedHashMap<Integer, int[]> losingConditions = new LinkedHashMap<Integer, int[]>();
		losingConditions.put(Palette.VIOLET, new int[] { 0, 1 });
		losingConditions.put(Palette.ORANGE, new int[] { 0, 1 });
		losingConditions.put(Palette.WHITE, new int[] { 0, 1 });

		Objectives.initialize(d_int(d, 4, 5, 6), losingConditions);

		isCountDownLevel = true;
		levelTime = d_int(d, 75, 55, 40);
	}

}
