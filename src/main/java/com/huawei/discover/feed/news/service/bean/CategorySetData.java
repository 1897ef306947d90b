/*
 * Plain holder for a color string and a toumingud string, both null until set.
 */
package com.huawei.discover.feed.news.service.bean;

public class CategorySetData {
    public String color;
    public String toumingud;

    public String getColor() {
        return color;
    }

    public String getToumingud() {
        return toumingud;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setToumingud(String toumingud) {
        this.toumingud = toumingud;
    }
}
