/*
 * Runs the Box2D world for a level or the menu. create sets up the world with earth gravity, the
 * contact listener, the drawer and the sound players. Each update first updates the game object
 * attached to every body. It then tests each ball against each colored box to score packed balls,
 * and steps the world last. The contact listener is called during that step; it sets conveyor
 * surface speed, triggers nuclear explosions and plays bounce and hit sounds. The conversion
 * helpers map between world units and canvas pixels through canvasScale.
 */
package ar.com.syvalix.packtheballnew;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.HashMap;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.jbox2d.callbacks.ContactImpulse;
import org.jbox2d.callbacks.ContactListener;
import org.jbox2d.collision.AABB;
import org.jbox2d.collision.Manifold;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.World;
import org.jbox2d.dynamics.contacts.Contact;

public class PhysicsWorld
{

	public World world;
	public float targetFPS = 25;
	/**
	 * Evaluates to 1/25 = 0.04, but update steps the world with the dt it is given.
	 */
	public float timeStep = 1 / targetFPS;
	public int velocityIterations = 6;
	public int positionIterations = 3;
	public float canvasScale = 35;
	int lastBackgroundImageUsed = -1;
	Bitmap backgroundBitmap;
	RectF backgroundRect;
	Paint backgroundRepeatPaint;
	Paint linePaint;
	Path path;
	Paint paint;
	Context mContext;
	private float screenWidth;
	private float screenHeight;
	float screenDensity;	
	MediaPlayer bounceSound;
	MediaPlayer hitSound;
	MediaPlayer hitSound2;
	MediaPlayer hitSound3;
	Integer hashMapIndex;
	Matrix matrix;
	Drawer drawer;
	Vec2 touchPointBox2d;
	/**
	 * v1 and v2 are scratch vectors that b2c and c2b reuse, so each call overwrites the vector
	 * returned by the previous call to the same method.
	 */
	Vec2 touchPoint = new Vec2();
	Vec2 v1 = new Vec2();
	Vec2 v2 = new Vec2();
	boolean dontDrawObjects = false;
	public boolean showingDialog = false;
	ITextureRegion backgroundTextureRegion;
	private AABB worldAABB;
	public int levelTime = -1;
	ArrayList<DrawableGameObject> objectsToUpdate = new ArrayList<DrawableGameObject>();
	ArrayList<Ball> ballsToCheck = new ArrayList<Ball>();
	ArrayList<Box> boxesToCheck = new ArrayList<Box>();
	/**
	 * While this is false, packed balls do not reach Objectives and nuclear contacts do not
	 * explode.
	 */
	boolean realWorld = true;
	int hitSoundNumber = 0;
	Body currentBody;
	DrawableGameObject drawableObject;
	RadialGradient gradient;
	HashMap<String, Bitmap> cachedImages = new HashMap<String, Bitmap>();
	private boolean isMenu;

	public PhysicsWorld(boolean isMenu)
	{
		this.isMenu = isMenu;
	}

	static Vec2 EARTH_GRAVITY = new Vec2(0.0f, -9.8f);
	static Vec2 MOON_GRAVITY = new Vec2(0.0f, -4.0f);
	static Vec2 NO_GRAVITY = new Vec2(0.0f, 0.0f);
	static Vec2 NEGATIVE_GRAVITY = new Vec2(0.0f, 9.8f);
	static Vec2 RIGHT_GRAVITY = new Vec2(6.0f, 0.0f);

	public void create(Context context, double screenWidth, double screenHeight, float screenDensity)
	{		
		this.screenDensity = screenDensity;
		mContext = context;
		if (screenWidth > screenHeight) // The longer side is always used as width
		{
			this.screenWidth = (float) screenWidth;
			this.screenHeight = (float) screenHeight;
		}
		else
		{
			this.screenWidth = (float) screenHeight;
			this.screenHeight = (float) screenWidth;
		}

		this.worldAABB = new AABB();
		this.worldAABB.lowerBound.set(new Vec2(-3, -3));
		this.worldAABB.upperBound.set(new Vec2(30, 30));
		Vec2 gravity = EARTH_GRAVITY;
		this.world = new World(gravity);
		// With sleeping off, resting bodies keep being simulated every step instead of being
		// frozen by Box2D.
		this.world.setAllowSleep(false);
		this.world.setContactListener(this.contactListener);
		// The screen width spans 3.4 world units; for example, a width of 1020 pixels gives 300
		// pixels per unit.
		this.canvasScale = this.screenWidth / 3.4f;

		drawer = new Drawer(mContext, this.screenWidth, this.screenHeight, canvasScale, this.screenDensity);	
		matrix = new Matrix();	       

		path = new Path();

		try
		{
			bounceSound = MediaPlayer.create(mContext.getApplicationContext(),
					R.raw.bounce);
		} catch (Exception e) {}
		try {
			// Three players for the same hit clip let postSolve rotate among them, so hits that
			// come close together can overlap.
			hitSound = MediaPlayer.create(mContext.getApplicationContext(),
					R.raw.hit);
		} catch (Exception e) {}
		try {
			hitSound2 = MediaPlayer.create(mContext.getApplicationContext(),
					R.raw.hit);
		} catch (Exception e) {}
		try {
			hitSound3 = MediaPlayer.create(mContext.getApplicationContext(),
					R.raw.hit);
		} catch (Exception e) {}

		System.gc();

	}

	public void createBackgroundImage(int backgroundResource)
	{
		backgroundTextureRegion = FrameworkAndEngineHelper.getTexture("background.jpg");
		// The background sprite is centred on the screen and covers it fully.
		Sprite back = new Sprite(screenWidth * 0.5f, screenHeight * 0.5f,
				screenWidth, screenHeight, backgroundTextureRegion,
				FrameworkMenu.vertexBufferObjectManager);
		FrameworkMenu.getGameLayerEntity(isMenu, 1).attachChild(back);
	}
	
	public void addImageToCache(String name, int resource)
	{
		try {
			cachedImages.put(name, BitmapFactory.decodeResource(mContext.getResources(), resource));
		} catch (Exception e){} catch (OutOfMemoryError e){}
	}

	public synchronized void update(double dt)
	{
		try
		{
			long startTime = System.currentTimeMillis();

			this.currentBody = this.world.getBodyList();
			// Objects are collected before any of them is updated, so an update that removes
			// bodies cannot break the walk through the linked body list.
			objectsToUpdate.clear();
			while (this.currentBody != null)
			{
				this.drawableObject = (DrawableGameObject) this.currentBody.getUserData();
				if (this.drawableObject != null)
					objectsToUpdate.add(drawableObject);
				this.currentBody = this.currentBody.getNext();
			}
			for (int i=0; i < objectsToUpdate.size(); i++)
				objectsToUpdate.get(i).update(dt, this.world, drawer);

			// A second walk sees the bodies as they are after the updates, which leaves out balls
			// and boxes removed by them.
			this.currentBody = world.getBodyList();
			boxesToCheck.clear();
			ballsToCheck.clear();
			Vec2 scoreVec;
			while (currentBody != null)
			{
				this.drawableObject = (DrawableGameObject) currentBody.getUserData();
				if (this.drawableObject != null)
					if (this.drawableObject.getType().equals("ColorBox"))
						boxesToCheck.add((Box) this.drawableObject);
					else if (this.drawableObject.getType().equals("Ball"))
						ballsToCheck.add((Ball) this.drawableObject);
				currentBody = currentBody.getNext();
			}						
			for (int i=0; i < ballsToCheck.size(); i++)
			{
				Ball ball = ballsToCheck.get(i);
				for (int j=0; j < boxesToCheck.size(); j++)
				{
					Box box = boxesToCheck.get(j);
					// Boxes below the screen can no longer score.
					if (box.belowScreen())
						continue;
					if (box.insideFixture != null)
						if (ball.color == box.color1 || ball.color == box.color2)
							if (box.insideFixture.testPoint(ball.body.getPosition()))
							{
								if (realWorld)
									Objectives.informObjective();
								ball.destroy(world);
								// Setting j to the list size ends the box loop, so a ball that has
								// been destroyed cannot score again in another box.
								j = boxesToCheck.size();
								// The point sits width/1.54/2 above the box origin in box
								// coordinates; for example, a width of 0.77 gives 0.25.
								scoreVec = box.body.getWorldPoint(new Vec2(0,  box.width / 1.54f / 2));
								if (FrameworkOptions.get("showEffects"))
								{
									box.startLightEffect();										
									// Thirty stars spread within ±40% of the box width around
									// scoreVec.x, and between 0.06 and 0.18 below scoreVec.y.
									for (int k=0; k < 30; k++)
										Animations.addAnimation(new StarAnimation(isMenu, scoreVec.x + (float) Math.random() * box.width * 0.8f - 
												box.width * 0.8f / 2, scoreVec.y - (float) Math.random() * 0.12f - 0.06f));
								}										
								Animations.addAnimation(new ScoreAnimation(isMenu, scoreVec.x, scoreVec.y));
							}
				}				
			}
			// The step runs after scoring, and the contact listener callbacks fire inside it.
			world.step((float) dt, velocityIterations, positionIterations);
		}
		catch (Exception e)
		{
			// An exception skips the rest of the frame but leaves the world in use.
			e.printStackTrace();
		}
	}

	public float r2d(float value)
	{
		// Converts radians to degrees with the sign flipped; for example, π/2 gives -90.
		return -(float) (360f * value / (2 * Math.PI));
	}

	public float b2c(float value)
	{
		return canvasScale * value;
	}

	public float c2b(float value)
	{
		return value / canvasScale;
	}

	public Vec2 b2c(Vec2 v)
	{
		v1.x = v.x * canvasScale;
		// Flips y, because canvas y grows downward; for example, with a scale of 300 and a height
		// of 600, a world y of 1 maps to 300.
		v1.y = screenHeight - v.y * canvasScale;
		return v1;
	}

	public Vec2 c2b(Vec2 v)
	{
		v2.x = v.x / canvasScale;
		// Inverse of b2c: a canvas y of 300 at the same scale and height maps back to 1.
		v2.y = (screenHeight - v.y) / canvasScale;
		return v2;
	}
	
	static Bitmap decodeResourceTrialAndError(Resources res, int resId)
	{
		Bitmap backgroundBitmap = null;
		int factor = 1;
		// Tries sample sizes 1, 2, 4, … 32, doubling after each OutOfMemoryError. A null decode
		// sets the factor to 64 to stop the loop, and the method returns null when every attempt
		// fails.
		while (backgroundBitmap == null && factor <= 32)
			try
		{
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inSampleSize = factor;
				backgroundBitmap = BitmapFactory.decodeResource(res, resId, options);
				if (backgroundBitmap == null)
					factor = 64;
		}
		catch (OutOfMemoryError e)
		{	
			factor *= 2;
			System.gc();
		}
		return backgroundBitmap;		
	}
	
	public ContactListener contactListener = new ContactListener()
	{
		@Override	
		public void preSolve(Contact contact, Manifold oldManifold) 
		{
			Body bodyA = contact.getFixtureA().getBody();
			Body bodyB = contact.getFixtureB().getBody();
			DrawableGameObject objectA = (DrawableGameObject) bodyA.getUserData();
			DrawableGameObject objectB = ((DrawableGameObject) bodyB.getUserData());
			if (objectA == null || objectB == null)
				return;
			// If both bodies are belts, B's speed is set last and wins.
			if (objectA.getType().equals("ConveyorBelt"))
				contact.setTangentSpeed(((ConveyorBelt) objectA).getCurrentSpeed());
			if (objectB.getType().equals("ConveyorBelt"))
				contact.setTangentSpeed(((ConveyorBelt) objectB).getCurrentSpeed());
		}

		@Override
		public void postSolve(Contact contact, ContactImpulse impulse)
		{
			Body bodyA = contact.getFixtureA().getBody();
			Body bodyB = contact.getFixtureB().getBody();
			DrawableGameObject objectA = (DrawableGameObject) bodyA.getUserData();
			DrawableGameObject objectB = ((DrawableGameObject) bodyB.getUserData());			
			if (objectA == null || objectB == null)
				return;
			// Triggers only when a NuclearBox touches an object whose activatesNuclear returns
			// true, the summed normal impulse exceeds 0.04 and the box is not below the screen.
			if (realWorld && ((objectA.getType().equals("NuclearBox")
					&& objectB.activatesNuclear()) || (objectB.getType().equals("NuclearBox")
							&& objectA.activatesNuclear())))
			{
				float accum = 0;
				for (int i=0; i < impulse.normalImpulses.length; i++)
					accum += impulse.normalImpulses[i];
				if (accum > 0.04)
					if (objectA.getType().equals("NuclearBox"))
					{
						if (!((Box) objectA).belowScreen())
						{
							((Box) objectA).explode = true;
							// NuclearExplosion plays its sound only the first time, although each
							// hit box is still marked to explode.
							NuclearExplosion.explode();
						}
					}
					else
						if (!((Box) objectB).belowScreen())
						{
							((Box) objectB).explode = true;
							NuclearExplosion.explode();
						}
			}
			float accum = 0;
			for (int i=0; i < impulse.normalImpulses.length; i++)
				accum += impulse.normalImpulses[i];
			try
			{
				// A fixture with restitution of at least 0.95 counts as bouncy, and its bounces
				// are added to the achievements even with sound off.
				if (contact.getFixtureA().getRestitution() >= 0.95f || contact.getFixtureB().getRestitution() >= 0.95f)
				{
					if (    (accum > 0.03f) &&
							(Math.pow(bodyA.getLinearVelocity().x, 2) + Math.pow(bodyA.getLinearVelocity().y, 2) > 0.25 ||											
							Math.pow(bodyB.getLinearVelocity().x, 2) + Math.pow(bodyB.getLinearVelocity().y, 2) > 0.25))
					{
						LevelAchievements.add("bounces", 1);						
						if (FrameworkMenu.soundEnabled)
						{
							// For example, an impulse sum of 0.18 gives (0.18 - 0.03) / 0.3 = 0.5
							// volume, and sums of 0.33 or more give full volume.
							float volume = Math.max(0,  Math.min(1, 
									(accum - 0.03f) / 0.3f));
							bounceSound.setVolume(volume, volume);
							bounceSound.start();
						}
					}
				}				
				else if (FrameworkMenu.soundEnabled)
					if (    ((objectA.getType().equals("Ball") || objectB.getType().equals("Ball")) && accum > 0.03f)
							|| accum > 0.06f)
					{
						if (    (Math.pow(bodyA.getLinearVelocity().x, 2) + Math.pow(bodyA.getLinearVelocity().y, 2) > 0.25 ||											
								Math.pow(bodyB.getLinearVelocity().x, 2) + Math.pow(bodyB.getLinearVelocity().y, 2) > 0.25))
						{							
							// For example, an impulse sum of 0.07 gives (0.07 - 0.03) / 0.08 = 0.5
							// volume.
							float volume = Math.max(0,  Math.min(1, 
									(accum - 0.03f) / 0.08f));
							if (hitSoundNumber == 0)
							{								
								hitSound.setVolume(volume, volume);
								hitSound.start();
							}
							else if (hitSoundNumber == 1)
							{								
								hitSound2.setVolume(volume, volume);
								hitSound2.start();
							}
							else
							{								
								hitSound3.setVolume(volume, volume);
								hitSound3.start();
							}
							// Cycles through the players in the order 0, 1, 2, then back to 0.
							hitSoundNumber = (hitSoundNumber + 1) % 3;
						}
					}
			}
			catch (Exception e) { e.printStackTrace(); }
		}		
		
		@Override
		public void endContact(Contact contact){}
		@Override
		public void beginContact(Contact contact){}				
	};
}
