/*
 * Carries one user action on a news card, with card, CP and action ids plus extra info, all as
 * strings; the no-argument constructor leaves every field null for later setters.
 */
package com.huawei.discover.feed.news.service.bean;

/**
 * 新闻卡片的用户行为，随反馈上报
 */
public class NewsItemAction {
    public String cardId;   // 卡片ID
    public String cpId;     // CP ID
    public String action;   // 行为类型，1点击 4不喜欢 8分享
    public String info;     // 行为附带信息

    public NewsItemAction() {
    }

    /**
     * Stores the four values as given, with no checks, so null or an action code other than 1, 4
     * or 8 passes through unchanged.
     */
    public NewsItemAction(String cardId, String cpId, String action, String info) {
        this.cardId = cardId;
        this.cpId = cpId;
        this.action = action;
        this.info = info;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getCpId() {
        return cpId;
    }

    public void setCpId(String cpId) {
        this.cpId = cpId;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
