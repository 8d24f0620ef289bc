package app.level;

import android.graphics.Color;

import ar.com.syvalix.packtheballnew.FrameworkMenu;

import j.a.c.e.c_2;
import j.a.c.h.d_2;
import j.b.b.n.e_2;
import j.b.c.j_2;
import j.b.d.a;
import j.b.d.b_2;
import j.b.d.f_2;
import j.b.d.m;

public class Box extends GameObject {
    public boolean sturdy;
    public int type;
    public int colorA, colorB;
    public float size;

    public a body;
    public f_2 fixture;
    public float x, y;
    public j.a.c.a sprite;
    public j.a.c.a shadow;
    public float angle = 0;
    public boolean emitting = false;
    public float elapsedTime = 0;
    public float fade = 0;
    public float fadeSpeed = 0;

    // _angle in radians
    public Box(boolean persistent, m physicsWorld, float _x, float _y, float size, float _angle, Gradient g) {
        int[] cols = g.toArray();
        new Box(persistent, physicsWorld, _x, _y, size, cols[1] == 1, cols[0], cols[2], cols[3], _angle);
    }

    public Box(boolean persistent, m physicsWorld, float _x, float _y, float size, Gradient g) {
        int[] cols = g.toArray();
        new Box(persistent, physicsWorld, _x, _y, size, cols[1] == 1, cols[0], cols[2], cols[3], 0);
    }

    public Box(
            boolean persistent,
            m physicsWorld,
            final float _x, // center of Box
            final float _y,
            final float size,
            final boolean sturdy,
            final int _type,
            final int _colorA,
            final int _colorB
    ) {
        this(persistent, physicsWorld, _x, _y, size, sturdy, _type, _colorA, _colorB, 0);
    }

    public Box(
            boolean persistent,
            m physicsWorld,
            final float _x, // center of Box
            final float _y,
            final float size,
            final boolean sturdy,
            final int _type,
            final int _colorA,
            final int _colorB,
            final float _angle
    ) {
        this.x = _x;
        this.y = _y;
        this.size = size;
        this.sturdy = sturdy;
        this.type = _type;
        this.colorA = _colorA;
        this.colorB = _colorB;
        this.angle = _angle;

        // Physics body
        b_2 bodyDef = new b_2();
        bodyDef.c.b(new j_2(x, y));
        bodyDef.d = angle;
        this.body = physicsWorld.a(bodyDef);
        this.body.a(j.b.d.c_2.DYNAMIC);

        // Sturdy boxes are open: tapered side walls, a floor, and a thin top strip 0.07 deep. For
        // size 1 the top edge is at 0.325 and the wall bottoms at -0.3125. Each wall is 0.02 wide
        // at the top and 0.05 wide at the bottom.
        if (sturdy) {
            e_2 boxPolygon = new e_2();
            // One polygon object is re-filled before each fixture is added.
            boxPolygon.a(new j_2[]{new j_2( -size / 2 + .02f, (float) (size / 1.54 / 2)), new j_2( -size / 2, (float) (size / 1.54 / 2)), new j_2( -size / 2, -(float) (size / 1.6 / 2)), new j_2( -size / 2 + .05f, -(float) (size / 1.6 / 2))}, 4);
            this.body.a(boxPolygon, 1.3f).e = .5f;

            boxPolygon.a(new j_2[]{new j_2(size / 2, (float) (size / 1.54 / 2)), new j_2(size / 2 - .02f, (float) (size / 1.54 / 2)), new j_2(size / 2 - .05f, -(float) (size / 1.6 / 2)), new j_2(size / 2, -(float) (size / 1.6 / 2))}, 4);
            this.body.a(boxPolygon, 1.3f).e = .5f;

            boxPolygon.a(new j_2[]{new j_2(size / 2, -(size / 2.2f / 2)), new j_2(-size / 2, -(size / 2.2f / 2)), new j_2(-size / 2, -(float) (size / 1.54 / 2)), new j_2(size / 2, -(float) (size / 1.54 / 2))}, 4);
            this.body.a(boxPolygon, 1.8f).e = .5f;

            boxPolygon.a(new j_2[]{new j_2(size / 2, (float) (size / 1.54 / 2)), new j_2( -size / 2, (float) (size / 1.54 / 2)), new j_2( -size / 2, (float) (size / 1.54 / 2) - .07f), new j_2(size / 2, (float) (size / 1.54 / 2) - .07f)}, 4);
            f_2 topSensor = this.body.a(boxPolygon, 0.05f);
            topSensor.e = .5f;
            if (sturdy) {
            // Collision category and mask bits
            j.b.d.e_2 filter = topSensor.i;
            // Only the top strip gets this filter: category bit 0x2, and mask 0xB (0x1 | 0x2 |
            // 0x8) sets the categories it reacts to.
            filter.a = 0x0002;
            filter.b = 0x000B;
            }

            if (type == 3) {
                boxPolygon.a(new j_2[] {new j_2(size / 2.3f, (float) (size / 1.54 / 2) - .015f), new j_2(-size / 2.3f, (float) (size / 1.54 / 2) - .015f), new j_2( -size / 2.3f, (float) (size / 1.54 / 2) - .11f), new j_2(size / 2.3f, (float) (size / 1.54 / 2) - .11f)}, 4);
                f_2 bodyBouncyTop = this.body.a(boxPolygon, 0.05f);
                bodyBouncyTop.f = 1f;
            }
            else if (type == 1 || type == 2) {
                boxPolygon.a(new j_2[]{new j_2(size / 2.2f, size / 1.54f / 2.f - 0.055f), new j_2(-size / 2.2f, size / 1.54f / 2.f - 0.055f), new j_2(-size / 2.2f, -(size / 2.4f) / 2), new j_2(size / 2.2f, -(size / 2.4f) / 2)}, 4);
                // Only place fixture is assigned; it stays null unless the box is sturdy and of
                // type 1 or 2.
                fixture = this.body.a(boxPolygon, 0.05f);
                fixture.a(true);
            }
        }
        else {
            e_2 boxPolygon = new e_2();
            boxPolygon.a(size / 2, (float) (size / 1.54 / 2));
            if (type == 4) {
                this.body.a(boxPolygon, 1.2f).e = .5f;
            }
            else {
                this.body.a(boxPolygon, 0.6f).e = .5f;
            }
        }
        // The body points back to this box until removal clears it.
        this.body.y = this;

        // Sprite:
        if (type == 3) sprite = new d_2(x * Assets.pixelsPerMeter, y * Assets.pixelsPerMeter, Textures.boxBouncerSprite, FrameworkMenu.resourceCache);
        else if (type == 4) sprite = new d_2(x * Assets.pixelsPerMeter, y * Assets.pixelsPerMeter, Textures.boxNuclearSprite, FrameworkMenu.resourceCache);
        else if (type == 0) {
            if (sturdy) sprite = new d_2(x * Assets.pixelsPerMeter, y * Assets.pixelsPerMeter, Textures.boxOpenedSprite, FrameworkMenu.resourceCache);
            else sprite = new d_2(x * Assets.pixelsPerMeter, y * Assets.pixelsPerMeter, Textures.boxClosedSprite, FrameworkMenu.resourceCache);
        }
        // Color andTwoColorBoxes
        else if (type == 1){
            sprite = new d_2(x * Assets.pixelsPerMeter, y * Assets.pixelsPerMeter, Textures.boxColorSprite, FrameworkMenu.resourceCache);
            j.a.c.a ball = Ball.createBallSprite(_colorA, size * 0.24f);
            ball.b(Assets.pixelsPerMeter * (size * 1.04f * 1.11f) * 0.39f, Assets.pixelsPerMeter * (size * 1.04f) * 0.34f / 1.54f);
            sprite.b(ball);
            addEdges(sprite, Assets.pixelsPerMeter * (size * 1.04f * 1.11f) * 0.21f, 0.79f * (size * 1.04f * 1.11f * Assets.pixelsPerMeter), Assets.pixelsPerMeter * (size * 1.04f * 1.11f / 1.54f) * 0.08f, Assets.pixelsPerMeter * (size * 1.04f * 1.11f / 1.54f) * 0.54f, _colorA, _colorB);
        }
        else if (type == 2) {
            sprite = new d_2(x * Assets.pixelsPerMeter, y * Assets.pixelsPerMeter, Textures.boxTwoColorsSprite, FrameworkMenu.resourceCache);
            j.a.c.a ball1 = Ball.createBallSprite(_colorA, size * 0.23f);
            ball1.b(Assets.pixelsPerMeter * (size * 1.04f * 1.11f) * 0.36f, Assets.pixelsPerMeter * (size * 1.04f) * 0.29f / 1.54f);
            j.a.c.a ball2 = Ball.createBallSprite(_colorB, size * 0.23f);
            ball2.b(Assets.pixelsPerMeter * (size * 1.04f * 1.11f) * 0.62f, Assets.pixelsPerMeter * (size * 1.04f) * 0.29f / 1.54f);
            sprite.b(ball1);
            sprite.b(ball2);
            addEdges(sprite, Assets.pixelsPerMeter * (size * 1.04f * 1.11f) * 0.19f, 0.79f * (size * 1.04f * 1.11f * Assets.pixelsPerMeter), Assets.pixelsPerMeter * (size * 1.04f * 1.11f / 1.54f) * 0.07f, Assets.pixelsPerMeter * (size * 1.04f * 1.11f / 1.54f) * 0.56f, _colorA, _colorB);
        }
        // Closed plain boxes and type 4 are drawn 1.11 times narrower. The child offsets in the
        // type 1 and 2 branches use the wider width, so change the two together.
        if ((type == 0 && !sturdy) || type == 4) sprite.d(Assets.pixelsPerMeter * size * 1.04f, Assets.pixelsPerMeter * size * 1.04f / 1.51f);
        else sprite.d(Assets.pixelsPerMeter * size * 1.04f * 1.11f, Assets.pixelsPerMeter * size * 1.04f / 1.51f);
        // Body angle is in radians; this turns it into degrees with the sign flipped. update
        // repeats the same conversion.
        sprite.b((float) - (this.body.e.f * 180f / Math.PI));
        FrameworkMenu.getLevelButton(persistent, 5).b(sprite);

        // Only color boxes get a shadow. It starts at 0 and is attached later by update.
        if (type == 1 || type == 2) {
            float shadowSize = 1.76f * size * 1.04f * 1.11f;
            shadow = new d_2(Assets.pixelsPerMeter * size * 1.04f * 0.54f, (shadowSize * 0.71f * 0.5f + size * 1.04f / 1.51f) * Assets.pixelsPerMeter, Textures.boxLightSprite, FrameworkMenu.resourceCache);
            shadow.d(shadowSize * Assets.pixelsPerMeter, shadowSize * 0.71f * Assets.pixelsPerMeter);
            shadow.a(0);
        }
    }

    @Override
    public void update(double deltaTime, m physicsWorld, Assets assets) {
        // Emitting jolts the body on about 2% of frames for 3 s of accumulated time. Each jolt
        // shifts y by 110 to 160 times deltaTime and the angle by up to ±250 times deltaTime.
        // After that, LevelStats.done is set on every frame.
        if (emitting) {
            if (elapsedTime < 3) {
                if (Math.random() < 0.02f) {
                    // assets.center is a shared vector, overwritten here before each use.
                    assets.center.b = body.f.b;
                    assets.center.c = (float) (body.f.c + (110 + Math.random() * 50) * deltaTime);
                    body.c(assets.center);
                    body.b((float) (body.g + (-250 + Math.random() * 500) * deltaTime));
                }
            }
            else if (elapsedTime >= 3) {
                LevelStats.done = true;
            }
            elapsedTime += deltaTime;
        }
        else if (body.d.b.c < -3 || body.d.b.c > assets.startX / Assets.pixelsPerMeter + 4) {
            // Type 1 counts colorA once; type 2 counts both colors.
            if (type == 1 || type == 2) LevelStats.countColor(colorA);
            if (type == 2) LevelStats.countColor(colorB);
            body.y = null;
            physicsWorld.a(body);
            if (sprite != null) {
                DeferredRemover.queueRecycle(sprite);
            }
        }
        // Fade:
        if (fadeSpeed != 0) {
            fade += fadeSpeed * deltaTime;
            if (fade > 255) {
                fade = 255;
                fadeSpeed = -560;
            }
            if (fade < 0) {
                fade = 0;
                fadeSpeed = 0;
            }
        }

        // The shadow is attached only while fade is above 0, and its detach is queued once fade
        // reaches 0. The alpha it gets runs from 0 to 1.
        if (shadow != null) {
            if (fade > 0) {
                if (!shadow.q()) sprite.b(shadow);
            }
            else if (shadow.q()) DeferredRemover.queueDetach(shadow);
            shadow.a(fade / 255);
        }

        if (sprite != null && body != null && body.d.b != null) {
            sprite.b((float) - (this.body.e.f * 180f / Math.PI));
            sprite.b(body.d.b.b * Assets.pixelsPerMeter, body.d.b.c * Assets.pixelsPerMeter);
        }
    }

    /**
     * x1 and x2 bound the span horizontally, and y1 and y2 vertically. The vertical bars are 6% of
     * the width thick and that much taller than the span, so they overlap the horizontal bars.
     */
    public void addEdges(j.a.c.a sprite, float x1, float x2, float y1, float y2, int _colorA, int _colorB){
        // Edges:
        j.a.c.a edgeR = new c_2(x1, (y1 + y2) / 2, 0.06f * (x2 - x1), 0.06f * (x2 - x1) + y2 - y1, FrameworkMenu.resourceCache);
        j.a.c.a edgeL = new c_2(x2, (y1 + y2) / 2, 0.06f * (x2 - x1), 0.06f * (x2 - x1) + y2 - y1, FrameworkMenu.resourceCache);

        sprite.b(edgeR);
        sprite.b(edgeL);
        if (type == 2) {
            edgeR.b(_colorA);
            edgeL.b(_colorB);
            //Edge Shade:
            j.a.c.e.a gradSpriteT = new j.a.c.e.a(
                    (x1 + x2) / 2, y1,
                    (x2 - x1), 0.06f * (x2 - x1),
                    FrameworkMenu.resourceCache);
            j.a.c.e.a gradSpriteB = new j.a.c.e.a(
                    (x1 + x2) / 2, y2,
                    (x2 - x1), 0.06f * (x2 - x1),
                    FrameworkMenu.resourceCache);
            // Color components scaled from 0–255 to 0–1; alpha is dropped.
            j.a.g.c.b.a RA = new j.a.g.c.b.a(Color.red(_colorA) / 255.f, Color.green(_colorA) / 255.f, Color.blue(_colorA) / 255.f);
            j.a.g.c.b.a RB = new j.a.g.c.b.a(Color.red(_colorB) / 255.f, Color.green(_colorB) / 255.f, Color.blue(_colorB) / 255.f);
            gradSpriteT.c0 = 1;
            gradSpriteT.d0 = 0;
            gradSpriteT.m.a(RA);
            gradSpriteT.b0.a(RB);
            gradSpriteT.l();
            gradSpriteB.c0 = 1;
            gradSpriteB.d0 = 0;
            gradSpriteB.m.a(RA);
            gradSpriteB.b0.a(RB);
            gradSpriteB.l();
            sprite.b(gradSpriteT);
            sprite.b(gradSpriteB);
        }
        else {
            // Single-color boxes ignore _colorB here.
            edgeR.b(_colorA);
            edgeL.b(_colorA);
            //Edge Shade:
            c_2 gradSpriteT = new c_2((x1 + x2) / 2, y1, (x2 - x1), 0.06f * (x2 - x1), FrameworkMenu.resourceCache);
            c_2 gradSpriteB = new c_2((x1 + x2) / 2, y2, (x2 - x1), 0.06f * (x2 - x1), FrameworkMenu.resourceCache);
            gradSpriteB.b(_colorA);
            gradSpriteT.b(_colorA);
            sprite.b(gradSpriteT);
            sprite.b(gradSpriteB);
        }
    }

    @Override
    public void push(j_2 vec) {
        body.a(vec);
    }

    @Override
    public boolean isSolid() {
        return true;
    }

    @Override
    public boolean canRotate() {
        return true;
    }

    @Override
    public String getTypeName() {
        // Types 1 and 2 share one name, and so do 0 and 3.
        if (type == 1 || type == 2) {
            return "ColorBox";
        }
        else if (type == 4) {
            return "NuclearBox";
        }
        else return "Box";
    }

    public boolean isBelowGround() {
        // For size 1 the threshold is -0.63.
        return body.d.b.c < -size * 0.63f;
    }
}
