package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.util.modifier.ease.IEaseFunction;

/** Stand-in for AndEngine's SingleValueSpanEntityModifier: takes one value from one end to the other. */
public abstract class SingleValueSpanEntityModifier extends DurationEntityModifier {
	private final float mFromValue;
	private final float mToValue;

	protected SingleValueSpanEntityModifier(final float pDuration, final float pFromValue, final float pToValue, final IEaseFunction pEaseFunction) {
		super(pDuration, pEaseFunction);
		this.mFromValue = pFromValue;
		this.mToValue = pToValue;
	}

	@Override
	protected void onSetValue(final Entity pEntity, final float pPercentage) {
		this.onSetSpanValue(pEntity, span(this.mFromValue, this.mToValue, pPercentage));
	}

	protected abstract void onSetSpanValue(Entity pEntity, float pValue);
}
