/*
 * A RecyclerView that wraps the caller's adapter in an inner adapter that adds a load-more footer
 * after the items. It triggers paging when scrolling nears the end and reports the visible range
 * when scrolling settles. setAdapter keeps both the caller's adapter and the wrapper, and the
 * wrapper reads the same header and footer lists held here. onScrollChanged calls loadMore, which
 * sets isLoadingMore and notifies the loading listener. The caller must then call onLoadComplete
 * to clear that flag and update the footer; until it does, no further load is triggered. Exposure
 * ranges go to the OffsetListener when the scroll state returns to idle.
 */
package com.huawei.discover.feed.news.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.core.os.TraceCompat;

import com.huawei.discover.library.base.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.LoadMoreListener;
import unnamed.Logger2;
import unnamed.NewsListAdapter;
import unnamed.NewsLoadMoreListener;
import unnamed.OffsetListener;
import unnamed.StringUtils2;
import unnamed.XRecyclerViewDataObserver;

/**
 *  @Description 自定义RecyclerView组件
 */
public class XRecyclerView extends RecyclerView {
    private static final String TAG = "XRecyclerView";

    public Context context;

    public RecyclerView.Adapter wrapperAdapter;

    /**
     * The adapter supplied by the caller; item counts and exposure bounds come from it, not from
     * the wrapper.
     */
    public RecyclerView.Adapter originalAdapter;

    public LoadMoreListener loadingListener;

    public OffsetListener exposureListener;

    /**
     * Cached layout manager, set in setLayoutManager and filled in lazily by onScrollChanged if it
     * is still null.
     */
    public RecyclerView.LayoutManager layoutManager;

    /**
     * Blocks repeated load requests; it is set in loadMore and cleared only in onLoadComplete.
     */
    public boolean isLoadingMore = false;

    public final List<View> headerViews = new ArrayList<>();

    public final List<View> footerViews = new ArrayList<>();

    /**
     * lastItemCount and lastVisibleItem only decide whether onScrollChanged logs a new count and
     * visible pair.
     */
    public int lastItemCount = 0;

    public int lastVisibleItem = 0;

    /**
     * Registered on the caller's adapter in setAdapter and moved to each new adapter when the
     * adapter changes.
     */
    public final RecyclerView.AdapterDataObserver scrollObserver = new XRecyclerViewDataObserver(this);

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        Logger2.info(TAG, "init");
        // The footer list holds one LoadingMoreFooter at index 0, which loadMore, onLoadComplete
        // and the wrapper all read; it starts hidden.
        footerViews.clear();
        footerViews.add(new LoadingMoreFooter(this.context));
        footerViews.get(0).setVisibility(View.GONE);
    }

    public static RecyclerView.Adapter getWrapperAdapter(XRecyclerView view) {
        return view.wrapperAdapter;
    }

    public static RecyclerView.Adapter getOriginalAdapter(XRecyclerView view) {
        return view.originalAdapter;
    }

    /**
     * 加载更多
     */
    public void loadMore() {
        // With no network nothing happens and isLoadingMore stays false, so the next scroll event
        // can try again.
        if (NetworkUtils.isNetworkConnected()) {
            Logger2.info(TAG, "xxxx loadMore");
            View footView = footerViews.get(0);
            isLoadingMore = true;
            if (footView instanceof LoadingMoreFooter) {
                // The footer state is set only when the caller's adapter already has items, so an
                // empty list shows no loading state.
                if (originalAdapter != null && originalAdapter.getItemCount() > 0) {
                    ((LoadingMoreFooter) footView).setState(0);
                }
            } else {
                footView.setVisibility(View.VISIBLE);
            }
            // The listener must be a NewsLoadMoreListener, because it is cast to that type before
            // onLoadMore is called.
            LoadMoreListener listener = loadingListener;
            if (listener != null) {
                ((NewsLoadMoreListener) listener).onLoadMore();
            }
        }
    }

    /**
     * 通知加载更多适配器
     */
    public void notifyLoadMoreAdapter() {
        // Only a NewsListAdapter is asked to release memory; any other adapter is left alone.
        if (originalAdapter != null && originalAdapter instanceof NewsListAdapter) {
            ((NewsListAdapter) originalAdapter).releaseMemory();
        }
    }

    /**
     * @param isNoData 数据是否为空
     */
    public void onLoadComplete(boolean isNoData) {
        isLoadingMore = false;
        View footView = footerViews.get(0);
        // A footer that is not a LoadingMoreFooter is only hidden. Otherwise its state becomes 1
        // when no data came back and 2 when data did.
        if (!(footView instanceof LoadingMoreFooter)) {
            footView.setVisibility(View.GONE);
            return;
        }

        LoadingMoreFooter footerView = (LoadingMoreFooter) footView;
        if (isNoData) {
            footerView.setState(1);
        } else {
            footerView.setState(2);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onScrollStateChanged(int state) {
        // 滚动停止
        if (state == 0) {
            // State 0 is RecyclerView.SCROLL_STATE_IDLE, so exposure is reported once, when
            // scrolling stops.
            int[] firstAndLastVisible = getVisibleItem();
            boolean isExposure = exposureListener != null && originalAdapter != null
                    && wrapperAdapter != null;
            if (isExposure) {
                Logger2.info(TAG,
                        "notifyExposure first=" + firstAndLastVisible[0] + " last=" + firstAndLastVisible[1]);
                // The first index is moved back by one when it is above zero, and the last is
                // capped at the caller's item count: visible 3..25 with 20 items gives
                // onOffsetChanged(2, 20).
                int first = firstAndLastVisible[0] > 0 ? firstAndLastVisible[0] - 1 : firstAndLastVisible[0];
                int size = originalAdapter.getItemCount();
                int last = firstAndLastVisible[1] > size ? size : firstAndLastVisible[1];
                exposureListener.onOffsetChanged(first, last);
            }
            StringBuilder stringBuilder = StringUtils2.builderOf("state idle=");
            stringBuilder.append(firstAndLastVisible[0])
                    .append(" last=")
                    .append(firstAndLastVisible[1]);
            Logger2.debug(TAG, stringBuilder.toString());
        }
    }

    /**
     * Returns the first and last visible positions in the wrapper's numbering, which includes the
     * footer. Grid is tested before the linear case because GridLayoutManager extends
     * LinearLayoutManager. With no layout manager both values are 0, and an
     * IndexOutOfBoundsException from the manager also gives {0, 0}.
     */
    public int[] getVisibleItem() {
        int first = 0;
        int last = 0;
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        try {
            if (layoutManager instanceof GridLayoutManager) {
                first = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
                last = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                // Each staggered span reports its own positions, so the smallest first and the
                // largest last are taken: firsts {4, 2} and lasts {9, 11} give 2 and 11.
                int[] firstPos = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
                int[] lastPos = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
                ((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions(firstPos);
                ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(lastPos);
                first = findMinMax(firstPos)[0];
                last = findMinMax(lastPos)[1];
            } else if (layoutManager != null) {
                // Any other layout manager is treated as a LinearLayoutManager.
                first = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                last = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            }
        } catch (IndexOutOfBoundsException e) {
            return new int[] {0, 0};
        }
        return new int[] {first, last};
    }

    /**
     * Finds the minimum and maximum in one pass; the array must have at least one element, because
     * index 0 seeds both values.
     */
    public final int[] findMinMax(int[] positions) {
        int max = positions[0];
        int min = positions[0];
        for (int position : positions) {
            if (position > max) {
                max = position;
            }
            if (position < min) {
                min = position;
            }
        }
        return new int[] {min, max};
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        try {
            TraceCompat.beginSection("RV OnLayout");
            // An IllegalArgumentException from the layout pass is logged and swallowed.
            super.onLayout(changed, l, t, r, b);
            TraceCompat.endSection();
        } catch (IllegalArgumentException exception) {
            StringBuilder stringBuilder = StringUtils2.builderOf("onLayout IllegalArgumentException ");
            stringBuilder.append(exception.getMessage());
            Logger2.warnMessage(TAG, stringBuilder.toString());
        }
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Paging checks run only when the caller's adapter has items.
        if (originalAdapter != null && originalAdapter.getItemCount() > 0) {
            if (layoutManager == null) {
                layoutManager = getLayoutManager();
            }
            int[] firstAndLastVisible = getVisibleItem();
            // The count comes from the layout manager, so it includes the wrapper's footer as well
            // as the caller's items.
            int itemCount = layoutManager != null ? layoutManager.getItemCount() : 0;
            if (loadingListener != null && !isLoadingMore) {
                if (lastItemCount != itemCount || lastVisibleItem != firstAndLastVisible[1]) {
                    lastItemCount = itemCount;
                    lastVisibleItem = firstAndLastVisible[1];
                    StringUtils2.logAppended(StringUtils2.concat("cnt ", itemCount, " vis "),
                            firstAndLastVisible[1], TAG);
                }
                // Loading starts once the last visible position is within three of the end, so
                // with itemCount 21 any last position of 18 or more triggers it. A last position
                // of -1 means nothing is visible and is skipped.
                if (itemCount > 0 && firstAndLastVisible[1] != -1 && firstAndLastVisible[1] >= itemCount - 3) {
                    Logger2.info(TAG, "onScrollChanged loadMore.");
                    loadMore();
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // The observer is moved from the old adapter to the new one, so it never listens to both.
        if (originalAdapter != null) {
            originalAdapter.unregisterAdapterDataObserver(scrollObserver);
        }
        originalAdapter = adapter;
        // A new wrapper is built on every call, even for a null adapter; in that case it shows
        // only the header and footer views.
        wrapperAdapter = new HeaderFooterAdapter(this.headerViews, this.footerViews, adapter);
        super.setAdapter(wrapperAdapter);
        if (originalAdapter != null) {
            originalAdapter.registerAdapterDataObserver(scrollObserver);
        }
    }

    public void setItemExposureListener(OffsetListener listener) {
        exposureListener = listener;
    }

    @Override
    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        // The manager is cached before delegating so that onScrollChanged can read it without a
        // lookup.
        super.setLayoutManager(layoutManager);
    }

    public void setLoadingListener(LoadMoreListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    /**
     * 发送新闻页面刷新完成广播
     *
     * @param isInNewsFeeds 是否在新闻信息流页面
     * @param finishTips 刷新完成提示信息
     */
    public void sendRefreshCompleteBroadcast(View view, boolean isInNewsFeeds, String finishTips) {
        Logger2.info(TAG, "refreshCompleteWidthView isInNewsFeeds true");
        // Sends an in-process broadcast with the tips under refreshFinishTips, using the Context
        // captured in the constructor. Only receivers registered with LocalBroadcastManager
        // receive it.
        Intent intent = new Intent();
        intent.setAction("com.huawei.intelligent.action.NEWS_REFRESH_COMPLETE_NEWS_ACTIVITY");
        intent.putExtra("refreshFinishTips", finishTips);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Orders positions as headers, then the caller's items, then footers, and subtracts the header
     * count from a position before handing it to the caller's adapter.
     */
    private class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public final RecyclerView.Adapter originalAdapter;

        public final List<View> headerViews;

        public final List<View> footerViews;

        public HeaderFooterAdapter(List<View> headerViews, List<View> footerViews, RecyclerView.Adapter originalAdapter) {
            this.originalAdapter = originalAdapter;
            this.headerViews = headerViews;
            this.footerViews = footerViews;
        }

        @Override
        public int getItemCount() {
            if (originalAdapter != null) {
                return getHeaderCount() + footerViews.size() + originalAdapter.getItemCount();
            }
            return getHeaderCount() + footerViews.size();
        }

        public int getHeaderCount() {
            return headerViews.size();
        }

        @Override
        public void onViewRecycled(RecyclerView.ViewHolder holder) {
            // Recycled holders, footer holders included, go to the caller's adapter whenever the
            // outer view has one set.
            if (getOriginalAdapter(XRecyclerView.this) != null) {
                originalAdapter.onViewRecycled(holder);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Type -3 marks the footer. The single footer view is detached from any earlier parent
            // first, because a View can have only one parent and adding it again would throw.
            if (viewType == -3) {
                View footView = footerViews.get(0);
                if (footView != null) {
                    if (footView.getParent() != null) {
                        ViewParent view = footView.getParent();
                        if (view instanceof ViewGroup) {
                            Logger2.info(TAG, "onCreateViewHolder viewType ensureParentNull parent view is not null");
                            ((ViewGroup) view).removeView(footView);
                        }
                    }
                }
                return new FooterViewHolder(footerViews.get(0));
            }
            return originalAdapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public long getItemId(int position) {
            // Header and footer positions have no stable id and return -1, which is
            // RecyclerView.NO_ID.
            if (originalAdapter != null && position >= getHeaderCount()) {
                int adjPosition = position - getHeaderCount();
                if (adjPosition < originalAdapter.getItemCount()) {
                    return originalAdapter.getItemId(adjPosition);
                }
            }
            return -1L;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int adjPosition = position - getHeaderCount();
            // Footer positions map beyond the caller's item count, so they are not bound.
            if (originalAdapter != null && adjPosition < originalAdapter.getItemCount()) {
                originalAdapter.onBindViewHolder(holder, adjPosition);
            }
        }

        @Override
        public int getItemViewType(int position) {
            int adjPosition = position - getHeaderCount();
            // The last footerViews.size() positions are footers. With 0 headers, 10 items and 1
            // footer, the count is 11 and position 10 gets type -3. With no caller adapter,
            // non-footer positions fall back to type 0.
            boolean isFooter = position < getItemCount() && position >= getItemCount() - footerViews.size();
            if (isFooter) {
                Logger2.debug(TAG, "getItemViewType isFooter=" + position);
                return -3;
            }
            if (originalAdapter != null && adjPosition < originalAdapter.getItemCount()) {
                return originalAdapter.getItemViewType(adjPosition);
            }
            return 0;
        }

        private class FooterViewHolder extends RecyclerView.ViewHolder {
            /**
             * 构造方法
             *
             * @param itemView 视图
             */
            public FooterViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
