/*
 * Draws a full-screen shutter made of black rectangular segments set on a ring around the screen
 * center, and animates their height to close or open it. The constructor builds the segments once
 * under a holder entity. transition() turns queued appear and disappear requests into APPEARING or
 * DISAPPEARING, advances a capped clock and resizes every segment. update() detaches the holder
 * while INVISIBLE and reattaches it to the parent otherwise. Segments start at height zero, so the
 * shutter begins open.
 */
package ar.com.syvalix.packtheballnew;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import org.andengine.entity.primitive.Rectangle;

public class FrameworkUIShutterTransition extends FrameworkUIComponent{
	public Paint p;
	float tempStrokeWidth,tempStrokeWidth2;
	long lastUpdatedTransition = 0;
	long transitionTimeElapsed = 0;
	double radius;
	float visibleStrokeWidth;
	float invisibleStrokeWidth;
	float strokeWidth;
	public FrameworkUIShutterTransition(Context c, float w, float h) {		
		detachIfInvisible = true;
		setSize(w,h);
		setVisibleState(w/2,h/2,1,1,0);
		setInvisibleState(w/2,h/2,1,1,0);
		
		// Half the screen diagonal, so the ring passes through the corners; for 800×480 it is
		// sqrt(400²+240²) ≈ 466.5.
		radius = Math.sqrt(Math.pow(w/2,2) + Math.pow(h/2, 2));
		// Slightly longer than the radius, so fully grown segments reach a little past the center
		// and leave no gap there; a radius of 466.5 gives about 475.8.
		visibleStrokeWidth = (float) radius * 1.02f;
		invisibleStrokeWidth = 0;
		strokeWidth = invisibleStrokeWidth;

		disappear();
		
		setParentEntity(FrameworkMenu.shutterEntity);
		// The holder must exist before the loop below, which attaches every segment to it.
		createHolderEntity();
		
		// a ring of segments around the center; their height grows to close the shutter
		double maxAngle = 2 * Math.PI;
		float alpha = 0;
		int lines = 40;
		float tick = (float) (2 * Math.PI / lines);
		while(alpha < maxAngle){	
			// Each segment is one fortieth of the ring's circumference wide, so neighbours meet
			// edge to edge.
			float arcLength = (float) (2 * radius * Math.PI / lines);
			Rectangle rect = new Rectangle((float) (0.5f * w + Math.cos(alpha) * radius),(float) (0.5f * h + Math.sin(alpha) * radius),arcLength,invisibleStrokeWidth,FrameworkMenu.vertexBufferObjectManager);
			// Anchoring at the top edge keeps that edge on the ring, so changing the height only
			// extends the segment away from it.
			rect.setAnchorCenterY(1);
			rect.setRotation((float) -(180 * alpha / Math.PI) + 90);
			rect.setColor(Color.BLACK);
			entity.attachChild(rect);
				alpha+=tick;
		}
	}
	
	@Override
	public void update(){
		super.update();
		if(status == INVISIBLE){
			if(entity != null) entity.detachSelf();
		}else{			
			if(entity != null && !entity.hasParent() && parentEntity != null){
				parentEntity.attachChild(entity);
			}
		}
	}
	
	@Override
	public void transition(){
		
		if(requestedTransition != TRANSITION_NONE && requestedTransitionTimeMillis <= System.currentTimeMillis()){			
			if(requestedTransition == TRANSITION_APPEAR){			
				// An appear request while disappearing turns the running animation around. Appear
				// requests in any state other than DISAPPEARING or INVISIBLE are dropped.
				if(status == DISAPPEARING){					
					reverseTransition();
					status = APPEARING;					
					lastUpdatedTransition = System.currentTimeMillis();
					
				}else if(status == INVISIBLE){
					
					currentTransitionTimeMillis = requestedTransitionTimeMillis;
					currentTransitionDurationMillis = requestedTransitionDurationMillis;
					status = APPEARING;
					transitionTimeElapsed = 0;
					lastUpdatedTransition = System.currentTimeMillis();					
				}				
				requestedTransition = TRANSITION_NONE;
			}else if(requestedTransition == TRANSITION_DISAPPEAR){
				
				if(status == APPEARING){
					
					reverseTransition();
					status = DISAPPEARING;
					lastUpdatedTransition = System.currentTimeMillis();
				}else if(status == VISIBLE){
					currentTransitionTimeMillis = requestedTransitionTimeMillis;
					currentTransitionDurationMillis = requestedTransitionDurationMillis;
					status = DISAPPEARING;
					transitionTimeElapsed = 0;
					lastUpdatedTransition = System.currentTimeMillis();					
				}
				requestedTransition = TRANSITION_NONE;
			}
			
		}
		
		// The step per call is capped at 50 ms, so a long stall between frames advances the
		// animation by at most 50 ms instead of jumping ahead.
		transitionTimeElapsed = transitionTimeElapsed + Math.min(50L, (System.currentTimeMillis() - lastUpdatedTransition));
		// With a 500 ms duration and steady 16 ms frames, 32 calls give 512/500, which is clamped
		// to 1 and ends the animation.
		float percentage = (float) transitionTimeElapsed / currentTransitionDurationMillis;
		lastUpdatedTransition = System.currentTimeMillis();
		if(status == APPEARING || status == DISAPPEARING){
			if(percentage > 1) percentage = 1;
			if(status == APPEARING){
				tempStrokeWidth = invisibleStrokeWidth;
				tempStrokeWidth2 = visibleStrokeWidth;
				
				
				// Reaching 100% settles the state; INVISIBLE makes update() detach the entity.
				if(percentage == 1) status = VISIBLE;
			}else if(status == DISAPPEARING){
				tempStrokeWidth = visibleStrokeWidth;
				tempStrokeWidth2 = invisibleStrokeWidth;
				
				
				if(percentage == 1) status = INVISIBLE;
			}
			
			// Every segment gets the same height, so the shutter closes evenly all round.
			strokeWidth = transitionFunction(tempStrokeWidth, tempStrokeWidth2, percentage);
			
			try{
				for(int i = 0; i < entity.getChildCount(); i++){
					Rectangle r = (Rectangle) entity.getChildByIndex(i);
					r.setHeight(strokeWidth);
				}
			}catch(Exception e){
				e.printStackTrace();
			}
			
		}
		
	}
	
	public void draw(Canvas c, float parentOpacity){
		
	}

}
