package com.huawei.openalliance.ad.inter.data;

/**
 * Stand-in for the ads SDK's video of an ad: its address and duration (ms).
 */
public class VideoInfo {
    public final String videoDownloadUrl;

    public int videoDuration;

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

    private boolean playCompleted;

    public void setPlayCompleted(boolean playCompleted) {
        this.playCompleted = playCompleted;
    }

    public boolean isPlayCompleted() {
        return playCompleted;
    }

    private Float videoRatio;

    private int playProgress;

    private boolean returnAdDirect;

    private String soundSwitch = "y";

    /**
     * Width / height of the picture; null while unknown.
     */
    public Float getVideoRatio() {
        return videoRatio;
    }

    public void setVideoRatio(Float videoRatio) {
        this.videoRatio = videoRatio;
    }

    public void setVideoDuration(int videoDuration) {
        this.videoDuration = videoDuration;
    }

    public int getPlayProgress() {
        return playProgress;
    }

    public void setPlayProgress(int playProgress) {
        this.playProgress = playProgress;
    }

    public boolean isReturnAdDirect() {
        return returnAdDirect;
    }

    public void setReturnAdDirect(boolean returnAdDirect) {
        this.returnAdDirect = returnAdDirect;
    }

    /**
     * "y" when the sound is on, "n" when muted.
     */
    public String getSoundSwitch() {
        return soundSwitch;
    }

    public void setSoundSwitch(String soundSwitch) {
        this.soundSwitch = soundSwitch;
    }

    /**
     * The video is a file on this device, not an address to fetch.
     */
    public boolean isLocal() {
        return videoDownloadUrl != null && !videoDownloadUrl.startsWith("http://")
                && !videoDownloadUrl.startsWith("https://");
    }
}
