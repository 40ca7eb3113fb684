package org.andengine.opengl.texture.bitmap;

/** Stand-in for AndEngine's BitmapTextureFormat. */
public enum BitmapTextureFormat {
	RGBA_4444,
	RGBA_8888
}
