/*
 * Fades a label view by copying each animated value into the host label view's alpha.
 */
package unnamed;

import android.animation.ValueAnimator;

public class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final LabelHost host;

    public AlphaUpdateListener(LabelHost host) {
        this.host = host;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, as ValueAnimator.ofFloat does; other value types
        // throw ClassCastException here.
        host.mLabelView.setAlpha((Float) animation.getAnimatedValue());
    }
}
