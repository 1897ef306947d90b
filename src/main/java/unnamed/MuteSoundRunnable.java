package unnamed;

import com.huawei.openalliance.ad.views.PPSRewardView;

/**
 * To mute the sound
 *
 */
public class MuteSoundRunnable implements Runnable {

    public final PPSRewardView rewardView;

    public MuteSoundRunnable(final PPSRewardView rewardView) {
        this.rewardView = rewardView;
    }

    @Override
    public void run() {
        HiAdLog.debug("PPSRewardView", "muteSound");
        PPSRewardView.setMuted(rewardView, true);
        // Muting goes further only when the reward video view exists; the controller below is muted only
        // when it is non-null.
        if (null != PPSRewardView.getRewardVideoView(rewardView)) {
            PPSRewardView.getRewardVideoView(rewardView).muteSound();
            NativeAdController controller = PPSRewardView.getAdController(rewardView);
            if (null != controller) {
                ((ContentHandler3) controller).setToggled(true);
            }
        }
    }
}
