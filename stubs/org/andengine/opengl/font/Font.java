package org.andengine.opengl.font;

import android.graphics.Typeface;

/** Stand-in for AndEngine's Font: a typeface and its size. Loading has no glyphs to upload. */
public class Font {
	private final Typeface mTypeface;
	private final float mSize;

	public Font(final Typeface pTypeface, final float pSize) {
		mTypeface = pTypeface;
		mSize = pSize;
	}

	public float getLineHeight() {
		return mSize;
	}

	public void load() {
	}
}
