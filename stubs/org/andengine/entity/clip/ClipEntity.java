// Stand-in for AndEngine (not served by any registry): an entity that would clip its children.
package org.andengine.entity.clip;

import org.andengine.entity.Entity;

public class ClipEntity extends Entity {
	public ClipEntity(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}
}
