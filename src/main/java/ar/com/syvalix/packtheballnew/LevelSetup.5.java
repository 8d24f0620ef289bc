package ar.com.syvalix.packtheballnew;

import android.app.Activity;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.jbox2d.dynamics.World;

/*
 * Setup code for individual levels: each level builds its tube, walls, doors, fans,
 * boxes and objectives.
 */
public class LevelSetup {

    /**
     * Each level method overwrites these statics in place. Among the levels here only level30 sets
     * outOfBallsTime, so after any other one it keeps whatever the last level that set it left.
     */
    private static int levelInstructionsId;
    private static boolean isCountDownLevel = true;
    private static float levelTime;
    private static int outOfBallsTime;
    private static Tube tube;
    /**
     * Level methods only add to these two lists and never create them. Both must exist before a
     * level method runs, and they keep growing unless they are cleared between levels.
     */
    private static ArrayList<Elevator> elevators;
    private static ArrayList<MachineSwitch> machineSwitches;

    private static void level29(
            boolean isMenu, World world, Activity activity,
            int d, float L, float worldHeight) {

        int colorId[] = new int[] {Palette.ORANGE};
        float colorProb[] = new float[] {1f};
        int typeId[] = new int[] {Box.EMPTY};
        // With one type this yields a single probability for Box.EMPTY.
        float typeProb[] = Generator.equalProbabilitiesArray(typeId.length);
        Generator generator = new Generator(isMenu, colorId, colorProb, typeId, typeProb);
        int balls = d_int(d, 24, 16, 8);
        tube = new Tube(isMenu, world, generator.generateBalls(balls), null);

        float wW = 0.13f;
        float wH = 1.6f;
        float wCX = 1.21f;
        float wCY = 2.12f;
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
        Fan fan = new Fan(isMenu, world, L, fX, fY, fW, fAng, fH, false);
        float sX = .8f;
        float sY = 1.5f;
        boolean sP = false;
        boolean sM = true;
        MachineSwitch mSwitch = new MachineSwitch(isMenu, world, L, fan, sX, sY, sP, sM);
        machineSwitches.add(mSwitch);

        float bX = 1.85f;
        float bY = 1.51f;
        float bW = 0.5f;
        new Box(isMenu, world, bX, bY, bW, true, Box.ONE_COLOR, Palette.ORANGE, -1);

        // These t values are negative, whereas level30 passes positive ones to the same Elevator
        // parameter.
        float t = d_float(d, -0.1f, -0.2f, -0.35f);
        float cX = 3f;
        float cY = 1.1f;
        float tim = 0.6f;
        // worldHeight is used only when building elevators.
        Elevator elevator = new Elevator(isMenu, world, cX, L, worldHeight, t, true, cY, tim, generator);
        elevators.add(elevator);
        sX = 2.2f;
        sY = .4f;
        MachineSwitch eSwitch = new MachineSwitch(isMenu, world, L, elevator, sX, sY, true, false);
        machineSwitches.add(eSwitch);

        levelInstructionsId = R.string.youMustHavePerfectTiming;
        // LinkedHashMap keeps the colors in the order they are put. A plain HashMap here could
        // reorder the objectives.
        LinkedHashMap<Integer, int[]> cL = new LinkedHashMap<>();
        cL.put(Palette.ORANGE, new int[]{0, 1});
        int obj = d_int(d, 3, 4, 5);
        Objectives.initialize(obj, cL);
        isCountDownLevel = true;
        // d_int returns an int, which is widened to the float levelTime.
        levelTime = d_int(d, 60, 45, 25);
    }

    private static void level30(
            boolean isMenu, World world, Activity activity,
            int d, float L, float worldHeight) {

        int colorId[] = new int[] {Palette.LIGHT_BLUE};
        float colorProb[] = new float[] {1f};
        int typeId[] = new int[] {Box.EMPTY, Box.NUCLEAR};
        // The type probabilities sum to 1: 0.85 for EMPTY and 0.15 for NUCLEAR.
        float typeProb[] = new float[] {0.85f, 0.15f};
        Generator generator = new Generator(
                isMenu, colorId, colorProb, typeId, typeProb, 0.0f);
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

        float t = d_float(d, 0.15f, 0.2f, 0.3f);
        float cX = 1.69f;
        float cY = 1.1f;
        float tim = 0.6f;
        Elevator elevator = new Elevator(isMenu, world, cX, L, worldHeight, t, true, cY, tim, generator);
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
        new Box(isMenu, world, dX, dY, dL, true, Box.ONE_COLOR, Palette.LIGHT_BLUE, -1);

        float fW2 = .5f;
        float fH2 = 1.5f;
        // This fan's angle is the opposite of the first fan's, +PI/2 against -PI/2.
        float fAng2 = (float) (Math.PI / 2f);
        float cX2 = 3.25f;
        float cY2 = 0.43f;
        Fan fan2 = new Fan(isMenu, world, L, cX2, cY2, fW2, fAng2, fH2, false);
        float sX2 = 1.3f;
        float sY2 = 0.3f;
        boolean sP2 = false;
        boolean sM2 = false;
        MachineSwitch mSwitch2 = new MachineSwitch(isMenu, world, L, fan2, sX2, sY2, sP2, sM2);
        machineSwitches.add(mSwitch2);

        levelInstructionsId = R.string.tryThoseSwitches;
        LinkedHashMap<Integer, int[]> cL = new LinkedHashMap<>();
        cL.put(Palette.LIGHT_BLUE, new int[]{0, 1});
        int obj = d_int(d, 3, 4, 5);
        Objectives.initialize(obj, cL);
        isCountDownLevel = true;
        levelTime = d_int(d, 70, 50, 35);
        outOfBallsTime = 15;
    }

    private static void level31(
            boolean isMenu, World world, Activity activity,
            int d, float L, float worldHeight) {

        int colorId[] = new int[] {Palette.GREEN, Palette.LIGHT_BLUE};
        float colorProb[] = new float[] {0.5f, 0.5f};
        // Passing null type arrays uses the same constructor as level29 without a type
        // distribution.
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
        // maxAng is PI/2 here and 0 for the second door.
        SlidingDoor slidingDoor = new SlidingDoor(isMenu, world, x, y, size, height, maxAng, false);
        boolean priority = false;
        float sX = 0.85f;
        float sY = 1.5f;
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
        int obj = d_int(d, 4, 6, 8);
        Objectives.initialize(obj, cL);
        isCountDownLevel = true;
        levelTime = d_int(d, 70, 50, 35);
    }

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
        // The door swings between PI and 1.5 PI, that is from 180 to 270 degrees.
        float minAng = (float) Math.PI;
        float maxAng = (float) (Math.PI * 1.5f);
        RegularDoor regularDoor = new RegularDoor(isMenu, world, x, y, width, height, minAng, maxAng, false);
        boolean priority = false;
        float sX = 3.02f;
        // Only in this level does the switch height depend on d, moving from 1.52 to 1.45 to 1.42.
        float sY = d_float(d, 1.52f, 1.45f, 1.42f);
        machineSwitches.add(new MachineSwitch(isMenu, world, L, regularDoor, sX, sY, priority, true));

        float dX = 2.85f;
        float dY = 1.08f;
        float dL = 0.5f;
        new Box(isMenu, world, dX, dY, dL, true, Box.ONE_COLOR, Palette.ORANGE, -1);

        levelInstructionsId = R.string.beCarefulWithThisSwitch;
        LinkedHashMap<Integer, int[]> cL = new LinkedHashMap<>();
        cL.put(Palette.ORANGE, new int[]{0, 1});
        int obj = d_int(d, 4, 5, 6);
        Objectives.initialize(obj, cL);
        isCountDownLevel = true;
        levelTime = d_int(d, 65, 40, 30);
    }

    private static void level33(
            boolean isMenu, World world, Activity activity,
            int d, float L, float worldHeight) {

        int colorId[] = new int[] {Palette.RED, Palette.WHITE, Palette.BLUE};
        float colorProb[] = new float[] {0.3f, 0.3f, 0.3f};
        Generator generator = new Generator(isMenu, colorId, colorProb, null, null);
        int balls = d_int(d, 27, 18, 12);
        tube = new Tube(isMenu, world, generator.generateBalls(balls), null);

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
        // Each switch x is reused below as the x of a platform and its box. Moving a switch
        // therefore also moves the box under it, so each compartment keeps its switch lined up
        // with its target box.
        float s1X = 1.65f;
        new Wall(isMenu, world, x, lowWallY, wallW, lowWallH, 0);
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

        // This tall wall at x 3.4 closes off the right side of all three compartments.
        float wall7H = 3f;
        new Wall(isMenu, world, 3.4f, 1.5f, wallW, wall7H, 0);

        float pY = 0.1f;
        float pW = .5f;
        float dY = 0.32f;
        float dL = .5f;
        new FixedPlatform(isMenu, world, L, s1X, pY, pW, false);
        new Box(isMenu, world, s1X, dY, dL, true, Box.ONE_COLOR, Palette.BLUE, -1);
        new FixedPlatform(isMenu, world, L, s2X, pY, pW, false);
        new Box(isMenu, world, s2X, dY, dL, true, Box.ONE_COLOR, Palette.WHITE, -1);
        new FixedPlatform(isMenu, world, L, s3X, pY, pW, false);
        new Box(isMenu, world, s3X, dY, dL, true, Box.ONE_COLOR, Palette.RED, -1);

        levelInstructionsId = R.string.theseDoorsCanHelpALot;
        // Insertion order of a LinkedHashMap is kept. The objectives therefore list BLUE, RED,
        // WHITE, which differs from the colorId order above.
        LinkedHashMap<Integer, int[]> cL = new LinkedHashMap<>();
        cL.put(Palette.BLUE, new int[]{0, 1});
        cL.put(Palette.RED, new int[]{0, 1});
        cL.put(Palette.WHITE, new int[]{0, 1});
        int obj = d_int(d, 7, 8, 9);
        Objectives.initialize(obj, cL);
        isCountDownLevel = true;
        levelTime = d_int(d, 60, 45, 35);
    }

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
        // The horizontal wall's thickness reuses wall1W, so it stays as thick as the vertical
        // walls. wall3 below also reuses wall1H and wall1Y, so it mirrors wall1.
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
        // The priority flag is true here and goes to both the door and its switch, unlike the
        // other levels shown.
        boolean priority = true;
        // The switch shares the door's x, which is wall3's x, so it sits directly above the hinge.
        // Moving wall3 moves both.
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
        // The box is centered on the platform and takes the platform's width as its size.
        float dX = pX;
        float dL = pW;
        new Box(isMenu, world, dX, dY, dL, true, Box.ONE_COLOR, Palette.LIGHT_BLUE, -1);

        float dY2 = 0.96f;
        float dX2 = 2.95f;
        float dL2 = pW;
        // This box alone takes the extra angle argument, PI, which is half a turn from the other
        // boxes.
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

    private static void level35(
            boolean isMenu, World world, Activity activity,
            int d, float L, float worldHeight) {

        int colorId[] = new int[] {Palette.RED};
        float colorProb[] = Generator.equalProbabilitiesArray(colorId.length);
        Generator generator = new Generator(isMenu, colorId, colorProb, null, null);
        // This level gives the most balls at each of the three d choices, 33, 23 and 16.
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
        float minAng = (float) (-Math.PI / 2f);
        boolean priority = false;
        float s1X = 2.1f;
        float s1Y = 0.9f;
        machineSwitches.add(
                new MachineSwitch(isMenu, world, L, new RegularDoor(isMenu, world, x, y, size, height,
                                maxAng, minAng, priority), s1X, s1Y, priority, false));

        float wall2W = 0.12f;
        float wall2H = 0.9f;
        float wall2X = 2.7f;
        float wall2Y = 0.4f;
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
        Objectives.initialize(obj, cL);
        isCountDownLevel = true;
        levelTime = d_int(d, 75, 60, 40);
    }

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
        // The door is hinged at wall1X, y 1.14. That is inside the short wall2, which spans 1.1 to
        // 1.3 if y is its center, so the door fills the gap above the low wall.
        RegularDoor k1 = new RegularDoor(isMenu, world, wall1X, k1Y, kW, 0.05f, (float) (-Math.PI / 2f), 0, false);
        float s1X = 1.75f;
        float s1Y = 1.35f;
        machineSwitches.add(new MachineSwitch(isMenu, world, L, k1, s1X, s1Y, false, true));

        float wall3W = 0.12f;
        float wall3H = 2f;
        float wall3X = wall1X;
        float wall3Y = 2.5f;
        new Wall(isMenu, world, wall3X, wall3Y, wall3W, wall3H, 0);

        float pW = 0.5f;
        float pY = 0.1f;
        float dY = 0.29f;
        float dL = 0.45f;

        // The platforms are 0.6 apart and 0.5 wide, leaving 0.1 between them. Each 0.45 box is
        // narrower than its platform.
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
        int obj = d_int(d, 7, 8, 9);
        Objectives.initialize(obj, cL);
        isCountDownLevel = true;
        levelTime = d_int(d, 70, 50, 30);
    }

}
