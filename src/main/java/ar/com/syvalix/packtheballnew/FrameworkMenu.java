package ar.com.syvalix.packtheballnew;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import com.facebook.Session;
import com.facebook.model.GraphUser;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.games.GamesClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.SimpleBaseGameActivity;

/**
 * The launcher Activity and the game's hub. Every screen reads its static fields, and every button
 * queues a command on actionsToAdd; once per frame the queue is moved into actions and carried
 * out here.
 */
public class FrameworkMenu extends SimpleBaseGameActivity implements IUpdateHandler, IOnSceneTouchListener {

	public static Activity activity;
	public static VertexBufferObjectManager vertexBufferObjectManager;
	public static TextureManager textureManager;
	public static FontManager fontManager;
	public static AssetManager assetManager;
	/**
	 * Index into FrameworkAndEngineHelper.assetsFoldersNames, picked from the screen height.
	 */
	public static int assetsFolder = FrameworkAndEngineHelper.ASSETS_FOLDER_SMALL;
	/**
	 * Landscape pixels: the longer side is the width.
	 */
	public static float screenWidth;
	public static float screenHeight;
	public static float density;

	public static boolean soundEnabled = true;
	public static boolean musicEnabled = true;
	public static int difficultyLevel = FrameworkVariables.DEFAULT_DIFFICULTY;
	/**
	 * The version code this device first ran. Versions up to 3 keep the old aiming mode.
	 */
	public static int firstInstalledVersion;
	public static float gameProgressFraction = 0;
	public static int levelNumber = 0;
	/**
	 * Difficulty, then level number, to the saved result; kept in the preferences as levels1,
	 * levels2 and levels3.
	 */
	public static HashMap<Integer, Hashtable<Integer, FrameworkLevel>> levels;

	public static GraphUser facebookUser;
	public static HashMap<String, GraphUser> facebookFriends;

	public static Scene scene;
	/**
	 * Root of the playable level's layers; the nuclear explosion shakes it.
	 */
	public static Entity gameEntity;
	static Entity menuGameEntity;
	static Entity[] gameLayers;
	static Entity[] menuGameLayers;
	public static Entity menuEntity;
	public static Entity dialogsEntity;
	public static Entity shutterEntity;

	public static ITextureRegion starTextureRegion;
	public static ITextureRegion starDarkTextureRegion;
	public static ITextureRegion grayBackgroundTexture;

	/**
	 * Commands queued by the UI. They are moved into actions, under the actions lock, once per
	 * frame.
	 */
	public static ArrayList<String> actionsToAdd = new ArrayList<String>();
	public static ArrayList<String> actions = new ArrayList<String>();

	static MediaPlayer clickSound;
	MediaPlayer winSound;
	MediaPlayer loseSound;
	FrameworkMusic music;
	GamesClient gamesClient;

	/**
	 * The UI components that get transition(), update() and touches every frame, bottom first.
	 */
	ArrayList<FrameworkUIComponent> components = new ArrayList<FrameworkUIComponent>();
	FrameworkUIMainMenu mainMenu;
	/**
	 * Built the first time the levels are shown.
	 */
	FrameworkUILevels levelsMenu;
	FrameworkUIGameInitialDialog initialDialog;
	FrameworkUIGamePauseDialog pauseDialog;
	FrameworkUIGameFinishDialog finishDialog;
	FrameworkUIDifficultySuggestionDialog suggestionDialog;
	FrameworkUIShutterTransition shutter;
	/**
	 * The main menu's dialogs, built the first time they are opened.
	 */
	FrameworkUIOptions optionsDialog;
	FrameworkUILikeThisGame likeDialog;
	FrameworkUIOtherApps otherAppsDialog;
	/**
	 * The screen change to make once the shutter has closed; it opens again after it.
	 */
	Runnable afterShutter;

	/**
	 * The level-0 machine that runs behind the menus, and the playable level.
	 */
	Game menuGame;
	Game game;
	/**
	 * True while a level runs: it gets the frames and the touches that the UI leaves.
	 */
	boolean playing = false;
	/**
	 * True while a level is on screen: running, or behind its briefing, pause or finish dialog.
	 */
	boolean inLevel = false;

	/**
	 * The difficulty suggestion: an easier one after the same level is lost this many times in a
	 * row, a harder one after this many levels in a row are won with every medal.
	 */
	static final int LOSSES_BEFORE_EASIER = 3;
	static final int PERFECT_WINS_BEFORE_HARDER = 5;
	int lostLevel;
	int lossesInARow;
	int perfectWinsInARow;

	@Override
	public EngineOptions onCreateEngineOptions() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = Math.max(dm.widthPixels, dm.heightPixels);
		screenHeight = Math.min(dm.widthPixels, dm.heightPixels);
		density = dm.density;

		Camera camera = new Camera(0, 0, screenWidth, screenHeight);
		return new EngineOptions(true, FrameworkVariables.orientation, new FillResolutionPolicy(), camera);
	}

	@Override
	public void onCreateResources() {
		activity = this;
		vertexBufferObjectManager = getVertexBufferObjectManager();
		textureManager = getTextureManager();
		fontManager = getFontManager();
		assetManager = getAssets();
		if (screenHeight >= 1000)
			assetsFolder = FrameworkAndEngineHelper.ASSETS_FOLDER_LARGE;
		else if (screenHeight >= 600)
			assetsFolder = FrameworkAndEngineHelper.ASSETS_FOLDER_MEDIUM;
		else
			assetsFolder = FrameworkAndEngineHelper.ASSETS_FOLDER_SMALL;

		loadPreferences();

		// Instruction asks for the font size before it loads the font, so the font is loaded here
		// before any level is built.
		FrameworkAndEngineHelper.getFont("framework_kings.ttf", screenHeight * 0.1f);

		starTextureRegion = FrameworkAndEngineHelper.getTexture("framework_star.png");
		starDarkTextureRegion = FrameworkAndEngineHelper.getTexture("framework_star_dark.png");
		grayBackgroundTexture = FrameworkAndEngineHelper.getTexture("framework_gray_background.png");

		try {
			clickSound = MediaPlayer.create(getApplicationContext(), R.raw.click);
		} catch (Exception e) {
		}
		music = new FrameworkMusic(getApplicationContext());
		gamesClient = new GamesClient(this);
		FrameworkAchievements.setGamesClient(gamesClient);
		// A player who signed in before gets the friends strip without signing in again.
		FrameworkFacebookManager.setOrCreateSession(this);
		if (FrameworkFacebookManager.isSessionReadyToOpen())
			FrameworkFacebookManager.openSession(this);
		try {
			winSound = MediaPlayer.create(getApplicationContext(), FrameworkVariables.WIN_SOUND);
			loseSound = MediaPlayer.create(getApplicationContext(), FrameworkVariables.LOSE_SOUND);
		} catch (Exception e) {
		}
	}

	@Override
	public Scene onCreateScene() {
		scene = new Scene();

		menuGameEntity = new Entity();
		menuGameLayers = createLayers(menuGameEntity);
		gameEntity = new Entity();
		gameLayers = createLayers(gameEntity);
		gameEntity.setVisible(false);
		menuEntity = new Entity();
		dialogsEntity = new Entity();
		shutterEntity = new Entity();
		scene.attachChild(menuGameEntity);
		scene.attachChild(gameEntity);
		scene.attachChild(menuEntity);
		scene.attachChild(dialogsEntity);
		scene.attachChild(shutterEntity);
		scene.setOnSceneTouchListener(this);

		mEngine.registerUpdateHandler(new FrameworkEntitiesQueue());
		mEngine.registerUpdateHandler(this);

		menuGame = new Game(this, true, screenWidth, screenHeight, density, difficultyLevel);
		menuGame.initializeMenuAnimation();

		mainMenu = new FrameworkUIMainMenu(this, screenWidth, screenHeight);
		components.add(mainMenu);
		initialDialog = new FrameworkUIGameInitialDialog(this, screenWidth, screenHeight, false);
		components.add(initialDialog);
		pauseDialog = new FrameworkUIGamePauseDialog(this, screenWidth, screenHeight, true);
		components.add(pauseDialog);
		finishDialog = new FrameworkUIGameFinishDialog(this, screenWidth, screenHeight, true);
		components.add(finishDialog);
		suggestionDialog = new FrameworkUIDifficultySuggestionDialog(this, screenWidth, screenHeight, false);
		components.add(suggestionDialog);
		shutter = new FrameworkUIShutterTransition(this, screenWidth, screenHeight);
		components.add(shutter);
		mainMenu.appear(System.currentTimeMillis(), 500);

		return scene;
	}

	private static Entity[] createLayers(Entity root) {
		Entity[] layers = new Entity[6];
		for (int i = 0; i < layers.length; i++) {
			layers[i] = new Entity();
			root.attachChild(layers[i]);
		}
		return layers;
	}

	/**
	 * Layers 1 to 6, bottom to top, of the menu machine (isMenu) or of the playable level.
	 */
	public static Entity getGameLayerEntity(boolean isMenu, int layer) {
		return (isMenu ? menuGameLayers : gameLayers)[layer - 1];
	}

	/**
	 * Empties every layer of one set at once, so a level can be built again on it.
	 */
	public static void clearGameEntity(boolean isMenu) {
		for (Entity layer : isMenu ? menuGameLayers : gameLayers) {
			layer.detachChildren();
		}
	}

	SharedPreferences preferences() {
		return getSharedPreferences(FrameworkVariables.PREFS_FILE, 0);
	}

	void loadPreferences() {
		SharedPreferences settings = preferences();
		soundEnabled = settings.getBoolean("soundEnabled", true);
		musicEnabled = settings.getBoolean("musicEnabled", true);
		if (FrameworkVariables.hasDifficulties)
			difficultyLevel = settings.getInt("difficultyLevel", FrameworkVariables.DEFAULT_DIFFICULTY);

		firstInstalledVersion = settings.getInt("firstInstalledVersion", 0);
		if (firstInstalledVersion == 0) {
			try {
				firstInstalledVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
			} catch (Exception e) {
				firstInstalledVersion = 1;
			}
			settings.edit().putInt("firstInstalledVersion", firstInstalledVersion).commit();
		}

		levels = new HashMap<Integer, Hashtable<Integer, FrameworkLevel>>();
		for (int dif : FrameworkVariables.enabledDifficulties) {
			String saved = settings.getString("levels" + dif, "");
			if (saved.equals(""))
				levels.put(dif, new Hashtable<Integer, FrameworkLevel>());
			else
				levels.put(dif, (Hashtable<Integer, FrameworkLevel>) FrameworkSerializer.deserialize(saved));
		}
	}

	/**
	 * Keeps the best medals and the best score of a won level, and saves its difficulty's results.
	 */
	void saveLevel(int difficulty, int level, int score, int medals) {
		Hashtable<Integer, FrameworkLevel> ofDifficulty = levels.get(difficulty);
		FrameworkLevel saved = ofDifficulty.get(level);
		if (saved == null) {
			saved = new FrameworkLevel(level, difficulty);
			ofDifficulty.put(level, saved);
		}
		saved.medals = Math.max(saved.medals, medals);
		saved.score = Math.max(saved.score, score);
		preferences().edit()
				.putString("levels" + difficulty, FrameworkSerializer.serialize(ofDifficulty)).commit();
	}

	public static void playClickSound() {
		try {
			if (soundEnabled && clickSound != null) {
				clickSound.start();
			}
		} catch (Exception e) {
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		EasyTracker.getInstance().activityStart(this);
		gamesClient.connect();
	}

	@Override
	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance().activityStop(this);
		gamesClient.disconnect();
	}

	/**
	 * The Facebook sign-in answers here.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Session session = Session.getActiveSession();
		if (session != null)
			session.onActivityResult(this, requestCode, resultCode, data);
	}

	@Override
	protected void onPause() {
		super.onPause();
		music.pause();
		FrameworkSounds.stop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (clickSound != null) {
			clickSound.release();
			clickSound = null;
		}
		if (winSound != null) {
			winSound.release();
			winSound = null;
		}
		if (loseSound != null) {
			loseSound.release();
			loseSound = null;
		}
	}

	static void queueAction(String action) {
		synchronized (actions) {
			actionsToAdd.add(action);
		}
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		synchronized (actions) {
			actions.addAll(actionsToAdd);
			actionsToAdd.clear();
		}
		for (String action : actions) {
			runAction(action);
		}
		actions.clear();

		if (afterShutter != null && shutter.status == FrameworkUIComponent.VISIBLE) {
			Runnable change = afterShutter;
			afterShutter = null;
			change.run();
			shutter.disappear(System.currentTimeMillis(), 300);
		}

		// The music plays in the menus, and in a level only if the game says so.
		if (musicEnabled && (!inLevel || FrameworkVariables.playMusicDuringGame))
			music.resume();
		else
			music.pause();

		if (playing) {
			game.calculateGame();
			if (game.finished)
				finishLevel();
		}
		else if (!inLevel) {
			menuGame.calculateMenuAnimation();
		}

		for (FrameworkUIComponent component : components) {
			component.transition();
			component.update();
		}
	}

	@Override
	public void reset() {
	}

	/**
	 * Carries out one queued command.
	 */
	void runAction(String action) {
		if (action.equals("show_levels")) {
			showLevels();
		}
		else if (action.equals("back_to_menu")) {
			for (FrameworkUIComponent dialog : new FrameworkUIComponent[] { optionsDialog, likeDialog, otherAppsDialog })
				if (dialog != null)
					dialog.disappear(System.currentTimeMillis(), 300);
			showMainMenu();
		}
		else if (action.equals("switch_sound")) {
			soundEnabled = !soundEnabled;
			if (!soundEnabled)
				FrameworkSounds.stop();
			preferences().edit().putBoolean("soundEnabled", soundEnabled).commit();
		}
		else if (action.equals("switch_music")) {
			musicEnabled = !musicEnabled;
			preferences().edit().putBoolean("musicEnabled", musicEnabled).commit();
		}
		else if (action.equals("open_options")) {
			if (optionsDialog == null) {
				optionsDialog = new FrameworkUIOptions(this, screenWidth, screenHeight);
				components.add(components.indexOf(initialDialog), optionsDialog);
				optionsDialog.showOptions();
			}
			showMenuDialog(optionsDialog);
		}
		else if (action.equals("open_rate")) {
			// A new one each time: its answers change it for good.
			if (likeDialog != null) {
				FrameworkEntitiesQueue.destroy(likeDialog.entity);
				components.remove(likeDialog);
			}
			likeDialog = new FrameworkUILikeThisGame(this, screenWidth, screenHeight);
			components.add(components.indexOf(initialDialog), likeDialog);
			showMenuDialog(likeDialog);
		}
		else if (action.equals("rate_game")) {
			openAddress("market://details?id=" + FrameworkVariables.FREE_PACKAGE);
		}
		else if (action.equals("show_suggestions_form")) {
			// The player writes the suggestion in the app they pick; the dialog stays with its
			// thanks.
			Intent suggestion = new Intent(Intent.ACTION_SEND);
			suggestion.setType("text/plain");
			suggestion.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
			startChooser(suggestion);
		}
		else if (action.equals("share")) {
			Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("text/plain");
			share.putExtra(Intent.EXTRA_TEXT, getString(R.string.shareMessage) + " https://play.google.com/store/apps/details?id=" + FrameworkVariables.FREE_PACKAGE);
			startChooser(share);
		}
		else if (action.equals("open_more_apps")) {
			if (otherAppsDialog == null) {
				otherAppsDialog = new FrameworkUIOtherApps(this, screenWidth, screenHeight, false);
				components.add(components.indexOf(initialDialog), otherAppsDialog);
			}
			showMenuDialog(otherAppsDialog);
			otherAppsDialog.loadApps(this);
		}
		else if (action.equals("show_other_apps")) {
			otherAppsDialog.showApps(otherAppsDialog.otherApps, getString(R.string.free), Locale.getDefault().getLanguage());
		}
		else if (action.equals("load_facebook_info")) {
			FrameworkFacebookManager.meRequest();
			FrameworkFacebookManager.getFriends();
		}
		else if (action.equals("get_level_ranking")) {
			if (finishDialog.ranking != null)
				finishDialog.ranking.getLevelRanking(getPackageName());
		}
		else if (action.equals("invite_friends")) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					FrameworkFacebookManager.sendInvites();
				}
			});
		}
		else if (action.startsWith("download_app:")) {
			openAddress("market://details?id=" + action.substring("download_app:".length()));
		}
		else if (action.equals("save_difficulty")) {
			preferences().edit().putInt("difficultyLevel", difficultyLevel).commit();
		}
		else if (action.startsWith("play_level_")) {
			startLevel(Integer.parseInt(action.substring("play_level_".length())));
		}
		else if (action.equals("resume_game")) {
			initialDialog.disappear(System.currentTimeMillis(), 300);
			pauseDialog.disappear(System.currentTimeMillis(), 300);
			playing = true;
		}
		else if (action.equals("restart_level")) {
			startLevel(levelNumber);
		}
		else if (action.equals("next_level")) {
			startLevel(levelNumber + 1);
		}
		else if (action.equals("back_to_levels")) {
			coverScreenChange(new Runnable() {
				@Override
				public void run() {
					leaveLevel();
				}
			});
		}
		else if (action.equals("buy_pro")) {
			openAddress(FrameworkVariables.PRO_URL);
		}
		else if (action.equals("change_harder") || action.equals("change_easier")) {
			difficultyLevel = neighbourDifficulty(action.equals("change_harder"));
			preferences().edit().putInt("difficultyLevel", difficultyLevel).commit();
			suggestionDialog.disappear(System.currentTimeMillis(), 300);
			coverScreenChange(new Runnable() {
				@Override
				public void run() {
					leaveLevel();
				}
			});
		}
		else if (action.equals("ommit_difficulty_suggestion")) {
			suggestionDialog.disappear(System.currentTimeMillis(), 300);
		}
	}

	/**
	 * Starts a level behind the shutter, unless it is locked, or a pro level outside the pro
	 * version.
	 */
	void startLevel(final int level) {
		if (level > FrameworkVariables.totalLevels || !FrameworkLevel.isEnabled(level, levels.get(difficultyLevel))
				|| (!FrameworkVariables.isProVersion && FrameworkLevel.isPro(level)))
			return;
		coverScreenChange(new Runnable() {
			@Override
			public void run() {
				playLevel(level);
			}
		});
	}

	/**
	 * Closes the shutter over the screen; the change is made once it is closed.
	 */
	void coverScreenChange(Runnable change) {
		afterShutter = change;
		shutter.appear(System.currentTimeMillis(), 300);
	}

	void showMenuDialog(FrameworkUIComponent dialog) {
		mainMenu.disappear(System.currentTimeMillis(), 300);
		dialog.appear(System.currentTimeMillis(), 400);
	}

	void startChooser(Intent intent) {
		try {
			startActivity(Intent.createChooser(intent, null));
		} catch (Exception e) {
		}
	}

	void openAddress(String address) {
		try {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(address)));
		} catch (Exception e) {
		}
	}

	/**
	 * The enabled difficulty next to the current one, or the current one at either end.
	 */
	int neighbourDifficulty(boolean harder) {
		int[] difficulties = FrameworkVariables.enabledDifficulties;
		for (int i = 0; i < difficulties.length; i++)
			if (difficulties[i] == difficultyLevel) {
				int next = harder ? i + 1 : i - 1;
				return next >= 0 && next < difficulties.length ? difficulties[next] : difficultyLevel;
			}
		return difficultyLevel;
	}

	void showMainMenu() {
		if (levelsMenu != null)
			levelsMenu.disappear(System.currentTimeMillis(), 300);
		mainMenu.appear(System.currentTimeMillis(), 500);
	}

	void showLevels() {
		if (levelsMenu == null) {
			levelsMenu = new FrameworkUILevels(this, screenWidth, screenHeight);
			// Under the dialogs, so that they get the touches first.
			components.add(components.indexOf(mainMenu) + 1, levelsMenu);
		}
		mainMenu.disappear(System.currentTimeMillis(), 300);
		levelsMenu.showCurrentDifficulty();
		levelsMenu.appear(System.currentTimeMillis(), 500);
	}

	/**
	 * Back pauses a running level, resumes a paused one and leaves a level that has not started or
	 * has finished. It returns from the levels and the main menu's dialogs to the main menu, and on
	 * the main menu it leaves the game.
	 */
	@Override
	public void onBackPressed() {
		if (afterShutter != null)
			return;
		if (inLevel) {
			if (playing) {
				runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						pauseLevel();
					}
				});
			}
			else if (pauseDialog.status != FrameworkUIComponent.INVISIBLE)
				queueAction("resume_game");
			else
				queueAction("back_to_levels");
		}
		else if (mainMenu.playButton.status == FrameworkUIComponent.INVISIBLE)
			queueAction("back_to_menu");
		else
			super.onBackPressed();
	}

	/**
	 * Builds the level on the play Game with the current difficulty, shows its layers in place of
	 * the menu machine and its briefing; it runs after the briefing's Play.
	 */
	void playLevel(int level) {
		levelNumber = level;
		if (game == null)
			game = new Game(this, false, screenWidth, screenHeight, density, difficultyLevel);
		game.initializeGame(difficultyLevel, level);
		mainMenu.disappear();
		if (levelsMenu != null)
			levelsMenu.disappear();
		hideLevelDialogs();
		showGameLayers(true);
		inLevel = true;
		playing = false;
		initialDialog.initialize(this, screenWidth, screenHeight, getString(R.string.level) + " " + level,
				game.getInstructionsText(), game.getInstructionsEntity(), game.getInstructionsHeightFraction());
		initialDialog.appear(System.currentTimeMillis(), 500);
	}

	void pauseLevel() {
		if (!playing)
			return;
		playing = false;
		FrameworkSounds.stop();
		pauseDialog.initialize(this, screenWidth, screenHeight, levelNumber, true);
		pauseDialog.appear(System.currentTimeMillis(), 400);
	}

	/**
	 * Saves a won level and shows the finish dialog; after it, the difficulty suggestion when its
	 * rule is met.
	 */
	void finishLevel() {
		playing = false;
		FrameworkSounds.stop();
		try {
			if (soundEnabled)
				(game.success ? winSound : loseSound).start();
		} catch (Exception e) {
		}
		if (game.success) {
			saveLevel(game.difficulty, game.levelNumber, game.score, game.medals);
			// The level's score and the best scores of every level of the difficulty, summed.
			int totalPoints = 0;
			for (FrameworkLevel saved : levels.get(game.difficulty).values())
				totalPoints += saved.score;
			FrameworkRanking.sendRanking(this, new Handler(Looper.getMainLooper()), game.difficulty, levelNumber, game.score, totalPoints);
		}

		int next = levelNumber + 1;
		boolean nextIsPro = next <= FrameworkVariables.totalLevels && FrameworkLevel.isPro(next);
		boolean showBuyPro = game.success && nextIsPro && !FrameworkVariables.isProVersion;
		boolean showNext = game.success && next <= FrameworkVariables.totalLevels && FrameworkLevel.isEnabled(next, levels.get(difficultyLevel));
		FrameworkLevel saved = levels.get(game.difficulty).get(levelNumber);
		finishDialog.initialize(this, screenWidth, screenHeight, getString(R.string.level) + " " + levelNumber, game.finishedMessage,
				showNext, true, showBuyPro, game.success, game.score, saved == null ? 0 : saved.score, game.medals);
		finishDialog.appear(System.currentTimeMillis(), 500);

		if (game.success) {
			lossesInARow = 0;
			perfectWinsInARow = game.medals == 3 ? perfectWinsInARow + 1 : 0;
		}
		else {
			lossesInARow = lostLevel == levelNumber ? lossesInARow + 1 : 1;
			lostLevel = levelNumber;
			perfectWinsInARow = 0;
		}
		if (lossesInARow >= LOSSES_BEFORE_EASIER && neighbourDifficulty(false) != difficultyLevel) {
			lossesInARow = 0;
			suggestDifficulty(false);
		}
		else if (perfectWinsInARow >= PERFECT_WINS_BEFORE_HARDER && neighbourDifficulty(true) != difficultyLevel) {
			perfectWinsInARow = 0;
			suggestDifficulty(true);
		}
	}

	void suggestDifficulty(boolean harder) {
		String difficulty = FrameworkVariables.getDifficultyString(neighbourDifficulty(harder), this);
		suggestionDialog.initialize(this, screenWidth, screenHeight, getString(harder ? R.string.tooEasy : R.string.tooHard),
				getString(R.string.changeDifficultyTo, difficulty), harder, difficulty);
		suggestionDialog.appear(System.currentTimeMillis() + 800, 500);
	}

	void hideLevelDialogs() {
		initialDialog.disappear();
		pauseDialog.disappear();
		finishDialog.disappear();
		suggestionDialog.disappear();
	}

	/**
	 * From a level back to the level select.
	 */
	void leaveLevel() {
		inLevel = false;
		playing = false;
		FrameworkSounds.stop();
		hideLevelDialogs();
		showGameLayers(false);
		showLevels();
	}

	/**
	 * Refreshes the friends strip of the finish dialog; loadNow also loads the friends' scores.
	 * Any thread may call it: the strip changes on the update thread.
	 */
	public static void updateFacebookRanking(final boolean loadNow) {
		final FrameworkMenu menu = (FrameworkMenu) activity;
		menu.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				if (menu.finishDialog.ranking != null)
					menu.finishDialog.ranking.updateRankingSection(loadNow);
			}
		});
	}

	void showGameLayers(boolean show) {
		gameEntity.setVisible(show);
		menuGameEntity.setVisible(!show);
	}

	@Override
	public boolean onSceneTouched(Scene pScene, TouchEvent pSceneTouchEvent) {
		boolean consumed = false;
		// The topmost component gets the touch first; once one consumes it, the rest are skipped.
		for (int i = components.size() - 1; i >= 0; i--) {
			if (consumed || components.get(i).touch(pSceneTouchEvent.getAction(), pSceneTouchEvent.getX(), pSceneTouchEvent.getY()))
				consumed = true;
		}
		if (!consumed && playing)
			consumed = game.touchListener(pSceneTouchEvent);
		return consumed;
	}
}
