package com.huawei.openalliance.ad.views;

/**
 * Stand-in for the ads SDK's network change listener of its video views.
 */
public interface NetworkChangeListener {
    void onNetworkConnectedOrChanged(boolean isWifi);

    void onNetworkDisconnected();
}
