package ar.com.syvalix.packtheballnew;

import android.app.Activity;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.jbox2d.dynamics.World;

public class LevelSetup
{

	/**
	 * Static state shared by the level methods. Each call overwrites tube, levelInstructionsId and
	 * levelTime, but only appends to boxCreators and machineSwitches. Those two lists must
	 * therefore exist before a level method runs, and these methods never empty them.
	 */
	private static ArrayList<BoxCreator> boxCreators;
	private static int levelInstructionsId;
	private static float levelTime;
	private static ArrayList<MachineSwitch> machineSwitches;
	/**
	 * Only level72 and level73 assign this. Every other level keeps the value stored by whichever
	 * setup ran before it.
	 */
	private static int outOfBallsTime;
	private static Tube tube;
	/**
	 * Every level method shown sets this to true again, because a static field keeps whatever
	 * value an earlier level left in it.
	 */
	private static boolean isCountDownLevel = true;
	
	
	private static void level64(boolean onMenu_, World world_, Activity activity_, int difficulty_, float gameScale_, float worldHeight_)
	{
		int[] colors = {Palette.GREEN, Palette.LIGHT_BLUE};
		// Probabilities match colors by index, so green gets 0.3 and light blue gets 0.7. Both
		// arrays must keep the same length and order, and the values add up to 1.
		float[] colorsProbabilities = {0.3f, 0.7f};
		Generator generator = new Generator(onMenu_, colors, colorsProbabilities, null, null);
		tube = new Tube(onMenu_, world_, generator.generateBalls(d_int(difficulty_, 25, 15, 9)), null);

		// seesaw
		new SeeSaw(onMenu_, world_, 2.1f, 0.8f, 0, 1.0f, 0, 2.4f, 0.07f, d_float(difficulty_, 3.8f, 3.4f, 2.8f));
		// boxes
		new Box(onMenu_, world_, 1.1f, 1.02f, 0.4f, true, Box.ONE_COLOR, Palette.GREEN, -1);
		new Box(onMenu_, world_, 1.6f, 1.02f, 0.4f, true, Box.EMPTY, -1, -1);
		// The nuclear box sits at x 2.1, the seesaw's x, with the other boxes spaced 0.5 apart on
		// each side, from 1.1 to 3.1.
		new Box(onMenu_, world_, 2.1f, 1.02f, 0.4f, false, Box.NUCLEAR, -1, -1);
		new Box(onMenu_, world_, 2.6f, 1.02f, 0.4f, true, Box.EMPTY, -1, -1);
		new Box(onMenu_, world_, 3.1f, 1.02f, 0.4f, true, Box.ONE_COLOR, Palette.LIGHT_BLUE, -1);

		// instruction
		levelInstructionsId = R.string.hugeSeeSawBalance;
		// objectives
		LinkedHashMap<Integer, int[]> losingConditions = new LinkedHashMap<Integer, int[]>();
		// LinkedHashMap keeps insertion order, so Objectives receives the conditions in the order
		// they are put here.
		losingConditions.put(Palette.GREEN, new int[]{0, 1});
		losingConditions.put(Palette.LIGHT_BLUE, new int[]{0, 1});
		Objectives.initialize(d_int(difficulty_, 3, 5, 7), losingConditions);
		
		// time limit
		isCountDownLevel = true;
		// levelTime is a float, so the int chosen here is widened on assignment; for example, 40
		// becomes 40.0f.
		levelTime = d_int(difficulty_, 70, 55, 40);
	}
	
	private static void level65(boolean onMenu_, World world_, Activity activity_, int difficulty_, float gameScale_, float worldHeight_)
	{
		int[] colors = {Palette.WHITE};
		// Sized from colors.length, so it stays index-matched if colors are added.
		float[] colorsProbabilities = Generator.equalProbabilitiesArray(colors.length);
		Generator generator = new Generator(onMenu_, colors, colorsProbabilities, null, null);
		tube = new Tube(onMenu_, world_, generator.generateBalls(d_int(difficulty_, 26, 18, 12)), null);

		// walls
		new Wall(onMenu_, world_, 1.05f, 0.6f, 0.12f, 1.25f, 0);
		new Wall(onMenu_, world_, 1.2f, 1.275f, 0.4f, 0.1f, 0);

		// seesaw
		new SeeSaw(onMenu_, world_, 1.85f, 0.8f, 0, 0.8f, 0, 1.2f, 0.07f, 0.95f);
		// boxes
		new Box(onMenu_, world_, d_float(difficulty_, 1.5f, 1.45f, 1.4f), 1.0f, 0.4f, true, Box.EMPTY, -1, -1);
		// A rotation of π radians turns this box through 180°, upside down, which matches the
		// turnTheBox instruction.
		new Box(onMenu_, world_, 2.5f, 1.00f, 0.45f, true, Box.ONE_COLOR, Palette.WHITE, -1, (float)Math.PI);
		
		new Wall(onMenu_, world_, 3.05f, 0.79f, 1.0f, 0.1f, 0);


		// instruction
		levelInstructionsId = R.string.turnTheBox;
		// objectives
		LinkedHashMap<Integer, int[]> losingConditions = new LinkedHashMap<Integer, int[]>();
		losingConditions.put(Palette.WHITE, new int[]{0, 1});
		Objectives.initialize(d_int(difficulty_, 4, 5, 6), losingConditions);
		
		// time limit
		isCountDownLevel = true;
		levelTime = d_int(difficulty_, 80, 65, 50);
	}
	
	private static void level66(boolean onMenu_, World world_, Activity activity_, int difficulty_, float gameScale_, float worldHeight_)
	{
		int[] colors = {Palette.ORANGE};
		float[] colorsProbabilities = Generator.equalProbabilitiesArray(colors.length);
		Generator generator = new Generator(onMenu_, colors, colorsProbabilities, null, null);
		tube = new Tube(onMenu_, world_, generator.generateBalls(d_int(difficulty_, 26, 18, 11)), null);

		// walls
		new Wall(onMenu_, world_, 1.35f, 0.23f, 0.1f, 0.65f, 0);
		new Wall(onMenu_, world_, 1.7f, 0.23f, 0.1f, 0.65f, 0);
		new Wall(onMenu_, world_, 2.65f, 0.05f, 1.8f, 0.1f, 0);
		new Wall(onMenu_, world_, 2.85f, 0.6f, 1.5f, 0.1f, 0);
		new Wall(onMenu_, world_, 2.4f, 0.75f, 0.1f, 0.2f, 0);
		new Wall(onMenu_, world_, 2.4f, 2.2f, 0.1f, 2.0f, 0);

		// doors, switches
		RegularDoor regularDoor = new RegularDoor(onMenu_, world_, 2.42f, 0.86f, 0.42f, 0.04f, (float)Math.PI/2, (float)Math.PI, false);
		// The switch is tied to the door built just above, so the door has to be constructed
		// first. machineSwitches keeps switches in the order they are added.
		machineSwitches.add(new MachineSwitch(onMenu_, world_, gameScale_, regularDoor, 1.53f, 0.2f, false, false));
		
		// boxes
		new Box(onMenu_, world_, 1.91f, 0.38f, 0.4f, true, Box.ONE_COLOR, Palette.ORANGE, -1, (float)Math.PI/2);
		new Box(onMenu_, world_, 2.65f, 0.83f, 0.35f, false, Box.NUCLEAR, -1, -1, 0f);		
		
		RevolvingDoor revolvingDoor = new RevolvingDoor(onMenu_, world_, 3.08f, 0.33f, 0.17f, 0.04f, -0.3f, d_float(difficulty_, 0.2f, 0.25f, 0.3f), true, false);
		machineSwitches.add(new MachineSwitch(onMenu_, world_, gameScale_, revolvingDoor, 3.2f, 0.95f, false, true));

		// seesaw
		new SeeSaw(onMenu_, world_, 2.4f, 0.2f, 0, 0.2f, 0.15f, 1.2f, 0.06f);
		

		// instruction
		levelInstructionsId = R.string.aComplexMachine;
		// objectives
		LinkedHashMap<Integer, int[]> losingConditions = new LinkedHashMap<Integer, int[]>();
		losingConditions.put(Palette.ORANGE, new int[]{0, 1});
		Objectives.initialize(d_int(difficulty_, 6, 7, 8), losingConditions);
		
		// time limit
		isCountDownLevel = true;
		levelTime = d_int(difficulty_, 90, 70, 60);
	}
	
	private static void level67(boolean onMenu_, World world_, Activity activity_, int difficulty_, float gameScale_, float worldHeight_)
	{
		int[] colors = {Palette.BLUE};
		float[] colorsProbabilities = Generator.equalProbabilitiesArray(colors.length);
		Generator generator = new Generator(onMenu_, colors, colorsProbabilities, null, null);
		tube = new Tube(onMenu_, world_, generator.generateBalls(d_int(difficulty_, 21, 12, 8)), null);

		// walls
		new Wall(onMenu_, world_, 2.8f, 0.4f, 0.1f, 1.0f, 0);

		// doors, switches
		SlidingDoor slidingDoor = new SlidingDoor(onMenu_, world_, 2.55f, 0.87f, 0.44f, 0.04f, 0f, false);
		machineSwitches.add(new MachineSwitch(onMenu_, world_, gameScale_, slidingDoor, 3.1f, d_float(difficulty_, 1.5f, 1.4f, 1.3f), false, true));

		// The two angles, π and 3π/2, are a quarter turn apart.
		RegularDoor regularDoor = new RegularDoor(onMenu_, world_, 2.75f, 0.55f, 0.44f, 0.04f, (float)Math.PI, (float)Math.PI*3/2, false);
		machineSwitches.add(new MachineSwitch(onMenu_, world_, gameScale_, regularDoor, 3.1f, d_float(difficulty_, 1.15f, 1.1f, 1.05f), false, false));
		
		// boxes
		new Box(onMenu_, world_, 2.55f, 0.72f, 0.35f, true, Box.ONE_COLOR, Palette.BLUE, -1, 0);


		// instruction
		levelInstructionsId = R.string.winLoseSwitches;
		// objectives
		LinkedHashMap<Integer, int[]> losingConditions = new LinkedHashMap<Integer, int[]>();
		losingConditions.put(Palette.BLUE, new int[]{0, 1});
		Objectives.initialize(d_int(difficulty_, 5, 6, 7), losingConditions);
		
		// time limit
		isCountDownLevel = true;
		levelTime = d_int(difficulty_, 50, 35, 25);
	}
	
	private static void level68(boolean onMenu_, World world_, Activity activity_, int difficulty_, float gameScale_, float worldHeight_)
	{
		int[] colors = {Palette.BLACK};
		float[] colorsProbabilities = Generator.equalProbabilitiesArray(colors.length);
		Generator generator = new Generator(onMenu_, colors, colorsProbabilities, null, null);
		tube = new Tube(onMenu_, world_, generator.generateBalls(d_int(difficulty_, 26, 18, 9)), null);

		// walls
		new Wall(onMenu_, world_, 2.0f, 0.3f, 0.1f, 0.9f, 0);
		new Wall(onMenu_, world_, 2.05f, 0.8f, 0.2f, 0.1f, 0);
		new Wall(onMenu_, world_, 2.0f, 2.25f, 0.1f, 2.0f, 0);
		

		// doors, switches
		SlidingDoor slidingDoor = new SlidingDoor(onMenu_, world_, 2.0f, 1.04f, 0.43f, 0.04f, (float)Math.PI/2, false);
		machineSwitches.add(new MachineSwitch(onMenu_, world_, gameScale_, slidingDoor, 1.75f, 0.2f, false, false));
		
		// walls
		new Wall(onMenu_, world_, 3.05f, 0.8f, 0.77f, 0.1f, 0);
		new Wall(onMenu_, world_, 3.4f, 1.25f, 0.1f, 0.8f, 0);
		
		// seesaw
		new SeeSaw(onMenu_, world_, 2.7f, 1.05f, 0, 0.22f, 0.23f, 1.22f, 0.05f);
		// boxes
		new FixedPlatform(onMenu_, world_, gameScale_, 2.27f, 0.03f, 0.35f, false);
		// This box sits on the platform just above it at the same x of 2.27, with the platform at
		// y 0.03 and the box at y 0.24.
		new Box(onMenu_, world_, 2.27f, 0.24f, 0.35f, false, Box.NUCLEAR, -1, -1);
		new FixedPlatform(onMenu_, world_, gameScale_, 2.7f, 0.02f, 0.4f, false);
		// Same pairing as the previous box: at x 2.7, the platform is at y 0.02 and the box at y
		// 0.23.
		new Box(onMenu_, world_, 2.7f, 0.23f, 0.39f, true, Box.ONE_COLOR, Palette.BLACK, -1);

		// instruction
		levelInstructionsId = R.string.whateverYouDoDontHitNuclear;
		// objectives
		LinkedHashMap<Integer, int[]> losingConditions = new LinkedHashMap<Integer, int[]>();
		losingConditions.put(Palette.BLACK, new int[]{0, 1});
		Objectives.initialize(d_int(difficulty_, 4, 5, 6), losingConditions);
		
		// time limit
		isCountDownLevel = true;
		levelTime = d_int(difficulty_, 65, 45, 30);
	}
	
	private static void level69(boolean onMenu_, World world_, Activity activity_, int difficulty_, float gameScale_, float worldHeight_)
	{
		int[] colors = {Palette.VIOLET};
		float[] colorsProbabilities = Generator.equalProbabilitiesArray(colors.length);
		Generator generator = new Generator(onMenu_, colors, colorsProbabilities, null, null);
		tube = new Tube(onMenu_, world_, generator.generateBalls(d_int(difficulty_, 24, 14, 9)), null);

		// seesaw
		new SeeSaw(onMenu_, world_, 2.6f, 0.7f, 0, 1.0f, 0.05f, 1.4f, 0.06f, d_float(difficulty_, 4.5f, 2.7f, 1.2f));
		// boxes
		new Box(onMenu_, world_, 2.05f, 0.86f, d_float(difficulty_, 0.4f, 0.45f, 0.50f), true, Box.EMPTY, -1, -1, 0.05f);
		new Box(onMenu_, world_, 2.60f, 0.90f, d_float(difficulty_, 0.42f, 0.36f, 0.32f), true, Box.ONE_COLOR, Palette.VIOLET, -1, 0.05f);
		new Box(onMenu_, world_, 3.05f, 0.88f, d_float(difficulty_, 0.30f, 0.32f, 0.34f), false, Box.NUCLEAR, -1, -1, 0.05f);

		// instruction
		levelInstructionsId = R.string.beCarefulOrFall;
		// objectives
		LinkedHashMap<Integer, int[]> losingConditions = new LinkedHashMap<Integer, int[]>();
		losingConditions.put(Palette.VIOLET, new int[]{0, 1});
		Objectives.initialize(d_int(difficulty_, 4, 6, 8), losingConditions);
		
		// time limit
		isCountDownLevel = true;
		levelTime = d_int(difficulty_, 65, 45, 30);
	}
	

	private static void level70(boolean onMenu_, World world_, Activity activity_, int difficulty_, float gameScale_, float worldHeight_)
	{
		int[] colors = {Palette.GREEN};
		float[] colorsProbabilities = Generator.equalProbabilitiesArray(colors.length);
		Generator generator = new Generator(onMenu_, colors, colorsProbabilities, null, null);
		tube = new Tube(onMenu_, world_, generator.generateBalls(d_int(difficulty_, 30, 24, 20)), null);

		// walls
		new Wall(onMenu_, world_, 1.5f, 1.14f, 0.1f, 0.6f, 0);
		new Wall(onMenu_, world_, 1.9f, 0.8f, 0.9f, 0.1f, 0);
		new Wall(onMenu_, world_, 2.3f, 0.99f, 0.1f, 0.28f, 0);
		
		new Wall(onMenu_, world_, 1.8f, 2.55f, 0.1f, 2.0f, 0);
		new Wall(onMenu_, world_, 2.0f, 2.55f, 0.1f, 2.0f, 0);

		// doors, switches
		RevolvingDoor revolvingDoor = new RevolvingDoor(onMenu_, world_, 1.9f, 1.22f, 0.32f, 0.04f, 0, -0.25f, true, false);
		machineSwitches.add(new MachineSwitch(onMenu_, world_, gameScale_, revolvingDoor, 2.2f, 0.55f, false, false));
		
		// 4.08407 is about 1.3π, which is 0.3π (54°) past the π given as the first angle.
		RegularDoor regularDoor = new RegularDoor(onMenu_, world_, 2.65f, 1.09f, 0.27f, 0.04f, (float)Math.PI, 4.08407f, false);
		machineSwitches.add(new MachineSwitch(onMenu_, world_, gameScale_, regularDoor, 2.65f, 0.15f, false, false));
		
		// walls
		new Wall(onMenu_, world_, 2.7f, 2.05f, 0.1f, 2.0f, 0);
		// The angle is in radians, so -0.2 tilts this wall by about 11.5°.
		new Wall(onMenu_, world_, 2.65f, 0.73f, 0.7f, 0.1f, -0.2f);
		new Wall(onMenu_, world_, 2.95f, 0.47f, 0.1f, 0.44f, 0);
		new Wall(onMenu_, world_, 3.2f, 0.3f, 0.42f, 0.1f, 0);
		
		// boxes
		new Box(onMenu_, world_, 3.2f, 0.48f, 0.35f, true, Box.ONE_COLOR, Palette.GREEN, -1);


		// instruction
		levelInstructionsId = R.string.packOneAtATime;
		// objectives
		LinkedHashMap<Integer, int[]> losingConditions = new LinkedHashMap<Integer, int[]>();
		losingConditions.put(Palette.GREEN, new int[]{0, 1});
		Objectives.initialize(d_int(difficulty_, 4, 5, 6), losingConditions);
		
		// time limit
		isCountDownLevel = true;
		levelTime = d_int(difficulty_, 110, 80, 60);
	}
	
	
	private static void level71(boolean onMenu_, World world_, Activity activity_, int difficulty_, float gameScale_, float worldHeight_)
	{
		int[] colors = {Palette.RED, Palette.LIGHT_BLUE};
		// Matched to colors by index: red 0.2 and light blue 0.8, adding up to 1.
		float[] colorsProbabilities = {0.2f, 0.8f};
		Generator generator = new Generator(onMenu_, colors, colorsProbabilities, null, null);
		tube = new Tube(onMenu_, world_, generator.generateBalls(d_int(difficulty_, 27, 20, 12)), null);

		// doors, switches
		SlidingDoor slidingDoor = new SlidingDoor(onMenu_, world_, 1.45f, 0.3f, 0.41f, 0.04f, -(float)Math.PI/2, false);
		machineSwitches.add(new MachineSwitch(onMenu_, world_, gameScale_, slidingDoor, 3.25f, 0.2f, false, false));
		
		// walls
		new Wall(onMenu_, world_, 1.45f, 0.05f, 0.1f, 0.2f, 0);
		new Wall(onMenu_, world_, 1.9f, 0.1f, 0.1f, 0.4f, 0);

		// seesaw
		new SeeSaw(onMenu_, world_, 1.9f, 0.5f, 0, 0.4f, -0.21f, 1.07f, 0.04f);
		// boxes
		new FixedPlatform(onMenu_, world_, gameScale_, 2.27f, 0.03f, 0.45f, false);
		// Stacked on the fixed platform at the same x of 2.27, raised from y 0.03 to y 0.2.
		new Box(onMenu_, world_, 2.27f, 0.2f, 0.4f, true, Box.ONE_COLOR, Palette.LIGHT_BLUE, -1);

		// walls
		new Wall(onMenu_, world_, 3.1f, 0.95f, 0.6f, 0.15f, 0);
		
		new Box(onMenu_, world_, 3.07f, 1.18f, 0.45f, true, Box.ONE_COLOR, Palette.RED, -1);


		// instruction
		levelInstructionsId = R.string.stuckSeeSaw;
		// objectives
		LinkedHashMap<Integer, int[]> losingConditions = new LinkedHashMap<Integer, int[]>();
		losingConditions.put(Palette.LIGHT_BLUE, new int[]{0, 1});
		losingConditions.put(Palette.RED, new int[]{0, 1});
		Objectives.initialize(d_int(difficulty_, 5, 6, 7), losingConditions);
		
		// time limit
		isCountDownLevel = true;
		levelTime = d_int(difficulty_, 75, 50, 35);
	}
	
	
	private static void level72(boolean onMenu_, World world_, Activity activity_, int difficulty_, float gameScale_, float worldHeight_)
	{
		int[] colors = {Palette.WHITE};
		float[] colorsProbabilities = Generator.equalProbabilitiesArray(colors.length);
		Generator generator = new Generator(onMenu_, colors, colorsProbabilities, null, null);
		tube = new Tube(onMenu_, world_, generator.generateBalls(d_int(difficulty_, 27, 20, 8)), null);

		// walls
		new Wall(onMenu_, world_, 1.3f, 0.55f, 0.1f, 1.3f, 0);
		new Wall(onMenu_, world_, 2.12f, 0.2f, 0.1f, 0.6f, 0);
		new Wall(onMenu_, world_, 2.7f, 0.2f, 0.1f, 0.6f, 0);
		
		new Wall(onMenu_, world_, 3.38f, 1.4f, 0.1f, 2.9f, 0);
		new Wall(onMenu_, world_, 3.23f, 0.55f, 0.2f, 0.1f, 0);
		
		// boxes
		new FixedPlatform(onMenu_, world_, gameScale_, 2.4f, 0.05f, 0.43f, false);
		// Stacked on the fixed platform at the same x of 2.4, raised from y 0.05 to y 0.22.
		new Box(onMenu_, world_, 2.4f, 0.22f, 0.4f, true, Box.ONE_COLOR, Palette.WHITE, -1);
		
		new RevolvingDoor(onMenu_, world_, 1.83f, 0.82f, 0.35f, 0.04f, 0.5f, -0.8f, false, true);		
		// seesaw
		new SeeSaw(onMenu_, world_, 2.7f, 0.75f, 0, 0.25f, -0.33f, 1.1f, 0.04f);
		// boxes
		new Box(onMenu_, world_, 3.15f, 1.05f, 0.4f, false, Box.EMPTY, -1, -1, (float)Math.PI/2);


		// instruction
		levelInstructionsId = R.string.youMustHavePerfectTiming;
		// objectives
		LinkedHashMap<Integer, int[]> losingConditions = new LinkedHashMap<Integer, int[]>();
		losingConditions.put(Palette.WHITE, new int[]{0, 1});
		Objectives.initialize(d_int(difficulty_, 5, 6, 7), losingConditions);
		
		// time limit
		isCountDownLevel = true;
		levelTime = d_int(difficulty_, 80, 55, 35);
		// This assignment is not undone here, so a later level that does not set outOfBallsTime
		// still sees 12.
		outOfBallsTime = 12;
	}

	
	
	
	private static void level73(boolean onMenu_, World world_, Activity activity_, int difficulty_, float gameScale_, float worldHeight_)
	{
		int[] colors = {Palette.GREEN, Palette.RED};
		float[] colorsProbabilities = Generator.equalProbabilitiesArray(colors.length);
		int[] types = {Box.ONE_COLOR, Box.EMPTY};
		// Matched to types by index: four in five generated items are ONE_COLOR and one in five
		// are EMPTY.
		float[] typesProbabilities = {0.8f, 0.2f};
		Generator generator = new Generator(onMenu_, colors, colorsProbabilities, types, typesProbabilities);
		tube = new Tube(onMenu_, world_, generator.generateBalls(d_int(difficulty_, 21, 15, 10)), null);

		// walls
		new Wall(onMenu_, world_, 2.4f, 1.45f, 2.0f, 0.1f, 0);
		
		// conveyor belts
		new ConveyorBelt(onMenu_, world_, 3.2f, 1.0f, 1.8f, 0f, -0.5f, true);
		new ConveyorBelt(onMenu_, world_, 2.5f, 0.39f, 2.2f, 0f, 0.9f, true);
		
		// boxes
		boxCreators.add(new BoxCreator(onMenu_, world_, 3.7f, 1.26f, 0.4f, 0f, 1.5f, generator));
		


		// instruction
		levelInstructionsId = R.string.weGotSomeConveyorBelts;
		// objectives
		Objectives.initialize(d_int(difficulty_, 7, 8, 9), null);
		
		// time limit
		isCountDownLevel = true;
		levelTime = d_int(difficulty_, 90, 70, 60);
		outOfBallsTime = 8;
	}
	
	
	
}
