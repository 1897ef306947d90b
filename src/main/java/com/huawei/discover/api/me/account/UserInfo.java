/*
 * Holds the account's identity, display data, access token and token lifetime, and answers whether
 * that token has lapsed. Equality and hashing use uid alone, so two records with the same uid
 * match in sets and maps even when their tokens differ.
 */
package com.huawei.discover.api.me.account;

import androidx.annotation.Keep;

import java.util.Objects;

@Keep
public class UserInfo {
    public String uid;
    public String displayName;
    public String picture;
    public int expiredIn;
    public String at;
    public long requestTime; // token request time

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || UserInfo.class != o.getClass()) {
            return false;
        }
        UserInfo userInfo = (UserInfo) o;
        // Two instances whose uid is null are also equal.
        return Objects.equals(uid, userInfo.uid);
    }

    @Override
    public int hashCode() {
        return Objects.hash(uid);
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public int getExpiredIn() {
        return expiredIn;
    }

    public void setExpiredIn(int expiredIn) {
        this.expiredIn = expiredIn;
    }

    public String getAt() {
        return at;
    }

    public void setAt(String at) {
        this.at = at;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    /**
     * expiredIn counts seconds and requestTime epoch milliseconds; with requestTime 1000 and
     * expiredIn 60 this turns true once the clock passes 61000, and the 1000L literal keeps the
     * product in long arithmetic.
     */
    public boolean isExpired() {
        return System.currentTimeMillis() > requestTime + expiredIn * 1000L;
    }

    /**
     * Clears identity and token but keeps expiredIn and requestTime, so isExpired still reports on
     * the old timing.
     */
    public void setInvalidate() {
        displayName = null;
        picture = null;
        at = null;
        uid = null;
    }
}
