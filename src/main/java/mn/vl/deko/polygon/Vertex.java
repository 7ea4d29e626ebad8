/*
 * Holds one mutable x/y point parsed from a polygon outline file.
 */
package mn.vl.deko.polygon;

public class Vertex {
    public float x, y;
    public Vertex(float inX,float inY)
    {
        x=inX; y=inY;
    }
    public String toString()
    {
        return "Vertex("+x+", "+y+")";
    }
}
