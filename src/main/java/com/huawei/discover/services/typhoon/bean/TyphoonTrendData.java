package com.huawei.discover.services.typhoon.bean;

import unnamed.JsonField;

/**
 * 台风详情数据
 */
public class TyphoonTrendData {
    /**
     * The JSON key here is "tfbn", unlike "tfbh" in TyphoonData, and is kept as it stands.
     */
    @JsonField("tfbn")
    public String tfbn;

    @JsonField("time")
    public String time;

    @JsonField("location")
    public String location;

    @JsonField("completion")
    public String completion;

    /**
     * Plain accessors; each returns null when its key was absent from the JSON.
     */
    public String getCompletion() {
        return completion;
    }

    public String getLocation() {
        return location;
    }

    public String getTime() {
        return time;
    }
}
