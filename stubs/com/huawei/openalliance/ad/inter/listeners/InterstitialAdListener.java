package com.huawei.openalliance.ad.inter.listeners;

/**
 * Stand-in for the ads SDK's interstitial ad load listener: loaded, or an error code.
 */
public interface InterstitialAdListener {
    void onAdLoaded();

    void onAdFailed(int errorCode);
}
