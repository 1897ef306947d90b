package com.huawei.openalliance.ad.inter.data;

/**
 * Stand-in for the ads SDK's base of the ads it hands to apps.
 */
public interface IAd {
}
