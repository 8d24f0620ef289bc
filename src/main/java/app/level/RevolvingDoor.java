/*
 * Models a door that turns about its start point. It is a kinematic physics body with one
 * rectangular panel, or two crossed panels, mirrored by a sprite group added to
 * FrameworkMenu.getLevelButton(menu, 4). Each update ramps the body toward targetAngularSpeed
 * while spinning, and back toward zero when not. Each update also sets a looping sound's volume
 * from the ratio of the two speeds and copies body.e.f, converted to negated degrees, onto the
 * sprite group. setOpen only flips spinning; the ramp in update does the rest.
 */
package app.level;

import ar.com.syvalix.packtheballnew.FrameworkMenu;

import j.b.d.a;
import j.b.d.b_2;

public class RevolvingDoor extends GameObject {

    public float length;
    public float halfThickness;
    public float startX, startY;
    public float targetAngularSpeed; //=0 == locked
    public a body;
    public j.a.c.a sprite; //group of the door's sprites
    /**
     * Starting at -1, which no computed volume can equal, makes the first update always push a
     * volume to the player.
     */
    public float lastVolume = -1;

    public float spinSpeed ;

    public boolean hasSecondPanel;
    public boolean spinning;   //locked or not

    public RevolvingDoor(boolean menu, j.b.d.m world, float startX, float startY, float halfThickness, float length, float spinSpeed, float targetAngularSpeed, boolean hasSecondPanel, boolean spinning) {
        super();

        this.startX = startX;
        this.startY = startY;
        this.halfThickness = halfThickness;
        this.length = length;
        this.spinSpeed = spinSpeed;
        this.targetAngularSpeed = targetAngularSpeed;
        this.hasSecondPanel = hasSecondPanel;
        this.spinning = spinning;

        b_2 bodyDef = new b_2();
        bodyDef.c.b(new j.b.c.j_2(this.startX, this.startY));
        bodyDef.d = this.spinSpeed;
        body = world.a(bodyDef);
        body.a(j.b.d.c_2.KINEMATIC);

        j.b.b.n.e_2 shape = new j.b.b.n.e_2();
        // Each panel is a box with half extents halfThickness and length/2, so it is length long.
        // The optional second panel is the same box turned 90 degrees.
        shape.a(this.halfThickness, this.length / 2);
        body.a(shape, 1.0f);

        if (this.hasSecondPanel) {
            j.b.b.n.e_2 shape2 = new j.b.b.n.e_2();
            shape2.a(this.length / 2, this.halfThickness);
            body.a(shape2, 1.0f);
        }

        // Points the body back at this door through body.y.
        body.y = this;

        // A spinning door starts at full targetAngularSpeed, so the ramp in update has nothing
        // left to do.
        if (this.spinning) body.b(this.targetAngularSpeed);

        sprite = new j.a.c.a(0, 0, 0,0);
        // World coordinates in metres are converted to pixels for the sprite group.
        sprite.b(startX*Assets.pixelsPerMeter, Assets.pixelsPerMeter*startY);

        // The barrier sprite is drawn 1.1x the physics length, while its texture is sized to the
        // plain length.
        j.a.c.h.d_2 barrier = new j.a.c.h.d_2(
                0, 0, Assets.pixelsPerMeter*halfThickness*2, Assets.pixelsPerMeter*length*1.1f,
                AssetCache.loadTexture("barrier_tile.png", true, Assets.pixelsPerMeter*halfThickness*2, Assets.pixelsPerMeter*length),
                FrameworkMenu.resourceCache);
        sprite.b(barrier);

        if (hasSecondPanel) {

            j.a.c.h.d_2 barrier2 = new j.a.c.h.d_2(
                    0, 0, Assets.pixelsPerMeter*length*1.1f, Assets.pixelsPerMeter*halfThickness*2,
                    AssetCache.loadTexture("barrier_tile.png", true, Assets.pixelsPerMeter*length, Assets.pixelsPerMeter*halfThickness*2),
                    FrameworkMenu.resourceCache);
            sprite.b(barrier2);
        }

        j.a.c.h.d_2 nail = new j.a.c.h.d_2(
                0, 0, Assets.pixelsPerMeter*length*0.8f, Assets.pixelsPerMeter*length*0.8f,
                AssetCache.loadTextureDefault("nail.png"), FrameworkMenu.resourceCache);
        sprite.b(nail);

        // Converts body.e.f from radians to degrees and negates it for the sprite group; update
        // repeats this every step.
        sprite.b((float) -(body.e.f * 180 / Math.PI));
        FrameworkMenu.getLevelButton(menu, 4).b(sprite);
    }

    @Override
    public void update(double timeDelta, j.b.d.m world, Assets assets) {

        //loop volume follows the current spin speed
        float volume;
        if (FrameworkMenu.soundEnabled && spinning && targetAngularSpeed != 0)
            volume = Math.max(0, Math.min(1, Math.abs(body.g)/Math.abs(targetAngularSpeed)));
        else
            volume = 0;
        try {
            // The player is touched only when the volume changes, and it is started looping if it
            // is not already playing.
            if (lastVolume!=volume) {
                lastVolume = volume;
                SoundManager.getPlayer("revolving_door").setVolume(volume, volume);
                if(!SoundManager.getPlayer("revolving_door").isPlaying()) {
                    SoundManager.getPlayer("revolving_door").setLooping(true);
                    SoundManager.getPlayer("revolving_door").start();
                }
            }
        } catch (Exception ignored) {

        }

        if (spinning) {
            // Each update adds 3% of the target with the target's own sign. With a target of 3,
            // that is 0.09 per update, reaching 3 in about 34 updates from rest, and the final
            // overshoot is snapped to the target.
            if (Math.abs(body.g) < Math.abs(targetAngularSpeed))
                body.b(body.g + targetAngularSpeed*0.03f);
            else
                body.b(targetAngularSpeed);
        }
        else if (!spinning) {
            // Spinning down subtracts the same 3% step until the magnitude is within one step,
            // then sets the speed to 0.
            if (Math.abs(body.g) > Math.abs(targetAngularSpeed*0.03f))
                body.b(body.g - targetAngularSpeed*0.03f);
            else
                body.b(0);
        }

        if (body!=null && sprite!=null)
            sprite.b((float) -(body.e.f * 180 / Math.PI));
    }

    @Override
    public void setOpen(boolean value) {
        spinning = value;
    }

}
