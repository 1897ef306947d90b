/*
 * Builds a corner path as a circular arc of the given angle, sized by radius times interpolation.
 */
package unnamed;

public class ArcShape extends PathShape {
    public float cornerRatio = -1.0F;

    public ArcShape() {
    }

    @Override
    public void buildCornerPath(CornerCurve cornerCurve, float angle, float interpolation, float radius) {
        cornerCurve.begin(0.0F, interpolation * radius, 180.0F, 180.0F - angle);
        // Radius 10 at interpolation 0.5 gives a 10-unit square, matching the start point's y of
        // 5.
        float diameter = radius * 2.0F * interpolation;
        cornerCurve.addArc(0.0F, 0.0F, diameter, diameter, 180.0F, angle);
    }
}
