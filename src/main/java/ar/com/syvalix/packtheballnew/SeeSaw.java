package ar.com.syvalix.packtheballnew;

import android.media.MediaPlayer;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.World;
import org.jbox2d.dynamics.contacts.ContactEdge;
import org.jbox2d.dynamics.joints.RevoluteJointDef;

/**
 * Two static bodies (pivot and base) at the same position and angle, and a dynamic plank hinged to
 * the base by a revolute joint, each drawn by its own sprite.
 * The first time a ball touches the plank it counts LevelAchievements "seeSawsUsed" once for this
 * see-saw; each time the plank starts to swing (angular speed above 0.5 rad/s after staying below
 * 0.1 rad/s for 0.25 s) it plays the next of "seesaw", "seesaw2", "seesaw3", "seesaw4" in turn.
 */
public class SeeSaw extends DrawableGameObject {
	static final String[] SWING_SOUNDS = {"seesaw", "seesaw2", "seesaw3", "seesaw4"};
	/** Angular speeds (rad/s) that start and end a swing. */
	static final float SWING_START_SPEED = 0.5f;
	static final float SWING_STOP_SPEED = 0.1f;
	/** Seconds below SWING_STOP_SPEED that count as still, so a rocking plank is one swing. */
	static final float STILL_TIME = 0.25f;
	/** Shared by all see-saws, so consecutive swings play different sounds. */
	static int lastSwingSound = -1;

	Body baseBody;
	Sprite jointSprite;
	float length;
	float maxAngle;
	Body pivotBody;
	Rectangle pivotSprite;
	Body plankBody;
	Sprite plankSprite;
	float plankAngle;
	float width;
	float height;
	float posX;
	float posY;
	float angle;
	boolean isMenu;
	/** Whether a ball has touched the plank yet. */
	boolean used = false;
	boolean swinging = false;
	float stillTime = 0;

	public SeeSaw(boolean isMenu, World world, float x, float y, float angle, float length, float plankAngle, float width, float height) {
		// maxAngle 0 means the joint settings guarded by maxAngle > 0 are never applied.
		this(isMenu, world, x, y, angle, length, plankAngle, width, height, 0.0f);
	}

	public SeeSaw(boolean isMenu, World world, float x, float y, float angle, float length, float plankAngle, float width, float height, float maxAngle) {
		this.isMenu = isMenu;
		this.posX = x;
		this.posY = y;
		this.angle = angle;
		this.length = length;
		this.plankAngle = plankAngle;
		this.width = width;
		this.height = height;
		this.maxAngle = maxAngle;
		createBodies(world);
	}

	@Override
	public void update(double elapsed, World world, Drawer drawer) {
		if (this.plankSprite != null && this.plankBody != null) {
			// -180*v/π converts radians to degrees with the sign flipped. For example, 0.5 gives
			// about -28.65, the convention every sprite rotation here uses.
			this.plankSprite.setRotation((float) (((double) (-(180.0f * this.plankBody.getAngle()))) / 3.141592653589793d));
		}

		// Counted once per see-saw, when a ball first touches the plank.
		if (!used) {
			for (ContactEdge edge = plankBody.getContactList(); edge != null; edge = edge.next) {
				DrawableGameObject object = (DrawableGameObject) edge.other.getUserData();
				if (object != null && "Ball".equals(object.getType()) && edge.contact.isTouching()) {
					used = true;
					LevelAchievements.add("seeSawsUsed", 1);
					break;
				}
			}
		}

		// A swing starts when the plank speeds up after having been still, and ends once it has
		// stayed still for STILL_TIME, so each swing plays one sound.
		float angularSpeed = Math.abs(plankBody.getAngularVelocity());
		if (angularSpeed < SWING_STOP_SPEED) {
			stillTime += elapsed;
			if (stillTime >= STILL_TIME) {
				swinging = false;
			}
		} else {
			stillTime = 0;
			if (!swinging && angularSpeed > SWING_START_SPEED) {
				swinging = true;
				lastSwingSound = (lastSwingSound + 1) % SWING_SOUNDS.length;
				try {
					if (FrameworkMenu.soundEnabled) {
						MediaPlayer swingSound = FrameworkSounds.get(SWING_SOUNDS[lastSwingSound]);
						if (swingSound != null) {
							swingSound.start();
						}
					}
				} catch (Exception e) {}
			}
		}
	}

	void createBodies(World world) {
		BodyDef bodyDef = new BodyDef();
		bodyDef.position.set(new Vec2(this.posX, this.posY));
		bodyDef.angle = this.angle;
		this.pivotBody = world.createBody(bodyDef);
		this.pivotBody.setType(BodyType.STATIC);
		PolygonShape pivotBox = new PolygonShape();
		// Pivot and base share posX, posY and angle. Only their box sizes and offsets differ, both
		// scaled from length.
		pivotBox.setAsBox(0.02f, this.length / 3.7f, new Vec2(0.0f, (-this.length) * 0.5f), 0.0f);
		this.pivotBody.createFixture(pivotBox, 1.0f);
		BodyDef bodyDef2 = new BodyDef();
		bodyDef2.position.set(new Vec2(this.posX, this.posY));
		bodyDef2.angle = this.angle;
		this.baseBody = world.createBody(bodyDef2);
		this.baseBody.setType(BodyType.STATIC);
		PolygonShape platformBox = new PolygonShape();
		platformBox.setAsBox(0.03f, this.length / 2.0f, new Vec2(0.0f, (-this.length) * 0.48f), 0.0f);
		this.baseBody.createFixture(platformBox, 1.0f);
		this.baseBody.setUserData(this);
		BodyDef plankBodyDef = new BodyDef();
		plankBodyDef.position.set(new Vec2(this.posX, this.posY));
		plankBodyDef.angle = this.plankAngle;
		this.plankBody = world.createBody(plankBodyDef);
		this.plankBody.setType(BodyType.DYNAMIC);
		PolygonShape plankShape = new PolygonShape();
		plankShape.setAsBox(this.width / 2.0f, this.height / 2.0f);
		this.plankBody.createFixture(plankShape, 0.5f);
		RevoluteJointDef revoluteJointDef = new RevoluteJointDef();
		revoluteJointDef.initialize(this.baseBody, this.plankBody, this.plankBody.getWorldCenter());
		revoluteJointDef.collideConnected = false;
		// Only the sign of maxAngle matters here. The fixed values 0 and 0.075 are used whatever
		// its size.
		if (this.maxAngle > 0.0f) {
			revoluteJointDef.enableMotor = true;
			revoluteJointDef.motorSpeed = 0.0f;
			revoluteJointDef.maxMotorTorque = 0.075f;
		}
		world.createJoint(revoluteJointDef);
		// canvasScale is static and each Drawer constructor overwrites it, so sprites built
		// earlier keep the scale in force when they were made.
		float plankScale = Drawer.canvasScale;
		// Texture is width×height in pixels, but the sprite is drawn 1.1 times taller. For
		// example, at 35 px/m a 2×0.2 plank gives a 70×7 texture on a 70×7.7 sprite.
		this.plankSprite = new Sprite(plankScale * this.posX, plankScale * this.posY, plankScale * this.width, plankScale * this.height * 1.1f, FrameworkAndEngineHelper.getTexture("barrier_gray_tile.png", true, this.width * plankScale, plankScale * this.height), FrameworkMenu.vertexBufferObjectManager);
		this.plankSprite.setRotation((float) (((double) (-(180.0f * this.plankBody.getAngle()))) / 3.141592653589793d));
		FrameworkMenu.getGameLayerEntity(this.isMenu, 3).attachChild(this.plankSprite);
		// Replaces the rotation set before the sprite was added, so the sprite starts at
		// plankAngle rather than the body's value.
		this.plankSprite.setRotation((float) (((double) (-(180.0f * this.plankAngle))) / 3.141592653589793d));
		float pivotScale = Drawer.canvasScale;
		this.pivotSprite = new Rectangle(pivotScale * this.posX, pivotScale * this.posY, pivotScale * 0.06f, pivotScale * this.length, FrameworkMenu.vertexBufferObjectManager);
		this.pivotSprite.setColor(0xFF555555);
		// The length-tall rectangle hangs below the pivot.
		this.pivotSprite.setAnchorCenterY(1.0f);
		FrameworkMenu.getGameLayerEntity(this.isMenu, 3).attachChild(this.pivotSprite);
		this.pivotSprite.setRotation((float) (((double) (-(180.0f * this.angle))) / 3.141592653589793d));
		float jointScale = Drawer.canvasScale;
		this.jointSprite = new Sprite(jointScale * this.posX, jointScale * this.posY, jointScale * 0.06f, jointScale * 0.06f, FrameworkAndEngineHelper.getTexture("see_saw_joint.png"), FrameworkMenu.vertexBufferObjectManager);
		this.jointSprite.setRotation((float) (((double) (-(180.0f * this.plankBody.getAngle()))) / 3.141592653589793d));
		FrameworkMenu.getGameLayerEntity(this.isMenu, 3).attachChild(this.jointSprite);
	}
}
