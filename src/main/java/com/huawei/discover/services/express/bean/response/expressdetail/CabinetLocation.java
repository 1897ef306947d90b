/*
 * Position of a cabinet from the detail reply: latitude and longitude kept as strings, a
 * locationSystem string sent with them, and a poiId.
 */
package com.huawei.discover.services.express.bean.response.expressdetail;

import com.google.gson.annotations.SerializedName;

public class CabinetLocation {
    /**
     * The coordinates stay text, so callers must parse them and handle null or non-numeric values
     * themselves.
     */
    @SerializedName("latitude")
    public String latitude;

    @SerializedName("locationSystem")
    public String locationSystem;

    @SerializedName("longitude")
    public String longitude;

    @SerializedName("poiId")
    public String poiId;

    public String getLatitude() {
        return latitude;
    }

    public String getLocationSystem() {
        return locationSystem;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getPoiId() {
        return poiId;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLocationSystem(String locationSystem) {
        this.locationSystem = locationSystem;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }
}
