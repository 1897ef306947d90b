package com.huawei.openalliance.ad.beans.metadata;

/**
 * Stand-in for the ads SDK's entry of the app list it reports: an installed app's package and
 * version.
 */
public class AppCollectInfo {
    public String packageName;

    public String versionName;
}
