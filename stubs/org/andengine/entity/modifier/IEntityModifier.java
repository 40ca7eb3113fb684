package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

/** Stand-in for AndEngine's IEntityModifier: changes an entity over time, frame by frame. */
public interface IEntityModifier {
	/** Runs for at most the seconds given and returns the seconds that it used. */
	float onUpdate(float pSecondsElapsed, Entity pEntity);
	boolean isFinished();
	void reset();
}
