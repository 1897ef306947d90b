/*
 * Animation that scales the SwipeRefreshLayout's progress from its stored z value down to zero,
 * and passes each interpolated time to layout.c.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SwipeRefreshAnimation2 extends Animation {
    public final SwipeRefreshLayout layout;

    public SwipeRefreshAnimation2(SwipeRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        // z + -z * t equals z * (1 - t): with z = 0.8, t = 0.25 gives 0.6, and t = 1 gives 0.
        this.layout.setAnimationProgress(this.layout.z + -this.layout.z * interpolatedTime);
        this.layout.c(interpolatedTime);
    }
}
