/*
 * Animated catapult sprite drawn from the shared catapult texture in ResourcesManager, with three
 * ways to play its five frames. setArrowing plays frames 0 to 4 at 100 ms each and sets
 * MyScene.boolDoFire only when that run finishes, so firing waits for the 500 ms animation.
 * setDownArrowing plays the same frames in reverse order, 4 down to 0.
 */
package com.dalnera.object;

import com.dalnera.base.MyScene;
import com.dalnera.manager.ResourcesManager;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Catapult extends AnimatedSprite {

	public Catapult(float pX, float pY, float width, float height,
			VertexBufferObjectManager vbo, Camera camera,
			final PhysicsWorld physicsWorld) {
		super(pX, pY, width, height, ResourcesManager.getInstance().catapultTextureRegion,
				vbo);

	}

	/**
	 * Runs frames 0 to 4 once at 10 ms per frame, about 50 ms in all, with no listener attached.
	 */
	public void firstOneAnim() {
		long[] CATAPULT_ANIMATE = { 10, 10, 10, 10, 10 };
		this.animate(CATAPULT_ANIMATE, 0, 4, false);
	}

	public void setArrowing() {
		long[] CATAPULT_ANIMATE = { 100, 100, 100, 100, 100 };
		this.animate(CATAPULT_ANIMATE, 0, 4, false,
				new IAnimationListener() {

					@Override
					public void onAnimationStarted(
							AnimatedSprite pAnimatedSprite,
							int pInitialLoopCount) {

					}

					@Override
					public void onAnimationFrameChanged(
							AnimatedSprite pAnimatedSprite,
							int pOldFrameIndex, int pNewFrameIndex) {

					}

					@Override
					public void onAnimationLoopFinished(
							AnimatedSprite pAnimatedSprite,
							int pRemainingLoopCount, int pInitialLoopCount) {

					}

					@Override
					public void onAnimationFinished(
							AnimatedSprite pAnimatedSprite) {
						MyScene.boolDoFire = true;
					}

				});

	}

	public void setDownArrowing() {
		long[] CATAPULT_ANIMATE = { 100, 100, 100, 100, 100 };
		// The explicit frame array plays the arrowing frames backwards at the same 100 ms pace,
		// with loop count 0.
		this.animate(CATAPULT_ANIMATE, new int[]{4,3,2,1,0}, 0);
		
	}

}
