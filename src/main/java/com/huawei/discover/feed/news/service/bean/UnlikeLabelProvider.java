/*
 * One method returns a card's labels as an ArrayList.
 */
package com.huawei.discover.feed.news.service.bean;

import java.util.ArrayList;

/**
 * 提供卡片的不喜欢原因标签，没有时返回null
 */
public interface UnlikeLabelProvider {
    ArrayList<UnlikeLabel> provider();
}
