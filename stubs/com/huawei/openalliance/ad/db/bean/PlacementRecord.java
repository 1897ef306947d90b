package com.huawei.openalliance.ad.db.bean;

import com.huawei.openalliance.ad.beans.metadata.Monitor;

import java.util.List;

/**
 * Stand-in for the ads SDK's stored record of a placement ad: what PlacementRecordTask copies from
 * its content and metadata (metadata and server parameters as JSON).
 */
public class PlacementRecord {
    private String contentId;

    private String showId;

    private String taskId;

    private int adType;

    private int apiVer;

    private int priority;

    private int status;

    private int displayType;

    private int interactionType;

    private int displayCount;

    private int landingPageType;

    private long startTime;

    private long endTime;

    private long fileSize;

    private long duration;

    private long minEffectiveShowTime;

    private String paramFromServer;

    private String metaData;

    private String clickUrl;

    private String intent;

    private String closeKeyWords;

    private List<Monitor> monitors;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setShowId(String showId) {
        this.showId = showId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setApiVer(int apiVer) {
        this.apiVer = apiVer;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public void setInteractionType(int interactionType) {
        this.interactionType = interactionType;
    }

    public void setDisplayCount(int displayCount) {
        this.displayCount = displayCount;
    }

    public void setLandingPageType(int landingPageType) {
        this.landingPageType = landingPageType;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setMinEffectiveShowTime(long minEffectiveShowTime) {
        this.minEffectiveShowTime = minEffectiveShowTime;
    }

    public void setParamFromServer(String paramFromServer) {
        this.paramFromServer = paramFromServer;
    }

    public void setMetaData(String metaData) {
        this.metaData = metaData;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setIntent(String intent) {
        this.intent = intent;
    }

    public void setCloseKeyWords(String closeKeyWords) {
        this.closeKeyWords = closeKeyWords;
    }

    public void setMonitors(List<Monitor> monitors) {
        this.monitors = monitors;
    }
}
