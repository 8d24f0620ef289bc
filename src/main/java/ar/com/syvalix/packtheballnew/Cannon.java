/*
 * Aims and fires balls. move sets a target angle and starts charging, setPower maps a screen
 * distance to launch power, load puts the next ball into the barrel, and fire requests a shot that
 * update performs on its next call. Each update launches any pending shot, eases the body toward
 * targetAngle, shows or hides the power arrow, and rotates the sprites to match. The barrel is a
 * kinematic body made of three solid boxes plus a category-16 fixture inside.
 */
package ar.com.syvalix.packtheballnew;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.NineSliceSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.Fixture;
import org.jbox2d.dynamics.World;

public class Cannon extends DrawableGameObject {
	public Body body;
	boolean isMenu;
	public boolean mustFire = false;
	public boolean ready;
	public Ball ball;
	public boolean charging;
	public Fixture sensor;
	MediaPlayer shotSound;
	
	/**
	 * Angle in radians that update eases the body toward. It starts at -pi/4, the body's initial
	 * angle.
	 */
	public float targetAngle = -(float)Math.PI/4;
	
	static float minPower = 2.5f;
	static float maxPower = 6.5f;
	static float REGULAR_MAX_POWER = 6.5f;
	static float SLOW_MAX_POWER = 5.5f;
	public float power = Cannon.minPower;
	/**
	 * This is static, so one charging direction is shared by every Cannon. Its sign flips each
	 * time power hits a bound.
	 */
	static float powerSpeed = 5;
	
	public Tube tube;
	
	public World world;
	
	Entity entityCannon;
	
	NineSliceSprite arrow;
	NineSliceSprite lastArrow;
	float lastArrowAngle;
	Sprite finger;
	
	float cannonScale = 0;
	
	public Cannon(boolean mustBeOnMenu, World w, Tube t, MediaPlayer shotSound)
	{
		isMenu = mustBeOnMenu;
		
		world = w;
		tube = t;
		this.shotSound = shotSound;
		
		createBody(world);
	}
	
	public void createBody(World world)
	{
		BodyDef bodyDef = new BodyDef();
		bodyDef.position.set(new Vec2(0.355f, 0.40f));
		bodyDef.angle = -(float)Math.PI/4;
		body = world.createBody(bodyDef);
		body.setType(BodyType.KINEMATIC);
		
		float initialWidth = 0.16f;
		float initialHeight = 1.54f;
		
		PolygonShape shape = new PolygonShape();
		// In body coordinates, the two side walls are 0.04 wide and 1.54*0.16 = 0.2464 tall,
		// centred 0.075 either side of the axis and 0.025 up. The third box is 0.16 by 0.08 and
		// closes the bottom at y = -0.095.
		shape.setAsBox(0.02f, initialHeight*initialWidth/2, new Vec2(-initialWidth/2+0.005f, 0.025f), 0);
        body.createFixture(shape, 1.0f);
        shape.setAsBox(0.02f, initialHeight*initialWidth/2, new Vec2(initialWidth/2-0.005f, 0.025f), 0);
        body.createFixture(shape, 1.0f);
        shape.setAsBox(initialWidth/2, 0.04f, new Vec2(0, -0.095f), 0);
        body.createFixture(shape, 1.0f);
        
        // Sensor fixture covering the inside of the cannon
        shape.setAsBox(initialWidth/2, 0.12f, new Vec2(0, 0.025f), 0);
        sensor = body.createFixture(shape, 1.0f);
        // A loaded ball's mask of 13 lacks bit 16, so it does not collide with this fixture. Balls
        // that load has given mask 29 do collide with it.
        sensor.m_filter.categoryBits = 16;
        
        body.setUserData(this);
        
        ITextureRegion cannonTextureRegion = FrameworkAndEngineHelper.getTexture("cannon.png");
        entityCannon = new Sprite(0.35f*Drawer.canvasScale, 0.52f*Drawer.canvasScale, cannonTextureRegion, FrameworkMenu.vertexBufferObjectManager);
        float cannonTextureRegionWidth = 0.14f;
        float cannonTextureRegionHeight = 0.135f;
        entityCannon.setSize(cannonTextureRegionWidth*Drawer.canvasScale, 0.1076923f*Drawer.canvasScale);
        entityCannon.setRotationCenter(0.5f,-0.65f);
        // Converts the body's radian angle into the negated degrees the sprite uses. update
        // repeats the same conversion.
        entityCannon.setRotation(-(float)(body.getAngle()*180/Math.PI));
        FrameworkMenu.getGameLayerEntity(isMenu, 4).attachChild(entityCannon);

        Bitmap saeta = BitmapFactory.decodeResource(FrameworkMenu.activity.getResources(), R.drawable.cannon_arrow);
        
        // The arrow bitmap is 0.22 world units wide and 224/140 times that tall.
        Bitmap scaledSaeta = Bitmap.createScaledBitmap(saeta, (int)(0.22f*Drawer.canvasScale), (int)(0.22f*Drawer.canvasScale*224/(140)), true);
        ITextureRegion saetaTextureRegion = FrameworkAndEngineHelper.getTextureFromBitmap(scaledSaeta);
        
        float saetaWidth = saetaTextureRegion.getWidth();
        float saetaHeight = saetaTextureRegion.getHeight();
        
        // The arrow is a nine-slice sprite so only its middle stretches when update changes its
        // height. The y anchor of 0 set below makes it grow from its base.
        arrow = new NineSliceSprite(cannonTextureRegionWidth*Drawer.canvasScale*0.5f, cannonTextureRegionHeight*Drawer.canvasScale*30/(39), 0.22f*Drawer.canvasScale, 0.8f*Drawer.canvasScale, 
        		saetaTextureRegion, 
        		0.5f*saetaWidth, 0.3f*saetaHeight, 0.5f*saetaWidth, 0.01f*saetaHeight,
        		FrameworkMenu.vertexBufferObjectManager);
        arrow.setAnchorCenterY(0);
        
        // A copy of the arrow kept transparent on layer 2. On each shot update makes it half
        // visible with the shot's height and direction, and it stays in place.
        lastArrow = new NineSliceSprite(cannonTextureRegionWidth*Drawer.canvasScale*0.5f, cannonTextureRegionHeight*Drawer.canvasScale*30/(39), 0.22f*Drawer.canvasScale, 0.8f*Drawer.canvasScale, 
        		saetaTextureRegion, 
        		0.5f*saetaWidth, 0.3f*saetaHeight, 0.5f*saetaWidth, 0.01f*saetaHeight, FrameworkMenu.vertexBufferObjectManager);
        lastArrow.setAnchorCenterY(0);
        lastArrow.setAlpha(0);
        FrameworkMenu.getGameLayerEntity(isMenu, 2).attachChild(lastArrow);
        
        finger = new Sprite(0*Drawer.canvasScale, 0.425f*Drawer.canvasScale, 0.15f*Drawer.canvasScale, 0.05f*Drawer.canvasScale, FrameworkAndEngineHelper.getTexture("finger.png"), FrameworkMenu.vertexBufferObjectManager);
        finger.setRotation(45);
        
        FrameworkMenu.getGameLayerEntity(isMenu, 4).attachChild(finger);
	}
	
	public void load(Ball b)
	{
		// The previous ball keeps its body. Mask 29 adds bit 16, so that ball now collides with
		// the cannon's inner fixture.
		if(ball != null)
			ball.f.m_filter.maskBits = 29;
		ball = b;
		// The new ball's body is placed at the cannon's position and stays kinematic until the
		// shot.
		ball.createBody(world, body.getPosition().x, body.getPosition().y);
		ready = true;
	}
	
	public void move(float finalAngle)
	{
		targetAngle = finalAngle;
		charging = true;
	}
	
	
	public void setPower(float distance)
	{
		// Power grows with distance divided by 0.35 world units in pixels, raised to 1.5 and
		// clamped to [0,1]. For example, a quarter of that distance gives 0.125 and power 2.5 +
		// 0.125*4 = 3.0. The full distance or more gives 6.5, with maxPower at 6.5.
		double factor = Math.pow(distance/(0.35f*Drawer.canvasScale), 1.5);
		power = (float) (Cannon.minPower + Math.max(0,Math.min(1,factor))*(maxPower-minPower));
	}
	
	public void fire()
	{
		// Only a loaded cannon fires, and the launch itself waits for update. Without a ball, fire
		// just stops charging.
		if(ready)
		{
			mustFire = true;
			ready = false;
		}
		else
		{
			charging = false;
		}
	}
	
	@Override
	public void update(double elapsed, World world, Drawer drawer)
	{
		if(mustFire)
		{
			ball.body.setType(BodyType.DYNAMIC);
			// Velocity of length power along the barrel's local up axis. At the initial angle of
			// -pi/4, both components are about 0.707*power.
			ball.body.setLinearVelocity(new Vec2((float)Math.sin(-body.getAngle())*power, (float)Math.cos(-body.getAngle())*power));
			mustFire = false;
			charging = false;
			
			try
			{
				if(FrameworkMenu.soundEnabled)
				{
					// Stronger shots are louder. With min 2.5 and max 6.5, power 6.5 gives 1 - ln
					// 1/ln 6.5 = 1, and power 2.5 gives 1 - ln 5/ln 6.5, about 0.14.
					float volume = (float) (1-Math.log(1+maxPower-power)/Math.log(maxPower));
					shotSound.setVolume(volume, volume);
					shotSound.start();
				}
			}
			catch(Exception ex) {}
			
			// Reset so the next charge starts rising from minPower.
			powerSpeed = Math.abs(powerSpeed);
			power = minPower;
			
			tube.advanceBalls();
		
			lastArrow.setAlpha(0.5f);
			lastArrow.setHeight(arrow.getHeight());
			lastArrow.setRotation((float) -(body.getAngle()*180/Math.PI));
			// World position 0.16 up the barrel axis, where the ghost arrow is pinned.
			Vec2 tip = body.getWorldPoint(new Vec2(0,0.16f));
			lastArrow.setPosition(Drawer.canvasScale*(tip.x), Drawer.canvasScale*(tip.y));
		}
		
		if(charging)
		{
			// When firstInstalledVersion is at most 3 and the cannon is not on the menu, charging
			// sweeps power up and down automatically. At powerSpeed 5, going from 2.5 to 6.5 takes
			// 0.8 of elapsed time.
			if(FrameworkMenu.firstInstalledVersion <= 3 && (!isMenu))
			{
				power += powerSpeed*elapsed;
				if(power > maxPower)
				{
					power = maxPower;
					powerSpeed = -powerSpeed;
				}
				if(power < minPower)
				{
					power = minPower;
					powerSpeed = -powerSpeed;
				}
			}
			
			// Attached to the cannon sprite so it turns with the barrel.
			if(!arrow.hasParent())
				entityCannon.attachChild(arrow);
		}
		else // NO cargando
		{
			if(FrameworkMenu.firstInstalledVersion <= 3 && (!isMenu))
			{
				powerSpeed = Math.abs(powerSpeed);
				power = minPower;
			}
		
			if(arrow.hasParent())
			{
				FrameworkEntitiesQueue.detach(arrow);
			}
		}
		
		// Each call closes a fifth of the remaining gap to targetAngle, so a 0.5 rad gap shrinks
		// by 0.1. The rate depends on how often update runs, not on elapsed.
		body.setTransform(body.getPosition(), body.getAngle() + (targetAngle-body.getAngle())/5);
		
		entityCannon.setRotation(-(float)(body.getAngle()*180/Math.PI));
		
		float proportion = (power-minPower)/(maxPower-minPower);
		
		float maxArrowSize = 0.5f*Drawer.canvasScale;
		float minArrowSize = 0.11f*Drawer.canvasScale;
		
		// Arrow height is linear in power, from 0.11 to 0.5 world units. For example, power 4.5
		// gives proportion 0.5 and a height of 0.305*canvasScale.
		arrow.setHeight(minArrowSize + proportion*(maxArrowSize-minArrowSize));
		
		if(charging)
		{
			// The finger sprite sits slightly lower while charging.
			finger.setY(Drawer.canvasScale*0.405f);
		}
		else
		{
			finger.setY(Drawer.canvasScale*0.425f);
		}
	}
}
