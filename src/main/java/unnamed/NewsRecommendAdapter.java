/*
 * RecyclerView adapter that turns a list of NewsModel items into news and ad cards and estimates
 * which items have been exposed. View types come from each item, and holders from
 * ViewHolderFactory are wired back to this adapter for image binding and clicks. Exposure is
 * checked in two places. While binding the first seven positions, it compares running item heights
 * with the space below the list's top. While scrolling, it compares child tops with the screen
 * height, at most every 500 ms. Both paths end in onOffsetChanged, which logs.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.discover.feed.R;
import com.huawei.discover.feed.news.service.bean.NewsModel;
import com.huawei.discover.library.base.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 此类用于创建各种类型的新闻和广告卡片
 *
 */
public class NewsRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements BaseNewsViewHolder.ImageBindListener, OffsetListener {
    /**
     * Never null after construction, because a null argument becomes an empty list. The caller's
     * list object is kept as is, so removeNews changes it.
     */
    public List<NewsModel> mNewsList;

    /**
     * Taken from the first RecyclerView parent seen in onCreateViewHolder. While it is null, both
     * exposure checks are skipped.
     */
    public RecyclerView mNewsRecyclerView;

    public NewsItemListener mItemListener;

    /**
     * Running height totals for positions 0 to 6: entry i holds the summed heights of items 0..i
     * as measured when each was bound.
     */
    public int[] mItemViewHeight;

    public int mNewsHeight;

    /**
     * Last index reported by exposeOnScroll, so the same index is not reported twice in a row.
     */
    public int mLastExposureIndex;

    public long mLastExposureTimeStamp;

    public BaseNewsViewHolder.ItemClickListener mItemClickListener = new NewsItemClickListener2(this);

    public interface NewsItemListener {
        void onItemClick(NewsModel news, int position);

        /**
         * 广告暴露回调
         * @param adNews 广告新闻 model
         */
        void onAdExposed(NewsModel adNews, int relativePosition);

        /**
         * 广告失效回调
         * @param adNews  新闻model
         */
        void onAdExpired(NewsModel adNews, int relativePosition);
    }

    public NewsRecommendAdapter(List<NewsModel> listNews) {
        this.mNewsList = listNews;

        if (this.mNewsList == null) {
            this.mNewsList = new ArrayList<>(16);
        }

        // Seven slots match the position < 7 limit in onBindViewHolder.
        this.mItemViewHeight = new int[7];
    }

    @Override
    public int getItemCount() {
        return mNewsList == null ? 0 : mNewsList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseNewsViewHolder viewHolder = ViewHolderFactory.createHolder(parent, viewType);
        Logger2.info("NewsRecommendAdapter", "onCreateViewHolder, viewType:" + viewType);
        viewHolder.imageBindListener = this;

        viewHolder.itemClickListener = mItemClickListener;

        if (mNewsRecyclerView == null && parent instanceof RecyclerView) {
            this.mNewsRecyclerView = (RecyclerView) parent;
        }

        return viewHolder;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        Context context = holder.itemView.getContext();

        // Holder recycling runs only while the context is an Activity that is not destroyed.
        if (!(context instanceof Activity)) {
            return;
        }

        if (((Activity) context).isDestroyed()) {
            Logger2.info("NewsRecommendAdapter", "activity is destroyed");
            return;
        }

        if (holder instanceof BaseNewsViewHolder) {
            ((BaseNewsViewHolder) holder).recycle();
        }

    }

    /**
     * Returns null for an out-of-range position instead of throwing; the view-type and bind code
     * both handle that null.
     */
    public NewsModel getNews(int position) {
        if (mNewsList != null && position >= 0 && position < mNewsList.size()) {
            return mNewsList.get(position);
        }
        return null;
    }

    /**
     * Ignores out-of-range positions and does not notify the adapter itself.
     */
    public void removeNews(int position) {
        StringUtils2.logWithIndex("remove position:" , position , "NewsRecommendAdapter");
        if (mNewsList != null && position >= 0 && position < mNewsList.size()) {
            mNewsList.remove(position);
        }
    }

    /**
     * 页面滚动中的曝光检测
     * @param screenHeight 屏幕高度
     */
    public void exposeOnScroll(int screenHeight) {
        long currentTimeStamp = System.currentTimeMillis();
        // Throttles checks to one per 500 ms: calls at 1000 and 1300 ms process only the first,
        // and a call at 1500 ms processes again.
        if (mNewsRecyclerView != null && (currentTimeStamp - mLastExposureTimeStamp >= 500L)) {
            mLastExposureTimeStamp = currentTimeStamp;

            int filterCount = mNewsList.size();
            // Scans attached children from index 1 for the first one whose top is below
            // screenHeight, and reports that index. It returns early when the children run out
            // before the list does. These are indices among attached views, not adapter positions.
            for (int position = 1; position < filterCount; position++) {
                View child = mNewsRecyclerView.getChildAt(position);
                if (child == null) {
                    return;
                }
                int childTop = child.getTop();
                if (childTop > screenHeight) {
                    if (mLastExposureIndex != position) {
                        onOffsetChanged(0, position);
                        mLastExposureIndex = position;
                    }
                    return;
                }
            }

            // 页面滑到底，最后一个新闻曝光
            if (mLastExposureIndex != filterCount) {
                onOffsetChanged(0, filterCount);
                mLastExposureIndex = filterCount;
            }

        }
    }

    @Override
    public void onBindImages(BaseNewsViewHolder viewHolder, NewsModel newsData1,
                             ImageView[] imageUrls, int initialSize) {
        viewHolder.bindImages(newsData1, imageUrls, initialSize);
    }

    @Override
    public void onOffsetChanged(int verticalOffset, int visibleItemCount) {
        Logger2.info("NewsRecommendAdapter", "onExposure first " + verticalOffset
                + " last " + visibleItemCount);
        if (mNewsList != null && visibleItemCount >= verticalOffset) {
            StringBuilder builder = StringUtils2.builderOf("onExposure mDatas.size: ");
            StringUtils2.logListSize(mNewsList, builder, "NewsRecommendAdapter");
        }
    }

    @Override
    public int getItemViewType(int position) {
        NewsModel newsData1 = getNews(position);
        if (newsData1 == null) {
            return 0;
        }

        // Items with the related-recommend cp style get the right-image layout, ad or news by
        // isAd, instead of their stored type. A missing item maps to type 0.
        if (String.valueOf(
                ItemType.NEWS_DETAIL_RELATED_RECOMMEND_AD.value).equals(newsData1.getCpStyle())) {
            return newsData1.isAd()
                    ? ItemType.ITEM_TYPE_AD_RIGHT_IMG.value : ItemType.ITEM_TYPE_NEWS_RIGHT_IMG.value;
        }

        return newsData1.getType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (!(viewHolder instanceof BaseNewsViewHolder)) {
            return;
        }

        BaseNewsViewHolder newsViewHolder = (BaseNewsViewHolder) viewHolder;
        NewsModel newsData1 = getNews(position);

        if (position < 7 && mNewsRecyclerView != null) {
            int[] outLocation = {0, 0};
            mNewsRecyclerView.getLocationOnScreen(outLocation);
            mNewsHeight = ScreenUtils.getScreenHeight() - outLocation[1];
            if (mNewsHeight <= 0) {
                Logger2.info("NewsRecommendAdapter", "no need to exposure news.");
            } else {
                int itemViewHeight = newsViewHolder.itemView.getHeight();
                // Entry 0 starts the running total and later entries add to the previous one:
                // heights 200 then 300 give 200 and 500. This relies on the previous position
                // having been bound first.
                if (position == 0) {
                    mItemViewHeight[position] = itemViewHeight;
                } else {
                    mItemViewHeight[position] = mItemViewHeight[position - 1] + itemViewHeight;
                }
                StringUtils2.logAppended(StringUtils2.concat("position ", position, " mNewsHeight ")
                                .append(mNewsHeight).append(" mItemViewHeight "),
                        mItemViewHeight[position], "NewsRecommendAdapter");
                // 新闻被遮挡部分不超过其高度的30%时, 也计入曝光
                if (position == 0 && mNewsHeight <= mItemViewHeight[position]) {
                    // The first item already fills the visible height, so one item counts as
                    // exposed.
                    onOffsetChanged(0, 1);
                } else if ((position >= 0 && position < mItemViewHeight.length
                        && mItemViewHeight[position] > mNewsHeight
                        && mItemViewHeight[position] - mNewsHeight <= itemViewHeight * 0.3f)) {
                    // The item crosses the bottom edge with at most 30% hidden, so it counts. With
                    // visible height 1000, a total of 1100 and an item of 400, the hidden 100 is
                    // at most 120, so position + 1 is reported.
                    onOffsetChanged(0, position + 1);
                } else if (position < 0 || position >= mItemViewHeight.length
                        || (mItemViewHeight[position] > mNewsHeight
                        && position > 0 && mItemViewHeight[position - 1] <= mNewsHeight
                        && mItemViewHeight[position] - mNewsHeight > itemViewHeight * 0.3f)) {
                    // More than 30% is hidden while the previous total still fit, so only the
                    // items before it count. A total of 1300 with an item of 400 hides 300 > 120,
                    // giving position.
                    onOffsetChanged(0, position);
                } else {
                    Logger2.info("NewsRecommendAdapter",
                            "no need to exposure news.");
                }
            }
        }

        if (newsData1 != null) {
            Logger2.info("NewsRecommendAdapter", "bindView, position: " + position + ","
                    + "news Type: " + newsData1.getType() + ","
                    + "news or ad: " + newsData1.getStyleType());

            // An expired ad is reported to the listener but is still bound below, using the
            // holder's layout position.
            if (mItemListener != null && newsData1.isAd() && newsData1.isExpired()) {
                Logger2.info("NewsRecommendAdapter",
                        "ad is expired, id=" + newsData1.getTableColumId());
                mItemListener.onAdExpired(newsData1, position);
            }
            newsViewHolder.bind(newsData1, newsViewHolder.getLayoutPosition());
        }

        newsViewHolder.itemView.setBackground(NetworkUtils.getApplication()
                .getDrawable(R.drawable.card_container_bg3));

        // 最后一条新闻下方的分割线高度设为0
        if (position == mNewsList.size() - 1 && newsViewHolder.dividerView != null) {
            ViewGroup.LayoutParams layoutParams = newsViewHolder.dividerView.getLayoutParams();
            layoutParams.height = 0;
            newsViewHolder.dividerView.setLayoutParams(layoutParams);
        }

        // 隐藏不喜欢布局
        if (newsViewHolder instanceof NewsCardViewHolder && newsViewHolder.unlikeLayout != null) {
            newsViewHolder.unlikeLayout.setVisibility(View.INVISIBLE);
        }
    }
}
