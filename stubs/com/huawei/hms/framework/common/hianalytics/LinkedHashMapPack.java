package com.huawei.hms.framework.common.hianalytics;

import java.util.LinkedHashMap;

/**
 * Stands in for the maker's network-kit LinkedHashMapPack: report fields kept as strings in the
 * order they are put; a null value is left out.
 */
public class LinkedHashMapPack {
    private final LinkedHashMap<String, String> map = new LinkedHashMap<>();

    public LinkedHashMapPack put(String key, Object value) {
        if (key != null && value != null) {
            map.put(key, String.valueOf(value));
        }
        return this;
    }

    public LinkedHashMap<String, String> getAll() {
        return map;
    }
}
