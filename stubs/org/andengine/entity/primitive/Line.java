// Stand-in for AndEngine (not served by any registry): a line between two points.
package org.andengine.entity.primitive;

import org.andengine.entity.Entity;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Positioned at the middle of the two points; its size is the box they span. */
public class Line extends Entity {
	protected float mX1;
	protected float mY1;
	protected float mX2;
	protected float mY2;
	protected float mLineWidth = 1;

	public Line(float pX1, float pY1, float pX2, float pY2, VertexBufferObjectManager pVertexBufferObjectManager) {
		super((pX1 + pX2) / 2, (pY1 + pY2) / 2, Math.abs(pX2 - pX1), Math.abs(pY2 - pY1));
		mX1 = pX1;
		mY1 = pY1;
		mX2 = pX2;
		mY2 = pY2;
	}

	public void setLineWidth(float pLineWidth) {
		mLineWidth = pLineWidth;
	}
}
