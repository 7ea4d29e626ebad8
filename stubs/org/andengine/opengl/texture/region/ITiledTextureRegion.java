package org.andengine.opengl.texture.region;

/** Stand-in for AndEngine's ITiledTextureRegion: its size is that of one tile. */
public interface ITiledTextureRegion extends ITextureRegion {
}
