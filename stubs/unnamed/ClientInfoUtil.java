package unnamed;

import android.content.pm.PackageManager;

import com.huawei.discover.library.base.utils.NetworkUtils;

/**
 * Stand-in for the ads SDK's client info: the version of the app it runs in.
 */
public final class ClientInfoUtil {
    private ClientInfoUtil() {
    }

    public static String getVersion() {
        try {
            return NetworkUtils.getApplication().getPackageManager()
                    .getPackageInfo(NetworkUtils.getApplication().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
