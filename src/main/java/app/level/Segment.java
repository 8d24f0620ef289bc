/*
 * Creates a moving platform: a kinematic physics body with a trapezoid fixture, plus a sprite
 * placed in pixels from the body's meter coordinates. update copies the body position onto the
 * sprite each frame. setOffset stores offsetY and passes (0, offset) to body.c, the same call the
 * constructor makes.
 */
package app.level;

import ar.com.syvalix.packtheballnew.FrameworkMenu;

import j.b.d.m;

public class Segment extends GameObject2
{
	public j.a.c.a sprite;

	public float startX;
	public float startY;
	
	public float platformWidth;
	
	public j.b.d.a body;
	
	public float offsetY;

	public Segment(boolean layerFlag, m world, float x, float y, float width, float offsetY)
	{
		// set initial values
		startX = x;
		startY = y;
		platformWidth = width;
		
		this.offsetY = offsetY;
		
		// create main body
		j.b.d.b_2 def = new j.b.d.b_2();
	    
	    def.c.b(new j.b.c.j_2(startX, startY));

		body = world.a(def);
		body.a(j.b.d.c_2.KINEMATIC);
		
		body.c(new j.b.c.j_2(0, offsetY));
	    
		// Prepare the platform fixture
	    j.b.b.n.e_2 shape = new j.b.b.n.e_2();
	    // The top edge spans the full width at 0.04, and the bottom edge spans width/2.1 at
	    // -0.025, so a width of 2 gives a bottom edge about 0.95 wide.
	    shape.a(new j.b.c.j_2[]
	    {
			new j.b.c.j_2(platformWidth/2, 0.04f),
			new j.b.c.j_2(-platformWidth/2, 0.04f),
			new j.b.c.j_2(-platformWidth/4.2f, -0.025f),
			new j.b.c.j_2(platformWidth/4.2f, -0.025f)
	    }, 4);
	    
	    body.a(shape, 1f);
	    
	    body.y = Segment.this;
	    
	    sprite = new j.a.c.h.d_2(x * Assets.pixelsPerMeter, y * Assets.pixelsPerMeter, GameScene2.movingPlatformSprite, FrameworkMenu.resourceCache);
	    // The sprite's height is 24/142 of its width, so 2 m at 100 px per meter gives 200 × about
	    // 33.8 px.
	    sprite.d(width * Assets.pixelsPerMeter, width * Assets.pixelsPerMeter * 24.0f / 142);
	    sprite.g(0.50f, 0.37f);
	    
	    FrameworkMenu.getLevelButton(layerFlag, 5).b(sprite);
	}
	
	@Override
	public void update(double dt, m world, Assets assets)
	{
		// Update sprite
		if (sprite != null && body != null && body.d.b != null)
		{
			j.b.c.j_2 bodyPosition = body.d.b;
			
			sprite.b(bodyPosition.b * Assets.pixelsPerMeter, bodyPosition.c * Assets.pixelsPerMeter);
		}
	}
	
	public void setOffset(float offset)
	{
		this.offsetY = offset;
		
		if (body != null)
			body.c(new j.b.c.j_2(0, offset));
	}

	@Override
	public String getName()
	{
		return "MovingPlatform";
	}
}
