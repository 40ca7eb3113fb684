package org.andengine.audio.music;

/** Stand-in for AndEngine's MusicFactory: only the base path, which the game sets. */
public class MusicFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}
}
