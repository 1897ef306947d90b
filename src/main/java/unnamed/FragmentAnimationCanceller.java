/*
 * Cancel listener that removes a fragment's running view animation and its animator.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Fragment动画停止者。
 */
public final class FragmentAnimationCanceller implements FragmentListener.CancelListener {
    public FragmentAnimationCanceller(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 清除动画。
     */
    public void clearAnimatingAway() {
        if (this.fragment.getAnimatingAway() != null) {
            // The view is read before the field is cleared so that clearAnimation can still run on
            // it after the fragment drops the reference.
            View animatingAway = this.fragment.getAnimatingAway();
            this.fragment.setAnimatingAway(null);
            animatingAway.clearAnimation();
        }
        // The animator is cleared whether or not a view animation was present.
        this.fragment.setAnimator(null);
    }

    public final Fragment fragment;
}
