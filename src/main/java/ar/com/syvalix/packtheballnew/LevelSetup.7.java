package ar.com.syvalix.packtheballnew;

import android.app.Activity;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.jbox2d.dynamics.World;

/**
 * Each levelN method builds one level into the given World and stores its results in these static
 * fields. The fields are shared, so a value stays until a later level call overwrites it.
 */
public class LevelSetup {
    private static Tube tube;
    /**
     * Levels only append to machineSwitches and elevators; nothing in this class creates or clears
     * them. Both must be non-null before any levelN runs, or the first add throws a
     * NullPointerException.
     */
    private static ArrayList<MachineSwitch> machineSwitches;
    private static ArrayList<Elevator> elevators;
    private static int levelInstructionsId;
    /**
     * Starts true, and every level shown sets it to true again.
     */
    private static boolean isCountDownLevel = true;
    private static float levelTime;
    /**
     * Only level47 (10) and level48 (15) assign this. Any other level keeps whatever value the
     * field already holds.
     */
    private static int outOfBallsTime;


    /**
     * Three coloured target boxes sit side by side on fixed platforms, and two switches control a
     * regular door and a revolving door above them.
     */
    private static void level46(boolean loadingBackground, World world, Activity activity, int difficulty, float canvasScale, float worldHeight) {
        // This colour order matches the boxes from left to right: yellow, red, light blue.
        final int[] BALL_COLORS = {Palette.YELLOW, Palette.RED, Palette.LIGHT_BLUE};
        final float[] BALL_COLORS_PROBABILITIES = Generator.equalProbabilitiesArray(BALL_COLORS.length);

        Generator generator = new Generator(loadingBackground, BALL_COLORS, BALL_COLORS_PROBABILITIES, null, null);

        // The three counts after difficulty fall (21, 13, 8) while the rescue target below rises
        // (5, 6, 7), so the margin of spare balls shrinks from 16 to 2.
        tube = new Tube(loadingBackground, world, generator.generateBalls(d_int(difficulty, 21, 13, 8)), null);

        new Wall(loadingBackground, world, 1.4f, 0.7f, 0.1f, 1.5f, 0f);

        // This wall's x equals INITIAL_X, and the wall at 2.85 equals INITIAL_X + 2*DELTA_X. They
        // are literals, so changing either constant does not move these walls.
        new Wall(loadingBackground, world, 1.75f, 1.4f, 0.6f, 0.1f, 0f);
        final float PLATFORM_HALF_WIDTH = 0.44f;
        final float PLATFORM_HALF_HEIGHT = 0.06f;
        final float BOX_SIDE = 0.5f;
        final float INITIAL_X = 1.75f;
        // Platform and box centres are INITIAL_X + k*DELTA_X for k = 0, 1, 2, giving 1.75, 2.30
        // and 2.85.
        final float DELTA_X = 0.55f;

        new FixedPlatform(loadingBackground, world, canvasScale, INITIAL_X, PLATFORM_HALF_HEIGHT, PLATFORM_HALF_WIDTH, false);
        new Box(loadingBackground, world, INITIAL_X, 0.26f, BOX_SIDE, true, Box.ONE_COLOR, Palette.YELLOW, -1);
        new FixedPlatform(loadingBackground, world, canvasScale, INITIAL_X + DELTA_X, PLATFORM_HALF_HEIGHT, PLATFORM_HALF_WIDTH, false);
        new Box(loadingBackground, world, INITIAL_X + DELTA_X, 0.26f, BOX_SIDE, true, Box.ONE_COLOR, Palette.RED, -1);
        new FixedPlatform(loadingBackground, world, canvasScale, INITIAL_X + 2*DELTA_X, PLATFORM_HALF_HEIGHT, PLATFORM_HALF_WIDTH, false);
        new Box(loadingBackground, world, INITIAL_X + 2*DELTA_X, 0.26f, BOX_SIDE, true, Box.ONE_COLOR, Palette.LIGHT_BLUE, -1);

        new Wall(loadingBackground, world, 2.85f, 1.4f, 0.6f, 0.1f, 0f);
        new Wall(loadingBackground, world, 3.2f, 0.7f, 0.1f, 1.5f, 0f);

        RegularDoor door = new RegularDoor(loadingBackground, world, 2.54f, 1.42f, 0.51f, 0.04f, (float)Math.PI, (float)Math.PI/2, false);
        machineSwitches.add(new MachineSwitch(loadingBackground, world, canvasScale, door, 2.8f, 1.6f, false, true));

        RevolvingDoor rev_door = new RevolvingDoor(loadingBackground, world, 2.44f, 0.90f, 0.45f, 0.04f, 0.7f, d_float(difficulty, 0.2f, 0.3f, 0.35f), false, false);
        machineSwitches.add(new MachineSwitch(loadingBackground, world, canvasScale, rev_door, 0.7f, 1.5f, false, true));

        levelInstructionsId = R.string.concentrateInTheRevolvingDoor;

        // LinkedHashMap keeps entries in put order, so the colours come out yellow, red, light
        // blue.
        LinkedHashMap<Integer, int[]> losing_conditions = new LinkedHashMap<Integer, int[]>();
        losing_conditions.put(Palette.YELLOW, new int[]{0, 1});
        losing_conditions.put(Palette.RED, new int[]{0, 1});
        losing_conditions.put(Palette.LIGHT_BLUE, new int[]{0, 1});

        int balls_to_rescue = d_int(difficulty, 5, 6, 7);
        Objectives.initialize(balls_to_rescue, losing_conditions);
        isCountDownLevel = true;
        // d_int returns an int, which is widened to the float field.
        levelTime = d_int(difficulty, 90, 70, 50);
    }

    /**
     * A single green colour. Three regular doors and a revolving door stand between the tube side
     * and the box, and each has its own switch.
     */
    private static void level47(boolean loadingBackground, World world, Activity activity, int difficulty, float canvasScale, float worldHeight) {
        final int[] BALL_COLORS = {Palette.GREEN};
        final float[] BALL_COLORS_PROBABILITIES = Generator.equalProbabilitiesArray(BALL_COLORS.length);

        Generator generator = new Generator(loadingBackground, BALL_COLORS, BALL_COLORS_PROBABILITIES, null, null);
        tube = new Tube(loadingBackground, world, generator.generateBalls(d_int(difficulty, 27, 18, 11)), null);

        final float TUBE_DOOR_X = 1.1f;
        new Wall(loadingBackground, world, TUBE_DOOR_X, 0.55f, 0.1f, 1.2f, 0f);
        new Wall(loadingBackground, world, 1.2f, 1.1f, 0.1f, 0.1f, 0f);
        new Wall(loadingBackground, world, 2.5f, 1.1f, 2f, 0.1f, 0f);

        RegularDoor door = new RegularDoor(loadingBackground, world, 1.27f, 1.07f, 0.25f, 0.04f, 0f, -0.8975979f, false);
        machineSwitches.add(new MachineSwitch(loadingBackground, world, canvasScale, door, 1.7f, 1.5f, false, true));

        // The wall and door2 share DOOR_X, so moving one without the other separates the door from
        // its wall.
        final float DOOR_X = 1.55f;
        new Wall(loadingBackground, world, DOOR_X, 0.35f, 0.12f, 0.75f, 0f);

        RegularDoor door2 = new RegularDoor(loadingBackground, world, DOOR_X, 0.74f, 0.3f, 0.04f, (float)Math.PI/2, 0.02f, false);
        machineSwitches.add(new MachineSwitch(loadingBackground, world, canvasScale, door2, 2.1f, 1.5f, false, true));

        // DOOR2_X ties door3 to its wall in the same way.
        final float DOOR2_X = 1.9f;
        new Wall(loadingBackground, world, DOOR2_X, 0.25f, 0.12f, 0.65f, 0f);

        RegularDoor door3 = new RegularDoor(loadingBackground, world, DOOR2_X, 0.59f, 0.3f, 0.04f, (float)Math.PI/2, 0.02f, false);
        machineSwitches.add(new MachineSwitch(loadingBackground, world, canvasScale, door3, 2.5f, 1.5f, false, true));

        final float DOOR3_X = 2.5f;
        // The three revolving speeds here are negative (-0.2, -0.3, -0.45), while level46 passes
        // positive ones (0.2, 0.3, 0.35).
        RevolvingDoor rev_door = new RevolvingDoor(loadingBackground, world, DOOR3_X, 0.45f, 0.3f, 0.04f, 0.7f, d_float(difficulty, -0.2f, -0.3f, -0.45f), true, false);
        machineSwitches.add(new MachineSwitch(loadingBackground, world, canvasScale, rev_door, 2.9f, 1.5f, false, true));

        final float PLATFORM_HALF_WIDTH = 0.35f;
        final float PLATFORM_HALF_HEIGHT = 0.04f;
        final float PLATFORM_X = 3.0f;
        new FixedPlatform(loadingBackground, world, canvasScale, PLATFORM_X, PLATFORM_HALF_HEIGHT, PLATFORM_HALF_WIDTH, false);

        // The box uses PLATFORM_X, so it stays centred if the platform is moved.
        new Box(loadingBackground, world, PLATFORM_X, 0.16f, 0.3f, true, Box.ONE_COLOR, Palette.GREEN, -1);

        levelInstructionsId = R.string.clearYourWayToTheBox;

        LinkedHashMap<Integer, int[]> losing_conditions = new LinkedHashMap<Integer, int[]>();
        losing_conditions.put(Palette.GREEN, new int[]{0,1});

        int balls_to_rescue = d_int(difficulty, 3, 5, 7);
        Objectives.initialize(balls_to_rescue, losing_conditions);
        isCountDownLevel = true;
        levelTime = d_int(difficulty, 75, 65, 50);
        outOfBallsTime = 10;
    }

    /**
     * This level has a bouncer box, two revolving doors with switches, and a fan that runs without
     * a switch.
     */
    private static void level48(boolean loadingBackground, World world, Activity activity, int difficulty, float canvasScale, float worldHeight) {
        final int[] BALL_COLORS = {Palette.BLUE};
        final float[] BALL_COLORS_PROBABILITIES = Generator.equalProbabilitiesArray(BALL_COLORS.length);

        Generator generator = new Generator(loadingBackground, BALL_COLORS, BALL_COLORS_PROBABILITIES, null, null);

        tube = new Tube(loadingBackground, world, generator.generateBalls(d_int(difficulty, 28, 19, 8)), null);

        new Wall(loadingBackground, world, 0.75f, 0.42f, 0.12f, 1.1f, 0f);

        final float BOUNCER_HALF_WIDTH = 0.5f;
        final float BOUNCER_HALF_HEIGHT = 0.04f;
        final float BOUNCER_X = 1.24f;
        new FixedPlatform(loadingBackground, world, canvasScale, BOUNCER_X, BOUNCER_HALF_HEIGHT, BOUNCER_HALF_WIDTH, false);
        // A BOUNCER box passes -1 for both colour arguments, as every non-ONE_COLOR box in this
        // class does.
        new Box(loadingBackground, world, BOUNCER_X, 0.3f, 0.5f, true, Box.BOUNCER, -1, -1);

        new Wall(loadingBackground, world, 1.2f, 2.5f, 0.12f, 2.05f, 0f);
        new Wall(loadingBackground, world, 1.7f, 0.42f, 0.12f, 1.1f, 0f);
        new Wall(loadingBackground, world, 2.525f, 0.06f, 1.55f, 0.12f, 0f);

        RevolvingDoor rev_door1 = new RevolvingDoor(loadingBackground, world, 2.08f, 0.63f, 0.3f, 0.04f, 0.7f, -0.4f, false, false);
        machineSwitches.add(new MachineSwitch(loadingBackground, world, canvasScale, rev_door1, 1.0f, 1.55f, false, true));

        // Fans with no switch (here and in level49) pass true as the last argument. The
        // switch-driven fan in level50 passes false.
        new Fan(loadingBackground, world, canvasScale, 2.47f, 0.28f, 0.5f, 0f, 3.0f, true);

        RevolvingDoor rev_door2 = new RevolvingDoor(loadingBackground, world, 2.50f, 1.30f, 0.4f, 0.04f, 0.7f, 0.4f, true, false);
        machineSwitches.add(new MachineSwitch(loadingBackground, world, canvasScale, rev_door2, 1.41f, 1.55f, false, true));

        final float BOX_X = 3.07f;
        new Box(loadingBackground, world, BOX_X, 0.23f, 0.4f, true, Box.ONE_COLOR, Palette.BLUE, -1);
        new Wall(loadingBackground, world, 2.80f, 0.52f, 0.12f, 0.8f, 0f);
        new Wall(loadingBackground, world, 3.37f, 0.90f, 0.12f, 1.90f, 0f);

        levelInstructionsId = R.string.youHaveALotOfWorkToDo;

        LinkedHashMap<Integer, int[]> losing_conditions = new LinkedHashMap<Integer, int[]>();
        losing_conditions.put(Palette.BLUE, new int[]{0,1});


        int balls_to_rescue = d_int(difficulty, 4, 5, 6);
        Objectives.initialize(balls_to_rescue, losing_conditions);

        isCountDownLevel = true;
        levelTime = d_int(difficulty, 80, 65, 50);

        outOfBallsTime = 15;
    }

    /**
     * One bouncer, one always-on fan, and one revolving door guard a yellow box set at an angle.
     */
    private static void level49(boolean loadingBackground, World world, Activity activity, int difficulty, float canvasScale, float worldHeight) {
        final int[] BALL_COLORS = {Palette.YELLOW};
        final float[] BALL_COLORS_PROBABILITIES = Generator.equalProbabilitiesArray(BALL_COLORS.length);

        Generator generator = new Generator(loadingBackground, BALL_COLORS, BALL_COLORS_PROBABILITIES, null, null);

        tube = new Tube(loadingBackground, world, generator.generateBalls(d_int(difficulty, 24, 17, 10)), null);

        new Wall(loadingBackground, world, 1.25f, 2.5f, 0.08f, 2.6f, 0f);

        final float BOUNCER_HALF_WIDTH = 0.25f;
        final float BOUNCER_HALF_HEIGHT = 0.02f;
        final float BOUNCER_BOX_SIDE = 0.45f;
        new FixedPlatform(loadingBackground, world, canvasScale, 1.2f, BOUNCER_HALF_HEIGHT, BOUNCER_HALF_WIDTH, false);
        new Box(loadingBackground, world, 1.2f, 0.25f, BOUNCER_BOX_SIDE, true, Box.BOUNCER, -1, -1);

        new Wall(loadingBackground, world, 2.3f, 0.6f, 0.12f, 1.0f, 0f);
        new Wall(loadingBackground, world, 2.88f, 0.04f, 1.3f, 0.12f, 0f);

        new Fan(loadingBackground, world, canvasScale, 2.77f, 0.32f, 0.8f, 0f, 4f, true);

        RevolvingDoor rev_door2 = new RevolvingDoor(loadingBackground, world, 2.85f, 1.55f, 0.40f, 0.04f, 0f, -0.3f, true, false);
        machineSwitches.add(new MachineSwitch(loadingBackground, world, canvasScale, rev_door2, 1.63f, 1.42f, false, true));

        // This is the only Box call here with an extra trailing argument, (float)Math.PI.
        new Box(loadingBackground, world, 3.15f, 1.35f, 0.4f, true, Box.ONE_COLOR, Palette.YELLOW, -1, (float)Math.PI);


        levelInstructionsId = R.string.beFastOrBoxWillFall;

        LinkedHashMap<Integer, int[]> losing_conditions = new LinkedHashMap<Integer, int[]>();
        losing_conditions.put(Palette.YELLOW, new int[]{0,1});


        int balls_to_rescue = d_int(difficulty, 2, 3, 5);
        Objectives.initialize(balls_to_rescue, losing_conditions);

        isCountDownLevel = true;
        levelTime = d_int(difficulty, 60, 45, 35);
    }

    /**
     * The fan's switch stands at (3, 0.25), and the door2 switch stands at (3.0, 1.5) on the same
     * x.
     */
    private static void level50(boolean loadingBackground, World world, Activity activity, int difficulty, float canvasScale, float worldHeight) {
        final int[] BALL_COLORS = {Palette.ORANGE};
        final float[] BALL_COLORS_PROBABILITIES = Generator.equalProbabilitiesArray(BALL_COLORS.length);

        Generator generator = new Generator(loadingBackground, BALL_COLORS, BALL_COLORS_PROBABILITIES, null, null);

        tube = new Tube(loadingBackground, world, generator.generateBalls(d_int(difficulty, 26, 18, 10)), null);

        new Wall(loadingBackground, world, 0.35f, 2.4f, 0.12f, 2.6f, 0f);
        new Wall(loadingBackground, world, 0.50f, 1.15f, 0.18f, 0.12f, 0f);

        final float FAN_X = 1.43f;
        final float FAN_Y = 1.5f;
        final float FAN_WIDTH = 0.4f;
        // Built with false as its last argument because a MachineSwitch drives it, unlike the
        // always-on fans.
        Fan fan = new Fan(loadingBackground, world, canvasScale, FAN_X, FAN_Y, FAN_WIDTH, (float)Math.PI/2, 3f, false);
        // The fan's switch and the level52 hidden switch pass false as their last argument. The
        // other switches pass true.
        machineSwitches.add(new MachineSwitch(loadingBackground, world, canvasScale, fan, 3f, 0.25f, false, false));

        final float DOOR_WIDTH = 0.4f;
        RevolvingDoor rev_door1 = new RevolvingDoor(loadingBackground, world, 2.30f, 1.35f, DOOR_WIDTH, 0.04f, -0.75f, -0.5f, false, false);
        machineSwitches.add(new MachineSwitch(loadingBackground, world, canvasScale, rev_door1, 0.5f, 1.45f, false, true));

        // Close to FIRST_TRIGGER_X (1.37) and PLATFORM_X (1.65). These are separate literals, so
        // they have to be moved together by hand.
        final float DOOR_X = 1.45f;
        RegularDoor door2 = new RegularDoor(loadingBackground, world, DOOR_X, 0.42f, 0.58f, 0.04f, 0f, (float)Math.PI/2, false);
        machineSwitches.add(new MachineSwitch(loadingBackground, world, canvasScale, door2, 3.0f, 1.5f, false, true));

        final float FIRST_TRIGGER_X = 1.37f;
        new Wall(loadingBackground, world, FIRST_TRIGGER_X, 0.20f, 0.12f, 0.5f, 0f);

        final float PLATFORM_X = 1.65f;
        final float PLATFORM_HALF_WIDTH = 0.3f;
        final float PLATFORM_HALF_HEIGHT = 0.02f;
        new FixedPlatform(loadingBackground, world, canvasScale, PLATFORM_X, PLATFORM_HALF_HEIGHT, PLATFORM_HALF_WIDTH, false);
        new Box(loadingBackground, world, PLATFORM_X, 0.25f, 0.39f, true, Box.ONE_COLOR, Palette.ORANGE, -1);

        new Wall(loadingBackground, world, 1.95f, 0.14f, 0.12f, 0.5f, 0f);

        new Wall(loadingBackground, world, 1.6f, 2.5f, 0.12f, 2.2f, 0f);

        new Wall(loadingBackground, world, 3.37f, 1.5f, 0.12f, 3.0f, 0f);


        levelInstructionsId = R.string.switchesChain;

        LinkedHashMap<Integer, int[]> losing_conditions = new LinkedHashMap<Integer, int[]>();
        losing_conditions.put(Palette.ORANGE, new int[]{0,1});

        int balls_to_rescue = d_int(difficulty, 4, 5, 6);
        Objectives.initialize(balls_to_rescue, losing_conditions);
        isCountDownLevel = true;
        levelTime = d_int(difficulty, 90, 70, 50);
    }

    /**
     * An elevator feeds this level instead of a fixed target box.
     */
    private static void level51(boolean loadingBackground, World world, Activity activity, int difficulty, float canvasScale, float worldHeight) {
        final int[] BALL_COLORS = {Palette.BLACK, Palette.GREEN};
        final float[] BALL_COLORS_PROBABILITIES = Generator.equalProbabilitiesArray(BALL_COLORS.length);
        // This is the only level here that gives the Generator box types, and the only one that
        // passes the generator on to an Elevator.
        final int[] BOX_TYPES = {Box.ONE_COLOR};
        final float[] BOX_TYPES_PROBABILITIES = Generator.equalProbabilitiesArray(BOX_TYPES.length);

        Generator generator = new Generator(loadingBackground, BALL_COLORS, BALL_COLORS_PROBABILITIES, BOX_TYPES, BOX_TYPES_PROBABILITIES);

        tube = new Tube(loadingBackground, world, generator.generateBalls(d_int(difficulty, 25, 19, 11)), null);

        new Wall(loadingBackground, world, 1.8f, 2.1f, 0.09f, 2.6f, 0f);

        new Wall(loadingBackground, world, 2.30f, 0.36f, 0.09f, 0.85f, 0f);

        new Wall(loadingBackground, world, 1.70f, 0.04f, 1.2f, 0.09f, 0f);

        new Box(loadingBackground, world, 1.35f, 0.3f, 0.45f, true, Box.BOUNCER, -1, -1);

        final float ELEVATOR_PLATFORM_WIDTH = 0.6f;
        final float ELEVATOR_PLATFORM_HEIGHT = 0.6f;
        final float ELEVATOR_X = 2.67f;
        final float ELEVATOR_INITIAL_Y = 1.0f;
        final float ELEVATOR_END_Y = -0.35f;
        // ELEVATOR_END_Y (-0.35) is lower than ELEVATOR_INITIAL_Y (1.0).
        Elevator elevator = new Elevator(loadingBackground, world, ELEVATOR_X, canvasScale, worldHeight, ELEVATOR_END_Y, true, ELEVATOR_INITIAL_Y, ELEVATOR_PLATFORM_WIDTH, generator, ELEVATOR_PLATFORM_HEIGHT);
        elevators.add(elevator);

        levelInstructionsId = R.string.wrongPlaceForBouncingBox;
        int balls_to_rescue = d_int(difficulty, 4, 5, 6);
        // Null is passed where the other levels pass a per-colour map, so Objectives.initialize
        // must accept a null map.
        Objectives.initialize(balls_to_rescue, null);
        isCountDownLevel = true;
        levelTime = d_int(difficulty, 100, 85, 75);
    }

    /**
     * Movable EMPTY boxes sit on six platforms. A hidden switch opens the door next to the orange
     * target box.
     */
    private static void level52(boolean loadingBackground, World world, Activity activity, int difficulty, float canvasScale, float worldHeight) {

        final int[] BALL_COLORS = {Palette.ORANGE};
        final float[] BALL_COLORS_PROBABILITIES = Generator.equalProbabilitiesArray(BALL_COLORS.length);

        Generator generator = new Generator(loadingBackground, BALL_COLORS, BALL_COLORS_PROBABILITIES, null, null);

        tube = new Tube(loadingBackground, world, generator.generateBalls(d_int(difficulty, 26, 18, 13)), null);

        final float P1_X = 1.00f;
        final float P1_Y = 0.24f;
        final float PLATFORM_HALF_WIDTH = 0.35f;
        new FixedPlatform(loadingBackground, world, canvasScale, P1_X, P1_Y, PLATFORM_HALF_WIDTH, false);

        // The fourth Box argument is false for most EMPTY boxes and true for the one on platform 3
        // and for the target box.
        new Box(loadingBackground, world, P1_X, 0.4f, 0.4f, false, Box.EMPTY, -1, -1);

        final float P2_X = 1.40f;
        final float P2_Y = 0.74f;
        new FixedPlatform(loadingBackground, world, canvasScale, P2_X, P2_Y, PLATFORM_HALF_WIDTH, false);

        new Box(loadingBackground, world, P2_X, 0.9f, 0.4f, false, Box.EMPTY, -1, -1);
        new Box(loadingBackground, world, P2_X, 1.1f, 0.3f, false, Box.EMPTY, -1, -1);


        final float P3_X = 1.85f;
        final float P3_Y = 0.34f;
        // Platforms 3 to 6 pass their half-widths as literals, so changing PLATFORM_HALF_WIDTH
        // only affects platforms 1 and 2.
        new FixedPlatform(loadingBackground, world, canvasScale, P3_X, P3_Y, 0.3f, false);
        new Box(loadingBackground, world, P3_X, 0.5f, 0.45f, true, Box.EMPTY, -1, -1);

        final float P4_X = 2.10f;
        final float P4_Y = 0.84f;
        new FixedPlatform(loadingBackground, world, canvasScale, P4_X, P4_Y, 0.35f, false);
        new Box(loadingBackground, world, 2.15f, 1.0f, 0.4f, false, Box.EMPTY, -1, -1);

        final float P5_X = 2.65f;
        final float P5_Y = 0.34f;
        new FixedPlatform(loadingBackground, world, canvasScale, P5_X, P5_Y, 0.35f, false);
        new Box(loadingBackground, world, P5_X, 0.5f, 0.45f, false, Box.EMPTY, -1, -1);

        final float P6_X = 3.02f;
        final float P6_Y = 0.78f;
        new FixedPlatform(loadingBackground, world, canvasScale, P6_X, P6_Y, 0.25f, false);


        new Box(loadingBackground, world, P6_X, 0.95f, 0.35f, true, Box.ONE_COLOR, Palette.ORANGE, -1);


        final float WALL_X = 3.40f;
        new Wall(loadingBackground, world, WALL_X, 1.1f, 0.3f, 0.1f, 0f);

        final float DOOR_X = 3.23f;
        final float DOOR_WIDTH = 0.4f;
        RegularDoor door = new RegularDoor(loadingBackground, world, DOOR_X, 1.11f, DOOR_WIDTH, 0.04f, (float)Math.PI, (float)Math.PI/2, false);

        // The switch shares P5_X, and its y (0.47) is just below the platform-5 box at y 0.5. It
        // stays under that box only while both use P5_X.
        final float DOOR_SWITCH_X = P5_X;
        final float DOOR_SWITCH_Y = 0.47f;
        MachineSwitch machine_switch = new MachineSwitch(loadingBackground, world, canvasScale, door, DOOR_SWITCH_X, DOOR_SWITCH_Y, false, false);
        // isHidden is set before the switch goes into the shared list.
        machine_switch.isHidden = true;
        machineSwitches.add(machine_switch);

        levelInstructionsId = R.string.switchMissing;

        LinkedHashMap<Integer, int[]> losing_conditions = new LinkedHashMap<Integer, int[]>();
        losing_conditions.put(Palette.ORANGE, new int[]{0,1});

        int balls_to_rescue = d_int(difficulty, 4, 5, 6);
        Objectives.initialize(balls_to_rescue, losing_conditions);
        isCountDownLevel = true;
        levelTime = d_int(difficulty, 85, 65, 50);
    }

    /**
     * A sliding door on a switch sits in the shelf at y 0.8, and a loose EMPTY box rests above the
     * left part of that shelf.
     */
    private static void level53(boolean loadingBackground, World world, Activity activity, int difficulty, float canvasScale, float worldHeight) {

        final int[] BALL_COLORS = {Palette.LIGHT_BLUE};
        final float[] BALL_COLORS_PROBABILITIES = Generator.equalProbabilitiesArray(BALL_COLORS.length);

        Generator generator = new Generator(loadingBackground, BALL_COLORS, BALL_COLORS_PROBABILITIES, null, null);

        tube = new Tube(loadingBackground, world, generator.generateBalls(d_int(difficulty, 26, 17, 12)), null);

        final float PIPE_X = 1.20f;
        final float PIPE_WIDTH = 0.1f;
        new Wall(loadingBackground, world, PIPE_X, 0.4f, PIPE_WIDTH, 0.9f, 0f);


        final float LEFT_WALL_X = 2.30f;
        new Wall(loadingBackground, world, LEFT_WALL_X, 1.3f, 2.3f, 0.1f, 0f);

        final float SMALL_WALL_LEFT_X = 1.45f;
        final float SMALL_WALL_WIDTH = 0.4f;
        new Wall(loadingBackground, world, SMALL_WALL_LEFT_X, 0.8f, SMALL_WALL_WIDTH, 0.1f, 0f);

        new Wall(loadingBackground, world, 2.85f, 0.8f, 1.2f, 0.1f, 0f);

        final float SLIDING_Y = 0.82f;
        // SLIDING_Y (0.82) sits 0.02 above the shelf walls at y 0.8.
        SlidingDoor sliding = new SlidingDoor(loadingBackground, world, 1.95f, SLIDING_Y, 0.6f, 0.04f, 0f, false);
        machineSwitches.add(new MachineSwitch(loadingBackground, world, canvasScale, sliding, 2.25f, 1.6f, false, true));

        final float EXTREME_X = 2.95f;
        new Wall(loadingBackground, world, EXTREME_X, 0.04f, 1.5f, 0.12f, 0f);

        final float BRICK_X = 1.40f;
        new Box(loadingBackground, world, BRICK_X, 0.99f, 0.4f, false, Box.EMPTY, -1, -1);

        new Box(loadingBackground, world, 2.45f, 0.28f, 0.45f, true, Box.ONE_COLOR, Palette.LIGHT_BLUE, -1);

        levelInstructionsId = R.string.someObstaclesHere;

        LinkedHashMap<Integer, int[]> losing_conditions = new LinkedHashMap<Integer, int[]>();
        losing_conditions.put(Palette.LIGHT_BLUE, new int[]{0,1});

        int balls_to_rescue = d_int(difficulty, 4, 5, 6);
        Objectives.initialize(balls_to_rescue, losing_conditions);
        isCountDownLevel = true;
        levelTime = d_int(difficulty, 80, 55, 40);
    }
}
