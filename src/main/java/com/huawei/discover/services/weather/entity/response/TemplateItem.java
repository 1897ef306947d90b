/*
 * One template item holding the City and the Hourlys forecast wrapper, mapped by Gson from the
 * "city" and "hourlys" keys.
 */
package com.huawei.discover.services.weather.entity.response;

import com.google.gson.annotations.SerializedName;

/**
 * 获取天气数据
 *
 */
public class TemplateItem {
    @SerializedName("city")
    public City city;

    @SerializedName("hourlys")
    public Hourlys hourlys;

    public City getCity() {
        return city;
    }

    public Hourlys getHourlys() {
        return hourlys;
    }
}
