package org.andengine.extension.physics.box2d;

import static org.andengine.extension.physics.box2d.util.constants.PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;

import java.util.List;

import org.andengine.entity.shape.IAreaShape;
import org.andengine.entity.shape.IShape;

/**
 * Stand-in for AndEngine's PhysicsFactory: bodies centred on a shape's centre, 32 pixels a metre,
 * with fixtures from the shape's scaled size or from vertices relative to that centre.
 */
public class PhysicsFactory {
	public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity, final float pFriction) {
		final FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = pDensity;
		fixtureDef.restitution = pElasticity;
		fixtureDef.friction = pFriction;
		return fixtureDef;
	}

	public static Body createBoxBody(final PhysicsWorld pPhysicsWorld, final IAreaShape pAreaShape,
			final BodyType pBodyType, final FixtureDef pFixtureDef) {
		final PolygonShape boxShape = new PolygonShape();
		boxShape.setAsBox(pAreaShape.getWidthScaled() / 2 / PIXEL_TO_METER_RATIO_DEFAULT,
				pAreaShape.getHeightScaled() / 2 / PIXEL_TO_METER_RATIO_DEFAULT);
		return createBody(pPhysicsWorld, pAreaShape, pBodyType, pFixtureDef, boxShape);
	}

	public static Body createCircleBody(final PhysicsWorld pPhysicsWorld, final IAreaShape pAreaShape,
			final BodyType pBodyType, final FixtureDef pFixtureDef) {
		final CircleShape circleShape = new CircleShape();
		circleShape.setRadius(pAreaShape.getWidthScaled() / 2 / PIXEL_TO_METER_RATIO_DEFAULT);
		return createBody(pPhysicsWorld, pAreaShape, pBodyType, pFixtureDef, circleShape);
	}

	public static Body createPolygonBody(final PhysicsWorld pPhysicsWorld, final IShape pShape,
			final Vector2[] pVertices, final BodyType pBodyType, final FixtureDef pFixtureDef) {
		final PolygonShape polygonShape = new PolygonShape();
		polygonShape.set(pVertices);
		return createBody(pPhysicsWorld, pShape, pBodyType, pFixtureDef, polygonShape);
	}

	/** Every three vertices make one triangle fixture. */
	public static Body createTrianglulatedBody(final PhysicsWorld pPhysicsWorld, final IShape pShape,
			final List<Vector2> pTriangleVertices, final BodyType pBodyType, final FixtureDef pFixtureDef) {
		final Body body = createBody(pPhysicsWorld, pShape, pBodyType, null, null);
		for (int i = 0; i + 2 < pTriangleVertices.size(); i += 3) {
			final PolygonShape triangle = new PolygonShape();
			triangle.set(new Vector2[] { pTriangleVertices.get(i), pTriangleVertices.get(i + 1),
					pTriangleVertices.get(i + 2) });
			pFixtureDef.shape = triangle;
			body.createFixture(pFixtureDef);
			triangle.dispose();
		}
		return body;
	}

	private static Body createBody(final PhysicsWorld pPhysicsWorld, final IShape pShape, final BodyType pBodyType,
			final FixtureDef pFixtureDef, final Shape pFixtureShape) {
		// Any shape that is not an IAreaShape fails this cast with a ClassCastException here,
		// while AndEngine places polygon and triangulated bodies from any IShape.
		final IAreaShape areaShape = (IAreaShape) pShape;
		final BodyDef bodyDef = new BodyDef();
		bodyDef.type = pBodyType;
		// The centre here is the shape's own X and Y plus half its unscaled size, so a parent's
		// transform is not followed, whereas AndEngine uses the shape's scene centre; X 64 and
		// width 32 give 80 / 32 = 2.5 metres.
		bodyDef.position.set((areaShape.getX() + areaShape.getWidth() / 2) / PIXEL_TO_METER_RATIO_DEFAULT,
				(areaShape.getY() + areaShape.getHeight() / 2) / PIXEL_TO_METER_RATIO_DEFAULT);
		bodyDef.angle = MathUtils.degreesToRadians * areaShape.getRotation();
		final Body body = pPhysicsWorld.createBody(bodyDef);
		if (pFixtureShape != null) {
			pFixtureDef.shape = pFixtureShape;
			body.createFixture(pFixtureDef);
			pFixtureShape.dispose();
		}
		return body;
	}
}
