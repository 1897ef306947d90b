package com.huawei.discover.services.typhoon.bean;

import unnamed.JsonField;

/**
 * <台风轨迹点>
 */
public class TyphoonPoint {
    @JsonField("time")
    public String time;

    /**
     * Longitude and latitude arrive as doubles; a missing key leaves them at 0.0, which cannot be
     * told apart from a real zero.
     */
    @JsonField("lng")
    public double lng;

    @JsonField("lat")
    public double lat;

    @JsonField("speed")
    public int speed;

    @JsonField("power")
    public int power;

    public int getPower() {
        return power;
    }

    public String getTime() {
        return time;
    }
}
