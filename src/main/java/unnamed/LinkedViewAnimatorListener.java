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
        // Each of the six views returned by splashLogoView, skipButton, adLabelView,
        // soundSwitchView, appDetailView and choicesView is hidden only if it is not null,
        // so any of them may be absent.
        if (PPSLinkedView.splashLogoView(linkedView) != null) {
            PPSLinkedView.splashLogoView(linkedView).setVisibility(View.GONE);
        }
        if (PPSLinkedView.skipButton(linkedView) != null) {
            PPSLinkedView.skipButton(linkedView).setVisibility(View.GONE);
        }
        if (PPSLinkedView.adLabelView(linkedView) != null) {
            PPSLinkedView.adLabelView(linkedView).setVisibility(View.GONE);
        }
        if (PPSLinkedView.soundSwitchView(linkedView) != null) {
            PPSLinkedView.soundSwitchView(linkedView).setVisibility(View.GONE);
        }
        if (PPSLinkedView.appDetailView(linkedView) != null) {
            PPSLinkedView.appDetailView(linkedView).setVisibility(View.GONE);
        }
        if (PPSLinkedView.choicesView(linkedView) != null) {
            PPSLinkedView.choicesView(linkedView).setVisibility(View.GONE);
        }
    }

    /**
     * Android also calls this after onAnimationCancel, so a cancelled animation still reaches this
     * code.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        HiAdLog.info("PPSLinkedView", "onAnimationEnd");
        // viewHeight is the divisor of both ratios below, and float division by zero gives
        // Infinity or NaN instead of throwing, so the resize runs only when viewHeight is
        // positive. Example: viewWidth 9 and viewHeight 16
        // give 0.5625.
        if (PPSLinkedView.viewHeight(linkedView) > 0) {
            LinkedSurfaceView surfaceView;
            float ratio;
            // Below 1.0 the first ratio is viewWidth/viewHeight; otherwise it comes from mediaConfig's video info.
            if (PPSLinkedView.splashVideoInfo(linkedView).getVideoRatio() < 1.0f) {
                surfaceView = PPSLinkedView.surfaceView(linkedView);
                ratio = (PPSLinkedView.viewWidth(linkedView) * 1.0f) / (PPSLinkedView.viewHeight(linkedView) * 1.0f);
            } else {
                surfaceView = PPSLinkedView.surfaceView(linkedView);
                ratio = PPSLinkedView.mediaConfig(linkedView).getVideoInfo().getVideoRatio();
            }
            surfaceView.scaleTo(ratio, (PPSLinkedView.viewWidth(linkedView) * 1.0f) / (PPSLinkedView.viewHeight(linkedView) * 1.0f),
                    PPSLinkedView.viewWidth(linkedView), PPSLinkedView.viewHeight(linkedView));
        }
        // These two calls run whether or not the resize happened.
        PPSLinkedView.onScaleEnd(linkedView);
        PPSLinkedView.setLinkedState(linkedView, 2);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
