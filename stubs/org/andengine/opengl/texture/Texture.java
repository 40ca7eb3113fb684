package org.andengine.opengl.texture;

/** Stand-in for AndEngine's Texture: its loaded state is kept by its TextureManager; nothing is uploaded. */
public class Texture {
	private final TextureManager mTextureManager;
	private final int mWidth;
	private final int mHeight;

	public Texture(final TextureManager pTextureManager, final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		this.mTextureManager = pTextureManager;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public int getWidth() { return this.mWidth; }
	public int getHeight() { return this.mHeight; }

	public void load() {
		this.mTextureManager.loadTexture(this);
	}

	public void unload() {
		this.mTextureManager.unloadTexture(this);
	}

	/**
	 * Here this is true as soon as load() has run, whereas AndEngine waits until the GL thread has
	 * uploaded the texture.
	 */
	public boolean isLoadedToHardware() {
		return this.mTextureManager.hasTextureBeenLoaded(this);
	}
}
