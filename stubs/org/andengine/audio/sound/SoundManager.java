package org.andengine.audio.sound;

import android.media.AudioAttributes;
import android.media.SoundPool;

/** Stand-in for AndEngine's SoundManager: holds the SoundPool that plays the game's sounds. */
public class SoundManager {
	private final SoundPool mSoundPool = new SoundPool.Builder().setMaxStreams(5)
			.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build()).build();

	public SoundPool getSoundPool() {
		return this.mSoundPool;
	}
}
