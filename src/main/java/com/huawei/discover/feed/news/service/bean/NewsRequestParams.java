/*
 * Extends the common news request with the top news time and recommendation flag; both are strings
 * and stay null until set.
 */
package com.huawei.discover.feed.news.service.bean;

/**
 * 新闻列表请求参数
 */
public class NewsRequestParams extends RequestParamsV2 {
    public String topNewsPubTime;  // 最新置顶新闻的发布时间
    public String recommendFlag;   // 是否开启推荐

    public void setTopNewsPubTime(String topNewsPubTime) {
        this.topNewsPubTime = topNewsPubTime;
    }

    public void setRecommendFlag(String recommendFlag) {
        this.recommendFlag = recommendFlag;
    }
}
