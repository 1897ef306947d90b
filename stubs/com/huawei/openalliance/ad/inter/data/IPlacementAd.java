package com.huawei.openalliance.ad.inter.data;

/**
 * Stand-in for the ads SDK's placement ad: its content id, its media file and the app it offers.
 */
public interface IPlacementAd {
    String getContentId();

    PlacementMediaFile getMediaFile();

    AppInfo getAppInfo();
}
