/*
 * Animated enemy sprite backed by a dynamic Box2D box body, with a foot-contact counter that gates
 * jumping. The constructor builds the body at once. PhysicsConnector then moves the sprite with
 * the body's position but not its rotation. Calls to increaseFootContacts and decreaseFootContacts
 * must come in pairs so that footContacts tracks current ground contacts.
 */
package com.dalnera.object;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Enemy extends AnimatedSprite {

	private Body body;
	
	

	

	public Enemy(float pX, float pY, float pWidth, float pHeight,
			VertexBufferObjectManager vbo, ITiledTextureRegion texture,
			Camera camera, PhysicsWorld physicsWorld) {
		super(pX, pY, pWidth, pHeight, texture, vbo);
		
		createPhysics(camera, physicsWorld);
		

	}

	private void createPhysics(final Camera camera, PhysicsWorld physicsWorld) {
		// The fixture has density, elasticity and friction all set to 0. The "enemy" user data
		// lets contact code tell this body apart from others.
		body = PhysicsFactory.createBoxBody(physicsWorld, this,
				BodyDef.BodyType.DynamicBody, PhysicsFactory.createFixtureDef(0, 0f, 0f));
		body.setUserData("enemy");
		

	


		physicsWorld.registerPhysicsConnector(new PhysicsConnector(this, body,
				true, false));
	}

	public Body getBody() {
		return body;
	}

	public void setBody(Body body) {
		this.body = body;
	}

	/**
	 * Plays frames 0 and 1 at 100 ms each, once, without looping.
	 */
	public void setRunning() {
		long[] PLAYER_ANIMATE = { 100, 100 };
		animate(PLAYER_ANIMATE, 0, 1, false);
	}

	
	public void jump() {
		// Jumps only while at least one foot contact is recorded. The horizontal speed is kept and
		// the vertical speed is set to 12.
		if (footContacts >= 1) {
			body.setLinearVelocity(new Vector2(body.getLinearVelocity().x, 12));
			
		}
	

	}

	// Foot Conntacts ++
	private int footContacts = 0;

	public void increaseFootContacts() {
		footContacts++;
	}

	public void decreaseFootContacts() {
		footContacts--;
	}

}
