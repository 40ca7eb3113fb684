package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.util.modifier.ease.IEaseFunction;

/** Stand-in for AndEngine's RotationAtModifier: only the rotation is kept, not its centre. */
public class RotationAtModifier extends SingleValueSpanEntityModifier {
	public RotationAtModifier(final float pDuration, final float pFromRotation, final float pToRotation, final float pRotationCenterX, final float pRotationCenterY, final IEaseFunction pEaseFunction) {
		super(pDuration, pFromRotation, pToRotation, pEaseFunction);
	}

	@Override
	protected void onSetSpanValue(final Entity pEntity, final float pValue) {
		pEntity.setRotation(pValue);
	}
}
