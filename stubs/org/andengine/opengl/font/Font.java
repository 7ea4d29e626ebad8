package org.andengine.opengl.font;

import android.graphics.Typeface;

/** Stand-in for AndEngine's Font: only its size counts. Loading has no glyphs to upload. */
public class Font {
	private final float mSize;

	public Font(final Typeface pTypeface, final float pSize) {
		mSize = pSize;
	}

	/**
	 * This is the size itself here, while AndEngine measures line height from the typeface's
	 * metrics.
	 */
	public float getLineHeight() {
		return mSize;
	}

	public void load() {
	}
}
