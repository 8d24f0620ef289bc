package ar.com.syvalix.packtheballnew;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.NineSliceSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import servers.GameServers;

/**
 * Does the host's part for FrameworkMenu under Robolectric: starts it as the launcher does, lets
 * real time pass frame by frame, sends touches and the Back key to its view, and lists what is on
 * screen. Coordinates are the scene's: x from the left, y from the bottom, in pixels.
 */
public class GameHost {
	static final long FRAME_MILLIS = 16;

	ActivityController<FrameworkMenu> controller;
	FrameworkMenu activity;

	public GameHost start() {
		// The game's servers, which the hosts file points the game's host names at.
		try {
			GameServers.start();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		// A new process: nothing kept from an earlier run in this JVM.
		FrameworkApplication.globals.clear();
		FrameworkMenu.actionsToAdd.clear();
		FrameworkMenu.facebookUser = null;
		FrameworkMenu.facebookFriends = null;
		// MediaPlayer.create gives null under Robolectric unless the sound has a media info. The
		// sounds last an hour here: the shadow doubles its pending messages at every turn of a
		// looping sound, and a short one turns many times a second.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		controller = Robolectric.buildActivity(FrameworkMenu.class).setup();
		activity = controller.get();
		return this;
	}

	/** Runs frames for about this many milliseconds of real time. */
	public void frames(long millis) {
		long end = System.currentTimeMillis() + millis;
		do {
			ShadowLooper.idleMainLooper(FRAME_MILLIS, TimeUnit.MILLISECONDS);
			try {
				Thread.sleep(FRAME_MILLIS);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		} while (System.currentTimeMillis() < end);
	}

	/** Runs frames until the condition holds or the time is up; tells which. */
	public boolean until(BooleanSupplier condition, long maxMillis) {
		long end = System.currentTimeMillis() + maxMillis;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				return false;
			frames(FRAME_MILLIS);
		}
		return true;
	}

	View view() {
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	void touch(int action, float x, float y) {
		View view = view();
		float viewX = x, viewY = FrameworkMenu.screenHeight - y;
		if (view.getWidth() > 0 && view.getHeight() > 0) {
			viewX = x / FrameworkMenu.screenWidth * view.getWidth();
			viewY = (1 - y / FrameworkMenu.screenHeight) * view.getHeight();
		}
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, viewX, viewY, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(50);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(150);
	}

	/** Taps the first entity on screen whose line holds this text, once it shows and has come to rest. */
	public boolean tap(String what) {
		if (!until(() -> shows(what), 3000))
			return false;
		frames(700);
		float[] at = find(what);
		tap(at[0], at[1]);
		frames(300);
		return true;
	}

	/** Opens the level as its button does, the levels before it won, and waits for its briefing. */
	public boolean openLevel(int level) {
		for (int before = 1; before < level; before++)
			activity.saveLevel(FrameworkMenu.difficultyLevel, before, 1000, 1);
		FrameworkMenu.actionsToAdd.add("play_level_" + level);
		return until(() -> shows("\"Level " + level + "\""), 3000);
	}

	/** Opens the level and starts it with its briefing's Play; the running Game, or null. */
	public Game playLevel(int level) {
		return openLevel(level) && tap("\"Play\"") && activity.playing ? activity.game : null;
	}

	public void drag(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		frames(50);
		int steps = 10;
		for (int i = 1; i <= steps; i++) {
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / steps, y1 + (y2 - y1) * i / steps);
			frames(30);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		frames(150);
	}

	public void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frames(150);
	}

	public void stop() {
		controller.pause().stop().destroy();
	}

	/** One line per entity that shows on screen: class, text or image name, centre. */
	public List<String> show() {
		List<String> lines = new ArrayList<String>();
		collect(FrameworkMenu.scene, lines);
		return lines;
	}

	/** The scene centre of the first entity on screen whose line holds this text. */
	public float[] find(String what) {
		List<Entity> found = new ArrayList<Entity>();
		collect(FrameworkMenu.scene, found, what);
		if (found.isEmpty())
			return null;
		Entity e = found.get(0);
		return e.convertLocalCoordinatesToSceneCoordinates(e.getWidth() / 2, e.getHeight() / 2);
	}

	public boolean shows(String what) {
		return find(what) != null;
	}

	private void collect(Entity entity, List<String> lines) {
		List<Entity> found = new ArrayList<Entity>();
		collect(entity, found, null);
		for (Entity e : found)
			lines.add(describe(e));
	}

	private void collect(Entity entity, List<Entity> found, String what) {
		if (!entity.isVisible())
			return;
		String description = describe(entity);
		if (description != null && entity.getAlpha() > 0 && onScreen(entity)
				&& (what == null || description.contains(what)))
			found.add(entity);
		for (int i = 0; i < entity.getChildCount(); i++) {
			IEntity child = entity.getChildByIndex(i);
			if (child instanceof Entity)
				collect((Entity) child, found, what);
		}
	}

	private boolean onScreen(Entity e) {
		float[] c = e.convertLocalCoordinatesToSceneCoordinates(e.getWidth() / 2, e.getHeight() / 2);
		return c[0] >= 0 && c[0] <= FrameworkMenu.screenWidth && c[1] >= 0 && c[1] <= FrameworkMenu.screenHeight;
	}

	private static String describe(Entity e) {
		String content;
		if (e instanceof Text)
			content = "\"" + String.valueOf(((Text) e).getText()).replace("\r", "").replace("\n", " ") + "\"";
		else if (e instanceof Sprite)
			content = String.valueOf(((Sprite) e).getTextureRegion());
		else if (e instanceof NineSliceSprite)
			content = String.valueOf(((NineSliceSprite) e).getTextureRegion());
		else if (e instanceof Rectangle || e instanceof Line)
			content = String.format("#%02x%02x%02x", (int) (e.getRed() * 255), (int) (e.getGreen() * 255), (int) (e.getBlue() * 255));
		else
			return null;
		Class<?> type = e.getClass();
		while (type.getSimpleName().isEmpty())
			type = type.getSuperclass();
		float[] c = e.convertLocalCoordinatesToSceneCoordinates(e.getWidth() / 2, e.getHeight() / 2);
		return String.format(Locale.US, "%s %s at %d,%d", type.getSimpleName(), content, Math.round(c[0]), Math.round(c[1]));
	}
}
