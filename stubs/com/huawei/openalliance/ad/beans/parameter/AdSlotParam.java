package com.huawei.openalliance.ad.beans.parameter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the ads SDK's ad slot parameter of a request: the slot ids and the ad type.
 */
public class AdSlotParam {
    private final List<String> slotIds;

    private final int adType;

    public AdSlotParam(List<String> slotIds, int adType) {
        this.slotIds = slotIds == null ? Collections.<String>emptyList() : new ArrayList<>(slotIds);
        this.adType = adType;
    }

    public List<String> getSlotIds() {
        return slotIds;
    }

    public int getAdType() {
        return adType;
    }
}
