package com.google.android.gms.common.api;

/**
 * Stand-in for Google Play services' GoogleApiClient: a plain token handed to the
 * game-service calls; it connects to nothing.
 */
public class GoogleApiClient {

	public GoogleApiClient() {
	}
}
