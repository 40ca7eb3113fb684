package org.andengine.opengl.texture;

import java.util.HashSet;

/** Stand-in for AndEngine's TextureManager: knows which textures are loaded. */
public class TextureManager {
	private final HashSet<Texture> mTexturesLoaded = new HashSet<>();

	/**
	 * Unlike AndEngine, this queues no upload to the GL thread.
	 */
	public synchronized boolean loadTexture(final Texture pTexture) {
		return this.mTexturesLoaded.add(pTexture);
	}

	public synchronized boolean unloadTexture(final Texture pTexture) {
		return this.mTexturesLoaded.remove(pTexture);
	}

	public synchronized boolean hasTextureBeenLoaded(final Texture pTexture) {
		return this.mTexturesLoaded.contains(pTexture);
	}
}
