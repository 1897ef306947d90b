/*
 * Settles a SmartRefreshLayout after one of its animations ends. Zero-duration animations return
 * at once, while a null animation is still handled. Otherwise Na is cleared. When c is 0 and Ca is
 * neither None, opening nor dragging, a(None) is called; in every other case Ca goes to
 * setViceState if it differs from Da.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SmartRefreshAnimatorListener extends AnimatorListenerAdapter {

    public final SmartRefreshLayout refreshLayout;

    public SmartRefreshAnimatorListener(final SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (animation != null && animation.getDuration() == 0) {
            return;
        }

        refreshLayout.Na = null;

        if (refreshLayout.c == 0) {
            // Back at rest: fall back to None unless still opening or dragging
            if (refreshLayout.Ca != RefreshStatus.None && !refreshLayout.Ca.isOpening && !refreshLayout.Ca.isDragging) {
                refreshLayout.a(RefreshStatus.None);
                return;
            }
        }
        if (refreshLayout.Ca != refreshLayout.Da) {
            refreshLayout.setViceState(refreshLayout.Ca);
        }
    }
}
