/*
 * Builds one coloured ball. The constructor creates its sprite and attaches it under
 * getGameLayerEntity(isMenu, 3). createBody later gives it a kinematic circle body, which Cannon
 * turns dynamic when it fires. update makes the sprite follow the body until the body's y leaves
 * the allowed range, and then destroy removes both. Physics sizes are in world units, and they are
 * multiplied by Drawer.canvasScale for the screen.
 */
package ar.com.syvalix.packtheballnew;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.HashMap;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.jbox2d.collision.shapes.CircleShape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.Fixture;
import org.jbox2d.dynamics.World;

public class Ball extends DrawableGameObject {
	public Body body;
	Fixture f;
	
	public float rotation;
	public int color;
	float scale;
	/**
	 * Static cache of generated textures keyed only by colour. The diameter of the first request
	 * for a colour fixes the bitmap's resolution, and later sprites of that colour are only
	 * resized.
	 */
	public static HashMap<Integer,TextureRegion> textures = new HashMap<Integer, TextureRegion>();
	
	/**
	 * Physics radius in world units. The constructor's sprite diameter of 0.1 is twice this value.
	 */
	public static float radius = 0.05f;
	boolean isMenu;
	
	Entity entity;
	
	public Ball(boolean mustBeOnMenu, int color)
	{
		isMenu = mustBeOnMenu;
		this.color = color;
		// Random angle between 0 and pi, which createBody uses as the body's starting angle.
		rotation = (float) (Math.random()*Math.PI);
		
		entity = getBallEntity(color, 0.1f);
		FrameworkMenu.getGameLayerEntity(isMenu, 3).attachChild(entity);
	}

	public static Entity getBallEntity(int color, float diameter)
	{
		TextureRegion textureRegion;
		if(textures.containsKey(color))
		{
			textureRegion = textures.get(color);
		}
		else
		{
			// The bitmap side is 5% larger than the diameter. For example, diameter 0.1 with
			// canvasScale 1000 gives round(105) = 105 pixels.
			int wantedSize = Math.round(1.05f*diameter*Drawer.canvasScale);
	
			Bitmap balon2 = Bitmap.createBitmap(wantedSize,wantedSize, Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(balon2);
			Paint paint2 = new Paint();
			paint2.setAntiAlias(true);
			paint2.setColor(color);
			
			c.drawCircle(wantedSize/2f, wantedSize/2f, wantedSize/2f, paint2);
			
			Bitmap ballBitmap = BitmapFactory.decodeResource(FrameworkMenu.activity.getResources(), R.drawable.ball_lights);
			Paint paint3 = new Paint();
			paint3.setAntiAlias(true);
			// The ball_lights image is stretched over the whole square, on top of the coloured
			// disc.
			c.drawBitmap(ballBitmap, new Rect(0,0,ballBitmap.getWidth(),ballBitmap.getHeight()), new Rect(0,0,wantedSize,wantedSize), paint3);
			
			textureRegion = (TextureRegion) FrameworkAndEngineHelper.getTextureFromBitmap(balon2);
			textures.put(color, textureRegion);
		}
		
		// Created at (-1000, -1000) so it stays off-screen until update first positions it.
		Entity entity = new Sprite(-1000, -1000, textureRegion, FrameworkMenu.vertexBufferObjectManager);
		
		entity.setSize(1.05f*diameter*Drawer.canvasScale, 1.05f*diameter*Drawer.canvasScale);
		
		return entity;
	}
	
	public void createBody(World world, float x, float y)
	{
		BodyDef bodyDef = new BodyDef();
		bodyDef.position.set(new Vec2(x, y));
		bodyDef.angle = rotation;
		// Box2D applies continuous collision to bullet bodies, which are fast movers such as a
		// launched ball.
		bodyDef.bullet = true;
		
		CircleShape shape = new CircleShape();
		shape.setRadius(radius);
		body = world.createBody(bodyDef);
		body.setType(BodyType.KINEMATIC);
		
		f = body.createFixture(shape, 1.0f);
        f.m_restitution = 0.3f;
        // Category 4 with mask 13 (bits 1, 4 and 8) lets the ball touch default-category fixtures,
        // other balls and conveyor belts. It does not touch the cannon's category-16 fixture until
        // Cannon.load widens the mask to 29.
        f.m_filter.categoryBits = 4;
        f.m_filter.maskBits = 13;
        
        body.setUserData(this);
	}
	
	@Override
	public void update(double elapsed, World world, Drawer drawer)
	{
		if(entity != null && body != null)
		{
			entity.setPosition(Drawer.canvasScale*body.getPosition().x, Drawer.canvasScale*body.getPosition().y);
		}
		
		// Destroys the ball once its y drops below -0.7 or exceeds the screen height in world
		// units plus 2.5.
		if(body.getPosition().y < -0.7f || body.getPosition().y > drawer.screenHeight/Drawer.canvasScale+2.5f)
		{
			destroy(world);
		}
	}
	
	public void destroy(World world)
	{
		// Cleared first, so the destroyed body no longer points back to this Ball.
		body.setUserData(null);
		world.destroyBody(body);
		FrameworkEntitiesQueue.destroy(entity);
	}
	
	@Override
	public boolean affectedByFan()
	{
		return true;
	}
	
	@Override
	public void applyFanForce(Vec2 force)
	{
		body.applyForceToCenter(force);
	}
	
	@Override
	public boolean activatesSwitches()
	{
		return true;
	}
	
	@Override
	public boolean activatesNuclear()
	{
		return true;
	}
	
	@Override
	public String getType()
	{
		return "Ball";
	}
}
