/*
 * Shows a score sprite that drifts and fades over one second, growing to 1.5 times its size, then
 * flags itself finished and queues the sprite for recycling.
 */
package app.level;

import ar.com.syvalix.packtheballnew.FrameworkMenu;

import j.a.c.a;

public class FadingSprite extends Tickable
{
    public a sprite;
    public float opacity;
    public float startX;
    public float fallSpeed;
    
    public FadingSprite(final boolean enabled, final float startX, final float fallSpeed) {
        this.startX = startX;
        this.fallSpeed = fallSpeed;
        this.sprite = new j.a.c.h.d_2(startX, fallSpeed, GameScene2.score500Sprite, FrameworkMenu.resourceCache);
        this.sprite.d(0.16f * Assets.pixelsPerMeter, 0.078f * Assets.pixelsPerMeter);
        FrameworkMenu.getLevelButton(enabled, 3).b(this.sprite);
    }
    
    @Override
    public void update(final double delta) {
        elapsed = (float)(elapsed + delta);
        if (elapsed > 0.0f) {
            // Increments shrink as 1/sqrt(11·elapsed), so fallSpeed, used as the y position in
            // metres, moves fast at first and then slows.
            this.fallSpeed = (float)(delta / Math.sqrt(elapsed * 11.0f) + this.fallSpeed);
        }
        this.opacity = 1.0f - elapsed / 1.0f;
        if (this.opacity < 0.0f) {
            this.opacity = 0.0f;
        }
        this.sprite.b(this.startX * Assets.pixelsPerMeter, this.fallSpeed * Assets.pixelsPerMeter);
        this.sprite.a(this.opacity);
        this.sprite.c(1.0f + elapsed / 2.0f);
        if (elapsed >= 1.0f) {
            finished = true;
            DeferredRemover.queueRecycle(this.sprite);
        }
    }
}
