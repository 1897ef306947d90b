/*
 * Parsed form of the templateContent string: ability, dataSource and extendInfo stay as raw Gson
 * trees, while items is mapped to TemplateItem.
 */
package com.huawei.discover.services.weather.entity.response;

import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * 获取天气数据
 *
 */
public class TemplateContent {
    @SerializedName("ability")
    public JsonObject ability;

    @SerializedName("dataSource")
    public JsonArray dataSource;

    @SerializedName("extendInfo")
    public JsonObject extendInfo;

    @SerializedName("items")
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
        // Returns the first item, or null when items is null or empty; any later items are
        // ignored.
        if (items != null && !items.isEmpty()) {
            return items.get(0);
        } else {
            return null;
        }
    }
}
