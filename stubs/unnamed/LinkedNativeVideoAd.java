package unnamed;

import android.graphics.drawable.Drawable;

import com.huawei.openalliance.ad.inter.data.ImageInfo;
import com.huawei.openalliance.ad.inter.data.VideoInfo;

/**
 * Stand-in for the ads SDK's view of a linked native video ad, as its presenter drives it: the ad,
 * its video and its preview picture.
 */
public interface LinkedNativeVideoAd extends AdComponent {
    LinkedNativeAd getLinkedNativeAd();

    void setVideoInfo(VideoInfo videoInfo, boolean autoPlay);

    void onDrawableLoaded(ImageInfo imageInfo, Drawable drawable);
}
