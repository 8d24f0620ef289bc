/*
 * Holds the position, scale, opacity and rotation of an on-screen element and animates them
 * between named states kept as maps keyed "x", "y", "scale", "opacity" and "rotation". appear()
 * and disappear() either jump to a state at once or queue a timed request. transition(), called
 * repeatedly, starts or reverses the animation once the request's start time is reached, then
 * interpolates the current values. updateEntities() copies those values onto the AndEngine entity
 * and its hover child. touch() maps a screen point into the element's unrotated, scaled box, calls
 * the listeners and drives the hover animation.
 */
package ar.com.syvalix.packtheballnew;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import java.util.HashMap;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.ITextureRegion;

public abstract class FrameworkUIComponent {
	public float x;
	public float y;
	public float width;
	public float height;
	public float scale;
	public float rotation;
	public float opacity;
	
	/**
	 * hover is the current hover flag. stayHovered keeps the hover image shown in updateEntities()
	 * even when hover is false.
	 */
	public boolean hover = false;
	public boolean stayHovered = false;
	/**
	 * Time in ms when hover last flipped. The hover animation runs while the current time is
	 * within hoverTransitionDuration of it.
	 */
	public long hoverSwitchTime = 0;
	/**
	 * Static, so one value is shared by every component.
	 */
	public static long hoverTransitionDuration = 350;
	/**
	 * Set by an ACTION_DOWN inside the bounds and cleared by any touch outside them. A click fires
	 * only on an ACTION_UP while this is still true.
	 */
	public boolean lastTouchDownInside = false;
	
	public int background_id = 0;
	public int hover_background_id = 0;
	
	public Object data;
	
	static final int TRANSITION_NONE = 0;
	static final int TRANSITION_APPEAR = 1;
	static final int TRANSITION_DISAPPEAR = 2;
	
	/**
	 * Share of the bounce curve spent on the cosine ease. The rest is spent on the damped bounce
	 * around the target.
	 */
	static final float transitionPercent = 0.5f;
	
	static final int INVISIBLE = 0;
	static final int APPEARING = 1;
	static final int VISIBLE = 2;
	static final int DISAPPEARING = 3;
	/**
	 * HOVER is only accepted by setStateImmediately. transition() and touch() compare against the
	 * other four values.
	 */
	static final int HOVER = 4;
	
	public int status;
	
	public boolean transitionBounce = true;
	
	/**
	 * Each state must hold all five keys before it is entered, because reading a missing key
	 * unboxes null and throws. tempState and tempState2 are only working references to the "from"
	 * and "to" maps.
	 */
	public HashMap<String,Float> invisibleState = new HashMap<String,Float>();
	public HashMap<String,Float> visibleState = new HashMap<String,Float>();
	public HashMap<String,Float> hoverState = new HashMap<String,Float>();
	public HashMap<String,Float> tempState = new HashMap<String,Float>();
	public HashMap<String,Float> tempState2 = new HashMap<String,Float>();
	
	/**
	 * lastUpdatedTransition is the time of the previous transition() call. transitionTimeElapsed
	 * is the animation clock that transition() advances.
	 */
	long lastUpdatedTransition = 0;
	long transitionTimeElapsed = 0;
	
	/**
	 * The requested fields hold a pending appear or disappear until its start time. The current
	 * fields describe the animation that is running.
	 */
	public int requestedTransition = TRANSITION_NONE;
	public long requestedTransitionTimeMillis;
	public long requestedTransitionDurationMillis;
	public long currentTransitionTimeMillis;
	public long currentTransitionDurationMillis;
	
	/**
	 * When true, the entity is not attached when it is created. updateEntities() detaches it at
	 * opacity 0 and reattaches it otherwise.
	 */
	boolean detachIfInvisible = false;
	
	public FrameworkClickListener clickListener;
	public FrameworkTouchListener touchListener;
	
	Entity entity;
	/**
	 * The hover entity is a child of entity. It covers the main entity, which is made transparent
	 * while hovering.
	 */
	Entity entityHover;
	Entity parentEntity;
	
	Matrix m = new Matrix();
	Paint p = new Paint();
	Drawable d;
	Drawable d_hover;
	
	public FrameworkUIComponent () {
		
		p.setAntiAlias(true);
		
		
	}
	
	public void setSize(float width, float height) {
		this.width = width;
		this.height = height;
	}
	
	public void setVisibleState(float x, float y, float scale, float opacity, float rotation) {
		this.visibleState.put("x", x);
		this.visibleState.put("y", y);
		this.visibleState.put("scale", scale);
		this.visibleState.put("opacity", opacity);
		this.visibleState.put("rotation", rotation);
	}
	
	public void setInvisibleState(float x, float y, float scale, float opacity, float rotation) {
		this.invisibleState.put("x", x);
		this.invisibleState.put("y", y);
		this.invisibleState.put("scale", scale);
		this.invisibleState.put("opacity", opacity);
		this.invisibleState.put("rotation", rotation);
	}
	
	public void setHoverState(float x, float y, float scale, float opacity, float rotation) {
		this.hoverState.put("x", x);
		this.hoverState.put("y", y);
		this.hoverState.put("scale", scale);
		this.hoverState.put("opacity", opacity);
		this.hoverState.put("rotation", rotation);
	}
	
	
	/**
	 * Copies a state's values at once, without animation. Any value other than VISIBLE, INVISIBLE
	 * or HOVER leaves tempState pointing at whatever map it last referenced.
	 */
	private void setStateImmediately(int state) {
		if (state == VISIBLE) this.tempState = this.visibleState;
		else if (state == INVISIBLE) this.tempState = this.invisibleState;
		else if (state == HOVER) this.tempState = this.hoverState;
		
		this.x = this.tempState.get("x");
		this.y = this.tempState.get("y");
		this.scale = this.tempState.get("scale");
		this.opacity = this.tempState.get("opacity");
		this.rotation = this.tempState.get("rotation");
		
		this.status = state;
	}
	
	public void setParentEntity(Entity e) {
		this.parentEntity = e;
	}
	
	public ITextureRegion getTexture(String filePath) {
		return FrameworkAndEngineHelper.getTexture(filePath);
	}
	
	/**
	 * Replaces the main sprite and passes the old one to FrameworkEntitiesQueue.destroy. The new
	 * sprite starts at the current x and y. An existing hover sprite is moved under the new sprite
	 * so that it stays on top of it.
	 */
	public void setImage(String filePath) {
		if (this.entity != null) {
			FrameworkEntitiesQueue.destroy(this.entity);
		}
		this.entity = new org.andengine.entity.sprite.Sprite(this.x, this.y, getTexture(filePath), FrameworkMenu.vertexBufferObjectManager);
		// With detachIfInvisible set, attaching is left to updateEntities() once opacity is above
		// 0.
		if (this.parentEntity != null && !this.detachIfInvisible) {
			this.parentEntity.attachChild(this.entity);
		}
		if (this.entityHover != null) {
			this.entity.attachChild(this.entityHover);
		}
	}

	public void setNinePatchImage(String filePath, float marginPercentLeft, float marginPercentTop, float marginPercentRight, float marginPercentBottom) {
		if (this.entity != null) {
			FrameworkEntitiesQueue.destroy(this.entity);
		}
		ITextureRegion baseTexture = getTexture(filePath);
		float baseTextureWidth = baseTexture.getWidth();
		float baseTextureHeight = baseTexture.getHeight();

		// Margins are fractions of the texture size. For example, 0.49 on a 100-px-wide texture
		// gives 49-px left and right slices that do not stretch.
		this.entity = new org.andengine.entity.sprite.NineSliceSprite(this.x, this.y, baseTexture, baseTextureWidth*marginPercentLeft, baseTextureHeight*marginPercentTop, baseTextureWidth*marginPercentRight, baseTextureHeight*marginPercentBottom, FrameworkMenu.vertexBufferObjectManager);
		if (this.parentEntity != null && !this.detachIfInvisible) {
			this.parentEntity.attachChild(this.entity);
		}
		if (this.entityHover != null) {
			this.entity.attachChild(this.entityHover);
		}
	}

	public void setHoverImage(String filePath) {
		if (this.entityHover != null) {
			FrameworkEntitiesQueue.destroy(this.entityHover);
		}
		// Centred at half the size in the parent's local space so that it covers the main sprite.
		// setSize must already have been called, because the current width and height are used
		// here.
		this.entityHover = new org.andengine.entity.sprite.Sprite(this.width/2, this.height/2, getTexture(filePath), FrameworkMenu.vertexBufferObjectManager);
		this.entityHover.setSize(this.width, this.height);
		if (this.entity != null) {
			this.entity.attachChild(this.entityHover);	
		}
	}

	public void setNinePatchHoverImage(String filePath, float marginPercentLeft, float marginPercentTop, float marginPercentRight, float marginPercentBottom) {
		if (this.entityHover != null) {
			FrameworkEntitiesQueue.destroy(this.entityHover);
		}
		ITextureRegion baseTexture = getTexture(filePath);
		float baseTextureWidth = baseTexture.getWidth();
		float baseTextureHeight = baseTexture.getHeight();

		this.entityHover = new org.andengine.entity.sprite.NineSliceSprite(this.width/2, this.height/2, baseTexture, baseTextureWidth*marginPercentLeft, baseTextureHeight*marginPercentTop, baseTextureWidth*marginPercentRight, baseTextureHeight*marginPercentBottom, FrameworkMenu.vertexBufferObjectManager);
		this.entityHover.setSize(this.width, this.height);
		if (this.entity != null) {
			this.entity.attachChild(this.entityHover);	
		}
	}

	/**
	 * A textureless entity that serves only as a container for child components.
	 */
	public void createHolderEntity() {
		this.entity = new Entity();
		if (this.parentEntity != null && !this.detachIfInvisible) {
			this.parentEntity.attachChild(this.entity);
		}
	}
	
	public void setTouchListener(FrameworkTouchListener l) {
		this.touchListener = l;
	}

	public void setClickListener(FrameworkClickListener l) {
		this.clickListener = l;
	}
	
	public void appear() {
		this.appear(0, 0);
	}
	
	public void appear(long timeMillis, long durationMillis) {
		
		// Only a zero time together with a zero duration jumps straight to the end state and
		// drops any pending request. Every other combination is queued for transition().
		if (timeMillis == 0 && durationMillis == 0) {
			setStateImmediately(VISIBLE);
			this.currentTransitionTimeMillis = 0;
			this.currentTransitionDurationMillis = 0;
			this.requestedTransition = TRANSITION_NONE;
		}
		else {
			// The start time is an absolute wall-clock time, compared with
			// System.currentTimeMillis() in transition(). A zero time with a nonzero duration
			// therefore starts on the next transition() call.
			this.requestedTransitionTimeMillis = timeMillis;
			this.requestedTransitionDurationMillis = durationMillis;
			this.requestedTransition = TRANSITION_APPEAR;
		}
	}
	
	public void disappear() {
		this.disappear(0, 0);
	}

	public void disappear(long timeMillis, long durationMillis) {
		
		if (timeMillis == 0 && durationMillis == 0) {
			setStateImmediately(INVISIBLE);
			this.currentTransitionTimeMillis = 0;
			this.currentTransitionDurationMillis = 0;
			this.requestedTransition = TRANSITION_NONE;
		}
		else {
			this.requestedTransitionTimeMillis = timeMillis;
			this.requestedTransitionDurationMillis = durationMillis;
			this.requestedTransition = TRANSITION_DISAPPEAR;
		}
	}
	
	/**
	 * Call repeatedly, once per frame. Requests whose time has not come stay pending.
	 */
	public void transition() {
		
		if (this.requestedTransition != TRANSITION_NONE) {
			
			if (this.requestedTransitionTimeMillis <= System.currentTimeMillis()) {
				
				if (this.requestedTransition == TRANSITION_APPEAR) {
					
					// An appear that arrives during a disappear reverses it in place, so the
					// element turns back from where it is rather than jumping.
					if (this.status == DISAPPEARING) {
						this.reverseTransition();
						this.status = APPEARING;
						this.lastUpdatedTransition = System.currentTimeMillis();
					}
					else if (this.status == INVISIBLE) {
						this.currentTransitionTimeMillis = this.requestedTransitionTimeMillis;
						this.currentTransitionDurationMillis = this.requestedTransitionDurationMillis;
						this.status = APPEARING;
						this.transitionTimeElapsed = 0;
						this.lastUpdatedTransition = System.currentTimeMillis();
					}
					this.requestedTransition = TRANSITION_NONE;
					
				}
				else if (this.requestedTransition == TRANSITION_DISAPPEAR) {
					
					if (this.status == APPEARING) {
						this.reverseTransition();
						this.status = DISAPPEARING;
						this.lastUpdatedTransition = System.currentTimeMillis();
					}
					else if (this.status == VISIBLE) {
						this.currentTransitionTimeMillis = this.requestedTransitionTimeMillis;
						this.currentTransitionDurationMillis = this.requestedTransitionDurationMillis;
						this.status = DISAPPEARING;
						this.transitionTimeElapsed = 0;
						this.lastUpdatedTransition = System.currentTimeMillis();
					}
					this.requestedTransition = TRANSITION_NONE;
					
				}
				
			}
			
			
		}
		
		
		// Caps each step at 50 ms, so a 300 ms stall between calls advances the animation by only
		// 50 ms.
		this.transitionTimeElapsed += Math.min(50, System.currentTimeMillis() - this.lastUpdatedTransition);
		// With a zero duration and some elapsed time, the float division gives Infinity. The clamp
		// below turns that into 1, which finishes the animation at once.
		float fractionElapsed = (float)this.transitionTimeElapsed / (float)(this.currentTransitionDurationMillis);
		this.lastUpdatedTransition = System.currentTimeMillis();
		
		if (this.status == APPEARING || this.status == DISAPPEARING) {
			if (fractionElapsed > 1.0f) {
				fractionElapsed = 1.0f;
			}
			
			if (this.status == APPEARING) {
				this.tempState = this.invisibleState;
				this.tempState2 = this.visibleState;
				// The status switches on the same call that writes the final values, so the last
				// frame lands exactly on the target state.
				if (fractionElapsed == 1.0f) {
					this.status = VISIBLE;
				}
				
			}
			else if (this.status == DISAPPEARING) {
				this.tempState = this.visibleState;
				this.tempState2 = this.invisibleState;
				if (fractionElapsed == 1.0f) {
					this.status = INVISIBLE;
				}
			}
			
			// Position and scale use the bounce curve. Opacity and rotation use the plain ease, so
			// they do not overshoot.
			this.x = transitionFunction(this.tempState.get("x"), this.tempState2.get("x"), fractionElapsed, this.transitionBounce);
			this.y = transitionFunction(this.tempState.get("y"), this.tempState2.get("y"), fractionElapsed, this.transitionBounce);
			this.scale = transitionFunction(this.tempState.get("scale"), this.tempState2.get("scale"), fractionElapsed, this.transitionBounce);
			this.opacity = transitionFunction(this.tempState.get("opacity"), this.tempState2.get("opacity"), fractionElapsed);
			this.rotation = transitionFunction(this.tempState.get("rotation"), this.tempState2.get("rotation"), fractionElapsed);
		}
		
		
		if (this.status == VISIBLE) {
			// The hover animation runs only while VISIBLE, only when a hover state is defined, and
			// only within the 350 ms window after the last switch. Outside that window the values
			// stay as last written.
			if (! this.hoverState.keySet().isEmpty() && this.hoverSwitchTime > System.currentTimeMillis() - this.hoverTransitionDuration) {
				if (this.hover) {
					this.tempState = this.visibleState;
					this.tempState2 = this.hoverState;
				}
				else {
					this.tempState = this.hoverState;
					this.tempState2 = this.visibleState;
				}
				
				// Progress is measured over 200 ms. The curve therefore ends after 200 ms and
				// holds its end values for the rest of the window.
				fractionElapsed = (System.currentTimeMillis() - this.hoverSwitchTime) / 200.0f;
				if (fractionElapsed > 1.0f) {
					fractionElapsed = 1.0f;
				}
				
				this.x = transitionFunction(this.tempState.get("x"), this.tempState2.get("x"), fractionElapsed, this.transitionBounce);
				this.y = transitionFunction(this.tempState.get("y"), this.tempState2.get("y"), fractionElapsed, this.transitionBounce);
				this.scale = transitionFunction(this.tempState.get("scale"), this.tempState2.get("scale"), fractionElapsed, this.transitionBounce);
				this.opacity = transitionFunction(this.tempState.get("opacity"), this.tempState2.get("opacity"), fractionElapsed);
				this.rotation = transitionFunction(this.tempState.get("rotation"), this.tempState2.get("rotation"), fractionElapsed);
				
			}
		}
		
	}
	
	/**
	 * This rewrites currentTransitionTimeMillis, currentTransitionDurationMillis and
	 * transitionTimeElapsed. Example:
	 * with a duration of 400 and a fraction of 0.25, timeInPast is 400*0.75/0.25 = 1200.
	 */
	public void reverseTransition() {
		// The elapsed fraction here comes from wall-clock time since the start. Below, the running
		// clock is mirrored using the old duration, so it has to be read before
		// currentTransitionDurationMillis is overwritten.
		float fractionElapsed = (float)(System.currentTimeMillis() - this.currentTransitionTimeMillis) / (float)(this.currentTransitionDurationMillis);
		long timeInPast = (long)(this.requestedTransitionDurationMillis * (1.0f - fractionElapsed) / fractionElapsed);
		this.currentTransitionTimeMillis = System.currentTimeMillis() - timeInPast;
		// Mirrors the progress: 100 ms elapsed of 400, with a new duration of 400, gives 300, so
		// the reverse run starts at the same point on the curve.
		this.transitionTimeElapsed = (long)(this.requestedTransitionDurationMillis * (1.0f - (float)this.transitionTimeElapsed / (float)this.currentTransitionDurationMillis));
		this.currentTransitionDurationMillis = this.requestedTransitionDurationMillis;
	}
	
	/**
	 * Only a real change moves hoverSwitchTime; the hover flag itself is written every time.
	 */
	public void switchHover(boolean newHover) {
		if (this.hover != newHover) {
			if (this.hoverSwitchTime > System.currentTimeMillis() - this.hoverTransitionDuration) {
				// A flip during a running hover animation moves the start time so that the elapsed
				// time mirrors it. With the 200 ms animation, a flip 100 ms in sets hoverSwitchTime
				// to now-100.
				this.hoverSwitchTime = System.currentTimeMillis() - Math.max(0, 200 - (System.currentTimeMillis() - this.hoverSwitchTime));
			}
			else {
				this.hoverSwitchTime = System.currentTimeMillis();
			}
		}
		this.hover = newHover;
	}
	
	public float transitionFunction(float firstValue, float secondValue, float percentElapsed) {
		
		return transitionFunction(firstValue, secondValue, percentElapsed, false);
		
	}
	
	/**
	 * With bounce, the value eases from first to second over the first half, then oscillates
	 * around second. The oscillation's amplitude is 20% of the span, clamped to ±13, and is damped
	 * from full to 0.6. For 0 to 100: 0.25 gives 50, 0.625 gives 100 + 13*0.9*1 = 111.7, and 1.0
	 * gives exactly 100, since sin(2π) is 0.
	 */
	public float transitionFunction(float firstValue, float secondValue, float percentElapsed, boolean bounce) {
		float toReturn;
		if (bounce) {
			if (percentElapsed < transitionPercent) {
				
				toReturn = (float)((secondValue-firstValue) * ((-Math.cos(percentElapsed / transitionPercent * Math.PI) + 1) / 2)) + firstValue;
			}
			else {
				float percentPhased = (percentElapsed - transitionPercent) / (1.0f-transitionPercent);
				
				float totalPositiveBounceHeight = (secondValue-firstValue)* 0.2f;
				totalPositiveBounceHeight = Math.max(-13, totalPositiveBounceHeight);
				totalPositiveBounceHeight = Math.min(13, totalPositiveBounceHeight);
				float currentBouncePercent = 0.6f + 0.4f * (1.0f - percentPhased);
				
				toReturn = secondValue + (float)(totalPositiveBounceHeight * currentBouncePercent * Math.sin(percentPhased * 2 * Math.PI));
				
				
			}
		}
		else {
			// Cosine ease in and out; 0.5 gives the midpoint.
			toReturn = (float)((secondValue-firstValue) * ((-Math.cos(percentElapsed * Math.PI) + 1) / 2)) + firstValue;
		}
		
		return toReturn;
	}
	
	public void update() {
		this.updateEntities();
	}
	
	public void updateEntities() {
		
		// Hidden when it has no area or is fully faded out while INVISIBLE.
		if (this.width == 0 || this.height == 0 || (this.status == INVISIBLE && this.opacity == 0)) {
			if (this.entity != null) this.entity.setVisible(false);
			if (this.entityHover != null) this.entityHover.setVisible(false);
		}
		else {
			if (this.entity != null) this.entity.setVisible(true);
			if (this.entityHover != null) this.entityHover.setVisible(true);
		}
		
		
		if (this.detachIfInvisible) {
			if (this.opacity == 0) {
				if (this.entity != null) this.entity.detachSelf();
			}
			else {
				if (this.entity != null && !this.entity.hasParent() && this.parentEntity != null) this.parentEntity.attachChild(this.entity);
			}
		}
		
		if (this.entity != null) {
			this.entity.setPosition(this.x, this.y);
			if (this.entity.getParent() != null) {
				// Multiplying by the parent's alpha makes nested components fade with their
				// container; for example, 0.5 inside a 0.5 parent gives 0.25.
				this.entity.setAlpha(this.opacity * this.entity.getParent().getAlpha());
			}
			else {
				this.entity.setAlpha(this.opacity);
			}
			this.entity.setSize(this.width, this.height);
			this.entity.setRotation(this.rotation);
			this.entity.setScale(this.scale);
		}
		
		if (this.entityHover != null) {
			// While hovered, the hover image takes the component's opacity and the main image is
			// made transparent, so the hover image replaces it instead of being drawn over it.
			if (! this.hover && ! this.stayHovered) {
				this.entityHover.setAlpha(0);
			}
			else {
				if (this.entityHover.getParent() != null) {
					this.entityHover.setAlpha(this.opacity * this.entityHover.getParent().getAlpha());
				}
				else {
					this.entityHover.setAlpha(this.opacity);
				}
				this.entity.setAlpha(0);
			}
		}
		
	}
	
	/**
	 * Returns true when a listener consumes the event. The point is rotated by -rotation around
	 * (x, y) and offset by half the scaled size, so the box runs from 0 to width*scale. For
	 * example, with width 100, scale 1 and no rotation, a touch 40 px right of centre maps to 90
	 * (inside) and one 60 px right maps to 110 (outside).
	 */
	public boolean touch(int action, float screen_click_x, float screen_click_y) {
		boolean toReturn = false;
		
		// Skipped only when the component is INVISIBLE and fully transparent.
		if (this.status != INVISIBLE || this.opacity > 0) {

			double distance_from_center = Math.sqrt(Math.pow(this.x - screen_click_x,2) + Math.pow(this.y - screen_click_y,2));
			double click_angle = Math.toDegrees(Math.atan2(screen_click_y - this.y, screen_click_x - this.x));
			
			float translated_click_x = (float)(Math.cos(Math.toRadians(click_angle-this.rotation)) * distance_from_center);
			float translated_click_y = (float)(Math.sin(Math.toRadians(click_angle-this.rotation)) * distance_from_center);
			
			translated_click_x += this.width * this.scale / 2;
			translated_click_y += this.height * this.scale / 2;
			
			
			if (translated_click_x >= 0 && translated_click_x < this.width * this.scale && translated_click_y >= 0 && translated_click_y < this.height * this.scale) {
				if (action == MotionEvent.ACTION_DOWN) this.lastTouchDownInside = true;
				
				// toReturn is still false here, so the touch listener is always called. It
				// receives coordinates local to the box.
				if (this.touchListener != null && (toReturn || this.touchListener.touch(this, action, translated_click_x, translated_click_y))) {
					toReturn = true;
				}
				
				// Both listeners can run on the same ACTION_UP; a true result from either one
				// makes the method return true.
				if (this.clickListener != null && action == MotionEvent.ACTION_UP && this.lastTouchDownInside && (toReturn || this.clickListener.click(this))) {
					toReturn = true;
				}
				// DOWN and MOVE turn hover on; UP and any other action turn it off.
				if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
					this.switchHover(true);
				}
				else {
					this.switchHover(false);
				}
			}
			else {
				// Leaving the box cancels the pending click, even if the finger comes back before
				// lifting.
				this.lastTouchDownInside = false;
				if (this.hover) {
					this.switchHover(false);
				}
			}
		}
		
		return toReturn;
	}
	
}
