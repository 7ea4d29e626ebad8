package org.andengine.audio.sound;

/** Stand-in for AndEngine's Sound: playing it is heard by no one. */
public class Sound {
	public Sound(final SoundManager pSoundManager) {
	}

	public void play() {
	}
}
