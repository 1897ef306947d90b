/*
 * Handles the two outcomes of the reward view's confirm dialog; both first clear the stored dialog
 * reference.
 */
package unnamed;

import android.app.Dialog;

import com.huawei.openalliance.ad.views.PPSRewardView;

public class RewardViewCallback implements DialogCallback2 {

    public final PPSRewardView rewardView;

    public RewardViewCallback(PPSRewardView rewardView) {
        this.rewardView = rewardView;
    }

    @Override
    public void onContinue() {
        PPSRewardView.setConfirmDialog(this.rewardView, (Dialog) null);
        this.rewardView.resumeView();
    }

    @Override
    public void onClose(boolean checked) {
        PPSRewardView.setConfirmDialog(this.rewardView, (Dialog) null);
        // Event code 3 is sent only when the view says a close report is needed; the view is
        // closed either way, and the checked flag is not used.
        if (PPSRewardView.isCloseReportNeeded(this.rewardView)) {
            this.rewardView.notifyEvent(Integer.valueOf(3));
        }
        PPSRewardView.closeView(this.rewardView);
    }
}
