package unnamed;

import com.huawei.openalliance.ad.db.bean.ContentRecord;
import com.huawei.openalliance.ad.inter.data.AdLandingPageData;
import com.huawei.openalliance.ad.inter.data.VideoInfo;

/**
 * Stand-in for the ads SDK's linked native ad data: ad type, media type (1 picture, 3 video), its
 * content record, landing page and video.
 */
public class LinkedNativeAdInfo implements LinkedNativeAd {
    public int adType;

    public int mediaType;

    public ContentRecord contentRecord;

    public AdLandingPageData landingPage;

    private VideoInfo videoInfo;

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    public void setVideoInfo(VideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }
}
