/*
 * Shows one provider's news as date-keyed pages: a date strip and header bar in an AppBarLayout
 * above a ViewPager. The provider id and starting news id come from the launching intent. loadNews
 * fetches that provider's items from NewsRepository, finds the starting index, and applies it to
 * the date strip and pager. Date picks reach the pager through onValueChanged, and every selection
 * change is written to NewsSelectionState.Holder.instance.count, shared static state outside this
 * activity.
 */
package com.huawei.discover.feed.news.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.google.android.material.appbar.AppBarLayout;
import com.huawei.discover.feed.R;
import com.huawei.discover.feed.news.view.ControlViewPager;
import com.huawei.discover.feed.news.view.NewsDateRecyclerView;
import com.huawei.discover.feed.news.view.NewsHeaderBar;
import com.huawei.discover.me.ui.BaseActivity;
import com.huawei.discover.library.base.utils.NetworkUtils;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppBarOffsetListener;
import unnamed.DateHeaderListener;
import unnamed.DateItemSelectedListener;
import unnamed.FinishClickListener;
import unnamed.Logger2;
import unnamed.NewsDateItem;
import unnamed.NewsPageChangeListener;
import unnamed.NewsPagerAdapter;
import unnamed.NewsRepository;
import unnamed.NewsSelectionState;
import unnamed.StringUtils2;
import unnamed.ThrottleGate;
import unnamed.ValueListener2;

// JS联动效果优化活动页面
public class NewsDetailWebActivity extends BaseActivity
        implements DateHeaderListener, ValueListener2, DateItemSelectedListener, View.OnClickListener {
    private static final String TAG = "NewsDetailWebActivity";

    public List<NewsDateItem> newsItems = new ArrayList<>();

    public NewsDateRecyclerView dateRecyclerView;

    public NewsHeaderBar headerBar;

    public ControlViewPager viewPager;

    public View loadingView;

    public View errorView;

    public ProgressBar progressBar;

    public AppBarLayout appBarLayout;

    /**
     * Empty until onCreate reads the intent extras.
     */
    public String newsId = "";

    /**
     * Fallback height in pixels, replaced once the date strip has been laid out; a measured height
     * of 0 falls back to it again.
     */
    public int dateBarHeight = 320;

    public String cpId = "";

    public int appBarOffset;

    /**
     * Static accessors for helpers built with this activity, such as the offset and page-change
     * listeners.
     */
    public static int getDateBarHeight(NewsDetailWebActivity activity) {
        return activity.dateBarHeight;
    }

    public static NewsDateRecyclerView getDateRecyclerView(NewsDetailWebActivity activity) {
        return activity.dateRecyclerView;
    }

    public static NewsHeaderBar getHeaderBar(NewsDetailWebActivity activity) {
        return activity.headerBar;
    }

    public static List getNewsItems(NewsDetailWebActivity activity) {
        return activity.newsItems;
    }

    public static int getAppBarOffset(NewsDetailWebActivity activity) {
        return activity.appBarOffset;
    }

    public static void callSetSelectedIndex(NewsDetailWebActivity activity, int index) {
        activity.setSelectedIndex(index);
    }

    public static int setAppBarOffset(NewsDetailWebActivity activity, int appBarOffset) {
        activity.appBarOffset = appBarOffset;
        return appBarOffset;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger2.debug(TAG, "onCreate:");
        setContentView(R.layout.feed_activity_news_detail);
        setupWindow();

        // 新闻ID
        Intent intent = getIntent();
        if (intent != null) {
            SafeIntent safeIntent = new SafeIntent(intent);
            cpId = safeIntent.getStringExtra("id");
            newsId = safeIntent.getStringExtra("newsId");
        }

        // 设置返回按钮
        findViewById(R.id.iv_left_back).setOnClickListener(new FinishClickListener(this));

        appBarLayout = findViewById(R.id.app_bar_layout);
        dateRecyclerView = findViewById(R.id.date_header_selection);
        dateRecyclerView.initView();
        headerBar = findViewById(R.id.date_header_bar);
        headerBar.setHeaderBarListener(this);
        viewPager = findViewById(R.id.vp_news_detail);
        // post defers the read until after layout, when getHeight returns a real value instead of
        // 0.
        dateRecyclerView.post(() -> {
            dateBarHeight = dateRecyclerView.getHeight();

            if (dateBarHeight == 0) {
                dateBarHeight = 320;
            }
            Logger2.debug(TAG, StringUtils2.builderOf("initViewLater: mDateBarHeight ").append(dateBarHeight).toString());
        });

        // 设置加载界面及无网络的容器
        loadingView = findViewById(R.id.loading_layout);
        errorView = findViewById(R.id.ll_webview_error);
        errorView.setOnClickListener(this);
        progressBar = findViewById(R.id.progressbar_net_refresh);

        // AppBarLayout 偏移监听
        appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(this));

        // 日期指示器点击联动
        dateRecyclerView.setOnDateItemSelected(this);

        // 加载列表
        loadNews();
    }

    /**
     * The error view appears only when offline. When online but the repository returns null or no
     * items, the loading layout and its spinner stay visible and nothing else changes.
     */
    public final void loadNews() {
        // 没有网络时显示错误提示
        if (!NetworkUtils.isNetworkConnected()) {
            loadingView.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            return;
        }

        loadingView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        // Items come from loadMockNews for the provider id and replace the previous list.
        newsItems = NewsRepository.getInstance().loadMockNews(cpId);
        if (newsItems != null && newsItems.size() > 0) {
            loadingView.setVisibility(View.GONE);
            errorView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            // The index of the requested news id is stored in the shared selection state first, so
            // the date strip and pager below start on it.
            NewsSelectionState.Holder.instance.count = NewsRepository.getInstance().indexOfNews(newsItems, newsId);
            viewPager.setAdapter(new NewsPagerAdapter(this, getSupportFragmentManager(), 1));
            viewPager.addOnPageChangeListener(new NewsPageChangeListener(this));

            // 日期选择指示器数据
            dateRecyclerView.setDateList(newsItems, NewsSelectionState.Holder.instance.count,
                    NewsRepository.getInstance().isSameMonthDay(newsItems));
            viewPager.setCurrentItem(NewsSelectionState.Holder.instance.count);

            // 顶部年月日指示器联动定位滑动
            headerBar.setDateList(newsItems);
        }
    }

    @Override
    public void onExpandStateChanged(boolean expand) {
        // Expands or collapses the app bar without animation.
        appBarLayout.setExpanded(expand, false);
    }

    /**
     * 日期联动ViewPage
     * 
     * @param pos 位置
     */
    @Override
    public void onValueChanged(int pos) {
        // Keeps the date strip, the shared index and the pager in step; passing false to
        // setCurrentItem jumps to the page without a scroll animation.
        dateRecyclerView.setSelectedDate(pos);
        setSelectedIndex(pos);
        viewPager.setCurrentItem(pos, false);
    }

    /**
     * 控制ViewPage左右滑动的接口
     * 
     * @param isLock true 禁止ViewPage左右滑动
     */
    @Override
    public void setEnabled(boolean isLock) {
        // The flag is inverted: true locks the pager.
        viewPager.setScrollable(!isLock);
        if (isLock) {
            Logger2.debug(TAG, "ViewPage can not page change");
        } else {
            Logger2.debug(TAG, "ViewPage can page change");
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_webview_error) {
            // Throttled taps are dropped, so a burst of clicks starts only one reload.
            if (ThrottleGate.isThrottled()) {
                return;
            }

            loadNews();
        }
    }

    public final void setSelectedIndex(int index) {
        // Writes the shared static selection state rather than a field of this activity.
        NewsSelectionState.Holder.instance.count = index;
    }
}
