/*
 * Abstract base of the game's scenes. The constructor copies the engine, activity, buffer manager
 * and camera from the ResourcesManager singleton into protected fields, then calls createScene, so
 * ResourcesManager.prepareManager must have run before any scene is built.
 */
package com.dalnera.base;

import com.dalnera.manager.ResourcesManager;
import com.dalnera.manager.SceneManager;
import com.mn.yesudei.huu.game.zulnemekh.english.GameActivity;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseScene extends Scene {
	protected Engine engine;
	protected GameActivity activity;
	protected ResourcesManager resourcesManager;
	protected VertexBufferObjectManager vbom;
	protected Camera camera;

	public BaseScene() {
		resourcesManager = ResourcesManager.getInstance();
		engine = resourcesManager.engine;
		activity = resourcesManager.activity;
		vbom = resourcesManager.vbom;
		camera = resourcesManager.camera;
		// This runs before a subclass's own field initialisers, so subclasses set up their state
		// inside createScene.
		createScene();
	}

	public abstract void createScene();

	public abstract void onBackKeyPressed();

	public abstract SceneManager.SceneType getSceneType();

	public abstract void disposeScene();
}
