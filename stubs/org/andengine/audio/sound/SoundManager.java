package org.andengine.audio.sound;

/** Stand-in for AndEngine's SoundManager: nothing is played aloud here. */
public class SoundManager {
}
