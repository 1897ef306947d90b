/*
 * Forwards each animation frame's value to the collapsing toolbar as its scrim alpha.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * 监听scrim透明度变化
 */
public class ScrimAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    public final CollapsingToolbarLayout toolbarLayout;
    public ScrimAlphaListener(CollapsingToolbarLayout appCollapsingToolbarLayout) {
        this.toolbarLayout = appCollapsingToolbarLayout;
    }
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values, because the cast throws for any other type,
        // such as Float.
        toolbarLayout.setScrimAlpha((int) animation.getAnimatedValue());
    }
}
