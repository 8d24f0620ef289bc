/*
 * Draws and moves the feed tube that delivers balls to the cannon. The constructor adds a body
 * passed the STATIC constant, built from three box shapes, then stacks tube sprites and a base
 * sprite. Each update refills links from source and lays the first visible balls out along the
 * tube, its bottom bend and the floor. While scrolling is set, update also slides the balls down
 * until the first one is handed over as the cannon's bullet. hook must be assigned before
 * scrolling is set with balls queued, because the handover reads it.
 */
package app.level;

import ar.com.syvalix.packtheballnew.FrameworkMenu;

import j.a.e.c.k.b_2;
import j.b.d.a;

import java.util.ArrayList;

public class Layer extends GameObject2 {
   public Gradient source;
   public ArrayList<Ball> links;
   public Cannon hook;
   public float scroll = 0.0F;
   public a body;
   public boolean mirrored;
   public b_2 tubeTexture;
   public b_2 baseTexture;
   public boolean scrolling = false;

   public Layer(boolean mirrored, j.b.d.m world, ArrayList<Ball> links, Gradient source) {
      this.mirrored = mirrored;
      this.links = links;
      this.source = source;
      j.b.d.b_2 bodyDef = new j.b.d.b_2();
      bodyDef.c.b(new j.b.c.j_2(0.155F, 3.4F));
      this.body = world.a(bodyDef);
      this.body.a(j.b.d.c_2.STATIC);
      j.b.b.n.e_2 tubeShape = new j.b.b.n.e_2();
      tubeShape.a(0.055F, 3.0F);
      this.body.a(tubeShape, 1.0F);
      j.b.b.n.e_2 lipShape = new j.b.b.n.e_2();
      lipShape.a(0.07F, 0.055F, new j.b.c.j_2(0.055F, -2.945F), 0.0F);
      this.body.a(lipShape, 1.0F);
      j.b.b.n.e_2 baseShape = new j.b.b.n.e_2();
      baseShape.a(0.32F, 0.09F, new j.b.c.j_2(0.07F, -3.17F), 0.0F);
      this.body.a(baseShape, 1.0F);
      this.body.y = this;
      float segmentScale = 166.0F / Assets.pixelsPerMeter;
      float scale = 0.62F / segmentScale;
      this.tubeTexture = AssetCache.loadTextureDefault("tube.png");
      float segmentHeight = 169.0F * scale;
      // The 0.0037349397 used in the loop equals 0.62/166, so segments are segmentHeight apart;
      // with 100 pixels per meter segmentHeight is about 63.1, and an 800-pixel screen needs
      // ceil(760/63.1) = 13 segments.
      int segmentCount = (int)Math.ceil((FrameworkMenu.screenHeight - 0.4F * Assets.pixelsPerMeter) / segmentHeight);

      j.a.c.h.d_2 sprite;
      // Tube segments stacked up to the top of the screen
      for (int i = 0; i < segmentCount; i++) {
         sprite = new j.a.c.h.d_2(0.5F * FrameworkMenu.screenWidth, FrameworkMenu.screenHeight * 0.5F, this.tubeTexture, FrameworkMenu.resourceCache);
         sprite.b(0.145F * Assets.pixelsPerMeter, i * 169 * 0.0037349397F * Assets.pixelsPerMeter + -Assets.pixelsPerMeter * -0.83F);
         sprite.d(38.0F * scale, 169.0F * scale);
         sprite.j_3 = 5;
         FrameworkMenu.getLevelButton(mirrored, 6).b(sprite);
      }

      this.baseTexture = AssetCache.loadTextureDefault("tube_base.png");
      sprite = new j.a.c.h.d_2(0.5F * FrameworkMenu.screenWidth, FrameworkMenu.screenHeight * 0.5F, this.baseTexture, FrameworkMenu.resourceCache);
      sprite.b(0.225F * Assets.pixelsPerMeter, -0.19F * -Assets.pixelsPerMeter);
      sprite.d(0.62F * Assets.pixelsPerMeter, 0.62F * Assets.pixelsPerMeter * 182.0F / 166.0F);
      sprite.j_3 = 5;
      FrameworkMenu.getLevelButton(mirrored, 6).b(sprite);
   }

   @Override
   public void update(double elapsed, j.b.d.m world, Assets assets) {
      if (this.scrolling) {
         if (this.links.size() > 0) {
            this.scroll = (float)(this.scroll + elapsed * 0.5D);
            if (this.scroll >= Ball.sizeFactor * 2.0F) {
               // Hand the first ball over to the cannon as its new bullet
               Cannon cannon = this.hook;
               Ball next = this.links.get(0);
               Ball previous = cannon.bullet;
               if (previous != null) {
                  previous.fixture.i.b = 29;
               }
               cannon.bullet = next;
               j.b.d.m cannonWorld = cannon.world;
               j.b.c.j_2 position = cannon.body.d.b;
               float x = position.b;
               float y = position.c;
               j.b.d.b_2 bodyDef = new j.b.d.b_2();
               bodyDef.c.b(new j.b.c.j_2(x, y));
               bodyDef.d = next.angle;
               bodyDef.l = true;
               j.b.b.n.f_2 shape = new j.b.b.n.b_2();
               shape.b = Ball.sizeFactor;
               next.body = cannonWorld.a(bodyDef);
               next.body.a(j.b.d.c_2.KINEMATIC);
               j.b.d.f_2 fixture = next.body.a(shape, 1.0F);
               next.fixture = fixture;
               fixture.f = 0.3F;
               j.b.d.e_2 filter = fixture.i;
               filter.a = 4;
               filter.b = 13;
               next.body.y = next;
               cannon.loaded = true;

               // Resetting scroll while dropping index 0 keeps every remaining ball in place: y is
               // i*spacing + firstY - scroll, so ball i at scroll = spacing lands exactly where
               // ball i-1 sits at scroll 0.
               this.scroll = 0.0F;
               this.links.remove(0);
               this.scrolling = false;
            }
         } else if (this.source == null) {
            ColorMapper.outOfBalls = true;
         }
      }

      float radius = Ball.sizeFactor;
      float spacing = 2.0F * radius;
      float bendRadius = spacing - 0.03F;
      // Length of the quarter-circle bend at the bottom of the tube
      float arcLength = 0.9F * ((float)(bendRadius * 3.141592653589793D * 2.0D / 4.0D));
      float bendStart = 0.47F - arcLength;
      float firstY = bendStart - 0.03F;
      // With sizeFactor 0.1, spacing is 0.2, bendRadius 0.17, arcLength about 0.240, bendStart
      // about 0.230 and firstY about 0.200; an 8-meter screen then gives ceil(8.2003/0.2) = 42
      // slots, the extra 4*radius keeping balls drawn past the far edge.
      int visibleCount = (int)Math.ceil((4.0F * radius + FrameworkMenu.screenHeight / Assets.pixelsPerMeter - firstY) / spacing);
      // Tops links up to visibleCount + 1 entries, one more than are drawn, so a ball waits behind
      // the last visible slot; 40 queued with visibleCount 42 adds three.
      if (this.source != null && this.links.size() <= visibleCount) {
         for (int size = this.links.size(); size <= visibleCount; ++size) {
            this.links.add(new Ball(this.mirrored, this.source.next(-1)));
         }
      }

      int count = Math.min(this.links.size(), visibleCount);
      for (int i = 0; i < count; i++) {
         Ball ball = this.links.get(i);
         float x = 0.15F;
         float y = i * 2 * radius + firstY - this.scroll;
         if (y <= 0.47F && y >= bendStart) {
            // Inside the bend: follow the arc
            double angle = (double)(0.47F - y) * 1.5707963267948966D / arcLength;
            x = 0.14F + bendRadius - (float)Math.cos(angle) * bendRadius;
            y = 0.47F - (float)Math.sin(angle) * bendRadius;
         } else if (y < bendStart) {
            // Past the bend: move sideways along the bottom
            x = bendStart - y + (0.14F + bendRadius);
            y = 0.47F - bendRadius;
         }

         ball.sprite.b(x * Assets.pixelsPerMeter, Assets.pixelsPerMeter * y);
      }
   }
}
