/*
 * Applies a SmartRefreshLayout loading state when an animation ends, passing the flag fixed at
 * construction to setStateDirectLoading.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LoadingStateListener extends AnimatorListenerAdapter {

    public final SmartRefreshLayout layout;
    public final boolean loading;

    public LoadingStateListener(SmartRefreshLayout layout, boolean loading) {
        this.layout = layout;
        this.loading = loading;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // A finished animator with zero duration leaves the layout untouched, while a null
        // animator still applies the state.
        if (animation != null && animation.getDuration() == 0) return;
        layout.setStateDirectLoading(loading);
    }
}
