package com.huawei.openalliance.ad.inter.listeners;

import java.util.Map;

/**
 * Stand-in for the ads SDK's placement ad load listener: the ads per slot id, or an error code.
 */
public interface PlacementAdListener {
    void onAdsLoaded(Map ads);

    void onAdFailed(int errorCode);
}
