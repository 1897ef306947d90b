/*
 * Builds a closed outline Path for a rectangle from a ShapeAppearance's four corners and four
 * edges. A first pass builds each corner curve plus two matrices: one placing the corner at its
 * bounds corner, rotated toward its edge, and one placing the following edge at that corner's end.
 * A second pass walks the corners from top-right, joining lines, corners and edge curves; edges
 * that can scroll or overlap a neighbouring corner go to edgePath, which is unioned in at the end.
 * Scratch fields are reused on every call, so one instance builds one path at a time.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Build;

public class ShapePathBuilder {
    /** Receives the corner and edge paths while a path is being built. */
    public interface PathListener { }

    // Temporary variables.
    public final Matrix[] edgeMatrices = new Matrix[4];
    /**
     * Place each edge curve: translated to the end of the matching corner curve and rotated by
     * that edge's angle.
     */
    public final Matrix[] cornerMatrices = new Matrix[4];
    public final PointF point = new PointF();
    public final Path edgePath = new Path();
    /**
     * Holds the bounds rectangle, subtracted from an edge's intersection path when that edge goes
     * to edgePath.
     */
    public final Path clipPath = new Path();
    public final CornerCurve tempCurve = new CornerCurve();

    /**
     * Buffers for Matrix.mapPoints; the second holds the next corner's start while the first holds
     * the current corner's end.
     */
    public final float[] pointBuffer = new float[2];
    public final float[] pointBuffer2 = new float[2];


    // When set, edges that overlap a corner are drawn into edgePath and unioned into the result.
    public boolean clipEnabled = true;

    public ShapePathBuilder() {
        for (int i = 0; i < 4; i++) {
            // cornerCurves is declared at the end of the class, but its initializer runs before
            // this body, so the array already exists.
            cornerCurves[i] = new CornerCurve();
            edgeMatrices[i] = new Matrix();
            cornerMatrices[i] = new Matrix();
        }
    }

    public void buildPath(ShapeAppearance shapeAppearance, float interpolation, RectF bounds, Path path) {
        buildPath(shapeAppearance, interpolation, bounds, null, path);
    }

    public void buildPath(ShapeAppearance shapeAppearance, float interpolation,
                          RectF bounds, PathListener pathListener, Path path) {
        // The caller's path is rewound, so its old contents are replaced rather than appended to.
        path.rewind();
        edgePath.rewind();
        clipPath.rewind();
        clipPath.addRect(bounds, Path.Direction.CW);

        // Index order holds in both passes: corners 0 top-right, 1 bottom-right, 2 bottom-left, 3
        // top-left, each followed by edge 0 right, 1 bottom, 2 left, 3 top.
        for (int index = 0; index < 4; index++) {
            EdgeTreatment edgeTreatment;
            switch (index) {
                case 1:
                    edgeTreatment = shapeAppearance.bottomRightTreatment;

                    break;
                case 2:
                    edgeTreatment = shapeAppearance.bottomLeftTreatment;

                    break;
                case 3:
                    edgeTreatment = shapeAppearance.topLeftTreatment;

                    break;
                case 0:
                default:
                    edgeTreatment = shapeAppearance.topRightTreatment;

                    break;
            }
            CornerSize size ;
            switch (index) {
                case 1:
                    size = shapeAppearance.getBottomRightCornerSize();
                    break;
                case 2:
                    size = shapeAppearance.getBottomLeftCornerSize();
                    break;
                case 3:
                    size = shapeAppearance.getTopLeftCornerSize();
                    break;
                case 0:
                default:
                    size = shapeAppearance.getTopRightCornerSize();
                    break;
            }
            size.buildCornerPath(cornerCurves[index], 90.0f, interpolation, bounds, edgeTreatment);
            float edgeAngle = getEdgeAngle(index);
            // Set the edge and corner matrices to be used in the drawing step.
            //
            // These matrices translate from corner curve coordinate space to context coordinate
            // space, and also rotate the curves to the correct rotation (such that the `right`
            // direction in curve coordinate space corresponds to the current edge).
            edgeMatrices[index].reset();
            switch (index) {
                case 1:
                    point.set(bounds.right, bounds.bottom);
                    break;
                case 2:
                    point.set(bounds.left, bounds.bottom);
                    break;
                case 3:
                    point.set(bounds.left, bounds.top);
                    break;
                case 0:
                default:
                    point.set(bounds.right, bounds.top);
                    break;
            }
            edgeMatrices[index].setTranslate(point.x, point.y);
            // With angles 90, 180, 270 and 360, index 0 at the top-right turns the curve's +x
            // direction to point down the right edge.
            edgeMatrices[index].preRotate(edgeAngle);
            // The corner matrix starts where the corner curve ends
            float[] pBuffer = pointBuffer;
            pBuffer[0] = cornerCurves[index].endX;
            pBuffer[1] = cornerCurves[index].endY;
            // Example: bounds 0,0,100,50 with a zero-size top-right corner maps its end (0,0) to
            // (100,0), where edge 0 starts.
            edgeMatrices[index].mapPoints(pBuffer);
            edgeAngle = getEdgeAngle(index);
            cornerMatrices[index].reset();
            cornerMatrices[index].setTranslate(pBuffer[0], pBuffer[1]);
            cornerMatrices[index].preRotate(edgeAngle);

        }
        for (int index = 0; index < 4; index++) {
            float[] pBuffer = pointBuffer;
            pBuffer[0] = cornerCurves[index].startX;
            pBuffer[1] = cornerCurves[index].startY;
            edgeMatrices[index].mapPoints(pBuffer);

            // Only the first corner starts the contour; each later corner is joined to the
            // previous edge's end by a straight line.
            if (index == 0) {
                path.moveTo(pBuffer[0], pBuffer[1]);
            } else {
                path.lineTo(pBuffer[0], pBuffer[1]);
            }

            cornerCurves[index].applyToPath(edgeMatrices[index], path);
            if (pathListener != null) {
                // The listener must be a ShapeHolder, or the cast throws; corner flags take
                // indices 0 to 3.
                ShapeHolder shapeHolder = (ShapeHolder) pathListener;
                PathShapeDrawable.getCompatFlags(shapeHolder.shapeDrawable).set(index, cornerCurves[index].getCompatFlag());
                PathShapeDrawable.getCornerShadows(shapeHolder.shapeDrawable)[index] = cornerCurves[index].createShadow(edgeMatrices[index]);
            }

            int nextIndex = (index + 1) % 4;

            pBuffer[0] = cornerCurves[index].endX;
            pBuffer[1] = cornerCurves[index].endY;
            edgeMatrices[index].mapPoints(pBuffer);
            float[] pBuffer2 = pointBuffer2;
            pBuffer2[0] = cornerCurves[nextIndex].startX;
            pBuffer2[1] = cornerCurves[nextIndex].startY;
            edgeMatrices[nextIndex].mapPoints(pBuffer2);

            // Straight distance from this corner's end to the next corner's start, less 0.001 and
            // clamped at zero; in the example edge 0 runs from (100,0) to (100,50), giving 49.999.
            float dist = (float) Math.hypot(
                    pBuffer[0] - pBuffer2[0], pBuffer[1] - pBuffer2[1]);
            float straightEdgeScale = Math.max(dist - 0.001f, 0);

            pBuffer[0] = cornerCurves[index].endX;
            pBuffer[1] = cornerCurves[index].endY;
            edgeMatrices[index].mapPoints(pBuffer);

            float edgeSize;

            // Edges 0 and 2 measure from the vertical center, 1 and 3 from the horizontal center;
            // for edge 0 in the example this is 25 minus 0, so 25.
            if (!((index == 1) || (index == 3))) {
                edgeSize = Math.abs(bounds.centerY() - pointBuffer[1]);
            } else {
                edgeSize = Math.abs(bounds.centerX() - pointBuffer[0]);
            }

            tempCurve.reset(0.0f, 0.0f);
            ScrollOffsetHandler edgeScrollOffsetHandler;
            switch (index) {
                case 1:
                    edgeScrollOffsetHandler = shapeAppearance.bottomEdgeHandler;
                    break;
                case 2:
                    edgeScrollOffsetHandler = shapeAppearance.leftEdgeHandler;
                    break;
                case 3:
                    edgeScrollOffsetHandler = shapeAppearance.getTopEdgeHandler();
                    break;
                case 0:
                default:
                    edgeScrollOffsetHandler = shapeAppearance.rightEdgeHandler;
                    break;
            }
            // The handler draws the edge into tempCurve from its length, its distance to the
            // center and the interpolation.
            edgeScrollOffsetHandler.onScrollOffset(
                    straightEdgeScale, edgeSize, interpolation, tempCurve);

            Path intersectionPath = new Path();
            tempCurve.applyToPath(cornerMatrices[index], intersectionPath);


            if (clipEnabled) {
                int sdk = Build.VERSION.SDK_INT;

                // An edge that can scroll, or that overlaps either neighbouring corner curve,
                // becomes its own contour in edgePath after a moveTo; any other edge continues the
                // main path.
                if (edgeScrollOffsetHandler.canScroll() ||
                        intersectsEdge(intersectionPath, index) || intersectsEdge(intersectionPath, nextIndex)) {
                    intersectionPath.op(intersectionPath, clipPath, Path.Op.DIFFERENCE);

                    pBuffer[0] = tempCurve.startX;
                    pBuffer[1] = tempCurve.startY;
                    cornerMatrices[index].mapPoints(pBuffer);
                    edgePath.moveTo(pBuffer[0], pBuffer[1]);
                    tempCurve.applyToPath(cornerMatrices[index], edgePath);
                } else {
                    tempCurve.applyToPath(cornerMatrices[index], path);
                }

            } else {
                tempCurve.applyToPath(cornerMatrices[index], path);
            }

            if (pathListener != null) {
                ShapeHolder shapeHolder = (ShapeHolder) pathListener;
                // Edge flags take indices 4 to 7, after the four corner flags.
                PathShapeDrawable.getCompatFlags(shapeHolder.shapeDrawable).set(index + 4, tempCurve.getCompatFlag());
                PathShapeDrawable.getEdgeShadows(shapeHolder.shapeDrawable)[index] = tempCurve.createShadow(cornerMatrices[index]);
            }


        }

        // Closing adds the straight line back to the top-right corner's start.
        path.close();
        edgePath.close();


        int sdk = Build.VERSION.SDK_INT;

        if (!edgePath.isEmpty()) {
            // Union the edge path into the working path.
            path.op(edgePath, Path.Op.UNION);
        }
    }

    /**
     * Tests whether intersectionPath overlaps the corner curve at index as placed by its matrix.
     * The INTERSECT op replaces intersectionPath with the overlap, so in buildPath a second call
     * tests the first call's result. Returns true when the overlap's bounds have positive width
     * and height.
     */
    public final boolean intersectsEdge(Path intersectionPath, int index) {
        Path edgePath0 = new Path();
        cornerCurves[index].applyToPath(edgeMatrices[index], edgePath0);
        RectF r = new RectF();
        intersectionPath.computeBounds(r, true);
        edgePath0.computeBounds(r, true);
        intersectionPath.op(edgePath0, Path.Op.INTERSECT);
        intersectionPath.computeBounds(r, true);
        return !r.isEmpty() || (r.width() > 1f && r.height() > 1f);
    }

    /**
     * Index 0 gives 90, 1 gives 180, 2 gives 270 and 3 gives 360 degrees.
     */
    public final float getEdgeAngle(int index) {
        return (index + 1) * 90;
    }

    /**
     * Refilled in place by CornerSize.buildCornerPath on each build; their points are in corner
     * space and mapped with edgeMatrices.
     */
    public final CornerCurve[] cornerCurves = new CornerCurve[4];

}
