/*
 * Runs one level: createScene builds the background, HUD, physics, walls and stones, then reads
 * level/<currentLevel>.lvl and creates each entity from its type attribute. Taps only note the aim
 * and start the catapult's swing; the catapult then raises boolDoFire. onGameUpdate runs every
 * frame: it fires the stone, lays its trail, removes knocked-down enemies and ends the level with
 * a win or, after the last stone, a loss. Most of this state is held in fields of MyScene.
 */
package com.dalnera.scene;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.dalnera.base.MyScene;
import com.dalnera.extras.ExitMenuWindow;
import com.dalnera.extras.LevelCompleteDialog;
import com.dalnera.manager.SceneManager;
import com.dalnera.object.Catapult;
import com.dalnera.object.Statics;
import com.mn.yesudei.huu.game.zulnemekh.english.GameActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import mn.vl.deko.polygon.ReadBox2dShapesAndPolygons;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.SAXUtils;
import org.andengine.util.level.IEntityLoader;
import org.andengine.util.level.LevelLoader;
import org.xml.sax.Attributes;

/**
 * One level: built from level/<currentLevel>.lvl, played with the catapult's stones.
 */
public class GameScene extends MyScene {
	// No initialisers: createScene runs in the super constructor, before them.
	private List<Body> listRemoveBody;
	private float touchX;
	private float touchY;

	@Override
	public void createScene() {
		listRemoveBody = new ArrayList<Body>();
		setVariables();
		createBackground();
		createHUD();
		// Physics comes before loadLevel because the entity loaders create their bodies in
		// physicsWorld.
		createPhysics();
		createGameOverText();
		createWall(GameActivity.CAMERA_WIDTH, GameActivity.CAMERA_HEIGHT);
		utaaSpriteAdd();
		addStone();
		loadLevel();
		setOnSceneTouchListener(new IOnSceneTouchListener() {
			@Override
			public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
				// A tap is taken only while touches are enabled and a stone other than the last
				// remains. countStone starts at -1 and is the index of the last stone fired, so if
				// countStones is 5, taps count while it is -1 to 3, and at most five stones fly.
				if (pSceneTouchEvent.isActionDown() && boolSceneTouchEnable && countStone < countStones - 1) {
					touchX = pSceneTouchEvent.getX();
					touchY = pSceneTouchEvent.getY();
					// This only starts the catapult's swing; the stone leaves later, from
					// onGameUpdate, once boolDoFire is raised.
					catapult.setArrowing();
				}
				return true;
			}
		});
		registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(float pSecondsElapsed) {
				onGameUpdate();
			}

			@Override
			public void reset() {
			}
		});
	}

	private void loadLevel() {
		LevelLoader levelLoader = new LevelLoader();
		// Called once for each entity element of the level file; a missing attribute makes
		// SAXUtils throw.
		levelLoader.registerEntityLoader(TAG_ENTITY, new IEntityLoader() {
			@Override
			public void onLoadEntity(String pEntityName, Attributes pAttributes) {
				float x = SAXUtils.getFloatAttributeOrThrow(pAttributes, TAG_ENTITY_ATTRIBUTE_X);
				float y = SAXUtils.getFloatAttributeOrThrow(pAttributes, TAG_ENTITY_ATTRIBUTE_Y);
				float width = SAXUtils.getFloatAttributeOrThrow(pAttributes, TAG_ENTITY_ATTRIBUTE_WIDTH);
				float height = SAXUtils.getFloatAttributeOrThrow(pAttributes, TAG_ENTITY_ATTRIBUTE_HEIGHT);
				String type = SAXUtils.getAttributeOrThrow(pAttributes, TAG_ENTITY_ATTRIBUTE_TYPE);
				Sprite sprite = null;
				if (type.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_BOX)) {
					sprite = addBox(x, y, width, height);
				} else if (type.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_PLAYER)) {
					sprite = addPlayer(x, y, width, height);
				} else if (type.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_BOX1)) {
					sprite = addBox1(x, y, width, height);
				} else if (type.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_BOXSTATIC)) {
					sprite = addBoxStatic(x, y, width, height);
				} else if (type.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_BOXTSAIZ)) {
					sprite = addTsaiz(x, y, width, height);
				} else if (type.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_BOXREMOVE)) {
					sprite = addBoxRemove(x, y, width, height);
				} else if (type.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_BOXWINDOW)) {
					sprite = addWindow(x, y, width, height);
				} else if (type.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_BOXWALL1)) {
					sprite = addCatapult(x, y, width, height);
				} else if (type.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_TRIANGLE)) {
					sprite = addTriangle(x, y, width, height);
				} else if (type.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_ARAA)) {
					sprite = addAraa(x, y, width, height);
				} else if (type.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_ENEMY)) {
					sprite = addEnemy(x, y, width, height);
				} else if (type.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_TARGET)) {
					sprite = addTarget(x, y, width, height);
				} else if (type.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_CANNON)) {
					// Sets the catapult field that the touch handler and onGameUpdate use, so a
					// playable level needs this entity.
					catapult = new Catapult(x, y, width, height, vbom, camera, physicsWorld);
					sprite = catapult;
				} else if (type.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_POLYGON1)
						|| type.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_POLYGON2)
						|| type.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_POLYGON3)) {
					// Polygons read their outline from shapes/<type>.json and attach themselves to
					// this scene, so sprite stays null for them.
					new ReadBox2dShapesAndPolygons("shapes/" + type + ".json", activity.getAssets()).createPolygon(x,
							y, width, height, resourcesManager.polygonTextureRegion, false, GameScene.this,
							physicsWorld, BodyDef.BodyType.DynamicBody, PhysicsFactory.createFixtureDef(1f, 0.05f, 0.5f),
							resourcesManager);
				}
				if (sprite != null && !sprite.hasParent()) {
					attachChild(sprite);
				}
			}
		});
		try {
			// The level number is the file name: level 3 reads level/3.lvl, and a missing file
			// ends in a RuntimeException.
			levelLoader.loadLevelFromAsset(activity.getAssets(), "level/" + currentLevel + ".lvl");
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/** A stone's hit on a removable box takes the box away after the physics step. */
	@Override
	public void bodyContacted(Body bodyA, Body bodyB) {
		super.bodyContacted(bodyA, bodyB);
		// Only queues the box, because Box2D's world is locked during contact callbacks; removal
		// waits for the next onGameUpdate.
		if (bodyA.getUserData().equals("boxremove") && bodyB.getUserData().equals("stone")) {
			listRemoveBody.add(bodyA);
		} else if (bodyA.getUserData().equals("stone") && bodyB.getUserData().equals("boxremove")) {
			listRemoveBody.add(bodyB);
		}
	}

	private void onGameUpdate() {
		for (Body body : listRemoveBody) {
			removeShape(body);
		}
		listRemoveBody.clear();

		if (boolDoFire) {
			doListClear();
			doFire(touchX, touchY);
			catapult.setDownArrowing();
			// Once the last stone is fired, a five-second timer gives the stones time to land. If
			// no win has come by then, touches stop and a zero-star dialog shows the loss.
			if (countStone == countStones - 1) {
				registerUpdateHandler(new TimerHandler(5f, new ITimerCallback() {
					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						if (!booleanWin) {
							boolSceneTouchEnable = false;
							displayGameOverText();
							new LevelCompleteDialog(vbom).display(LevelCompleteDialog.StarsCount.ZERO, GameScene.this,
									camera, false);
						}
					}
				}));
			}
		}
		// While the trail is on, each frame moves the dot at utaaIndex to the current stone and
		// advances the index, so after 100 dots no more are placed.
		if (boolUtaa && countStone >= 0 && utaaIndex < 100) {
			Sprite stone = listStoneSprite.get(countStone);
			listUtaa.get(utaaIndex++).setPosition(stone.getX(), stone.getY());
		}

		int enemiesStanding = 0;
		for (int k = 0; k < listEnemySprite.size(); k++) {
			AnimatedSprite enemy = listEnemySprite.get(k);
			if (enemy.hasParent()) {
				// An enemy counts as knocked down once it is more than its own width from the
				// start position stored at the same index in listEnemyX and listEnemyY. A 32-pixel
				// enemy shifted 96 pixels is removed and adds 100 points.
				if (Math.hypot(enemy.getX() - listEnemyX.get(k), enemy.getY() - listEnemyY.get(k)) > enemy.getWidth()) {
					removeFace(enemy);
					addToScore(100);
				} else {
					enemiesStanding++;
				}
			}
		}
		// The win is taken only once: booleanWin blocks repeats, and a loss has already cleared
		// boolSceneTouchEnable, so a level lost by timeout can't also be won. A level with no
		// enemies wins on its first frame.
		if (enemiesStanding == 0 && !booleanWin && boolSceneTouchEnable) {
			booleanWin = true;
			boolSceneTouchEnable = false;
			// Counts the stones still unfired. With countStones 5 and none fired, countStone is -1
			// and stonesLeft is 5; after three shots countStone is 2 and stonesLeft is 2.
			int stonesLeft = countStones - 1 - countStone;
			LevelCompleteDialog.StarsCount stars = stonesLeft >= starThree ? LevelCompleteDialog.StarsCount.THREE
					: stonesLeft >= starTwo ? LevelCompleteDialog.StarsCount.TWO : LevelCompleteDialog.StarsCount.ONE;
			new LevelCompleteDialog(vbom).display(stars, this, camera, currentLevel < maxLevel);
		}

		// Reset wins over exit, and its flag is cleared first so the rebuilt scene doesn't reset
		// again at once.
		if (CreateObjects.isClickResetButton()) {
			CreateObjects.setClickResetButton(false);
			SceneManager.getInstance().loadGameScene2(engine);
		} else if (Statics.boolGameExit) {
			SceneManager.getInstance().loadMenuSceneForLevel(engine);
		}
	}

	@Override
	public void onBackKeyPressed() {
		ExitMenuWindow exitMenuWindow = new ExitMenuWindow(vbom);
		attachChild(exitMenuWindow);
		exitMenuWindow.display(this, camera);
	}

	@Override
	public void disposeScene() {
		// Clears the HUD on the shared camera so the next scene doesn't show this level's HUD.
		camera.setHUD(null);
	}
}
