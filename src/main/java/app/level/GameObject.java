/*
 * Base for animated, touchable screen objects whose transform (position, scale, opacity, rotation)
 * moves between stored hidden, normal and pressed states. startAnimation and startReverseAnimation
 * either snap to a state or queue a timed change in animPhase. update runs each frame: it starts
 * queued changes when their time comes, advances elapsed and interpolates the transform.
 * handleTouch drives setPressed, whose timestamp triggers a short press animation, and refresh
 * copies the transform onto mainNode and overlayNode.
 */
package app.level;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;

import ar.com.syvalix.packtheballnew.FrameworkMenu;

import j.a.c.a;
import j.a.c.b_2;
import j.a.c.h.c_2;
import j.a.c.h.d_2;

import java.util.HashMap;

public abstract class GameObject
{
	// position properties
	public float posX;
	public float posY;
	public float width;
	public float height;
	public float scale;
	public float opacity;
	public float rotation;

	/**
	 * 0 hidden, 1 showing, 2 shown, 3 hiding; update moves 1 to 2 and 3 to 0 when progress reaches
	 * 1, and applyState also accepts 4 for the pressed values.
	 */
	public int animState;
	
	// animation-related properties
	public long startTime;
	public long duration;
	public long pendingStart;
	public long pendingDuration;
	
	public TouchListener touchListener;
	public ClickListener clickListener;
	public boolean pressed = false;
	public boolean showLabel = false;
	/**
	 * update plays the press animation only during the 350 ms after this time.
	 */
	public long pressTime = 0;
	public boolean hovered = false;
	
	// whether position and scale use the bouncing interpolation
	public boolean eased = true;
	
	// object's states
	public HashMap<String, Float> hiddenValues = new HashMap<String, Float>(); // the values when the object is hidden
	public HashMap<String, Float> normalValues = new HashMap<String, Float>(); // the values when the object is shown
	public HashMap<String, Float> pressedValues = new HashMap<String, Float>(); // the values when the object is pressed

	public HashMap<String, Float> fromValues = new HashMap<String, Float>(); // the state to animate from
	public HashMap<String, Float> toValues = new HashMap<String, Float>(); // the state to animate to
	
	/**
	 * elapsed is the animation time in ms that update turns into progress; lastUpdate is the clock
	 * reading from the previous update.
	 */
	public long lastUpdate = 0;
	public long elapsed = 0;

	// pending timed animation
	// 0: none, 1: timed show animation, 2: timed hide animation
	public int animPhase = 0;

	public b_2 overlayNode;

	/**
	 * When set, new main nodes skip parentNode.b at creation, and refresh makes that call later,
	 * only while opacity is nonzero.
	 */
	public boolean managed = false;
	public j.a.c.b_2 parentNode;
	public j.a.c.b_2 mainNode;
	
	public Object tag;
	
	public Paint paint;

	public GameObject()
	{
		new Matrix();
		paint = new Paint();
		paint.setAntiAlias(true);
	}

	public float interpolate(float start, float end, float amount)
	{
		return interpolate(start, end, amount, false);
	}
	
	/**
	 * Half a cosine eases the value, so amount 0 gives start, 1 gives end and 0.5 the midpoint.
	 * With dynamicBounce the whole ease is done by 0.5, and the value then swings once around end
	 * and is back on it at 1, since sin(2π) is 0.
	 */
	public float interpolate(float start, float end, float amount, boolean dynamicBounce)
	{
		if(dynamicBounce)
		{
			// first half eases towards the end value, second half oscillates around it
			if(amount < 0.5f)
			{
				return start + (float)(((1 - Math.cos((amount / 0.5f) * Math.PI)) / 2) * (end - start));
			}
			else
			{
				float t = (amount - 0.5f) / 0.5f;
				
				// The swing is a fifth of the distance, clamped to 13, and shrinks to 0.6 of that.
				// From 0 to 100 at amount 0.625, t is 0.25, the amplitude is 0.9 × 13 = 11.7 and
				// the result is 111.7.
				double amplitude = (0.6f + 0.4f * (1 - t)) * Math.max(-13f, Math.min(13f, 0.2f * (end - start)));
				
				return end + (float)(amplitude * Math.sin(2 * Math.PI * t));
			}
		}
		else return start + (float)(((1 - Math.cos(amount * Math.PI)) / 2) * (end - start));
	}
	
	public void attachMainNode()
	{
		mainNode = new a(0f, 0f, 0f, 0f);

		if(parentNode != null && !managed)
			parentNode.b(mainNode);
	}
	
	public void setPressedValues(float x, float y, float scale, float opacity, float rotation)
	{
		pressedValues.put("x", x);
		pressedValues.put("y", y);
		pressedValues.put("scale", scale);
		pressedValues.put("opacity", opacity);
		pressedValues.put("rotation", rotation);
	}
	
	/**
	 * Every map used must hold all five keys, since unboxing a missing one throws
	 * NullPointerException; for states 1 and 3 the last fromValues is read unchanged.
	 */
	public final void applyState(int state)
	{
		// copy the values of the specified state
		if(state == 2)
			fromValues = normalValues;
		else if(state == 0)
			fromValues = hiddenValues;
		else if(state == 4)
			fromValues = pressedValues;
		
		posX = fromValues.get("x");
		posY = fromValues.get("y");
		scale = fromValues.get("scale");
		opacity = fromValues.get("opacity");
		rotation = fromValues.get("rotation");

		// set the current state
		animState = state;
	}
	
	public void startAnimation(long afterTime, long duration)
	{
		// Zero delay and zero duration show the object at once. Otherwise afterTime is an absolute
		// clock time, and update starts the animation on the first frame at or after it.
		if(afterTime == 0 && duration == 0)
		{
			applyState(2);
			
			startTime = 0;
			this.duration = 0;
			animPhase = 0;
		}
		else
		{
			pendingStart = afterTime;
			pendingDuration = duration;
			animPhase = 1;
		}
	}

	public void setOverlay(String name)
	{
		// The overlay is sized from width and height at call time and centered at half of each, so
		// those fields must be set first.
		if(overlayNode != null){
			DeferredRemover.queueRecycle(overlayNode);
		}

		overlayNode = new d_2(width / 2, height / 2, AssetCache.loadTextureDefault(name), FrameworkMenu.resourceCache);
		((d_2)overlayNode).d(width, height);

		if(mainNode != null)
			mainNode.b(overlayNode);
	}

	public void setOverlayRegion(String name, float left, float top, float width, float height)
	{
		if(overlayNode != null)
			DeferredRemover.queueRecycle(overlayNode);

		j.a.e.c.k.b_2 texture = AssetCache.loadTextureDefault(name);

		// The region bounds are fractions of the texture size, so 0.49 on a 200 px texture is 98
		// px; the parameter shadows the field, so this.width is the object's own width.
		overlayNode = new c_2(this.width / 2, this.height / 2, texture, left * texture.getWidth(), top * texture.getHeight(), width * texture.getWidth(), height * texture.getHeight(), FrameworkMenu.resourceCache);

		((c_2)overlayNode).d(this.width, this.height);

		if(mainNode != null)
			mainNode.b(overlayNode);
	}

	public void setPressed(boolean pressed)
	{
		if (this.pressed != pressed)
		{
			// Reversing within 350 ms back-dates pressTime. Released 100 ms after pressing,
			// pressTime becomes 250 ms ago, so update's press window closes 100 ms later.
			if (pressTime > System.currentTimeMillis() - 350)
			{
				pressTime = System.currentTimeMillis() - (350 - (System.currentTimeMillis() - pressTime));
			}
			else pressTime = System.currentTimeMillis();
		}

		this.pressed = pressed;
	}
	
	/**
	 * Returns true only when a listener handles the event; an object in state 0 with opacity 0 or
	 * below ignores every touch.
	 */
	public boolean handleTouch(int action, float touchX, float touchY)
	{
		// Ignore touches while hidden
		if ((animState != 0 || opacity > 0))
		{
			// Calculate rotated point
			double length = Math.sqrt(Math.pow(posX - touchX, 2) + Math.pow(posY - touchY, 2));
			double angle = Math.toDegrees(Math.atan2(touchY - posY, touchX - posX));

			// Turning the point by -rotation around (posX, posY) gives its offset from the center
			// in the unrotated box.
			float touchXr = (float)(length * Math.cos(Math.toRadians(angle - rotation)));
			float touchYr = (float)(length * Math.sin(Math.toRadians(angle - rotation)));

			// Adjust touch point considering the origin is the center
			touchXr += width * scale / 2;
			touchYr += height * scale / 2;

			// The box is width × height times scale, centered on the position; a point on the
			// right or bottom edge counts as outside.
			if (touchXr >= 0 && touchXr < width * scale && touchYr >= 0 && touchYr < height * scale)
			{
				if (action == MotionEvent.ACTION_DOWN)
				{
					hovered = true;
				}

				// A click needs ACTION_UP while hovered is still set by an ACTION_DOWN inside the
				// box, and moving outside clears it. If the touch listener has already handled the
				// event, onClick is not called.
				boolean handled = false;

				// Handle touch listener
				if (touchListener != null && touchListener.onTouch(this, action, touchXr, touchYr))
					handled = true;

				// Handle click listener
				if (clickListener != null && action == MotionEvent.ACTION_UP && hovered)
					if (handled || clickListener.onClick(this))
						handled = true;

				// Set visual pressed state
				if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE)
					setPressed(true);
				else setPressed(false);

				return handled;
			}
			else
			{
				hovered = false;

				// Set visual pressed state
				if (pressed)
					setPressed(false);
			}
		}

		return false;
	}
	
	/**
	 * Half done (0.5) with a pending duration of 400 gives timeLeft = 0.5 × 400 / 0.5 = 400, so
	 * startTime is set to 400 ms ago.
	 */
	public void adjustTiming()
	{
		// calculate the animation progress of the specific animation and initialize variables to start the new animation
		// from this specific point
		float progress = (float) (System.currentTimeMillis() - startTime) / duration;
		long timeLeft = (long) (((1 - progress) * pendingDuration) / progress);
		startTime = (System.currentTimeMillis() - timeLeft);

		duration = pendingDuration;
	}
	
	
	public void setHiddenValues(float x, float y, float scale, float opacity, float rotation)
	{
		hiddenValues.put("x", x);
		hiddenValues.put("y", y);
		hiddenValues.put("scale", scale);
		hiddenValues.put("opacity", opacity);
		hiddenValues.put("rotation", rotation);
	}
	
	public void startReverseAnimation(long afterTime, long duration)
	{
		if(afterTime == 0 && duration == 0)
		{
			applyState(0);
			
			startTime = 0;
			this.duration = 0;
			animPhase = 0;
		}
		else
		{
			pendingStart = afterTime;
			pendingDuration = duration;
			animPhase = 2;
		}
	}
	
	public void setMainSprite(String name)
	{
		if(mainNode != null)
			DeferredRemover.queueRecycle(mainNode);
		
		mainNode = new d_2(posX, posY, AssetCache.loadTextureDefault(name), FrameworkMenu.resourceCache);
		
		if(parentNode != null && !managed)
			parentNode.b(mainNode);

		if(overlayNode != null)
			mainNode.b(overlayNode);
	}
	
	public void setMainRegion(String name, float left, float top, float width, float height)
	{
		if(mainNode != null)
			DeferredRemover.queueRecycle(mainNode);

		j.a.e.c.k.b_2 texture = AssetCache.loadTextureDefault(name);
		mainNode = new c_2(posX, posY, texture, left * texture.getWidth(), top * texture.getHeight(), width * texture.getWidth(), height * texture.getHeight(), FrameworkMenu.resourceCache);

		if(parentNode != null && !managed)
			parentNode.b(mainNode);
		
		if(overlayNode != null)
			mainNode.b(overlayNode);
	}
	
	public void update()
	{
		if(animPhase != 0 && pendingStart <= System.currentTimeMillis())
		{
			if(animPhase == 1)
			{
				if(animState == 3)
				{
					// A hide reversed partway becomes a show from the mirrored point: 300 ms into
					// a 400 ms hide, followed by a 400 ms show, gives elapsed 100. This reads the
					// old duration, so it must run before adjustTiming replaces it.
					elapsed = (long)((1 - (float)elapsed / duration) * pendingDuration);
					adjustTiming();
					
					animState = 1;
					lastUpdate = System.currentTimeMillis();
				}
				else if(animState == 0)
				{
					startTime = pendingStart;
					duration = pendingDuration;
					animState = 1;
					elapsed = 0;
					lastUpdate = System.currentTimeMillis();
				}
				
				animPhase = 0;
			}
			else if(animPhase == 2)
			{
				if(animState == 1)
				{
					adjustTiming();
					
					animState = 3;
					lastUpdate = System.currentTimeMillis();
				}
				else if(animState == 2)
				{
					startTime = pendingStart;
					duration = pendingDuration;
					animState = 3;
					elapsed = 0;
					lastUpdate = System.currentTimeMillis();
				}
				
				animPhase = 0;
			}
		}
		
		// advance the elapsed time by at most 50ms per update
		elapsed += Math.min(50, (System.currentTimeMillis() - lastUpdate));
		// With the 50 ms cap per step, a long gap between frames slows the animation instead of
		// skipping most of it.
		float progress = (float)elapsed / (float)duration;
		lastUpdate = System.currentTimeMillis();
		
		if(progress > 1)
			progress = 1;
			
		// check if the object is animating, set up the values for interpolation and change the animState if the
		// intro or outro animation is complete
		if(animState == 1 || animState == 3)
		{
			// check if the animation is complete, if it is then change the animation state
			if(animState == 1)
			{
				fromValues = hiddenValues;
				toValues = normalValues;
				
				if(progress == 1)
					animState = 2;
			}
			else if(animState == 3)
			{
				fromValues = normalValues;
				toValues = hiddenValues;
				
				if(progress == 1)
					animState = 0;
			}
			
			// Position and scale follow eased and may bounce, while opacity and rotation always
			// use the plain cosine and stay between their end values.
			posX = interpolate(fromValues.get("x"), toValues.get("x"), progress, eased);
			posY = interpolate(fromValues.get("y"), toValues.get("y"), progress, eased);
			scale = interpolate(fromValues.get("scale"), toValues.get("scale"), progress, eased);
			opacity = interpolate(fromValues.get("opacity"), toValues.get("opacity"), progress);
			rotation = interpolate(fromValues.get("rotation"), toValues.get("rotation"), progress);
		}
		
		// check for press state animation
		if(animState == 2 && !pressedValues.keySet().isEmpty() && pressTime > System.currentTimeMillis() - 350)
		{
			if (pressed)
			{
				fromValues = normalValues;
				toValues = pressedValues;
			}
			else
			{
				fromValues = pressedValues;
				toValues = normalValues;
			}

			float time = (System.currentTimeMillis() - pressTime) / 200f;
			
			if(time > 1f)
				time = 1f;
			
			posX = interpolate(fromValues.get("x"), toValues.get("x"), time, eased);
			posY = interpolate(fromValues.get("y"), toValues.get("y"), time, eased);
			scale = interpolate(fromValues.get("scale"), toValues.get("scale"), time, eased);
			opacity = interpolate(fromValues.get("opacity"), toValues.get("opacity"), time);
			rotation = interpolate(fromValues.get("rotation"), toValues.get("rotation"), time);
		}
	}
	
	public void setNormalValues(float x, float y, float scale, float opacity, float rotation)
	{
		normalValues.put("x", x);
		normalValues.put("y", y);
		normalValues.put("scale", scale);
		normalValues.put("opacity", opacity);
		normalValues.put("rotation", rotation);
	}

	/**
	 * Updates the main node's transformation variables depending on the active state
	 */
	public void refresh()
	{
		// set visibility of the node
		if(width != 0 && height != 0 && (animState != 0 || opacity != 0))
		{
			if(mainNode != null)
				mainNode.setVisible(true);

			if(overlayNode != null)
				overlayNode.setVisible(true);
		}
		else
		{
			if(mainNode != null)
				mainNode.setVisible(false);

			if(overlayNode != null)
				overlayNode.setVisible(false);
		}

		// Managed nodes go to parentNode.b here, not at creation, and only while opacity is
		// nonzero; at zero opacity mainNode.B() is called instead.
		if(managed)
		{
			if(opacity == 0)
			{
				if(mainNode != null)
					mainNode.B();
			}
			else
			{
				if(mainNode != null && !mainNode.q())
					if(parentNode != null)
						parentNode.b(mainNode);
			}
		}

		if(mainNode != null)
		{
			mainNode.b(posX, posY);

			if(mainNode.getParent() != null)
				mainNode.a(opacity * mainNode.getParent().z());
			else mainNode.a(opacity);

			mainNode.d(width, height);
			mainNode.b(rotation);
			mainNode.c(scale);
		}

		if(overlayNode != null)
		{
			// While pressed or labelled, the overlay gets the opacity value and mainNode gets 0,
			// so the two swap; otherwise the overlay gets 0.
			if (pressed || showLabel)
			{
				if(overlayNode.getParent() != null)
					overlayNode.a(opacity * overlayNode.getParent().z());
				else overlayNode.a(opacity);

				mainNode.a(0f);
			}
			else
			{
				overlayNode.a(0f);
			}
		}
	}
}
