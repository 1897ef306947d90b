/*
 * A runnable that tears down the parts of a PPSRewardView, namely its reward video view, web view
 * and confirm dialog.
 */
package unnamed;

import android.app.Dialog;

import com.huawei.openalliance.ad.views.PPSRewardView;

public class DestroyViewTask implements Runnable {
    public final PPSRewardView view;

    public DestroyViewTask(PPSRewardView view) {
        this.view = view;
    }

    @Override
    public void run() {
        HiAdLog.debug("PPSRewardView", "destroyView");
        // Each part is null-checked, so any part that is missing is skipped. The video view is
        // paused before it is destroyed.
        if (PPSRewardView.getRewardVideoView(this.view) != null) {
            PPSRewardView.getRewardVideoView(this.view).pauseView();
            PPSRewardView.getRewardVideoView(this.view).destroyView();
        }
        if (PPSRewardView.getWebView(this.view) != null) {
            PPSRewardView.getWebView(this.view).destroy();
        }
        // The dialog is dismissed only while it is showing, but its reference is cleared either
        // way, so a later run skips it.
        if (PPSRewardView.getConfirmDialog(this.view) != null) {
            if (PPSRewardView.getConfirmDialog(this.view).isShowing()) {
                PPSRewardView.getConfirmDialog(this.view).dismiss();
            }
            PPSRewardView.setConfirmDialog(this.view, (Dialog) null);
        }
    }
}
