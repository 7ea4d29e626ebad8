package org.andengine.opengl.texture;

/** Stand-in for AndEngine's TextureManager: nothing is uploaded to a GPU here. */
public class TextureManager {
}
