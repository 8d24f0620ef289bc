package app.level;

import app.support.util.stats.StatsTracker;

import ar.com.syvalix.packtheballnew.FrameworkMenu;

import j.b.d.a;
import j.b.d.b_2;

import java.util.ArrayList;

/**
 *  Ventilador que empuja los objetos que entran en su zona de acción.
 */
public class Fan extends GameObject2 {
    /** Cuerpo físico del ventilador */
    public a bodyRef;

    /** Vector de empuje máximo, en la dirección del ventilador */
    public j.b.c.j_2 body;

    /** Rotación de las aspas (radianes) */
    public float rotation = 0;

    /** Indica si el ventilador puede "soplar" o rotar */
    public boolean enabled = false;

    /** Posición horizontal del ventilador, en metros */
    public float width;

    /** Posición vertical del ventilador, en metros */
    public float height;

    /** Tamaño del ventilador, en metros */
    public float size;

    /** Angulo del ventilador (radianes) */
    public float angle;

    /** Rango de la fuerza de empuje */
    public float length;

    /** Determina la velocidad de giro del ventilador (radianes) */
    public float spin;

    /** Representador gráfico del ventilador */
    public j.a.c.h.a sprite;

    /** Si ya se contó la activación del ventilador */
    public boolean countedOn = false;

    /** Distancia del último objeto empujado al centro del ventilador */
    public float range;

    /** Vector para guardar la fuerza sobre el objeto empujado */
    public j.b.c.j_2 pushForce;

    /** Volumen del ventilador */
    public float volume = -1;

    //------------------------------------------------------------------------//

    /**
     *  Construye un ventilador.
     *
     *  @param world Mundo físico donde existen los bodies
     *  @param width Posición horizontal del ventilador, en metros
     *  @param height Posición vertical del ventilador, en metros
     *  @param size Tamaño del ventilador, en metros
     *  @param angle ángulo asignado al ventilador
     *  @param length Rango de la fuerza de empuje del ventilador, en metros
     *  @param enabled Si el ventilador parte activado o no
     */
    public Fan(boolean offset, j.b.d.m world, float width, float height, float size, float angle, float length, boolean enabled) {
        new ArrayList<>();
        this.width = width;
        this.height = height;
        this.size = size;
        this.angle = angle;
        this.length = length;
        this.enabled = enabled;

        // The blades start at full spin only if the fan starts enabled.
        spin = enabled ? (float) Math.PI : 0;

        // Thrust points 90 degrees from the fan angle, with magnitude 5% of length. Angle 0 and
        // length 4 give (0, 0.2).
        final double rAngle = (double)angle + Math.PI / 2.0;
        float x = ((float) java.lang.Math.cos(rAngle) * length * 0.05f);
        float y = ((float) java.lang.Math.sin(rAngle) * length * 0.05f);

        body = new j.b.c.j_2(x, y);
        pushForce = new j.b.c.j_2(0, 0);

        b_2 fanDef = new b_2();
        fanDef.c.b(new j.b.c.j_2(this.width, this.height));
        fanDef.d = this.angle;

        bodyRef = world.a(fanDef);
        bodyRef.a(j.b.d.c_2.STATIC);

        j.b.b.n.e_2 fsd = new j.b.b.n.e_2();
        fsd.a(this.size / 2, this.size / 2 * 0.15f);
        bodyRef.a(fsd, 1);

        // Zona de empuje (sensor) delante del ventilador
        j.b.b.n.e_2 fsd2 = new j.b.b.n.e_2();
        fsd2.a(this.size / 1.8f, length / 2, new j.b.c.j_2(0, this.size / 2 * 0.07f + length / 2), 0);
        bodyRef.a(fsd2, 1).a(true);

        // update() casts every object found here to GameObject2, so bodies reaching this fan must
        // carry one.
        bodyRef.y = this;

        sprite = new j.a.c.h.a(this.width * Assets.pixelsPerMeter, this.height
                * Assets.pixelsPerMeter, GameScene2.fanSprite,
                FrameworkMenu.resourceCache);
        sprite.d0 = (!enabled ? 1 : 0);
        sprite.h(0.8f);
        sprite.d(this.size * Assets.pixelsPerMeter * 0.42f, this.size * Assets.pixelsPerMeter);
        // Radians to degrees, offset by -90; angle 0 gives -90.
        sprite.b((float) ((-90) - (angle * 180) / Math.PI));

        FrameworkMenu.getLevelButton(offset, 5).b(sprite);
    }

    //------------------------------------------------------------------------//

    @Override
	public void update(double tick, j.b.d.m world, Assets assets) {
        // El volumen del sonido sigue la velocidad de giro
        float newVol = 0;
        if (FrameworkMenu.soundEnabled) {
            // Volume is spin / PI, in [0, 1]. It is 0 when sound is off.
            newVol = (float) (Math.max(0, Math.min(1, (Math.abs(spin) / Math.abs(Math.PI)))));
        }

        try {
            // The player is touched only when the volume changes. The initial -1 forces the first
            // call, and any exception from the player is ignored so the physics step still runs.
            if (volume != newVol) {
                volume = newVol;
                SoundManager.getPlayer("fan").setVolume(newVol, newVol);
                if (!SoundManager.getPlayer("fan").isPlaying()) {
                    SoundManager.getPlayer("fan").setLooping(true);
                    SoundManager.getPlayer("fan").start();
                }
            }
        } catch (Exception ex) {}

        if (enabled) {
            for (j.b.d.n.e_2 bi = bodyRef.p; bi != null; bi = bi.d) {
                GameObject2 ball = (GameObject2) bi.a.y;

                if (ball.isPushable() && bodyRef.m.a(bi.a.d.b)) {
                    range = Assets.distance(bodyRef.d.b, bi.a.d.b);
                    // Linear falloff: full thrust at the centre, none at or beyond length. Length
                    // 4 and range 1 give 0.75 of body. length must not be 0.
                    pushForce.b = Math.max(0, (length - range) / length) * body.b;
                    pushForce.c = (body.c) * Math.max(0, (length - range) / length);
                    ball.applyForce(pushForce);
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
            sprite.d0 = 0;
        } else {
            if (rotation >= Math.PI) {
                sprite.d0 = 1;
            } else {
                sprite.d0 = 2;
            }
        }
    }

    /**
     * {@inheritDoc}
     *
     * @desc
     * Enciende o apaga el ventilador y cuenta la primera vez que se enciende.
     */
    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // Counted at most once per fan instance.
        if (enabled && !countedOn) {
            countedOn = true;
            StatsTracker.increment("turnedOnFans", 1);
        }
    }
}
