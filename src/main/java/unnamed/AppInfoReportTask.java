/*
 * Runnable that reports one app's package name, unique id and intent URI through the
 * AppInfoReporter obtained for the owning task's host.
 */
package unnamed;

import com.huawei.openalliance.ad.inter.data.AppInfo;

public class AppInfoReportTask implements Runnable {
    public final AppInfo appInfo;
    public final ConsentReportTask owner;

    public AppInfoReportTask(ConsentReportTask owner, AppInfo appInfo) {
        this.owner = owner;
        this.appInfo = appInfo;
    }

    public void run() {
        AppInfoReporter.getInstance(owner.host).report(appInfo.getPackageName(), appInfo.getUniqueId(), appInfo.getIntentUri());
    }

}
