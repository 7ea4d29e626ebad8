/*
 * Shows a half-camera panel with two square buttons placed beside it. The first button only sets
 * Statics.boolGameExit; the second removes both buttons and the panel. display attaches only the
 * buttons, not this sprite, and the buttons live in static fields, so dismiseDialog acts on the
 * pair from the latest display call.
 */
package com.dalnera.extras;

import com.dalnera.manager.ResourcesManager;
import com.dalnera.object.Statics;
import com.mn.yesudei.huu.game.zulnemekh.english.GameActivity;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ExitMenuWindow extends Sprite {

    /**
     * Read from the camera constants when the object is built, so the panel covers the middle half
     * of the camera on each axis: with an 800×480 camera, a 400×240 panel at (200,120).
     */
    private float cH = GameActivity.CAMERA_HEIGHT;
    private float cW = GameActivity.CAMERA_WIDTH;
    private float levX = cW/4;
    private float levY = cH/4;
    private float levWidth = cW/2;
    private float levHeight = cH/2;
    private float buttonWidth;
    private static Sprite exit, retry;
    private VertexBufferObjectManager pSpriteVertexBufferObject;



    public ExitMenuWindow(VertexBufferObjectManager pSpriteVertexBufferObject) {
        // The 650×400 size given to super is replaced at once by the half-camera size below.
        super(0, 0, 650, 400, ResourcesManager.getInstance().complete_window_region, pSpriteVertexBufferObject);
        setWidth(levWidth);
        setHeight(levHeight);
        setPosition(levX, levY);
        this.pSpriteVertexBufferObject = pSpriteVertexBufferObject;
        // Buttons are square, a sixth of the panel width: about 66.7 for a 400-wide panel.
        buttonWidth = levWidth/6;
    }

    public void display(final Scene scene, Camera camera) {
        // Sits at the panel's left edge, offset from levY by a third of the panel height.
        exit = new Sprite(levX,(levY-(levHeight/3)),buttonWidth, buttonWidth, ResourcesManager.getInstance().nextTextureRegion, pSpriteVertexBufferObject) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown()){
                    Statics.boolGameExit = true;
                }
                // True on every event, so moves and releases are consumed as well.
                return true;
            }
        };
        scene.registerTouchArea(exit);
        scene.attachChild(exit);

        // Its x is three quarters of the way across the panel: 500 for the 800×480 case.
        retry = new Sprite(levX+levWidth-(levWidth/4),levY-(levHeight/3),buttonWidth, buttonWidth, ResourcesManager.getInstance().retryTextureRegion, pSpriteVertexBufferObject) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown()){
                    // Buttons go first, then the panel itself.
                    ExitMenuWindow.dismiseDialog(scene);
                    dis(scene);
                }
                return true;
            }
        };
        scene.registerTouchArea(retry);
        scene.attachChild(retry);

    }


    public void dis(Scene scene){
        scene.detachChild(this);
    }


    public static void dismiseDialog(final Scene scene){
        scene.detachChild(retry);
        scene.unregisterTouchArea(retry);
        scene.detachChild(exit);
        scene.unregisterTouchArea(exit);
    }


}
