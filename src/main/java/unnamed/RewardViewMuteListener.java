/*
 * Keeps a PPSRewardView's mute flag in step with the player's mute events: each callback first
 * stores the new state on the view, then asks the view to update for it.
 */
package unnamed;

import com.huawei.openalliance.ad.media.listener.MuteListener;
import com.huawei.openalliance.ad.views.PPSRewardView;

/**
 * 激励声音变化监听
 */
public class RewardViewMuteListener implements MuteListener {
    public final PPSRewardView rewardView;

    /**
     * 构建函数
     *
     * @param rewardView 激励view
     */
    public RewardViewMuteListener(PPSRewardView rewardView) {
        this.rewardView = rewardView;
    }

    @Override
    public void onMute() {
        PPSRewardView.setMuted(rewardView, true);
        PPSRewardView.updateMuteState(rewardView);
    }

    @Override
    public void onUnmute() {
        PPSRewardView.setMuted(rewardView, false);
        PPSRewardView.updateMuteState(rewardView);
    }
}
