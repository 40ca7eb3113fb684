package org.andengine.opengl.texture;

/** Stand-in for AndEngine's TextureOptions: nothing is drawn, so the filtering goes unused. */
public class TextureOptions {
	public static final TextureOptions DEFAULT = new TextureOptions();
	public static final TextureOptions BILINEAR = new TextureOptions();

	private TextureOptions() {
	}
}
