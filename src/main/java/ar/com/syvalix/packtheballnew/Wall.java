/*
 * Builds a static rectangular wall for the physics world and its matching on-screen image. The
 * constructor stores position, size and rotation, creates a static Box2D body from them, then
 * attaches a sprite to layer 5 of the menu or game scene. The sprite's texture is a grey gradient
 * with nails along its edges, generated once in getWallBitmap and kept in the bitmap field for
 * later calls. Drawing happens through that sprite, so draw is left empty.
 */
package ar.com.syvalix.packtheballnew;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import org.andengine.entity.sprite.Sprite;
import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.Fixture;
import org.jbox2d.dynamics.World;

public class Wall extends DrawableGameObject {

	public float x;
	public float y;
	public float width;
	public float height;
	public float rotation;
	public Body body;
	Bitmap bitmap;
	boolean isMenu;

	public Wall(boolean isMenu, World world, float x, float y, float width,
			float height, float rotation) {
		super();
		this.isMenu = isMenu;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.rotation = rotation;

		// Must run after the fields are set, because createBody reads x, y, width, height and
		// rotation from them.
		createBody(world);

		Sprite wallBackground = new Sprite(Drawer.canvasScale * x, Drawer.canvasScale * y, Drawer.canvasScale * width, Drawer.canvasScale * height, FrameworkAndEngineHelper.getTextureFromBitmap(getWallBitmap()), FrameworkMenu.vertexBufferObjectManager);
		// Body rotation is in radians while the sprite takes degrees with the opposite sign, so a
		// rotation of PI/2 becomes -90.
		wallBackground.setRotation((float) - (180*rotation / Math.PI));
		FrameworkMenu.getGameLayerEntity(isMenu, 5).attachChild(wallBackground);
	}

	public void createBody(World world) {
		BodyDef bodyDef = new BodyDef();
		bodyDef.position.set(new Vec2(x, y));
		bodyDef.angle = rotation;
		body = world.createBody(bodyDef);
		body.setType(BodyType.STATIC);

		PolygonShape shape = new PolygonShape();

		// setAsBox takes half extents, so the box spans the full width and height centred on the
		// body position.
		shape.setAsBox(width / 2, height / 2);

		Fixture f = body.createFixture(shape, 1.0f);

		// wall category; collides with categories 1, 2 and 4
		f.m_filter.categoryBits = 8;
		f.m_filter.maskBits = 7;

		// Lets code that only holds the body, such as a contact callback, get back to this Wall.
		body.setUserData(this);
	}

	public void draw(final Canvas c, final Drawer d) {

	}

	public Bitmap getWallBitmap() {
		// When bitmap is already set, the cached image is returned without redrawing.
		if (bitmap == null)
			try {
				bitmap = Bitmap.createBitmap(
						(int) Math.ceil(Drawer.canvasScale * width),
						(int) Math.ceil(Drawer.canvasScale * height),
						Bitmap.Config.ARGB_8888);
				Canvas bitmapCanvas = new Canvas(bitmap);

				final Paint gradientPaint = new Paint();
				gradientPaint.setStyle(Paint.Style.FILL);
				gradientPaint.setAlpha(255);
				LinearGradient rg;
				// The gradient runs across the shorter side: light to dark from top to bottom on a
				// wide wall, and from left to right on a tall one.
				if (width > height)
					rg = new LinearGradient(0, 0, 0, Drawer.canvasScale
							* height, 0xffaaaaaa, 0xff666666, Shader.TileMode.CLAMP);
				else
					rg = new LinearGradient(0, 0,
							Drawer.canvasScale * width, 0, 0xffaaaaaa,
							0xff666666, Shader.TileMode.CLAMP);
				gradientPaint.setShader(rg);
				bitmapCanvas.drawRect(new RectF(0, 0, Drawer.canvasScale
						* width, Drawer.canvasScale * height), gradientPaint);

				final Bitmap nail = BitmapFactory.decodeResource(
						FrameworkMenu.activity.getResources(),
						R.drawable.nail);

				// nails are spread along the border of the wall
				final int nailsXquantity = Math.max(1, (int) Math
						.floor((width - 0.04f)
								/ 0.04f));
				// For example, a width of 0.25 gives floor(0.21 / 0.04) = 5 gaps of 0.042, so the
				// top and bottom rows get 6 nails each.
				final int nailsYquantity = (int) Math
						.floor((height - 0.04f)
								/ 0.04f);
				float nailSeparationX = (width - 0.04f)
						/ (float) nailsXquantity;
				float nailSeparationY = (height - 0.04f)
						/ (float) nailsYquantity;

				// A null source rect draws the whole nail image scaled into the destination.
				Rect nailSourceRect = null;
				RectF nailsDestRect = new RectF();
				Paint nailsPaint = new Paint();
				nailsPaint.setAntiAlias(true);

				// Each nail is a 0.02 square inset 0.01 from the edge, drawn once on the top row
				// and once on the bottom row.
				for (int i = 0; i <= nailsXquantity; i++) {
					nailsDestRect.set(Drawer.canvasScale
							* (0.01f + i * nailSeparationX),
							Drawer.canvasScale * 0.01f,
							Drawer.canvasScale
									* (0.01f + i
											* nailSeparationX + 0.02f),
							Drawer.canvasScale * 0.03f);
					bitmapCanvas.drawBitmap(nail, nailSourceRect, nailsDestRect,
							nailsPaint);
					nailsDestRect.set(Drawer.canvasScale
							* (0.01f + i * nailSeparationX),
							Drawer.canvasScale
									* (height - 0.03f),
							Drawer.canvasScale
									* (0.01f + i
											* nailSeparationX + 0.02f),
							Drawer.canvasScale
									* (height - 0.01f));
					bitmapCanvas.drawBitmap(nail, nailSourceRect, nailsDestRect,
							nailsPaint);
				}

				// Starts at 1 and stops before nailsYquantity because the corner positions are
				// already covered by the top and bottom rows.
				for (int i = 1; i < nailsYquantity; i++) {
					nailsDestRect.set(Drawer.canvasScale
							* 0.01f, Drawer.canvasScale
							* (0.01f + i * nailSeparationY),
							Drawer.canvasScale * 0.03f,
							Drawer.canvasScale
									* (0.01f + i
											* nailSeparationY + 0.02f));
					bitmapCanvas.drawBitmap(nail, nailSourceRect, nailsDestRect,
							nailsPaint);

					nailsDestRect
							.set(Drawer.canvasScale
									* (width - 0.03f),
									Drawer.canvasScale
											* (0.01f + i
													* nailSeparationY),
									Drawer.canvasScale
											* (width - 0.01f),
									Drawer.canvasScale
											* (0.01f + i
													* nailSeparationY + 0.02f));
					bitmapCanvas.drawBitmap(nail, nailSourceRect, nailsDestRect,
							nailsPaint);
				}

			} catch (Exception e) {
				// If the failure comes after createBitmap, the partly drawn bitmap stays cached
				// and is returned.
				e.printStackTrace();
			}

		return bitmap;
	}

}
