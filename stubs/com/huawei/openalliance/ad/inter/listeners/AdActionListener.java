package com.huawei.openalliance.ad.inter.listeners;

/**
 * Stand-in for the ads SDK's ad action listener: the ad was shown, the ad was clicked.
 */
public interface AdActionListener {
    void onAdShowed();

    void onAdClick();
}
