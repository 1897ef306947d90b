/*
 * Animator end handler that advances a SmartRefreshLayout's state: after clearing the Na field it
 * moves to ReleaseToRefresh and starts refreshing when wa is set, or moves to None otherwise.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RefreshAnimEndListener extends AnimatorListenerAdapter {

    public final RefreshLayoutOwner owner;

    public RefreshAnimEndListener(RefreshLayoutOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Animations with zero duration end without touching the layout.
        if (animation != null && animation.getDuration() == 0) {
            return;
        }
        owner.refreshLayout.Na = null;
        if (owner.refreshLayout.wa != null) {
            if (owner.refreshLayout.Ca != RefreshState.ReleaseToRefresh) {
                ((SmartRefreshLayout.d) owner.refreshLayout.Ba).a(RefreshState.ReleaseToRefresh);
            }
            // Notification is requested unless the owner's suppressNotify is set.
            owner.refreshLayout.setStateRefreshing(!owner.suppressNotify);
        } else {
            ((SmartRefreshLayout.d) owner.refreshLayout.Ba).a(RefreshState.None);
        }
    }
}
