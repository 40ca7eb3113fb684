package org.andengine.util.modifier.ease;

/** Stand-in for AndEngine's IEaseFunction: the share of the change done at a time. */
public interface IEaseFunction {
	float getPercentage(float pSecondsElapsed, float pDuration);
}
