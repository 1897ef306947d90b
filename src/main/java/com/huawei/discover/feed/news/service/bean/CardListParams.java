/*
 * Holds the parameters for a card-list request. A Style is fixed at construction and gives the
 * page size, the cached count, the refresh value and the template list of requested card types.
 * RelateCard pairs a card id with a cp id and is filled only through its constructor. The flag
 * fields are plain strings such as "0" or "1", and nothing here validates them.
 */
package com.huawei.discover.feed.news.service.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 卡片列表参数
 *
 */
public class CardListParams {
    public String cpType;          // 帖子类型，新闻、视频、全部
    public String disableTopNews;  // 是否屏蔽顶置新闻 0: 否, 1: 是
    public String needHwVideo;     // 是否返回视频推荐卡片，0：不返回，1：返回
    public String recommendFlag;   // 是否开启冷启动推荐新闻
    public List<RelateCard> relateCards; //当前页面包含的卡片列表
    public Style style;

    /**
     * style is set only here and has no setter, so it stays whatever the caller passed, including
     * null.
     */
    public CardListParams(Style style) {
        this.style = style;
    }

    public String getCpType() {
        return cpType;
    }

    public String getDisableTopNews() {
        return disableTopNews;
    }

    public String getNeedHwVideo() {
        return needHwVideo;
    }

    public String getRecommendFlag() {
        return recommendFlag;
    }

    public List<RelateCard> getRelateCards() {
        return relateCards;
    }

    public Style getStyle() {
        return style;
    }

    public void setCpType(String cpType) {
        this.cpType = cpType;
    }

    public void setDisableTopNews(String disableTopNews) {
        this.disableTopNews = disableTopNews;
    }

    public void setNeedHwVideo(String needHwVideo) {
        this.needHwVideo = needHwVideo;
    }

    public void setRecommendFlag(String recommendFlag) {
        this.recommendFlag = recommendFlag;
    }

    public void setRelateCards(List<RelateCard> relateCards) {
        this.relateCards = relateCards;
    }

    public static class RelateCard {
        public String cardId; // 卡片静态ID，由CP生成
        public String cpId; // CP ID

        public RelateCard(String cardId, String cpId) {
            this.cardId = cardId;
            this.cpId = cpId;
        }

        public String getCardId() {
            return cardId;
        }

        public String getCpId() {
            return cpId;
        }
    }

    public static class Style {
        public int cachedCount; // 卡片缓存个数
        /**
         * 16 is only an initial capacity hint; the list starts empty.
         */
        public List<String> template = new ArrayList<>(16); // 请求何种类型卡片，卡片列表
        public int pageSize;
        public String refresh;

        /**
         * pageSize is fixed at construction because Style has no setter for it.
         */
        public Style(int pageSize) {
            this.pageSize = pageSize;
        }

        /**
         * Ignores null or empty input through TextUtils.isEmpty, so addStyle("") leaves template
         * unchanged. Any other string is appended in call order, and duplicates are kept.
         */
        public void addStyle(String style) {
            if (TextUtils.isEmpty(style)) {
                return;
            }

            template.add(style);
        }

        public int getCachedCount() {
            return cachedCount;
        }

        public int getPageSize() {
            return pageSize;
        }

        public String getRefresh() {
            return refresh;
        }

        /**
         * Returns the live list rather than a copy, so changes made by a caller alter this
         * request.
         */
        public List<String> getTemplate() {
            return template;
        }

        public void setCachedCount(int cachedCount) {
            this.cachedCount = cachedCount;
        }

        public void setRefresh(String refresh) {
            this.refresh = refresh;
        }
    }
}
