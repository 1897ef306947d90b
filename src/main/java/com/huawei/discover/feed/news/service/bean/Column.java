/*
 * Defines column-name strings as constants, plus two static arrays: tag names and string resource
 * ids. TAG_LISTS repeats the first fifteen constants, FOCUS_NEWS through ENTERTAINMENT, in the
 * same order, but as separate literals. Changing a constant therefore does not change the array.
 * The static getters wrap the arrays as lists, and an instance only carries one column string.
 */
package com.huawei.discover.feed.news.service.bean;

import com.huawei.discover.feed.R;

import java.util.Arrays;
import java.util.List;

/**
 * 栏目列表
 */
public class Column {
    /**
     * 要闻.
     */
    public static final String FOCUS_NEWS = "要闻";

    /**
     * 财经.
     */
    public static final String FINANCE = "财经";

    /**
     * 体育.
     */
    public static final String SPORT = "体育";

    /**
     * 科技.
     */
    public static final String TECHNOLOGY = "科技";

    /**
     * 手机.
     */
    public static final String MOBILE_PHONE = "手机";

    /**
     * 军事.
     */
    public static final String MILITARY = "军事";

    /**
     * 汽车.
     */
    public static final String AUTOMOBILE = "汽车";

    /**
     * 教育.
     */
    public static final String EDUCATION = "教育";

    /**
     * 历史.
     */
    public static final String HISTORY = "历史";

    /**
     * 探索.
     */
    public static final String EXPLORATION = "探索";

    /**
     * 旅游.
     */
    public static final String TOURISM = "旅游";

    /**
     * 美食.
     */
    public static final String FOOD = "美食";

    /**
     * 社会.
     */
    public static final String SOCIOLOGY = "社会";

    /**
     * 游戏.
     */
    public static final String GAME = "游戏";

    /**
     * 娱乐.
     */
    public static final String ENTERTAINMENT = "娱乐";

    /**
     * 政务.
     */
    public static final String GOVERNMENT = "政务";

    /**
     * 民生.
     */
    public static final String LIVELIHOOD = "民生";

    /**
     * 互联网.
     */
    public static final String INTERNET = "互联网";

    /**
     * 数码.
     */
    public static final String DIGITAL = "数码";

    /**
     * 时尚.
     */
    public static final String FASHION = "时尚";

    /**
     * 安全.
     */
    public static final String SAFETY = "安全";

    /**
     * 标签列表
     */
    public static final String[] TAG_LISTS = {"要闻", "财经", "体育", "科技", "手机", "军事", "汽车", "教育", "历史", "探索", "旅游",
        "美食", "社会", "游戏", "娱乐"};

    /**
     * 标签ID列表
     */
    public static final Integer[] TAG_ID_LISTS = {R.string.feed_news_flipboard_news, R.string.feed_news_business,
        R.string.feed_news_technology, R.string.feed_news_sport, R.string.feed_news_photos, R.string.feed_news_living,
        R.string.feed_news_travel, R.string.feed_news_fashion, R.string.feed_news_musicmovie,
        R.string.feed_news_arts};

    public String column;

    public Column(String column) {
        this.column = column;
    }

    /**
     * 获取标签List
     *
     * @return 标签List
     */
    public static List<String> getTagList() {
        // Arrays.asList gives a fixed-size view backed by TAG_LISTS. Calling add or remove on it
        // throws UnsupportedOperationException, and calling set writes through to the shared
        // static array for every caller.
        return Arrays.asList(TAG_LISTS);
    }

    /**
     * 获取标签ID List
     *
     * @return 标签Id List
     */
    public static List<Integer> getTagIdList() {
        // Same fixed-size, write-through view as getTagList, here backed by TAG_ID_LISTS.
        return Arrays.asList(TAG_ID_LISTS);
    }

    public String getColumn() {
        return column;
    }

    public void setColumn(String column) {
        this.column = column;
    }
}
