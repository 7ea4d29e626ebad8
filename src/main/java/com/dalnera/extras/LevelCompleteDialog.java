/*
 * Shows the level-complete panel: a half-camera backdrop, three star tiles, an animated hero, a
 * retry button and, if boolIsNext is set, a next button. display saves the earned star count for
 * GameScene.currentLevel through AwlagFactory, lights that many stars, attaches everything and
 * raises Statics.boolLevelComplete and boolDialogTouchEnable. The button handlers only set flags
 * through MyScene, CreateObjects and Statics for other code to act on. Stars, buttons and hero are
 * static, so dismiseDialog removes those from the latest construction and display, while dis
 * removes the backdrop.
 */
package com.dalnera.extras;

import com.dalnera.base.MyScene;
import com.dalnera.manager.ResourcesManager;
import com.dalnera.object.Statics;
import com.dalnera.scene.CreateObjects;
import com.dalnera.scene.GameScene;
import com.mn.yesudei.huu.game.zulnemekh.english.GameActivity;

import mn.yesuidei.huu.game.zulnemekh.data.AwlagFactory;
import mn.yesuidei.huu.game.zulnemekh.data.AwlagaData;
import mn.yesuidei.huu.game.zulnemekh.data.DatabaseHelper;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class LevelCompleteDialog extends Sprite {

    private DatabaseHelper databaseHelper;
    private float cH = GameActivity.CAMERA_HEIGHT;
    private float cW = GameActivity.CAMERA_WIDTH;
    private float levX = cW/4;
    private float levY = cH/4;
    private float levWidth = cW/2;
    private float levHeight = cH/2;
    private float starWidth;
    private float starZai;
    private float starX;
    private float starY;
    private static TiledSprite star1, star2, star3;
    private static Sprite next, retry;
    private VertexBufferObjectManager pSpriteVertexBufferObject;
    public static AnimatedSprite heroSprite;


    public LevelCompleteDialog(VertexBufferObjectManager pSpriteVertexBufferObject) {
        super(0, 0, 650, 400, ResourcesManager.getInstance().complete_window_region, pSpriteVertexBufferObject);
        setWidth(levWidth);
        setHeight(levHeight);
        setPosition(levX, levY);
        this.pSpriteVertexBufferObject = pSpriteVertexBufferObject;

        // starZai is the unit for the whole layout: with a 400-wide panel it is about 15.38, and
        // each star is three units (about 46.15) wide.
        starZai = (levWidth/2)/13;
        starX = levX + starZai;
        starWidth = starZai*3;
        // Places the star row one unit inside the panel edge at levY+levHeight.
        starY = (levY + levHeight) - starZai - starWidth;
        // The stars are static, so building a new dialog replaces the ones every earlier instance
        // points to.
        attachStars(pSpriteVertexBufferObject);

    }

    private void attachStars(VertexBufferObjectManager pSpriteVertexBufferObject){
        // Each star starts one unit further along x: star1 at levX+1 unit, star2 at +5 units,
        // star3 at +9 units.
        star1 = new TiledSprite(starX, starY,starWidth, starWidth, ResourcesManager.getInstance().complete_stars_region, pSpriteVertexBufferObject);
        star2 = new TiledSprite(star1.getX()+starWidth+starZai, starY,starWidth, starWidth, ResourcesManager.getInstance().complete_stars_region, pSpriteVertexBufferObject);
        star3 = new TiledSprite(star2.getX()+starWidth+starZai, starY,starWidth, starWidth, ResourcesManager.getInstance().complete_stars_region, pSpriteVertexBufferObject);

    }


    public void display(StarsCount starsCount, final Scene scene, Camera camera, final boolean boolIsNext){
        // Both buttons act only while boolDialogTouchEnable is true. Their handlers clear it, so
        // later taps do nothing.
        Statics.boolLevelComplete = true;
        Statics.boolDialogTouchEnable = true;



        final GameActivity activity = ResourcesManager.getInstance().activity;
        // A fresh DatabaseHelper is created and handed to AwlagFactory on each call.
        databaseHelper = new DatabaseHelper(activity);
        AwlagFactory.setOrderDao(databaseHelper.getAwlagDao());

        // Save the level's star count and set each star's tile accordingly
        switch(starsCount) {
            case ZERO:
                // The level number becomes a string by concatenation; the star count is stored as
                // the text "0" to "3".
                AwlagFactory.create(new AwlagaData("" + GameScene.currentLevel, "0"));
                // Tile 0 is an earned star and tile 1 an unearned one, so ONE lights only star1.
                star1.setCurrentTileIndex(1);  star2.setCurrentTileIndex(1);  star3.setCurrentTileIndex(1);
                break;
            case ONE:
                AwlagFactory.create(new AwlagaData("" + GameScene.currentLevel, "1"));
                star1.setCurrentTileIndex(0);  star2.setCurrentTileIndex(1);  star3.setCurrentTileIndex(1);
                break;
            case TWO:
                AwlagFactory.create(new AwlagaData("" + GameScene.currentLevel, "2"));
                star1.setCurrentTileIndex(0);  star2.setCurrentTileIndex(0);  star3.setCurrentTileIndex(1);
                break;
            case THREE:
                // Three stars go through createOrUpdate rather than create.
                AwlagFactory.createOrUpdate(new AwlagaData("" + GameScene.currentLevel, "3"));
                star1.setCurrentTileIndex(0);  star2.setCurrentTileIndex(0);  star3.setCurrentTileIndex(0);
                break;
        }

        // The backdrop is attached before the stars, hero and buttons, so it is drawn beneath
        // them.
        scene.attachChild(this);
        scene.registerTouchArea(star1);

        scene.attachChild(star1);
        scene.attachChild(star2);
        scene.attachChild(star3);

        // next follows star3 in the row, starting at levX+13 units, the middle of the panel, and
        // is nine units wide.
        float nextX = star3.getX()+starWidth+starZai;
        float nextY = star3.getY();

        // Built even when boolIsNext is false, because retry takes its position from it and
        // dismiseDialog detaches it.
        next = new Sprite(nextX, nextY ,starWidth*3, starWidth, ResourcesManager.getInstance().mMenuNextTextureRegion, pSpriteVertexBufferObject) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (Statics.boolDialogTouchEnable && pSceneTouchEvent.isActionDown()){
                    MyScene.setNextLevel(true);
                    CreateObjects.setClickResetButton(true);
                    Statics.boolLevelComplete = false;
                    Statics.boolDialogTouchEnable = false;
                }
                return true;
            }
        };

        // Without a next level, the button exists but is neither shown nor touchable.
        if (boolIsNext){
            scene.registerTouchArea(next);
            scene.attachChild(next);
        }

        float retX=next.getX();
        // retry shares next's x and sits one star height plus one unit away along y.
        float retY= next.getY()-starWidth-starZai;

        retry = new Sprite(retX, retY ,starWidth*3, starWidth, ResourcesManager.getInstance().retryTextureRegion, pSpriteVertexBufferObject) {
                @Override
                public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                    if (Statics.boolDialogTouchEnable  && pSceneTouchEvent.isActionDown()){
                        // Controls are removed before the flags are cleared; the backdrop stays
                        // until dis is called.
                        LevelCompleteDialog.dismiseDialog(scene, boolIsNext);
                        CreateObjects.setClickResetButton(true);
                        Statics.boolDialogTouchEnable = false;
                        Statics.boolLevelComplete = false;
                    }
                    return true;
                }
        };
        scene.registerTouchArea(retry);
        scene.attachChild(retry);

        // The hero stands one star width past star1 and two star widths from the row, at twice a
        // star's size.
        float hx = starX + starWidth;
        float hy = starY - (2*starWidth);

        heroSprite = new AnimatedSprite(hx, hy, 2*starWidth, 2*starWidth, ResourcesManager.getInstance().tMyBoyTextureRegion, pSpriteVertexBufferObject);
        scene.attachChild(heroSprite);
        // Loops frames 0 to 5, each shown for its listed milliseconds, a 12.6-second cycle.
        heroSprite.animate((new long[]{ 1000, 300, 300, 5000, 5000, 1000 }), 0, 5, true);

    }


    /**
     * Removes only the backdrop; the stars, hero and buttons are removed by dismiseDialog.
     */
    public void dis(Scene scene){
        scene.detachChild(this);
    }


    public static void dismiseDialog(final Scene scene, final boolean boolIsNext){
        // Clears the level-complete flag before detaching anything, and next is detached whether
        // or not it was shown.
        Statics.boolLevelComplete = false;
        scene.detachChild(star1);
        scene.detachChild(star2);
        scene.detachChild(star3);
        scene.detachChild(heroSprite);
        scene.detachChild(next);
        scene.unregisterTouchArea(next);
        scene.detachChild(retry);
        scene.unregisterTouchArea(retry);
    }

    /**
     * Each constant matches the star count text that display stores and the number of lit stars.
     */
    public enum StarsCount {
        ZERO,ONE,TWO,THREE
    }

}
