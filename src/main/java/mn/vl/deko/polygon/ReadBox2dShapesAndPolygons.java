/*
 * Turns a polygon outline stored as x/y pairs in an asset file into a Box2D body tied to an
 * AndEngine sprite. The constructor parses the file once into shape; createPolygon later scales
 * those points to the sprite's size through getVertices, ear-clips them into triangles and
 * connects the resulting body to the sprite.
 */
package mn.vl.deko.polygon;

import static org.andengine.extension.physics.box2d.util.constants.PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

import android.content.res.AssetManager;
import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.manager.ResourcesManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.Vector;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.triangulation.EarClippingTriangulator;
import org.andengine.extension.physics.box2d.util.triangulation.ITriangulationAlgoritm;
import org.andengine.opengl.texture.region.ITextureRegion;

public class ReadBox2dShapesAndPolygons {

    private Vector<Vertex> shape;

    private Body bodyGoal;


    /**
     * An IOException is only printed, leaving shape null, so later getVertices or createPolygon
     * calls throw a NullPointerException.
     */
    public ReadBox2dShapesAndPolygons( String fileName , AssetManager assetManager) {

        try {
            InputStream inputStream = assetManager.open(fileName);
            readShapes(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public void readShapes(InputStream inputStream) {

        // read entire file content
        Scanner in = new Scanner(inputStream).useDelimiter("\\A");

        String content = "";
        shape = new Vector<Vertex>();
        // The \\A delimiter matches only at the start of input, so next() returns the whole
        // remaining stream at once.
        while (in.hasNext())
            content += in.next();
        in.close();

        // remove all unnecessary characters

        content = content.replaceAll("\\{|,|\"|:", "");

        // split shapes and process them
        String[] shapes = content.split("\\}");

        // Example: {"x":0.5,"y":0.25} plus a newline becomes the pieces x0.5y0.25 and a newline,
        // and the first then splits into 0.5 and 0.25. The piece after the final brace is always
        // skipped, and split drops trailing empty strings, so without some text after the last
        // brace the last point is lost.
        for (int j = 0; j < shapes.length - 1; j++) {
            // clean line

            shapes[j] = shapes[j].replaceAll("x", "");

            // split vertices
            String[] vertices = shapes[j].split("y");

            // if shape is valid
            if (!vertices[0].equals("") && !vertices[1].equals("")) {
                // Each piece must contain a y or vertices[1] is out of bounds; Float.parseFloat
                // accepts the appended f suffix, so 0.5f parses as 0.5.
                shape.add(new Vertex(Float.parseFloat(vertices[0] + "f"),
                        Float.parseFloat(vertices[1] + "f")));
                Log.d("Polygon", "" + shape.lastElement().x);
            }
        }
    }

    /**
     * Centres the stored fractions on the sprite and converts pixels to meters: with width 100, x
     * 0.25 gives 25 - 50 = -25 pixels before dividing by the pixel-to-meter ratio; y is subtracted
     * from half the height, flipping its direction.
     */
    public List<Vector2> getVertices(float width, float height) {
        float correctedWidth = width / 2;
        float correctedHeight = height / 2;

        List<Vector2> myVertices = new ArrayList<Vector2>();
        for (int i = 0; i < shape.size(); i++) {
            myVertices.add(new Vector2());
            myVertices.get(i).set(
                    new Vector2((shape.get(i).x * width - correctedWidth)
                            / PIXEL_TO_METER_RATIO_DEFAULT, (correctedHeight - shape.get(i).y
                            * width) / PIXEL_TO_METER_RATIO_DEFAULT));
        }
        return myVertices;
    }

    public Body createPolygon(float posX,float posY,float width,float height,ITextureRegion mTextureRegion,
                                  boolean touch, Scene scene, PhysicsWorld physics, BodyDef.BodyType type, FixtureDef fixtureDef, ResourcesManager mResourcesManager) {

        Sprite polygon = new Sprite(posX, posY, width, height, mTextureRegion,
                mResourcesManager.vbom);

        if(touch) scene.registerTouchArea(polygon);

        scene.attachChild(polygon);

        ITriangulationAlgoritm Algoritm = new EarClippingTriangulator();
        List<Vector2> triangles = Algoritm.computeTriangles(getVertices(
                polygon.getWidth(), polygon.getHeight()));

        Body body = PhysicsFactory.createTrianglulatedBody(physics, polygon, triangles, type,
                fixtureDef);

        // User data lets other code reach the body from the sprite; the connector copies the
        // body's position and rotation onto the sprite on each physics step.
        polygon.setUserData(body);
        physics.registerPhysicsConnector(new PhysicsConnector(polygon, body, true, true));

        return body;
    }

    public Body getBodyGoal() {
        return bodyGoal;
    }

    public void setBodyGoal(Body bodyGoal) {
        this.bodyGoal = bodyGoal;
    }
}
