package com.huawei.openalliance.ad.beans.metadata;

import com.huawei.openalliance.ad.annotations.DataKeep;

/**
 * Stand-in for the ads SDK's app of a download ad in a server reply.
 */
@DataKeep
public class ApkInfo {
    private String packageName;

    private String appName;

    private long fileSize;

    private String url;


    public String getPackageName() {
        return packageName;
    }

    public String getAppName() {
        return appName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getUrl() {
        return url;
    }
}
