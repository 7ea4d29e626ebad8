package org.andengine.extension.physics.box2d.util.triangulation;

import com.badlogic.gdx.math.Vector2;

import java.util.List;

/** Stand-in for AndEngine's ITriangulationAlgoritm: a polygon's outline into triangles, three vertices each. */
public interface ITriangulationAlgoritm {
	List<Vector2> computeTriangles(List<Vector2> pVertices);
}
