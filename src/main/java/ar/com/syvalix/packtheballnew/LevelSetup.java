/*
 * Builds each game level into a JBox2D World and keeps the built level's settings in static fields
 * that other code reads through the static getters. initialize is the only entry point to the
 * builders. It assigns fresh elevator, box-creator, switch and instruction lists, resets the
 * countdown flag, level time, out-of-balls time and instruction id, restores Earth gravity, and
 * then calls the private builder for the level number. Every builder creates a Tube of balls and
 * its level's walls, platforms, boxes and machines, and appends any elevators, switches, box
 * creators and instructions to the shared lists. Levels 1 to 100 also call Objectives.initialize
 * and overwrite the timing fields. d_int and d_float pick one of three values by difficulty, and
 * destroy drops all the object references.
 */
package ar.com.syvalix.packtheballnew;

import android.app.Activity;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.jbox2d.dynamics.World;

/**
 * Every member is static, so the class holds the state of one level at a time. initialize assigns
 * new lists rather than clearing the old ones. A list reference that a caller took from a getter
 * before a rebuild therefore keeps the previous level's elements and does not see the new level's
 * ones.
 */
public class LevelSetup {

    // Level state, one declaration per field. The comments stacked above a field were written for
    // one range of levels, named in the line before each, and speak only of those levels. Before
    // every level, initialize() recreates the lists and resets isCountDownLevel, levelTime,
    // outOfBallsTime and levelInstructionsId, so "never created" or "keeps the previous value"
    // below only holds for a level method run without initialize. The tube is not reset.
    // Written for levels 93 to 100:
    private static Tube tube;
    // Written for levels 0 (menu) to 9:
    /**
     * The lists below are only appended to here, never created or cleared, so they must exist and
     * be emptied before a level method runs, or add() throws or old elements remain.
     */
    // Written for levels 29 to 36:
    /**
     * Level methods only add to these two lists and never create them. Both must exist before a
     * level method runs, and they keep growing unless they are cleared between levels.
     */
    // Written for levels 54 to 63:
    private static ArrayList<Elevator> elevators;
	// SECCIÓN LOCAL
    // Written for levels 64 to 73:
    private static ArrayList<BoxCreator> boxCreators;
    // Written for levels 37 to 45:
	/**
	 * These lists are never created in this code, yet every level with a switch or elevator calls
	 * add on them, so they must be non-null before such a level runs.
	 */
    // Written for levels 46 to 53:
    /**
     * Levels only append to machineSwitches and elevators; nothing in this class creates or clears
     * them. Both must be non-null before any levelN runs, or the first add throws a
     * NullPointerException.
     */
    // Written for levels 93 to 100:
    private static ArrayList<MachineSwitch> machineSwitches;
	// END SECCIÓN
    private static ArrayList<Instruction> instructions;
	// SECCIÓN ESTADO
    // Written for levels 0 (menu) to 9:
    /**
     * levelMenu never assigns this, so it keeps the value left by the last level set up, or true
     * if none was.
     */
    // Written for levels 10 to 19:
  /**
   * Every level here sets this back to true, so the default only matters before the first build.
   */
    // Written for levels 46 to 53:
    /**
     * Starts true, and every level shown sets it to true again.
     */
    // Written for levels 64 to 73:
	/**
	 * Every level method shown sets this to true again, because a static field keeps whatever
	 * value an earlier level left in it.
	 */
    // Written for levels 74 to 83:
    private static boolean isCountDownLevel = true; //This is a property of the whole level
    /**
     * initialize sets this to 60, and each numbered level then replaces it with a value from its
     * own d_int table, widening the int result to float. levelMenu never assigns it, so the menu
     * keeps 60. For example, level1 on hard stores 20.0.
     */
    private static float levelTime;
    // Written for levels 20 to 28:
    /**
     * These statics hold the state of the last level built. Each levelNN method overwrites only
     * what it sets: tube, levelInstructionsId, isCountDownLevel and levelTime are set by every
     * level here, while outOfBallsTime is set only by levels 23, 26 and 28.
     */
    // Written for levels 29 to 36:
    /**
     * Each level method overwrites these statics in place. Among the levels here only level30 sets
     * outOfBallsTime, so after any other one it keeps whatever the last level that set it left.
     */
    // Written for levels 37 to 45:
	/**
	 * Of the levels here, only level42 assigns this field; the others leave whatever value it
	 * already held.
	 */
    // Written for levels 46 to 53:
    /**
     * Only level47 (10) and level48 (15) assign this. Any other level keeps whatever value the
     * field already holds.
     */
    // Written for levels 54 to 63:
    /**
     * Only levels 59 to 62 assign outOfBallsTime; the other levels here leave the value set by
     * whichever level ran before.
     */
    // Written for levels 64 to 73:
	/**
	 * Only level72 and level73 assign this. Every other level keeps the value stored by whichever
	 * setup ran before it.
	 */
    // Written for levels 74 to 83:
    /**
     * Only levels 74, 77, 78 and 80 assign outOfBallsTime. Every other level keeps whatever value
     * the field already holds.
     */
    // Written for levels 84 to 92:
	/**
	 * Of the level methods here, only 86, 87 and 88 assign this. The others leave whatever value
	 * the previously built level set.
	 */
    // Written for levels 93 to 100:
    private static int outOfBallsTime;
  //GENERAL INFO
  private static int levelInstructionsId; //The instruction text to help solving the level.
	// END SECCIÓN

    public static void destroy() {
        // The tube's cannon field is cleared before the tube reference is dropped, so a Tube
        // object that is still referenced elsewhere no longer holds its cannon. The null check
        // lets destroy run before any level has been built, or twice in a row.
        if (tube != null) {
            tube.cannon = null;
        }
        // Only object references are cleared here. isCountDownLevel, levelTime, outOfBallsTime and
        // levelInstructionsId keep the last built level's values until the next initialize resets
        // them.
        tube = null;
        // The lists become null, not empty. Any getter caller sees null from destroy until the
        // next initialize assigns new lists, and a level builder reached only through initialize
        // never runs against these nulls.
        elevators = null;
        boxCreators = null;
        machineSwitches = null;
        instructions = null;
    }

    /**
     * Returns the tube of the last level built, or null before any build and after destroy.
     * initialize never resets this field, so a level number that has no case in its switch leaves
     * the previous level's tube here.
     */
    public static Tube getTube() {
        return tube;
    }

    /**
     * Returns the live list, not a copy. Anything a caller adds or removes is seen by every other
     * holder of the same reference until initialize replaces the list.
     */
    public static ArrayList<Elevator> getElevators() {
        return elevators;
    }

    /**
     * Despite the getter's name, this list holds every MachineSwitch a level appends: switches
     * that drive elevators, and also fans, regular doors, sliding doors, revolving doors and
     * conveyor belts. They appear in the order the level added them.
     */
    public static ArrayList<MachineSwitch> getElevatorSwitches() {
        return machineSwitches;
    }

    /**
     * Only the box-creator levels (73, 75, 78, 81, 82, 87, 88 and 91) add to this list. For every
     * other level it is the empty list initialize created, not null.
     */
    public static ArrayList<BoxCreator> getBoxCreators() {
        return boxCreators;
    }

    /**
     * Only levels 1, 2, 3, 4, 6, 7, 12 and 21 append instructions. For every other level, the menu
     * included, this is the empty list from initialize.
     */
    public static ArrayList<Instruction> getInstructions() {
        return instructions;
    }

    /**
     * This is true after initialize and for levels 8 to 100. Levels 1 to 7 store false, and
     * levelMenu leaves the reset value of true.
     */
    public static boolean isCountDownLevel() {
        return isCountDownLevel;
    }

    /**
     * After levelMenu this returns 60.0, because that builder never assigns levelTime and
     * initialize seeds 60. After any numbered level it returns that level's d_int result widened
     * to float.
     */
    public static float getLevelTime() {
        return levelTime;
    }

    /**
     * The int field is widened to float on return. initialize seeds 4, and the value changes only
     * for levels that assign it: level26 stores 15, so this returns 15.0 after level26 and 4.0
     * after level20.
     */
    public static float getOutOfBallsTime() {
        return outOfBallsTime;
    }

    /**
     * Returns an R.string resource id set by each numbered level. After levelMenu it is still the
     * -1 that initialize wrote, because the menu builder assigns none.
     */
    public static int getLevelInstructions() {
        return levelInstructionsId;
    }

    /**
     * Returns easy when d equals FrameworkVariables.EASY and hard when it equals HARD. Any other d
     * yields normal, including a value outside the known difficulty constants. For example,
     * d_int(HARD, 25, 14, 4) returns 4, and d_int(42, 25, 14, 4) returns 14.
     */
    public static int d_int(int d, int easy, int normal, int hard) {

        // Seeding the result with normal is what makes normal the fallback for every unmatched d,
        // so no final else branch is needed.
        int value = normal;
        if (d == FrameworkVariables.EASY) {
            value = easy;
        } else if (d == FrameworkVariables.HARD) {
            value = hard;
        }
        return value;
    }

    /**
     * This is the float counterpart of d_int and follows the same rule: easy or hard only on an
     * exact match of d, normal otherwise. level1 uses d_float(difficulty, 1.90f, 2.00f, 2.10f),
     * which puts its platform at x 2.1 on hard and at 2.0 for an unknown d.
     */
    public static float d_float(int d, float easy, float normal, float hard) {

        float value = normal;
        if (d == FrameworkVariables.EASY) {
            value = easy;
        } else if (d == FrameworkVariables.HARD) {
            value = hard;
        }
        return value;
    }

    /**
     * Resets the level state and builds the given level.
     */
    public static void initialize(boolean isMenu, int level, int difficulty, Activity a, World w, float canvasScale, float screenHeight) {

        // initialize or empty static arrays
        elevators = new ArrayList<>();
        // These lists are assigned before the dispatch, which is what lets every builder call add
        // without a null check. Without this, the first add after destroy would throw a
        // NullPointerException that the catch below would swallow, leaving the level half built.
        boxCreators = new ArrayList<>();
        machineSwitches = new ArrayList<>();
        instructions = new ArrayList<>();

        // These four values hold for any builder that does not assign the field. levelMenu keeps
        // all four. 27 of the 100 numbered levels change outOfBallsTime, so most levels run with
        // the 4 set here.
        isCountDownLevel = true;
        levelTime = 60;
        levelInstructionsId = -1;
        outOfBallsTime = 4;

        // Gravity is reset before dispatch so that a level which never calls setGravity gets Earth
        // gravity, even right after a moon or no-gravity level. Levels 21, 22, 59, 60, 61 and 62
        // override it from inside their builders, which run after this line.
        w.setGravity(PhysicsWorld.EARTH_GRAVITY);

        // Any exception thrown by a builder or by a constructor it calls is printed and swallowed,
        // and initialize returns normally with the level only partly built. The lists keep
        // whatever was appended before the failure, and fields the builder had not reached keep
        // the reset values.
        try {
            // Levels 0 to 100 each have a case. Any other number matches none, builds nothing and
            // leaves tube pointing at the last build's Tube. Every builder receives the same six
            // arguments in the same order, even though the builders name their parameters
            // differently.
            switch (level) {
                // Level 0 is the menu scene. Each builder forwards isMenu unchanged as the first
                // argument of every object constructor it calls, and passes canvasScale where it
                // needs a scale and screenHeight as its last parameter.
                case 0: levelMenu(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 1: level1(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 2: level2(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 3: level3(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 4: level4(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 5: level5(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 6: level6(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 7: level7(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 8: level8(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 9: level9(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 10: level10(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 11: level11(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 12: level12(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 13: level13(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 14: level14(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 15: level15(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 16: level16(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 17: level17(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 18: level18(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 19: level19(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 20: level20(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 21: level21(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 22: level22(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 23: level23(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 24: level24(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 25: level25(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 26: level26(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 27: level27(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 28: level28(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 29: level29(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 30: level30(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 31: level31(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 32: level32(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 33: level33(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 34: level34(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 35: level35(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 36: level36(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 37: level37(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 38: level38(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 39: level39(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 40: level40(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 41: level41(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 42: level42(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 43: level43(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 44: level44(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 45: level45(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 46: level46(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 47: level47(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 48: level48(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 49: level49(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 50: level50(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 51: level51(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 52: level52(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 53: level53(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 54: level54(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 55: level55(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 56: level56(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 57: level57(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 58: level58(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 59: level59(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 60: level60(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 61: level61(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 62: level62(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 63: level63(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 64: level64(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 65: level65(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 66: level66(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 67: level67(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 68: level68(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 69: level69(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 70: level70(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 71: level71(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 72: level72(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 73: level73(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 74: level74(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 75: level75(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 76: level76(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 77: level77(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 78: level78(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 79: level79(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 80: level80(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 81: level81(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 82: level82(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 83: level83(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 84: level84(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 85: level85(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 86: level86(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 87: level87(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 88: level88(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 89: level89(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 90: level90(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 91: level91(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 92: level92(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 93: level93(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 94: level94(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 95: level95(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 96: level96(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 97: level97(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 98: level98(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 99: level99(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
                case 100: level100(isMenu, w, a, difficulty, canvasScale, screenHeight); break;
            }
        } catch (Exception e) {
            // Only the stack trace is reported. Callers of initialize get no return value or
            // exception telling them the build failed.
            e.printStackTrace();
        }
    }

    // ===== Levels 0 (menu) to 9. "Here", "only", "this file/class" in comments below mean these levels. =====
/** This class is a pack with one method per level. The goal of these methods is to give instructions to the other
 *  classes on certain elements' parameters, shapes, positions, machine linkages, etc. 'This level is about this',
 *  'in this specific segment there will be this many number of balls of this many different colors'. The same method
 *  is also known as a 'level design'.
 */
    private static void levelMenu(boolean bg, World world, Activity activity, int difficulty, float scrWmeters, float scrHmeters) {
        // Here the array named types holds Palette colors and the one named colors holds Box
        // types. Each array gets a probability array from equalProbabilitiesArray sized to its own
        // length, nine and five entries.
        int[] types = {Palette.RED, Palette.BLUE, Palette.VIOLET, Palette.GREEN, Palette.ORANGE, Palette.YELLOW, Palette.WHITE, Palette.BLACK, Palette.LIGHT_BLUE};
        float[] typesCh = Generator.equalProbabilitiesArray(types.length);
        int[] colors = {Box.NUCLEAR, Box.ONE_COLOR, Box.TWO_COLORS, Box.BOUNCER, Box.EMPTY};
        float[] colorsCh = Generator.equalProbabilitiesArray(colors.length);
        // This single generator feeds both the Tube and the elevator below. The menu builder is
        // the only one that passes both color and box-type lists covering the whole palette and
        // every box type used in this class.
        Generator generator = new Generator(bg, types, typesCh, colors, colorsCh);
        float w = 0.12f;
        float h = 3.40f;

        // The Tube starts with an empty ball list and, unlike every other Tube in this class,
        // receives the generator instead of null as its last argument.
        tube = new Tube(bg, world, new ArrayList<>(), generator);
        float x = 3.38f;
        float y = 1.6f;
        // The wall is 0.12 by 3.40 at x 3.38, just right of the elevator at x 2.9. It is the only
        // wall in the menu scene.
        new Wall(bg, world, x, y, w, h, 0);
        float x2 = 2.9f;
        float y2 = 0.3f;
        float w2 = 1;
        float h2 = 0.5f;
        // The elevator receives scrWmeters and scrHmeters. Despite those parameter names,
        // initialize fills them from its canvasScale and screenHeight arguments.
        Elevator elevator = new Elevator(bg, world, x2, scrWmeters, scrHmeters, y2, true, w2, h2, generator);
        // The elevator is appended to the list initialize just created, so it is that list's only
        // element for the menu.
        elevators.add(elevator);
        float x3 = 0.8f;
        float y3 = 1.25f;
        // The switch is built with a reference to the elevator, which ties the two together, and
        // is stored separately in machineSwitches so both can be reached through the getters.
        MachineSwitch machineSwitch = new MachineSwitch(bg, world, scrWmeters, elevator, x3, y3, true, true);
        // levelMenu stops here. It calls no Objectives.initialize and assigns none of
        // isCountDownLevel, levelTime, outOfBallsTime or levelInstructionsId, so they keep
        // initialize's true, 60, 4 and -1.
        machineSwitches.add(machineSwitch);
    }
    /**
     * Builds a single-color level: one blue ONE_COLOR box on a fixed platform, plus numeric and
     * text instructions placed around it. Ball count, platform and box x, box size, instruction
     * positions and time all come from difficulty tables, and isCountDownLevel is set to false.
     */
    private static void level1(boolean bg, World world, Activity activity, int difficulty, float scrWmeters, float scrHmeters) {
        int[] types = {Palette.BLUE};
        float[] typesCh = Generator.equalProbabilitiesArray(types.length);
        Generator generator = new Generator(bg, types, typesCh, null, null);
        // d_int gives 25 balls on easy, 14 on normal and 4 on hard. The Tube gets no generator, so
        // the ball list made here is all it receives.
        tube = new Tube(bg, world, generator.generateBalls(d_int(difficulty, 25, 14 , 4)), null);
        // The platform and the box above it read the same d_float table, so they share an x as
        // both move right with difficulty: 1.90, 2.00 and 2.10.
        float x = d_float(difficulty, 1.90f, 2.00f, 2.10f);
        float y = 0.15f;

        float w = 0.6f;

        new FixedPlatform(bg, world, scrWmeters, x, y, w, false);

        x = d_float(difficulty, 1.90f, 2.00f, 2.10f);
        // y becomes 0.15 + 0.23 = 0.38. The box's height is therefore tied to the platform's y and
        // moves if that value changes.
        y = 0.23f + y;
        float l = d_float(difficulty, 0.5f, 0.5f, 0.4f);
        new Box(bg, world, x, y, l, true, Box.ONE_COLOR, Palette.BLUE, -1);

        // Instructions come in two forms: a numeric first argument (1, 2 or 3 here) with
        // coordinates, and text from activity.getString. The Activity parameter is used only to
        // fetch these strings.
        instructions.add(new Instruction(bg, 1, d_float(difficulty, 0.25f, 0.24f, 0.24f), d_float(difficulty, 0.22f, 0.21f, 0.20f), 0.17f, 0, true));

        x = d_float(difficulty, 2.1f, 2.3f, 2.4f);
        y = 1.18f;
        // Text size is scrWmeters * scrHmeters / 21, which is initialize's canvasScale times
        // screenHeight over 21. Every text instruction in levels 1 to 12 uses this formula, so
        // text scales with both values.
        instructions.add(new Instruction(bg, activity.getString(R.string.packABlueBall), x, y, scrWmeters * scrHmeters / 21f, Paint.Align.CENTER));
        // Stepping y down by 0.12 puts the second string directly under the first, at the same x
        // and with the same CENTER alignment.
        y -= 0.12f;
        instructions.add(new Instruction(bg, activity.getString(R.string.inThisBox), x, y, scrWmeters * scrHmeters / 21f, Paint.Align.CENTER));

        x = d_float(difficulty, 1.85f, 2.05f, 2.15f);
        y = 0.84f;
        // y - 0.07 lowers this marker to 0.77 from the 0.84 set just above it. Its x follows the
        // same 1.85 to 2.15 trend as the box.
        instructions.add(new Instruction(bg, 2, x, y - 0.07f, 0.21f, -5.340708f));

        // These coordinates do not depend on difficulty, unlike the instructions around the box,
        // so they stay put while the box moves.
        x = 0.51f;
        y = 0.12f;
        float r = 0.15f;
        instructions.add(new Instruction(bg, 3, x, y, r, (float) (Math.PI / 10)));

        x = 0.67f;
        y = 0.22f;
        // With Paint.Align.LEFT the text starts at x 0.67 and runs rightwards. The second line,
        // 0.11 lower, starts at the same x.
        instructions.add(new Instruction(bg, activity.getString(R.string.pressHereAnd), x, y, scrWmeters * scrHmeters / 21f, Paint.Align.LEFT));
        y -= 0.11f;
        instructions.add(new Instruction(bg, activity.getString(R.string.releaseToFire), x, y, scrWmeters * scrHmeters / 21f, Paint.Align.LEFT));

        levelInstructionsId = R.string.letsPractiseALittleBit;
        // Each entry of this map pairs a Palette color with its own new int[]{0, 1}. level1
        // registers only BLUE, the single color both its tube and its box use.
        LinkedHashMap<Integer, int[]> losingColors = new LinkedHashMap<>();
        losingColors.put(Palette.BLUE, new int[] {0, 1});
        // The count comes first and the map second. level1 passes a fixed 1, so the objective
        // count does not change with difficulty.
        Objectives.initialize(1, losingColors);

        // Levels 1 to 7 turn off the countdown that initialize set. From level8 onward every level
        // assigns true.
        isCountDownLevel = false;
        // The int from d_int is widened to float here: 50.0, 35.0 or 20.0.
        levelTime = d_int(difficulty, 50, 35, 20);
    }

    /**
     * Builds a red-box level like level1 with the platform higher and further right at (2.6, 0.4).
     * Only the ball count, box size and time depend on difficulty.
     */
    private static void level2(boolean bg, World world, Activity activity, int difficulty, float scrWmeters, float scrHmeters) {
        int[] types = {Palette.RED};
        float[] typesCh = Generator.equalProbabilitiesArray(types.length);
        Generator generator = new Generator(bg, types, typesCh, null, null);
        tube = new Tube(bg, world, generator.generateBalls(d_int(difficulty, 25, 14 , 4)), null);
        float x = 2.6f;
        float y = 0.4f;

        float w = 0.6f;

        new FixedPlatform(bg, world, scrWmeters, x, y, w, false);
        // 0.59 + 0.02 = 0.61 puts the box 0.21 above the platform's y of 0.4.
        y = 0.59f + 0.02f;
        float l = d_float(difficulty, 0.5f, 0.5f, 0.4f);
        new Box(bg, world, x, y, l, true, Box.ONE_COLOR, Palette.RED, -1);

        // Both numeric instructions use fixed coordinates, so none of the markers in this level
        // move with difficulty.
        instructions.add(new Instruction(bg, 1, 0.24f, 0.1f, 0.15f, 0, true));
        instructions.add(new Instruction(bg, 3, 0.57f, 0.12f, 0.18f, 0.25f));

        // 0.22 + 0.02 = 0.24 for the first text line. The second line goes 0.14 lower, at 0.10,
        // with the same x of 0.8.
        y = 0.22f + 0.02f;
        instructions.add(new Instruction(bg, activity.getString(R.string.pressFurther), 0.8f, y, scrWmeters * scrHmeters / 21f, Paint.Align.LEFT));
        y -= 0.14f;
        instructions.add(new Instruction(bg, activity.getString(R.string.forMorePower), 0.8f, y, scrWmeters * scrHmeters / 21f, Paint.Align.LEFT));

        levelInstructionsId = R.string.aBitFurtherNow;
        LinkedHashMap<Integer, int[]> losingColors = new LinkedHashMap<>();
        losingColors.put(Palette.RED, new int[] {0, 1});
        // The objective count is a fixed 1 on every difficulty, as in level1.
        Objectives.initialize(1, losingColors);

        isCountDownLevel = false;
        levelTime = d_int(difficulty, 50, 35, 25);
    }

    /**
     * Builds a level with an upright wall between the tube side and a green box. The wall's y, the
     * text lines tied to it and the objective count rise with difficulty, and an extra marker and
     * text line are added only when the objective count is above one.
     */
    private static void level3(boolean bg, World world, Activity activity, int difficulty, float scrWmeters, float scrHmeters) {

        int[] types = {Palette.GREEN};
        float[] typesCh = Generator.equalProbabilitiesArray(types.length);
        Generator generator = new Generator(bg, types, typesCh, null, null);
        // 32 balls on easy, 12 on normal and 6 on hard.
        tube = new Tube(bg, world, generator.generateBalls(d_int(difficulty, 32, 12 , 6)), null);

        float x = 1.2f;
        // The wall's y is 0.4, 0.5 or 0.6. The text placement below repeats this same d_float
        // call, so the two tables must be changed together or the text drifts off the wall.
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
        // The result is 0.11 + (wall y + 0.7 + 0.01); on normal that is 0.11 + 1.21 = 1.32. The
        // 0.7 equals half of the wall's h of 1.4, and the second line below lands 0.11 lower, at
        // 1.21.
        y = 0.11f + (d_float(difficulty, 0.4f, 0.5f, 0.6f) + 0.7f + 0.01f);
        instructions.add(new Instruction(bg, activity.getString(R.string.shootHigher), x, y, scrWmeters * scrHmeters / 21f, Paint.Align.LEFT));
        y = 0.01f + (d_float(difficulty, 0.4f, 0.5f, 0.6f) + 0.7f);
        instructions.add(new Instruction(bg, activity.getString(R.string.toAvoidTheWall), x, y, scrWmeters * scrHmeters / 21f, Paint.Align.LEFT));

        // d_int(difficulty, 1, 2, 3) > 1 is false only on easy. Any difficulty that is neither
        // EASY nor HARD maps to 2 and also takes this branch.
        if (d_int(difficulty, 1, 2, 3) > 1) {
            x = 1.3f;
            // scrHmeters - 0.15 places this marker relative to the screen height passed into
            // initialize, not at a fixed y, so it follows the screen size.
            y = scrHmeters - 0.15f;
            instructions.add(new Instruction(bg, 2, x, y, 0.2f, (float) (Math.PI + 0.3)));
            x = 1.1f;
            y = scrHmeters - 0.2f;
            // With Paint.Align.RIGHT the text ends at x 1.1, just left of the marker at x 1.3, and
            // it is 0.05 lower.
            instructions.add(new Instruction(bg, activity.getString(R.string.checkObjectives), x, y, scrWmeters * scrHmeters / 21f, Paint.Align.RIGHT));
        }

        levelInstructionsId = R.string.highShots;
        LinkedHashMap<Integer, int[]> losingColors = new LinkedHashMap<>();
        losingColors.put(Palette.GREEN, new int[] {0, 1});
        // The objective count uses the same 1, 2, 3 table as the branch above, so easy gets one
        // objective and no extra hint, while normal and hard get both.
        Objectives.initialize(d_int(difficulty, 1, 2, 3), losingColors);

        isCountDownLevel = false;
        levelTime = d_int(difficulty, 50, 35, 25);
    }

    /**
     * Builds three platforms 0.7 apart, at x 1.5, 2.2 and 2.9. Each holds a ONE_COLOR box for one
     * of the three ball colors. Only the ball count, objective count and time depend on
     * difficulty.
     */
    private static void level4(boolean bg, World world, Activity activity, int difficulty, float scrWmeters, float scrHmeters) {
        int[] types = {Palette.YELLOW, Palette.GREEN, Palette.LIGHT_BLUE};
        // Explicit weights 0.2, 0.3 and 0.5, in the order of types (yellow, green, light blue),
        // replace equalProbabilitiesArray here. The weights add up to 1.
        float[] typesCh = new float[] {0.2f, 0.3f, 0.5f};
        Generator generator = new Generator(bg, types, typesCh, null, null);
        tube = new Tube(bg, world, generator.generateBalls(d_int(difficulty, 40, 20 , 9)), null);

        float x = 1.5f;
        float y = 0.2f;
        float w = 0.5f;

        new FixedPlatform(bg, world, scrWmeters, x, y, w, false);
        // 0.15 + 0.27 = 0.42 for every box. y is recomputed before each box even though the value
        // never changes.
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
        // Both text lines share x 2.35 and CENTER alignment and sit 0.12 apart in y, above the
        // three boxes.
        instructions.add(new Instruction(bg, activity.getString(R.string.packEachBallInA), 2.35f, y, scrWmeters * scrHmeters / 21f, Paint.Align.CENTER));
        y -= 0.12f;
        instructions.add(new Instruction(bg, activity.getString(R.string.sameColorBox), 2.35f, y, scrWmeters * scrHmeters / 21f, Paint.Align.CENTER));

        y = 0.8f;
        x = 1.8f;
        // The marker angles are built from fractions of Math.PI cast to float: -7π/4, then -8π/5
        // and -27π/20 for the other two markers at the same y of 0.8.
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
        // 3, 4 or 5 objectives. The losing map lists all three colors, each with its own array.
        Objectives.initialize(d_int(difficulty, 3, 4, 5), losingColors);

        isCountDownLevel = false;
        levelTime = d_int(difficulty, 45, 35, 25);
    }

    /**
     * Builds a level whose only object is an elevator that shares the tube's generator. The
     * elevator's x and y move with difficulty, and there is no losing map.
     */
    private static void level5(boolean bg, World world, Activity activity, int difficulty, float scrWmeters, float scrHmeters) {

        int[] types = {Palette.RED, Palette.YELLOW};
        float[] typesCh = Generator.equalProbabilitiesArray(types.length);
        int[] colors = {Box.ONE_COLOR};
        float[] colorsCh = Generator.equalProbabilitiesArray(colors.length);
        Generator generator = new Generator(bg, types, typesCh, colors, colorsCh);

        tube = new Tube(bg, world, generator.generateBalls(d_int(difficulty, 40, 20 , 9)), null);

        // The elevator's x and y both shift with difficulty: (1.65, 0.15) on easy, (2.00, 0.22) on
        // normal and (2.20, 0.3) on hard.
        float x = d_float(difficulty, 1.65f, 2.00f, 2.20f);
        float y = d_float(difficulty, 0.15f, 0.22f, 0.3f);
        float d = 1.2f;
        float h = 0.6f;
        Elevator elevator = new Elevator(bg, world, x, scrWmeters, scrHmeters, y, true, d, h, generator);
        // The elevator goes into the list that initialize created, so the getter exposes it to the
        // rest of the game.
        elevators.add(elevator);


        levelInstructionsId = R.string.movingTargets;
        // null is passed in place of a losing map, so only the count of 3, 4 or 5 reaches
        // Objectives.
        Objectives.initialize(d_int(difficulty, 3, 4, 5), null);
        isCountDownLevel = false;
        levelTime = d_int(difficulty, 100, 85, 70);
    }

    /**
     * Builds a blue box on a low middle platform, flanked by two NUCLEAR boxes on side platforms
     * whose height rises with difficulty.
     */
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
        // Each flanking box sits 0.18 above its platform: 0.58 over 0.4 on easy, 0.78 over 0.6 on
        // normal and 0.88 over 0.7 on hard.
        y = d_float(difficulty, 0.58f, 0.78f, 0.88f);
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
        // Both markers share a y of 0.85, 1.05 or 1.15, always 0.45 above the side platforms, so
        // they rise with them.
        y = d_float(difficulty, 0.85f, 1.05f, 1.15f);
        float diameter = 0.15f;
        instructions.add(new Instruction(bg, 2, x, y, diameter, 0.75f));
        x = 2.75f;
        // PI - 0.75 mirrors the left marker's angle of 0.75 across the vertical axis, and the x
        // values 1.65 and 2.75 are mirrored around the middle box at 2.2.
        instructions.add(new Instruction(bg, 3, x, y, diameter, (float) (Math.PI - 0.75)));

        x = 2.2f;
        // The text y is 0.17 above the markers' y on every difficulty, and its x equals the middle
        // box's x.
        y = d_float(difficulty, 1.02f, 1.22f, 1.32f);
        instructions.add(new Instruction(bg, activity.getString(R.string.dontHitTheseBoxes), x, y, scrWmeters * scrHmeters / 21f, Paint.Align.CENTER));

        levelInstructionsId = R.string.avoidHittingNuclearBombs;
        Objectives.initialize(d_int(difficulty, 3, 4, 5), null);
        isCountDownLevel = false;
        // levelTime is 60, 50 or 35, and this level still keeps isCountDownLevel false.
        levelTime = d_int(difficulty, 60, 50, 35);
    }

    /**
     * Builds two tall walls at x 1.0 and 2.35, each followed by a platform holding a box: first a
     * BOUNCER, then the violet target. Wall height, box heights and box sizes vary with
     * difficulty.
     */
    private static void level7(boolean bg, World world, Activity activity, int difficulty, float scrWmeters, float scrHmeters) {

        int[] types = {Palette.VIOLET};
        float[] typesCh = Generator.equalProbabilitiesArray(types.length);
        int[] colors = {Box.ONE_COLOR};
        float[] colorsCh = Generator.equalProbabilitiesArray(colors.length);
        Generator generator = new Generator(bg, types, typesCh, colors, colorsCh);

        tube = new Tube(bg, world, generator.generateBalls(d_int(difficulty, 35, 21 , 11)), null);

        float x = 1.0f;
        // Both walls use the same y table of 0.6, 0.7 and 0.75, so raising one raises the other.
        float y = d_float(difficulty, 0.6f, 0.7f, 0.75f);
        new Wall(bg, world, x, y, 0.1f, 1.65f, 0);
        x = 1.68f;
        y = 0.1f;
        float w = 0.6f;
        new FixedPlatform(bg, world, scrWmeters, x, y, w, false);
        // Box y falls as difficulty rises (0.35, 0.31, 0.28) while the box size l shrinks (0.55,
        // 0.5, 0.4). The second box repeats both tables.
        y = d_float(difficulty, 0.35f, 0.31f, 0.28f);
        float l = d_float(difficulty, 0.55f, 0.5f, 0.4f);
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
        // The marker's y and the text's y both fall by 0.05 per difficulty step, keeping the text
        // 0.2 above the marker. The marker sits over the bouncer box at x 1.68.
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

    /**
     * Builds three ONE_COLOR boxes: black high and white low on right-side platforms at x 3.0, and
     * red on a floor platform at x 2.0, closed off by a tall wall at x 3.35. level8 is the first
     * level that keeps the countdown.
     */
    private static void level8(boolean bg, World world, Activity activity, int difficulty, float scrWmeters, float scrHmeters) {
        int[] types = {Palette.RED, Palette.WHITE, Palette.BLACK};
        float[] typesCh = new float[] {0.2f, 0.3f, 0.3f};
        Generator generator = new Generator(bg, types, typesCh, null, null);
        tube = new Tube(bg, world, generator.generateBalls(d_int(difficulty, 35, 21 , 12)), null);

        float x = 3.0f;
        float y = d_float(difficulty, 1.15f, 1.2f, 1.3f);
        float w = 0.6f;
        new FixedPlatform(bg, world, scrWmeters, x, y, w, true);
        // The gap between each right-hand box and its platform shrinks as the platform rises with
        // difficulty: 1.37 - 1.15 = 0.22, then 0.2, then 0.16.
        y = d_float(difficulty, 1.37f, 1.4f, 1.46f);
        float l = d_float(difficulty, 0.5f, 0.4f, 0.35f);
        new Box(bg, world, x, y, l, true, Box.ONE_COLOR, Palette.BLACK, -1);

        x = 3.0f;
        y = d_float(difficulty, 0.1f, 0.2f, 0.3f);
        w = 0.6f;
        new FixedPlatform(bg, world, scrWmeters, x, y, w, true);
        // The white box repeats the same pattern lower down: 0.32 - 0.1 = 0.22 on easy, 0.2 on
        // normal and 0.16 on hard.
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

        new Wall(bg, world, 3.35f, 2.0f, 0.1f, 4.0f, 0);

        levelInstructionsId = R.string.hurryUpTimeIsRunning;
        LinkedHashMap<Integer, int[]> losingColors = new LinkedHashMap<>();
        losingColors.put(Palette.BLACK, new int[] {0, 1});
        losingColors.put(Palette.RED, new int[] {0, 1});
        losingColors.put(Palette.WHITE, new int[] {0, 1});

        // 5, 7 or 9 objectives, with all three box colors in the losing map.
        Objectives.initialize(d_int(difficulty, 5, 7, 9), losingColors);

        // isCountDownLevel is assigned true explicitly even though initialize already set it.
        // Every later level does the same.
        isCountDownLevel = true;
        levelTime = d_int(difficulty, 70, 50, 35);
    }

    /**
     * Builds an elevator whose generator offers only the NUCLEAR box type, a blue box on a
     * right-side platform, and a tall wall at x 3.15.
     */
    private static void level9(boolean bg, World world, Activity activity, int difficulty, float scrWmeters, float scrHmeters) {
        int[] types = {Palette.BLUE};
        float[] typesCh = Generator.equalProbabilitiesArray(types.length);
        int[] colors = {Box.NUCLEAR};
        float[] colorsCh = Generator.equalProbabilitiesArray(colors.length);
        Generator generator = new Generator(bg, types, typesCh, colors, colorsCh);

        tube = new Tube(bg, world, generator.generateBalls(d_int(difficulty, 25, 17 , 12)), null);

        float x = 1.6f;
        float y = d_float(difficulty, 0.1f, 0.2f, 0.3f);
        float d = 1.1f;
        float h = d_float(difficulty, 0.4f, 0.5f, 0.6f);
        // The elevator's y and its ninth argument h both rise with difficulty: from 0.1 and 0.4 on
        // easy to 0.3 and 0.6 on hard.
        Elevator elevator = new Elevator(bg, world, x, scrWmeters, scrHmeters, y, true, d, h, generator);
        elevators.add(elevator);

        x = 2.815f;
        y = 0.4f;
        float hh = 0.55f;
        float l = d_float(difficulty, 0.5f, 0.45f, 0.4f);
        // The platform is at x 2.815 but the box is placed at 2.79, 0.025 to its left, and 0.22
        // higher than the platform's 0.4.
        new FixedPlatform(bg, world, scrWmeters, x, y, hh, true);
        y = 0.62f;
        new Box(bg, world, 2.79f, y, l, true, Box.ONE_COLOR, Palette.BLUE, -1);

        new Wall(bg, world, 3.15f, 2.0f, 0.1f, 4.0f, 0);

        levelInstructionsId = R.string.beVeryCareful;
        LinkedHashMap<Integer, int[]> losingColors = new LinkedHashMap<>();
        losingColors.put(Palette.BLUE, new int[] {0, 1});
        Objectives.initialize(d_int(difficulty, 5, 7, 9), losingColors);
        isCountDownLevel = true;
        // 65, 45 or 25, the widest spread of levelTime in levels 0 to 9.
        levelTime = d_int(difficulty, 65, 45, 25);
    }

    // ===== Levels 10 to 19. "Here", "only", "this file/class" in comments below mean these levels. =====
/**
 * Each levelNN method builds one level into the given World and leaves its settings in the static
 * fields below, which the next build overwrites. elevators, machineSwitches and instructions are
 * only appended to here, never created or cleared. They must be non-null before level12, level16
 * or level18 runs, and entries from an earlier build stay in them.
 */
  //************ LEVELS BUILD ***********/

  //ALL INTRO LEVELS: HELP PLAYER SHOOTING AT BOXES

  //HI NUCLEAR BOXES
  private static void level10(boolean isMenu, World world, Activity activity, int difficulty, float meterToPixel, float heightInMeters){
    //TUBE
    int[] ballColors = {Palette.BLUE, Palette.YELLOW, Palette.ORANGE, Palette.WHITE,
      Palette.VIOLET, Palette.BLACK};
    // Six colors, each given a probability from equalProbabilitiesArray. The generator's only box
    // type is NUCLEAR, and here the generator is used only to produce the tube's balls.
    float[] ballColorsProbabilities = Generator.equalProbabilitiesArray(ballColors.length);
    int[] boxesTypes = {Box.NUCLEAR};
    float[] boxesTypesProbabilities = Generator.equalProbabilitiesArray(boxesTypes.length);
    Generator generator = new Generator(isMenu,ballColors, ballColorsProbabilities, boxesTypes, boxesTypesProbabilities);
    // 30 balls on easy, 18 on normal and 12 on hard.
    tube = new Tube(isMenu, world, generator.generateBalls(
      d_int(difficulty,30,18, 12)), null);

    //OBJECTS
    FixedPlatform fixedPlatform1 = new FixedPlatform(isMenu, world, meterToPixel,1.3f, 0.3f,
      0.25f, false);
    // Each TWO_COLORS box takes two Palette colors in its last two slots. Together the three boxes
    // cover all six tube colors, one pair per box, with no color repeated.
    Box box1 = new Box(isMenu, world, 1.3f, 0.5f,
      d_float(difficulty, 0.5f,0.45f,0.4f), true, Box.TWO_COLORS,
      Palette.BLUE, Palette.ORANGE);
    // The platforms step up 0.15 per box (0.3, 0.45, 0.6) and right by 0.9. Each box sits 0.2
    // above its platform, and all three box sizes share one d_float table.
    FixedPlatform fixedPlatform2 = new FixedPlatform(isMenu, world, meterToPixel, 2.2f, 0.45f,
      0.25f, false);
    Box box2 = new Box(isMenu, world,  2.2f, 0.65f,
      d_float(difficulty, 0.5f,0.45f,0.4f), true, Box.TWO_COLORS,
      Palette.YELLOW, Palette.WHITE);
    FixedPlatform fixedPlatform3 = new FixedPlatform(isMenu, world, meterToPixel, 3.1f, 0.6f,
      0.25f, false);
    Box box3 = new Box(isMenu, world, 3.1f, 0.8f,
      d_float(difficulty, 0.5f,0.45f,0.4f),true, Box.TWO_COLORS,
      Palette.VIOLET, Palette.BLACK);

    //GENERAL INFO
    levelInstructionsId = R.string.twoColorBoxes;
    // Every one of the six tube colors gets its own losing entry, each with a separate {0, 1}
    // array.
    LinkedHashMap<Integer, int[]> exceptions = new LinkedHashMap<>();
    exceptions.put(Palette.BLUE, new int[]{0,1});
    exceptions.put(Palette.YELLOW, new int[]{0,1});
    exceptions.put(Palette.ORANGE, new int[]{0,1});
    exceptions.put(Palette.WHITE, new int[]{0,1});
    exceptions.put(Palette.VIOLET, new int[]{0,1});
    exceptions.put(Palette.BLACK, new int[]{0,1});
    Objectives.initialize(d_int(difficulty,6,7,9), exceptions);
    //COUNTDOWN TIMER
    isCountDownLevel = true;
    // The explicit (float) cast does what the plain assignment in levels 1 to 9 does implicitly.
    // Values are 65, 45 or 25.
    levelTime = (float)d_int(difficulty,65,45,25);

  }

  //HELP TAP TIMES
  private static void level11(boolean isMenu, World world, Activity activity, int difficulty, float meterToPixel, float heightInMeters){
    //TUBE
    int[] ballColors = {Palette.RED, Palette.BLUE};
    // Weights of 0.3 red and 0.7 blue, given directly instead of through equalProbabilitiesArray.
    float[] ballColorsProbabilities = {0.3f, 0.7f};
    Generator generator = new Generator(isMenu, ballColors, ballColorsProbabilities, null, null);
    tube = new Tube(isMenu, world, generator.generateBalls(
      d_int(difficulty,25,19, 14)), null);

    //OBJECTS
    FixedPlatform fixedPlatform1 = new FixedPlatform(isMenu, world, meterToPixel,1.3f, 0.1f,
      0.25f, false);
    // The red target sits on a low platform at x 1.3. The blue target is far right at 2.99, past
    // the stack of empty boxes.
    Box box1 = new Box(isMenu, world, 1.3f, 0.3f,
      0.5f, true, Box.ONE_COLOR, Palette.RED, -1);
    FixedPlatform fixedPlatform2 = new FixedPlatform(isMenu, world, meterToPixel, 1.85f, 0.32f,
      0.32f, false);
    // This is the first of five EMPTY boxes of side 0.33 stacked at x 1.85. They run from y 0.46
    // to 1.34 in steps of 0.22, on a platform at y 0.32, between the two targets.
    Box box2 = new Box(isMenu, world,  1.85f, 0.46f,
      0.33f, false, Box.EMPTY, -1, -1);
    Box box3 = new Box(isMenu, world,  1.85f, 0.68f,
      0.33f, false, Box.EMPTY, -1, -1);
    Box box4 = new Box(isMenu, world,  1.85f, 0.9f,
      0.33f, false, Box.EMPTY, -1, -1);
    Box box5 = new Box(isMenu, world,  1.85f, 1.12f,
      0.33f, false, Box.EMPTY, -1, -1);
    Box box6 = new Box(isMenu, world,  1.85f, 1.34f,
      0.33f, false, Box.EMPTY, -1, -1);

    // A tall wall at the stack's x of 1.85, with y 2.98 and h 2.85, occupies the space above the
    // stack.
    Wall wall1 = new Wall(isMenu, world, 1.85f, 2.98f, 0.15f,
      2.85f,0);

    FixedPlatform fixedPlatform3 = new FixedPlatform(isMenu, world, meterToPixel, 3.015f, 0.6f,
      0.55f, true);
    // The box at x 2.99 is 0.025 left of its platform at 3.015 and 0.22 above it, the same offsets
    // level9 uses.
    Box box7 = new Box(isMenu, world, 2.99f, 0.82f,
      0.5f,true, Box.ONE_COLOR, Palette.BLUE, -1);
    Wall wall2 = new Wall(isMenu, world, 3.35f, 2.0f, 0.1f,
      4.0f,0);
    //GENERAL INFO
    levelInstructionsId = R.string.makeYourWay;
    LinkedHashMap<Integer, int[]> exceptions = new LinkedHashMap<>();
    exceptions.put(Palette.BLUE, new int[]{0,1});
    exceptions.put(Palette.RED, new int[]{0,1});
    // 7, 8 or 9 objectives, with both colors in the losing map.
    Objectives.initialize(d_int(difficulty,7,8,9), exceptions);

    //COUNTDOWN TIMER
    isCountDownLevel = true;
    // 75, 55 or 35, cast explicitly to float as in the other levels of this range.
    levelTime = (float)d_int(difficulty,75,55,35);
  }

  //ELEVATOR SWITCH
  private static void level12(boolean isMenu, World world, Activity activity, int difficulty, float meterToPixel, float heightInMeters){
    //TUBE
    int[] ballColors = {Palette.GREEN};
    // A single green color. The generator's box type is EMPTY, and the generator feeds both the
    // tube and the elevator.
    float[] ballColorsProbabilities = Generator.equalProbabilitiesArray(ballColors.length);
    int[] boxesTypes = {Box.EMPTY};
    float[] boxesTypesProbabilities = Generator.equalProbabilitiesArray(boxesTypes.length);
    Generator generator = new Generator(isMenu, ballColors, ballColorsProbabilities, boxesTypes,
      boxesTypesProbabilities);
    tube = new Tube(isMenu, world, generator.generateBalls(
      d_int(difficulty,25,15, 11)), null);

    //OBJECTS
    Elevator elevator1 = new Elevator(isMenu, world, 1.9f, meterToPixel, heightInMeters,
      1f, true, 0.8f, d_float(difficulty,0.4f,0.45f,0.5f),
      generator);
    // The elevator is stored before its switch is built. The switch keeps its own reference to the
    // elevator and is stored separately.
    elevators.add(elevator1);
    // The switch's x follows difficulty (0.65, 1.0, 2.35), and the marker and text below are
    // placed to track it.
    MachineSwitch machineSwitch = new MachineSwitch(isMenu, world, meterToPixel, elevator1,d_float(difficulty,0.65f,1.0f,2.35f), 1.45f, true, true);
    machineSwitches.add(machineSwitch);

    FixedPlatform fixedPlatform1 = new FixedPlatform(isMenu, world, meterToPixel,3.1f, 0.2f,
      0.55f, false);
    Box box1 = new Box(isMenu, world, 3.1f, 0.42f,
      d_float(difficulty,0.5f,0.45f,0.4f), true, Box.ONE_COLOR, Palette.GREEN, -1);

    // The marker's x (0.7, 0.9, 2.4) stays close to the switch. Its angle is the same on easy and
    // hard and differs only on normal.
    instructions.add(new Instruction(isMenu, 3, d_float(difficulty,0.7f,0.9f,2.4f),
      1.16f, 0.15f, d_float(difficulty, -1.2707963f, -1.8707964f, -1.2707963f)));

    // The text x is 0.9, 0.9 or 2.6, so easy and normal share a position even though the switch
    // moves between them. The size uses the same canvasScale times screenHeight over 21 as levels
    // 1 to 4.
    instructions.add(new Instruction(isMenu, activity.getString(R.string.instructionSwitch),
      d_float(difficulty,0.9f,0.9f,2.6f), 0.9f, (meterToPixel * heightInMeters)/21f,
      Paint.Align.CENTER));


    //GENERAL INFO
    levelInstructionsId = R.string.elevatorSwitch;
    LinkedHashMap<Integer, int[]> exceptions = new LinkedHashMap<>();
    exceptions.put(Palette.GREEN, new int[]{0,1});
    // d_int(difficulty, 4, 4, 5) asks for 4 objectives on both easy and normal, and 5 on hard.
    Objectives.initialize(d_int(difficulty,4,4,5), exceptions);

    //COUNTDOWN TIMER
    isCountDownLevel = true;
    // 60, 45 or 30.
    levelTime = (float)d_int(difficulty,60,45,30);
  }

  //HELP AVOID DROPPING THE SAME COLOR BOX
  private static void level13(boolean isMenu, World world, Activity activity, int difficulty, float meterToPixel, float heightInMeters){
    //TUBE
    int[] ballColors = {Palette.YELLOW};
    float[] ballColorsProbabilities = {0.2f, 0.3f, 0.3f};
    Generator generator = new Generator(isMenu, ballColors, ballColorsProbabilities, null, null);
    // 18 balls on easy, 13 on normal and 8 on hard.
    tube = new Tube(isMenu, world, generator.generateBalls(
      d_int(difficulty,18,13, 8)), null);

    //OBJECTS
    FixedPlatform fixedPlatform1 = new FixedPlatform(isMenu, world, meterToPixel,2.4f, 0.33f,
      d_float(difficulty,0.45f,0.4f,0.35f), false);
    // The platform width and the box side both shrink with difficulty (0.45 to 0.35 and 0.37 to
    // 0.3). The box stays 0.17 above the platform's y of 0.33.
    Box box1 = new Box(isMenu, world, 2.4f, 0.5f,
      d_float(difficulty, 0.37f,0.33f,0.3f), true, Box.ONE_COLOR, Palette.YELLOW, -1);

    //GENERAL INFO
    levelInstructionsId = R.string.useHighShotsToAvoidDroppingBox;
    LinkedHashMap<Integer, int[]> exceptions = new LinkedHashMap<>();
    exceptions.put(Palette.YELLOW, new int[]{0,1});
    // 2, 3 or 3 objectives, so normal and hard match.
    Objectives.initialize(d_int(difficulty,2, 3, 3), exceptions);

    //COUNTDOWN TIMER
    isCountDownLevel = true;
    levelTime = (float)d_int(difficulty,60,40,25);
  }

  //READ THE RIGHT TIME TO FIRE
  private static void level14(boolean isMenu, World world, Activity activity, int difficulty, float meterToPixel, float heightInMeters){
    //TUBE
    int[] ballColors = {Palette.BLUE};
    float[] ballColorsProbabilities = Generator.equalProbabilitiesArray(ballColors.length);
    Generator generator = new Generator(isMenu, ballColors, ballColorsProbabilities, null, null);
    // 22 balls on easy, 15 on normal and 10 on hard.
    tube = new Tube(isMenu, world, generator.generateBalls(d_int(difficulty,22,15, 10)),
      null);

    //OBJECTS
    FixedPlatform fixedPlatform1 = new FixedPlatform(isMenu, world, meterToPixel,1.4f, 0.3f,
      0.35f, false);
    FixedPlatform fixedPlatform5 = new FixedPlatform(isMenu, world, meterToPixel,1.8f, 0.1f,
      0.5f, false);
    FixedPlatform fixedPlatform6 = new FixedPlatform(isMenu, world, meterToPixel,2.35f, 0.1f,
      0.5f, false);

    // The 10-argument Box form adds a final float, here -0.4, which the 9-argument calls in levels
    // 1 to 13 leave out. This box is a BOUNCER placed between the two left platforms.
    Box box5 = new Box(isMenu, world,  1.65f, 0.48f,
      0.5f, true, Box.BOUNCER, -1, -1, -0.4f);

    // An EMPTY box at (2.2, 0.3) with false and no colors, sitting between the platforms at 1.8
    // and 2.35.
    Box box1 = new Box(isMenu, world, 2.2f, 0.3f,
      0.4f, false, Box.EMPTY, -1, -1);

    FixedPlatform fixedPlatform4 = new FixedPlatform(isMenu, world, meterToPixel,3.05f, 0.1f,
      0.55f, true);
    Box box4 = new Box(isMenu, world,  3.05f, 0.32f,
      0.5f,true, Box.ONE_COLOR, Palette.BLUE, -1);

    // The first of six walls. Two wide, thin bars sit at y 1.3, two tall side walls at x 1.105 and
    // 3.4, and two short posts at y 1.475, 0.34 apart in x (1.7 and 2.04).
    Wall wall1 = new Wall(isMenu, world, 1.4f, 1.3f, 0.72f,
      0.12f,0);
    Wall wall2 = new Wall(isMenu, world, 2.75f, 1.3f, 1.55f,
      0.12f, 0);
    Wall wall3 = new Wall(isMenu, world, 1.105f, 0.61f, 0.12f,
      1.26f,0);
    Wall wall4 = new Wall(isMenu, world, 3.4f, 0.61f, 0.12f,
      1.26f, 0);
    Wall wall5 = new Wall(isMenu, world, 1.7f, 1.475f, 0.12f,
      0.24f, 0);
    Wall wall6 = new Wall(isMenu, world, 2.04f, 1.475f, 0.12f,
      0.24f, 0);

    //GENERAL INFO
    levelInstructionsId = R.string.fireInTheHole;
    LinkedHashMap<Integer, int[]> exceptions = new LinkedHashMap<>();
    exceptions.put(Palette.BLUE, new int[]{0,1});
    // 3, 5 or 6 objectives, with blue as the only losing color.
    Objectives.initialize(d_int(difficulty,3,5, 6), exceptions);
    //COUNTDOWN TIMER
    isCountDownLevel = true;
    levelTime = (float)d_int(difficulty,60,45,35);
    // 5 instead of initialize's default of 4.
    outOfBallsTime = 5;
  }

  //TILTED BOX... DO NOT LET IT SLIDE
  private static void level15(boolean isMenu, World world, Activity activity, int difficulty, float meterToPixel, float heightInMeters){
    //TUBE
    int[] ballColors = {Palette.RED};
    float[] ballColorsProbabilities = Generator.equalProbabilitiesArray(ballColors.length);
    Generator generator = new Generator(isMenu, ballColors, ballColorsProbabilities, null, null);
    tube = new Tube(isMenu, world, generator.generateBalls(d_int(difficulty,20,14, 8)),
      null);

    //OBJECTS
    Box box5 = new Box(isMenu, world,  1.82f, 1.3f,
      0.5f, true, Box.ONE_COLOR, Palette.RED, -1, -0.29f);

    // An upright wall at x 1.87 sits under the angled bar. The bar's angle of -0.29 equals the
    // box's last argument above, so the box and the bar share one slope value.
    Wall wall2 = new Wall(isMenu, world, 1.87f, 0.5f, 0.12f,
      1f, 0);

    Wall wall1 = new Wall(isMenu, world, 1.9f, 1.0f, 1.0f,
      0.12f, -0.29f);

    //GENERAL INFO
    levelInstructionsId = R.string.beCarefulOrTheBoxWillSlideAndFall;
    LinkedHashMap<Integer, int[]> exceptions = new LinkedHashMap<>();
    exceptions.put(Palette.RED, new int[]{0,1});
    // 2, 4 or 5 objectives.
    Objectives.initialize(d_int(difficulty,2,4, 5), exceptions);
    //COUNTDOWN TIMER
    isCountDownLevel = true;
    levelTime = (float)d_int(difficulty,60,40,25);
  }

  //MORE COMPLICATED BOXES
  private static void level16(boolean isMenu, World world, Activity activity, int difficulty, float meterToPixel, float heightInMeters){
    //TUBE
    int[] ballColors = {Palette.ORANGE, Palette.BLACK};
    float[] ballColorsProbabilities = Generator.equalProbabilitiesArray(ballColors.length);
    int[] ballColors2 = {Palette.ORANGE, Palette.VIOLET, Palette.BLACK};
    float[] ballColorsProbabilities2 = Generator.equalProbabilitiesArray(ballColors2.length);
    int[] boxesTypes1 = {Box.NUCLEAR, Box.BOUNCER, Box.EMPTY};
    int[] boxesTypes2 = {Box.ONE_COLOR, Box.TWO_COLORS};
    float[] boxesTypesProbabilities2 = {0.5f,0.5f};
    // Three generators come from two color sets and two box-type sets. generator (orange and
    // black, with NUCLEAR, BOUNCER and EMPTY weighted 0.5, 0.2, 0.3) feeds elevator1. generator2
    // (orange and black, ONE_COLOR and TWO_COLORS) feeds elevator2. generator3 (orange, violet and
    // black) fills the tube.
    Generator generator = new Generator(isMenu, ballColors, ballColorsProbabilities, boxesTypes1,
      new float[]{0.5f,0.2f,0.3f});
    Generator generator2 = new Generator(isMenu, ballColors, ballColorsProbabilities, boxesTypes2,
      boxesTypesProbabilities2);
    Generator generator3 = new Generator(isMenu, ballColors2, ballColorsProbabilities2, boxesTypes2,
      boxesTypesProbabilities2);
    // Only the tube's generator includes VIOLET, the color of the one fixed box at x 2.80. Ball
    // counts are 22, 16 or 11.
    tube = new Tube(isMenu, world, generator3.generateBalls(
      d_int(difficulty,22,16, 11)), null);

    //OBJECTS
    Elevator elevator1 = new Elevator(isMenu, world, 1.1f, meterToPixel, heightInMeters,
      d_float(difficulty,0.3f,0.4f,0.5f), true, 1.3f, d_float(difficulty,0.6f,0.5f,0.45f),
      generator);
    elevators.add(elevator1);
    // The two elevators use different y tables: 0.3 to 0.5 for the first and 0.25 to 0.4 for the
    // second. Both share the 0.6, 0.5, 0.45 table for their ninth argument, which the fixed
    // platform below also uses as its width.
    Elevator elevator2 = new Elevator(isMenu, world, 2.0f, meterToPixel, heightInMeters,
      d_float(difficulty,0.25f,0.3f,0.4f),
      true, 1.2f, d_float(difficulty,0.6f,0.5f,0.45f), generator2);
    elevators.add(elevator2);

    FixedPlatform fixedPlatform1 = new FixedPlatform(isMenu, world, meterToPixel,2.8f,0.15f,
      d_float(difficulty,0.6f,0.5f,0.45f), false);

    Box box1 = new Box(isMenu, world, 2.80f, 0.35f,
      0.5f,true, Box.ONE_COLOR, Palette.VIOLET, -1);

    //GENERAL INFO
    levelInstructionsId = R.string.waitForTheRightMoment;
    // No losing map is given, and the objective count is 3, 4 or 6.
    Objectives.initialize(d_int(difficulty,3,4, 6), null);
    //COUNTDOWN TIMER
    isCountDownLevel = true;
    levelTime = (float)d_int(difficulty,65,45,30);
  }

  //HELP SLIDE BOX AWAY FROM THE OTHER ONE
  private static void level17(boolean isMenu, World world, Activity activity, int difficulty, float meterToPixel, float heightInMeters){
    //TUBE
    int[] ballColors = {Palette.RED};
    float[] ballColorsProbabilities = Generator.equalProbabilitiesArray(ballColors.length);
    Generator generator = new Generator(isMenu, ballColors, ballColorsProbabilities, null, null);
    // 23 balls on easy, 16 on normal and 10 on hard.
    tube = new Tube(isMenu, world, generator.generateBalls(d_int(difficulty,23,16,10)),
      null);

    //OBJECTS
    Wall wall1 = new Wall(isMenu, world, 2.4f, 0.5f, 2.3f,
      0.13f, 0);
    // A second, shorter bar sits at x 3.0 and y 0.635, 0.135 higher than the first bar's 0.5.
    Wall wall2 = new Wall(isMenu, world, 3.0f, 0.635f, 1.35f,
      0.13f, 0);
    // An upright EMPTY box at x 1.62. The red target next to it, at 2.1 and 0.08 higher, is
    // rotated by -PI/2 through its last argument.
    Box box1= new Box(isMenu, world, 1.62f, 0.75f,
      0.5f, false, Box.EMPTY, -1, -1,
      0f);
    Box box5= new Box(isMenu, world, 2.1f, 0.83f,
      0.5f, true, Box.ONE_COLOR, Palette.RED, -1,
      (float)-Math.PI/2);

    // This wall's h argument shrinks with difficulty: 0.22, 0.17 and 0.12.
    Wall wall3 = new Wall(isMenu, world, 3.3f, 1.5f, 0.6f,
      d_float(difficulty,0.22f,0.17f,0.12f), 0);

    //GENERAL INFO
    levelInstructionsId = R.string.oopsBoxFellOnItsSide;
    LinkedHashMap<Integer, int[]> exceptions = new LinkedHashMap<>();
    exceptions.put(Palette.RED, new int[]{0,1});
    Objectives.initialize(d_int(difficulty,4,5, 6), exceptions);
    //COUNTDOWN TIMER
    isCountDownLevel = true;
    levelTime = (float)d_int(difficulty,60,40,30);
    // 5 instead of the default of 4.
    outOfBallsTime = 5;
  }

  /**
   * Builds an elevator whose generator offers only the NUCLEAR box type, in front of two
   * right-side platforms at the same x: the yellow target high and the light blue target low. A
   * tall wall at x 3.35 closes off the right.
   */
  private static void level18(boolean isMenu, World world, Activity activity, int difficulty, float meterToPixel, float heightInMeters){
    //TUBE
    int[] ballColors = {Palette.YELLOW, Palette.LIGHT_BLUE};
    float[] ballColorsProbabilities = Generator.equalProbabilitiesArray(ballColors.length);
    int[] boxesTypes = {Box.NUCLEAR};
    float[] boxesTypesProbabilities = Generator.equalProbabilitiesArray(boxesTypes.length);
    Generator generator = new Generator(isMenu,ballColors, ballColorsProbabilities, boxesTypes, boxesTypesProbabilities);
    // 26 balls on easy, 18 on normal and 10 on hard.
    tube = new Tube(isMenu, world, generator.generateBalls(
      d_int(difficulty,26,18, 10)), null);

    //OBJECTS
    //ELEVATOR
    Elevator elevator = new Elevator(isMenu, world, 1.6f, meterToPixel, heightInMeters,
      d_float(difficulty,0.2f,0.3f,0.45f), true, 1.1f, d_float(difficulty,0.45f,0.5f,0.55f),
      generator);
    // The elevator's y (0.2, 0.3, 0.45) and its ninth argument (0.45, 0.5, 0.55) both grow with
    // difficulty.
    elevators.add(elevator);

    //PLATFORMS
    FixedPlatform fixedPlatform1 = new FixedPlatform(isMenu, world, meterToPixel,3.04f,1.1f,
      d_float(difficulty,0.55f,0.5f,0.45f), true);
    // Both boxes sit at x 2.99, 0.05 left of their platforms at 3.04, and 0.22 above them. Both
    // platform widths shrink from 0.55 to 0.45.
    Box box1 = new Box(isMenu, world, 2.99f, 1.32f,
      0.5f,true, Box.ONE_COLOR, Palette.YELLOW, -1);
    FixedPlatform fixedPlatform2 = new FixedPlatform(isMenu, world, meterToPixel,3.04f,0.1f,
      d_float(difficulty,0.55f,0.5f,0.45f), true);
    Box box2 = new Box(isMenu, world,2.99f, 0.32f, 0.5f,
      true, Box.ONE_COLOR, Palette.LIGHT_BLUE, -1);

    Wall wall2 = new Wall(isMenu, world, 3.35f, 2.0f, 0.1f,
      4.0f,0);

    //GENERAL INFO
    levelInstructionsId = R.string.beVeryCareful;
    LinkedHashMap<Integer, int[]> exceptions = new LinkedHashMap<>();
    exceptions.put(Palette.YELLOW, new int[]{0,1});
    exceptions.put(Palette.LIGHT_BLUE, new int[]{0,1});
    // 6, 7 or 8 objectives, with both target colors in the losing map.
    Objectives.initialize(d_int(difficulty,6,7, 8), exceptions);
    //COUNTDOWN TIMER
    isCountDownLevel = true;
    levelTime = (float)d_int(difficulty,70,55,40);
  }

  //BOX BOUNCES OTHER BLOCKS
  private static void level19(boolean isMenu, World world, Activity activity, int difficulty, float meterToPixel, float heightInMeters){
    //TUBE
    int[] ballColors = {Palette.ORANGE};
    float[] ballColorsProbabilities = {0.2f, 0.3f, 0.3f};
    Generator generator = new Generator(isMenu, ballColors, ballColorsProbabilities, null, null);
    // 23 balls on easy, 16 on normal and 10 on hard.
    tube = new Tube(isMenu, world, generator.generateBalls(
      d_int(difficulty,23,16, 10)), null);

    //OBJECTS
    FixedPlatform fixedPlatform1 = new FixedPlatform(isMenu, world, meterToPixel,1.62f, 1.3f,
      0.3f, false);
    // The orange target sits high on a narrow platform at x 1.62, 0.2 above it, under a wide bar
    // at y 1.8.
    Box box1 = new Box(isMenu, world, 1.62f, 1.5f,
      0.5f,true, Box.ONE_COLOR, Palette.ORANGE, -1);
    Wall wall2 = new Wall(isMenu, world, 2.4f, 1.8f, 2.0f,
      0.14f,0);
    FixedPlatform fixedPlatform2 = new FixedPlatform(isMenu, world, meterToPixel,1.25f,0.15f,
      0.5f, false);
    // The bottom row has four platforms at y 0.15, holding a BOUNCER at 1.25, nothing at 1.9, an
    // EMPTY box at 2.47 and a NUCLEAR box at 3.07. Each box is 0.2 above its platform.
    Box box5 = new Box(isMenu, world, 1.25f, 0.35f,
      0.5f, false, Box.BOUNCER, -1, -1);
    FixedPlatform fixedPlatform3 = new FixedPlatform(isMenu, world, meterToPixel,1.9f,0.15f,
      0.5f, false);
    FixedPlatform fixedPlatform4 = new FixedPlatform(isMenu, world, meterToPixel,2.47f,0.15f,
      0.5f, false);
    Box box = new Box(isMenu, world, 2.47f, 0.35f,
      0.5f, false, Box.EMPTY, -1, -1);
    FixedPlatform fixedPlatform5 = new FixedPlatform(isMenu, world, meterToPixel,3.07f,0.15f,
      0.5f, false);
    Box box2 = new Box(isMenu, world, 3.07f, 0.35f,
      0.5f, false, Box.NUCLEAR, -1, -1);

    //GENERAL INFO
    levelInstructionsId = R.string.boxIsBlocked;
    LinkedHashMap<Integer, int[]> exceptions = new LinkedHashMap<>();
    exceptions.put(Palette.ORANGE, new int[]{0,1});
    // 2, 3 or 4 objectives, with orange as the only losing color.
    Objectives.initialize(d_int(difficulty,2,3, 4), exceptions);

    //COUNTDOWN TIMER
    isCountDownLevel = true;
    levelTime = (float)d_int(difficulty,70,45,30);
  }

    // ===== Levels 20 to 28. "Here", "only", "this file/class" in comments below mean these levels. =====
    private static void level20(boolean isMenu, World world, Activity activity, int d, float canvasScale, float scaleFactor) {
        // The colors are filled index by index into an array sized 3: red, white and black, with
        // weights 0.2, 0.3 and 0.3.
        int[] colors = new int[3];
        colors[0] = Palette.RED;
        colors[1]  = Palette.WHITE;
        colors[2] = Palette.BLACK;
        float[] colorsProbabilities = { 0.2f, 0.3f, 0.3f };
        Generator generator = new Generator(isMenu, colors, colorsProbabilities, null, null);
        // 30 balls on easy, 22 on normal and 12 on hard.
        tube = new Tube(isMenu, world, generator.generateBalls(d_int(d, 30, 22, 12)), null);
        // One long floor bar is followed by three rows of boxes: five at y 0.44, four at 0.75 and
        // three at 1.0. Every Box here uses the 10-argument form with a trailing 0.
        new Wall(isMenu, world, 2.15f, 0.2f, 2.8f, 0.15f, 0f);
        new Box(isMenu, world, 1f, 0.44f, 0.5f, false, Box.EMPTY, -1, -1, 0f);
        // The three targets are in the bottom row between EMPTY boxes at 1.0 and 3.25. The only
        // other boxes flagged true are the BOUNCERs at (1.2, 0.75) and (2.43, 1.0).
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
        // 6, 7 or 8 objectives, with all three target colors in the map.
        Objectives.initialize(d_int(d, 6, 7, 8), objectivesMap);
        isCountDownLevel = true;
        levelTime = d_int(d, 70, 50, 35);
    }

    /**
     * Builds a low-gravity level with three TWO_COLORS boxes on platforms that rise from left to
     * right, the two right ones higher on harder settings, plus one text instruction.
     */
    private static void level21(boolean isMenu, World world, Activity activity, int d, float canvasScale, float scaleFactor) {
        // This overrides the Earth gravity that initialize set just before the dispatch. The next
        // initialize restores Earth gravity.
        world.setGravity(PhysicsWorld.MOON_GRAVITY);
        int[] colors = new int[6];
        colors[0] = Palette.RED;
        colors[1] = Palette.BLUE;
        colors[2] = Palette.BLACK;
        colors[3] = Palette.ORANGE;
        colors[4] = Palette.LIGHT_BLUE;
        colors[5] = Palette.WHITE;
        // equalProbabilitiesArray(6) takes a literal length rather than colors.length, so it has
        // to change by hand if the color list changes size.
        float[] colorsProbabilities = Generator.equalProbabilitiesArray(6);
        Generator generator = new Generator(isMenu, colors, colorsProbabilities, null, null);
        tube = new Tube(isMenu, world, generator.generateBalls(d_int(d, 34, 23, 13)), null);
        new FixedPlatform(isMenu, world, canvasScale, 1.5f, 0.3f, 0.25f, false);
        new Box(isMenu, world, 1.5f, 0.5f, 0.5f, true, Box.TWO_COLORS, Palette.BLACK, Palette.BLUE);
        // The platform and box y values come from tables offset by 0.2, so the box stays 0.2 above
        // its platform: for example 0.7 and 0.9 on normal.
        new FixedPlatform(isMenu, world, canvasScale, 2.2f, d_float(d, 0.6f, 0.7f, 0.8f), 0.25f, false);
        new Box(isMenu, world, 2.2f, d_float(d, 0.8f, 0.9f, 1f), 0.5f, true, Box.TWO_COLORS, Palette.RED, Palette.WHITE);
        // The third platform's y is 0.9, 1.1 or 1.3, with its box at 1.1, 1.3 or 1.5.
        new FixedPlatform(isMenu, world, canvasScale, 2.9f, d_float(d, 0.9f, 1.1f, 1.3f), 0.25f, false);
        new Box(isMenu, world, 2.9f, d_float(d, 1.1f, 1.3f, 1.5f), 0.5f, true, Box.TWO_COLORS, Palette.ORANGE, Palette.LIGHT_BLUE);
        // The text size divides by 19 instead of the 21 used in levels 1 to 12, so this text comes
        // out larger for the same inputs. Here scaleFactor carries initialize's screenHeight.
        instructions.add(new Instruction(isMenu, activity.getString(R.string.lowGravity), 1.5f, 1.3f, (canvasScale * scaleFactor) / 19f, Paint.Align.CENTER));
        levelInstructionsId = R.string.labGravityExperiment;
        LinkedHashMap<Integer, int[]> objectivesMap = new LinkedHashMap<>();
        objectivesMap.put(Palette.BLACK, new int[] { 0, 1 });
        objectivesMap.put(Palette.RED, new int[] { 0, 1 });
        objectivesMap.put(Palette.WHITE, new int[] { 0, 1 });
        objectivesMap.put(Palette.BLUE, new int[]{0, 1});
        objectivesMap.put(Palette.ORANGE, new int[]{0, 1});
        objectivesMap.put(Palette.LIGHT_BLUE, new int[]{0, 1});
        // All six tube colors get losing entries, and the objective count is 5, 7 or 9.
        Objectives.initialize(d_int(d, 5, 7, 9), objectivesMap);
        isCountDownLevel = true;
        levelTime = d_int(d, 70, 60, 45);
    }

    /**
     * Builds another low-gravity level: two elevators share a generator whose box types are
     * BOUNCER and EMPTY at 0.5 each, with a green target low and a blue target high on the right.
     */
    private static void level22(boolean isMenu, World world, Activity activity, int d, float canvasScale, float scaleFactor) {
        world.setGravity(PhysicsWorld.MOON_GRAVITY);
        int[] colors = new int[2];
        colors[0] = Palette.GREEN;
        colors[1] = Palette.BLUE;
        float[] colorsProbabilities = Generator.equalProbabilitiesArray(2);
        int[] abilities = { Box.BOUNCER, Box.EMPTY };
        // The box-type weights are written inline as {0.5, 0.5} rather than built with
        // equalProbabilitiesArray.
        Generator generator = new Generator(isMenu, colors, colorsProbabilities, abilities, new float[] { 0.5f, 0.5f });
        tube = new Tube(isMenu, world, generator.generateBalls(d_int(d, 26, 17, 11)), null);
        // Both elevators receive the same Generator instance, at x 1.1 and 1.9 with sixth
        // arguments of 0.3 and 0.2.
        Elevator elevator = new Elevator(isMenu, world, 1.1f, canvasScale, scaleFactor, 0.3f, true, 1.3f, 0.5f, generator);
        elevators.add(elevator);
        Elevator elevator2 = new Elevator(isMenu, world, 1.9f, canvasScale, scaleFactor, 0.2f, true, 1.3f, 0.5f, generator);
        elevators.add(elevator2);
        new FixedPlatform(isMenu, world, canvasScale, 2.55f, 0.05f, 0.6f, false);
        // The green target is 0.2 above its platform at (2.55, 0.05). The blue one is 0.2 above a
        // platform at (2.93, 0.95) whose last flag is true.
        new Box(isMenu, world, 2.55f, 0.25f, 0.5f, true, Box.ONE_COLOR, Palette.GREEN, -1);
        new FixedPlatform(isMenu, world, canvasScale, 2.93f, 0.95f, 0.6f, true);
        new Box(isMenu, world, 2.93f, 1.15f, 0.5f, true, Box.ONE_COLOR, Palette.BLUE, -1);
        new Wall(isMenu, world, 3.3f, 2.9f, 0.12f, 4f, 0f);
        levelInstructionsId = R.string.getToTheOtherSideWatchGravity;
        // No losing map is given; the objective count is 4, 5 or 7.
        Objectives.initialize( d_int(d, 4, 5, 7), null);
        isCountDownLevel = true;
        levelTime = d_int(d, 80, 65, 45);
    }

    /**
     * Uses the Earth gravity that initialize restored. A light blue box sits in a pocket formed by
     * an upright wall and a bar, followed by four upright walls further right.
     */
    private static void level23(boolean isMenu, World world, Activity activity, int d, float canvasScale, float scaleFactor) {
        int[] colors = new int[1];
        colors[0] = Palette.LIGHT_BLUE;
        // A one-element {1f} array stands in for equalProbabilitiesArray(1).
        float[] colorsProbabilities = new float[] { 1f };
        Generator generator = new Generator(isMenu, colors, colorsProbabilities, null, null);
        tube = new Tube(isMenu, world, generator.generateBalls(d_int(d, 22, 16, 10)), null);
        new Wall(isMenu, world, 1.2f, 0.56f, 0.12f, 1.4f, 0f);
        new Wall(isMenu, world, 1.54f, 1.32f, 0.8f, 0.12f, 0f);
        new FixedPlatform(isMenu, world, canvasScale, 1.65f, 0.05f, 0.5f, false);
        new Box(isMenu, world, 1.65f, 0.3f, 0.5f, true, Box.ONE_COLOR, Palette.LIGHT_BLUE, -1);
        // Four upright walls 0.3 apart, with y 0, 0.3, 0.6 and 1.3 and heights 1.2, 1.3, 1.4 and
        // 2.9.
        new Wall(isMenu, world, 2.1f, 0f, 0.12f, 1.2f, 0f);
        new Wall(isMenu, world, 2.4f, 0.3f, 0.12f, 1.3f, 0f);
        new Wall(isMenu, world, 2.7f, 0.6f, 0.12f, 1.4f, 0f);
        new Wall(isMenu, world, 3f, 1.3f, 0.12f, 2.9f, 0f);
        levelInstructionsId = R.string.gravityWentBackToNormal;
        LinkedHashMap<Integer, int[]> objectivesMap = new LinkedHashMap<>();
        objectivesMap.put(Palette.LIGHT_BLUE, new int[] { 0, 1 });
        // 1, 2 or 3 objectives.
        Objectives.initialize(d_int(d, 1, 2, 3), objectivesMap);
        isCountDownLevel = true;
        levelTime = d_int(d, 60, 45, 35);
        // 5 instead of the default of 4.
        outOfBallsTime = 5;
    }

    /**
     * Places a Fan and a tall wall near x 2.24 to 2.56, and a yellow box on a high platform far
     * left at x 0.6.
     */
    private static void level24(boolean isMenu, World world, Activity activity, int d, float canvasScale, float scaleFactor) {
        int[] colors = new int[1];
        colors[0] = Palette.YELLOW;
        float[] colorsProbabilities = new float[] { 1f };
        Generator generator = new Generator(isMenu, colors, colorsProbabilities, null, null);
        tube = new Tube(isMenu, world, generator.generateBalls(d_int(d, 20, 15, 9)), null);
        // This fan has no switch, unlike the fans in level25 and level27, and it is not stored in
        // any list.
        new Fan(isMenu, world, canvasScale, 2.24f, 1.4f, 0.8f, 1.3207964f, 2.5f, true);
        new Wall(isMenu, world, 2.56f, 2.5f, 0.12f, 2.3f, 0f);
        new FixedPlatform(isMenu, world, canvasScale, 0.6f, 1.2f, 0.6f, false);
        // The box is 0.25 above its platform at y 1.2.
        new Box(isMenu, world, 0.6f, 1.45f, 0.5f, true, Box.ONE_COLOR, Palette.YELLOW, -1);
        levelInstructionsId = R.string.hotLuckilyFan;
        LinkedHashMap<Integer, int[]> objectivesMap = new LinkedHashMap<>();
        objectivesMap.put(Palette.YELLOW, new int[] { 0, 1});
        // 2, 3 or 4 objectives, with yellow as the only losing color.
        Objectives.initialize(d_int(d, 2, 3, 4), objectivesMap);
        isCountDownLevel = true;
        levelTime = d_int(d, 60, 40, 25);
    }

    /**
     * Builds a switch-driven fan whose switch's x depends on difficulty, with a green box on a
     * platform above the fan near x 2.9.
     */
    private static void level25(boolean isMenu, World world, Activity activity, int d, float canvasScale, float scaleFactor) {
        int[] colors = new int[1];
        colors[0] = Palette.GREEN;
        float[] colorsProbabilities = new float[] { 1f };
        Generator generator = new Generator(isMenu, colors, colorsProbabilities, null, null);
        tube = new Tube(isMenu, world, generator.generateBalls(d_int(d, 20, 14, 8)), null);
        Fan fan = new Fan(isMenu, world, canvasScale, 2.93f, 0.85f, 0.7f, 1.5707964f, 4.2f, true);
        // The switch is built with the fan object, which links the two. Its x is 0.7, 0.97 or 1.1
        // and its y is a fixed 1.5.
        MachineSwitch fanSwitch = new MachineSwitch(isMenu, world, canvasScale, fan, d_float(d, 0.7f, 0.97f, 1.1f), 1.5f, true, true);
        machineSwitches.add(fanSwitch);
        new Wall(isMenu, world, 3.2f, 2f, 0.12f, 2.4f, 0f);
        new FixedPlatform(isMenu, world, canvasScale, 2.89f, 1.27f, 0.5f, true);
        // The box side is 0.45, and the box sits 0.22 above the platform at y 1.27.
        new Box(isMenu, world, 2.89f, 1.49f, 0.45f, true, Box.ONE_COLOR, Palette.GREEN, -1);
        levelInstructionsId = R.string.fanSwitch;
        LinkedHashMap<Integer, int[]> objectivesMap = new LinkedHashMap<>();
        objectivesMap.put(Palette.GREEN, new int[] { 0, 1});
        Objectives.initialize(d_int(d, 2, 3, 4), objectivesMap);
        isCountDownLevel = true;
        levelTime = d_int(d, 70, 50, 30);
    }

    /**
     * Builds an orange box high on the left behind a tall wall, and a blue box low on the right
     * past a floor fan at x 1.95. outOfBallsTime goes up to 15.
     */
    private static void level26(boolean isMenu, World world, Activity activity, int d, float canvasScale, float scaleFactor) {
        int[] colors = new int[2];
        colors[0] = Palette.BLUE;
        colors[1] = Palette.ORANGE;
        // 80% blue and 20% orange.
        float[] colorsProbabilities = new float[] { 0.8f, 0.2f };
        Generator generator = new Generator(isMenu, colors, colorsProbabilities, null, null);
        tube = new Tube(isMenu, world, generator.generateBalls(d_int(d, 25, 15, 10)), null);
        new FixedPlatform(isMenu, world, canvasScale, 1.18f, 1.2f, 0.5f, true);
        new Box(isMenu, world, 1.18f, 1.4f, 0.45f, true, Box.ONE_COLOR, Palette.ORANGE, -1);
        new Wall(isMenu, world, 1.5f, 2.5f, 0.12f, 2.8f, 0f);
        new Wall(isMenu, world, 1.95f, 0.05f, 0.77f, 0.12f, 0f);
        // A fan with angle 0 at x 1.95, y 0.33, above the floor bar at y 0.05 that shares its x.
        new Fan(isMenu, world, canvasScale, 1.95f, 0.33f, 0.7f, 0, 2.9f, true);
        new Wall(isMenu, world, 2.4f, 0.55f, 0.12f, 1.3f, 0f);
        new FixedPlatform(isMenu, world, canvasScale, 2.81f, 0.15f, 0.65f, false);
        // Only the blue box's side depends on difficulty: 0.6, 0.55 or 0.5.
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

    /**
     * Builds a switched fan low on the right, and two ONE_COLOR boxes with rotation -0.35 near a
     * bar with the same -0.35 angle above a short post.
     */
    private static void level27(boolean isMenu, World world, Activity activity, int d, float canvasScale, float scaleFactor) {
        int[] colors = new int[2];
        colors[0] = Palette.RED;
        colors[1] = Palette.YELLOW;
        // 70% red and 30% yellow.
        float[] colorsProbabilities = new float[] { 0.7f, 0.3f };
        Generator generator = new Generator(isMenu, colors, colorsProbabilities, null, null);
        tube = new Tube(isMenu, world, generator.generateBalls(d_int(d, 22, 15, 10)), null);
        new Wall(isMenu, world, 3.4f, 1.5f, 0.12f, 2.6f, 0f);
        Fan fan = new Fan(isMenu, world, canvasScale, 3.1f, 0.85f, 0.8f, 1.2207963f, 2.2f, true);
        // The switch position is fixed at (1.1, 1.6), unlike level25, where it moves with
        // difficulty.
        MachineSwitch fanSwitch = new MachineSwitch(isMenu, world, canvasScale, fan, 1.1f, 1.6f, true, true);
        machineSwitches.add(fanSwitch);
        // The red box is higher and further left (1.47, 1.33), the yellow one lower and further
        // right (2.05, 1.13). The drop of 0.2 over 0.58 in x roughly follows the -0.35 slope given
        // to both boxes and the bar.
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

    /**
     * Builds two identical fans at y 0.38, 0.78 apart, each under a box rotated by -0.05 or +0.05,
     * between two walls whose y rises with difficulty.
     */
    private static void level28(boolean isMenu, World world, Activity activity, int d, float canvasScale, float scaleFactor) {
        int[] colors = new int[2];
        colors[0] = Palette.LIGHT_BLUE;
        colors[1] = Palette.ORANGE;
        float[] colorsProbabilities = new float[] { 0.5f, 0.5f };
        Generator generator = new Generator(isMenu, colors, colorsProbabilities, null, null);
        tube = new Tube(isMenu, world, generator.generateBalls(d_int(d, 25, 18, 13)), null);
        new Fan(isMenu, world, canvasScale, 1.91f, 0.38f, 0.7f, 0f, 2.5f, true);
        new Fan(isMenu, world, canvasScale, 2.69f, 0.38f, 0.7f, 0f, 2.5f, true);
        // Both side walls share the table 0.5, 0.6, 0.7. With the walls at x 1.42 and 3.18, the
        // fans at 1.91 and 2.69 and the floor bar at 2.3, the layout is symmetric around x 2.3.
        new Wall(isMenu, world, 1.42f, d_float(d, 0.5f, 0.6f, 0.7f), 0.12f, 1.5f, 0f);
        // The boxes at x 1.9 and 2.7 sit 0.01 off the fans at 1.91 and 2.69, and share the side
        // table 0.55, 0.53, 0.5.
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
        // 12 instead of the default of 4.
        outOfBallsTime = 12;
    }

    // ===== Levels 29 to 36. "Here", "only", "this file/class" in comments below mean these levels. =====
/*
 * Setup code for individual levels: each level builds its tube, walls, doors, fans,
 * boxes and objectives.
 */
    private static void level29(
            boolean isMenu, World world, Activity activity,
            int d, float L, float worldHeight) {

        // C-style array declarations. There is one color with weight 1 and one box type, EMPTY,
        // for the generator the elevator uses.
        int colorId[] = new int[] {Palette.ORANGE};
        float colorProb[] = new float[] {1f};
        int typeId[] = new int[] {Box.EMPTY};
        float typeProb[] = Generator.equalProbabilitiesArray(typeId.length);
        Generator generator = new Generator(isMenu, colorId, colorProb, typeId, typeProb);
        // 24 balls on easy, 16 on normal and 8 on hard.
        int balls = d_int(d, 24, 16, 8);
        tube = new Tube(isMenu, world, generator.generateBalls(balls), null);

        float wW = 0.13f;
        float wH = 1.6f;
        float wCX = 1.21f;
        float wCY = 2.12f;
        // wW, wH, wCX and wCY are reused for every wall, so each block must assign all four before
        // its new Wall, or the wall takes values left from the previous one.
        new Wall(isMenu, world, wCX, wCY, wW, wH, 0);

        wW = 1.1f;
        wH = 0.1f;
        wCX = 1.69f;
        wCY = 1.27f;
        new Wall(isMenu, world, wCX, wCY, wW, wH, 0);

        float fX = 1.41f;
        float fY = 1.56f;
        float fW = .45f;
        float fH = 2.1f;
        float fAng = (float) (-Math.PI / 2f);
        // The fan points at -PI/2 and passes false as its last argument. After construction it is
        // reachable only through the switch built next.
        Fan fan = new Fan(isMenu, world, L, fX, fY, fW, fAng, fH, false);
        float sX = .8f;
        float sY = 1.5f;
        boolean sP = false;
        boolean sM = true;
        // sP false and sM true fill the last two MachineSwitch slots. The elevator switch below
        // passes true and false instead.
        MachineSwitch mSwitch = new MachineSwitch(isMenu, world, L, fan, sX, sY, sP, sM);
        machineSwitches.add(mSwitch);

        float bX = 1.85f;
        float bY = 1.51f;
        float bW = 0.5f;
        new Box(isMenu, world, bX, bY, bW, true, Box.ONE_COLOR, Palette.ORANGE, -1);

        // These speeds are negative, whereas level30 passes positive ones to the same Elevator
        // parameter.
        float speed = d_float(d, -0.1f, -0.2f, -0.35f);
        float elevatorX = 3f;
        float platformsDistance = 1.1f;
        float platformsSize = 0.6f;
        // The elevator at x 3 gets the difficulty-based speed in its sixth slot and shares the
        // tube's generator.
        Elevator elevator = new Elevator(isMenu, world, elevatorX, L, worldHeight, speed, true, platformsDistance, platformsSize, generator);
        elevators.add(elevator);
        sX = 2.2f;
        sY = .4f;
        // This switch takes the elevator, so the elevator can be reached both from the elevators
        // list and through its switch.
        MachineSwitch eSwitch = new MachineSwitch(isMenu, world, L, elevator, sX, sY, true, false);
        machineSwitches.add(eSwitch);

        levelInstructionsId = R.string.youMustHavePerfectTiming;
        LinkedHashMap<Integer, int[]> cL = new LinkedHashMap<>();
        cL.put(Palette.ORANGE, new int[]{0, 1});
        // 3, 4 or 5 objectives.
        int obj = d_int(d, 3, 4, 5);
        Objectives.initialize(obj, cL);
        isCountDownLevel = true;
        levelTime = d_int(d, 60, 45, 25);
    }

    /**
     * Builds two switched fans, an elevator, walls and a light blue box. The generator mixes EMPTY
     * and NUCLEAR box types at 0.85 and 0.15.
     */
    private static void level30(
            boolean isMenu, World world, Activity activity,
            int d, float L, float worldHeight) {

        int colorId[] = new int[] {Palette.LIGHT_BLUE};
        float colorProb[] = new float[] {1f};
        int typeId[] = new int[] {Box.EMPTY, Box.NUCLEAR};
        float typeProb[] = new float[] {0.85f, 0.15f};
        // This is the only Generator call in this class with a sixth argument, here 0.0.
        Generator generator = new Generator(
                isMenu, colorId, colorProb, typeId, typeProb, 0.0f);
        // 23 balls on easy, 14 on normal and 8 on hard.
        int balls = d_int(d, 23, 14, 8);
        tube = new Tube(isMenu, world, generator.generateBalls(balls), null);

        float wW = 0.13f;
        float wH = 1.6f;
        float wCX = 1.11f;
        float wCY = 2.26f;
        new Wall(isMenu, world, wCX, wCY, wW, wH, 0);

        wW = 0.32f;
        wH = .13f;
        wCX = 1.2f;
        wCY = 1.41f;
        new Wall(isMenu, world, wCX, wCY, wW, wH, 0);

        float fX = 1.32f;
        float fY = 1.73f;
        float fW = .5f;
        float fH = .9f;
        float fAng = (float) (-Math.PI / 2f);
        Fan fan = new Fan(isMenu, world, L, fX, fY, fW, fAng, fH, false);
        float sX = .77f;
        float sY = 1.5f;
        boolean sP = false;
        boolean sM = true;
        MachineSwitch mSwitch = new MachineSwitch(isMenu, world, L, fan, sX, sY, sP, sM);
        machineSwitches.add(mSwitch);

        float speed = d_float(d, 0.15f, 0.2f, 0.3f);
        float elevatorX = 1.69f;
        float platformsDistance = 1.1f;
        float platformsSize = 0.6f;
        // The elevator at x 1.69 shares the generator, so its boxes come from the EMPTY and
        // NUCLEAR mix set above.
        Elevator elevator = new Elevator(isMenu, world, elevatorX, L, worldHeight, speed, true, platformsDistance, platformsSize, generator);
        elevators.add(elevator);

        wW = 0.12f;
        wH = 1.5f;
        wCX = 2.05f;
        wCY = 0.7f;
        new Wall(isMenu, world, wCX, wCY, wW, wH, 0);

        wW = 1.3f;
        wH = .12f;
        wCX = 2.76f;
        wCY = 0.1f;
        new Wall(isMenu, world, wCX, wCY, wW, wH, 0);

        float dY = 0.39f;
        float dX = 2.88f;
        float dL = 0.5f;
        // The light blue target at (2.88, 0.39) rests above the floor bar at y 0.1.
        new Box(isMenu, world, dX, dY, dL, true, Box.ONE_COLOR, Palette.LIGHT_BLUE, -1);

        float fW2 = .5f;
        float fH2 = 1.5f;
        float fAng2 = (float) (Math.PI / 2f);
        float cX2 = 3.25f;
        float cY2 = 0.43f;
        // fan2 points at PI/2, the opposite direction from the first fan's -PI/2, and it is placed
        // low on the right at (3.25, 0.43).
        Fan fan2 = new Fan(isMenu, world, L, cX2, cY2, fW2, fAng2, fH2, false);
        float sX2 = 1.3f;
        float sY2 = 0.3f;
        boolean sP2 = false;
        boolean sM2 = false;
        // Both of this switch's flags are false, unlike the first fan switch's false and true.
        MachineSwitch mSwitch2 = new MachineSwitch(isMenu, world, L, fan2, sX2, sY2, sP2, sM2);
        machineSwitches.add(mSwitch2);

        levelInstructionsId = R.string.tryThoseSwitches;
        LinkedHashMap<Integer, int[]> cL = new LinkedHashMap<>();
        cL.put(Palette.LIGHT_BLUE, new int[]{0, 1});
        int obj = d_int(d, 3, 4, 5);
        // 3, 4 or 5 objectives.
        Objectives.initialize(obj, cL);
        isCountDownLevel = true;
        levelTime = d_int(d, 70, 50, 35);
        // 15 instead of the default of 4.
        outOfBallsTime = 15;
    }

    /**
     * Builds two sliding doors, each with its own switch. The first sits at x 1.5 between the two
     * wall segments at that x; the second is on a shelf at y 0.7. A green box sits low and a light
     * blue box on the shelf's right.
     */
    private static void level31(
            boolean isMenu, World world, Activity activity,
            int d, float L, float worldHeight) {

        int colorId[] = new int[] {Palette.GREEN, Palette.LIGHT_BLUE};
        float colorProb[] = new float[] {0.5f, 0.5f};
        Generator generator = new Generator(isMenu, colorId, colorProb, null, null);
        int balls = d_int(d, 25, 18, 12);
        tube = new Tube(isMenu, world, generator.generateBalls(balls), null);

        float wW = 0.12f;
        float wH = 1.35f;
        float wCX = 1.5f;
        float wCY = 0.39f;
        new Wall(isMenu, world, wCX, wCY, wW, wH, 0);

        float x = 1.5f;
        float y = 1.27f;
        float size = 0.44f;
        float height = 0.05f;
        float maxAng = (float) (Math.PI / 2f);
        // The local variables x, y, size, height and maxAng are reused for the second door. Its
        // maxAng is 0 where this one's is PI/2.
        SlidingDoor slidingDoor = new SlidingDoor(isMenu, world, x, y, size, height, maxAng, false);
        boolean priority = false;
        float sX = 0.85f;
        float sY = 1.5f;
        // priority is false for both switches, and each switch is added straight into the list
        // without a local variable.
        machineSwitches.add(new MachineSwitch(isMenu, world, L, slidingDoor, sX, sY, priority, true));

        wW = 0.12f;
        wH = 1.75f;
        wCX = 1.5f;
        wCY = 2.35f;
        new Wall(isMenu, world, wCX, wCY, wW, wH, 0);

        wW = 0.7f;
        wH = .12f;
        wCX = 1.86f;
        wCY = 0.7f;
        new Wall(isMenu, world, wCX, wCY, wW, wH, 0);

        x = 2.37f;
        y = 0.68f;
        size = 0.32f;
        height = 0.05f;
        maxAng = 0f;
        SlidingDoor slidingDoor2 = new SlidingDoor(isMenu, world, x, y, size, height, maxAng, false);
        sX = 2.65f;
        sY = 0.98f;
        machineSwitches.add(new MachineSwitch(isMenu, world, L, slidingDoor2, sX, sY, priority, true));

        wW = 1.0f;
        wH = .12f;
        wCX = 2.96f;
        wCY = 0.7f;
        new Wall(isMenu, world, wCX, wCY, wW, wH, 0);

        float pX = 2.31f;
        float pY = 0.1f;
        float pW = .65f;
        // The platform x and the box x are equal (2.31), and the box is 0.22 above the platform.
        new FixedPlatform(isMenu, world, L, pX, pY, pW, false);
        float dX = 2.31f;
        float dY = 0.32f;
        float dL = .6f;
        new Box(isMenu, world, dX, dY, dL, true, Box.ONE_COLOR, Palette.GREEN, -1);
        dX = 3.1f;
        dY = 1.05f;
        dL = .5f;
        new Box(isMenu, world, dX, dY, dL, true, Box.ONE_COLOR, Palette.LIGHT_BLUE, -1);

        levelInstructionsId = R.string.switchesCanAlsoOpenDoors;
        LinkedHashMap<Integer, int[]> cL = new LinkedHashMap<>();
        cL.put(Palette.GREEN, new int[]{0, 1});
        cL.put(Palette.LIGHT_BLUE, new int[]{0, 1});
        // 4, 6 or 8 objectives, with both colors in the losing map.
        int obj = d_int(d, 4, 6, 8);
        Objectives.initialize(obj, cL);
        isCountDownLevel = true;
        levelTime = d_int(d, 70, 50, 35);
    }

    /**
     * Builds a tall wall and a RegularDoor at x 3.2 with its switch just left of it, and an orange
     * box below and to the left of the door. Only the ball count, switch y, objectives and time
     * depend on difficulty.
     */
    private static void level32(
            boolean isMenu, World world, Activity activity,
            int d, float L, float worldHeight) {

        int colorId[] = new int[] {Palette.ORANGE};
        float colorProb[] = new float[] {1f};
        Generator generator = new Generator(isMenu, colorId, colorProb, null, null);
        int balls = d_int(d, 22, 14, 8);
        tube = new Tube(isMenu, world, generator.generateBalls(balls), null);

        float wW = 0.12f;
        float wH = 2f;
        float wCX = 3.2f;
        float wCY = 1.8f;
        new Wall(isMenu, world, wCX, wCY, wW, wH, 0);

        float x = 3.2f;
        float y = 0.85f;
        float width = 0.7f;
        float height = 0.07f;
        float minAng = (float) Math.PI;
        float maxAng = (float) (Math.PI * 1.5f);
        // The door takes PI and 1.5 PI as its last two angles.
        RegularDoor regularDoor = new RegularDoor(isMenu, world, x, y, width, height, minAng, maxAng, false);
        boolean priority = false;
        float sX = 3.02f;
        // The switch's y falls from 1.52 to 1.42 as difficulty rises.
        float sY = d_float(d, 1.52f, 1.45f, 1.42f);
        machineSwitches.add(new MachineSwitch(isMenu, world, L, regularDoor, sX, sY, priority, true));

        float dX = 2.85f;
        float dY = 1.08f;
        float dL = 0.5f;
        new Box(isMenu, world, dX, dY, dL, true, Box.ONE_COLOR, Palette.ORANGE, -1);

        levelInstructionsId = R.string.beCarefulWithThisSwitch;
        LinkedHashMap<Integer, int[]> cL = new LinkedHashMap<>();
        cL.put(Palette.ORANGE, new int[]{0, 1});
        // 4, 5 or 6 objectives.
        int obj = d_int(d, 4, 5, 6);
        Objectives.initialize(obj, cL);
        isCountDownLevel = true;
        levelTime = d_int(d, 65, 40, 30);
    }

    /**
     * Builds three compartments the same way at x 1.3, 2.0 and 2.7, each with a low wall, a door
     * on a switch, and a high wall. They are followed by platforms and boxes whose x reuses each
     * compartment's switch x.
     */
    private static void level33(
            boolean isMenu, World world, Activity activity,
            int d, float L, float worldHeight) {

        int colorId[] = new int[] {Palette.RED, Palette.WHITE, Palette.BLUE};
        float colorProb[] = new float[] {0.3f, 0.3f, 0.3f};
        Generator generator = new Generator(isMenu, colorId, colorProb, null, null);
        int balls = d_int(d, 27, 18, 12);
        tube = new Tube(isMenu, world, generator.generateBalls(balls), null);

        // These sizes are shared by all three compartments, so changing one changes all three.
        float wallW = 0.12f;
        float lowWallY = 0.3f;
        float lowWallH = 0.6f;
        float highWallY = 1.4f;
        float highWallH = 0.4f;

        float y = 1.2f;
        float size = 0.62f;
        float height = 0.05f;
        float maxAng = (float) (-Math.PI / 2f);
        float minAng = 0;
        boolean priority = false;
        float sY = 1.5f;

        // Three gated compartments: a lower wall, a door with its switch, an upper wall
        float x = 1.3f;
        // s1X is used twice: for this compartment's switch and for the blue box's platform further
        // down, so that box always sits at its switch's x.
        float s1X = 1.65f;
        new Wall(isMenu, world, x, lowWallY, wallW, lowWallH, 0);
        // The door is created inline and can be reached only through its switch.
        machineSwitches.add(new MachineSwitch(isMenu, world, L, new RegularDoor(
                isMenu, world, x, y, size, height, maxAng, minAng, priority),
                        s1X, sY, priority, true));
        new Wall(isMenu, world, x, highWallY, wallW, highWallH, 0);

        x = 2.0f;
        float s2X = 2.35f;
        new Wall(isMenu, world, x, lowWallY, wallW, lowWallH, 0);
        machineSwitches.add(new MachineSwitch(isMenu, world, L, new RegularDoor(
                isMenu, world, x, y, size, height, maxAng, minAng, priority),
                        s2X, sY, priority, true));
        new Wall(isMenu, world, x, highWallY, wallW, highWallH, 0);

        x = 2.7f;
        float s3X = 3.05f;
        new Wall(isMenu, world, x, lowWallY, wallW, lowWallH, 0);
        machineSwitches.add(new MachineSwitch(isMenu, world, L, new RegularDoor(
                isMenu, world, x, y, size, height, maxAng, minAng, priority),
                        s3X, sY, priority, true));
        new Wall(isMenu, world, x, highWallY, wallW, highWallH, 0);

        // The right boundary wall at x 3.4, with h 3.
        float wall7H = 3f;
        new Wall(isMenu, world, 3.4f, 1.5f, wallW, wall7H, 0);

        float pY = 0.1f;
        float pW = .5f;
        float dY = 0.32f;
        float dL = .5f;
        // The boxes sit 0.22 above platforms at y 0.1. Left to right their colors are blue, white
        // and red.
        new FixedPlatform(isMenu, world, L, s1X, pY, pW, false);
        new Box(isMenu, world, s1X, dY, dL, true, Box.ONE_COLOR, Palette.BLUE, -1);
        new FixedPlatform(isMenu, world, L, s2X, pY, pW, false);
        new Box(isMenu, world, s2X, dY, dL, true, Box.ONE_COLOR, Palette.WHITE, -1);
        new FixedPlatform(isMenu, world, L, s3X, pY, pW, false);
        new Box(isMenu, world, s3X, dY, dL, true, Box.ONE_COLOR, Palette.RED, -1);

        levelInstructionsId = R.string.theseDoorsCanHelpALot;
        LinkedHashMap<Integer, int[]> cL = new LinkedHashMap<>();
        cL.put(Palette.BLUE, new int[]{0, 1});
        cL.put(Palette.RED, new int[]{0, 1});
        cL.put(Palette.WHITE, new int[]{0, 1});
        // 7, 8 or 9 objectives.
        int obj = d_int(d, 7, 8, 9);
        Objectives.initialize(obj, cL);
        isCountDownLevel = true;
        levelTime = d_int(d, 60, 45, 35);
    }

    /**
     * Builds three walls, with a door placed at the third wall's x, a light blue box on a floor
     * platform to the right, and a green box rotated by PI resting higher near x 2.95.
     */
    private static void level34(
            boolean isMenu, World world, Activity activity,
            int d, float L, float worldHeight) {

        int colorId[] = new int[] {Palette.LIGHT_BLUE, Palette.GREEN};
        float colorProb[] = Generator.equalProbabilitiesArray(colorId.length);
        Generator generator = new Generator(isMenu, colorId, colorProb, null, null);
        int balls = d_int(d, 23, 15, 9);
        tube = new Tube(isMenu, world, generator.generateBalls(balls), null);

        float wall1W = 0.12f;
        float wall1H = 0.8f;
        float wall1X = 1.7f;
        float wall1Y = 0.4f;
        new Wall(isMenu, world, wall1X, wall1Y, wall1W, wall1H, 0);

        float wall2X = 2.15f;
        float wall2W = 0.78f;
        // wall2H copies wall1W, and wall3's size copies wall1's, so changing wall1W or wall1H
        // resizes the other walls too.
        float wall2H = wall1W;
        float wall2Y = 0.74f;
        new Wall(isMenu, world, wall2X, wall2Y, wall2W, wall2H, 0);

        float wall3W = wall1W;
        float wall3H = wall1H;
        float wall3X = 2.6f;
        new Wall(isMenu, world, wall3X, wall1Y, wall3W, wall3H, 0);

        float x = wall3X;
        float y = 0.77f;
        float size = 0.65f;
        float height = 0.05f;
        float maxAng = (float) (Math.PI / 2f);
        float minAng = 0;
        // priority is true for both the door and its switch here, where most doors in this class
        // pass false.
        boolean priority = true;
        // sX = x puts the switch at the door's x of 2.6, higher up at 1.55.
        float sX = x;
        float sY = 1.55f;
        machineSwitches.add(new MachineSwitch(
                isMenu, world, L, new RegularDoor(isMenu, world, x, y, size, height, maxAng, minAng, priority),
                        sX, sY, priority, true));

        float pW = 0.5f;
        float pX = 3.0f;
        float pY = 0.1f;
        new FixedPlatform(isMenu, world, L, pX, pY, pW, false);

        float dY = 0.32f;
        // dX and dL copy pX and pW, so the box keeps its platform's x and width value.
        float dX = pX;
        float dL = pW;
        new Box(isMenu, world, dX, dY, dL, true, Box.ONE_COLOR, Palette.LIGHT_BLUE, -1);

        float dY2 = 0.96f;
        float dX2 = 2.95f;
        float dL2 = pW;
        // The green box is rotated by PI and placed at x 2.95, above the light blue box at 3.0.
        new Box(isMenu, world, dX2, dY2, dL2, true, Box.ONE_COLOR, Palette.GREEN, -1, (float) Math.PI);

        float bX = 3.35f;
        float bY = 2.0f;
        float bW = .12f;
        float bH = 2.4f;
        new Wall(isMenu, world, bX, bY, bW, bH, 0);

        levelInstructionsId = R.string.doorsCanBeUsedToMoveBoxesToo;
        LinkedHashMap<Integer, int[]> cL = new LinkedHashMap<>();
        cL.put(Palette.LIGHT_BLUE, new int[]{0, 1});
        cL.put(Palette.GREEN, new int[]{0, 1});
        int obj = d_int(d, 5, 6, 7);
        Objectives.initialize(obj, cL);
        isCountDownLevel = true;
        levelTime = d_int(d, 60, 45, 35);
    }

    /**
     * Builds one red target past a door at (2.38, 1.16) whose switch at (2.1, 0.9) has false as
     * its last flag, with walls at x 2.3 and 2.7. The ball counts of 33, 23 and 16 are the highest
     * in levels 29 to 36.
     */
    private static void level35(
            boolean isMenu, World world, Activity activity,
            int d, float L, float worldHeight) {

        int colorId[] = new int[] {Palette.RED};
        float colorProb[] = Generator.equalProbabilitiesArray(colorId.length);
        Generator generator = new Generator(isMenu, colorId, colorProb, null, null);
        int balls = d_int(d, 33, 23, 16);
        tube = new Tube(isMenu, world, generator.generateBalls(balls), null);

        float wW = 0.12f;
        float wH = 1.5f;
        float wCX = 2.3f;
        float wCY = 0.7f;
        new Wall(isMenu, world, wCX, wCY, wW, wH, 0);

        float x = 2.38f;
        float y = 1.16f;
        float size = 0.4f;
        float height = 0.05f;
        float maxAng = 0f;
        // maxAng 0 and minAng -PI/2 are passed to RegularDoor in that order.
        float minAng = (float) (-Math.PI / 2f);
        boolean priority = false;
        float s1X = 2.1f;
        float s1Y = 0.9f;
        // The switch and its door are created inline, so the door is reachable only through the
        // switch.
        machineSwitches.add(
                new MachineSwitch(isMenu, world, L, new RegularDoor(isMenu, world, x, y, size, height,
                                maxAng, minAng, priority), s1X, s1Y, priority, false));

        float wall2W = 0.12f;
        float wall2H = 0.9f;
        float wall2X = 2.7f;
        float wall2Y = 0.4f;
        // Two walls at x 2.7: a low one with y 0.4 and h 0.9, and a high one with y 2.4 and h 2.4.
        new Wall(isMenu, world, wall2X, wall2Y, wall2W, wall2H, 0);

        float wall3W = 0.12f;
        float wall3H = 2.4f;
        float wall3X = 2.7f;
        float wall3Y = 2.4f;
        new Wall(isMenu, world, wall3X, wall3Y, wall3W, wall3H, 0);

        float pW = 0.5f;
        float pX = 3.06f;
        float pY = 0.15f;
        new FixedPlatform(isMenu, world, L, pX, pY, pW, false);

        float dY = 0.36f;
        float dX = pX;
        float dL = pW;
        new Box(isMenu, world, dX, dY, dL, true, Box.ONE_COLOR, Palette.RED, -1);

        levelInstructionsId = R.string.tryToPackGroupsOfBalls;
        LinkedHashMap<Integer, int[]> cL = new LinkedHashMap<>();
        cL.put(Palette.RED, new int[]{0, 1});
        int obj = d_int(d, 7, 8, 9);
        // 7, 8 or 9 objectives.
        Objectives.initialize(obj, cL);
        isCountDownLevel = true;
        levelTime = d_int(d, 75, 60, 40);
    }

    /**
     * Builds three boxes in a row at x 1.9, 2.5 and 3.1 behind a left wall at x 1.4 made of three
     * segments, with a door k1 on it driven by a switch.
     */
    private static void level36(
            boolean isMenu, World world, Activity activity,
            int d, float L, float worldHeight) {

        int colorId[] = new int[] {Palette.YELLOW, Palette.BLACK, Palette.BLUE};
        float colorProb[] = Generator.equalProbabilitiesArray(colorId.length);
        Generator generator = new Generator(isMenu, colorId, colorProb, null, null);
        int balls = d_int(d, 26, 18, 11);
        tube = new Tube(isMenu, world, generator.generateBalls(balls), null);

        float wall1W = 0.12f;
        float wall1H = 0.7f;
        float wall1X = 1.4f;
        float w1CY = 0.3f;
        new Wall(isMenu, world, wall1X, w1CY, wall1W, wall1H, 0);

        float wall2W = 0.12f;
        float wall2H = 0.2f;
        float wall2X = 1.4f;
        float wall2Y = 1.2f;
        new Wall(isMenu, world, wall2X, wall2Y, wall2W, wall2H, 0);

        float kW = 0.52f;
        float k1Y = 1.14f;
        // k1 takes wall1X, so the door stays on the wall line if the wall moves.
        RegularDoor k1 = new RegularDoor(isMenu, world, wall1X, k1Y, kW, 0.05f, (float) (-Math.PI / 2f), 0, false);
        float s1X = 1.75f;
        float s1Y = 1.35f;
        machineSwitches.add(new MachineSwitch(isMenu, world, L, k1, s1X, s1Y, false, true));

        float wall3W = 0.12f;
        float wall3H = 2f;
        // wall3X copies wall1X for the same reason, keeping all three segments aligned.
        float wall3X = wall1X;
        float wall3Y = 2.5f;
        new Wall(isMenu, world, wall3X, wall3Y, wall3W, wall3H, 0);

        float pW = 0.5f;
        float pY = 0.1f;
        float dY = 0.29f;
        float dL = 0.45f;

        // pX is reassigned for each of the three platform and box pairs, while dY, dL, pY and pW
        // are shared by all three.
        float pX = 1.9f;
        new FixedPlatform(isMenu, world, L, pX, pY, pW, false);
        new Box(isMenu, world, pX, dY, dL, true, Box.ONE_COLOR, Palette.YELLOW, -1);
        pX = 2.5f;
        new FixedPlatform(isMenu, world, L, pX, pY, pW, false);
        new Box(isMenu, world, pX, dY, dL, true, Box.ONE_COLOR, Palette.BLACK, -1);
        pX = 3.1f;
        new FixedPlatform(isMenu, world, L, pX, pY, pW, false);
        new Box(isMenu, world, pX, dY, dL, true, Box.ONE_COLOR, Palette.BLUE, -1);

        levelInstructionsId = R.string.youWillNeedToBeVeryAccurate;
        LinkedHashMap<Integer, int[]> cL = new LinkedHashMap<>();
        cL.put(Palette.BLACK, new int[]{0, 1});
        cL.put(Palette.YELLOW, new int[]{0, 1});
        cL.put(Palette.BLUE, new int[]{0, 1});
        // 7, 8 or 9 objectives, with all three colors in the map.
        int obj = d_int(d, 7, 8, 9);
        Objectives.initialize(obj, cL);
        isCountDownLevel = true;
        levelTime = d_int(d, 70, 50, 30);
    }

    // ===== Levels 37 to 45. "Here", "only", "this file/class" in comments below mean these levels. =====
	private static void level37(boolean isMenu, World world,
			Activity activityContext, int d, float canvasScale, float worldHeight) {
		// Four colors: red and black weighted 0.35, white and green 0.15.
		int[] colors = new int[] { Palette.RED, Palette.WHITE, Palette.BLACK,
				Palette.GREEN };
		float[] colorsProbabilities = new float[] { .35f, .15f, .35f, .15f };
		Generator generator = new Generator(isMenu, colors, colorsProbabilities,
				null, null);

		// 34 balls on easy, 24 on normal and 16 on hard.
		tube = new Tube(isMenu, world, generator.generateBalls(d_int(d, 34, 24, 16)), null);

		// A right wall and three shelves at y 0, 0.9 and 1.8. Four boxes sit in two columns, at x
		// 2.4 and 3.0, on the lower two shelves.
		new Wall(isMenu, world, 3.37f, 1.94f, 0.12f, 4.0f, 0f);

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

		// The door is at x 2.09, y 0.9, by the left end of the middle shelf. Its angles are passed
		// as literals.
		RegularDoor door1 = new RegularDoor(isMenu, world,
				2.09f, 0.9f, 0.82f, 0.05f, 1.5707964f, 4.712389f, false);

		// The switch is far left at (1.0, 1.4).
		MachineSwitch machineSwitch1 = new MachineSwitch(isMenu, world,
				canvasScale, door1, 1.0f, 1.4f, false, true);
		machineSwitches.add(machineSwitch1);

		levelInstructionsId = R.string.takeALookAtNextBallsBeforeShooting;

		LinkedHashMap<Integer, int[]> losingConditions = new LinkedHashMap<Integer, int[]>();
		losingConditions.put(Palette.BLACK, new int[] { 0, 1 });
		losingConditions.put(Palette.GREEN, new int[] { 0, 1 });
		losingConditions.put(Palette.RED, new int[] { 0, 1 });
		losingConditions.put(Palette.WHITE, new int[] { 0, 1 });

		// 7, 8 or 9 objectives.
		Objectives.initialize(d_int(d, 7, 8, 9), losingConditions);

		isCountDownLevel = true;
		levelTime = d_int(d, 80, 65, 50);
	}

	/**
	 * Builds a revolving door in a gap of the wall at x 2.3. The door's y and size grow with
	 * difficulty, and the upper wall's y moves up too (3.0, 3.1, 3.2).
	 */
	private static void level38(boolean isMenu, World world,
			Activity activityContext, int d, float canvasScale, float worldHeight) {
		int[] colors = new int[] { Palette.ORANGE };
		float[] colorsProbabilities = Generator.equalProbabilitiesArray(colors.length);
		Generator generator = new Generator(isMenu, colors, colorsProbabilities,
				null, null);

		tube = new Tube(isMenu, world, generator.generateBalls(d_int(d, 30, 20, 12)), null);

		new Wall(isMenu, world, 2.3f, 0.4f, 0.12f, 1.0f, 0f);

		// This revolving door has no switch and is not stored in any list.
		new RevolvingDoor(isMenu, world, 2.3f,
				d_float(d, 1.15f, 1.2f, 1.25f), d_float(d, 0.24f, 0.29f, 0.34f),
				0.04f, 0f, -1f, true, true);

		new Wall(isMenu, world, 2.3f,
				d_float(d, 3.0f, 3.1f, 3.2f), 0.12f, 3.2f, 0f);

		new FixedPlatform(isMenu, world,
				canvasScale, 2.9f, 0.1f, 0.6f, false);

		new Box(isMenu, world, 2.9f, 0.29f,
				0.55f, true, Box.ONE_COLOR, Palette.ORANGE, -1);

		levelInstructionsId = R.string.waitForTheRightMoment;

		LinkedHashMap<Integer, int[]> losingConditions = new LinkedHashMap<Integer, int[]>();
		losingConditions.put(Palette.ORANGE, new int[] { 0, 1 });

		// 4, 5 or 7 objectives.
		Objectives.initialize(d_int(d, 4, 5, 7), losingConditions);

		isCountDownLevel = true;
		levelTime = d_int(d, 75, 50, 35);
	}

	/**
	 * Builds a revolving door between two short shelves at y 0.8, above two side-by-side boxes,
	 * blue and red, on separate platforms.
	 */
	private static void level39(boolean isMenu, World world,
			Activity activityContext, int d, float canvasScale, float worldHeight) {
		int[] colors = new int[] { Palette.BLUE, Palette.RED };
		float[] colorsProbabilities = new float[] { .4f, .6f };
		Generator generator = new Generator(isMenu, colors, colorsProbabilities,
				null, null);

		tube = new Tube(isMenu, world, generator.generateBalls(d_int(d, 26, 18, 11)), null);

		new Wall(isMenu, world, 1.9f, 0.4f, 0.1f, 0.9f,
				0f);
		new Wall(isMenu, world, 2.05f,
				0.8f, 0.2f, 0.1f, 0f);

		// No switch and no list entry. Its last numeric value of -0.4 is fixed on every
		// difficulty.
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

		// 7, 8 or 9 objectives.
		Objectives.initialize(d_int(d, 7, 8, 9), losingConditions);

		isCountDownLevel = true;
		levelTime = d_int(d, 90, 60, 45);
	}

	/**
	 * Builds two revolving doors at x 1.75 and 2.37, both on switches, between three split walls
	 * at x 1.35, 2.06 and 2.74. The yellow box is past the last wall.
	 */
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

		// The two doors differ only in x and in their two numeric values: 1.3 and -0.3 for the
		// first, 0.7 and 0.3 for the second.
		RevolvingDoor revolvingDoor1 = new RevolvingDoor(isMenu, world,
				1.75f, 0.83f, 0.30f, 0.04f, 1.3f,
				-0.3f, false, true);

		// Both switches pass true, true. They are the only switches in levels 37 to 45 with true
		// in the first flag.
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

		// 4, 5 or 6 objectives.
		Objectives.initialize(d_int(d, 4, 5, 6), losingConditions);

		isCountDownLevel = true;
		levelTime = d_int(d, 80, 55, 35);
	}

	/**
	 * Builds a single revolving door without a switch at x 2.0, in the gap between two walls. Its
	 * last numeric value grows from -0.8 to -1.3 with difficulty. The violet target sits on a
	 * platform at x 3.1.
	 */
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

		// The box is rotated by PI/2 and sits 0.3 above its platform.
		new Box(isMenu, world, 3.1f, 0.75f,
				0.5f, true, Box.ONE_COLOR, Palette.VIOLET, -1,
				(float) Math.PI / 2f);

		new Wall(isMenu, world, 3.35f, 2.0f,
				0.12f, 4.2f, 0f);

		levelInstructionsId = R.string.waitForTheRightMoment;

		LinkedHashMap<Integer, int[]> losingConditions = new LinkedHashMap<Integer, int[]>();
		losingConditions.put(Palette.VIOLET, new int[] { 0, 1 });
		// 4, 5 or 7 objectives.
		Objectives.initialize(d_int(d, 4, 5, 7), losingConditions);

		isCountDownLevel = true;
		levelTime = d_int(d, 65, 45, 30);
	}

	/**
	 * Builds an elevator whose generator gives ONE_COLOR and TWO_COLORS boxes in green and blue,
	 * beside a switchless revolving door at x 2.1. There is no fixed target and no losing map.
	 */
	private static void level42(boolean isMenu, World world,
			Activity activityContext, int d, float canvasScale, float worldHeight) {
		int[] colors = new int[] { Palette.GREEN, Palette.BLUE };
		float[] colorsProbabilities = Generator.equalProbabilitiesArray(colors.length);
		int[] types = new int[] { Box.ONE_COLOR, Box.TWO_COLORS };
		float[] typesProbabilities = Generator.equalProbabilitiesArray(types.length);
		Generator generator = new Generator(isMenu, colors, colorsProbabilities,
				types, typesProbabilities);

		tube = new Tube(isMenu, world, generator.generateBalls(d_int(d, 22, 16, 9)), null);

		// The elevator is at x 2.74, with 0.16 in its sixth slot.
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

		// null map, with 3, 5 or 7 objectives.
		Objectives.initialize(d_int(d, 3, 5, 7), null);

		isCountDownLevel = true;
		// 90, 80 or 70, a narrow range for this class.
		levelTime = d_int(d, 90, 80, 70);
		outOfBallsTime = 10;
	}

	private static void level43(boolean isMenu, World world,
			Activity activityContext, int d, float canvasScale, float worldHeight) {
		int[] colors = new int[] { Palette.YELLOW, Palette.GREEN };
		// 80% yellow and 20% green.
		float[] colorsProbabilities = new float[] { .8f, .2f };
		Generator generator = new Generator(isMenu, colors, colorsProbabilities,
				null, null);

		// 37, 28 or 19 balls, the most in levels 37 to 45.
		tube = new Tube(isMenu, world, generator.generateBalls(d_int(d, 37, 28, 19)), null);

		new Wall(isMenu, world,
				0.27f,
				2.2f, 0.1f, 2.0f, 0f);
		new Wall(isMenu, world,
				0.57f,
				1.25f, 0.6f,
				0.1f, 0f);

		// The box at x 0.6 sits on the 0.6-wide bar at x 0.57, 0.23 above it.
		new Box(isMenu, world,
				0.6f,
				1.48f,
				0.5f, true, Box.ONE_COLOR, Palette.YELLOW, -1);

		// This revolving door has -6 as its last numeric value, where levels 38 to 42 pass values
		// between -0.3 and -1.3.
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

		// 3, 4 or 5 objectives.
		Objectives.initialize(d_int(d, 3, 4, 5), losingConditions);

		isCountDownLevel = true;
		levelTime = d_int(d, 80, 60, 40);
	}

	/**
	 * Builds an elevator using the 11-argument form ending in 0.6, a fan pointing at PI/2 at x
	 * 3.1, a right wall, and a revolving door in the gap of the wall at x 1.8. There is no losing
	 * map.
	 */
	private static void level44(boolean isMenu, World world,
			Activity activityContext, int d, float canvasScale, float worldHeight) {
		int[] colors = new int[] { Palette.BLUE, Palette.BLACK };
		float[] colorsProbabilities = Generator.equalProbabilitiesArray(colors.length);
		int[] types = new int[] { Box.ONE_COLOR };
		float[] typesProbabilities = Generator.equalProbabilitiesArray(types.length);
		Generator generator = new Generator(isMenu, colors, colorsProbabilities,
				types, typesProbabilities);

		// 19 balls on easy, 12 on normal and 9 on hard.
		tube = new Tube(isMenu, world, generator.generateBalls(d_int(d, 19, 12, 9)), null);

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

		// null map, with 7, 8 or 9 objectives.
		Objectives.initialize(d_int(d, 7, 8, 9), null);

		isCountDownLevel = true;
		levelTime = d_int(d, 90, 75, 60);
	}

	/**
	 * Builds three doors at x 1.68, 2.24 and 2.8 on the shelf line at y 0.8, each with a switch,
	 * above three boxes: violet at 1.58, orange at 2.18 and white at 2.7.
	 */
	private static void level45(boolean isMenu, World world,
			Activity activityContext, int d, float canvasScale, float worldHeight) {
		int[] colors = new int[] { Palette.WHITE, Palette.VIOLET, Palette.ORANGE };
		float[] colorsProbabilities = Generator.equalProbabilitiesArray(colors.length);
		Generator generator = new Generator(isMenu, colors, colorsProbabilities,
				null, null);

		tube = new Tube(isMenu, world, generator.generateBalls(d_int(d, 26, 20, 15)), null);

		new Wall(isMenu, world, 1.2f, 0.4f, 0.1f, 0.9f, 0f);

		// A long ceiling bar at y 1.16, and shelf pieces at y 0.8 at x 1.35, 1.85, 2.4 and 3.25,
		// with the doors placed between them.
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

		// All three doors share a size of 0.25 by 0.03 and the angles PI and PI/2. Only x changes.
		RegularDoor door1 = new RegularDoor(isMenu, world,
				1.68f,
				0.835f,
				0.25f, 0.03f, (float) Math.PI, (float) Math.PI / 2f, false);

		// The switches are at x 1.6, 2.1 and 2.65, all at y 1.45.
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

		// 4, 5 or 6 objectives.
		Objectives.initialize(d_int(d, 4, 5, 6), losingConditions);

		isCountDownLevel = true;
		levelTime = d_int(d, 75, 55, 40);
	}

    // ===== Levels 46 to 53. "Here", "only", "this file/class" in comments below mean these levels. =====
    private static void level46(boolean loadingBackground, World world, Activity activity, int difficulty, float canvasScale, float worldHeight) {
        // Final local arrays named like constants. Three colors, each with a probability from
        // equalProbabilitiesArray.
        final int[] BALL_COLORS = {Palette.YELLOW, Palette.RED, Palette.LIGHT_BLUE};
        final float[] BALL_COLORS_PROBABILITIES = Generator.equalProbabilitiesArray(BALL_COLORS.length);

        Generator generator = new Generator(loadingBackground, BALL_COLORS, BALL_COLORS_PROBABILITIES, null, null);

        // 21 balls on easy, 13 on normal and 8 on hard.
        tube = new Tube(loadingBackground, world, generator.generateBalls(d_int(difficulty, 21, 13, 8)), null);

        new Wall(loadingBackground, world, 1.4f, 0.7f, 0.1f, 1.5f, 0f);

        new Wall(loadingBackground, world, 1.75f, 1.4f, 0.6f, 0.1f, 0f);
        final float PLATFORM_HALF_WIDTH = 0.44f;
        final float PLATFORM_HALF_HEIGHT = 0.06f;
        final float BOX_SIDE = 0.5f;
        final float INITIAL_X = 1.75f;
        // DELTA_X spaces the three platform and box pairs at x 1.75, 1.75 + 0.55 = 2.30 and 1.75 +
        // 2 * 0.55 = 2.85.
        final float DELTA_X = 0.55f;

        // The constant named PLATFORM_HALF_HEIGHT goes into FixedPlatform's y slot, and
        // PLATFORM_HALF_WIDTH into the slot other levels fill with w.
        new FixedPlatform(loadingBackground, world, canvasScale, INITIAL_X, PLATFORM_HALF_HEIGHT, PLATFORM_HALF_WIDTH, false);
        new Box(loadingBackground, world, INITIAL_X, 0.26f, BOX_SIDE, true, Box.ONE_COLOR, Palette.YELLOW, -1);
        new FixedPlatform(loadingBackground, world, canvasScale, INITIAL_X + DELTA_X, PLATFORM_HALF_HEIGHT, PLATFORM_HALF_WIDTH, false);
        new Box(loadingBackground, world, INITIAL_X + DELTA_X, 0.26f, BOX_SIDE, true, Box.ONE_COLOR, Palette.RED, -1);
        new FixedPlatform(loadingBackground, world, canvasScale, INITIAL_X + 2*DELTA_X, PLATFORM_HALF_HEIGHT, PLATFORM_HALF_WIDTH, false);
        new Box(loadingBackground, world, INITIAL_X + 2*DELTA_X, 0.26f, BOX_SIDE, true, Box.ONE_COLOR, Palette.LIGHT_BLUE, -1);

        new Wall(loadingBackground, world, 2.85f, 1.4f, 0.6f, 0.1f, 0f);
        new Wall(loadingBackground, world, 3.2f, 0.7f, 0.1f, 1.5f, 0f);

        // A door at (2.54, 1.42) with its own switch. The revolving door below uses a difficulty
        // value of 0.2, 0.3 or 0.35 and has a second switch at x 0.7.
        RegularDoor door = new RegularDoor(loadingBackground, world, 2.54f, 1.42f, 0.51f, 0.04f, (float)Math.PI, (float)Math.PI/2, false);
        machineSwitches.add(new MachineSwitch(loadingBackground, world, canvasScale, door, 2.8f, 1.6f, false, true));

        RevolvingDoor rev_door = new RevolvingDoor(loadingBackground, world, 2.44f, 0.90f, 0.45f, 0.04f, 0.7f, d_float(difficulty, 0.2f, 0.3f, 0.35f), false, false);
        machineSwitches.add(new MachineSwitch(loadingBackground, world, canvasScale, rev_door, 0.7f, 1.5f, false, true));

        levelInstructionsId = R.string.concentrateInTheRevolvingDoor;

        LinkedHashMap<Integer, int[]> losing_conditions = new LinkedHashMap<Integer, int[]>();
        losing_conditions.put(Palette.YELLOW, new int[]{0, 1});
        losing_conditions.put(Palette.RED, new int[]{0, 1});
        losing_conditions.put(Palette.LIGHT_BLUE, new int[]{0, 1});

        // 5, 6 or 7 objectives.
        int balls_to_rescue = d_int(difficulty, 5, 6, 7);
        Objectives.initialize(balls_to_rescue, losing_conditions);
        isCountDownLevel = true;
        levelTime = d_int(difficulty, 90, 70, 50);
    }

    /**
     * Builds three RegularDoors and a revolving door, each on its own switch, with the switches in
     * a row at y 1.5 from x 1.7 to 2.9 in steps of 0.4. The green box is on a platform at x 3.0.
     */
    private static void level47(boolean loadingBackground, World world, Activity activity, int difficulty, float canvasScale, float worldHeight) {
        final int[] BALL_COLORS = {Palette.GREEN};
        final float[] BALL_COLORS_PROBABILITIES = Generator.equalProbabilitiesArray(BALL_COLORS.length);

        Generator generator = new Generator(loadingBackground, BALL_COLORS, BALL_COLORS_PROBABILITIES, null, null);
        // 27 balls on easy, 18 on normal and 11 on hard.
        tube = new Tube(loadingBackground, world, generator.generateBalls(d_int(difficulty, 27, 18, 11)), null);

        final float TUBE_DOOR_X = 1.1f;
        // TUBE_DOOR_X is used only for this wall.
        new Wall(loadingBackground, world, TUBE_DOOR_X, 0.55f, 0.1f, 1.2f, 0f);
        new Wall(loadingBackground, world, 1.2f, 1.1f, 0.1f, 0.1f, 0f);
        new Wall(loadingBackground, world, 2.5f, 1.1f, 2f, 0.1f, 0f);

        // The door's angles, 0 and -0.8975979, are passed as literals.
        RegularDoor door = new RegularDoor(loadingBackground, world, 1.27f, 1.07f, 0.25f, 0.04f, 0f, -0.8975979f, false);
        machineSwitches.add(new MachineSwitch(loadingBackground, world, canvasScale, door, 1.7f, 1.5f, false, true));

        final float DOOR_X = 1.55f;
        new Wall(loadingBackground, world, DOOR_X, 0.35f, 0.12f, 0.75f, 0f);

        // door2 and door3 share a size of 0.3 by 0.04 and the angles PI/2 and 0.02. Their y values
        // of 0.74 and 0.59 sit just above each wall's y plus half its h: 0.35 + 0.375 = 0.725 and
        // 0.25 + 0.325 = 0.575.
        RegularDoor door2 = new RegularDoor(loadingBackground, world, DOOR_X, 0.74f, 0.3f, 0.04f, (float)Math.PI/2, 0.02f, false);
        machineSwitches.add(new MachineSwitch(loadingBackground, world, canvasScale, door2, 2.1f, 1.5f, false, true));

        final float DOOR2_X = 1.9f;
        new Wall(loadingBackground, world, DOOR2_X, 0.25f, 0.12f, 0.65f, 0f);

        RegularDoor door3 = new RegularDoor(loadingBackground, world, DOOR2_X, 0.59f, 0.3f, 0.04f, (float)Math.PI/2, 0.02f, false);
        machineSwitches.add(new MachineSwitch(loadingBackground, world, canvasScale, door3, 2.5f, 1.5f, false, true));

        final float DOOR3_X = 2.5f;
        // The revolving door's value is -0.2, -0.3 or -0.45.
        RevolvingDoor rev_door = new RevolvingDoor(loadingBackground, world, DOOR3_X, 0.45f, 0.3f, 0.04f, 0.7f, d_float(difficulty, -0.2f, -0.3f, -0.45f), true, false);
        machineSwitches.add(new MachineSwitch(loadingBackground, world, canvasScale, rev_door, 2.9f, 1.5f, false, true));

        final float PLATFORM_HALF_WIDTH = 0.35f;
        final float PLATFORM_HALF_HEIGHT = 0.04f;
        final float PLATFORM_X = 3.0f;
        new FixedPlatform(loadingBackground, world, canvasScale, PLATFORM_X, PLATFORM_HALF_HEIGHT, PLATFORM_HALF_WIDTH, false);

        // The box sits 0.12 above the platform's y of 0.04.
        new Box(loadingBackground, world, PLATFORM_X, 0.16f, 0.3f, true, Box.ONE_COLOR, Palette.GREEN, -1);

        levelInstructionsId = R.string.clearYourWayToTheBox;

        LinkedHashMap<Integer, int[]> losing_conditions = new LinkedHashMap<Integer, int[]>();
        losing_conditions.put(Palette.GREEN, new int[]{0,1});

        // 3, 5 or 7 objectives.
        int balls_to_rescue = d_int(difficulty, 3, 5, 7);
        Objectives.initialize(balls_to_rescue, losing_conditions);
        isCountDownLevel = true;
        levelTime = d_int(difficulty, 75, 65, 50);
        outOfBallsTime = 10;
    }

    /**
     * Builds a BOUNCER box near the left, two switched revolving doors, a floor fan at x 2.47, and
     * a blue box between walls at x 2.80 and 3.37.
     */
    private static void level48(boolean loadingBackground, World world, Activity activity, int difficulty, float canvasScale, float worldHeight) {
        final int[] BALL_COLORS = {Palette.BLUE};
        final float[] BALL_COLORS_PROBABILITIES = Generator.equalProbabilitiesArray(BALL_COLORS.length);

        Generator generator = new Generator(loadingBackground, BALL_COLORS, BALL_COLORS_PROBABILITIES, null, null);

        // 28 balls on easy, 19 on normal and 8 on hard.
        tube = new Tube(loadingBackground, world, generator.generateBalls(d_int(difficulty, 28, 19, 8)), null);

        new Wall(loadingBackground, world, 0.75f, 0.42f, 0.12f, 1.1f, 0f);

        final float BOUNCER_HALF_WIDTH = 0.5f;
        final float BOUNCER_HALF_HEIGHT = 0.04f;
        final float BOUNCER_X = 1.24f;
        // BOUNCER_HALF_HEIGHT goes into FixedPlatform's y slot, as level46's constant does.
        new FixedPlatform(loadingBackground, world, canvasScale, BOUNCER_X, BOUNCER_HALF_HEIGHT, BOUNCER_HALF_WIDTH, false);
        new Box(loadingBackground, world, BOUNCER_X, 0.3f, 0.5f, true, Box.BOUNCER, -1, -1);

        new Wall(loadingBackground, world, 1.2f, 2.5f, 0.12f, 2.05f, 0f);
        new Wall(loadingBackground, world, 1.7f, 0.42f, 0.12f, 1.1f, 0f);
        new Wall(loadingBackground, world, 2.525f, 0.06f, 1.55f, 0.12f, 0f);

        // The two doors differ in position, in size (0.3 against 0.4) and in the sign of their
        // last value. Their switches sit at x 1.0 and 1.41, both at y 1.55.
        RevolvingDoor rev_door1 = new RevolvingDoor(loadingBackground, world, 2.08f, 0.63f, 0.3f, 0.04f, 0.7f, -0.4f, false, false);
        machineSwitches.add(new MachineSwitch(loadingBackground, world, canvasScale, rev_door1, 1.0f, 1.55f, false, true));

        new Fan(loadingBackground, world, canvasScale, 2.47f, 0.28f, 0.5f, 0f, 3.0f, true);

        RevolvingDoor rev_door2 = new RevolvingDoor(loadingBackground, world, 2.50f, 1.30f, 0.4f, 0.04f, 0.7f, 0.4f, true, false);
        machineSwitches.add(new MachineSwitch(loadingBackground, world, canvasScale, rev_door2, 1.41f, 1.55f, false, true));

        final float BOX_X = 3.07f;
        // The target has no platform. It is placed at y 0.23, above the floor bar at y 0.06.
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
     * Builds a BOUNCER on a small platform at x 1.2, a floor fan at x 2.77, and a switched
     * revolving door at (2.85, 1.55) above a yellow box rotated by PI at (3.15, 1.35).
     */
    private static void level49(boolean loadingBackground, World world, Activity activity, int difficulty, float canvasScale, float worldHeight) {
        final int[] BALL_COLORS = {Palette.YELLOW};
        final float[] BALL_COLORS_PROBABILITIES = Generator.equalProbabilitiesArray(BALL_COLORS.length);

        Generator generator = new Generator(loadingBackground, BALL_COLORS, BALL_COLORS_PROBABILITIES, null, null);

        // 24 balls on easy, 17 on normal and 10 on hard.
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

        // The target has no platform under it and is rotated by PI through the 10-argument Box
        // form.
        new Box(loadingBackground, world, 3.15f, 1.35f, 0.4f, true, Box.ONE_COLOR, Palette.YELLOW, -1, (float)Math.PI);


        levelInstructionsId = R.string.beFastOrBoxWillFall;

        LinkedHashMap<Integer, int[]> losing_conditions = new LinkedHashMap<Integer, int[]>();
        losing_conditions.put(Palette.YELLOW, new int[]{0,1});


        // 2, 3 or 5 objectives.
        int balls_to_rescue = d_int(difficulty, 2, 3, 5);
        Objectives.initialize(balls_to_rescue, losing_conditions);

        isCountDownLevel = true;
        levelTime = d_int(difficulty, 60, 45, 35);
    }

    /**
     * Builds three switched machines: a fan at x 1.43 pointing at PI/2 with its switch at (3,
     * 0.25), a revolving door with its switch at (0.5, 1.45), and a door at x 1.45 with its switch
     * at (3.0, 1.5). An orange box sits between two short walls.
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
        Fan fan = new Fan(loadingBackground, world, canvasScale, FAN_X, FAN_Y, FAN_WIDTH, (float)Math.PI/2, 3f, false);
        // This is the only switch in this level that passes false as its last flag; the other two
        // pass true.
        machineSwitches.add(new MachineSwitch(loadingBackground, world, canvasScale, fan, 3f, 0.25f, false, false));

        final float DOOR_WIDTH = 0.4f;
        RevolvingDoor rev_door1 = new RevolvingDoor(loadingBackground, world, 2.30f, 1.35f, DOOR_WIDTH, 0.04f, -0.75f, -0.5f, false, false);
        machineSwitches.add(new MachineSwitch(loadingBackground, world, canvasScale, rev_door1, 0.5f, 1.45f, false, true));

        final float DOOR_X = 1.45f;
        RegularDoor door2 = new RegularDoor(loadingBackground, world, DOOR_X, 0.42f, 0.58f, 0.04f, 0f, (float)Math.PI/2, false);
        machineSwitches.add(new MachineSwitch(loadingBackground, world, canvasScale, door2, 3.0f, 1.5f, false, true));

        final float FIRST_TRIGGER_X = 1.37f;
        // FIRST_TRIGGER_X is used only for this wall at x 1.37.
        new Wall(loadingBackground, world, FIRST_TRIGGER_X, 0.20f, 0.12f, 0.5f, 0f);

        final float PLATFORM_X = 1.65f;
        final float PLATFORM_HALF_WIDTH = 0.3f;
        final float PLATFORM_HALF_HEIGHT = 0.02f;
        // The platform at 1.65 lies between the walls at 1.37 and 1.95. The box is 0.23 above it.
        new FixedPlatform(loadingBackground, world, canvasScale, PLATFORM_X, PLATFORM_HALF_HEIGHT, PLATFORM_HALF_WIDTH, false);
        new Box(loadingBackground, world, PLATFORM_X, 0.25f, 0.39f, true, Box.ONE_COLOR, Palette.ORANGE, -1);

        new Wall(loadingBackground, world, 1.95f, 0.14f, 0.12f, 0.5f, 0f);

        new Wall(loadingBackground, world, 1.6f, 2.5f, 0.12f, 2.2f, 0f);

        new Wall(loadingBackground, world, 3.37f, 1.5f, 0.12f, 3.0f, 0f);


        levelInstructionsId = R.string.switchesChain;

        LinkedHashMap<Integer, int[]> losing_conditions = new LinkedHashMap<Integer, int[]>();
        losing_conditions.put(Palette.ORANGE, new int[]{0,1});

        int balls_to_rescue = d_int(difficulty, 4, 5, 6);
        // 4, 5 or 6 objectives.
        Objectives.initialize(balls_to_rescue, losing_conditions);
        isCountDownLevel = true;
        levelTime = d_int(difficulty, 90, 70, 50);
    }

    /**
     * Builds an elevator at x 2.67 using the 11-argument form, fed by a generator of ONE_COLOR
     * boxes in black and green, next to a BOUNCER on the floor bar at x 1.35. There is no losing
     * map.
     */
    private static void level51(boolean loadingBackground, World world, Activity activity, int difficulty, float canvasScale, float worldHeight) {
        final int[] BALL_COLORS = {Palette.BLACK, Palette.GREEN};
        final float[] BALL_COLORS_PROBABILITIES = Generator.equalProbabilitiesArray(BALL_COLORS.length);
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
        // ELEVATOR_END_Y is passed sixth, ELEVATOR_INITIAL_Y eighth and ELEVATOR_PLATFORM_HEIGHT
        // last, with the generator in between.
        Elevator elevator = new Elevator(loadingBackground, world, ELEVATOR_X, canvasScale, worldHeight, ELEVATOR_END_Y, true, ELEVATOR_INITIAL_Y, ELEVATOR_PLATFORM_WIDTH, generator, ELEVATOR_PLATFORM_HEIGHT);
        elevators.add(elevator);

        levelInstructionsId = R.string.wrongPlaceForBouncingBox;
        int balls_to_rescue = d_int(difficulty, 4, 5, 6);
        // null map, with 4, 5 or 6 objectives.
        Objectives.initialize(balls_to_rescue, null);
        isCountDownLevel = true;
        levelTime = d_int(difficulty, 100, 85, 75);
    }

    /**
     * Builds six platforms at staggered heights, with EMPTY boxes on most and the orange target on
     * the sixth, then a wall and a door at the right whose switch is hidden and shares x with the
     * fifth platform.
     */
    private static void level52(boolean loadingBackground, World world, Activity activity, int difficulty, float canvasScale, float worldHeight) {

        final int[] BALL_COLORS = {Palette.ORANGE};
        final float[] BALL_COLORS_PROBABILITIES = Generator.equalProbabilitiesArray(BALL_COLORS.length);

        Generator generator = new Generator(loadingBackground, BALL_COLORS, BALL_COLORS_PROBABILITIES, null, null);

        tube = new Tube(loadingBackground, world, generator.generateBalls(d_int(difficulty, 26, 18, 13)), null);

        final float P1_X = 1.00f;
        final float P1_Y = 0.24f;
        final float PLATFORM_HALF_WIDTH = 0.35f;
        // P1_Y is the platform's y. The box sits 0.16 above it, at 0.4.
        new FixedPlatform(loadingBackground, world, canvasScale, P1_X, P1_Y, PLATFORM_HALF_WIDTH, false);

        new Box(loadingBackground, world, P1_X, 0.4f, 0.4f, false, Box.EMPTY, -1, -1);

        final float P2_X = 1.40f;
        final float P2_Y = 0.74f;
        new FixedPlatform(loadingBackground, world, canvasScale, P2_X, P2_Y, PLATFORM_HALF_WIDTH, false);

        // Two EMPTY boxes stacked on the second platform, with sides 0.4 and 0.3, at y 0.9 and
        // 1.1.
        new Box(loadingBackground, world, P2_X, 0.9f, 0.4f, false, Box.EMPTY, -1, -1);
        new Box(loadingBackground, world, P2_X, 1.1f, 0.3f, false, Box.EMPTY, -1, -1);


        final float P3_X = 1.85f;
        final float P3_Y = 0.34f;
        new FixedPlatform(loadingBackground, world, canvasScale, P3_X, P3_Y, 0.3f, false);
        // The EMPTY box on the third platform is the only EMPTY box flagged true in this level.
        new Box(loadingBackground, world, P3_X, 0.5f, 0.45f, true, Box.EMPTY, -1, -1);

        final float P4_X = 2.10f;
        final float P4_Y = 0.84f;
        new FixedPlatform(loadingBackground, world, canvasScale, P4_X, P4_Y, 0.35f, false);
        // The box is at x 2.15, 0.05 right of its platform at 2.10.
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

        // The switch x reads P5_X, so moving the fifth platform moves the switch with it. Its y of
        // 0.47 is 0.13 above that platform.
        final float DOOR_SWITCH_X = P5_X;
        final float DOOR_SWITCH_Y = 0.47f;
        MachineSwitch machine_switch = new MachineSwitch(loadingBackground, world, canvasScale, door, DOOR_SWITCH_X, DOOR_SWITCH_Y, false, false);
        // isHidden is set after construction and before the switch is added to the list. This is
        // the only switch in this class with that field set.
        machine_switch.isHidden = true;
        machineSwitches.add(machine_switch);

        levelInstructionsId = R.string.switchMissing;

        LinkedHashMap<Integer, int[]> losing_conditions = new LinkedHashMap<Integer, int[]>();
        losing_conditions.put(Palette.ORANGE, new int[]{0,1});

        int balls_to_rescue = d_int(difficulty, 4, 5, 6);
        // 4, 5 or 6 objectives.
        Objectives.initialize(balls_to_rescue, losing_conditions);
        isCountDownLevel = true;
        levelTime = d_int(difficulty, 85, 65, 50);
    }

    /**
     * Builds a pipe wall at x 1.2, a ceiling bar at y 1.3, a shelf at y 0.8 made of two pieces
     * with a sliding door between them, an EMPTY box near the left piece, and the light blue box
     * on the floor bar at the right.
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
        // The sliding door at (1.95, 0.82) is 0.02 above the shelf at y 0.8. Its switch is at
        // (2.25, 1.6).
        SlidingDoor sliding = new SlidingDoor(loadingBackground, world, 1.95f, SLIDING_Y, 0.6f, 0.04f, 0f, false);
        machineSwitches.add(new MachineSwitch(loadingBackground, world, canvasScale, sliding, 2.25f, 1.6f, false, true));

        final float EXTREME_X = 2.95f;
        new Wall(loadingBackground, world, EXTREME_X, 0.04f, 1.5f, 0.12f, 0f);

        final float BRICK_X = 1.40f;
        new Box(loadingBackground, world, BRICK_X, 0.99f, 0.4f, false, Box.EMPTY, -1, -1);

        // No platform under the target. It rests above the floor bar at y 0.04.
        new Box(loadingBackground, world, 2.45f, 0.28f, 0.45f, true, Box.ONE_COLOR, Palette.LIGHT_BLUE, -1);

        levelInstructionsId = R.string.someObstaclesHere;

        LinkedHashMap<Integer, int[]> losing_conditions = new LinkedHashMap<Integer, int[]>();
        losing_conditions.put(Palette.LIGHT_BLUE, new int[]{0,1});

        int balls_to_rescue = d_int(difficulty, 4, 5, 6);
        // 4, 5 or 6 objectives.
        Objectives.initialize(balls_to_rescue, losing_conditions);
        isCountDownLevel = true;
        levelTime = d_int(difficulty, 80, 55, 40);
    }

    // ===== Levels 54 to 63. "Here", "only", "this file/class" in comments below mean these levels. =====
    private static void level54(boolean isMenu, World world, Activity activity, int difficulty, float canvasScale, float worldHeight) {
        // ***** Tubes *****
        int[] colors = {Palette.VIOLET, Palette.YELLOW};
        // Violet and yellow balls, with ONE_COLOR as the only box type for the elevator.
        float[] probabilities = Generator.equalProbabilitiesArray(colors.length);
        int[] types = {Box.ONE_COLOR};
        float[] typesProbabilities = Generator.equalProbabilitiesArray(types.length);
        Generator generator = new Generator(isMenu, colors, probabilities, types, typesProbabilities);
        // 18 balls on easy, 11 on normal and 7 on hard.
        tube = new Tube(isMenu, world, generator.generateBalls(d_int(difficulty, 18, 11, 7)), null);

        // ***** Elevators *****
        Elevator e1 = new Elevator(
                isMenu, world,
                2.7f, canvasScale, worldHeight, -0.35f,
                true, 1.0f, .6f,
                generator,
                .6f
        );

        // The elevator uses the 11-argument form, ending in 0.6.
        elevators.add(e1);
        new Wall(isMenu, world, 3.3f, 2.0f, 0.12f, 1.5f, 0f);
        // Two fans: one at x 3.08 with the angle 1.5707964, and one on the floor at x 1.85 with
        // angle 0, above a short bar at y 0.02 that shares its x.
        new Fan(isMenu, world, canvasScale, 3.08f, 1.4f, 0.5f, 1.5707964f, 1.25f, true);
        new Fan(isMenu, world, canvasScale, 1.85f, .34f, 0.8f, 0, 2.5f, true);

        new Wall(isMenu, world, 1.85f, 0.02f, .6f, 0.12f, 0.0f);

        // ***** Objectives *****
        levelInstructionsId = R.string.waitForTheRightMoment;

        LinkedHashMap<Integer, int[]> losingConditions = new LinkedHashMap<>();
        losingConditions.put(Palette.ORANGE, new int[]{0, 1});
        // 4, 5 or 7 objectives.
        int capacity = d_int(difficulty, 4, 5, 7);
        Objectives.initialize(capacity, losingConditions);

        // ***** Time *****
        isCountDownLevel = true;
        // 90, 70 or 65.
        levelTime = d_int(difficulty, 90, 70, 65);
    }

    /**
     * Builds a see-saw at (2, 0.35), a wall at x 1.25 with an EMPTY box on top, and the red box on
     * the floor at x 2.55 with a rotation argument.
     */
    private static void level55(boolean isMenu, World world, Activity activity, int difficulty, float canvasScale, float worldHeight) {
        // ***** Tubes *****
        int[] colors = {Palette.RED};
        float[] probabilities = Generator.equalProbabilitiesArray(colors.length);
        Generator generator = new Generator(isMenu, colors, probabilities, null, null);
        tube = new Tube(isMenu, world, generator.generateBalls(d_int(difficulty, 19, 13, 8)), null);

        // A floor bar at y 0.05, 2.4 wide, under the see-saw and the target.
        new Wall(isMenu, world, 2.5f, 0.05f, 2.4f, 0.1f, 0.0f);

        // see-saw
        new SeeSaw(isMenu, world, 2f, 0.35f, 0, 0.32f, -0.39f, 1.0f, 0.05f);

        // The EMPTY box's y of 0.98 is 0.13 above the wall's y plus half its h: 0.4 + 0.45 = 0.85.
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
        // 4, 5 or 6 objectives.
        Objectives.initialize(capacity, losingConditions);

        // ***** Time *****
        isCountDownLevel = true;
        levelTime = d_int(difficulty, 80, 60, 40);
    }

    /**
     * Builds three walls on the right at x 2.52, 2.63 and 2.74, the middle one's h shrinking with
     * difficulty, a white box on a platform past them, and a revolving door at (2, 1.4).
     */
    private static void level56(boolean isMenu, World world, Activity activity, int difficulty, float canvasScale, float worldHeight) {
        // ***** Tubes *****
        int[] colors = {Palette.WHITE};
        float[] probabilities = Generator.equalProbabilitiesArray(colors.length);
        Generator generator = new Generator(isMenu, colors, probabilities, null, null);
        tube = new Tube(isMenu, world, generator.generateBalls(d_int(difficulty, 30, 22, 11)), null);

        // ***** Walls and Floors *****
        new Wall(isMenu, world, 1.45f, 2.6f, 0.1f, 2.0f, 0f);
        new Wall(isMenu, world, 2.52f, 0.6f, 0.1f, 1.3f, 0f);
        // h is 0.77, 0.67 or 0.57.
        new Wall(isMenu, world, 2.63f, 0.25f, 0.11f, d_float(difficulty, .77f, .67f, .57f), 0f);
        new Wall(isMenu, world, 2.74f, 0.4f, 0.1f, 0.90f, 0f);
        new Wall(isMenu, world, 2.74f, 2.2f, 0.1f, 2.0f, 0f);

        // ***** Simple Machines and Cool Stuff *****
        new FixedPlatform(isMenu, world, canvasScale, 3.05f, 0.1f, .4f, false);
        new Box(isMenu, world, 3.05f, .35f, .5f, true, Box.ONE_COLOR, Palette.WHITE, -1);
        // A revolving door without a switch, with the values -0.75 and -0.65.
        new RevolvingDoor(isMenu, world, 2f, 1.4f, .45f, 0.04f, -.75f, -.65f, false, true);

        levelInstructionsId = R.string.getToTheOtherSideOfTheWall;
        LinkedHashMap<Integer, int[]> losingConditions = new LinkedHashMap<>();
        losingConditions.put(Palette.WHITE, new int[]{0, 1});
        int capacity = d_int(difficulty, 4, 5, 6);
        Objectives.initialize(capacity, losingConditions);

        // ***** Time *****
        isCountDownLevel = true;
        // 110 on easy, the largest levelTime in levels 54 to 63.
        levelTime = d_int(difficulty, 110, 85, 75);
    }

    /**
     * Builds a see-saw between a wall at x 1.1 and a tall wall at x 2.1, with the violet box on a
     * platform at x 2.85, past a short post at x 2.6.
     */
    private static void level57(boolean isMenu, World world, Activity activity, int difficulty, float canvasScale, float worldHeight) {
        // ***** Tubes *****
        int[] colors = {Palette.VIOLET};
        float[] probabilities = Generator.equalProbabilitiesArray(colors.length);
        Generator generator = new Generator(isMenu, colors, probabilities, null, null);
        tube = new Tube(isMenu, world, generator.generateBalls(d_int(difficulty, 26, 20, 15)), null);

        // ***** Walls and Floors *****
        new Wall(isMenu, world, 1.1f, .55f, 0.1f, 1.25f, 0f);
        // The see-saw at (1.84, 0.37) sits above the floor bar at (1.83, 0.05).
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
        // 3, 4 or 5 objectives.
        Objectives.initialize(capacity, losingConditions);

        // ***** Time *****
        isCountDownLevel = true;
        levelTime = d_int(difficulty, 85, 65, 50);
    }

    /**
     * Builds an EMPTY box between a low wall and a tall wall at x 1.9, a platform at (2.35, 0.6),
     * and the orange box low at x 2.9.
     */
    private static void level58(boolean isMenu, World world, Activity activity, int difficulty, float canvasScale, float worldHeight) {
        // ***** Tubes *****
        int[] colors = {Palette.ORANGE};
        float[] probabilities = Generator.equalProbabilitiesArray(colors.length);
        Generator generator = new Generator(isMenu, colors, probabilities, null, null);
        tube = new Tube(isMenu, world, generator.generateBalls(d_int(difficulty, 22, 15, 9)), null);

        // ***** Simple Machines and Cool Stuff *****
        new Wall(isMenu, world, 1.9f, .42f, .12f, 1.1f, 0f);
        // Its y of 1.15 lies between the low wall's 0.42 + 1.1/2 = 0.97 and the tall wall's 2.45 -
        // 2.2/2 = 1.35.
        new Box(isMenu, world, 1.9f, 1.15f, .45f, true, Box.EMPTY, -1, -1);
        new Wall(isMenu, world, 1.9f, 2.45f, .12f, 2.2f, 0f);

        new FixedPlatform(isMenu, world, canvasScale, 2.35f, .6f, .6f, false);

        new FixedPlatform(isMenu, world, canvasScale, 2.9f, .1f, .5f, false);
        new Box(isMenu, world, 2.9f, .3f, .5f, true, Box.ONE_COLOR, Palette.ORANGE, -1);

        levelInstructionsId = R.string.youWillComeUpWithAGoodIdea;
        LinkedHashMap<Integer, int[]> losingConditions = new LinkedHashMap<>();
        losingConditions.put(Palette.ORANGE, new int[]{0, 1});
        int capacity = d_int(difficulty, 4, 5, 6);
        // 4, 5 or 6 objectives.
        Objectives.initialize(capacity, losingConditions);

        // ***** Time *****
        isCountDownLevel = true;
        levelTime = d_int(difficulty, 60, 45, 30);
    }

    /**
     * Builds a zero-gravity level with four colored boxes at various rotations and two EMPTY
     * boxes, between a ceiling bar, a right wall and a floor bar.
     */
    private static void level59(boolean isMenu, World world, Activity activity, int difficulty, float canvasScale, float worldHeight) {
        // ***** Tubes *****
        world.setGravity(PhysicsWorld.NO_GRAVITY);
        int[] colors = {Palette.GREEN, Palette.RED, Palette.LIGHT_BLUE, Palette.VIOLET};
        float[] probabilities = Generator.equalProbabilitiesArray(colors.length);
        Generator generator = new Generator(isMenu, colors, probabilities, null, null);
        // 26 balls on easy, 17 on normal and 12 on hard.
        tube = new Tube(isMenu, world, generator.generateBalls(d_int(difficulty, 26, 17, 12)), null);

        // ***** Walls and Floors *****
        new Wall(isMenu, world, 2.2f, 1.67f, 3.6f, 0.14f, 0f);
        new Wall(isMenu, world, 3.34f, 0.85f, 0.13f, 1.5f, 0f);
        new Wall(isMenu, world, 2.2f, 0.03f, 3f, 0.14f, 0f);

        // ***** Simple Machines and Cool Stuff *****
        new Box(isMenu, world, .7f, 1.3f, .3f, false, Box.EMPTY, -1, -1, -1.2f);

        // ***** Splitters, Collectors, Special Containers and Objectives *****
        new Box(isMenu, world, 1.7f, .35f, .4f, true, Box.ONE_COLOR, Palette.GREEN, -1, .5f);
        // Each target has its own rotation (0.5, 1.8, 2.1 and 1.85 across the four), and the
        // losing map lists all four colors.
        new Box(isMenu, world, 1.5f, 1.3f, .36f, true, Box.ONE_COLOR, Palette.RED, -1, 1.8f);
        new Box(isMenu, world, 2.5f, 1.25f, .36f, true, Box.ONE_COLOR, Palette.LIGHT_BLUE, -1, 2.1f);
        new Box(isMenu, world, 2.85f, .85f, .4f, true, Box.ONE_COLOR, Palette.VIOLET, -1, 1.85f);
        new Box(isMenu, world, 2.75f, .4f, .25f, true, Box.EMPTY, -1, -1, -.2f);

        levelInstructionsId = R.string.noGravityAgain;
        LinkedHashMap<Integer, int[]> losingConditions = new LinkedHashMap<>();
        losingConditions.put(Palette.GREEN, new int[]{0, 1});
        losingConditions.put(Palette.RED, new int[]{0, 1});
        losingConditions.put(Palette.LIGHT_BLUE, new int[]{0, 1});
        losingConditions.put(Palette.VIOLET, new int[]{0, 1});
        // 3, 5 or 6 objectives.
        int capacity = d_int(difficulty, 3, 5, 6);
        Objectives.initialize(capacity, losingConditions);

        // ***** Time *****
        isCountDownLevel = true;
        levelTime = d_int(difficulty, 90, 75, 60);
        // 12 instead of the default of 4.
        outOfBallsTime = 12;
    }

    /**
     * Builds a negative-gravity level. The boxes sit just below the bar at y 1.6 and are rotated
     * by PI, and there is a platform flagged true at x 3.1 and a revolving door at (1.8, 0.85).
     */
    private static void level60(boolean isMenu, World world, Activity activity, int difficulty, float canvasScale, float worldHeight) {
        // ***** Tubes *****
        world.setGravity(PhysicsWorld.NEGATIVE_GRAVITY);
        int[] colors = {Palette.ORANGE, Palette.BLACK};
        // 10% orange and 90% black. Only orange is in the losing map.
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
        // An EMPTY box between the targets, rotated -1.5707964 and flagged false.
        new Box(isMenu, world, 2.2f, 1.39f, .30f, false, Box.EMPTY, -1, -1, -1.5707964f);
        new Box(isMenu, world, 2.5f, 1.42f, .4f, true, Box.ONE_COLOR, Palette.BLACK, -1, (float) Math.PI);
        new FixedPlatform(isMenu, world, canvasScale, 3.1f, .95f, .6f, true);
        new RevolvingDoor(isMenu, world, 1.8f, .85f, .32f, .04f, .7f, .6f, true, true);

        levelInstructionsId = R.string.thingsAreGettingWorse;
        LinkedHashMap<Integer, int[]> losingConditions = new LinkedHashMap<>();
        losingConditions.put(Palette.ORANGE, new int[]{0, 1});
        int capacity = d_int(difficulty, 4, 6, 7);
        // 4, 6 or 7 objectives.
        Objectives.initialize(capacity, losingConditions);

        // ***** Time *****
        isCountDownLevel = true;
        levelTime = d_int(difficulty, 75, 55, 40);
        outOfBallsTime = 10;
    }

    /**
     * Builds a level under RIGHT_GRAVITY. The yellow target and a BOUNCER are at x 3.1, at y 1.55
     * and 0.95, both rotated by PI/2, against a right wall.
     */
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
        // The BOUNCER shares the target's x and rotation, 0.6 lower.
        new Box(isMenu, world, 3.1f, .95f, .4f, true, Box.BOUNCER, -1, -1, (float) Math.PI / 2f);

        levelInstructionsId = R.string.tryingToGetGravityBackToNormal;
        LinkedHashMap<Integer, int[]> losingConditions = new LinkedHashMap<>();
        losingConditions.put(Palette.YELLOW, new int[]{0, 1});
        int capacity = d_int(difficulty, 4, 5, 6);
        Objectives.initialize(capacity, losingConditions);

        // ***** Time *****
        isCountDownLevel = true;
        levelTime = d_int(difficulty, 70, 50, 35);
        // 9 instead of the default of 4.
        outOfBallsTime = 9;
    }

    /**
     * Builds a moon-gravity level with two see-saws on the right, a switched revolving door and an
     * EMPTY box on the left that shift right on easier settings, and the green box rotated by PI/2
     * at (3.11, 0.42).
     */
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
        // The box x uses the same 0.15, 0.10, 0 offset as the revolving door, so the 0.27 gap
        // between them holds on every difficulty.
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
        // A short post at x 2.9, just left of the box at 3.11.
        new Wall(isMenu, world, 2.9f, .43f, 0.12f, .24f, 0f);

        levelInstructionsId = R.string.complicatedButGravityAlmostBack;
        LinkedHashMap<Integer, int[]> losingConditions = new LinkedHashMap<>();
        losingConditions.put(Palette.GREEN, new int[]{0, 1});
        int capacity = d_int(difficulty, 4, 5, 6);
        Objectives.initialize(capacity, losingConditions);
        // ***** Time *****
        isCountDownLevel = true;
        levelTime = d_int(difficulty, 75, 55, 40);
        // 5 instead of the default of 4.
        outOfBallsTime = 5;
    }

    /**
     * Builds a NUCLEAR box on a high right platform, an EMPTY box on a lower one, two see-saws
     * (one rotated by PI/2 at x 3.17), and the red box at x 1.85 beside a short wall. Gravity is
     * the Earth value initialize restored.
     */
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
        // The EMPTY box at x 2.96 is 0.18 left of its platform at 3.14.
        new Box(isMenu, world, 2.96f, .8f, .45f, false, Box.EMPTY, -1, -1, 0.0f);

        // seesaws
        new SeeSaw(isMenu, world, 3.17f, 1.05f, (float) Math.PI / 2f, .3f, 2.0207963f, .6f, .05f);
        new SeeSaw(isMenu, world, 2.25f, .27f, 0, .2f, .21f, 1.1f, .05f);
        new Box(isMenu, world, 1.85f, .44f, .4f, true, Box.ONE_COLOR, Palette.RED, -1, 1.7207963f);

        // ***** Walls and Floors *****
        new Wall(isMenu, world, 2.5f, 0.05f, 1.8f, 0.12f, 0f);
        new Wall(isMenu, world, 1.58f, .4f, 0.12f, .9f, 0f);
        new Wall(isMenu, world, 3.39f, 2.0f, 0.12f, 4.1f, 0f);

        levelInstructionsId = R.string.gravityBackSeeSaws;
        LinkedHashMap<Integer, int[]> losingConditions = new LinkedHashMap<>();
        losingConditions.put(Palette.RED, new int[]{0, 1});
        int capacity = d_int(difficulty, 4, 5, 6);
        // 4, 5 or 6 objectives.
        Objectives.initialize(capacity, losingConditions);

        // ***** Time *****
        isCountDownLevel = true;
        levelTime = d_int(difficulty, 65, 40, 25);
    }

    // ===== Levels 64 to 73. "Here", "only", "this file/class" in comments below mean these levels. =====
	private static void level64(boolean onMenu_, World world_, Activity activity_, int difficulty_, float gameScale_, float worldHeight_)
	{
		// 30% green and 70% light blue.
		int[] colors = {Palette.GREEN, Palette.LIGHT_BLUE};
		float[] colorsProbabilities = {0.3f, 0.7f};
		Generator generator = new Generator(onMenu_, colors, colorsProbabilities, null, null);
		// 25 balls on easy, 15 on normal and 9 on hard.
		tube = new Tube(onMenu_, world_, generator.generateBalls(d_int(difficulty_, 25, 15, 9)), null);

		// seesaw
		new SeeSaw(onMenu_, world_, 2.1f, 0.8f, 0, 1.0f, 0, 2.4f, 0.07f, d_float(difficulty_, 3.8f, 3.4f, 2.8f));
		// boxes
		new Box(onMenu_, world_, 1.1f, 1.02f, 0.4f, true, Box.ONE_COLOR, Palette.GREEN, -1);
		// Five boxes 0.5 apart, from x 1.1 to 3.1 at y 1.02, above the see-saw placed at x 2.1:
		// green at the left end, light blue at the right, NUCLEAR at the see-saw's x. The see-saw
		// uses the 10-argument form with a last value of 3.8, 3.4 or 2.8.
		new Box(onMenu_, world_, 1.6f, 1.02f, 0.4f, true, Box.EMPTY, -1, -1);
		new Box(onMenu_, world_, 2.1f, 1.02f, 0.4f, false, Box.NUCLEAR, -1, -1);
		new Box(onMenu_, world_, 2.6f, 1.02f, 0.4f, true, Box.EMPTY, -1, -1);
		new Box(onMenu_, world_, 3.1f, 1.02f, 0.4f, true, Box.ONE_COLOR, Palette.LIGHT_BLUE, -1);

		// instruction
		levelInstructionsId = R.string.hugeSeeSawBalance;
		// objectives
		LinkedHashMap<Integer, int[]> losingConditions = new LinkedHashMap<Integer, int[]>();
		losingConditions.put(Palette.GREEN, new int[]{0, 1});
		losingConditions.put(Palette.LIGHT_BLUE, new int[]{0, 1});
		// 3, 5 or 7 objectives.
		Objectives.initialize(d_int(difficulty_, 3, 5, 7), losingConditions);
		
		// time limit
		isCountDownLevel = true;
		levelTime = d_int(difficulty_, 70, 55, 40);
	}
	
	/**
	 * Builds a short wall at x 1.05 with a cap, a see-saw at (1.85, 0.8) with an EMPTY box that
	 * moves left with difficulty, a white box rotated by PI at x 2.5, and a shelf at x 3.05.
	 */
	private static void level65(boolean onMenu_, World world_, Activity activity_, int difficulty_, float gameScale_, float worldHeight_)
	{
		int[] colors = {Palette.WHITE};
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
		new Box(onMenu_, world_, 2.5f, 1.00f, 0.45f, true, Box.ONE_COLOR, Palette.WHITE, -1, (float)Math.PI);
		
		new Wall(onMenu_, world_, 3.05f, 0.79f, 1.0f, 0.1f, 0);


		// instruction
		levelInstructionsId = R.string.turnTheBox;
		// objectives
		LinkedHashMap<Integer, int[]> losingConditions = new LinkedHashMap<Integer, int[]>();
		losingConditions.put(Palette.WHITE, new int[]{0, 1});
		// 4, 5 or 6 objectives.
		Objectives.initialize(d_int(difficulty_, 4, 5, 6), losingConditions);
		
		// time limit
		isCountDownLevel = true;
		levelTime = d_int(difficulty_, 80, 65, 50);
	}
	
	/**
	 * Builds walls forming two chambers, a door whose switch is low at (1.53, 0.2), an orange box
	 * rotated by PI/2 at x 1.91, a NUCLEAR box on the shelf at y 0.6, a switched revolving door at
	 * x 3.08, and a see-saw at (2.4, 0.2).
	 */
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
		// The door switch passes false as its last flag; the revolving door's switch at (3.2,
		// 0.95) passes true.
		machineSwitches.add(new MachineSwitch(onMenu_, world_, gameScale_, regularDoor, 1.53f, 0.2f, false, false));
		
		// boxes
		new Box(onMenu_, world_, 1.91f, 0.38f, 0.4f, true, Box.ONE_COLOR, Palette.ORANGE, -1, (float)Math.PI/2);
		new Box(onMenu_, world_, 2.65f, 0.83f, 0.35f, false, Box.NUCLEAR, -1, -1, 0f);		
		
		// The value is 0.2, 0.25 or 0.3.
		RevolvingDoor revolvingDoor = new RevolvingDoor(onMenu_, world_, 3.08f, 0.33f, 0.17f, 0.04f, -0.3f, d_float(difficulty_, 0.2f, 0.25f, 0.3f), true, false);
		machineSwitches.add(new MachineSwitch(onMenu_, world_, gameScale_, revolvingDoor, 3.2f, 0.95f, false, true));

		// seesaw
		new SeeSaw(onMenu_, world_, 2.4f, 0.2f, 0, 0.2f, 0.15f, 1.2f, 0.06f);
		

		// instruction
		levelInstructionsId = R.string.aComplexMachine;
		// objectives
		LinkedHashMap<Integer, int[]> losingConditions = new LinkedHashMap<Integer, int[]>();
		losingConditions.put(Palette.ORANGE, new int[]{0, 1});
		// 6, 7 or 8 objectives.
		Objectives.initialize(d_int(difficulty_, 6, 7, 8), losingConditions);
		
		// time limit
		isCountDownLevel = true;
		levelTime = d_int(difficulty_, 90, 70, 60);
	}
	
	/**
	 * Builds two doors over the blue box, each with a switch at x 3.1 whose y falls with
	 * difficulty: the sliding door's from 1.5 to 1.3 and the regular door's from 1.15 to 1.05.
	 */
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
		// The sliding door is at (2.55, 0.87), and the box below it shares its x, at y 0.72.
		machineSwitches.add(new MachineSwitch(onMenu_, world_, gameScale_, slidingDoor, 3.1f, d_float(difficulty_, 1.5f, 1.4f, 1.3f), false, true));

		RegularDoor regularDoor = new RegularDoor(onMenu_, world_, 2.75f, 0.55f, 0.44f, 0.04f, (float)Math.PI, (float)Math.PI*3/2, false);
		// The regular door's switch passes false as its last flag; the sliding door's switch
		// passes true.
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
		// 50, 35 or 25, short for this range.
		levelTime = d_int(difficulty_, 50, 35, 25);
	}
	
	/**
	 * Builds a split wall at x 2.0 with a sliding door at y 1.04 whose switch is low at (1.75,
	 * 0.2), a NUCLEAR box at 2.27 next to the black target at 2.7, and a see-saw at (2.7, 1.05)
	 * above them.
	 */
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
		// The switch passes false, false.
		machineSwitches.add(new MachineSwitch(onMenu_, world_, gameScale_, slidingDoor, 1.75f, 0.2f, false, false));
		
		// walls
		new Wall(onMenu_, world_, 3.05f, 0.8f, 0.77f, 0.1f, 0);
		new Wall(onMenu_, world_, 3.4f, 1.25f, 0.1f, 0.8f, 0);
		
		// seesaw
		new SeeSaw(onMenu_, world_, 2.7f, 1.05f, 0, 0.22f, 0.23f, 1.22f, 0.05f);
		// boxes
		new FixedPlatform(onMenu_, world_, gameScale_, 2.27f, 0.03f, 0.35f, false);
		new Box(onMenu_, world_, 2.27f, 0.24f, 0.35f, false, Box.NUCLEAR, -1, -1);
		new FixedPlatform(onMenu_, world_, gameScale_, 2.7f, 0.02f, 0.4f, false);
		// The box side of 0.39 sits on a platform whose width argument is 0.4.
		new Box(onMenu_, world_, 2.7f, 0.23f, 0.39f, true, Box.ONE_COLOR, Palette.BLACK, -1);

		// instruction
		levelInstructionsId = R.string.whateverYouDoDontHitNuclear;
		// objectives
		LinkedHashMap<Integer, int[]> losingConditions = new LinkedHashMap<Integer, int[]>();
		losingConditions.put(Palette.BLACK, new int[]{0, 1});
		// 4, 5 or 6 objectives.
		Objectives.initialize(d_int(difficulty_, 4, 5, 6), losingConditions);
		
		// time limit
		isCountDownLevel = true;
		levelTime = d_int(difficulty_, 65, 45, 30);
	}
	
	/**
	 * Builds one see-saw at (2.6, 0.7) with three boxes over it, EMPTY at 2.05, violet at 2.6 and
	 * NUCLEAR at 3.05, each rotated 0.05. Box sizes and the see-saw's last value depend on
	 * difficulty.
	 */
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
		// 4, 6 or 8 objectives.
		Objectives.initialize(d_int(difficulty_, 4, 6, 8), losingConditions);
		
		// time limit
		isCountDownLevel = true;
		levelTime = d_int(difficulty_, 65, 45, 30);
	}
	

	/**
	 * Builds walls and two switched doors, with both switches placed low (y 0.55 and 0.15) and
	 * false as their last flag, before the green box on a shelf at x 3.2. Ball counts are 30, 24
	 * or 20.
	 */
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
		
		// The regular door's angles are PI and 4.08407.
		RegularDoor regularDoor = new RegularDoor(onMenu_, world_, 2.65f, 1.09f, 0.27f, 0.04f, (float)Math.PI, 4.08407f, false);
		machineSwitches.add(new MachineSwitch(onMenu_, world_, gameScale_, regularDoor, 2.65f, 0.15f, false, false));
		
		// walls
		new Wall(onMenu_, world_, 2.7f, 2.05f, 0.1f, 2.0f, 0);
		// The only wall in levels 64 to 73 with a nonzero angle, -0.2.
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
		// 110, 80 or 60.
		levelTime = d_int(difficulty_, 110, 80, 60);
	}
	
	
	/**
	 * Builds a sliding door at (1.45, 0.3) whose switch is far right at (3.25, 0.2), a see-saw at
	 * (1.9, 0.5), a light blue box on a low platform, and a red box on a shelf at (3.1, 0.95).
	 */
	private static void level71(boolean onMenu_, World world_, Activity activity_, int difficulty_, float gameScale_, float worldHeight_)
	{
		int[] colors = {Palette.RED, Palette.LIGHT_BLUE};
		// 20% red and 80% light blue.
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
		new Box(onMenu_, world_, 2.27f, 0.2f, 0.4f, true, Box.ONE_COLOR, Palette.LIGHT_BLUE, -1);

		// walls
		new Wall(onMenu_, world_, 3.1f, 0.95f, 0.6f, 0.15f, 0);
		
		// The red box is 0.23 above the shelf at y 0.95.
		new Box(onMenu_, world_, 3.07f, 1.18f, 0.45f, true, Box.ONE_COLOR, Palette.RED, -1);


		// instruction
		levelInstructionsId = R.string.stuckSeeSaw;
		// objectives
		LinkedHashMap<Integer, int[]> losingConditions = new LinkedHashMap<Integer, int[]>();
		losingConditions.put(Palette.LIGHT_BLUE, new int[]{0, 1});
		losingConditions.put(Palette.RED, new int[]{0, 1});
		// 5, 6 or 7 objectives, with both colors in the losing map.
		Objectives.initialize(d_int(difficulty_, 5, 6, 7), losingConditions);
		
		// time limit
		isCountDownLevel = true;
		levelTime = d_int(difficulty_, 75, 50, 35);
	}
	
	
	/**
	 * Builds walls, a white box on a platform between posts at x 2.12 and 2.7, a switchless
	 * revolving door at (1.83, 0.82), a see-saw at the post's x of 2.7, and an EMPTY box rotated
	 * by PI/2 on a ledge by the right wall.
	 */
	private static void level72(boolean onMenu_, World world_, Activity activity_, int difficulty_, float gameScale_, float worldHeight_)
	{
		int[] colors = {Palette.WHITE};
		float[] colorsProbabilities = Generator.equalProbabilitiesArray(colors.length);
		Generator generator = new Generator(onMenu_, colors, colorsProbabilities, null, null);
		// 27, 20 or 8 balls, so hard gets less than half of normal.
		tube = new Tube(onMenu_, world_, generator.generateBalls(d_int(difficulty_, 27, 20, 8)), null);

		// walls
		new Wall(onMenu_, world_, 1.3f, 0.55f, 0.1f, 1.3f, 0);
		new Wall(onMenu_, world_, 2.12f, 0.2f, 0.1f, 0.6f, 0);
		new Wall(onMenu_, world_, 2.7f, 0.2f, 0.1f, 0.6f, 0);
		
		new Wall(onMenu_, world_, 3.38f, 1.4f, 0.1f, 2.9f, 0);
		new Wall(onMenu_, world_, 3.23f, 0.55f, 0.2f, 0.1f, 0);
		
		// boxes
		new FixedPlatform(onMenu_, world_, gameScale_, 2.4f, 0.05f, 0.43f, false);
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
		// 5, 6 or 7 objectives.
		Objectives.initialize(d_int(difficulty_, 5, 6, 7), losingConditions);
		
		// time limit
		isCountDownLevel = true;
		levelTime = d_int(difficulty_, 80, 55, 35);
		outOfBallsTime = 12;
	}

	
	
	
	/**
	 * Builds a box-creator level: a BoxCreator at (3.7, 1.26) fed by the level's generator, two
	 * conveyor belts and a ceiling bar. There is no fixed target and no losing map.
	 */
	private static void level73(boolean onMenu_, World world_, Activity activity_, int difficulty_, float gameScale_, float worldHeight_)
	{
		int[] colors = {Palette.GREEN, Palette.RED};
		float[] colorsProbabilities = Generator.equalProbabilitiesArray(colors.length);
		int[] types = {Box.ONE_COLOR, Box.EMPTY};
		// The box types are weighted 0.8 ONE_COLOR and 0.2 EMPTY.
		float[] typesProbabilities = {0.8f, 0.2f};
		Generator generator = new Generator(onMenu_, colors, colorsProbabilities, types, typesProbabilities);
		tube = new Tube(onMenu_, world_, generator.generateBalls(d_int(difficulty_, 21, 15, 10)), null);

		// walls
		new Wall(onMenu_, world_, 2.4f, 1.45f, 2.0f, 0.1f, 0);
		
		// conveyor belts
		new ConveyorBelt(onMenu_, world_, 3.2f, 1.0f, 1.8f, 0f, -0.5f, true);
		// The two belts carry -0.5 and 0.9 in the same argument slot, with opposite signs.
		new ConveyorBelt(onMenu_, world_, 2.5f, 0.39f, 2.2f, 0f, 0.9f, true);
		
		// boxes
		boxCreators.add(new BoxCreator(onMenu_, world_, 3.7f, 1.26f, 0.4f, 0f, 1.5f, generator));
		


		// instruction
		levelInstructionsId = R.string.weGotSomeConveyorBelts;
		// objectives
		Objectives.initialize(d_int(difficulty_, 7, 8, 9), null);
		
		// time limit
		isCountDownLevel = true;
		// 90, 70 or 60.
		levelTime = d_int(difficulty_, 90, 70, 60);
		outOfBallsTime = 8;
	}

    // ===== Levels 74 to 83. "Here", "only", "this file/class" in comments below mean these levels. =====
    private static void level74(boolean isMenu, World world, Activity activity, int difficulty, float canvasScale,
                                float worldHeight)
    {
        // The colors are set index by index, as in level20.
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
        // The balls are generated into a local list first and then handed to the Tube: 20, 12 or
        // 8.
        ArrayList<Ball> balls = generator.generateBalls(d_int(difficulty, 20, 12, 8));
        tube = new Tube(isMenu, world, balls, null);
        Wall wall1 = new Wall(isMenu, world, 1.45f, 0.5f, 0.1f, 1.1f, 0f);
        // A belt at (2.15, 1) between the low wall at x 1.45 and the tall wall at x 1.95, with no
        // switch.
        ConveyorBelt cb1 = new ConveyorBelt(isMenu, world, 2.15f, 1f, 1, 0.25f, 4.1f, true);
        Wall wall2 = new Wall(isMenu, world, 1.95f, 2.5f, 0.1f, 2.7f, 0f);
        // The elevator at x 3 shares the tube's generator.
        Elevator elevator1 = new Elevator(isMenu, world, 3f, canvasScale, worldHeight, 0.4f, true, 0.7f, 0.45f, generator);
        elevators.add(elevator1);
        levelInstructionsId = R.string.withConveyorBeltsWeCanReachFurther;
        // null map, with 5, 7 or 8 objectives.
        Objectives.initialize(d_int(difficulty, 5, 7, 8), null);
        isCountDownLevel = true;
        levelTime = d_int(difficulty, 95, 80, 65);
        outOfBallsTime = 8;
    }

    /**
     * Builds a level with the same generator setup as level74, two walls and a long conveyor belt
     * that all use 0.45, and a BoxCreator at (0.8, -0.4) below the belt's low end.
     */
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
        ArrayList<Ball> balls = generator.generateBalls(d_int(difficulty, 24, 17, 11));
        tube = new Tube(isMenu, world, balls, null);
        Wall wall1 = new Wall(isMenu, world, 1.5f, 0.3f, 1.8f, 0.1f, 0.45f);
        Wall wall2 = new Wall(isMenu, world, 3.2f, 1.12f, 1.4f, 0.1f, 0.45f);
        // The belt is 4.5 long, with a difficulty value of 0.45, 0.5 or 0.55. Its fourth value of
        // 0.45 equals the walls' angle.
        ConveyorBelt cb1 = new ConveyorBelt(isMenu, world, 1.6f, -0.2f, 4.5f, 0.45f, d_float(difficulty, 0.45f, 0.5f, 0.55f),
                true);
        // The BoxCreator's two 0.45 values match the belt and the walls too.
        BoxCreator bc1 = new BoxCreator(isMenu, world, 0.8f, -0.4f, 0.45f, 0.45f, 1.5f, generator);
        boxCreators.add(bc1);
        levelInstructionsId = R.string.shootAtTheRightMoment;
        // null map, with 6, 8 or 9 objectives.
        Objectives.initialize(d_int(difficulty, 6, 8, 9), null);
        isCountDownLevel = true;
        levelTime = d_int(difficulty, 100, 70, 55);
    }

    /**
     * Builds a switched conveyor belt at (1.7, 1.1) between walls, a switchless revolving door, a
     * second belt, and a green box on a platform at x 1.85.
     */
    private static void level76(boolean isMenu, World world, Activity activity, int difficulty, float canvasScale,
                                float worldHeight)
    {
        int[] colors = new int[1];
        colors[0] = Palette.GREEN;
        float[] colorsProbabilities = Generator.equalProbabilitiesArray(colors.length);
        Generator generator = new Generator(isMenu, colors, colorsProbabilities, null, null);
        ArrayList<Ball> balls = generator.generateBalls(d_int(difficulty, 27, 19, 12));
        tube = new Tube(isMenu, world, balls, null);
        Wall wall1 = new Wall(isMenu, world, 1.1f, 2.5f, 0.12f, 2.6f, 0f);
        Wall wall2 = new Wall(isMenu, world, 1.1f, 0.3f, 0.12f, 1f, 0f);
        Wall wall3 = new Wall(isMenu, world, 1.5f, 0.45f, 0.12f, 1.12f, 0f);
        ConveyorBelt cb1 = new ConveyorBelt(isMenu, world, 1.7f, 1.1f, 1.4f, 0.15f, 5f, false);
        // The switch at (1.3, 0.25) passes false, false.
        MachineSwitch ms1 = new MachineSwitch(isMenu, world, canvasScale, cb1, 1.3f, 0.25f, false, false);
        machineSwitches.add(ms1);
        RevolvingDoor revolvingDoor1 = new RevolvingDoor(isMenu, world, 2.8f, 1.15f, 0.25f, 0.04f,
                0.5f, -1f, false, true);
        // The second belt has a value of -3 and no switch.
        ConveyorBelt cb2 = new ConveyorBelt(isMenu, world, 2.54f, 0.38f, 0.8f, -0.1f, -3f, true);
        FixedPlatform fp1 = new FixedPlatform(isMenu, world, canvasScale, 1.85f, 0.02f, 0.44f, false);
        Box go1 = new Box(isMenu, world, 1.85f, 0.22f, 0.45f, true, Box.ONE_COLOR, Palette.GREEN, -1, 0f);
        levelInstructionsId = R.string.switchesWorkForBeltsToo;
        // lostBallBoxesLevels is the name levels 74 to 83 use for the same color-to-int[] map.
        LinkedHashMap<Integer, int[]> lostBallBoxesLevels = new LinkedHashMap<Integer, int[]>();
        lostBallBoxesLevels.put(Palette.GREEN, new int[]{0, 1});
        Objectives.initialize(d_int(difficulty, 6, 8, 9), lostBallBoxesLevels);
        isCountDownLevel = true;
        // 100, 70 or 50.
        levelTime = d_int(difficulty, 100, 70, 50);
    }

    /**
     * Builds a tube by hand from yellow, white and red balls, then three platforms with one box
     * per color, a switched belt, a see-saw and walls.
     */
    private static void level77(boolean isMenu, World world, Activity activity, int difficulty, float canvasScale,
                                float worldHeight)
    {
        ArrayList<Ball> balls = new ArrayList<>();
        // d_int is called again on every loop test. The result does not change between calls, so
        // the loop runs 6, 5 or 4 times.
        for (int i = 0; i < d_int(difficulty, 6, 5, 4); i++)
        {
            balls.add(new Ball(isMenu, Palette.YELLOW));
        }
        // White and red use 6, 4, 4, so the totals are 18 on easy, 13 on normal and 12 on hard.
        for (int i = 0; i < d_int(difficulty, 6, 4, 4); i++)
        {
            balls.add(new Ball(isMenu, Palette.WHITE));
        }
        for (int i = 0; i < d_int(difficulty, 6, 4, 4); i++)
        {
            balls.add(new Ball(isMenu, Palette.RED));
        }
        // The balls reach the Tube in list order: the yellow block first, then white, then red.
        tube = new Tube(isMenu, world, balls, null);
        Wall wall1 = new Wall(isMenu, world, 1.4f, 0.5f, 0.1f, 1.1f, 0f);
        Wall wall2 = new Wall(isMenu, world, 1.675f, 1f, 0.45f, 0.1f, 0f);
        Wall wall3 = new Wall(isMenu, world, 3f, 1f, 1f, 0.1f, 0f);
        ConveyorBelt cb1 = new ConveyorBelt(isMenu, world, 2.85f, 0.43f, 0.4f, 0f, -4f, false);
        MachineSwitch ms1 = new MachineSwitch(isMenu, world, canvasScale, cb1, 3.1f, 1.35f, false, true);
        machineSwitches.add(ms1);
        // -0f is negative zero in float, and it compares equal to 0f with ==.
        SeeSaw seeSaw1 = new SeeSaw(isMenu, world, 2.2f, 0.9f, 0f, 0.3f, -0f, 0.54f,
                0.04f);
        Wall wall4 = new Wall(isMenu, world, 2.2f, 0.3f, 0.1f, 0.7f, 0f);
        Wall wall5 = new Wall(isMenu, world, 2.2f, 0.7f, 0.6f, 0.1f, 0f);
        // The targets are at x 1.75, 2.53 and 3.16 on identical platforms at y 0.02, each box 0.2
        // above its platform.
        FixedPlatform fp1 = new FixedPlatform(isMenu, world, canvasScale, 1.75f, 0.02f, 0.44f, false);
        Box go1 = new Box(isMenu, world, 1.75f, 0.22f, 0.45f, true, Box.ONE_COLOR, Palette.YELLOW, -1, 0f);
        FixedPlatform fp2 = new FixedPlatform(isMenu, world, canvasScale, 2.53f, 0.02f, 0.44f, false);
        Box go2 = new Box(isMenu, world, 2.53f, 0.22f, 0.45f, true, Box.ONE_COLOR, Palette.WHITE, -1,
                0f);
        FixedPlatform fp3 = new FixedPlatform(isMenu, world, canvasScale, 3.16f, 0.02f, 0.44f, false);
        Box go3 = new Box(isMenu, world, 3.16f, 0.22f, 0.45f, true, Box.ONE_COLOR, Palette.RED, -1, 0f);
        levelInstructionsId = R.string.makeEachBallGoToRightBox;
        LinkedHashMap<Integer, int[]> lostBallBoxesLevels = new LinkedHashMap<Integer, int[]>();
        lostBallBoxesLevels.put(Palette.YELLOW, new int[]{0, 1});
        lostBallBoxesLevels.put(Palette.WHITE, new int[]{0, 1});
        lostBallBoxesLevels.put(Palette.RED, new int[]{0, 1});
        // 6, 8 or 9 objectives, with all three colors in the map.
        Objectives.initialize(d_int(difficulty, 6, 8, 9), lostBallBoxesLevels);
        isCountDownLevel = true;
        levelTime = d_int(difficulty, 85, 65, 45);
        outOfBallsTime = 10;
    }

    /**
     * Builds two belts, an elevator without a generator, and a BoxCreator at (0.7, 2.9) high on
     * the left.
     */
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
        // A null generator and a final 1.29 are passed to the 11-argument Elevator form.
        Elevator elevator1 = new Elevator(isMenu, world, 3f, canvasScale, worldHeight, -0.3f, true, 0.95f, 0.45f, null,
                1.29f);
        elevators.add(elevator1);
        // The BoxCreator gets the level's generator, with box types of 95% ONE_COLOR and 5% EMPTY.
        BoxCreator bc1 = new BoxCreator(isMenu, world, 0.7f, 2.9f, 0.4f, -0.35f, 3.156f, generator);
        boxCreators.add(bc1);
        levelInstructionsId = R.string.youMustHavePerfectTiming;
        Objectives.initialize(d_int(difficulty, 7, 8, 9), null);
        isCountDownLevel = true;
        // 110, 95 or 75.
        levelTime = d_int(difficulty, 110, 95, 75);
        outOfBallsTime = 8;
    }

    /**
     * Builds the green box on a shelf at (1.28, 0.71), two regular doors in the shelf line at y
     * 0.9, and a long switched belt at y 0.49 under them, with three switches in a row at y 1.3.
     */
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
        // rd1's angles are -PI/2 and 0; rd2's are PI and 1.5 PI.
        RegularDoor rd1 = new RegularDoor(isMenu, world, 1.57f, 0.9f, 0.31f, 0.04f, -(float) Math.PI * 0.5f, 0f, false);
        RegularDoor rd2 = new RegularDoor(isMenu, world, 2.38f, 0.9f, 0.31f, 0.04f, (float) Math.PI, 1.5f
                * (float) Math.PI, false);
        // The switches are at x 2.4, 2.8 and 3.2, 0.4 apart, and drive rd1, rd2 and the belt in
        // that order.
        MachineSwitch ms1 = new MachineSwitch(isMenu, world, canvasScale, rd1, 2.4f, 1.3f, false, true);
        machineSwitches.add(ms1);
        MachineSwitch ms2 = new MachineSwitch(isMenu, world, canvasScale, rd2, 2.8f, 1.3f, false, true);
        machineSwitches.add(ms2);
        MachineSwitch ms3 = new MachineSwitch(isMenu, world, canvasScale, cb1, 3.2f, 1.3f, false, true);
        machineSwitches.add(ms3);
        levelInstructionsId = R.string.useTheSwitchesInTheRightOrder;
        LinkedHashMap<Integer, int[]> lostBallBoxesLevels = new LinkedHashMap<Integer, int[]>();
        lostBallBoxesLevels.put(Palette.GREEN, new int[]{0, 1});
        // 5, 6 or 7 objectives.
        Objectives.initialize(d_int(difficulty, 5, 6, 7), lostBallBoxesLevels);
        isCountDownLevel = true;
        levelTime = d_int(difficulty, 75, 50, 30);
    }

    /**
     * Builds a revolving door on a switch at (1.8, 1.0) above a post, walls at x 2.38 in two
     * segments with a bar at y 1.6, and the violet box on a platform at x 2.66.
     */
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
        // The door takes -0.2 with true, false.
        RevolvingDoor revolvingDoor1 = new RevolvingDoor(isMenu, world, 1.8f, 1f, 0.5f, 0.04f, 0f, -0.2f, true, false);
        MachineSwitch ms1 = new MachineSwitch(isMenu, world, canvasScale, revolvingDoor1, 1.61f, 1.52f, false, true);
        machineSwitches.add(ms1);
        FixedPlatform fp1 = new FixedPlatform(isMenu, world, canvasScale, 2.66f, 0.02f, 0.44f, false);
        Box go1 = new Box(isMenu, world, 2.66f, 0.22f, 0.4f, true, Box.ONE_COLOR, Palette.VIOLET, -1, 0f);
        levelInstructionsId = R.string.findTheWayToPack;
        LinkedHashMap<Integer, int[]> lostBallBoxesLevels = new LinkedHashMap<Integer, int[]>();
        lostBallBoxesLevels.put(Palette.VIOLET, new int[]{0, 1});
        // 5, 6 or 7 objectives.
        Objectives.initialize(d_int(difficulty, 5, 6, 7), lostBallBoxesLevels);
        isCountDownLevel = true;
        levelTime = d_int(difficulty, 90, 60, 40);
        outOfBallsTime = 13;
    }

    /**
     * Builds a BoxCreator at (3.8, 1.4) above a belt at (3.3, 1.25), using a generator whose box
     * types are NUCLEAR at 0.4 and EMPTY at 0.6. The orange target is on a platform at x 2.7.
     */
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
        typesProbabilities[0] = 0.4f;
        typesProbabilities[1] = 0.6f;
        Generator generator = new Generator(isMenu, colors, colorsProbabilities, types, typesProbabilities);
        ArrayList<Ball> balls = generator.generateBalls(d_int(difficulty, 24, 15, 9));
        tube = new Tube(isMenu, world, balls, null);
        ConveyorBelt cb1 = new ConveyorBelt(isMenu, world, 3.3f, 1.25f, 1.8f, 0f, -0.9f, true);
        // The BoxCreator's last numeric value is 1.4, 1.15 or 0.9.
        BoxCreator bc1 = new BoxCreator(isMenu, world, 3.8f, 1.4f, 0.4f, 0f, d_float(difficulty, 1.4f, 1.15f, 0.9f), generator);
        boxCreators.add(bc1);
        FixedPlatform fp1 = new FixedPlatform(isMenu, world, canvasScale, 2.7f, 0.12f, 0.55f, false);
        // The box at x 2.67 is 0.03 left of its platform. Its size shrinks from 0.5 to 0.4.
        Box must1 = new Box(isMenu, world, 2.67f, 0.32f, d_float(difficulty, 0.5f, 0.45f, 0.4f), true, Box.ONE_COLOR,
                Palette.ORANGE, -1, 0f);

        levelInstructionsId = R.string.avoidFallingBoxes;
        LinkedHashMap<Integer, int[]> lostBallBoxesLevels = new LinkedHashMap<Integer, int[]>();
        lostBallBoxesLevels.put(Palette.ORANGE, new int[]{0, 1});
        // 5, 7 or 8 objectives.
        Objectives.initialize(d_int(difficulty, 5, 7, 8), lostBallBoxesLevels);
        isCountDownLevel = true;
        levelTime = d_int(difficulty, 75, 45, 30);
    }

    /**
     * Builds a level with four box types, two belts, a revolving door and a BoxCreator at (3.8,
     * 1.63). There is no fixed target and no losing map.
     */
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
        typesProbabilities[0] = 0.7f;
        typesProbabilities[1] = 0.26f;
        typesProbabilities[2] = 0.02f;
        typesProbabilities[3] = 0.02f;
        // The weights 0.7, 0.26, 0.02 and 0.02 add up to 1.0.
        Generator generator = new Generator(isMenu, colors, colorsProbabilities, types, typesProbabilities);
        ArrayList<Ball> balls = generator.generateBalls(d_int(difficulty, 21, 13, 9));
        tube = new Tube(isMenu, world, balls, null);
        Wall wall1 = new Wall(isMenu, world, 2.1f, 2.5f, 0.12f, 2f, 0f);
        RevolvingDoor rd1 = new RevolvingDoor(isMenu, world, 1.5f, 0.9f, 0.42f, 0.04f, -0.33f, -0.5f, true, true);
        ConveyorBelt cb1 = new ConveyorBelt(isMenu, world, 3.13f, 1.3f, 1.94f, 0.2f, -1f, true);
        // The BoxCreator's value here is 3.14.
        BoxCreator bc1 = new BoxCreator(isMenu, world, 3.8f, 1.63f, 0.4f, 0f, 3.14f, generator);
        boxCreators.add(bc1);
        ConveyorBelt cb2 = new ConveyorBelt(isMenu, world, 2.9f, 0.26f, 1.94f, -0.24f, 1f, true);
        levelInstructionsId = R.string.thinkFast;
        // null map, with 7, 8 or 9 objectives.
        Objectives.initialize(d_int(difficulty, 7, 8, 9), null);
        isCountDownLevel = true;
        levelTime = d_int(difficulty, 100, 80, 60);
    }

    /**
     * Builds two short belts at y 0.6, side by side with opposite values of -0.9 and 0.9, between
     * a red box on the left at x 1.53 and a blue box on the right at 2.97.
     */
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
        // The belts are at x 2.0 and 2.5, each 0.5 in size, between the shelf pieces at y 1.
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
        // 7, 8 or 9 objectives, with both colors in the map.
        Objectives.initialize(d_int(difficulty, 7, 8, 9), lostBallBoxesLevels);
        isCountDownLevel = true;
        levelTime = d_int(difficulty, 90, 55, 35);
    }

    // ===== Levels 84 to 92. "Here", "only", "this file/class" in comments below mean these levels. =====
	private static void level84(boolean isMenu, World world, Activity activity, int difficulty, float screenWidthProportion, float BZ) {
		// colorsPermitidos is the name levels 84 to 92 use for the color list.
		int[] colorsPermitidos = {Palette.BLACK};
		float[] colorProbabilities = Generator.equalProbabilitiesArray(colorsPermitidos.length);
		Generator generator = new Generator(isMenu, colorsPermitidos, colorProbabilities, null, null);
		
		
		// 21 balls on easy, 15 on normal and 11 on hard.
		ArrayList<Ball> tubeBalls = generator.generateBalls(d_int(difficulty, 21, 15, 11));
		tube = new Tube(isMenu, world, tubeBalls, null);
		
		new Wall(isMenu, world, 1.200f, 0.5f, 0.12f, 1.3f, 0);
		new Wall(isMenu, world, 2.500f, 1.2f, 1.8f, 0.12f, 0);
		
		// Puerta
		RegularDoor puerta = new RegularDoor(isMenu, world, 1.580f, 1.170f, 0.400f, 0.040f, (float) Math.PI, (float) (Math.PI/2), false);
		
		// Cinta
		ConveyorBelt cinta = new ConveyorBelt(isMenu, world, 1.670f, 0.75f, 0.8f, 0, 0.3f, false);

		// An EMPTY box at (1.5, 0.95), above the belt at y 0.75.
		new Box(isMenu, world, 1.500f, 0.950f, 0.450f, true, Box.EMPTY, -1, -1, 0);
		
		// Switches
		machineSwitches.add(new MachineSwitch(isMenu, world, screenWidthProportion, cinta, 1.700f, 1.400f, false, true));
		machineSwitches.add(new MachineSwitch(isMenu, world, screenWidthProportion, puerta, 2.100f, 1.400f, false, true));
		
		new FixedPlatform(isMenu, world, screenWidthProportion, 2.750f, 0.020f, 0.450f, false);
		
		new Box(isMenu, world, 2.750f, 0.210f, 0.450f, true, Box.ONE_COLOR, Palette.BLACK, -1, 0);
		new Wall(isMenu, world, 2.350f, 0.18f, 0.15f, 0.45f, 0);
		
		levelInstructionsId = R.string.beCarefulSwitches;
		LinkedHashMap<Integer, int[]> fail = new LinkedHashMap<Integer, int[]>();
		int[] oneBox = new int[2];
		// new int[2] starts as {0, 0}, and only index 1 is set, giving {0, 1}: the same contents
		// as the inline literals in earlier levels.
		oneBox[1] = 1;
		fail.put(Palette.BLACK, oneBox);
		// 6, 7 or 8 objectives.
		Objectives.initialize(d_int(difficulty, 6, 7, 8), fail);
		isCountDownLevel = true;
		levelTime = d_int(difficulty, 70, 50, 35);
	}

	/**
	 * Builds two belts placed symmetrically about x 2.35 (at 1.92 and 2.78) with opposite angles
	 * of 0.35 and -0.35 and values of 1.6 and -1.6. The green box, rotated -0.35, is at 2.69.
	 */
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
		// 7, 9 or 9 objectives.
		Objectives.initialize(d_int(difficulty, 7, 9, 9), fail);
		isCountDownLevel = true;
		levelTime = d_int(difficulty, 90, 55, 35);
	}

	/**
	 * Builds a tube by hand with 3, 2 or 1 balls of each of five colors, five sliding doors each
	 * on a switch in a row at y 0.9, and four boxes on platforms below the doors.
	 */
	private static void level86(boolean isMenu, World world, Activity activity, int difficulty, float screenWidthProportion, float BZ) {
		ArrayList<Ball> tubeBalls = new ArrayList<Ball>();
		// Each loop reads d_int on every test. 3 balls per color on easy gives 15 in all, 10 on
		// normal and 5 on hard.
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
		// The door's height argument is 0.5f * 0.1f = 0.05.
		SlidingDoor puerta1 = new SlidingDoor(isMenu, world, 1.420f, 0.680f, 0.300f, 0.5f*0.1f, 0, false);
		// puerta2 to puerta5 sit 0.45 apart at y 0.46, matching the platforms' 0.45 spacing from
		// 1.52 to 2.87, with each door 0.05 left of its platform's x.
		SlidingDoor puerta2 = new SlidingDoor(isMenu, world, 1.470f, 0.460f, 0.250f, 0.5f*0.1f, 0, false);		
		SlidingDoor puerta3 = new SlidingDoor(isMenu, world, 1.920f, 0.460f, 0.250f, 0.5f*0.1f, 0, false);		
		SlidingDoor puerta4 = new SlidingDoor(isMenu, world, 2.370f, 0.460f, 0.250f, 0.5f*0.1f, 0, false);
		SlidingDoor puerta5 = new SlidingDoor(isMenu, world, 2.820f, 0.460f, 0.250f, 0.5f*0.1f, 0, false);		

		new FixedPlatform(isMenu, world, screenWidthProportion, 1.520f, 0.020f, 0.300f, false);
		new Box(isMenu, world, 1.520f, 0.180f, 0.300f, true, Box.ONE_COLOR, Palette.BLACK, -1, 0);
		
		new FixedPlatform(isMenu, world, screenWidthProportion, 1.970f, 0.020f, 0.300f, false);
		new Box(isMenu, world, 1.970f, 0.180f, 0.300f, true, Box.ONE_COLOR, Palette.LIGHT_BLUE, -1, 0);

		new FixedPlatform(isMenu, world, screenWidthProportion, 2.420f, 0.020f, 0.300f, false);
		new Box(isMenu, world, 2.420f, 0.180f, 0.300f, true, Box.ONE_COLOR, Palette.GREEN, -1, 0);

		new FixedPlatform(isMenu, world, screenWidthProportion, 2.870f, 0.020f, 0.300f, false);
		new Box(isMenu, world, 2.870f, 0.180f, 0.300f, true, Box.ONE_COLOR, Palette.VIOLET, -1, 0);
		
		// The switches at x 1.65, 2.0, 2.4, 2.8 and 3.2 drive puerta1 to puerta5 in order.
		machineSwitches.add(new MachineSwitch(isMenu, world, screenWidthProportion, puerta1, 1.650f, 0.900f, false, true));	
		machineSwitches.add(new MachineSwitch(isMenu, world, screenWidthProportion, puerta2, 2.000f, 0.900f, false, true));	
		machineSwitches.add(new MachineSwitch(isMenu, world, screenWidthProportion, puerta3, 2.400f, 0.900f, false, true));	
		machineSwitches.add(new MachineSwitch(isMenu, world, screenWidthProportion, puerta4, 2.800f, 0.900f, false, true));
		machineSwitches.add(new MachineSwitch(isMenu, world, screenWidthProportion, puerta5, 3.200f, 0.900f, false, true));	
		levelInstructionsId = R.string.rightOrder;
		// 3, 4 or 4 objectives, with a null map.
		Objectives.initialize(d_int(difficulty, 3, 4, 4), null);
		isCountDownLevel = true;
		levelTime = d_int(difficulty, 55, 35, 20);
		outOfBallsTime = 10;
	}
	
	/**
	 * Builds a NUCLEAR box above a bar at y 1.19, two belts, and a BoxCreator at (3.7, 0.7) fed
	 * with ONE_COLOR, TWO_COLORS and NUCLEAR boxes weighted 0.8, 0.15 and 0.05.
	 */
	private static void level87(boolean isMenu, World world, Activity activity, int difficulty, float screenWidthProportion, float BZ) {
		int[] colorsPermitidos = {Palette.ORANGE, Palette.WHITE};
		float[] colorProbabilities = Generator.equalProbabilitiesArray(colorsPermitidos.length);
		int[] boxTypesPermitidos = {Box.ONE_COLOR, Box.TWO_COLORS, Box.NUCLEAR};
		float[] boxProbabilities = {0.8f, 0.15f, 0.05f};
		Generator generator = new Generator(isMenu, colorsPermitidos, colorProbabilities, boxTypesPermitidos, boxProbabilities);
		
		ArrayList<Ball> tubeBalls = generator.generateBalls(d_int(difficulty, 20, 13, 9));
		tube = new Tube(isMenu, world, tubeBalls, null);
		
		new Wall(isMenu, world, 1.200f, 0.6f, 0.12f, 1.3f, 0);
		new Wall(isMenu, world, 2.450f, 1.190f, 2.05f, 0.12f, 0);
		
		new Box(isMenu, world, 1.750f, 1.420f, 0.400f, false, Box.NUCLEAR, -1, -1, 0);
		
		// The belt values are 3 and -0.4.
		new ConveyorBelt(isMenu, world, 1.570f, 0.95f, 0.6f, 0, 3, true);
		new ConveyorBelt(isMenu, world, 2.8f, 0.45f, 1.8f, 0, -0.4f, true);
		
		boxCreators.add(new BoxCreator(isMenu, world, 3.7f, 0.700f, 0.4f, 0.0f, 1.4f, generator));
		
		levelInstructionsId = R.string.shootAtTheRightMoment;
		// null map, with 6, 7 or 9 objectives.
		Objectives.initialize(d_int(difficulty, 6, 7, 9), null);
		isCountDownLevel = true;
		levelTime = d_int(difficulty, 90, 70, 60);
		outOfBallsTime = 10;
	}
	
	/**
	 * Builds a level whose generator has a single box type, EMPTY, with weight 1. The fixed target
	 * is a TWO_COLORS box for black and blue at x 1.6.
	 */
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
		
		// A BoxCreator at (3.9, 1.05), beyond the upper belt at x 3.3.
		boxCreators.add(new BoxCreator(isMenu, world, 3.9f, 1.05f, 0.35f, 0.0f, 1.55f, generator));
		
		new FixedPlatform(isMenu, world, screenWidthProportion, 1.6f, 0.02f, 0.3f, false);
		new Box(isMenu, world, 1.6f, 0.2f, 0.35f, true, Box.TWO_COLORS, Palette.BLACK, Palette.BLUE, 0);
		
		levelInstructionsId = R.string.wrongBoxRightBox;
		// null map, with 7, 8 or 9 objectives.
		Objectives.initialize(d_int(difficulty, 7, 8, 9), null);
		isCountDownLevel = true;
		levelTime = d_int(difficulty, 90, 70, 55);
		outOfBallsTime = 9;
	}
	
	/**
	 * Builds four walls from x 1.5 to 3.0, 0.5 apart, with y and h each dropping by 0.1 per step,
	 * and a box on top of each: three EMPTY boxes, then the yellow target. A tall wall above the
	 * first moves slightly down with difficulty.
	 */
	private static void level89(boolean isMenu, World world, Activity activity, int difficulty, float screenWidthProportion, float BZ) {
		int[] colorsPermitidos = {Palette.YELLOW};
		float[] colorProbabilities = Generator.equalProbabilitiesArray(colorsPermitidos.length);
		Generator generator = new Generator(isMenu, colorsPermitidos, colorProbabilities, null, null);
		
		ArrayList<Ball> tubeBalls = generator.generateBalls(d_int(difficulty, 20, 14, 10));
		tube = new Tube(isMenu, world, tubeBalls, null);
		
		// y is 2.62, 2.59 or 2.57.
		new Wall(isMenu, world, 1.500f, d_float(difficulty, 2.62f, 2.59f, 2.57f), 0.08f, 2, 0);
		
		new Wall(isMenu, world, 1.500f, 0.480f, 0.08f, 1.3f, 0);
		new Wall(isMenu, world, 2.000f, 0.38f, 0.08f, 1.2f, 0);
		new Wall(isMenu, world, 2.500f, 0.28f, 0.08f, 1.1f, 0);
		new Wall(isMenu, world, 3.000f, 0.18f, 0.08f, 1, 0);
		
		// The box y values (1.28, 1.13, 0.98, 0.83) step down by 0.15, and the wall y plus h/2
		// values are 1.13, 0.98, 0.83 and 0.68, so each box is 0.15 above its wall.
		new Box(isMenu, world, 1.5f, 1.28f, 0.35f, false, Box.EMPTY, -1, -1, 0);
		new Box(isMenu, world, 2f, 1.13f, 0.35f, false, Box.EMPTY, -1, -1, 0);
		new Box(isMenu, world, 2.5f, 0.98f, 0.35f, false, Box.EMPTY, -1, -1, 0);
		new Box(isMenu, world, 3f, 0.83f, 0.35f, true, Box.ONE_COLOR, Palette.YELLOW, -1, 0);
		
		levelInstructionsId = R.string.boxStairs;
		LinkedHashMap<Integer, int[]> fail = new LinkedHashMap<Integer, int[]>();
		int[] oneBox = new int[2];
		oneBox[1] = 1;
		fail.put(Palette.YELLOW, oneBox);
		// 6, 8 or 9 objectives.
		Objectives.initialize(d_int(difficulty, 6, 8, 9), fail);
		isCountDownLevel = true;
		levelTime = d_int(difficulty, 75, 45, 30);
	}
	
	/**
	 * Builds a tube by hand with 10 balls on every difficulty: one white first, then three each of
	 * black, blue and green. Three boxes sit high at y 1.45, a switched belt is below them, and a
	 * long angled belt runs at y 0.
	 */
	private static void level90(boolean isMenu, World world, Activity activity, int difficulty, float screenWidthProportion, float BZ) {
		ArrayList<Ball> tubeBalls = new ArrayList<Ball>();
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
		
		// The belt's value is 0.2, 0.3 or 0.42. Its switch at (1.4, 1) passes false, false.
		ConveyorBelt regular = new ConveyorBelt(isMenu, world, 1.600f, 1.25f, 2.6f, 0, d_float(difficulty, 0.2f, 0.3f, 0.42f), false);
		machineSwitches.add(new MachineSwitch(isMenu, world, screenWidthProportion, regular, 1.400f, 1, false, false));
		
		// The bottom belt is 4 long with 0.4 as its fourth value and -0.4, -0.5 or -0.72 as its
		// fifth. It has no switch.
		new ConveyorBelt(isMenu, world, 1.6f, 0, 4, 0.4f, d_float(difficulty, -0.4f, -0.5f, -0.72f), true);
		
		levelInstructionsId = R.string.beFast;
		LinkedHashMap<Integer, int[]> fail = new LinkedHashMap<Integer, int[]>();
		int[] oneBox = new int[2];
		oneBox[1] = 1;
		fail.put(Palette.GREEN, oneBox);
		// Each color gets its own array, so no two keys share one array object.
		int[] oneBox1 = new int[2];
		oneBox1[1] = 1;
		fail.put(Palette.BLUE, oneBox1);
		int[] oneBox2 = new int[2];
		oneBox2[1] = 1;
		fail.put(Palette.BLACK, oneBox2);
		// 6, 8 or 9 objectives.
		Objectives.initialize(d_int(difficulty, 6, 8, 9), fail);
		isCountDownLevel = true;
		levelTime = d_int(difficulty, 45, 35, 20);
	}
	
	/**
	 * Builds a level whose generator has only the BOUNCER type, with weight 1. It feeds a
	 * BoxCreator at (3.9, 0.55) above a belt at y 0.3. The red target is on a platform at (2.55,
	 * 0.95) between two tall walls.
	 */
	private static void level91(boolean isMenu, World world, Activity activity, int difficulty, float screenWidthProportion, float BZ) {
		int[] colorsPermitidos = {Palette.RED};
		float[] colorProbabilities = Generator.equalProbabilitiesArray(colorsPermitidos.length);
		int[] boxTypesPermitidos = {Box.BOUNCER};
		float[] boxProbabilities = {1f};
		Generator generator = new Generator(isMenu, colorsPermitidos, colorProbabilities, boxTypesPermitidos, boxProbabilities);
		
		ArrayList<Ball> tubeBalls = generator.generateBalls(d_int(difficulty, 23, 16, 10));
		tube = new Tube(isMenu, world, tubeBalls, null);
		
		// The wall width is 0.08, 0.09 or 0.1.
		new Wall(isMenu, world, 1.8f, 2.55f, d_float(difficulty, 0.08f, 0.09f, 0.1f), 2.6f, 0);
		new Wall(isMenu, world, 2.8f, 2.4f, 0.1f, 3, 0);
		
		new FixedPlatform(isMenu, world, screenWidthProportion, 2.55f, 0.95f, 0.43f, true);
		new Box(isMenu, world, 2.550f, 1.160f, 0.400f, true, Box.ONE_COLOR, Palette.RED, -1);
		
		boxCreators.add(new BoxCreator(isMenu, world, 3.9f, 0.550f, 0.4f, 0.0f, 1.4f, generator));
		
		// The belt's value is -0.35, -0.43 or -0.5.
		new ConveyorBelt(isMenu, world, 3, 0.3f, 3, 0, d_float(difficulty, -0.35f, -0.43f, -0.5f), true);

		levelInstructionsId = R.string.findTheRightBounce;
		LinkedHashMap<Integer, int[]> fail = new LinkedHashMap<Integer, int[]>();
		int[] oneBox = new int[2];
		oneBox[1] = 1;
		fail.put(Palette.RED, oneBox);
		// 5, 7 or 8 objectives.
		Objectives.initialize(d_int(difficulty, 5, 7, 8), fail);
		isCountDownLevel = true;
		levelTime = d_int(difficulty, 90, 70, 60);
	}
	
	/**
	 * Builds a series of walls from x 1.54 to 2.16, EMPTY boxes at x 1.61 and 2.44, a door at
	 * (2.6, 0.4) whose switch is at (1.45, 0.4), and the orange box on a platform at x 3.17, past
	 * two posts.
	 */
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

		// The switch passes false, false and shares the door's y of 0.4.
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
		// 5, 6 or 6 objectives.
		Objectives.initialize(d_int(difficulty, 5, 6, 6), fail);
		isCountDownLevel = true;
		levelTime = d_int(difficulty, 75, 50, 30);
	}

    // ===== Levels 93 to 100. "Here", "only", "this file/class" in comments below mean these levels. =====
    private static void level93(boolean forMenu, World world, Activity context, int difficulty, float matchMaxFactor, float matchCenterMaxFactor) {

        // One color. matchMaxFactor is initialize's canvasScale and is passed to each
        // FixedPlatform.
        int[] colors = new int[]{ Palette.LIGHT_BLUE };
        float[] colorsProbabilities = Generator.equalProbabilitiesArray(colors.length);
        Generator generator = new Generator(forMenu, colors, colorsProbabilities, null, null);

        // 27 balls on easy, 17 on normal and 10 on hard.
        tube = new Tube(forMenu, world, generator.generateBalls(d_int(difficulty, 27, 17, 10)), null);

        new Wall(forMenu, world, 1.6f, 2.5f, 0.12f, 2f, 0f);
        // Three switchless revolving doors, each with a difficulty value: the first and third use
        // -0.7, -0.85 and -1, and the second the positive 0.7, 0.85 and 1.
        new RevolvingDoor(forMenu, world, 1.5f, 1f, 0.4f, 0.04f, -0.78f, d_float(difficulty, -0.7f, -0.85f, -1f), false, true);
        new RevolvingDoor(forMenu, world, 2.4f, 1.2f, 0.4f, 0.04f, 0f, d_float(difficulty, 0.7f, 0.85f, 1f), false, true);
        new RevolvingDoor(forMenu, world, 2.1f, 0.63f, 0.25f, 0.04f, 0.2f, d_float(difficulty, -0.7f, -0.85f, -1f), false, true);

        new FixedPlatform(forMenu, world, matchMaxFactor, 1.6f, 0.1f, 0.3f, false);
        // Box y is written as platform y plus an offset: 0.18 here, 0.17 for the target.
        new Box(forMenu, world, 1.6f, 0.1f + 0.18f, 0.4f, false, Box.NUCLEAR, -1, -1);

        new FixedPlatform(forMenu, world, matchMaxFactor, 2.9f, 0.2f, 0.4f, false);
        new Box(forMenu, world, 2.9f, 0.2f + 0.17f, 0.4f, true, Box.ONE_COLOR, Palette.LIGHT_BLUE, -1);

        levelInstructionsId = R.string.shootAtTheRightMoment;

        LinkedHashMap<Integer, int[]> balances = new LinkedHashMap<Integer, int[]>();
        balances.put(Palette.LIGHT_BLUE, new int[]{0, 1});

        // 6, 7 or 9 objectives.
        Objectives.initialize(d_int(difficulty, 6, 7, 9), balances);

        isCountDownLevel = true;
        levelTime = d_int(difficulty, 80, 55, 40);

    }

    /**
     * Builds an EMPTY box near a wall at x 1.3, a platform at (1.7, 0.7), a switched belt at (2.4,
     * 0.6) with a value of 5, and the violet box on a right platform at (3.13, 0.3).
     */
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

        // The switch is far left at (0.68, 1.55).
        machineSwitches.add(new MachineSwitch(forMenu, world, matchMaxFactor, cb, 0.68f, 1.55f, false, true));

        new FixedPlatform(forMenu, world, matchMaxFactor, 3.13f, 0.3f, 0.42f, true);
        // The box at x 3.11 is 0.02 left of the platform, with y 0.3 + 0.2 = 0.5.
        new Box(forMenu, world, 3.11f, 0.3f + 0.2f, 0.4f, true, Box.ONE_COLOR, Palette.VIOLET, -1);

        new Wall(forMenu, world, 3.4f, 1.7f, 0.1f, 3f, 0);

        levelInstructionsId = R.string.shouldAlreadyKnowThis;

        LinkedHashMap<Integer, int[]> balances = new LinkedHashMap<Integer, int[]>();
        balances.put(Palette.VIOLET, new int[]{0, 1});

        Objectives.initialize(d_int(difficulty, 5, 6, 7), balances);

        isCountDownLevel = true;
        levelTime = d_int(difficulty, 60, 40, 30);

        // 7. Among levels 93 to 100, only 93, 97 and 100 keep the default of 4.
        outOfBallsTime = 7;

    }

    /**
     * Builds three platforms at y 1.1, 1.1 and 0.9 in a row 0.55 apart, holding a BOUNCER, an
     * EMPTY box and the yellow target, above three NUCLEAR boxes on the floor bar.
     */
    private static void level95(boolean forMenu, World world, Activity context, int difficulty, float matchMaxFactor, float matchCenterMaxFactor) {

        int[] colors = new int[]{ Palette.YELLOW };
        float[] colorsProbabilities = Generator.equalProbabilitiesArray(colors.length);
        Generator generator = new Generator(forMenu, colors, colorsProbabilities, null, null);

        tube = new Tube(forMenu, world, generator.generateBalls(d_int(difficulty, 17, 12, 8)), null);

        // The walls above the first two platforms share their x, at y 2.5 with h 1.7.
        new Wall(forMenu, world, 1.65f, 2.5f, 0.1f, 1.7f, 0);
        new FixedPlatform(forMenu, world, matchMaxFactor, 1.65f, 1.1f, 0.35f, false);
        new Box(forMenu, world, 1.65f, 1.1f + 0.2f, 0.4f, true, Box.BOUNCER, -1, -1);

        new Wall(forMenu, world, 2.2f, 2.5f, 0.1f, 1.7f, 0);
        new FixedPlatform(forMenu, world, matchMaxFactor, 2.2f, 1.1f, 0.35f, false);
        new Box(forMenu, world, 2.2f, 1.1f + 0.2f, 0.4f, false, Box.EMPTY, -1, -1);

        new FixedPlatform(forMenu, world, matchMaxFactor, 2.75f, 0.9f, 0.35f, false);
        new Box(forMenu, world, 2.75f, 0.9f + 0.2f, 0.4f, true, Box.ONE_COLOR, Palette.YELLOW, -1);

        new Wall(forMenu, world, 2.5f, 0.05f, 1.9f, 0.1f, 0);

        // The NUCLEAR boxes are at x 1.925, 2.475 and 3.025, each 0.275 right of one platform's x.
        new Box(forMenu, world, 1.925f, 0.18f + 0.1f, 0.4f, false, Box.NUCLEAR, -1, -1);
        new Box(forMenu, world, 2.475f, 0.18f + 0.1f, 0.4f, false, Box.NUCLEAR, -1, -1);
        new Box(forMenu, world, 3.025f, 0.18f + 0.1f, 0.4f, false, Box.NUCLEAR, -1, -1);

        levelInstructionsId = R.string.mindTheGap;

        LinkedHashMap<Integer, int[]> balances = new LinkedHashMap<Integer, int[]>();
        balances.put(Palette.YELLOW, new int[]{0, 1});

        Objectives.initialize(d_int(difficulty, 5, 6, 7), balances);

        isCountDownLevel = true;
        levelTime = d_int(difficulty, 60, 45, 30);

        // 12.
        outOfBallsTime = 12;

    }

    /**
     * Builds walls, a blue box on a low platform, a BOUNCER at x 1.8, a see-saw at (2.77, 0.89), a
     * belt with a low switch, and a sliding door at (2.31, 1.01) on a second switch.
     */
    private static void level96(boolean forMenu, World world, Activity context, int difficulty, float matchMaxFactor, float matchCenterMaxFactor) {

        int[] colors = new int[]{ Palette.BLUE };
        float[] colorsProbabilities = Generator.equalProbabilitiesArray(colors.length);
        Generator generator = new Generator(forMenu, colors, colorsProbabilities, null, null);

        tube = new Tube(forMenu, world, generator.generateBalls(d_int(difficulty, 20, 13, 8)), null);

        new Wall(forMenu, world, 1.2f, 0.3f, 0.1f, 0.7f, 0);
        new Wall(forMenu, world, 2.05f, 0.6f, 1.6f, 0.1f, 0);
        new Wall(forMenu, world, 3.35f, 1.5f, 0.1f, 3.1f, 0);
        new Wall(forMenu, world, 3.1f, 1.4f, 0.44f, 0.12f, 0);

        // A small wall at angle 0.05.
        new Wall(forMenu, world, 3.2f, 0.61f, 0.24f, 0.1f, 0.05f);

        new Wall(forMenu, world, 1.8f, 2.5f, 0.12f, 2.2f, 0);

        new Wall(forMenu, world, 2.2f, 0.9f, 0.1f, 0.5f, 0);

        new FixedPlatform(forMenu, world, matchMaxFactor, 1.55f, 0.05f, 0.35f, false);
        new Box(forMenu, world, 1.55f, 0.05f + 0.2f, 0.4f, true, Box.ONE_COLOR, Palette.BLUE, -1);

        new Box(forMenu, world, 1.8f, 0.67f + 0.18f, 0.4f, true, Box.BOUNCER, -1, -1);

        // The see-saw's y is written as the sum 0.47 + 0.42 = 0.89.
        new SeeSaw(forMenu, world, 2.77f, 0.47f + 0.42f, 0f, 0.3f, -0.48f,0.82f, 0.05f);
        ConveyorBelt c = new ConveyorBelt(forMenu, world, 2.45f, 0.2f + 0.13f, 1.4f, -0.08f, -3f, false);
        // The switch is at x 0.8 + 0.2 = 1.0, y 0.2, with false, false.
        machineSwitches.add(new MachineSwitch(forMenu, world, matchMaxFactor, c, 0.8f + 0.2f, 0.2f, false, false));

        // The sliding door is at y 0.45 + 0.56 = 1.01, with angle PI.
        SlidingDoor s2 = new SlidingDoor(forMenu, world, 2.31f, 0.45f + 0.56f, 0.26f, 0.04f, (float)Math.PI, false);
        machineSwitches.add(new MachineSwitch(forMenu, world, matchMaxFactor, s2, 1.5f, 1.45f, false, true));

        levelInstructionsId = R.string.controlTheSeeSaw;

        LinkedHashMap<Integer, int[]> balances = new LinkedHashMap<Integer, int[]>();
        balances.put(Palette.BLUE, new int[]{0, 1});

        Objectives.initialize(d_int(difficulty, 4, 5, 6), balances);

        isCountDownLevel = true;
        levelTime = d_int(difficulty, 75, 50, 35);

        // 13.
        outOfBallsTime = 13;

    }

    /**
     * Builds five short bars from x 1.38 to 3.38, 0.5 apart, each 0.03 lower than the last and
     * angled -0.06, above four boxes on platforms from x 1.6 to 3.1.
     */
    private static void level97(boolean forMenu, World world, Activity context, int difficulty, float matchMaxFactor, float matchCenterMaxFactor) {

        int[] colors = new int[]{ Palette.GREEN, Palette.RED, Palette.BLACK, Palette.WHITE};
        float[] colorsProbabilities = Generator.equalProbabilitiesArray(colors.length);
        Generator generator = new Generator(forMenu, colors, colorsProbabilities, null, null);

        tube = new Tube(forMenu, world, generator.generateBalls(d_int(difficulty, 19, 13, 11)), null);

        new Wall(forMenu, world, 1.2f, 0.29f, 0.12f, 0.95f, 0);

        // The bar y values fall from 0.7 to 0.58, 0.03 per 0.5 in x, a slope of 0.06 close to the
        // size of the -0.06 angle.
        new Wall(forMenu, world, 1.38f, 0.7f, 0.27f, 0.1f, -0.06f);
        new Wall(forMenu, world, 1.88f, 0.67f, 0.27f, 0.1f, -0.06f);
        new Wall(forMenu, world, 2.38f, 0.64f, 0.27f, 0.1f, -0.06f);
        new Wall(forMenu, world, 2.88f, 0.61f, 0.27f, 0.1f, -0.06f);
        new Wall(forMenu, world, 3.38f, 0.58f, 0.27f, 0.1f, -0.06f);

        new FixedPlatform(forMenu, world, matchMaxFactor, 1.6f, 0.05f, 0.35f, false);
        // Left to right the box colors are green, black, red and white, each box 0.2 above its
        // platform.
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

        // 7, 8 or 9 objectives, with all four colors in the map.
        Objectives.initialize(d_int(difficulty, 7, 8, 9), balances);

        isCountDownLevel = true;
        levelTime = d_int(difficulty, 90, 70, 60);

    }

    /**
     * Builds two switchless revolving doors at (1.3, 1.28) and (1.7, 0.62), a violet box on a high
     * right platform, and an orange box low in the middle.
     */
    private static void level98(boolean forMenu, World world, Activity context, int difficulty, float matchMaxFactor, float matchCenterMaxFactor) {

        int[] colors = new int[]{ Palette.VIOLET, Palette.ORANGE };
        float[] colorsProbabilities = Generator.equalProbabilitiesArray(colors.length);
        Generator generator = new Generator(forMenu, colors, colorsProbabilities, null, null);

        tube = new Tube(forMenu, world, generator.generateBalls(d_int(difficulty, 19, 13, 9)), null);

        new Wall(forMenu, world, 1.4f, 2.6f, 0.12f, 2f, 0);

        new RevolvingDoor(forMenu, world, 1.3f, 1.28f, 0.3f, 0.03f, 2.3f, 1.4f, true, true);
        new RevolvingDoor(forMenu, world, 1.7f, 0.62f, 0.3f, 0.03f, 0.3f, -1.4f, true, true);

        new FixedPlatform(forMenu, world, matchMaxFactor, 2.98f, 0.53f, 0.35f, true);
        // 0.33 + 0.4 = 0.73, which is 0.2 above the platform at 0.53.
        new Box(forMenu, world, 2.98f, 0.33f + 0.4f, 0.35f, true, Box.ONE_COLOR, Palette.VIOLET, -1);

        new FixedPlatform(forMenu, world, matchMaxFactor, 2.18f, 0.02f, 0.35f, false);
        new Box(forMenu, world, 2.18f, 0.02f + 0.2f, 0.35f, true, Box.ONE_COLOR, Palette.ORANGE, -1);

        new Wall(forMenu, world, 3.23f, 1.7f, 0.12f, 4f, 0);

        levelInstructionsId = R.string.findTheRightShotForEachBox;

        LinkedHashMap<Integer, int[]> balances = new LinkedHashMap<Integer, int[]>();
        balances.put(Palette.VIOLET, new int[]{0, 1});
        balances.put(Palette.ORANGE, new int[]{0, 1});

        // A fixed 9 objectives on every difficulty, where the other levels use d_int counts.
        Objectives.initialize(9, balances);

        isCountDownLevel = true;
        levelTime = d_int(difficulty, 75, 55, 40);

        // 8.
        outOfBallsTime = 8;

    }

    /**
     * Builds two switched belts, a switched sliding door and a switched regular door among walls,
     * a light blue box at (2.85, 1.5), and a BOUNCER at (3, 0.35) above the shelf at y 0.55.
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
        // The switch y is written as 0.275 + 1.125 = 1.4.
        machineSwitches.add(new MachineSwitch(forMenu, world, matchMaxFactor, c2, 1.22f, 0.275f + 1.125f, false, true));

        // This sliding door has true as its last argument, the only one in levels 93 to 100 that
        // does.
        SlidingDoor s2 = new SlidingDoor(forMenu, world, 1.32f, 0.25f, 0.3f, 0.04f, -0.5f * (float)Math.PI, true);
        // The switch passes true, true, and its y is 0.87 + 0.53 = 1.4, level with the belt
        // switch.
        machineSwitches.add(new MachineSwitch(forMenu, world, matchMaxFactor, s2, 0.85f, 0.87f + 0.53f, true, true));

        // A RegularDoor 1.01 wide with the angles PI and PI/2. Its switch is far right at (3.2,
        // 0.73).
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

        // 10.
        outOfBallsTime = 10;

    }

    /**
     * Builds one ball of each of nine colors in array order, nine platforms with one ONE_COLOR box
     * per color, and a losing entry for every color.
     */
    private static void level100(boolean forMenu, World world, Activity context, int difficulty, float matchMaxFactor, float matchCenterMaxFactor) {

        ArrayList<Ball> balls = new ArrayList<Ball>();

        int[] colors = new int[]{ Palette.RED, Palette.BLUE, Palette.VIOLET, Palette.YELLOW, Palette.GREEN, Palette.LIGHT_BLUE, Palette.BLACK, Palette.WHITE, Palette.ORANGE };

        // i is declared outside both loops so that both can reuse it.
        int i;
        for (i = 0; i < colors.length; i++) {
            // The tube gets exactly colors.length balls, nine, on every difficulty.
            balls.add(new Ball(forMenu, colors[i]));
        }

        tube = new Tube(forMenu, world, balls, null);

        new FixedPlatform(forMenu, world, matchMaxFactor, 1.05f, 0.45f, 0.35f, false);
        // Each box is 0.16 above its platform, except the low violet one at x 3.19, which is 0.2
        // above.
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

        new FixedPlatform(forMenu, world, matchMaxFactor, 3.19f, 0.1f, 0.35f, true);
        new Box(forMenu, world, 3.19f, 0.1f + 0.2f, 0.35f, true, Box.ONE_COLOR, Palette.VIOLET, -1);

        new FixedPlatform(forMenu, world, matchMaxFactor, 3.19f, 1.35f, 0.35f, true);
        new Box(forMenu, world, 3.19f, 1.35f + 0.16f, 0.35f, true, Box.ONE_COLOR, Palette.YELLOW, -1);

        // The right wall at x 3.42, with h 3.7.
        new Wall(forMenu, world, 3.42f, 1.7f, 0.1f, 3.7f, 0);

        levelInstructionsId = R.string.packAllColorsNow;

        LinkedHashMap<Integer, int[]> balances = new LinkedHashMap<Integer, int[]>();
        // The loop adds a new {0, 1} for each color. Adding a color to colors therefore also adds
        // its ball and its losing entry, but not a box.
        for (i = 0; i < colors.length; i++) {
            balances.put(colors[i], new int[]{ 0 ,1 });
        }

        // 6, 8 or 9 objectives.
        Objectives.initialize(d_int(difficulty, 6, 8, 9), balances);

        isCountDownLevel = true;
        levelTime = d_int(difficulty, 70, 50, 35);

    }

}
