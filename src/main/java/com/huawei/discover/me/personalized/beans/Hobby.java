/*
 * A data holder for one interest topic: list position, topic id, category type, display name,
 * selected flag and logo resource id. It has accessors and a debug string. @Keep stops code
 * shrinking from removing or renaming its members.
 */
package com.huawei.discover.me.personalized.beans;

import androidx.annotation.Keep;

/**
 * 兴趣类
 */
@Keep
public class Hobby {
    /**
     * A plain position value with no checks, so any int, including a negative one, is accepted.
     */
    public int idx;

    public int topicId;

    // 0 大分类标签 1 小分类标签
    public int type;

    public String hobbyName;

    // 是否选中
    public boolean isCheck;

    // logo 资源
    public int resId;

    /**
     * Values for the type field: 0 marks a big category and 1 a small category, matching the
     * comment on type.
     */
    public static final int TYPE_SMALL_CATEGORY = 0x01;

    public static final int TYPE_BIG_CATEGORY = 0x00;

    public int getIdx() {
        return idx;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public String getHobbyName() {
        return hobbyName;
    }

    public void setHobbyName(String hobbyName) {
        this.hobbyName = hobbyName;
    }

    /**
     * TopicApiServiceImpl keeps a hobby's name only when this returns true.
     */
    public boolean isCheck() {
        return isCheck;
    }

    /**
     * The parameter is named check, but it writes the isCheck field.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Defaults to 0 when no logo resource has been set.
     */
    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Lists every field, which is useful for logging. The name is wrapped in single quotes so
     * empty or null names stay visible.
     */
    @Override
    public String toString() {
        return "Hobby{"
                + "idx=" + idx
                + ", topicId=" + topicId
                + ", type=" + type
                + ", hobbyName='" + hobbyName + '\''
                + ", isCheck=" + isCheck
                + ", resId=" + resId
                + '}';
    }
}
