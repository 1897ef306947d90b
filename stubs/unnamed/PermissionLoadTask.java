package unnamed;

import com.huawei.openalliance.ad.inter.data.AppInfo;

import java.util.List;

/**
 * Stand-in for the ads SDK's background load of an app's permissions: asks the server, keeps the
 * answer in the permissions cache under the key and hands it to the requester's callback.
 */
public class PermissionLoadTask implements Runnable {
    private final PermissionRequester requester;

    private final AppInfo appInfo;

    private final AdListCache cache;

    private final String key;

    public PermissionLoadTask(PermissionRequester requester, AppInfo appInfo, AdListCache cache, String key) {
        this.requester = requester;
        this.appInfo = appInfo;
        this.cache = cache;
        this.key = key;
    }

    @Override
    public void run() {
        List<PermissionItem> permissions = PermissionRequester.queryPermissions(requester, appInfo);
        if (!HashUtil.isEmpty(permissions)) {
            cache.putCache(key, permissions);
        }
        PermissionRequester.deliverPermissions(requester, permissions);
    }
}
