package ar.com.syvalix.packtheballnew;

import android.app.Activity;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.jbox2d.dynamics.World;

/**
 * Each levelNN method builds one level into the given World and leaves its settings in the static
 * fields below, which the next build overwrites. elevators, machineSwitches and instructions are
 * only appended to here, never created or cleared. They must be non-null before level12, level16
 * or level18 runs, and entries from an earlier build stay in them.
 */
public class LevelSetup {

  //GENERAL INFO
  private static int levelInstructionsId; //The instruction text to help solving the level.
  private static Tube tube;
  private static ArrayList<Elevator> elevators;
  private static ArrayList<MachineSwitch> machineSwitches;
  private static ArrayList<Instruction> instructions;
  /**
   * Every level here sets this back to true, so the default only matters before the first build.
   */
  private static boolean isCountDownLevel = true; //Default = true
  private static float levelTime;
  private static int outOfBallsTime;


  //************ LEVELS BUILD ***********/

  //ALL INTRO LEVELS: HELP PLAYER SHOOTING AT BOXES

  //HI NUCLEAR BOXES
  private static void level10(boolean isMenu, World world, Activity activity, int difficulty, float meterToPixel, float heightInMeters){
    //TUBE
    int[] ballColors = {Palette.BLUE, Palette.YELLOW, Palette.ORANGE, Palette.WHITE,
      Palette.VIOLET, Palette.BLACK};
    float[] ballColorsProbabilities = Generator.equalProbabilitiesArray(ballColors.length);
    int[] boxesTypes = {Box.NUCLEAR};
    float[] boxesTypesProbabilities = Generator.equalProbabilitiesArray(boxesTypes.length);
    Generator generator = new Generator(isMenu,ballColors, ballColorsProbabilities, boxesTypes, boxesTypesProbabilities);
    tube = new Tube(isMenu, world, generator.generateBalls(
      d_int(difficulty,30,18, 12)), null);

    //OBJECTS
    Platform fixedPlatform1 = new FixedPlatform(isMenu, world, meterToPixel,1.3f, 0.3f,
      0.25f, false);
    // Each box sits 0.2 above its platform's y (0.3 → 0.5, 0.45 → 0.65, 0.6 → 0.8), so moving a
    // platform means moving its box by the same amount. The three platforms step 0.9 right and
    // 0.15 up.
    Box box1 = new Box(isMenu, world, 1.3f, 0.5f,
      d_float(difficulty, 0.5f,0.45f,0.4f), true, Box.TWO_COLORS,
      Palette.BLUE, Palette.ORANGE);
    Platform fixedPlatform2 = new FixedPlatform(isMenu, world, meterToPixel, 2.2f, 0.45f,
      0.25f, false);
    Box box2 = new Box(isMenu, world,  2.2f, 0.65f,
      d_float(difficulty, 0.5f,0.45f,0.4f), true, Box.TWO_COLORS,
      Palette.YELLOW, Palette.WHITE);
    Platform fixedPlatform3 = new FixedPlatform(isMenu, world, meterToPixel, 3.1f, 0.6f,
      0.25f, false);
    Box box3 = new Box(isMenu, world, 3.1f, 0.8f,
      d_float(difficulty, 0.5f,0.45f,0.4f),true, Box.TWO_COLORS,
      Palette.VIOLET, Palette.BLACK);

    //GENERAL INFO
    levelInstructionsId = R.string.twoColorBoxes;
    // LinkedHashMap keeps the colors in insertion order. The keys match ballColors one for one,
    // each with the same {0,1} entry, so a color added to ballColors has no entry here unless one
    // is put in.
    LinkedHashMap<Integer, int[]> exceptions = new LinkedHashMap<>();
    exceptions.put(Palette.BLUE, new int[]{0,1});
    exceptions.put(Palette.YELLOW, new int[]{0,1});
    exceptions.put(Palette.ORANGE, new int[]{0,1});
    exceptions.put(Palette.WHITE, new int[]{0,1});
    exceptions.put(Palette.VIOLET, new int[]{0,1});
    exceptions.put(Palette.BLACK, new int[]{0,1});
    // Across the three values the objective count rises (6, 7, 9) while the ball count (30, 18,
    // 12) and the time (65, 45, 25) fall.
    Objectives.initialize(d_int(difficulty,6,7,9), exceptions);
    //COUNTDOWN TIMER
    isCountDownLevel = true;
    levelTime = (float)d_int(difficulty,65,45,25);

  }

  //HELP TAP TIMES
  private static void level11(boolean isMenu, World world, Activity activity, int difficulty, float meterToPixel, float heightInMeters){
    //TUBE
    int[] ballColors = {Palette.RED, Palette.BLUE};
    // Probabilities follow ballColors by index: RED 0.3, BLUE 0.7.
    float[] ballColorsProbabilities = {0.3f, 0.7f};
    Generator generator = new Generator(isMenu, ballColors, ballColorsProbabilities, null, null);
    tube = new Tube(isMenu, world, generator.generateBalls(
      d_int(difficulty,25,19, 14)), null);

    //OBJECTS
    Platform fixedPlatform1 = new FixedPlatform(isMenu, world, meterToPixel,1.3f, 0.1f,
      0.25f, false);
    Box box1 = new Box(isMenu, world, 1.3f, 0.3f,
      0.5f, true, Box.ONE_COLOR, Palette.RED, -1);
    Platform fixedPlatform2 = new FixedPlatform(isMenu, world, meterToPixel, 1.85f, 0.32f,
      0.32f, false);
    Box box2 = new Box(isMenu, world,  1.85f, 0.46f,
      0.33f, false, Box.EMPTY, -1, -1);
    // The empty boxes share x 1.85 and step 0.22 up, from 0.46 to 1.34. The lowest one sits 0.14
    // above fixedPlatform2 at 0.32.
    Box box3 = new Box(isMenu, world,  1.85f, 0.68f,
      0.33f, false, Box.EMPTY, -1, -1);
    Box box4 = new Box(isMenu, world,  1.85f, 0.9f,
      0.33f, false, Box.EMPTY, -1, -1);
    Box box5 = new Box(isMenu, world,  1.85f, 1.12f,
      0.33f, false, Box.EMPTY, -1, -1);
    Box box6 = new Box(isMenu, world,  1.85f, 1.34f,
      0.33f, false, Box.EMPTY, -1, -1);

    Wall wall1 = new Wall(isMenu, world, 1.85f, 2.98f, 0.15f,
      2.85f,0);

    Platform fixedPlatform3 = new FixedPlatform(isMenu, world, meterToPixel, 3.015f, 0.6f,
      0.55f, true);
    // The box sits at x 2.99 while its platform is at 3.015, and 0.22 above the platform's 0.6.
    Box box7 = new Box(isMenu, world, 2.99f, 0.82f,
      0.5f,true, Box.ONE_COLOR, Palette.BLUE, -1);
    Wall wall2 = new Wall(isMenu, world, 3.35f, 2.0f, 0.1f,
      4.0f,0);
    //GENERAL INFO
    levelInstructionsId = R.string.makeYourWay;
    LinkedHashMap<Integer, int[]> exceptions = new LinkedHashMap<>();
    exceptions.put(Palette.BLUE, new int[]{0,1});
    exceptions.put(Palette.RED, new int[]{0,1});
    Objectives.initialize(d_int(difficulty,7,8,9), exceptions);

    //COUNTDOWN TIMER
    isCountDownLevel = true;
    levelTime = (float)d_int(difficulty,75,55,35);
  }

  //ELEVATOR SWITCH
  private static void level12(boolean isMenu, World world, Activity activity, int difficulty, float meterToPixel, float heightInMeters){
    //TUBE
    int[] ballColors = {Palette.GREEN};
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
    elevators.add(elevator1);
    // The switch is given elevator1, so the elevator has to be built first. The switch's x (0.65,
    // 1.0, 2.35) changes with difficulty, and both instructions below follow it.
    MachineSwitch machineSwitch = new MachineSwitch(isMenu, world, meterToPixel, elevator1,d_float(difficulty,0.65f,1.0f,2.35f), 1.45f, true, true);
    machineSwitches.add(machineSwitch);

    Platform fixedPlatform1 = new FixedPlatform(isMenu, world, meterToPixel,3.1f, 0.2f,
      0.55f, false);
    Box box1 = new Box(isMenu, world, 3.1f, 0.42f,
      d_float(difficulty,0.5f,0.45f,0.4f), true, Box.ONE_COLOR, Palette.GREEN, -1);

    // The x values (0.7, 0.9, 2.4) stay beside the switch's x. The angles are -(π/2 - 0.3) and
    // -(π/2 + 0.3), for example -1.5707963 + 0.3 = -1.2707963. Only the middle setting differs.
    instructions.add(new Instruction(isMenu, 3, d_float(difficulty,0.7f,0.9f,2.4f),
      1.16f, 0.15f, d_float(difficulty, -1.2707963f, -1.8707964f, -1.2707963f)));

    // The size value is the height in pixels divided by 21. At 100 px per meter and 4.8 m that is
    // 480 / 21, about 22.9, so it scales with the screen.
    instructions.add(new Instruction(isMenu, activity.getString(R.string.instructionSwitch),
      d_float(difficulty,0.9f,0.9f,2.6f), 0.9f, (meterToPixel * heightInMeters)/21f,
      Paint.Align.CENTER));


    //GENERAL INFO
    levelInstructionsId = R.string.elevatorSwitch;
    LinkedHashMap<Integer, int[]> exceptions = new LinkedHashMap<>();
    exceptions.put(Palette.GREEN, new int[]{0,1});
    Objectives.initialize(d_int(difficulty,4,4,5), exceptions);

    //COUNTDOWN TIMER
    isCountDownLevel = true;
    levelTime = (float)d_int(difficulty,60,45,30);
  }

  //HELP AVOID DROPPING THE SAME COLOR BOX
  private static void level13(boolean isMenu, World world, Activity activity, int difficulty, float meterToPixel, float heightInMeters){
    //TUBE
    int[] ballColors = {Palette.YELLOW};
    // Three probabilities are given for a single ball color; level19 uses the same array.
    float[] ballColorsProbabilities = {0.2f, 0.3f, 0.3f};
    Generator generator = new Generator(isMenu, ballColors, ballColorsProbabilities, null, null);
    tube = new Tube(isMenu, world, generator.generateBalls(
      d_int(difficulty,18,13, 8)), null);

    //OBJECTS
    Platform fixedPlatform1 = new FixedPlatform(isMenu, world, meterToPixel,2.4f, 0.33f,
      d_float(difficulty,0.45f,0.4f,0.35f), false);
    Box box1 = new Box(isMenu, world, 2.4f, 0.5f,
      d_float(difficulty, 0.37f,0.33f,0.3f), true, Box.ONE_COLOR, Palette.YELLOW, -1);

    //GENERAL INFO
    levelInstructionsId = R.string.useHighShotsToAvoidDroppingBox;
    LinkedHashMap<Integer, int[]> exceptions = new LinkedHashMap<>();
    exceptions.put(Palette.YELLOW, new int[]{0,1});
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
    tube = new Tube(isMenu, world, generator.generateBalls(d_int(difficulty,22,15, 10)),
      null);

    //OBJECTS
    Platform fixedPlatform1 = new FixedPlatform(isMenu, world, meterToPixel,1.4f, 0.3f,
      0.35f, false);
    Platform fixedPlatform5 = new FixedPlatform(isMenu, world, meterToPixel,1.8f, 0.1f,
      0.5f, false);
    Platform fixedPlatform6 = new FixedPlatform(isMenu, world, meterToPixel,2.35f, 0.1f,
      0.5f, false);

    // This Box overload takes an extra trailing angle; -0.4 tilts the bouncer, while boxes built
    // without it take no angle here.
    Box box5 = new Box(isMenu, world,  1.65f, 0.48f,
      0.5f, true, Box.BOUNCER, -1, -1, -0.4f);

    Box box1 = new Box(isMenu, world, 2.2f, 0.3f,
      0.4f, false, Box.EMPTY, -1, -1);

    Platform fixedPlatform4 = new FixedPlatform(isMenu, world, meterToPixel,3.05f, 0.1f,
      0.55f, true);
    // The box is 0.22 above fixedPlatform4 (0.1 → 0.32), the same offset used in level11 and
    // level18.
    Box box4 = new Box(isMenu, world,  3.05f, 0.32f,
      0.5f,true, Box.ONE_COLOR, Palette.BLUE, -1);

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
    Objectives.initialize(d_int(difficulty,3,5, 6), exceptions);
    //COUNTDOWN TIMER
    isCountDownLevel = true;
    levelTime = (float)d_int(difficulty,60,45,35);
    // Only level14 and level17 set outOfBallsTime. Every other level keeps whatever value the
    // field already held.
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

    Wall wall2 = new Wall(isMenu, world, 1.87f, 0.5f, 0.12f,
      1f, 0);

    // The -0.29 tilt is the same angle box5 is built with above, so change the two together.
    Wall wall1 = new Wall(isMenu, world, 1.9f, 1.0f, 1.0f,
      0.12f, -0.29f);

    //GENERAL INFO
    levelInstructionsId = R.string.beCarefulOrTheBoxWillSlideAndFall;
    LinkedHashMap<Integer, int[]> exceptions = new LinkedHashMap<>();
    exceptions.put(Palette.RED, new int[]{0,1});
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
    // Each probability array lines up index by index with its type or color array: NUCLEAR 0.5,
    // BOUNCER 0.2, EMPTY 0.3, summing to 1. generator feeds elevator1, generator2 feeds elevator2
    // and generator3 feeds the tube. Only generator3 includes VIOLET, the color of box1.
    Generator generator = new Generator(isMenu, ballColors, ballColorsProbabilities, boxesTypes1,
      new float[]{0.5f,0.2f,0.3f});
    Generator generator2 = new Generator(isMenu, ballColors, ballColorsProbabilities, boxesTypes2,
      boxesTypesProbabilities2);
    Generator generator3 = new Generator(isMenu, ballColors2, ballColorsProbabilities2, boxesTypes2,
      boxesTypesProbabilities2);
    tube = new Tube(isMenu, world, generator3.generateBalls(
      d_int(difficulty,22,16, 11)), null);

    //OBJECTS
    Elevator elevator1 = new Elevator(isMenu, world, 1.1f, meterToPixel, heightInMeters,
      d_float(difficulty,0.3f,0.4f,0.5f), true, 1.3f, d_float(difficulty,0.6f,0.5f,0.45f),
      generator);
    elevators.add(elevator1);
    Elevator elevator2 = new Elevator(isMenu, world, 2.0f, meterToPixel, heightInMeters,
      d_float(difficulty,0.25f,0.3f,0.4f),
      true, 1.2f, d_float(difficulty,0.6f,0.5f,0.45f), generator2);
    elevators.add(elevator2);

    Platform fixedPlatform1 = new FixedPlatform(isMenu, world, meterToPixel,2.8f,0.15f,
      d_float(difficulty,0.6f,0.5f,0.45f), false);

    Box box1 = new Box(isMenu, world, 2.80f, 0.35f,
      0.5f,true, Box.ONE_COLOR, Palette.VIOLET, -1);

    //GENERAL INFO
    levelInstructionsId = R.string.waitForTheRightMoment;
    // This level passes null instead of an exceptions map, unlike every other level here.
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
    tube = new Tube(isMenu, world, generator.generateBalls(d_int(difficulty,23,16,10)),
      null);

    //OBJECTS
    Wall wall1 = new Wall(isMenu, world, 2.4f, 0.5f, 2.3f,
      0.13f, 0);
    Wall wall2 = new Wall(isMenu, world, 3.0f, 0.635f, 1.35f,
      0.13f, 0);
    Box box1= new Box(isMenu, world, 1.62f, 0.75f,
      0.5f, false, Box.EMPTY, -1, -1,
      0f);
    // The cast applies to -Math.PI before the float division, giving about -1.5707964, a quarter
    // turn.
    Box box5= new Box(isMenu, world, 2.1f, 0.83f,
      0.5f, true, Box.ONE_COLOR, Palette.RED, -1,
      (float)-Math.PI/2);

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
    outOfBallsTime = 5;
  }

  /**
   * Two single-color boxes share x 2.99, each 0.22 above its platform at y 1.1 and 0.1. wall2 has
   * the same position and size as wall2 in level11.
   */
  private static void level18(boolean isMenu, World world, Activity activity, int difficulty, float meterToPixel, float heightInMeters){
    //TUBE
    int[] ballColors = {Palette.YELLOW, Palette.LIGHT_BLUE};
    float[] ballColorsProbabilities = Generator.equalProbabilitiesArray(ballColors.length);
    int[] boxesTypes = {Box.NUCLEAR};
    float[] boxesTypesProbabilities = Generator.equalProbabilitiesArray(boxesTypes.length);
    Generator generator = new Generator(isMenu,ballColors, ballColorsProbabilities, boxesTypes, boxesTypesProbabilities);
    tube = new Tube(isMenu, world, generator.generateBalls(
      d_int(difficulty,26,18, 10)), null);

    //OBJECTS
    //ELEVATOR
    Elevator elevator = new Elevator(isMenu, world, 1.6f, meterToPixel, heightInMeters,
      d_float(difficulty,0.2f,0.3f,0.45f), true, 1.1f, d_float(difficulty,0.45f,0.5f,0.55f),
      generator);
    elevators.add(elevator);

    //PLATFORMS
    Platform fixedPlatform1 = new FixedPlatform(isMenu, world, meterToPixel,3.04f,1.1f,
      d_float(difficulty,0.55f,0.5f,0.45f), true);
    Box box1 = new Box(isMenu, world, 2.99f, 1.32f,
      0.5f,true, Box.ONE_COLOR, Palette.YELLOW, -1);
    Platform fixedPlatform2 = new FixedPlatform(isMenu, world, meterToPixel,3.04f,0.1f,
      d_float(difficulty,0.55f,0.5f,0.45f), true);
    // Same 0.22 offset as box1 (0.1 → 0.32), at the same x, so the two boxes stack on one column.
    Box box2 = new Box(isMenu, world,2.99f, 0.32f, 0.5f,
      true, Box.ONE_COLOR, Palette.LIGHT_BLUE, -1);

    Wall wall2 = new Wall(isMenu, world, 3.35f, 2.0f, 0.1f,
      4.0f,0);

    //GENERAL INFO
    levelInstructionsId = R.string.beVeryCareful;
    LinkedHashMap<Integer, int[]> exceptions = new LinkedHashMap<>();
    exceptions.put(Palette.YELLOW, new int[]{0,1});
    exceptions.put(Palette.LIGHT_BLUE, new int[]{0,1});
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
    tube = new Tube(isMenu, world, generator.generateBalls(
      d_int(difficulty,23,16, 10)), null);

    //OBJECTS
    Platform fixedPlatform1 = new FixedPlatform(isMenu, world, meterToPixel,1.62f, 1.3f,
      0.3f, false);
    Box box1 = new Box(isMenu, world, 1.62f, 1.5f,
      0.5f,true, Box.ONE_COLOR, Palette.ORANGE, -1);
    Wall wall2 = new Wall(isMenu, world, 2.4f, 1.8f, 2.0f,
      0.14f,0);
    Platform fixedPlatform2 = new FixedPlatform(isMenu, world, meterToPixel,1.25f,0.15f,
      0.5f, false);
    Box box5 = new Box(isMenu, world, 1.25f, 0.35f,
      0.5f, false, Box.BOUNCER, -1, -1);
    Platform fixedPlatform3 = new FixedPlatform(isMenu, world, meterToPixel,1.9f,0.15f,
      0.5f, false);
    Platform fixedPlatform4 = new FixedPlatform(isMenu, world, meterToPixel,2.47f,0.15f,
      0.5f, false);
    // Every box on this row sits 0.2 above its platform at 0.15 (→ 0.35).
    Box box = new Box(isMenu, world, 2.47f, 0.35f,
      0.5f, false, Box.EMPTY, -1, -1);
    Platform fixedPlatform5 = new FixedPlatform(isMenu, world, meterToPixel,3.07f,0.15f,
      0.5f, false);
    Box box2 = new Box(isMenu, world, 3.07f, 0.35f,
      0.5f, false, Box.NUCLEAR, -1, -1);

    //GENERAL INFO
    levelInstructionsId = R.string.boxIsBlocked;
    LinkedHashMap<Integer, int[]> exceptions = new LinkedHashMap<>();
    exceptions.put(Palette.ORANGE, new int[]{0,1});
    Objectives.initialize(d_int(difficulty,2,3, 4), exceptions);

    //COUNTDOWN TIMER
    isCountDownLevel = true;
    levelTime = (float)d_int(difficulty,70,45,30);
  }

}
