/*
 * Plays levels through taps and the clock and checks firing, the trail, losing after the last
 * stone, and the star counts stored in the database. It also checks the exit window, removable
 * boxes and the music icon.
 */
package com.dalnera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.dalnera.base.MyScene;
import com.dalnera.extras.ExitMenuWindow;
import com.dalnera.extras.LevelCompleteDialog;
import com.dalnera.scene.GameScene;
import com.dalnera.scene.LevelSelectorScene;

import java.util.List;

import mn.yesuidei.huu.game.zulnemekh.data.AwlagFactory;
import mn.yesuidei.huu.game.zulnemekh.data.AwlagaData;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.junit.Test;

public class GameSceneTest extends GameTest {
	private GameScene game;

	private void open(int level) {
		tapTile(level);
		game = (GameScene) scene();
	}

	/** Aims at a point and waits for the catapult's swing to let the stone go. */
	private void fire(float x, float y) {
		tap(x, y);
		// The catapult releases between 0.45 and 0.55 seconds into its swing, so 0.6 seconds
		// covers it.
		play(0.6);
	}

	private Body body(Sprite sprite) {
		return game.physicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(sprite).getBody();
	}

	private void knockEnemies() {
		for (AnimatedSprite enemy : MyScene.listEnemySprite) {
			// Moves each enemy body 3 metres right, which is 96 pixels at 32 pixels per metre and
			// well past an enemy's width, so the next update knocks it down.
			body(enemy).setTransform(body(enemy).getPosition().x + 3, body(enemy).getPosition().y, 0);
		}
		play(0.1);
	}

	private String lastResult() {
		List<AwlagaData> results = AwlagFactory.queryForAll();
		// The newest row, as level:stars.
		AwlagaData last = results.get(results.size() - 1);
		return last.getLevel() + ":" + last.getStar();
	}

	@Test
	public void aStoneFliesFromTheCatapultWithItsTrail() {
		open(1);
		assertEquals(5, MyScene.listStoneSprite.size());
		assertSame(game, game.catapult.getParent());
		assertEquals(1, count(resources.camera.getHUD(), Text.class));
		Sprite stone = MyScene.listStoneSprite.get(0);
		float trayY = stone.getY();
		tap(600, 200);
		play(0.3);
		// 0.3 seconds into the swing, the stone still rests at its tray height.
		assertEquals(trayY, stone.getY(), 0.01);
		play(0.5);
		assertSame(game, stone.getParent());
		assertTrue(stone.getX() > game.catapult.getX() + game.catapult.getWidth());
		Sprite dot = MyScene.listUtaa.get(10);
		// Trail dot 10 lies between the catapult and the stone in flight.
		assertTrue(dot.getX() > game.catapult.getX() && dot.getX() < stone.getX());
	}

	@Test
	public void fiveStonesThenGameOver() {
		open(1);
		for (int shot = 0; shot < 6; shot++) {
			// Six taps, but the sixth is refused: countStone stops at 4, the last index of the
			// five stones.
			fire(100, 470);
		}
		assertEquals(4, MyScene.countStone);
		// The five-second loss timer starts with the fifth shot, so nothing shows after 3 more
		// seconds, and the text and dialog are there 2.5 seconds later.
		play(3);
		assertEquals(0, count(game, Text.class) + count(game, LevelCompleteDialog.class));
		play(2.5);
		assertEquals(1, count(game, Text.class));
		assertEquals(1, count(game, LevelCompleteDialog.class));
		assertEquals("1:0", lastResult());
		int shown = game.getChildCount();
		// The next button at (469, 321) does nothing after a loss, while retry at (469, 260)
		// builds a new scene.
		tap(469, 321);
		assertSame(game, scene());
		tap(469, 260);
		assertNotSame(game, scene());
		// Retry took away the dialog's three stars, hero and retry button.
		assertEquals(shown - 5, game.getChildCount());
		assertEquals(1, MyScene.currentLevel);
	}

	@Test
	public void starsCountTheStonesLeftAndNextOpensTheNextLevel() {
		open(1);
		knockEnemies();
		assertEquals("1:3", lastResult());
		String[] stars = { "1:2", "1:1" };
		// Retries fire 3, then 4 of the five stones before the knock, leaving 2 and then 1: two
		// stars, then one.
		for (int fired = 3; fired <= 4; fired++) {
			tap(469, 260);
			game = (GameScene) scene();
			for (int shot = 0; shot < fired; shot++) {
				fire(100, 470);
			}
			assertSame(game, MyScene.listStoneSprite.get(0).getParent());
			knockEnemies();
			assertEquals(stars[fired - 3], lastResult());
		}
		tap(469, 321);
		assertTrue(scene() instanceof GameScene);
		assertEquals(2, MyScene.currentLevel);
		assertEquals(0.5f, resources.mBackgroundGameMusic.getVolume(), 0);
	}

	@Test
	public void exitWindowRetryClosesItAndExitLeavesTheGame() {
		open(1);
		int children = game.getChildCount();
		back();
		assertEquals(1, count(game, ExitMenuWindow.class));
		tap(533, 73);
		assertEquals(children, game.getChildCount());
		back();
		tap(233, 73);
		assertTrue(scene() instanceof LevelSelectorScene);
		assertNull(resources.camera.getHUD());
	}

	@Test
	public void stonesRemoveBoxesAndSoundOnThem() {
		final int[] sounds = { 0 };
		open(3);
		// Replaces the stone sound with a counter; the count rises, so the scene reads this field
		// at contact time.
		resources.mStoneSound1 = new Sound(null) {
			@Override
			public void play() {
				sounds[0]++;
			}
		};
		Sprite removable = MyScene.listBoxSprite.get(0);
		// The first stone falls from just above the removable box, the second at (550, 420).
		float[][] targets = { { removable.getX() + 16, removable.getY() - 20 }, { 550, 420 } };
		for (int k = 0; k < 2; k++) {
			Body stone = MyScene.listStone.get(k);
			stone.setType(BodyDef.BodyType.DynamicBody);
			// Pixels are divided by 32 to get metres.
			stone.setTransform(targets[k][0] / 32, targets[k][1] / 32, 0);
			stone.setLinearVelocity(0, 5);
		}
		play(0.5);
		assertFalse(removable.hasParent());
		assertNull(game.physicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(removable));
		assertTrue(sounds[0] > 0);
	}

	@Test
	public void musicIconPausesAndResumes() {
		open(1);
		TiledSprite icon = null;
		for (int i = game.getChildCount() - 1; i >= 0; i--) {
			// Finds direct subclasses of TiledSprite; because the scan runs from the end, the
			// lowest-indexed match is the one kept.
			if (game.getChildByIndex(i).getClass().getSuperclass() == TiledSprite.class) {
				icon = (TiledSprite) game.getChildByIndex(i);
			}
		}
		assertNotNull(icon);
		tap(40, 60);
		assertFalse(resources.mBackgroundGameMusic.isPlaying());
		assertEquals(1, icon.getCurrentTileIndex());
		tap(40, 60);
		assertTrue(resources.mBackgroundGameMusic.isPlaying());
		assertEquals(0, icon.getCurrentTileIndex());
		// Toggling the music fires no stone: countStone is still -1.
		assertEquals(-1, MyScene.countStone);
	}
}
