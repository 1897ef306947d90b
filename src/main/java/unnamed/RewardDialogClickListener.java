/*
 * Dialog button handler that dismisses the dialog, then reports a denied permission to the
 * activity's permission listener, choosing install or storage by the stored action code.
 */
package unnamed;

import android.content.DialogInterface;

import com.huawei.openalliance.ad.activity.PPSRewardActivity;

public class RewardDialogClickListener implements DialogInterface.OnClickListener {
    public final PPSRewardActivity activity;

    public final int action;

    public RewardDialogClickListener(PPSRewardActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        if (PPSRewardActivity.getPermissionResultListener(this.activity) != null)
            if (this.action == 11) {
                PPSRewardActivity.getPermissionResultListener(this.activity).onInstallPermissionResult(false, true);
            } else {
                PPSRewardActivity.getPermissionResultListener(this.activity).onStoragePermissionResult(false, true);
            }
    }
}
