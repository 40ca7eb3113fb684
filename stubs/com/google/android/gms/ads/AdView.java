package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for Google Mobile Ads' AdView: no ad can be served here, so it draws
 * nothing but keeps its unit id, size and the last request it was given.
 */
public class AdView extends View {

	private String mAdUnitId;
	private AdSize mAdSize;
	private AdRequest mLastRequest;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		mAdUnitId = adUnitId;
	}

	public void setAdSize(AdSize adSize) {
		mAdSize = adSize;
	}

	/** Keeps the request; no ad is loaded. */
	public void loadAd(AdRequest request) {
		mLastRequest = request;
	}

	/** The last request given to loadAd, or null (tests read it). */
	public AdRequest getLastRequest() {
		return mLastRequest;
	}
}
