package com.huawei.discover.services.weather.entity.response;

import unnamed.JsonField;

/**
 * 获取城市名称
 *
 */
public class City {
    /**
     * Fields map the lower-case JSON keys named in the annotations; absent keys leave nulls.
     */
    @JsonField("timezone")
    public String timeZone;

    @JsonField("citycode")
    public String cityCode;

    @JsonField("provincename")
    public String provinceName;

    @JsonField("name")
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
