/*
 * Builds a door that swings on a hinge: a dynamic box body is pinned by a motorised revolute joint
 * to a tiny static body at (x, y), and a sprite mirrors the box's angle. The constructor picks the
 * starting angle from enabled, creates the physics before the sprite, and sets the joint limits
 * relative to that starting pose. setEnabled only records the flag and plays a sound when the flag
 * changes. Each update turns the flag into a motor speed and copies the body angle to the sprite.
 */
package ar.com.syvalix.packtheballnew;

import android.graphics.Bitmap;

import org.andengine.entity.sprite.Sprite;
import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.Fixture;
import org.jbox2d.dynamics.World;
import org.jbox2d.dynamics.joints.RevoluteJoint;
import org.jbox2d.dynamics.joints.RevoluteJointDef;

public class RegularDoor extends DrawableGameObject {
    public float x, y, width, height, startAngle, endAngle, rotationSpeed;
    public Body body;
    public float rotation;
    boolean isMenu;
    Bitmap bitmap;
    Sprite entity;

    boolean enabled;

    RevoluteJoint joint;

    public RegularDoor(boolean isMenu, World w, float x, float y, float width, float height, float startAngle, float endAngle, boolean enabled) {
        this.isMenu = isMenu;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.startAngle = startAngle;
        this.endAngle = endAngle;
        // Angular speed that covers the whole sweep in 1.5 seconds of physics time, signed by the
        // direction of the sweep; for example, start 0 and end 1.5 give 1 rad/s, and start 1.5 and
        // end 0 give -1 rad/s.
        rotationSpeed = (endAngle - startAngle) / 1.5f;
        this.enabled = enabled;
        if (enabled) {
            rotation = this.endAngle;
        } else {
            rotation = this.startAngle;
        }
        // Must run before the sprite is built, because the sprite's initial rotation is read from
        // body.
        createBody(w);

        entity = new Sprite(x * Drawer.canvasScale, y * Drawer.canvasScale, width * Drawer.canvasScale, height * Drawer.canvasScale,
                FrameworkAndEngineHelper.getTexture("barrier_tile.png", true, width * Drawer.canvasScale, height * Drawer.canvasScale),
                FrameworkMenu.vertexBufferObjectManager);
        // Puts the sprite's pivot height/2 in from its left end, which is where the hinge sits on
        // the fixture; for example, width 1 and height 0.2 give an anchor of 0.1.
        entity.setAnchorCenterX((0.5f*height) / width);
        // Converts the body angle from radians to degrees and negates it; update applies the same
        // conversion.
        entity.setRotation((float) -(body.getAngle() * 180f / Math.PI));
        FrameworkMenu.getGameLayerEntity(isMenu, 3).attachChild(entity);
    }

    public void createBody(World w) {
        BodyDef d = new BodyDef();
        d.position.set(new Vec2(x, y));
        d.angle = rotation;
        Body b = w.createBody(d);
        body = b;

        b.setType(BodyType.DYNAMIC);

        b.setUserData(this);

        PolygonShape s = new PolygonShape();
        // The box is shifted along its local x axis by width/2 - height/2, so the body origin,
        // which is the hinge, lies height/2 from one end rather than at the middle.
        s.setAsBox(width / 2, height / 2, new Vec2(width / 2 - height / 2, 0), 0);
        Fixture fixture = b.createFixture(s, 5.0f);
        // Category 8 is absent from the mask 1|2|4, so two doors never collide with each other,
        // only with bodies in categories 1, 2 and 4.
        fixture.m_filter.categoryBits = 8;
        fixture.m_filter.maskBits = 1|2|4;

        // Create the revolving joint, hinged at the door's position
        Body b1 = w.createBody(d);
        // b1 reuses d, so it sits at the same position and angle as the door and acts as the fixed
        // pivot.
        b1.setType(BodyType.STATIC);

        // A tiny shape
        s = new PolygonShape();
        s.setAsBox(0.03f, 0.03f);
        b1.createFixture(s, 1.0f);

        RevoluteJointDef jd = new RevoluteJointDef();
        // The joint angle is measured from the pose at creation, where both bodies share the same
        // angle, so it starts at 0.
        jd.initialize(b1, b, b1.getWorldCenter());
        jd.collideConnected = false;
        jd.enableMotor = true;
        jd.enableLimit = true;
        // With the motor enabled at zero speed, the door holds its angle against pushes of up to
        // maxMotorTorque until update sets a speed.
        jd.motorSpeed = 0.0f;
        jd.maxMotorTorque = 20.0f;
        // The limits are offsets from the starting angle. An enabled door starts at endAngle and
        // may move back by startAngle - endAngle; a disabled door starts at startAngle. For
        // example, start 0 and end 1.5 give the range [-1.5, 0] when enabled and [0, 1.5] when
        // disabled.
        if (enabled) {
            jd.lowerAngle = 0.0f;
            jd.upperAngle = startAngle - endAngle;
        } else {
            jd.lowerAngle = endAngle - startAngle;
            jd.upperAngle = 0.0f;
        }
        // Be sure the angle interval is defined properly
        if (jd.lowerAngle > jd.upperAngle) {
            float t = (float)jd.lowerAngle;
            jd.lowerAngle = jd.upperAngle;
            jd.upperAngle = t;
        }
        joint = (RevoluteJoint) w.createJoint(jd);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Play the door sound only when the state actually changes and
        // sound is on.
        try {
            if (FrameworkMenu.soundEnabled && enabled != this
                    .enabled) {
                // Any exception from the sound is swallowed, so a failing sound never blocks the
                // state change below.
                FrameworkSounds.get("door").start();
            }
        } catch (Exception ex) {
            // Ignore.
        }

        // Stored only after the check above, so that check compares against the previous state.
        this.enabled = enabled;
    }

    @Override
    public void update(double elapsedTime, World w, Drawer draw) {
        // Rotate toward the end angle when the door is enabled
        if (enabled &&
                Math.abs(body.getAngle() - startAngle) <
                        Math.abs(startAngle - endAngle) * 0.98) {
            // body.getAngle() is the world angle, measured against the absolute angles. The motor
            // drives the door until it has covered 98% of the sweep; for example, start 0 and end
            // 1.5 stop at about 1.47.
            joint.setMotorSpeed(rotationSpeed);
        } else
            // And back when disabled.
            if (!enabled &&
                            Math.abs(body.getAngle() - endAngle) <
                                    Math.abs(startAngle - endAngle) * 0.98) {
            joint.setMotorSpeed(-rotationSpeed);
        } else {
            // A zero motor speed holds the door where it stands once it has reached either end.
            joint.setMotorSpeed(0);
        }

        if (entity != null && body != null) {
            entity.setRotation((float) -(body.getAngle() * 180f / Math.PI));
        }
    }
}
