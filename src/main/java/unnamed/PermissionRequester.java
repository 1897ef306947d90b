/*
 * Loads an app's permission list for a callback. loadPermissions first tries an in-memory cache
 * keyed by package, version, hash and two further key parts; on a miss it hands the work to a
 * PermissionLoadTask on the async dispatcher. fetchPermissions does the remote request and stores
 * the result on the AppInfo, and the static helpers give other classes access to fetching and
 * delivery. A callback must be a PermissionDialogCallback, because delivery casts to it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.openalliance.ad.beans.server.PermissionRsp;
import com.huawei.openalliance.ad.inter.data.AppInfo;

import java.util.List;

public class PermissionRequester {
    public static final String TAG = "oba";
    public Context context;
    public PermissionService permissionService;
    public PermissionCallback callback;

    public PermissionRequester(Context context) {
        // Keeps the application context, which outlives any activity, and gets the permission
        // service with it.
        this.context = context.getApplicationContext();
        this.permissionService = PermissionRemote.getInstance(this.context);
    }

    public PermissionRequester(Context context, PermissionCallback callback) {
        this(context);
        this.callback = callback;
    }

    /**
     * Static entry for other classes; it behaves like notifyPermissions and does nothing without a
     * callback.
     */
    public static void deliverPermissions(PermissionRequester requester, List list) {
        PermissionCallback callback = requester.callback;
        if (callback != null) {
            ((PermissionDialogCallback) callback).onPermissionsLoaded(list);
        }
    }

    public static List queryPermissions(PermissionRequester requester, AppInfo appInfo) {
        return requester.fetchPermissions(appInfo);
    }

    public final void notifyPermissions(final List<PermissionItem> permissions) {
        if (this.callback != null) {
            ((PermissionDialogCallback) this.callback).onPermissionsLoaded(permissions);
        }
    }

    /**
     * Returns null for a missing AppInfo or an empty package name. Otherwise it asks the remote
     * service and, when a reply comes, overwrites the AppInfo's permissions; with no reply the
     * AppInfo's earlier list is returned unchanged.
     */
    public final List<PermissionItem> fetchPermissions(AppInfo appInfo) {
        if (appInfo == null || TextUtils.isEmpty(appInfo.getPackageName())) {
            HiAdLog.warn(TAG, "empty request parameters");
            return null;
        }

        PermissionRsp res = ((PermissionRemote) this.permissionService).requestPermissions(appInfo.getPackageName(),
                appInfo.getVersionCode(), appInfo.getSha256());

        if (res != null) {
            HiAdLog.info(TAG, "request permissions, retCode: %s", res.getRetCode());
            appInfo.setPermissions(res.getPermissions());
        }

        return appInfo.getPermissions();
    }

    /**
     * request permission list of app info
     * 起到缓存app permission info作用
     */
    public void loadPermissions(AppInfo appInfo) {
        List<PermissionItem> permissions = null;

        // Only an AppInfo that asks for a permission check and has no permissions yet is looked
        // up; in every other case the callback receives null.
        if (appInfo != null && HashUtil.isEmpty(appInfo.getPermissions())
                && appInfo.isCheckPermission()) {
            AdListCache adListCache = AdListCache.getInstance();
            // E.g. package a.b, version 3, hash h and key parts x and y give "a.b_3_h_x_y".
            String key = appInfo.getPackageName()
                    + "_" + appInfo.getVersionCode()
                    + "_" + appInfo.getSha256()
                    + "_" + HashUtil.keyComponent()
                    + "_" + SystemPropUtil.keyComponent();
            if (!TextUtils.isEmpty(key)) {
                permissions = adListCache.getCache(key);
            }
            if (HashUtil.isEmpty(permissions)) {

                // On a miss the lookup moves to a background task, and this method returns without
                // notifying the callback itself.
                AsyncDispatcher.execute(new PermissionLoadTask(
                        this, appInfo, adListCache, key));

                return;
            }

            // A cache hit is stored on the AppInfo before the callback receives it.
            appInfo.setPermissions(permissions);
        }

        notifyPermissions(permissions);
    }

    public interface PermissionCallback {}

}
