package unnamed;

import android.view.View;

import com.huawei.discover.feed.news.service.bean.NewsModel;

import java.util.ArrayList;
import java.util.List;

public class NewsItemClickListener2 implements BaseNewsViewHolder.ItemClickListener {
    public final NewsRecommendAdapter adapter;

    public NewsItemClickListener2 (NewsRecommendAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public void onUnlikeClick(View view, View parentView, int position) {
        Logger2.info("NewsRecommendAdapter", "onUnLikeClick() position : " + position);
        NewsModel news = adapter.getNews(position);
        if (news == null) {
            return;
        }

        // Without a listener nothing is removed, even when the item exists.
        NewsRecommendAdapter.NewsItemListener listener = adapter.adListener;
        if (listener == null) {
            return;
        }

        // The listener is told before removal, so position still refers to this item.
        listener.onUnlike(news, position);
        adapter.removeNews(position);
        adapter.dataObservable.notifyChanged();
        List<NewsModel> delNews = new ArrayList<>(16);
        delNews.add(news);
        // The removed item is also deleted from the channel store, passed as a one-item list.
        ChannelNews.Holder.INSTANCE.deleteItem(delNews);
    }

    @Override
    public void onItemClick(View view, View parentView, int position) {
        Logger2.info("NewsRecommendAdapter", "onItemClick() position :" + position);
        NewsModel news = adapter.getNews(position);
        if (news == null) {
            return;
        }
        // Title rows and hot-word templates are not clickable. The first is checked by type, the
        // second by template.
        if (news.getType() == NewsItemType.ITEM_TYPE_NEWS_TITLE.value) {
            return;
        }
        if (news.getTemplate() == NewsItemType.ITEM_TYPE_NEWS_HOT_WORDS.value) {
            return;
        }
        if (adapter.adListener != null) {
            adapter.adListener.onItemClick(news, position);
        }
    }
}
