package org.andengine.audio.music;

/** Stand-in for AndEngine's MusicManager: nothing is played aloud here. */
public class MusicManager {
}
