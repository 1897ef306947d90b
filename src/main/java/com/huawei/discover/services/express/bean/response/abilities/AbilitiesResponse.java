/*
 * Gson envelope for the abilities reply: code and desc strings beside the Abilities payload, each
 * left null when its key is missing.
 */
package com.huawei.discover.services.express.bean.response.abilities;

import com.google.gson.annotations.SerializedName;

public class AbilitiesResponse {
    @SerializedName("code")
    public String code;

    @SerializedName("data")
    public Abilities data;

    @SerializedName("desc")
    public String desc;

    public String getCode() {
        return code;
    }

    public Abilities getData() {
        return data;
    }

    public String getDesc() {
        return desc;
    }
}
