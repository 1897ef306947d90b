package com.huawei.openalliance.ad.beans.metadata;

import com.huawei.openalliance.ad.annotations.DataKeep;

/**
 * Stand-in for the ads SDK's video of an ad content in a server reply.
 */
@DataKeep
public class VideoInfo {
    private String videoDownloadUrl;

    private int videoDuration;

    private float videoRatio;

    private String sha256;


    public String getVideoDownloadUrl() {
        return videoDownloadUrl;
    }

    public int getVideoDuration() {
        return videoDuration;
    }

    public float getVideoRatio() {
        return videoRatio;
    }

    public String getSha256() {
        return sha256;
    }
}
