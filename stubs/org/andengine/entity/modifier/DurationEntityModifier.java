package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * Stand-in for AndEngine's DurationEntityModifier: runs over its duration through its ease (linear
 * when none) and ends exactly on its target value.
 */
public abstract class DurationEntityModifier implements IEntityModifier {
	private final float mDuration;
	private final IEaseFunction mEaseFunction;
	private float mSecondsElapsed;
	private boolean mFinished;

	protected DurationEntityModifier(final float pDuration, final IEaseFunction pEaseFunction) {
		this.mDuration = pDuration;
		this.mEaseFunction = pEaseFunction;
	}

	/**
	 * No started or finished listeners are notified here, unlike AndEngine's duration modifiers,
	 * which call their IEntityModifierListeners.
	 */
	@Override
	public float onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		if (this.mFinished) {
			return 0;
		}
		final float remaining = this.mDuration - this.mSecondsElapsed;
		final float used = Math.min(pSecondsElapsed, remaining);
		this.mFinished = pSecondsElapsed >= remaining;
		this.mSecondsElapsed = this.mFinished ? this.mDuration : this.mSecondsElapsed + used;
		final float percentage = this.mFinished ? 1
				: this.mEaseFunction == null ? this.mSecondsElapsed / this.mDuration
				: this.mEaseFunction.getPercentage(this.mSecondsElapsed, this.mDuration);
		this.onSetValue(pEntity, percentage);
		return used;
	}

	protected abstract void onSetValue(Entity pEntity, float pPercentage);

	protected static float span(final float pFrom, final float pTo, final float pPercentage) {
		return pPercentage >= 1 ? pTo : pFrom + (pTo - pFrom) * pPercentage;
	}

	@Override
	public boolean isFinished() {
		return this.mFinished;
	}

	@Override
	public void reset() {
		this.mSecondsElapsed = 0;
		this.mFinished = false;
	}
}
