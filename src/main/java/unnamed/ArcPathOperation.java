/*
 * Traces one corner shape: the curve is reset from the scaled length size × interpolation and the
 * angles 180 and 180 − angleDegrees, then a line runs to the point that far out at angleDegrees.
 */
package unnamed;

public class ArcPathOperation extends PathShape {
    public float angle = -1.0f;

    @Override
    public void buildCornerPath(CornerCurve curve, float angleDegrees, float interpolation, float size) {
        curve.reset(0.0f, size * interpolation, 180.0f, 180.0f - angleDegrees);

        double sin = Math.sin(Math.toRadians(angleDegrees));
        double sizeValue = size;
        double interpolationValue = interpolation;
        // With angle 90, size 10 and interpolation 1 the line ends at about (10, 0); with angle 0
        // it ends at (0, 10).
        curve.lineTo((float) (sin * sizeValue * interpolationValue), (float) (Math.sin(Math.toRadians(90.0f - angleDegrees)) * sizeValue * interpolationValue));
    }
}
