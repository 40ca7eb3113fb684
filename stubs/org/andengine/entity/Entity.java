package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

/**
 * Stand-in for AndEngine's Entity (GLES2-AnchorCenter); nothing is drawn. The position is the
 * entity's centre in its parent's coordinates, origin at the bottom left and y up. A frame runs the
 * entity modifiers, then the update handlers, then the children, unless updates are ignored.
 */
public class Entity {
	protected float mX;
	protected float mY;
	protected float mWidth;
	protected float mHeight;
	private float mScaleX = 1;
	private float mScaleY = 1;
	private float mRotation;
	private float mRed = 1;
	private float mGreen = 1;
	private float mBlue = 1;
	private float mAlpha = 1;
	private boolean mVisible = true;
	private boolean mIgnoreUpdate;
	private boolean mCullingEnabled;
	private Object mUserData;
	private Entity mParent;
	private final ArrayList<Entity> mChildren = new ArrayList<>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<>();

	public Entity() {
		this(0, 0);
	}

	public Entity(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public float getX() { return this.mX; }
	public float getY() { return this.mY; }
	public void setX(final float pX) { this.mX = pX; }
	public void setY(final float pY) { this.mY = pY; }
	public void setPosition(final float pX, final float pY) { this.mX = pX; this.mY = pY; }
	public float getWidth() { return this.mWidth; }
	public float getHeight() { return this.mHeight; }

	public float getScaleX() { return this.mScaleX; }
	public float getScaleY() { return this.mScaleY; }
	public void setScaleX(final float pScaleX) { this.mScaleX = pScaleX; }
	public void setScale(final float pScale) { this.setScale(pScale, pScale); }
	public void setScale(final float pScaleX, final float pScaleY) { this.mScaleX = pScaleX; this.mScaleY = pScaleY; }
	public void setRotation(final float pRotation) { this.mRotation = pRotation; }

	public float getRed() { return this.mRed; }
	public float getBlue() { return this.mBlue; }
	public float getAlpha() { return this.mAlpha; }
	public void setGreen(final float pGreen) { this.mGreen = pGreen; }
	public void setBlue(final float pBlue) { this.mBlue = pBlue; }
	public void setAlpha(final float pAlpha) { this.mAlpha = pAlpha; }
	public void setColor(final float pRed, final float pGreen, final float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}

	public boolean isVisible() { return this.mVisible; }
	public void setVisible(final boolean pVisible) { this.mVisible = pVisible; }
	public boolean isIgnoreUpdate() { return this.mIgnoreUpdate; }
	public void setIgnoreUpdate(final boolean pIgnoreUpdate) { this.mIgnoreUpdate = pIgnoreUpdate; }
	public void setCullingEnabled(final boolean pCullingEnabled) { this.mCullingEnabled = pCullingEnabled; }
	public Object getUserData() { return this.mUserData; }
	public void setUserData(final Object pUserData) { this.mUserData = pUserData; }

	public Entity getParent() { return this.mParent; }
	public int getChildCount() { return this.mChildren.size(); }
	public Entity getChildByIndex(final int pIndex) { return this.mChildren.get(pIndex); }

	public void attachChild(final Entity pEntity) {
		if (pEntity.mParent != null) {
			throw new IllegalStateException("pEntity already has a parent!");
		}
		this.mChildren.add(pEntity);
		pEntity.mParent = this;
	}

	public boolean detachSelf() {
		final Entity parent = this.mParent;
		return parent != null && parent.detachChild(this);
	}

	public boolean detachChild(final Entity pEntity) {
		if (this.mChildren.remove(pEntity)) {
			pEntity.mParent = null;
			return true;
		}
		return false;
	}

	public void registerEntityModifier(final IEntityModifier pEntityModifier) {
		this.mEntityModifiers.add(pEntityModifier);
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	/** Maps a point of this entity's own space (0..width, 0..height) to the scene. */
	public float[] convertLocalCoordinatesToSceneCoordinates(final float pX, final float pY) {
		// Rotation is left out here, unlike AndEngine, whose scene transform also applies the
		// entity's rotation.
		final float x = (pX - this.mWidth * 0.5f) * this.mScaleX + this.mX;
		final float y = (pY - this.mHeight * 0.5f) * this.mScaleY + this.mY;
		return this.mParent == null ? new float[] { x, y } : this.mParent.convertLocalCoordinatesToSceneCoordinates(x, y);
	}

	/**
	 * The inverse of the mapping above, so rotation is likewise left out.
	 */
	public float[] convertSceneCoordinatesToLocalCoordinates(final float pX, final float pY) {
		final float[] p = this.mParent == null ? new float[] { pX, pY } : this.mParent.convertSceneCoordinatesToLocalCoordinates(pX, pY);
		return new float[] { (p[0] - this.mX) / this.mScaleX + this.mWidth * 0.5f, (p[1] - this.mY) / this.mScaleY + this.mHeight * 0.5f };
	}

	public float[] getSceneCenterCoordinates() {
		return this.convertLocalCoordinatesToSceneCoordinates(this.mWidth * 0.5f, this.mHeight * 0.5f);
	}

	public void onUpdate(final float pSecondsElapsed) {
		if (!this.mIgnoreUpdate) {
			this.onManagedUpdate(pSecondsElapsed);
		}
	}

	protected void onManagedUpdate(final float pSecondsElapsed) {
		for (final IEntityModifier modifier : this.mEntityModifiers.toArray(new IEntityModifier[0])) {
			modifier.onUpdate(pSecondsElapsed, this);
			if (modifier.isFinished()) {
				this.mEntityModifiers.remove(modifier);
			}
		}
		for (final IUpdateHandler handler : this.mUpdateHandlers.toArray(new IUpdateHandler[0])) {
			handler.onUpdate(pSecondsElapsed);
		}
		// A copy, so that children attached or detached during the frame do not break the walk.
		for (final Entity child : this.mChildren.toArray(new Entity[0])) {
			if (child.mParent == this) {
				child.onUpdate(pSecondsElapsed);
			}
		}
	}
}
