/*
 * Builds a kinematic launcher body with four box fixtures, its sprite and a row of preview stars;
 * each update then fires the ball, charges or resets power, eases the body's rotation toward the
 * aimed angle and lays the stars along a predicted arc. aimAt sets the target angle and the
 * launching flag, setPowerFromDrag maps a drag distance to power, and pendingLaunch must be set
 * from outside for update to launch physicsBody. POWER_STEP is static, so its sign is shared by
 * every Cannon.
 */
package app.level;

import android.media.MediaPlayer;

import ar.com.syvalix.packtheballnew.FrameworkMenu;

import j.b.d.a;
import j.b.d.b_2;

public class Cannon extends GameObject2
{
	public a cannonBody;
	public j.b.d.f_2 barrelFixture;
	public j.b.d.m world;
	public boolean pendingLaunch = false;
	public Layer gameHandler;
	public boolean launching;
	public float angle = -0.7853982f;
	public float power;
	public j.a.c.a sprite;
	public float baseX;
	public float baseY;
	public int starCount;
	public Ball physicsBody;
	public boolean fired;
	public j.a.c.h.d_2[] stars;
	public static float CANNON_SCALE = 6.8f;
	public static float BARREL_LENGTH = 5.5f;
	public static float MAX_POWER = 6.8f;
	public static float MIN_POWER = 2.3f;
	/**
	 * Power change per second while charging; update flips its sign at either bound, so power
	 * bounces between MIN_POWER and MAX_POWER, taking 0.9 seconds from 2.3 to 6.8 at 5 per second.
	 */
	public static float POWER_STEP = 5.0f;
	public boolean soundEnabled;
	public MediaPlayer launchSound;
	public int levelIndex = GameConfig.modeTwo;
	
	public Cannon(boolean enabled, j.b.d.m world, Layer gameHandler, MediaPlayer launchSound)
	{
		this.starCount = 20;
		this.power = Cannon.MIN_POWER;
		this.levelIndex = FrameworkMenu.difficultyLevel;
		// Replaces the field initializer's value, so difficulty 1 gives 20 + 2·5 = 30 stars and
		// difficulty 3 gives 20.
		this.starCount += (3 - this.levelIndex) * 5;
		this.stars = new j.a.c.h.d_2[this.starCount];
		this.soundEnabled = enabled;
		this.world = world;
		this.gameHandler = gameHandler;
		this.launchSound = launchSound;
		final b_2 bodyDef = new b_2();
		bodyDef.c.b(new j.b.c.j_2(0.355f, 0.4f));
		bodyDef.d = -0.7853982f;
		this.cannonBody = world.a(bodyDef);
		this.cannonBody.a(j.b.d.c_2.KINEMATIC);
		final j.b.b.n.e_2 shape = new j.b.b.n.e_2();
		shape.a(0.02f, 0.12319999f, new j.b.c.j_2(-0.074999996f, 0.025f), 0.0f);
		this.cannonBody.a(shape, 1.0f).e = 0.0f;
		shape.a(0.02f, 0.12319999f, new j.b.c.j_2(0.074999996f, 0.025f), 0.0f);
		this.cannonBody.a(shape, 1.0f).e = 0.0f;
		shape.a(0.08f, 0.04f, new j.b.c.j_2(0.0f, -0.095f), 0.0f);
		this.cannonBody.a(shape, 1.0f).e = 0.0f;
		shape.a(0.08f, 0.12f, new j.b.c.j_2(0.0f, 0.025f), 0.0f);
		(this.barrelFixture = this.cannonBody.a(shape, 1.0f)).i.a = 16;
		this.cannonBody.y = this;
		final j.a.e.c.k.b_2 cannonSprite = AssetCache.loadTextureDefault("cannon.png");
		this.sprite = new j.a.c.h.d_2(0.35f * Assets.pixelsPerMeter, 0.52f * Assets.pixelsPerMeter, cannonSprite, FrameworkMenu.resourceCache);
		this.sprite.d(0.14f * Assets.pixelsPerMeter, 0.1076923f * Assets.pixelsPerMeter);
		this.sprite.h(0.5f, -0.65f);
		this.sprite.b((float)(-(double)(this.cannonBody.e.f * 180.0f / 3.141592653589793)));
		FrameworkMenu.getLevelButton(this.soundEnabled, 5).b(this.sprite);
		this.baseX = this.sprite.k() + this.sprite.t * 0.05f;
		this.baseY = this.sprite.E() - this.sprite.u * 1.05f;
		final j.a.e.c.k.b_2 starTexture = AssetCache.loadTextureDefault("star.png");
		for (int i = 0; i < this.starCount; ++i) {
			final j.a.c.h.d_2 star = new j.a.c.h.d_2(-2000.0f, -2000.0f, starTexture, FrameworkMenu.resourceCache);
			star.d(0.05f * Assets.pixelsPerMeter, 0.05f * Assets.pixelsPerMeter);
			star.b((float)(-(double)(this.cannonBody.e.f * 180.0f / 3.141592653589793)));
			FrameworkMenu.getLevelButton(this.soundEnabled, 4).b(star);
			this.stars[i] = star;
		}
	}
	
	
	@Override
	public void update(final double elapsed, final j.b.d.m physicsWorld, final Assets assets) {
		if (pendingLaunch) {
			physicsBody.body.a(j.b.d.c_2.DYNAMIC);
			// The vector is (power·sin(-f), power·cos(-f)) from the cannon body's e.f, so f = -π/4
			// at power 4 gives about (2.83, 2.83).
			physicsBody.body.c(new j.b.c.j_2(power * (float)Math.sin(-cannonBody.e.f), power * (float)Math.cos(-cannonBody.e.f)));
			pendingLaunch = false;
			launching = false;
			try {
				if (FrameworkMenu.soundEnabled) {
					// At MAX_POWER, ln(1) is 0, so volume is 1.0; at MIN_POWER it is 1 − ln 5.5 /
					// ln 6.8 ≈ 0.11.
					float vol = (float)(1.0 - Math.log(Cannon.MAX_POWER + 1.0f - power) / Math.log(Cannon.MAX_POWER));
					launchSound.setVolume(vol, vol);
					launchSound.start();
				}
			}
			catch (Exception ex) {}
			// The empty catch lets this reset run even if playback throws; a positive step makes
			// the next charge rise from MIN_POWER.
			Cannon.POWER_STEP = Math.abs(Cannon.POWER_STEP);
			power = Cannon.MIN_POWER;
			gameHandler.ballLaunched = true;
		}
		if (launching) {
			// Automatic charging runs only under this condition; otherwise power comes from
			// setPowerFromDrag.
			if (FrameworkMenu.firstInstalledVersion <= 3 && !soundEnabled) {
				power += Cannon.POWER_STEP * elapsed;
				if (power > Cannon.MAX_POWER) {
					power = Cannon.MAX_POWER;
					Cannon.POWER_STEP = -Cannon.POWER_STEP;
				}
				if (power < Cannon.MIN_POWER) {
					power = Cannon.MIN_POWER;
					Cannon.POWER_STEP = -Cannon.POWER_STEP;
				}
			}
		} else if (FrameworkMenu.firstInstalledVersion <= 3 && !soundEnabled) {
			Cannon.POWER_STEP = Math.abs(Cannon.POWER_STEP);
			power = Cannon.MIN_POWER;
		}
		// Turn the body a fifth of the way toward the aimed angle each step
		final a cannonBody = this.cannonBody;
		float currentAngle = cannonBody.e.f;
		// Easing from 0 toward -0.785 gives -0.157, then about -0.283, closing the gap
		// geometrically.
		final float angleStep = (angle - currentAngle) / 5.0f;
		final j.b.c.j_2 position = cannonBody.d.b;
		currentAngle += angleStep;
		if (!cannonBody.j_3.a()) {
			cannonBody.d.c.a(currentAngle);
			cannonBody.d.b.b(position);
			j.b.c.i_2.b(cannonBody.d, cannonBody.e.b, cannonBody.e.d_5);
			cannonBody.e.f = currentAngle;
			cannonBody.e.c.b(cannonBody.e.d_5);
			final j.b.c.g_2 sweep = cannonBody.e;
			sweep.e = sweep.f;
			final j.b.b.m.a broadPhase = cannonBody.j_3.b.a;
			for (j.b.d.f_2 fixture = cannonBody.m; fixture != null; fixture = fixture.b) {
				fixture.a(broadPhase, cannonBody.d, cannonBody.d);
			}
			cannonBody.j_3.b.a();
		}
		this.sprite.b((float)(-(double)(this.cannonBody.e.f * 180.0f / 3.141592653589793)));
		if (this.power > Cannon.MIN_POWER) {
			float starX = 0.355f * Assets.pixelsPerMeter;
			float starY = 0.405f * Assets.pixelsPerMeter;
			// Longer arcs for stronger shots: damping is 0.985 at MAX_POWER and about 0.929 at
			// MIN_POWER.
			float damping = 0.985f - (Cannon.MAX_POWER - this.power) * 0.085f / Cannon.MAX_POWER;
			if (physicsWorld.g.equals(GameScene.gravityLight)) {
				damping *= 1.02f;
			}
			if (physicsWorld.g.equals(GameScene.gravityInverted)) {
				damping *= 1.15f;
			}
			float velocityX = this.power * (float)Math.sin(-this.cannonBody.e.f) * damping;
			float velocityY = this.power * (float)Math.cos(-this.cannonBody.e.f) * damping;
			// Each star is one 0.035-second step: position advances with the current velocity
			// before gravity is added.
			for (int i = 0; i < this.starCount; ++i) {
				starX += velocityX * 0.035f * Assets.pixelsPerMeter;
				starY += velocityY * 0.035f * Assets.pixelsPerMeter;
				final j.b.c.j_2 gravity = physicsWorld.g;
				velocityX += gravity.b * 0.035f;
				velocityY += gravity.c * 0.035f;
				this.stars[i].b(starX, starY);
				// Stars fade along the arc: alpha is 1 for the first star and 0.5^0.35 ≈ 0.78
				// halfway.
				this.stars[i].a((float)Math.pow(1.0f - i / (float)this.starCount, 0.34999999403953552));
			}
		} else {
			for (int i = 0; i < this.starCount; ++i) {
				this.stars[i].a(0.0f);
			}
		}
	}

	public void aimAt(final float targetAngle) {
		angle = targetAngle;
		launching = true;
	}
	
	public void setPowerFromDrag(final float distance) {
		// Half of 0.35 metres in pixels gives 0.5^1.5 ≈ 0.354, so power ≈ 2.3 + 0.354·4.5 ≈ 3.89;
		// that distance or more gives MAX_POWER.
		final double max = Math.max(0.0, Math.min(1.0, Math.pow(distance / (0.35f * Assets.pixelsPerMeter), 1.5)));
		power = (float)(max * (Cannon.MAX_POWER - Cannon.MIN_POWER) + Cannon.MIN_POWER);
	}
	
}
