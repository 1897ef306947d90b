/*
 * Holds the style list of a response's data part; the list starts empty, 16 is only its initial
 * capacity, and setNewsStyle replaces it, null included.
 */
package com.huawei.discover.feed.news.service.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 样式回包的data部分
 */
public class NewsCpData {
    public List<NewsStyle> newsStyle = new ArrayList<>(16);

    public List<NewsStyle> getNewsStyle() {
        return newsStyle;
    }

    public void setNewsStyle(List<NewsStyle> newsStyle) {
        this.newsStyle = newsStyle;
    }
}
