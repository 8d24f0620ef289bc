/*
 * Runs either one playable level or the animated machine shown behind the menu screens. The
 * constructor loads the shared textures, sounds and option labels. initializeGame or
 * initializeMenuAnimation then builds a physics world and its contents through LevelSetup. After
 * that, calculateGame or calculateMenuAnimation runs once per frame to advance timers, physics and
 * animations. Objectives decides win or loss, and this class turns that into score, medals, a
 * finished message and achievement updates. touchListener aims and fires the cannon. The menu
 * scene is cached in FrameworkApplication.globals so later menu screens reuse it instead of
 * rebuilding it.
 */
package ar.com.syvalix.packtheballnew;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.AutoWrap;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.adt.align.HorizontalAlign;
import org.jbox2d.dynamics.Body;

public class Game {

	// Shared textures
	static ITextureRegion ballLightTextureRegion;
	static ITextureRegion ballTextureRegion;
	static ITextureRegion boxBouncerTextureRegion;
	static ITextureRegion boxClosedTextureRegion;
	static ITextureRegion boxColorTextureRegion;
	static ITextureRegion boxLightTextureRegion;
	static ITextureRegion boxNuclearTextureRegion;
	static ITextureRegion boxOpenedTextureRegion;
	static ITextureRegion boxTwoColorsTextureRegion;
	static ITextureRegion conveyorBeltWheelTextureRegion;
	static ITextureRegion elevatorTextureRegion;
	static TiledTextureRegion fanAnimationTextureRegion;
	static ITextureRegion fixedPlatformTextureRegion;
	static ITextureRegion fixedPlatformWallTextureRegion;
	static ITextureRegion movingPlatformTextureRegion;
	static ITextureRegion scoreTextureRegion;
	static ITextureRegion starTextureRegion;
	static TiledTextureRegion switchAnimationTextureRegion;
	static ITextureRegion wallNailTextureRegion;

	Activity activity;
	public double screenWidth;
	public double screenHeight;
	public float density;
	public int difficulty;
	/**
	 * Set once the level has ended, whether won or lost; success tells which.
	 */
	boolean finished;
	boolean success;
	String finishedMessage;
	/**
	 * score and medals are computed only on the first winning frame; a failure sets both to zero.
	 */
	int score;
	int medals;

	public Tube tube;
	public Cannon cannon;
	public ArrayList<Box> boxes;

	Paint p;
	public long lastTime;
	/**
	 * Wall-clock milliseconds at the previous frame; each frame measures its time step from this
	 * value.
	 */
	double lastCalculationTime;
	Bitmap background;
	public ArrayList<Instruction> instructions;

	/**
	 * Created on first use and then emptied by resetWorld for later levels. In the menu it may
	 * instead be the world cached in globals.
	 */
	private PhysicsWorld mWorld;

	// Static properties
	static HashMap<String, Boolean> options = new HashMap<String, Boolean>();
	/**
	 * optionsNames and optionsDescriptions use the same keys as options and hold the localized
	 * label and description for each option.
	 */
	static HashMap<String, String> optionsNames = new HashMap<String, String>();
	static HashMap<String, String> optionsDescriptions = new HashMap<String, String>();
	private boolean isMenu;
	int levelNumber;
	/**
	 * Resource id of level-specific instruction text; the instruction builders only use it when it
	 * is above zero.
	 */
	int levelInstructionsId = -1;
	Text objectiveBallsEntity;
	Text objectiveTimeEntity;
	Sprite objectivesEntity;
	static final int BACKGROUND_TAG = 1;
	/**
	 * Seconds elapsed since the win was detected. Once it passes 0.70 it is jumped to 10000, which
	 * puts it outside every range that calculateGame tests, so the finishing steps run once.
	 */
	float finishedCount = 0;
	/**
	 * True when gameTime counts down from levelTime; false when gameTime counts up from zero.
	 */
	boolean countDown = true;

	double gameTime;
	long timer;
	double levelTime;
	/**
	 * Grace period in seconds. It shrinks only while Objectives reports no balls left, and the
	 * level fails once it drops below zero.
	 */
	double outOfBallsTime;
	boolean initialized = false;
	/**
	 * Full-screen overlay that exists only in real games. It starts with zero alpha and brightens
	 * with the nuclear explosion count.
	 */
	Rectangle nuclearExplosionEntity;

	// Menu cannon animation targets
	float menuCannonTargetAngle;
	/**
	 * menuCannonTargetAngle and menuCannonTargetPower are where the menu cannon is easing toward
	 * before it fires by itself.
	 */
	float menuCannonTargetPower;

	// Level setup
	public ArrayList<Elevator> elevators;
	public ArrayList<BoxCreator> boxCreators;
	public ArrayList<MachineSwitch> machineSwitches;

	// Canvas to record screen to use as menu background
	Bitmap screenRecorderBitmap;
	Canvas screenRecorderCanvas;

	// Sounds variables
	Vibrator vibrator;
	MediaPlayer shotSound;
	MediaPlayer clickSound;
	MediaPlayer beepSound;
	// Set when the cached menu cannon keeps this instance's shot sound
	private boolean shotSoundShared = false;

	/**
	 * Reports loading progress through FrameworkMenu.gameProgressFraction in menu mode (0.30,
	 * 0.50, 0.65) and sets it to 1 at the end in every mode. The static texture fields are
	 * overwritten on each construction.
	 */
	public Game(Activity activity, boolean isMenu, double screenWidth,
			double screenHeight, float density, int d) {

		initialized = false;

		this.isMenu = isMenu;

		// Load options
		options.put("showBackground", true);
		optionsNames.put("showBackground", activity
				.getString(R.string.showBackground));
		optionsDescriptions.put("showBackground", activity
				.getString(R.string.showBackgroundDescription));
		options.put("showEffects", true);
		optionsNames.put("showEffects",
				activity.getString(R.string.showEffects));
		optionsDescriptions.put("showEffects",
				activity.getString(R.string.showEffectsDescription));
		options.put("antiAlias", true);
		optionsNames
				.put("antiAlias", activity.getString(R.string.antiAlias));
		optionsDescriptions.put("antiAlias",
				activity.getString(R.string.antiAliasDescription));

		if (isMenu) {
			FrameworkMenu.gameProgressFraction = 0.30F;
		}

		this.activity = activity;
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;
		this.density = density;
		this.difficulty = d;

		p = new Paint();

		// Load textures
		ballTextureRegion = FrameworkAndEngineHelper.getTexture("ball.png");
		ballLightTextureRegion = FrameworkAndEngineHelper
				.getTexture("ball_lights.png");
		boxBouncerTextureRegion = FrameworkAndEngineHelper
				.getTexture("box_bouncer.png");
		boxClosedTextureRegion = FrameworkAndEngineHelper
				.getTexture("box_closed.png");
		boxOpenedTextureRegion = FrameworkAndEngineHelper
				.getTexture("box_opened.png");
		boxNuclearTextureRegion = FrameworkAndEngineHelper
				.getTexture("box_nuclear.png");
		boxColorTextureRegion = FrameworkAndEngineHelper
				.getTexture("box_color.png");
		boxTwoColorsTextureRegion = FrameworkAndEngineHelper
				.getTexture("box_two_colors.png");
		boxLightTextureRegion = FrameworkAndEngineHelper
				.getTexture("box_light.png");
		elevatorTextureRegion = FrameworkAndEngineHelper
				.getTexture("elevator.png");
		fixedPlatformTextureRegion = FrameworkAndEngineHelper
				.getTexture("fixed_platform.png");
		fixedPlatformWallTextureRegion = FrameworkAndEngineHelper
				.getTexture("fixed_platform_wall.png");
		movingPlatformTextureRegion = FrameworkAndEngineHelper
				.getTexture("moving_platform.png");
		switchAnimationTextureRegion = FrameworkAndEngineHelper
				.getTiledTexture(activity, "switch_sprite.png", 256, 129, 1, 2);
		fanAnimationTextureRegion = FrameworkAndEngineHelper.getTiledTexture(
				activity, "fan.png", 300, 230, 1, 3);
		wallNailTextureRegion = FrameworkAndEngineHelper
				.getTexture("nail.png");
		starTextureRegion = FrameworkAndEngineHelper
				.getTexture("star.png");
		scoreTextureRegion = FrameworkAndEngineHelper
				.getTexture("score_500.png");
		conveyorBeltWheelTextureRegion = FrameworkAndEngineHelper
				.getTexture("conveyor_belt_wheel1.png");

		// Only real games get the explosion overlay. It is centred on the screen, covers it fully,
		// and starts with a colour whose alpha is zero.
		if (!isMenu) {
			nuclearExplosionEntity = new Rectangle(
					FrameworkMenu.screenWidth * .5f,
					FrameworkMenu.screenHeight * .5f,
					FrameworkMenu.screenWidth, FrameworkMenu.screenHeight,
					FrameworkMenu.vertexBufferObjectManager);
			nuclearExplosionEntity.setColor(0x00FFFFFF);
		}

		if (isMenu) {
			FrameworkMenu.gameProgressFraction = 0.50F;
		}
		// Load sounds
		FrameworkSounds.initialize(this.activity);

		// Load options settings
		FrameworkOptions.load(this.activity);

		// Init collections
		elevators = new ArrayList<Elevator>();
		boxCreators = new ArrayList<BoxCreator>();
		machineSwitches = new ArrayList<MachineSwitch>();

		if (isMenu) {
			FrameworkMenu.gameProgressFraction = 0.65F;
		}
		// Prepare vibrations for later
		try {
			vibrator = (Vibrator) this.activity
					.getSystemService(Context.VIBRATOR_SERVICE);
		} catch (Exception e) {
		}

		// MediaPlayer.create returns null when it cannot prepare the sound, and exceptions are
		// swallowed here too. Each player may therefore be null, which destroy and the beep code
		// check for.
		try {
			shotSound = MediaPlayer.create(activity.getApplicationContext(),
					R.raw.shot);
		} catch (Exception e) {
		}

		try {
			clickSound = MediaPlayer.create(activity.getApplicationContext(),
					R.raw.click);
		} catch (Exception e) {
		}

		try {
			beepSound = MediaPlayer.create(this.activity.getApplicationContext(),
					R.raw.beep);
			// Plays the countdown beep at a tenth of full volume on both channels. If create
			// returned null, this line throws and the exception is ignored.
			beepSound.setVolume(0.1f, 0.1f);
		} catch (Exception e) {
		}

		FrameworkMenu.gameProgressFraction = 1;
	}

	/**
	 * Clears LevelSetup, nulls most of the static texture references and gives Ball.textures a
	 * fresh empty map. Then it releases the sound players that this instance owns.
	 */
	public void destroy() {
		LevelSetup.destroy();

		// Dispose textures
		ballTextureRegion = null;
		ballLightTextureRegion = null;
		boxBouncerTextureRegion = null;
		boxClosedTextureRegion = null;
		boxOpenedTextureRegion = null;
		boxNuclearTextureRegion = null;
		boxColorTextureRegion = null;
		boxTwoColorsTextureRegion = null;
		boxLightTextureRegion = null;
		elevatorTextureRegion = null;
		fixedPlatformTextureRegion = null;
		movingPlatformTextureRegion = null;
		switchAnimationTextureRegion = null;
		wallNailTextureRegion = null;
		Ball.textures = new HashMap<>();

		// Release sounds, except a shot sound still used by the cached menu cannon
		if (shotSound != null && !shotSoundShared) {
			shotSound.release();
			shotSound = null;
		}
		if (clickSound != null) {
			clickSound.release();
			clickSound = null;
		}
		if (beepSound != null) {
			beepSound.release();
			beepSound = null;
		}
	}

	public void createGameUI(ViewGroup rootLayout) {

	}

	public void updateGameUI(ViewGroup rootLayout, String type) {
	}

	/**
	 * Prepares a level. It must run before calculateGame, which needs mWorld, tube, cannon and the
	 * timers. Any exception is printed, and initialized is still set to true afterward.
	 */
	public void initializeGame(int d, int level) {

		difficulty = d;

		try {
			// Rules
			finished = false;
			finishedCount = 0;
			success = false;
			medals = 0;

			// The world is built once per Game and then reused: later levels empty it instead of
			// recreating it.
			if (mWorld == null) {
				createWorld();
			} else {
				resetWorld();
			}

			// Set background
			mWorld.createBackgroundImage(level);

			FrameworkSounds.stop();

			NuclearExplosion.reset();

			// The overlay is attached to layer 6 only when it has no parent, so repeated calls
			// never attach it twice. Its colour is reset to transparent only on that attach.
			if (nuclearExplosionEntity != null) {
				if (!nuclearExplosionEntity.hasParent()){
					FrameworkMenu.getGameLayerEntity(isMenu, 6).attachChild(nuclearExplosionEntity);
					nuclearExplosionEntity.setColor(0x00FFFFFF);
				}
			}
			
			Animations.reset();

			LevelAchievements.reset();

			// Set level and level setup
			levelNumber = level;
			// The last argument is the screen height in world units, which is screenHeight divided
			// by canvasScale.
			LevelSetup.initialize(isMenu, level, difficulty, activity,
					mWorld.world, mWorld.canvasScale, (float) screenHeight
							/ mWorld.canvasScale);
			elevators = LevelSetup.getElevators();
			boxCreators = LevelSetup.getBoxCreators();
			machineSwitches = LevelSetup.getElevatorSwitches();
			countDown = LevelSetup.isCountDownLevel();
			levelTime = LevelSetup.getLevelTime();
			levelInstructionsId = LevelSetup.getLevelInstructions();
			instructions = LevelSetup.getInstructions();
			outOfBallsTime = LevelSetup.getOutOfBallsTime();

			// Countdown levels start with the full time limit; other levels start the clock at
			// zero.
			if (countDown) {
				gameTime = levelTime;
			} else {
				gameTime = 0;
			}

			// Must come after countDown and gameTime are set, because the HUD layout depends on
			// countDown and shows gameTime.
			createObjectivesEntity();

			tube = LevelSetup.getTube();
			tube.update(0.001f, mWorld.world, mWorld.drawer);

			// The cannon is created after the tube exists and is then linked back to it before the
			// balls are advanced.
			cannon = new Cannon(isMenu, mWorld.world, tube, shotSound);
			tube.setCannon(cannon);
			tube.advanceBalls();

			// Moon and zero-gravity levels use the slower maximum power; any other gravity uses
			// the regular one. Cannon.maxPower is static, so the value also bounds the random
			// powers in calculateMenuAnimation.
			if (!mWorld.world.getGravity().equals(PhysicsWorld.MOON_GRAVITY)
					&& !mWorld.world.getGravity().equals(
							PhysicsWorld.NO_GRAVITY)) {
				Cannon.maxPower = Cannon.REGULAR_MAX_POWER;
			} else {
				Cannon.maxPower = Cannon.SLOW_MAX_POWER;
			}

			mWorld.drawer.cameraX = 0;
			mWorld.drawer.cameraY = 0;

		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Taken after setup, so the time spent loading is not counted in the first frame's delta.
		lastCalculationTime = System.currentTimeMillis();
		
		initialized = true;
	}

	/**
	 * One frame of play. Everything runs inside one try block, so an exception skips the rest of
	 * the frame and is only printed.
	 */
	public void calculateGame() {

		updateGameSounds();

		// Update physic world, timers and game state
		try {
			// Elapsed seconds are clamped to the range 0 to timeStep. A clock that goes backward
			// gives 0, and a 2 s stall still advances by only one timeStep, so the game slows down
			// instead of jumping.
			double deltaTime = (System.currentTimeMillis() - lastCalculationTime) / 1000d;

			if (deltaTime < 0) {
				deltaTime = 0;
			} else {
				deltaTime = Math.min(deltaTime, mWorld.timeStep);
				
				if (countDown) {
					try{
					// Beeps once per whole second in the last ten. Example: with gameTime 5.02 and
					// delta 0.03, floor(5.02)=5 differs from floor(4.99)=4, so the step that
					// crosses into 4.x beeps. The test runs before the decrement below.
					if (gameTime >= 1 && gameTime <= 10 && Math.floor(gameTime) != Math.floor((gameTime - deltaTime))){
						if (beepSound != null && FrameworkMenu.soundEnabled) {
							beepSound.start();
						}
					}
					} catch (Exception e) {}
					// gameTime can dip slightly below zero. Both the win branch and the loss
					// branch clamp it back to zero.
					if (gameTime > 0) {
						gameTime -= deltaTime;
					}
				} else {
					gameTime += deltaTime;
				}
			}

			lastCalculationTime = System.currentTimeMillis();
			timer = System.currentTimeMillis();

			// Update elevators
			for (Elevator elevator : elevators) {
				elevator.update(deltaTime);
			}

			// Update box creators
			for (BoxCreator boxCreator : boxCreators) {
				boxCreator.update(deltaTime);
			}

			// Update Objectives entity
			if (objectiveBallsEntity != null) {
				objectiveBallsEntity
						.setText(Objectives.getObjectiveBallsText());
			}
			// Shows whole seconds rounded up, so 0.2 s left reads as 1, and the display reaches 0
			// only when the time is fully gone.
			if (objectiveTimeEntity != null) {
				objectiveTimeEntity.setText(String.valueOf((int) Math
						.ceil(gameTime)));
			}

			// Update physics world
			timer = System.currentTimeMillis();

			mWorld.update(deltaTime);

			// Advance animations
			timer = System.currentTimeMillis();
			Animations.advance(deltaTime);

			// Check is player has run out of balls
			if (Objectives.hasRunOutOfBalls()) {
				outOfBallsTime -= deltaTime;
			}

			// Check if player has won to do some timer
			if (Objectives.hasWon()) {

				// finishedCount is 0 only on the first winning frame, so score, medals and the
				// message are set once.
				if (finishedCount == 0) {
					// Game success!
					if (countDown) {
						// Gives 100 points per second left plus 500 per objective ball. Example:
						// 12.5 s left and 3 balls give 1250 + 1500 = 2750. With levelTime 30,
						// medals = floor(7 × 12.5 / 30) = floor(2.92) = 2.
						score = (int) Math.floor(gameTime * 100)
								+ Objectives.getObjectiveBalls() * 500;
						medals = (int) Math.floor(7 * (gameTime / levelTime));
					} else {
						// Here levelTime acts as par. Example: with levelTime 60 and 45 s taken,
						// the time part is 1500 and medals = floor(7 × 15 / 60) = 1. Being slower
						// than par gives negative values, which are clamped to 0.
						score = (int) Math
								.floor((levelTime - gameTime) * 100)
								+ Objectives.getObjectiveBalls() * 500;
						if (score < 0) {
							score = 0;
						}
						medals = (int) Math.floor(7
								* ((levelTime - gameTime) / levelTime));
						if (medals < 0) {
							medals = 0;
						}
					}
					success = true;
					finishedMessage = getFinishedMessage(true);
					// Limit medals to 3
					if (medals > 3) {
						medals = 3;
					}
				}

				// Lets about 0.7 s of play pass after the win before the level is marked finished.
				if (finishedCount < 0.70f) {
					finishedCount += deltaTime;
				}
				// Keep game time from going under zero
				if (gameTime < 0) {
					gameTime = 0;
				}

				// Sends the achievements and sets finished exactly once. Afterward finishedCount
				// is 10000, and this range test no longer matches.
				if (finishedCount >= 0.70f && finishedCount < 15f) {
					finishedCount = 10000;
					// Check and send achievements
					checkAndSendAchievements();
					finished = true;
				}
			} else if (Objectives.hasLost() || (countDown && (gameTime <= 0))
					|| (outOfBallsTime < 0)) {
				// Game failed
				success = false;
				finishedMessage = getFinishedMessage(false);
				// Keep game time from going under zero
				if (gameTime < 0) {
					gameTime = 0;
				}
				score = 0;
				medals = 0;
				if (!finished) {
					// Check and send achievements
					checkAndSendAchievements();
				}
				finished = true;
			}
			
			// Achievements
			try {
				// Fast packer achievement
				if ((Objectives.getPackedBalls() >= 5) && (countDown && (levelTime - 10 < gameTime) || (!countDown && (gameTime < 10)))) {
					FrameworkAchievements
							.unlockAchievement(activity
									.getString(R.string.achievement_fast_packer));
				}
				// Bouncing specialist
				if (LevelAchievements.get("bounces") == 15) {
					FrameworkAchievements.unlockAchievement(activity
							.getString(R.string.achievement_bouncing_specialist));
				}
			} catch (Exception e) {
			}

			// Vibration for nuclear explosion
			if (NuclearExplosion.shouldVibrate()) {
				NuclearExplosion.update(deltaTime);
				vibrator.vibrate(200);
				FrameworkMenu.gameEntity.setPosition((float) (Math.random() * 10 - 5) * FrameworkMenu.density, (float) (Math.random() * 10 - 5) * FrameworkMenu.density);
				if (nuclearExplosionEntity != null) {
					nuclearExplosionEntity.setAlpha(Math.min(1.0f, NuclearExplosion.explosionCount / 3.0f));
				}
			} else {
				FrameworkMenu.gameEntity.setPosition(0, 0);
			}

			if (Objectives.shouldVibrate()) {
				vibrator.vibrate(50);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Keeps the looping background track in step with FrameworkMenu.soundEnabled: it starts the
	 * track when sound is enabled and the track is idle, and pauses it when sound is disabled. Any
	 * exception is ignored.
	 */
	public void updateGameSounds() {
		try {// Switch background music
			if (FrameworkMenu.soundEnabled) {
				if ((!FrameworkSounds.get("background").isPlaying())) {
					FrameworkSounds.get("background").setLooping(true);
					FrameworkSounds.get("background").start();
				}
			} else {
				if ((FrameworkSounds.get("background").isPlaying())) {
					FrameworkSounds.get("background").pause();
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Builds the HUD panel that calculateGame refreshes each frame. The panel is centred
	 * horizontally at 95% of the screen height and is 10% of the screen height tall. The font is
	 * built at 43% of that height, and each text is scaled by fS/baseFS to reach that size on
	 * screen.
	 */
	public void createObjectivesEntity() {
		float h = (float) screenHeight * 0.10f;
		float fS = 0.43f * h;
		Font f = FrameworkAndEngineHelper.getFont("framework_kings.ttf", fS);
		float baseFS = FrameworkAndEngineHelper
				.getFontSize("framework_kings.ttf");

		if (countDown) {
			// Panel width keeps a 264:59 proportion to its height. Example: a 720 px tall screen
			// gives h = 72 and w ≈ 322.
			float w = (float) screenHeight * 0.10f * 264f / 59f;

			objectivesEntity = new Sprite((float) screenWidth * .5f,
					(float) screenHeight * .95f,
					FrameworkAndEngineHelper.getTexture("objectives_display.png"),
					FrameworkMenu.vertexBufferObjectManager);
			objectivesEntity.setSize(w, h);

			// Positions are relative to the panel. The ball count sits half a panel height left of
			// centre, and the time sits 1.22 heights right of centre.
			objectiveBallsEntity = new Text(w * .5f - h * .5f, h * 0.61f, f,
					Objectives.getObjectiveBallsText(), 10,
					new TextOptions(HorizontalAlign.CENTER),
					FrameworkMenu.vertexBufferObjectManager);
			objectiveBallsEntity.setScale(fS / baseFS);

			objectiveTimeEntity = new Text(w * .5f + 1.22f * h, h * 0.61f, f,
					String.valueOf((int) Math.ceil(gameTime)), 10,
					new TextOptions(HorizontalAlign.CENTER),
					FrameworkMenu.vertexBufferObjectManager);
			objectiveTimeEntity.setScale(fS / baseFS);

			objectivesEntity.attachChild(objectiveBallsEntity);
			objectivesEntity.attachChild(objectiveTimeEntity);

		} else {
			// Without a timer, only the ball count is shown, on a narrower panel with a 160:60
			// proportion. Example: h = 72 gives w = 192.
			float w = (float) screenHeight * 0.10f * 160f / 60f;

			objectivesEntity = new Sprite((float) screenWidth * .5f,
					(float) screenHeight * .95f, FrameworkAndEngineHelper.getTexture(
							"objectives_display_simple.png"),
					FrameworkMenu.vertexBufferObjectManager);
			objectivesEntity.setSize(w, h);

			objectiveBallsEntity = new Text(w * .5f + 0.33f * h, h * 0.61f, f,
					Objectives.getObjectiveBallsText(), 10,
					new TextOptions(HorizontalAlign.CENTER),
					FrameworkMenu.vertexBufferObjectManager);
			objectiveBallsEntity.setScale(fS / baseFS);

			objectivesEntity.attachChild(objectiveBallsEntity);
		}
		
		// Attached to game layer 5, below the explosion overlay on layer 6.
		FrameworkMenu.getGameLayerEntity(isMenu, 5).attachChild(objectivesEntity);
	}

	/**
	 * Adds this level's counts to the incremental achievements, and every packer tier receives the
	 * same packed-ball count. calculateGame calls it once per ended level. A single exception
	 * skips all the calls that follow it.
	 */
	public void checkAndSendAchievements() {
		// Send achievements
		try {
			if (Objectives.getPackedBalls() > 0) {
				FrameworkAchievements.incrementAchievement(
						activity.getString(R.string.achievement_trainee_packer),
						Objectives.getPackedBalls());
				FrameworkAchievements.incrementAchievement(
						activity.getString(R.string.achievement_junior_packer),
						Objectives.getPackedBalls());
				FrameworkAchievements
						.incrementAchievement(
								activity.getString(R.string.achievement_packing_supervisor),
								Objectives.getPackedBalls());
				FrameworkAchievements.incrementAchievement(
						activity.getString(R.string.achievement_packing_boss),
						Objectives.getPackedBalls());
				FrameworkAchievements.incrementAchievement(
						activity.getString(R.string.achievement_packing_expert),
						Objectives.getPackedBalls());
				FrameworkAchievements.incrementAchievement(
						activity.getString(R.string.achievement_packing_legend),
						Objectives.getPackedBalls());
			}
			// See saw specialist
			if (LevelAchievements.get("seeSawsUsed") > 0) {
				FrameworkAchievements
						.incrementAchievement(
								activity.getString(R.string.achievement_see_saw_specialist),
								LevelAchievements.get("seeSawsUsed"));
			}
			// Machine operator
			if (LevelAchievements.get("switchedMachines") > 0) {
				FrameworkAchievements.incrementAchievement(
						activity.getString(R.string.achievement_machine_operator),
						LevelAchievements.get("switchedMachines"));
			}
			// Cooler
			if (LevelAchievements.get("turnedOnFans") > 0) {
				FrameworkAchievements.incrementAchievement(
						activity.getString(R.string.achievement_cooler),
						LevelAchievements.get("turnedOnFans"));
			}
			// Clumsy packer
			if (Objectives.hasTouchedNuclear()) {
				FrameworkAchievements.incrementAchievement(
						activity.getString(R.string.achievement_clumsy_packer), 1);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Aims the cannon while the finger is down or moving, and fires on release only if the cannon
	 * is still charging. Touch Y is flipped so that y grows upward from the bottom of the screen.
	 * Always returns true.
	 */
	public boolean touchListener(final TouchEvent touchEvent) {

		if (touchEvent.isActionDown() || touchEvent.isActionMove()) {
			float angle;
			float x = touchEvent.getX();
			float y = FrameworkMenu.screenHeight - touchEvent.getY();

			if (FrameworkMenu.firstInstalledVersion > 3) {
				// Limit the cannon angle
				angle = (float) (Math.PI / 2 - Math.atan2(y
						- mWorld.b2c(cannon.body.getPosition()).y, x
						- mWorld.b2c(cannon.body.getPosition()).x));

				// Accepts touches from just right of straight up, round the left side, to slightly
				// below the left. Angles are clamped into the range -0.47pi to -0.03pi. Example: a
				// touch a little below the left lands at 1.4pi and is clamped to -0.47pi.
				if (angle < 0.15f * Math.PI || angle >= 1.35f * Math.PI) {
					if (angle > -0.03f * Math.PI && angle <= 0.15f * Math.PI) {
						angle = (float) (-0.03f * Math.PI);
					}
					if (angle <= -0.47f * Math.PI || angle >= 1.35f * Math.PI) {
						angle = (float) (-0.47f * Math.PI);
					}
					// Power is the distance in scene pixels from the cannon's position to the
					// touch point.
					float power = (float) Math.sqrt(Math.pow(
							y - mWorld.b2c(cannon.body.getPosition()).y, 2)
							+ Math.pow(
									x - mWorld.b2c(cannon.body.getPosition()).x,
									2));
					cannon.setPower(power);
					cannon.move(angle);
				} else {
					// Touches to the right or below stop charging, so a release there does not
					// fire unless charging becomes true again.
					cannon.charging = false;
				}
			} else {
				// Limit the cannon angle
				angle = (float) (-Math.PI / 2 - Math.atan2(y
						- mWorld.b2c(cannon.body.getPosition()).y, x
						- mWorld.b2c(cannon.body.getPosition()).x));
				if (angle > -0.1f) {
					angle = -0.1f;
				}
				if (angle < -Math.PI / 2 && angle >= -Math.PI) {
					angle = (float) (-Math.PI / 2);
				}
				if (angle < -Math.PI && angle >= -3 * Math.PI / 2) {
					angle = (float) (-3 * Math.PI / 2 - angle);
				}
				cannon.move(angle);
			}
		} else if (touchEvent.isActionUp()) {
			if (cannon.charging) {
				cannon.fire();
			}
		}
		return true;
	}

	public void setShowingDialog(boolean value) {

	}

	/**
	 * Builds plain instruction text from Objectives, which LevelSetup must already have
	 * configured. It uses the singular ball word only when the objective is exactly one, and for
	 * countdown levels it adds the rounded levelTime.
	 */
	public String getInstructionsText() {
		String instructionsText = "";

		// Add level specific instructions
		if (levelInstructionsId > 0) {
			instructionsText = instructionsText
					+ activity.getString(levelInstructionsId) + "\r\n";
		}
		// Objectives
		instructionsText = instructionsText
				+ activity.getString(R.string.pack);
		instructionsText = instructionsText + " "
				+ String.valueOf(Objectives.getObjectiveBalls()) + " ";
		if (Objectives.getObjectiveBalls() == 1) {
			instructionsText = instructionsText
					+ activity.getString(R.string.ball);
		} else {
			instructionsText = instructionsText
					+ activity.getString(R.string.balls);
		}
		if (countDown) {
			instructionsText = instructionsText + " "
					+ activity.getString(R.string.in);
			instructionsText = instructionsText + " "
					+ String.valueOf(Math.round(levelTime)) + " ";
			instructionsText = instructionsText
					+ activity.getString(R.string.seconds);
		}

		instructionsText = instructionsText + "";

		return instructionsText;
	}

	/**
	 * Level 1 gets a much taller area because its instructions are a full explanation image.
	 */
	public float getInstructionsHeightFraction() {
		float result = 0.25f;
		if (levelNumber == 1) {
			result = 0.70f;
		}
		return result;
	}

	/**
	 * For levels other than 1, builds a row sized from 15% of the screen height. The row holds a
	 * ball icon with the objective count and, on countdown levels, a clock with the rounded
	 * levelTime.
	 */
	public Entity getInstructionsEntity() {
		Entity result;

		if (levelNumber == 1) {
			ITextureRegion texture = FrameworkAndEngineHelper.getTexture("level_1_explanation.png");
			result = new Sprite(0, 0, texture,
					FrameworkMenu.vertexBufferObjectManager);
		} else {
			float h = (float) (FrameworkMenu.screenHeight * 0.15f);
			float fS = 0.55f * h;
			Font f = FrameworkAndEngineHelper.getFont("framework_kings.ttf", fS);
			float baseFS = FrameworkAndEngineHelper
					.getFontSize("framework_kings.ttf");
			
			String objectivesText = String.valueOf(Objectives.getObjectiveBalls());
			Sprite ball = (Sprite) Ball.getBallEntity(0xFFAAFF00, 0.8f * h / Drawer.canvasScale);
			ball.setY(0.5f * h);
			Sprite clock = new Sprite(0, 0.5f * h, 0.8f * h, 0.8f * h, FrameworkAndEngineHelper.getTexture("clock.png"),
				FrameworkMenu.vertexBufferObjectManager);
			
			if (countDown) {
				String objectivesText2 = String.valueOf(Math.round(levelTime));
				// Layout example with h = 108: w = 432, the ball is at x 64.8, the count at 162,
				// the clock at 280.8 and the time at 378. The wrap width is h × baseFS / fS in
				// unscaled font units, so after scaling it equals h.
				float w = 4 * h;
				result = new Entity();
				result.setSize(w, h);
				
				result.attachChild(ball);
				result.attachChild(clock);
				ball.setX(0.6f * h);
				clock.setX(0.6f * h + 0.5f * w);

				Text objectivesTextEntity = new Text(0.5f * w - 0.5f * h, 0.45f * h, f,
						objectivesText, 10,
						new TextOptions(AutoWrap.WORDS, h * baseFS / fS, HorizontalAlign.CENTER), FrameworkMenu.vertexBufferObjectManager);
				
				Text objectivesTextEntity2 = new Text(w - 0.5f * h, 0.45f * h, f,
						objectivesText2, 10,
						new TextOptions(AutoWrap.WORDS, h * baseFS / fS, HorizontalAlign.CENTER), FrameworkMenu.vertexBufferObjectManager);
				
				objectivesTextEntity.setScale(fS / baseFS);
				objectivesTextEntity2.setScale(fS / baseFS);
				objectivesTextEntity.setColor(0xFF333333);
				objectivesTextEntity2.setColor(0xFF333333);
				result.attachChild(objectivesTextEntity);
				result.attachChild(objectivesTextEntity2);
			} else {
				// Without a timer, the row is two heights wide and holds only the ball and its
				// count.
				float w = 2 * h;
				result = new Entity();
				result.setSize(w, h);
				result.attachChild(ball);
				ball.setX(0.6f * h);

				Text objectivesTextEntity = new Text(w - 0.5f * h, h * 0.45f, f,
						objectivesText, 10,
						new TextOptions(AutoWrap.WORDS, h * baseFS / fS, HorizontalAlign.CENTER),
						FrameworkMenu.vertexBufferObjectManager);
				objectivesTextEntity.setScale(fS / baseFS);
				objectivesTextEntity.setColor(0xFF333333);
				result.attachChild(objectivesTextEntity);
			}
		}

		return result;
	}

	/**
	 * Android-view version of the same instructions for the start dialog. Existing views are
	 * removed first, so repeated calls never stack content.
	 */
	public void addInitialDialogContent(int level,
			ViewGroup initialDialogContentLayout) {

		// Always rebuild the dialog content from scratch
		initialDialogContentLayout.removeAllViews();

		// Text size is the smaller of 24 and 3.8% of the width, divided by density. Example: width
		// 1080 and density 3 give min(24, 41.04) / 3 = 8. Then line1Height = 13, line2Height = 11,
		// and the icons are 16 × 11.
		float textSize = (float) Math.min(24, 0.038f * screenWidth) / density;
		int line1Height = (int) (textSize * 1.65f);
		int line2Height = (int) (textSize * 1.4f);
		int iconTextWidth = line2Height;

		// Instructions
		TextView instructionsTextView = new TextView(activity);
		instructionsTextView.setTextColor(0xFFFFFFFF);
		instructionsTextView.setTextSize(textSize);
		instructionsTextView.setGravity(Gravity.CENTER);
		instructionsTextView.setLineSpacing(0, 1.17f);

		String instructionsText = "";

		// Add level specific instructions
		if (levelInstructionsId > 0) {
			instructionsText = instructionsText
					+ activity.getString(levelInstructionsId) + "\n";
		}
		// Objectives
		instructionsText = instructionsText
				+ activity.getString(R.string.pack);
		instructionsText = instructionsText + " "
				+ String.valueOf(Objectives.getObjectiveBalls()) + " ";
		if (Objectives.getObjectiveBalls() == 1) {
			instructionsText = instructionsText
					+ activity.getString(R.string.ball);
		} else {
			instructionsText = instructionsText
					+ activity.getString(R.string.balls);
		}
		if (countDown) {
			instructionsText = instructionsText + " "
					+ activity.getString(R.string.in);
			instructionsText = instructionsText + " "
					+ String.valueOf(Math.round(levelTime)) + " ";
			instructionsText = instructionsText
					+ activity.getString(R.string.seconds);
		}

		instructionsText = instructionsText + "";

		// Parsed as HTML, so markup in the string resources is rendered.
		instructionsTextView.setText(Html.fromHtml(instructionsText));
		initialDialogContentLayout.addView(instructionsTextView);

		LinearLayout objectivesLayout = new LinearLayout(
				activity.getApplicationContext());
		objectivesLayout.setOrientation(LinearLayout.HORIZONTAL);
		objectivesLayout.setGravity(Gravity.CENTER);
		objectivesLayout.setPadding(0, (int) (0.1f * textSize), 0,
				(int) (0.1f * textSize));
		resizeView(objectivesLayout, LinearLayout.LayoutParams.WRAP_CONTENT,
				line1Height);
		initialDialogContentLayout.addView(objectivesLayout);

		ImageView ballImageView = new ImageView(activity.getApplicationContext());
		ballImageView.setImageResource(R.drawable.ball);
		resizeView(ballImageView, (int) (iconTextWidth * 1.5f), iconTextWidth);
		objectivesLayout.addView(ballImageView);

		TextView ballObjectivesTextView = new TextView(
				activity.getApplicationContext());
		ballObjectivesTextView.setTextColor(0xFFFFFFFF);
		ballObjectivesTextView.setGravity(Gravity.LEFT);
		ballObjectivesTextView.setTextSize(textSize);
		ballObjectivesTextView.setIncludeFontPadding(false);
		ballObjectivesTextView.setTextAppearance(activity, R.style.boldText);
		ballObjectivesTextView.setText(String.valueOf(Objectives
				.getObjectiveBalls()));
		ballObjectivesTextView.setPadding((int) (3 * density), 0,
				(int) (3 * density), 0);
		objectivesLayout.addView(ballObjectivesTextView);

		// Countdown levels get a 14 dp spacer, a clock icon and the rounded levelTime after the
		// ball count.
		if (countDown) {
			TextView timeObjectivesTextViewSpacing = new TextView(
					activity.getApplicationContext());
			resizeView(timeObjectivesTextViewSpacing, (int) (14 * density),
					LinearLayout.LayoutParams.MATCH_PARENT);
			objectivesLayout.addView(timeObjectivesTextViewSpacing);

			ImageView timeImageView = new ImageView(
					activity.getApplicationContext());
			resizeView(timeImageView, (int) (iconTextWidth * 1.5f),
					iconTextWidth);
			timeImageView.setImageResource(R.drawable.clock);
			objectivesLayout.addView(timeImageView);

			TextView timeObjectivesTextView = new TextView(
					activity.getApplicationContext());
			timeObjectivesTextView.setTextColor(0xFFFFFFFF);
			timeObjectivesTextView.setGravity(Gravity.LEFT);
			timeObjectivesTextView.setTextSize(textSize);
			timeObjectivesTextView.setIncludeFontPadding(false);
			timeObjectivesTextView.setTextAppearance(activity, R.style.boldText);
			timeObjectivesTextView.setText(String.valueOf(Math
					.round(levelTime)));
			timeObjectivesTextView.setPadding((int) (3 * density), 0,
					(int) (3 * density), 0);
			objectivesLayout.addView(timeObjectivesTextView);
		}
	}

	/**
	 * Reuses the menu scene cached in FrameworkApplication.globals when present. Otherwise it
	 * builds level 0, caches its world, elevators, switches, tube and cannon, and marks the shot
	 * sound as shared because the cached cannon holds it. "menuWorld" is the key checked on entry.
	 */
	public void initializeMenuAnimation() {

		FrameworkMenu.gameProgressFraction = 1.0f;
		
		// Check if we can recover the static world
		if (FrameworkApplication.globals.containsKey("menuWorld")){
			mWorld = (PhysicsWorld) FrameworkApplication.globals.get("menuWorld");
			elevators = (ArrayList<Elevator>) FrameworkApplication.globals.get("menuElevators");
			machineSwitches = (ArrayList<MachineSwitch>) FrameworkApplication.globals.get("menuMachineSwitches");
			tube = (Tube) FrameworkApplication.globals.get("menuTube");
			cannon = (Cannon) FrameworkApplication.globals.get("menuCannon");
		} else {
			if (mWorld == null) {
				createWorld();
			} else {
				resetWorld();
			}

			mWorld.realWorld = false;
	
			// The background uses level 1, while the scene itself is built from level 0.
			mWorld.createBackgroundImage(1);
	
			LevelSetup.initialize(isMenu, 0, difficulty, activity, mWorld.world,
					mWorld.canvasScale, (float) screenHeight / mWorld.canvasScale);
			elevators = LevelSetup.getElevators();
			machineSwitches = LevelSetup.getElevatorSwitches();
	
			tube = LevelSetup.getTube();
	
			cannon = new Cannon(isMenu, mWorld.world, tube, shotSound);
			tube.setCannon(cannon);
	
			tube.advanceBalls();
	
			FrameworkApplication.globals.put("menuElevators", elevators);
			FrameworkApplication.globals.put("menuMachineSwitches", machineSwitches);
			FrameworkApplication.globals.put("menuTube", tube);
			FrameworkApplication.globals.put("menuCannon", cannon);
			shotSoundShared = true;
			FrameworkApplication.globals.put("menuWorld", mWorld);
			
		}
		
		// Resets the frame clock in both the cached path and the fresh path, so the first menu
		// frame does not count time spent elsewhere.
		lastCalculationTime = System.currentTimeMillis();
	}

	/**
	 * Menu frame: it uses the same clamped delta as calculateGame, but has no objectives, score or
	 * end state. The cannon aims and fires by itself.
	 */
	public void calculateMenuAnimation() {
		try {// Switch background music
			if (FrameworkMenu.soundEnabled) {
				if ((!FrameworkSounds.get("background").isPlaying())) {
					FrameworkSounds.get("background").setLooping(true);
					FrameworkSounds.get("background").start();
				}
			} else {
				if ((FrameworkSounds.get("background").isPlaying())) {
					FrameworkSounds.get("background").pause();
				}
			}
		} catch (Exception e) {
		}

		// Update physic world and shoot the cannon at random targets
		try {
			double deltaTime = (System.currentTimeMillis() - lastCalculationTime) / 1000d;

			if (deltaTime < 0) {
				deltaTime = 0;
			} else {
				deltaTime = Math.min(deltaTime, mWorld.timeStep);
				if (countDown) {
					if (gameTime > 0) {
						gameTime -= deltaTime;
					}
				} else {
					gameTime += deltaTime;
				}
			}

			lastCalculationTime = System.currentTimeMillis();
			timer = System.currentTimeMillis();

			// Update elevators
			for (Elevator elevator : elevators) {
				elevator.update(deltaTime);
			}

			timer = System.currentTimeMillis();

			mWorld.update(deltaTime);

			// Advance animations
			timer = System.currentTimeMillis();
			Animations.advance(deltaTime);

			// A new shot starts with a probability of 2 × delta per frame, which averages about
			// two shots a second. Target angles lie between -0.45pi and -0.1pi, and target powers
			// between twice minPower and maxPower.
			if (!cannon.charging && Math.random() < deltaTime * 2) {
				cannon.charging = true;
				menuCannonTargetAngle = (float) (-Math.PI * (0.1f + Math
						.random() * 0.35f));
				menuCannonTargetPower = (float) (Cannon.minPower * 2 + Math
						.random()
						* (Cannon.maxPower - Cannon.minPower * 2));
			}

			if (cannon.charging) {
				// Eases toward the targets by closing 5 × delta of the angle gap and 3 × delta of
				// the power gap each frame. At delta 0.016 that is 8% and 4.8%. It fires once the
				// power is within 0.2 of its target, whether or not the angle has settled.
				cannon.move((float) (cannon.body.getAngle() + (menuCannonTargetAngle - cannon.body
						.getAngle()) * 5 * deltaTime));
				cannon.power = (float) (cannon.power + (menuCannonTargetPower - cannon.power)
						* 3 * deltaTime);
				if (Math.abs(cannon.power - menuCannonTargetPower) < 0.2f) {
					cannon.fire();
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void initializeHelpAnimation() {
		// Same animation as the main menu
		initializeMenuAnimation();
	}

	public void calculateHelpAnimation() {
		// Same animation as the main menu
		calculateMenuAnimation();
	}

	public void initializeLevelsAnimation() {
		// Same animation as the main menu
		initializeMenuAnimation();
	}

	public void calculateLevelsAnimation() {
		// Same animation as the main menu
		calculateMenuAnimation();
	}

	public void initializeOptionsAnimation() {
		// Same animation as the main menu
		initializeMenuAnimation();
	}

	public void calculateOptionsAnimation() {
		// Same animation as the main menu
		calculateMenuAnimation();
	}

	public void initializeRankingAnimation() {
		// Same animation as the main menu
		initializeMenuAnimation();
	}

	public void calculateRankingAnimation() {
		// Same animation as the main menu
		calculateMenuAnimation();
	}

	public void initializeOtherAppsAnimation() {
		// Make sure the machine is moving
		initializeMenuAnimation();
	}

	public void calculateOtherAppsAnimation() {
		// Make sure the machine is moving
		calculateMenuAnimation();
	}

	/**
	 * Replaces the view's layout params with fresh LinearLayout params of the given size, dropping
	 * any margins or weight set before.
	 */
	public void resizeView(View view, int width, int height) {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,
				height);
		view.setLayoutParams(params);
	}

	/**
	 * Same as resizeView but also sets left and top margins; the right and bottom margins are
	 * zero.
	 */
	public void placeView(View view, int leftMargin, int topMargin, int width,
			int height) {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,
				height);
		params.setMargins(leftMargin, topMargin, 0, 0);
		view.setLayoutParams(params);
	}

	/**
	 * Creates the physics world for the current screen size and density.
	 */

	private void createWorld() {

		// Both initialize methods call this only when mWorld is null, so each Game builds its own
		// world at most once.
		this.mWorld = new PhysicsWorld(isMenu);
		this.mWorld.create(activity, screenWidth, screenHeight, density);
	}

	/**
	 * Empties the current world for reuse. It walks the body list destroying bodies, clears the
	 * stored touch point and clears this mode's game entity.
	 */
	private void resetWorld() {

		Body b = mWorld.world.getBodyList();
		while (b != null) {
			mWorld.world.destroyBody(b);
			b = b.getNext();
		}

		mWorld.touchPointBox2d = null;

		FrameworkMenu.clearGameEntity(isMenu);
	}

	/**
	 * Picks a random string from a group chosen by cause. floor(random × length) gives an index
	 * from 0 to length-1, so 0.9 × 5 = 4.5 gives 4. Failure causes are checked in the order
	 * nuclear, out of balls, lost, and otherwise time up, so a nuclear touch wins over other
	 * causes.
	 */
	public String getFinishedMessage(boolean success) {

		String s;
		int i = 0;

		if (success) {
			int[] ids = new int[] { R.string.greatJob, R.string.wellDone,
					R.string.youMadeIt, R.string.congratulations,
					R.string.greatCatch };
			i = (int) (Math.floor(Math.random() * ids.length));
			s = activity.getString(ids[i]);
		} else {
			if (Objectives.hasTouchedNuclear()) {
				int[] ids = new int[] { R.string.oopsHitNuclear,
						R.string.notAGoodIdea, R.string.soundsLikeAnExplosion,
						R.string.tryNotToHitThat };
				i = (int) (Math.floor(Math.random() * ids.length));
				s = activity.getString(ids[i]);
			} else if (Objectives.hasRunOutOfBalls()) {
				int[] ids = new int[] { R.string.nothingToPack,
						R.string.noBallsNoPacking, R.string.runOutOfBalls,
						R.string.improveAccuracy };
				i = (int) (Math.floor(Math.random() * ids.length));
				s = activity.getString(ids[i]);
			} else if (Objectives.hasLost()) {
				int[] ids = new int[] { R.string.droppedTheBox,
						R.string.youNeededThatBox,
						R.string.beMoreCarefulNextTime };
				i = (int) (Math.floor(Math.random() * ids.length));
				s = activity.getString(ids[i]);
			} else {
				int[] ids = new int[] { R.string.timeIsUp,
						R.string.tryABitFaster, R.string.runOutOfTime };
				i = (int) (Math.floor(Math.random() * ids.length));
				s = activity.getString(ids[i]);
			}
		}

		return s;
	}

}
