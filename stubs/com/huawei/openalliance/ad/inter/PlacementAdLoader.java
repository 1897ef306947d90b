package com.huawei.openalliance.ad.inter;

import android.content.Context;

import com.huawei.openalliance.ad.beans.metadata.DelayInfo;
import com.huawei.openalliance.ad.inter.listeners.PlacementAdListener;

/**
 * Stand-in for the ads SDK's placement ad loader: the context, slot id, listener and load timings
 * of a placement ad request, and whether fresh ads are delivered as they come (else cached ads
 * stand in for an empty answer).
 */
public class PlacementAdLoader {
    public final Context context;

    public final String slotId;

    public PlacementAdListener listener;

    public boolean deliverFreshAds;

    public DelayInfo delayInfo = new DelayInfo();

    public PlacementAdLoader(Context context, String slotId) {
        this.context = context;
        this.slotId = slotId;
    }

    public void setListener(PlacementAdListener listener) {
        this.listener = listener;
    }
}
