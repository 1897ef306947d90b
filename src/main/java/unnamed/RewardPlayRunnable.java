/*
 * Runnable that logs a manual play and, when the reward view holds a reward ad, plays that ad's
 * video info in the view; with no ad only the log line is written.
 */
package unnamed;

import com.huawei.openalliance.ad.views.PPSRewardView;

public class RewardPlayRunnable implements Runnable {
    public final PPSRewardView view;

    @Override
    public void run() {
        HiAdLog.info("PPSRewardView", "manual play()");
        if (PPSRewardView.getRewardAd(view) != null) {
            PPSRewardView rewardView = view;
            PPSRewardView.playVideo(rewardView, PPSRewardView.getRewardAd(rewardView).videoInfo);
        }
    }

    public RewardPlayRunnable(PPSRewardView view) {
        this.view = view;
    }
}
