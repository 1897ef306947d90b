/*
 * Evaluator for Matrix animations: each frame it passes the fraction to the owner's setImageScale,
 * then blends the nine entries of the start and end matrices linearly.
 */
package unnamed;

import android.graphics.Matrix;

public class MatrixInterpolator extends MatrixTypeEvaluator {
    public final FabAnimationController owner;

    public MatrixInterpolator(FabAnimationController controller) {
        this.owner = controller;
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        Matrix startMatrix = (Matrix) startValue;
        Matrix endMatrix = (Matrix) endValue;
        FabAnimationController.setImageScale(this.owner, fraction);
        startMatrix.getValues(this.startValues);
        endMatrix.getValues(this.endValues);
        for (int i = 0; i < 9; i++) {
            float[] endArray = this.endValues;
            float end = endArray[i];
            float[] startArray = this.startValues;
            // Writes into endValues in place; for example start 1, end 3 and fraction 0.25 give
            // 1.5.
            endArray[i] = startArray[i] + ((end - startArray[i]) * fraction);
        }
        this.tempMatrix.setValues(this.endValues);
        // The same tempMatrix object comes back every call and is overwritten by the next one.
        return this.tempMatrix;
    }
}
