/*
 * Lays out game levels in a PhysicsWorld, with one static build method per level. Each method
 * follows the same sequence. It makes a Gradient and turns it into the background Layer's texture,
 * then places bodies by constructing them with the world. Next it registers interactive ones in
 * the static lists, sets the hint string, calls LevelStats.configure with a state count and an
 * optional color table, and writes the global fields. Results leave only through static fields, so
 * callers read them after a build call. The lists are appended to but never created or cleared
 * here, so they must exist beforehand and keep earlier entries unless cleared elsewhere.
 */
package app.level;

import ar.com.syvalix.packtheballnew.R;
import engine.physics.dynamics.PhysicsWorld;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class LevelBuilder {

    /**
     * Set to true at the end of every build method; its initial value is true as well.
     */
    public static boolean enabled = true;
    /**
     * Written only by the seesaw, fans, conveyor, perfect timing, find shot, floating time,
     * activate switches and aim builders; the others leave whatever value the previous build
     * stored.
     */
    public static int ballCount;
    /**
     * Declared float, but every builder assigns an int from pickInt, which widens on assignment
     * (75 becomes 75.0f).
     */
    public static float timeLimit;
    /**
     * Android string resource id taken from R.string; each builder overwrites it, and the shoot
     * and aim builders store the same string.
     */
    public static int hintResId;
    /**
     * Replaced by a new Layer in every builder, always built from that builder's Gradient texture.
     */
    public static Layer background;
    /**
     * Receives the Elevator made by the conveyor, perfect timing and be very careful builders; it
     * must be non-null before they run, or add throws NullPointerException.
     */
    public static ArrayList<Elevator> balls;
    /**
     * Receives the Spawner made by the shoot, think fast, perfect timing and aim builders; same
     * non-null precondition as balls.
     */
    public static ArrayList<Spawner> joints;
    /**
     * Receives SwitchableBody wrappers in the seesaw, don't turn off, activate switches and switch
     * doors builders; must be non-null before they run.
     */
    public static ArrayList<SwitchableBody> switches;


    /**
     * Seesaw level: one background color, a fixed wall frame, a target box with its Dot, a seesaw,
     * and a belt and a door that are each handed to a SwitchableBody rather than used on their
     * own.
     */
    public static void buildSeeSawLevel(boolean simulation, PhysicsWorld world, int level, float hypotenuse) {
        // fondo
        int count = 1;
        // The single color here is also the only key in colorProgramming and the first color of
        // the target Dot, tying background, goal and color table to one value.
        int[] alphaArray = {0xff0000cc};
        float[] timeArray = Gradient.uniformStops(count);
        // Null for the last two arrays, unlike the shoot level, which supplies a color index list
        // and matching weights.
        Gradient laminado = new Gradient(simulation, alphaArray, timeArray, null, null);

        // The three column counts fall from 20 to 7, so the setting that selects the last value
        // gets the fewest texture columns.
        int columns = pickInt(level, 20, 13, 7);
        background = new Layer(simulation, world, laminado.createTexture(columns), null);

        // paredes fijas
        new Wall(simulation, world, 1.20f, 0.30f, 0.10f, 0.70f, 0);
        new Wall(simulation, world, 2.05f, 0.60f, 1.60f, 0.10f, 0);
        new Wall(simulation, world, 3.35f, 1.50f, 0.10f, 3.10f, 0);
        new Wall(simulation, world, 3.10f, 1.40f, 0.44f, 0.12f, 0);
        // The only wall in this level with a nonzero last argument (0.05); the other levels put
        // their tilts in the same position.
        new Wall(simulation, world, 3.20f, 0.61f, 0.24f, 0.10f, 0.05f);
        new Wall(simulation, world, 1.80f, 2.50f, 0.12f, 2.20f, 0);
        new Wall(simulation, world, 2.20f, 0.90f, 0.10f, 0.50f, 0);

        // cajon objetivo
        new Box(simulation, world, 1.55f, 0.05f, 0.35f, false);
        // Same x as the Box above and 0.20 higher (0.05 to 0.25), the offset most box and Dot
        // pairs in this class use.
        new Dot(simulation, world, 1.55f, 0.25f, 0.40f, true, 1, 0xff0000cc, 0xffffffff);

        // cajon 2
        new Dot(simulation, world, 1.8f, 0.85f, 0.40f, true, 3, 0xffffffff, 0xffffffff);

        // el sube y baja
        new SeeSaw(simulation, world, 2.77f, 0.89f, 0, 0.3f, -0.48f, 0.82f, 0.05f);

        // cinta transportadora 1
        ConveyorBelt conveyorBelt = new ConveyorBelt(simulation, world, 2.45f, 0.33f, 1.40f, -0.08f, -3, false);
        // The belt is built first and then passed to SwitchableBody with both booleans false; the
        // door below passes false, true instead.
        switches.add(new SwitchableBody(simulation, world, conveyorBelt, 1f, 0.2f, false, false));

        // puerta
        Door door = new Door(simulation, world, 2.31f, 1.01f, 0.26f, 0.04f, (float) Math.PI, false);
        // Math.PI is a double, so it is cast to float for the Door's angle.
        switches.add(new SwitchableBody(simulation, world, door, 1.5f, 1.45f, false, true));

        // hint
        hintResId = R.string.controlTheSeeSaw;
        // tabla de colores
        LinkedHashMap<Integer, int[]> colorProgramming = new LinkedHashMap<Integer, int[]>();
        // Every colored level maps each color to {0, 1}; LinkedHashMap keeps insertion order,
        // which only matters in levels that put several colors.
        int[] red;
        red = new int[]{0, 1};
        colorProgramming.put(0xff0000cc, red);
        // array de estados
        int level_map = pickInt(level, 4, 5, 6);
        // Called once the color table is complete; here the settings giving more states (4, 5, 6)
        // also give less time (75, 50, 25).
        LevelStats.configure(level_map, colorProgramming);

        // globales
        enabled = true;
        timeLimit = pickInt(level, 75, 50, 25);
        // Fixed at 13 whatever the setting.
        ballCount = 13;
    }

    /**
     * Shoot level: two parallel tilted walls, a steep belt and a Spawner added to joints; it
     * passes no color table and sets neither ballCount nor switches.
     */
    public static void buildShootLevel(boolean simulation, PhysicsWorld world, int level) {
        // fondo
        int count = 2;
        int[] alphaArray = {0xff0000cc, 0xffeeeeee};
        float[] timeArray = Gradient.uniformStops(count);
        // colorNdx and distArray are parallel: index 1 with weight 0.95 and index 0 with weight
        // 0.05, summing to 1.
        int[] colorNdx = {1, 0};
        float[] distArray = {0.95f, 0.05f};
        Gradient laminado = new Gradient(simulation, alphaArray, timeArray, colorNdx, distArray);
        int columns = pickInt(level, 24, 17, 9);
        background = new Layer(simulation, world, laminado.createTexture(columns), null);

        // paredes
        if (level == GameConfig.modeThree) {
            // Built only when level equals GameConfig.modeThree. Its angle, 2.0207963, is 0.45 +
            // 1.5707963 (π/2), which sets it perpendicular to the two 0.45 walls below.
            new Wall(simulation, world, 2.04f, 1.11f, 0.90f, 0.10f, 2.0207963f);
        }
        // Shares the 0.45 tilt with the next wall, so the two run parallel.
        new Wall(simulation, world, 1.5f, 0.3f, 1.80f, 0.10f, 0.45f);
        new Wall(simulation, world, 3.20f, 1.12f, 1.40f, 0.10f, 0.45f);

        // cinta
        new ConveyorBelt(simulation, world, 1.60f, -0.20f, 4.5f, 0.45f, pickFloat(level, 0.45f, 0.5f, 0.55f), true);

        // jefe
        Spawner boss = new Spawner(simulation, world, 0.8f, -0.4f, 0.45f, 0.45f, 1.5f, laminado);
        // The Spawner gets the same Gradient as the background, so one Gradient object feeds both.
        joints.add(boss);

        // hints
        hintResId = R.string.shootAtTheRightMoment;
        // tabla de colores
        LinkedHashMap<Integer, int[]> programming = null;
        // array de estados
        int level_map = pickInt(level, 6, 8, 9);
        // programming is null, so LevelStats is configured without a color table, as in the
        // conveyor, think fast, perfect timing and aim levels.
        LevelStats.configure(level_map, programming);

        // globales
        enabled = true;
        timeLimit = pickInt(level, 100, 70, 50);
    }

    /**
     * Fans level: a raised open box and a lower delivery box, each with a Dot, with a tall wall
     * and a Fan between them.
     */
    public static void buildFansLevel(boolean simulation, PhysicsWorld world, int level, float hypotenuse) {
        // fondo
        int[] alphaArray = {0xff0000cc, 0xffff8c00};
        // Explicit weights replace uniformStops: 0.8 for the first color and 0.2 for the second,
        // summing to 1.
        float[] timeArray = {0.8f, 0.2f};
        Gradient laminado = new Gradient(simulation, alphaArray, timeArray, null, null);
        int columns = pickInt(level, 25, 15, 6);
        background = new Layer(simulation, world, laminado.createTexture(columns), null);

        // cajon
        new Box(simulation, world, 1.18f, 1.20f, 0.50f, true);
        // Dot 0.20 above its box (1.20 to 1.40), colored with the second background color, which
        // is also a table key.
        new Dot(simulation, world, 1.18f, 1.40f, 0.45f, true, 1, 0xffff8c00, 0xffffffff);

        // paredes
        new Wall(simulation, world, 1.50f, 2.50f, 0.12f, 2.80f, 0);
        new Wall(simulation, world, 1.95f, 0.05f, 0.77f, 0.12f, 0);

        // ventilador
        new Fan(simulation, world, 1.95f, 0.33f, 0.70f, 0f, 2.9f, true);

        // cajon de entrega
        new Wall(simulation, world, 2.40f, 0.55f, 0.12f, 1.30f, 0);
        new Box(simulation, world, 2.81f, 0.15f, 0.65f, false);
        // Dot 0.24 above its box (0.15 to 0.39); its third argument shrinks from 0.6 to 0.5 across
        // settings.
        new Dot(simulation, world, 2.81f, 0.39f, pickFloat(level, 0.6f, 0.55f, 0.5f), true, 1, 0xff0000cc, 0xffffffff);

        // hint
        hintResId = R.string.fansCanHelpYouReachDifficultSpots;
        // tabla de colores
        LinkedHashMap<Integer, int[]> colorProgramming = new LinkedHashMap<Integer, int[]>();
        // Both background colors become keys, in the same order as alphaArray.
        colorProgramming.put(0xff0000cc, new int[]{0, 1});
        colorProgramming.put(0xffff8c00, new int[]{0, 1});
        // array de estados
        int level_map = pickInt(level, 4, 5, 6);
        LevelStats.configure(level_map, colorProgramming);

        // globales
        enabled = true;
        timeLimit = pickInt(level, 75, 60, 25);
        // Fixed at 15 for every setting.
        ballCount = 15;
    }

    /**
     * Conveyor level: one short wall, a belt beside a tall wall, and an Elevator registered in
     * balls; no color table.
     */
    public static void buildConveyorLevel(boolean simulation, PhysicsWorld world, int level, float hypotenuse, float cos) {
        // fondo
        int count = 2;
        int[] alphaArray = {0xff0000cc, 0xffeeeeee};
        float[] timeArray = Gradient.uniformStops(count);
        int[] colorNdx = {1, 0};
        float[] distArray = {0.95f, 0.05f};
        Gradient laminado = new Gradient(simulation, alphaArray, timeArray, colorNdx, distArray);
        int columns = pickInt(level, 20, 12, 8);
        background = new Layer(simulation, world, laminado.createTexture(columns), null);

        // paredes
        new Wall(simulation, world, 1.45f, 0.5f, 0.10f, 1.1f, 0);

        // bandas
        new ConveyorBelt(simulation, world, 2.15f, 1.00f, 1, 0.25f, 4.1f, true);
        new Wall(simulation, world, 1.95f, 2.50f, 0.10f, 2.70f, 0);

        // jefe
        Elevator boss = new Elevator(simulation, world, 3f, hypotenuse, cos, .4f, true, 0.7f, 0.45f, laminado);
        // The Elevator above is the only body here that takes hypotenuse and cos, passing the
        // caller's values straight through along with the background Gradient.
        balls.add(boss);

        // hint
        hintResId = R.string.withConveyorBeltsWeCanReachFurther;
        // tabla de colores
        LinkedHashMap<Integer, int[]> programming = null;
        // array de estados
        int level_map = pickInt(level, 5, 7, 8);
        LevelStats.configure(level_map, programming);

        // globales
        enabled = true;
        timeLimit = pickInt(level, 95, 80, 40);
        // Fixed at 8 for every setting.
        ballCount = 8;
    }

    /**
     * Four boxes in a row under a stepped shelf, each paired with a Dot of a different background
     * color; every color also gets a table entry.
     */
    public static void buildSeemsEasierLevel(boolean simulation, PhysicsWorld world, int level, float sin) {
        // fondo
        int count = 4;
        int[] alphaArray = {0xff3cc371, 0xffff0000, 0xff000000, 0xffeeeeee};
        // count is 4, matching the four colors in alphaArray.
        float[] timeArray = Gradient.uniformStops(count);
        Gradient laminado = new Gradient(simulation, alphaArray, timeArray, null, null);
        int columns = pickInt(level, 19, 13, 9);
        background = new Layer(simulation, world, laminado.createTexture(columns), null);

        // estantes
        new Wall(simulation, world, 1.2f, 0.29f, 0.12f, 0.95f, 0);
        // Shelves repeat every 0.5 in x from 1.38 to 3.38 and drop 0.03 in y per step (0.70 down
        // to 0.58), all tilted -0.06.
        new Wall(simulation, world, 1.38f, 0.7f, 0.27f, 0.10f, -0.06f);
        new Wall(simulation, world, 1.88f, 0.67f, 0.27f, 0.10f, -0.06f);
        new Wall(simulation, world, 2.38f, 0.64f, 0.27f, 0.10f, -0.06f);
        new Wall(simulation, world, 2.88f, 0.61f, 0.27f, 0.10f, -0.06f);
        new Wall(simulation, world, 3.38f, 0.58f, 0.27f, 0.10f, -0.06f);

        // cajon y esfera
        new Box(simulation, world, 1.6f, 0.05f, 0.35f, false);
        // Boxes stand at x 1.6, 2.1, 2.6 and 3.1, each Dot 0.20 above its box. The Dot colors take
        // alphaArray's first, third, second and fourth entries, so no two boxes share a color.
        new Dot(simulation, world, 1.6f, 0.25f, 0.4f, true, 1, 0xff3cc371, 0xffffffff);
        new Box(simulation, world, 2.1f, 0.05f, 0.35f, false);
        new Dot(simulation, world, 2.1f, 0.25f, 0.4f, true, 1, 0xff000000, 0xffffffff);
        new Box(simulation, world, 2.6f, 0.05f, 0.35f, false);
        new Dot(simulation, world, 2.6f, 0.25f, 0.4f, true, 1, 0xffff0000, 0xffffffff);
        new Box(simulation, world, 3.1f, 0.05f, 0.35f, false);
        new Dot(simulation, world, 3.1f, 0.25f, 0.4f, true, 1, 0xffeeeeee, 0xffffffff);

        // hint
        hintResId = R.string.seemsEasier;
        // tabla de colores
        LinkedHashMap<Integer, int[]> colorProgramming = new LinkedHashMap<Integer, int[]>();
        // The table lists all four colors in alphaArray order, not in box order.
        colorProgramming.put(0xff3cc371, new int[]{0, 1});
        colorProgramming.put(0xffff0000, new int[]{0, 1});
        colorProgramming.put(0xff000000, new int[]{0, 1});
        colorProgramming.put(0xffeeeeee, new int[]{0, 1});
        // estados del mapa
        int level_map = pickInt(level, 7, 8, 9);
        LevelStats.configure(level_map, colorProgramming);

        // globales
        enabled = true;
        timeLimit = pickInt(level, 90, 70, 30);
    }

    /**
     * Think fast level: a tall wall, a revolving door, two belts and a Spawner added to joints; no
     * color table.
     */
    public static void buildThinkFastLevel(boolean simulation, PhysicsWorld world, int level) {
        // fondo
        int count = 2;
        int[] alphaArray = {0xffeeeeee, 0xff77aaff};
        float[] timeArray = Gradient.uniformStops(count);
        int[] colorNdx = {1, 2, 4, 0};
        // Four indices paired with four weights that sum to 1.00 (0.70 + 0.26 + 0.02 + 0.02).
        float[] distArray = {0.70f, 0.26f, 0.02f, 0.02f};
        Gradient laminado = new Gradient(simulation, alphaArray, timeArray, colorNdx, distArray);
        int columns = pickInt(level, 21, 13, 9);
        background = new Layer(simulation, world, laminado.createTexture(columns), null);

        // paredes
        float dx2 = pickFloat(level, 2.1f, 2.1f, 1.9f);
        // dx2 is 2.1 for the first two settings and 1.9 for the third, which moves this tall wall
        // to a smaller x only in the third.
        new Wall(simulation, world, dx2, 2.50f, 0.12f, 2.00f, 0);

        // puerta rotatoria - revolving door
        new RevolvingDoor(simulation, world, 1.5f, 0.9f, 0.42f, 0.04f, 0.10f, -0.5f, true, true);

        // tobogan (sobre la derecha)
        new ConveyorBelt(simulation, world, 3.61f, 1.37f, 2.94f, 0.20f, -1, true);

        // shooter
        Spawner shooter = new Spawner(simulation, world, 4.90f, 1.83f, 0.40f, 0.20f, 3.14f, laminado);
        // Like the shoot level, the Spawner shares the background's Gradient.
        joints.add(shooter);

        // tobogan
        new ConveyorBelt(simulation, world, 2.90f, 0.26f, 1.94f, -0.24f, 1, true);

        // hint
        hintResId = R.string.thinkFast;
        // tabla de colores
        LinkedHashMap<Integer, int[]> programming = null;
        // array de estados
        int level_map = pickInt(level, 7, 8, 9);
        LevelStats.configure(level_map, programming);

        // globales
        enabled = true;
        timeLimit = pickInt(level, 100, 80, 35);
    }

    /**
     * Don't turn off level: a Fan wrapped in a switch, two tilted Dots and two walls; two colors
     * get table entries.
     */
    public static void buildDontTurnOffLevel(boolean simulation, PhysicsWorld world, int level, float hypotenuse) {
        int count = 2;

        // fondo
        int[] alphaArray = {0xffff0000, 0xffdddd00};
        // count only sizes the array; both weights are filled in by hand, 0.7 and 0.3.
        float[] timeArray = new float[count];
        timeArray[0] = 0.7f;
        timeArray[1] = 0.3f;
        Gradient laminado = new Gradient(simulation, alphaArray, timeArray, null, null);
        int columns = pickInt(level, 22, 15, 6);
        background = new Layer(simulation, world, laminado.createTexture(columns), null);

        // ventilador
        new Wall(simulation, world, 3.40f, 1.50f, 0.12f, 2.60f, 0);
        // Fan angle 1.2207963 equals 1.5707963 − 0.35, perpendicular to the −0.35 tilt used by the
        // two Dots and the lower wall.
        Fan fan = new Fan(simulation, world, 3.10f, 0.85f, 0.80f, 1.22079630f, 2.2f, true);

        // interruptor
        SwitchableBody laminadora = new SwitchableBody(simulation, world, fan, 1.1f, 1.6f, true, true);
        // Both booleans are true here; among the switches in this class, only the activate
        // switches door is built the same way.
        switches.add(laminadora);

        // cajones
        new Dot(simulation, world, 1.47f, 1.33f, 0.50f, true, 1, 0xffff0000, 0xffffffff, -0.35f);
        // The tenth argument, −0.35, matches the tilt of the wall two lines below.
        new Dot(simulation, world, 2.05f, 1.13f, 0.50f, true, 1, 0xffdddd00, 0xffffffff, -0.35f);
        new Wall(simulation, world, 1.67f, 0.5f, 0.12f, 1.0f, 0f);
        new Wall(simulation, world, 1.7f, 1, 1.3f, 0.12f, -0.35f);

        // hint
        hintResId = R.string.dontTurnOffTheFan;
        // tabla de colores
        LinkedHashMap<Integer, int[]> colorProgramming = new LinkedHashMap<Integer, int[]>();
        // The colors go in the reverse of alphaArray order, and LinkedHashMap keeps that order.
        colorProgramming.put(0xffdddd00, new int[]{0, 1});
        colorProgramming.put(0xffff0000, new int[]{0, 1});
        // array de estados
        int level_map = pickInt(level, 4, 5, 6);
        LevelStats.configure(level_map, colorProgramming);

        // globales
        enabled = true;
        // 60, 40, 15: the shortest limits of any level here.
        timeLimit = pickInt(level, 60, 40, 15);
    }

    /**
     * Perfect timing level: one wall whose height depends on the setting, two belts, an Elevator
     * in balls and a Spawner in joints.
     */
    public static void buildPerfectTimingLevel(boolean simulation, PhysicsWorld world, int level, float hypotenuse, float cos) {
        // fondo
        int count = 2;
        int[] alphaArray = {0xff0000cc, 0xffeeeeee};
        float[] timeArray = Gradient.uniformStops(count);
        int[] colorNdx = {1, 0};
        float[] distArray = {0.95f, 0.05f};
        Gradient laminado = new Gradient(simulation, alphaArray, timeArray, colorNdx, distArray);
        int columns = pickInt(level, 26, 17, 9);
        background = new Layer(simulation, world, laminado.createTexture(columns), null);

        // paredes
        new Wall(simulation, world, 1.45f, 0.60f, 0.10f, pickFloat(level, 1.3f, 1.4f, 1.6f), 0);

        // tolvas
        new ConveyorBelt(simulation, world, 1.5f, 1.80f, 2.4f, -0.4f, 0.7f, true);
        // Second belt, with a larger last value (3.5) than the first (0.7).
        new ConveyorBelt(simulation, world, 2.2f, 0.6f, 0.95f, 0.20f, 3.5f, true);

        // jefe
        Elevator boss = new Elevator(simulation, world, 2.95f, hypotenuse, cos, -0.3008f, true, 0.95f, 0.45f, null, 1.29f);
        // This Elevator passes null where the other levels pass a Gradient, plus an extra trailing
        // 1.29.
        balls.add(boss);

        // shooter
        Spawner shooter = new Spawner(simulation, world, 0.7f, 2.90f, 0.40f, -0.35f, 3.156f, laminado);
        // The Spawner here keeps the background Gradient, even though the Elevator got null.
        joints.add(shooter);

        // hints
        hintResId = R.string.youMustHavePerfectTiming;
        // tabla de colores
        LinkedHashMap<Integer, int[]> programming = null;
        // array de estados
        int level_map = pickInt(level, 7, 8, 9);
        LevelStats.configure(level_map, programming);

        // globales
        enabled = true;
        timeLimit = pickInt(level, 110, 95, 75);
        // Fixed at 8, the same as the conveyor level.
        ballCount = 8;
    }

    /**
     * Find shot level: two revolving doors under a tall wall and two boxes with Dots of the two
     * background colors.
     */
    public static void buildFindShotLevel(boolean simulation, PhysicsWorld world, int level, float hypotenuse) {
        // fondo
        int count = 2;
        int[] alphaArray = {0xffee22bb, 0xffff8c00};
        float[] timeArray = Gradient.uniformStops(count);
        Gradient laminado = new Gradient(simulation, alphaArray, timeArray, null, null);
        int columns = pickInt(level, 19, 13, 9);
        background = new Layer(simulation, world, laminado.createTexture(columns), null);

        // paredes
        new Wall(simulation, world, 1.40f, 2.60f, 0.12f, 2.00f, 0);
        new RevolvingDoor(simulation, world, 1.30f, 1.28f, 0.30f, 0.03f, 2.30f, 1.40f, true, true);
        // The last two floats mirror the door above: 2.30 and 1.40 there, 0.30 and −1.40 here.
        new RevolvingDoor(simulation, world, 1.70f, 0.62f, 0.30f, 0.03f, 0.30f, -1.40f, true, true);

        // cajon
        new Box(simulation, world, 2.98f, 0.53f, 0.35f, true);
        // Dot 0.20 above its box (0.53 to 0.73); this box passes true while the lower one passes
        // false.
        new Dot(simulation, world, 2.98f, 0.73f, 0.35f, true, 1, 0xffee22bb, 0xffffffff);

        // cajon
        new Box(simulation, world, 2.18f, 0.02f, 0.35f, false);
        // Dot 0.20 above its box (0.02 to 0.22), colored with the second background color.
        new Dot(simulation, world, 2.18f, 0.22f, 0.35f, true, 1, 0xffff8c00, 0xffffffff);

        // pared
        new Wall(simulation, world, 3.23f, 1.70f, 0.12f, 4.00f, 0);

        // hint
        hintResId = R.string.findTheRightShotForEachBox;
        // tabla de colores
        LinkedHashMap<Integer, int[]> colorProgramming = new LinkedHashMap<Integer, int[]>();
        colorProgramming.put(0xffee22bb, new int[]{0, 1});
        colorProgramming.put(0xffff8c00, new int[]{0, 1});
        // array de estados
        int level_map = 9;
        // Fixed at 9 rather than chosen through pickInt, so every setting configures the same
        // state count.
        LevelStats.configure(level_map, colorProgramming);

        /* nivel */
        enabled = true;
        timeLimit = pickInt(level, 75, 55, 20);
        ballCount = 8;
    }

    /**
     * Trapped box level: one tilted Dot between two mirrored belts; no walls are added.
     */
    public static void buildTrappedBoxLevel(boolean simulation, PhysicsWorld world, int level) {
        // fondo
        int count = 1;
        int[] alphaArray = {0xff3cc371};
        float[] timeArray = Gradient.uniformStops(count);
        Gradient laminado = new Gradient(simulation, alphaArray, timeArray, null, null);
        int columns = pickInt(level, 20, 13, 9);
        background = new Layer(simulation, world, laminado.createTexture(columns), null);

        // slopeG is the Dot's tilt; bennyW and bennyH are shared by both belts so the pair stays
        // mirrored.
        float slopeG = -0.35f;
        float bennyW = 0.76f;
        float bennyH = 0.35f;

        // cajon
        new Dot(simulation, world, 2.69f, 0.85f, 0.45f, true, 1, 0xff3cc371, 0xffffffff, slopeG);

        // plataformas - paredes cinta
        new ConveyorBelt(simulation, world, 1.92f, 0.6f, bennyW, bennyH, 1.6f, true);
        // Same width as the first belt, with bennyH and the 1.6 negated; the two belts stand 0.86
        // apart in x (1.92 and 2.78).
        new ConveyorBelt(simulation, world, 2.78f, 0.6f, bennyW, -bennyH, -1.6f, true);

        // hint
        hintResId = R.string.trappedBox;
        // tabla de colores
        LinkedHashMap<Integer, int[]> colorProgramming = new LinkedHashMap<Integer, int[]>();
        int[] red;
        red = new int[]{0, 1};
        colorProgramming.put(0xff3cc371, red);
        // estados del mapa
        final int level_map = pickInt(level, 7, 9, 9);
        // 7, 9, 9: the last two settings give the same state count.
        LevelStats.configure(level_map, colorProgramming);

        // globales
        enabled = true;
        timeLimit = pickInt(level, 90, 55, 25);
    }

    /**
     * Floating time level: a layout mirrored about x = 2.30, with two fans, two Dots, a floor wall
     * at 2.30 and tall walls at 1.42 and 3.18 (0.88 either side).
     */
    public static void buildFloatingTimeLevel(boolean simulation, PhysicsWorld world, int level, float hypotenuse) {
        // background
        int[] alphaArray = {0xff77aaff, 0xffff8c00};
        float[] timeArray = {0.5f, 0.5f};
        Gradient cell = new Gradient(simulation, alphaArray, timeArray, null, null);
        int columns = pickInt(level, 25, 18, 12);
        background = new Layer(simulation, world, cell.createTexture(columns), null);

        // ventiladores
        new Fan(simulation, world, 1.91f, 0.38f, 0.7f, 0f, 2.5f, true);
        // The fans sit 0.39 either side of 2.30 (1.91 and 2.69), over the floor wall.
        new Fan(simulation, world, 2.69f, 0.38f, 0.7f, 0f, 2.5f, true);

        // paredon
        new Wall(simulation, world, 1.42f, pickFloat(level, 0.5f, 0.6f, 0.7f), 0.12f, 1.5f, 0);

        // cajones
        float x_l = 1.9f;
        float x_r = 2.70f;
        new Dot(simulation, world, x_l, 0.85f, pickFloat(level, 0.55f, 0.53f, 0.5f), true, 1, 0xffff8c00, 0xffffffff, -0.05f);
        // Dots at 1.9 and 2.7 (2.30 ± 0.40) with mirrored tilts −0.05 and 0.05; both sizes use the
        // same three values, so the mirror holds only while they change together. The left Dot
        // takes the second background color, the right the first.
        new Dot(simulation, world, x_r, 0.85f, pickFloat(level, 0.55f, 0.53f, 0.5f), true, 1, 0xff77aaff, 0xffffffff, 0.05f);

        // pared
        new Wall(simulation, world, 2.30f, 0.10f, 1.64f, 0.12f, 0);

        // paredon
        new Wall(simulation, world, 3.18f, pickFloat(level, 0.5f, 0.6f, 0.7f), 0.12f, 1.5f, 0);

        // hint
        hintResId = R.string.floatingTime;
        // tabla de colores
        LinkedHashMap<Integer, int[]> colorProgramming = new LinkedHashMap<Integer, int[]>();
        // The table order follows the Dots, left then right, not alphaArray.
        colorProgramming.put(0xffff8c00, new int[]{0, 1});
        colorProgramming.put(0xff77aaff, new int[]{0, 1});
        // array de estados
        int level_map = pickInt(level, 2, 3, 4);
        // 2, 3, 4: the lowest state counts in this class.
        LevelStats.configure(level_map, colorProgramming);

        // globales
        enabled = true;
        timeLimit = pickInt(level, 90, 60, 50);
        ballCount = 12;
    }

    /**
     * Be very careful level: an Elevator in balls, a single target box with its Dot, and a tall
     * wall; one color gets a table entry.
     */
    public static void buildBeVeryCarefulLevel(boolean simulation, PhysicsWorld world, int level, float hypotenuse, float cos) {
        // fondo
        int count = 1;
        int[] alphaArray = {0xff0000cc};
        float[] timeArray = Gradient.uniformStops(count);
        int[] colorNdx = {4};
        // One index paired with uniformStops(1), so the single weight list matches the single
        // index.
        float[] distArray = Gradient.uniformStops(1);
        Gradient laminado = new Gradient(simulation, alphaArray, timeArray, colorNdx, distArray);
        int columns = pickInt(level, 25, 17, 11);
        background = new Layer(simulation, world, laminado.createTexture(columns), null);

        // tolva
        Elevator boss = new Elevator(simulation, world, 1.6f, hypotenuse, cos, pickFloat(level, 0.1f, 0.25f, 0.4f), true, 1.1f, pickFloat(level, 0.4f, 0.5f, 0.6f), laminado);
        // The Elevator above takes two pickFloat values that rise across settings (0.1 to 0.4 and
        // 0.4 to 0.6), while the target Dot's size falls from 0.5 to 0.4.
        balls.add(boss);

        // destinos
        new Box(simulation, world, 2.815f, 0.40f, 0.55f, true);
        // The Dot is 0.025 left of its box (2.79 against 2.815) and 0.22 higher.
        new Dot(simulation, world, 2.79f, 0.62f, pickFloat(level, 0.5f, 0.45f, 0.4f), true, 1, 0xff0000cc, 0xffffffff);

        // pared
        new Wall(simulation, world, 3.15f, 2f, 0.10f, 4f, 0);

        // hint
        hintResId = R.string.beVeryCareful;
        // tabla de colores
        LinkedHashMap<Integer, int[]> colorProgramming = new LinkedHashMap<Integer, int[]>();
        int[] red;
        red = new int[]{0, 1};
        colorProgramming.put(0xff0000cc, red);
        // array de estados
        int level_map = pickInt(level, 5, 7, 9);
        LevelStats.configure(level_map, colorProgramming);

        // globales
        enabled = true;
        timeLimit = pickInt(level, 65, 45, 25);
    }

    /**
     * Activate switches level: four walls, two belts, a door and a sliding door, each registered
     * as a switch, plus two Dots.
     */
    public static void buildActivateSwitchesLevel(boolean simulation, PhysicsWorld world, int level, float hypotenuse) {
        int count = 1;

        // fondo
        int[] alphaArray = {0xff77aaff};
        float[] timeArray = Gradient.uniformStops(count);
        Gradient laminado = new Gradient(simulation, alphaArray, timeArray, null, null);
        int columns = pickInt(level, 26, 18, 12);
        background = new Layer(simulation, world, laminado.createTexture(columns), null);

        // paredes
        new Wall(simulation, world, 0.49f, 2.42f, 0.12f, 2.50f, 0);
        new Wall(simulation, world, 1.60f, 2.10f, 0.12f, 2.50f, 0);
        new Wall(simulation, world, 1.32f, 0.05f, 0.12f, 0.15f, 0);
        new Wall(simulation, world, 3f, 0.55f, 0.80f, 0.10f, 0f);

        // interruptores
        ConveyorBelt container = new ConveyorBelt(simulation, world, 2.75f, 1.30f, 0.80f, 0f, -0.6f, false);
        // Belt built with false as its last flag, then wrapped with switch booleans false, true.
        switches.add(new SwitchableBody(simulation, world, container, 2.00f, 1.00f, false, true));

        ConveyorBelt cajonera = new ConveyorBelt(simulation, world, 2.38f, 0.15f, 1.9f, 0f, -0.6f, false);
        switches.add(new SwitchableBody(simulation, world, cajonera, 1.22f, 1.40f, false, true));

        // (float) -Math.PI is cast before dividing by the int 2, so the division happens in float
        // and gives about −1.5707964f.
        Door door = new Door(simulation, world, 1.32f, 0.25f, 0.3f, 0.04f, (float) -Math.PI / 2, true);
        // The only switch in this level whose first boolean is true, paired with the only door in
        // the class whose last argument is true.
        switches.add(new SwitchableBody(simulation, world, door, 0.85f, 1.4f, true, true));

        // The sliding door takes two angles, π and π/2, each cast from double to float.
        SlidingDoor corredera = new SlidingDoor(simulation, world, 1.52f, 1.20f, 1.01f, 0.04f, (float) Math.PI, (float) Math.PI / 2, false);
        switches.add(new SwitchableBody(simulation, world, corredera, 3.20f, 0.73f, false, true));

        // cajones
        new Dot(simulation, world, 2.85f, 1.50f, 0.40f, true, 1, 0xff77aaff, 0xffffffff);
        // Dot with 3 and the same color twice, like the seesaw's second Dot; that color has no
        // table key.
        new Dot(simulation, world, 3f, 0.35f, 0.40f, true, 3, 0xffffffff, 0xffffffff);

        // hint
        hintResId = R.string.activateTheSwitches;
        // tabla de colores
        LinkedHashMap<Integer, int[]> programming = new LinkedHashMap<Integer, int[]>();
        // One color mapped to {0, 1}, stored under the name items.
        int[] items = new int[]{0, 1};
        programming.put(0xff77aaff, items);
        // array de estados
        int level_map = pickInt(level, 7, 8, 9);
        LevelStats.configure(level_map, programming);

        // globales
        enabled = true;
        timeLimit = pickInt(level, 60, 45, 20);
        // Fixed at 10 for every setting.
        ballCount = 10;
    }

    /**
     * Aim level: two walls, a Dot, two belts and a Spawner in joints; no color table, and the hint
     * is shared with the shoot level.
     */
    public static void buildAimLevel(boolean simulation, PhysicsWorld world, int level) {
        int count = 2;

        // fondo
        int[] alphaArray = {0xffff8c00, 0xffeeeeee};
        float[] timeArray = Gradient.uniformStops(count);
        int[] colorNdx = {1, 2, 4};
        // Three indices with weights 0.8 + 0.15 + 0.05 = 1.00.
        float[] distArray = {0.8f, 0.15f, 0.05f};
        Gradient celuitas = new Gradient(simulation, alphaArray, timeArray, colorNdx, distArray);
        int columns = pickInt(level, 20, 13, 9);
        background = new Layer(simulation, world, celuitas.createTexture(columns), null);

        // paredes
        new Wall(simulation, world, 1.20f, 0.60f, 0.12f, 1.30f, 0);
        new Wall(simulation, world, 3.45f, 1.19f, 4.05f, 0.12f, 0);

        // cuna
        new Dot(simulation, world, 1.75f, 1.42f, 0.4f, false, 4, 0xffffffff, 0xffffffff, 0);

        // cinta
        new ConveyorBelt(simulation, world, 1.57f, 0.95f, 0.6f, 0.00f, 3, true);
        // A long belt (3.80 wide) with a small negative last value, −0.4.
        new ConveyorBelt(simulation, world, 3.80f, 0.45f, 3.80f, 0f, -0.4f, true);

        // jefe
        Spawner boss = new Spawner(simulation, world, 5.60f, 0.70f, 0.40f, 0, 1.4f, celuitas);
        // The Spawner shares the background Gradient, here named celuitas.
        joints.add(boss);

        // hint
        hintResId = R.string.shootAtTheRightMoment;
        // tabla de colores
        final LinkedHashMap<Integer, int[]> programming = null;
        // estados del mapa
        int level_map = pickInt(level, 6, 7, 9);
        LevelStats.configure(level_map, programming);

        // globales
        enabled = true;
        timeLimit = pickInt(level, 90, 70, 45);
        // Fixed at 10, as in the activate switches level.
        ballCount = 10;
    }

    /**
     * Switch doors level: two doors set into walls, each wrapped as a switch, and two Dots colored
     * from the background.
     */
    public static void buildSwitchDoorsLevel(boolean simulation, PhysicsWorld world, int level, float hypotenuse) {
        // fondo
        int[] alphaArray = {0xff3cc371, 0xff77aaff};
        float[] timeArray = {0.5f, 0.5f};
        Gradient laminado = new Gradient(simulation, alphaArray, timeArray, null, null);
        int columns = pickInt(level, 25, 18, 10);
        background = new Layer(simulation, world, laminado.createTexture(columns), null);

        // paredes
        new Wall(simulation, world, 1.5f, 0.39f, 0.12f, 1.35f, 0);
        // Sits at the same x, 1.50, as the walls at 613 and 617, filling the gap between them; its
        // angle is π/2.
        Door left = new Door(simulation, world, 1.50f, 1.27f, 0.44f, 0.05f, (float) Math.PI / 2, false);
        switches.add(new SwitchableBody(simulation, world, left, 0.85f, 1.50f, false, true));

        new Wall(simulation, world, 1.50f, 2.35f, 0.12f, 1.75f, 0);

        new Wall(simulation, world, 1.86f, 0.70f, 0.70f, 0.12f, 0);
        // Placed between the horizontal walls at 1.86 and 2.96 with angle 0; both doors in this
        // level use switch booleans false, true.
        Door cist = new Door(simulation, world, 2.37f, 0.68f, 0.32f, 0.05f, 0f, false);
        switches.add(new SwitchableBody(simulation, world, cist, 2.65f, 0.98f, false, true));

        new Wall(simulation, world, 2.96f, 0.70f, 1.00f, 0.12f, 0);

        // cuna
        new Box(simulation, world, 2.31f, 0.10f, 0.65f, false);
        // Dot 0.22 above its box (0.10 to 0.32).
        new Dot(simulation, world, 2.31f, 0.32f, 0.60f, true, 1, 0xff3cc371, 0xffffffff);

        // cajon
        new Dot(simulation, world, 3.10f, 1.05f, 0.5f, true, 1, 0xff77aaff, 0xffffffff);

        // hint
        hintResId = R.string.switchesCanAlsoOpenDoors;
        // colores
        LinkedHashMap<Integer, int[]> programming = new LinkedHashMap<Integer, int[]>();
        // Both background colors are keys, in alphaArray order.
        programming.put(0xff3cc371, new int[]{0, 1});
        programming.put(0xff77aaff, new int[]{0, 1});
        // estados del mapa
        int level_map = pickInt(level, 4, 6, 8);
        // 4, 6, 8 states, with limits falling from 70 to 35.
        LevelStats.configure(level_map, programming);

        // globales
        enabled = true;
        timeLimit = pickInt(level, 70, 50, 35);
    }
}
