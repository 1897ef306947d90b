package com.huawei.openalliance.ad.beans.metadata;

import java.util.List;

/**
 * Stand-in for the ads SDK's app list report: the device (model, build, language, site, client
 * version, OAID and tracking choice, client id, battery), the event, the apps and a request id.
 */
public class AppCollection {
    public Long timestamp;
    public String deviceModel;
    public String displayId;
    public String language;
    public String siteId;
    public String clientVersion;
    public String oaid;
    public Integer trackingEnabled;
    public String clientId;
    public String eventType;
    public String batteryLevel;
    public String chargeState;
    public String chargeType;
    public List<AppCollectInfo> appInfos;
    public String dataType;
    public String requestId;

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDisplayId(String displayId) {
        this.displayId = displayId;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setTrackingEnabled(Integer trackingEnabled) {
        this.trackingEnabled = trackingEnabled;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setBatteryLevel(String batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public void setChargeState(String chargeState) {
        this.chargeState = chargeState;
    }

    public void setChargeType(String chargeType) {
        this.chargeType = chargeType;
    }

    public void setAppInfos(List<AppCollectInfo> appInfos) {
        this.appInfos = appInfos;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
