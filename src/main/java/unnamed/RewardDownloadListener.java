/*
 * Shows the reward view's app download view whenever a download task or package state changes or a
 * task finishes; package finished and removed events are ignored.
 */
package unnamed;

import android.view.View;

import com.huawei.openalliance.ad.download.app.AppDownloadTask;
import com.huawei.openalliance.ad.views.PPSRewardView;

public class RewardDownloadListener implements DownloadStateListener {
    public final PPSRewardView rewardView;

    @Override
    public void onPackageFinished(String packageName) {
    }

    @Override
    public void onPackageRemoved(String packageName) {
    }

    public RewardDownloadListener(PPSRewardView view) {
        this.rewardView = view;
    }

    @Override
    public void onTaskStateChanged(AppDownloadTask appDownloadTask) {
        PPSRewardView.getAppDownloadView(this.rewardView).setVisibility(View.VISIBLE);
    }

    @Override
    public void onPackageStateChanged(String str) {
        PPSRewardView.getAppDownloadView(this.rewardView).setVisibility(View.VISIBLE);
    }

    @Override
    public void onTaskFinished(AppDownloadTask appDownloadTask) {
        HiAdLog.info("PPSRewardView", "onStatusChanged");
        // A null task skips the status check, but the download view is still shown below.
        if (appDownloadTask != null) {
            DownloadStatus status = appDownloadTask.getStatus();
            HiAdLog.info("PPSRewardView", "status:" + status);
            // Only the DOWNLOADING status reports an interaction, with code "3"; other states are
            // just logged.
            if (DownloadStatus.DOWNLOADING == status) {
                PPSRewardView.notifyInteraction(this.rewardView, "3");
            }
        }
        PPSRewardView.getAppDownloadView(this.rewardView).setVisibility(View.VISIBLE);
    }
}
