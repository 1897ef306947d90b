package com.huawei.openalliance.ad.inter.listeners;

import com.huawei.openalliance.ad.inter.data.INativeAd;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the ads SDK's native ad listener: the ads per slot id, or the failure code.
 */
public interface NativeAdListener {
    void onAdsLoaded(Map<String, List<INativeAd>> adsMap);

    void onAdFailed(int errorCode);
}
