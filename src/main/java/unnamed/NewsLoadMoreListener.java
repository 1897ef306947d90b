/*
 * On each load-more event, increments the shared NewsUtil.pendingCount, logs the new value and
 * asks the ChannelNews singleton to load more items.
 */
package unnamed;

import com.huawei.discover.feed.news.view.NewsRecyclerView;

public class NewsLoadMoreListener implements LoadMoreListener {
    public NewsLoadMoreListener(final NewsRecyclerView newsRecyclerView) { }

    public void onLoadMore() {
        NewsUtil.pendingCount++;
        int loadCount = NewsUtil.pendingCount;
        StringUtils2.logWithIndex("onLoadMore loadCount ", loadCount, "NewsRecyclerView");
        ChannelNews.SingletonHolder.INSTANCE.loadMore();
    }
}
