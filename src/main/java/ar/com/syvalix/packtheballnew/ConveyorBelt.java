/*
 * Builds a static belt: a friction-1 box body whose speed is exposed through getCurrentSpeed, and
 * which reads 0 when disabled. It is drawn as two grey lines with evenly spaced wheel sprites that
 * spin while the belt is enabled. update also drives a looping conveyor_belt sound, using
 * currentVolume to remember the last volume set so the sound is touched only on changes.
 * setEnabled mutes the sound when the belt switches off.
 */
package ar.com.syvalix.packtheballnew;

import android.graphics.Paint;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.sprite.Sprite;
import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.Fixture;
import org.jbox2d.dynamics.World;

public class ConveyorBelt extends DrawableGameObject {
	public Body body;
	public float x;
	public float y;
	public float width;
	public float angle;
	public float speed;
	public float rotationSpeed;
	public float rotationCount;
	public boolean enabled;
	boolean isMenu;
	ArrayList<Vec2> wheels = new ArrayList<Vec2>();
	ArrayList<Vec2> line1 = new ArrayList<Vec2>();
	ArrayList<Vec2> line2 = new ArrayList<Vec2>();
	Vec2 tempVec1 = new Vec2();
	Vec2 tempVec2 = new Vec2();
	Paint paint = new Paint();
	/**
	 * Last volume given to the sound. The value -1 means none yet, so the first enabled update
	 * always sets it.
	 */
	float currentVolume = -1;
	
	ArrayList<Entity> wheelsEntities = new ArrayList<Entity>();
	
	public ConveyorBelt(boolean mustBeOnMenu, World world, float x, float y, float width, float angle, float speed, boolean enabled)
	{
		isMenu = mustBeOnMenu;
		
		this.x = x;
		this.y = y;
		this.width = width;
		this.angle = angle;
		this.speed = speed;
		this.enabled = enabled;
		
		rotationSpeed = speed;
		// Wheel spin is softened for fast belts by taking the square root and keeping the sign.
		// Speed 4 spins at 2, -9 at -3, and 0.5 stays 0.5.
		if(rotationSpeed > 1)
		{
			rotationSpeed = (float)Math.sqrt(rotationSpeed);
		}
		
		if(rotationSpeed < -1)
		{
			rotationSpeed = (float)-Math.sqrt(Math.abs(rotationSpeed));
		}
				
		rotationCount = 0;
		
		createBody(world);
		
		paint.setAntiAlias(true);
		paint.setColor(0xFF666666);
		paint.setStyle(Paint.Style.STROKE);
	}
	
	public void createBody(World world)
	{
		BodyDef bodyDef = new BodyDef();
		bodyDef.position.set(new Vec2(x, y));
		bodyDef.angle = angle;
		body = world.createBody(bodyDef);
		body.setType(BodyType.STATIC);
		
		PolygonShape shape = new PolygonShape();
		// The half extents make the box 0.01 shorter than half the width at each end and 0.07
		// thick in total.
		shape.setAsBox(width/2-0.01f, 0.035f);
        Fixture f = body.createFixture(shape, 1.0f);
        f.setFriction(1);
        // Category 8 is one of the bits in a ball's mask, so balls collide with the belt.
        f.m_filter.categoryBits = 8;
        
        body.setUserData(this);
        
        // One wheel per started world unit, plus one. Width 2.5 gives ceil(2.5)+1 = 4 wheels. Any
        // positive width gives at least 2, so the spacing below never divides by zero.
        int numberOfWheels = (int) Math.floor(Math.ceil(width/1)+1);
        
        for(int i = 0; i < numberOfWheels; i++)
        {
        	// Wheels run from 0.035 inside each end and are evenly spaced. With width 2.5 and 4
        	// wheels, the step is 2.43/3 = 0.81.
        	wheels.add(new Vec2(body.getWorldPoint(new Vec2(-width/2+0.035f+i*(width-0.07f)/(numberOfWheels-1),0))));
        }
        
        // The belt edges sit 0.038 either side of the centre line, just outside the body's 0.035
        // half-thickness.
        Vec2 p1 = new Vec2(body.getWorldPoint(new Vec2(-width/2+0.035f,-0.038f)));
        Vec2 p2 = new Vec2(body.getWorldPoint(new Vec2(width/2-0.035f,-0.038f)));
        Vec2 p3 = new Vec2(body.getWorldPoint(new Vec2(-width/2+0.035f,0.038f)));
        Vec2 p4 = new Vec2(body.getWorldPoint(new Vec2(width/2-0.035f,0.038f)));
        
        Line line = new Line(Drawer.canvasScale*p1.x, Drawer.canvasScale*p1.y, Drawer.canvasScale*p2.x, Drawer.canvasScale*p2.y, FrameworkMenu.vertexBufferObjectManager);
        Line line2 = new Line(Drawer.canvasScale*p3.x, Drawer.canvasScale*p3.y, Drawer.canvasScale*p4.x, Drawer.canvasScale*p4.y, FrameworkMenu.vertexBufferObjectManager);
        
        line.setColor(0xFF666666);
        line2.setColor(0xFF666666);
        line.setLineWidth(0.1f*Drawer.canvasScale);
        line2.setLineWidth(0.1f*Drawer.canvasScale);
        FrameworkMenu.getGameLayerEntity(isMenu, 4).attachChild(line);
        FrameworkMenu.getGameLayerEntity(isMenu, 4).attachChild(line2);
        
        for(int i = 0; i < numberOfWheels; i++)
        {
        	Vec2 wheelPosition = body.getWorldPoint(new Vec2(-width/2+0.035f+i*(width-0.07f)/(numberOfWheels-1),0));
        	Sprite wheel = new Sprite(Drawer.canvasScale*wheelPosition.x, Drawer.canvasScale*wheelPosition.y, Game.conveyorBeltWheelTextureRegion, FrameworkMenu.vertexBufferObjectManager);
            wheel.setSize(Drawer.canvasScale*0.085f, Drawer.canvasScale*0.085f);
            FrameworkMenu.getGameLayerEntity(isMenu, 5).attachChild(wheel);
            wheelsEntities.add(wheel);
        }
	}
	
	@Override
	public void setEnabled(boolean enabled)
	{
		// Mutes only on an enabled-to-disabled change and records volume 0, so a later enable sets
		// volume 1 again.
		if(this.enabled && !enabled)
		{
			try
			{
				FrameworkSounds.get("conveyor_belt").setVolume(0, 0);
			}
			catch(Exception ex) {}
			currentVolume = 0;
		}
		this.enabled = enabled;
	}
	
	public float getCurrentSpeed()
	{
		return enabled ? speed : 0;
	}
	
	@Override
	public void update(double elapsed, World world, Drawer drawer)
	{
		if(enabled)
		{
			// Accumulated wheel angle in radians, advancing at 8 times rotationSpeed per unit of
			// elapsed. For example, rotationSpeed 2 over 0.016 turns the wheels 0.256 rad.
			rotationCount -= rotationSpeed*elapsed*8;
			for(int i = 0; i < wheelsEntities.size(); i++)
			{
				wheelsEntities.get(i).setRotation((float)-(rotationCount*180/Math.PI));
			}
		}
		
		if(FrameworkMenu.soundEnabled && enabled)
		{
			try
			{
				// Acts only on the change to full volume, so looping playback is set up once
				// instead of on every call.
				if(currentVolume != 1f)
				{
					currentVolume = 1;
					FrameworkSounds.get("conveyor_belt").setVolume(1f, 1f);
					if(!FrameworkSounds.get("conveyor_belt").isPlaying())
					{
						FrameworkSounds.get("conveyor_belt").setLooping(true);
						FrameworkSounds.get("conveyor_belt").start();
					}
				}
			}
			catch(Exception ex) {}
		}
		else
		{
			// When global sound is off, the sound is muted here. A belt that switches off has
			// already been muted by setEnabled.
			if(currentVolume != 0)
			{
				currentVolume = 0;
				if(!FrameworkMenu.soundEnabled)
				{
					FrameworkSounds.get("conveyor_belt").setVolume(0f, 0f);
				}
			}
		}
	}
	
	@Override
	public int drawingOrder()
	{
		return 0;
	}
	
	@Override
	public String getType()
	{
		return "ConveyorBelt";
	}
}
