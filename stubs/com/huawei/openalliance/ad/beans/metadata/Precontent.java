package com.huawei.openalliance.ad.beans.metadata;

/**
 * Stand-in for the ads SDK's pre-content of a placement slot: an ad announced ahead of its show
 * (its ids, times, priority, kinds, metadata and server parameters).
 */
public class Precontent {
    private String contentId;

    private String slotId;

    private String showId;

    private String taskId;

    private long startTime;

    private long endTime;

    private int priority;

    private int interactionType;

    private int creativeType;

    private MetaData metaData;

    private ParamFromServer paramFromServer;

    public Precontent(String contentId, String slotId, MetaData metaData) {
        this.contentId = contentId;
        this.slotId = slotId;
        this.metaData = metaData;
    }

    public String getContentId() {
        return contentId;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getShowId() {
        return showId;
    }

    public void setShowId(String showId) {
        this.showId = showId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setShowTimes(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public void setInteractionType(int interactionType) {
        this.interactionType = interactionType;
    }

    public int getCreativeType() {
        return creativeType;
    }

    public void setCreativeType(int creativeType) {
        this.creativeType = creativeType;
    }

    public MetaData getMetaData() {
        return metaData;
    }

    public ParamFromServer getParamFromServer() {
        return paramFromServer;
    }

    public void setParamFromServer(ParamFromServer paramFromServer) {
        this.paramFromServer = paramFromServer;
    }
}
