/*
 * Lists three ways to load an ad, differing in whether cached ads are skipped, shown first, or
 * tried first.
 */
package com.huawei.openalliance.ad.constant;

/**
 * 定义AdLoadMode：
 *
 */
public enum AdLoadMode {

    /**
     * 直接从网络加载广告，放弃使用缓存广告，并且执行通知缓存失效
     */
    REAL_NEW,

    /**
     * ‘最新广告’模式，先展示缓存广告，然后再从网络加载‘最新’的广告
     */
    REAL,

    /**
     * 缓存模式，先加载缓存；如果没有缓存，再从网络加载广告
     */
    CACHE;

    private AdLoadMode() {
    }
}
