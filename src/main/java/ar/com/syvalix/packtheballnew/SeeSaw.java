package app.level;

import ar.com.syvalix.packtheballnew.FrameworkMenu;

import j.b.d.a;
import j.b.d.b_2;

/**
 * Two static bodies (pivot and base) at the same position and angle, and a dynamic plank hinged to
 * the base by a revolute joint, each drawn by its own sprite.
 */
public class SeeSaw extends GameObject2 {
    public a baseBody;
    public j.a.c.h.d_2 jointSprite;
    public float length;
    public float maxAngle;
    public a pivotBody;
    public j.a.c.e.c_2 pivotSprite;
    public a plankBody;
    public j.a.c.h.d_2 plankSprite;
    public float plankAngle;
    public float width;
    public float height;
    public float posX;
    public float posY;
    public float angle;
    public boolean enabled;

    public SeeSaw(boolean status, j.b.d.m world2, float x, float y, float ang, float length2, float plankAngle2, float width2, float height2) {
        this.enabled = status;
        this.posX = x;
        this.posY = y;
        this.angle = ang;
        this.length = length2;
        this.plankAngle = plankAngle2;
        this.width = width2;
        this.height = height2;
        // maxAngle 0 means the joint settings guarded by maxAngle > 0 are never applied.
        this.maxAngle = 0.0f;
        createBodies(world2);
    }

    public SeeSaw(boolean status, j.b.d.m world2, float x, float y, float ang, float length2, float plankAngle2, float width2, float height2, float maxAngle2) {
        this.enabled = status;
        this.posX = x;
        this.posY = y;
        this.angle = ang;
        this.length = length2;
        this.plankAngle = plankAngle2;
        this.width = width2;
        this.height = height2;
        this.maxAngle = maxAngle2;
        createBodies(world2);
    }

    @Override
    public void update(double millisSinceLastTick, j.b.d.m world2, Assets assets) {
        if (this.plankSprite != null && this.plankBody != null) {
            // -180*v/π converts radians to degrees with the sign flipped. For example, 0.5 gives
            // about -28.65, the convention every sprite rotation here uses.
            this.plankSprite.b((float) (((double) (-(180.0f * this.plankBody.e.f))) / 3.141592653589793d));
        }
    }

    public void createBodies(j.b.d.m world2) {
        b_2 bodyDef = new b_2();
        bodyDef.c.b(new j.b.c.j_2(this.posX, this.posY));
        bodyDef.d = this.angle;
        this.pivotBody = world2.a(bodyDef);
        this.pivotBody.a(j.b.d.c_2.STATIC);
        j.b.b.n.e_2 pivotBox = new j.b.b.n.e_2();
        // Pivot and base share posX, posY and angle. Only their box sizes and offsets differ, both
        // scaled from length.
        pivotBox.a(0.02f, this.length / 3.7f, new j.b.c.j_2(0.0f, (-this.length) * 0.5f), 0.0f);
        this.pivotBody.a(pivotBox, 1.0f);
        b_2 bodyDef2 = new b_2();
        bodyDef2.c.b(new j.b.c.j_2(this.posX, this.posY));
        bodyDef2.d = this.angle;
        this.baseBody = world2.a(bodyDef2);
        this.baseBody.a(j.b.d.c_2.STATIC);
        j.b.b.n.e_2 platformBox = new j.b.b.n.e_2();
        platformBox.a(0.03f, this.length / 2.0f, new j.b.c.j_2(0.0f, (-this.length) * 0.48f), 0.0f);
        this.baseBody.a(platformBox, 1.0f);
        this.baseBody.y = this;
        b_2 plankBodyDef = new b_2();
        plankBodyDef.c.b(new j.b.c.j_2(this.posX, this.posY));
        plankBodyDef.d = this.plankAngle;
        this.plankBody = world2.a(plankBodyDef);
        this.plankBody.a(j.b.d.c_2.DYNAMIC);
        j.b.b.n.e_2 plankShape = new j.b.b.n.e_2();
        plankShape.a(this.width / 2.0f, this.height / 2.0f);
        this.plankBody.a(plankShape, 0.5f);
        j.b.d.o.u revoluteJointDef = new j.b.d.o.u();
        revoluteJointDef.a(this.baseBody, this.plankBody, this.plankBody.e.d_5);
        revoluteJointDef.e = false;
        // Only the sign of maxAngle matters here. The fixed values 0 and 0.075 are used whatever
        // its size.
        if (this.maxAngle > 0.0f) {
            revoluteJointDef.l_2 = true;
            revoluteJointDef.m = 0.0f;
            revoluteJointDef.n = 0.075f;
        }
        world2.a(revoluteJointDef);
        // pixelsPerMeter is static and each Assets constructor overwrites it, so sprites built
        // earlier keep the scale in force when they were made.
        float plankScale = Assets.pixelsPerMeter;
        // Texture is width×height in pixels, but the sprite is drawn 1.1 times taller. For
        // example, at 35 px/m a 2×0.2 plank gives a 70×7 texture on a 70×7.7 sprite.
        this.plankSprite = new j.a.c.h.d_2(plankScale * this.posX, plankScale * this.posY, plankScale * this.width, plankScale * this.height * 1.1f, AssetCache.loadTexture("barrier_gray_tile.png", true, this.width * plankScale, plankScale * this.height), FrameworkMenu.resourceCache);
        this.plankSprite.b((float) (((double) (-(180.0f * this.plankBody.e.f))) / 3.141592653589793d));
        FrameworkMenu.getLevelButton(this.enabled, 4).b(this.plankSprite);
        // Replaces the rotation set before the sprite was added, so the sprite starts at
        // plankAngle rather than the body's value.
        this.plankSprite.b((float) (((double) (-(180.0f * this.plankAngle))) / 3.141592653589793d));
        float pivotScale = Assets.pixelsPerMeter;
        this.pivotSprite = new j.a.c.e.c_2(pivotScale * this.posX, pivotScale * this.posY, pivotScale * 0.06f, pivotScale * this.length, FrameworkMenu.resourceCache);
        this.pivotSprite.b(-11184811);
        this.pivotSprite.i(1.0f);
        FrameworkMenu.getLevelButton(this.enabled, 4).b(this.pivotSprite);
        this.pivotSprite.b((float) (((double) (-(180.0f * this.angle))) / 3.141592653589793d));
        float jointScale = Assets.pixelsPerMeter;
        this.jointSprite = new j.a.c.h.d_2(jointScale * this.posX, jointScale * this.posY, jointScale * 0.06f, jointScale * 0.06f, AssetCache.loadTextureDefault("see_saw_joint.png"), FrameworkMenu.resourceCache);
        this.jointSprite.b((float) (((double) (-(180.0f * this.plankBody.e.f))) / 3.141592653589793d));
        FrameworkMenu.getLevelButton(this.enabled, 4).b(this.jointSprite);
    }
}
