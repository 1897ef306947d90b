package unnamed;

import com.huawei.openalliance.ad.inter.data.VideoInfo;

/**
 * Stand-in for the ads SDK's linked ad (a splash video ad that goes on playing in the feed): what
 * a click on it hands to the landing page.
 */
public interface LinkedAd {
    void setClicked(boolean clicked);

    String getAppId();

    String getThirdId();

    VideoInfo getVideoInfo();

    String getSplashMediaPath();

    String getShowId();
}
