/*
 * Chooses how SmartRefreshLayout's field c is brought back toward 0 or -na, usually through a
 * ValueAnimator obtained from Ba. RefreshAnimatorListener is then attached to that animator. When
 * no animator is produced, its onAnimationEnd is called at once, so the finishing step runs on
 * every path.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RefreshFinishRunnable implements Runnable {
    public final RefreshOwner owner;
    public final int offset;

    public RefreshFinishRunnable(RefreshOwner refreshOwner, int offset) {
        this.owner = refreshOwner;
        this.offset = offset;
    }

    @Override
    public void run() {
        ValueAnimator va, ofInt;
        ValueAnimator.AnimatorUpdateListener updateListener = null;
        SmartRefreshLayout srl = this.owner.layout;
        // A fling is tried only when O is set and offset is negative. A returned listener receives
        // one update from a 0-to-0 animator, and that non-null listener also steers the code away
        // from the animated middle branch below.
        if (srl.O && this.offset < 0) {
            updateListener = ((RefreshContentWrapper) srl.ya).startFling(srl.c);
            if (updateListener != null) {
                updateListener.onAnimationUpdate(ValueAnimator.ofInt(new int[] { 0, 0 }));
            }
        }
        RefreshAnimatorListener animatorListener = new RefreshAnimatorListener(this);
        srl = this.owner.layout;
        int spinner = srl.c;
        if (spinner > 0) {
            va = ((SmartRefreshLayout.d)srl.Ba).a(0);
        } else if (updateListener == null && spinner != 0) {
            if (this.owner.keepFooterVisible && srl.I) {
                int footerHeight = srl.na;
                if (spinner < -footerHeight) {
                    va = ((SmartRefreshLayout.d)srl.Ba).a(-footerHeight);
                } else {
                    srl.a(RefreshState.None);
                    va = null;
                }
            } else {
                va = ((SmartRefreshLayout.d)this.owner.layout.Ba).a(0);
            }
        } else {
            ofInt = this.owner.layout.Na;
            if (ofInt != null) {
                // A running Na animator is cut to zero duration and cancelled, then c is set to 0
                // without animation and the state reset to None.
                ofInt.setDuration(0L);
                this.owner.layout.Na.cancel();
                RefreshOwner refreshOwner = this.owner;
                srl = refreshOwner.layout;
                srl.Na = null;
            }
            ((SmartRefreshLayout.d)this.owner.layout.Ba).a(0, false);
            ((SmartRefreshLayout.d)this.owner.layout.Ba).a(RefreshState.None);
            va = null;
        }

        if (va != null) {
            va.addListener(animatorListener);
        } else {
            animatorListener.onAnimationEnd(null);
        }

    }
}
