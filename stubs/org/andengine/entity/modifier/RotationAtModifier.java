package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.util.modifier.ease.IEaseFunction;

/** Stand-in for AndEngine's RotationAtModifier: only the rotation is kept, not its centre. */
public class RotationAtModifier extends DurationEntityModifier {
	private final float mFromRotation;
	private final float mToRotation;

	public RotationAtModifier(final float pDuration, final float pFromRotation, final float pToRotation, final float pRotationCenterX, final float pRotationCenterY, final IEaseFunction pEaseFunction) {
		super(pDuration, pEaseFunction);
		this.mFromRotation = pFromRotation;
		this.mToRotation = pToRotation;
	}

	@Override
	protected void onSetValue(final Entity pEntity, final float pPercentage) {
		pEntity.setRotation(span(this.mFromRotation, this.mToRotation, pPercentage));
	}
}
