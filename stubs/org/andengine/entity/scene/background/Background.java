package org.andengine.entity.scene.background;

/** Stand-in for AndEngine's Background: nothing is drawn, so its colour goes unused. */
public class Background {
	public Background(final float pRed, final float pGreen, final float pBlue) {
	}
}
