/*
 * Response extending PublicResponse whose data maps string keys to CategorySetData entries, null
 * until set.
 */
package com.huawei.discover.feed.news.service.bean;

import java.util.HashMap;

/**
 * 频道颜色和透明度相关请求响应
 *
 */
public class CategoryStyleResponse extends PublicResponse {
    public HashMap<String, CategorySetData> data;

    public HashMap<String, CategorySetData> getData() {
        return data;
    }

    public void setData(HashMap<String, CategorySetData> data) {
        this.data = data;
    }
}
