package com.huawei.openalliance.ad.download;

import unnamed.DownloadStatus;

/**
 * Stand-in for the ads SDK's download task: an address fetched into a local file, its state and
 * progress (percent).
 */
public class DownloadTask {
    private final String id;

    private final String url;

    private final String localPath;

    private volatile DownloadStatus status = DownloadStatus.IDLE;

    private volatile int progress;

    private volatile boolean paused;

    public DownloadTask(String id, String url, String localPath) {
        this.id = id;
        this.url = url;
        this.localPath = localPath;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getLocalPath() {
        return localPath;
    }

    public DownloadStatus getStatus() {
        return status;
    }

    public void setStatus(DownloadStatus status) {
        this.status = status;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /** The SHA-256 the downloaded file must have (null: none known). */
    public String getSha256() {
        return null;
    }
}
