/*
 * Handles a click on a reward ad: marks the ad clicked, reports the interaction type, tells the
 * status listener if one is set, sends event 1, and opens the landing page unless the click was
 * already handled.
 */
package unnamed;

import com.huawei.openalliance.ad.views.PPSRewardView;

public class RewardClickListener2 implements ClickListener {
    public final PPSRewardView view;

    @Override
    public void onDestinationClick(boolean isAppRelated, boolean isHandled, String destination) {
        HiAdLog.debug("PPSRewardView", "onClick, isAppRelated:" + isAppRelated + ",isHandled:" + isHandled + ", destination:" + destination);
        PPSRewardView.getRewardAd(this.view).setClicked(true);
        // A web click with clickActionType 0 reports no interaction, since the app branch does not
        // match it either.
        if ("web".equals(destination) && PPSRewardView.getRewardAd(this.view).clickActionType != 0) {
            PPSRewardView.notifyInteraction(this.view, "2");
        } else if ("app".equals(destination)) {
            PPSRewardView.notifyInteraction(this.view, "4");
        }
        if (PPSRewardView.getStatusListener(this.view) != null) {
            PPSRewardView.getStatusListener(this.view).onAdClicked();
        }
        this.view.notifyEvent((Integer) 1);
        if (!isHandled) {
            PPSRewardView.openLandingPage(this.view);
        }
    }

    public RewardClickListener2(PPSRewardView view) {
        this.view = view;
    }
}
