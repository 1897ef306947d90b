/*
 * Click handler for a permission dialog. It opens the system application details settings page for
 * the activity's own package and dismisses the dialog. It then reports the permission as not
 * granted to the activity's permission listener, if one exists.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.huawei.openalliance.ad.activity.PPSRewardActivity;

public class SettingsDialogListener implements DialogInterface.OnClickListener {

    public final PPSRewardActivity activity;

    public final int action;

    public SettingsDialogListener(PPSRewardActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
        dialog.dismiss();

        // With no listener registered, the settings page still opens but nothing is reported.
        if (PPSRewardActivity.getPermissionResultListener(activity) != null) {
            // Action 11 reports the install permission result; any other value reports the storage
            // permission result, both with (false, false).
            if (action == 11) {
                PPSRewardActivity.getPermissionResultListener(activity).onInstallPermissionResult(false, false);
            } else {
                PPSRewardActivity.getPermissionResultListener(activity).onStoragePermissionResult(false, false);
            }
        }
    }
}
