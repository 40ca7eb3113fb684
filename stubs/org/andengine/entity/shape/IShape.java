package org.andengine.entity.shape;

/** Stand-in for AndEngine's IShape: the members that the game and the physics stand-in call. */
public interface IShape {
	float getX();
	float getY();
	float getWidth();
	float getHeight();
	float getScaleX();
	float getScaleY();
	void setPosition(float pX, float pY);
	void setRotation(float pRotation);
	Object getUserData();
	float[] getSceneCenterCoordinates();
	float[] convertLocalCoordinatesToSceneCoordinates(float pX, float pY);
	boolean collidesWith(IShape pOtherShape);
}
