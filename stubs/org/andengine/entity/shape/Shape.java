package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;

/**
 * Stand-in for AndEngine's Shape: an entity with a size, which can be touched and can collide.
 * Both tests use the shape's scaled box on the screen; rotation is left out.
 */
public abstract class Shape extends Entity implements IShape, ITouchArea {
	protected Shape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	/** The box on the screen as { minX, minY, maxX, maxY }. */
	private static float[] sceneBox(final IShape pShape) {
		final float[] a = pShape.convertLocalCoordinatesToSceneCoordinates(0, 0);
		final float[] b = pShape.convertLocalCoordinatesToSceneCoordinates(pShape.getWidth(), pShape.getHeight());
		return new float[] { Math.min(a[0], b[0]), Math.min(a[1], b[1]), Math.max(a[0], b[0]), Math.max(a[1], b[1]) };
	}

	@Override
	public boolean collidesWith(final IShape pOtherShape) {
		final float[] a = sceneBox(this);
		final float[] b = sceneBox(pOtherShape);
		return a[0] <= b[2] && b[0] <= a[2] && a[1] <= b[3] && b[1] <= a[3];
	}

	@Override
	public boolean contains(final float pX, final float pY) {
		final float[] box = sceneBox(this);
		return pX >= box[0] && pX <= box[2] && pY >= box[1] && pY <= box[3];
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}
}
