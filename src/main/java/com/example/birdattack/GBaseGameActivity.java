package com.example.birdattack;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.example.games.basegameutils.GameHelper;

import org.andengine.ui.activity.BaseGameActivity;

/**
 * AndEngine activity that owns a GameHelper for game-service sign-in. Subclasses
 * receive the sign-in callbacks as the helper's listener.
 */
public abstract class GBaseGameActivity extends BaseGameActivity implements GameHelper.GameHelperListener {

	/** Sign-in helper, made and set up in onCreate. */
	protected GameHelper mHelper;

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		mHelper = new GameHelper(this);
		mHelper.setup(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		mHelper.onStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		mHelper.onStop();
	}

	/** Whether the player is signed in to the game service. */
	protected boolean isSignedIn() {
		return mHelper.isSignedIn();
	}

	/** The helper's API client, passed to the game-service calls. */
	protected GoogleApiClient getApiClient() {
		return mHelper.getApiClient();
	}
}
