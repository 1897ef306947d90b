/*
 * Builds a style request from a start time, a region and a nested Data holding the template type;
 * fields have setters only, and data stays null until setData is called.
 */
package com.huawei.discover.feed.news.service.bean;

/**
 * 样式（广告位模板）请求参数
 */
public class NewsStyleRequestParams extends BaseParam {
    public String startTime;
    public String region;
    public Data data;

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        public String templateType;

        public void setTemplateType(String templateType) {
            this.templateType = templateType;
        }
    }
}
