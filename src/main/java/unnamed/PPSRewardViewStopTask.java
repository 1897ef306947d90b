/*
 * Runnable that logs and calls onStop on the reward view's web view, but only when that web view
 * exists and the view reports it as shown.
 */
package unnamed;

import com.huawei.openalliance.ad.views.PPSRewardView;

/**
 * Task that stops the content of a PPSRewardView.
 */

public class PPSRewardViewStopTask implements Runnable {

    public final PPSRewardView rewardView;

    public PPSRewardViewStopTask(final PPSRewardView rewardView) {
        this.rewardView = rewardView;
    }

    @Override
    public void run() {
        HiAdLog.info("PPSRewardView", "stopView");
        if (PPSRewardView.getWebView(rewardView) != null && PPSRewardView.isWebViewShown(rewardView)) {
            PPSRewardView.getWebView(rewardView).onStop();
        }
    }
}
