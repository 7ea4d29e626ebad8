package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.IResolutionPolicy;

/**
 * Stand-in for AndEngine's EngineOptions: the engine takes its camera from here. The screen and
 * its orientation are the activity's, set in the manifest.
 */
public class EngineOptions {
	private final Camera mCamera;

	/**
	 * pFullscreen, pScreenOrientation and pResolutionPolicy are dropped here, while AndEngine
	 * applies them to the window and render view.
	 */
	public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation,
			final IResolutionPolicy pResolutionPolicy, final Camera pCamera) {
		mCamera = pCamera;
	}

	public Camera getCamera() {
		return mCamera;
	}

	public enum ScreenOrientation {
		LANDSCAPE_FIXED
	}
}
