/*
 * Chooses the view for a linked ad's landing content: either the server's PPSWebView alone or a
 * LinkedLandView that wraps it. getDisplayView filters by ad type, video orientation and
 * landing-page type, then wires the ad, web view and play-mode listener into the landing view.
 * destroy tears down only the landing view.
 */
package unnamed;

import android.view.View;

import com.huawei.openalliance.ad.activity.PPSActivity;
import com.huawei.openalliance.ad.inter.data.AdLandingPageData;
import com.huawei.openalliance.ad.inter.data.VideoInfo;
import com.huawei.openalliance.ad.linked.view.LinkedLandView;
import com.huawei.openalliance.ad.views.PPSWebView;

import java.util.ArrayList;

/**
 * 有落页广告视图代理.
 *
 */
public class LinkedLandVideoViewAdapter {

    /**
     * 返回用于展示的视图.
     *
     * @return View
     */
    public View getDisplayView() {
        if (null == adContent) {
            return webView;
        }

        // The cast means any LinkedNativeAd other than LinkedNativeAdInfo throws here. Only types
        // listed in landscapeTypes can get the landing view.
        int adType = ((LinkedNativeAdInfo) adContent).adType;
        boolean needLanding = landscapeTypes.contains(adType);
        VideoInfo videoInfo;
        // 没有视频信息或视频为竖屏时不展示落页视图
        if (needLanding && (null == (videoInfo = ((LinkedNativeAdInfo) adContent).getVideoInfo())
            || null != videoInfo.getVideoRatio() && videoInfo.getVideoRatio() < 1)) {
            // A portrait video, for example a ratio of 0.56, or missing video info disables the
            // landing view; a null ratio counts as landscape.
            needLanding = false;
        }
        // Type 1 ads also need a landing page type listed in landingPageTypes; a missing landing
        // page counts as type 0.
        if (needLanding && adType == 1) {
            AdLandingPageData landingPage = ((LinkedNativeAdInfo) adContent).landingPage;
            int landType = landingPage == null ? 0 : landingPage.getLandingPageType();
            needLanding = landingPageTypes.contains(landType);
        }

        if (!needLanding) {
            return webView;
        }

        // The landing view is used only when it is a LinkedLandView and a web view exists; otherwise the
        // web view is shown.
        if (adContent instanceof LinkedNativeAdInfo && linkedView instanceof LinkedLandView && null != webView) {
            LinkedLandView landingPager = (LinkedLandView) linkedView;
            // Each call rewires the same landing view with the current ad and web view.
            landingPager.setLinkedAd(adContent);
            landingPager.setWebView(webView);
            if (linkedView instanceof LinkedLandView) {
                ((LinkedLandView) linkedView).setPlayModeChangeListener(playModeListener);
            }
            return landingPager;
        }
        return webView;
    }

    /**
     * 构造方法.
     *
     * @param adContent 广告内容
     * @param pLinkedView 落页视图
     * @param webView 服务端返回h5网页
     */
    public LinkedLandVideoViewAdapter(LinkedNativeAd adContent, LinkedView pLinkedView, PPSWebView webView) {
        this.adContent = adContent;
        this.linkedView = pLinkedView;
        this.webView = webView;
    }

    /**
     * 销毁落页视图管理器.
     */
    public void destroy() {
        HiAdLog.info("LinkedLandVideoViewAdapter", "destroy adapter");
        if (linkedView instanceof LinkedLandView) {
            ((LinkedLandView) linkedView).destroy();
        }
    }

    public LinkedView linkedView;

    public LinkedNativeAd adContent;

    /**
     * Must be assigned before getDisplayView to reach the landing view; it is passed on as is,
     * even when null.
     */
    public PPSActivity.PlayModeChangeListener playModeListener;

    public PPSWebView webView;

    public static ArrayList<Integer> landscapeTypes = new IntPriorityList();
    public static ArrayList<Integer> landingPageTypes = new LandingPageTypeList();
}
