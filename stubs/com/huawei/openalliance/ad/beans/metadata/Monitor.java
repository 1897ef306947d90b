package com.huawei.openalliance.ad.beans.metadata;

import com.huawei.openalliance.ad.annotations.DataKeep;
import java.util.List;

/**
 * Stand-in for the ads SDK's monitor (event and tracking addresses) of an ad content.
 */
@DataKeep
public class Monitor {
    private String eventType;

    private List<String> url;


    public String getEventType() {
        return eventType;
    }

    public List<String> getUrl() {
        return url;
    }
}
