package com.huawei.openalliance.ad.inter;

import android.content.Context;

import unnamed.HiAdLog;

/**
 * Stand-in for the ads SDK's splash ads: one per app; a preload is recorded with its time (the ad service is not
 * rebuilt: nothing is fetched).
 */
public final class HiAdSplash implements IHiAdSplash {
    private static HiAdSplash instance;

    public final Context context;

    private long lastPreloadTime;

    private HiAdSplash(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized IHiAdSplash getInstance(Context context) {
        if (instance == null) {
            instance = new HiAdSplash(context);
        }
        return instance;
    }

    public synchronized long getLastPreloadTime() {
        return lastPreloadTime;
    }

    @Override
    public synchronized void preloadAd() {
        lastPreloadTime = System.currentTimeMillis();
        HiAdLog.info("HiAdSplash", "preload splash ads");
    }
}
