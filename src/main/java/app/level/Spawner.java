/*
 * Emits a Dot at a fixed position and velocity each time the accumulated time reaches interval.
 * The menu flag is stored as repeat and passed unchanged to every Dot.
 */
package app.level;

public class Spawner extends GameObject {

    public float x;
    public float y;
    public float speedX;
    public float speedY;
    public float timer;
    public float interval;
    public Gradient spawnTemplate;
    public boolean repeat;
    public j.b.d.m world;

    public Spawner(boolean menu, j.b.d.m world, float x, float y, float speedX, float speedY, float interval, Gradient spawnTemplate) {

        repeat = menu;
        this.x = x;
        this.y = y;
        this.speedX = speedX;
        this.speedY = speedY;
        this.world = world;
        this.spawnTemplate = spawnTemplate;
        // The timer starts full, so the first update spawns at once.
        timer = interval;
        this.interval = interval;
    }

    public void update(double timeDelta) {

        timer += timeDelta;

        if (timer >= interval) {
            // The timer is reset to 0 rather than reduced by interval, so leftover time is
            // dropped. With interval 1, a timer of 0.95 plus 0.1 spawns one Dot and then restarts
            // at 0.
            timer = 0;
            new Dot(repeat, world, x, y, speedX, speedY, spawnTemplate);
        }
    }
}
