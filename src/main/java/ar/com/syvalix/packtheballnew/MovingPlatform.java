/*
 * Keeps a platform that moves vertically at a constant speed, with a sprite that follows it on
 * screen. The constructor builds the physics body first, from the x, y, width and speed fields it
 * has just set. It then creates a sprite at canvas scale and attaches it to game layer 4. Each
 * update copies the body's position into the sprite, so the physics body drives the motion and the
 * sprite only follows it. setSpeed stores the new speed and, once the body exists, applies it as
 * the body's vertical velocity.
 */
package ar.com.syvalix.packtheballnew;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.World;

public class MovingPlatform extends DrawableGameObject
{
	Entity entity;
	public float x;
	public float y;
	public float width;
	public float speed;
	public Body body;
	boolean isMenu;

	public MovingPlatform(boolean isMenu, World world, float x, float y, float width, float speed)
	{
		this.isMenu = isMenu;
		this.x = x;
		this.y = y;
		this.width = width;
		this.speed = speed;
		createBody(world);
		entity = new Sprite(Drawer.canvasScale * x, Drawer.canvasScale * y,
				Game.movingPlatformTextureRegion, FrameworkMenu.vertexBufferObjectManager);
		// The height keeps a 24:142 ratio to the width; for example, a width of 1.42 world units
		// gives a height of 0.24 before canvas scaling.
		entity.setSize(Drawer.canvasScale * width, Drawer.canvasScale * width * 24 / 142);
		entity.setOffsetCenter(0.5f, 0.37f);
		FrameworkMenu.getGameLayerEntity(isMenu, 4).attachChild(entity);
	}

	public void createBody(World world)
	{		
		BodyDef bodyDef = new BodyDef();
		bodyDef.position.set(new Vec2(x, y));		
		body = world.createBody(bodyDef);
		// A kinematic body ignores gravity and collision forces, so the velocity set next stays as
		// it is until setSpeed replaces it.
		body.setType(BodyType.KINEMATIC);
		body.setLinearVelocity(new Vec2(0, speed));
		PolygonShape polygonShape = new PolygonShape();		
		// The shape is a trapezoid: its top edge spans the full width at 0.04, and its bottom edge
		// at -0.025 reaches only width/4.2 to each side of the centre.
		Vec2[] vertices = new Vec2[]{
				new Vec2(width / 2, .04f),
				new Vec2(-width / 2, .04f),
				new Vec2(-width / 4.2f, -.025f),
				new Vec2(width / 4.2f, -.025f)};
		polygonShape.set(vertices, vertices.length);		
		body.createFixture(polygonShape, 1.0f);
		// Stores this object on the body, which lets the physics update and contact code get back
		// to the platform from the body.
		body.setUserData(this);
	}

	public void update(double dt, World world, Drawer drawer) {		
		if (entity == null || body == null || body.getPosition() == null)
			return;		
		entity.setPosition(Drawer.canvasScale * body.getPosition().x,
				Drawer.canvasScale * body.getPosition().y);
	}

	public void setSpeed(float speed)
	{
		this.speed = speed;		
		if (body == null)
			return;		
		body.setLinearVelocity(new Vec2(0, speed));
	}

	@Override
	public String getType() {
		return "MovingPlatform";
	}

	@Override
	public int drawingOrder()
	{
		return 3;
	}

}
