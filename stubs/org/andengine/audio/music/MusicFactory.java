package org.andengine.audio.music;

/** Stand-in for AndEngine's MusicFactory: the game sets a base path but loads no music. */
public class MusicFactory {
	public static void setAssetBasePath(final String pAssetBasePath) {
	}
}
