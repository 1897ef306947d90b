package com.huawei.openalliance.ad.inter.data;

/**
 * Stand-in for the ads SDK's app of a download ad: its package, name and size (bytes).
 */
public class AppInfo {
    public final String packageName;

    public final String appName;

    public final long fileSize;

    public AppInfo(String packageName, String appName, long fileSize) {
        this.packageName = packageName;
        this.appName = appName;
        this.fileSize = fileSize;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppName() {
        return appName;
    }

    public long getFileSize() {
        return fileSize;
    }
}
