/*
 * Gson-mapped record of four strings keyed tfbn, time, location and completion; getters cover all
 * but tfbn, which is read only through its public field.
 */
package com.huawei.discover.services.typhoon.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 台风详情数据
 */
public class TyphoonTrendData {
    @SerializedName("tfbn")
    public String tfbn;

    @SerializedName("time")
    public String time;

    @SerializedName("location")
    public String location;

    @SerializedName("completion")
    public String completion;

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
