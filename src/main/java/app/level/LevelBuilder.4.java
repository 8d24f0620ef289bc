/*
 * Static loaders that each fill a physics world with one level. Every loader builds a background
 * Layer first and then creates walls, boxes, dots, doors, belts or elevators by passing the world
 * to their constructors. It appends elevators, switches and labels to the shared static lists,
 * then sets hintResId, LevelStats, enabled and timeLimit. Values that vary with difficulty go
 * through pickFloat and pickInt. All state lives in static fields, so each loader overwrites the
 * previous level's values. The balls, switches and labels lists must already exist, because the
 * loaders only append to them and nothing here clears them.
 */
package app.level;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;

import ar.com.syvalix.packtheballnew.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

// This file holds part of the LevelBuilder class: several static methods that set up the
// balls, walls, boxes, switches and labels for individual levels. Members used here
// but declared elsewhere in the class:
//   public static float pickFloat(int difficulty, float easy, float medium, float hard)
//   public static int pickInt(int difficulty, int easy, int medium, int hard)
public class LevelBuilder {
	/**
	 * Holds the Elevator objects the careful, elevator and gravity loaders create; the other
	 * loaders add nothing to it.
	 */
	public static ArrayList<Elevator> balls;
	/**
	 * Starts true; loadIntroLevel and loadShootLevel set it false and every other loader here sets
	 * it true, so it must be reassigned on each load.
	 */
	public static boolean enabled = true;
	/**
	 * Assigned from pickInt, so it always holds a whole number even though it is a float.
	 */
	public static float timeLimit;
	/**
	 * A string resource id from R.string, replaced by every loader.
	 */
	public static int hintResId;
	public static Layer background;
	/**
	 * Only loadOopsLevel (5) and loadRightOrderLevel (10) assign it; the other loaders here leave
	 * whatever value was set before.
	 */
	public static int ballCount;
	/**
	 * SwitchableBody instances appended by the switches, elevator and right-order loaders; a null
	 * list would make those loaders throw on add.
	 */
	public static ArrayList<SwitchableBody> switches;
	public static ArrayList<Label> labels;
	
	/**
	 * The difficulty-scaled values use the order easy, medium, hard, as in pickFloat's parameter
	 * names.
	 */
	public static void loadIntroLevel (boolean recycle, j.b.d.m world, Activity activity, int difficulty, float geometricAdjustScale, float numericAdjustScale) {
		background = new Layer (recycle,
				world,
				new Gradient (recycle, new int[] {-16777012}, Gradient.defaultWeights(1), null, null).createBalls(pickInt(difficulty, 25, 14, 4)),
				null);
		
		// The Box and the Dot below share the same pickFloat x value, so they stay vertically
		// aligned at every difficulty.
		new Box (recycle, world, pickFloat(difficulty, 1.9f, 2.0f, 2.1f), 0.15f, 0.6f, false);
		new Dot (recycle,
				world,
				pickFloat(difficulty, 1.9f, 2.0f, 2.1f), pickFloat(difficulty, 0.375f, 0.375f, 0.34f),
				pickFloat(difficulty, 0.5f, 0.5f, 0.4f),
				true,
				1, -16777012, Color.WHITE);
		
		float iconX = pickFloat(difficulty, 0.73f, 0.73f, 0.75f);
		float iconY = pickFloat(difficulty, 1.0f, 1.05f, 1.1f);
		// The icon scales with numericAdjustScale; for example, 3.5/14 gives an icon size of 0.25.
		float iconSize = numericAdjustScale/14f;
		labels.add(new Label(recycle,
				1, 
				iconX, 
				iconY,
				iconSize,
				0f,
				Label.Anchor.TOP,
				Label.Scaling.SCALABLE));
		// Placed relative to the first icon: with iconX 0.73, iconY 1.0 and iconSize 0.25 it lands
		// at x 1.08, y 1.325.
		labels.add(new Label(recycle,
				2, 
				1.4f*iconSize + iconX, 
				1.3f*iconSize + iconY,
				iconSize,
				(float)Math.PI/5f));
		// The text starts 2.5 icon sizes to the right and 1.2 icon sizes above the first icon, so
		// it moves with the icon when difficulty shifts iconX or iconY.
		float textY = iconY + 1.2f*iconSize;
		float textX = iconX + iconSize*2.5f;
		float textSize = geometricAdjustScale*numericAdjustScale/21f;
		// Sits numericAdjustScale/15 above the releaseToFire line, which uses textY directly, so
		// the two lines keep a fixed gap.
		labels.add(new Label(recycle,
				activity.getString(R.string.pressHereAnd), 
				textX,
				numericAdjustScale/15f + textY,
				textSize,
				Paint.Align.LEFT));
		labels.add(new Label(recycle,
				activity.getString(R.string.releaseToFire), 
				textX, 
				textY,
				textSize,
				Paint.Align.LEFT));
		// The two centered lines share an x, and this one is raised by iconSize above the
		// inThisBox line at 0.76.
		labels.add(new Label(recycle,
				activity.getString(R.string.packABlueBall), 
				pickFloat(difficulty, 2.6f, 2.7f, 2.8f), 
				iconSize + 0.76f,
				textSize,
				Paint.Align.CENTER));
		labels.add(new Label(recycle,
				activity.getString(R.string.inThisBox),
				pickFloat(difficulty, 2.6f, 2.7f, 2.8f), 
				0.76f,
				textSize,
				Paint.Align.CENTER));
		labels.add(new Label(recycle,
				3,
				pickFloat(difficulty, 2.4f, 2.5f, 2.6f), 
				0.50f,
				0.21f,
				-5.340708f));
		hintResId = R.string.letsPractiseALittleBit;
		LinkedHashMap<Integer, int[]> hints = new LinkedHashMap<Integer, int[]>();
		hints.put(-16777012, new int[] {0, 1});
		// The first argument is fixed at 1 here, unlike the later loaders, which vary it with
		// difficulty.
		LevelStats.configure(1, hints);
		enabled = false;
		// The int from pickInt widens to the float field, so for example 35 becomes 35.0f.
		timeLimit = pickInt(difficulty, 50, 35, 20);
	}

	public static void loadShootLevel (boolean recycle, j.b.d.m world, Activity activity, int difficulty, float geometricAdjustScale, float numericAdjustScale, float gameHeight) {
		background = new Layer (recycle,
				world,
				new Gradient (recycle, new int[] {-12795023}, Gradient.defaultWeights(1), null, null).createBalls(pickInt(difficulty, 32, 10, 4)),
				null);
		
		// The only wall in this level; its y position rises with difficulty from 0.4 to 0.6.
		new Wall(recycle, world, 1.2f, pickFloat(difficulty, 0.4f, 0.5f, 0.6f), 0.11f, 1.4f, 0.0f);
		new Box (recycle, world, 2.1f, 0.2f, 0.5f, false);
		new Dot (recycle,
				world,
				2.1f, 0.45f,
				pickFloat(difficulty, 0.5f, 0.5f, 0.4f),
				true,
				1, -12795023, Color.WHITE);

		// For example, numericAdjustScale 3.4 gives an icon size of 0.2, and the text labels then
		// start at x 0.2*2 + 1.3 = 1.7.
		float iconSize = 0.2f*numericAdjustScale/3.4f;
		labels.add(new Label(recycle,
				2, 
				iconSize + 1.28f, 
				1.1f,
				iconSize,
				0.3f));
		// Stacked gameHeight/15 above the toAvoidTheWall line at y 1.1; with gameHeight 1.5 this
		// puts it at y 1.2.
		labels.add(new Label(recycle,
				activity.getString(R.string.shootHigher),
				iconSize*2.0f + 1.3f,
				gameHeight/15f + 1.1f,
				geometricAdjustScale*gameHeight/21f,
				Paint.Align.LEFT));
		labels.add(new Label(recycle,
				activity.getString(R.string.toAvoidTheWall),
				iconSize*2.0f + 1.3f, 
				1.1f,
				geometricAdjustScale*gameHeight/21f,
				Paint.Align.LEFT));

		// the goals hint is only shown above the easiest difficulty
		if (pickInt(difficulty, 1, 2, 3) > 1) {
			// Unlike the other labels, it is positioned from gameHeight and numericAdjustScale and
			// uses TOP anchoring with NON_SCALABLE scaling; with numericAdjustScale 3.4 its x is
			// 1.7 - 0.4 = 1.3.
			labels.add(new Label(recycle,
					2, 
					numericAdjustScale/2.0f - 0.40f*numericAdjustScale/3.4f,
					gameHeight - 0.11f*numericAdjustScale/3.4f,
					iconSize,
					3.2615926f,
					Label.Anchor.TOP,
					Label.Scaling.NON_SCALABLE));
			// Right-aligned at x 1.7 - 0.63 = 1.07 when numericAdjustScale is 3.4, so the text
			// ends left of the icon at 1.3.
			labels.add(new Label(recycle,
					activity.getString(R.string.checkYourGoals), 
					numericAdjustScale/2.0f - 0.63f*numericAdjustScale/3.4f,
					gameHeight - 0.14f*numericAdjustScale/3.4f,
					geometricAdjustScale*gameHeight/22f,
					Paint.Align.RIGHT,
					Label.Anchor.TOP,
					Label.Scaling.NON_SCALABLE));
		}
		hintResId = R.string.highShots;
		LinkedHashMap<Integer, int[]> hints = new LinkedHashMap<Integer, int[]>();
		hints.put(-12795023, new int[] {0, 1});
		// The first argument rises with difficulty (1, 2, 3), while the hint map keeps a single
		// entry keyed by the layer's value.
		LevelStats.configure(pickInt(difficulty, 1, 2, 3), hints);
		enabled = false;
		timeLimit = pickInt(difficulty, 50, 35, 25);
	}

	/**
	 * Both switchable parts are constructed first and then wrapped in SwitchableBody objects,
	 * which are kept in switches.
	 */
	public static void loadSwitchesLevel (boolean recycle, j.b.d.m world, int difficulty, float geometricAdjustScale) {
		background = new Layer (recycle,
				world,
				new Gradient (recycle, new int[] {-16777216}, Gradient.defaultWeights(1), null, null).createBalls(pickInt(difficulty, 21, 15, 10)),
				null);
		
		new Wall(recycle, world, 1.2f, 0.5f, 0.12f, 1.3f, 0.0f);
		new Wall(recycle, world, 2.5f, 1.2f, 1.8f, 0.12f, 0.0f);
		
		// Kept in a local so the second SwitchableBody below can refer to it.
		SlidingDoor doorBar = new SlidingDoor (recycle, world, 1.58f, 1.17f, 0.4f, 0.04f, (float)Math.PI, (float)Math.PI * 0.5f, false);
		ConveyorBelt belt = new ConveyorBelt (recycle, world, 1.67f, 0.75f, 0.80f, 0f, 0.3f, false);
		// This Dot passes 0 and Color.WHITE where the scoring Dot at 2.75 passes 1 and the layer's
		// value.
		new Dot (recycle, world, 1.50f, 0.95f, 0.45f, true, 0, Color.WHITE, Color.WHITE, 0);
		switches.add(new SwitchableBody(recycle, world, belt, 1.72f, 1.42f, false, true));
		switches.add(new SwitchableBody(recycle, world, doorBar, 2.1f, 1.42f, false, true));
		new Box(recycle, world, 2.75f, 0.02f, 0.45f, false);
		new Dot (recycle, world, 2.75f, 0.21f, 0.45f, true, 1, -16777216, Color.WHITE, 0);
		new Wall(recycle, world, 2.35f, 0.18f, 0.15f, 0.45f, 0.0f);
		hintResId = R.string.beCarefulSwitches;
		LinkedHashMap<Integer, int[]> hints = new LinkedHashMap<Integer, int[]>();
		hints.put(-16777216, new int[] {0, 1});
		// The three-way pickInt values here are the same as in loadCarefulLevel and
		// loadManyBoxesLevel.
		LevelStats.configure(pickInt(difficulty, 6, 7, 8), hints);
		enabled = true;
		timeLimit = pickInt(difficulty, 70, 50, 20);
	}

	public static void loadOopsLevel (boolean recycle, j.b.d.m world, int difficulty) {
		background = new Layer (recycle,
				world,
				new Gradient (recycle, new int[] {-65536}, Gradient.defaultWeights(1), null, null).createBalls(pickInt(difficulty, 23, 16, 6)),
				null);
		
		// These two long walls are followed by two dots and a third wall whose thickness shrinks
		// with difficulty, from 0.22 down to 0.12.
		new Wall(recycle, world, 3.4f, 0.5f, 4.3f, 0.13f, 0.0f);
		new Wall(recycle, world, 4.0f, 0.635f, 3.35f, 0.13f, 0.0f);
		new Dot (recycle, world, 1.62f, 0.75f, 0.5f, false, 0, Color.WHITE, Color.WHITE, 0f);
		// The only Dot in this part given a nonzero last argument, -PI/2.
		new Dot (recycle, world, 2.1f, 0.83f, 0.5f, true, 1, -65536, Color.WHITE, -(float)Math.PI/2f);
		new Wall(recycle, world, 4.3f, 1.5f, 2.6f, pickFloat(difficulty, 0.22f, 0.17f, 0.12f), 0.0f);

		hintResId = R.string.oopsBoxFellOnItsSide;
		LinkedHashMap<Integer, int[]> hints = new LinkedHashMap<Integer, int[]>();
		hints.put(-65536, new int[] {0, 1});
		LevelStats.configure(pickInt(difficulty, 4, 5, 6), hints);
		enabled = true;
		timeLimit = pickInt(difficulty, 60, 40, 20);
		// Set to a fixed 5, independent of difficulty.
		ballCount = 5;
	}
	
	public static void loadColorsLevel (boolean recycle, j.b.d.m world, int difficulty, float geometricAdjustScale) {
		// Builds the layer from one explicit Ball per listed value instead of a Gradient, so the
		// ball count is fixed at nine for every difficulty.
		ArrayList<Ball> ballList = new ArrayList<Ball>();
		final int[] colors = new int[] {-65536, -16777012, -1170757, -2237184, -12795023, 
                                      -8934657, -16777216, -1118482, -29696};
        for (int i = 0; i < colors.length; ++i)
                ballList.add(new Ball(recycle, colors[i]));
        background = new Layer (recycle, world, ballList, null);

		// Nine Box and Dot pairs follow, and each of the nine values in colors appears on exactly
		// one Dot. Each Dot sits 0.16 above its Box, except the lower pair at x 3.19, where the
		// gap is 0.20.
		new Box (recycle, world, 1.05f, 0.45f, 0.35f, false);
		new Dot (recycle, world, 1.05f, 0.61f, 0.35f, true, 1, -16777012, Color.WHITE);
		new Box (recycle, world, 1.35f, 1.27f, 0.35f, false);
		new Dot (recycle, world, 1.35f, 1.43f, 0.35f, true, 1, -8934657, Color.WHITE);		
		new Box (recycle, world, 1.57f, 0.10f, 0.35f, false);
		new Dot (recycle, world, 1.57f, 0.26f, 0.35f, true, 1, -16777216, Color.WHITE);
		new Box (recycle, world, 1.88f, 1.05f, 0.35f, false);
		new Dot (recycle, world, 1.88f, 1.21f, 0.35f, true, 1, -12795023, Color.WHITE);
		new Box (recycle, world, 2.10f, 0.10f, 0.35f, false);
		new Dot (recycle, world, 2.10f, 0.26f, 0.35f, true, 1, -1118482, Color.WHITE);
		new Box (recycle, world, 2.32f, 1.10f, 0.35f, false);
		new Dot (recycle, world, 2.32f, 1.26f, 0.35f, true, 1, -29696, Color.WHITE);
		new Box (recycle, world, 2.72f, 0.50f, 0.35f, false);
		new Dot (recycle, world, 2.72f, 0.66f, 0.35f, true, 1, -65536, Color.WHITE);
		new Box (recycle, world, 3.19f, 0.10f, 0.35f, true);
		new Dot (recycle, world, 3.19f, 0.3f, 0.35f, true, 1, -1170757, Color.WHITE);
		new Box (recycle, world, 3.19f, 1.35f, 0.35f, true);
		new Dot (recycle, world, 3.19f, 1.51f, 0.35f, true, 1, -2237184, Color.WHITE);
		
		new Wall(recycle, world, 3.42f, 1.70f, 0.1f, 3.7f, 0.0f);
		hintResId = R.string.packAllColorsNow;
		LinkedHashMap<Integer, int[]> hints = new LinkedHashMap<Integer, int[]>();
		// One hint per entry of colors, kept in array order by the LinkedHashMap; a repeated value
		// would merge into one entry.
		for (int color : colors)
			hints.put(color, new int[] {0, 1});
		LevelStats.configure(pickInt(difficulty, 6, 8, 9), hints);
		enabled = true;
		timeLimit = pickInt(difficulty, 70, 50, 17);
	}
	
	public static void loadCarefulLevel (boolean recycle, j.b.d.m world, int difficulty, float geometricAdjustScale, float deltaTimeFactor) {
		// The same Gradient is used for the layer's balls and for the Elevator below.
		Gradient borderGradient = new Gradient(recycle, new int[] {-2237184, -8934657}, Gradient.defaultWeights(2), new int[] {4}, Gradient.defaultWeights(1));
		background = new Layer (recycle,
				world,
				borderGradient.createBalls(pickInt(difficulty, 26, 18, 8)),
				null);

		// The Elevator is both a body in the world and an entry in balls; its difficulty-scaled
		// arguments grow from 0.2 to 0.45 and from 0.45 to 0.55.
		Elevator elevator = new Elevator(recycle, world, 1.6f, geometricAdjustScale, deltaTimeFactor, pickFloat(difficulty, 0.2f, 0.3f, 0.45f), true, 1.1f, pickFloat(difficulty, 0.45f, 0.5f, 0.55f), borderGradient);
		balls.add(elevator);
		// Both boxes shrink with difficulty (0.55, 0.50, 0.45), and each Dot is offset 0.05 left
		// of its box's x.
		new Box (recycle, world, 3.04f, 1.1f, pickFloat(difficulty, 0.55f, 0.50f, 0.45f), true);
		new Dot (recycle, world, 2.99f, 1.32f, 0.5f, true, 1, -2237184, Color.WHITE);
		new Box (recycle, world, 3.04f, 0.1f, pickFloat(difficulty, 0.55f, 0.50f, 0.45f), true);
		new Dot (recycle, world, 2.99f, 0.32f, 0.5f, true, 1, -8934657, Color.WHITE);		
		new Wall(recycle, world, 3.35f, 2.00f, 0.1f, 4.0f, 0.0f);
		hintResId = R.string.beVeryCareful;
		LinkedHashMap<Integer, int[]> hints = new LinkedHashMap<Integer, int[]>();
		// Two hint entries, one per value used on the two Dots, in the same order the Dots are
		// created.
		hints.put(-2237184, new int[] {0, 1});
		hints.put(-8934657, new int[] {0, 1});
		LevelStats.configure(pickInt(difficulty, 6, 7, 8), hints);
		enabled = true;
		timeLimit = pickInt(difficulty, 70, 55, 15);
	}
	
	public static void loadElevatorLevel (boolean recycle, j.b.d.m world, Activity activity, int difficulty, float geometricAdjustScale, float numericAdjustScale) {
		Gradient borderGradient = new Gradient(recycle, new int[] {-12795023}, Gradient.defaultWeights(1), new int[] {0}, Gradient.defaultWeights(1));
		background = new Layer (recycle,
				world,
				borderGradient.createBalls(pickInt(difficulty, 25, 15, 7)),
				null);
		
		// Kept in a local because it is both added to balls and wrapped by the SwitchableBody
		// below.
		Elevator elevator = new Elevator(recycle, world, 1.9f, geometricAdjustScale, numericAdjustScale, 1f, true, 0.8f, pickFloat(difficulty, 0.4f, 0.45f, 0.5f), borderGradient);
		balls.add(elevator);
		// The switch's x changes with difficulty (0.65, 1.00, 2.35), and the two labels below
		// follow it (0.7/0.9/2.4 and 0.79/0.9/2.5) so they stay beside it.
		SwitchableBody elevatorSwitch = new SwitchableBody(recycle, world, elevator, pickFloat(difficulty, 0.65f, 1.00f, 2.35f), 1.45f, true, true);
		switches.add(elevatorSwitch);
		
		new Box (recycle, world, 3.10f, 0.2f, 0.55f, false);
		new Dot (recycle, world, 3.10f, 0.42f, pickFloat(difficulty, 0.5f, 0.45f, 0.4f), true, 1, -12795023, Color.WHITE);

		labels.add(new Label(recycle,
				3, 
				pickFloat(difficulty, 0.7f, 0.9f, 2.4f),
				1.125f,
				0.15f,
				pickFloat(difficulty, -1.2707963f, -1.8707964f, -1.2707963f)));
		labels.add(new Label(recycle,
				activity.getString(R.string.instructionSwitch),
				pickFloat(difficulty, 0.79f, 0.9f, 2.5f), 
				0.89f,
				geometricAdjustScale*numericAdjustScale/21f,
				Paint.Align.CENTER));
		
		hintResId = R.string.elevatorSwitch;
		LinkedHashMap<Integer, int[]> hints = new LinkedHashMap<Integer, int[]>();
		hints.put(-12795023, new int[] {0, 1});
		// The first two difficulty levels share the value 4.
		LevelStats.configure(pickInt(difficulty, 4, 4, 5), hints);
		enabled = true;
		timeLimit = pickInt(difficulty, 60, 45, 25);
	}
	
	public static void loadRightOrderLevel (boolean recycle, j.b.d.m world, int difficulty, float geometricAdjustScale) {
        // Indexes 0 to 3 are each placed on one Dot in reverse order (colors[3] on the leftmost
        // box); colors[4] appears only among the layer's balls.
        final int[] colors = new int[] {-1170757, -12795023, -8934657, -16777216, -65536};
        ArrayList<Ball> ballList = new ArrayList<Ball>();
        // pickInt is evaluated again on every loop test, but it returns the same count each time.
        // With a count of 3, the five loops add 15 balls, and with 1 they add 5.
        for (int i = 0; i < pickInt(difficulty, 3, 2, 1); ++i)
        	ballList.add(new Ball(recycle, colors[0]));
        for (int i = 0; i < pickInt(difficulty, 3, 2, 1); ++i)
        	ballList.add(new Ball(recycle, colors[1]));
        for (int i = 0; i < pickInt(difficulty, 3, 2, 1); ++i)
        	ballList.add(new Ball(recycle, colors[2]));
        for (int i = 0; i < pickInt(difficulty, 3, 2, 1); ++i)
        	ballList.add(new Ball(recycle, colors[3]));
        for (int i = 0; i < pickInt(difficulty, 3, 2, 1); ++i)
        	ballList.add(new Ball(recycle, colors[4]));
        background = new Layer (recycle, world, ballList, null);
        
		new Wall(recycle, world, 1.17f, 0.50f, 0.14f, 1.1f, 0.0f);
		new Wall(recycle, world, 1.42f, 0.89f, 0.12f, 0.48f, 0.0f);
		new Wall(recycle, world, 2.44f, 0.71f, 1.92f, 0.12f, 0.0f);
		new Wall(recycle, world, 1.27f, 0.47f, 0.16f, 0.11f, -0.65f);
		new Wall(recycle, world, 1.36f, 0.44f, 0.16f, 0.11f, 0.0f);
		// Shelf segments at y 0.44 between the door positions.
		new Wall(recycle, world, 1.74f, 0.44f, 0.30f, 0.11f, 0.0f);
		new Wall(recycle, world, 2.19f, 0.44f, 0.30f, 0.11f, 0.0f);
		new Wall(recycle, world, 2.64f, 0.44f, 0.30f, 0.11f, 0.0f);
		new Wall(recycle, world, 3.19f, 0.44f, 0.5f, 0.11f, 0.0f);
		// door0 sits higher, at y 0.68. Doors 1 to 4 are each 0.05 left of the box below them
		// (1.47 vs 1.52, 1.92 vs 1.97 and so on).
		Door door0 = new Door (recycle, world, 1.42f, 0.68f, 0.30f, 0.05f, 0.0f, false);
		Door door1 = new Door (recycle, world, 1.47f, 0.46f, 0.25f, 0.05f, 0.0f, false);
		Door door2 = new Door (recycle, world, 1.92f, 0.46f, 0.25f, 0.05f, 0.0f, false);
		Door door3 = new Door (recycle, world, 2.37f, 0.46f, 0.25f, 0.05f, 0.0f, false);
		Door door4 = new Door (recycle, world, 2.82f, 0.46f, 0.25f, 0.05f, 0.0f, false);
		new Box(recycle, world, 1.52f, 0.02f, 0.30f, false);
		new Dot (recycle, world, 1.52f, 0.18f, 0.30f, true, 1, colors[3], Color.WHITE, 0);
		new Box(recycle, world, 1.97f, 0.02f, 0.30f, false);
		new Dot (recycle, world, 1.97f, 0.18f, 0.30f, true, 1, colors[2], Color.WHITE, 0);
		new Box(recycle, world, 2.42f, 0.02f, 0.30f, false);
		new Dot (recycle, world, 2.42f, 0.18f, 0.30f, true, 1, colors[1], Color.WHITE, 0);
		new Box(recycle, world, 2.87f, 0.02f, 0.30f, false);
		new Dot (recycle, world, 2.87f, 0.18f, 0.30f, true, 1, colors[0], Color.WHITE, 0);
		// Switches are created left to right at y 0.92, in door order door0 to door4, and each one
		// is appended to switches.
		SwitchableBody switcher = new SwitchableBody(recycle, world, door0, 1.70f, 0.92f, false, true);
		switches.add(switcher);
		switcher = new SwitchableBody(recycle, world, door1, 2.05f, 0.92f, false, true);
		switches.add(switcher);
		switcher = new SwitchableBody(recycle, world, door2, 2.45f, 0.92f, false, true);
		switches.add(switcher);
		switcher = new SwitchableBody(recycle, world, door3, 2.85f, 0.92f, false, true);
		switches.add(switcher);
		switcher = new SwitchableBody(recycle, world, door4, 3.25f, 0.92f, false, true);
		switches.add(switcher);
		hintResId = R.string.rightOrder;
        // Passes null instead of a hint map, as loadGravityLevel does.
        LevelStats.configure(pickInt(difficulty, 3, 4, 4), null);
		enabled = true;
		timeLimit = pickInt(difficulty, 55, 35, 20);
		// Set to a fixed 10, independent of difficulty and of how many balls the loops above
		// added.
		ballCount = 10;
	}
	
	public static void loadManyBoxesLevel (boolean recycle, j.b.d.m world, int difficulty) {
		// The three values are weighted 0.2, 0.3 and 0.3 when the Gradient creates the layer's
		// balls.
		background = new Layer (recycle,
				world,
				new Gradient(recycle, new int[] {-65536, -1118482, -16777216}, new float[] {0.2f, 0.3f, 0.3f}, null, null).createBalls(pickInt(difficulty, 30, 22, 8)),
				null);
		
		new Wall(recycle, world, 2.15f, 0.20f, 2.80f, 0.15f, 0.0f);
		// First row at y 0.44: the three middle Dots carry a layer value with 1, and the outer two
		// at x 1 and 3.25 carry 0 and white.
		new Dot (recycle, world, 1, 0.44f, 0.5f, false, 0, Color.WHITE, Color.WHITE, 0f);
		new Dot (recycle, world, 1.55f, 0.44f, 0.5f, true, 1, -65536, Color.WHITE, 0f);
		new Dot (recycle, world, 2.1f, 0.44f, 0.5f, true, 1, -1118482, Color.WHITE, 0);
		new Dot (recycle, world, 2.65f, 0.44f, 0.5f, true, 1, -16777216, Color.WHITE, 0f);
		new Dot (recycle, world, 3.25f, 0.44f, 0.5f, false, 0, Color.WHITE, Color.WHITE, 0f);
		
		// Upper rows at y 0.75 and 1: only the Dots at x 1.2 and 2.43 are created with true and 3.
		new Dot (recycle, world, 1.2f, 0.75f, 0.4f, true, 3, Color.WHITE, Color.WHITE, 0f);
		new Dot (recycle, world, 1.83f, 0.75f, 0.4f, false, 0, Color.WHITE, Color.WHITE, 0f);
		new Dot (recycle, world, 2.45f, 0.75f, 0.4f, false, 0, Color.WHITE, Color.WHITE, 0f);
		new Dot (recycle, world, 3.11f, 0.75f, 0.4f, false, 0, Color.WHITE, Color.WHITE, 0f);
		new Dot (recycle, world, 1.82f, 1, 0.4f, false, 0, Color.WHITE, Color.WHITE, 0f);
		new Dot (recycle, world, 2.43f, 1, 0.4f, true, 3, Color.WHITE, Color.WHITE, 0f);
		new Dot (recycle, world, 3.13f, 1, 0.4f, false, 0, Color.WHITE, Color.WHITE, 0f);
		hintResId = R.string.thatsALotOfBoxes;
		
		LinkedHashMap<Integer, int[]> hints = new LinkedHashMap<Integer, int[]>();
		// Entries are inserted in a different order from the Gradient's array; the LinkedHashMap
		// keeps this insertion order.
		hints.put(-16777216, new int[] {0, 1});
		hints.put(-65536, new int[] {0, 1});
		hints.put(-1118482, new int[] {0, 1});
		LevelStats.configure(pickInt(difficulty, 6, 7, 8), hints);
		
		enabled = true;
		timeLimit = pickInt(difficulty, 70, 50, 25);
	}
	
	public static void loadMakeWayLevel (boolean recycle, j.b.d.m world, int difficulty, float geometricAdjustScale) {
		background = new Layer (recycle,
				world,
				new Gradient(recycle, new int[] {-65536, -16777012}, new float[] {0.3f, 0.7f}, null, null).createBalls(pickInt(difficulty, 25, 19, 12)),
				null);
	
		// The Box at 1.3 holds one scored Dot, and the column at x 1.85 starts on a Box at y 0.32.
		new Box (recycle, world, 1.3f, 0.1f, 0.25f, false);
		new Dot (recycle, world, 1.3f, 0.3f, 0.5f, true, 1, -65536, Color.WHITE);
		new Box (recycle, world, 1.85f, 0.32f, 0.32f, false);
		// Five neutral Dots stacked at x 1.85, spaced 0.22 apart from y 0.46 to 1.34.
		new Dot (recycle, world, 1.85f, 0.46f, 0.33f, false, 0, Color.WHITE, Color.WHITE);
		new Dot (recycle, world, 1.85f, 0.68f, 0.33f, false, 0, Color.WHITE, Color.WHITE);
		new Dot (recycle, world, 1.85f, 0.90f, 0.33f, false, 0, Color.WHITE, Color.WHITE);
		new Dot (recycle, world, 1.85f, 1.12f, 0.33f, false, 0, Color.WHITE, Color.WHITE);
		new Dot (recycle, world, 1.85f, 1.34f, 0.33f, false, 0, Color.WHITE, Color.WHITE);
		new Wall(recycle, world, 1.85f, 2.98f, 0.15f, 2.85f, 0f);

		// The target pair on the far right, with the Dot offset 0.025 left of the Box's x.
		new Box (recycle, world, 3.015f, 0.6f, 0.55f, true);
		new Dot (recycle, world, 2.99f, 0.82f, 0.5f, true, 1, -16777012, Color.WHITE);
		new Wall(recycle, world, 3.35f, 2.00f, 0.1f, 4.0f, 0.0f);
		hintResId = R.string.makeYourWay;
		
		LinkedHashMap<Integer, int[]> hints = new LinkedHashMap<Integer, int[]>();
		hints.put(-16777012, new int[] {0, 1});
		hints.put(-65536, new int[] {0, 1});
		LevelStats.configure(pickInt(difficulty, 7, 8, 9), hints);
		
		enabled = true;
		timeLimit = pickInt(difficulty, 75, 55, 30);
	}
	
	public static void loadGravityLevel (boolean recycle, j.b.d.m world, int difficulty, float geometricAdjustScale, float deltaTimeFactor) {
	    // Called before any body of this level is created, with GameScene.gravityLight as its
	    // argument.
	    world.g.b(GameScene.gravityLight);
		// Shared by the layer and by both Elevators, like borderGradient in loadCarefulLevel.
		Gradient borderGradient = new Gradient(recycle, new int[] {-12795023, -16777012}, Gradient.defaultWeights(2), new int[] {3, 0}, new float[] {0.5f, 0.5f});
		background = new Layer (recycle,
				world,
				borderGradient.createBalls(pickInt(difficulty, 26, 17, 8)),
				null);
		
		// Both elevators use the same height and last scalar arguments and differ only in x (1.1
		// and 1.9) and in their fourth value (0.3 and 0.2); each is added to balls.
		Elevator elevator = new Elevator(recycle, world, 1.1f, geometricAdjustScale, deltaTimeFactor, 0.3f, true, 1.3f, 0.5f, borderGradient);
		balls.add(elevator);
		
		elevator = new Elevator(recycle, world, 1.9f, geometricAdjustScale, deltaTimeFactor, 0.2f, true, 1.3f, 0.5f, borderGradient);
		balls.add(elevator);
		
		new Box (recycle, world, 2.55f, 0.05f, 0.6f, false);
		new Dot (recycle, world, 2.55f, 0.25f, 0.5f, true, 1, -12795023, Color.WHITE);
		new Box (recycle, world, 2.93f, 0.95f, 0.6f, true);
		new Dot (recycle, world, 2.93f, 1.15f, 0.5f, true, 1, -16777012, Color.WHITE);
		new Wall(recycle, world, 3.3f, 2.90f, 0.12f, 4.0f, 0.0f);
		hintResId = R.string.getToTheOtherSideWatchGravity;
		
		// No hint map is passed; the first argument rises from 4 to 7 with difficulty.
		LevelStats.configure(pickInt(difficulty, 4, 5, 7), null);
		
		enabled = true;
		// The longest limits in this part, from 80 down to 35.
		timeLimit = pickInt(difficulty, 80, 65, 35);
	}
}
