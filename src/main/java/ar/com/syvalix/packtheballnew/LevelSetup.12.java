package ar.com.syvalix.packtheballnew;

import android.app.Activity;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.jbox2d.dynamics.World;

/**
 * Builds each level by creating its bodies in the given World and writing the outcome into static
 * fields. A level method therefore leaves its results here rather than returning them.
 */
public class LevelSetup {

    /**
     * Replaced by every level method, so it only ever holds the tube of the level built last.
     */
    private static Tube tube;
    /**
     * Levels that have switches append to this list and never create it. It must already exist
     * before level94, level96 or level99 runs.
     */
    private static ArrayList<MachineSwitch> machineSwitches;

    private static float levelTime;
    private static boolean isCountDownLevel = true;

    /**
     * Only some levels assign this. Level93, level97 and level100 leave whatever value the
     * previous level set.
     */
    private static int outOfBallsTime;

    private static int levelInstructionsId;

    /**
     * The three values given to d_int and d_float appear to run from easiest to hardest. Here the
     * ball count falls 27, 17, 10 and the time falls 80, 55, 40, while the target rises 6, 7, 9.
     */
    private static void level93(boolean forMenu, World world, Activity context, int difficulty, float matchMaxFactor, float matchCenterMaxFactor) {

        int[] colors = new int[]{ Palette.LIGHT_BLUE };
        // The array length must match colors, one probability per color.
        float[] colorsProbabilities = Generator.equalProbabilitiesArray(colors.length);
        Generator generator = new Generator(forMenu, colors, colorsProbabilities, null, null);

        tube = new Tube(forMenu, world, generator.generateBalls(d_int(difficulty, 27, 17, 10)), null);

        new Wall(forMenu, world, 1.6f, 2.5f, 0.12f, 2f, 0f);
        // The first and third doors take negated speed arguments compared with the second, so they
        // turn against it.
        new RevolvingDoor(forMenu, world, 1.5f, 1f, 0.4f, 0.04f, -0.78f, d_float(difficulty, -0.7f, -0.85f, -1f), false, true);
        new RevolvingDoor(forMenu, world, 2.4f, 1.2f, 0.4f, 0.04f, 0f, d_float(difficulty, 0.7f, 0.85f, 1f), false, true);
        new RevolvingDoor(forMenu, world, 2.1f, 0.63f, 0.25f, 0.04f, 0.2f, d_float(difficulty, -0.7f, -0.85f, -1f), false, true);

        new FixedPlatform(forMenu, world, matchMaxFactor, 1.6f, 0.1f, 0.3f, false);
        // The box height is the platform height plus an offset, so the box sits on its platform:
        // 0.1 + 0.18 = 0.28.
        new Box(forMenu, world, 1.6f, 0.1f + 0.18f, 0.4f, false, Box.NUCLEAR, -1, -1);

        new FixedPlatform(forMenu, world, matchMaxFactor, 2.9f, 0.2f, 0.4f, false);
        new Box(forMenu, world, 2.9f, 0.2f + 0.17f, 0.4f, true, Box.ONE_COLOR, Palette.LIGHT_BLUE, -1);

        levelInstructionsId = R.string.shootAtTheRightMoment;

        // LinkedHashMap keeps the order of the put calls, so entries iterate in the order they are
        // added here.
        LinkedHashMap<Integer, int[]> balances = new LinkedHashMap<Integer, int[]>();
        balances.put(Palette.LIGHT_BLUE, new int[]{0, 1});

        Objectives.initialize(d_int(difficulty, 6, 7, 9), balances);

        // Set on every level even though the field starts as true. Static state carries over
        // between levels, so each level must reset it itself.
        isCountDownLevel = true;
        // The int from d_int is widened to float.
        levelTime = d_int(difficulty, 80, 55, 40);

    }

    private static void level94(boolean forMenu, World world, Activity context, int difficulty, float matchMaxFactor, float matchCenterMaxFactor) {

        int[] colors = new int[]{ Palette.VIOLET };
        float[] colorsProbabilities = Generator.equalProbabilitiesArray(colors.length);
        Generator generator = new Generator(forMenu, colors, colorsProbabilities, null, null);

        tube = new Tube(forMenu, world, generator.generateBalls(d_int(difficulty, 17, 12, 10)), null);

        new Wall(forMenu, world, 1.3f, 0.5f, 0.12f, 1.1f, 0);

        new Box(forMenu, world, 1.3f, 1.25f, 0.4f, true, Box.EMPTY, -1, -1);

        new Wall(forMenu, world, 1.59f, 1.6f, 0.6f, 0.12f, 0);
        new Wall(forMenu, world, 1.95f, 2.3f, 0.12f, 2.65f, 0);

        new FixedPlatform(forMenu, world, matchMaxFactor, 1.7f, 0.7f, 0.4f, false);
        ConveyorBelt cb = new ConveyorBelt(forMenu, world, 2.4f, 0.6f, 0.8f, 0.22f, 5f, false);

        machineSwitches.add(new MachineSwitch(forMenu, world, matchMaxFactor, cb, 0.68f, 1.55f, false, true));

        new FixedPlatform(forMenu, world, matchMaxFactor, 3.13f, 0.3f, 0.42f, true);
        // The box x, 3.11, differs from its platform's 3.13 by 0.02.
        new Box(forMenu, world, 3.11f, 0.3f + 0.2f, 0.4f, true, Box.ONE_COLOR, Palette.VIOLET, -1);

        new Wall(forMenu, world, 3.4f, 1.7f, 0.1f, 3f, 0);

        levelInstructionsId = R.string.shouldAlreadyKnowThis;

        LinkedHashMap<Integer, int[]> balances = new LinkedHashMap<Integer, int[]>();
        balances.put(Palette.VIOLET, new int[]{0, 1});

        Objectives.initialize(d_int(difficulty, 5, 6, 7), balances);

        isCountDownLevel = true;
        levelTime = d_int(difficulty, 60, 40, 30);

        // Must be assigned on each level that needs it, because the field is static and otherwise
        // keeps the earlier value.
        outOfBallsTime = 7;

    }

    /**
     * The three NUCLEAR boxes at the end are spaced 0.55 apart on x (1.925, 2.475, 3.025) and
     * share one height, 0.18 + 0.1 = 0.28.
     */
    private static void level95(boolean forMenu, World world, Activity context, int difficulty, float matchMaxFactor, float matchCenterMaxFactor) {

        int[] colors = new int[]{ Palette.YELLOW };
        float[] colorsProbabilities = Generator.equalProbabilitiesArray(colors.length);
        Generator generator = new Generator(forMenu, colors, colorsProbabilities, null, null);

        tube = new Tube(forMenu, world, generator.generateBalls(d_int(difficulty, 17, 12, 8)), null);

        new Wall(forMenu, world, 1.65f, 2.5f, 0.1f, 1.7f, 0);
        new FixedPlatform(forMenu, world, matchMaxFactor, 1.65f, 1.1f, 0.35f, false);
        new Box(forMenu, world, 1.65f, 1.1f + 0.2f, 0.4f, true, Box.BOUNCER, -1, -1);

        new Wall(forMenu, world, 2.2f, 2.5f, 0.1f, 1.7f, 0);
        new FixedPlatform(forMenu, world, matchMaxFactor, 2.2f, 1.1f, 0.35f, false);
        new Box(forMenu, world, 2.2f, 1.1f + 0.2f, 0.4f, false, Box.EMPTY, -1, -1);

        new FixedPlatform(forMenu, world, matchMaxFactor, 2.75f, 0.9f, 0.35f, false);
        new Box(forMenu, world, 2.75f, 0.9f + 0.2f, 0.4f, true, Box.ONE_COLOR, Palette.YELLOW, -1);

        new Wall(forMenu, world, 2.5f, 0.05f, 1.9f, 0.1f, 0);

        // These boxes sit at height 0.28, just above the flat wall whose centre height is 0.05.
        new Box(forMenu, world, 1.925f, 0.18f + 0.1f, 0.4f, false, Box.NUCLEAR, -1, -1);
        new Box(forMenu, world, 2.475f, 0.18f + 0.1f, 0.4f, false, Box.NUCLEAR, -1, -1);
        new Box(forMenu, world, 3.025f, 0.18f + 0.1f, 0.4f, false, Box.NUCLEAR, -1, -1);

        levelInstructionsId = R.string.mindTheGap;

        LinkedHashMap<Integer, int[]> balances = new LinkedHashMap<Integer, int[]>();
        balances.put(Palette.YELLOW, new int[]{0, 1});

        Objectives.initialize(d_int(difficulty, 5, 6, 7), balances);

        isCountDownLevel = true;
        levelTime = d_int(difficulty, 60, 45, 30);

        outOfBallsTime = 12;

    }

    private static void level96(boolean forMenu, World world, Activity context, int difficulty, float matchMaxFactor, float matchCenterMaxFactor) {

        int[] colors = new int[]{ Palette.BLUE };
        float[] colorsProbabilities = Generator.equalProbabilitiesArray(colors.length);
        Generator generator = new Generator(forMenu, colors, colorsProbabilities, null, null);

        tube = new Tube(forMenu, world, generator.generateBalls(d_int(difficulty, 20, 13, 8)), null);

        new Wall(forMenu, world, 1.2f, 0.3f, 0.1f, 0.7f, 0);
        new Wall(forMenu, world, 2.05f, 0.6f, 1.6f, 0.1f, 0);
        new Wall(forMenu, world, 3.35f, 1.5f, 0.1f, 3.1f, 0);
        new Wall(forMenu, world, 3.1f, 1.4f, 0.44f, 0.12f, 0);

        new Wall(forMenu, world, 3.2f, 0.61f, 0.24f, 0.1f, 0.05f);

        new Wall(forMenu, world, 1.8f, 2.5f, 0.12f, 2.2f, 0);

        new Wall(forMenu, world, 2.2f, 0.9f, 0.1f, 0.5f, 0);

        new FixedPlatform(forMenu, world, matchMaxFactor, 1.55f, 0.05f, 0.35f, false);
        new Box(forMenu, world, 1.55f, 0.05f + 0.2f, 0.4f, true, Box.ONE_COLOR, Palette.BLUE, -1);

        new Box(forMenu, world, 1.8f, 0.67f + 0.18f, 0.4f, true, Box.BOUNCER, -1, -1);

        // The SeeSaw is placed at 0.47 + 0.42 = 0.89 high.
        new SeeSaw(forMenu, world, 2.77f, 0.47f + 0.42f, 0f, 0.3f, -0.48f,0.82f, 0.05f);
        ConveyorBelt c = new ConveyorBelt(forMenu, world, 2.45f, 0.2f + 0.13f, 1.4f, -0.08f, -3f, false);
        // The conveyor belt and sliding door each get their own switch, so this level adds two
        // entries to machineSwitches.
        machineSwitches.add(new MachineSwitch(forMenu, world, matchMaxFactor, c, 0.8f + 0.2f, 0.2f, false, false));

        SlidingDoor s2 = new SlidingDoor(forMenu, world, 2.31f, 0.45f + 0.56f, 0.26f, 0.04f, (float)Math.PI, false);
        machineSwitches.add(new MachineSwitch(forMenu, world, matchMaxFactor, s2, 1.5f, 1.45f, false, true));

        levelInstructionsId = R.string.controlTheSeeSaw;

        LinkedHashMap<Integer, int[]> balances = new LinkedHashMap<Integer, int[]>();
        balances.put(Palette.BLUE, new int[]{0, 1});

        Objectives.initialize(d_int(difficulty, 4, 5, 6), balances);

        isCountDownLevel = true;
        levelTime = d_int(difficulty, 75, 50, 35);

        outOfBallsTime = 13;

    }

    /**
     * Four colors share one generator with equal probabilities. Every color needs both a box and a
     * balances entry.
     */
    private static void level97(boolean forMenu, World world, Activity context, int difficulty, float matchMaxFactor, float matchCenterMaxFactor) {

        int[] colors = new int[]{ Palette.GREEN, Palette.RED, Palette.BLACK, Palette.WHITE};
        float[] colorsProbabilities = Generator.equalProbabilitiesArray(colors.length);
        Generator generator = new Generator(forMenu, colors, colorsProbabilities, null, null);

        tube = new Tube(forMenu, world, generator.generateBalls(d_int(difficulty, 19, 13, 11)), null);

        new Wall(forMenu, world, 1.2f, 0.29f, 0.12f, 0.95f, 0);

        // Five tilted ledges step 0.5 right and 0.03 lower each time: 0.70, 0.67, 0.64, 0.61,
        // 0.58.
        new Wall(forMenu, world, 1.38f, 0.7f, 0.27f, 0.1f, -0.06f);
        new Wall(forMenu, world, 1.88f, 0.67f, 0.27f, 0.1f, -0.06f);
        new Wall(forMenu, world, 2.38f, 0.64f, 0.27f, 0.1f, -0.06f);
        new Wall(forMenu, world, 2.88f, 0.61f, 0.27f, 0.1f, -0.06f);
        new Wall(forMenu, world, 3.38f, 0.58f, 0.27f, 0.1f, -0.06f);

        new FixedPlatform(forMenu, world, matchMaxFactor, 1.6f, 0.05f, 0.35f, false);
        // The boxes run green, black, red, white from left to right. That differs from the colors
        // array order, which only sets ball generation and the order of balances.
        new Box(forMenu, world, 1.6f, 0.05f + 0.2f, 0.4f, true, Box.ONE_COLOR, Palette.GREEN, -1);

        new FixedPlatform(forMenu, world, matchMaxFactor, 2.1f, 0.05f, 0.35f, false);
        new Box(forMenu, world, 2.1f, 0.05f + 0.2f, 0.4f, true, Box.ONE_COLOR, Palette.BLACK, -1);

        new FixedPlatform(forMenu, world, matchMaxFactor, 2.6f, 0.05f, 0.35f, false);
        new Box(forMenu, world, 2.6f, 0.05f + 0.2f, 0.4f, true, Box.ONE_COLOR, Palette.RED, -1);

        new FixedPlatform(forMenu, world, matchMaxFactor, 3.1f, 0.05f, 0.35f, false);
        new Box(forMenu, world, 3.1f, 0.05f + 0.2f, 0.4f, true, Box.ONE_COLOR, Palette.WHITE, -1);

        levelInstructionsId = R.string.seemsEasier;

        LinkedHashMap<Integer, int[]> balances = new LinkedHashMap<Integer, int[]>();
        balances.put(Palette.GREEN, new int[]{0, 1});
        balances.put(Palette.RED, new int[]{0, 1});
        balances.put(Palette.BLACK, new int[]{0, 1});
        balances.put(Palette.WHITE, new int[]{0, 1});

        Objectives.initialize(d_int(difficulty, 7, 8, 9), balances);

        isCountDownLevel = true;
        levelTime = d_int(difficulty, 90, 70, 60);

    }

    private static void level98(boolean forMenu, World world, Activity context, int difficulty, float matchMaxFactor, float matchCenterMaxFactor) {

        int[] colors = new int[]{ Palette.VIOLET, Palette.ORANGE };
        float[] colorsProbabilities = Generator.equalProbabilitiesArray(colors.length);
        Generator generator = new Generator(forMenu, colors, colorsProbabilities, null, null);

        tube = new Tube(forMenu, world, generator.generateBalls(d_int(difficulty, 190, 13, 9)), null);

        new Wall(forMenu, world, 1.4f, 2.6f, 0.12f, 2f, 0);

        new RevolvingDoor(forMenu, world, 1.3f, 1.28f, 0.3f, 0.03f, 2.3f, 1.4f, true, true);
        new RevolvingDoor(forMenu, world, 1.7f, 0.62f, 0.3f, 0.03f, 0.3f, -1.4f, true, true);

        new FixedPlatform(forMenu, world, matchMaxFactor, 2.98f, 0.53f, 0.35f, true);
        // Unlike the other levels, the box height here does not build on the platform height 0.53.
        // It is 0.33 + 0.4 = 0.73, which puts it 0.2 above the platform.
        new Box(forMenu, world, 2.98f, 0.33f + 0.4f, 0.35f, true, Box.ONE_COLOR, Palette.VIOLET, -1);

        new FixedPlatform(forMenu, world, matchMaxFactor, 2.18f, 0.02f, 0.35f, false);
        new Box(forMenu, world, 2.18f, 0.02f + 0.2f, 0.35f, true, Box.ONE_COLOR, Palette.ORANGE, -1);

        new Wall(forMenu, world, 3.23f, 1.7f, 0.12f, 4f, 0);

        levelInstructionsId = R.string.findTheRightShotForEachBox;

        LinkedHashMap<Integer, int[]> balances = new LinkedHashMap<Integer, int[]>();
        balances.put(Palette.VIOLET, new int[]{0, 1});
        balances.put(Palette.ORANGE, new int[]{0, 1});

        // The target is the same 9 on every difficulty. Only the time and ball count change.
        Objectives.initialize(9, balances);

        isCountDownLevel = true;
        levelTime = d_int(difficulty, 75, 55, 40);

        outOfBallsTime = 8;

    }

    /**
     * Four switches are added: two conveyor belts, one sliding door and one regular door. Their
     * order in machineSwitches follows the order of creation below.
     */
    private static void level99(boolean forMenu, World world, Activity context, int difficulty, float matchMaxFactor, float matchCenterMaxFactor) {

        int[] colors = new int[]{ Palette.LIGHT_BLUE };
        float[] colorsProbabilities = Generator.equalProbabilitiesArray(colors.length);
        Generator generator = new Generator(forMenu, colors, colorsProbabilities, null, null);

        tube = new Tube(forMenu, world, generator.generateBalls(d_int(difficulty, 26, 18, 12)), null);

        new Wall(forMenu, world, 0.49f, 2.42f, 0.12f, 2.5f, 0);
        new Wall(forMenu, world, 1.6f, 2.1f, 0.12f, 2.5f, 0);
        new Wall(forMenu, world, 1.32f, 0.05f, 0.12f, 0.15f, 0);
        new Wall(forMenu, world, 3f, 0.55f, 0.8f, 0.1f, 0);

        ConveyorBelt c1 = new ConveyorBelt(forMenu, world, 2.75f, 1.3f, 0.8f, 0, -0.6f, false);
        machineSwitches.add(new MachineSwitch(forMenu, world, matchMaxFactor, c1, 2f, 1f, false, true));

        ConveyorBelt c2 = new ConveyorBelt(forMenu, world, 2.38f, 0.15f, 1.9f, 0, -0.6f, false);
        machineSwitches.add(new MachineSwitch(forMenu, world, matchMaxFactor, c2, 1.22f, 0.275f + 1.125f, false, true));

        SlidingDoor s2 = new SlidingDoor(forMenu, world, 1.32f, 0.25f, 0.3f, 0.04f, -0.5f * (float)Math.PI, true);
        machineSwitches.add(new MachineSwitch(forMenu, world, matchMaxFactor, s2, 0.85f, 0.87f + 0.53f, true, true));

        RegularDoor s1 = new RegularDoor(forMenu, world, 1.52f, 1.2f, 1.01f, 0.04f, (float)Math.PI, 0.5f * (float)Math.PI, false);
        machineSwitches.add(new MachineSwitch(forMenu, world, matchMaxFactor, s1, 3.2f, 0.73f, false, true));

        new Box(forMenu, world, 2.85f, 1.5f, 0.4f, true, Box.ONE_COLOR, Palette.LIGHT_BLUE, -1);
        new Box(forMenu, world, 3f, 0.35f, 0.4f, true, Box.BOUNCER, -1, -1);

        levelInstructionsId = R.string.activateTheSwitches;

        LinkedHashMap<Integer, int[]> balances = new LinkedHashMap<Integer, int[]>();
        balances.put(Palette.LIGHT_BLUE, new int[]{0, 1});

        Objectives.initialize(d_int(difficulty, 7, 8, 9), balances);

        isCountDownLevel = true;
        levelTime = d_int(difficulty, 60, 45, 30);

        outOfBallsTime = 10;

    }

    private static void level100(boolean forMenu, World world, Activity context, int difficulty, float matchMaxFactor, float matchCenterMaxFactor) {

        // The balls are built directly instead of through a Generator. That gives exactly one ball
        // per color, nine in all, in the order of the colors array.
        ArrayList<Ball> balls = new ArrayList<Ball>();

        int[] colors = new int[]{ Palette.RED, Palette.BLUE, Palette.VIOLET, Palette.YELLOW, Palette.GREEN, Palette.LIGHT_BLUE, Palette.BLACK, Palette.WHITE, Palette.ORANGE };

        int i;
        for (i = 0; i < colors.length; i++) {
            balls.add(new Ball(forMenu, colors[i]));
        }

        tube = new Tube(forMenu, world, balls, null);

        new FixedPlatform(forMenu, world, matchMaxFactor, 1.05f, 0.45f, 0.35f, false);
        new Box(forMenu, world, 1.05f, 0.45f + 0.16f, 0.35f, true, Box.ONE_COLOR, Palette.BLUE, -1);

        new FixedPlatform(forMenu, world, matchMaxFactor, 1.35f, 1.27f, 0.35f, false);
        new Box(forMenu, world, 1.35f, 1.27f + 0.16f, 0.35f, true, Box.ONE_COLOR, Palette.LIGHT_BLUE, -1);

        new FixedPlatform(forMenu, world, matchMaxFactor, 1.57f, 0.1f, 0.35f, false);
        new Box(forMenu, world, 1.57f, 0.1f + 0.16f, 0.35f, true, Box.ONE_COLOR, Palette.BLACK, -1);

        new FixedPlatform(forMenu, world, matchMaxFactor, 1.88f, 1.05f, 0.35f, false);
        new Box(forMenu, world, 1.88f, 1.05f + 0.16f, 0.35f, true, Box.ONE_COLOR, Palette.GREEN, -1);

        new FixedPlatform(forMenu, world, matchMaxFactor, 2.1f, 0.1f, 0.35f, false);
        new Box(forMenu, world, 2.1f, 0.1f + 0.16f, 0.35f, true, Box.ONE_COLOR, Palette.WHITE, -1);

        new FixedPlatform(forMenu, world, matchMaxFactor, 2.32f, 1.1f, 0.35f, false);
        new Box(forMenu, world, 2.32f, 1.1f + 0.16f, 0.35f, true, Box.ONE_COLOR, Palette.ORANGE, -1);

        new FixedPlatform(forMenu, world, matchMaxFactor, 2.72f, 0.5f, 0.35f, false);
        new Box(forMenu, world, 2.72f, 0.5f + 0.16f, 0.35f, true, Box.ONE_COLOR, Palette.RED, -1);

        // This box uses offset 0.2 where the others on this level use 0.16, giving 0.1 + 0.2 =
        // 0.3.
        new FixedPlatform(forMenu, world, matchMaxFactor, 3.19f, 0.1f, 0.35f, true);
        new Box(forMenu, world, 3.19f, 0.1f + 0.2f, 0.35f, true, Box.ONE_COLOR, Palette.VIOLET, -1);

        new FixedPlatform(forMenu, world, matchMaxFactor, 3.19f, 1.35f, 0.35f, true);
        new Box(forMenu, world, 3.19f, 1.35f + 0.16f, 0.35f, true, Box.ONE_COLOR, Palette.YELLOW, -1);

        new Wall(forMenu, world, 3.42f, 1.7f, 0.1f, 3.7f, 0);

        levelInstructionsId = R.string.packAllColorsNow;

        LinkedHashMap<Integer, int[]> balances = new LinkedHashMap<Integer, int[]>();
        // One balances entry per ball color, in the same order as the tube's balls, so all nine
        // colors are objectives.
        for (i = 0; i < colors.length; i++) {
            balances.put(colors[i], new int[]{ 0 ,1 });
        }

        // With nine balls in the tube, the target for each difficulty is at most the number of
        // balls: 6, 8 or 9.
        Objectives.initialize(d_int(difficulty, 6, 8, 9), balances);

        isCountDownLevel = true;
        levelTime = d_int(difficulty, 70, 50, 35);

    }

}
