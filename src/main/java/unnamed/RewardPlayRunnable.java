package unnamed;

import com.huawei.openalliance.ad.views.PPSRewardView;

public class RewardPlayRunnable implements Runnable {
    public final PPSRewardView view;

    @Override
    public void run() {
        HiAdLog.info("PPSRewardView", "manual play()");
        // The log line is written on every run; playback is attempted only when this lookup is
        // non-null.
        if (PPSRewardView.i(view) != null) {
            PPSRewardView rewardView = view;
            PPSRewardView.b(rewardView, PPSRewardView.i(rewardView).E);
        }
    }

    public RewardPlayRunnable(PPSRewardView view) {
        this.view = view;
    }
}
