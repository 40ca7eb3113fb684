package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.util.modifier.ease.IEaseFunction;

/** Stand-in for AndEngine's MoveXModifier. */
public class MoveXModifier extends SingleValueSpanEntityModifier {
	public MoveXModifier(final float pDuration, final float pFromX, final float pToX, final IEaseFunction pEaseFunction) {
		super(pDuration, pFromX, pToX, pEaseFunction);
	}

	@Override
	protected void onSetSpanValue(final Entity pEntity, final float pValue) {
		pEntity.setX(pValue);
	}
}
