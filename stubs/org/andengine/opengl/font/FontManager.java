package org.andengine.opengl.font;

/** Stand-in for AndEngine's FontManager: fonts have no glyph textures here. */
public class FontManager {
}
