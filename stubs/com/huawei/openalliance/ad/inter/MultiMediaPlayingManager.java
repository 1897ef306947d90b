package com.huawei.openalliance.ad.inter;

/**
 * Stand-in for the ads SDK's media playing manager, which lets one ad video play at a time.
 */
public final class MultiMediaPlayingManager {
    private static final MultiMediaPlayingManager INSTANCE = new MultiMediaPlayingManager();

    private MultiMediaPlayingManager() {
    }

    public static MultiMediaPlayingManager getInstance() {
        return INSTANCE;
    }
}
