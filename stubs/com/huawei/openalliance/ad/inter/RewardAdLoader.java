package com.huawei.openalliance.ad.inter;

import android.content.Context;

import com.huawei.openalliance.ad.beans.metadata.DelayInfo;
import com.huawei.openalliance.ad.inter.listeners.RewardAdListener;

/**
 * Stand-in for the ads SDK's reward ad loader: the context, slot id, listener and load timings of
 * a reward ad request (the ad service is not rebuilt: its results come from the notifier tasks).
 */
public class RewardAdLoader {
    public final Context context;

    public final String slotId;

    public RewardAdListener listener;

    public DelayInfo delayInfo = new DelayInfo();

    public RewardAdLoader(Context context, String slotId) {
        this.context = context;
        this.slotId = slotId;
    }

    public void setListener(RewardAdListener listener) {
        this.listener = listener;
    }
}
