package app.level;

import ar.com.syvalix.packtheballnew.FrameworkMenu;

import j.a.c.a;

/**
 *  Partícula que cae por la pantalla mientras se desvanece y gira.
 */

public class Particle extends Tickable {
	
	/** Posición horizontal, en metros */
	public float x;

	/** Posición vertical, en metros */
	public float y;

	/** Deriva horizontal */
	public float drift;

	/** Velocidad de caída */
	public float fallSpeed;   

	/** Referencia al sprite de la partícula */
	public a sprite;

	/** Transparencia actual */
	public float alpha;   
	
	/** Constructor de la clase */
	public Particle(boolean offset, float x, float y) {
		this.x = x;
		this.y = y;

		// drift lies in [-0.25, 0.25) and fallSpeed in [0.3, 1.1).
		drift = (float) Math.random() * 0.5f - 0.25f;
		fallSpeed = (float) Math.random() * 0.8f + 0.3f;
		sprite = new j.a.c.h.d_2(x, y, GameScene2
                .starSprite,
				FrameworkMenu.resourceCache);
        float size = Assets.pixelsPerMeter * 0.1f;
        sprite.d(size, size);
        // Random factor in [0.8, 1.2).
        sprite.c((float) ((Math.random() * 0.4f) + 0.8f));
		FrameworkMenu.getLevelButton(offset, 3).b(sprite);
	}

	/** Avanza la caída, el desvanecimiento y el giro de la partícula. */
	@Override
    public void update(double tick) {
		time += tick;

		x += (drift + (Math.random() * 0.01 - 0.005)) * tick;

		if (time > 0) {
			// The fall slows with the square root of elapsed time; requiring time > 0 keeps the
			// divisor from being zero.
			y += (fallSpeed * tick) / Math.sqrt(6f * time);
		}

		// Fades linearly over one time unit; at time 1 the particle finishes and its sprite is
		// recycled.
		alpha = 1 - time;
		if (alpha < 0) {
			alpha = 0;
		}

		sprite.b(x	* Assets.pixelsPerMeter, y * Assets.pixelsPerMeter);
        sprite.a(alpha);
        sprite.b((float) ((sprite.v) + Math.random() * Math.PI));

		if (time >= 1) {
			finished = true;
			EntityRecycler.queueRecycle(sprite);
		}
	}
}
