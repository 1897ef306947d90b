package com.huawei.openalliance.ad.inter;

/**
 * Stand-in for the ads SDK's splash ad entry: preloads the splash ads.
 */
public interface IHiAdSplash {
    void preloadAd();
}
