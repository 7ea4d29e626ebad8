/*
 * Calls AwlagFactory, the polygon reader, Enemy, Catapult and MyScene's level setters directly, on
 * the objects of a started game.
 */
package com.dalnera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.dalnera.base.MyScene;
import com.dalnera.object.Catapult;
import com.dalnera.object.Enemy;
import com.dalnera.scene.GameScene;
import com.j256.ormlite.dao.Dao;

import java.io.ByteArrayInputStream;
import java.util.List;

import mn.vl.deko.polygon.ReadBox2dShapesAndPolygons;
import mn.yesuidei.huu.game.zulnemekh.data.AwlagFactory;
import mn.yesuidei.huu.game.zulnemekh.data.AwlagaData;

import org.andengine.entity.Entity;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.junit.Test;

/** The public classes beside the game, called through the started game's own objects. */
public class ProgramCallsTest extends GameTest {
	private GameScene open(int level) {
		tapTile(level);
		return (GameScene) scene();
	}

	@Test
	public void awlagFactoryKeepsTheResults() {
		AwlagaData first = new AwlagaData("1", "2");
		// create reports one row written.
		assertEquals(1, AwlagFactory.create(first));
		AwlagFactory.createIfNotExists(first);
		// first already exists, so only the level 2 row is added.
		AwlagFactory.createIfNotExists(new AwlagaData("2", "1"));
		first.setStar("3");
		// With an existing id, createOrUpdate updates the row instead of inserting a new one.
		assertTrue(AwlagFactory.createOrUpdate(first).isUpdated());
		assertEquals(2, AwlagFactory.queryForAll().size());
		List<AwlagaData> threeStars = AwlagFactory.queryWhereEquals(AwlagaData.stars, "3");
		assertEquals("1", threeStars.get(0).getLevel());
		assertEquals("1", AwlagFactory.queryForFirstWhereEquals(AwlagaData.awlagDirection, "2").getStar());
		// No match gives null rather than an exception.
		assertNull(AwlagFactory.queryForFirstWhereEquals(AwlagaData.awlagDirection, "9"));
		assertEquals(1, AwlagFactory.delete(first));
		// One row is left, so deleting the whole list removes 1.
		assertEquals(1, AwlagFactory.delete(AwlagFactory.queryForAll()));
		AwlagFactory.create(new AwlagaData("4", "1"));
		AwlagFactory.create(new AwlagaData("5", "1"));
		AwlagFactory.clearTable();
		assertEquals(0, AwlagFactory.queryForAll().size());
	}

	@Test
	public void polygonsAreBuiltFromTheirOutlines() {
		GameScene game = open(6);
		Body pentagon = null;
		for (int i = 0; i < game.getChildCount(); i++) {
			if (game.getChildByIndex(i).getUserData() instanceof Body) {
				pentagon = (Body) game.getChildByIndex(i).getUserData();
			}
		}
		// The last child carrying a Body is level 6's polygon, which is built from three fixtures.
		assertEquals(3, pentagon.getFixtureList().size);

		ReadBox2dShapesAndPolygons shapes = new ReadBox2dShapesAndPolygons("shapes/polygon2.json", activity.getAssets());
		Body body = shapes.createPolygon(300, 100, 64, 64, resources.polygonTextureRegion, false, game,
				game.physicsWorld, BodyDef.BodyType.DynamicBody, PhysicsFactory.createFixtureDef(1, 0, 0), resources);
		Entity sprite = game.getChildByIndex(game.getChildCount() - 1);
		assertSame(body, sprite.getUserData());
		assertEquals(4, body.getFixtureList().size);
		// The body sits at the centre of the 64-pixel box: 300 + 32 = 332 pixels, divided by 32
		// for metres.
		assertEquals(332 / 32f, body.getPosition().x, 1e-4);

		// Objects lacking x or y and the unfinished last one are skipped, leaving three points.
		shapes.readShapes(new ByteArrayInputStream("{\"x\":0,\"y\":0},{},{\"x\":1,\"y\":0},\n{\"x\":0.5,\"y\":1} {\"x\":9".getBytes()));
		List<Vector2> vertices = shapes.getVertices(64, 32);
		assertEquals(3, vertices.size());
		assertEquals(new Vector2(-1, 0.5f), vertices.get(0));
		assertEquals(new Vector2(1, 0.5f), vertices.get(1));
		// Points are scaled by the 64-pixel width on both axes, shifted by half the width and half
		// the height, flipped in y, then divided by 32: (0.5, 1) gives (32 − 32, 16 − 64) / 32 =
		// (0, −1.5).
		assertEquals(new Vector2(0, -1.5f), vertices.get(2));
	}

	@Test
	public void enemyFollowsItsBodyUprightAndJumpsOnlyFromAFoot() {
		GameScene game = open(1);
		Enemy enemy = new Enemy(300, 400, 32, 32, resources.vbom, resources.tEnemyRedTextureRegion, resources.camera,
				game.physicsWorld);
		Body body = enemy.getBody();
		assertEquals("enemy", body.getUserData());
		body.setTransform(10, 5, 1);
		game.physicsWorld.onUpdate(0);
		// The sprite's centre follows the body at 32 pixels per metre, minus half its 32-pixel
		// size, but its rotation stays 0 although the body turned.
		assertEquals(10 * 32 - 16, enemy.getX(), 1e-3);
		assertEquals(5 * 32 - 16, enemy.getY(), 1e-3);
		assertEquals(0, enemy.getRotation(), 0);

		enemy.setRunning();
		enemy.onUpdate(0.1f);
		assertEquals(1, enemy.getCurrentTileIndex());

		// A jump needs a foot contact: with one contact it sets a y speed of 12, and once the
		// contact ends there is none.
		enemy.jump();
		assertEquals(0, body.getLinearVelocity().y, 0);
		enemy.increaseFootContacts();
		enemy.jump();
		assertEquals(12, body.getLinearVelocity().y, 0);
		body.setLinearVelocity(0, 0);
		enemy.decreaseFootContacts();
		enemy.jump();
		assertEquals(0, body.getLinearVelocity().y, 0);
	}

	@Test
	public void catapultFiresOnlyWhenTheSwingEnds() {
		GameScene game = open(1);
		Catapult catapult = new Catapult(0, 0, 60, 100, resources.vbom, resources.camera, game.physicsWorld);
		catapult.firstOneAnim();
		catapult.onUpdate(0.05f);
		// firstOneAnim leaves frame 4 shown and doesn't fire.
		assertEquals(4, catapult.getCurrentTileIndex());
		assertFalse(MyScene.boolDoFire);
		catapult.setArrowing();
		catapult.onUpdate(0.45f);
		assertFalse(MyScene.boolDoFire);
		catapult.onUpdate(0.1f);
		// The release comes between 0.45 and 0.55 seconds into the swing.
		assertTrue(MyScene.boolDoFire);
		catapult.setDownArrowing();
		assertEquals(4, catapult.getCurrentTileIndex());
		catapult.onUpdate(0.45f);
		// After setDownArrowing, frame 4 is shown, and 0.45 seconds later frame 0.
		assertEquals(0, catapult.getCurrentTileIndex());
	}

	@Test
	public void levelsStayWithinTheLast() {
		MyScene.setCurrenLevel(40);
		MyScene.setNextLevel(true);
		assertEquals(40, MyScene.currentLevel);
		MyScene.setCurrenLevel(41);
		// Levels are held at 40: going to the next level from 40 and setting 41 both leave 40.
		assertEquals(40, MyScene.currentLevel);
	}
}
