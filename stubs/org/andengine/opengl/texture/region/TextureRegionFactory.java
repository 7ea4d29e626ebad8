package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.bitmap.AssetBitmapTexture;

/** Stand-in for AndEngine's TextureRegionFactory: regions covering a whole texture. */
public class TextureRegionFactory {
	public static TextureRegion extractFromTexture(final AssetBitmapTexture pTexture) {
		return new TextureRegion(pTexture.getWidth(), pTexture.getHeight());
	}

	/** The texture is split into pTileColumns by pTileRows tiles of one size. */
	public static TiledTextureRegion extractTiledFromTexture(final AssetBitmapTexture pTexture,
			final int pTileColumns, final int pTileRows) {
		return new TiledTextureRegion(pTexture.getWidth() / pTileColumns, pTexture.getHeight() / pTileRows);
	}
}
