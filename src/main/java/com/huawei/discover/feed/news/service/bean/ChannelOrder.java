/*
 * Holds one channel's id, its list of columns, its display order, an untyped ext value and its
 * source code. Every field is public and defaults to zero or null until set.
 */
package com.huawei.discover.feed.news.service.bean;

import java.util.List;

/**
 * 频道顺序和栏目关系
 *
 */
public class ChannelOrder {
    public int channelId;

    public List<Column> columns;
    public int displayOrder;
    public Object ext;

    public int source; // 0系统预设频道, 1订阅频道，-1 兼容老版本

    public int getChannelId() {
        return channelId;
    }

    public List<Column> getColumns() {
        return columns;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public Object getExt() {
        return ext;
    }

    /**
     * getId and setId read and write the same channelId field as getChannelId and setChannelId, so
     * the two name pairs always agree.
     */
    public int getId() {
        return channelId;
    }

    public int getSource() {
        return source;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setColumns(List<Column> columns) {
        this.columns = columns;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public void setExt(Object ext) {
        this.ext = ext;
    }

    public void setId(int channelId) {
        this.channelId = channelId;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
