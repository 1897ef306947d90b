/*
 * Receives the outcome of a CP style check for a web view page. On success it passes the styles,
 * CP id and name on to load a recommendation list, handing over a NewsRecommendCallback that wraps
 * this object. On failure it clears the activity's news list and counts down the shared latch, so
 * a thread waiting on that latch can go on.
 */
package unnamed;

import com.huawei.discover.feed.news.service.bean.NewsStyle;
import com.huawei.discover.feed.news.ui.NewWebViewActivity;

import java.util.List;
import java.util.concurrent.CountDownLatch;

public class CpStyleCallback implements CpStyleListener {
    public final NewWebViewActivity activity;
    public final String cpId;
    public final String cpName;
    public final CountDownLatch latch;

    public CpStyleCallback(NewWebViewActivity activity, String cpId, String cpName, CountDownLatch latch) {
        this.activity = activity;
        this.cpId = cpId;
        this.cpName = cpName;
        this.latch = latch;
    }

    @Override
    public void onSuccess(List<NewsStyle> styles) {
        StringUtils2.logListSize(styles, StringUtils2.builderOf("checkAndSyncCpStyle success. size="), "NewWebViewActivity");
        NewWebViewActivity.callLoadRecommendList(this.activity, this.cpId, this.cpName, styles, new NewsRecommendCallback(this));
    }

    @Override
    public void onFailure(int errorCode) {
        NewWebViewActivity.getNewsList(this.activity).clear();
        this.latch.countDown();
        Logger2.error("NewWebViewActivity", "checkAndSyncCpStyle failed. size=" + errorCode);
    }
}
