/*
 * Shows a paged grid of level tiles with star ratings and left and right arrows, and starts the
 * game at a tapped level. createScene works out the layout from the camera size, restores the page
 * offset from Statics, loads the saved rows through AwlagFactory, attaches the two arrows and then
 * calls addSprite. addSprite fills up to twenty tiles and gives each one stars through
 * attachStars. The field levels is shared by the arrows and addSprite: it holds the last level
 * number placed. Tile taps go to this scene's onAreaTouched, which reads the level from the tile's
 * user data.
 */
package com.dalnera.scene;

import com.dalnera.base.BaseScene;
import com.dalnera.base.MyScene;
import com.dalnera.manager.SceneManager;
import com.dalnera.object.Statics;
import com.mn.yesudei.huu.game.zulnemekh.english.GameActivity;

import java.util.List;

import mn.yesuidei.huu.game.zulnemekh.data.AwlagFactory;
import mn.yesuidei.huu.game.zulnemekh.data.AwlagaData;
import mn.yesuidei.huu.game.zulnemekh.data.DatabaseHelper;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.shape.IAreaShape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

public class LevelSelectorScene extends BaseScene implements
		IOnAreaTouchListener {
	private DatabaseHelper databaseHelper;
	private List<AwlagaData> mList;

	private Text levelNUmber;
	private HUD gameHUD;
	private Text scoreText;
	private float cW;
	private TiledSprite star1;
	private float starZai;
	private float starWidth;
	private float starX;
	private float starY;
	private TiledSprite star2;
	private TiledSprite star3;
	private float cH;
	private float unitToUnitSpace;
	private float unitX;
	private int padding;
	private float unitY;
	private int j = 0;
	private float unitWidth;
	private int levels;
	private float leftButtonX;
	private float leftButtonY;
	private float rightButtonX;
	private float rightButtonY;
	private float size3ni1;


	@Override
	public void createScene() {

		this.setBackground(new Background(Color.GREEN));

		cH = GameActivity.CAMERA_HEIGHT;
		cW = GameActivity.CAMERA_WIDTH;
		levels = 0;
		maxlevel = MyScene.maxLevel;
		unitToUnitSpace = 3;
		padding = 5;
		// All sizes follow the camera width. With a width of 800, unitX is 160, size3ni1 is
		// 160*3/24 = 20 (the gap between tiles and the top margin), and unitWidth is 80 for tiles
		// and arrows.
		unitX = cW / 5;
		size3ni1 = unitX * unitToUnitSpace / 24;
		unitY = size3ni1;
		unitWidth = size3ni1 * 4;

		// The left arrow sits a third of unitX from the left edge, at a height of unitX*1.5 minus
		// half its width. At width 800 that is x ≈ 53.3 and y = 240 - 40 = 200. The right arrow
		// mirrors it at 800 - 53.3 - 80 ≈ 666.7.
		leftButtonX = unitX / unitToUnitSpace;
		leftButtonY = unitX * unitToUnitSpace / 2 - unitWidth / 2;

		rightButtonY = leftButtonY;
		rightButtonX = cW - leftButtonX - unitWidth;

		// Restores the page offset so that coming back to this scene reopens the page last shown.
		// It must run before addSprite, which counts on from levels.
		checkLevel();// Level yiig set hiine.
		// The DAO is handed to AwlagFactory before queryForAll. mList has to be filled before
		// addSprite, because attachStars reads it for every tile.
		databaseHelper = new DatabaseHelper(
				resourcesManager.activity);
		AwlagFactory.setOrderDao(databaseHelper.getAwlagDao());
		mList = AwlagFactory.queryForAll();

		// The arrows are attached before any tile so they stay at child indexes 0 and 1, which
		// addSprite relies on when it clears a page.
		addLeftReight();// Left Right Zuragnuud

		addSprite(0);// compileg nemne

		setOnAreaTouchListener(this);

	}

	public void checkLevel() {
		levels = Statics.levelSelecterLevel;

	}

	public void addLeftReight() {

		Sprite face = new Sprite(leftButtonX, leftButtonY, unitWidth,
				unitWidth, resourcesManager.beforeTextureRegion, vbom) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {

					// levels is the last number on the current page, so subtracting 40 steps back
					// one page. While 21 to 40 is shown, levels is 40; it becomes 0, and the
					// redraw shows 1 to 20. On the first page levels is at most 20, so nothing
					// happens.
					if (levels >= 40) {
						levels = levels - 40;
						Statics.levelSelecterLevel = levels;
						addSprite(-1);
					}
				}
				return true;
			}
		};

		registerTouchArea(face);
		face.setUserData("-1");
		attachChild(face);

		Sprite face2 = new Sprite(rightButtonX, rightButtonY, unitWidth,
				unitWidth, resourcesManager.nextTextureRegion, vbom) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {

					// levels already equals the last number shown, so redrawing without changing
					// it starts the next page one past it. Saving it to Statics lets createScene
					// reopen this page.
					if (levels < maxlevel) {
						Statics.levelSelecterLevel = levels;
						addSprite(-2);
					}

				}
				return true;
			}
		};

		registerTouchArea(face2);
		face2.setUserData("-2");
		attachChild(face2);

	}

	/**
	 * Redraws the page that follows levels. Each of the 4 rows by 5 columns increments levels
	 * once, so a page uses up 20 numbers, even when some exceed maxlevel and get no tile.
	 */
	public boolean addSprite(int leftRight) {

		// The two arrows stay; the previous page's tiles, stars and numbers go.
		while (getChildCount() > 2) {
			// Each removed child is also unregistered, so tiles from the old page stop taking
			// touches.
			unregisterTouchArea((ITouchArea) getChildByIndex(2));
			detachChild(getChildByIndex(2));
		}

		float cataY = unitY;// tovchuudin emhzegluulehd ashiglagdana

		// Columns start at unitX and advance by unitWidth + size3ni1. At width 800, tiles sit at x
		// 160, 260, 360, 460 and 560, and rows at y 20, 120, 220 and 320.
		for (int j = 0; j < 4; j++) {// bagananii leveliig todorhoiloh huwisagch
			float cataX = unitX;

			for (int i = 0; i < 5; i++) {// muruunii levelig todorhoiloh
											// huwisagch
				levels++;// level big ahihad ashiglana

				if (levels <= maxlevel) {

					final Sprite catapult1 = new Sprite(cataX, cataY,
							unitWidth, unitWidth,
							resourcesManager.levelTextureRegion, vbom);

					attachChild(catapult1);
					attachStars(unitWidth, cataX, cataY, levels); // 3h
																	// od

					cataX = unitWidth + cataX + size3ni1; // per katapiultiin
															// x geset nemegdeh

					catapult1.setUserData("" + levels);// Levelig set h

					// The user data set just above holds the level number as text, and
					// onAreaTouched parses it to pick the level.
					registerTouchArea(catapult1);

					Text levelNUmber = new Text(10, 10, resourcesManager.font,
							"" + levels, vbom);
					levelNUmber
							.setSize(unitWidth * 0.6f, unitWidth * 0.6f);
					// The number is squeezed into a square 0.6 tile widths wide and centred on the
					// tile. With unitWidth 80 it is 48 by 48, at tile x + 16 and tile y + 16.
					levelNUmber.setPosition(
							catapult1.getX() + unitWidth / 2
									- levelNUmber.getWidth() / 2,
							catapult1.getY() + unitWidth / 2
									- levelNUmber.getHeight() / 2);

					attachChild(levelNUmber);

				}

			}

			cataY = unitWidth + cataY + size3ni1; // katapult nemegdeh

		}

		return true;
	}

	/**
	 * Back returns to the menu through SceneManager.
	 */
	@Override
	public void onBackKeyPressed() {
		SceneManager.getInstance().loadMenuSceneForLevel(engine);

	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_LEVEL;
	}

	@Override
	public void disposeScene() {

	}

	private void attachStars(float unitWidth, float unitX, float unitY,
			int levels) {
		starZai = 1;
		// Stars are a sixth of the tile wide and sit along its bottom edge, one star width in from
		// the left and 1 unit apart. With unitWidth 80 they are about 13.3 wide, at tile y + 66.7.
		starWidth = unitWidth / 6;
		starX = starWidth + unitX;
		starY = unitY + unitWidth - starWidth;

		TiledSprite star1 = new TiledSprite(starX, starY, starWidth, starWidth,
				resourcesManager.starTextureRegion, vbom);
		TiledSprite star2 = new TiledSprite(star1.getX() + starWidth + starZai, starY,
				starWidth, starWidth, resourcesManager.starTextureRegion, vbom);
		TiledSprite star3 = new TiledSprite(star2.getX() + starWidth + starZai, starY,
				starWidth, starWidth, resourcesManager.starTextureRegion, vbom);

		// All three stars start on tile 1, the state a best of 0 leaves. The switch below turns
		// the first maxStar stars to tile 0.
		star1.setCurrentTileIndex(1);
		star2.setCurrentTileIndex(1);
		star3.setCurrentTileIndex(1);

		attachChild(star1);
		attachChild(star2);
		attachChild(star3);

		int maxStar = 0;
		// Takes the highest star count among rows whose level equals this level. Both fields must
		// be integer strings or parseInt throws. A best of 0 or above 3 leaves all stars empty.
		for (int i = 0; i < mList.size(); i++) {
			int levelValue = Integer.parseInt(mList.get(i).getLevel());

			int starCount = Integer.parseInt(mList.get(i).getStar());

			if (levelValue == levels && starCount > maxStar) {
				maxStar = starCount;
			}

		}
		switch (maxStar) {
		case 1:
			star1.setCurrentTileIndex(0);
			star2.setCurrentTileIndex(1);
			star3.setCurrentTileIndex(1);

			break;
		case 2:
			star1.setCurrentTileIndex(0);
			star2.setCurrentTileIndex(0);
			star3.setCurrentTileIndex(1);

			break;
		case 3:
			star1.setCurrentTileIndex(0);
			star2.setCurrentTileIndex(0);
			star3.setCurrentTileIndex(0);
			break;

		}
	}

	/**
	 * The highest selectable level, copied from MyScene.maxLevel on each createScene. It bounds
	 * both tile creation and taps.
	 */
	public static int maxlevel;

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			final ITouchArea pTouchArea, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()) {
			final IAreaShape face = (IAreaShape) pTouchArea;

			String levelText = face.getUserData().toString();
			int level = Integer.parseInt(levelText);

			// The arrows carry "-1" and "-2" as user data, so the level > 0 test keeps them from
			// starting a game here.
			if (level <= maxlevel && level > 0) {
				MyScene.setCurrenLevel(level);
				
				// MyScene receives the level before either loader runs.
				// Statics.boolLeveltoGameScene picks between the two game-scene loaders.
				if (Statics.boolLeveltoGameScene) {
					SceneManager.getInstance().loadGameScene2(engine);
					return true;
				} else {
					SceneManager.getInstance().loadGameScene(engine);
				}
			}

		}

		return true;
	}

}
