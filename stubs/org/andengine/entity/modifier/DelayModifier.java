package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

/** Stand-in for AndEngine's DelayModifier: lets its duration pass. */
public class DelayModifier extends DurationEntityModifier {
	public DelayModifier(final float pDuration) {
		super(pDuration, null);
	}

	@Override
	protected void onSetValue(final Entity pEntity, final float pPercentage) {
	}
}
