/*
 * Runs one play session of a physics level where a cannon fires balls at boxes. The constructor
 * loads the shared textures and sounds, and then start2 builds or clears the world, loads a level
 * through LevelBuilder and builds the HUD. After that, update is called every frame to advance the
 * timer, elevators, spawners and physics world, and to decide victory or defeat. Once finished is
 * set, refresh keeps the scene animating without timing. updateCannon and restoreState drive a
 * self-aiming menu scene cached in FrameworkApplication.sessionData. All loops share lastTimestamp
 * for their frame delta, so start2 or restoreState must run before any of them, because they
 * create world.
 */
package app.level;

import android.app.Activity;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.Vibrator;

import app.resources.stats.store.Statistics;

import ar.com.syvalix.packtheballnew.FrameworkApplication;
import ar.com.syvalix.packtheballnew.FrameworkMenu;
import ar.com.syvalix.packtheballnew.R;

import j.a.e.a.a;
import j.a.e.c.k.b_2;

import java.util.ArrayList;
import java.util.HashMap;

public class GameScene2 {
	public double width;
	public double height;
	/**
	 * Static maps keyed by setting name, shared by every instance; each construction re-registers
	 * "showEffects" as enabled with its localized title and description.
	 */
	public static HashMap<String, Boolean> settingFlags = new HashMap<>();
	public static HashMap<String, String> settingTitles = new HashMap<>();
	public static HashMap<String, String> settingDescriptions = new HashMap<>();
	public float scale;
	public int mode;
	public GameScene world;
	/**
	 * Static textures assigned in the constructor; releaseAssets nulls most of them, but
	 * fixedPlatformWall, fan, star, score500 and conveyorWheel stay set.
	 */
	public static b_2 boxClosed;
	public static b_2 boxBouncer;
	public static b_2 boxNuclear;
	public static b_2 boxColor;
	public static b_2 boxTwoColors;
	public static b_2 boxOpened;
	public static b_2 boxLight;
	public static b_2 elevator;
	public static b_2 fixedPlatform;
	public static b_2 fixedPlatformWall;
	public static b_2 movingPlatform;
	public static j.a.e.c.k.e_2 switchSprite;
	public static j.a.e.c.k.e_2 fan;
	public static b_2 star;
	public static b_2 score500;
	public static b_2 conveyorWheel;
	public boolean menuMode;
	/**
	 * Target cannon angle in radians for the automated menu cannon, chosen in updateCannon between
	 * -0.45π and -0.1π.
	 */
	public float aimAngle;
	public float aimTarget;
	/**
	 * Grace time taken from LevelBuilder.ballCount; update lowers it by dt while
	 * LevelStats.outOfBalls, and below zero it ends the level as a loss.
	 */
	public double timeLeft;
	public int level;
	public Layer tube;
	public j.a.c.h.d_2 objectivesDisplay;
	public j.a.c.i.b_2 scoreText;
	public j.a.c.i.b_2 countText;
	/**
	 * Wall-clock milliseconds of the last frame, shared by update, refresh and updateCannon; reset
	 * by start2 and restoreState so the first frame does not see a huge gap.
	 */
	public double lastTimestamp;
	public boolean finished;
	public Activity activity;
	/**
	 * Seconds since victory was detected: 0 means the win has not been scored yet, it grows to
	 * 0.7, and 10000 marks that stats were recorded.
	 */
	public float hitTimer = 0;
	public String message;
	public boolean won;
	/**
	 * Seconds remaining when countingDown is true, otherwise seconds elapsed since the level
	 * started.
	 */
	public double time;
	public double maxTime;
	public int score;
	public int stars;
	public long startTime;
	public boolean countingDown = true;
	/**
	 * Filled from LevelBuilder.hintResId in start2.
	 */
	public int ballCount = -1;

	public Cannon cannon;
	
	public ArrayList<Elevator> elevators;
	public ArrayList<Spawner> machines;
	public ArrayList<SwitchableBody> switches;

	public MediaPlayer beepSound;

	public Vibrator vibrator;

	public j.a.c.e.c_2 backdrop;

	public MediaPlayer shotSound;
	
	public boolean running = false;
	
	/**
	 * pulseAmount climbs 0.3, 0.5, 0.65 in menu mode as loading progresses and always ends at 1.0.
	 * Each MediaPlayer is created in its own try, so a failing sound leaves only its field null.
	 */
	public GameScene2(Activity activity, boolean menuMode, double width, double height, float scale, int mode) {
		this.running = false;
		this.menuMode = menuMode;

		settingFlags.put("showEffects", true);
		settingTitles.put("showEffects", activity.getString(R.string.showEffects));
		settingDescriptions.put("showEffects", activity.getString(R.string.showEffectsDescription));
		
		if(menuMode) FrameworkMenu.pulseAmount = 0.3f;
		this.activity = activity;

		this.width = width;
		this.height = height;
		this.scale = scale;
		this.mode = mode;

		new Paint();

		// ball and nail textures go into AssetCache but are not kept in fields.
		AssetCache.loadTextureDefault("ball.png");
		AssetCache.loadTextureDefault("ball_lights.png");
		boxBouncer = AssetCache.loadTextureDefault("box_bouncer.png");
		boxClosed = AssetCache.loadTextureDefault("box_closed.png");
		boxOpened = AssetCache.loadTextureDefault("box_opened.png");
		boxNuclear = AssetCache.loadTextureDefault("box_nuclear.png");
		boxColor = AssetCache.loadTextureDefault("box_color.png");
		boxTwoColors = AssetCache.loadTextureDefault("box_two_colors.png");
		boxLight = AssetCache.loadTextureDefault("box_light.png");
		elevator = AssetCache.loadTextureDefault("elevator.png");
		fixedPlatform = AssetCache.loadTextureDefault("fixed_platform.png");
		fixedPlatformWall = AssetCache.loadTextureDefault("fixed_platform_wall.png");
		movingPlatform = AssetCache.loadTextureDefault("moving_platform.png");
		switchSprite = AssetCache.loadTiledAtlas(activity, "switch_sprite.png", 256, 129, 1, 2);
		fan = AssetCache.loadTiledAtlas(activity, "fan.png", 300, 230, 1, 3);
		AssetCache.loadTextureDefault("nail.png");
		star = AssetCache.loadTextureDefault("star.png");
		score500 = AssetCache.loadTextureDefault("score_500.png");
		conveyorWheel = AssetCache.loadTextureDefault("conveyor_belt_wheel1.png");

		if(!menuMode) {
			// The full-screen backdrop, centered on the screen, exists only outside menu mode;
			// start2 attaches it to level button slot 9.
			backdrop = new j.a.c.e.c_2(FrameworkMenu.screenWidth*0.5f, FrameworkMenu.screenHeight*0.5f, FrameworkMenu.screenWidth, FrameworkMenu.screenHeight, FrameworkMenu.resourceCache);
			backdrop.b(0x00FFFFFF);
		}

		if(menuMode) FrameworkMenu.pulseAmount = 0.5f;

		SoundManager.loadAll(this.activity);

		Statistics.context = this.activity;

		elevators = new ArrayList<Elevator>();
		machines = new ArrayList<Spawner>();
		switches = new ArrayList<SwitchableBody>();

		if(menuMode) FrameworkMenu.pulseAmount = 0.65f;
		try {
			vibrator = (Vibrator) this.activity.getSystemService(Context.VIBRATOR_SERVICE);
		} catch(Exception e) { }
		try {
			shotSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.shot);
		} catch(Exception e) { }
		try {
			MediaPlayer clickSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.click);
			if (clickSound != null) clickSound.release();
		} catch(Exception e) {}
		try {
			beepSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.beep);
			beepSound.setVolume(0.1f, 0.1f);
		} catch(Exception e) { }
		// SoundPool.Builder exists only from API 21, so older devices use the legacy constructor
		// with the same ten streams and music stream.
		if (Build.VERSION.SDK_INT >= 21) {
			SoundPool.Builder poolBuilder = new SoundPool.Builder();
			poolBuilder.setMaxStreams(10);
			AudioAttributes.Builder attributesBuilder = new AudioAttributes.Builder();
			attributesBuilder.setUsage(AudioAttributes.USAGE_MEDIA);
			attributesBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
			attributesBuilder.build();
			poolBuilder.setAudioAttributes(attributesBuilder.build());
			poolBuilder.build().release();
		} else {
			new SoundPool(10, AudioManager.STREAM_MUSIC, 0).release();
		}

		FrameworkMenu.pulseAmount = 1.0f;
	}
	
	/**
	 * Picks the message pool by priority: a win first, then a nuclear hit, running out of balls, a
	 * dropped box, and finally time running out.
	 */
	public String randomMessage(boolean won) {
		int[] messageIds;
		if(won) {
			messageIds = new int[] { R.string.greatJob, R.string.wellDone, R.string.youMadeIt, R.string.congratulations, R.string.greatCatch };
		} else {
			if(LevelStats.hitNuclear) {
				messageIds = new int[]{ R.string.oopsHitNuclear, R.string.notAGoodIdea, R.string.soundsLikeAnExplosion, R.string.tryNotToHitThat };
			} else {
				if(LevelStats.outOfBalls) {
					messageIds = new int[]{ R.string.nothingToPack, R.string.noBallsNoPacking, R.string.runOutOfBalls, R.string.improveAccuracy };
				} else {
					if(LevelStats.droppedBox()) {
						messageIds = new int[]{ R.string.droppedTheBox, R.string.youNeededThatBox, R.string.beMoreCarefulNextTime };
					} else {
						messageIds = new int[]{ R.string.timeIsUp, R.string.tryABitFaster, R.string.runOutOfTime };
					}
				}
			}
		}
		
		// Math.random is below 1, so the index stays in range; for a pool of 4, a random value of
		// 0.99 gives floor(3.96) = 3.
		return activity.getString(messageIds[(int)Math.floor(Math.random()*messageIds.length)]);
	}
			
	public void update() {
		updateMusic();

		try {
			double dt;
			double now = System.currentTimeMillis();
			// A negative gap (clock moved back) gives dt 0. Otherwise dt is capped at
			// world.timeStep, so with a timeStep of 0.02 a 250 ms stall still advances only 0.02
			// s.
			double elapsed = ((double)now - (double)lastTimestamp) / 1000.0f;
			if(elapsed < 0) {
				dt = 0;
			} else {
				dt = Math.min(elapsed, world.timeStep);

				if (countingDown) {
					// A beep fires when this frame crosses a whole second, e.g. time 5.01 with dt
					// 0.02: floor 5 vs floor 4.99 = 4.
					try {
						// Beep on each of the last ten seconds
						if (time >= 1.0 && time <= 10.0 && Math.floor(time) != Math.floor(time - dt) && beepSound != null && FrameworkMenu.soundEnabled)
							beepSound.start();
					} catch(Exception e) { }
					// The timer only decrements while positive, so it can overshoot below zero by
					// at most one dt; later steps clamp it.
					if (time > 0) time -= dt;
				} else {
					time += dt;
				}
			}
			// Taken after dt is computed, so the next frame measures from here.
			lastTimestamp = System.currentTimeMillis();
			System.currentTimeMillis();

			for(Elevator elevator : elevators) {
				elevator.step();
			}
			for(Spawner machine : machines) machine.update(dt);

			// Update texts
			if(scoreText != null) scoreText.a(LevelStats.remaining);
			// Ceiling keeps the display from showing 0 early: 0.3 s left shows "1".
			if(countText != null) countText.a(String.valueOf((int)Math.ceil(time)));
			System.currentTimeMillis();

			// Update world
			world.updateWorld(dt);
			System.currentTimeMillis();

			UpdateRegistry.update(dt);

			if(LevelStats.outOfBalls) timeLeft -= dt;
			boolean shortVibration = false;

			// Check if level ended for victory or defeat
			if(LevelStats.ballCounts[0] != LevelStats.ballCounts[1]) {
				// The level counts as won only once both ballCounts entries match; until then,
				// these loss checks run. The finished guard keeps recordStats from running twice.
				if(LevelStats.droppedBox() || (countingDown && time <= 0) || timeLeft < 0) {    // Dropped a needed box or the allotted time has passed
					won = false;
					message = randomMessage(false);
					if(time < 0) time = 0;
					score = 0;
					stars = 0;
					if(!finished) recordStats();
					finished = true;
				}
			} else {
				// Scoring runs while hitTimer is exactly 0, normally only on the first winning
				// frame, because hitTimer grows just below.
				if(hitTimer == 0) {    // Achieved victory
					// Bonus score
					if(!countingDown) {
						// Count-up example: maxTime 60, time 20, bonus 1 gives 4000 + 500 = 4500
						// points, and stars floor(40/60*7) = 4, later capped to 3. A negative
						// score or star count from overrunning maxTime is clamped to 0.
						score = (int) Math.floor((maxTime - time) * 100) + LevelStats.bonus() * 500;
						if(score < 0) score = 0;
						this.stars = (int) Math.floor((maxTime - time) / maxTime * 7.0);
						if(this.stars < 0) this.stars = 0;
					} else {
						// Count-down example: 30 of 60 s left gives floor(0.5*7) = 3 stars, or
						// floor(8.5) = 8 in modeThree, which the cap reduces to 3.
						score = (int) Math.floor(time * 100) + LevelStats.bonus() * 500;
						this.stars = (int) Math.floor(time / maxTime * (mode == GameConfig.modeThree ? 17.0 : 7.0));
					}

					won = true;
					message = randomMessage(true);

					if(stars > 3) stars = 3;
				}

				// With dt 0.02, about 35 frames pass before hitTimer reaches 0.7 and the stats are
				// recorded.
				if(hitTimer < 0.7f) hitTimer += dt;

				// Check for time over
				if(time < 0) {
					time = 0;
				}

				if(hitTimer >= 0.7f && hitTimer < 15) {
					// Jumping to 10000 breaks the hitTimer < 15 test, so this block runs once per
					// win.
					hitTimer = 10000;    // Disable timer
					recordStats();
					finished = true;
				}
			}

			try {
				if (LevelStats.ballCounts[0] >= 5 && countingDown && maxTime - 10 < time) {
				}
				Statistics.getStat("bounces").intValue();
			} catch(Exception e) { }

			// Screen shake
			if (!SoundPlayer.shaking) {
				// Without shaking, the layer offset is reset to zero every frame.
				FrameworkMenu.levelSelectLayerA.b(0.0f, 0.0f);
			} else {
				// While shaking, the layer jitters by up to ±5 density-scaled pixels per axis, the
				// device vibrates each frame, and the backdrop value ramps with min(1,
				// shakeTime/3), reaching 1 after 3 seconds.
				SoundPlayer.shakeTime += dt;
				vibrator.vibrate(200);
				FrameworkMenu.levelSelectLayerA.b((float) (Math.random() * 10 - 5.0f) * FrameworkMenu.density, (float) (Math.random() * 10 - 5.0f) * FrameworkMenu.density);
				if(backdrop != null) backdrop.a(Math.min(1.0f, SoundPlayer.shakeTime/3.0f));
			}

			// The request is consumed here, so each LevelStats request yields one 50 ms vibration.
			if (LevelStats.vibrateRequested) {
				LevelStats.vibrateRequested = false;
				shortVibration = true;
			}
			if (shortVibration) vibrator.vibrate(50);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The order matters: world reset, then level load, then copying LevelBuilder outputs, then
	 * timer setup, then HUD, then cannon. buildHud reads time and the cannon needs the loaded
	 * tube.
	 */
	public void start2(int mode, int level) {
		// Load level
		this.mode = mode;

		try {
			finished = false;
			hitTimer = 0;
			won = false;
			stars = 0;
			// The first call creates the world; later calls reuse it after destroyWorld.
			if(world == null) {
				createWorld();
			} else {
				destroyWorld();
			}
			world.addBackground();
			SoundManager.pauseAll();

			SoundPlayer.shaking = false;
			SoundPlayer.shakeTime = 0;

			if(backdrop != null && !backdrop.q()) {
				FrameworkMenu.getLevelButton(menuMode, 9).b(backdrop);
				backdrop.b(0x00FFFFFF);
			}
			
			// Clearing the registry and Statistics.stats keeps updaters and counters from a
			// previous level out of this one.
			UpdateRegistry.clear();
			 
			Statistics.stats = new HashMap<>();
			this.level = level;
			// Screen size is divided by world.maxSpeed, e.g. 1920 / 514.3 ≈ 3.73 world units wide.
			LevelBuilder.loadLevel(menuMode, level, this.mode, activity, world.world, world.maxSpeed, (float) width/world.maxSpeed, (float) height/world.maxSpeed);
			elevators = LevelBuilder.balls;
			machines = LevelBuilder.joints;
			switches = LevelBuilder.switches;
			countingDown = LevelBuilder.enabled;
			maxTime = LevelBuilder.timeLimit;
			ballCount = LevelBuilder.hintResId;
			timeLeft = (float) LevelBuilder.ballCount;
			if(countingDown) time = maxTime; else time = 0;
			buildHud();

			tube = LevelBuilder.background;
			// A tiny first step positions the tube before the cannon is built on it.
			tube.update(0.001f, world.world, world.viewport);

			cannon = new Cannon(menuMode, world.world, tube, shotSound);
			tube.cannon = cannon;
			tube.active = true;
			
			// Light or zero gravity gets a different power limit, which updateCannon also uses for
			// its random targets.
			if(world.world.g.equals(GameScene.gravityLight) || world.world.g.equals(GameScene.gravityNone)) Cannon.MAX_POWER = Cannon.BARREL_LENGTH; else Cannon.MAX_POWER = Cannon.CANNON_SCALE;

			world.viewport.offsetX = world.viewport.offsetY = 0;
		} catch(Exception e) {
			e.printStackTrace(); 
		}
		// This runs outside the try, so even a failed load starts timing fresh and marks the scene
		// running.
		lastTimestamp = System.currentTimeMillis();
		running = true;
	}
	
	/**
	 * Runs only after finished is set, keeping elevators, spawners, texts and physics moving with
	 * no timer change or win checks.
	 */
	public void refresh() {
		updateMusic();

		try {
			if (!finished) return;

			long now = System.currentTimeMillis();
			double elapsed = ((double) now - (double) lastTimestamp) / 1000.0f;

			double dt;
			if (elapsed < 0) {
				dt = 0;
			} else {
				dt = Math.min(elapsed, world.timeStep);
			}

			lastTimestamp = System.currentTimeMillis();
			System.currentTimeMillis();

			for (Elevator elevator : elevators) {
				elevator.step();
			}
			for (Spawner machine : machines) {
				machine.update(dt);
			}

			// Update texts
			if (scoreText != null) {
				scoreText.a(LevelStats.remaining);
			}
			if (countText != null) {
				countText.a(String.valueOf((int) Math.ceil(time)));
			}
			System.currentTimeMillis();

			// Update world
			world.updateWorld(dt);
			System.currentTimeMillis();

			UpdateRegistry.update(dt);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Menu loop: same music handling as updateMusic and the same dt rules, but with no
	 * end-of-level checks, plus a cannon that aims and fires by itself.
	 */
	public void updateCannon() {
		try {
			if (FrameworkMenu.soundEnabled) {
				if (!SoundManager.getPlayer("background").isPlaying()) {
					SoundManager.getPlayer("background").setLooping(true);
					SoundManager.getPlayer("background").start();
				}
			} else {
				if (SoundManager.getPlayer("background").isPlaying()) {
					SoundManager.getPlayer("background").pause();
				}
			}
		} catch(Exception e) { }

		try {
			double dt;
			double now = System.currentTimeMillis();
			double elapsed = ((double) now - (double) lastTimestamp) / 1000.0f;

			if (elapsed < 0) {
				dt = 0;
			} else {
				dt = Math.min(elapsed, world.timeStep);

				if (countingDown) {
					if (time > 0) time -= dt;
				} else {
					time += dt;
				}
			}
			lastTimestamp = System.currentTimeMillis();
			System.currentTimeMillis();

			for (Elevator elevator : elevators) {
				elevator.step();
			}
			System.currentTimeMillis();

			// Update world
			world.updateWorld(dt);
			System.currentTimeMillis();
			UpdateRegistry.update(dt);

			// Randomly start aiming at a new angle and power
			if (!cannon.launching && Math.random() < 2.0f * dt) {
				cannon.launching = true;
				aimAngle = (float) (Math.PI * -(0.1f + Math.random() * 0.35f));
				// Power is drawn from [2*MIN_POWER, MAX_POWER).
				aimTarget = (float) (2 * Cannon.MIN_POWER + Math.random() * (Cannon.MAX_POWER - 2 * Cannon.MIN_POWER));
			}
			if (cannon.launching) {
				// Each frame closes 5*dt of the angle gap and 3*dt of the power gap, which is 10%
				// and 6% at dt 0.02, so both approach the target smoothly.
				cannon.aimAt((float) ((5 * (aimAngle - cannon.cannonBody.e.f)) * dt + cannon.cannonBody.e.f));
				cannon.power = (float) ((3 * (aimTarget - cannon.power)) * dt + cannon.power);

				// Within 0.2 of the target, a set fired flag becomes pendingLaunch and is cleared.
				// Because launching stays true, the next frame ends the aim cycle.
				if (Math.abs(cannon.power - aimTarget) < 0.2f) {
					if (cannon.fired) {
						cannon.pendingLaunch = true;
						cannon.fired = false;
					} else {
						cannon.launching = false;
					}
				}
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Called from update once a level finishes; a missing stat throwing here is swallowed.
	 */
	public void recordStats() {
		try {
			int ballCountUsed = LevelStats.ballCounts[0];
			int seeSaws = Statistics.getStat("seeSawsUsed").intValue();
			int switchesUsed = Statistics.getStat("switchedMachines").intValue();
			int fansUsed = Statistics.getStat("turnedOnFans").intValue();
			boolean hitNuclearBox = LevelStats.hitNuclear;
		} catch(Exception e) { }
	}

	public void buildHud() {
		// The HUD is 10% of the screen height and its text is 43% of that. At a height of 1080, h
		// = 108 and the count-down panel is 264*108/59 ≈ 483 wide, following the image's aspect
		// ratio.
		float h = (float) this.height * 0.1f;

		float ts = 0.43f * h;
		a scorePaint = AssetCache.loadTexture("framework_kings.ttf", ts);
		float scorePaintOffset = AssetCache.getScale("framework_kings.ttf");

		// Count-down levels show both remaining items and time; count-up levels get the narrower
		// panel with only the score text.
		if(countingDown) {
			float w = 264*h/59;
			objectivesDisplay = new j.a.c.h.d_2((float) width * 0.5f, (float) height * 0.95f, AssetCache.loadTextureDefault("objectives_display.png"), FrameworkMenu.resourceCache);
			objectivesDisplay.d(w, h);
			scoreText = new j.a.c.i.b_2(w * 0.5f - 0.5f * h, h * 0.61f, scorePaint, LevelStats.remaining, 10, new j.a.c.i.c_2(j.a.g.c.a.a.CENTER), FrameworkMenu.resourceCache);
			scoreText.c(ts / scorePaintOffset);
			countText = new j.a.c.i.b_2(h * 1.22f + w * 0.5f, h * 0.61f, scorePaint, String.valueOf((int) Math.ceil(time)), 10, new j.a.c.i.c_2(j.a.g.c.a.a.CENTER), FrameworkMenu.resourceCache);
			countText.c(ts / scorePaintOffset);
			objectivesDisplay.b(scoreText);
			objectivesDisplay.b(countText);
		} else {
			float w = 160*h/60;
			objectivesDisplay = new j.a.c.h.d_2((float) width * 0.5f, (float) height * 0.95f, AssetCache.loadTextureDefault("objectives_display_simple.png"), FrameworkMenu.resourceCache);
			objectivesDisplay.d(w, h);
			scoreText = new j.a.c.i.b_2(w * 0.5f + h * (0.33f), h * 0.61f, scorePaint, LevelStats.remaining, 10, new j.a.c.i.c_2(j.a.g.c.a.a.CENTER), FrameworkMenu.resourceCache);
			scoreText.c(ts / scorePaintOffset);
			objectivesDisplay.b(scoreText);
		}
		// The panel is attached to level button slot 8.
		FrameworkMenu.getLevelButton(menuMode, 8).b(objectivesDisplay);
	}

	/**
	 * Builds a fresh GameScene whose long and short sides do not depend on orientation, with
	 * physics bounds from -3 to 25. The contact listener is wired in, and the hit sound is loaded
	 * into three separate players.
	 */
	public final void createWorld() {
		GameScene newWorld = new GameScene(menuMode);
		world = newWorld;
		newWorld.scale = scale;
		newWorld.activity = activity;
		if (width > height) {
			newWorld.longSide = (float) width;
			newWorld.shortSide = (float) height;
		} else {
			newWorld.longSide = (float) height;
			newWorld.shortSide = (float) width;
		}
		(newWorld.bounds = new j.b.b.a()).a_5.b(new j.b.c.j_2(-3.0f, -3.0f));
		newWorld.bounds.b.b(new j.b.c.j_2(25.0f, 25.0f));
		j.b.d.m physics = new j.b.d.m(GameScene.defaultGravity);
		newWorld.world = physics;
		// Disallow sleeping and wake up every body
		if (physics.h) {
			physics.h = false;
			for (j.b.d.a body = physics.c; body != null; body = body.l) {
				body.a(true);
			}
		}
		newWorld.world.b.e = newWorld.contactListener;
		// For 1920x1080, min(564.7, 514.3) gives maxSpeed 514.3, the pixels-per-unit value used by
		// the viewport and by the level load.
		newWorld.maxSpeed = Math.min(newWorld.longSide / 3.4f, newWorld.shortSide / 2.1f);
		newWorld.viewport = new Viewport(newWorld.activity, newWorld.longSide, newWorld.shortSide, newWorld.maxSpeed, newWorld.scale);
		new Matrix();
		new Path();
		try {
			newWorld.bounceSound = MediaPlayer.create(newWorld.activity.getApplicationContext(), R.raw.bounce);
		} catch(Exception e) { }
		try {
			newWorld.hitSound = MediaPlayer.create(newWorld.activity.getApplicationContext(), R.raw.hit);
		} catch(Exception e) { }
		try {
			newWorld.secondHitSound = MediaPlayer.create(newWorld.activity.getApplicationContext(), R.raw.hit);
		} catch(Exception e) { }
		try {
			newWorld.thirdHitSound = MediaPlayer.create(newWorld.activity.getApplicationContext(), R.raw.hit);
		} catch(Exception e) { }
		System.gc();
	}

	/**
	 * Detaches the cannon from the background before dropping LevelBuilder's lists and the shared
	 * textures, then replaces Ball.bitmapCache with an empty map.
	 */
	public void releaseAssets() {
		if(LevelBuilder.background != null) LevelBuilder.background.cannon = null;

		LevelBuilder.background = null;
		LevelBuilder.balls = null;
		LevelBuilder.joints = null;
		LevelBuilder.switches = null;
		LevelBuilder.labels = null;

		boxBouncer = null;
		boxClosed = null;
		boxOpened = null;
		boxNuclear = null;
		boxColor = null;
		boxTwoColors = null;
		boxLight = null;
		elevator = null;
		fixedPlatform = null;
		movingPlatform = null;
		switchSprite = null;

		Ball.bitmapCache = new HashMap<>();
	}
	
	/**
	 * The first call builds level 0 with effects off and stores world, elevators, switches, tube
	 * and cannon under their session keys. Later calls reuse those objects by checking only
	 * "menuWorld"; machines is left untouched either way.
	 */
	public void restoreState() {
		FrameworkMenu.pulseAmount = 1.0f;

		if(FrameworkApplication.sessionData.containsKey("menuWorld")) {
			world = (GameScene) FrameworkApplication.sessionData.get("menuWorld");
			elevators = (ArrayList<Elevator>) FrameworkApplication.sessionData.get("menuElevators");
			switches = (ArrayList<SwitchableBody>) FrameworkApplication.sessionData.get("menuMachineSwitches");
			tube = (Layer) FrameworkApplication.sessionData.get("menuTube");
			cannon = (Cannon) FrameworkApplication.sessionData.get("menuCannon");
		} else {
			if (world == null) {
				createWorld();
			} else {
				destroyWorld();
			}
			world.playEffects = false;
			world.addBackground();

			LevelBuilder.loadLevel(menuMode, 0, this.mode, activity, world.world, world.maxSpeed, (float) width / world.maxSpeed, (float) height / world.maxSpeed);
			elevators = LevelBuilder.balls;
			switches = LevelBuilder.switches;

			tube = LevelBuilder.background;
			cannon = new Cannon(menuMode, world.world, tube, shotSound);
			tube.cannon = cannon;
			tube.active = true;

			FrameworkApplication.sessionData.put("menuElevators", elevators);
			FrameworkApplication.sessionData.put("menuMachineSwitches", switches);
			FrameworkApplication.sessionData.put("menuTube", tube);
			FrameworkApplication.sessionData.put("menuCannon", cannon);
			FrameworkApplication.sessionData.put("menuWorld", world);
		}

		lastTimestamp = System.currentTimeMillis();
	}

	/**
	 * Keeps the existing GameScene and physics world: each body in the list goes through
	 * world.world.a, gravity is cleared, and the level buttons are refreshed.
	 */
	public final void destroyWorld() {
		for (j.b.d.a body = world.world.c; body != null; body = body.l) {
			world.world.a(body);
		}

		world.gravity = null;

		FrameworkMenu.updateLevelButtons(menuMode);
	}
	
	/**
	 * Called every frame by update and refresh, so toggling sound takes effect on the next frame;
	 * failures such as a missing "background" player are swallowed.
	 */
	public void updateMusic() {
		try {
			if (FrameworkMenu.soundEnabled) {
				if (!SoundManager.getPlayer("background").isPlaying()) {
					SoundManager.getPlayer("background").setLooping(true);
					SoundManager.getPlayer("background").start();
				}
			} else {
				if (SoundManager.getPlayer("background").isPlaying()) {
					SoundManager.getPlayer("background").pause();
				}
			}
		} catch (Exception e) {}
	}
}
