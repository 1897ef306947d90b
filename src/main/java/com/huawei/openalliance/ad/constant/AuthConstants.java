package com.huawei.openalliance.ad.constant;

/**
 * AuthConstants
 *
 */
public interface AuthConstants {

    /**
     * 服务端签名
     */
    String ACD_SERVER_SIG = "YOUR_ACD_SERVER_SIG";

    /**
     * 服务端签名
     */
    String CONTENT_SERVER_SIG = "YOUR_CONTENT_SERVER_SIG";

    /**
     * 服务端签名
     */
    String SDK_SERVER_SIG = "YOUR_SDK_SERVER_SIG";

    /**
     * 服务端签名
     */
    String PPS_SDK_REPORT_DATA_SERVER_SIG = "YOUR_PPS_SDK_REPORT_DATA_SERVER_SIG";
}
