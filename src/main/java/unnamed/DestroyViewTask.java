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
        // Each part is null-checked, so the task may run even when some parts were never created.
        if (PPSRewardView.q(this.view) != null) {
            PPSRewardView.q(this.view).c();
            PPSRewardView.q(this.view).destroyView();
        }
        if (PPSRewardView.x(this.view) != null) {
            PPSRewardView.x(this.view).destroy();
        }
        if (PPSRewardView.u(this.view) != null) {
            if (PPSRewardView.u(this.view).isShowing()) {
                PPSRewardView.u(this.view).dismiss();
            }
            // The dialog reference is cleared after dismissing, so a later run skips it.
            PPSRewardView.b(this.view, (Dialog) null);
        }
    }
}
