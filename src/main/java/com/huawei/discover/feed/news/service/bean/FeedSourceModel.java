/*
 * Holds one information source: its cp id, name, icon URL, status and tag. The getters and setters
 * use plain names over the m-prefixed public fields.
 */
package com.huawei.discover.feed.news.service.bean;

/**
 * 信息源实体类
 *
 */
public class FeedSourceModel {
    public String mCpId;

    public String mCpName;

    // mStatus = 1 已关注，默认全部已关注
    public String mStatus;

    public String mIconUrl;

    /**
     * mTag is the only field given an initial value. getTag returns "1" until setTag runs, while
     * the other getters return null.
     */
    public String mTag = "1";

    public String getCpId() {
        return mCpId;
    }

    public String getCpName() {
        return mCpName;
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    public String getStatus() {
        return mStatus;
    }

    public String getTag() {
        return mTag;
    }

    public void setCpId(String mCpId) {
        this.mCpId = mCpId;
    }

    public void setCpName(String mCpName) {
        this.mCpName = mCpName;
    }

    public void setIconUrl(String mIconUrl) {
        this.mIconUrl = mIconUrl;
    }

    public void setStatus(String mStatus) {
        this.mStatus = mStatus;
    }

    public void setTag(String mTag) {
        this.mTag = mTag;
    }
}
