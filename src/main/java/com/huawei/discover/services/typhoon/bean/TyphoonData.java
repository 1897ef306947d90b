package com.huawei.discover.services.typhoon.bean;

import java.util.List;

import unnamed.JsonField;

/**
 * 台风数据
 */
public class TyphoonData {
    /**
     * Fields are filled by name from the JSON keys in the annotations, so renaming a field is safe
     * but changing a key is not.
     */
    @JsonField("ident")
    public String ident;

    @JsonField("name")
    public String name;

    @JsonField("ename")
    public String eName;

    @JsonField("tfbh")
    public String tfbh;

    @JsonField("begin_time")
    public String beginTime;

    @JsonField("end_time")
    public String endTime;

    @JsonField("points")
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
     * Returns the last element of points, so with points in list order this is the final track
     * point; null when the list is absent or empty.
     */
    public TyphoonPoint getPoint() {
        if (points != null && !points.isEmpty()) {
            return points.get(points.size() - 1);
        }
        return null;
    }
}
