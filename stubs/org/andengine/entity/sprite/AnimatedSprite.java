package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Stand-in for AndEngine's AnimatedSprite: plays its frames on the engine's ticks, each for its
 * duration in milliseconds, then loops or finishes and tells the listener.
 */
public class AnimatedSprite extends TiledSprite {
	public static final int LOOP_CONTINUOUS = -1;

	private long[] mFrameDurations;
	private int[] mFrames;
	private int mLoopCount;
	private int mFrame;
	private long mFrameElapsed;
	private boolean mAnimationRunning;
	private IAnimationListener mAnimationListener;

	public AnimatedSprite(final float pX, final float pY, final float pWidth, final float pHeight,
			final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex,
			final boolean pLoop) {
		animate(pFrameDurations, pFirstTileIndex, pLastTileIndex, pLoop, null);
	}

	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex,
			final boolean pLoop, final IAnimationListener pAnimationListener) {
		final int[] frames = new int[pLastTileIndex - pFirstTileIndex + 1];
		for (int i = 0; i < frames.length; i++) {
			frames[i] = pFirstTileIndex + i;
		}
		animate(pFrameDurations, frames, pLoop ? LOOP_CONTINUOUS : 0, pAnimationListener);
	}

	/** pLoopCount is the number of repeats after the first run, LOOP_CONTINUOUS for no end. */
	public void animate(final long[] pFrameDurations, final int[] pFrames, final int pLoopCount) {
		animate(pFrameDurations, pFrames, pLoopCount, null);
	}

	/**
	 * Durations are not checked against the frame count here. AndEngine throws
	 * IllegalArgumentException when their lengths differ.
	 */
	private void animate(final long[] pFrameDurations, final int[] pFrames, final int pLoopCount,
			final IAnimationListener pAnimationListener) {
		mFrameDurations = pFrameDurations;
		mFrames = pFrames;
		mLoopCount = pLoopCount;
		mAnimationListener = pAnimationListener;
		mFrame = 0;
		mFrameElapsed = 0;
		mAnimationRunning = true;
		setCurrentTileIndex(mFrames[0]);
		if (mAnimationListener != null) {
			mAnimationListener.onAnimationStarted(this, pLoopCount);
		}
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (!mAnimationRunning) {
			return;
		}
		// Only whole milliseconds are added, so the fraction of each tick is lost: a 16.7 ms tick
		// counts as 16. AndEngine counts animation time in nanoseconds.
		mFrameElapsed += (long) (pSecondsElapsed * 1000);
		while (mAnimationRunning && mFrameElapsed >= mFrameDurations[mFrame]) {
			mFrameElapsed -= mFrameDurations[mFrame];
			final int oldFrame = mFrame;
			if (mFrame + 1 < mFrames.length) {
				mFrame++;
			} else if (mLoopCount != 0) {
				if (mLoopCount > 0) {
					mLoopCount--;
				}
				mFrame = 0;
				if (mAnimationListener != null) {
					mAnimationListener.onAnimationLoopFinished(this, mLoopCount, mLoopCount + 1);
				}
			} else {
				mAnimationRunning = false;
				if (mAnimationListener != null) {
					mAnimationListener.onAnimationFinished(this);
				}
				return;
			}
			setCurrentTileIndex(mFrames[mFrame]);
			if (mAnimationListener != null) {
				mAnimationListener.onAnimationFrameChanged(this, oldFrame, mFrame);
			}
		}
	}

	public interface IAnimationListener {
		void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

		void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

		void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

		void onAnimationFinished(AnimatedSprite pAnimatedSprite);
	}
}
