/*
 * Tears down the activity's reward view: detaches its status listener, destroys it, then clears
 * the activity's reference to it.
 */
package unnamed;

import com.huawei.openalliance.ad.activity.PPSRewardActivity;
import com.huawei.openalliance.ad.views.PPSRewardView;

public class RewardViewCleanupTask implements Runnable {
    public final PPSRewardActivity activity;

    public RewardViewCleanupTask(PPSRewardActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public void run() {
        PPSRewardView rewardView = PPSRewardActivity.getRewardView(this.activity);
        if (rewardView != null) {
            rewardView.removeRewardAdStatusListener();
            rewardView.destroyView();
        }
        // The reference is cleared even when no view was present.
        PPSRewardActivity.setRewardView(this.activity, null);
    }
}
