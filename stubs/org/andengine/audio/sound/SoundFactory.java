package org.andengine.audio.sound;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import java.io.IOException;

/** Stand-in for AndEngine's SoundFactory: loads the sound asset under the base path. */
public class SoundFactory {
	private static String sAssetBasePath = "";

	/**
	 * Unlike AndEngine, accepts a base path not ending in '/' without throwing.
	 */
	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext, final String pAssetPath) throws IOException {
		try (AssetFileDescriptor fd = pContext.getAssets().openFd(sAssetBasePath + pAssetPath)) {
			return new Sound(pSoundManager, pSoundManager.getSoundPool().load(fd, 1));
		}
	}
}
