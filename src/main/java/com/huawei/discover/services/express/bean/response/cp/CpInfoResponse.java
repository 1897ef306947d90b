/*
 * Gson envelope for the company-info reply: code, desc and ext strings around a CpInfo payload,
 * each null when its key is absent from the JSON.
 */
package com.huawei.discover.services.express.bean.response.cp;

import com.google.gson.annotations.SerializedName;

public class CpInfoResponse {
    @SerializedName("code")
    public String code;

    @SerializedName("data")
    public CpInfo data;

    @SerializedName("desc")
    public String desc;

    @SerializedName("ext")
    public String ext;

    public String getCode() {
        return code;
    }

    public CpInfo getData() {
        return data;
    }

    public String getDesc() {
        return desc;
    }

    public String getExt() {
        return ext;
    }
}
