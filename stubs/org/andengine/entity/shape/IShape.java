package org.andengine.entity.shape;

import org.andengine.entity.scene.ITouchArea;

/** Stand-in for AndEngine's IShape. */
public interface IShape extends ITouchArea {
	float getX();

	float getY();

	void setPosition(float pX, float pY);

	float getRotation();

	void setRotation(float pRotation);

	Object getUserData();

	void setUserData(Object pUserData);
}
