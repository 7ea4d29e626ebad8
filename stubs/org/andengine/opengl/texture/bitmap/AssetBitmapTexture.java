package org.andengine.opengl.texture.bitmap;

import android.content.res.AssetManager;

import java.io.DataInputStream;
import java.io.IOException;

import org.andengine.opengl.texture.TextureManager;

/**
 * Stand-in for AndEngine's AssetBitmapTexture: opens the PNG asset and takes its size from the
 * image header. Loading has nothing to upload, since nothing is drawn.
 */
public class AssetBitmapTexture {
	private final int mWidth;
	private final int mHeight;

	public AssetBitmapTexture(final TextureManager pTextureManager, final AssetManager pAssetManager,
			final String pAssetPath) throws IOException {
		// Only a PNG header is read here, while AndEngine decodes the bounds of any bitmap format.
		final DataInputStream in = new DataInputStream(pAssetManager.open(pAssetPath));
		try {
			// PNG signature (8 bytes), IHDR length and type (8 bytes), then width and height.
			in.skipBytes(16);
			mWidth = in.readInt();
			mHeight = in.readInt();
		} finally {
			in.close();
		}
	}

	public int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}

	public void load() {
	}
}
