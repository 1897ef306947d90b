/*
 * Holds one label name; equals and hashCode depend only on labelName, so labels with the same
 * name, or both null, count as equal in sets and maps.
 */
package com.huawei.discover.feed.news.service.bean;

/**
 * 不喜欢原因标签；同名标签视为同一个
 */
public class UnlikeLabel {
    public String labelName;

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnlikeLabel)) {
            return false;
        }
        String other = ((UnlikeLabel) obj).labelName;
        return labelName == null ? other == null : labelName.equals(other);
    }

    @Override
    public int hashCode() {
        // A null name hashes to 0, consistent with equals treating two null names as equal.
        return labelName == null ? 0 : labelName.hashCode();
    }
}
