package com.huawei.openalliance.ad.monitor.listener;

/**
 * Stand-in for the ads SDK's show area listener: the percent of a view that is on screen.
 */
public interface ViewShowAreaListener {
    void onUpdateShowArea(int percent);
}
