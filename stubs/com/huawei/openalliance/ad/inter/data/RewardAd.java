package com.huawei.openalliance.ad.inter.data;

/**
 * Stand-in for the ads SDK's reward ad: its video, how a tap on it opens (0: nothing, else a
 * landing page) and whether it was tapped.
 */
public class RewardAd {
    public VideoInfo videoInfo;

    public int clickActionType;

    private boolean clicked;

    public RewardAd(VideoInfo videoInfo, int clickActionType) {
        this.videoInfo = videoInfo;
        this.clickActionType = clickActionType;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public boolean isClicked() {
        return clicked;
    }
}
