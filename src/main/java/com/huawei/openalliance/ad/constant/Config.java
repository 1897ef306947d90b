package com.huawei.openalliance.ad.constant;

/**
 * Config
 * */
public interface Config {
    /**
     * ad request server
     */
    String REQUEST_URL = "adxServer"; // 请求广告URL
    
    /**
     * event report server
     */
    String REPORT_URL = "eventServer";   // 事件上报URL
     
    /**
     * analysis report server
     */
    String ANALYSIS_REPORT_URL = "analyticsServer"; // 分析上报url
    
    /**
     * config server
     */
    String CONFIG_URL = "configServer"; // 配置端URL

    /**
     * query permission server url
     */
    String PERMISSION_REQUEST_URL = "permissionServer";
    
    /**
     * app data report server
     */
    String APP_DATA_REPORT_URL = "appDataServer";

    /**
     * dnkeeper server
     */
    String DNKEEPER_URL = "dnkeeperServer";

    /**
     * SDK version
     */
    String SDK_VERSION = "3.4.36.300";

    /**
     * SDK version code of SDK version 
     */
    int SDK_VERSION_CODE = 30436300;
}
