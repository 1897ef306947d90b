/*
 * Routes clicks inside a reward ad view. The close button triggers the view's close handling, and
 * the mute icon flips between muted and unmuted based on the view's current state. Clicks on any
 * other view id do nothing.
 */
package unnamed;

import android.view.View;

import com.huawei.openalliance.ad.R;
import com.huawei.openalliance.ad.views.PPSRewardView;

public class RewardClickListener implements View.OnClickListener {

    public final PPSRewardView rewardView;
    public RewardClickListener(PPSRewardView rewardView) {
        this.rewardView = rewardView;
    }

    @Override
    public void onClick(View view) {
        if (R.id.reward_close == view.getId()) {
            PPSRewardView.onCloseClick(rewardView);
        } else if (R.id.reward_mute_icon == view.getId()) {
            // Reads the mute state on each click, so repeated taps alternate.
            if (PPSRewardView.isMuted(rewardView)) {
                PPSRewardView.unmute(rewardView);
            } else {
                PPSRewardView.mute(rewardView);
            }
        }
    }
}
