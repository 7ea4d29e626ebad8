/*
 * Checks the level selector through taps. Tiles open their level, the buttons at x 706 and 93
 * switch to the next and previous page of 20 levels, and each tile's stars show its best stored
 * result.
 */
package com.dalnera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalnera.base.MyScene;
import com.dalnera.scene.GameScene;
import com.dalnera.scene.LevelSelectorScene;

import mn.yesuidei.huu.game.zulnemekh.data.AwlagFactory;
import mn.yesuidei.huu.game.zulnemekh.data.AwlagaData;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.TiledSprite;
import org.junit.Test;

public class LevelSelectorSceneTest extends GameTest {
	private void assertGameAt(int level) {
		assertTrue(scene() instanceof GameScene);
		assertEquals(level, MyScene.currentLevel);
	}

	/** From the game, the exit window's exit button leads back to the level selector. */
	private void exitToMenu() {
		back();
		tap(233, 73);
		assertTrue(scene() instanceof LevelSelectorScene);
	}

	@Test
	public void tappingATileOpensItsLevel() {
		tapTile(7);
		assertGameAt(7);
		exitToMenu();
		tapTile(3);
		assertGameAt(3);
	}

	@Test
	public void pagesShowAndOpenTheirOwnLevels() {
		tap(706, 240);
		// Two buttons plus five children per tile: the tile, its three stars and its number.
		assertEquals(2 + 20 * 5, scene().getChildCount());
		tapTile(5);
		// Tile 5 on the second page opens level 20 + 5.
		assertGameAt(25);
		exitToMenu();
		tapTile(20);
		assertGameAt(40);
		exitToMenu();
		// Back a page and forward again: the second page still starts at level 21.
		tap(93, 240);
		tap(706, 240);
		tapTile(1);
		assertGameAt(21);
		exitToMenu();
		tap(93, 240);
		tapTile(1);
		assertGameAt(1);
	}

	private String stars(int level) {
		Scene scene = scene();
		for (int i = 0; i < scene.getChildCount(); i++) {
			if (("" + level).equals(scene.getChildByIndex(i).getUserData())) {
				String tiles = "";
				for (int k = 1; k <= 3; k++) {
					// The three star sprites follow the tile directly among the children.
					tiles += ((TiledSprite) scene.getChildByIndex(i + k)).getCurrentTileIndex();
				}
				return tiles;
			}
		}
		throw new AssertionError("no tile " + level);
	}

	@Test
	public void tilesShowTheBestResultOfTheirLevel() {
		AwlagFactory.create(new AwlagaData("3", "1"));
		AwlagFactory.create(new AwlagaData("3", "3"));
		AwlagFactory.create(new AwlagaData("3", "2"));
		AwlagFactory.create(new AwlagaData("4", "2"));
		back();
		// Star frame 0 is a won star and 1 an empty one: level 3's best is 3, level 4's best is 2,
		// and level 5 has no result.
		assertEquals("000", stars(3));
		assertEquals("001", stars(4));
		assertEquals("111", stars(5));
	}
}
