/*
 * Places a static physics body at a given point and adds two sprites: an elevator drawn from that
 * point and an indicator whose d0 field is kept as the inverse of switched. On each update it
 * walks the body's contact list and flips switched each time an active GameObject2 starts
 * touching. Each flip is passed to the parent and plays a sound if sound is enabled; only the
 * first flip is reported. touchingBodies remembers current contacts, so a body resting on the
 * switch does not flip it every frame.
 */
package app.level;

import ar.com.syvalix.packtheballnew.FrameworkMenu;

import j.b.d.a;
import j.b.d.b_2;

import java.util.ArrayList;

public class SwitchableBody extends GameObject2 {

    public boolean switched;
    public boolean active = false;
    public a body;
    public float posX, posY;
    public GameObject2 parent;
    public j.a.c.h.a indicator;

    /**
     * An entry is added on the first touching frame and removed once that contact stops touching,
     * so another flip needs the contact to end and begin again.
     */
    public ArrayList<GameObject2> touchingBodies = new ArrayList<GameObject2>();
    /**
     * Makes the switchedMachines report happen on the first flip only, however many flips follow.
     */
    public boolean switchCounted = false;

    public SwitchableBody(boolean pro, j.b.d.m world, GameObject2 parent, float posX, float posY, boolean switched, boolean landscapedLevel) {
        this.parent = parent;
        this.posX = posX;
        this.posY = posY;
        this.switched = switched;

        // Il physics body
        b_2 bd = new b_2();
        bd.c.b(new j.b.c.j_2(this.posX, this.posY));
        body = world.a(bd);
        body.a(j.b.d.c_2.STATIC);

        // Le seteamos un shape
        j.b.b.n.e_2 dynamicBox = new j.b.b.n.e_2();
        dynamicBox.a(0.09f, 0.11f);
        body.a(dynamicBox, 1.0f).a(true);
        // Stores this object on the body so update can cast ce.a.y back to GameObject2 for each
        // contact.
        body.y = this;

        j.a.c.g.b_2 elevator;
        // Landscape levels flip y against screenHeight and size the elevator from (screenHeight
        // minus posY in pixels) × 4. Otherwise y is scaled directly, the elevator is placed at
        // half of posY in pixels and is that full height tall.
        if (landscapedLevel) {
            elevator = new j.a.c.h.d_2(Assets.pixelsPerMeter * this.posX, FrameworkMenu.screenHeight - (Assets.pixelsPerMeter * this.posY) + FrameworkMenu.screenHeight,
                    GameScene2.elevatorSprite, FrameworkMenu.resourceCache);
            elevator.d(Assets.pixelsPerMeter * 0.03f, (FrameworkMenu.screenHeight - (Assets.pixelsPerMeter * this.posY)) * 4.0f);
        } else {
            elevator = new j.a.c.h.d_2(Assets.pixelsPerMeter * this.posX, (Assets.pixelsPerMeter * this.posY) * 0.5f,
                    GameScene2.elevatorSprite, FrameworkMenu.resourceCache);
            elevator.d(Assets.pixelsPerMeter * 0.03f, Assets.pixelsPerMeter * this.posY);
        }
        FrameworkMenu.getLevelButton(pro,3).b(elevator);

        // Sprite del switch
        indicator = new j.a.c.h.a(this.posX * (Assets.pixelsPerMeter), (Assets.pixelsPerMeter * this.posY),
                GameScene2.switchSprite, FrameworkMenu.resourceCache);
        indicator.d0 = !switched;
        indicator.d(Assets.pixelsPerMeter*0.45f, Assets.pixelsPerMeter*0.45f);
        FrameworkMenu.getLevelButton(pro,3).b(indicator);
    }

    @Override
    public void update(final double frameSecondsElapsed, j.b.d.m world, Assets assets) {
        j.b.d.n.e_2 ce = this.body.p;

        // Follows ce.d until null. Contacts whose other side has no GameObject2 or is inactive are
        // skipped and keep any touchingBodies entry they had.
        while (ce != null) {
            GameObject2 other = (GameObject2) ce.a.y;

            if (other != null)  {
                if (other.isActive()) {
                    if (body.m.a(ce.a.d.b)) {
                        // Touching: switch it once per contact
                        if (!touchingBodies.contains(other)) {
                            switched = !switched;
                            if (indicator != null) {
                                indicator.d0 = !switched;
                            }
                            this.parent.setSwitched(switched);
                            if (!switchCounted) {
                                b.b.k.d_2.b_2.a("switchedMachines", 1);
                            }
                            switchCounted = true;
                            // Sound errors are swallowed so a playback failure cannot skip adding
                            // the entry to touchingBodies, which would make the switch flip again
                            // next frame.
                            try {
                                if (FrameworkMenu.soundEnabled) {
                                    SoundManager.getPlayer("switch").start();
                                }
                            } catch (Exception e) {
                            }
                            touchingBodies.add(other);
                        }
                    } else {
                        // If not touching, make sure it is removed from touching arrayList
                        if (touchingBodies.contains(other)) {
                            touchingBodies.remove(other);
                        }
                    }
                }
            }
            ce = ce.d;
        }
    }
}
