package com.huawei.openalliance.ad.beans.base;

/**
 * Stand-in for the ads SDK's base of server requests: the API's name, its path on the server and its key.
 */
public abstract class ReqBean {
    public abstract String getApiName();

    public abstract String getUrlPath();

    public abstract String getKey();
}
