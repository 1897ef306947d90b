package com.huawei.openalliance.ad.inter.data;

import unnamed.LinkedAd;

/**
 * Stand-in for the ads SDK's linked splash ad: its ids, its video and the local file of the
 * splash video, and whether it was clicked.
 */
public class LinkedSplashAd implements LinkedAd {
    private final String appId;

    private final String thirdId;

    private final String showId;

    private final VideoInfo videoInfo;

    private final String splashMediaPath;

    private boolean clicked;

    public LinkedSplashAd(String appId, String thirdId, String showId, VideoInfo videoInfo, String splashMediaPath) {
        this.appId = appId;
        this.thirdId = thirdId;
        this.showId = showId;
        this.videoInfo = videoInfo;
        this.splashMediaPath = splashMediaPath;
    }

    @Override
    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public boolean isClicked() {
        return clicked;
    }

    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public String getThirdId() {
        return thirdId;
    }

    @Override
    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    @Override
    public String getSplashMediaPath() {
        return splashMediaPath;
    }

    @Override
    public String getShowId() {
        return showId;
    }
}
