/*
 * Holds one typhoon record that Gson fills from JSON by the @SerializedName keys, including its
 * list of track points; getPoint returns the last of those points.
 */
package com.huawei.discover.services.typhoon.bean;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 台风数据
 */
public class TyphoonData {
    @SerializedName("ident")
    public String ident;

    @SerializedName("name")
    public String name;

    @SerializedName("ename")
    public String eName;

    @SerializedName("tfbh")
    public String tfbh;

    @SerializedName("begin_time")
    public String beginTime;

    @SerializedName("end_time")
    public String endTime;

    @SerializedName("points")
    public List<TyphoonPoint> points;

    public String getIdent() {
        return ident;
    }

    public String getName() {
        return name;
    }

    public String getEnglishName() {
        return eName;
    }

    /**
     * Returns the final element of points, or null when the list is absent or empty, so callers
     * must null-check before reading power or time.
     */
    public TyphoonPoint getPoint() {
        if (points != null && !points.isEmpty()) {
            return points.get(points.size() - 1);
        }
        return null;
    }
}
