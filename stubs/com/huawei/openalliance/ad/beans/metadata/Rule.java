package com.huawei.openalliance.ad.beans.metadata;

import com.huawei.openalliance.ad.annotations.DataKeep;

/**
 * Stand-in for the ads SDK's rule of the reduce-disturb settings: at most this many closes in so many days.
 */
@DataKeep
public class Rule {
    private int days;

    private int minClicks;

    private int maxClicks;

    private long duration;


    public int getDays() {
        return days;
    }

    public int getMinClicks() {
        return minClicks;
    }

    public int getMaxClicks() {
        return maxClicks;
    }

    public long getDuration() {
        return duration;
    }
}
