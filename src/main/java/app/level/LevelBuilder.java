/*
 * Builds each stage of a physics puzzle into a supplied world, one static method per stage, and
 * leaves that stage's settings in static fields for other code to read. Every builder follows the
 * same steps. A Gradient becomes the background Layer. Walls, boxes, dots, doors, fans and
 * see-saws are built at fixed coordinates, and movable pieces are wrapped in SwitchableBody
 * objects appended to the shared switches list. Last come the hint, the LevelStats targets,
 * enabled and timeLimit. Wherever a setting varies, seed goes to pickInt or pickFloat with three
 * candidates, and any field a builder skips keeps its earlier value.
 */
package app.level;

import ar.com.syvalix.packtheballnew.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Every member is static, so all builders write into the same fields and only the most recently
 * built level's settings are held at once.
 */
public class LevelBuilder {

    /**
     * Replaced on every build with a Layer made from that level's gradient.
     */
    public static Layer background;
    public static ArrayList<Label> labels;
    public static ArrayList<Spawner> joints;
    /**
     * Never assigned here, yet eight builders call switches.add, so a caller must set this list
     * before running them or the add throws NullPointerException. Builders append without
     * clearing, so entries from an earlier build remain unless the caller resets the list.
     */
    public static ArrayList<SwitchableBody> switches;
    public static ArrayList<Elevator> balls;
    /**
     * Starts true and is set back to true at the end of every builder.
     */
    public static boolean enabled = true;
    /**
     * Declared float, but every builder assigns it the int returned by pickInt, widened by Java's
     * implicit conversion.
     */
    public static float timeLimit;
    /**
     * Holds an Android string resource id from R.string; each builder assigns the hint for its own
     * stage.
     */
    public static int hintResId;
    /**
     * Only four builders assign this (10, 15, 10 and 5). The rest leave whatever an earlier build
     * set, or 0 if no build has set it, since a static int starts at 0.
     */
    public static int ballCount;

    /**
     * Two boxes topped by dots sit on the right beside a see-saw turned by PI/2 and a flat one,
     * with one colored dot. Across the three candidates, the gradient value falls 21, 13, 7 and
     * timeLimit falls 65, 40, 20, while the first setTargets argument rises 4, 5, 6.
     */
    public static void buildGravityBackLevel(boolean preview, j.b.d.m world, int seed, float radius) {
        // The single color int reappears as the colored Dot's color and as the target map's key,
        // which is how the three are tied together. The evenStops count matches the color array
        // length here and in every other builder that uses evenStops.
        Gradient gradient = new Gradient(preview, new int[]{-65536}, Gradient.evenStops(1), null, null);
        background = new Layer(preview, world, gradient.build(pickInt(seed, 21, 13, 7)), null);

        new Box(preview, world, 3.11f, 1.45f, 0.47f, true);
        new Dot(preview, world, 3.1f, 1.65f, 0.45f, false, 4, -1, -1, 0.0f);
        new Box(preview, world, 3.14f, 0.6f, 0.44f, true);
        new Dot(preview, world, 2.96f, 0.8f, 0.45f, false, 0, -1, -1, 0.0f);
        new SeeSaw(preview, world, 3.17f, 1.05f, (float) Math.PI / 2, 0.3f, 2.0207963f, 0.6f, 0.05f);
        new SeeSaw(preview, world, 2.25f, 0.27f, 0, 0.2f, 0.21f, 1.1f, 0.05f);
        // Uses the ten-argument Dot form whose last value is a float; it is the only Dot here
        // passed true and a color other than -1.
        new Dot(preview, world, 1.85f, 0.44f, 0.4f, true, 1, -65536, -1, 1.7207963f);
        new Wall(preview, world, 2.5f, 0.05f, 1.8f, 0.12f, 0);
        new Wall(preview, world, 1.58f, 0.4f, 0.12f, 0.9f, 0);
        new Wall(preview, world, 3.39f, 2, 0.12f, 4.1f, 0);
        hintResId = R.string.gravityBackSeeSaws;
        {
            LinkedHashMap<Integer, int[]> targets = new LinkedHashMap<>();
            targets.put(-65536, new int[]{0, 1});
            LevelStats.setTargets(pickInt(seed, 4, 5, 6), targets);
        }
        enabled = true;
        timeLimit = pickInt(seed, 65, 40, 20);
    }

    /**
     * Three Box and Dot pairs stand at x 1.75, 2.3 and 2.85, each dot 0.2 above its box. Each dot
     * takes one of the three gradient colors in the same order, and a sliding door and a revolving
     * door each get their own switch.
     */
    public static void buildRevolvingDoorLevel(boolean preview, j.b.d.m world, int seed, float radius) {
        // Three colors with evenStops(3); the same three ints are used, in this order, by the dots
        // and the target map.
        Gradient gradient = new Gradient(preview, new int[]{-2237184, -65536, -8934657}, Gradient.evenStops(3), null, null);
        background = new Layer(preview, world, gradient.build(pickInt(seed, 21, 13, 8)), null);

        new Wall(preview, world, 1.4f, 0.7f, 0.1f, 1.5f, 0);
        new Wall(preview, world, 1.75f, 1.4f, 0.6f, 0.1f, 0);
        new Box(preview, world, 1.75f, 0.06f, 0.44f, false);
        new Dot(preview, world, 1.75f, 0.26f, 0.5f, true, 1, -2237184, -1);
        new Box(preview, world, 2.3f, 0.06f, 0.44f, false);
        new Dot(preview, world, 2.3f, 0.26f, 0.5f, true, 1, -65536, -1);
        new Box(preview, world, 2.85f, 0.06f, 0.44f, false);
        new Dot(preview, world, 2.85f, 0.26f, 0.5f, true, 1, -8934657, -1);
        new Wall(preview, world, 2.85f, 1.4f, 0.6f, 0.1f, 0);
        new Wall(preview, world, 3.2f, 0.7f, 0.1f, 1.5f, 0);
        {
            // The door has to exist first because SwitchableBody takes it as an argument; the
            // following coordinates (2.8, 1.6) are where the switch itself is placed.
            SlidingDoor slidingDoor = new SlidingDoor(preview, world, 2.54f, 1.42f, 0.51f, 0.04f, (float) Math.PI, (float) Math.PI / 2, false);
            switches.add(new SwitchableBody(preview, world, slidingDoor, 2.8f, 1.6f, false, true));
        }
        {
            // Only the eighth argument depends on seed, through pickFloat's candidates 0.2, 0.3
            // and 0.35.
            RevolvingDoor revolvingDoor = new RevolvingDoor(preview, world, 2.44f, 0.9f, 0.45f, 0.04f, 0.7f, pickFloat(seed, 0.2f, 0.3f, 0.35f), false, false);
            switches.add(new SwitchableBody(preview, world, revolvingDoor, 0.7f, 1.5f, false, true));
        }

        hintResId = R.string.concentrateInTheRevolvingDoor;
        {
            // Three entries are inserted in gradient order, and a LinkedHashMap iterates them in
            // that order.
            LinkedHashMap<Integer, int[]> targets = new LinkedHashMap<>();
            targets.put(-2237184, new int[]{0, 1});
            targets.put(-65536, new int[]{0, 1});
            targets.put(-8934657, new int[]{0, 1});
            LevelStats.setTargets(pickInt(seed, 5, 6, 7), targets);
        }
        enabled = true;
        timeLimit = pickInt(seed, 90, 70, 35);

    }

    /**
     * Three sliding doors and one revolving door, each wrapped with its own switch. The switches
     * sit in a row at y 1.5 with x 1.7, 2.1, 2.5 and 2.9, and the box with the single colored dot
     * stands at x 3.
     */
    public static void buildClearWayLevel(boolean preview, j.b.d.m world, int seed, float radius) {
        Gradient gradient = new Gradient(preview, new int[]{-12795023}, Gradient.evenStops(1), null, null);
        background = new Layer(preview, world, gradient.build(pickInt(seed, 27, 18, 10)), null);

        new Wall(preview, world, 1.1F, 0.55F, 0.1F, 1.2F, 0);
        new Wall(preview, world, 1.2F, 1.1F, 0.1F, 0.1F, 0);
        new Wall(preview, world, 2.5F, 1.1F, 2, 0.1F, 0);
        {
            SlidingDoor slidingDoor = new SlidingDoor(preview, world, 1.27F, 1.07f, 0.25F, 0.04F, 0, -0.8975979F, false);
            switches.add(new SwitchableBody(preview, world, slidingDoor, 1.7F, 1.5f, false, true));
        }
        new Wall(preview, world, 1.55F, 0.35F, 0.12F, 0.75F, 0);
        {
            SlidingDoor slidingDoor = new SlidingDoor(preview, world, 1.55F, 0.74F, 0.3F, 0.04F, (float) Math.PI / 2, 0.02f, false);
            switches.add(new SwitchableBody(preview, world, slidingDoor, 2.1f, 1.5f, false, true));
        }
        new Wall(preview, world, 1.9F, 0.25F, 0.12F, 0.65F, 0);
        {
            SlidingDoor slidingDoor = new SlidingDoor(preview, world, 1.9F, 0.59F, 0.3F, 0.04F, (float) Math.PI / 2, 0.02f, false);
            switches.add(new SwitchableBody(preview, world, slidingDoor, 2.5f, 1.5f, false, true));
        }
        {
            // Unlike the other doors here, this one's eighth argument comes from negative
            // candidates (-0.2, -0.3, -0.45), and its ninth argument is true.
            RevolvingDoor revolvingDoor = new RevolvingDoor(preview, world, 2.5F, 0.45F, 0.3F, 0.04F, 0.7f, pickFloat(seed, -0.2F, -0.3F, -0.45F), true, false);
            switches.add(new SwitchableBody(preview, world, revolvingDoor, 2.9f, 1.5f, false, true));
        }
        new Box(preview, world, 3, 0.04f, 0.35f, false);
        new Dot(preview, world, 3.0F, 0.16F, 0.3F, true, 1, -12795023, -1);
        hintResId = R.string.clearYourWayToTheBox;
        {
            LinkedHashMap<Integer, int[]> targets = new LinkedHashMap<>();
            targets.put(-12795023, new int[]{0, 1});
            LevelStats.setTargets(pickInt(seed, 3, 5, 7), targets);
        }
        enabled = true;
        timeLimit = pickInt(seed, 75, 65, 45);

        // Assigned after the shared closing steps; the same happens in the other three builders
        // that set ballCount.
        ballCount = 10;
    }

    /**
     * Two revolving doors with switches at (1.0, 1.55) and (1.41, 1.55), a fan between them that
     * is not wrapped, and a single colored dot at x 3.07. This builder sets the largest ballCount,
     * 15.
     */
    public static void buildLotOfWorkLevel(boolean preview, j.b.d.m world, int seed, float radius) {
        Gradient gradient = new Gradient(preview, new int[]{-16777012}, Gradient.evenStops(1), null, null);
        background = new Layer(preview, world, gradient.build(pickInt(seed, 28, 19, 6)), null);

        new Wall(preview, world, 0.75f, 0.42f, 0.12f, 1.1f, 0);
        new Box(preview, world, 1.24f, 0.04f, 0.5f, false);
        // Passed true with the int 3 and color -1, the same pattern as the box-top dot in
        // buildBeFastLevel.
        new Dot(preview, world, 1.24f, 0.3f, 0.5f, true, 3, -1, -1);
        new Wall(preview, world, 1.2f, 2.5f, 0.12f, 2.05f, 0);
        new Wall(preview, world, 1.7f, 0.42f, 0.12f, 1.1f, 0);
        new Wall(preview, world, 2.525f, 0.06f, 1.55f, 0.12f, 0);
        {
            RevolvingDoor revolvingDoor = new RevolvingDoor(preview, world, 2.08f, 0.63f, 0.3f, 0.04f, 0.7f, -0.4f, false, false);
            switches.add(new SwitchableBody(preview, world, revolvingDoor, 1.0f, 1.55f, false, true));
        }
        // Built directly, with no SwitchableBody; fans built this way get true as their last
        // argument, while the wrapped fan in buildSwitchesChainLevel gets false.
        new Fan(preview, world, 2.47f, 0.28f, 0.5f, 0, 3.0f, true);
        {
            RevolvingDoor revolvingDoor = new RevolvingDoor(preview, world, 2.5f, 1.3f, 0.4f, 0.04f, 0.7f, 0.4f, true, false);
            switches.add(new SwitchableBody(preview, world, revolvingDoor, 1.41f, 1.55f, false, true));
        }
        new Dot(preview, world, 3.07f, 0.23f, 0.4f, true, 1, -16777012, -1);
        new Wall(preview, world, 2.8f, 0.52f, 0.12f, 0.8f, 0);
        new Wall(preview, world, 3.37f, 0.9f, 0.12f, 1.9f, 0);
        hintResId = R.string.youHaveALotOfWorkToDo;
        {
            LinkedHashMap<Integer, int[]> targets = new LinkedHashMap<>();
            targets.put(-16777012, new int[]{0, 1});
            LevelStats.setTargets(pickInt(seed, 4, 5, 6), targets);
        }
        enabled = true;
        timeLimit = pickInt(seed, 80, 65, 25);

        ballCount = 15;
    }

    /**
     * A tall thin wall, a small box with a dot at x 1.2, a fan, and one switched revolving door,
     * with the colored dot turned by PI. The target count has the lowest candidates here (2, 3, 5)
     * and timeLimit can drop to 15.
     */
    public static void buildBeFastLevel(boolean preview, j.b.d.m world, int seed, float radius) {
        Gradient gradient = new Gradient(preview, new int[]{-2237184}, Gradient.evenStops(1), null, null);
        background = new Layer(preview, world, gradient.build(pickInt(seed, 24, 17, 6)), null);

        new Wall(preview, world, 1.25f, 2.5f, 0.08f, 2.6f, 0);
        new Box(preview, world, 1.2f, 0.02f, 0.25f, false);
        new Dot(preview, world, 1.2f, 0.25f, 0.45f, true, 3, -1, -1);
        new Wall(preview, world, 2.3f, 0.6f, 0.12f, 1.0f, 0);
        new Wall(preview, world, 2.88f, 0.04f, 1.3f, 0.12f, 0);
        new Fan(preview, world, 2.77f, 0.32f, 0.8f, 0, 4.0f, true);
        {
            // The eighth argument is a fixed -0.3 rather than seed-dependent, and the seventh is
            // 0.0, unlike the 0.7 most revolving doors receive.
            RevolvingDoor revolvingDoor = new RevolvingDoor(preview, world, 2.85f, 1.55f, 0.4f, 0.04f, 0.0f, -0.3f, true, false);
            switches.add(new SwitchableBody(preview, world, revolvingDoor, 1.63f, 1.42f, false, true));
        }
        new Dot(preview, world, 3.15F, 1.35F, 0.4F, true, 1, -2237184, -1, (float) Math.PI);
        hintResId = R.string.beFastOrBoxWillFall;
        {
            LinkedHashMap<Integer, int[]> targets = new LinkedHashMap<>();
            targets.put(-2237184, new int[]{0, 1});
            LevelStats.setTargets(pickInt(seed, 2, 3, 5), targets);
        }
        enabled = true;
        timeLimit = pickInt(seed, 60, 45, 15);
    }

    /**
     * Three switched pieces: a fan whose switch sits at (3, 0.25), a revolving door switched from
     * (0.5, 1.45), and a sliding door switched from (3, 1.5). One box with the colored dot lies
     * between short walls.
     */
    public static void buildSwitchesChainLevel(boolean preview, j.b.d.m world, int seed, float radius) {
        Gradient gradient = new Gradient(preview, new int[]{-29696}, Gradient.evenStops(1), null, null);
        background = new Layer(preview, world, gradient.build(pickInt(seed, 26, 18, 9)), null);

        new Wall(preview, world, 0.35f, 2.4f, 0.12f, 2.6f, 0);
        new Wall(preview, world, 0.5f, 1.15F, 0.18F, 0.12F, 0);
        {
            Fan fan = new Fan(preview, world, 1.43f, 1.5f, 0.4f, (float) Math.PI / 2, 3.0f, false);
            // Both booleans passed to SwitchableBody are false, unlike the usual false, true; the
            // hidden switch in buildSwitchMissingLevel is the only other one built this way.
            switches.add(new SwitchableBody(preview, world, fan, 3, 0.25f, false, false));
        }
        {
            RevolvingDoor revolvingDoor = new RevolvingDoor(preview, world, 2.3f, 1.35F, 0.4f, 0.04f, -0.75f, -0.5f, false, false);
            switches.add(new SwitchableBody(preview, world, revolvingDoor, 0.5f, 1.45f, false, true));
        }
        {
            SlidingDoor slidingDoor = new SlidingDoor(preview, world, 1.45f, 0.42f, 0.58f, 0.04f, 0, (float) Math.PI / 2, false);
            switches.add(new SwitchableBody(preview, world, slidingDoor, 3, 1.5f, false, true));
        }
        new Wall(preview, world, 1.37F, 0.2F, 0.12F, 0.5F, 0);
        new Box(preview, world, 1.65f, 0.02f, 0.3f, false);
        new Dot(preview, world, 1.65F, 0.25F, 0.39F, true, 1, -29696, -1);
        new Wall(preview, world, 1.95F, 0.14F, 0.12F, 0.5F, 0);
        new Wall(preview, world, 1.6F, 2.5F, 0.12F, 2.2F, 0);
        new Wall(preview, world, 3.37F, 1.5F, 0.12F, 3, 0);
        hintResId = R.string.switchesChain;
        {
            LinkedHashMap<Integer, int[]> targets = new LinkedHashMap<>();
            targets.put(-29696, new int[]{0, 1});
            LevelStats.setTargets(pickInt(seed, 4, 5, 6), targets);
        }
        enabled = true;
        timeLimit = pickInt(seed, 90, 70, 25);
    }

    /**
     * Five plain Box and Dot pairs spread over x 1.0 to 2.65. The colored dot rests on a box at x
     * 3.02 next to a sliding door whose switch is marked hidden.
     */
    public static void buildSwitchMissingLevel(boolean preview, j.b.d.m world, int seed, float radius) {
        Gradient gradient = new Gradient(preview, new int[]{-29696}, Gradient.evenStops(1), null, null);
        background = new Layer(preview, world, gradient.build(pickInt(seed, 26, 18, 12)), null);

        new Box(preview, world, 1.0f, 0.24f, 0.35f, false);
        new Dot(preview, world, 1.0f, 0.4f, 0.4f, false, 0, -1, -1);
        new Box(preview, world, 1.4f, 0.74f, 0.35f, false);
        new Dot(preview, world, 1.4f, 0.9f, 0.4f, false, 0, -1, -1);
        new Dot(preview, world, 1.4f, 1.1f, 0.3f, false, 0, -1, -1);
        new Box(preview, world, 1.85f, 0.34f, 0.3f, false);
        new Dot(preview, world, 1.85f, 0.5f, 0.45f, true, 0, -1, -1);
        new Box(preview, world, 2.1f, 0.84f, 0.35f, false);
        new Dot(preview, world, 2.15f, 1.0f, 0.4f, false, 0, -1, -1);
        new Box(preview, world, 2.65f, 0.34f, 0.35f, false);
        new Dot(preview, world, 2.65f, 0.5f, 0.45f, false, 0, -1, -1);

        new Box(preview, world, 3.02f, 0.78f, 0.25f, false);
        new Dot(preview, world, 3.02f, 0.95f, 0.35f, true, 1, -29696, -1);

        new Wall(preview, world, 3.4f, 1.1f, 0.3f, 0.1f, 0);
        {
            SlidingDoor slidingDoor = new SlidingDoor(preview, world, 3.23f, 1.11f, 0.4f, 0.04f, (float) Math.PI, (float) Math.PI / 2, false);
            // The switch's position (2.65, 0.47) lies between the Box at (2.65, 0.34) and the Dot
            // at (2.65, 0.5).
            SwitchableBody switchableBody = new SwitchableBody(preview, world, slidingDoor, 2.65f, 0.47f, false, false);
            // Set before the add, so any reader of switches finds the object already flagged.
            switchableBody.hidden = true;
            switches.add(switchableBody);
        }

        hintResId = R.string.switchMissing;
        {
            LinkedHashMap<Integer, int[]> targets = new LinkedHashMap<>();
            targets.put(-29696, new int[]{0, 1});
            LevelStats.setTargets(pickInt(seed, 4, 5, 6), targets);
        }
        enabled = true;
        timeLimit = pickInt(seed, 85, 65, 22);
    }

    /**
     * The only builder that uses a Gate; it sits in a gap between the horizontal walls at y 0.8
     * and is switched from (2.25, 1.6).
     */
    public static void buildSomeObstaclesLevel(boolean preview, j.b.d.m world, int seed, float radius) {
        Gradient gradient = new Gradient(preview, new int[]{-8934657}, Gradient.evenStops(1), null, null);
        background = new Layer(preview, world, gradient.build(pickInt(seed, 26, 17, 10)), null);

        new Wall(preview, world, 1.2f, 0.4f, 0.1f, 0.9f, 0);
        new Wall(preview, world, 2.3f, 1.3f, 2.3f, 0.1f, 0);
        new Wall(preview, world, 1.45f, 0.8f, 0.4f, 0.1f, 0);
        new Wall(preview, world, 2.85f, 0.8f, 1.2f, 0.1f, 0);
        {
            Gate gate = new Gate(preview, world, 1.95f, 0.82f, 0.6f, 0.04f, 0, false);
            switches.add(new SwitchableBody(preview, world, gate, 2.25f, 1.6f, false, true));
        }
        // The only Wall given 0.0f as its last argument, the same zero value the other walls pass
        // as the int literal 0.
        new Wall(preview, world, 2.95f, 0.04f, 1.5f, 0.12f, 0.0f);
        new Dot(preview, world, 1.4f, 0.99f, 0.4f, false, 0, -1, -1);
        new Dot(preview, world, 2.45f, 0.28f, 0.45f, true, 1, -8934657, -1);

        hintResId = R.string.someObstaclesHere;
        {
            LinkedHashMap<Integer, int[]> targets = new LinkedHashMap<>();
            targets.put(-8934657, new int[]{0, 1});
            LevelStats.setTargets(pickInt(seed, 4, 5, 6), targets);
        }
        enabled = true;
        timeLimit = pickInt(seed, 80, 55, 25);
    }

    /**
     * A tall wall split into segments with a middle piece whose height comes from pickFloat (0.77,
     * 0.67 or 0.57). One revolving door sits in the upper left, and the colored dot rests on a box
     * at x 3.05. This builder has the longest timeLimit candidates, 110, 85 and 40.
     */
    public static void buildWallLevel(boolean preview, j.b.d.m world, int seed, float radius) {
        Gradient gradient = new Gradient(preview, new int[]{-1118482}, Gradient.evenStops(1), null, null);
        background = new Layer(preview, world, gradient.build(pickInt(seed, 30, 22, 11)), null);

        new Wall(preview, world, 1.45f, 2.6f, 0.1f, 2.0f, 0);
        new Wall(preview, world, 2.52f, 0.6f, 0.1f, 1.3f, 0);
        new Wall(preview, world, 2.63f, 0.25f, 0.11f, pickFloat(seed, 0.77f, 0.67f, 0.57f), 0);
        new Wall(preview, world, 2.74f, 0.4f, 0.1f, 0.9f, 0);
        new Wall(preview, world, 2.74f, 2.2f, 0.1f, 2, 0);
        new Box(preview, world, 3.05f, 0.10f, 0.4f, false);
        new Dot(preview, world, 3.05f, 0.35f, 0.5f, true, 1, -1118482, -1);
        // Constructed with a final true and never wrapped or added to switches. The door in
        // buildThingsWorseLevel is built the same way, and every wrapped revolving door receives
        // false.
        new RevolvingDoor(preview, world, 2, 1.4f, 0.45f, 0.04f, -0.75f, -0.65f, false, true);
        hintResId = R.string.getToTheOtherSideOfTheWall;
        {
            LinkedHashMap<Integer, int[]> targets = new LinkedHashMap<>();
            targets.put(-1118482, new int[]{0, 1});
            LevelStats.setTargets(pickInt(seed, 4, 5, 6), targets);
        }
        enabled = true;
        timeLimit = pickInt(seed, 110, 85, 40);
    }

    /**
     * No switches are built, so the switches list is left as the caller had it. A single see-saw
     * is placed between walls, with the box at x 2.85.
     */
    public static void buildSeeSawsLevel(boolean preview, j.b.d.m world, int seed, float radius) {
        Gradient gradient = new Gradient(preview, new int[]{-1170757}, Gradient.evenStops(1), null, null);
        background = new Layer(preview, world, gradient.build(pickInt(seed, 26, 20, 8)), null);

        new Wall(preview, world, 1.1f, 0.55f, 0.1f, 1.25f, 0);
        new SeeSaw(preview, world, 1.84f, 0.37f, 0.0f, 0.4f, -0.4f, 1.22f, 0.05f);
        new Wall(preview, world, 1.83f, 0.05f, 1, 0.1f, 0);
        new Wall(preview, world, 2.1f, 2.3f, 0.1f, 2.8f, 0);
        new Wall(preview, world, 2.6f, 0.17f, 0.1f, 0.42f, 0);

        new Box(preview, world, 2.85f, 0.05f, 0.3f, false);
        new Dot(preview, world, 2.85F, 0.25f, 0.4f, true, 1, -1170757, -1);

        hintResId = R.string.seeSawsHaveWeirdMovements;
        {
            LinkedHashMap<Integer, int[]> targets = new LinkedHashMap<>();
            targets.put(-1170757, new int[]{0, 1});
            LevelStats.setTargets(pickInt(seed, 3, 4, 5), targets);
        }
        enabled = true;
        timeLimit = pickInt(seed, 85, 65, 40);
    }

    /**
     * Also builds no switches. A dot sits between two wall segments at x 1.9, with a large box at
     * (2.35, 0.6) and the target box at x 2.9.
     */
    public static void buildGoodIdeaLevel(boolean preview, j.b.d.m world, int seed, float radius) {
        Gradient gradient = new Gradient(preview, new int[]{-29696}, Gradient.evenStops(1), null, null);
        background = new Layer(preview, world, gradient.build(pickInt(seed, 22, 15, 9)), null);

        new Wall(preview, world, 1.9f, 0.42f, 0.12f, 1.1f, 0);
        new Dot(preview, world, 1.9f, 1.15f, 0.45f, true, 0, -1, -1);
        new Wall(preview, world, 1.9f, 2.45f, 0.12f, 2.2f, 0);

        new Box(preview, world, 2.35f, 0.6f, 0.6f, false);
        new Box(preview, world, 2.9f, 0.10f, 0.5f, false);
        new Dot(preview, world, 2.9F, 0.30f, 0.5f, true, 1, -29696, -1);

        hintResId = R.string.youWillComeUpWithAGoodIdea;
        {
            LinkedHashMap<Integer, int[]> targets = new LinkedHashMap<>();
            targets.put(-29696, new int[]{0, 1});
            LevelStats.setTargets(pickInt(seed, 4, 5, 6), targets);
        }
        enabled = true;
        timeLimit = pickInt(seed, 60, 45, 30);
    }

    /**
     * Starts by calling world.g.b with GameScene.gravityInverted before any body is built; no
     * builder here without such a call passes anything to world.g.b. It also sets ballCount to 10.
     */
    public static void buildThingsWorseLevel(boolean preview, j.b.d.m world, int seed, float radius) {
        world.g.b(GameScene.gravityInverted);
        // Two colors with explicit stops 0.1 and 0.9 instead of evenStops. Only the first color is
        // put into the target map, although a Dot also uses the second.
        Gradient gradient = new Gradient(preview, new int[]{-29696, -16777216}, new float[]{0.1f, 0.9f}, null, null);
        background = new Layer(preview, world, gradient.build(pickInt(seed, 24, 16, 7)), null);

        new Wall(preview, world, 0.61f, 2.34f, 0.12f, 1.4f, 0);

        new Wall(preview, world, 2, 1.6f, 2.9f, 0.1f, 0);
        new Wall(preview, world, 3.35f, 0.7f, 0.12f, 1.7f, 0);
        new Wall(preview, world, 1, 1.25f, 0.12f, 0.6f, 0);

        // This Dot and the other colored one are turned by PI, while the plain dot between them is
        // turned by -PI/2.
        new Dot(preview, world, 1.4f, 1.42f, 0.35f, true, 1, -29696, -1, (float) Math.PI);
        new Dot(preview, world, 2.2f, 1.39f, 0.3f, false, 0, -1, -1, -(float) Math.PI / 2);
        new Dot(preview, world, 2.5f, 1.42f, 0.4f, true, 1, -16777216, -1, (float) Math.PI);

        // Built with true, as the upper box in buildGravityBackLevel is; every other Box passes
        // false.
        new Box(preview, world, 3.1f, 0.95f, 0.6f, true);
        new RevolvingDoor(preview, world, 1.8f, 0.88f, 0.32f, 0.04f, 0.7f, 0.6f, true, true);
        hintResId = R.string.thingsAreGettingWorse;
        {
            LinkedHashMap<Integer, int[]> targets = new LinkedHashMap<>();
            targets.put(-29696, new int[]{0, 1});
            LevelStats.setTargets(pickInt(seed, 4, 6, 7), targets);
        }
        enabled = true;
        timeLimit = pickInt(seed, 75, 55, 30);
        ballCount = 10;
    }

    /**
     * Calls world.g.b with GameScene.gravityLight first. It then adds walls, two see-saws and a
     * revolving door whose switch sits at (2.73, 1.05), and sets the smallest ballCount, 5.
     */
    public static void buildComplicatedLevel(boolean preview, j.b.d.m world, int seed, float radius) {
        world.g.b(GameScene.gravityLight);
        Gradient gradient = new Gradient(preview, new int[]{-12795023}, Gradient.evenStops(1), null, null);
        background = new Layer(preview, world, gradient.build(pickInt(seed, 26, 18, 9)), null);

        new Wall(preview, world, 3.32f, 2.0f, 0.12f, 4.1f, 0);
        new Wall(preview, world, 2.95f, 0.9f, 0.7f, 0.12f, 0);
        new Wall(preview, world, 2.545f, 0.98f, 0.12f, 0.28f, 0);
        new Wall(preview, world, 2.5f, 0.05f, 1.8f, 0.12f, 0);

        new SeeSaw(preview, world, 2.89f, 1.2f, 0, 0.35f, 0.15f, 0.65f, 0.05f);
        new SeeSaw(preview, world, 2.51f, 0.27f, 0, 0.25f, -0.2f, 1.4f, 0.04f);

        // Both this call and the Dot below add the same pickFloat(seed, 0.15f, 0.1f, 0) result to
        // a base x. The door and dot therefore stay 0.27 apart whenever equal arguments give equal
        // results.
        RevolvingDoor revolvingDoor = new RevolvingDoor(preview, world, pickFloat(seed, 0.15f, 0.1f, 0) + 1.11f, 1.45f, 0.3f, 0.04f, 0, -0.6f, true, false);
        new Dot(preview, world, pickFloat(seed, 0.15f, 0.1f, 0) + 0.84f, 1.64f, 0.48f, false, 0, -1, -1, 0.0f);
        // The SwitchableBody is created only after the Dot, so the door is held in a local
        // variable instead of an inner block like the other builders use.
        switches.add(new SwitchableBody(preview, world, revolvingDoor, 2.73f, 1.05f, false, true));

        new Dot(preview, world, 3.11f, 0.42f, 0.4f, true, 1, -12795023, -1, (float) Math.PI / 2);
        new Wall(preview, world, 2.9f, 0.43f, 0.12f, 0.24f, 0);
        hintResId = R.string.complicatedButGravityAlmostBack;
        {
            LinkedHashMap<Integer, int[]> targets = new LinkedHashMap<>();
            targets.put(-12795023, new int[]{0, 1});
            LevelStats.setTargets(pickInt(seed, 4, 5, 6), targets);
        }
        enabled = true;
        timeLimit = pickInt(seed, 75, 55, 35);
        // Set last, after timeLimit, as in the other builders that assign ballCount.
        ballCount = 5;
    }
}
