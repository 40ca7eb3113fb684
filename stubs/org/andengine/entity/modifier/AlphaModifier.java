package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

/** Stand-in for AndEngine's AlphaModifier. */
public class AlphaModifier extends SingleValueSpanEntityModifier {
	public AlphaModifier(final float pDuration, final float pFromAlpha, final float pToAlpha) {
		super(pDuration, pFromAlpha, pToAlpha, null);
	}

	@Override
	protected void onSetSpanValue(final Entity pEntity, final float pValue) {
		pEntity.setAlpha(pValue);
	}
}
