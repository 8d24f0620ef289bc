/*
 * Models a door body held by a joint to a static anchor that is built from the same body
 * definition, so both start at the same place and offset. The joint's limits span the distance
 * between closedOffset and openOffset, measured from the offset the door starts at. Each update
 * drives the joint's motor through slideJoint.a toward the open or closed offset until body.e.f is
 * within 2% of the span from it. It also mirrors body.e.f as negated degrees on a tiled sprite.
 * setOpen flips the target and plays a door sound when the state really changes.
 */
package app.level;

import ar.com.syvalix.packtheballnew.FrameworkMenu;

import j.b.d.a;
import j.b.d.b_2;

public class SlidingDoor extends GameObject {

    public float startX, startY;
    public a body;
    public float doorWidth;
    public float doorHeight;
    public float closedOffset, openOffset;
    public float slideSpeed;
    public j.b.d.o.t slideJoint;
    public boolean open;
    public j.a.c.h.d_2 sprite;
    public float targetOffset;

    public SlidingDoor(boolean menu, j.b.d.m world, float startX, float startY, float width, float height, float closedOffset, float openOffset, boolean startOpen) {
        super();

        this.startX = startX;
        this.startY = startY;
        doorWidth = width;
        doorHeight = height;
        this.closedOffset = closedOffset;
        this.openOffset = openOffset;
        // The motor speed is the offset span divided by 1.5, and its sign follows openOffset -
        // closedOffset. For example, offsets 0 and 1.5 give 1.
        slideSpeed = (openOffset - closedOffset) / 1.5f;
        open = startOpen;
        if (open)
            targetOffset = openOffset;
        else
            targetOffset = closedOffset;

        b_2 bodyDef = new b_2();
        bodyDef.c.b(new j.b.c.j_2(this.startX, this.startY));
        bodyDef.d = targetOffset;
        body = world.a(bodyDef);
        body.a(j.b.d.c_2.DYNAMIC);
        body.y = this;

        j.b.b.n.e_2 shape = new j.b.b.n.e_2();
        // The box centre is shifted by width/2 - height/2. For example, width 2 and height 0.4
        // give a centre at 0.8, so the box spans x from -0.2 to 1.8 and reaches past the origin by
        // half the height.
        shape.a(doorWidth / 2, doorHeight / 2, new j.b.c.j_2(doorWidth / 2 - doorHeight / 2, 0), 0);
        j.b.d.e_2 fix = body.a(shape, 5).i;
        fix.a = 8;
        fix.b = 7;

        // The anchor reuses bodyDef, so it sits at the door's start position.
        a anchor = world.a(bodyDef);
        anchor.a(j.b.d.c_2.STATIC);
        j.b.b.n.e_2 tempShape = new j.b.b.n.e_2();
        tempShape.a(0.03f, 0.03f);
        anchor.a(tempShape, 1.0f);

        j.b.d.o.u jointDef = new j.b.d.o.u();
        jointDef.a(anchor, body, anchor.e.d_5);
        jointDef.e = false;
        jointDef.l_2 = true;
        jointDef.i = true;
        jointDef.m = 0.0f;
        jointDef.n = 20.0f;
        // The limits are measured from the starting offset, covering closed - open when the door
        // starts open and open - closed when it starts closed. The swap keeps j_3 no greater than
        // k; for example, closed 0 and open 1.5, starting closed, give 0..1.5.
        if (open) {
            jointDef.j_3 = 0;
            jointDef.k = closedOffset - openOffset;
        } else {
            jointDef.j_3 = openOffset - closedOffset;
            jointDef.k = 0;
        }
        if (jointDef.j_3 > jointDef.k) {
            float temp = jointDef.j_3;
            jointDef.j_3 = jointDef.k;
            jointDef.k = temp;
        }
        slideJoint = (j.b.d.o.t) world.a(jointDef);

        sprite = new j.a.c.h.d_2(startX * Assets.pixelsPerMeter, startY * Assets.pixelsPerMeter, width * Assets.pixelsPerMeter, height * Assets.pixelsPerMeter,
                AssetCache.loadTexture("barrier_tile.png", true, width * Assets.pixelsPerMeter, height *Assets.pixelsPerMeter),
                FrameworkMenu.resourceCache);
        sprite.h(0.5f*height/width);
        sprite.b((float) -(body.e.f * 180 / Math.PI));
        FrameworkMenu.getLevelButton(menu, 4).b(sprite);
    }


    @Override
    public void update(double timeDelta, j.b.d.m world, Assets assets) {
        //run the motor until the door is close to its target angle
        if (open && (Math.abs(body.e.f - closedOffset) < Math.abs(closedOffset - openOffset) * 0.98))
            slideJoint.a(slideSpeed);
        else if (!open && (Math.abs(body.e.f - openOffset) < Math.abs(closedOffset - openOffset) * 0.98))
            slideJoint.a(-slideSpeed);
        else
            slideJoint.a(0);

        if (sprite!=null && body!=null) {
            sprite.b((float) -(body.e.f * 180 / Math.PI));
        }
    }


    @Override
    public void setOpen(boolean value) {
        try {
            // The sound plays only on an actual state change; any player error is swallowed so
            // that the state is still updated.
            if (FrameworkMenu.soundEnabled && value != open)
                SoundManager.getPlayer("door").start();
        } catch (Exception ignored) {

        }
        open = value;
    }
}
