package ar.com.syvalix.packtheballnew;

import android.app.Activity;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.jbox2d.dynamics.World;

/** This class is a pack with one method per level. The goal of these methods is to give instructions to the other
 *  classes on certain elements' parameters, shapes, positions, machine linkages, etc. 'This level is about this',
 *  'in this specific segment there will be this many number of balls of this many different colors'. The same method
 *  is also known as a 'level design'.
 */
public class LevelSetup {


    /**
     * The lists below are only appended to here, never created or cleared, so they must exist and
     * be emptied before a level method runs, or add() throws or old elements remain.
     */
    private static ArrayList<Elevator> elevators;
    private static ArrayList<Instruction> instructions;
    private static ArrayList<MachineSwitch> machineSwitches;
    private static float levelTime;
    private static int levelInstructionsId;
    /**
     * levelMenu never assigns this, so it keeps the value left by the last level set up, or true
     * if none was.
     */
    private static boolean isCountDownLevel = true; //This is a property of the whole level
    private static Tube tube;

    /**
     * Menu scene. Unlike the levels, it sets no levelTime or levelInstructionsId and does not call
     * Objectives.initialize, so those keep their previous values.
     */
    private static void levelMenu(boolean bg, World world, Activity activity, int difficulty, float scrWmeters, float scrHmeters) {
        int[] types = {Palette.RED, Palette.BLUE, Palette.VIOLET, Palette.GREEN, Palette.ORANGE, Palette.YELLOW, Palette.WHITE, Palette.BLACK, Palette.LIGHT_BLUE};
        float[] typesCh = Generator.equalProbabilitiesArray(types.length);
        int[] colors = {Box.NUCLEAR, Box.ONE_COLOR, Box.TWO_COLORS, Box.BOUNCER, Box.EMPTY};
        float[] colorsCh = Generator.equalProbabilitiesArray(colors.length);
        // Ball colours go in as types and Box kinds as colors. The menu uses every colour and
        // every listed kind at equal weight.
        Generator generator = new Generator(bg, types, typesCh, colors, colorsCh);
        float w = 0.12f;
        float h = 3.40f;

        // The tube starts with an empty ball list and gets the generator itself, while the levels
        // pass pre-generated balls and a null generator.
        tube = new Tube(bg, world, new ArrayList<>(), generator);
        float x = 3.38f;
        float y = 1.6f;
        new Wall(bg, world, x, y, w, h, 0);
        float x2 = 2.9f;
        float y2 = 0.3f;
        float w2 = 1;
        float h2 = 0.5f;
        // The elevator shares the menu generator, so it can draw from every listed Box kind.
        Elevator elevator = new Elevator(bg, world, x2, scrWmeters, scrHmeters, y2, true, w2, h2, generator);
        elevators.add(elevator);
        float x3 = 0.8f;
        float y3 = 1.25f;
        // The switch takes the elevator as an argument, so the elevator must be built first.
        MachineSwitch machineSwitch = new MachineSwitch(bg, world, scrWmeters, elevator, x3, y3, true, true);
        machineSwitches.add(machineSwitch);
    }
    private static void level1(boolean bg, World world, Activity activity, int difficulty, float scrWmeters, float scrHmeters) {
        int[] types = {Palette.BLUE};
        float[] typesCh = Generator.equalProbabilitiesArray(types.length);
        Generator generator = new Generator(bg, types, typesCh, null, null);
        // This generator is only ever asked for balls, so null Box kinds and weights are passed.
        tube = new Tube(bg, world, generator.generateBalls(d_int(difficulty, 25, 14 , 4)), null);
        float x = d_float(difficulty, 1.90f, 2.00f, 2.10f);
        float y = 0.15f;

        float w = 0.6f;

        new FixedPlatform(bg, world, scrWmeters, x, y, w, false);

        x = d_float(difficulty, 1.90f, 2.00f, 2.10f);
        // The box is placed 0.23 above the platform, at 0.38.
        y = 0.23f + y;
        float l = d_float(difficulty, 0.5f, 0.5f, 0.4f);
        new Box(bg, world, x, y, l, true, Box.ONE_COLOR, Palette.BLUE, -1);

        instructions.add(new Instruction(bg, 1, d_float(difficulty, 0.25f, 0.24f, 0.24f), d_float(difficulty, 0.22f, 0.21f, 0.20f), 0.17f, 0, true));

        x = d_float(difficulty, 2.1f, 2.3f, 2.4f);
        y = 1.18f;
        // Text size scales with screen area: a 4 by 2 metre screen gives 8 / 21, about 0.38.
        instructions.add(new Instruction(bg, activity.getString(R.string.packABlueBall), x, y, scrWmeters * scrHmeters / 21f, Paint.Align.CENTER));
        y -= 0.12f;
        instructions.add(new Instruction(bg, activity.getString(R.string.inThisBox), x, y, scrWmeters * scrHmeters / 21f, Paint.Align.CENTER));

        x = d_float(difficulty, 1.85f, 2.05f, 2.15f);
        y = 0.84f;
        instructions.add(new Instruction(bg, 2, x, y - 0.07f, 0.21f, -5.340708f));

        x = 0.51f;
        y = 0.12f;
        float r = 0.15f;
        instructions.add(new Instruction(bg, 3, x, y, r, (float) (Math.PI / 10)));

        x = 0.67f;
        y = 0.22f;
        instructions.add(new Instruction(bg, activity.getString(R.string.pressHereAnd), x, y, scrWmeters * scrHmeters / 21f, Paint.Align.LEFT));
        y -= 0.11f;
        instructions.add(new Instruction(bg, activity.getString(R.string.releaseToFire), x, y, scrWmeters * scrHmeters / 21f, Paint.Align.LEFT));

        levelInstructionsId = R.string.letsPractiseALittleBit;
        LinkedHashMap<Integer, int[]> losingColors = new LinkedHashMap<>();
        // LinkedHashMap keeps insertion order, so any walk over losingColors follows the put
        // order.
        losingColors.put(Palette.BLUE, new int[] {0, 1});
        Objectives.initialize(1, losingColors);

        isCountDownLevel = false;
        levelTime = d_int(difficulty, 50, 35, 20);
    }

    private static void level2(boolean bg, World world, Activity activity, int difficulty, float scrWmeters, float scrHmeters) {
        int[] types = {Palette.RED};
        float[] typesCh = Generator.equalProbabilitiesArray(types.length);
        Generator generator = new Generator(bg, types, typesCh, null, null);
        tube = new Tube(bg, world, generator.generateBalls(d_int(difficulty, 25, 14 , 4)), null);
        float x = 2.6f;
        float y = 0.4f;

        float w = 0.6f;

        new FixedPlatform(bg, world, scrWmeters, x, y, w, false);
        // 0.61 replaces the platform's 0.4, placing the box above the platform.
        y = 0.59f + 0.02f;
        float l = d_float(difficulty, 0.5f, 0.5f, 0.4f);
        new Box(bg, world, x, y, l, true, Box.ONE_COLOR, Palette.RED, -1);

        instructions.add(new Instruction(bg, 1, 0.24f, 0.1f, 0.15f, 0, true));
        instructions.add(new Instruction(bg, 3, 0.57f, 0.12f, 0.18f, 0.25f));

        // The two hint lines sit at 0.24 and 0.10, 0.14 apart.
        y = 0.22f + 0.02f;
        instructions.add(new Instruction(bg, activity.getString(R.string.pressFurther), 0.8f, y, scrWmeters * scrHmeters / 21f, Paint.Align.LEFT));
        y -= 0.14f;
        instructions.add(new Instruction(bg, activity.getString(R.string.forMorePower), 0.8f, y, scrWmeters * scrHmeters / 21f, Paint.Align.LEFT));

        levelInstructionsId = R.string.aBitFurtherNow;
        LinkedHashMap<Integer, int[]> losingColors = new LinkedHashMap<>();
        losingColors.put(Palette.RED, new int[] {0, 1});
        Objectives.initialize(1, losingColors);

        isCountDownLevel = false;
        levelTime = d_int(difficulty, 50, 35, 25);
    }

    private static void level3(boolean bg, World world, Activity activity, int difficulty, float scrWmeters, float scrHmeters) {

        int[] types = {Palette.GREEN};
        float[] typesCh = Generator.equalProbabilitiesArray(types.length);
        Generator generator = new Generator(bg, types, typesCh, null, null);
        tube = new Tube(bg, world, generator.generateBalls(d_int(difficulty, 32, 12 , 6)), null);

        float x = 1.2f;
        float y = d_float(difficulty, 0.4f, 0.5f, 0.6f);
        float h = 1.4f;
        float w = 0.11f;

        new Wall(bg, world, x, y, w, h, 0);

        y = 0.2f;
        x = 2.1f;
        w = 0.5f;
        new FixedPlatform(bg, world, scrWmeters, x, y, w, false);
        y = 0.15f + 0.3f;
        float l = d_float(difficulty, 0.5f, 0.5f, 0.4f);
        new Box(bg, world, x, y, l, true, Box.ONE_COLOR, Palette.GREEN, -1);

        instructions.add(new Instruction(bg, 1, d_float(difficulty, 0.26f, 0.25f, 0.25f), 0.1f, 0.16f, 0, true));

        x = 1.46f;
        y = 1.15f;
        instructions.add(new Instruction(bg, 2, x, y, 0.20f, 0.30f));

        x = 1.69f;
        // Repeats the wall's d_float call so the text follows the wall's height. 0.7 matches half
        // of h = 1.4. With 0.5 the lines land at 1.32 and 1.21.
        y = 0.11f + (d_float(difficulty, 0.4f, 0.5f, 0.6f) + 0.7f + 0.01f);
        instructions.add(new Instruction(bg, activity.getString(R.string.shootHigher), x, y, scrWmeters * scrHmeters / 21f, Paint.Align.LEFT));
        y = 0.01f + (d_float(difficulty, 0.4f, 0.5f, 0.6f) + 0.7f);
        instructions.add(new Instruction(bg, activity.getString(R.string.toAvoidTheWall), x, y, scrWmeters * scrHmeters / 21f, Paint.Align.LEFT));

        // Uses the same d_int choice as the Objectives count below, so this hint appears exactly
        // when more than one objective is set.
        if (d_int(difficulty, 1, 2, 3) > 1) {
            x = 1.3f;
            y = scrHmeters - 0.15f;
            // Placed relative to the top of the screen (scrHmeters) rather than at a fixed height,
            // unlike the other hints.
            instructions.add(new Instruction(bg, 2, x, y, 0.2f, (float) (Math.PI + 0.3)));
            x = 1.1f;
            y = scrHmeters - 0.2f;
            instructions.add(new Instruction(bg, activity.getString(R.string.checkObjectives), x, y, scrWmeters * scrHmeters / 21f, Paint.Align.RIGHT));
        }

        levelInstructionsId = R.string.highShots;
        LinkedHashMap<Integer, int[]> losingColors = new LinkedHashMap<>();
        losingColors.put(Palette.GREEN, new int[] {0, 1});
        Objectives.initialize(d_int(difficulty, 1, 2, 3), losingColors);

        isCountDownLevel = false;
        levelTime = d_int(difficulty, 50, 35, 25);
    }

    private static void level4(boolean bg, World world, Activity activity, int difficulty, float scrWmeters, float scrHmeters) {
        int[] types = {Palette.YELLOW, Palette.GREEN, Palette.LIGHT_BLUE};
        // Weights line up by index with types: yellow 0.2, green 0.3, light blue 0.5. Together
        // they sum to 1.
        float[] typesCh = new float[] {0.2f, 0.3f, 0.5f};
        Generator generator = new Generator(bg, types, typesCh, null, null);
        tube = new Tube(bg, world, generator.generateBalls(d_int(difficulty, 40, 20 , 9)), null);

        float x = 1.5f;
        float y = 0.2f;
        float w = 0.5f;

        new FixedPlatform(bg, world, scrWmeters, x, y, w, false);
        // All three boxes share this 0.42 height and size l, and their columns are 0.7 apart (1.5,
        // 2.2, 2.9).
        y = 0.15f + 0.27f;
        float l = 0.5f;
        new Box(bg, world, x, y, l, true, Box.ONE_COLOR, Palette.YELLOW, -1);

        x = 2.2f;
        y = 0.2f;
        new FixedPlatform(bg, world, scrWmeters, x, y, w, false);
        y = 0.15f + 0.27f;
        new Box(bg, world, x, y, l, true, Box.ONE_COLOR, Palette.GREEN, -1);

        x = 2.9f;
        y = 0.2f;
        new FixedPlatform(bg, world, scrWmeters, x, y, w, false);
        y = 0.15f + 0.27f;
        new Box(bg, world, x, y, l, true, Box.ONE_COLOR, Palette.LIGHT_BLUE, -1);

        y = 1.18f;
        instructions.add(new Instruction(bg, activity.getString(R.string.packEachBallInA), 2.35f, y, scrWmeters * scrHmeters / 21f, Paint.Align.CENTER));
        y -= 0.12f;
        instructions.add(new Instruction(bg, activity.getString(R.string.sameColorBox), 2.35f, y, scrWmeters * scrHmeters / 21f, Paint.Align.CENTER));

        y = 0.8f;
        x = 1.8f;
        instructions.add(new Instruction(bg, 2, x, y, 0.24f, (float) (-Math.PI * 7 / 4)));
        x = 2.25f;
        instructions.add(new Instruction(bg, 2, x, y, 0.20f, (float) (-Math.PI * 8 / 5)));
        x = 2.8f;
        instructions.add(new Instruction(bg, 3, x, y, 0.21f, (float) (-Math.PI * 27 / 20)));


        levelInstructionsId = R.string.matchColors;
        LinkedHashMap<Integer, int[]> losingColors = new LinkedHashMap<>();
        losingColors.put(Palette.GREEN, new int[] {0, 1});
        losingColors.put(Palette.YELLOW, new int[] {0, 1});
        losingColors.put(Palette.LIGHT_BLUE, new int[] {0, 1});
        Objectives.initialize(d_int(difficulty, 3, 4, 5), losingColors);

        isCountDownLevel = false;
        levelTime = d_int(difficulty, 45, 35, 25);
    }

    private static void level5(boolean bg, World world, Activity activity, int difficulty, float scrWmeters, float scrHmeters) {

        int[] types = {Palette.RED, Palette.YELLOW};
        float[] typesCh = Generator.equalProbabilitiesArray(types.length);
        // A single Box kind, so the elevator's boxes are always ONE_COLOR. With no fixed box in
        // this level, every target comes from the elevator.
        int[] colors = {Box.ONE_COLOR};
        float[] colorsCh = Generator.equalProbabilitiesArray(colors.length);
        Generator generator = new Generator(bg, types, typesCh, colors, colorsCh);

        tube = new Tube(bg, world, generator.generateBalls(d_int(difficulty, 40, 20 , 9)), null);

        float x = d_float(difficulty, 1.65f, 2.00f, 2.20f);
        float y = d_float(difficulty, 0.15f, 0.22f, 0.3f);
        float d = 1.2f;
        float h = 0.6f;
        Elevator elevator = new Elevator(bg, world, x, scrWmeters, scrHmeters, y, true, d, h, generator);
        elevators.add(elevator);


        levelInstructionsId = R.string.movingTargets;
        // No losing colours are given here: null is passed instead of a map.
        Objectives.initialize(d_int(difficulty, 3, 4, 5), null);
        isCountDownLevel = false;
        levelTime = d_int(difficulty, 100, 85, 70);
    }

    private static void level6(boolean bg, World world, Activity activity, int difficulty, float scrWmeters, float scrHmeters) {

        int[] types = {Palette.BLUE};
        float[] typesCh = Generator.equalProbabilitiesArray(types.length);
        int[] colors = {Box.ONE_COLOR};
        float[] colorsCh = Generator.equalProbabilitiesArray(colors.length);
        Generator generator = new Generator(bg, types, typesCh, colors, colorsCh);

        tube = new Tube(bg, world, generator.generateBalls(d_int(difficulty, 30, 16 , 9)), null);

        float x = 1.5f; //LEFT
        float y = d_float(difficulty, 0.4f, 0.6f, 0.7f);
        float w = 0.5f;
        new FixedPlatform(bg, world, scrWmeters, x, y, w, false);
        float l = 0.4f;
        // In each side column the nuclear box sits 0.18 above its platform, for every difficulty
        // choice (0.4 to 0.58, 0.6 to 0.78, 0.7 to 0.88). Change both together.
        y = d_float(difficulty, 0.58f, 0.78f, 0.88f);
        // Nuclear boxes take -1 for the colour argument, unlike the ONE_COLOR box in the middle.
        new Box(bg, world, x, y, l, false, Box.NUCLEAR, -1, -1);

        x = 2.2f; //MID
        y = 0.2f;
        w = 0.5f;
        new FixedPlatform(bg, world, scrWmeters, x, y, w, false);
        y = 0.15f + 0.27f;
        l = 0.4f;
        new Box(bg, world, x, y, l, true, Box.ONE_COLOR, Palette.BLUE, -1);

        x = 2.9f; //RIGHT
        y = d_float(difficulty, 0.4f, 0.6f, 0.7f);
        w = 0.5f;
        new FixedPlatform(bg, world, scrWmeters, x, y, w, false);
        l = 0.4f;
        y = d_float(difficulty, 0.58f, 0.78f, 0.88f);
        new Box(bg, world, x, y, l, false, Box.NUCLEAR, -1, -1);

        x = 1.65f;
        // The arrow height follows the side platforms' d_float choice, 0.45 above them.
        y = d_float(difficulty, 0.85f, 1.05f, 1.15f);
        float diameter = 0.15f;
        instructions.add(new Instruction(bg, 2, x, y, diameter, 0.75f));
        x = 2.75f;
        instructions.add(new Instruction(bg, 3, x, y, diameter, (float) (Math.PI - 0.75)));

        x = 2.2f;
        // The warning text sits 0.17 above the arrows for the same d_float choice.
        y = d_float(difficulty, 1.02f, 1.22f, 1.32f);
        instructions.add(new Instruction(bg, activity.getString(R.string.dontHitTheseBoxes), x, y, scrWmeters * scrHmeters / 21f, Paint.Align.CENTER));

        levelInstructionsId = R.string.avoidHittingNuclearBombs;
        Objectives.initialize(d_int(difficulty, 3, 4, 5), null);
        isCountDownLevel = false;
        levelTime = d_int(difficulty, 60, 50, 35);
    }

    private static void level7(boolean bg, World world, Activity activity, int difficulty, float scrWmeters, float scrHmeters) {

        int[] types = {Palette.VIOLET};
        float[] typesCh = Generator.equalProbabilitiesArray(types.length);
        int[] colors = {Box.ONE_COLOR};
        float[] colorsCh = Generator.equalProbabilitiesArray(colors.length);
        Generator generator = new Generator(bg, types, typesCh, colors, colorsCh);

        tube = new Tube(bg, world, generator.generateBalls(d_int(difficulty, 35, 21 , 11)), null);

        float x = 1.0f;
        float y = d_float(difficulty, 0.6f, 0.7f, 0.75f);
        // Each wall stands left of a platform (1.0 before 1.68, 2.35 before 2.75) and shares the
        // same d_float height choice.
        new Wall(bg, world, x, y, 0.1f, 1.65f, 0);
        x = 1.68f;
        y = 0.1f;
        float w = 0.6f;
        new FixedPlatform(bg, world, scrWmeters, x, y, w, false);
        y = d_float(difficulty, 0.35f, 0.31f, 0.28f);
        float l = d_float(difficulty, 0.55f, 0.5f, 0.4f);
        // The bouncer box takes -1 for the colour argument. Only the violet box at 2.75 packs
        // balls.
        new Box(bg, world, x, y, l, true, Box.BOUNCER, -1, -1);

        x = 2.35f;
        y = d_float(difficulty, 0.6f, 0.7f, 0.75f);
        new Wall(bg, world, x, y, 0.1f, 1.65f, 0);
        x = 2.75f;
        y = 0.1f;
        w = 0.6f;
        new FixedPlatform(bg, world, scrWmeters, x, y, w, false);
        y = d_float(difficulty, 0.35f, 0.31f, 0.28f);
        l = d_float(difficulty, 0.55f, 0.5f, 0.4f);
        new Box(bg, world, x, y, l, true, Box.ONE_COLOR, Palette.VIOLET, -1);

        x = 1.7f;
        y = d_float(difficulty, 0.72f, 0.67f, 0.62f);
        instructions.add(new Instruction(bg, 3, x, y, 0.15f, (float) (Math.PI / 2 + 0.1)));

        x = 1.68f;
        y = d_float(difficulty, 0.92f, 0.87f, 0.82f);
        instructions.add(new Instruction(bg, activity.getString(R.string.bouncingBox), x, y, scrWmeters * scrHmeters / 21f, Paint.Align.CENTER));

        levelInstructionsId = R.string.elasticBeds;
        LinkedHashMap<Integer, int[]> losingColors = new LinkedHashMap<>();
        losingColors.put(Palette.VIOLET, new int[] {0, 1});
        Objectives.initialize(d_int(difficulty, 3, 4, 5), losingColors);
        isCountDownLevel = false;
        levelTime = d_int(difficulty, 90, 75, 60);
    }

    private static void level8(boolean bg, World world, Activity activity, int difficulty, float scrWmeters, float scrHmeters) {
        int[] types = {Palette.RED, Palette.WHITE, Palette.BLACK};
        // Weights follow types by index: red 0.2, white 0.3, black 0.3.
        float[] typesCh = new float[] {0.2f, 0.3f, 0.3f};
        Generator generator = new Generator(bg, types, typesCh, null, null);
        tube = new Tube(bg, world, generator.generateBalls(d_int(difficulty, 35, 21 , 12)), null);

        float x = 3.0f;
        float y = d_float(difficulty, 1.15f, 1.2f, 1.3f);
        float w = 0.6f;
        // The two platforms at x = 3.0 pass true as the last argument. The platform at 2.0 passes
        // false.
        new FixedPlatform(bg, world, scrWmeters, x, y, w, true);
        y = d_float(difficulty, 1.37f, 1.4f, 1.46f);
        float l = d_float(difficulty, 0.5f, 0.4f, 0.35f);
        new Box(bg, world, x, y, l, true, Box.ONE_COLOR, Palette.BLACK, -1);

        x = 3.0f;
        y = d_float(difficulty, 0.1f, 0.2f, 0.3f);
        w = 0.6f;
        new FixedPlatform(bg, world, scrWmeters, x, y, w, true);
        y = d_float(difficulty, 0.32f, 0.4f, 0.46f);
        l = d_float(difficulty, 0.5f, 0.4f, 0.35f);
        new Box(bg, world, x, y, l, true, Box.ONE_COLOR, Palette.WHITE, -1);

        x = 2.0f;
        y = 0.1f;
        w = 0.5f;
        new FixedPlatform(bg, world, scrWmeters, x, y, w, false);
        y = d_float(difficulty, 0.32f, 0.3f, 0.28f);
        l = d_float(difficulty, 0.5f, 0.4f, 0.35f);
        new Box(bg, world, x, y, l, true, Box.ONE_COLOR, Palette.RED, -1);

        // A tall wall right of the x = 3.0 stack, 0.35 past its centre.
        new Wall(bg, world, 3.35f, 2.0f, 0.1f, 4.0f, 0);

        levelInstructionsId = R.string.hurryUpTimeIsRunning;
        LinkedHashMap<Integer, int[]> losingColors = new LinkedHashMap<>();
        losingColors.put(Palette.BLACK, new int[] {0, 1});
        losingColors.put(Palette.RED, new int[] {0, 1});
        losingColors.put(Palette.WHITE, new int[] {0, 1});

        Objectives.initialize(d_int(difficulty, 5, 7, 9), losingColors);

        // One of two levels that set this to true. Levels 1 to 7 set it to false.
        isCountDownLevel = true;
        levelTime = d_int(difficulty, 70, 50, 35);
    }

    private static void level9(boolean bg, World world, Activity activity, int difficulty, float scrWmeters, float scrHmeters) {
        int[] types = {Palette.BLUE};
        float[] typesCh = Generator.equalProbabilitiesArray(types.length);
        int[] colors = {Box.NUCLEAR};
        float[] colorsCh = Generator.equalProbabilitiesArray(colors.length);
        // The only Box kind is NUCLEAR, so the elevator built with this generator can draw only
        // nuclear boxes. The one blue target is the fixed box at 2.79.
        Generator generator = new Generator(bg, types, typesCh, colors, colorsCh);

        tube = new Tube(bg, world, generator.generateBalls(d_int(difficulty, 25, 17 , 12)), null);

        float x = 1.6f;
        float y = d_float(difficulty, 0.1f, 0.2f, 0.3f);
        float d = 1.1f;
        float h = d_float(difficulty, 0.4f, 0.5f, 0.6f);
        Elevator elevator = new Elevator(bg, world, x, scrWmeters, scrHmeters, y, true, d, h, generator);
        elevators.add(elevator);

        x = 2.815f;
        y = 0.4f;
        float hh = 0.55f;
        float l = d_float(difficulty, 0.5f, 0.45f, 0.4f);
        // hh is passed where the other levels pass the width w.
        new FixedPlatform(bg, world, scrWmeters, x, y, hh, true);
        y = 0.62f;
        new Box(bg, world, 2.79f, y, l, true, Box.ONE_COLOR, Palette.BLUE, -1);

        // The wall sits 0.335 right of the platform centre. Level 8 places its wall at 3.35
        // instead.
        new Wall(bg, world, 3.15f, 2.0f, 0.1f, 4.0f, 0);

        levelInstructionsId = R.string.beVeryCareful;
        LinkedHashMap<Integer, int[]> losingColors = new LinkedHashMap<>();
        losingColors.put(Palette.BLUE, new int[] {0, 1});
        Objectives.initialize(d_int(difficulty, 5, 7, 9), losingColors);
        isCountDownLevel = true;
        levelTime = d_int(difficulty, 65, 45, 25);
    }

}
