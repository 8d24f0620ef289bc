package ar.com.syvalix.packtheballnew;

import android.app.Activity;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.jbox2d.dynamics.World;

/**
 * Each levelNN method fills the static fields below for one level and builds its bodies in the
 * given world. The boxCreators, elevators and machineSwitches lists are only appended to here,
 * never created or cleared. They must therefore be non-null and emptied before a level method
 * runs, or entries from an earlier level stay in them.
 */
public class LevelSetup
{
    /**
     * Every level shown sets this to true again, so this initial value counts only before the
     * first level runs.
     */
    private static boolean isCountDownLevel = true;
    private static ArrayList<BoxCreator> boxCreators;
    private static ArrayList<Elevator> elevators;
    private static ArrayList<MachineSwitch> machineSwitches;
    private static Tube tube;
    private static int levelInstructionsId;
    private static float levelTime;
    /**
     * Only levels 74, 77, 78 and 80 assign outOfBallsTime. Every other level keeps whatever value
     * the field already holds.
     */
    private static int outOfBallsTime;

    private static void level74(boolean isMenu, World world, Activity activity, int difficulty, float canvasScale,
                                float worldHeight)
    {
        int[] colors = new int[2];
        colors[0] = Palette.BLUE;
        colors[1] = Palette.WHITE;
        float[] colorsProbabilities = Generator.equalProbabilitiesArray(colors.length);
        // types and typesProbabilities are read side by side by index, so both arrays must have
        // the same length and order.
        int[] types = new int[2];
        types[0] = Box.ONE_COLOR;
        types[1] = Box.EMPTY;
        float[] typesProbabilities = new float[2]; // 5 % empty balls
        // The two entries add up to 1 (0.95 + 0.05).
        typesProbabilities[0] = 0.95f;
        typesProbabilities[1] = 0.05f;
        Generator generator = new Generator(isMenu, colors, colorsProbabilities, types, typesProbabilities);
        ArrayList<Ball> balls = generator.generateBalls(d_int(difficulty, 20, 12, 8));
        // Each level overwrites the static tube, so this field no longer refers to the previous
        // level's Tube.
        tube = new Tube(isMenu, world, balls, null);
        Wall wall1 = new Wall(isMenu, world, 1.45f, 0.5f, 0.1f, 1.1f, 0f);
        ConveyorBelt cb1 = new ConveyorBelt(isMenu, world, 2.15f, 1f, 1, 0.25f, 4.1f, true);
        Wall wall2 = new Wall(isMenu, world, 1.95f, 2.5f, 0.1f, 2.7f, 0f);
        Elevator elevator1 = new Elevator(isMenu, world, 3f, canvasScale, worldHeight, 0.4f, true, 0.7f, 0.45f, generator);
        elevators.add(elevator1);
        levelInstructionsId = R.string.withConveyorBeltsWeCanReachFurther;
        Objectives.initialize(d_int(difficulty, 5, 7, 8), null);
        isCountDownLevel = true;
        // levelTime is a float, so the int result is widened, for example 95 becomes 95.0f.
        levelTime = d_int(difficulty, 95, 80, 65);
        outOfBallsTime = 8;
    }

    private static void level75(boolean isMenu, World world, Activity activity, int difficulty, float canvasScale,
                                float worldHeight)
    {
        int[] colors = new int[2];
        colors[0] = Palette.BLUE;
        colors[1] = Palette.WHITE;
        float[] colorsProbabilities = Generator.equalProbabilitiesArray(colors.length);
        int[] types = new int[2];
        types[0] = Box.ONE_COLOR;
        types[1] = Box.EMPTY;
        float[] typesProbabilities = new float[2]; // 5 % empty balls
        typesProbabilities[0] = 0.95f;
        typesProbabilities[1] = 0.05f;
        Generator generator = new Generator(isMenu, colors, colorsProbabilities, types, typesProbabilities);
        // The three ball counts here are 24, 17 and 11. Level 74 uses 20, 12 and 8 with the same
        // color and type setup.
        ArrayList<Ball> balls = generator.generateBalls(d_int(difficulty, 24, 17, 11));
        tube = new Tube(isMenu, world, balls, null);
        Wall wall1 = new Wall(isMenu, world, 1.5f, 0.3f, 1.8f, 0.1f, 0.45f);
        Wall wall2 = new Wall(isMenu, world, 3.2f, 1.12f, 1.4f, 0.1f, 0.45f);
        ConveyorBelt cb1 = new ConveyorBelt(isMenu, world, 1.6f, -0.2f, 4.5f, 0.45f, d_float(difficulty, 0.45f, 0.5f, 0.55f),
                true);
        BoxCreator bc1 = new BoxCreator(isMenu, world, 0.8f, -0.4f, 0.45f, 0.45f, 1.5f, generator);
        boxCreators.add(bc1);
        levelInstructionsId = R.string.shootAtTheRightMoment;
        Objectives.initialize(d_int(difficulty, 6, 8, 9), null);
        isCountDownLevel = true;
        levelTime = d_int(difficulty, 100, 70, 55);
    }

    private static void level76(boolean isMenu, World world, Activity activity, int difficulty, float canvasScale,
                                float worldHeight)
    {
        int[] colors = new int[1];
        colors[0] = Palette.GREEN;
        float[] colorsProbabilities = Generator.equalProbabilitiesArray(colors.length);
        // Passing null for types and their probabilities leaves only the color list to describe
        // the balls. Here it holds a single color.
        Generator generator = new Generator(isMenu, colors, colorsProbabilities, null, null);
        ArrayList<Ball> balls = generator.generateBalls(d_int(difficulty, 27, 19, 12));
        tube = new Tube(isMenu, world, balls, null);
        Wall wall1 = new Wall(isMenu, world, 1.1f, 2.5f, 0.12f, 2.6f, 0f);
        Wall wall2 = new Wall(isMenu, world, 1.1f, 0.3f, 0.12f, 1f, 0f);
        Wall wall3 = new Wall(isMenu, world, 1.5f, 0.45f, 0.12f, 1.12f, 0f);
        ConveyorBelt cb1 = new ConveyorBelt(isMenu, world, 1.7f, 1.1f, 1.4f, 0.15f, 5f, false);
        // The switch is handed cb1, so the belt must be constructed first.
        MachineSwitch ms1 = new MachineSwitch(isMenu, world, canvasScale, cb1, 1.3f, 0.25f, false, false);
        machineSwitches.add(ms1);
        RevolvingDoor revolvingDoor1 = new RevolvingDoor(isMenu, world, 2.8f, 1.15f, 0.25f, 0.04f,
                0.5f, -1f, false, true);
        ConveyorBelt cb2 = new ConveyorBelt(isMenu, world, 2.54f, 0.38f, 0.8f, -0.1f, -3f, true);
        // The box shares the platform's x (1.85) and sits 0.2 higher in y (0.22 against 0.02).
        // Levels 77 and 80 use the same offset.
        FixedPlatform fp1 = new FixedPlatform(isMenu, world, canvasScale, 1.85f, 0.02f, 0.44f, false);
        Box go1 = new Box(isMenu, world, 1.85f, 0.22f, 0.45f, true, Box.ONE_COLOR, Palette.GREEN, -1, 0f);
        levelInstructionsId = R.string.switchesWorkForBeltsToo;
        // LinkedHashMap keeps the color entries in insertion order. Every color in this file maps
        // to {0, 1}.
        LinkedHashMap<Integer, int[]> lostBallBoxesLevels = new LinkedHashMap<Integer, int[]>();
        lostBallBoxesLevels.put(Palette.GREEN, new int[]{0, 1});
        Objectives.initialize(d_int(difficulty, 6, 8, 9), lostBallBoxesLevels);
        isCountDownLevel = true;
        levelTime = d_int(difficulty, 100, 70, 50);
    }

    private static void level77(boolean isMenu, World world, Activity activity, int difficulty, float canvasScale,
                                float worldHeight)
    {
        // Balls are built per color here instead of through a Generator, so the mix is fixed: 6 +
        // 6 + 6 = 18 with the first value set and 5 + 4 + 4 = 13 with the last. The loop limit is
        // re-evaluated on every pass, but it depends only on difficulty, so it stays constant
        // during the loop.
        ArrayList<Ball> balls = new ArrayList<>();
        for (int i = 0; i < d_int(difficulty, 6, 5, 4); i++)
        {
            balls.add(new Ball(isMenu, Palette.YELLOW));
        }
        for (int i = 0; i < d_int(difficulty, 6, 4, 4); i++)
        {
            balls.add(new Ball(isMenu, Palette.WHITE));
        }
        for (int i = 0; i < d_int(difficulty, 6, 4, 4); i++)
        {
            balls.add(new Ball(isMenu, Palette.RED));
        }
        tube = new Tube(isMenu, world, balls, null);
        Wall wall1 = new Wall(isMenu, world, 1.4f, 0.5f, 0.1f, 1.1f, 0f);
        Wall wall2 = new Wall(isMenu, world, 1.675f, 1f, 0.45f, 0.1f, 0f);
        Wall wall3 = new Wall(isMenu, world, 3f, 1f, 1f, 0.1f, 0f);
        ConveyorBelt cb1 = new ConveyorBelt(isMenu, world, 2.85f, 0.43f, 0.4f, 0f, -4f, false);
        MachineSwitch ms1 = new MachineSwitch(isMenu, world, canvasScale, cb1, 3.1f, 1.35f, false, true);
        machineSwitches.add(ms1);
        SeeSaw seeSaw1 = new SeeSaw(isMenu, world, 2.2f, 0.9f, 0f, 0.3f, -0f, 0.54f,
                0.04f);
        Wall wall4 = new Wall(isMenu, world, 2.2f, 0.3f, 0.1f, 0.7f, 0f);
        Wall wall5 = new Wall(isMenu, world, 2.2f, 0.7f, 0.6f, 0.1f, 0f);
        FixedPlatform fp1 = new FixedPlatform(isMenu, world, canvasScale, 1.75f, 0.02f, 0.44f, false);
        Box go1 = new Box(isMenu, world, 1.75f, 0.22f, 0.45f, true, Box.ONE_COLOR, Palette.YELLOW, -1, 0f);
        FixedPlatform fp2 = new FixedPlatform(isMenu, world, canvasScale, 2.53f, 0.02f, 0.44f, false);
        Box go2 = new Box(isMenu, world, 2.53f, 0.22f, 0.45f, true, Box.ONE_COLOR, Palette.WHITE, -1,
                0f);
        FixedPlatform fp3 = new FixedPlatform(isMenu, world, canvasScale, 3.16f, 0.02f, 0.44f, false);
        Box go3 = new Box(isMenu, world, 3.16f, 0.22f, 0.45f, true, Box.ONE_COLOR, Palette.RED, -1, 0f);
        levelInstructionsId = R.string.makeEachBallGoToRightBox;
        LinkedHashMap<Integer, int[]> lostBallBoxesLevels = new LinkedHashMap<Integer, int[]>();
        // Three colors are inserted, matching the three ball colors and the three boxes built
        // above.
        lostBallBoxesLevels.put(Palette.YELLOW, new int[]{0, 1});
        lostBallBoxesLevels.put(Palette.WHITE, new int[]{0, 1});
        lostBallBoxesLevels.put(Palette.RED, new int[]{0, 1});
        Objectives.initialize(d_int(difficulty, 6, 8, 9), lostBallBoxesLevels);
        isCountDownLevel = true;
        levelTime = d_int(difficulty, 85, 65, 45);
        outOfBallsTime = 10;
    }

    private static void level78(boolean isMenu, World world, Activity activity, int difficulty, float canvasScale,
                                float worldHeight)
    {
        int[] colors = new int[2];
        colors[0] = Palette.BLUE;
        colors[1] = Palette.WHITE;
        float[] colorsProbabilities = Generator.equalProbabilitiesArray(colors.length);
        int[] types = new int[2];
        types[0] = Box.ONE_COLOR;
        types[1] = Box.EMPTY;
        float[] typesProbabilities = new float[2]; // 5 % empty balls
        typesProbabilities[0] = 0.95f;
        typesProbabilities[1] = 0.05f;
        Generator generator = new Generator(isMenu, colors, colorsProbabilities, types, typesProbabilities);
        ArrayList<Ball> balls = generator.generateBalls(d_int(difficulty, 26, 17, 11));
        tube = new Tube(isMenu, world, balls, null);
        Wall wall1 = new Wall(isMenu, world, 1.45f, 0.6f, 0.1f, d_float(difficulty, 1.3f, 1.4f, 1.6f), 0f);
        ConveyorBelt cb1 = new ConveyorBelt(isMenu, world, 1.5f, 1.8f, 2.4f, -0.4f, 0.7f, true);
        ConveyorBelt cb2 = new ConveyorBelt(isMenu, world, 2.2f, 0.6f, 0.95f, 0.2f, 3.5f, true);
        // Unlike the elevator in level 74, this one gets null in place of a generator and takes an
        // extra trailing value of 1.29f.
        Elevator elevator1 = new Elevator(isMenu, world, 3f, canvasScale, worldHeight, -0.3f, true, 0.95f, 0.45f, null,
                1.29f);
        elevators.add(elevator1);
        BoxCreator bc1 = new BoxCreator(isMenu, world, 0.7f, 2.9f, 0.4f, -0.35f, 3.156f, generator);
        boxCreators.add(bc1);
        levelInstructionsId = R.string.youMustHavePerfectTiming;
        Objectives.initialize(d_int(difficulty, 7, 8, 9), null);
        isCountDownLevel = true;
        levelTime = d_int(difficulty, 110, 95, 75);
        outOfBallsTime = 8;
    }

    private static void level79(boolean isMenu, World world, Activity activity, int difficulty, float canvasScale,
                                float worldHeight)
    {
        int[] colors = new int[1];
        colors[0] = Palette.GREEN;
        float[] colorsProbabilities = Generator.equalProbabilitiesArray(colors.length);
        Generator generator = new Generator(isMenu, colors, colorsProbabilities, null, null);
        ArrayList<Ball> balls = generator.generateBalls(d_int(difficulty, 22, 15, 10));
        tube = new Tube(isMenu, world, balls, null);
        Wall wall1 = new Wall(isMenu, world, 1f, 0.4f, 0.1f, 0.9f, 0f);
        Wall wall2 = new Wall(isMenu, world, 1.25f, 0.9f, 0.6f, 0.1f, 0f);
        Wall wall3 = new Wall(isMenu, world, 3.05f, 0.9f, 1.3f, 0.1f, 0f);
        ConveyorBelt cb1 = new ConveyorBelt(isMenu, world, 2.4f, 0.49f, 2.6f, 0f, 1f, false);
        Box go1 = new Box(isMenu, world, 1.28f, 0.71f, 0.4f, true, Box.ONE_COLOR, Palette.GREEN, -1, 0f);
        // rd1 gets the angle pair -π/2 and 0, and rd2 gets π and 1.5π. Each pair spans a quarter
        // turn (π/2).
        RegularDoor rd1 = new RegularDoor(isMenu, world, 1.57f, 0.9f, 0.31f, 0.04f, -(float) Math.PI * 0.5f, 0f, false);
        RegularDoor rd2 = new RegularDoor(isMenu, world, 2.38f, 0.9f, 0.31f, 0.04f, (float) Math.PI, 1.5f
                * (float) Math.PI, false);
        // Each switch takes an already built body as argument, so rd1, rd2 and cb1 must be created
        // before their switches. They are added to the list in the order rd1, rd2, cb1.
        MachineSwitch ms1 = new MachineSwitch(isMenu, world, canvasScale, rd1, 2.4f, 1.3f, false, true);
        machineSwitches.add(ms1);
        MachineSwitch ms2 = new MachineSwitch(isMenu, world, canvasScale, rd2, 2.8f, 1.3f, false, true);
        machineSwitches.add(ms2);
        MachineSwitch ms3 = new MachineSwitch(isMenu, world, canvasScale, cb1, 3.2f, 1.3f, false, true);
        machineSwitches.add(ms3);
        levelInstructionsId = R.string.useTheSwitchesInTheRightOrder;
        LinkedHashMap<Integer, int[]> lostBallBoxesLevels = new LinkedHashMap<Integer, int[]>();
        lostBallBoxesLevels.put(Palette.GREEN, new int[]{0, 1});
        Objectives.initialize(d_int(difficulty, 5, 6, 7), lostBallBoxesLevels);
        isCountDownLevel = true;
        levelTime = d_int(difficulty, 75, 50, 30);
    }

    private static void level80(boolean isMenu, World world, Activity activity, int difficulty, float canvasScale,
                                float worldHeight)
    {
        int[] colors = new int[1];
        colors[0] = Palette.VIOLET;
        float[] colorsProbabilities = Generator.equalProbabilitiesArray(colors.length);
        Generator generator = new Generator(isMenu, colors, colorsProbabilities, null, null);
        ArrayList<Ball> balls = generator.generateBalls(d_int(difficulty, 23, 13, 8));
        tube = new Tube(isMenu, world, balls, null);
        Wall wall1 = new Wall(isMenu, world, 1.8f, 0.21f, 0.12f, 0.65f, 0f);
        Wall wall2 = new Wall(isMenu, world, 2.38f, 2.48f, 0.12f, 2.6f, 0f);
        Wall wall3 = new Wall(isMenu, world, 2.38f, 0.45f, 0.12f, 1.05f, 0f);
        Wall wall4 = new Wall(isMenu, world, 2.09f, 1.6f, 0.48f, 0.12f, 0f);
        RevolvingDoor revolvingDoor1 = new RevolvingDoor(isMenu, world, 1.8f, 1f, 0.5f, 0.04f, 0f, -0.2f, true, false);
        MachineSwitch ms1 = new MachineSwitch(isMenu, world, canvasScale, revolvingDoor1, 1.61f, 1.52f, false, true);
        machineSwitches.add(ms1);
        FixedPlatform fp1 = new FixedPlatform(isMenu, world, canvasScale, 2.66f, 0.02f, 0.44f, false);
        Box go1 = new Box(isMenu, world, 2.66f, 0.22f, 0.4f, true, Box.ONE_COLOR, Palette.VIOLET, -1, 0f);
        levelInstructionsId = R.string.findTheWayToPack;
        LinkedHashMap<Integer, int[]> lostBallBoxesLevels = new LinkedHashMap<Integer, int[]>();
        lostBallBoxesLevels.put(Palette.VIOLET, new int[]{0, 1});
        Objectives.initialize(d_int(difficulty, 5, 6, 7), lostBallBoxesLevels);
        isCountDownLevel = true;
        levelTime = d_int(difficulty, 90, 60, 40);
        outOfBallsTime = 13;
    }

    private static void level81(boolean isMenu, World world, Activity activity, int difficulty, float canvasScale,
                                float worldHeight)
    {
        int[] colors = new int[1];
        colors[0] = Palette.ORANGE;
        float[] colorsProbabilities = Generator.equalProbabilitiesArray(colors.length);
        int[] types = new int[2];
        types[0] = Box.NUCLEAR;
        types[1] = Box.EMPTY;
        float[] typesProbabilities = new float[2];
        // Here empty balls are the majority: 60 % empty against 40 % nuclear, all orange. The two
        // values add up to 1.
        typesProbabilities[0] = 0.4f;
        typesProbabilities[1] = 0.6f;
        Generator generator = new Generator(isMenu, colors, colorsProbabilities, types, typesProbabilities);
        ArrayList<Ball> balls = generator.generateBalls(d_int(difficulty, 24, 15, 9));
        tube = new Tube(isMenu, world, balls, null);
        ConveyorBelt cb1 = new ConveyorBelt(isMenu, world, 3.3f, 1.25f, 1.8f, 0f, -0.9f, true);
        // The last BoxCreator value falls with the value list, going 1.4, 1.15 and 0.9.
        BoxCreator bc1 = new BoxCreator(isMenu, world, 3.8f, 1.4f, 0.4f, 0f, d_float(difficulty, 1.4f, 1.15f, 0.9f), generator);
        boxCreators.add(bc1);
        FixedPlatform fp1 = new FixedPlatform(isMenu, world, canvasScale, 2.7f, 0.12f, 0.55f, false);
        // The box is at x 2.67, 0.03 left of its platform at 2.7. Its y of 0.32 is 0.2 above the
        // platform's 0.12, the same gap used in level 83.
        Box must1 = new Box(isMenu, world, 2.67f, 0.32f, d_float(difficulty, 0.5f, 0.45f, 0.4f), true, Box.ONE_COLOR,
                Palette.ORANGE, -1, 0f);

        levelInstructionsId = R.string.avoidFallingBoxes;
        LinkedHashMap<Integer, int[]> lostBallBoxesLevels = new LinkedHashMap<Integer, int[]>();
        lostBallBoxesLevels.put(Palette.ORANGE, new int[]{0, 1});
        Objectives.initialize(d_int(difficulty, 5, 7, 8), lostBallBoxesLevels);
        isCountDownLevel = true;
        levelTime = d_int(difficulty, 75, 45, 30);
    }

    private static void level82(boolean isMenu, World world, Activity activity, int difficulty, float canvasScale,
                                float worldHeight)
    {
        int[] colors = new int[2];
        colors[0] = Palette.WHITE;
        colors[1] = Palette.LIGHT_BLUE;
        float[] colorsProbabilities = Generator.equalProbabilitiesArray(colors.length);
        int[] types = new int[4];
        types[0] = Box.ONE_COLOR;
        types[1] = Box.TWO_COLORS;
        types[2] = Box.NUCLEAR;
        types[3] = Box.EMPTY;
        float[] typesProbabilities = new float[4];
        // Four types are listed: 0.7 + 0.26 + 0.02 + 0.02 = 1.0.
        typesProbabilities[0] = 0.7f;
        typesProbabilities[1] = 0.26f;
        typesProbabilities[2] = 0.02f;
        typesProbabilities[3] = 0.02f;
        Generator generator = new Generator(isMenu, colors, colorsProbabilities, types, typesProbabilities);
        ArrayList<Ball> balls = generator.generateBalls(d_int(difficulty, 21, 13, 9));
        tube = new Tube(isMenu, world, balls, null);
        Wall wall1 = new Wall(isMenu, world, 2.1f, 2.5f, 0.12f, 2f, 0f);
        RevolvingDoor rd1 = new RevolvingDoor(isMenu, world, 1.5f, 0.9f, 0.42f, 0.04f, -0.33f, -0.5f, true, true);
        ConveyorBelt cb1 = new ConveyorBelt(isMenu, world, 3.13f, 1.3f, 1.94f, 0.2f, -1f, true);
        BoxCreator bc1 = new BoxCreator(isMenu, world, 3.8f, 1.63f, 0.4f, 0f, 3.14f, generator);
        boxCreators.add(bc1);
        ConveyorBelt cb2 = new ConveyorBelt(isMenu, world, 2.9f, 0.26f, 1.94f, -0.24f, 1f, true);
        levelInstructionsId = R.string.thinkFast;
        Objectives.initialize(d_int(difficulty, 7, 8, 9), null);
        isCountDownLevel = true;
        levelTime = d_int(difficulty, 100, 80, 60);
    }

    private static void level83(boolean isMenu, World world, Activity activity, int difficulty, float canvasScale,
                                float worldHeight)
    {
        int[] colors = new int[2];
        colors[0] = Palette.RED;
        colors[1] = Palette.BLUE;
        float[] colorsProbabilities = Generator.equalProbabilitiesArray(colors.length);
        Generator generator = new Generator(isMenu, colors, colorsProbabilities, null, null);
        ArrayList<Ball> balls = generator.generateBalls(d_int(difficulty, 20, 12, 9));
        tube = new Tube(isMenu, world, balls, null);
        Wall wall1 = new Wall(isMenu, world, 1.2f, 0.5f, 0.1f, 1.1f, 0f);
        Wall wall2 = new Wall(isMenu, world, 1.65f, 1f, 0.8f, 0.1f, 0f);
        Wall wall3 = new Wall(isMenu, world, 2.785f, 1f, 0.93f, 0.1f, 0f);
        Wall wall4 = new Wall(isMenu, world, 3.3f, 0.5f, 0.1f, 1.1f, 0f);
        // cb1 and cb2 share every float argument except the first (2 against 2.5) and the sign of
        // the fifth (-0.9 against 0.9).
        ConveyorBelt cb1 = new ConveyorBelt(isMenu, world, 2f, 0.6f, 0.5f, 0f, -0.9f, true);
        ConveyorBelt cb2 = new ConveyorBelt(isMenu, world, 2.5f, 0.6f, 0.5f, 0f, 0.9f, true);
        FixedPlatform fp1 = new FixedPlatform(isMenu, world, canvasScale, 1.53f, 0.12f, 0.5f, false);
        Box r1 = new Box(isMenu, world, 1.53f, 0.32f, 0.4f, true, Box.ONE_COLOR, Palette.RED, -1, 0);
        FixedPlatform fp2 = new FixedPlatform(isMenu, world, canvasScale, 2.97f, 0.12f, 0.5f, false);
        Box b1 = new Box(isMenu, world, 2.97f, 0.32f, 0.4f, true, Box.ONE_COLOR, Palette.BLUE, -1, 0f);
        levelInstructionsId = R.string.useRightBelt;
        LinkedHashMap<Integer, int[]> lostBallBoxesLevels = new LinkedHashMap<Integer, int[]>();
        lostBallBoxesLevels.put(Palette.RED, new int[]{0, 1});
        lostBallBoxesLevels.put(Palette.BLUE, new int[]{0, 1});
        Objectives.initialize(d_int(difficulty, 7, 8, 9), lostBallBoxesLevels);
        isCountDownLevel = true;
        levelTime = d_int(difficulty, 90, 55, 35);
    }
}
