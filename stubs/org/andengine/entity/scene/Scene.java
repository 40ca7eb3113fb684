package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.Collections;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

/**
 * Stand-in for AndEngine's Scene: the root entity, which hands touches to its registered areas.
 * An area whose onAreaTouched returns false passes the event to the scene's IOnAreaTouchListener.
 */
public class Scene extends Entity {
	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<>();
	private IOnAreaTouchListener mOnAreaTouchListener;
	private boolean mTouchAreaBindingOnActionDownEnabled;
	private boolean mOnAreaTouchTraversalFrontToBack;
	private ITouchArea mBoundTouchArea;

	/**
	 * The background is dropped, whereas AndEngine's Scene keeps it and draws it each frame.
	 */
	public void setBackground(final Background pBackground) { }
	public void setOnAreaTouchListener(final IOnAreaTouchListener pListener) { this.mOnAreaTouchListener = pListener; }
	public void setTouchAreaBindingOnActionDownEnabled(final boolean pEnabled) { this.mTouchAreaBindingOnActionDownEnabled = pEnabled; }
	public void setOnAreaTouchTraversalFrontToBack() { this.mOnAreaTouchTraversalFrontToBack = true; }
	public void registerTouchArea(final ITouchArea pTouchArea) { this.mTouchAreas.add(pTouchArea); }
	public boolean unregisterTouchArea(final ITouchArea pTouchArea) { return this.mTouchAreas.remove(pTouchArea); }

	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final ITouchArea bound = this.mBoundTouchArea;
		// One binding serves all pointers and is released only on up, whereas AndEngine binds per
		// pointer ID and also releases on cancel.
		if (bound != null && !pSceneTouchEvent.isActionDown()) {
			// The area that took the down gets the moves and the up, wherever they fall.
			if (pSceneTouchEvent.isActionUp()) {
				this.mBoundTouchArea = null;
			}
			return this.onAreaTouchEvent(pSceneTouchEvent, bound);
		}
		final ArrayList<ITouchArea> areas = new ArrayList<>(this.mTouchAreas);
		if (this.mOnAreaTouchTraversalFrontToBack) {
			Collections.reverse(areas);
		}
		for (final ITouchArea area : areas) {
			if (area.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY()) && this.onAreaTouchEvent(pSceneTouchEvent, area)) {
				if (this.mTouchAreaBindingOnActionDownEnabled && pSceneTouchEvent.isActionDown()) {
					this.mBoundTouchArea = area;
				}
				return true;
			}
		}
		return false;
	}

	private boolean onAreaTouchEvent(final TouchEvent pSceneTouchEvent, final ITouchArea pTouchArea) {
		final float[] local = pTouchArea.convertSceneCoordinatesToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
		if (pTouchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1])) {
			return true;
		}
		return this.mOnAreaTouchListener != null && this.mOnAreaTouchListener.onAreaTouched(pSceneTouchEvent, pTouchArea, local[0], local[1]);
	}
}
