/*
 * Generic response envelope with a code, a description and a payload of type RESPONSE, read from
 * the "data" key into response through @SerializedName.
 */
package com.huawei.discover.services.sports.data.api.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * Response state in Common Entity
 *
 */
@Keep
public class State<RESPONSE> {
    /**
     * code is a String, so status checks compare text.
     */
    public String code;
    public String desc;
    @SerializedName("data")
    public RESPONSE response;

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public RESPONSE getResponse() {
        return response;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setResponse(RESPONSE response) {
        this.response = response;
    }
}
