package com.huawei.openalliance.ad.inter;

import android.content.Context;

/**
 * Stand-in for the ads SDK's entry point (HiAd): keeps the settings the app gives it (log level,
 * media playing manager, user info switch, routing key); the stand-in loader serves ads locally.
 */
public final class HiAd {
    private static HiAd instance;

    public final Context context;

    public boolean logEnabled;

    public int logLevel;

    public MultiMediaPlayingManager multiMediaPlayingManager;

    public boolean userInfoEnabled;

    public String grsAppName;

    private HiAd(Context context) {
        this.context = context;
    }

    public static synchronized HiAd getInstance(Context context) {
        if (instance == null) {
            instance = new HiAd(context.getApplicationContext());
        }
        return instance;
    }

    public void initLog(boolean enable, int level) {
        logEnabled = enable;
        logLevel = level;
    }

    public void setMultiMediaPlayingManager(MultiMediaPlayingManager manager) {
        multiMediaPlayingManager = manager;
    }

    public void enableUserInfo(boolean enable) {
        userInfoEnabled = enable;
    }

    public void initGrs(String appName) {
        grsAppName = appName;
    }

    /**
     * The app's receivers of the SDK's broadcasts, with their filters (HiAdBroadcastReceiver passes them on).
     */
    public final java.util.Map<android.content.BroadcastReceiver, android.content.IntentFilter> receivers =
            new java.util.concurrent.ConcurrentHashMap<>();

    /**
     * The user's consent to personalised ads, as the SDK last synchronised it.
     */
    public volatile String consent;

    public void setConsent(String consent) {
        this.consent = consent;
    }

    /**
     * When the SDK's stored ad data was last cleared (0: never).
     */
    public volatile long dataClearedAt;

    /**
     * Notes that the SDK's stored ad data has just been cleared.
     */
    public static void markDataCleared(HiAd hiAd) {
        hiAd.dataClearedAt = System.currentTimeMillis();
    }

    /**
     * The routing SDK's brand type the app set (2: the other brand's routing SDK); null while unset.
     */
    public volatile Integer grsBrand;

    public Integer getGrsBrand() {
        return grsBrand;
    }
}
