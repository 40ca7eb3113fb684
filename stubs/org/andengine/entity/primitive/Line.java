package org.andengine.entity.primitive;

import org.andengine.entity.shape.Shape;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Stand-in for AndEngine's Line: keeps its two ends; nothing is drawn, so the width goes unused. */
public class Line extends Shape {
	private float mX2;
	private float mY2;

	public Line(final float pX1, final float pY1, final float pX2, final float pY2, final float pLineWidth, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX1, pY1, 0, 0);
		this.setPosition(pX1, pY1, pX2, pY2);
	}

	public void setPosition(final float pX1, final float pY1, final float pX2, final float pY2) {
		this.setPosition(pX1, pY1);
		this.mX2 = pX2;
		this.mY2 = pY2;
	}

	public float getX2() { return this.mX2; }
	public float getY2() { return this.mY2; }
	public void setLineWidth(final float pLineWidth) { }
}
