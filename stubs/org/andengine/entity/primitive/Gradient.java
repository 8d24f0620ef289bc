// Stand-in for AndEngine (not served by any registry): a rectangle shaded from one colour to another.
package org.andengine.entity.primitive;

import org.andengine.entity.Entity;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.color.Color;

/** The "from" colour is the entity colour; the "to" colour and the direction are kept here. */
public class Gradient extends Entity {
	protected Color mToColor;
	protected float mGradientVectorX = 0;
	protected float mGradientVectorY = 0;

	public Gradient(float pX, float pY, float pWidth, float pHeight, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight);
	}

	/** The from colour becomes the entity colour. */
	public void setGradient(Color pFromColor, Color pToColor, float pGradientVectorX, float pGradientVectorY) {
		setColor(pFromColor.getRed(), pFromColor.getGreen(), pFromColor.getBlue());
		mToColor = pToColor;
		mGradientVectorX = pGradientVectorX;
		mGradientVectorY = pGradientVectorY;
	}
}
