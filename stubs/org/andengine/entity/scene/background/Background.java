package org.andengine.entity.scene.background;

/** Stand-in for AndEngine's Background: keeps its colour; nothing is drawn. */
public class Background {
	private final float[] mColor;

	public Background(final float pRed, final float pGreen, final float pBlue) {
		this.mColor = new float[] { pRed, pGreen, pBlue };
	}

	public float[] getColor() {
		return this.mColor;
	}
}
