/*
 * Describes one feed slot, its type, ad slot id and order, through plain accessors with no
 * validation.
 */
package com.huawei.discover.feed.news.service.bean;

/**
 * 信息流样式：每个位置放新闻(type 1)还是广告位(type 2)，广告位带广告ID
 */
public class NewsStyle {
    public int type;         // 1 新闻, 2 广告位
    /**
     * Nothing here ties styleAdid to type, so a news slot can still carry an id.
     */
    public String styleAdid; // 广告位ID
    public int order;        // 位置序号

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getStyleAdid() {
        return styleAdid;
    }

    public void setStyleAdid(String styleAdid) {
        this.styleAdid = styleAdid;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
