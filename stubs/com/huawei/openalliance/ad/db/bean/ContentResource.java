package com.huawei.openalliance.ad.db.bean;

import unnamed.BaseRecord;

/**
 * Stand-in for the ads SDK's record of a resource file of an ad content (a picture or video it keeps), by its key, and when it was last used.
 */
public class ContentResource extends BaseRecord {
    private String key;

    private long updateTime;

    public String getKey() {
        return key;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
