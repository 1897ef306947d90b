/*
 * LayoutAnchor holding an array of LayoutAnchor slots, four at the start, with size starting at
 * zero.
 */
package unnamed;

public class ObjectStack extends LayoutAnchor {
    public LayoutAnchor[] items = new LayoutAnchor[4];
    public int size = 0;

}
