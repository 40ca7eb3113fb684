package org.andengine.engine.options.resolutionpolicy;

/** Stand-in for AndEngine's FillResolutionPolicy: the game's view fills the window. */
public class FillResolutionPolicy {
}
