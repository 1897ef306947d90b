package com.huawei.openalliance.ad.beans.metadata;

import com.huawei.openalliance.ad.annotations.DataKeep;

/**
 * Stand-in for the ads SDK's location of an ad request: longitude, latitude and when it was taken.
 */
@DataKeep
public class Location {
    private Double lng;

    private Double lat;

    private Long lastfix;

    public Location(Double lng, Double lat, Long lastfix) {
        this.lng = lng;
        this.lat = lat;
        this.lastfix = lastfix;
    }

    public Double getLongitude() {
        return lng;
    }

    public Double getLatitude() {
        return lat;
    }

    public Long getLastFixTime() {
        return lastfix;
    }
}
