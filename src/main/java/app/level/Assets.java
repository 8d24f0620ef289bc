/*
 * Keeps the world-to-pixel scale and points each instance at image maps shared through
 * FrameworkApplication.sharedCache, so all later Assets reuse the same maps. The static distance
 * helper compares positions for Door.
 */
package app.level;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

import ar.com.syvalix.packtheballnew.FrameworkApplication;

import java.util.HashMap;

public class Assets {
	/**
	 * Static, so each constructor call replaces it for all readers, including sprite sizing in
	 * Door and Elevator.
	 */
	public static float pixelsPerMeter = 35.0f;
	public j.b.c.j_2 center;
	public HashMap<String, Bitmap> imageCache;
	public float offsetX;
	public float offsetY;
	public float startX;

	public Assets(Context context, float offsetX2, float start_x, float pixelsPerMeter2, float offsetY2) {
		new Rect();
		new Rect();
		this.startX = start_x;
		pixelsPerMeter = pixelsPerMeter2;
		this.center = new j.b.c.j_2(0.0f, 0.0f);
		j.b.c.j_2 topLeft = new j.b.c.j_2(0.0f, 0.0f);
		// The first constructor registers a new map under "cachedImages", and later ones pick up
		// that same instance.
		if (FrameworkApplication.sharedCache.containsKey("cachedImages")) {
			this.imageCache = (HashMap) FrameworkApplication.sharedCache.get("cachedImages");
		} else {
			this.imageCache = new HashMap<>();
			FrameworkApplication.sharedCache.put("cachedImages", this.imageCache);
		}
		if (FrameworkApplication.sharedCache.containsKey("numberStrings")) {
			HashMap<String, Bitmap> numberStringCache = (HashMap) FrameworkApplication.sharedCache.get("numberStrings");
			return;
		}
		HashMap<String, Bitmap> numberStringCache2 = new HashMap<>();
		FrameworkApplication.sharedCache.put("numberStrings", numberStringCache2);
	}

	public static float distance(j.b.c.j_2 a, j.b.c.j_2 b) {
		// Euclidean distance with field b as one axis and c as the other: (0,0) to (3,4) gives 5.
		return (float) Math.sqrt(Math.pow((double) (a.b - b.b), 2.0d) + Math.pow((double) (a.c - b.c), 2.0d));
	}
}
