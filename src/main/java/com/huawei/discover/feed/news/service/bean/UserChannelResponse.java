/*
 * Adds a channel list and a string-to-string user config map to the inherited code and
 * description; both are null until filled.
 */
package com.huawei.discover.feed.news.service.bean;

import java.util.List;
import java.util.Map;

/**
 * 用户频道配置回包：订阅的频道列表及用户设置
 */
public class UserChannelResponse extends PublicResponse {
    public List<ChannelOrder> channelList;
    public Map<String, String> userConfig;

    public List<ChannelOrder> getChannelList() {
        return channelList;
    }

    public Map<String, String> getUserConfig() {
        return userConfig;
    }
}
