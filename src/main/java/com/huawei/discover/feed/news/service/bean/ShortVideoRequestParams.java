/*
 * Adds an access token to the news request fields it inherits; the token stays null until set.
 */
package com.huawei.discover.feed.news.service.bean;

/**
 * 短视频列表请求参数
 */
public class ShortVideoRequestParams extends NewsRequestParams {
    public String accessToken;

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
