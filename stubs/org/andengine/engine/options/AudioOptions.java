package org.andengine.engine.options;

/** Stand-in for AndEngine's AudioOptions: the engine here always has its sound manager. */
public class AudioOptions {
	public AudioOptions setNeedsMusic(final boolean pNeedsMusic) {
		return this;
	}

	public AudioOptions setNeedsSound(final boolean pNeedsSound) {
		return this;
	}
}
