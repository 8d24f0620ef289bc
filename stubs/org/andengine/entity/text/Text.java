// Stand-in for AndEngine (not served by any registry): a text entity that keeps its string and lines.
package org.andengine.entity.text;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The text is split on '\n' and each piece is wrapped at the options' wrap width: WORDS at spaces,
 * LETTERS and CJK at any character, NONE never. Width is the widest line, height is the number of
 * lines times the font's line height. The maximum character count is not enforced.
 */
public class Text extends Entity {
	protected final Font mFont;
	protected final TextOptions mTextOptions;
	protected CharSequence mText;
	protected ArrayList<CharSequence> mLines = new ArrayList<CharSequence>();

	public Text(float pX, float pY, Font pFont, CharSequence pText, TextOptions pTextOptions, VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, pText.length(), pTextOptions, pVertexBufferObjectManager);
	}

	public Text(float pX, float pY, Font pFont, CharSequence pText, int pCharactersMaximum, TextOptions pTextOptions, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		mFont = pFont;
		mTextOptions = pTextOptions;
		setText(pText);
	}

	public CharSequence getText() {
		return mText;
	}

	public ArrayList<CharSequence> getLines() {
		return mLines;
	}

	public void setText(CharSequence pText) {
		mText = pText;
		mLines = new ArrayList<CharSequence>();
		for (String paragraph : pText.toString().split("\n", -1)) {
			switch (mTextOptions.getAutoWrap()) {
				case WORDS:
					wrapWords(paragraph);
					break;
				case LETTERS:
				case CJK:
					wrapLetters(paragraph);
					break;
				default:
					mLines.add(paragraph);
					break;
			}
		}

		float width = 0;
		for (CharSequence line : mLines) {
			width = Math.max(width, mFont.measureText(line));
		}
		setSize(width, mLines.size() * mFont.getLineHeight());
	}

	private void wrapWords(String pParagraph) {
		String line = "";
		for (String word : pParagraph.split(" ", -1)) {
			String longer = line.isEmpty() ? word : line + " " + word;
			if (!line.isEmpty() && mFont.measureText(longer) > mTextOptions.getAutoWrapWidth()) {
				mLines.add(line);
				line = word;
			} else {
				line = longer;
			}
		}
		mLines.add(line);
	}

	private void wrapLetters(String pParagraph) {
		String line = "";
		for (int i = 0; i < pParagraph.length(); i++) {
			String longer = line + pParagraph.charAt(i);
			if (!line.isEmpty() && mFont.measureText(longer) > mTextOptions.getAutoWrapWidth()) {
				mLines.add(line);
				line = String.valueOf(pParagraph.charAt(i));
			} else {
				line = longer;
			}
		}
		mLines.add(line);
	}
}
