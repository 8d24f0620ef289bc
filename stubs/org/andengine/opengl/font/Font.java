// Stand-in for AndEngine (not served by any registry): a TrueType font that only measures text.
package org.andengine.opengl.font;

import java.awt.font.FontRenderContext;
import java.awt.font.LineMetrics;

public class Font {
	private static final FontRenderContext FONT_RENDER_CONTEXT = new FontRenderContext(null, true, true);

	protected final FontManager mFontManager;
	protected final java.awt.Font mAwtFont;
	protected final float mLineHeight;

	/** pAwtFont must already have the wanted size. */
	public Font(FontManager pFontManager, java.awt.Font pAwtFont) {
		mFontManager = pFontManager;
		mAwtFont = pAwtFont;
		LineMetrics lineMetrics = pAwtFont.getLineMetrics("A", FONT_RENDER_CONTEXT);
		mLineHeight = lineMetrics.getAscent() + lineMetrics.getDescent();
	}

	public void load() {
		mFontManager.loadFont(this);
	}

	/** Nothing is drawn, so there are no letters to prepare. */
	public void prepareLetters(char... pCharacters) {
	}

	public float getLineHeight() {
		return mLineHeight;
	}

	/** The advance width of the text on one line. */
	public float measureText(CharSequence pText) {
		return (float) mAwtFont.getStringBounds(pText.toString(), FONT_RENDER_CONTEXT).getWidth();
	}
}
