/*
 * Answers two questions about other apps through the PackageManager of the application context
 * from NetworkUtils.getApplication(): whether a package name is installed, and what its
 * versionName is. Errors raised during the lookup are logged under TAG and become false or an
 * empty string, so the caller gets a plain value instead of an exception.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.huawei.discover.library.base.utils.NetworkUtils;

import java.util.List;

/**
 * 包管理工具类
 */
public class PackageUtils {
    public static final String TAG = "rK";

    /**
     * 判断包是否已安装
     *
     * @param packageName 包名
     * @return true：已安装，false：未安装
     */
    public static boolean isPackageInstalled(String packageName) {
        Context appContext = NetworkUtils.getApplication();
        if (appContext == null) {
            return false;
        }
        PackageManager pckManager = appContext.getPackageManager();
        if (pckManager == null) {
            return false;
        }

        try {
            // Scans every installed application and compares package names exactly. A null
            // packageName never matches, so it yields false, as does a missing context or package
            // manager.
            List<ApplicationInfo> packageInfoList = pckManager.getInstalledApplications(0);
            if (packageInfoList != null) {
                for (ApplicationInfo ai : packageInfoList)
                    if (ai.packageName.equals(packageName)) {
                        return true;
                    }
            }

            return false;
        } catch (Exception ex) {
            Log.e(TAG, "exception");
        } catch (Throwable throwable) {
            Log.e(TAG, "throwable");
        }

        return false;
    }

    /**
     * 获取APP对应的版本号
     *
     * @param packageName 包名
     * @return 版本号
     */
    public static String getPackageVersionName(String packageName) {
        Context appContext = NetworkUtils.getApplication();
        if (appContext == null) {
            return "";
        }

        // Stays empty when there is no context or the lookup fails. A NameNotFoundException,
        // raised when the package is not installed, gets its own log message.
        String versionName = "";

        try {
            PackageManager pm = appContext.getPackageManager();
            PackageInfo pinfo = pm.getPackageInfo(packageName, 0);
            versionName = pinfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "getVersion NameNotFoundException");
        } catch (Exception ex) {
            StringUtils2.logException(ex, StringUtils2.newBuilder("getVersion: "), TAG);
        } catch (Throwable throwable) {
            Log.e(TAG, "throwable");
        }

        return versionName;
    }

}
