/*
 * Plain data holder for hot-search card extras; its nested bean pairs a word with a URL through
 * getters and setters and does no checks.
 */
package com.huawei.discover.feed.news.service.bean;

/**
 * 热搜卡片的扩展信息
 */
public class HotSearchExtInfo {
    /**
     * 一个热词
     */
    public static class HotWordsBean {
        public String word;
        public String url;

        public String getWord() {
            return word;
        }

        public void setWord(String word) {
            this.word = word;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
