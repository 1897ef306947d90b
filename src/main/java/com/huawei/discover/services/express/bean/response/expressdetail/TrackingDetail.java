/*
 * Gson fills both fields from the JSON keys "context" and "time", and the getters return them
 * unchanged, null when a key is absent.
 */
package com.huawei.discover.services.express.bean.response.expressdetail;

import com.google.gson.annotations.SerializedName;

/**
 * One step of a parcel's tracking: {context, time}.
 */
public class TrackingDetail {
    @SerializedName("context")
    public String context;

    @SerializedName("time")
    public String time;

    public String getContext() {
        return context;
    }

    public String getTime() {
        return time;
    }
}
