package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;

/** Stand-in for AndEngine's EngineOptions: the activity is portrait and fills the window, so those two go unused. */
public class EngineOptions {
	private final boolean mFullscreen;
	private final Camera mCamera;
	private final AudioOptions mAudioOptions = new AudioOptions();
	private WakeLockOptions mWakeLockOptions;

	public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation, final FillResolutionPolicy pResolutionPolicy, final Camera pCamera) {
		this.mFullscreen = pFullscreen;
		this.mCamera = pCamera;
	}

	public boolean isFullscreen() { return this.mFullscreen; }
	public Camera getCamera() { return this.mCamera; }
	public AudioOptions getAudioOptions() { return this.mAudioOptions; }
	public WakeLockOptions getWakeLockOptions() { return this.mWakeLockOptions; }

	public EngineOptions setWakeLockOptions(final WakeLockOptions pWakeLockOptions) {
		this.mWakeLockOptions = pWakeLockOptions;
		return this;
	}
}
