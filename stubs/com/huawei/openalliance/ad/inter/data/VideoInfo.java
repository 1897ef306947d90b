package com.huawei.openalliance.ad.inter.data;

/**
 * Stand-in for the ads SDK's video of an ad: its address and duration (ms).
 */
public class VideoInfo {
    public final String videoDownloadUrl;

    public final int videoDuration;

    public VideoInfo(String videoDownloadUrl, int videoDuration) {
        this.videoDownloadUrl = videoDownloadUrl;
        this.videoDuration = videoDuration;
    }

    public String getVideoDownloadUrl() {
        return videoDownloadUrl;
    }

    public int getVideoDuration() {
        return videoDuration;
    }
}
