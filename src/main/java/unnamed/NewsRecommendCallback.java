package unnamed;

import com.huawei.discover.feed.news.service.bean.NewsModel;
import com.huawei.discover.feed.news.ui.NewWebViewActivity;

public class NewsRecommendCallback implements ResultCallback3 {
    public final CpStyleCallback mCallback;

    /**
     * The latch and activity are read from the callback object each time a result arrives.
     */
    public NewsRecommendCallback(CpStyleCallback callback) {
        mCallback = callback;
    }

    /**
     * Method called when load news list success.
     *
     * @param data news list.
     */
    @Override
    public void onSuccess(Object data) {
        // The list is stored before the latch is released, so the waiting side sees it.
        NewWebViewActivity.setNewsList(mCallback.activity, CommonUtil.castList(data, NewsModel.class));
        mCallback.latch.countDown();
        Logger2.info("NewWebViewActivity",
            "getNewsRecommendList success. size=" + NewWebViewActivity.getNewsList(mCallback.activity).size());
    }

    /**
     * Method called when load news list failed.
     *
     * @param errorCode error code.
     */
    @Override
    public void onFailure(int errorCode) {
        // Failure empties the list instead of leaving old items, and it also releases the latch so
        // the waiter never blocks forever.
        NewWebViewActivity.getNewsList(mCallback.activity).clear();
        mCallback.latch.countDown();
        Logger2.error("NewWebViewActivity", "getNewsRecommendList failed. errorCode=" + errorCode);
    }
}
