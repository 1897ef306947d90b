package com.huawei.openalliance.ad.beans.metadata;

import com.huawei.openalliance.ad.annotations.DataKeep;

/**
 * Stand-in for the ads SDK's result of one reported ad event.
 */
@DataKeep
public class AdEventResult {
    private String showId;

    private int retcode;


    public String getShowId() {
        return showId;
    }

    public int getRetcode() {
        return retcode;
    }
}
