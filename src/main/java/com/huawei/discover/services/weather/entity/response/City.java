/*
 * Gson-mapped city description with time zone, city code, province name and name, read from the
 * lower-case JSON keys timezone, citycode and provincename; TemplateItem.getCity returns it.
 */
package com.huawei.discover.services.weather.entity.response;

import com.google.gson.annotations.SerializedName;

/**
 * 获取城市名称
 *
 */
public class City {
    @SerializedName("timezone")
    public String timeZone;

    @SerializedName("citycode")
    public String cityCode;

    @SerializedName("provincename")
    public String provinceName;

    @SerializedName("name")
    public String name;

    public String getTimeZone() {
        return timeZone;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getName() {
        return name;
    }
}
