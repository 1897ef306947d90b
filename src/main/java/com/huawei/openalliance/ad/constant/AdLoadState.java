package com.huawei.openalliance.ad.constant;

/**
 * AdLoadState
 *
 */
public enum AdLoadState {
    /**
     * 初始，从未加载
     */
    UNLOAD,
    /**
     * 正在加载
     */
    LOADING,
    /**
     * 加载成功
     */
    LOADED;
}
