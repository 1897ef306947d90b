package com.huawei.openalliance.ad.beans.metadata;

import com.huawei.openalliance.ad.annotations.DataKeep;

/**
 * Stand-in for the ads SDK's server parameters of an ad content.
 */
@DataKeep
public class ParamFromServer {
    private String sign;

    private String timestamp;


    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
