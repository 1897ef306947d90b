package com.huawei.discover.services.weather.entity.response;

import java.util.List;

import unnamed.JsonArray;
import unnamed.JsonObject;
import unnamed.JsonField;

/**
 * 获取天气数据
 *
 */
public class TemplateContent {
    @JsonField("ability")
    public JsonObject ability;

    @JsonField("dataSource")
    public JsonArray dataSource;

    @JsonField("extendInfo")
    public JsonObject extendInfo;

    @JsonField("items")
    public List<TemplateItem> items;

    public List<TemplateItem> getItems() {
        return items;
    }

    /**
     * 获取TemplateItem.
     *
     * @return TemplateItem
     */
    public TemplateItem getTemplateItem() {
        if (items != null && !items.isEmpty()) {
            return items.get(0);
        } else {
            return null;
        }
    }
}
