package com.huawei.openalliance.ad.inter.data;

/**
 * Stand-in for the ads SDK's placement ad: the app it downloads.
 */
public interface IPlacementAd {
    AppInfo getAppInfo();
}
