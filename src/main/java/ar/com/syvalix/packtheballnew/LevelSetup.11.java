package ar.com.syvalix.packtheballnew;

import android.app.Activity;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.jbox2d.dynamics.World;

/**
 * All level state is held in static fields, so only one level's setup exists at a time. Each
 * levelNN overwrites tube, levelInstructionsId, isCountDownLevel and levelTime, and appends to the
 * lists above.
 */
public class LevelSetup {
	
	// SECCIÓN LOCAL
	private static ArrayList<MachineSwitch> machineSwitches;
	private static ArrayList<BoxCreator> boxCreators;
	// END SECCIÓN
	
	// SECCIÓN ESTADO
	private static Tube tube;
	private static int levelInstructionsId;
	private static boolean isCountDownLevel = true;
	private static float levelTime;
	/**
	 * Of the level methods here, only 86, 87 and 88 assign this. The others leave whatever value
	 * the previously built level set.
	 */
	private static int outOfBallsTime;
	// END SECCIÓN
	
	private static void level84(boolean isMenu, World world, Activity activity, int difficulty, float screenWidthProportion, float BZ) {
		int[] colorsPermitidos = {Palette.BLACK};
		float[] colorProbabilities = Generator.equalProbabilitiesArray(colorsPermitidos.length);
		Generator generator = new Generator(isMenu, colorsPermitidos, colorProbabilities, null, null);
		
		
		ArrayList<Ball> tubeBalls = generator.generateBalls(d_int(difficulty, 21, 15, 11));
		tube = new Tube(isMenu, world, tubeBalls, null);
		
		new Wall(isMenu, world, 1.200f, 0.5f, 0.12f, 1.3f, 0);
		new Wall(isMenu, world, 2.500f, 1.2f, 1.8f, 0.12f, 0);
		
		// Puerta
		RegularDoor puerta = new RegularDoor(isMenu, world, 1.580f, 1.170f, 0.400f, 0.040f, (float) Math.PI, (float) (Math.PI/2), false);
		
		// Cinta
		ConveyorBelt cinta = new ConveyorBelt(isMenu, world, 1.670f, 0.75f, 0.8f, 0, 0.3f, false);

		new Box(isMenu, world, 1.500f, 0.950f, 0.450f, true, Box.EMPTY, -1, -1, 0);
		
		// Switches
		machineSwitches.add(new MachineSwitch(isMenu, world, screenWidthProportion, cinta, 1.700f, 1.400f, false, true));
		machineSwitches.add(new MachineSwitch(isMenu, world, screenWidthProportion, puerta, 2.100f, 1.400f, false, true));
		
		new FixedPlatform(isMenu, world, screenWidthProportion, 2.750f, 0.020f, 0.450f, false);
		
		new Box(isMenu, world, 2.750f, 0.210f, 0.450f, true, Box.ONE_COLOR, Palette.BLACK, -1, 0);
		new Wall(isMenu, world, 2.350f, 0.18f, 0.15f, 0.45f, 0);
		
		levelInstructionsId = R.string.beCarefulSwitches;
		LinkedHashMap<Integer, int[]> fail = new LinkedHashMap<Integer, int[]>();
		// Slot 0 keeps Java's default 0 and slot 1 is set to 1. The map is keyed by Palette color,
		// so a second put with the same color would replace this entry.
		int[] oneBox = new int[2];
		oneBox[1] = 1;
		fail.put(Palette.BLACK, oneBox);
		Objectives.initialize(d_int(difficulty, 6, 7, 8), fail);
		isCountDownLevel = true;
		// levelTime is a float, so the int from d_int is widened when it is assigned.
		levelTime = d_int(difficulty, 70, 50, 35);
	}

	private static void level85(boolean isMenu, World world, Activity activity, int difficulty, float screenWidthProportion, float BZ) {
		int[] colorsPermitidos = {Palette.GREEN};
		float[] colorProbabilities = Generator.equalProbabilitiesArray(colorsPermitidos.length);
		Generator generator = new Generator(isMenu, colorsPermitidos, colorProbabilities, null, null);
		
		
		ArrayList<Ball> tubeBalls = generator.generateBalls(d_int(difficulty, 20, 13, 9));
		tube = new Tube(isMenu, world, tubeBalls, null);
		
		new Box(isMenu, world, 2.690f, 0.850f, 0.450f, true, Box.ONE_COLOR, Palette.GREEN, -1, -0.35f);
		
		// Cintas
		new ConveyorBelt(isMenu, world, 1.920f, 0.600f, 0.760f, 0.35f, 1.6f, true);
		new ConveyorBelt(isMenu, world, 2.780f, 0.600f, 0.760f, -0.35f, -1.6f, true);
		
		levelInstructionsId = R.string.trappedBox;
		LinkedHashMap<Integer, int[]> fail = new LinkedHashMap<Integer, int[]>();
		int[] oneBox = new int[2];
		oneBox[1] = 1;
		fail.put(Palette.GREEN, oneBox);
		Objectives.initialize(d_int(difficulty, 7, 9, 9), fail);
		isCountDownLevel = true;
		levelTime = d_int(difficulty, 90, 55, 35);
	}

	private static void level86(boolean isMenu, World world, Activity activity, int difficulty, float screenWidthProportion, float BZ) {
		// Balls are added in color groups, VIOLET first and RED last. Every group has the same
		// size, because each loop calls d_int with the same arguments.
		ArrayList<Ball> tubeBalls = new ArrayList<Ball>();
		for (int i = 0; i < d_int(difficulty, 3, 2, 1); i++) {
			tubeBalls.add(new Ball(isMenu, Palette.VIOLET));
		}
		for (int i = 0; i < d_int(difficulty, 3, 2, 1); i++) {
			tubeBalls.add(new Ball(isMenu, Palette.GREEN));
		}
		for (int i = 0; i < d_int(difficulty, 3, 2, 1); i++) {
			tubeBalls.add(new Ball(isMenu, Palette.LIGHT_BLUE));
		}
		for (int i = 0; i < d_int(difficulty, 3, 2, 1); i++) {
			tubeBalls.add(new Ball(isMenu, Palette.BLACK));
		}
		for (int i = 0; i < d_int(difficulty, 3, 2, 1); i++) {
			tubeBalls.add(new Ball(isMenu, Palette.RED));
		}
		tube = new Tube(isMenu, world, tubeBalls, null);
		
		new Wall(isMenu, world, 1.170f, 0.5f, 0.14f, 1.1f, 0);
		new Wall(isMenu, world, 1.420f, 0.890f, 0.12f, 0.480f, 0);
		new Wall(isMenu, world, 2.440f, 0.710f, 1.92f, 0.12f, 0);
		new Wall(isMenu, world, 1.270f, 0.470f, 0.16f, 0.11f, -0.65f);
		new Wall(isMenu, world, 1.360f, 0.440f, 0.16f, 0.11f, 0);
		new Wall(isMenu, world, 1.740f, 0.440f, 0.3f, 0.11f, 0);
		new Wall(isMenu, world, 2.190f, 0.440f, 0.3f, 0.11f, 0);
		new Wall(isMenu, world, 2.640f, 0.440f, 0.3f, 0.11f, 0);
		new Wall(isMenu, world, 3.190f, 0.440f, 0.5f, 0.11f, 0);
		SlidingDoor puerta1 = new SlidingDoor(isMenu, world, 1.420f, 0.680f, 0.300f, 0.5f*0.1f, 0, false);
		SlidingDoor puerta2 = new SlidingDoor(isMenu, world, 1.470f, 0.460f, 0.250f, 0.5f*0.1f, 0, false);		
		SlidingDoor puerta3 = new SlidingDoor(isMenu, world, 1.920f, 0.460f, 0.250f, 0.5f*0.1f, 0, false);		
		SlidingDoor puerta4 = new SlidingDoor(isMenu, world, 2.370f, 0.460f, 0.250f, 0.5f*0.1f, 0, false);
		SlidingDoor puerta5 = new SlidingDoor(isMenu, world, 2.820f, 0.460f, 0.250f, 0.5f*0.1f, 0, false);		

		// Each platform and the box after it share the same x and the width 0.300. Only BLACK,
		// LIGHT_BLUE, GREEN and VIOLET get a box, so RED, the fifth tube color, has none in this
		// level.
		new FixedPlatform(isMenu, world, screenWidthProportion, 1.520f, 0.020f, 0.300f, false);
		new Box(isMenu, world, 1.520f, 0.180f, 0.300f, true, Box.ONE_COLOR, Palette.BLACK, -1, 0);
		
		new FixedPlatform(isMenu, world, screenWidthProportion, 1.970f, 0.020f, 0.300f, false);
		new Box(isMenu, world, 1.970f, 0.180f, 0.300f, true, Box.ONE_COLOR, Palette.LIGHT_BLUE, -1, 0);

		new FixedPlatform(isMenu, world, screenWidthProportion, 2.420f, 0.020f, 0.300f, false);
		new Box(isMenu, world, 2.420f, 0.180f, 0.300f, true, Box.ONE_COLOR, Palette.GREEN, -1, 0);

		new FixedPlatform(isMenu, world, screenWidthProportion, 2.870f, 0.020f, 0.300f, false);
		new Box(isMenu, world, 2.870f, 0.180f, 0.300f, true, Box.ONE_COLOR, Palette.VIOLET, -1, 0);
		
		// The switches are bound in order: puerta1 through puerta5 go to switches at x 1.65
		// through 3.2, all at y 0.9.
		machineSwitches.add(new MachineSwitch(isMenu, world, screenWidthProportion, puerta1, 1.650f, 0.900f, false, true));	
		machineSwitches.add(new MachineSwitch(isMenu, world, screenWidthProportion, puerta2, 2.000f, 0.900f, false, true));	
		machineSwitches.add(new MachineSwitch(isMenu, world, screenWidthProportion, puerta3, 2.400f, 0.900f, false, true));	
		machineSwitches.add(new MachineSwitch(isMenu, world, screenWidthProportion, puerta4, 2.800f, 0.900f, false, true));
		machineSwitches.add(new MachineSwitch(isMenu, world, screenWidthProportion, puerta5, 3.200f, 0.900f, false, true));	
		levelInstructionsId = R.string.rightOrder;
		Objectives.initialize(d_int(difficulty, 3, 4, 4), null);
		isCountDownLevel = true;
		levelTime = d_int(difficulty, 55, 35, 20);
		outOfBallsTime = 10;
	}
	
	private static void level87(boolean isMenu, World world, Activity activity, int difficulty, float screenWidthProportion, float BZ) {
		int[] colorsPermitidos = {Palette.ORANGE, Palette.WHITE};
		float[] colorProbabilities = Generator.equalProbabilitiesArray(colorsPermitidos.length);
		int[] boxTypesPermitidos = {Box.ONE_COLOR, Box.TWO_COLORS, Box.NUCLEAR};
		// There are three box types and three probabilities, and the probabilities sum to 1 (0.8 +
		// 0.15 + 0.05). Adding a type here means adding a probability too and keeping that sum.
		float[] boxProbabilities = {0.8f, 0.15f, 0.05f};
		Generator generator = new Generator(isMenu, colorsPermitidos, colorProbabilities, boxTypesPermitidos, boxProbabilities);
		
		ArrayList<Ball> tubeBalls = generator.generateBalls(d_int(difficulty, 20, 13, 9));
		tube = new Tube(isMenu, world, tubeBalls, null);
		
		new Wall(isMenu, world, 1.200f, 0.6f, 0.12f, 1.3f, 0);
		new Wall(isMenu, world, 2.450f, 1.190f, 2.05f, 0.12f, 0);
		
		new Box(isMenu, world, 1.750f, 1.420f, 0.400f, false, Box.NUCLEAR, -1, -1, 0);
		
		new ConveyorBelt(isMenu, world, 1.570f, 0.95f, 0.6f, 0, 3, true);
		new ConveyorBelt(isMenu, world, 2.8f, 0.45f, 1.8f, 0, -0.4f, true);
		
		// The BoxCreator gets the same generator that filled the tube.
		boxCreators.add(new BoxCreator(isMenu, world, 3.7f, 0.700f, 0.4f, 0.0f, 1.4f, generator));
		
		levelInstructionsId = R.string.shootAtTheRightMoment;
		Objectives.initialize(d_int(difficulty, 6, 7, 9), null);
		isCountDownLevel = true;
		levelTime = d_int(difficulty, 90, 70, 60);
		outOfBallsTime = 10;
	}
	
	private static void level88(boolean isMenu, World world, Activity activity, int difficulty, float screenWidthProportion, float BZ) {
		int[] colorsPermitidos = {Palette.BLACK, Palette.BLUE};
		float[] colorProbabilities = Generator.equalProbabilitiesArray(colorsPermitidos.length);
		int[] boxTypesPermitidos = {Box.EMPTY};
		float[] boxProbabilities = {1};
		Generator generator = new Generator(isMenu, colorsPermitidos, colorProbabilities, boxTypesPermitidos, boxProbabilities);
		
		ArrayList<Ball> tubeBalls = generator.generateBalls(d_int(difficulty, 19, 13, 9));
		tube = new Tube(isMenu, world, tubeBalls, null);
		
		new Wall(isMenu, world, 1.3f, 0.7f, 0.12f, 1.5f, 0);
		new Wall(isMenu, world, 1.8f, 1.390f, 0.9f, 0.12f, 0);
		
		new ConveyorBelt(isMenu, world, 3.3f, 0.9f, 2f, 0, -0.3f, true);
		new ConveyorBelt(isMenu, world, 2.7f, 0.35f, 1.8f, 0, 0.8f, true);
		
		// The generator shared with this BoxCreator allows only Box.EMPTY, with probability 1.
		boxCreators.add(new BoxCreator(isMenu, world, 3.9f, 1.05f, 0.35f, 0.0f, 1.55f, generator));
		
		new FixedPlatform(isMenu, world, screenWidthProportion, 1.6f, 0.02f, 0.3f, false);
		new Box(isMenu, world, 1.6f, 0.2f, 0.35f, true, Box.TWO_COLORS, Palette.BLACK, Palette.BLUE, 0);
		
		levelInstructionsId = R.string.wrongBoxRightBox;
		Objectives.initialize(d_int(difficulty, 7, 8, 9), null);
		isCountDownLevel = true;
		levelTime = d_int(difficulty, 90, 70, 55);
		outOfBallsTime = 9;
	}
	
	private static void level89(boolean isMenu, World world, Activity activity, int difficulty, float screenWidthProportion, float BZ) {
		int[] colorsPermitidos = {Palette.YELLOW};
		float[] colorProbabilities = Generator.equalProbabilitiesArray(colorsPermitidos.length);
		Generator generator = new Generator(isMenu, colorsPermitidos, colorProbabilities, null, null);
		
		ArrayList<Ball> tubeBalls = generator.generateBalls(d_int(difficulty, 20, 14, 10));
		tube = new Tube(isMenu, world, tubeBalls, null);
		
		new Wall(isMenu, world, 1.500f, d_float(difficulty, 2.62f, 2.59f, 2.57f), 0.08f, 2, 0);
		
		new Wall(isMenu, world, 1.500f, 0.480f, 0.08f, 1.3f, 0);
		new Wall(isMenu, world, 2.000f, 0.38f, 0.08f, 1.2f, 0);
		new Wall(isMenu, world, 2.500f, 0.28f, 0.08f, 1.1f, 0);
		new Wall(isMenu, world, 3.000f, 0.18f, 0.08f, 1, 0);
		
		new Box(isMenu, world, 1.5f, 1.28f, 0.35f, false, Box.EMPTY, -1, -1, 0);
		new Box(isMenu, world, 2f, 1.13f, 0.35f, false, Box.EMPTY, -1, -1, 0);
		new Box(isMenu, world, 2.5f, 0.98f, 0.35f, false, Box.EMPTY, -1, -1, 0);
		new Box(isMenu, world, 3f, 0.83f, 0.35f, true, Box.ONE_COLOR, Palette.YELLOW, -1, 0);
		
		levelInstructionsId = R.string.boxStairs;
		LinkedHashMap<Integer, int[]> fail = new LinkedHashMap<Integer, int[]>();
		int[] oneBox = new int[2];
		oneBox[1] = 1;
		fail.put(Palette.YELLOW, oneBox);
		Objectives.initialize(d_int(difficulty, 6, 8, 9), fail);
		isCountDownLevel = true;
		levelTime = d_int(difficulty, 75, 45, 30);
	}
	
	private static void level90(boolean isMenu, World world, Activity activity, int difficulty, float screenWidthProportion, float BZ) {
		ArrayList<Ball> tubeBalls = new ArrayList<Ball>();
		// These counts do not depend on difficulty: 1 WHITE plus 3 each of BLACK, BLUE and GREEN,
		// 10 balls in all. Only the last three colors get a box and a fail entry.
		tubeBalls.add(new Ball(isMenu, Palette.WHITE));
		for (int i = 0; i < 3; i++) {
			tubeBalls.add(new Ball(isMenu, Palette.BLACK));
		}
		for (int i = 0; i < 3; i++) {
			tubeBalls.add(new Ball(isMenu, Palette.BLUE));
		}
		for (int i = 0; i < 3; i++) {
			tubeBalls.add(new Ball(isMenu, Palette.GREEN));
		}
		tube = new Tube(isMenu, world, tubeBalls, null);
		
		new Box(isMenu, world, 0.550f, 1.450f, 0.400f, true, Box.ONE_COLOR, Palette.GREEN, -1, 0);
		new Box(isMenu, world, 1.200f, 1.450f, 0.400f, true, Box.ONE_COLOR, Palette.BLUE, -1, 0);
		new Box(isMenu, world, 1.850f, 1.450f, 0.400f, true, Box.ONE_COLOR, Palette.BLACK, -1, 0);
		
		ConveyorBelt regular = new ConveyorBelt(isMenu, world, 1.600f, 1.25f, 2.6f, 0, d_float(difficulty, 0.2f, 0.3f, 0.42f), false);
		machineSwitches.add(new MachineSwitch(isMenu, world, screenWidthProportion, regular, 1.400f, 1, false, false));
		
		new ConveyorBelt(isMenu, world, 1.6f, 0, 4, 0.4f, d_float(difficulty, -0.4f, -0.5f, -0.72f), true);
		
		levelInstructionsId = R.string.beFast;
		// LinkedHashMap keeps insertion order, so iterating over fail yields GREEN, then BLUE,
		// then BLACK.
		LinkedHashMap<Integer, int[]> fail = new LinkedHashMap<Integer, int[]>();
		int[] oneBox = new int[2];
		oneBox[1] = 1;
		fail.put(Palette.GREEN, oneBox);
		// Each color gets its own int[2]. Reusing oneBox here would make all three map entries
		// share one array, so a change made through one color would show under the other two.
		int[] oneBox1 = new int[2];
		oneBox1[1] = 1;
		fail.put(Palette.BLUE, oneBox1);
		int[] oneBox2 = new int[2];
		oneBox2[1] = 1;
		fail.put(Palette.BLACK, oneBox2);
		Objectives.initialize(d_int(difficulty, 6, 8, 9), fail);
		isCountDownLevel = true;
		levelTime = d_int(difficulty, 45, 35, 20);
	}
	
	private static void level91(boolean isMenu, World world, Activity activity, int difficulty, float screenWidthProportion, float BZ) {
		int[] colorsPermitidos = {Palette.RED};
		float[] colorProbabilities = Generator.equalProbabilitiesArray(colorsPermitidos.length);
		int[] boxTypesPermitidos = {Box.BOUNCER};
		float[] boxProbabilities = {1f};
		Generator generator = new Generator(isMenu, colorsPermitidos, colorProbabilities, boxTypesPermitidos, boxProbabilities);
		
		ArrayList<Ball> tubeBalls = generator.generateBalls(d_int(difficulty, 23, 16, 10));
		tube = new Tube(isMenu, world, tubeBalls, null);
		
		new Wall(isMenu, world, 1.8f, 2.55f, d_float(difficulty, 0.08f, 0.09f, 0.1f), 2.6f, 0);
		new Wall(isMenu, world, 2.8f, 2.4f, 0.1f, 3, 0);
		
		new FixedPlatform(isMenu, world, screenWidthProportion, 2.55f, 0.95f, 0.43f, true);
		new Box(isMenu, world, 2.550f, 1.160f, 0.400f, true, Box.ONE_COLOR, Palette.RED, -1);
		
		boxCreators.add(new BoxCreator(isMenu, world, 3.9f, 0.550f, 0.4f, 0.0f, 1.4f, generator));
		
		new ConveyorBelt(isMenu, world, 3, 0.3f, 3, 0, d_float(difficulty, -0.35f, -0.43f, -0.5f), true);

		levelInstructionsId = R.string.findTheRightBounce;
		LinkedHashMap<Integer, int[]> fail = new LinkedHashMap<Integer, int[]>();
		int[] oneBox = new int[2];
		oneBox[1] = 1;
		fail.put(Palette.RED, oneBox);
		Objectives.initialize(d_int(difficulty, 5, 7, 8), fail);
		isCountDownLevel = true;
		levelTime = d_int(difficulty, 90, 70, 60);
	}
	
	private static void level92(boolean isMenu, World world, Activity activity, int difficulty, float screenWidthProportion, float BZ) {
		int[] colorsPermitidos = {Palette.ORANGE};
		float[] colorProbabilities = Generator.equalProbabilitiesArray(colorsPermitidos.length);
		Generator generator = new Generator(isMenu, colorsPermitidos, colorProbabilities, null, null);
		
		ArrayList<Ball> tubeBalls = generator.generateBalls(d_int(difficulty, 20, 14, 9));
		tube = new Tube(isMenu, world, tubeBalls, null);
		
		new Wall(isMenu, world, 1.640f, 2.550f, 0.12f, 2, 0);
		new Box(isMenu, world, 1.610f, 1.300f, 0.400f, true, Box.EMPTY, -1, -1);
		
		new Wall(isMenu, world, 1.540f, 1.100f, 0.31f, 0.12f, 0);
		new Wall(isMenu, world, 1.640f, 0.920f, 0.12f, 0.240f, 0);
		new Wall(isMenu, world, 1.900f, 0.860f, 0.42f, 0.12f, 0);
		new Wall(isMenu, world, 2.160f, 0.450f, 0.12f, 0.940f, 0);
		new Wall(isMenu, world, 2.160f, 2.500f, 0.12f, 2.6f, 0);
		
		new Box(isMenu, world, 2.440f, 0.560f, 0.400f, true, Box.EMPTY, -1, -1);
		RegularDoor puerta2 = new RegularDoor(isMenu, world, 2.600f, 0.400f, 0.400f, 0.06f, (float) Math.PI, (float) (Math.PI/2), false);

		machineSwitches.add(new MachineSwitch(isMenu, world, screenWidthProportion, puerta2, 1.450f, 0.400f, false, false));

		new Wall(isMenu, world, 2.680f, 0.200f, 0.13f, 0.450f, 0);
		new Wall(isMenu, world, 2.890f, 0.200f, 0.12f, 0.450f, 0);

		new FixedPlatform(isMenu, world, screenWidthProportion, 3.170f, 0.100f, 0.300f, false);
		new Box(isMenu, world, 3.170f, 0.270f, 0.400f, true, Box.ONE_COLOR, Palette.ORANGE, -1);

		levelInstructionsId = R.string.packingManySteps;
		LinkedHashMap<Integer, int[]> fail = new LinkedHashMap<Integer, int[]>();
		int[] oneBox = new int[2];
		oneBox[1] = 1;
		fail.put(Palette.ORANGE, oneBox);
		Objectives.initialize(d_int(difficulty, 5, 6, 6), fail);
		isCountDownLevel = true;
		levelTime = d_int(difficulty, 75, 50, 30);
	}
	
}
