/*
 * Answers each loadAds call on a new thread with the listener set at that moment, rereading the
 * data file and keeping only the slot ids that hold a usable ad.
 */
package com.huawei.openalliance.ad.inter;

import android.content.Context;

import com.huawei.openalliance.ad.inter.data.INativeAd;
import com.huawei.openalliance.ad.inter.listeners.NativeAdListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.StandInServer;

/**
 * Stand-in for the ads SDK's native ad loader: loadAds answers, on a worker thread, with the ads
 * that the data file stubs/data/ads.json holds for the loader's slot ids ({slotId: [ad...]}), or
 * with "no ad" (error 204) when none of the slots has one.
 */
public class NativeAdLoader {
    public static final int ERROR_CODE_NO_AD = 204;

    public static final int ERROR_CODE_NO_DATA = 499;

    public final Context context;

    public final String[] adIds;

    public final boolean isTest;

    public NativeAdListener listener;

    public boolean directReturnVideoAd;

    public NativeAdLoader(Context context, String[] adIds, boolean isTest) {
        this.context = context;
        this.adIds = adIds == null ? new String[0] : adIds.clone();
        this.isTest = isTest;
    }

    public void setListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void enableDirectReturnVideoAd(boolean enable) {
        directReturnVideoAd = enable;
    }

    public void loadAds(int deviceType, boolean useTestAd) {
        final NativeAdListener target = listener;
        new Thread(() -> {
            Map<String, List<INativeAd>> ads;
            try {
                ads = readAds();
            } catch (IOException | JSONException e) {
                if (target != null) {
                    target.onAdFailed(ERROR_CODE_NO_DATA);
                }
                return;
            }
            if (target == null) {
                return;
            }
            if (ads.isEmpty()) {
                target.onAdFailed(ERROR_CODE_NO_AD);
            } else {
                target.onAdsLoaded(ads);
            }
        }, "NativeAdLoader").start();
    }

    private Map<String, List<INativeAd>> readAds() throws IOException, JSONException {
        JSONObject slots = new JSONObject(StandInServer.readData("ads.json"));
        Map<String, List<INativeAd>> ads = new HashMap<>();
        for (String adId : adIds) {
            JSONArray slot = slots.optJSONArray(adId);
            if (slot == null || slot.length() == 0) {
                continue;
            }
            List<INativeAd> list = new ArrayList<>();
            for (int i = 0; i < slot.length(); i++) {
                INativeAd ad = INativeAd.Converter.deserialization(slot.getJSONObject(i).toString());
                // Unless enableDirectReturnVideoAd(true) was called, this stub drops video ads,
                // whereas the SDK still returns them and only waits for their video first.
                if (ad != null && (directReturnVideoAd || !ad.isVideoAd())) {
                    list.add(ad);
                }
            }
            if (!list.isEmpty()) {
                ads.put(adId, list);
            }
        }
        return ads;
    }
}
