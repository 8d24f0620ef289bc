/*
 * Keeps the level's physics world, builds its background and advances the world one step per
 * updateWorld call. updateWorld walks the body chain from world.c and calls update on every
 * attached GameObject2. It then walks the chain again to sort balls and color boxes by type name,
 * and removes each ball whose position lies in a box of one of its colors before stepping the
 * world. world, viewport, worldWidth and worldHeight are not set here and must be assigned before
 * addBackground or updateWorld.
 */
package app.level;

import android.content.Context;
import android.media.MediaPlayer;

import app.config.ConfigProvider;
import app.level.remote.ConfigKey;
import ar.com.syvalix.packtheballnew.FrameworkMenu;

import b.b.k.d_2;
import j.a.e.c.k.b_2;
import j.b.b.a;
import j.b.c.j_2;
import j.b.d.m;

import java.util.ArrayList;

/**
 * Physics scene of a level: updates its objects, sends balls into the color
 * boxes that match them and steps the world.
 */
public class GameScene {

	public static j_2 gravityEarth = new j_2(0, -9.8f);
	public static j_2 gravityLight = new j_2(0, -4.f);
	public static j_2 gravityNone = new j_2(0, 0.0f);
	public static j_2 gravityInverted = new j_2(0, 9.8f);
	public static j_2 windForce = new j_2(6.f, 0.f);
	
	public b_2 background;
	
	public ArrayList<GameObject2> objects;
	public ArrayList<Ball> balls;
	public ArrayList<Box> colorBoxes;	
	
	public float pixelsPerMeter = 25f;
	public float timeStep = 1.0f / 25f;
	public int velocityIterations = 6;
	public int positionIterations = 3;
	public float maxSpeed = 35f;
	
	
	
	public m world;
	public a physicsWorld;

	public Assets viewport;
	public float timeAccumulator;
	public j_2 gravity;
	public float worldWidth;
	public float worldHeight;
	public boolean mirrored;
	public j.b.d.a currentBody;
	public GameObject2 currentObject;
	public MediaPlayer soundPop;
	public MediaPlayer soundBounce;
	public MediaPlayer soundHit;
	public MediaPlayer soundCrash;
	public Context context;
	public boolean playEffects = true;

	public GameScene(boolean mirrored) {
		j_2 a = new j_2(0, 0);
		j_2 b = new j_2(0, 0);
		j_2 c = new j_2(0, 0);
		objects = new ArrayList<GameObject2>();
		balls = new ArrayList<Ball>();
		colorBoxes = new ArrayList<Box>();
		
		this.mirrored = mirrored;
	}

	public int state = 0;
	public j.b.a.c_2 worldCallback = new j.b.a.c_2() {};
	
	public void addBackground() {
		ConfigKey backgroundKey = ConfigKey.NEW_BACKGROUND;
		// A null config keeps variant 0; only 2 and 3 pick another file, so 0, 1 or any other
		// value gives background.jpg.
		long backVariant = 0;
		if (ConfigProvider.getConfig() != null) {
			d.b.c.r.g_2 config = ConfigProvider.getConfig();
			String key = backgroundKey.key;
			d.b.c.r.s.l handler = config.h;
			// Falls back to the second cache when the first has no value
			Long value = d.b.c.r.s.l.a(handler.a, key);
			if (value != null) {
				backVariant = value;
			} else {
				Long defaultValue = d.b.c.r.s.l.a(handler.b, key);
				if (defaultValue != null) {
					backVariant = defaultValue;
				} else {
					// With no value in either cache the variant stays 0.
					d.b.c.r.s.l.a(key, "Long");
				}
			}
		}
		String filename = "background.jpg";
		if (backVariant == 2) {
			filename = "background_new.jpg";
		} else if (backVariant == 3) {
			filename = "background_new2.jpg";
		} 
		
		background = AssetCache.loadTextureDefault(filename);
		// Centred in the world and spanning its full width and height.
		j.a.c.h.d_2 bckgrd = new j.a.c.h.d_2(worldWidth * 0.5f, worldHeight * 0.5f, worldWidth, worldHeight, background, FrameworkMenu.resourceCache);
		FrameworkMenu.getLevelButton(mirrored, 1).b(bckgrd);
	}
	
	public void updateWorld(double timeDelta) {	
		// Other code synchronized on this GameScene waits until the step ends.
		synchronized (this) {
			try {
				// Main physics loop: update all objects, pack balls into matching boxes, then step the world
				long ms = System.currentTimeMillis(); 
				
				currentBody = world.c;
				
				// Objects are collected before any update runs, so removals made by update, as in
				// Ball.update, happen outside the walk of the chain.
				objects.clear();
				
				while (currentBody != null) {
					currentObject = (GameObject2) currentBody.y;
					if (currentObject != null) {
						objects.add(currentObject);
					}
					
					currentBody = currentBody.l; 
				}
				
				for (int i = 0; i < objects.size(); i++) {
					objects.get(i).update(timeDelta, world, viewport);
				}

				// The second walk runs after the updates, so balls they removed, whose y was
				// cleared, are left out.
				currentBody = world.c;
				colorBoxes.clear();
				balls.clear();
				
				while (currentBody != null) {
					currentObject = (GameObject2) currentBody.y;
					if (currentObject != null) {
						if (currentObject.getTypeName().equals("ColorBox")) {
							colorBoxes.add((Box)currentObject);
						} else if (currentObject.getTypeName().equals("Ball")) {
							balls.add((Ball)currentObject);
						}
					}
					
					currentBody = currentBody.l; 
				}
				for (int i = 0; i < balls.size(); i++) {
					Ball ball = balls.get(i);
					for (int j = 0; j < colorBoxes.size(); j++) {
						Box b = colorBoxes.get(j);
						// A ball matches a box whose colorA or colorB equals its color; boxes
						// below ground or without a fixture are skipped.
						if (!b.isBelowGround() && b.fixture != null && 
								(ball.color == b.colorA || ball.color == b.colorB)) {
							if (b.fixture.a(ball.body.d.b)) {
								// Packs are counted only in a level's world; the menu's world sets
								// playEffects to false.
								if (playEffects) {
									LevelStats.onBallPacked();
								}
								ball.body.y = null;
								world.a(ball.body);
								
								DeferredRemover.queueRecycle(ball.sprite);
								// Ends the box loop so a packed ball is not tested against further
								// boxes.
								j = colorBoxes.size();
								
								// Effect origin, given relative to the box's body
								j_2 effectPoint = b.body.b(new j_2(0.0f, b.size / 1.54f / 2.0f));
								
								if (d_2.b_2.d_6("showEffects")) {
									b.fadeSpeed = 80 * 7;
									
									// The 30 particles spread over [x − 0.4·size, x + 0.4·size)
									// around effectPoint.b, with y between 0.06 and 0.18 below
									// effectPoint.c.
									for (int k = 0; k < 30; k++) {
										Particle p = new Particle(mirrored, effectPoint.b + (float) Math.random() * b.size * 0.8f - b.size * 0.8f / 2.0f, 
												effectPoint.c - (float) Math.random() * 0.12f - 0.06f);
										UpdateRegistry.items.add(p);							
									}
								}
								
								// The fading sprite is added whether or not showEffects is on.
								FadingSprite se = 
										new FadingSprite(mirrored, effectPoint.b, effectPoint.c);
								UpdateRegistry.items.add(se);
							}
						}
					}
				}
				
				// Stepped once per call by timeDelta, after packing, so packed balls have already
				// been handed to world.a.
				world.a((float) (timeDelta), 
						velocityIterations, positionIterations);
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
