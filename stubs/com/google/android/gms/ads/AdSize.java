package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdSize: an ad size in density-independent pixels.
 */
public final class AdSize {

	/** The standard 320x50 banner. */
	public static final AdSize BANNER = new AdSize(320, 50);

	private final int mWidth;
	private final int mHeight;

	private AdSize(int width, int height) {
		mWidth = width;
		mHeight = height;
	}

	public int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}
}
