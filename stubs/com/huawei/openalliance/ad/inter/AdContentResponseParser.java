package com.huawei.openalliance.ad.inter;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import unnamed.AdLoadListener;

/**
 * Stand-in for the ads SDK's dispatcher of an ad request's answer: the listeners waiting for it, the request's slot and
 * when it started (for the call statistics).
 */
public class AdContentResponseParser {
    public final Map<Integer, AdLoadListener> listeners = new HashMap<>();

    public final Context context;

    public final String slotId;

    public final long startTime;

    public AdContentResponseParser(Context context, String slotId, long startTime) {
        this.context = context;
        this.slotId = slotId;
        this.startTime = startTime;
    }

    /**
     * Whether the answer's own ads can go to the listeners (else a fallback goes, if any).
     */
    public boolean isReady;

    /** Hands the ads, by slot, to every waiting listener. */
    public void loadWithParams(Map ads) {
        for (AdLoadListener listener : listeners.values()) {
            listener.onAdsLoaded(ads);
        }
    }

    /** Tells every waiting listener the request's error code. */
    public void reportStatus(int code) {
        for (AdLoadListener listener : listeners.values()) {
            listener.onError(code);
        }
    }
}
