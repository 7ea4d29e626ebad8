/*
 * Base of the Robolectric tests. Before each test it resets the static game state, starts
 * GameActivity through its lifecycle and keeps the ResourcesManager singleton. Tests move game
 * time only with play, which idles the main looper for that long, and act through tap, back and
 * tapTile.
 */
package com.dalnera;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dalnera.base.MyScene;
import com.dalnera.manager.ResourcesManager;
import com.dalnera.object.Statics;
import com.dalnera.scene.CreateObjects;
import com.mn.yesudei.huu.game.zulnemekh.english.GameActivity;

import java.time.Duration;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the game from GameActivity, as Android does, and plays it through its view and clock. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	protected GameActivity activity;
	protected ResourcesManager resources;

	@Before
	public void startGame() {
		// The game's statics outlive an activity; a fresh install starts with these.
		Statics.levelSelecterLevel = 0;
		Statics.boolLeveltoGameScene = false;
		Statics.boolGameExit = false;
		CreateObjects.setClickResetButton(false);
		MyScene.currentLevel = 1;
		// setup() runs create, start and resume, so the first scene exists on return.
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		resources = ResourcesManager.getInstance();
	}

	protected Scene scene() {
		return resources.engine.getScene();
	}

	protected void play(double seconds) {
		// Seconds become whole milliseconds, truncated: 0.05 gives 50.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** A tap at camera coordinates on the game's view. */
	protected void tap(float x, float y) {
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// Scales camera coordinates to view pixels: on a 1600-pixel-wide view, x = 400 becomes
		// 800.
		float viewX = x * view.getWidth() / GameActivity.CAMERA_WIDTH;
		float viewY = y * view.getHeight() / GameActivity.CAMERA_HEIGHT;
		long now = SystemClock.uptimeMillis();
		// A down and an up at the same spot and time make one tap.
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, viewX, viewY, 0));
		}
		play(0.05);
	}

	protected void back() {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		play(0.05);
	}

	/** Taps the k-th tile (1 to 20) of the page the level selector shows. */
	protected void tapTile(int k) {
		// Five tiles per row, 100 pixels apart, starting at (200, 60): tile 7 is tapped at (300,
		// 160).
		tap(200 + (k - 1) % 5 * 100, 60 + (k - 1) / 5 * 100);
	}

	protected static <T> int count(Entity parent, Class<T> type) {
		int n = 0;
		for (int i = 0; i < parent.getChildCount(); i++) {
			// Only direct children count, and subclasses of type are included.
			n += type.isInstance(parent.getChildByIndex(i)) ? 1 : 0;
		}
		return n;
	}
}
