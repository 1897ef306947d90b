/*
 * Holds a video's URL, duration and file size, set through setters only; the size is an int, so
 * values above 2147483647 cannot be stored.
 */
package com.huawei.discover.feed.news.service.bean;

/**
 * 视频新闻的视频信息
 */
public class VideoInfo {
    public String vidioUrl;
    public int videoDuration;
    public int videoFileSize;

    public void setVidioUrl(String vidioUrl) {
        this.vidioUrl = vidioUrl;
    }

    public void setVideoDuration(int videoDuration) {
        this.videoDuration = videoDuration;
    }

    public void setVideoFileSize(int videoFileSize) {
        this.videoFileSize = videoFileSize;
    }
}
