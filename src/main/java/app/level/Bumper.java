/*
 * Builds a platform from a position and size given in meters. Its sprites are scaled by
 * Assets.pixelsPerMeter and added to containers returned by FrameworkMenu.getLevelButton, and a
 * body passed the STATIC constant with one box shape is added to the world. A floor platform
 * (onWall false) also gets an elevator sprite under container 2 and puts its own sprite under 3; a
 * wall platform puts only the wall sprite under container 6.
 */
package app.level;

import android.graphics.Matrix;
import android.graphics.RectF;

import ar.com.syvalix.packtheballnew.FrameworkMenu;

import j.a.c.g.b_2;
import j.b.d.a;

public class Bumper extends GameObject2 {
   public float size;
   public float originX;
   public float originY;
   public a body;
   public j.a.c.h.d_2 sprite;

   public Bumper(boolean mirrored, j.b.d.m world, float x, float y, float size, boolean onWall) {
      new RectF();
      new RectF();
      new Matrix();
      this.originX = x;
      this.originY = y;
      this.size = size;
      if (!onWall) {
         b_2 elevator = new j.a.c.h.d_2(Assets.pixelsPerMeter * x, Assets.pixelsPerMeter * y * 0.5F, GameScene2.elevatorSprite, FrameworkMenu.resourceCache);
         elevator.d(0.05F * Assets.pixelsPerMeter, Assets.pixelsPerMeter * y);
         FrameworkMenu.getLevelButton(mirrored, 2).b(elevator);
         this.sprite = new j.a.c.h.d_2(x * Assets.pixelsPerMeter, Assets.pixelsPerMeter * y, GameScene2.fixedPlatformSprite, FrameworkMenu.resourceCache);
         this.sprite.d(Assets.pixelsPerMeter * size, Assets.pixelsPerMeter * size / 7.5F);
         this.sprite.c(0.5F, 0.38F);
         FrameworkMenu.getLevelButton(mirrored, 3).b(this.sprite);
      } else {
         this.sprite = new j.a.c.h.d_2(x * Assets.pixelsPerMeter, Assets.pixelsPerMeter * y, GameScene2.fixedPlatformWallSprite, FrameworkMenu.resourceCache);
         // Keeps the wall image's 158:103 proportion at 1.04 times size; size 1 gives 1.04 and
         // about 0.678 meters before pixel scaling.
         this.sprite.d(Assets.pixelsPerMeter * size * 1.04F, Assets.pixelsPerMeter * size * 1.04F * 103.0F / 158.0F);
         this.sprite.c(0.5F, 0.056F);
         FrameworkMenu.getLevelButton(mirrored, 6).b(this.sprite);
      }

      j.b.d.b_2 bodyDef = new j.b.d.b_2();
      bodyDef.c.b(new j.b.c.j_2(this.originX, this.originY));
      this.body = world.a(bodyDef);
      this.body.a(j.b.d.c_2.STATIC);
      j.b.b.n.e_2 shape = new j.b.b.n.e_2();
      // size/2 and size/15 keep the same 7.5 ratio as the floor sprite; size 1.5 gives 0.75 and
      // 0.1.
      shape.a(this.size / 2.0F, this.size / 15.0F);
      this.body.a(shape, 1.0F);
      this.body.y = this;
   }
}
