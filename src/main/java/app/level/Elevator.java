/*
 * Manages a column of Segments at posX that scroll while running. Segments are recycled off one
 * end and added at the other, and a gradient pole sprite sits on layer 3. step moves every offset
 * 0.02 toward travel while running, and eases it back to zero by 0.03 when stopped. The elevator
 * sound's volume follows how far the column has moved. Each new segment gets a Box when effects is
 * non-null.
 */
package app.level;

import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import ar.com.syvalix.packtheballnew.FrameworkMenu;

import j.a.c.g.b_2;

import java.util.ArrayList;
import java.util.Iterator;

public class Elevator extends GameObject2 {
	public float baseY;
	public SpawnTable effects;
	public float height;
	public float lastVolume = -1.0f;
	public boolean moving;
	public Paint paint;
	public float posX;
	public boolean running;
	public ArrayList<Segment> segments;
	public float segmentHeight;
	public float segmentSize;
	public float travel;
	public j.b.d.m world;

	public Elevator(boolean moving2, j.b.d.m world2, float x, float screenWidth, float screenHeight, float height2,
			boolean running2, float segmentHeight2, float segmentSize2, SpawnTable effects2) {
		// baseY defaults to a random value in (-segmentHeight, 0], which staggers where the first
		// segment starts.
		this(moving2, world2, x, screenWidth, screenHeight, height2, running2, segmentHeight2, segmentSize2, effects2,
				(float) (((double) (-segmentHeight2)) * Math.random()));
	}

	public Elevator(boolean moving2, j.b.d.m world2, float x, float screenWidth, float screenHeight, float height2,
			boolean running2, float segmentHeight2, float segmentSize2, SpawnTable effects2, float baseY2) {
		new Matrix();
		this.moving = moving2;
		this.posX = x;
		// travel is height2 only when the column is created running. Otherwise it is 0, and step's
		// moves toward travel do nothing.
		if (running2) {
			this.travel = height2;
		} else {
			this.travel = 0.0f;
		}
		this.running = running2;
		this.segmentHeight = segmentHeight2;
		this.segmentSize = segmentSize2;
		this.world = world2;
		this.height = screenHeight;
		this.effects = effects2;
		this.baseY = baseY2;
		this.segments = new ArrayList<>();
		// The band spans 2.5% of screenWidth on either side of x, and the gradient runs across it.
		float left = (x - 0.025f) * screenWidth;
		float right = (0.025f + x) * screenWidth;
		float bottom = screenHeight * screenWidth;
		new RectF(left, 0.0f, right, bottom);
		new RectF(left, 0.0f, right, bottom);
		this.paint = new Paint();
		this.paint.setStyle(Paint.Style.FILL);
		this.paint.setAlpha(255);
		// Five colour stops across the band; CLAMP repeats the end colours outside it.
		LinearGradient gradient = new LinearGradient(left, 0.0f, right, 0.0f, new int[] {
				-14540254, -11184811, -5592406, -11184811, -14540254 }, new float[] { 0.0f, 0.23f, 0.36f, 0.48f, 1.0f },
				Shader.TileMode.CLAMP);
		this.paint.setShader(gradient);
		b_2 pole = new j.a.c.h.d_2(Assets.pixelsPerMeter * x, FrameworkMenu.screenHeight * 0.5f,
				GameScene2.elevatorSprite, FrameworkMenu.resourceCache);
		pole.d(Assets.pixelsPerMeter * 0.05f, FrameworkMenu.screenHeight * 6.0f);
		FrameworkMenu.getLevelButton(moving2, 3).b(pole);
		// Enough segments to cover height plus two spares. Height 10 and segmentHeight 3 give
		// ceil(3.33)=4, so 6 segments at baseY, baseY+3, and so on.
		int heyu = (int) Math.ceil((double) (this.height / this.segmentHeight));
		for (int i = 0; i < heyu + 2; i++) {
			Segment segment = new Segment(this.moving, this.world, this.posX,
					this.baseY + (((float) i) * this.segmentHeight), this.segmentSize, this.travel);
			this.segments.add(segment);
			spawnEffect(segment);
		}
	}

	public void spawnEffect(Segment segment) {
		if (this.effects != null) {
			// The Box is raised above the segment by 0.04 plus half of (0.75*size)/1.5. Size 2
			// gives 0.04+0.5 = 0.54.
			new Box(this.moving, this.world, segment.body.d.b.b,
					(segment.body.d.b.c + 0.04f) + ((segment.size * 0.75f) / 1.5f / 2.0f), segment.size * 0.75f,
					this.effects);
		}
	}

	@Override
	public void setActivated(boolean status) {
		this.running = status;
	}

	public void step() {
		float volume = 0.0f;
		try {
			if (FrameworkMenu.soundEnabled) {
				// The ratio of the first segment's offset to travel is clamped to 0..1. With
				// travel 0 the division yields NaN or infinity, and the NaN case is forced to 0.
				volume = Math
						.max(0.0f, Math.min(1.0f, Math.abs(this.segments.get(0).offset) / Math.abs(this.travel)));
				if (Float.isNaN(volume)) {
					volume = 0.0f;
				}
			}
			// lastVolume starts at -1, so the first step always sets the volume. After that,
			// setVolume is called only on change, and with sound off the volume stays 0.
			if (volume != this.lastVolume) {
				this.lastVolume = volume;
				SoundManager.getPlayer("elevator").setVolume(volume, volume);
			}
		} catch (Exception e) {
		}
		if (this.running) {
			if (this.travel > 0.0f) {
				// Only the first segment is checked against travel, but every segment moves by the
				// same 0.02, so all stay aligned.
				if (this.segments.get(0).offset < this.travel) {
					Iterator<Segment> it = this.segments.iterator();
					while (it.hasNext()) {
						Segment segment = it.next();
						segment.setOffset(segment.offset + 0.02f);
					}
				}
			} else if (this.segments.get(0).offset > this.travel) {
				Iterator<Segment> it2 = this.segments.iterator();
				while (it2.hasNext()) {
					Segment segment2 = it2.next();
					segment2.setOffset(segment2.offset - 0.02f);
				}
			}
			if (this.travel > 0.0f) {
				// This keeps the list in ascending c order. Once the first segment rises above 0,
				// a new one is inserted at index 0, one segmentHeight below it. The last segment
				// is dropped once past height+4.
				if (this.segments.get(0).body.d.b.c > 0.0f) {
					Segment segment3 = new Segment(this.moving, this.world, this.posX,
							this.segments.get(0).body.d.b.c - this.segmentHeight, this.segmentSize,
							this.segments.get(0).offset);
					this.segments.add(0, segment3);
					spawnEffect(segment3);
				}
				if (this.segments.get(this.segments.size() - 1).body.d.b.c > this.height + 4.0f) {
					// The body goes to world.a and its reference is nulled, and the sprite is
					// queued for recycling before the segment leaves the list.
					this.world.a(this.segments.get(this.segments.size() - 1).body);
					this.segments.get(this.segments.size() - 1).body = null;
					DeferredRemover.queueRecycle(this.segments.get(this.segments.size() - 1).sprite);
					this.segments.remove(this.segments.size() - 1);
				}
			} else {
				// Mirror case for travel ≤ 0: a segment is appended above the last while the last
				// is below height, and the first is dropped once below -1.5*segmentHeight. New
				// segments copy the first segment's offset.
				if (this.segments.get(this.segments.size() - 1).body.d.b.c < this.height) {
					Segment segment4 = new Segment(this.moving, this.world, this.posX,
							this.segments.get(this.segments.size() - 1).body.d.b.c + this.segmentHeight, this.segmentSize,
							this.segments.get(0).offset);
					this.segments.add(segment4);
					spawnEffect(segment4);
				}
				if (this.segments.get(0).body.d.b.c < (-1.5f) * this.segmentHeight) {
					this.world.a(this.segments.get(0).body);
					this.segments.get(0).body = null;
					DeferredRemover.queueRecycle(this.segments.get(0).sprite);
					this.segments.remove(0);
				}
			}
			try {
				// The looping sound starts only if it is not already playing. Every path returns
				// here, which skips the easing for the stopped state.
				if (!SoundManager.getPlayer("elevator").isPlaying()) {
					SoundManager.getPlayer("elevator").setLooping(true);
					SoundManager.getPlayer("elevator").start();
					return;
				}
				return;
			} catch (Exception e2) {
				return;
			}
		}
		// When stopped, offsets ease toward zero by 0.03 per step and are clamped so they never
		// overshoot: 0.05 goes to 0.02, then to 0.
		if (this.travel > 0.0f) {
			if (this.segments.get(0).offset > 0.0f) {
				Iterator<Segment> it3 = this.segments.iterator();
				while (it3.hasNext()) {
					Segment segment5 = it3.next();
					segment5.setOffset(segment5.offset - 0.03f);
					if (segment5.offset < 0.0f) {
						segment5.setOffset(0.0f);
					}
				}
				return;
			}
			return;
		} else if (this.segments.get(0).offset < 0.0f) {
			Iterator<Segment> it4 = this.segments.iterator();
			while (it4.hasNext()) {
				Segment segment6 = it4.next();
				segment6.setOffset(segment6.offset + 0.03f);
				if (segment6.offset > 0.0f) {
					segment6.setOffset(0.0f);
				}
			}
		}
	}
}
