package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

/** Stand-in for AndEngine's AlphaModifier. */
public class AlphaModifier extends DurationEntityModifier {
	private final float mFromAlpha;
	private final float mToAlpha;

	public AlphaModifier(final float pDuration, final float pFromAlpha, final float pToAlpha) {
		super(pDuration, null);
		this.mFromAlpha = pFromAlpha;
		this.mToAlpha = pToAlpha;
	}

	@Override
	protected void onSetValue(final Entity pEntity, final float pPercentage) {
		pEntity.setAlpha(span(this.mFromAlpha, this.mToAlpha, pPercentage));
	}
}
