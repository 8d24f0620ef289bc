/*
 * Creates one static platform: a jbox2d static box body at (x,y) plus AndEngine sprites. A
 * non-wall platform gets a pole sprite from the ground up to y on layer 1 and its platform sprite
 * on layer 2. A wall platform uses the wall texture on layer 5. The body's user data points back
 * to this object.
 */
package ar.com.syvalix.packtheballnew;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.World;

public class FixedPlatform extends DrawableGameObject{
	public Body body;
	Sprite entity;
	
	boolean isMenu;
	public float x,y;
	float scale;
	public boolean isWallPlatform;
	
	public float width;
	
	RectF rectangleCamera=new RectF();
	RectF rectangle=new RectF();

	Paint gradientPaint;
	Matrix matrix=new Matrix();
	
	public FixedPlatform(boolean isMenu, World world, float scale, float x, float y, float width, boolean isWallPlatform) {
		this.isMenu=isMenu;
		this.x=x;
		this.y=y;
		this.width=width;
		this.isWallPlatform=isWallPlatform;
				
		if(!isWallPlatform){
			// The pole is centred at half of y and is y tall, so it spans from 0 up to the
			// platform.
			Entity poleEntity=new Sprite(Drawer.canvasScale*x, Drawer.canvasScale*y*0.5f, Game.elevatorTextureRegion, FrameworkMenu.vertexBufferObjectManager);
			poleEntity.setSize(0.05f*Drawer.canvasScale, Drawer.canvasScale*y);
			FrameworkMenu.getGameLayerEntity(isMenu,1).attachChild(poleEntity);
			
			entity=new Sprite(Drawer.canvasScale*x, Drawer.canvasScale*y, Game.fixedPlatformTextureRegion, FrameworkMenu.vertexBufferObjectManager);
			// The sprite keeps a 7.5:1 aspect ratio, and the 0.38 anchor sets its vertical
			// position against the body centre.
			entity.setSize(Drawer.canvasScale*width, Drawer.canvasScale*width/7.5f);		
			entity.setAnchorCenter(0.5f, 0.38f);
			FrameworkMenu.getGameLayerEntity(isMenu,2).attachChild(entity);
		}else{
			entity=new Sprite(Drawer.canvasScale*x, Drawer.canvasScale*y, Game.fixedPlatformWallTextureRegion, FrameworkMenu.vertexBufferObjectManager);
			// The height keeps the texture's 158:103 ratio, and the width is 4% wider than the
			// body.
			entity.setSize(Drawer.canvasScale*width*1.04f, Drawer.canvasScale*width*1.04f*103/158f);
			entity.setAnchorCenter(0.5f, 0.056f);
			FrameworkMenu.getGameLayerEntity(isMenu,5).attachChild(entity);
		}			
		
		createBody(world);
	}

	public void createBody(World world){
		BodyDef bodyDef = new BodyDef();						
		bodyDef.position.set(new Vec2(x,y));

		this.body = world.createBody(bodyDef);
		this.body.setType(BodyType.STATIC);

		PolygonShape shape = new PolygonShape();

		// setAsBox takes half-extents, so the box is width wide and 2*width/15 tall, e.g. width
		// 1.5 gives 1.5 by 0.2.
		shape.setAsBox(width/2, width/15);

		body.createFixture(shape, 1f);

		// Lets code that only holds the body get back to this platform.
		body.setUserData(this);
	}
	
	@Override
	public int drawingOrder() {
		// Wall platforms report order 3 and all others 0.
		return isWallPlatform?3:0;
	}

}
