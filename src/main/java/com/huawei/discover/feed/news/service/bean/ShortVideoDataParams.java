/*
 * Builds the data part of a short video request: a Style with page size, refresh mode and template
 * names, plus a list of related cards. Callers create it with a Style and then add templates and
 * cards one at a time.
 */
package com.huawei.discover.feed.news.service.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 短视频列表请求的data部分
 */
public class ShortVideoDataParams {
    public Style style;
    public List<RelateCard> relateCards = new ArrayList<>(16);

    public ShortVideoDataParams(Style style) {
        this.style = style;
    }

    /**
     * Appends without checking for null or duplicates; 16 is only the list's starting capacity.
     */
    public void addRelateCard(RelateCard relateCard) {
        relateCards.add(relateCard);
    }

    public static class Style {
        public int pageSize;
        public String refresh;
        public List<String> template = new ArrayList<>(16);

        public Style(int pageSize, String refresh) {
            this.pageSize = pageSize;
            this.refresh = refresh;
        }

        public void addStyle(String style) {
            template.add(style);
        }
    }

    public static class RelateCard {
        public String drawloc;
        public String iflowVedioBrowserMark;

        public RelateCard(String drawloc, String iflowVedioBrowserMark) {
            this.drawloc = drawloc;
            this.iflowVedioBrowserMark = iflowVedioBrowserMark;
        }
    }
}
