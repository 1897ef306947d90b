package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.huawei.openalliance.ad.inter.data.AppInfo;

import java.util.List;

/**
 * Stand-in for the ads SDK's permissions dialog callback: once the app's permissions are loaded, closes the loading
 * dialog and shows the permission dialog (SdkUtils.buildPermissionDialog) with them.
 */
public class PermissionDialogCallback implements PermissionRequester.PermissionCallback {
    public final AlertDialog loadingDialog;
    public final Context context;
    public final AppInfo appInfo;
    public final Callback callback;

    public PermissionDialogCallback(AlertDialog loadingDialog, Context context, AppInfo appInfo, Callback callback) {
        this.loadingDialog = loadingDialog;
        this.context = context;
        this.appInfo = appInfo;
        this.callback = callback;
    }

    /** May be called off the main thread (after a background load): the dialogs change on the main thread. */
    public void onPermissionsLoaded(final List<PermissionItem> permissions) {
        ExecutorHolder.executor.execute(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (permissions != null) {
                    appInfo.setPermissions(permissions);
                }
                SdkUtils.buildPermissionDialog(context, appInfo, callback);
            }
        });
    }
}
