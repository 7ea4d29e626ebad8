/*
 * Tracks the single scene on screen and swaps it on the engine. The outgoing scene is always
 * disposed before its replacement is constructed, since a new scene's constructor already builds
 * its content.
 */
package com.dalnera.manager;

import com.dalnera.base.BaseScene;
import com.dalnera.scene.GameScene;
import com.dalnera.scene.LevelSelectorScene;

import org.andengine.engine.Engine;
import org.andengine.ui.activity.BaseGameActivity.OnCreateSceneCallback;

public class SceneManager {
	private static final SceneManager INSTANCE = new SceneManager();

	private BaseScene currentScene;

	public enum SceneType {
		SCENE_LEVEL, SCENE_GAME
	}

	public static SceneManager getInstance() {
		return INSTANCE;
	}

	public BaseScene getCurrentScene() {
		return currentScene;
	}

	private void setScene(Engine engine, BaseScene scene) {
		currentScene = scene;
		engine.setScene(scene);
	}

	public void createLevelSelectorScene(OnCreateSceneCallback pOnCreateSceneCallback) {
		currentScene = new LevelSelectorScene();
		// The first scene reaches the engine through AndEngine's callback instead of setScene, so
		// only the field is set here.
		pOnCreateSceneCallback.onCreateSceneFinished(currentScene);
	}

	/** The first game of a run loads the game's resources. */
	public void loadGameScene(Engine engine) {
		ResourcesManager.getInstance().loadGameResources();
		loadGameScene2(engine);
	}

	public void loadGameScene2(Engine engine) {
		// This needs a current scene, so createLevelSelectorScene must have run first.
		currentScene.disposeScene();
		setScene(engine, new GameScene());
	}

	/** The level selector is the game's menu. */
	public void loadMenuSceneForLevel(Engine engine) {
		currentScene.disposeScene();
		setScene(engine, new LevelSelectorScene());
	}
}
