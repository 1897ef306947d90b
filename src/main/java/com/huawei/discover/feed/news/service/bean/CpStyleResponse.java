/*
 * Response extending PublicResponse that carries a NewsCpData payload and a string ext field, both
 * null until set.
 */
package com.huawei.discover.feed.news.service.bean;

/**
 * cp样式
 *
 */
public class CpStyleResponse extends PublicResponse {
    public NewsCpData data;
    public String ext;

    public NewsCpData getData() {
        return data;
    }

    public String getExt() {
        return ext;
    }

    public void setData(NewsCpData data) {
        this.data = data;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }
}
