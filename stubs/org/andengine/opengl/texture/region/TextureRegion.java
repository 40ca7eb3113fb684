package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.Texture;

/** Stand-in for AndEngine's TextureRegion; an atlas builder sets its place in the texture. */
public class TextureRegion implements ITextureRegion {
	private final Texture mTexture;
	private float mTextureX;
	private float mTextureY;
	private final float mWidth;
	private final float mHeight;

	public TextureRegion(final Texture pTexture, final float pTextureX, final float pTextureY, final float pWidth, final float pHeight) {
		this.mTexture = pTexture;
		this.setTexturePosition(pTextureX, pTextureY);
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	/**
	 * Only stores the place; AndEngine's region also recomputes its texture coordinates from it.
	 */
	public void setTexturePosition(final float pTextureX, final float pTextureY) {
		this.mTextureX = pTextureX;
		this.mTextureY = pTextureY;
	}

	@Override public Texture getTexture() { return this.mTexture; }
	@Override public float getTextureX() { return this.mTextureX; }
	@Override public float getTextureY() { return this.mTextureY; }
	@Override public float getWidth() { return this.mWidth; }
	@Override public float getHeight() { return this.mHeight; }
}
