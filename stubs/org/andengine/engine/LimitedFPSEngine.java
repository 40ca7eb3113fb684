package org.andengine.engine;

import org.andengine.engine.options.EngineOptions;

/** Stand-in for AndEngine's LimitedFPSEngine: an engine whose frames run at the given rate. */
public class LimitedFPSEngine extends Engine {
	public LimitedFPSEngine(final EngineOptions pEngineOptions, final int pFramesPerSecond) {
		super(pEngineOptions, pFramesPerSecond);
	}
}
