package com.huawei.discover.services.sports.model;

import androidx.annotation.Keep;

import com.chad.library.adapter.base.entity.JSectionEntity;

/**
 * Wrapper of SportMatch for recycler view.
 */
@Keep
public class SportMatchSection extends JSectionEntity {
    /**
     * Also returned by the overridden isHeader, which tells JSectionEntity which kind of row this
     * is.
     */
    public boolean isHeader;

    /**
     * Null on header sections, which are built by the two-argument constructor.
     */
    public SportMatch sportMatch;

    /**
     * Indicate whether is the first item in recycler view.
     */
    public boolean isFirst;

    /**
     * Indicate whether is the last item in recycler view.
     */
    public boolean isLast;

    /**
     * Header title.
     */
    public String header;

    /**
     * Header row: sportMatch stays null and isFirst and isLast stay false.
     */
    public SportMatchSection(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    /**
     * Match row: header stays null, so getHeader returns null for it.
     */
    public SportMatchSection(boolean isHeader, SportMatch sportMatch, boolean isFirst, boolean isLast) {
        this.isHeader = isHeader;
        this.sportMatch = sportMatch;
        this.isFirst = isFirst;
        this.isLast = isLast;
    }

    public String getHeader() {
        return header;
    }

    public SportMatch getSportMatch() {
        return sportMatch;
    }

    public boolean isFirst() {
        return isFirst;
    }

    /**
     * Reports the field instead of any state kept by JSectionEntity.
     */
    @Override
    public boolean isHeader() {
        return isHeader;
    }

    public boolean isLast() {
        return isLast;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public void setLast(boolean last) {
        isLast = last;
    }
}
