package org.andengine.audio.sound;

/** Stand-in for AndEngine's Sound: one sound loaded in the SoundManager's SoundPool. */
public class Sound {
	private final SoundManager mSoundManager;
	private final int mSoundID;
	private float mVolume = 1;
	private boolean mReleased;

	Sound(final SoundManager pSoundManager, final int pSoundID) {
		this.mSoundManager = pSoundManager;
		this.mSoundID = pSoundID;
	}

	public void setVolume(final float pVolume) { this.mVolume = pVolume; }
	public boolean isReleased() { return this.mReleased; }

	/** Returns the stream id, or 0 when the sound is released or could not play. */
	public int play() {
		return this.mReleased ? 0 : this.mSoundManager.getSoundPool().play(this.mSoundID, this.mVolume, this.mVolume, 1, 0, 1);
	}

	public void release() {
		this.mSoundManager.getSoundPool().unload(this.mSoundID);
		this.mReleased = true;
	}
}
