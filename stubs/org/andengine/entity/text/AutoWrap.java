// Stand-in for AndEngine (not served by any registry): how text is wrapped at the wrap width.
package org.andengine.entity.text;

public enum AutoWrap {
	NONE,
	WORDS,
	LETTERS,
	CJK
}
