package com.huawei.openalliance.ad.constant;

/**
 * PPS SDk对外API定义
 *
 */
public interface ApiNames {
    /**
     * 加载广告
     */
    String LOAD_AD = "loadAd";

    /**
     * 开屏广告加载超时时长
     */
    String SPLASH_LOADING_TIMEOUT = "splashOT";
}
