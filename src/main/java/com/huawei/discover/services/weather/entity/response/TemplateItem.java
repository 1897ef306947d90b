package com.huawei.discover.services.weather.entity.response;

import unnamed.JsonField;

/**
 * 获取天气数据
 *
 */
public class TemplateItem {
    /**
     * Both members are null when their keys are absent from the JSON.
     */
    @JsonField("city")
    public City city;

    @JsonField("hourlys")
    public Hourlys hourlys;

    public City getCity() {
        return city;
    }

    public Hourlys getHourlys() {
        return hourlys;
    }
}
