package com.huawei.openalliance.ad.db.bean;

import android.content.Context;

import com.huawei.openalliance.ad.beans.metadata.Monitor;

import java.util.List;

import unnamed.BaseRecord;

/**
 * Stand-in for the ads SDK's record of one ad content (a row of its content table): its ids, times, texts,
 * and its server parameters, monitors and extra content as encrypted fields.
 */
public class ContentRecord extends BaseRecord {
    private String showId;

    private String slotId;

    private String contentId;

    private long startTime;

    private long endTime;

    private int priority;

    private String taskId;

    private String landingUrl;

    private String whyThisAd;

    private String adChoiceUrl;

    private String adChoiceIcon;

    private int creativeType;

    private int displayCount;

    private String templateId;

    private int sequence;

    private String intent;

    private int interactionType;

    private int displayType;

    private int apiVersion;

    private int requestType;

    private String ctrlSwitchs;

    private String uniqueId;

    private boolean autoDownloadApp;

    private String skipText;

    private int skipTextPosition;

    private List<String> adCloseKeyWords;

    private int labelPosition;

    private int landingPageType;

    private int adType;

    private String fileSize;

    private long minEffectiveShowTime;

    private int minEffectiveShowRatio;

    private EncryptionField<String> paramFromServer;

    private EncryptionField<List<Monitor>> monitors;

    private EncryptionField<String> extraContent;

    public String getShowId() {
        return showId;
    }

    public void setShowId(String showId) {
        this.showId = showId;
    }

    public String getSlotId() {
        return slotId;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    public void setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }

    public String getWhyThisAd() {
        return whyThisAd;
    }

    public void setWhyThisAd(String whyThisAd) {
        this.whyThisAd = whyThisAd;
    }

    public String getAdChoiceUrl() {
        return adChoiceUrl;
    }

    public void setAdChoiceUrl(String adChoiceUrl) {
        this.adChoiceUrl = adChoiceUrl;
    }

    public String getAdChoiceIcon() {
        return adChoiceIcon;
    }

    public void setAdChoiceIcon(String adChoiceIcon) {
        this.adChoiceIcon = adChoiceIcon;
    }

    public int getCreativeType() {
        return creativeType;
    }

    public void setCreativeType(int creativeType) {
        this.creativeType = creativeType;
    }

    public int getDisplayCount() {
        return displayCount;
    }

    public void setDisplayCount(int displayCount) {
        this.displayCount = displayCount;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public String getIntent() {
        return intent;
    }

    public void setIntent(String intent) {
        this.intent = intent;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public void setInteractionType(int interactionType) {
        this.interactionType = interactionType;
    }

    public int getDisplayType() {
        return displayType;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public int getApiVersion() {
        return apiVersion;
    }

    public void setApiVersion(int apiVersion) {
        this.apiVersion = apiVersion;
    }

    public int getRequestType() {
        return requestType;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public String getCtrlSwitchs() {
        return ctrlSwitchs;
    }

    public void setCtrlSwitchs(String ctrlSwitchs) {
        this.ctrlSwitchs = ctrlSwitchs;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public boolean isAutoDownloadApp() {
        return autoDownloadApp;
    }

    public void setAutoDownloadApp(boolean autoDownloadApp) {
        this.autoDownloadApp = autoDownloadApp;
    }

    public String getSkipText() {
        return skipText;
    }

    public void setSkipText(String skipText) {
        this.skipText = skipText;
    }

    public int getSkipTextPosition() {
        return skipTextPosition;
    }

    public void setSkipTextPosition(int skipTextPosition) {
        this.skipTextPosition = skipTextPosition;
    }

    public List<String> getAdCloseKeyWords() {
        return adCloseKeyWords;
    }

    public void setAdCloseKeyWords(List<String> adCloseKeyWords) {
        this.adCloseKeyWords = adCloseKeyWords;
    }

    public int getLabelPosition() {
        return labelPosition;
    }

    public void setLabelPosition(int labelPosition) {
        this.labelPosition = labelPosition;
    }

    public int getLandingPageType() {
        return landingPageType;
    }

    public void setLandingPageType(int landingPageType) {
        this.landingPageType = landingPageType;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public long getMinEffectiveShowTime() {
        return minEffectiveShowTime;
    }

    public void setMinEffectiveShowTime(long minEffectiveShowTime) {
        this.minEffectiveShowTime = minEffectiveShowTime;
    }

    public int getMinEffectiveShowRatio() {
        return minEffectiveShowRatio;
    }

    public void setMinEffectiveShowRatio(int minEffectiveShowRatio) {
        this.minEffectiveShowRatio = minEffectiveShowRatio;
    }

    public void setParamFromServer(EncryptionField<String> paramFromServer) {
        this.paramFromServer = paramFromServer;
    }

    public String getParamFromServer(Context context) {
        return paramFromServer == null ? null : paramFromServer.getValue(EncryptionField.getWorkKey(context));
    }

    public void setMonitors(EncryptionField<List<Monitor>> monitors) {
        this.monitors = monitors;
    }

    public List<Monitor> getMonitors(Context context) {
        return monitors == null ? null : monitors.getValue(EncryptionField.getWorkKey(context));
    }

    public void setExtraContent(EncryptionField<String> extraContent) {
        this.extraContent = extraContent;
    }

    public String getExtraContent(Context context) {
        return extraContent == null ? null : extraContent.getValue(EncryptionField.getWorkKey(context));
    }

}
