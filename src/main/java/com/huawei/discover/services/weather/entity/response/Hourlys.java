/*
 * Gson fills hourlyWeathers from the "hourlyweathers" array; the getter returns that list, which
 * is null when the key is absent.
 */
package com.huawei.discover.services.weather.entity.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 根据时间查询方圆区天气
 *
 */
public class Hourlys {
    @SerializedName("hourlyweathers")
    public List<HourlyWeather> hourlyWeathers;

    public List<HourlyWeather> getHourlyWeathers() {
        return hourlyWeathers;
    }
}
