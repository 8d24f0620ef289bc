/*
 * Builds each level as a static method that fills a PhysicsWorld with bodies and records the
 * level's settings in the class's static fields. The setup methods follow much the same order:
 * some first change the world's gravity; then a background Layer is built, usually from a
 * Gradient; then the level's bodies are placed; then hintResId is set, LevelStats.configure gets a
 * goal count and either a color map or null; last come enabled, timeLimit and, in some levels,
 * ballCount. Values that vary by difficulty come from three candidates handed to pickInt or
 * pickFloat along with the seed. A caller creates the four lists, calls one setup method, then
 * reads the static fields.
 */
package app.level;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;

import ar.com.syvalix.packtheballnew.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import engine.physics.world.PhysicsWorld;

/**
 * Builds level layouts: each setup method places one level's bodies, sets its hint,
 * its box goals and its time limit, all scaled by the difficulty seed.
 */
public class LevelBuilder {

    /**
     * Only six setup methods assign this (9, 9, 12, 5, 15 and 10); the rest leave whatever value
     * was stored before, so after those levels it depends on which level was set up earlier.
     */
    public static int ballCount;
    /**
     * Every setup method reassigns this, true in most and false in setupMatchColors and
     * setupAvoidBombs, so the initializer only matters before the first setup call.
     */
    public static boolean enabled = true;

    /**
     * Replaced by each setup call; the previous Layer is simply dropped from this field.
     */
    public static Layer background;
    /**
     * These four lists are never created or emptied here and the setup methods only append to
     * them. The caller must assign them before any setup call that adds to them, and entries from
     * an earlier level stay unless the caller clears them.
     */
    public static ArrayList<Label> labels;
    public static ArrayList<Spawner> joints;
    public static ArrayList<Elevator> balls;
    public static ArrayList<SwitchableBody> switches;
    /**
     * Assigned by every setup method; two levels share the same resource,
     * youMustHavePerfectTiming.
     */
    public static int hintResId;
    /**
     * Always filled from pickInt's integer result, so it holds a whole number of seconds even
     * though it is a float.
     */
    public static float timeLimit;

    /**
     * Switches gravity to GameScene.gravityLight before any body exists. It then places three
     * box-and-dot pairs at x 1.5, 2.2 and 2.9. Their two dot colors use all six background colors,
     * the same six keys later given to LevelStats.configure.
     */
    public static void setupLowGravity(boolean subRenderer, PhysicsWorld pw, Activity act, int seed, float wprtw, float hprth) {
        pw.world.setGravity(GameScene.gravityLight);
        int[] layerColors = {Color.RED, 0xff0000cc, Color.BLACK, 0xffff8c00, 0xff77aaff, 0xffeeeeee};
        float[] layerPositions = Gradient.evenWeights(6);
        Gradient grad = new Gradient(subRenderer, layerColors, layerPositions, null, null);
        // Across every level the first generate candidate is the largest (here 34, then 23, then
        // 10), in step with the first timeLimit candidate being the longest.
        background = new Layer(subRenderer, pw, grad.generate(pickInt(seed, 34, 23, 10)), null);

        new Box(subRenderer, pw, 1.5f, 0.3f, 0.25f, false);
        new Dot(subRenderer, pw, 1.5f, 0.5f, 0.5f, true, 2, Color.BLACK, 0xff0000cc);

        // Each pickFloat pair keeps the dot 0.2 above its box whichever candidate the seed picks:
        // 0.6/0.8, 0.7/0.9 or 0.8/1.0 here, and 0.9/1.1 to 1.3/1.5 for the third pair.
        new Box(subRenderer, pw, 2.2f, pickFloat(seed, 0.6f, 0.7f, 0.8f), 0.25f, false);
        new Dot(subRenderer, pw, 2.2f, pickFloat(seed, 0.8f, 0.9f, 1.0f), 0.5f, true, 2, Color.RED, 0xffeeeeee);

        new Box(subRenderer, pw, 2.9f, pickFloat(seed, 0.9f, 1.1f, 1.3f), 0.25f, false);
        new Dot(subRenderer, pw, 2.9f, pickFloat(seed, 1.1f, 1.3f, 1.5f), 0.5f, true, 2, 0xffff8c00, 0xff77aaff);

        // Text size scales with the product of the two screen ratios; for example wprtw 2 and
        // hprth 1.5 give 3 / 19, about 0.158.
        labels.add(new Label(subRenderer, act.getString(R.string.lowGravity), 1.5f, 1.3f, wprtw * hprth / 19f, Paint.Align.CENTER));
        hintResId = R.string.labGravityExperiment;

        // LinkedHashMap keeps insertion order, so LevelStats.configure sees the keys in the order
        // they are put. Each entry gets its own new {0, 1} array, so no two keys share one array.
        LinkedHashMap<Integer, int[]> colors = new LinkedHashMap<Integer, int[]>();
        colors.put(Color.BLACK, new int[]{0, 1});
        colors.put(Color.RED, new int[]{0, 1});
        colors.put(0xffeeeeee, new int[]{0, 1});
        colors.put(0xff0000cc, new int[]{0, 1});
        colors.put(0xffff8c00, new int[]{0, 1});
        colors.put(0xff77aaff, new int[]{0, 1});
        // Goal count rises with the pick, 5, 7 or 9, while the time limit below falls from 70 to
        // 45.
        LevelStats.configure(pickInt(seed, 5, 7, 9), colors);

        enabled = true;
        timeLimit = pickInt(seed, 70, 60, 45);
    }

    /**
     * No gravity call here, and the goal count below is passed without a color map.
     */
    public static void setupBouncyTrampoline(boolean subRenderer, PhysicsWorld pw, int seed, float wprtw) {
        int[] layerColors = {Color.BLACK, 0xff0000cc};
        float[] layerPositions = Gradient.evenWeights(2);
        // Sublayer colors and positions are passed as equal-length arrays, one entry each here;
        // unlike layerColors, these values are small integers rather than ARGB colors.
        int[] sublayerColors = {0};
        float[] sublayerPositions = {1f};
        Gradient grad = new Gradient(subRenderer, layerColors, layerPositions, sublayerColors, sublayerPositions);
        background = new Layer(subRenderer, pw, grad.generate(pickInt(seed, 19, 13, 9)), null);

        new Wall(subRenderer, pw, 1.3f, 0.7f, 0.12f, 1.5f, 0f);
        new Wall(subRenderer, pw, 1.8f, 1.39f, 0.9f, 0.12f, 0f);
        new ConveyorBelt(subRenderer, pw, 3.8f, 0.9f, 3f, 0f, -0.3f, true);
        new ConveyorBelt(subRenderer, pw, 2.7f, 0.35f, 1.8f, 0f, 0.8f, true);

        // The Spawner receives the same Gradient instance that produced the background textures.
        joints.add(new Spawner(subRenderer, pw, 4.9f, 1.05f, 0.35f, 0f, 1.55f, grad));

        new Box(subRenderer, pw, 1.6f, 0.02f, 0.3f, false);
        new Dot(subRenderer, pw, 1.6f, 0.2f, 0.35f, true, 2, Color.BLACK, 0xff0000cc, 0f);
        hintResId = R.string.wrongBoxRightBox;

        // Null in place of a color map, so only the count of 7, 8 or 9 is configured.
        LevelStats.configure(pickInt(seed, 7, 8, 9), null);

        enabled = true;
        timeLimit = pickInt(seed, 90, 70, 40);

        // Set after timeLimit; nine is fixed and not drawn from the seed.
        ballCount = 9;
    }

    public static void setupSeeSaw(boolean subRenderer, PhysicsWorld pw, int seed) {
        int[] layerColors = {Color.RED};
        float[] layerPositions = Gradient.evenWeights(1);
        Gradient grad = new Gradient(subRenderer, layerColors, layerPositions, null, null);
        background = new Layer(subRenderer, pw, grad.generate(pickInt(seed, 19, 13, 7)), null);

        // Base wall, seesaw and a divider wall. The two dots carry the same colors as a color map
        // of just one key, Color.RED.
        new Wall(subRenderer, pw, 2.5f, 0.05f, 2.4f, 0.1f, 0f);
        new SeeSaw(subRenderer, pw, 2f, 0.35f, 0f, 0.32f, -0.39f, 1f, 0.05f);
        new Wall(subRenderer, pw, 1.25f, 0.4f, 0.1f, 0.9f, 0);
        new Dot(subRenderer, pw, 1.25f, 0.98f, 0.4f, false, 0, Color.WHITE, Color.WHITE);
        new Dot(subRenderer, pw, 2.55f, 0.31f, 0.4f, true, 1, Color.RED, Color.WHITE, 2.8588495f);
        hintResId = R.string.niceASeeSaw;

        LinkedHashMap<Integer, int[]> colors = new LinkedHashMap<Integer, int[]>();
        colors.put(Color.RED, new int[]{0, 1});
        // Goal count 4, 5 or 6, with the time limit falling steeply from 80 to 20 seconds.
        LevelStats.configure(pickInt(seed, 4, 5, 6), colors);

        enabled = true;
        timeLimit = pickInt(seed, 80, 60, 20);
    }

    public static void setupHighShots(boolean subRenderer, PhysicsWorld pw, int seed, float wprtw) {
        int[] layerColors = {0xffdddd00};
        float[] layerPositions = {0.2f, 0.3f, 0.3f};
        Gradient grad = new Gradient(subRenderer, layerColors, layerPositions, null, null);
        background = new Layer(subRenderer, pw, grad.generate(pickInt(seed, 18, 13, 4)), null);

        // The third arguments of the box and of its dot both shrink as the pick moves along its
        // candidates, 0.45 to 0.35 and 0.37 to 0.3, while their positions stay fixed.
        new Box(subRenderer, pw, 2.4f, 0.33f, pickFloat(seed, 0.45f, 0.4f, 0.35f), false);
        new Dot(subRenderer, pw, 2.4f, 0.5f, pickFloat(seed, 0.37f, 0.33f, 0.3f), true, 1, 0xffdddd00, Color.WHITE);
        hintResId = R.string.useHighShotsToAvoidDroppingBox;

        LinkedHashMap<Integer, int[]> colors = new LinkedHashMap<Integer, int[]>();
        colors.put(0xffdddd00, new int[]{0, 1});
        // The second and third candidates are both 3, so two of the picks give the same goal count
        // and differ only in time limit and sizes.
        LevelStats.configure(pickInt(seed, 2, 3, 3), colors);

        enabled = true;
        timeLimit = pickInt(seed, 60, 40, 20);
    }

    public static void setupPerfectTiming(boolean subRenderer, PhysicsWorld pw, int seed, float wprtw, float hprth) {
        int[] layerColors = {0xffff8c00};
        float[] layerPositions = {1f};
        int[] sublayerColors = {0};
        float[] sublayerPositions = Gradient.evenWeights(1);
        Gradient grad = new Gradient(subRenderer, layerColors, layerPositions, sublayerColors, sublayerPositions);
        background = new Layer(subRenderer, pw, grad.generate(pickInt(seed, 24, 16, 6)), null);

        new Wall(subRenderer, pw, 1.21f, 2.12f, 0.13f, 1.6f, 0f);
        new Wall(subRenderer, pw, 1.69f, 1.27f, 1.1f, 0.1f, 0f);
        // Angle given as -π/2 radians, built from Math.PI and cast to float for the constructor.
        Fan fan = new Fan(subRenderer, pw, 1.41f, 1.56f, 0.45f, -0.5f * (float) Math.PI, 2.1f, false);
        // Each switchable body wraps the object it controls and is appended to switches, so switch
        // state is reached through that list.
        SwitchableBody theSwitch = new SwitchableBody(subRenderer, pw, fan, 0.8f, 1.5f, false, true);
        switches.add(theSwitch);

        new Dot(subRenderer, pw, 1.85f, 1.51f, 0.5f, true, 1, 0xffff8c00, Color.WHITE);

        // The Elevator reuses the background Gradient and is appended to balls. Its sixth argument
        // comes from negative candidates, -0.1, -0.2 or -0.35, while setupTrySwitches picks
        // positive ones.
        Elevator elevator = new Elevator(subRenderer, pw, 3f, wprtw, hprth, pickFloat(seed, -0.1f, -0.2f, -0.35f), true, 1.1f, 0.6f, grad);
        balls.add(elevator);

        // theSwitch is reused for the elevator's switch; the fan's switch is already in the list,
        // so reassigning the variable does not lose it.
        theSwitch = new SwitchableBody(subRenderer, pw, elevator, 2.2f, 0.4f, true, false);
        switches.add(theSwitch);
        hintResId = R.string.youMustHavePerfectTiming;

        LinkedHashMap<Integer, int[]> colors = new LinkedHashMap<Integer, int[]>();
        colors.put(0xffff8c00, new int[]{0, 1});
        LevelStats.configure(pickInt(seed, 3, 4, 5), colors);

        enabled = true;
        timeLimit = pickInt(seed, 60, 45, 20);
    }

    /**
     * Three boxes at equal height and x 1.5, 2.2 and 2.9, each with a dot in one of the three
     * background colors. The color map holds the same three colors in a different order.
     */
    public static void setupMatchColors(boolean subRenderer, PhysicsWorld pw, Activity act, int seed, float wprtw, float hprth) {
        int[] layerColors = {0xffdddd00, 0xff3cc371, 0xff77aaff};
        float[] layerPositions = {0.2f, 0.3f, 0.5f};
        Gradient grad = new Gradient(subRenderer, layerColors, layerPositions, null, null);
        background = new Layer(subRenderer, pw, grad.generate(pickInt(seed, 40, 15, 7)), null);

        new Box(subRenderer, pw, 1.5f, 0.2f, 0.5f, false);
        new Dot(subRenderer, pw, 1.5f, 0.42f, 0.5f, true, 1, 0xffdddd00, Color.WHITE);

        new Box(subRenderer, pw, 2.2f, 0.2f, 0.5f, false);
        new Dot(subRenderer, pw, 2.2f, 0.42f, 0.5f, true, 1, 0xff3cc371, Color.WHITE);

        new Box(subRenderer, pw, 2.9f, 0.2f, 0.5f, false);
        new Dot(subRenderer, pw, 2.9f, 0.42f, 0.5f, true, 1, 0xff77aaff, Color.WHITE);

        // Two text lines centered at x 2.35, 0.12 apart vertically, sharing the size wprtw * hprth
        // / 21.
        labels.add(new Label(subRenderer, act.getString(R.string.packEachBallInA), 2.35f, 1.18f, wprtw * hprth / 21f, Paint.Align.CENTER));
        labels.add(new Label(subRenderer, act.getString(R.string.sameColorBox), 2.35f, 1.06f, wprtw * hprth / 21f, Paint.Align.CENTER));

        // This Label overload takes an integer first argument and a final angle-like float instead
        // of text and alignment.
        labels.add(new Label(subRenderer, 2, 1.8f, 0.8f, 0.24f, -5.4977875f));
        labels.add(new Label(subRenderer, 2, 2.25f, 0.8f, 0.2f, -5.0265484f));
        labels.add(new Label(subRenderer, 3, 2.8f, 0.8f, 0.21f, -4.2411504f));

        hintResId = R.string.matchColors;

        LinkedHashMap<Integer, int[]> colors = new LinkedHashMap<Integer, int[]>();
        colors.put(0xff3cc371, new int[]{0, 1});
        colors.put(0xffdddd00, new int[]{0, 1});
        colors.put(0xff77aaff, new int[]{0, 1});
        LevelStats.configure(pickInt(seed, 3, 4, 5), colors);

        // One of only two levels that set enabled to false.
        enabled = false;
        timeLimit = pickInt(seed, 45, 35, 25);
    }

    /**
     * The background is built directly from a list of Ball textures rather than a Gradient: one
     * 0xffeeeeee entry plus three each of black, blue and green, ten in all.
     */
    public static void setupBeFast(boolean subRenderer, PhysicsWorld pw, int seed, float wprtw) {
        ArrayList<Ball> textures = new ArrayList<Ball>();
        textures.add(new Ball(subRenderer, 0xffeeeeee));
        for (int i = 0; i < 3; i++) textures.add(new Ball(subRenderer, Color.BLACK));
        for (int i = 0; i < 3; i++) textures.add(new Ball(subRenderer, 0xff0000cc));
        for (int i = 0; i < 3; i++) textures.add(new Ball(subRenderer, 0xff3cc371));
        background = new Layer(subRenderer, pw, textures, null);

        // Three dots in the same three colors used in the color map, spaced 0.65 apart at height
        // 1.45.
        new Dot(subRenderer, pw, 0.55f, 1.45f, 0.4f, true, 1, 0xff3cc371, Color.WHITE, 0f);
        new Dot(subRenderer, pw, 1.2f, 1.45f, 0.4f, true, 1, 0xff0000cc, Color.WHITE, 0f);
        new Dot(subRenderer, pw, 1.85f, 1.45f, 0.4f, true, 1, Color.BLACK, Color.WHITE, 0f);

        // The upper belt, created with false as its last argument, is wrapped in a SwitchableBody;
        // its candidates rise 0.2, 0.3, 0.42 with the pick.
        ConveyorBelt lifter = new ConveyorBelt(subRenderer, pw, 1.6f, 1.25f, 2.6f, 0f, pickFloat(seed, 0.2f, 0.3f, 0.42f), false);
        SwitchableBody theSwitch = new SwitchableBody(subRenderer, pw, lifter, 1.4f, 1f, false, false);
        switches.add(theSwitch);

        // The lower belt's candidates grow in size with the pick, -0.4, -0.5, -0.72, while the
        // time limit shrinks from 45 to 20.
        new ConveyorBelt(subRenderer, pw, 1.6f, 0f, 4f, 0.4f, pickFloat(seed, -0.4f, -0.5f, -0.72f), true);

        hintResId = R.string.beFast;

        LinkedHashMap<Integer, int[]> colors = new LinkedHashMap<Integer, int[]>();
        colors.put(0xff3cc371, new int[]{0, 1});
        colors.put(0xff0000cc, new int[]{0, 1});
        colors.put(Color.BLACK, new int[]{0, 1});
        LevelStats.configure(pickInt(seed, 6, 8, 9), colors);

        enabled = true;
        timeLimit = pickInt(seed, 45, 35, 20);
    }

    public static void setupNoGravityAgain(boolean subRenderer, PhysicsWorld pw, int seed) {
        // Gravity is set to GameScene.gravityNone before the bodies are placed. The four colored
        // dots below match the four background colors and the four map keys one to one.
        pw.world.setGravity(GameScene.gravityNone);
        int[] layerColors = {0xff3cc371, Color.RED, 0xff77aaff, 0xffee22bb};
        float[] layerPositions = Gradient.evenWeights(4);
        Gradient grad = new Gradient(subRenderer, layerColors, layerPositions, null, null);
        background = new Layer(subRenderer, pw, grad.generate(pickInt(seed, 26, 17, 9)), null);

        new Wall(subRenderer, pw, 1.905f, 1.665f, 3f, 0.14f, 0f);
        new Wall(subRenderer, pw, 3.34f, 0.85f, 0.13f, 1.5f, 0f);
        new Wall(subRenderer, pw, 2.07f, 0.03f, 2.68f, 0.14f, 0f);

        // The two white dots use false and 0 where the colored ones use true and 1, and each dot
        // here has its own final rotation-like value.
        new Dot(subRenderer, pw, 0.7f, 1.3f, 0.3f, false, 0, Color.WHITE, Color.WHITE, -1.2f);
        new Dot(subRenderer, pw, 1.7f, 0.35f, 0.4f, true, 1, 0xff3cc371, Color.WHITE, 0.5f);
        new Dot(subRenderer, pw, 1.5f, 1.3f, 0.36f, true, 1, Color.RED, Color.WHITE, 1.8f);
        new Dot(subRenderer, pw, 2.5f, 1.25f, 0.36f, true, 1, 0xff77aaff, Color.WHITE, 2.1f);
        new Dot(subRenderer, pw, 2.85f, 0.85f, 0.4f, true, 1, 0xffee22bb, Color.WHITE, 1.85f);
        new Dot(subRenderer, pw, 2.75f, 0.4f, 0.25f, true, 0, Color.WHITE, Color.WHITE, -0.2f);

        hintResId = R.string.noGravityAgain;

        LinkedHashMap<Integer, int[]> colors = new LinkedHashMap<Integer, int[]>();
        colors.put(0xff3cc371, new int[]{0, 1});
        colors.put(Color.RED, new int[]{0, 1});
        colors.put(0xff77aaff, new int[]{0, 1});
        colors.put(0xffee22bb, new int[]{0, 1});
        LevelStats.configure(pickInt(seed, 3, 5, 6), colors);

        enabled = true;
        timeLimit = pickInt(seed, 90, 75, 35);
        // Twelve balls, the second-highest count set in this class.
        ballCount = 12;
    }

    public static void setupFireInTheHole(boolean subRenderer, PhysicsWorld pw, int seed, float wprtw) {
        int[] layerColors = {0xff0000cc};
        float[] layerPositions = Gradient.evenWeights(1);
        Gradient grad = new Gradient(subRenderer, layerColors, layerPositions, null, null);
        background = new Layer(subRenderer, pw, grad.generate(pickInt(seed, 22, 15, 8)), null);

        // Four boxes share the floor area; only the box at 3.05 gets true as its last argument,
        // and only it holds a dot in the level's blue.
        new Box(subRenderer, pw, 1.4f, 0.3f, 0.35f, false);
        new Box(subRenderer, pw, 1.8f, 0.1f, 0.5f, false);
        new Box(subRenderer, pw, 2.35f, 0.1f, 0.5f, false);
        new Dot(subRenderer, pw, 1.65f, 0.48f, 0.5f, true, 3, Color.WHITE, Color.WHITE, -0.4f);
        new Dot(subRenderer, pw, 2.2f, 0.3f, 0.4f, false, 0, Color.WHITE, Color.WHITE);
        new Box(subRenderer, pw, 3.05f, 0.1f, 0.55f, true);
        new Dot(subRenderer, pw, 3.05f, 0.32f, 0.5f, true, 1, 0xff0000cc, Color.WHITE);

        new Wall(subRenderer, pw, 1.4f, 1.3f, 0.72f, 0.12f, 0f);
        new Wall(subRenderer, pw, 2.72f, 1.3f, 1.49f, 0.12f, 0f);
        // Two side walls with matching height and center (1.26 and 0.61) at x 1.105 and 3.4 close
        // the area below the top walls.
        new Wall(subRenderer, pw, 1.105f, 0.61f, 0.12f, 1.26f, 0f);
        new Wall(subRenderer, pw, 3.4f, 0.61f, 0.12f, 1.26f, 0f);
        // Two short walls, 0.34 apart, stand on the top row.
        new Wall(subRenderer, pw, 1.7f, 1.475f, 0.12f, 0.24f, 0f);
        new Wall(subRenderer, pw, 2.04f, 1.475f, 0.12f, 0.24f, 0f);
        hintResId = R.string.fireInTheHole;

        LinkedHashMap<Integer, int[]> colors = new LinkedHashMap<Integer, int[]>();
        colors.put(0xff0000cc, new int[]{0, 1});
        LevelStats.configure(pickInt(seed, 3, 5, 6), colors);

        enabled = true;
        timeLimit = pickInt(seed, 60, 45, 30);
        // Five balls, the lowest count set in this class.
        ballCount = 5;
    }

    /**
     * Gradient's six-argument constructor is used here with a final 0f. Its sublayer positions
     * 0.85 and 0.15 add up to 1.
     */
    public static void setupTrySwitches(boolean subRenderer, PhysicsWorld pw, int seed, float wprtw, float hprth) {
        int[] layerColors = {0xff77aaff};
        float[] layerPositions = {1f};
        int[] sublayerColors = {0, 4};
        float[] sublayerPositions = {0.85f, 0.15f};
        Gradient grad = new Gradient(subRenderer, layerColors, layerPositions, sublayerColors, sublayerPositions, 0f);
        background = new Layer(subRenderer, pw, grad.generate(pickInt(seed, 23, 14, 6)), null);

        new Wall(subRenderer, pw, 1.11f, 2.26f, 0.13f, 1.6f, 0);
        new Wall(subRenderer, pw, 1.2f, 1.41f, 0.32f, 0.13f, 0);
        // The two fans in this level face opposite ways, -π/2 and π/2, and each gets its own
        // switch.
        Fan fan = new Fan(subRenderer, pw, 1.32f, 1.73f, 0.5f, -0.5f * (float) Math.PI, 0.9f, false);
        SwitchableBody theSwitch = new SwitchableBody(subRenderer, pw, fan, 0.77f, 1.5f, false, true);
        switches.add(theSwitch);

        // Elevator argument picks rise 0.15, 0.2, 0.3; it is appended to balls like the one in
        // setupPerfectTiming.
        Elevator elevator = new Elevator(subRenderer, pw, 1.69f, wprtw, hprth, pickFloat(seed, 0.15f, 0.2f, 0.3f), true, 1.1f, 0.6f, grad);
        balls.add(elevator);

        new Wall(subRenderer, pw, 2.05f, 0.7f, 0.12f, 1.5f, 0);

        new Wall(subRenderer, pw, 2.76f, 0.1f, 1.3f, 0.12f, 0);
        new Dot(subRenderer, pw, 2.88f, 0.39f, 0.5f, true, 1, 0xff77aaff, Color.WHITE);
        fan = new Fan(subRenderer, pw, 3.25f, 0.43f, 0.5f, 0.5f * (float) Math.PI, 1.5f, false);
        theSwitch = new SwitchableBody(subRenderer, pw, fan, 1.3f, 0.3f, false, false);
        switches.add(theSwitch);

        hintResId = R.string.tryThoseSwitches;

        LinkedHashMap<Integer, int[]> colors = new LinkedHashMap<Integer, int[]>();
        colors.put(0xff77aaff, new int[]{0, 1});
        LevelStats.configure(pickInt(seed, 3, 4, 5), colors);

        enabled = true;
        timeLimit = pickInt(seed, 70, 50, 20);
        // Fifteen balls, the highest count set in this class.
        ballCount = 15;
    }

    public static void setupAvoidBombs(boolean subRenderer, PhysicsWorld pw, Activity act, int seed, float wprtw, float hprth) {
        int[] layerColors = {0xff0000cc};
        float[] layerPositions = Gradient.evenWeights(1);
        int[] sublayerColors = {1};
        float[] sublayerPositions = Gradient.evenWeights(1);
        Gradient grad = new Gradient(subRenderer, layerColors, layerPositions, sublayerColors, sublayerPositions);
        background = new Layer(subRenderer, pw, grad.generate(pickInt(seed, 30, 16, 6)), null);

        // The outer boxes, their dots, the two integer labels and the text all move by the same
        // candidate step (0 / +0.2 / +0.3). For example, box 0.4/0.6/0.7 pairs with dot
        // 0.58/0.78/0.88 and text 1.02/1.22/1.32.
        new Box(subRenderer, pw, 1.5f, pickFloat(seed, 0.4f, 0.6f, 0.7f), 0.5f, false);
        // These dots use false and 4 with white colors; only the middle pair is true with the
        // level's blue.
        new Dot(subRenderer, pw, 1.5f, pickFloat(seed, 0.58f, 0.78f, 0.88f), 0.4f, false, 4, Color.WHITE, Color.WHITE);

        new Box(subRenderer, pw, 2.2f, 0.2f, 0.5f, false);
        new Dot(subRenderer, pw, 2.2f, 0.42f, 0.4f, true, 1, 0xff0000cc, Color.WHITE);

        new Box(subRenderer, pw, 2.9f, pickFloat(seed, 0.4f, 0.6f, 0.7f), 0.5f, false);
        new Dot(subRenderer, pw, 2.9f, pickFloat(seed, 0.58f, 0.78f, 0.88f), 0.4f, false, 4, Color.WHITE, Color.WHITE);

        labels.add(new Label(subRenderer, 2, 1.65f, pickFloat(seed, 0.85f, 1.05f, 1.15f), 0.15f, 0.75f));
        labels.add(new Label(subRenderer, 3, 2.75f, pickFloat(seed, 0.85f, 1.05f, 1.15f), 0.15f, 2.3915927f));

        labels.add(new Label(subRenderer, act.getString(R.string.dontHitTheseBoxes), 2.2f, pickFloat(seed, 1.02f, 1.22f, 1.32f), wprtw * hprth / 21f, Paint.Align.CENTER));

        hintResId = R.string.avoidHittingNuclearBombs;

        // No color map, only a goal of 3, 4 or 5; enabled is false here as in setupMatchColors.
        LevelStats.configure(pickInt(seed, 3, 4, 5), null);

        enabled = false;
        timeLimit = pickInt(seed, 60, 50, 35);
    }

    public static void setupFindBounce(boolean subRenderer, PhysicsWorld pw, int seed, float wprtw) {
        // 0xffff0000 equals Color.RED, which the dot and the color map use, so all three refer to
        // the same value.
        int[] layerColors = {0xffff0000};
        float[] layerPositions = Gradient.evenWeights(1);
        int[] sublayerColors = {3};
        float[] sublayerPositions = {1};
        Gradient grad = new Gradient(subRenderer, layerColors, layerPositions, sublayerColors, sublayerPositions);
        background = new Layer(subRenderer, pw, grad.generate(pickInt(seed, 23, 16, 8)), null);

        // Only this wall's third argument varies by seed, 0.08 to 0.1; the other wall has a fixed
        // 0.1.
        new Wall(subRenderer, pw, 1.8f, 2.55f, pickFloat(seed, 0.08f, 0.09f, 0.1f), 2.6f, 0f);
        new Wall(subRenderer, pw, 2.8f, 2.4f, 0.1f, 3f, 0f);
        new Box(subRenderer, pw, 2.55f, 0.95f, 0.43f, true);
        new Dot(subRenderer, pw, 2.55f, 1.16f, 0.4f, true, 1, Color.RED, Color.WHITE);

        // As in setupBouncyTrampoline, the Spawner receives the background Gradient.
        joints.add(new Spawner(subRenderer, pw, 4.8f, 0.55f, 0.4f, 0f, 1.4f, grad));

        new ConveyorBelt(subRenderer, pw, 3.5f, 0.3f, 4f, 0f, pickFloat(seed, -0.35f, -0.43f, -0.5f), true);

        hintResId = R.string.findTheRightBounce;

        LinkedHashMap<Integer, int[]> colors = new LinkedHashMap<Integer, int[]>();
        colors.put(Color.RED, new int[]{0, 1});
        LevelStats.configure(pickInt(seed, 5, 7, 8), colors);

        enabled = true;
        timeLimit = pickInt(seed, 90, 70, 35);
    }

    public static void setupGravityReturn(boolean subRenderer, PhysicsWorld pw, int seed) {
        // World gravity is replaced with GameScene.windForce rather than one of the gravity
        // constants used elsewhere.
        pw.world.setGravity(GameScene.windForce);
        int[] layerColors = {0xffdddd00};
        float[] layerPositions = Gradient.evenWeights(1);
        Gradient grad = new Gradient(subRenderer, layerColors, layerPositions, null, null);
        background = new Layer(subRenderer, pw, grad.generate(pickInt(seed, 18, 13, 6)), null);

        new Wall(subRenderer, pw, 3.34f, 1.2f, 0.13f, 2.5f, 0f);
        new Wall(subRenderer, pw, 0.56f, 2.43f, 0.13f, 2.92f, 0f);
        new Wall(subRenderer, pw, 1.09f, 0.93f, 1.2f, 0.1f, 0f);
        new Wall(subRenderer, pw, 2.6f, 1.31f, 1.6f, 0.09f, 0f);
        // Both dots are given an explicit π/2 final value and share x 3.1, 0.6 apart vertically.
        new Dot(subRenderer, pw, 3.1f, 1.55f, 0.4f, true, 1, 0xffdddd00, Color.WHITE, 0.5f * (float) Math.PI);
        new Dot(subRenderer, pw, 3.1f, 0.95f, 0.4f, true, 3, Color.WHITE, Color.WHITE, 0.5f * (float) Math.PI);

        hintResId = R.string.tryingToGetGravityBackToNormal;

        LinkedHashMap<Integer, int[]> colors = new LinkedHashMap<Integer, int[]>();
        colors.put(0xffdddd00, new int[]{0, 1});
        LevelStats.configure(pickInt(seed, 4, 5, 6), colors);

        enabled = true;
        timeLimit = pickInt(seed, 70, 50, 30);
        ballCount = 9;
    }

    public static void setupBoxBlocked(boolean subRenderer, PhysicsWorld pw, int seed, float wprtw) {
        int[] layerColors = {0xffff8c00};
        float[] layerPositions = {0.2f, 0.3f, 0.3f};
        Gradient grad = new Gradient(subRenderer, layerColors, layerPositions, null, null);
        background = new Layer(subRenderer, pw, grad.generate(pickInt(seed, 23, 16, 8)), null);

        // A raised box with the level's single colored dot sits above a long wall at 1.8.
        new Box(subRenderer, pw, 1.62f, 1.3f, 0.3f, false);
        new Dot(subRenderer, pw, 1.62f, 1.5f, 0.5f, true, 1, 0xffff8c00, Color.WHITE);

        new Wall(subRenderer, pw, 2.4f, 1.8f, 2f, 0.14f, 0f);

        // A lower row of four boxes; the box at 1.9 has no dot, and the other three carry white
        // dots with different integer arguments (3, 0, 4).
        new Box(subRenderer, pw, 1.25f, 0.15f, 0.5f, false);
        new Dot(subRenderer, pw, 1.25f, 0.35f, 0.5f, true, 3, Color.WHITE, Color.WHITE);
        new Box(subRenderer, pw, 1.9f, 0.15f, 0.5f, false);
        new Box(subRenderer, pw, 2.47f, 0.15f, 0.5f, false);
        new Dot(subRenderer, pw, 2.47f, 0.35f, 0.5f, false, 0, Color.WHITE, Color.WHITE);
        new Box(subRenderer, pw, 3.07f, 0.15f, 0.5f, false);
        new Dot(subRenderer, pw, 3.07f, 0.35f, 0.5f, false, 4, Color.WHITE, Color.WHITE);

        hintResId = R.string.boxIsBlocked;

        LinkedHashMap<Integer, int[]> colors = new LinkedHashMap<Integer, int[]>();
        colors.put(0xffff8c00, new int[]{0, 1});
        LevelStats.configure(pickInt(seed, 2, 3, 4), colors);

        enabled = true;
        timeLimit = pickInt(seed, 70, 45, 20);
    }

    public static void setupFinalBallLaunch(boolean subRenderer, PhysicsWorld pw, int seed, float wprtw, float hprth) {
        int[] layerColors = {0xff3cc371, 0xff0000cc};
        float[] layerPositions = Gradient.evenWeights(2);
        int[] sublayerColors = {1, 2};
        float[] sublayerPositions = Gradient.evenWeights(2);
        Gradient grad = new Gradient(subRenderer, layerColors, layerPositions, sublayerColors, sublayerPositions);
        background = new Layer(subRenderer, pw, grad.generate(pickInt(seed, 22, 16, 7)), null);

        // The Elevator's sixth argument is a fixed 0.22, not drawn from the seed as in the other
        // elevator levels.
        Elevator elevator = new Elevator(subRenderer, pw, 2.74f, wprtw, hprth, 0.22f, true, 1f, 0.5f, grad);

        balls.add(elevator);

        new Wall(subRenderer, pw, 2.1f, 0.45f, 0.12f, 1.2f, 0f);
        // Two walls at x 2.1, one below and one above, leave the revolving door at height 1.45
        // between them; only the door's speed-like argument varies with the seed, -0.9 to -1.05.
        new RevolvingDoor(subRenderer, pw, 2.1f, 1.45f, 0.39f, 0.04f, 0, pickFloat(seed, -0.9f, -1f, -1.05f), true, true);

        new Wall(subRenderer, pw, 2.1f, 3.45f, 0.12f, 3.2f, 0f);

        // Reuses the hint of setupPerfectTiming.
        hintResId = R.string.youMustHavePerfectTiming;

        LevelStats.configure(pickInt(seed, 3, 5, 7), null);

        enabled = true;
        // The time limit stays high at every pick (90, 80, 60) and ten balls are set.
        timeLimit = pickInt(seed, 90, 80, 60);

        ballCount = 10;
    }
}
