/*
 * Builds a kinematic box that slides along its own angle between its start point and an open point
 * one width away. Its sprite on layer 4 follows the body each tick. setActivated sets the target
 * state, and update picks which of three values to pass to body.c from the distance travelled.
 */
package app.level;

import ar.com.syvalix.packtheballnew.FrameworkMenu;

import j.b.d.a;
import j.b.d.b_2;

public class Door extends GameObject2 {
   public a body;
   public boolean open;
   public float width;
   public j.b.c.j_2 openedPos;
   public float spacing = 1.5f;
   public float posX;
   public float posY;
   public float angle;
   public j.b.c.j_2 openPos;
   public j.a.c.h.d_2 sprite;
   public float height;
   public j.b.c.j_2 closedPos;
   public j.b.c.j_2 restPos;
   public j.b.c.j_2 startPos;

   public Door(boolean enabled, j.b.d.m world2, float x, float y, float w, float h, float ang, boolean open2) {
      this.posX = x;
      this.posY = y;
      this.width = w;
      this.height = h;
      this.angle = ang;
      this.open = open2;
      // openPos and closedPos point along ang and against it, each w/spacing long: with w 3 and
      // ang 0 they are (2,0) and (-2,0).
      this.openPos = new j.b.c.j_2((float)Math.cos((double)ang) * w / this.spacing, (float)Math.sin((double)ang) * w / this.spacing);
      this.closedPos = new j.b.c.j_2(-((float)Math.cos((double)ang)) * w / this.spacing, -((float)Math.sin((double)ang)) * w / this.spacing);
      this.restPos = new j.b.c.j_2(0.0F, 0.0F);
      this.startPos = new j.b.c.j_2(x, y);
      // Multiplying back by spacing places openedPos a full w along ang, at (x+3, y) for w 3 and
      // ang 0.
      this.openedPos = new j.b.c.j_2(x + this.openPos.b * this.spacing, y + this.openPos.c * this.spacing);
      // A door created open puts its body at openedPos, while startPos still records the closed
      // spot.
      if(open2) {
         this.posX = this.openedPos.b;
         this.posY = this.openedPos.c;
      }

      b_2 doorBodyDef = new b_2();
      doorBodyDef.c.b(new j.b.c.j_2(this.posX, this.posY));
      doorBodyDef.d = this.angle;
      this.body = world2.a(doorBodyDef);
      this.body.a(j.b.d.c_2.KINEMATIC);
      j.b.b.n.e_2 doorBox = new j.b.b.n.e_2();
      doorBox.a(this.width / 2.0F, this.height / 2.0F);
      this.body.a(doorBox, 1.0F);
      this.body.y = this;
      // The sprite starts at the constructor's x,y even when open2 moved the body; update
      // repositions it from the body on the next tick.
      float spriteX = Assets.pixelsPerMeter * x;
      float spriteY = Assets.pixelsPerMeter * y;
      float spriteWidth = Assets.pixelsPerMeter * w;
      float spriteHeight = Assets.pixelsPerMeter * h;
      this.sprite = new j.a.c.h.d_2(spriteX, spriteY, spriteWidth, spriteHeight, AssetCache.loadTexture("barrier_tile.png", true, w * Assets.pixelsPerMeter, Assets.pixelsPerMeter * h), FrameworkMenu.resourceCache);
      // Converts radians to degrees and negates them for the sprite: 1.5708 becomes about -90.
      this.sprite.b((float)((double)(-(180.0F * this.body.e.f)) / 3.141592653589793D));
      FrameworkMenu.getLevelButton(enabled, 4).b(this.sprite);
   }

   @Override
   public void update(double millisSinceLastTick, j.b.d.m world2, Assets assets) {
      // The door is driven only until it is 98% of width from the end it left. With w 3 that limit
      // is 2.94; after that, restPos (zero) is passed.
      if(this.open && Assets.distance(this.startPos, this.body.d.b) < this.width * 0.98F) {
         this.body.c(this.openPos);
      } else if(!this.open && Assets.distance(this.openedPos, this.body.d.b) < this.width * 0.98F) {
         this.body.c(this.closedPos);
      } else {
         this.body.c(this.restPos);
      }

      if(this.sprite != null && this.body != null) {
         j.a.c.h.d_2 doorSprite = this.sprite;
         float spriteX = this.body.d.b.b * Assets.pixelsPerMeter;
         float spriteY = this.body.d.b.c * Assets.pixelsPerMeter;
         doorSprite.b(spriteX, spriteY);
      }

   }

   @Override
   public void setActivated(boolean tof) {
      try {
         // The sound plays only when the state actually changes. Player exceptions are ignored,
         // and the state is still updated.
         if(FrameworkMenu.soundEnabled && tof != this.open) {
            SoundManager.getPlayer("door").start();
         }
      } catch (Exception e) {
      }

      this.open = tof;
   }
}
