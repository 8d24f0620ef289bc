package ar.com.syvalix.packtheballnew;

import android.app.Activity;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.jbox2d.dynamics.World;

/**
 * Each levelNN method builds one level into the given world and writes its settings into these
 * static fields, so the fields hold whatever the last level run left in them.
 */
public class LevelSetup {
    /**
     * elevators and machineSwitches are never created in this file; they must be non-null before
     * level54 or level62 runs, since those levels add to them.
     */
    private static ArrayList<Elevator> elevators;
    private static ArrayList<MachineSwitch> machineSwitches;
    private static Tube tube;
    private static int levelInstructionsId;
    private static boolean isCountDownLevel = true;
    private static float levelTime;
    /**
     * Only levels 59 to 62 assign outOfBallsTime; the other levels here leave the value set by
     * whichever level ran before.
     */
    private static int outOfBallsTime;

    /**
     * Every level follows the same order. The generator comes first, because the tube and any
     * elevator draw their balls from it. Objectives.initialize and the time fields come last.
     */
    private static void level54(boolean isMenu, World world, Activity activity, int difficulty, float canvasScale, float worldHeight) {
        // ***** Tubes *****
        int[] colors = {Palette.VIOLET, Palette.YELLOW};
        // The probability array must match colors in length and is paired with it by index; here
        // that gives two equal shares.
        float[] probabilities = Generator.equalProbabilitiesArray(colors.length);
        int[] types = {Box.ONE_COLOR};
        // types and typesProbabilities are paired by index the same way. Only this level passes
        // ball types; the others pass null for both.
        float[] typesProbabilities = Generator.equalProbabilitiesArray(types.length);
        Generator generator = new Generator(isMenu, colors, probabilities, types, typesProbabilities);
        // Across the three d_int arguments the ball count drops (18, 11, 7), while the capacity
        // below rises (4, 5, 7).
        tube = new Tube(isMenu, world, generator.generateBalls(d_int(difficulty, 18, 11, 7)), null);

        // ***** Elevators *****
        Elevator e1 = new Elevator(
                isMenu, world,
                2.7f, canvasScale, worldHeight, -0.35f,
                true, 1.0f, .6f,
                generator,
                .6f
        );

        // The elevator is kept in the shared list as well as added to the world.
        elevators.add(e1);
        new Wall(isMenu, world, 3.3f, 2.0f, 0.12f, 1.5f, 0f);
        // 1.5707964f is π/2 as a float, so this fan is turned a quarter turn from the one below,
        // which has angle 0.
        new Fan(isMenu, world, canvasScale, 3.08f, 1.4f, 0.5f, 1.5707964f, 1.25f, true);
        new Fan(isMenu, world, canvasScale, 1.85f, .34f, 0.8f, 0, 2.5f, true);

        new Wall(isMenu, world, 1.85f, 0.02f, .6f, 0.12f, 0.0f);

        // ***** Objectives *****
        levelInstructionsId = R.string.waitForTheRightMoment;

        // LinkedHashMap keeps the colours in the order they are put, so any walk over the
        // conditions sees them in insertion order.
        LinkedHashMap<Integer, int[]> losingConditions = new LinkedHashMap<>();
        losingConditions.put(Palette.ORANGE, new int[]{0, 1});
        int capacity = d_int(difficulty, 4, 5, 7);
        Objectives.initialize(capacity, losingConditions);

        // ***** Time *****
        isCountDownLevel = true;
        // levelTime is a float filled from d_int, so the time is always a whole number.
        levelTime = d_int(difficulty, 90, 70, 65);
    }

    private static void level55(boolean isMenu, World world, Activity activity, int difficulty, float canvasScale, float worldHeight) {
        // ***** Tubes *****
        int[] colors = {Palette.RED};
        float[] probabilities = Generator.equalProbabilitiesArray(colors.length);
        Generator generator = new Generator(isMenu, colors, probabilities, null, null);
        tube = new Tube(isMenu, world, generator.generateBalls(d_int(difficulty, 19, 13, 8)), null);

        new Wall(isMenu, world, 2.5f, 0.05f, 2.4f, 0.1f, 0.0f);

        // see-saw
        new SeeSaw(isMenu, world, 2f, 0.35f, 0, 0.32f, -0.39f, 1.0f, 0.05f);

        new Wall(isMenu, world, 1.25f, 0.4f, 0.1f, 0.9f, 0.0f);

        new Box(isMenu, world, 1.25f, 0.98f, 0.4f,
                false, Box.EMPTY, -1, -1);

        // objective
        new Box(isMenu, world, 2.55f, 0.31f, 0.4f,
                true, Box.ONE_COLOR, Palette.RED, -1, 2.8588495f);

        levelInstructionsId = R.string.niceASeeSaw;
        LinkedHashMap<Integer, int[]> losingConditions = new LinkedHashMap<>();
        losingConditions.put(Palette.RED, new int[]{0, 1});
        int capacity = d_int(difficulty, 4, 5, 6);
        Objectives.initialize(capacity, losingConditions);

        // ***** Time *****
        isCountDownLevel = true;
        levelTime = d_int(difficulty, 80, 60, 40);
    }

    private static void level56(boolean isMenu, World world, Activity activity, int difficulty, float canvasScale, float worldHeight) {
        // ***** Tubes *****
        int[] colors = {Palette.WHITE};
        float[] probabilities = Generator.equalProbabilitiesArray(colors.length);
        Generator generator = new Generator(isMenu, colors, probabilities, null, null);
        tube = new Tube(isMenu, world, generator.generateBalls(d_int(difficulty, 30, 22, 11)), null);

        // ***** Walls and Floors *****
        new Wall(isMenu, world, 1.45f, 2.6f, 0.1f, 2.0f, 0f);
        new Wall(isMenu, world, 2.52f, 0.6f, 0.1f, 1.3f, 0f);
        // This is the only wall here whose height comes from d_float (.77, .67 or .57). All its
        // other dimensions are fixed.
        new Wall(isMenu, world, 2.63f, 0.25f, 0.11f, d_float(difficulty, .77f, .67f, .57f), 0f);
        new Wall(isMenu, world, 2.74f, 0.4f, 0.1f, 0.90f, 0f);
        new Wall(isMenu, world, 2.74f, 2.2f, 0.1f, 2.0f, 0f);

        // ***** Simple Machines and Cool Stuff *****
        new FixedPlatform(isMenu, world, canvasScale, 3.05f, 0.1f, .4f, false);
        new Box(isMenu, world, 3.05f, .35f, .5f, true, Box.ONE_COLOR, Palette.WHITE, -1);
        new RevolvingDoor(isMenu, world, 2f, 1.4f, .45f, 0.04f, -.75f, -.65f, false, true);

        levelInstructionsId = R.string.getToTheOtherSideOfTheWall;
        LinkedHashMap<Integer, int[]> losingConditions = new LinkedHashMap<>();
        losingConditions.put(Palette.WHITE, new int[]{0, 1});
        int capacity = d_int(difficulty, 4, 5, 6);
        Objectives.initialize(capacity, losingConditions);

        // ***** Time *****
        isCountDownLevel = true;
        levelTime = d_int(difficulty, 110, 85, 75);
    }

    private static void level57(boolean isMenu, World world, Activity activity, int difficulty, float canvasScale, float worldHeight) {
        // ***** Tubes *****
        int[] colors = {Palette.VIOLET};
        float[] probabilities = Generator.equalProbabilitiesArray(colors.length);
        Generator generator = new Generator(isMenu, colors, probabilities, null, null);
        tube = new Tube(isMenu, world, generator.generateBalls(d_int(difficulty, 26, 20, 15)), null);

        // ***** Walls and Floors *****
        new Wall(isMenu, world, 1.1f, .55f, 0.1f, 1.25f, 0f);
        new SeeSaw(isMenu, world, 1.84f, .37f, 0, .4f, -.4f, 1.22f, 0.05f);
        new Wall(isMenu, world, 1.83f, 0.05f, 1.0f, 0.1f, 0f);
        new Wall(isMenu, world, 2.1f, 2.3f, 0.1f, 2.8f, 0f);
        new Wall(isMenu, world, 2.6f, .17f, 0.1f, .42f, 0f);

        // ***** Simple Machines and Cool Stuff *****
        new FixedPlatform(isMenu, world, canvasScale, 2.85f, 0.05f, .3f, false);
        new Box(isMenu, world, 2.85f, .25f, .4f, true, Box.ONE_COLOR, Palette.VIOLET, -1);

        levelInstructionsId = R.string.seeSawsHaveWeirdMovements;
        LinkedHashMap<Integer, int[]> losingConditions = new LinkedHashMap<>();
        losingConditions.put(Palette.VIOLET, new int[]{0, 1});
        int capacity = d_int(difficulty, 3, 4, 5);
        Objectives.initialize(capacity, losingConditions);

        // ***** Time *****
        isCountDownLevel = true;
        levelTime = d_int(difficulty, 85, 65, 50);
    }

    private static void level58(boolean isMenu, World world, Activity activity, int difficulty, float canvasScale, float worldHeight) {
        // ***** Tubes *****
        int[] colors = {Palette.ORANGE};
        float[] probabilities = Generator.equalProbabilitiesArray(colors.length);
        Generator generator = new Generator(isMenu, colors, probabilities, null, null);
        tube = new Tube(isMenu, world, generator.generateBalls(d_int(difficulty, 22, 15, 9)), null);

        // ***** Simple Machines and Cool Stuff *****
        new Wall(isMenu, world, 1.9f, .42f, .12f, 1.1f, 0f);
        new Box(isMenu, world, 1.9f, 1.15f, .45f, true, Box.EMPTY, -1, -1);
        new Wall(isMenu, world, 1.9f, 2.45f, .12f, 2.2f, 0f);

        new FixedPlatform(isMenu, world, canvasScale, 2.35f, .6f, .6f, false);

        new FixedPlatform(isMenu, world, canvasScale, 2.9f, .1f, .5f, false);
        new Box(isMenu, world, 2.9f, .3f, .5f, true, Box.ONE_COLOR, Palette.ORANGE, -1);

        levelInstructionsId = R.string.youWillComeUpWithAGoodIdea;
        LinkedHashMap<Integer, int[]> losingConditions = new LinkedHashMap<>();
        losingConditions.put(Palette.ORANGE, new int[]{0, 1});
        int capacity = d_int(difficulty, 4, 5, 6);
        Objectives.initialize(capacity, losingConditions);

        // ***** Time *****
        isCountDownLevel = true;
        levelTime = d_int(difficulty, 60, 45, 30);
    }

    private static void level59(boolean isMenu, World world, Activity activity, int difficulty, float canvasScale, float worldHeight) {
        // ***** Tubes *****
        world.setGravity(PhysicsWorld.NO_GRAVITY);
        int[] colors = {Palette.GREEN, Palette.RED, Palette.LIGHT_BLUE, Palette.VIOLET};
        float[] probabilities = Generator.equalProbabilitiesArray(colors.length);
        Generator generator = new Generator(isMenu, colors, probabilities, null, null);
        tube = new Tube(isMenu, world, generator.generateBalls(d_int(difficulty, 26, 17, 12)), null);

        // ***** Walls and Floors *****
        new Wall(isMenu, world, 2.2f, 1.67f, 3.6f, 0.14f, 0f);
        new Wall(isMenu, world, 3.34f, 0.85f, 0.13f, 1.5f, 0f);
        new Wall(isMenu, world, 2.2f, 0.03f, 3f, 0.14f, 0f);

        // ***** Simple Machines and Cool Stuff *****
        new Box(isMenu, world, .7f, 1.3f, .3f, false, Box.EMPTY, -1, -1, -1.2f);

        // ***** Splitters, Collectors, Special Containers and Objectives *****
        new Box(isMenu, world, 1.7f, .35f, .4f, true, Box.ONE_COLOR, Palette.GREEN, -1, .5f);
        new Box(isMenu, world, 1.5f, 1.3f, .36f, true, Box.ONE_COLOR, Palette.RED, -1, 1.8f);
        new Box(isMenu, world, 2.5f, 1.25f, .36f, true, Box.ONE_COLOR, Palette.LIGHT_BLUE, -1, 2.1f);
        new Box(isMenu, world, 2.85f, .85f, .4f, true, Box.ONE_COLOR, Palette.VIOLET, -1, 1.85f);
        new Box(isMenu, world, 2.75f, .4f, .25f, true, Box.EMPTY, -1, -1, -.2f);

        levelInstructionsId = R.string.noGravityAgain;
        LinkedHashMap<Integer, int[]> losingConditions = new LinkedHashMap<>();
        // There is one losing entry per generated colour, all four with the same {0, 1} pair. A
        // new colour needs both a colours entry and an entry here.
        losingConditions.put(Palette.GREEN, new int[]{0, 1});
        losingConditions.put(Palette.RED, new int[]{0, 1});
        losingConditions.put(Palette.LIGHT_BLUE, new int[]{0, 1});
        losingConditions.put(Palette.VIOLET, new int[]{0, 1});
        int capacity = d_int(difficulty, 3, 5, 6);
        Objectives.initialize(capacity, losingConditions);

        // ***** Time *****
        isCountDownLevel = true;
        levelTime = d_int(difficulty, 90, 75, 60);
        // outOfBallsTime is set because levels 59 to 62 each assign their own value, and the
        // fields are never reset here.
        outOfBallsTime = 12;
    }

    private static void level60(boolean isMenu, World world, Activity activity, int difficulty, float canvasScale, float worldHeight) {
        // ***** Tubes *****
        world.setGravity(PhysicsWorld.NEGATIVE_GRAVITY);
        int[] colors = {Palette.ORANGE, Palette.BLACK};
        // These are explicit weights instead of equal shares. They are paired by index with
        // colors, so about 1 ball in 10 is ORANGE and 9 in 10 are BLACK. The two values sum to 1.
        float[] probabilities = {.1f, .9f};
        Generator generator = new Generator(isMenu, colors, probabilities, null, null);
        tube = new Tube(isMenu, world, generator.generateBalls(d_int(difficulty, 24, 16, 9)), null);

        // ***** Walls and Floors *****
        new Wall(isMenu, world, .61f, 2.34f, .12f, 1.4f, 0f);
        new Wall(isMenu, world, 2.0f, 1.6f, 2.9f, 0.1f, 0f);
        new Wall(isMenu, world, 3.35f, 0.7f, .12f, 1.7f, 0f);

        // ***** Simple Machines and Cool Stuff *****
        new Wall(isMenu, world, 1.0f, 1.25f, .12f, .6f, 0f);

        // ***** Splitters, Collectors, Special Containers and Objectives *****
        new Box(isMenu, world, 1.4f, 1.42f, .35f, true, Box.ONE_COLOR, Palette.ORANGE, -1, (float) Math.PI);
        // -1.5707964f is -π/2, a quarter turn the other way, for the empty box between the two
        // rotated by π.
        new Box(isMenu, world, 2.2f, 1.39f, .30f, false, Box.EMPTY, -1, -1, -1.5707964f);
        new Box(isMenu, world, 2.5f, 1.42f, .4f, true, Box.ONE_COLOR, Palette.BLACK, -1, (float) Math.PI);
        new FixedPlatform(isMenu, world, canvasScale, 3.1f, .95f, .6f, true);
        new RevolvingDoor(isMenu, world, 1.8f, .85f, .32f, .04f, .7f, .6f, true, true);

        levelInstructionsId = R.string.thingsAreGettingWorse;
        LinkedHashMap<Integer, int[]> losingConditions = new LinkedHashMap<>();
        losingConditions.put(Palette.ORANGE, new int[]{0, 1});
        int capacity = d_int(difficulty, 4, 6, 7);
        Objectives.initialize(capacity, losingConditions);

        // ***** Time *****
        isCountDownLevel = true;
        levelTime = d_int(difficulty, 75, 55, 40);
        outOfBallsTime = 10;
    }

    private static void level61(boolean isMenu, World world, Activity activity, int difficulty, float canvasScale, float worldHeight) {
        // ***** Tubes *****
        world.setGravity(PhysicsWorld.RIGHT_GRAVITY);
        int[] colors = {Palette.YELLOW};
        float[] probabilities = Generator.equalProbabilitiesArray(colors.length);
        Generator generator = new Generator(isMenu, colors, probabilities, null, null);
        tube = new Tube(isMenu, world, generator.generateBalls(d_int(difficulty, 18, 13, 7)), null);

        // ***** Walls and Floors *****
        new Wall(isMenu, world, 3.34f, 1.2f, 0.13f, 2.5f, 0f);
        new Wall(isMenu, world, .56f, 2.43f, 0.13f, 2.92f, 0f);
        new Wall(isMenu, world, 1.09f, 0.93f, 1.2f, 0.1f, 0f);
        new Wall(isMenu, world, 2.6f, 1.31f, 1.6f, 0.09f, 0f);

        // ***** Splitters, Collectors, Special Containers and Objectives *****
        new Box(isMenu, world, 3.1f, 1.55f, .4f, true, Box.ONE_COLOR, Palette.YELLOW, -1, (float) Math.PI / 2f);
        new Box(isMenu, world, 3.1f, .95f, .4f, true, Box.BOUNCER, -1, -1, (float) Math.PI / 2f);

        levelInstructionsId = R.string.tryingToGetGravityBackToNormal;
        LinkedHashMap<Integer, int[]> losingConditions = new LinkedHashMap<>();
        losingConditions.put(Palette.YELLOW, new int[]{0, 1});
        int capacity = d_int(difficulty, 4, 5, 6);
        Objectives.initialize(capacity, losingConditions);

        // ***** Time *****
        isCountDownLevel = true;
        levelTime = d_int(difficulty, 70, 50, 35);
        outOfBallsTime = 9;
    }

    private static void level62(boolean isMenu, World world, Activity activity, int difficulty, float canvasScale, float worldHeight) {
        // ***** Tubes *****
        world.setGravity(PhysicsWorld.MOON_GRAVITY);
        int[] colors = {Palette.GREEN};
        float[] probabilities = Generator.equalProbabilitiesArray(colors.length);
        Generator generator = new Generator(isMenu, colors, probabilities, null, null);
        tube = new Tube(isMenu, world, generator.generateBalls(d_int(difficulty, 26, 18, 13)), null);

        // ***** Walls and Floors *****
        new Wall(isMenu, world, 3.32f, 2.0f, .12f, 4.1f, 0f);
        new Wall(isMenu, world, 2.95f, 0.9f, .7f, 0.12f, 0f);
        new Wall(isMenu, world, 2.545f, 0.98f, .12f, .28f, 0f);
        new Wall(isMenu, world, 2.5f, 0.05f, 1.8f, 0.12f, 0f);

        // ***** Simple Machines and Cool Stuff *****
        new SeeSaw(isMenu, world, 2.89f, 1.2f, 0, .35f, .15f, .65f, 0.05f);
        new SeeSaw(isMenu, world, 2.51f, .27f, 0, .25f, -.2f, 1.4f, 0.04f);

        // ***** Switches and Switch Controlled Mechanisms *****
        RevolvingDoor rd1 = new RevolvingDoor(
                isMenu, world,
                1.11f + d_float(difficulty, .15f, .10f, 0f),
                1.45f, .30f,
                .04f,
                0.0f,
                -.6f,
                true,
                false
        );
        // This box uses the same d_float offset as rd1, so the box and the door keep their
        // spacing. With the first values both shift .15, putting the door at 1.26 and the box at
        // .99. Change the two offsets together. The switch below takes rd1, so rd1 must be built
        // before it.
        new Box(isMenu, world, .84f + d_float(difficulty, .15f, .10f, 0f), 1.64f, .48f, false, Box.EMPTY, -1, -1, 0f);
        // the switch drives the revolving door
        machineSwitches.add(new MachineSwitch(
                isMenu, world, canvasScale,
                rd1,
                2.73f,
                1.05f,
                false,
                true
        ));

        // ***** Splitters, Collectors, Special Containers and Objectives *****
        new Box(isMenu, world, 3.11f, .42f, .4f, true, Box.ONE_COLOR, Palette.GREEN, -1, (float) Math.PI / 2f);
        new Wall(isMenu, world, 2.9f, .43f, 0.12f, .24f, 0f);

        levelInstructionsId = R.string.complicatedButGravityAlmostBack;
        LinkedHashMap<Integer, int[]> losingConditions = new LinkedHashMap<>();
        losingConditions.put(Palette.GREEN, new int[]{0, 1});
        int capacity = d_int(difficulty, 4, 5, 6);
        Objectives.initialize(capacity, losingConditions);
        // ***** Time *****
        isCountDownLevel = true;
        levelTime = d_int(difficulty, 75, 55, 40);
        outOfBallsTime = 5;
    }

    private static void level63(boolean isMenu, World world, Activity activity, int difficulty, float canvasScale, float worldHeight) {
        // ***** Tubes *****
        int[] colors = {Palette.RED};
        float[] probabilities = Generator.equalProbabilitiesArray(colors.length);
        Generator generator = new Generator(isMenu, colors, probabilities, null, null);
        tube = new Tube(isMenu, world, generator.generateBalls(d_int(difficulty, 21, 13, 8)), null);

        // ***** Simple Machines and Cool Stuff *****
        new FixedPlatform(isMenu, world, canvasScale, 3.11f, 1.45f, .47f, true);
        new Box(isMenu, world, 3.1f, 1.65f, .45f, false, Box.NUCLEAR, -1, -1, 0.0f);
        new FixedPlatform(isMenu, world, canvasScale, 3.14f, .6f, .44f, true);
        new Box(isMenu, world, 2.96f, .8f, .45f, false, Box.EMPTY, -1, -1, 0.0f);

        // seesaws
        new SeeSaw(isMenu, world, 3.17f, 1.05f, (float) Math.PI / 2f, .3f, 2.0207963f, .6f, .05f);
        new SeeSaw(isMenu, world, 2.25f, .27f, 0, .2f, .21f, 1.1f, .05f);
        // 1.7207963 is π/2 + .15. The upright seesaw above uses a base of π/2 and a second angle
        // of 2.0207963, which is π/2 + .45.
        new Box(isMenu, world, 1.85f, .44f, .4f, true, Box.ONE_COLOR, Palette.RED, -1, 1.7207963f);

        // ***** Walls and Floors *****
        new Wall(isMenu, world, 2.5f, 0.05f, 1.8f, 0.12f, 0f);
        new Wall(isMenu, world, 1.58f, .4f, 0.12f, .9f, 0f);
        new Wall(isMenu, world, 3.39f, 2.0f, 0.12f, 4.1f, 0f);

        levelInstructionsId = R.string.gravityBackSeeSaws;
        LinkedHashMap<Integer, int[]> losingConditions = new LinkedHashMap<>();
        losingConditions.put(Palette.RED, new int[]{0, 1});
        int capacity = d_int(difficulty, 4, 5, 6);
        Objectives.initialize(capacity, losingConditions);

        // ***** Time *****
        isCountDownLevel = true;
        // This level has the widest time spread here, 65 down to 25. It does not set gravity or
        // outOfBallsTime, so those carry over from any level that ran before it.
        levelTime = d_int(difficulty, 65, 40, 25);
    }
}
