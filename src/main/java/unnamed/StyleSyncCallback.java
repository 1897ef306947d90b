package unnamed;

import com.huawei.discover.feed.news.service.bean.NewsStyle;
import com.huawei.discover.feed.news.ui.NewWebViewActivity;

import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Gets the bottom-ad styles of the detail page, loads their ads into the page's ad list and then
 * releases the latch; a failure empties the list and releases it too.
 */
public class StyleSyncCallback implements CpStyleListener {
    public final NewWebViewActivity activity;

    public final CountDownLatch latch;

    public StyleSyncCallback(NewWebViewActivity activity, CountDownLatch latch) {
        this.activity = activity;
        this.latch = latch;
    }

    @Override
    public void onSuccess(List<NewsStyle> styles) {
        StringUtils2.logListSize(styles, StringUtils2.builderOf("getNewsBottomAd success. size="), "NewWebViewActivity");
        // Loading the slots' ads blocks until they came or timed out; the latch is released after
        // it, also when no slot had an ad id.
        NewWebViewActivity.callLoadBottomAdList(activity, styles, new ResultCallback3() {
            @Override
            public void onSuccess(Object data) {
                // The loaded ads replace the page's whole ad list.
                NewWebViewActivity.setAdList(activity, CommonUtil.castList(data, Object.class));
            }

            @Override
            public void onFailure(int errorCode) {
                // A failed ad load leaves the page with no bottom ads.
                NewWebViewActivity.getAdList(activity).clear();
            }
        });
        // Counted down on every path, so the thread waiting on the latch is never left waiting.
        latch.countDown();
    }

    @Override
    public void onFailure(int errorCode) {
        // The list is emptied before the latch is released, so the waiting side never sees stale
        // ads.
        NewWebViewActivity.getAdList(activity).clear();
        latch.countDown();
        Logger2.error("NewWebViewActivity", "getNewsBottomAd failed. errorCode=" + errorCode);
    }
}
