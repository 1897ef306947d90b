/*
 * Collects the fields shared by news requests: channel, command id and version, region, user
 * grant, refresh count, location and a command body. Subclasses add command-specific fields, and
 * every field is null until its setter runs.
 */
package com.huawei.discover.feed.news.service.bean;

/**
 * 新闻云侧请求的公共参数，data为具体命令的请求体
 */
public class RequestParamsV2 extends BaseParam {
    public String channelId;
    public String cmdId;
    public String cmdVer;
    public String region;
    public String userGrant;
    public String refreshTimes;
    public LocationParams location;
    /**
     * Typed as Object so any command body fits; whatever is set is carried as is, with no type
     * check here.
     */
    public Object data;

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setCmdId(String cmdId) {
        this.cmdId = cmdId;
    }

    public void setCmdVer(String cmdVer) {
        this.cmdVer = cmdVer;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setUserGrant(String userGrant) {
        this.userGrant = userGrant;
    }

    public void setRefreshTimes(String refreshTimes) {
        this.refreshTimes = refreshTimes;
    }

    public void setLocation(LocationParams location) {
        this.location = location;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
