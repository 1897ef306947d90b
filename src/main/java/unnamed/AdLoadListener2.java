/*
 * Loads the result of one native ad request for a single ad ID and hands it to a waiting thread.
 * The caller shares a list and a CountDownLatch with this listener. Every callback path counts the
 * latch down once: on failure, on an empty result for this ID, or on success. On success the first
 * ad becomes a HiAdModel with the news-detail bottom-ad style, added to the shared list before the
 * latch is released.
 */
package unnamed;

import com.huawei.discover.feed.news.service.bean.HiAdModel;
import com.huawei.discover.feed.news.ui.NewWebViewActivity;
import com.huawei.openalliance.ad.inter.data.INativeAd;
import com.huawei.openalliance.ad.inter.listeners.NativeAdListener;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public class AdLoadListener2 implements NativeAdListener {

    /**
     * 广告ID
     */
    public final String mAdId;

    /**
     * 广告模型列表
     */
    public final List mHiAdModelList;

    /**
     * 计数
     */
    public final CountDownLatch mLoadCountDownLatch;

    /**
     * constructor
     *
     * @param activity
     * @param adId
     * @param hiAdModelList
     * @param loadCountDownLatch
     */
    public AdLoadListener2(NewWebViewActivity activity, String adId, List hiAdModelList, CountDownLatch loadCountDownLatch) {
        // The list and latch belong to the caller, which reads the list once the latch reaches
        // zero.
        mAdId = adId;
        mHiAdModelList = hiAdModelList;
        mLoadCountDownLatch = loadCountDownLatch;
    }

    /**
     * 广告加载失败时回调
     *
     * @param errorCode
     */
    @Override
    public void onAdFailed(int errorCode) {
        Logger2.error("NewWebViewActivity", "loadOneAd failed. errorCode:" + errorCode);
        mLoadCountDownLatch.countDown();
    }

    /**
     * 广告加载成功时回调
     *
     * @param adListMap
     */
    @Override
    public void onAdsLoaded(Map<String, List<INativeAd>> adListMap) {
        // The map can hold ads for several IDs; only the entry for this listener's ad ID is read,
        // and only its first ad is used.
        List<INativeAd> adList = adListMap.get(mAdId);
        // This branch also counts down the latch, so a waiter is not left blocked when the list
        // is empty or absent.
        if (adList == null || adList.isEmpty()) {
            Logger2.warnMessage("NewWebViewActivity", "loadOneAd success. ad list is null or empty.");
            mLoadCountDownLatch.countDown();
        } else {
            Logger2.error("NewWebViewActivity", "loadOneAd success.");
            INativeAd ad = adList.get(0);
            HiAdModel hiAdModel = new HiAdModel();
            hiAdModel.setAdId(mAdId);
            int sdkCreativeType = ad.getCreativeType();
            int appCreativeType = AdManager.getInstance().getAdType(sdkCreativeType);
            // A mapped type of 0 means no app type matches the SDK creative type; the model is
            // still added with its ID and style, but without type, template or native ad.
            if (appCreativeType != 0) {
                hiAdModel.setType(appCreativeType);
                hiAdModel.setTemplate(appCreativeType);
                hiAdModel.setNativeAd(ad);
            }
            hiAdModel.setCpStyle(String.valueOf(ItemType.NEWS_DETAIL_BOTTOM_AD.value));
            mHiAdModelList.add(hiAdModel);
            // Counting down after the add means a thread returning from await sees the new model
            // in the list.
            mLoadCountDownLatch.countDown();
        }
    }

}
