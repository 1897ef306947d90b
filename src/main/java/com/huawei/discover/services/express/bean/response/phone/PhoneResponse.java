/*
 * Gson model of a server reply about bound phone numbers: a result code, the PhoneNos list under
 * "data", a description text and an "ext" string, each read through a plain getter.
 */
package com.huawei.discover.services.express.bean.response.phone;

import com.google.gson.annotations.SerializedName;

public class PhoneResponse {
    @SerializedName("code")
    public String code;

    @SerializedName("data")
    public PhoneNos data;

    @SerializedName("desc")
    public String desc;

    @SerializedName("ext")
    public String ext;

    public String getCode() {
        return code;
    }

    public PhoneNos getData() {
        return data;
    }

    public String getDesc() {
        return desc;
    }

    public String getExt() {
        return ext;
    }
}
