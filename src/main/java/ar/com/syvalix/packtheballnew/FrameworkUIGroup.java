/*
 * A container component that forwards transition, update and touch to its child list. For touch,
 * it turns the incoming point into the group's own unrotated frame and offers it to each child.
 * Only if no child consumes it do the group's own touch and click listeners, and its hover state,
 * react.
 */
package ar.com.syvalix.packtheballnew;

import android.view.MotionEvent;

import java.util.ArrayList;

public class FrameworkUIGroup extends FrameworkUIComponent {
	ArrayList<FrameworkUIComponent> components = new ArrayList<FrameworkUIComponent>();
	
	@Override
	public void setSize(float width, float height){
		super.setSize(width,height);
	}
	
	@Override
	public void transition(){
		super.transition();
		try{
			// Any exception is printed and swallowed, which skips the remaining children for that
			// pass.
			synchronized(components){
				for (FrameworkUIComponent comp : components){
					comp.transition();
				}
			}
		}
		catch (Exception e){
			e.printStackTrace();
		}
	}
	
	@Override
	public void update(){
		super.update();
		// Children are updated only while the group's own opacity is above zero.
		if (opacity > 0){			
			try{
				synchronized(components){
					for (FrameworkUIComponent comp : components){
						comp.update();
					}
				}
			}
			catch (Exception e){
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public boolean touch(int type, float x, float y){
		boolean consumed = false;
		if (status != INVISIBLE || opacity > 0){
			try{
				// Calculating x and y relative to the rotation and position of the entire component
				double distance_from_center = Math.sqrt( Math.pow((this.x - x), 2) + Math.pow((this.y - y), 2));
				double click_angle = Math.toDegrees( Math.atan2((y - this.y), (x - this.x)) );
				
				float translated_click_x = (float)(Math.cos(Math.toRadians((click_angle - rotation))) * distance_from_center);
				float translated_click_y = (float)(Math.sin(Math.toRadians((click_angle - rotation))) * distance_from_center);
				translated_click_x += width * scale / 2;
				translated_click_y += height * scale / 2;
				// Once a child consumes the touch, the short-circuit means later children are not
				// called. Children receive coordinates divided by scale.
				for (FrameworkUIComponent comp : components){			
					if (consumed || comp.touch(type, translated_click_x / scale, translated_click_y / scale))
						consumed = true;
				}
				if (!consumed && translated_click_x >= 0 && translated_click_x < width * scale && translated_click_y >= 0	&& translated_click_y < height * scale){
					if (type == MotionEvent.ACTION_DOWN) lastTouchDownInside = true;
					if (touchListener != null ){
						if (consumed || touchListener.touch(this ,type, translated_click_x, translated_click_y))
							consumed = true;
					}
					// A click fires only on ACTION_UP after an ACTION_DOWN that landed inside.
					// Touching outside clears the flag at 213.
					if (clickListener != null && type == MotionEvent.ACTION_UP && lastTouchDownInside){
						if (consumed || clickListener.click(this))
							consumed = true;
					}
					if (type == MotionEvent.ACTION_DOWN || type == MotionEvent.ACTION_MOVE)
						switchHover(true);
					else
						switchHover(false);
				}
				else{
					lastTouchDownInside = false;
					if (hover)
						switchHover(false);
				}
			}
			catch (Exception e){
				e.printStackTrace();
			}
			catch (Error e){
				e.printStackTrace();
			}
		}
		return consumed;
	}
}
