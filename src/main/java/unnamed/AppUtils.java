/*
 * Static helpers that query installed packages and package versions through the application held
 * by NetworkUtils. Both methods return a fallback (false or an empty string) when that application
 * is absent or a package manager call throws, and log under the shared tag instead of propagating
 * the failure.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.huawei.discover.library.base.utils.NetworkUtils;

import java.util.List;

public class AppUtils {
    public final static String logTag = "boa";

    public static boolean isAppInstalled(String str) {
        boolean z = false;
        if (NetworkUtils.getApplication() == null) {
            return z;
        }
        PackageManager packageManager = NetworkUtils.getApplication().getPackageManager();
        if (packageManager == null) {
            return z;
        }
        try {
            List<ApplicationInfo> installedApplications = packageManager.getInstalledApplications(0);
            if (installedApplications == null) {
                return z;
            }
            // Compares each installed package name against the argument; a null argument matches
            // nothing because equals is called on the installed name.
            for (ApplicationInfo applicationInfo : installedApplications) {
                if (applicationInfo.packageName.equals(str)) {
                    return true;
                }
            }
            return z;
        } catch (Exception e) {
            Logger2.error(logTag, "exception");
            return z;
        } catch (Throwable th) {
            Logger2.error(logTag, "throwable");
            return z;
        }
    }

    public static String getAppVersion(String str) {
        String str2 = "";
        if (NetworkUtils.getApplication() == null) {
            return str2;
        }
        try {
            // A package that is not installed raises NameNotFoundException and yields the empty
            // string; a null versionName is returned as is.
            return NetworkUtils.getApplication().getPackageManager().getPackageInfo(str, 0).versionName;
        } catch (PackageManager.NameNotFoundException e2) {
            Logger2.error(logTag, "getVersion NameNotFoundException : " + e2.getMessage());
            return str2;
        } catch (Exception e) {
            Logger2.error(logTag, "getVersion: " + e.getMessage());
            return str2;
        } catch (Throwable th) {
            Logger2.error(logTag, "throwable");
            return str2;
        }
    }
}
