/*
 * Finishes a refresh layout animation for the owner of a RefreshFinishRunnable. The owner's layout
 * is updated when the animation ends, and a layout still in the LoadFinish state is handed
 * RefreshState.None.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RefreshAnimatorListener extends AnimatorListenerAdapter {
    public final RefreshFinishRunnable host;

    public RefreshAnimatorListener(RefreshFinishRunnable host) {
        this.host = host;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Animators with zero duration end without changing the layout.
        if (animator != null && animator.getDuration() == 0) {
            return;
        }

        RefreshOwner refreshOwner = host.owner;

        SmartRefreshLayout refreshLayout = refreshOwner.layout;
        refreshLayout.Ja = false;

        if (host.owner.finishing) {
            host.owner.layout.i(true);
        }

        if (host.owner.layout.Ca == RefreshState.LoadFinish) {
            host.owner.layout.a(RefreshState.None);
        }
    }
}
