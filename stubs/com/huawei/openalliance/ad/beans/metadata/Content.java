package com.huawei.openalliance.ad.beans.metadata;

import com.huawei.openalliance.ad.annotations.DataKeep;
import java.util.List;

/**
 * Stand-in for the ads SDK's ad content of an ad server reply (ids, times, texts, its metadata, monitors).
 */
@DataKeep
public class Content {
    private String contentId;

    private String showId;

    private String taskId;

    private int priority;

    private int interactionType;

    private int creativeType;

    private long startTime;

    private long endTime;

    private int displayCount;

    private String ctrlSwitchs;

    private List<String> keyWords;

    private List<String> keyWordsType;

    private ParamFromServer paramFromServer;

    private List<Monitor> monitor;

    private int landingPageType;

    private int apiVer;

    private int displayType;

    private MetaData metaData;

    private String whyThisAd;

    private String adChoiceUrl;

    private String adChoiceIcon;

    private String extraContent;

    private List<String> closeKeyWords;

    public Content(Precontent precontent) {
        contentId = precontent.getContentId();
        showId = precontent.getShowId();
        taskId = precontent.getTaskId();
        startTime = precontent.getStartTime();
        endTime = precontent.getEndTime();
        priority = precontent.getPriority();
        interactionType = precontent.getInteractionType();
        creativeType = precontent.getCreativeType();
        metaData = precontent.getMetaData();
        paramFromServer = precontent.getParamFromServer();
    }


    public String getContentId() {
        return contentId;
    }

    public String getShowId() {
        return showId;
    }

    public String getTaskId() {
        return taskId;
    }

    public int getPriority() {
        return priority;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public int getCreativeType() {
        return creativeType;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getDisplayCount() {
        return displayCount;
    }

    public String getCtrlSwitchs() {
        return ctrlSwitchs;
    }

    public List<String> getKeyWords() {
        return keyWords;
    }

    public List<String> getKeyWordsType() {
        return keyWordsType;
    }

    public ParamFromServer getParamFromServer() {
        return paramFromServer;
    }

    public List<Monitor> getMonitor() {
        return monitor;
    }

    public int getLandingPageType() {
        return landingPageType;
    }

    public int getApiVer() {
        return apiVer;
    }

    public int getDisplayType() {
        return displayType;
    }

    public MetaData getMetaData() {
        return metaData;
    }

    public String getWhyThisAd() {
        return whyThisAd;
    }

    public String getAdChoiceUrl() {
        return adChoiceUrl;
    }

    public String getAdChoiceIcon() {
        return adChoiceIcon;
    }

    public String getExtraContent() {
        return extraContent;
    }

    public List<String> getCloseKeyWords() {
        return closeKeyWords;
    }
}
