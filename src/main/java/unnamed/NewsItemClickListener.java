/*
 * Handles taps on news list items for NewsListAdapter. Each handler looks up the item by position,
 * or takes the passed model, and returns if it is null. For an existing item, an unlike tap tells
 * the adapter's ad callback, removes the item from the shared channel news list and sends feedback
 * action 4 with the unlike menu text as reason. Item taps only report an exposure to the ad
 * callback.
 */
package unnamed;

import android.view.View;

import com.huawei.discover.feed.R;
import com.huawei.discover.feed.news.service.bean.FeedbackParams;
import com.huawei.discover.feed.news.service.bean.NewsItemAction;
import com.huawei.discover.feed.news.service.bean.NewsModel;
import com.huawei.discover.library.base.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 点击事件监听实现类
 *
 */
public class NewsItemClickListener implements BaseNewsViewHolder.ItemClickListener {
    public final NewsListAdapter adapter;

    /**
     * 构造方法
     *
     * @param adapter adapter
     */
    public NewsItemClickListener(NewsListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onUnlikeClick(View ignoredView, View clickedView, int position) {
        StringUtils2.logWithIndex("onUnLikeClick() position : ", position, "NewsListAdapter");
        NewsModel itemData = adapter.getItem(position);
        if (itemData == null) {
            return;
        }
        // The callback is optional. Without one, the item stays in the channel list, but feedback
        // is still sent below.
        NewsListAdapter.AdCallback callback = adapter.adListener;
        if (callback != null) {
            callback.onAdClicked(itemData, position);
            // deleteItem takes a list, so the single item is wrapped; 16 is only an initial
            // capacity.
            List<NewsModel> removeItems = new ArrayList<>(16);
            removeItems.add(itemData);
            ChannelNews.SingletonHolder.INSTANCE.deleteItem(removeItems);
        }
        FeedbackParams mFeedbackParams = new FeedbackParams();
        NewsItemAction action = new NewsItemAction(itemData.getNewsId(),
            itemData.getCpId(), "4", NetworkUtils.getApplication().getResources()
            .getString(R.string.feed_short_video_unlike_menu));
        mFeedbackParams.addAction(action);
        NewsCloudService.actionFeedback(3, mFeedbackParams,
                                     result -> StringUtils2.logWithBoolean("actionFeedback onResult = ", result, "NewsListAdapter"));
    }

    @Override
    public void onItemClick(View ignoredView, View clickedView, int position) {
        StringUtils2.logWithIndex("onItemClick() position :", position, "NewsListAdapter");
        NewsModel itemData = adapter.getItem(position);
        if (itemData == null) {
            return;
        }
        // Hot-words rows return before any exposure report.
        if (itemData.getTemplate() == ItemType.ITEM_TYPE_NEWS_HOT_WORDS.value) {
            return;
        }
        NewsListAdapter.AdCallback callback = adapter.adListener;
        if (callback != null) {
            callback.onAdExposed(itemData, position);
        }
    }

    /**
     * Unlike onItemClick, the model comes from the caller rather than adapter.getItem, and there
     * is no hot-words check.
     */
    @Override
    public void onItemClickWithModel(View ignoredView, View clickedView, int adapterPosition,
                                     NewsModel newsModel) {

        NewsListAdapter.AdCallback callback;
        if (newsModel == null) {
            return;
        }
        callback = adapter.adListener;
        if (callback != null) {
            callback.onAdExposed(newsModel, adapterPosition);
        }
    }
}
