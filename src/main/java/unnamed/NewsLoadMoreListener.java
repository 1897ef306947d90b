package unnamed;

import com.huawei.discover.feed.news.view.NewsRecyclerView;

public class NewsLoadMoreListener implements LoadMoreListener {
    public NewsLoadMoreListener(final NewsRecyclerView newsRecyclerView) { }

    /**
     * Each call raises the shared pending count before asking the news channel for more items.
     */
    public void onLoadMore() {
        NewsUtil.pendingCount++;
        int loadCount = NewsUtil.pendingCount;
        LogHelper.logWithInt("onLoadMore loadCount ", loadCount, "NewsRecyclerView");
        ChannelNews.ChannelNewsHolder.INSTANCE.loadMore();
    }
}
