/*
 * Plain holder for the common request fields: device id and its type, language, network, phone
 * type, service token, system version, ts, user id and version. Each field is public and also has
 * a getter and setter, so both paths read and write the same storage. Every value is a String that
 * defaults to null and is stored exactly as given, with no checks on format or content.
 */
package com.huawei.discover.feed.news.service.bean;

/**
 * 基础参数
 *
 */
public class BaseParam {
    public String deviceId;
    public String deviceIdType;
    public String language;
    public String net;
    public String phoneType;
    public String serviceToken;
    public String sysVer;
    /**
     * ts is kept as a String, and no time format is enforced here.
     */
    public String ts;
    public String userId;
    public String version;    // 项目版本号

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceIdType() {
        return deviceIdType;
    }

    public String getLanguage() {
        return language;
    }

    public String getNet() {
        return net;
    }

    public String getPhoneType() {
        return phoneType;
    }

    public String getServiceToken() {
        return serviceToken;
    }

    public String getSysVer() {
        return sysVer;
    }

    public String getTs() {
        return ts;
    }

    public String getUserId() {
        return userId;
    }

    public String getVersion() {
        return version;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceIdType(String deviceIdType) {
        this.deviceIdType = deviceIdType;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setNet(String net) {
        this.net = net;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }

    public void setServiceToken(String serviceToken) {
        this.serviceToken = serviceToken;
    }

    public void setSysVer(String sysVer) {
        this.sysVer = sysVer;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
