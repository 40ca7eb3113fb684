package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.Texture;

/** Stand-in for AndEngine's ITextureRegion: a rectangle of pixels in a texture. */
public interface ITextureRegion {
	Texture getTexture();
	float getTextureX();
	float getTextureY();
	float getWidth();
	float getHeight();
}
