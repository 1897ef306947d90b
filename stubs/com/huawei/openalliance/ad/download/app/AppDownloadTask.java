package com.huawei.openalliance.ad.download.app;

import com.huawei.openalliance.ad.download.DownloadTask;
import com.huawei.openalliance.ad.inter.data.AppInfo;

import unnamed.NativeAdController;

/**
 * Stand-in for the ads SDK's download task of an ad's app (one per package): the app, the
 * controller of the ad it came from and where the install was asked from.
 */
public class AppDownloadTask extends DownloadTask {
    private final AppInfo appInfo;

    public AppDownloadTask(AppInfo appInfo, String localPath) {
        super(appInfo.getPackageName(), appInfo.getDownloadUrl(), localPath);
        this.appInfo = appInfo;
    }

    public NativeAdController controller;

    public String installSource;

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public NativeAdController getController() {
        return controller;
    }

    public String getInstallSource() {
        return installSource;
    }

    /** The ad record the task's download came from (null when none). */
    public com.huawei.openalliance.ad.db.bean.ContentRecord contentRecord;

    public com.huawei.openalliance.ad.db.bean.ContentRecord getContentRecord() {
        return contentRecord;
    }

    public void setContentRecord(com.huawei.openalliance.ad.db.bean.ContentRecord contentRecord) {
        this.contentRecord = contentRecord;
    }

    @Override
    public String getSha256() {
        return appInfo.getSha256();
    }
}
