package unnamed;

import android.animation.Animator;
import android.view.View;

import com.huawei.openalliance.ad.views.LinkedSurfaceView;
import com.huawei.openalliance.ad.views.PPSLinkedView;

/**
 * 动画状态监听
 */
public class LinkedViewAnimatorListener implements Animator.AnimatorListener {
    public final PPSLinkedView linkedView;

    /**
     * 构造函数
     *
     * @param linkedView 可联动videoView对象
     */
    public LinkedViewAnimatorListener(PPSLinkedView linkedView) {
        this.linkedView = linkedView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        HiAdLog.info("PPSLinkedView", "onAnimationStart");
        // Each of the six views returned by J, z, K, L, M and N is hidden only if it is not null,
        // so any of them may be absent.
        if (PPSLinkedView.J(linkedView) != null) {
            PPSLinkedView.J(linkedView).setVisibility(View.GONE);
        }
        if (PPSLinkedView.z(linkedView) != null) {
            PPSLinkedView.z(linkedView).setVisibility(View.GONE);
        }
        if (PPSLinkedView.K(linkedView) != null) {
            PPSLinkedView.K(linkedView).setVisibility(View.GONE);
        }
        if (PPSLinkedView.L(linkedView) != null) {
            PPSLinkedView.L(linkedView).setVisibility(View.GONE);
        }
        if (PPSLinkedView.M(linkedView) != null) {
            PPSLinkedView.M(linkedView).setVisibility(View.GONE);
        }
        if (PPSLinkedView.N(linkedView) != null) {
            PPSLinkedView.N(linkedView).setVisibility(View.GONE);
        }
    }

    /**
     * Android also calls this after onAnimationCancel, so a cancelled animation still reaches this
     * code.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        HiAdLog.info("PPSLinkedView", "onAnimationEnd");
        // O is the divisor of both ratios below, and float division by zero gives Infinity or NaN
        // instead of throwing, so the resize runs only when O is positive. Example: Q 9 and O 16
        // give 0.5625.
        if (PPSLinkedView.O(linkedView) > 0) {
            LinkedSurfaceView surfaceView;
            float ratio;
            // Below 1.0 the first ratio is Q/O; otherwise it comes from w's video info.
            if (PPSLinkedView.P(linkedView).getVideoRatio() < 1.0f) {
                surfaceView = PPSLinkedView.I(linkedView);
                ratio = (PPSLinkedView.Q(linkedView) * 1.0f) / (PPSLinkedView.O(linkedView) * 1.0f);
            } else {
                surfaceView = PPSLinkedView.I(linkedView);
                ratio = PPSLinkedView.w(linkedView).getVideoInfo().getVideoRatio();
            }
            surfaceView.a(ratio, (PPSLinkedView.Q(linkedView) * 1.0f) / (PPSLinkedView.O(linkedView) * 1.0f),
                    PPSLinkedView.Q(linkedView), PPSLinkedView.O(linkedView));
        }
        // These two calls run whether or not the resize happened.
        PPSLinkedView.R(linkedView);
        PPSLinkedView.b(linkedView, 2);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
