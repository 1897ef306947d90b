/*
 * Gathers NewsItemAction entries into one list for a feedback request; the ACTION_ constants are
 * string action codes. addAction and addActionList append in call order, and getAction returns
 * that live list.
 */
package com.huawei.discover.feed.news.service.bean;

import java.util.ArrayList;
import java.util.List;

public class FeedbackParams {
    /**
     * 停留时间
     */
    public static final String ACTION_TIME = "1";

    /**
     * 阅读完整度
     */
    public static final String ACTION_READING_INTEGRITY = "5";

    /**
     * 视频新闻播放时间/视频时间
     */
    public static final String ACTION_NEWS_HISTORY = "6";

    /**
     * 新闻详情内容分享
     */
    public static final String ACTION_NEWS_DETAIL_SHARE = "7";

    /**
     * 新闻详情内容分享到微信
     */
    public static final String ACTION_NEWS_DETAIL_SHARE_TO_WECHAT = "8";

    /**
     * 不感兴趣反馈
     */
    public static final String ACTION_UNLIKE = "4";

    public static final int VIDEO_READING_COUNTS = 10;

    public List<NewsItemAction> actionList = new ArrayList<>(16);

    public void addAction(NewsItemAction action) {
        // ArrayList accepts null, so a null action is stored as an entry.
        actionList.add(action);
    }

    public void addActionList(List<NewsItemAction> action) {
        // addAll throws NullPointerException if the list passed in is null.
        actionList.addAll(action);
    }

    public List<NewsItemAction> getAction() {
        return actionList;
    }
}
