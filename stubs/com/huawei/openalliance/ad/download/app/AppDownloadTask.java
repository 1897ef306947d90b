package com.huawei.openalliance.ad.download.app;

import com.huawei.openalliance.ad.download.DownloadTask;
import com.huawei.openalliance.ad.inter.data.AppInfo;

/**
 * Stand-in for the ads SDK's download task of an ad's app (one per package).
 */
public class AppDownloadTask extends DownloadTask {
    private final AppInfo appInfo;

    public AppDownloadTask(AppInfo appInfo, String localPath) {
        super(appInfo.getPackageName(), appInfo.getDownloadUrl(), localPath);
        this.appInfo = appInfo;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }
}
