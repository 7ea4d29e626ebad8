package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.TextureManager;

/** Stand-in for AndEngine's FontFactory. */
public class FontFactory {
	public static Font create(final FontManager pFontManager, final TextureManager pTextureManager,
			final int pTextureWidth, final int pTextureHeight, final Typeface pTypeface, final float pSize) {
		// The texture arguments are ignored here, while AndEngine builds the glyph texture from
		// them.
		return new Font(pTypeface, pSize);
	}
}
