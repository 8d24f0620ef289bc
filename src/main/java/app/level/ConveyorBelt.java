/*
 * Creates a static belt body whose fixture spans length, draws two rails and evenly spaced wheel
 * sprites around it, and while active spins the wheels and keeps a looping belt sound at full
 * volume. The beltVolume field remembers the last volume set, so update and setActive change the
 * shared player only on a state change. The edgeTop points use the same spacing as the wheels, so
 * both lists match by index.
 */
package app.level;

import android.graphics.Paint;

import ar.com.syvalix.packtheballnew.FrameworkMenu;

import j.a.c.a;
import j.b.d.b_2;

import java.util.ArrayList;

public class ConveyorBelt extends GameObject2
{
	
	public j.b.d.a body;
	public float width;
	public float height;
	public float length;
	public float angle;
	public float friction;
	public boolean active;
	public float speed;
	public float scroll;
	public ArrayList<j.b.c.j_2> edgeTop = new ArrayList<j.b.c.j_2>();
	public Paint outline = new Paint();
	public boolean visibleLayer;
	public ArrayList<a> segmentSprites;
	
	
	public float beltVolume = -1.0f;
	
	public ConveyorBelt(final boolean visible, final j.b.d.m world, float width, float height, final float length, final float angle, final float friction, final boolean active) {
		this.segmentSprites = new ArrayList<a>();
        this.visibleLayer = visible;
        this.width = width;
        this.height = height;
        this.length = length;
        this.angle = angle;
        this.friction = friction;
        this.active = active;
        this.speed = friction;
        // Speeds above 1 in size are square-rooted, keeping sign: friction 4 gives 2, -9 gives -3,
        // and 0.5 stays 0.5.
        if (friction > 1.0f) {
        	this.speed = (float)Math.sqrt(friction);
		}
        if (this.speed < -1.0f) {
        	this.speed = -(float)Math.sqrt(Math.abs(this.speed));
		}
        this.scroll = 0.0f;
        final b_2 bodyDef = new b_2();
        // width and height feed bodyDef.c; the box's extents come from length and a fixed 0.035
        // half-height.
        bodyDef.c.b(new j.b.c.j_2(width, height));
        bodyDef.d = this.angle;
        this.body = world.a(bodyDef);
        this.body.a(j.b.d.c_2.STATIC);
        final j.b.b.n.e_2 shape = new j.b.b.n.e_2();
        shape.a(this.length / 2.0f - 0.01f, 0.035f);
        final j.b.d.f_2 fixture = this.body.a(shape, 1.0f);
        fixture.e = 1.0f;
        fixture.i.a = 8;
        this.body.y = this;
        // One wheel per metre plus one: length 2.5 gives ceil(2.5) + 1 = 4 wheels, spaced (2.5 −
        // 0.07) / 3 = 0.81 apart between points inset 0.035 from each end.
        final int wheelCount = (int)Math.floor(Math.ceil(this.length / 1.0f) + 1.0);
        for (int i = 0; i < wheelCount; ++i) {
            this.edgeTop.add(new j.b.c.j_2(this.body.b(new j.b.c.j_2(-this.length / 2.0f + 0.035f + (this.length - 0.07f) * i / (wheelCount - 1), 0.0f))));
        }
        // Rails sit at ±0.038 local units, just outside the fixture's 0.035 half-height, with the
        // same end inset as the wheels.
        final j.b.c.j_2 bottomStart = new j.b.c.j_2(this.body.b(new j.b.c.j_2(-this.length / 2.0f + 0.035f, -0.038f)));
        final j.b.c.j_2 bottomEnd = new j.b.c.j_2(this.body.b(new j.b.c.j_2(this.length / 2.0f - 0.035f, -0.038f)));
        final j.b.c.j_2 topStart = new j.b.c.j_2(this.body.b(new j.b.c.j_2(-this.length / 2.0f + 0.035f, 0.038f)));
        final j.b.c.j_2 topEnd = new j.b.c.j_2(this.body.b(new j.b.c.j_2(this.length / 2.0f - 0.035f, 0.038f)));
        final float pixelsPerMeter = Assets.pixelsPerMeter;
        final j.a.c.e.b_2 bottomLine = new j.a.c.e.b_2(bottomStart.b * pixelsPerMeter, bottomStart.c * pixelsPerMeter, bottomEnd.b * pixelsPerMeter, bottomEnd.c * pixelsPerMeter, FrameworkMenu.resourceCache);
        final float pixelsPerMeter2 = Assets.pixelsPerMeter;
        final j.a.c.e.b_2 topLine = new j.a.c.e.b_2(topStart.b * pixelsPerMeter2, topStart.c * pixelsPerMeter2, topEnd.b * pixelsPerMeter2, topEnd.c * pixelsPerMeter2, FrameworkMenu.resourceCache);
        bottomLine.b(-10066330);
        topLine.b(-10066330);
        float lineWidth = Assets.pixelsPerMeter * 0.1f;
        topLine.c0 = lineWidth;
        bottomLine.c0 = lineWidth;
        FrameworkMenu.getLevelButton(this.visibleLayer, 5).b(bottomLine);
        FrameworkMenu.getLevelButton(this.visibleLayer, 5).b(topLine);
        for (int i = 0; i < wheelCount; ++i) {
            final j.b.c.j_2 wheelPos = this.body.b(new j.b.c.j_2(-this.length / 2.0f + 0.035f + (this.length - 0.07f) * i / (wheelCount - 1), 0.0f));
            final j.a.c.h.d_2 wheel = new j.a.c.h.d_2(wheelPos.b * Assets.pixelsPerMeter, wheelPos.c * Assets.pixelsPerMeter, GameScene2.conveyorWheelSprite, FrameworkMenu.resourceCache);
            wheel.d(0.085f * Assets.pixelsPerMeter, 0.085f * Assets.pixelsPerMeter);
            FrameworkMenu.getLevelButton(this.visibleLayer, 6).b(wheel);
            this.segmentSprites.add(wheel);
        }
        this.outline.setAntiAlias(true);
        this.outline.setColor(-10066330);
        this.outline.setStyle(Paint.Style.STROKE);
	}
	
	@Override
	public void update(final double elapsed, final j.b.d.m physicsWorld, final Assets assets) {
		if (this.active) {
			// At speed 2 and an elapsed of 0.016, scroll drops by 0.256 radians, turning every
			// wheel about 14.7 degrees.
			this.scroll = (float)(this.scroll - elapsed * this.speed * 8.0);
			for (int i = 0; i < this.segmentSprites.size(); ++i) {
				this.segmentSprites.get(i).b(-(float)(this.scroll * 180.0f / 3.141592653589793));
			}
		}
		if (FrameworkMenu.soundEnabled && this.active) {
			try {
				// Starting at -1 forces the first active update to set the volume and start
				// looping; later frames skip the player calls.
				if (beltVolume != 1.0f) {
					beltVolume = 1.0f;
					SoundBank.getPlayer("conveyor_belt").setVolume(1.0f, 1.0f);
					if (!SoundBank.getPlayer("conveyor_belt").isPlaying()) {
						SoundBank.getPlayer("conveyor_belt").setLooping(true);
						SoundBank.getPlayer("conveyor_belt").start();
					}
				}
			}
			catch (Exception ex) {}
		}
		else if (beltVolume != 0.0f) {
			beltVolume = 0.0f;
			SoundBank.getPlayer("conveyor_belt").setVolume(0.0f, 0.0f);
		}
	}
	
	@Override
	public void setActive(final boolean active) {
		// Muted only when going from active to inactive. beltVolume records the mute, so a later
		// update while active restores the volume.
		if (this.active && !active) {
			try {
				SoundBank.getPlayer("conveyor_belt").setVolume(0.0f, 0.0f);
				beltVolume = 0.0f;
			}
			catch (Exception ex) {}
		}
		this.active = active;
	}
	
	@Override
	public String getName() {
		return "ConveyorBelt";
	}
	
}
