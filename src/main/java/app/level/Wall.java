/*
 * Builds a rectangular wall given in meters: a body passed the STATIC constant and rotated by
 * angle, whose box fixture has its filter fields a and b set to 8 and 7, and a sprite painted at
 * construction time into an ARGB bitmap. The painting fills a two-tone linear gradient and places
 * a nail drawable around the border. The bitmap then becomes a texture for a sprite added to the
 * container that FrameworkMenu.getLevelButton returns for index 6. Any exception while painting is
 * caught and printed, and construction goes on.
 */
package app.level;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import ar.com.syvalix.packtheballnew.FrameworkMenu;
import ar.com.syvalix.packtheballnew.R;

import j.b.d.a;
import j.b.d.b_2;

public class Wall extends GameObject2 {
   public float originX;
   public float originY;
   public float width;
   public float height;
   public float angle;
   public Bitmap texture;
   public a body;

   public Wall(boolean mirrored, j.b.d.m world, float x, float y, float width, float height, float angle) {
      this.originX = x;
      this.originY = y;
      this.width = width;
      this.height = height;
      this.angle = angle;
      b_2 bodyDef = new b_2();
      j.b.c.j_2 position = bodyDef.c;
      position.b(new j.b.c.j_2(this.originX, this.originY));
      bodyDef.d = this.angle;
      this.body = world.a(bodyDef);
      this.body.a(j.b.d.c_2.STATIC);
      j.b.b.n.e_2 shape = new j.b.b.n.e_2();
      shape.a(this.width / 2.0F, this.height / 2.0F);
      j.b.d.e_2 filter = this.body.a(shape, 1.0F).i;
      filter.a = 8;
      filter.b = 7;
      this.body.y = this;
      Object ignored = j.a.c.h.d_2.c0;
      float pixelsPerMeter = Assets.pixelsPerMeter;
      float left = pixelsPerMeter * x;
      float top = pixelsPerMeter * y;
      float spriteWidth = pixelsPerMeter * width;
      float spriteHeight = pixelsPerMeter * height;
      if (this.texture == null) {
         try {
            // The bitmap size rounds the pixel dimensions up; 1.0 by 0.2 meters at 100 pixels per
            // meter gives 100 by 20 pixels.
            this.texture = Bitmap.createBitmap((int)Math.ceil(pixelsPerMeter * this.width), (int)Math.ceil(Assets.pixelsPerMeter * this.height), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(this.texture);
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.FILL);
            paint.setAlpha(255);
            LinearGradient gradient;
            // The gradient runs across the shorter side: wide walls shade from top to bottom, and
            // tall or square ones from left to right.
            if (this.width > this.height) {
               gradient = new LinearGradient(0.0F, 0.0F, 0.0F, this.height * Assets.pixelsPerMeter, -5592406, -10066330, Shader.TileMode.CLAMP);
            } else {
               gradient = new LinearGradient(0.0F, 0.0F, Assets.pixelsPerMeter * this.width, 0.0F, -5592406, -10066330, Shader.TileMode.CLAMP);
            }

            paint.setShader(gradient);
            canvas.drawRect(new RectF(0.0F, 0.0F, Assets.pixelsPerMeter * this.width, Assets.pixelsPerMeter * this.height), paint);
            Bitmap nail = BitmapFactory.decodeResource(FrameworkMenu.currentActivity.getResources(), R.drawable.nail);
            // Flooring makes the step about 0.04 m or more, and the clamp to 1 guarantees the top
            // and bottom rows at least two nails; rows has no such clamp.
            int columns = Math.max(1, (int)Math.floor((this.width - 0.04F) / 0.04F));
            int rows = (int)Math.floor((this.height - 0.04F) / 0.04F);
            float columnStep = (this.width - 0.04F) / columns;
            float rowStep = (this.height - 0.04F) / rows;
            RectF nailRect = new RectF();
            Paint nailPaint = new Paint();
            nailPaint.setAntiAlias(true);

            // Nails along the top and bottom edges
            for (int i = 0; i <= columns; ++i) {
               float nailLeft = i * columnStep + 0.01F;
               float nailRight = nailLeft + 0.02F;
               nailRect.set(Assets.pixelsPerMeter * nailLeft, Assets.pixelsPerMeter * 0.01F, Assets.pixelsPerMeter * nailRight, Assets.pixelsPerMeter * 0.03F);
               canvas.drawBitmap(nail, null, nailRect, nailPaint);
               nailRect.set(Assets.pixelsPerMeter * nailLeft, (this.height - 0.03F) * Assets.pixelsPerMeter, Assets.pixelsPerMeter * nailRight, (this.height - 0.01F) * Assets.pixelsPerMeter);
               canvas.drawBitmap(nail, null, nailRect, nailPaint);
            }

            // Nails along the left and right edges, corners excluded
            for (int i = 1; i < rows; ++i) {
               float nailTop = i * rowStep + 0.01F;
               float nailBottom = nailTop + 0.02F;
               nailRect.set(Assets.pixelsPerMeter * 0.01F, Assets.pixelsPerMeter * nailTop, Assets.pixelsPerMeter * 0.03F, Assets.pixelsPerMeter * nailBottom);
               canvas.drawBitmap(nail, null, nailRect, nailPaint);
               nailRect.set((this.width - 0.03F) * Assets.pixelsPerMeter, Assets.pixelsPerMeter * nailTop, (this.width - 0.01F) * Assets.pixelsPerMeter, Assets.pixelsPerMeter * nailBottom);
               canvas.drawBitmap(nail, null, nailRect, nailPaint);
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      j.a.e.c.k.b_2 region = AssetCache.createTextureFromBitmap(this.texture);
      j.a.e.e.e_2 resourceCache = FrameworkMenu.resourceCache;
      j.a.c.a sprite = new j.a.c.h.d_2(left, top, spriteWidth, spriteHeight, region, resourceCache);
      // The body's angle is in radians; the sprite gets it in degrees with the sign flipped, so
      // pi/2 becomes -90.
      double degrees = 180.0F * angle;
      sprite.b((float)-(degrees / 3.141592653589793D));
      FrameworkMenu.getLevelButton(mirrored, 6).b(sprite);
   }
}
