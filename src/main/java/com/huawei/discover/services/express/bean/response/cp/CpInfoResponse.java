package com.huawei.discover.services.express.bean.response.cp;

import unnamed.JsonName;

/**
 * Envelope around company info; ext is kept as a raw string and never parsed here.
 */
public class CpInfoResponse {
    @JsonName("code")
    public String code;

    @JsonName("data")
    public CpInfo data;

    @JsonName("desc")
    public String desc;

    @JsonName("ext")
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
