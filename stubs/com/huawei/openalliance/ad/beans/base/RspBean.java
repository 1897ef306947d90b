package com.huawei.openalliance.ad.beans.base;

/**
 * Stand-in for the ads SDK's base of server replies.
 */
public abstract class RspBean {
}
