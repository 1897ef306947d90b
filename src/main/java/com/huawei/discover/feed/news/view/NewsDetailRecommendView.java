/*
 * Shows a list of recommended news items inside an outer NestedScrollView. Construction only
 * records the context. initViewLater inflates the layout, stores the outer scroll view and calls
 * initRecyclerView. initRecyclerView builds the list, measures the screen height and attaches a
 * RecommendScrollListener, built with this view, to the outer scroll view. setNewsList then swaps
 * the adapter's data, and the static getters expose the measured height and the adapter to code
 * holding this view.
 */
package com.huawei.discover.feed.news.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.discover.feed.R;
import com.huawei.discover.feed.news.manager.NewsLayoutManager;
import com.huawei.discover.feed.news.service.bean.NewsModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.Logger2;
import unnamed.NewsRecommendAdapter;
import unnamed.RecommendScrollListener;
import unnamed.ScreenUtils;

/**
 * 详情页推荐页面
 *
 */
public class NewsDetailRecommendView extends RelativeLayout {
    /**
     * 适配器
     */
    public NewsRecommendAdapter adapter;

    /**
     * 上下文
     */
    public Context context;

    /**
     * 新闻列表
     */
    public List<NewsModel> newsList = new ArrayList<>(16);

    /**
     * 管理器
     */
    public RecyclerView.LayoutManager layoutManager;

    /**
     * Screen height in pixels; getPixelsInformation fills it during initRecyclerView, and it is 0
     * until then.
     */
    public int pixelsHeight;

    public RecyclerView recyclerView;

    /**
     * Outer scroll view passed in by initViewLater; initRecyclerView attaches the scroll listener
     * to it.
     */
    public NestedScrollView nestedScrollView;

    public View contentView;

    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public NewsDetailRecommendView(Context context) {
        super(context);
        initContext(context);
    }

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param attrs 参数
     */
    public NewsDetailRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContext(context);
    }

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param attrs 参数
     * @param defStyle 样式
     */
    public NewsDetailRecommendView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initContext(context);
    }

    /**
     * 获取屏幕高度
     *
     * @param detailRecommendView 视图
     * @return 屏幕高度
     */
    public static int getScreenHeight(NewsDetailRecommendView detailRecommendView) {
        return detailRecommendView.pixelsHeight;
    }

    /**
     * 获取适配器
     *
     * @param detailRecommendView 视图
     * @return 适配器
     */
    public static NewsRecommendAdapter getRecommendAdapter(NewsDetailRecommendView detailRecommendView) {
        return detailRecommendView.adapter;
    }

    /**
     * Reads the display height from the window manager when the context is an Activity; any other
     * context falls back to ScreenUtils.
     */
    private void getPixelsInformation() {
        if (!(context instanceof Activity)) {
            pixelsHeight = ScreenUtils.getScreenHeight();
            return;
        }
        Activity activity = (Activity) context;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        pixelsHeight = displayMetrics.heightPixels;
    }

    public final void initContext(Context context) {
        Logger2.info("NewsRecyclerView", "init");
        this.context = context;
    }

    /**
     * 迟一点再初始化视图
     *
     * @param adIconListener 广告监听器
     * @param scrollView 滚动视图
     */
    public void initViewLater(NewsRecommendAdapter.NewsItemListener adIconListener, NestedScrollView scrollView) {
        Logger2.info("NewsRecyclerView", "initViewLater");
        // With attachToRoot true the layout is added to this view and the returned root is this
        // view, where initRecyclerView later finds the list.
        contentView = LayoutInflater.from(context).inflate(R.layout.news_detail_recommend_layout, this, true);
        contentView.setBackgroundColor(0xFFFFFFFF);
        nestedScrollView = scrollView;
        Logger2.info("NewsRecyclerView", "initViewLater mView's Visible : " + contentView.getVisibility());
        initRecyclerView(adIconListener);
    }

    /**
     * 初始化列表视图
     *
     * @param adIconListener 新闻监听器
     */
    public void initRecyclerView(NewsRecommendAdapter.NewsItemListener adIconListener) {
        Logger2.info("NewsRecyclerView", "initRecyclerView");
        // Must run after initViewLater, because it uses the contentView and nestedScrollView set
        // there.
        recyclerView = contentView.findViewById(R.id.news_recyclerview);
        layoutManager = new NewsLayoutManager();
        recyclerView.setLayoutManager(layoutManager);
        // With nested scrolling turned off, the list takes no part in nested scrolls, which leaves
        // the drag to the outer NestedScrollView.
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter starts on the same list object that newsList refers to.
        adapter = new NewsRecommendAdapter(newsList);
        recyclerView.setAdapter(adapter);
        adapter.mItemListener = adIconListener;
        getPixelsInformation();
        nestedScrollView.setOnScrollChangeListener(new RecommendScrollListener(this));
    }

    /**
     * 设置列表
     * @param newsModels 新闻列表
     */
    public void setNewsList(List<NewsModel> newsModels) {
        newsList = newsModels;
        // The field is replaced even by null, but only a non-null list updates the adapter, so
        // null leaves the adapter showing its previous items. Requires initRecyclerView to have
        // run, since adapter is null before then.
        if (newsList != null) {
            adapter.mNewsList = newsList;
            adapter.notifyDataSetChanged();
        }
    }
}
