package com.huawei.hms.framework.common.hianalytics;

import java.util.LinkedHashMap;

/**
 * Stands in for the maker's network-kit HianalyticsBaseData: the fields of one analytics event,
 * in the order they are put.
 */
public class HianalyticsBaseData {
    private final LinkedHashMap<String, String> data = new LinkedHashMap<>();

    public HianalyticsBaseData put(String key, String value) {
        data.put(key, value);
        return this;
    }

    public LinkedHashMap<String, String> get() {
        return data;
    }

    public HianalyticsBaseData put(String key, long value) {
        data.put(key, String.valueOf(value));
        return this;
    }
}
