package ar.com.syvalix.packtheballnew;

import android.app.Activity;

import java.util.ArrayList;

import org.jbox2d.dynamics.World;

/**
 * Holds the state of the level being played in static fields, so only one level can be set up at a
 * time. Every getter returns null for the lists until initialize runs, and again after destroy.
 */
public class LevelSetup {

    private static Tube tube;
    private static ArrayList<Elevator> elevators;
    private static ArrayList<BoxCreator> boxCreators;
    private static ArrayList<MachineSwitch> machineSwitches;
    private static ArrayList<Instruction> instructions;
    private static boolean isCountDownLevel = true;
    private static float levelTime;
    private static int outOfBallsTime;
    private static int levelInstructionsId;

    public static void destroy() {
        // The cannon link is cut before the tube reference is dropped, so any code still holding
        // this tube no longer reaches the cannon through it.
        if (tube != null) {
            tube.cannon = null;
        }
        // The scalar settings (time, countdown flag, instructions id) are left unchanged here.
        // Only initialize resets them.
        tube = null;
        elevators = null;
        boxCreators = null;
        machineSwitches = null;
        instructions = null;
    }

    /**
     * Not reset by initialize. After destroy this stays null, and otherwise it keeps the previous
     * level's tube, unless the level builder assigns a new one.
     */
    public static Tube getTube() {
        return tube;
    }

    /**
     * Returns the live list, not a copy, so callers that add to it change the level state
     * directly.
     */
    public static ArrayList<Elevator> getElevators() {
        return elevators;
    }

    /**
     * Returns the machineSwitches list despite the name.
     */
    public static ArrayList<MachineSwitch> getElevatorSwitches() {
        return machineSwitches;
    }

    public static ArrayList<BoxCreator> getBoxCreators() {
        return boxCreators;
    }

    public static ArrayList<Instruction> getInstructions() {
        return instructions;
    }

    public static boolean isCountDownLevel() {
        return isCountDownLevel;
    }

    public static float getLevelTime() {
        return levelTime;
    }

    /**
     * Stored as an int and widened to float on return, so it always has a whole value.
     */
    public static float getOutOfBallsTime() {
        return outOfBallsTime;
    }

    public static int getLevelInstructions() {
        return levelInstructionsId;
    }

    /**
     * Picks the value for the given difficulty. Any difficulty other than EASY or HARD gets the
     * normal value. For example, d_int(FrameworkVariables.HARD, 3, 5, 8) returns 8, and an unknown
     * difficulty returns 5.
     */
    public static int d_int(int d, int easy, int normal, int hard) {

        int value = normal;
        if (d == FrameworkVariables.EASY) {
            value = easy;
        } else if (d == FrameworkVariables.HARD) {
            value = hard;
        }
        return value;
    }

    /**
     * Float version of d_int with the same rule: EASY gives easy, HARD gives hard, anything else
     * gives normal.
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
        // Like elevators above, these lists are replaced rather than cleared. A list fetched
        // through a getter before this call keeps the previous level's objects and is no longer
        // the one being filled.
        boxCreators = new ArrayList<>();
        machineSwitches = new ArrayList<>();
        instructions = new ArrayList<>();

        // Defaults are set before the level builder runs, so a builder only needs to override what
        // differs. The values are 60 for the level time, 4 for the out-of-balls time, and -1 for
        // the instructions id unless a level sets one.
        isCountDownLevel = true;
        levelTime = 60;
        levelInstructionsId = -1;
        outOfBallsTime = 4;

        // Gravity is restored on every initialize, so a level that changes it does not carry the
        // change into the next level or the menu.
        w.setGravity(PhysicsWorld.EARTH_GRAVITY);

        try {
            // There is no default case. A level number outside 0 to 100 builds nothing, leaving
            // empty lists and the defaults set above.
            switch (level) {
                // Level 0 builds the menu scene instead of a playable level.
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
            // An exception from a level builder is printed and not rethrown. The lists then hold
            // whatever was added before the failure, and the caller gets no signal that setup
            // stopped part way.
            e.printStackTrace();
        }
    }

}
