/*
 * Shows one news article in a web view, chosen by index from the list cached in NewsRepository.
 * onCreateView finds the views, configures the web view, installs the news web view and chrome
 * clients, then calls loadNews, which resolves the URL for the index and loads it. The public
 * static helpers let other classes toggle the loading and network-error views and read the
 * fragment's flags, URL and listener. The index survives recreation through the saved-state
 * bundle, and the error screen reloads the article on a tap or on resume once a network is back.
 * handleUrlLoadingEvent decides which navigations stay in this web view and which open through a
 * separate web page route.
 */
package com.huawei.discover.feed.news.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.huawei.discover.feed.R;
import com.huawei.discover.library.base.utils.NetworkUtils;

import java.util.List;

import unnamed.DateItemSelectedListener;
import unnamed.Logger2;
import unnamed.NewsDateItem;
import unnamed.NewsRepository;
import unnamed.NewsWebChromeClient;
import unnamed.NewsWebViewClient;
import unnamed.ThrottleGate;

/**
 * 新闻详情Fragment
 */
public class NewsDetailFragment extends BaseNewsFragment implements View.OnClickListener {

    private static final String TAG = "NewsDetailFragment";

    private static final String KEY_INDEX = "index";

    // 加载中
    public boolean loadInProgress = false;

    /**
     * True between onResume and onPause; handleUrlLoadingEvent only routes other pages away while
     * it is true.
     */
    public boolean resumed = false;

    // 新闻详情URL
    public String url = "";

    // 加载中界面
    public View loadingView = null;

    // 无网络界面
    public View netErrorView = null;

    // 无网络错误描述
    public TextView errorDescView;

    // 加载进度区域
    public ProgressBar progressBar = null;

    // 列表页选中监听
    public DateItemSelectedListener newsData;

    /**
     * 加载页构造函数
     *
     * @param index 新闻列表页下标
     */
    public NewsDetailFragment() {
    }

    /**
     * The no-argument constructor leaves index 0 and newsData null; on recreation index comes back
     * from the saved bundle but newsData does not.
     */
    public NewsDetailFragment(int index, DateItemSelectedListener newsData) {
        this.index = index;
        this.newsData = newsData;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // The saved index wins over the constructor value, and the current index is the
            // fallback if the key is missing.
            index = savedInstanceState.getInt(KEY_INDEX, index);
        }
        View root = inflater.inflate(R.layout.feed_fragment_news_detail, container, false);
        webView = root.findViewById(R.id.news_detail_webview);
        loadingView = root.findViewById(R.id.layout_loading);
        netErrorView = root.findViewById(R.id.layout_net_error);
        errorDescView = root.findViewById(R.id.tv_net_error_desc);
        // Tapping the error screen retries the load through onClick.
        netErrorView.setOnClickListener(this);
        progressBar = root.findViewById(R.id.pb_loading);
        // These calls need webView assigned, so they follow findViewById; loadNews comes last so
        // the clients are in place before the first load.
        configureWebView();
        setWebViewClient(new NewsWebViewClient(this, this));
        setWebChromeClient(new NewsWebChromeClient(this));
        loadNews(index);
        return root;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_INDEX, index);
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        Logger2.debug(TAG, "index = " + index + " onPause ");
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger2.debug(TAG, "index = " + index + " onResume ");
        resumed = true;
        // Retries automatically only when the error screen is showing and a network is now
        // connected.
        if (netErrorView.getVisibility() == View.VISIBLE && NetworkUtils.isNetworkConnected()) {
            loadNews(index);
        }
    }

    /**
     * 点击事件
     *
     * @param v View
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.layout_net_error) {
            if (ThrottleGate.isThrottled()) {
                return;
            }
            loadNews(index);
        }
    }

    public final void loadNews(int index) {
        // Clears the in-progress flag before each load; because resolveUrl keeps the old url when
        // the index has no usable entry, a failed lookup reloads the last article.
        loadInProgress = false;
        resolveUrl(index);
        if (!TextUtils.isEmpty(url) && webView != null) {
            webView.loadUrl(url);
        }
    }

    /**
     * 根据下标获取新闻详情url
     *
     * @param index 新闻下标
     */
    public final void resolveUrl(int index) {
        List<NewsDateItem> cachedNews = NewsRepository.getInstance().getCachedNews();
        // Accepts indexes 0 to size-1; with 5 cached items, for example, index 5 is skipped. A
        // missing list, an out-of-range index, a null item or an empty newsUrl all leave url
        // unchanged.
        if (cachedNews != null && cachedNews.size() > 0 && index <= cachedNews.size() - 1) {
            NewsDateItem newsDateItem = cachedNews.get(index);
            if (newsDateItem != null && !TextUtils.isEmpty(newsDateItem.newsUrl)) {
                url = newsDateItem.newsUrl;
            }
        }
    }

    /**
     * These static helpers act on the given fragment's views and need onCreateView to have run,
     * since those fields are null before that.
     */
    public static void showLoading(NewsDetailFragment newsDetailFragment) {
        // 加载中
        newsDetailFragment.loadingView.setVisibility(View.VISIBLE);
        // 进度条
        newsDetailFragment.progressBar.setVisibility(View.VISIBLE);
    }

    public static void hideLoading(NewsDetailFragment newsDetailFragment) {
        // 加载中
        newsDetailFragment.loadingView.setVisibility(View.GONE);
        // 进度条
        newsDetailFragment.progressBar.setVisibility(View.GONE);
    }

    public static void showNetError(NewsDetailFragment newsDetailFragment) {
        // 无网信息
        newsDetailFragment.netErrorView.setVisibility(View.VISIBLE);
        // The message is chosen when the error is shown: a load-failure text if a network is
        // connected, a no-network text otherwise.
        if (newsDetailFragment.errorDescView != null) {
            if (NetworkUtils.isNetworkConnected()) {
                newsDetailFragment.errorDescView.setText(newsDetailFragment.getString(R.string.feed_load_fail_retry));
            } else {
                newsDetailFragment.errorDescView.setText(newsDetailFragment.getString(R.string.feed_no_network_retry));
            }
        }
    }

    public static void hideNetError(NewsDetailFragment newsDetailFragment) {
        // 无网信息
        newsDetailFragment.netErrorView.setVisibility(View.GONE);
    }

    /**
     * Returns the value it just stored, so callers can set and test it in one expression.
     */
    public static boolean setLoadInProgress(NewsDetailFragment newsDetailFragment, boolean loadInProgress) {
        // 加载中
        newsDetailFragment.loadInProgress = loadInProgress;
        return loadInProgress;
    }

    public static boolean isLoadInProgress(NewsDetailFragment newsDetailFragment) {
        return newsDetailFragment.loadInProgress;
    }

    public static DateItemSelectedListener getNewsData(NewsDetailFragment newsDetailFragment) {
        return newsDetailFragment.newsData;
    }

    public static boolean isResumed(NewsDetailFragment newsDetailFragment) {
        return newsDetailFragment.resumed;
    }

    public static String getUrl(NewsDetailFragment newsDetailFragment) {
        return newsDetailFragment.url;
    }

    /**
     * url跳转
     *
     * @param webResourceRequest WebResourceRequest
     */
    public static boolean shouldOverrideUrl(NewsDetailFragment fragment, WebResourceRequest webResourceRequest) {
        return fragment.handleUrlLoadingEvent(webResourceRequest);
    }

    /**
     * 跳转控制
     *
     * @param request WebResourceRequest
     * @return 是否拦截
     */
    public final boolean handleUrlLoadingEvent(WebResourceRequest request) {
        // Only http and https URLs are examined; any other scheme falls through to false and is
        // left to the WebView.
        String protocol = request.getUrl().getScheme();
        Logger2.debug(TAG, "handleUrlLoadingEvent:" + request.getUrl().toString());
        if ("http".equals(protocol) || "https".equals(protocol)) {
            // 重新获取详情url
            resolveUrl(index);
            // 视频链接，进行拦截
            if (request.getUrl().toString().endsWith(".mp4")) {
                // Any URL ending in .mp4 is blocked from loading here.
                return true;
            }
            // 详情页，不进行拦截
            if (request.getUrl().toString().startsWith(url)) {
                // Links under the article URL load in place; while url is still empty, startsWith
                // matches every link, so every http(s) link that is not .mp4 loads in place.
                return false;
            }
            // 404页，不进行拦截
            String url404 = request.getUrl().toString();
            // The query string is dropped: a url of the form base?x=1 gives base, so a request
            // ending in base404 loads in place.
            String url = TextUtils.isEmpty(this.url) ? "" : this.url.contains("?") ? this.url.split("\\?")[0] : this.url;
            StringBuilder sb = new StringBuilder();
            sb.append(url).append("404");
            if (url404.endsWith(sb.toString())) {
                return false;
            }
            // 其他网页，需要拦截，跳转到网页
            if (resumed) {
                ARouter.getInstance().build("/feed/main/webpage").withString("url", request.getUrl().toString()).navigation();
                return true;
            }
        }
        return false;
    }
}
