/*
 * One track point mapped by Gson: a time string, longitude and latitude as doubles, and integer
 * speed and power, of which only power and time have getters.
 */
package com.huawei.discover.services.typhoon.bean;

import com.google.gson.annotations.SerializedName;

/**
 * <台风轨迹点>
 */
public class TyphoonPoint {
    @SerializedName("time")
    public String time;

    @SerializedName("lng")
    public double lng;

    @SerializedName("lat")
    public double lat;

    @SerializedName("speed")
    public int speed;

    @SerializedName("power")
    public int power;

    public int getPower() {
        return power;
    }

    public String getTime() {
        return time;
    }
}
