package org.andengine.audio.music;

/** Stand-in for AndEngine's Music: keeps whether it plays and its volume; nothing is heard. */
public class Music {
	private boolean mPlaying;
	private float mVolume = 1;

	public Music(final MusicManager pMusicManager) {
	}

	public void play() {
		mPlaying = true;
	}

	public void pause() {
		mPlaying = false;
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	public float getVolume() {
		return mVolume;
	}

	public void setVolume(final float pVolume) {
		mVolume = pVolume;
	}
}
