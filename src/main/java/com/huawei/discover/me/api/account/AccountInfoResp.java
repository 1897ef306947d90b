/*
 * A data holder for a user-info response: result code, description, display name, avatar picture,
 * access token, uid and expiry. All fields are public and have accessors. @Keep stops code
 * shrinking from removing or renaming the class and its members.
 */
package com.huawei.discover.me.api.account;

import androidx.annotation.Keep;

/**
 * 获取用户信息返回结果
 */
@Keep
public class AccountInfoResp {
    /**
     * 成功的value值
     */
    public static final String TAG_GET_USER_INFO_SUCCESS_CODE = "0";

    /**
     * Success is a string comparison against TAG_GET_USER_INFO_SUCCESS_CODE. A numeric code with
     * the same digits but a different text form would not match.
     */
    public String code;

    public String desc;

    public String displayName;

    public String picture;

    public String accessToken;

    /**
     * Has a getter but no setter, so it can only be written through direct field access.
     */
    public String uid;

    /**
     * Defaults to 0 when the response never sets it.
     */
    public int expiresIn;

    /**
     * 获得返回结果码
     *
     * @return 结果码
     */
    public String getCode() {
        return code;
    }

    /**
     * Plain setters with no validation, so null or empty strings are stored as given.
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * 获取描述
     *
     * @return  描述
     */
    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * 获取昵称
     *
     * @return  昵称
     */
    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * 获取头像
     *
     * @return  头像
     */
    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getUid() {
        return uid;
    }

    /**
     * 获得过期时间
     *
     * @return  过期时间
     */
    public int getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(int expiresIn) {
        this.expiresIn = expiresIn;
    }
}
