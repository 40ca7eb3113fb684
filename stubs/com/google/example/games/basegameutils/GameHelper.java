package com.google.example.games.basegameutils;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Stand-in for the Google Play games samples' GameHelper: there is no sign-in
 * service here, so a user's sign-in always fails and the helper stays signed out.
 * Only a test's own call to {@link #signInForTest()} may sign it in.
 */
public class GameHelper {

	/** Receives the outcome of a sign-in attempt. */
	public interface GameHelperListener {
		void onSignInFailed();

		void onSignInSucceeded();
	}

	private final GoogleApiClient mApiClient = new GoogleApiClient();
	private GameHelperListener mListener;
	private boolean mSignedIn;

	/** The activity is not needed, as no service is contacted. */
	public GameHelper(Activity activity) {
	}

	/** Sets the listener told of sign-in outcomes. */
	public void setup(GameHelperListener listener) {
		mListener = listener;
	}

	/** No-op: there is no service to connect to. */
	public void onStart(Activity activity) {
	}

	/** No-op: there is no service to disconnect from. */
	public void onStop() {
	}

	/** Starts signed out; only {@link #signInForTest()} signs in. */
	public boolean isSignedIn() {
		return mSignedIn;
	}

	/** Reports failure to the listener, since no sign-in service exists here. */
	public void beginUserInitiatedSignIn() {
		mSignedIn = false;
		if (mListener != null) {
			mListener.onSignInFailed();
		}
	}

	/** Signs out. */
	public void signOut() {
		mSignedIn = false;
	}

	/** The client made once for this helper. */
	public GoogleApiClient getApiClient() {
		return mApiClient;
	}

	/**
	 * For tests only: signs in and reports success to the listener. Nothing but a
	 * test's own call to this method may sign the helper in.
	 */
	public void signInForTest() {
		mSignedIn = true;
		if (mListener != null) {
			mListener.onSignInSucceeded();
		}
	}
}
