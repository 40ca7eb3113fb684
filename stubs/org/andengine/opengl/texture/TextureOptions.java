package org.andengine.opengl.texture;

/** Stand-in for AndEngine's TextureOptions: only whether filtering is bilinear, which nothing uses here. */
public class TextureOptions {
	public static final TextureOptions DEFAULT = new TextureOptions(false);
	public static final TextureOptions BILINEAR = new TextureOptions(true);

	private final boolean mBilinear;

	private TextureOptions(final boolean pBilinear) {
		this.mBilinear = pBilinear;
	}
}
