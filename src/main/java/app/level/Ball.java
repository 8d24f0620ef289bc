/*
 * Gives each ball a sprite textured with a cached per-color circle and keeps that sprite following
 * its physics body. The constructor builds the sprite and registers it through
 * FrameworkMenu.getLevelButton(mirrored, 4). On each update the sprite gets body.d.b scaled by
 * Assets.pixelsPerMeter. Once the ball leaves the allowed vertical range, update clears body.y,
 * passes the body to world.a and queues the sprite for recycling. body is not assigned in this
 * class and must be set before update or attachTo run.
 */
package app.level;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import ar.com.syvalix.packtheballnew.FrameworkMenu;
import ar.com.syvalix.packtheballnew.R;

import j.a.c.g.b_2;
import j.b.d.a;
import j.b.d.m;

import java.util.HashMap;

public class Ball extends GameObject2 {
	
	public a body;

	public j.b.d.f_2 bodyDef;
	public static float sizeFactor = 0.05f;
	public j.a.c.a sprite;
	public int color;
	public float angle;
	
	/**
	 * Static, so each color's texture is built once and shared by all balls; its pixel size comes
	 * from the first call for that color, whatever size later calls pass.
	 */
	public static HashMap<Integer, j.a.e.c.k.d_2> bitmapCache = new HashMap<Integer, j.a.e.c.k.d_2>();
	
	public Ball(final boolean mirrored, int color) {
		super();
		
		this.color = color;

		this.angle = (float) (Math.random() * Math.PI);
		sprite = createBallSprite(color, 0.1f); 

		FrameworkMenu.getLevelButton(mirrored, 4).b(sprite);
	}
	
	public static j.a.c.a createBallSprite(int color, float size) {
		j.a.e.c.k.d_2 bitmap;
		// The 5% enlargement applies to both the texture and the sprite, so the constructor's 0.1
		// becomes 0.105.
		size *= 1.05f;
		if (bitmapCache.containsKey(color)) {
			bitmap = (j.a.e.c.k.d_2) bitmapCache.get(color);
		} else {
			// One texture per color: a filled circle with the lights overlay on top
			Bitmap bg2 = Bitmap.createBitmap((int) Math.round(size * Assets.pixelsPerMeter), (int) Math.round(size * Assets.pixelsPerMeter), Bitmap.Config.ARGB_8888);
			
			Canvas drawer = new Canvas(bg2);
			Paint p = new Paint();
			p.setAntiAlias(true);

			p.setColor(color);
			// The radius is half the width, so the circle touches all four edges and the corners
			// stay transparent.
			drawer.drawCircle((float) bg2.getWidth()/2.0f, (float) bg2.getHeight()/2.0f, (float) bg2.getWidth()/2.0f, p);
			Bitmap overlay = BitmapFactory.decodeResource(FrameworkMenu.currentActivity.getResources(), R.drawable.ball_lights);
			Paint p2 = new Paint();
			p2.setAntiAlias(true);

			drawer.drawBitmap(overlay, new Rect(0, 0, overlay.getWidth(), overlay.getHeight()), 
					new Rect(0, 0, bg2.getWidth(), bg2.getHeight()), 
					p2);
			
			bitmap = (j.a.e.c.k.d_2) AssetCache.createTextureFromBitmap(bg2);
			
			bitmapCache.put(color, bitmap);
		}
		
		b_2 sprite = new j.a.c.h.d_2(-1000, -1000, bitmap, FrameworkMenu.resourceCache);
		sprite.d(size * Assets.pixelsPerMeter, size * Assets.pixelsPerMeter);
		
		return sprite;
	}
		
	@Override
	public void update(double timeDelta, m world, Assets viewport) {
		if (sprite != null && body != null) {

			sprite.b(body.d.b.b * Assets.pixelsPerMeter, body.d.b.c * Assets.pixelsPerMeter);
		}
		// Remove the ball once it has left the visible area vertically
		if (body.d.b.c < -0.7f || 
				body.d.b.c > viewport.startX / Assets.pixelsPerMeter + 2.5f) {						
			// GameScene skips bodies whose y is null, so clearing it keeps this ball out of later
			// object updates and box packing.
			body.y = null;
			world.a(body);
			DeferredRemover.queueRecycle(sprite);
		}	
	}

	@Override
	public void attachTo(j.b.c.j_2 position) {
		this.body.a(position);	
	}

	@Override
	public boolean isSolid() {
		return true;
	}

	@Override
	public boolean isBouncy() {
		return true;
	}

	@Override
	public boolean isCollidable() {
		return true;
	}

	@Override
	public String getTypeName() {
		return "Ball";
	}
}
