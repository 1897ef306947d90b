/*
 * Mutable request bean for the nearby-service call. It holds the coordinates and their location
 * system as strings, a service type, and a start/limit pair. Fields are public and also have
 * getters and setters, so either form of access changes the same state.
 */
package com.huawei.discover.services.nearby.api.bean;

import androidx.annotation.Keep;

/**
 * 附近接口
 *
 */
@Keep
public class NearbyApiParam {
    public String latitude;

    /**
     * Boxed Integer, so it stays null until set, unlike a primitive that would default to 0.
     */
    public Integer limit;

    public String locationSystem;

    public String longitude;

    public String serviceType;

    /**
     * Boxed like limit; a null here is sent however the body converter treats null fields.
     */
    public Integer start;

    public String getLatitude() {
        return latitude;
    }

    public Integer getLimit() {
        return limit;
    }

    public String getLocationSystem() {
        return locationSystem;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getServiceType() {
        return serviceType;
    }

    public Integer getStart() {
        return start;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public void setLocationSystem(String locationSystem) {
        this.locationSystem = locationSystem;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setStart(Integer start) {
        this.start = start;
    }
}
