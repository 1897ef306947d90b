package com.huawei.openalliance.ad.dynamictemplate;

/**
 * Stand-in for the ads SDK's image loader interface of its dynamic templates (what a host app
 * may hand over to load pictures).
 */
public interface IImageLoader {
}
