package ar.com.syvalix.packtheballnew;

import android.app.Activity;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.jbox2d.dynamics.World;

/**
 * Builds the physics objects, objectives and timing for each level into static fields read after
 * setup.
 */
public class LevelSetup {
    /**
     * These statics hold the state of the last level built. Each levelNN method overwrites only
     * what it sets: tube, levelInstructionsId, isCountDownLevel and levelTime are set by every
     * level here, while outOfBallsTime is set only by levels 23, 26 and 28.
     */
    private static boolean isCountDownLevel = true;
    private static Tube tube;
    private static ArrayList<Instruction> instructions;
    private static int outOfBallsTime;
    private static int levelInstructionsId;
    private static float levelTime;
    private static ArrayList<MachineSwitch> machineSwitches;
    private static ArrayList<Elevator> elevators;

    private static void level20(boolean isMenu, World world, Activity activity, int d, float canvasScale, float scaleFactor) {
        int[] colors = new int[3];
        colors[0] = Palette.RED;
        colors[1]  = Palette.WHITE;
        colors[2] = Palette.BLACK;
        float[] colorsProbabilities = { 0.2f, 0.3f, 0.3f };
        Generator generator = new Generator(isMenu, colors, colorsProbabilities, null, null);
        // Across these levels, the three values given with d make balls and time shrink from the
        // first to the third, while the required count grows.
        tube = new Tube(isMenu, world, generator.generateBalls(d_int(d, 30, 22, 12)), null);
        new Wall(isMenu, world, 2.15f, 0.2f, 2.8f, 0.15f, 0f);
        new Box(isMenu, world, 1f, 0.44f, 0.5f, false, Box.EMPTY, -1, -1, 0f);
        new Box(isMenu, world, 1.55f, 0.44f, 0.5f, true, Box.ONE_COLOR, Palette.RED, -1, 0f);
        new Box(isMenu, world, 2.1f, 0.44f, 0.5f, true, Box.ONE_COLOR, Palette.WHITE, -1, 0f);
        new Box(isMenu, world, 2.65f, 0.44f, 0.5f, true, Box.ONE_COLOR, Palette.BLACK, -1, 0f);
        new Box(isMenu, world, 3.25f, 0.44f, 0.5f, false, Box.EMPTY, -1, -1, 0f);
        new Box(isMenu, world, 1.2f, 0.75f, 0.4f, true, Box.BOUNCER, -1, -1, 0f);
        new Box(isMenu, world, 1.83f, 0.75f, 0.4f, false, Box.EMPTY, -1, -1, 0f);
        new Box(isMenu, world, 2.45f, 0.75f, 0.4f, false, Box.EMPTY, -1, -1, 0f);
        new Box(isMenu, world, 3.11f, 0.75f, 0.4f, false, Box.EMPTY, -1, -1, 0f);
        new Box(isMenu, world, 1.82f, 1f, 0.4f, false, Box.EMPTY, -1, -1, 0f);
        new Box(isMenu, world, 2.43f, 1f, 0.4f, true, Box.BOUNCER, -1, -1, 0f);
        new Box(isMenu, world, 3.13f, 1f, 0.4f, false, Box.EMPTY, -1, -1, 0f);
        levelInstructionsId = R.string.thatsALotOfBoxes;
        LinkedHashMap<Integer, int[]> objectivesMap = new LinkedHashMap<>();
        objectivesMap.put(Palette.BLACK, new int[] { 0, 1 });
        objectivesMap.put(Palette.RED, new int[] { 0, 1 });
        objectivesMap.put(Palette.WHITE, new int[] { 0, 1 });
        // The map's insertion order (BLACK, RED, WHITE) is kept by LinkedHashMap, whatever order
        // the boxes were placed in.
        Objectives.initialize(d_int(d, 6, 7, 8), objectivesMap);
        isCountDownLevel = true;
        levelTime = d_int(d, 70, 50, 35);
    }

    private static void level21(boolean isMenu, World world, Activity activity, int d, float canvasScale, float scaleFactor) {
        // Gravity is changed on the shared World before any body is created. This level and
        // level22 use MOON_GRAVITY.
        world.setGravity(PhysicsWorld.MOON_GRAVITY);
        int[] colors = new int[6];
        colors[0] = Palette.RED;
        colors[1] = Palette.BLUE;
        colors[2] = Palette.BLACK;
        colors[3] = Palette.ORANGE;
        colors[4] = Palette.LIGHT_BLUE;
        colors[5] = Palette.WHITE;
        float[] colorsProbabilities = Generator.equalProbabilitiesArray(6);
        Generator generator = new Generator(isMenu, colors, colorsProbabilities, null, null);
        tube = new Tube(isMenu, world, generator.generateBalls(d_int(d, 34, 23, 13)), null);
        new FixedPlatform(isMenu, world, canvasScale, 1.5f, 0.3f, 0.25f, false);
        // Each box sits 0.2 above its platform at the same x, and this holds for every d: for
        // example 0.6→0.8, 0.7→0.9, 0.8→1.0. Keep that offset if a platform moves.
        new Box(isMenu, world, 1.5f, 0.5f, 0.5f, true, Box.TWO_COLORS, Palette.BLACK, Palette.BLUE);
        new FixedPlatform(isMenu, world, canvasScale, 2.2f, d_float(d, 0.6f, 0.7f, 0.8f), 0.25f, false);
        new Box(isMenu, world, 2.2f, d_float(d, 0.8f, 0.9f, 1f), 0.5f, true, Box.TWO_COLORS, Palette.RED, Palette.WHITE);
        new FixedPlatform(isMenu, world, canvasScale, 2.9f, d_float(d, 0.9f, 1.1f, 1.3f), 0.25f, false);
        new Box(isMenu, world, 2.9f, d_float(d, 1.1f, 1.3f, 1.5f), 0.5f, true, Box.TWO_COLORS, Palette.ORANGE, Palette.LIGHT_BLUE);
        // The instructions list must already exist before this runs, or add throws a
        // NullPointerException. Text size scales with the canvas; for example, canvasScale 100 and
        // scaleFactor 1 give about 5.26.
        instructions.add(new Instruction(isMenu, activity.getString(R.string.lowGravity), 1.5f, 1.3f, (canvasScale * scaleFactor) / 19f, Paint.Align.CENTER));
        levelInstructionsId = R.string.labGravityExperiment;
        LinkedHashMap<Integer, int[]> objectivesMap = new LinkedHashMap<>();
        objectivesMap.put(Palette.BLACK, new int[] { 0, 1 });
        objectivesMap.put(Palette.RED, new int[] { 0, 1 });
        objectivesMap.put(Palette.WHITE, new int[] { 0, 1 });
        objectivesMap.put(Palette.BLUE, new int[]{0, 1});
        objectivesMap.put(Palette.ORANGE, new int[]{0, 1});
        objectivesMap.put(Palette.LIGHT_BLUE, new int[]{0, 1});
        Objectives.initialize(d_int(d, 5, 7, 9), objectivesMap);
        isCountDownLevel = true;
        levelTime = d_int(d, 70, 60, 45);
    }

    private static void level22(boolean isMenu, World world, Activity activity, int d, float canvasScale, float scaleFactor) {
        world.setGravity(PhysicsWorld.MOON_GRAVITY);
        int[] colors = new int[2];
        colors[0] = Palette.GREEN;
        colors[1] = Palette.BLUE;
        float[] colorsProbabilities = Generator.equalProbabilitiesArray(2);
        int[] abilities = { Box.BOUNCER, Box.EMPTY };
        // Each ball gets BOUNCER or EMPTY with equal odds, in parallel with the equal colour odds.
        Generator generator = new Generator(isMenu, colors, colorsProbabilities, abilities, new float[] { 0.5f, 0.5f });
        tube = new Tube(isMenu, world, generator.generateBalls(d_int(d, 26, 17, 11)), null);
        Elevator elevator = new Elevator(isMenu, world, 1.1f, canvasScale, scaleFactor, 0.3f, true, 1.3f, 0.5f, generator);
        // elevators must be non-null here. Both elevators share the ball generator, so the
        // abilities set on it apply to them too.
        elevators.add(elevator);
        Elevator elevator2 = new Elevator(isMenu, world, 1.9f, canvasScale, scaleFactor, 0.2f, true, 1.3f, 0.5f, generator);
        elevators.add(elevator2);
        new FixedPlatform(isMenu, world, canvasScale, 2.55f, 0.05f, 0.6f, false);
        new Box(isMenu, world, 2.55f, 0.25f, 0.5f, true, Box.ONE_COLOR, Palette.GREEN, -1);
        new FixedPlatform(isMenu, world, canvasScale, 2.93f, 0.95f, 0.6f, true);
        new Box(isMenu, world, 2.93f, 1.15f, 0.5f, true, Box.ONE_COLOR, Palette.BLUE, -1);
        new Wall(isMenu, world, 3.3f, 2.9f, 0.12f, 4f, 0f);
        levelInstructionsId = R.string.getToTheOtherSideWatchGravity;
        // A null map passes no per-colour objectives, unlike the other levels here, which list
        // every colour they spawn.
        Objectives.initialize( d_int(d, 4, 5, 7), null);
        isCountDownLevel = true;
        levelTime = d_int(d, 80, 65, 45);
    }

    private static void level23(boolean isMenu, World world, Activity activity, int d, float canvasScale, float scaleFactor) {
        // With a single colour the probability array must hold exactly one entry, here 1f.
        int[] colors = new int[1];
        colors[0] = Palette.LIGHT_BLUE;
        float[] colorsProbabilities = new float[] { 1f };
        Generator generator = new Generator(isMenu, colors, colorsProbabilities, null, null);
        tube = new Tube(isMenu, world, generator.generateBalls(d_int(d, 22, 16, 10)), null);
        new Wall(isMenu, world, 1.2f, 0.56f, 0.12f, 1.4f, 0f);
        new Wall(isMenu, world, 1.54f, 1.32f, 0.8f, 0.12f, 0f);
        new FixedPlatform(isMenu, world, canvasScale, 1.65f, 0.05f, 0.5f, false);
        // The box sits 0.25 above its platform, the largest box-to-platform gap in these levels.
        new Box(isMenu, world, 1.65f, 0.3f, 0.5f, true, Box.ONE_COLOR, Palette.LIGHT_BLUE, -1);
        new Wall(isMenu, world, 2.1f, 0f, 0.12f, 1.2f, 0f);
        new Wall(isMenu, world, 2.4f, 0.3f, 0.12f, 1.3f, 0f);
        new Wall(isMenu, world, 2.7f, 0.6f, 0.12f, 1.4f, 0f);
        new Wall(isMenu, world, 3f, 1.3f, 0.12f, 2.9f, 0f);
        levelInstructionsId = R.string.gravityWentBackToNormal;
        LinkedHashMap<Integer, int[]> objectivesMap = new LinkedHashMap<>();
        objectivesMap.put(Palette.LIGHT_BLUE, new int[] { 0, 1 });
        Objectives.initialize(d_int(d, 1, 2, 3), objectivesMap);
        isCountDownLevel = true;
        levelTime = d_int(d, 60, 45, 35);
        outOfBallsTime = 5;
    }

    private static void level24(boolean isMenu, World world, Activity activity, int d, float canvasScale, float scaleFactor) {
        int[] colors = new int[1];
        colors[0] = Palette.YELLOW;
        float[] colorsProbabilities = new float[] { 1f };
        Generator generator = new Generator(isMenu, colors, colorsProbabilities, null, null);
        tube = new Tube(isMenu, world, generator.generateBalls(d_int(d, 20, 15, 9)), null);
        // 1.3207964 equals π/2 − 0.25.
        new Fan(isMenu, world, canvasScale, 2.24f, 1.4f, 0.8f, 1.3207964f, 2.5f, true);
        new Wall(isMenu, world, 2.56f, 2.5f, 0.12f, 2.3f, 0f);
        new FixedPlatform(isMenu, world, canvasScale, 0.6f, 1.2f, 0.6f, false);
        new Box(isMenu, world, 0.6f, 1.45f, 0.5f, true, Box.ONE_COLOR, Palette.YELLOW, -1);
        levelInstructionsId = R.string.hotLuckilyFan;
        LinkedHashMap<Integer, int[]> objectivesMap = new LinkedHashMap<>();
        objectivesMap.put(Palette.YELLOW, new int[] { 0, 1});
        Objectives.initialize(d_int(d, 2, 3, 4), objectivesMap);
        isCountDownLevel = true;
        levelTime = d_int(d, 60, 40, 25);
    }

    private static void level25(boolean isMenu, World world, Activity activity, int d, float canvasScale, float scaleFactor) {
        int[] colors = new int[1];
        colors[0] = Palette.GREEN;
        float[] colorsProbabilities = new float[] { 1f };
        Generator generator = new Generator(isMenu, colors, colorsProbabilities, null, null);
        tube = new Tube(isMenu, world, generator.generateBalls(d_int(d, 20, 14, 8)), null);
        // 1.5707964 is the float nearest π/2. The fan can be toggled by the switch created next.
        Fan fan = new Fan(isMenu, world, canvasScale, 2.93f, 0.85f, 0.7f, 1.5707964f, 4.2f, true);
        MachineSwitch fanSwitch = new MachineSwitch(isMenu, world, canvasScale, fan, d_float(d, 0.7f, 0.97f, 1.1f), 1.5f, true, true);
        // machineSwitches must be non-null here. The switch's first coordinate moves with d (0.7,
        // 0.97 or 1.1) while the fan stays put.
        machineSwitches.add(fanSwitch);
        new Wall(isMenu, world, 3.2f, 2f, 0.12f, 2.4f, 0f);
        new FixedPlatform(isMenu, world, canvasScale, 2.89f, 1.27f, 0.5f, true);
        new Box(isMenu, world, 2.89f, 1.49f, 0.45f, true, Box.ONE_COLOR, Palette.GREEN, -1);
        levelInstructionsId = R.string.fanSwitch;
        LinkedHashMap<Integer, int[]> objectivesMap = new LinkedHashMap<>();
        objectivesMap.put(Palette.GREEN, new int[] { 0, 1});
        Objectives.initialize(d_int(d, 2, 3, 4), objectivesMap);
        isCountDownLevel = true;
        levelTime = d_int(d, 70, 50, 30);
    }

    private static void level26(boolean isMenu, World world, Activity activity, int d, float canvasScale, float scaleFactor) {
        int[] colors = new int[2];
        colors[0] = Palette.BLUE;
        colors[1] = Palette.ORANGE;
        float[] colorsProbabilities = new float[] { 0.8f, 0.2f };
        Generator generator = new Generator(isMenu, colors, colorsProbabilities, null, null);
        tube = new Tube(isMenu, world, generator.generateBalls(d_int(d, 25, 15, 10)), null);
        new FixedPlatform(isMenu, world, canvasScale, 1.18f, 1.2f, 0.5f, true);
        new Box(isMenu, world, 1.18f, 1.4f, 0.45f, true, Box.ONE_COLOR, Palette.ORANGE, -1);
        new Wall(isMenu, world, 1.5f, 2.5f, 0.12f, 2.8f, 0f);
        new Wall(isMenu, world, 1.95f, 0.05f, 0.77f, 0.12f, 0f);
        // With a zero angle this fan differs from the π/2-based fans of levels 24, 25 and 27.
        new Fan(isMenu, world, canvasScale, 1.95f, 0.33f, 0.7f, 0, 2.9f, true);
        new Wall(isMenu, world, 2.4f, 0.55f, 0.12f, 1.3f, 0f);
        new FixedPlatform(isMenu, world, canvasScale, 2.81f, 0.15f, 0.65f, false);
        // Box size shrinks with d (0.6, 0.55, 0.5) while its platform stays 0.65 wide.
        new Box(isMenu, world, 2.81f, 0.39f, d_float(d, 0.6f, 0.55f, 0.5f), true, Box.ONE_COLOR, Palette.BLUE, -1);
        levelInstructionsId = R.string.fansCanHelpYouReachDifficultSpots;
        LinkedHashMap<Integer, int[]> objectivesMap = new LinkedHashMap<>();
        objectivesMap.put(Palette.BLUE, new int[] { 0, 1});
        objectivesMap.put(Palette.ORANGE, new int[]{0, 1});
        Objectives.initialize(d_int(d, 4, 5, 6), objectivesMap);
        isCountDownLevel = true;
        levelTime = d_int(d, 75, 60, 40);
        outOfBallsTime = 15;
    }

    private static void level27(boolean isMenu, World world, Activity activity, int d, float canvasScale, float scaleFactor) {
        int[] colors = new int[2];
        colors[0] = Palette.RED;
        colors[1] = Palette.YELLOW;
        float[] colorsProbabilities = new float[] { 0.7f, 0.3f };
        Generator generator = new Generator(isMenu, colors, colorsProbabilities, null, null);
        tube = new Tube(isMenu, world, generator.generateBalls(d_int(d, 22, 15, 10)), null);
        new Wall(isMenu, world, 3.4f, 1.5f, 0.12f, 2.6f, 0f);
        // 1.2207963 equals π/2 − 0.35, the same −0.35 used by the two boxes and the slanted wall
        // below, so change them together.
        Fan fan = new Fan(isMenu, world, canvasScale, 3.1f, 0.85f, 0.8f, 1.2207963f, 2.2f, true);
        MachineSwitch fanSwitch = new MachineSwitch(isMenu, world, canvasScale, fan, 1.1f, 1.6f, true, true);
        machineSwitches.add(fanSwitch);
        new Box(isMenu, world, 1.47f, 1.33f, 0.5f, true, Box.ONE_COLOR, Palette.RED, -1, -0.35f);
        new Box(isMenu, world, 2.05f, 1.13f, 0.5f, true, Box.ONE_COLOR, Palette.YELLOW, -1, -0.35f);
        new Wall(isMenu, world, 1.67f, 0.5f, 0.12f, 1f, 0);
        new Wall(isMenu, world, 1.7f, 1f, 1.3f, 0.12f, -0.35f);
        levelInstructionsId = R.string.dontTurnOffTheFan;
        LinkedHashMap<Integer, int[]> objectivesMap = new LinkedHashMap<>();
        objectivesMap.put(Palette.YELLOW, new int[] { 0, 1});
        objectivesMap.put(Palette.RED, new int[]{0, 1});
        Objectives.initialize(d_int(d, 4, 5, 6), objectivesMap);
        isCountDownLevel = true;
        levelTime = d_int(d, 60, 40, 25);
    }

    private static void level28(boolean isMenu, World world, Activity activity, int d, float canvasScale, float scaleFactor) {
        int[] colors = new int[2];
        colors[0] = Palette.LIGHT_BLUE;
        colors[1] = Palette.ORANGE;
        float[] colorsProbabilities = new float[] { 0.5f, 0.5f };
        Generator generator = new Generator(isMenu, colors, colorsProbabilities, null, null);
        tube = new Tube(isMenu, world, generator.generateBalls(d_int(d, 25, 18, 13)), null);
        // The layout is mirrored around x = 2.3. The fans and boxes sit 0.4 either side, the side
        // walls sit at 2.3 ± 0.88, and the box tilts are −0.05 and +0.05.
        new Fan(isMenu, world, canvasScale, 1.91f, 0.38f, 0.7f, 0f, 2.5f, true);
        new Fan(isMenu, world, canvasScale, 2.69f, 0.38f, 0.7f, 0f, 2.5f, true);
        new Wall(isMenu, world, 1.42f, d_float(d, 0.5f, 0.6f, 0.7f), 0.12f, 1.5f, 0f);
        // Box size shrinks with d like the wall heights grow, so higher d gives smaller targets
        // behind taller walls.
        new Box(isMenu, world, 1.9f, 0.85f, d_float(d, 0.55f, 0.53f, 0.5f), true, Box.ONE_COLOR, Palette.ORANGE, -1, -0.05f);
        new Box(isMenu, world, 2.7f, 0.85f, d_float(d, 0.55f, 0.53f, 0.5f), true, Box.ONE_COLOR, Palette.LIGHT_BLUE, -1, 0.05f);
        new Wall(isMenu, world, 2.3f, 0.1f, 1.64f, 0.12f, 0f);
        new Wall(isMenu, world, 3.18f, d_float(d, 0.5f, 0.6f, 0.7f), 0.12f, 1.5f, 0f);
        levelInstructionsId = R.string.floatingTime;
        LinkedHashMap<Integer, int[]> objectivesMap = new LinkedHashMap<>();
        objectivesMap.put(Palette.ORANGE, new int[] { 0, 1});
        objectivesMap.put(Palette.LIGHT_BLUE, new int[]{0, 1});
        Objectives.initialize(d_int(d, 2, 3, 4), objectivesMap);
        isCountDownLevel = true;
        levelTime = d_int(d, 90, 60, 55);
        outOfBallsTime = 12;
    }

}
