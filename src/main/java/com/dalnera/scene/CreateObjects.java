/*
 * Holds a static reset-button flag with a getter and setter, and an addFace method that stores the
 * given ResourcesManager, VertexBufferObjectManager and PhysicsWorld in instance fields and
 * returns null. The flag is static, so every caller shares one value.
 */
package com.dalnera.scene;

import com.dalnera.manager.ResourcesManager;

import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class CreateObjects {

	PhysicsWorld physicsWorld;
	VertexBufferObjectManager vbom;
	ResourcesManager resourcesManager;
	public static boolean clickResetButton = false;

	public static boolean isClickResetButton() {
		return clickResetButton;
	}

	public static void setClickResetButton(boolean clickResetButton) {
		CreateObjects.clickResetButton = clickResetButton;
	}

	public Sprite addFace(float pX, float pY, float pWidth, float pHeight,
			 String type,  ResourcesManager resourcesManager, VertexBufferObjectManager vbom,PhysicsWorld physicsWorld) {
		
		this.resourcesManager = resourcesManager;
		this.vbom = vbom;
		this.physicsWorld = physicsWorld;
		
		return null;

	}

}
