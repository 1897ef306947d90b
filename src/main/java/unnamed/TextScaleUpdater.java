/*
 * Animator listener that sets the animated value as both the X and Y scale of a TextView, so the
 * text scales evenly; the first constructor argument is ignored.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.widget.TextView;

/**
 * 根据动画更新文本比例
 */

public class TextScaleUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final TextView view;

    public TextScaleUpdater(ScaleAnimationOwner uselessUseBanner, TextView targetView) {
        view = targetView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast needs the animator to produce Float values; any other type throws
        // ClassCastException.
        float value = (float) valueAnimator.getAnimatedValue();
        view.setScaleX(value);
        view.setScaleY(value);
    }
}
