package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdSize: names a banner's size; no ad is served here.
 */
public final class AdSize {

	/** The standard 320x50 banner. */
	public static final AdSize BANNER = new AdSize();

	private AdSize() {
	}
}
