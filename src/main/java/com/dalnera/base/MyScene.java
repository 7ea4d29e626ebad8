/*
 * Builds a gameplay scene on a Box2D physics world with downward gravity, adds level objects
 * (boxes, triangles, enemies, a hero, a motor-driven bar, a row of stones), and throws the stones
 * from a catapult. createPhysics must run before any add method, because each one registers its
 * body in physicsWorld. Most game state is held in public static lists and flags that other
 * classes can read; setVariables resets them before a level is built, and the add methods then
 * append to them. Contacts go through the listener to bodyContacted, which plays sounds by
 * matching the string tags stored as body user data. doFire takes stones in order from the lists
 * that addStone fills, and it needs the catapult field to be set.
 */
package com.dalnera.base;

import static org.andengine.extension.physics.box2d.util.constants.PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.dalnera.manager.SceneManager;
import com.dalnera.object.Catapult;
import com.dalnera.object.Statics;
import com.mn.yesudei.huu.game.zulnemekh.english.GameActivity;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.shape.IAreaShape;
import org.andengine.entity.shape.IShape;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.HorizontalAlign;

/**
 * Gameplay scene whose level state is mostly static, so it outlives any single instance and must
 * be reset through setVariables between levels.
 */
public class MyScene extends BaseScene {
	// ===========================================================
	// Constant
	// ===========================================================
	public static final String TAG_ENTITY = "entity";
	public static final String TAG_ENTITY_ATTRIBUTE_X = "x";
	public static final String TAG_ENTITY_ATTRIBUTE_Y = "y";
	public static final String TAG_ENTITY_ATTRIBUTE_WIDTH = "width";
	public static final String TAG_ENTITY_ATTRIBUTE_HEIGHT = "height";
	public static final String TAG_ENTITY_ATTRIBUTE_TYPE = "type";
	/**
	 * Type values of a level entity. They are declared as Object but hold strings, so compare them
	 * with equals; == would compare references.
	 */
	public static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_BOX = "box";
	public static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_PLAYER = "player";
	public static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_BOX1 = "box1";
	public static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_BOXSTATIC = "boxstatic";
	public static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_BOXTSAIZ = "boxtsaiz";
	public static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_BOXREMOVE = "boxremove";
	public static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_BOXWINDOW = "boxwindow";
	public static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_BOXWALL1 = "boxwall1";
	public static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_BOXWALL3 = "boxwall3";
	public static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_CIRCLE = "circle";
	public static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_TRIANGLE = "triangle";
	public static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_HEXAGON = "hexagon";
	public static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_ARAA = "araa";
	public static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_CANNON = "cannon";
	public static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_ENEMY = "enemy";
	public static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_STONE = "stone";
	public static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_BOMB = "bomb";
	public static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_TARGET = "target";
	public static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_POLYGON1 = "polygon1";
	public static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_POLYGON2 = "polygon2";
	public static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_POLYGON3 = "polygon3";

	/**
	 * Trail sprites. utaaSpriteAdd adds 100 of them, parked off screen at x -110, and doListClear
	 * indexes 0 to 99, so it depends on that count.
	 */
	public static List<Sprite> listUtaa = new ArrayList<Sprite>();
	/**
	 * Filled in step with listStoneSprite by addStone, so index i in both lists is the same stone.
	 * doFire reads both lists at countStone.
	 */
	public static List<Body> listStone = new ArrayList<Body>();
	public static List<Body> listBomb = new ArrayList<Body>();
	public static List<AnimatedSprite> listBombSprite = new ArrayList<AnimatedSprite>();
	public static List<Sprite> listStoneSprite = new ArrayList<Sprite>();
	/**
	 * listEnemySprite, listEnemyX and listEnemyY run in parallel. addEnemy appends to all three,
	 * so index i holds an enemy and its starting position.
	 */
	public static List<AnimatedSprite> listEnemySprite = new ArrayList<AnimatedSprite>();
	public static List<Float> listEnemyX = new ArrayList<Float>();
	public static List<Float> listEnemyY = new ArrayList<Float>();
	/**
	 * Filled only by addBoxRemove. removeShape scans it for the sprite whose body matches, and it
	 * never shrinks until setVariables clears it.
	 */
	public static List<Sprite> listBoxSprite = new ArrayList<Sprite>();

	/**
	 * setNextLevel stops at maxLevel and setCurrenLevel rejects values above it. Neither checks a
	 * lower bound.
	 */
	public static int currentLevel = 1;
	public static int maxLevel = 40;
	public static float score1 = 0;

	public static boolean visibleUtaa = true;
	public static boolean boolUtaa = true;
	public static boolean boolStoneOnCatapult = false;
	public static boolean boolDoFire = false;
	public static int utaaIndex = 0;
	/**
	 * countStones is how many stones addStone creates. countStone is the index of the last stone
	 * fired, where -1 means none yet. doFire advances it only while it is below countStones-1, so
	 * with 5 stones it fires indices 0 to 4 and later calls do nothing.
	 */
	public static int countStones = 5;
	public static int countStone = -1;
	public static int countStoneFired = 0;
	public static int stoneX = 0;
	public static int stoneY = 0;
	public static float stoneWidth = 20;
	public static float stoneHeight = 20;
	public static float utaaSize = 15;
	public static float enemyX = 0;
	public static float enemyY = 0;
	public static boolean booleanWin = false;
	public static boolean checkGameIsLife = false;
	public static boolean boolSceneTouchEnable = true;
	/**
	 * Music toggle icon created in addStone. tiledSprite reads its current tile to decide the next
	 * one.
	 */
	static TiledSprite sound;
	public static boolean isStoneEmpty = false;
	/**
	 * Running x position of the stone row in addStone. Each stone moves it on by stoneWidth plus a
	 * third of that. With stoneWidth 20 and cX reset to 1, the first stone sits at about 27.67 and
	 * the second at about 54.33.
	 */
	public static float cX = 1;
	public static float cY = 200;
	public Catapult catapult;

	// ===========================================================
	// Fields
	// ===========================================================

	public PhysicsWorld physicsWorld;
	private HUD gameHUD;
	private Text scoreText;
	private Text gameOverText;
	public Sprite targetSprite;
	private int score = 0;
	public long timer = 0;

	/**
	 * Resets per-level state before a level is built. It must run before addStone, addEnemy and
	 * addBoxRemove, or their lists still hold the previous level's objects and indices such as
	 * countStone point at stale stones. It also starts the background music.
	 */
	public void setVariables() {
		Statics.boolGameExit = false;
		countStone = -1;
		countStones = 5;
		starOne = 0;
		starTwo = 2;
		starThree = 3;
		countStoneFired = 0;
		cX = 1;
		boolSceneTouchEnable = true;
		checkGameIsLife = false;
		visibleUtaa = true;
		boolUtaa = true;
		countStone = -1;
		booleanWin = false;
		boolStoneOnCatapult = false;
		boolExplosion = true;
		Statics.boolLeveltoGameScene = true;
		// utaaSpriteAdd must run after this clear, or doListClear will index an empty list.
		listUtaa.clear();
		listStone.clear();
		listStoneSprite.clear();
		listEnemySprite.clear();
		listEnemyX.clear();
		listEnemyY.clear();
		listBoxSprite.clear();
		resourcesManager.mBackgroundGameMusic.play();
		// Half volume on every level.
		resourcesManager.mBackgroundGameMusic.setVolume(0.5f);
	}

	@Override
	public void createScene() {
	}

	public static int starOne;
	public static int starTwo;
	public static int starThree;

	/**
	 * False for a freshly built scene; setVariables turns it on.
	 */
	public boolean boolExplosion = false;
	/**
	 * Stay null until addPlayer builds the hero.
	 */
	public AnimatedSprite heroSprite = null;
	public Body heroBody = null;

	@Override
	public void onBackKeyPressed() {

	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_GAME;
	}

	@Override
	public void disposeScene() {
	}

	// ===========================================================
	// Methods
	// ===========================================================
	public void createPhysics() {
		// Steps at a fixed 60 steps per second with gravity (0, 7), which pulls bodies toward
		// larger y, the bottom of the scene. The final argument lets no body sleep. Registering
		// the world as an update handler is what makes it step with the scene.
		physicsWorld = new FixedStepPhysicsWorld(60, new Vector2(0, 7), false);
		physicsWorld.setContactListener(contactListener());
		registerUpdateHandler(physicsWorld);
	}

	/**
	 * Contacts count only when both bodies carry user data. Bodies with no tag, such as the ground
	 * and both bodies made by addAraa, never reach bodyContacted.
	 */
	private ContactListener contactListener() {
		return new ContactListener() {
			public void beginContact(Contact contact) {
				final Fixture x1 = contact.getFixtureA();
				final Fixture x2 = contact.getFixtureB();
				if (x1.getBody().getUserData() != null && x2.getBody().getUserData() != null) {
					bodyContacted(x1.getBody(), x2.getBody());
					// A player touching a "platform2" body turns it dynamic after 0.2 seconds, so
					// it starts to fall. The timer unregisters itself, so it fires once. This
					// branch, and the "platform3" one below, match only when the platform is
					// fixture A.
					if (x1.getBody().getUserData().equals("platform2") && x2.getBody().getUserData().equals("player")) {
						engine.registerUpdateHandler(new TimerHandler(0.2f, new ITimerCallback() {
							public void onTimePassed(final TimerHandler pTimerHandler) {
								pTimerHandler.reset();
								engine.unregisterUpdateHandler(pTimerHandler);
								x1.getBody().setType(BodyDef.BodyType.DynamicBody);
							}
						}));
					}
					// "platform3" becomes dynamic at once, with no delay.
					if (x1.getBody().getUserData().equals("platform3") && x2.getBody().getUserData().equals("player")) {
						x1.getBody().setType(BodyDef.BodyType.DynamicBody);
					}

				}
			}

			public void endContact(Contact contact) {
				Fixture x1 = contact.getFixtureA();
				Fixture x2 = contact.getFixtureB();
				if (x1.getBody().getUserData() != null && x2.getBody().getUserData() != null) {
					if (x2.getBody().getUserData().equals("player")) {
					}

				}
			}

			public void preSolve(Contact contact, Manifold oldManifold) {
			}

			public void postSolve(Contact contact, ContactImpulse impulse) {
			}

		};

	}

	/**
	 * Each sound check tests both orders of the tags, so it does not matter which body is fixture
	 * A. The tag pairs all differ, so a contact matches at most one branch. The caller guarantees
	 * non-null user data, since equals is called on it directly. Tags such as "enemy" and
	 * "boxremove" play nothing.
	 */
	public void bodyContacted(Body bodyA, Body bodyB) {

		if ((bodyA.getUserData().equals("box") && bodyB.getUserData().equals("stone"))
				|| (bodyA.getUserData().equals("stone") && bodyB.getUserData().equals("box"))) {
			resourcesManager.mStoneSound1.play();
		}

		if ((bodyA.getUserData().equals("box1") && bodyB.getUserData().equals("stone"))
				|| (bodyA.getUserData().equals("stone") && bodyB.getUserData().equals("box1"))) {
			resourcesManager.mStoneSound1.play();
		}

		if ((bodyA.getUserData().equals("triangle") && bodyB.getUserData().equals("stone"))
				|| (bodyA.getUserData().equals("stone") && bodyB.getUserData().equals("triangle"))) {
			resourcesManager.mTriangleSound1.play();
		}

		if ((bodyA.getUserData().equals("triangle") && bodyB.getUserData().equals("box"))
				|| (bodyA.getUserData().equals("box") && bodyB.getUserData().equals("triangle"))) {
			resourcesManager.mTriangleBoxContactSound.play();
		}

	}

	/**
	 * Looks up the physics connector by sprite, so the sprite must have been registered with one.
	 * The connector is unregistered before the body is destroyed, so nothing keeps copying
	 * positions from a freed body. The sprite is then removed from touch handling and from the
	 * scene.
	 */
	public void removeFace(final AnimatedSprite face) {
		final PhysicsConnector facePhysicsConnector = physicsWorld.getPhysicsConnectorManager()
				.findPhysicsConnectorByShape(face);

		physicsWorld.unregisterPhysicsConnector(facePhysicsConnector);
		physicsWorld.destroyBody(facePhysicsConnector.getBody());
		unregisterTouchArea(face);

		detachChild(face);
		System.gc();
	}

	/**
	 * Searches listBoxSprite for the sprite whose connector holds the given body, and tears it
	 * down in the same order as removeFace. The sprite itself stays in the list.
	 */
	public void removeShape(final Body face) {

		for (int i = 0; i < listBoxSprite.size(); i++) {
			final PhysicsConnector facePhysicsConnector = physicsWorld.getPhysicsConnectorManager()
					.findPhysicsConnectorByShape(listBoxSprite.get(i));

			// sprites removed earlier no longer have a connector
			if (facePhysicsConnector != null && face == facePhysicsConnector.getBody()) {
				physicsWorld.unregisterPhysicsConnector(facePhysicsConnector);
				physicsWorld.destroyBody(facePhysicsConnector.getBody());
				unregisterTouchArea(listBoxSprite.get(i));

				detachChild(listBoxSprite.get(i));
				System.gc();
			}
		}
	}

	/**
	 * The camera stops following any entity, so the text, centred on the camera's current view,
	 * stays in sight. createGameOverText must have run first.
	 */
	public void displayGameOverText() {
		camera.setChaseEntity(null);
		gameOverText.setPosition(camera.getCenterX(), camera.getCenterY());
		attachChild(gameOverText);
	}

	public void createHUD() {
		gameHUD = new HUD();

		// CREATE SCORE TEXT
		scoreText = new Text(420, 20, resourcesManager.font, "Score: 0123456789", new TextOptions(HorizontalAlign.LEFT),
				vbom);
		scoreText.setSkewCenter(0, 0);

		// The Text was built with the 17-character placeholder, which sets how many characters it
		// can show, so "Score: " with up to ten digits fits.
		scoreText.setText("Score: " + score);
		gameHUD.attachChild(scoreText);

		camera.setHUD(gameHUD);
	}

	public void createGameOverText() {
		gameOverText = new Text(0, 0, resourcesManager.font, "Game Over!", vbom);
	}

	public void createBackground() {
		SpriteBackground bg = new SpriteBackground(new Sprite(0, 0, GameActivity.CAMERA_WIDTH,
				GameActivity.CAMERA_HEIGHT, resourcesManager.parallaxLayerBackground, vbom));
		setBackground(bg);
	}

	/**
	 * Moves up one level, capped at maxLevel, so 39 goes to 40 and 40 stays 40.
	 */
	public static void setNextLevel(boolean pNext) {
		if (currentLevel < maxLevel) {
			currentLevel++;
		}

	}

	public static void setCurrenLevel(int pLevel) {
		// Levels above maxLevel are ignored, leaving currentLevel unchanged.
		if (pLevel <= maxLevel) {
			currentLevel = pLevel;
		}
	}

	/**
	 * Needs createHUD to have run, since it writes to scoreText.
	 */
	public void addToScore(int i) {
		score += i;
		scoreText.setText("Score: " + score);
	}

	/**
	 * Parks the first 100 trail sprites at the same off-screen spot they were created at, hiding
	 * the trail without detaching anything.
	 */
	public void doListClear() {
		for (int i = 0; i < 100; i++) {
			listUtaa.get(i).setPosition(-110, 0);
		}

	}

	/**
	 * Launches the next stone from the catapult towards the given point.
	 */

	public void doFire(float shootX, final float shootY) {

		// Resets the trail state so a new trail starts from index 0 for this throw.
		boolDoFire = false;
		boolUtaa = true;
		utaaIndex = 0;
		final float tX;

		// With countStones 5, this passes while countStone is -1 to 3, and so fires stones 0 to 4.
		if (countStone < countStones-1) {
			countStone++;
			checkGameIsLife = true;
			Body stoneBody = listStone.get(countStone);
			final float widthD2=listStoneSprite.get(countStone).getWidth()/2;
			final float heightD2=listStoneSprite.get(countStone).getHeight()/2;
			// The stone keeps its current rotation while it is moved onto the catapult.
			float angle =stoneBody.getAngle();
			// Dividing by PIXEL_TO_METER_RATIO_DEFAULT turns scene pixels into physics metres, as
			// PhysicsFactory does for bodies built from shapes. The stone is placed half its width to
			// the right of the catapult's centre, at the catapult's top edge plus half its height.
			Vector2 v2=Vector2Pool.obtain((catapult.getX()+catapult.getWidth()/2+widthD2)/PIXEL_TO_METER_RATIO_DEFAULT, (catapult.getY()+heightD2)/PIXEL_TO_METER_RATIO_DEFAULT);
			stoneBody.setTransform(v2, angle);
			Vector2Pool.recycle(v2);
			// tX is the catapult's horizontal centre, and tY is a fixed divisor that scales how
			// far the touch is from the catapult into a velocity.
			tX = catapult.getX() + catapult.getWidth() / 2;
			final float tY = GameActivity.CAMERA_HEIGHT / 14f;

			// The switch to dynamic must come first, because Box2D ignores velocity set on a
			// static body and the stones are created static.
			stoneBody.setType(BodyDef.BodyType.DynamicBody);
			// If the catapult's x were 100, its width 60 and CAMERA_HEIGHT 480, then tX is 130 and
			// tY is about 34.29. A touch at (30, 200) with the catapult at y 300 gives vx of about
			// 2.92 and vy of about -4.08, up and to the right. Math.abs makes vx positive
			// whichever side the touch is on.
			Vector2 velocity = Vector2Pool.obtain(Math.abs((tX - shootX) / tY), -1.4f * (catapult.getY() - shootY) / tY);
			stoneBody.applyAngularImpulse(0.1f, true);
			stoneBody.setLinearVelocity(velocity);
			Vector2Pool.recycle(velocity);
		}
	}

	/**
	 * Builds only the floor as physics. It is 0.2 pixels tall at the bottom edge and twice the
	 * camera width long. It is never attached to the scene, so it collides but is not drawn.
	 */
	public void createWall(final float cW, final float cH) {
		IAreaShape ground = new Rectangle(0, cH - 0.2f, cW * 2, 0.2f, vbom);
		IAreaShape roof = new Rectangle(0, 0, cW, 0.2f, vbom);
		IAreaShape left = new Rectangle(0, 0, 0.2f, cH, vbom);
		IAreaShape right = new Rectangle(cW - 0.2f, 0, 0.2f, cH, vbom);

		// Density 1, elasticity 0.07 and friction 1, so objects barely bounce and do not slide
		// much on the floor.
		final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(1, 0.07f, 1f);
		// only the ground gets a physics body
		Body body = PhysicsFactory.createBoxBody(physicsWorld, ground, BodyDef.BodyType.StaticBody, wallFixtureDef);
		// The shape keeps a reference to its body, but the body itself gets no tag, so floor
		// contacts are skipped by the listener.
		ground.setUserData(body);
		}

	/**
	 * The body and the sprite are both tagged "box". The caller must attach the returned sprite.
	 * The connector copies the body's position and rotation to the sprite on each step.
	 */
	public Sprite addBox(float x, float y, float width, float height) {
		final FixtureDef FIXTURE_DEF = PhysicsFactory.createFixtureDef(1f, 0.01f, 0.5f);
		final Sprite levelObject;

		levelObject = new Sprite(x, y, width, height, resourcesManager.box1TextureRegion, vbom);
		final Body body = PhysicsFactory.createBoxBody(this.physicsWorld, levelObject, BodyDef.BodyType.DynamicBody,
				FIXTURE_DEF);
		body.setUserData("box");
		levelObject.setUserData("box");
		this.physicsWorld.registerPhysicsConnector(new PhysicsConnector(levelObject, body, true, true));
		return levelObject;
	}

	/**
	 * The hero is static, so gravity and hits never move it. Its "player" tag is what the platform
	 * branches in the contact listener match.
	 */
	public Sprite addPlayer(float pX, float pY, float pWidth, float pHeight) {
		final FixtureDef FIXTURE_DEF = PhysicsFactory.createFixtureDef(1f, 0.05f, 0.5f);

		heroSprite = new AnimatedSprite(pX, pY, pWidth, pHeight, resourcesManager.tMyBoyTextureRegion, vbom);
		heroBody = PhysicsFactory.createBoxBody(this.physicsWorld, heroSprite, BodyDef.BodyType.StaticBody, FIXTURE_DEF);
		heroBody.setUserData("player");
		this.physicsWorld.registerPhysicsConnector(new PhysicsConnector(heroSprite, heroBody, true, true));
		// Stops the hero body from rotating.
		heroBody.setFixedRotation(true);
		return heroSprite;
	}

	/**
	 * Unlike addBox, this also records the enemy and its starting x and y in the three parallel
	 * enemy lists.
	 */
	public Sprite addEnemy(float pX, float pY, float pWidth, float pHeight) {
		final FixtureDef FIXTURE_DEF = PhysicsFactory.createFixtureDef(1f, 0.05f, 0.5f);
		final AnimatedSprite levelObject;
		levelObject = new AnimatedSprite(pX, pY, pWidth, pHeight, resourcesManager.tEnemyRedTextureRegion, vbom);
		final Body body = PhysicsFactory.createBoxBody(physicsWorld, levelObject, BodyDef.BodyType.DynamicBody, FIXTURE_DEF);
		body.setUserData("enemy");
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(levelObject, body, true, true));
		listEnemySprite.add(levelObject);
		listEnemyX.add(pX);
		listEnemyY.add(pY);
		return levelObject;
	}

	/**
	 * Converts the shape's scaled size from pixels to metres, and builds a triangle around the
	 * body's centre with its apex at the top middle and its base along the bottom. If the ratio
	 * were 32, a 64 by 32 sprite would give vertices (0,-0.5), (1,0.5) and (-1,0.5). The shape
	 * must be a RectangularShape, or the cast throws.
	 */
	private static Body createTriangleBody(final PhysicsWorld pPhysicsWorld, final IShape pAreaShape,
			final BodyDef.BodyType pBodyType, final FixtureDef pFixtureDef) {
		float halfWidth = ((RectangularShape) pAreaShape).getWidthScaled() * 0.5f / PIXEL_TO_METER_RATIO_DEFAULT;
		float halfHeight = ((RectangularShape) pAreaShape).getHeightScaled() * 0.5f / PIXEL_TO_METER_RATIO_DEFAULT;

		final float top = -halfHeight;
		final float bottom = halfHeight;
		final float left = -halfWidth;
		final float right = halfWidth;

		final Vector2[] vertices = { new Vector2(0, top), new Vector2(right, bottom), new Vector2(left, bottom) };

		return PhysicsFactory.createPolygonBody(pPhysicsWorld, pAreaShape, vertices, pBodyType, pFixtureDef);
	}

	public Sprite addTriangle(final float pX, final float pY, final float pWidth, final float pHeight) {

		final FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(2.0f, 0.05f, 0.1f);

		final Sprite sprite = new Sprite(pX, pY, pWidth, pHeight, resourcesManager.triangleTextureRegion, vbom);
		final Body body = createTriangleBody(physicsWorld, sprite, BodyDef.BodyType.DynamicBody, objectFixtureDef);
		body.setUserData("triangle");

		physicsWorld.registerPhysicsConnector(new PhysicsConnector(sprite, body, true, true));
		return sprite;
	}

	/**
	 * Sets pSprite to the tile opposite to the one sound shows. Called with sound itself, it flips
	 * between tiles 0 and 1.
	 */
	public void tiledSprite(TiledSprite pSprite) {
		pSprite.setCurrentTileIndex(sound.getCurrentTileIndex() == 0 ? 1 : 0);
	}

	/**
	 * Creates the music toggle and then countStones stones in a row along the top, from cX onward.
	 * The stones are static circles, so they hang in place until doFire makes one dynamic. It
	 * returns the last stone, or null when countStones is 0. A second call without resetting cX
	 * places more stones further right and appends them to the lists.
	 */
	public Sprite addStone() {
		Sprite sprite1 = null;
		isStoneEmpty = false;
		sound = new TiledSprite(10, stoneHeight + 10, stoneWidth * 3, stoneHeight * 3, resourcesManager.mMusicIcon_region,
				vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				// A press pauses or resumes the music, and the release flips the icon. Returning
				// true claims the touch so it goes no further.
				if (pSceneTouchEvent.isActionDown()) {
					if (resourcesManager.mBackgroundGameMusic.isPlaying()) {
						resourcesManager.mBackgroundGameMusic.pause();
					} else {
						resourcesManager.mBackgroundGameMusic.play();
					}

				} else if (pSceneTouchEvent.isActionUp()) {

					tiledSprite(sound);
				}
				return true;
			}
		}; // create the tiled sprite for the icons

		this.registerTouchArea(sound);
		this.attachChild(sound);

		// Each stone's sprite and body are added to the two lists at the same index.
		for (int i = 0; i < countStones; i++) {
			cX = cX + stoneWidth + stoneWidth / 3f;
			sprite1 = new Sprite(cX, 10, stoneWidth, stoneHeight, resourcesManager.stoneTextureRegion, vbom);
			attachChild(sprite1);

			FixtureDef ballFixtureDef = PhysicsFactory.createFixtureDef(3, 0.2f, 0.5f);
			Body body1 = PhysicsFactory.createCircleBody(physicsWorld, sprite1, BodyDef.BodyType.StaticBody, ballFixtureDef);
			body1.setUserData("stone");
			physicsWorld.registerPhysicsConnector(new PhysicsConnector(sprite1, body1, true, true));
			listStoneSprite.add(sprite1);
			listStone.add(body1);
		}
		return sprite1;
	}

	/**
	 * Builds a bar driven by a motor around a fixed pin. The bar's dynamic body is attached here,
	 * but the static anchor sprite is returned unattached for the caller to place. The "araa" tag
	 * goes on the anchor sprite, not its body, so neither body takes part in contact sounds.
	 */
	public Sprite addAraa(float pX, float pY, float pWidth, float pHeight) {
		final FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(0.5f, 0.5f, 0.2f);
		Sprite sprite = new Sprite(pX, pY, pWidth, pHeight, resourcesManager.srectangleTextureRegion, vbom);
		this.attachChild(sprite);
		final Body movingBody = PhysicsFactory.createBoxBody(physicsWorld, sprite, BodyDef.BodyType.DynamicBody,
				objectFixtureDef);
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(sprite, movingBody, true, true));
		// The anchor is square, pWidth by pWidth, and although it uses a circle texture its body
		// is made with createBoxBody.
		Sprite shape = new Sprite(pX, pY, pWidth, pWidth, resourcesManager.scircleTextureRegion, vbom);
		final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(1, 0.5f, 0.5f);

		Body body = PhysicsFactory.createBoxBody(physicsWorld, shape, BodyDef.BodyType.StaticBody, wallFixtureDef);
		shape.setUserData("araa");

		// motorized hinge that spins the moving bar around the static anchor
		RevoluteJointDef revoluteJointDef = new RevoluteJointDef();

		// Setting both local anchors to (0,0) afterwards pins the two body origins together,
		// overriding the anchor that initialize worked out, so the bar turns about its own centre.
		revoluteJointDef.initialize(body, movingBody, body.getWorldCenter());
		revoluteJointDef.localAnchorA.set(0, 0);
		revoluteJointDef.localAnchorB.set(0, 0);
		// The motor turns the joint at 1 radian per second, with torque limited to 5, so heavy
		// loads can stall it.
		revoluteJointDef.enableMotor = true;
		revoluteJointDef.motorSpeed = 1;
		revoluteJointDef.maxMotorTorque = 5.0f;
		physicsWorld.createJoint(revoluteJointDef);
		return shape;
	}

	/**
	 * Tagged "box1", so stone hits play the same sound as for "box".
	 */
	public Sprite addBox1(final float pX, final float pY, final float pWidth, final float pHeight) {
		final FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(2.0f, 0.05f, 0.1f);

		final Sprite sprite = new Sprite(pX, pY, pWidth, pHeight, resourcesManager.sbox1TextureRegion, vbom);
		final Body body = PhysicsFactory.createBoxBody(physicsWorld, sprite, BodyDef.BodyType.DynamicBody, objectFixtureDef);
		body.setUserData("box1");

		physicsWorld.registerPhysicsConnector(new PhysicsConnector(sprite, body, true, true));
		return sprite;
	}

	/**
	 * Shares the "box1" tag with addBox1 and addWindow, so its contact sounds are the same. It
	 * differs in texture, density 1 and friction 0.8.
	 */
	public Sprite addTsaiz(final float pX, final float pY, final float pWidth, final float pHeight) {
		final FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(1.0f, 0.05f, 0.8f);

		final Sprite sprite = new Sprite(pX, pY, pWidth, pHeight, resourcesManager.sbox3TextureRegion, vbom);
		final Body body = PhysicsFactory.createBoxBody(physicsWorld, sprite, BodyDef.BodyType.DynamicBody, objectFixtureDef);
		body.setUserData("box1");

		physicsWorld.registerPhysicsConnector(new PhysicsConnector(sprite, body, true, true));
		return sprite;
	}

	public Sprite addWindow(final float pX, final float pY, final float pWidth, final float pHeight) {
		final FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(1.0f, 0.05f, 0.8f);

		final Sprite sprite = new Sprite(pX, pY, pWidth, pHeight, resourcesManager.swindowTextureRegion, vbom);
		final Body body = PhysicsFactory.createBoxBody(physicsWorld, sprite, BodyDef.BodyType.DynamicBody, objectFixtureDef);
		body.setUserData("box1");

		physicsWorld.registerPhysicsConnector(new PhysicsConnector(sprite, body, true, true));
		return sprite;
	}

	/**
	 * Recorded in listBoxSprite so that removeShape can find and remove it later by its body.
	 */
	public Sprite addBoxRemove(float pX, float pY, float pWidth, float pHeight) {
		final FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(2.0f, 0.1f, 0.5f);

		final Sprite sprite = new Sprite(pX, pY, pWidth, pHeight, resourcesManager.sbox2TextureRegion, vbom);
		final Body body = PhysicsFactory.createBoxBody(physicsWorld, sprite, BodyDef.BodyType.DynamicBody, objectFixtureDef);
		body.setUserData("boxremove");

		physicsWorld.registerPhysicsConnector(new PhysicsConnector(sprite, body, true, true));
		listBoxSprite.add(sprite);
		return sprite;
	}

	/**
	 * Tagged "boxremove" like addBoxRemove, but static and left out of listBoxSprite, so
	 * removeShape never reaches it.
	 */
	public Sprite addBoxStatic(float pX, float pY, float pWidth, float pHeight) {
		final FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(2.0f, 0.1f, 0.2f);

		final Sprite sprite = new Sprite(pX, pY, pWidth, pHeight, resourcesManager.box1TextureRegion, vbom);
		final Body body = PhysicsFactory.createBoxBody(physicsWorld, sprite, BodyDef.BodyType.StaticBody, objectFixtureDef);
		body.setUserData("boxremove");

		physicsWorld.registerPhysicsConnector(new PhysicsConnector(sprite, body, true, true));
		return sprite;
	}

	/**
	 * The size arguments are not used: the sprite takes the texture region's own size and has no
	 * physics body.
	 */
	public Sprite addCatapult(final float pX, final float pY, final float pWidth, final float pHeight) {
		return new Sprite(pX, pY, resourcesManager.boxwall1TextureRegion, vbom);
	}

	/**
	 * Kept in targetSprite so other code can reach it. Like addCatapult, it takes the texture's
	 * size and has no body.
	 */
	public Sprite addTarget(final float pX, final float pY, final float pWidth, final float pHeight) {
		targetSprite = new Sprite(pX, pY, resourcesManager.targetTextureRegion, vbom);
		targetSprite.setVisible(true);
		return targetSprite;
	}

	/**
	 * Adds exactly 100 trail sprites, off screen and attached at once, so throws can later move
	 * them into place without creating any.
	 */
	public void utaaSpriteAdd() {
		for (int i = 0; i < 100; i++) {

			Sprite p = new Sprite(-110, 0, utaaSize, utaaSize, resourcesManager.puntotexturaRegion, vbom);
			// The cast gives 0, 1 or 2 with equal chance. 1 scales to 1.4, 2 to 1.3 and 0 to 0.9.
			int aux = (int) (Math.random() * 3);
			if (aux == 1) {
				p.setScale(1.4f);

			}
			else if (aux == 2) {
				p.setScale(1.3f);
			}

			else
				p.setScale(0.9f);
			listUtaa.add(p);

			attachChild(p);

		}
	}

}
