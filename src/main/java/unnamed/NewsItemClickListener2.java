/*
 * Item click handler for the news recommend adapter. An unlike click removes the item from the
 * adapter and from the shared ChannelNews store. An ordinary click goes to the adapter's item
 * listener unless the item is a title row or uses the hot-words template.
 */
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

        // Without an item listener the unlike is ignored entirely, so the item stays in the list.
        NewsRecommendAdapter.NewsItemListener listener = adapter.mItemListener;
        if (listener == null) {
            return;
        }

        // The listener is told through onAdExposed before removal, while position still refers to
        // this item.
        listener.onAdExposed(news, position);
        adapter.removeNews(position);
        // A full refresh is used after the removal rather than a single-item change.
        adapter.notifyDataSetChanged();
        List<NewsModel> delNews = new ArrayList<>(16);
        delNews.add(news);
        // Deletes the item from the singleton store as well as from the adapter.
        ChannelNews.SingletonHolder.INSTANCE.deleteItem(delNews);
    }

    @Override
    public void onItemClick(View view, View parentView, int position) {
        Logger2.info("NewsRecommendAdapter", "onItemClick() position :" + position);
        NewsModel news = adapter.getNews(position);
        if (news == null) {
            return;
        }
        if (news.getType() == ItemType.ITEM_TYPE_NEWS_TITLE.value) {
            return;
        }
        if (news.getTemplate() == ItemType.ITEM_TYPE_NEWS_HOT_WORDS.value) {
            return;
        }
        if (adapter.mItemListener != null) {
            adapter.mItemListener.onItemClick(news, position);
        }
    }
}
