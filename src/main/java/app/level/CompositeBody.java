/*
 * Groups child GameObjects under one rotated and scaled parent, and forwards pause and resume to
 * them. touch maps the point into the parent's unrotated frame with a top-left origin and offers
 * it to the children. The parent handles the touch itself only if no child claims it.
 */
package app.level;

import java.util.ArrayList;
import java.util.Iterator;

public class CompositeBody extends GameObject {
	public ArrayList<GameObject> children = new ArrayList<GameObject>();

	@Override
	public boolean touch(int pointerActionMode, float x, float y) {
		boolean result = false;
		try {
			// Touches are handled only while a pointer is tracked or the object is visible.
			if (pointerCount != 0 || alpha > 0.0f) {
				double theta = Math.atan2(y - this.y, x - this.x);
				double dist = Math.sqrt(Math.pow(this.x - x, 2.0d) + Math.pow(this.y - y, 2.0d));
				// rotate the touch point into this object's unrotated frame
				float px = (float) (((double) dist) * Math.cos(Math.toRadians(Math.toDegrees(theta) - ((double) this.angle))));
				float py = (float) (((double) dist) * Math.sin(Math.toRadians(Math.toDegrees(theta) - ((double) this.angle))));
				// Shifts the origin from the centre to the top-left: with width 100 and scale 2, a
				// touch at the centre (px 0) becomes x2 100.
				float x2 = px + ((this.width * this.scale) / 2.0f);
				float y2 = py + ((this.height * this.scale) / 2.0f);
				Iterator<GameObject> it = this.children.iterator();
				while (it.hasNext()) {
					GameObject child = it.next();
					// The OR short-circuits, so once a child returns true the later children are
					// not called. Children get coordinates divided by scale.
					if (result || child.touch(pointerActionMode, x2 / this.scale, y2 / this.scale)) {
						result = true;
					}
				}
				// The hit test is in scaled units, so the hit area is width*scale by height*scale.
				if (!result
						&& (x2 >= 0.0f && x2 < this.width * this.scale && y2 >= 0.0f && y2 < this.height * this.scale)) {
					if (pointerActionMode == 0) {
						this.pressed = true;
					}
					if (this.touchListener != null) {
						if (result || this.touchListener.onTouch(this, pointerActionMode, x2, y2)) {
							result = true;
						} else {
							result = false;
						}
					}
					// A release (mode 1) fires upListener only if an earlier down on this object
					// set pressed.
					if (this.upListener != null && pointerActionMode == 1 && this.pressed) {
						if (result || this.upListener.onClick(this)) {
							result = true;
						} else {
							result = false;
						}
					}
					// Modes 0 and 2 keep the object active, and any other mode deactivates it.
					if (pointerActionMode == 0 || pointerActionMode == 2) {
						setActive(true);
					} else {
						setActive(false);
					}
				} else {
					// A touch outside, or one claimed by a child, clears pressed, so a later
					// release here does not click.
					this.pressed = false;
					if (this.active) {
						setActive(false);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} catch (Error err) {
			err.printStackTrace();
		}
		return result;
	}

	@Override
	public void pause() {
		super.pause();
		try {
			synchronized (this.children) {
				Iterator<GameObject> it = this.children.iterator();
				while (it.hasNext()) {
					it.next().pause();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void resume() {
		super.resume();
		// Children are resumed only while this object is visible, but pause forwards to them
		// unconditionally.
		if (this.alpha > 0.0f) {
			try {
				synchronized (this.children) {
					Iterator<GameObject> it = this.children.iterator();
					while (it.hasNext()) {
						it.next().resume();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
