/*
 * Request bean for the "query" API at path /sdkserver/query. It bundles an ad slot id with app and
 * device objects, device identifiers, a server store value, router country and an SDK version
 * code. Callers build it with either constructor, then fill fields through the setters.
 * getApiName, getUrlPath and getKey override ReqBean and return fixed constants.
 */
package com.huawei.openalliance.ad.beans.server;

import com.huawei.openalliance.ad.annotations.DataKeep;
import com.huawei.openalliance.ad.beans.base.ReqBean;
import com.huawei.openalliance.ad.beans.metadata.App;
import com.huawei.openalliance.ad.beans.metadata.Device;

import unnamed.Sensitive;

@DataKeep
public class AppConfigReq extends ReqBean {
    /**
     * These defaults apply to every instance; no setter covers version__ or sdkversion__, so only
     * direct field writes change them.
     */
    public String version__ = "3.4";

    public String sdkversion__ = "3.4.36.300";

    public String slotid__;

    public App app;

    public Device device;

    @Sensitive
    public String udid;

    @Sensitive
    public String oaid;

    public String gaid;

    @Sensitive
    public String serverStore;
    public String routerCountry;

    public String sdkVerCode;

    public AppConfigReq(){

    }

    /**
     * Sets only the slot id; the other non-default fields stay null until their setters run.
     */
    public AppConfigReq(String slotid) {
        this.slotid__ = slotid;
    }

    @Override
    public String getApiName() {
        return "query";
    }

    @Override
    public String getUrlPath() {
        return "/sdkserver/query";
    }

    @Override
    public String getKey() {
        return "7ab58423b7ece5dddf0b47690f477a89bf0746fd960a707d42093f3db83e9d83cde05d34e11558f4bcdba9cf214cbc3dd66ecf6f6897f425928f0f737174b07a";
    }

    public void setApp(App app) {
        this.app = app;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public void setServerStore(String serverStore) {
        this.serverStore = serverStore;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }

    public void setRouterCountry(String r) {
        routerCountry = r;
    }

    public void setSdkVerCode(String sdkVerCode) {
        this.sdkVerCode = sdkVerCode;
    }
}
