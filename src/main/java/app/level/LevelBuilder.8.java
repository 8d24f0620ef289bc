/*
 * Builds each puzzle level by creating walls, doors, switches, boxes and balls in the given world,
 * and by recording per-level settings in static fields. Every setup method follows the same order:
 * a gradient background layer, then geometry and doors, then balls, then the hint string, then a
 * color map registered with LevelStats, and finally enabled and timeLimit. The static fields are
 * shared by all methods, so the last setup call decides background, hintResId and timeLimit, while
 * switches keeps growing. Tuning numbers come in triples passed with levelIdentifier to pickInt or
 * pickFloat.
 */
package app.level;

import ar.com.syvalix.packtheballnew.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * All members are static, so level state lives in the class itself rather than in an instance, and
 * every setup method overwrites the same fields.
 */
public class LevelBuilder {

    /**
     * Starts true, and each setup method sets it true again as its second-to-last step; no code
     * here ever sets it false.
     */
    public static boolean enabled = true;
    /**
     * Declared float but every setup method assigns it the int returned by pickInt, which Java
     * widens, so 75 becomes 75.0f.
     */
    public static float timeLimit;
    /**
     * Replaced on every setup call; the Layer from an earlier call is no longer referenced here.
     */
    public static Layer background;
    /**
     * Must already hold a list before any setup method except setupBoxStairsLevel runs, because
     * those methods call add on it and a null field would throw NullPointerException. Nothing here
     * clears it, so entries from earlier calls remain unless the list is replaced or cleared.
     */
    public static ArrayList<SwitchableBody> switches;
    public static ArrayList<Elevator> balls;
    /**
     * Receives an R.string id in every setup method; setupTimingLevel and setupWaitMomentLevel
     * both store the same id.
     */
    public static int hintResId;

    /**
     * The only setup method that never touches switches, so it is the only one that works while
     * switches is still null; it also lacks the wheelFriction parameter the others take.
     */
    static public void setupBoxStairsLevel(boolean drawing, j.b.d.m world, int levelIdentifier) {
        // build box stairs level
        int[] gradColors = {0xFFDDDD00};
        // In every setup method the number of weights equals the number of gradient colors; here
        // both are one.
        float[] gradWeights = Gradient.uniformWeights(1);
        Gradient gradient = new Gradient(drawing, gradColors, gradWeights, null, null);
        // Triple positions line up within a method: here 20, 14, 9 sit beside 6, 8, 9 for the
        // color map and 75, 45, 15 for timeLimit.
        background = new Layer(drawing, world, gradient.createEntities(pickInt(levelIdentifier, 20, 14, 9)),
                null);
        // walls
        float yInitial = pickFloat(levelIdentifier, 2.62f, 2.59f, 2.57f);
        // Tall wall at x 1.5 whose y comes from the triple 2.62, 2.59, 2.57, the only per-variant
        // geometry in this level.
        new Wall(drawing, world, 1.5f, yInitial, 0.08f, 2f, 0);
        // Stair walls step x by +0.5 while y and the fourth argument each fall by 0.1, from (1.5,
        // 0.48, 1.3) down to (3, 0.18, 1.0).
        new Wall(drawing, world, 1.5f, 0.48f, 0.08f, 1.3f, 0);
        new Wall(drawing, world, 2f, 0.38f, 0.08f, 1.2f, 0);
        new Wall(drawing, world, 2.5f, 0.28f, 0.08f, 1.1f, 0);
        new Wall(drawing, world, 3f, 0.18f, 0.08f, 1f, 0);
        // The three uncoloured Dots pass false, 0 and -1 where the final Dot passes true, 1 and
        // the level color; their y falls 0.15 per step, 1.28, 1.13, 0.98, continuing to 0.83 for
        // the final Dot.
        new Dot(drawing, world, 1.5f, 1.28f, 0.35f, false,
                0, -1,-1, 0);
        new Dot(drawing, world, 2f, 1.13f, 0.35f, false,
                0, -1,-1, 0);
        new Dot(drawing, world, 2.5f, 0.98f, 0.35f, false,
                0, -1,-1, 0);
        // ball
        new Dot(drawing, world, 3f, 0.83f, 0.35f, true,
                1, 0xFFDDDD00,-1, 0);
        hintResId = R.string.boxStairs;
        // color map
        LinkedHashMap<Integer, int[]> colorMap = new LinkedHashMap<>();
        // The key matches both the gradient color and the colour argument of the final Dot, so
        // changing one color means changing all three places.
        colorMap.put(0xFFDDDD00, new int[]{0, 1});
        // The first argument is its own triple, 6, 8, 9, separate from the background triple.
        LevelStats.setColorMap(pickInt(levelIdentifier, 6, 8, 9), colorMap);
        enabled = true;
        // For example, a variant that receives 45 from pickInt stores 45.0f.
        timeLimit = pickInt(levelIdentifier, 75, 45, 15);
    }

    static public void setupSwitchLevel(boolean drawing, j.b.d.m world, int levelIdentifier, float wheelFriction) {
        // build switch level
        int[] gradColors = {0xFFFF8C00};
        // A literal one-element array, written where other single-color levels call
        // Gradient.uniformWeights(1).
        float[] gradWeights = {1};
        Gradient gradient = new Gradient(drawing, gradColors, gradWeights, null, null);
        background = new Layer(drawing, world, gradient.createEntities(pickInt(levelIdentifier, 22, 14, 6)),
                null);
        // walls
        float yFinal = 1.8f, yInitial = pickFloat(levelIdentifier, 1.52f, 1.45f, 1.42f);
        // yFinal only places this wall; yInitial only places the switch, with values 1.52, 1.45 or
        // 1.42.
        new Wall(drawing, world, 3.2f, yFinal, 0.12f, 2, 0);
        // The two angle arguments are π and 3π/2.
        SlidingDoor door = new SlidingDoor(drawing, world, 3.2f, 0.85f, 0.7f, 0.07f, 3.1415927f,
                4.712389f, false);
        // The door is kept in a local only so it can be handed to SwitchableBody; the switch sits
        // at x 3.02, just left of the door at 3.2.
        switches.add(new SwitchableBody(drawing, world, door, 3.02f, yInitial, false, true));
        // ball
        new Dot(drawing, world, 2.85f, 1.08f, 0.5f, true,
                1, 0xFFFF8C00,-1);
        hintResId = R.string.beCarefulWithThisSwitch;
        // color map
        LinkedHashMap<Integer, int[]> colorMap = new LinkedHashMap<>();
        colorMap.put(0xFFFF8C00, new int[]{0, 1});
        // Triple 4, 5, 6 for the color map beside 65, 40, 15 for timeLimit.
        LevelStats.setColorMap(pickInt(levelIdentifier, 4, 5, 6), colorMap);
        enabled = true;
        timeLimit = pickInt(levelIdentifier, 65, 40, 15);
    }

    /**
     * Three identical bays spaced 0.7 apart at x 1.3, 2.0 and 2.7, each with a lower wall, a
     * sliding door, a switch and an upper wall, followed by one tall wall at 3.4.
     */
    static public void setupHelpDoorsLevel(boolean drawing, j.b.d.m world, int levelIdentifier, float wheelFriction) {
        // build doors level
        int[] gradColors = {0xFFFF0000, 0xFFEEEEEE, 0xFF0000CC};
        // Equal weights are written out explicitly rather than produced by
        // Gradient.uniformWeights(3).
        float[] gradWeights = {0.3f, 0.3f, 0.3f};
        Gradient gradient = new Gradient(drawing, gradColors, gradWeights, null, null);
        background = new Layer(drawing, world, gradient.createEntities(pickInt(levelIdentifier, 27, 18, 10))
                , null);
        // walls & doors
        new Wall(drawing, world, 1.3f, 0.3f, 0.12f, 0.6f, 0);
        // In each bay the door sits at y 1.2 between the lower wall at 0.3 and the upper wall at
        // 1.4, with angles -π/2 and 0.
        SlidingDoor door = new SlidingDoor(drawing, world, 1.3f, 1.2f, 0.62f, 0.05f,
                -1.5707963268f, 0, false);
        // Each switch sits at its bay's x plus 0.35, which is also the x of that bay's box and
        // ball, e.g. 1.3 + 0.35 = 1.65.
        switches.add(new SwitchableBody(drawing, world, door, 1.65f, 1.5f, false, true));
        new Wall(drawing, world, 1.3f, 1.4f, 0.12f, 0.4f, 0);
        new Wall(drawing, world, 2f, 0.3f, 0.12f, 0.6f, 0);
        // Reassigning door does not affect the first SwitchableBody, which was already given the
        // earlier object.
        door = new SlidingDoor(drawing, world, 2f, 1.2f, 0.62f, 0.05f,
                -1.5707963268f, 0, false);
        switches.add(new SwitchableBody(drawing, world, door, 2.35f, 1.5f, false, true));
        new Wall(drawing, world, 2f, 1.4f, 0.12f, 0.4f, 0);
        new Wall(drawing, world, 2.7f, 0.3f, 0.12f, 0.6f, 0);
        door = new SlidingDoor(drawing, world, 2.7f, 1.2f, 0.62f, 0.05f,
                -1.5707963268f, 0, false);
        switches.add(new SwitchableBody(drawing, world, door, 3.05f, 1.5f, false, true));
        new Wall(drawing, world, 2.7f, 1.4f, 0.12f, 0.4f, 0);
        new Wall(drawing, world, 3.4f, 1.5f, 0.12f, 3f, 0);
        // boxes & balls
        new Box(drawing, world, 1.65f, 0.1f, 0.5f, false);
        // Balls sit at y 0.32 above boxes at y 0.1; from left to right the colors are blue, white,
        // red.
        new Dot(drawing, world, 1.65f, 0.32f, 0.5f, true,
                1, 0xFF0000CC,-1);
        new Box(drawing, world, 2.35f, 0.1f, 0.5f, false);
        new Dot(drawing, world, 2.35f, 0.32f, 0.5f, true,
                1, 0xFFEEEEEE,-1);
        new Box(drawing, world, 3.05f, 0.1f, 0.5f, false);
        new Dot(drawing, world, 3.05f, 0.32f, 0.5f, true,
                1, 0xFFFF0000,-1);
        hintResId = R.string.theseDoorsCanHelpALot;
        // color map
        LinkedHashMap<Integer, int[]> colorMap = new LinkedHashMap<>();
        // Insertion order here is blue, red, white, which differs from the gradient's red, white,
        // blue; LinkedHashMap keeps the insertion order for whoever iterates the map.
        colorMap.put(0xFF0000CC, new int[]{0, 1});
        colorMap.put(0xFFFF0000, new int[]{0, 1});
        colorMap.put(0xFFEEEEEE, new int[]{0, 1});
        LevelStats.setColorMap(pickInt(levelIdentifier, 7, 8, 9), colorMap);
        enabled = true;
        timeLimit = pickInt(levelIdentifier, 60, 45, 30);
    }

    static public void setupMoveBoxesLevel(boolean drawing, j.b.d.m world, int levelIdentifier, float wheelFriction) {
        // build level about moving boxes
        int[] gradColors = {0xFF77AAFF, 0xFF3CC371};
        float[] gradWeights = Gradient.uniformWeights(2);
        Gradient gradient = new Gradient(drawing, gradColors, gradWeights, null, null);
        background = new Layer(drawing, world, gradient.createEntities(pickInt(levelIdentifier, 23, 15, 8))
                , null);
        // walls & doors
        new Wall(drawing, world, 1.7f, 0.4f, 0.12f, 0.8f, 0);
        new Wall(drawing, world, 2.15f, 0.74f, 0.78f, 0.12f, 0);
        new Wall(drawing, world, 2.6f, 0.4f, 0.12f, 0.8f, 0);
        // Door at the same x as the right vertical wall; its final flag is true, where most
        // sliding doors get false.
        SlidingDoor door = new SlidingDoor(drawing, world, 2.6f, 0.77f, 0.65f, 0.05f,
                1.5707963268f, 0, true);
        // Switch placed straight above the door at x 2.6; both boolean flags are true, unlike the
        // false, true used in most levels.
        switches.add(new SwitchableBody(drawing, world, door, 2.6f, 1.55f, true, true));
        // boxes & balls
        new Box(drawing, world, 3f, 0.1f, 0.5f, false);
        new Dot(drawing, world, 3f, 0.32f, 0.5f, true,
                1, 0xFF77AAFF,-1);
        // Only this second Dot gets the extra trailing argument π, which the Dot below the box
        // does not.
        new Dot(drawing, world, 2.95f, 0.96f, 0.5f, true,
                1, 0xFF3CC371,-1,3.1415926535f);
        // Tall wall to the right of both balls.
        new Wall(drawing, world, 3.35f, 2, 0.12f, 2.4f, 0);
        hintResId = R.string.doorsCanBeUsedToMoveBoxesToo;
        // color map
        LinkedHashMap<Integer, int[]> colorMap = new LinkedHashMap<>();
        colorMap.put(0xFF77AAFF, new int[]{0, 1});
        colorMap.put(0xFF3CC371, new int[]{0, 1});
        // Triple 5, 6, 7 beside 23, 15, 8 for the background and 60, 45, 20 for timeLimit.
        LevelStats.setColorMap(pickInt(levelIdentifier, 5, 6, 7), colorMap);
        enabled = true;
        timeLimit = pickInt(levelIdentifier, 60, 45, 20);
    }

    /**
     * A single red ball on a box to the right of a wall pierced by one sliding door.
     */
    static public void setupPackGroupsLevel(boolean drawing, j.b.d.m world, int levelIdentifier, float wheelFriction) {
        // build pack groups level
        int[] gradColors = {0xFFFF0000};
        float[] gradWeights = Gradient.uniformWeights(1);
        Gradient gradient = new Gradient(drawing, gradColors, gradWeights, null, null);
        background = new Layer(drawing, world, gradient.createEntities(pickInt(levelIdentifier, 33, 23, 14))
                , null);
        // walls & doors
        new Wall(drawing, world, 2.3f, 0.7f, 0.12f, 1.5f, 0);
        // Door at x 2.38, slightly right of the wall at 2.3, with angles 0 and -π/2.
        SlidingDoor door = new SlidingDoor(drawing, world, 2.38f, 1.16f, 0.4f, 0.05f,
                0, -1.5707963268f, false);
        // The only SwitchableBody built with both flags false; it is placed left of the wall, at x
        // 2.1.
        switches.add(new SwitchableBody(drawing, world, door, 2.1f, 0.9f, false, false));
        // Two walls at x 2.7 with y 0.4 and 2.4 leave the space between them open.
        new Wall(drawing, world, 2.7f, 0.4f, 0.12f, 0.9f, 0);
        new Wall(drawing, world, 2.7f, 2.4f, 0.12f, 2.4f, 0);
        // boxes & balls
        new Box(drawing, world, 3.06f, 0.15f, 0.5f, false);
        // Ball at y 0.36 above a box at y 0.15, both at x 3.06.
        new Dot(drawing, world, 3.06f, 0.36f, 0.5f, true,
                1, 0xFFFF0000,-1);
        hintResId = R.string.tryToPackGroupsOfBalls;
        // color map
        LinkedHashMap<Integer, int[]> colorMap = new LinkedHashMap<>();
        colorMap.put(0xFFFF0000, new int[]{0, 1});
        LevelStats.setColorMap(pickInt(levelIdentifier, 7, 8, 9), colorMap);
        enabled = true;
        timeLimit = pickInt(levelIdentifier, 75, 60, 25);
    }

    /**
     * Three boxes spaced 0.6 apart at x 1.9, 2.5 and 3.1, all right of a wall at 1.4 that holds
     * one sliding door.
     */
    static public void setupAccuracyLevel(boolean drawing, j.b.d.m world, int levelIdentifier, float wheelFriction) {
        // build accuracy level
        int[] gradColors = {0xFFDDDD00, 0xFF000000, 0xFF0000CC};
        float[] gradWeights = Gradient.uniformWeights(3);
        Gradient gradient = new Gradient(drawing, gradColors, gradWeights, null, null);
        background = new Layer(drawing, world, gradient.createEntities(pickInt(levelIdentifier, 26, 18, 10))
                , null);
        // Lower wall, a short wall at y 1.2, then the door at y 1.14 and a tall upper wall at y
        // 2.5, all at x 1.4.
        new Wall(drawing, world, 1.4f, 0.3f, 0.12f, 0.7f, 0);
        new Wall(drawing, world, 1.4f, 1.2f, 0.12f, 0.2f, 0);
        SlidingDoor door = new SlidingDoor(drawing, world, 1.4f, 1.14f, 0.52f, 0.05f,
                -1.5707963268f, 0, false);
        // Switch at x 1.75, right of the wall, with the common false, true flags.
        switches.add(new SwitchableBody(drawing, world, door, 1.75f, 1.35f, false, true));
        new Wall(drawing, world, 1.4f, 2.5f, 0.12f, 2f, 0);
        // boxes & balls
        new Box(drawing, world, 1.9f, 0.1f, 0.5f, false);
        // Balls of size 0.45 sit on boxes of size 0.5 at y 0.29, slightly lower than the 0.32 used
        // in setupHelpDoorsLevel.
        new Dot(drawing, world, 1.9f, 0.29f, 0.45f, true,
                1, 0xFFDDDD00,-1);
        new Box(drawing, world, 2.5f, 0.1f, 0.5f, false);
        new Dot(drawing, world, 2.5f, 0.29f, 0.45f, true,
                1, 0xFF000000,-1);
        new Box(drawing, world, 3.1f, 0.1f, 0.5f, false);
        new Dot(drawing, world, 3.1f, 0.29f, 0.45f, true,
                1, 0xFF0000CC,-1);
        hintResId = R.string.youWillNeedToBeVeryAccurate;
        // color map
        LinkedHashMap<Integer, int[]> colorMap = new LinkedHashMap<>();
        // Map order is black, yellow, blue; the gradient order is yellow, black, blue.
        colorMap.put(0xFF000000, new int[]{0, 1});
        colorMap.put(0xFFDDDD00, new int[]{0, 1});
        colorMap.put(0xFF0000CC, new int[]{0, 1});
        LevelStats.setColorMap(pickInt(levelIdentifier, 7, 8, 9), colorMap);
        enabled = true;
        timeLimit = pickInt(levelIdentifier, 70, 50, 22);
    }

    static public void setupNextBallsLevel(boolean drawing, j.b.d.m world, int levelIdentifier, float wheelFriction) {
        // build next balls level
        int[] gradColors = {0xFFFF0000, 0xFFEEEEEE, 0xFF000000, 0xFF3CC371};
        // Red and black carry 0.35 each, white and green 0.15 each.
        float[] gradWeights = new float[]{0.35f, 0.15f, 0.35f, 0.15f};
        Gradient gradient = new Gradient(drawing, gradColors, gradWeights, null, null);
        background = new Layer(drawing, world, gradient.createEntities(pickInt(levelIdentifier, 34, 24, 16))
                , null);
        // walls & doors
        new Wall(drawing, world, 3.37f, 1.94f, 0.12f, 4, 0);
        // Three horizontal walls at x 2.7, width 1.2, stacked 0.9 apart at y 0, 0.9 and 1.8.
        new Wall(drawing, world, 2.7f, 0, 1.2f, 0.12f, 0);
        new Wall(drawing, world, 2.7f, 0.9f, 1.2f, 0.12f, 0);
        new Wall(drawing, world, 2.7f, 1.8f, 1.2f, 0.12f, 0);
        // Four balls in a two-by-two grid at x 2.4 and 3.0, with rows at y 0.23 and 1.15 on the
        // lower two shelves.
        new Dot(drawing, world, 2.4f, 0.23f, 0.45f, true,
                1, 0xFF000000,-1);
        new Dot(drawing, world, 3f, 0.23f, 0.45f, true,
                1, 0xFF3CC371,-1);
        new Dot(drawing, world, 2.4f, 1.15f, 0.45f, true,
                1, 0xFFFF0000,-1);
        new Dot(drawing, world, 3f, 1.15f, 0.45f, true,
                1, 0xFFEEEEEE,-1);
        // Door at y 0.9, the same height as the middle shelf, with angles π/2 and 3π/2.
        SlidingDoor door = new SlidingDoor(drawing, world, 2.09f, 0.9f, 0.82f, 0.05f,
                1.5707963268f, 4.712389f, false);
        // Switch far to the left, at x 1 and y 1.4.
        switches.add(new SwitchableBody(drawing, world, door, 1, 1.4f, false, true));
        hintResId = R.string.takeALookAtNextBallsBeforeShooting;
        // color map
        LinkedHashMap<Integer, int[]> colorMap = new LinkedHashMap<>();
        colorMap.put(0xFF000000, new int[]{0, 1});
        colorMap.put(0xFF3CC371, new int[]{0, 1});
        colorMap.put(0xFFFF0000, new int[]{0, 1});
        colorMap.put(0xFFEEEEEE, new int[]{0, 1});
        LevelStats.setColorMap(pickInt(levelIdentifier, 7, 8, 9), colorMap);
        enabled = true;
        timeLimit = pickInt(levelIdentifier, 80, 65, 40);
    }

    /**
     * One revolving door in a vertical wall line at x 2.3; the door's y, its third argument, its
     * sixth argument and the upper wall's y all come from per-variant triples.
     */
    static public void setupTimingLevel(boolean drawing, j.b.d.m world, int levelIdentifier, float wheelFriction) {
        // build timing level
        int[] gradColors = {0xFFFF8C00};
        float[] gradWeights = Gradient.uniformWeights(1);
        Gradient gradient = new Gradient(drawing, gradColors, gradWeights, null, null);
        background = new Layer(drawing, world, gradient.createEntities(pickInt(levelIdentifier, 30, 20, 7))
                , null);
        // walls & doors
        new Wall(drawing, world, 2.3f, 0.4f, 0.12f, 1, 0);
        // Door y 1.15, 1.2, 1.25; third argument 0.24, 0.29, 0.34; sixth argument -1, -1, -1.9.
        // Both flags are true, whereas setupRevolvingDoorLevel passes false, true.
        new RevolvingDoor(drawing, world, 2.3f, pickFloat(levelIdentifier, 1.15f, 1.2f, 1.25f),
                pickFloat(levelIdentifier, 0.24f, 0.29f, 0.34f), 0.04f, 0,
                pickFloat(levelIdentifier, -1f, -1f, -1.9f), true, true);
        // Upper wall y rises 0.1 per position, 3, 3.1, 3.2, while the door y rises 0.05.
        new Wall(drawing, world, 2.3f, pickFloat(levelIdentifier, 3f, 3.1f, 3.2f),
                0.12f, 3.2f, 0);
        // boxes & balls
        new Box(drawing, world, 2.9f, 0.1f, 0.6f, false);
        // Ball of size 0.55 on a box of size 0.6, both larger than in most levels.
        new Dot(drawing, world, 2.9f, 0.29f, 0.55f, true,
                1, 0xFFFF8C00,-1);
        // Same hint id as setupWaitMomentLevel.
        hintResId = R.string.waitForTheRightMoment;
        // color map
        LinkedHashMap<Integer, int[]> colorMap = new LinkedHashMap<>();
        colorMap.put(0xFFFF8C00, new int[]{0, 1});
        LevelStats.setColorMap(pickInt(levelIdentifier, 4, 5, 7), colorMap);
        enabled = true;
        timeLimit = pickInt(levelIdentifier, 75, 50, 22);
    }

    static public void setupRevolvingDoorLevel(boolean drawing, j.b.d.m world, int levelIdentifier, float wheelFriction) {
        // build revolving door level
        int[] gradColors = {0xFF0000CC, 0xFFFF0000};
        // Explicit unequal weights: blue 0.4, red 0.6.
        float[] gradWeights = new float[]{0.4f, 0.6f};
        Gradient gradient = new Gradient(drawing, gradColors, gradWeights, null, null);
        background = new Layer(drawing, world, gradient.createEntities(pickInt(levelIdentifier, 26, 18, 9))
                , null);
        // walls & doors
        new Wall(drawing, world, 1.9f, 0.4f, 0.1f, 0.9f, 0);
        new Wall(drawing, world, 2.05f, 0.8f, 0.2f, 0.1f, 0);
        // Sixth argument comes from the triple -0.4, -0.5, -0.9.
        new RevolvingDoor(drawing, world, 2.45f, 0.8f, 0.29f, 0.04f,
                0, pickFloat(levelIdentifier, -0.4f, -0.5f, -0.9f), false,
                true);
        new Wall(drawing, world, 2.85f, 0.8f, 0.2f, 0.1f, 0);
        new Wall(drawing, world, 3.0f, 0.4f, 0.1f, 0.9f, 0);
        // boxes & balls
        new Box(drawing, world, 2.22f, 0.1f, 0.47f, false);
        new Dot(drawing, world, 2.22f, 0.29f, 0.43f, true,
                1, 0xFF0000CC,-1);
        new Box(drawing, world, 2.71f, 0.1f, 0.47f, false);
        new Dot(drawing, world, 2.71f, 0.29f, 0.43f, true,
                1, 0xFFFF0000,-1);
        hintResId = R.string.concentrateInTheRevolvingDoor;
        // color map
        LinkedHashMap<Integer, int[]> colorMap = new LinkedHashMap<>();
        colorMap.put(0xFF0000CC, new int[]{0, 1});
        colorMap.put(0xFFFF0000, new int[]{0, 1});
        LevelStats.setColorMap(pickInt(levelIdentifier, 7, 8, 9), colorMap);
        enabled = true;
        timeLimit = pickInt(levelIdentifier, 90, 60, 25);
    }

    /**
     * Three pairs of lower and upper walls at x 1.35, 2.06 and 2.74, with a revolving door at 1.75
     * and at 2.37 in the gaps between them.
     */
    static public void setupStopDoorsLevel(boolean drawing, j.b.d.m world, int levelIdentifier, float wheelFriction) {
        // build level where you must stop the revolving doors
        int[] gradColors = {0xFFDDDD00};
        float[] gradWeights = Gradient.uniformWeights(1);
        Gradient gradient = new Gradient(drawing, gradColors, gradWeights, null, null);
        background = new Layer(drawing, world, gradient.createEntities(pickInt(levelIdentifier, 23, 16, 8))
                , null);
        // walls
        new Wall(drawing, world, 1.35f, 0.3f, 0.12f, 1, 0);
        new Wall(drawing, world, 1.35f, 2.7f, 0.12f, 3.2f, 0);
        // The names doorN and doorS are kept only so each door can be passed to a SwitchableBody;
        // this door takes 1.3 and -0.3 where doorS takes 0.7 and 0.3.
        RevolvingDoor doorN = new RevolvingDoor(drawing, world, 1.75f, 0.83f, 0.3f, 0.04f,
                1.3f, -0.3f, false, true);
        // SwitchableBody accepts a RevolvingDoor here as well as the SlidingDoor used elsewhere;
        // both switches sit at y 1.3, at x 0.59 and 1.0, left of every wall, with flags true,
        // true.
        switches.add(new SwitchableBody(drawing, world, doorN, 0.59f, 1.3f,
                true, true));
        // The middle pair's lower wall is at y 0.1, below the 0.3 of the outer pairs.
        new Wall(drawing, world, 2.06f, 0.1f, 0.12f, 1, 0);
        new Wall(drawing, world, 2.06f, 2.7f, 0.12f, 3.2f, 0);
        RevolvingDoor doorS = new RevolvingDoor(drawing, world, 2.37f, 0.83f, 0.3f, 0.04f,
                0.7f, 0.3f, false, true);
        switches.add(new SwitchableBody(drawing, world, doorS, 1.0f, 1.3f,
                true, true));
        new Wall(drawing, world, 2.74f, 0.3f, 0.12f, 1, 0);
        new Wall(drawing, world, 2.74f, 2.7f, 0.12f, 3.2f, 0);
        // boxes & balls
        new Box(drawing, world, 3.1f, 0.2f, 0.5f, false);
        // Single yellow ball on a box at x 3.1, right of the last wall pair.
        new Dot(drawing, world, 3.1f, 0.4f, 0.47f, true,
                1, 0xFFDDDD00,-1);
        hintResId = R.string.findTheRightTimeToStopTheRevolvingDoors;
        // color map
        LinkedHashMap<Integer, int[]> colorMap = new LinkedHashMap<>();
        colorMap.put(0xFFDDDD00, new int[]{0, 1});
        LevelStats.setColorMap(pickInt(levelIdentifier, 4, 5, 6), colorMap);
        enabled = true;
        timeLimit = pickInt(levelIdentifier, 80, 55, 20);
    }

    /**
     * One revolving door between a lower and an upper wall at x 2, with a ball on a box to the
     * right, enclosed by a tall wall at 3.35.
     */
    static public void setupWaitMomentLevel(boolean drawing, j.b.d.m world, int levelIdentifier, float wheelFriction) {
        // build level where you must wait the right moment to send the ball
        int[] gradColors = {0xFFEE22BB};
        float[] gradWeights = Gradient.uniformWeights(1);
        Gradient gradient = new Gradient(drawing, gradColors, gradWeights, null, null);
        background = new Layer(drawing, world, gradient.createEntities(pickInt(levelIdentifier, 21, 15, 7))
                , null);
        // walls
        new Wall(drawing, world, 2, 0.2f, 0.12f, 0.6f, 0);
        // Sixth argument from the triple -0.8, -1, -1.3.
        new RevolvingDoor(drawing, world, 2, 0.85f, 0.34f, 0.04f,
                0, pickFloat(levelIdentifier, -0.8f, -1f, -1.3f), false,
                true);
        new Wall(drawing, world, 2, 2.8f, 0.12f, 3.2f, 0);
        // boxes & balls
        new Box(drawing, world, 3.1f, 0.45f, 0.4f, true);
        // The Dot takes the extra trailing argument π/2.
        new Dot(drawing, world, 3.1f, 0.75f, 0.5f, true,
                1, 0xFFEE22BB,-1,1.5707963268f);
        new Wall(drawing, world, 3.35f, 2, 0.12f, 4.2f, 0);
        hintResId = R.string.waitForTheRightMoment;
        // color map
        LinkedHashMap<Integer, int[]> colorMap = new LinkedHashMap<>();
        colorMap.put(0xFFEE22BB, new int[]{0, 1});
        // Triple 4, 5, 7 matches setupTimingLevel's color-map triple exactly.
        LevelStats.setColorMap(pickInt(levelIdentifier, 4, 5, 7), colorMap);
        enabled = true;
        timeLimit = pickInt(levelIdentifier, 65, 45, 20);
    }

    static public void setupDoorWentCrazyLevel(boolean drawing, j.b.d.m world, int levelIdentifier, float wheelFriction) {
        // build level where the revolving door went crazy
        int[] gradColors = {0xFFDDDD00, 0xFF3CC371};
        float[] gradWeights = {0.8f, 0.2f};
        Gradient gradient = new Gradient(drawing, gradColors, gradWeights, null, null);
        background = new Layer(drawing, world, gradient.createEntities(pickInt(levelIdentifier, 37, 28, 19))
                , null);
        // walls
        new Wall(drawing, world, 0.27f, 2.2f, 0.1f, 2f, 0);
        new Wall(drawing, world, 0.57f, 1.25f, 0.6f, 0.1f, 0);
        new Dot(drawing, world, 0.6f, 1.48f, 0.5f, true,
                1, 0xFFDDDD00,-1);
        // Sixth argument -6 is fixed rather than per-variant, and over three times the largest
        // magnitude (-1.9) passed in that position elsewhere.
        new RevolvingDoor(drawing, world, 1.9f, 1.3f, 0.5f, 0.04f,
                0, -6, true, true);
        // boxes & balls
        new Box(drawing, world, 3f, 0.43f, 0.6f, false);
        new Dot(drawing, world, 3f, 0.65f, 0.55f, true,
                1, 0xFF3CC371,-1);
        hintResId = R.string.revolvingDoorWentCrazy;
        // color map
        LinkedHashMap<Integer, int[]> colorMap = new LinkedHashMap<>();
        colorMap.put(0xFFDDDD00, new int[]{0, 1});
        colorMap.put(0xFF3CC371, new int[]{0, 1});
        // Triple 3, 4, 5, the lowest color-map triple in these methods.
        LevelStats.setColorMap(pickInt(levelIdentifier, 3, 4, 5), colorMap);
        enabled = true;
        timeLimit = pickInt(levelIdentifier, 80, 60, 40);
    }

    /**
     * A horizontal wall at y 1.16 above a row of short walls at y 0.8, with three small sliding
     * doors at y 0.835 and a switch for each door above the upper wall.
     */
    static public void setupOpenDoorsLevel(boolean drawing, j.b.d.m world, int levelIdentifier, float wheelFriction) {
        // build open doors level
        int[] gradColors = {0xFFEEEEEE, 0xFFEE22BB, 0xFFFF8C00};
        float[] gradWeights = Gradient.uniformWeights(3);
        Gradient gradient = new Gradient(drawing, gradColors, gradWeights, null, null);
        background = new Layer(drawing, world, gradient.createEntities(pickInt(levelIdentifier, 26, 20, 15))
                , null);
        // walls & doors
        new Wall(drawing, world, 1.2f, 0.4f, 0.1f, 0.9f, 0);
        // Long wall at y 1.16 centred at x 2.3 with width 2.3; all three switches sit above it, at
        // y 1.45.
        new Wall(drawing, world, 2.3f, 1.16f, 2.3f, 0.1f, 0);
        // Row pieces at y 0.8 with widths 0.2, 0.3, 0.3 and 0.9; the doors sit at x 1.68, 2.24 and
        // 2.8, 0.56 apart.
        new Wall(drawing, world, 1.35f, 0.8f, 0.2f, 0.1f, 0);
        new Wall(drawing, world, 1.85f, 0.8f, 0.3f, 0.1f, 0);
        new Wall(drawing, world, 2.4f, 0.8f, 0.3f, 0.1f, 0);
        new Wall(drawing, world, 3.25f, 0.8f, 0.9f, 0.1f, 0);
        // Each door takes angles π and π/2 with the final flag false.
        SlidingDoor door = new SlidingDoor(drawing, world, 1.68f, 0.835f, 0.25f, 0.03f,
                3.1415926535f, 1.5707963268f, false);
        // Switch x values 1.6, 2.1 and 2.65 each sit a little left of their door's x.
        switches.add(new SwitchableBody(drawing, world, door, 1.6f, 1.45f, false, true));
        door = new SlidingDoor(drawing, world, 2.24f, 0.835f, 0.25f, 0.03f,
                3.1415926535f, 1.5707963268f, false);
        switches.add(new SwitchableBody(drawing, world, door, 2.1f, 1.45f, false, true));
        door = new SlidingDoor(drawing, world, 2.8f, 0.835f, 0.25f, 0.03f,
                3.1415926535f, 1.5707963268f, false);
        switches.add(new SwitchableBody(drawing, world, door, 2.65f, 1.45f, false, true));
        // boxes & balls
        new Box(drawing, world, 1.58f, 0.23f, 0.45f, false);
        // Boxes at x 1.58, 2.18 and 2.7 with y 0.23; balls are size 0.4, the smallest in these
        // levels.
        new Dot(drawing, world, 1.58f, 0.45f, 0.4f, true,
                1, 0xFFEE22BB,-1);
        new Box(drawing, world, 2.18f, 0.23f, 0.45f, false);
        new Dot(drawing, world, 2.18f, 0.45f, 0.4f, true,
                1, 0xFFFF8C00,-1);
        new Box(drawing, world, 2.7f, 0.23f, 0.45f, false);
        new Dot(drawing, world, 2.7f, 0.45f, 0.4f, true,
                1, 0xFFEEEEEE,-1);
        hintResId = R.string.openTheRightDoorsToPack;
        // color map
        LinkedHashMap<Integer, int[]> colorMap = new LinkedHashMap<>();
        // Map order is pink, orange, white, while the gradient lists white, pink, orange.
        colorMap.put(0xFFEE22BB, new int[]{0, 1});
        colorMap.put(0xFFFF8C00, new int[]{0, 1});
        colorMap.put(0xFFEEEEEE, new int[]{0, 1});
        LevelStats.setColorMap(pickInt(levelIdentifier, 4, 5, 6), colorMap);
        enabled = true;
        // Triple 75, 55, 40 keeps the hardest variant's limit higher than most levels' third
        // values.
        timeLimit = pickInt(levelIdentifier, 75, 55, 40);
    }
}
