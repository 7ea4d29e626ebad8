/*
 * Checks the scene shown after start: a green level selector whose tagged children are two
 * entities tagged -1 and -2, then tiles 1 to 20, along with sixty star sprites and twenty texts.
 */
package com.dalnera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dalnera.scene.LevelSelectorScene;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.util.color.Color;
import org.junit.Test;

public class GameActivityTest extends GameTest {
	@Test
	public void startShowsTheLevelSelector() throws Exception {
		Scene scene = scene();
		assertTrue(scene instanceof LevelSelectorScene);
		Field background = Scene.class.getDeclaredField("mBackground");
		background.setAccessible(true);
		Field color = Background.class.getDeclaredField("mColor");
		color.setAccessible(true);
		// The colour is read through private fields, and assertSame demands the Color.GREEN
		// constant itself, not just an equal colour.
		assertSame(Color.GREEN, color.get(background.get(scene)));

		List<String> tiles = new ArrayList<String>();
		for (int i = 0; i < scene.getChildCount(); i++) {
			Entity child = scene.getChildByIndex(i);
			if (child.getUserData() != null) {
				tiles.add(child.getUserData().toString());
			}
		}
		List<String> expected = new ArrayList<String>();
		expected.add("-1");
		expected.add("-2");
		for (int level = 1; level <= 20; level++) {
			expected.add("" + level);
		}
		// List equality also checks order, so the tags must appear among the children in exactly
		// this order.
		assertEquals(expected, tiles);
		// Three stars per tile: 20 × 3.
		assertEquals(60, count(scene, TiledSprite.class));
		assertEquals(20, count(scene, Text.class));
	}
}
