package ar.com.syvalix.packtheballnew;

import android.media.MediaPlayer;

import org.andengine.entity.sprite.AnimatedSprite;
import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.World;
import org.jbox2d.dynamics.contacts.ContactEdge;

/**
 *  Ventilador que empuja los objetos que entran en su zona de acción.
 */
public class Fan extends DrawableGameObject {
	/** Cuerpo físico del ventilador */
	Body body;

	/** Vector de empuje máximo, en la dirección del ventilador */
	Vec2 thrust;

	/** Rotación de las aspas (radianes) */
	float rotation = 0;

	/** Indica si el ventilador puede "soplar" o rotar */
	boolean enabled = false;

	/** Posición horizontal del ventilador, en metros */
	float x;

	/** Posición vertical del ventilador, en metros */
	float y;

	/** Tamaño del ventilador, en metros */
	float width;

	/** Angulo del ventilador (radianes) */
	float angle;

	/** Rango de la fuerza de empuje */
	float length;

	/** Determina la velocidad de giro del ventilador (radianes) */
	float spin;

	/** Representador gráfico del ventilador */
	AnimatedSprite sprite;

	/** Si ya se contó la activación del ventilador */
	boolean countedOn = false;

	/** Distancia del último objeto empujado al centro del ventilador */
	float range;

	/** Vector para guardar la fuerza sobre el objeto empujado */
	Vec2 pushForce;

	/** Volumen del ventilador */
	float volume = -1;

	boolean isMenu;

	//------------------------------------------------------------------------//

	/**
	 *  Construye un ventilador.
	 *
	 *  @param isMenu Si el ventilador pertenece a la máquina del menú
	 *  @param world Mundo físico donde existen los bodies
	 *  @param canvasScale Escala del mundo (igual a Drawer.canvasScale, que es la que se usa para dibujar)
	 *  @param x Posición horizontal del ventilador, en metros
	 *  @param y Posición vertical del ventilador, en metros
	 *  @param width Tamaño del ventilador, en metros
	 *  @param angle ángulo asignado al ventilador
	 *  @param length Rango de la fuerza de empuje del ventilador, en metros
	 *  @param enabled Si el ventilador parte activado o no
	 */
	public Fan(boolean isMenu, World world, float canvasScale, float x, float y, float width, float angle, float length, boolean enabled) {
		this.isMenu = isMenu;
		this.x = x;
		this.y = y;
		this.width = width;
		this.angle = angle;
		this.length = length;
		this.enabled = enabled;

		// The blades start at full spin only if the fan starts enabled.
		spin = enabled ? (float) Math.PI : 0;

		// Thrust points 90 degrees from the fan angle, with magnitude 5% of length. Angle 0 and
		// length 4 give (0, 0.2).
		final double rAngle = (double)angle + Math.PI / 2.0;
		float thrustX = ((float) java.lang.Math.cos(rAngle) * length * 0.05f);
		float thrustY = ((float) java.lang.Math.sin(rAngle) * length * 0.05f);

		thrust = new Vec2(thrustX, thrustY);
		pushForce = new Vec2(0, 0);

		BodyDef fanDef = new BodyDef();
		fanDef.position.set(new Vec2(this.x, this.y));
		fanDef.angle = this.angle;

		body = world.createBody(fanDef);
		body.setType(BodyType.STATIC);

		PolygonShape fsd = new PolygonShape();
		fsd.setAsBox(this.width / 2, this.width / 2 * 0.15f);
		body.createFixture(fsd, 1);

		// Zona de empuje (sensor) delante del ventilador. Created last, so it heads the fixture
		// list that update tests against.
		PolygonShape fsd2 = new PolygonShape();
		fsd2.setAsBox(this.width / 1.8f, length / 2, new Vec2(0, this.width / 2 * 0.07f + length / 2), 0);
		body.createFixture(fsd2, 1).setSensor(true);

		body.setUserData(this);

		sprite = new AnimatedSprite(this.x * Drawer.canvasScale, this.y
				* Drawer.canvasScale, Game.fanAnimationTextureRegion,
				FrameworkMenu.vertexBufferObjectManager);
		sprite.setCurrentTileIndex(!enabled ? 1 : 0);
		sprite.setAnchorCenterX(0.8f);
		sprite.setSize(this.width * Drawer.canvasScale * 0.42f, this.width * Drawer.canvasScale);
		// Radians to degrees, offset by -90; angle 0 gives -90.
		sprite.setRotation((float) ((-90) - (angle * 180) / Math.PI));

		FrameworkMenu.getGameLayerEntity(isMenu, 4).attachChild(sprite);
	}

	//------------------------------------------------------------------------//

	@Override
	public void update(double elapsed, World world, Drawer drawer) {
		// El volumen del sonido sigue la velocidad de giro
		float newVol = 0;
		if (FrameworkMenu.soundEnabled) {
			// Volume is spin / PI, in [0, 1]. It is 0 when sound is off.
			newVol = (float) (Math.max(0, Math.min(1, (Math.abs(spin) / Math.abs(Math.PI)))));
		}

		try {
			// The player is touched only when the volume changes. The initial -1 forces the first
			// call, and any exception from the player is ignored so the physics step still runs.
			MediaPlayer fanSound = FrameworkSounds.get("fan");
			if (fanSound != null && volume != newVol) {
				volume = newVol;
				fanSound.setVolume(newVol, newVol);
				if (!fanSound.isPlaying()) {
					fanSound.setLooping(true);
					fanSound.start();
				}
			}
		} catch (Exception ex) {}

		if (enabled) {
			for (ContactEdge edge = body.getContactList(); edge != null; edge = edge.next) {
				DrawableGameObject object = (DrawableGameObject) edge.other.getUserData();
				// Bodies without user data (door anchors, see-saw pivots and planks) are skipped.
				if (object == null) {
					continue;
				}

				if (object.affectedByFan() && body.getFixtureList().testPoint(edge.other.getPosition())) {
					range = Drawer.distance(body.getPosition(), edge.other.getPosition());
					// Linear falloff: full thrust at the centre, none at or beyond length. Length
					// 4 and range 1 give 0.75 of thrust. length must not be 0.
					pushForce.x = Math.max(0, (length - range) / length) * thrust.x;
					pushForce.y = (thrust.y) * Math.max(0, (length - range) / length);
					object.applyFanForce(pushForce);
				}
			}

			// Spin ramps by 0.1 per update, reaching PI in 32 updates, and winds down the same way
			// once disabled.
			if (spin < Math.PI) {
				spin += 0.1f;
			} else {
				spin = (float) Math.PI;
			}
		} else {
			if (spin >= 0.1f) {
				spin -= 0.1f;
			} else {
				spin = 0;
			}
		}

		// Keeps rotation within [0, 2 * PI).
		rotation = (float) ((rotation + spin) % (2 * Math.PI));

		if (spin == 0) {
			sprite.setCurrentTileIndex(0);
		} else {
			if (rotation >= Math.PI) {
				sprite.setCurrentTileIndex(1);
			} else {
				sprite.setCurrentTileIndex(2);
			}
		}
	}

	/**
	 * Enciende o apaga el ventilador y cuenta la primera vez que se enciende.
	 */
	@Override
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		// Counted at most once per fan instance, and only when switched on (a fan built enabled
		// is not counted).
		if (enabled && !countedOn) {
			countedOn = true;
			LevelAchievements.add("turnedOnFans", 1);
		}
	}
}
