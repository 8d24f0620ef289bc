/*
 * Builds each puzzle level by placing pieces into physicsWorld and publishing the level's settings
 * through static fields. Most build methods follow the same path: make a SpawnTable of ball type
 * keys and weights, pass the entities it creates to a new ChainLevel stored in background, place
 * walls, boxes, bumpers, belts and movable parts, and wrap some parts in a SwitchableBody added to
 * switches. Each build then sets hintResId, hands the packing goal to LevelStats.setTargets, sets
 * enabled and finally timeLimit. Every difficulty-dependent number here comes from pickInt or
 * pickFloat, which choose one of three values by gameMode. The scalar fields are overwritten by
 * each build, while switches and spawners are only appended to.
 */
package app.level;

import ar.com.syvalix.packtheballnew.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class LevelBuilder {
	/**
	 * Assigned by every build method with a ChainLevel made from that level's balls, so it holds
	 * only the most recently built level.
	 */
	public static ChainLevel background;
	public static ArrayList<Elevator> elevators;
	/**
	 * Only buildAvoidFallingBoxes adds to this list, so it must already hold a list before that
	 * build runs.
	 */
	public static ArrayList<Spawner> spawners;
	/**
	 * Builds call add on this list but never create or clear it, so it must already hold a list
	 * before any build that registers a switch.
	 */
	public static ArrayList<SwitchableBody> switches;
	
	/**
	 * Set to true as the last step but one of every build, after all pieces and targets are in
	 * place.
	 */
	public static boolean enabled = true;
	/**
	 * Each build assigns it from pickInt, so in the shown builds it holds whole numbers such as
	 * 90, 70 or 35 even though the field is a float.
	 */
	public static float timeLimit = 0;
	/**
	 * Android string resource id for the level's hint; stays 0 until a build assigns it.
	 */
	public static int hintResId = 0;
	/**
	 * Given a fixed count only by buildPerfectTiming (12), buildEachBallToRightBox (10) and
	 * buildFindTheWay (13); the other builds leave whatever value an earlier build stored.
	 */
	public static int ballCount;
	

	/**
	 * Uses one ball type, six nailed walls, a sliding door and a revolving door each wired to its
	 * own switch, a Box not tied to the goal, a seesaw and one target Box keyed by the level's
	 * type.
	 */
	public static void buildComplexMachine(boolean highQuality,
			j.b.d.m physicsWorld, int gameMode, float p) {
		// The same key is passed again to the target Box and used as the key in targets; that
		// repeated value is the only link between the three, so changing it in one place needs the
		// same change in the others.
		int[] weightedBallTypes = new int[] { -29696 };
		float[] chances = SpawnTable.uniformWeights(1);
		SpawnTable border = new SpawnTable(highQuality, weightedBallTypes,
				chances, null, null);
		// createEntities receives the difficulty's ball count: 26 on easy, 18 on normal, 10 on
		// hard, and 18 for any mode that is neither easy nor hard.
		background = new ChainLevel(highQuality, physicsWorld,
                border.createEntities(pickInt(gameMode, 26, 18, 10)), null);
		{
			new NailedWall(highQuality, physicsWorld, 1.35f, 0.23f, 0.1f, 0.65f, 0);
			new NailedWall(highQuality, physicsWorld, 1.7f, 0.23f, 0.1f, 0.65f, 0);
			new NailedWall(highQuality, physicsWorld, 2.65f, 0.048f, 1.8f, 0.1f, 0);
			new NailedWall(highQuality, physicsWorld, 2.84f, 0.6f, 1.5f, 0.1f, 0);
			new NailedWall(highQuality, physicsWorld, 2.4f, 0.75f, 0.1f, 0.2f, 0);
			new NailedWall(highQuality, physicsWorld, 2.4f, 2.2f, 0.1f, 2.0f, 0);

			// The door must exist before its SwitchableBody, because the switch is built around
			// this instance; the door's last boolean is false, as for every SlidingDoor in this
			// file.
			SlidingDoor door = new SlidingDoor(highQuality, physicsWorld, 2.42f, 0.86f,
					0.42f, 0.04f, 0.5f * (float) Math.PI, (float) Math.PI, false);
			switches.add(new SwitchableBody(highQuality, physicsWorld, door,
                    1.53f, 0.2f, false, false));
			// This Box overload takes a trailing angle, here half pi; target boxes elsewhere also
			// use the nine-argument form without it.
			new Box(highQuality, physicsWorld, 1.91f, 0.38f, 0.4f,
                    true, 1, -29696, -1, 0.5f * (float) Math.PI);
		}
		{ // Ball to seesaw
            // Passes false, 4 and -1 where target boxes pass true, 1 and a ball type key, so it
            // has no entry in targets.
            new Box(highQuality, physicsWorld, 2.65f, 0.83f, 0.35f,
                    false, 4, -1, -1, 0);
			// The angle value depends on difficulty: 0.2 easy, 0.25 normal, 0.3 hard; every
			// revolving door that is wired to a switch in this file ends with true, false.
			RevolvingDoor door = new RevolvingDoor(highQuality, physicsWorld, 3.08f, 0.33f,
					0.17f, 0.04f, -0.3f, pickFloat(gameMode, 0.2f, 0.25f, 0.3f), true, false);
			switches.add(new SwitchableBody(highQuality, physicsWorld, door,
                    3.2f, 0.95f, false, true));
		}
		{ // Seesaw to pack
			new SeeSaw(highQuality, physicsWorld, 2.4f, 0.2f, 0f, 0.2f,
					0.15f, 1.2f, 0.04f);
		}

		// Hint text shown for this level, looked up by resource id.
		hintResId = R.string.aComplexMachine;
        // A LinkedHashMap keeps insertion order, so LevelStats sees keys in the order they are
        // put; in every build each key maps to the pair {0, 1}.
        LinkedHashMap<Integer, int[]> targets = new LinkedHashMap<Integer, int[]>();
        targets.put(-29696, new int[] { 0, 1 });
        // The first argument comes from difficulty: 6 easy, 7 normal, 8 hard.
        LevelStats.setTargets(pickInt(gameMode, 6, 7, 8), targets);

		enabled = true;
		// The int result is widened to float: 90 easy, 70 normal, 35 hard.
		timeLimit = pickInt(gameMode, 90, 70, 35);
	}

	/**
	 * One ball type and two switches, a hinged Door and a SlidingDoor, whose switches sit at the
	 * same x 3.1 with difficulty-dependent heights; the single target Box shares x 2.55 with the
	 * hinged door.
	 */
	public static void buildWinLoseSwitches(boolean highQuality,
			j.b.d.m physicsWorld, int gameMode, float p) {
		int[] weightedBallTypes = new int[] { -16777012 };
		float[] chances = SpawnTable.uniformWeights(1);
		SpawnTable border = new SpawnTable(highQuality, weightedBallTypes,
				chances, null, null);
		background = new ChainLevel(highQuality, physicsWorld,
                border.createEntities(pickInt(gameMode, 21, 12, 8)), null);
		new NailedWall(highQuality, physicsWorld, 2.8f, 0.4f, 0.1f, 1.0f, 0f);

		Door winDoor = new Door(highQuality, physicsWorld, 2.55f, 0.87f, 0.44f, 0.04f, 0f, false);
		// The win switch's y is 1.5, 1.4 or 1.3 by difficulty, always larger than the lose
		// switch's 1.15, 1.1 or 1.05 below, so the two never coincide.
		switches.add(new SwitchableBody(highQuality, physicsWorld, winDoor,
                3.1f, pickFloat(gameMode, 1.5f, 1.4f, 1.3f), false, true));

        SlidingDoor loseDoor = new SlidingDoor(highQuality, physicsWorld, 2.75f, 0.55f,
                0.44f, 0.04f, (float) Math.PI, 1.5f * (float) Math.PI, false);
        switches.add(new SwitchableBody(highQuality, physicsWorld, loseDoor,
                3.1f, pickFloat(gameMode, 1.15f, 1.1f, 1.05f), false, false));

		// Target Box keyed to the level's only ball type, matching the single entry in targets.
		new Box(highQuality, physicsWorld, 2.55f, 0.72f, 0.35f,
                true, 1, -16777012, -1, 0f);

		hintResId = R.string.winLoseSwitches;

        LinkedHashMap<Integer, int[]> targets = new LinkedHashMap<Integer, int[]>();
        targets.put(-16777012, new int[] { 0, 1 });
        LevelStats.setTargets(pickInt(gameMode, 5, 6, 7), targets);

		enabled = true;
		// 50 easy, 35 normal, 15 hard.
		timeLimit = pickInt(gameMode, 50, 35, 15);
	}

    /**
     * A switch-driven Door, a group of walls with a seesaw, and two bumper-and-box pairs; only the
     * second box carries the level's type key, and both use the nine-argument Box form with no
     * angle.
     */
    public static void buildDontHitNuclear(boolean highQuality,
                                           j.b.d.m physicsWorld, int gameMode, float p) {
        int[] weightedBallTypes = new int[] { -16777216 };
        float[] chances = SpawnTable.uniformWeights(1);
        SpawnTable border = new SpawnTable(highQuality, weightedBallTypes,
                chances, null, null);
        background = new ChainLevel(highQuality, physicsWorld,
                border.createEntities(pickInt(gameMode, 26, 18, 8)), null);
        new NailedWall(highQuality, physicsWorld, 2.0f, 0.3f, 0.1f, 0.9f, 0f);
        new NailedWall(highQuality, physicsWorld, 2.05f, 0.8f, 0.2f, 0.1f, 0f);
        new NailedWall(highQuality, physicsWorld, 2.00f, 2.25f, 0.1f, 2.0f, 0f);

        // Door turned by half pi; its switch sits at (1.75, 0.2), left of the door's x 2.0.
        Door pack1 = new Door(highQuality, physicsWorld, 2.0f, 1.04f, 0.43f, 0.04f, 0.5f * (float) Math.PI, false);
        switches.add(new SwitchableBody(highQuality, physicsWorld, pack1,
                1.75f, 0.2f, false, false));
        {//Hit Bumper
            new NailedWall(highQuality, physicsWorld, 3.05f, 0.8f, 0.77f, 0.1f, 0f);
            new NailedWall(highQuality, physicsWorld, 3.4f, 1.25f, 0.1f, 0.8f, 0f);
            new SeeSaw(highQuality, physicsWorld, 2.7f, 1.05f, 0f, 0.22f,
                    0.23f, 1.22f, 0.05f);
            // Each Bumper shares its x with the Box right after it (2.27 and 2.7), pairing them;
            // the first box passes false, 4 and -1, so it is not a goal.
            new Bumper(highQuality, physicsWorld, 2.27f, 0.03f, 0.35f, false);
            new Box(highQuality, physicsWorld, 2.27f, 0.24f, 0.35f,
                    false, 4, -1, -1);
            new Bumper(highQuality, physicsWorld, 2.7f, 0.02f, 0.4f, false);
            new Box(highQuality, physicsWorld, 2.7f, 0.23f, 0.39f,
                    true, 1, -16777216, -1);
        }

        hintResId = R.string.whateverYouDoDontHitNuclear;

        LinkedHashMap<Integer, int[]> targets = new LinkedHashMap<Integer, int[]>();
        targets.put(-16777216, new int[] { 0, 1 });
        // 4 easy, 5 normal, 6 hard.
        LevelStats.setTargets(pickInt(gameMode, 4, 5, 6), targets);

        enabled = true;
        timeLimit = pickInt(gameMode, 65, 45, 20);
    }

    /**
     * Two switch-driven parts, a RevolvingDoor and a SlidingDoor, each with its own switch, plus a
     * walled enclosure and one target Box keyed to the level's type.
     */
    public static void buildPackOneAtATime(boolean highQuality,
                                           j.b.d.m physicsWorld, int gameMode, float p) {
        int[] weightedBallTypes = new int[] { -12795023 };
        float[] chances = SpawnTable.uniformWeights(1);
        SpawnTable border = new SpawnTable(highQuality, weightedBallTypes,
                chances, null, null);
        background = new ChainLevel(highQuality, physicsWorld,
                border.createEntities(pickInt(gameMode, 30, 24, 18)), null);

        {//Target and temporary blocker
            new NailedWall(highQuality, physicsWorld, 1.5f, 1.14f, 0.1f, 0.6f, 0f);
            new NailedWall(highQuality, physicsWorld, 1.9f, 0.80f, 0.9f, 0.1f, 0f);
            new NailedWall(highQuality, physicsWorld, 2.3f, 0.99f, 0.1f, 0.28f, 0f);
            new NailedWall(highQuality, physicsWorld, 1.8f, 2.55f, 0.1f, 2.0f, 0f);
            new NailedWall(highQuality, physicsWorld, 2f, 2.55f, 0.1f, 2.0f, 0f);
            RevolvingDoor target = new RevolvingDoor(highQuality, physicsWorld, 1.9f, 1.22f,
                    0.32f, 0.04f, 0f, -0.25f, true, false);
            switches.add(new SwitchableBody(highQuality, physicsWorld, target, 2.2f, 0.55f, false, false));
            SlidingDoor blocker = new SlidingDoor(highQuality, physicsWorld, 2.65f, 1.09f,
                    0.27f, 0.04f, (float) Math.PI, 4.08407f, false);
            switches.add(new SwitchableBody(highQuality, physicsWorld, blocker, 2.65f, 0.15f, false, false));
        }
        {//Ceiling Wall
            new NailedWall(highQuality, physicsWorld, 2.7f, 2.05f, 0.1f, 2.0f, 0f);
            // The only NailedWall in this file with a nonzero last argument (-0.20); every other
            // wall passes 0.
            new NailedWall(highQuality, physicsWorld, 2.65f, 0.73f, 0.7f, 0.1f, -0.20f);
            new NailedWall(highQuality, physicsWorld, 2.95f, 0.47f, 0.1f, 0.44f, 0f);
            new NailedWall(highQuality, physicsWorld, 3.2f, 0.3f, 0.42f, 0.1f, 0f);
        }

        new Box(highQuality, physicsWorld, 3.2f, 0.48f, 0.35f,
                true, 1, -12795023, -1);

        hintResId = R.string.packOneAtATime;

        LinkedHashMap<Integer, int[]> targets = new LinkedHashMap<Integer, int[]>();
        targets.put(-12795023, new int[] { 0, 1 });
        LevelStats.setTargets(pickInt(gameMode, 4, 5, 6), targets);

        enabled = true;
        // 110 easy, 80 normal, 40 hard, the largest easy limit in this file.
        timeLimit = pickInt(gameMode, 110, 80, 40);
    }

    /**
     * Two ball types, a switch-driven trap Door, a seesaw, and one target Box per type, each
     * matching a key in targets.
     */
    public static void buildStuckSeeSaw(boolean highQuality,
                                        j.b.d.m physicsWorld, int gameMode, float p) {
        int[] weightedBallTypes = new int[] {
                -65536, -8934657 };
        // Weights are paired with weightedBallTypes by index: -65536 gets 0.2 and -8934657 gets
        // 0.8.
        float[] chances = new float[] { 0.2f, 0.8f };
        SpawnTable border = new SpawnTable(highQuality, weightedBallTypes,
                chances, null, null);
        background = new ChainLevel(highQuality, physicsWorld,
                border.createEntities(pickInt(gameMode, 27, 20, 9)), null);

        // The trap's switch is at x 3.25, far from the door's x 1.45.
        Door trap = new Door(highQuality, physicsWorld, 1.45f, 0.3f, 0.41f,
                0.04f, -0.5f * (float) Math.PI, false);
        switches.add(new SwitchableBody(highQuality, physicsWorld, trap,
                3.25f, 0.2f, false, false));
        new NailedWall(highQuality, physicsWorld, 1.45f, 0.05f, 0.1f, 0.2f, 0);
        new NailedWall(highQuality, physicsWorld, 1.90f, 0.1f, 0.1f, 0.4f, 0);
        new SeeSaw(highQuality, physicsWorld, 1.90f, 0.5f, 0f,
                0.4f, -0.21f, 1.07f, 0.04f);
        // The Bumper and the Box after it share x 2.27; this box takes the 0.8-weight type, while
        // the box at 3.07 takes the 0.2-weight type.
        new Bumper(highQuality, physicsWorld, 2.27f, 0.03f, 0.45f, false);
        new Box(highQuality, physicsWorld, 2.27f, 0.20f, 0.40f,
                true, 1, -8934657, -1);
        new NailedWall(highQuality, physicsWorld, 3.1f, 0.95f, 0.6f, 0.15f, 0f);
        new Box(highQuality, physicsWorld, 3.07f, 1.18f, 0.45f,
                true, 1, -65536, -1);

        hintResId = R.string.stuckSeeSaw;

        LinkedHashMap<Integer, int[]> targets = new LinkedHashMap<Integer, int[]>();
        // Two keys, put as -8934657 then -65536, an order the LinkedHashMap keeps.
        targets.put(-8934657, new int[] { 0, 1 });
        targets.put(-65536, new int[] { 0, 1 });
        LevelStats.setTargets(pickInt(gameMode, 5, 6, 7), targets);

        enabled = true;
        timeLimit = pickInt(gameMode, 75, 50, 25);
    }

    /**
     * One ball type with no switches; the RevolvingDoor here is not wrapped in a SwitchableBody
     * and ends with false, true, as does the other unswitched revolving door in this file.
     */
    public static void buildPerfectTiming(boolean highQuality,
                                          j.b.d.m physicsWorld, int gameMode, float p) {
        int[] weightedBallTypes = new int[] { -1118482 };
        float[] chances = SpawnTable.uniformWeights(1);
        SpawnTable border = new SpawnTable(highQuality, weightedBallTypes,
                chances, null, null);
        background = new ChainLevel(highQuality, physicsWorld,
                border.createEntities(pickInt(gameMode, 27, 20, 7)), null);
        new NailedWall(highQuality, physicsWorld, 1.3f, 0.55f, 0.1f, 1.3f, 0f);
        new NailedWall(highQuality, physicsWorld, 2.12f, 0.2f, 0.1f, 0.6f, 0f);
        new NailedWall(highQuality, physicsWorld, 2.7f, 0.2f, 0.1f, 0.6f, 0f);
        new NailedWall(highQuality, physicsWorld, 3.38f, 1.4f, 0.1f, 2.9f, 0f);
        new NailedWall(highQuality, physicsWorld, 3.23f, 0.55f, 0.2f, 0.1f, 0f);
        new Bumper(highQuality, physicsWorld, 2.4f, 0.05f, 0.43f, false);
        new Box(highQuality, physicsWorld, 2.4f, 0.22f, 0.4f,
                true, 1, -1118482, -1);
        new RevolvingDoor(highQuality, physicsWorld, 1.83f, 0.82f,
                0.35f, 0.04f, 0.5f, -0.8f, false, true);
        new SeeSaw(highQuality, physicsWorld, 2.7f, 0.75f, 0f,
                0.25f, -0.33f, 1.1f, 0.04f);
        // Box that is not a goal, passing 0 where the boxes in buildComplexMachine and
        // buildDontHitNuclear that are not goals pass 4, and a half pi angle.
        new Box(highQuality, physicsWorld, 3.15f, 1.05f, 0.4f,
                false, 0, -1, -1, 0.5f * (float) Math.PI);

        hintResId = R.string.youMustHavePerfectTiming;

        LinkedHashMap<Integer, int[]> targets = new LinkedHashMap<Integer, int[]>();
        targets.put(-1118482, new int[] { 0, 1 });
        LevelStats.setTargets(pickInt(gameMode, 5, 6, 7), targets);

        enabled = true;
        timeLimit = pickInt(gameMode, 80, 55, 35);
        // Fixed at 12 regardless of difficulty.
        ballCount = 12;
    }

    /**
     * Shows that SwitchableBody wraps a ConveyorBelt as well as doors; a second belt and a
     * revolving door stay unswitched.
     */
    public static void buildSwitchesForBelts(boolean highQuality,
                                             j.b.d.m physicsWorld, int gameMode, float p) {
        int[] weightedBallTypes = new int[] { -12795023 };
        float[] chances = SpawnTable.uniformWeights(1);
        SpawnTable border = new SpawnTable(highQuality, weightedBallTypes,
                chances, null, null);
        background = new ChainLevel(highQuality, physicsWorld,
                border.createEntities(pickInt(gameMode, 27, 19, 10)), null);
        new NailedWall(highQuality, physicsWorld, 1.1f, 2.54f, 0.12f, 2.6f, 0f);
        new NailedWall(highQuality, physicsWorld, 1.1f, 0.3f, 0.12f, 1.0f, 0f);
        new NailedWall(highQuality, physicsWorld, 1.5f, 0.45f, 0.12f, 1.12f, 0f);

        // Belts wired to a switch in this file all end with false, while unswitched belts end with
        // true.
        ConveyorBelt belt = new ConveyorBelt(highQuality, physicsWorld, 1.7f, 1.1f,
                1.4f, 0.15f, 5.0f, false);
        switches.add(new SwitchableBody(highQuality, physicsWorld, belt,
                1.3f, 0.25f, false, false));
        new RevolvingDoor(highQuality, physicsWorld, 2.8f, 1.15f,
                0.25f, 0.04f, 0.5f, -1.0f, false, true);
        new ConveyorBelt(highQuality, physicsWorld, 2.54f, 0.38f,
                0.8f, -0.1f, -3.0f, true);
        new Bumper(highQuality, physicsWorld, 1.85f, 0.02f, 0.44f, false);
        new Box(highQuality, physicsWorld, 1.85f, 0.22f, 0.45f,
                true, 1, -12795023, -1, 0f);

        hintResId = R.string.switchesWorkForBeltsToo;

        LinkedHashMap<Integer, int[]> targets = new LinkedHashMap<Integer, int[]>();
        targets.put(-12795023, new int[] { 0, 1 });
        // 6 easy, 8 normal, 9 hard.
        LevelStats.setTargets(pickInt(gameMode, 6, 8, 9), targets);

        enabled = true;
        timeLimit = pickInt(gameMode, 100, 70, 20);
    }

    /**
     * Builds its ball list directly instead of through a SpawnTable, three types with fixed
     * counts: 6+6+6 = 18 on easy, 5+4+4 = 13 on normal, 4+4+3 = 11 on hard.
     */
    public static void buildEachBallToRightBox(boolean highQuality,
                                               j.b.d.m physicsWorld, int gameMode, float p) {
        ArrayList<Ball> balls = new ArrayList<Ball>();
        // pickInt is called on every loop test but returns the same value each time, so the loop
        // adds 6, 5 or 4 balls.
        for (int n = 0; n < pickInt(gameMode, 6, 5, 4); n++) {
            balls.add(new Ball(highQuality, -2237184));
        }
        for (int n = 0; n < pickInt(gameMode, 6, 4, 4); n++) {
            balls.add(new Ball(highQuality, -1118482));
        }
        for (int n = 0; n < pickInt(gameMode, 6, 4, 3); n++) {
            balls.add(new Ball(highQuality, -65536));
        }
        // Receives the whole list built above, in the order the loops added the balls.
        background = new ChainLevel(highQuality, physicsWorld, balls, null);
        new NailedWall(highQuality, physicsWorld, 1.4f, 0.5f, 0.1f, 1.1f, 0f);
        new NailedWall(highQuality, physicsWorld, 1.675f, 1.0f, 0.45f, 0.1f, 0f);
        new NailedWall(highQuality, physicsWorld, 4.0f, 1.0f, 3.0f, 0.1f, 0f);

        ConveyorBelt belt = new ConveyorBelt(highQuality, physicsWorld, 2.85f, 0.43f,
                0.4f, 0f, -4.0f, false);
        // The belt's switch is at (3.1, 1.35), away from the belt's x 2.85.
        switches.add(new SwitchableBody(highQuality, physicsWorld, belt,
                3.1f, 1.35f, false, true));
        new SeeSaw(highQuality, physicsWorld, 2.2f, 0.9f, 0f,
                0.3f, -0f, 0.54f, 0.04f);
        new NailedWall(highQuality, physicsWorld, 2.2f, 0.3f, 0.1f, 0.7f, 0f);
        new NailedWall(highQuality, physicsWorld, 2.2f, 0.7f, 0.6f, 0.1f, 0f);
        // Three bumper-and-box pairs at x 1.75, 2.53 and 3.16, each box keyed to one ball type in
        // the same order as the loops above.
        new Bumper(highQuality, physicsWorld, 1.75f, 0.02f, 0.44f, false);
        new Box(highQuality, physicsWorld, 1.75f, 0.22f, 0.45f,
                true, 1, -2237184, -1, 0f);
        new Bumper(highQuality, physicsWorld, 2.53f, 0.02f, 0.44f, false);
        new Box(highQuality, physicsWorld, 2.53f, 0.22f, 0.45f,
                true, 1, -1118482, -1, 0f);
        new Bumper(highQuality, physicsWorld, 3.16f, 0.02f, 0.44f, false);
        new Box(highQuality, physicsWorld, 3.16f, 0.22f, 0.45f,
                true, 1, -65536, -1, 0f);

        hintResId = R.string.makeEachBallGoToRightBox;

        LinkedHashMap<Integer, int[]> targets = new LinkedHashMap<Integer, int[]>();
        targets.put(-2237184, new int[] { 0, 1 });
        targets.put(-1118482, new int[] { 0, 1 });
        targets.put(-65536, new int[] { 0, 1 });
        // 6 easy, 8 normal, 9 hard; targets has one key per box.
        LevelStats.setTargets(pickInt(gameMode, 6, 8, 9), targets);

        enabled = true;
        timeLimit = pickInt(gameMode, 85, 65, 30);
        // Fixed at 10 whatever the difficulty.
        ballCount = 10;
    }

    /**
     * Two sliding doors and a belt, each wired to a switch, with switches added in the order
     * firstDoor, secondDoor, belt at x 2.4, 2.75 and 3.1, 0.35 apart.
     */
    public static void buildSwitchesInRightOrder(boolean highQuality,
                                                 j.b.d.m physicsWorld, int gameMode, float p) {
        int[] weightedBallTypes = new int[] { -12795023 };
        float[] chances = SpawnTable.uniformWeights(1);
        SpawnTable border = new SpawnTable(highQuality, weightedBallTypes,
                chances, null, null);
        background = new ChainLevel(highQuality, physicsWorld,
                border.createEntities(pickInt(gameMode, 22, 15, 9)), null);
        // Difficulty moves the second door: 2.38 easy, 2.48 normal, 2.58 hard.
        float secondDoorX = pickFloat(gameMode, 2.38f, 2.48f, 2.58f);
        new NailedWall(highQuality, physicsWorld, 1.0f, 0.4f, 0.1f, 0.9f, 0f);
        new NailedWall(highQuality, physicsWorld, 1.25f, 0.9f, 0.6f, 0.1f, 0f);
        // The offset 1.65 is half the 3.3 that follows, and the x tracks secondDoorX, so this wall
        // moves with the second door: 4.03 easy, 4.13 normal, 4.23 hard.
        new NailedWall(highQuality, physicsWorld, secondDoorX + 1.65f, 0.9f, 3.3f, 0.1f, 0f);

        // Created before the doors but added to switches last, after both doors.
        ConveyorBelt belt = new ConveyorBelt(highQuality, physicsWorld, 2.4f, 0.49f,
                2.6f, 0f, 1.0f, false);
        new Box(highQuality, physicsWorld, 1.28f, 0.71f, 0.4f,
                true, 1, -12795023, -1, 0f);
        // The first door's angles run from minus half pi to 0, the second's from pi to 1.5 pi.
        SlidingDoor firstDoor = new SlidingDoor(highQuality, physicsWorld, 1.57f, 0.9f,
                0.31f, 0.04f, -0.5f * (float) Math.PI, 0f, false);
        SlidingDoor secondDoor = new SlidingDoor(highQuality, physicsWorld, secondDoorX, 0.9f,
                0.31f, 0.04f, (float) Math.PI, 1.5f * (float) Math.PI, false);
        switches.add(new SwitchableBody(highQuality, physicsWorld, firstDoor,
                2.4f, 1.3f, false, true));
        switches.add(new SwitchableBody(highQuality, physicsWorld, secondDoor,
                2.75f, 1.3f, false, true));
        switches.add(new SwitchableBody(highQuality, physicsWorld, belt,
                3.1f, 1.3f, false, true));

        hintResId = R.string.useTheSwitchesInTheRightOrder;

        LinkedHashMap<Integer, int[]> targets = new LinkedHashMap<Integer, int[]>();
        targets.put(-12795023, new int[] { 0, 1 });
        LevelStats.setTargets(pickInt(gameMode, 5, 6, 7), targets);

        enabled = true;
        // 75 easy, 50 normal, 15 hard.
        timeLimit = pickInt(gameMode, 75, 50, 15);
    }

    /**
     * Three ball types and three bumper-and-box pairs with no switches; box sizes shrink with
     * difficulty (0.5, 0.4, 0.35), and the upper two pairs also shift in y.
     */
    public static void buildHurryUp(boolean highQuality,
                                    j.b.d.m physicsWorld, int gameMode, float p) {
        int[] weightedBallTypes = new int[] {
                -65536, -1118482, -16777216 };
        // Weights pair with weightedBallTypes by index: 0.2 for -65536, 0.3 each for the other
        // two.
        float[] chances = new float[] { 0.2f, 0.3f, 0.3f };
        SpawnTable border = new SpawnTable(highQuality, weightedBallTypes,
                chances, null, null);
        // 35 easy, 15 normal, 10 hard.
        background = new ChainLevel(highQuality, physicsWorld,
                border.createEntities(pickInt(gameMode, 35, 15, 10)), null);
        // This bumper and the one at y 0.1 to 0.3 pass true as the last argument; the bumper at x
        // 2.0 passes false, like every other bumper in this file.
        new Bumper(highQuality, physicsWorld, 3.0f,
                pickFloat(gameMode, 1.15f, 1.2f, 1.3f), 0.6f, true);
        new Box(highQuality, physicsWorld, 3.0f, pickFloat(gameMode, 1.37f, 1.4f, 1.46f),
                pickFloat(gameMode, 0.5f, 0.4f, 0.35f), true, 1, -16777216, -1);
        new Bumper(highQuality, physicsWorld, 3.0f,
                pickFloat(gameMode, 0.1f, 0.2f, 0.3f), 0.6f, true);
        new Box(highQuality, physicsWorld, 3.0f, pickFloat(gameMode, 0.32f, 0.4f, 0.46f),
                pickFloat(gameMode, 0.5f, 0.4f, 0.35f), true, 1, -1118482, -1);
        new Bumper(highQuality, physicsWorld, 2.0f, 0.1f, 0.5f, false);
        new Box(highQuality, physicsWorld, 2.0f, pickFloat(gameMode, 0.32f, 0.3f, 0.28f),
                pickFloat(gameMode, 0.5f, 0.4f, 0.35f), true, 1, -65536, -1);
        new NailedWall(highQuality, physicsWorld, 3.35f, 2.0f, 0.1f, 4.0f, 0f);

        hintResId = R.string.hurryUpTimeIsRunning;

        LinkedHashMap<Integer, int[]> targets = new LinkedHashMap<Integer, int[]>();
        targets.put(-16777216, new int[] { 0, 1 });
        targets.put(-65536, new int[] { 0, 1 });
        targets.put(-1118482, new int[] { 0, 1 });
        // 5 easy, 7 normal, 9 hard, with one key per box.
        LevelStats.setTargets(pickInt(gameMode, 5, 7, 9), targets);

        enabled = true;
        timeLimit = pickInt(gameMode, 70, 50, 25);
    }

    /**
     * One ball type, a switch-driven RevolvingDoor at (1.8, 1.0), walls around it, and one target
     * Box on a Bumper at x 2.66.
     */
    public static void buildFindTheWay(boolean highQuality,
                                       j.b.d.m physicsWorld, int gameMode, float p) {
        int[] weightedBallTypes = new int[] { -1170757 };
        float[] chances = SpawnTable.uniformWeights(1);
        SpawnTable border = new SpawnTable(highQuality, weightedBallTypes,
                chances, null, null);
        background = new ChainLevel(highQuality, physicsWorld,
                border.createEntities(pickInt(gameMode, 23, 13, 8)), null);
        new NailedWall(highQuality, physicsWorld, 1.8f, 0.21f, 0.12f, 0.65f, 0f);
        new NailedWall(highQuality, physicsWorld, 2.38f, 2.48f, 0.12f, 2.6f, 0f);
        new NailedWall(highQuality, physicsWorld, 2.38f, 0.45f, 0.12f, 1.05f, 0f);
        new NailedWall(highQuality, physicsWorld, 2.09f, 1.6f, 0.48f, 0.12f, 0f);

        RevolvingDoor door = new RevolvingDoor(highQuality, physicsWorld, 1.8f, 1.0f,
                0.5f, 0.04f, 0f, -0.2f, true, false);
        switches.add(new SwitchableBody(highQuality, physicsWorld, door,
                1.61f, 1.52f, false, true));
        new Bumper(highQuality, physicsWorld, 2.66f, 0.02f, 0.44f, false);
        new Box(highQuality, physicsWorld, 2.66f, 0.22f, 0.4f,
                true, 1, -1170757, -1, 0f);

        hintResId = R.string.findTheWayToPack;

        LinkedHashMap<Integer, int[]> targets = new LinkedHashMap<Integer, int[]>();
        targets.put(-1170757, new int[] { 0, 1 });
        LevelStats.setTargets(pickInt(gameMode, 5, 6, 7), targets);

        enabled = true;
        timeLimit = pickInt(gameMode, 90, 60, 30);
        // Fixed at 13 whatever the difficulty.
        ballCount = 13;
    }

    /**
     * The SpawnTable here also lists extra types, and the same table is given both to
     * createEntities and to a Spawner, so both draw from it.
     */
    public static void buildAvoidFallingBoxes(boolean highQuality,
                                              j.b.d.m physicsWorld, int gameMode, float p) {
        int[] weightedBallTypes = new int[] { -29696 };
        float[] chances = SpawnTable.uniformWeights(1);
        // These values 4 and 0 are the same ones passed as the seventh Box argument to the three
        // Box pieces below that are not goals; the weights 0.4 and 0.6 pair with them by index.
        int[] extraTypes = new int[] { 4, 0 };
        SpawnTable border = new SpawnTable(highQuality, weightedBallTypes,
                chances, extraTypes, new float[] { 0.4f, 0.6f });
        background = new ChainLevel(highQuality, physicsWorld,
                border.createEntities(pickInt(gameMode, 24, 15, 8)), null);
        new ConveyorBelt(highQuality, physicsWorld, 4.3f, 1.25f,
                3.8f, 0f, -0.9f, true);
        // Difficulty value 1.4 easy, 1.15 normal, 0.7 hard; the table passed is the same instance
        // used for the level's balls.
        spawners.add(new Spawner(highQuality, physicsWorld, 4.9f, 1.4f, 0.4f, 0f,
                pickFloat(gameMode, 1.4f, 1.15f, 0.7f), border));
        new Box(highQuality, physicsWorld, 3.1f, 1.43f, 0.4f,
                false, 0, -29696, -1, 0f);
        new Box(highQuality, physicsWorld, 3.7f, 1.43f, 0.4f,
                false, 4, -29696, -1, 0f);
        new Box(highQuality, physicsWorld, 4.3f, 1.43f, 0.4f,
                false, 0, -29696, -1, 0f);
        new Bumper(highQuality, physicsWorld, 2.7f, 0.12f, 0.55f, false);
        // Target Box whose size is 0.5 easy, 0.45 normal, 0.4 hard.
        new Box(highQuality, physicsWorld, 2.67f, 0.32f, pickFloat(gameMode, 0.5f, 0.45f, 0.4f),
                true, 1, -29696, -1, 0f);

        hintResId = R.string.avoidFallingBoxes;

        LinkedHashMap<Integer, int[]> targets = new LinkedHashMap<Integer, int[]>();
        targets.put(-29696, new int[] { 0, 1 });
        LevelStats.setTargets(pickInt(gameMode, 5, 7, 8), targets);

        enabled = true;
        // 75 easy, 45 normal, 20 hard.
        timeLimit = pickInt(gameMode, 75, 45, 20);
    }

    /**
     * Two ball types, two adjacent belts with opposite speed signs (-0.9 at x 2.0, 0.9 at x 2.5),
     * and a target Box for each type at x 1.53 and 2.97 on either side.
     */
    public static void buildUseRightBelt(boolean highQuality,
                                         j.b.d.m physicsWorld, int gameMode, float p) {
        int[] weightedBallTypes = new int[] { -65536, -16777012 };
        // Two weights, one per entry in weightedBallTypes.
        float[] chances = SpawnTable.uniformWeights(2);
        SpawnTable border = new SpawnTable(highQuality, weightedBallTypes,
                chances, null, null);
        background = new ChainLevel(highQuality, physicsWorld,
                border.createEntities(pickInt(gameMode, 20, 12, 9)), null);
        new NailedWall(highQuality, physicsWorld, 1.2f, 0.5f, 0.1f, 1.1f, 0f);
        new NailedWall(highQuality, physicsWorld, 1.65f, 1.0f, 0.8f, 0.1f, 0f);
        new NailedWall(highQuality, physicsWorld, 2.785f, 1.0f, 0.93f, 0.1f, 0f);
        new NailedWall(highQuality, physicsWorld, 3.3f, 0.5f, 0.1f, 1.1f, 0f);
        new ConveyorBelt(highQuality, physicsWorld, 2.0f, 0.6f,
                0.5f, 0f, -0.9f, true);
        new ConveyorBelt(highQuality, physicsWorld, 2.5f, 0.6f,
                0.5f, 0f, 0.9f, true);
        new Bumper(highQuality, physicsWorld, 1.53f, 0.12f, 0.5f, false);
        new Box(highQuality, physicsWorld, 1.53f, 0.32f, 0.4f,
                true, 1, -65536, -1, 0f);
        new Bumper(highQuality, physicsWorld, 2.97f, 0.12f, 0.5f, false);
        new Box(highQuality, physicsWorld, 2.97f, 0.32f, 0.4f,
                true, 1, -16777012, -1, 0f);

        hintResId = R.string.useRightBelt;

        LinkedHashMap<Integer, int[]> targets = new LinkedHashMap<Integer, int[]>();
        targets.put(-65536, new int[] { 0, 1 });
        targets.put(-16777012, new int[] { 0, 1 });
        // 7 easy, 8 normal, 9 hard.
        LevelStats.setTargets(pickInt(gameMode, 7, 8, 9), targets);

        enabled = true;
        timeLimit = pickInt(gameMode, 90, 50, 20);
    }

    // Picks the value for the current difficulty: easy, normal or hard.
    public static float pickFloat(int gameMode, float easy, float normal, float hard) {
        // Any gameMode equal to neither GameSettings.modeEasy nor modeHard falls through to
        // normal; pickFloat(mode, 1.4f, 1.15f, 0.7f) gives 1.4 on easy, 0.7 on hard and 1.15
        // otherwise.
        if (gameMode == GameSettings.modeEasy) {
            return easy;
        }
        if (gameMode == GameSettings.modeHard) {
            return hard;
        }
        return normal;
    }

    // Picks the value for the current difficulty: easy, normal or hard.
    public static int pickInt(int gameMode, int easy, int normal, int hard) {
        // Same choice as pickFloat for whole numbers; all ball counts, goal counts and time limits
        // go through here, for example pickInt(mode, 26, 18, 10) yields 26, 10 or 18.
        if (gameMode == GameSettings.modeEasy) {
            return easy;
        }
        if (gameMode == GameSettings.modeHard) {
            return hard;
        }
        return normal;
    }
}
