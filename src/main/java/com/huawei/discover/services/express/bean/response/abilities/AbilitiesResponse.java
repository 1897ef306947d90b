package com.huawei.discover.services.express.bean.response.abilities;

import unnamed.JsonName;

/**
 * Envelope around the abilities payload; code and desc are passed through unchanged.
 */
public class AbilitiesResponse {
    @JsonName("code")
    public String code;

    @JsonName("data")
    public Abilities data;

    @JsonName("desc")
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
