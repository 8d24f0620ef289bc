// Stand-in for AndEngine (not served by any registry): wrapping and alignment of a Text.
package org.andengine.entity.text;

import org.andengine.util.adt.align.HorizontalAlign;

public class TextOptions {
	protected AutoWrap mAutoWrap;
	protected float mAutoWrapWidth;
	protected HorizontalAlign mHorizontalAlign;

	public TextOptions(HorizontalAlign pHorizontalAlign) {
		this(AutoWrap.NONE, 0, pHorizontalAlign);
	}

	public TextOptions(AutoWrap pAutoWrap, float pAutoWrapWidth, HorizontalAlign pHorizontalAlign) {
		mAutoWrap = pAutoWrap;
		mAutoWrapWidth = pAutoWrapWidth;
		mHorizontalAlign = pHorizontalAlign;
	}

	public AutoWrap getAutoWrap() {
		return mAutoWrap;
	}

	public float getAutoWrapWidth() {
		return mAutoWrapWidth;
	}
}
