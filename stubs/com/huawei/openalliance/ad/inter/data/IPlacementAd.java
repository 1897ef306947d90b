package com.huawei.openalliance.ad.inter.data;

/**
 * Stand-in for the ads SDK's placement ad: its content id and its media file.
 */
public interface IPlacementAd {
    String getContentId();

    PlacementMediaFile getMediaFile();
}
