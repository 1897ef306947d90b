/*
 * Response extending PublicResponse that holds a list of FeedSourceModel entries in mDatas, null
 * until set.
 */
package com.huawei.discover.feed.news.service.bean;

import java.util.List;

/**
 * 信息源列表响应
 *
 */
public class FeedSourceReponse extends PublicResponse {
    public List<FeedSourceModel> mDatas;

    public List<FeedSourceModel> getDatas() {
        return mDatas;
    }

    public void setDatas(List<FeedSourceModel> mDatas) {
        this.mDatas = mDatas;
    }
}
