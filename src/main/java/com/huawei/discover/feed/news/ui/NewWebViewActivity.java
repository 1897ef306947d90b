/*
 * Shows a news article in the inherited WebView with a recommendation list below it inside a
 * NestedScrollView, and lets recommended articles open in place in the same WebView.
 * loadNewsRecommend fetches ad styles and ads on a worker thread. It then builds the list at once,
 * or waits on lock/condition until updateLoadProgress reports the page at 100 percent.
 * buildRecommendList merges newsList and adList and hands the result to recommendView on the UI
 * thread. Opening an article in place pushes a HistoryEntry snapshot; after a back navigation, the
 * next finished load pops it and restores the saved lists without a new fetch. enablePicsView
 * switches the WebView between a full-screen picture mode and its normal height.
 */
package com.huawei.discover.feed.news.ui;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.huawei.discover.feed.R;
import com.huawei.discover.feed.common.ui.WebviewActivity;
import com.huawei.discover.feed.news.service.bean.HiAdModel;
import com.huawei.discover.feed.news.service.bean.NewsItemAction;
import com.huawei.discover.feed.news.service.bean.NewsModel;
import com.huawei.discover.feed.news.service.bean.NewsStyle;
import com.huawei.discover.feed.news.view.NewsDetailRecommendView;
import com.huawei.discover.library.base.utils.NetworkUtils;
import com.huawei.openalliance.ad.inter.NativeAdLoader;
import com.huawei.openalliance.ad.inter.listeners.NativeAdListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BitmapUtils;
import unnamed.AdLoadListener2;
import unnamed.AdRequestLoader;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.Channel2;
import unnamed.ChannelNews;
import unnamed.CommonUtil;
import unnamed.CpStyleCallback;
import unnamed.DefaultNewsItemAction;
import unnamed.FileUtils;
import unnamed.ItemType;
import unnamed.LazySingleton2;
import unnamed.Logger2;
import unnamed.NewsCloudService;
import unnamed.NewsRecommendAdapter;
import unnamed.NewsUtil;
import unnamed.RelatedAdCallbackAdapter;
import unnamed.ResultCallback3;
import unnamed.StringUtils2;
import unnamed.StyleAdListener;
import unnamed.StyleSyncCallback;
import unnamed.ToastUtils;

/**
 * 热点资讯WebView，底部带推荐列表
 */
public class NewWebViewActivity extends WebviewActivity implements NewsRecommendAdapter.NewsItemListener {
    private static final String TAG = "NewWebViewActivity";
    
    public NestedScrollView scrollView;
    
    public NewsDetailRecommendView recommendView;
    
    /**
     * Only ever replaced as a whole in this code, never mutated: snapshots copy it and back
     * navigation swaps in the saved list. It is volatile so a reference set on one thread is seen
     * by the worker and UI threads that read it.
     */
    public volatile List<NewsModel> newsList = new ArrayList<>();
    
    /**
     * Ads merged by buildRecommendList: the first goes to the top and the second to the end, and
     * any beyond two are ignored.
     */
    public volatile List<HiAdModel> adList = new ArrayList<>();
    
    /**
     * One entry per article opened in place from the list. The newest is popped when a back
     * navigation finishes loading, so pages are restored in reverse order of opening.
     */
    public Stack<HistoryEntry> historyStack = new Stack<>();
    
    /**
     * Pairs with condition: updateLoadProgress signals it when a new page reaches 100 percent, and
     * awaitAdsThenBuild waits on it so the list does not appear under an unfinished page.
     */
    public final ReentrantLock lock = new ReentrantLock();
    
    public final Condition condition = lock.newCondition();
    /**
     * Set by onBackNavigated and consumed at the next 100 percent progress, which then restores
     * from historyStack instead of signalling condition.
     */
    public boolean goingBack = false;
    
    public AdRequestLoader adLoader; // 广告请求工具类 负责加载和回调
    
    // 页面未加载完成时为true，推荐列表需等待页面加载完成或超时后再展示
    public volatile boolean awaitingNews;
    /**
     * True from onLoadProgress until onPageReady. The ad loaders read it only when they start, so
     * a change mid-request does not affect ads already requested.
     */
    public boolean adDisabled = false;
    
    /**
     * Stops enablePicsView from re-entering while a layout switch is pending. It is cleared in
     * that method's finally block, and also by onBackNavigated and onConfigurationChanged before
     * they call it.
     */
    public volatile boolean picsSwitching = false;
    
    /**
     * Last mode requested from enablePicsView, as the text "true" or "false". It is reapplied
     * after a configuration change and checked by onBackNavigated.
     */
    public String picsState = "false";
    
    // 设置一个标记，表示接口调用中
    public static volatile AtomicBoolean recommendLoading = new AtomicBoolean(false);
    
    /**
     * Snapshot of the page being left when a recommended article opens in place: copies of both
     * lists, the list position, and a NewsModel carrying the page URL, ids, title, picture, digest
     * and type.
     */
    private static class HistoryEntry {
        public List<NewsModel> newsList;
        public List<HiAdModel> adList;
        public int position;
        public NewsModel newsModel;
    }
    
    /**
     * Static accessors and forwarders for objects that hold an activity reference, such as the
     * callbacks built in loadNewsRecommend and loadRecommendList; the setters return the list they
     * store.
     */
    public static List getAdList(NewWebViewActivity activity) {
        return activity.adList;
    }
    
    public static List getNewsList(NewWebViewActivity activity) {
        return activity.newsList;
    }
    
    public static List setAdList(NewWebViewActivity activity, List adList) {
        activity.adList = adList;
        return adList;
    }
    
    public static List setNewsList(NewWebViewActivity activity, List newsList) {
        activity.newsList = newsList;
        return newsList;
    }
    
    public static void callLoadBottomAdList(NewWebViewActivity activity, List newsStyleList, ResultCallback3 cb) {
        activity.loadBottomAdList(newsStyleList, cb);
    }
    
    public static void callLoadRecommendList(NewWebViewActivity activity, String cpId, String newsId,
        List newsStyleList, ResultCallback3 cb) {
        activity.loadRecommendList(cpId, newsId, newsStyleList, cb);
    }
    
    public static boolean callIsInvalidString(NewWebViewActivity activity, String string) {
        return activity.isInvalidString(string);
    }
    
    // WebView 触摸时不允许父控件拦截事件
    public static boolean disallowParentIntercept(View view, MotionEvent event) {
        // Returns false in both branches, so the touch is never consumed and the WebView still
        // handles it. Only the parent-chain flag changes, which stops the NestedScrollView from
        // taking over drags while in picture mode.
        if (!(view instanceof WebView)) {
            return false;
        }
        ((WebView) view).requestDisallowInterceptTouchEvent(true);
        return false;
    }
    
    // WebView 触摸时允许父控件拦截事件
    public static boolean allowParentIntercept(View view, MotionEvent event) {
        // Lets the NestedScrollView intercept drags over the WebView again; enablePicsView
        // installs this when it leaves picture mode.
        if (!(view instanceof WebView)) {
            return false;
        }
        ((WebView) view).requestDisallowInterceptTouchEvent(false);
        return false;
    }
    
    @Override
    public int getLayoutId() {
        // 设置Layout
        return R.layout.feed_webview_with_recommend_activity;
    }
    
    @Override
    public void setupViews() {
        
        scrollView = findViewById(R.id.scrollView);
        recommendView = findViewById(R.id.newsv2_recyclerview);
        webView2.setVerticalScrollBarEnabled(false);
        
        setNetworkButton.setOnClickListener(this);
        errorIcon.setOnClickListener(this);
        errorDescText.setOnClickListener(this);
        
        if (openType == 101) {
            removeWebViewMargins();
        }
        
        // Without a framework action bar a custom layout is used, and no title is set here.
        ActionBar actionBar = getActionBar();
        if (actionBar == null) {
            setupCustomActionBarLayout();
        } else {
            setupActionBar(actionBar);
            
            // The title is the provider name when present and the generic detail string otherwise,
            // but the switch below clears it again for every openType except 104 to 106.
            if (!TextUtils.isEmpty(cpName)) {
                Logger2.debug("WebviewActivity", StringUtils2.builderOf("database mCpName if : ").append(cpName).toString());
                actionBar.setTitle(cpName);
            } else {
                actionBar.setTitle(R.string.feed_news_detail);
                Logger2.debug("WebviewActivity", StringUtils2.builderOf("database mCpName else : ").append(cpName).toString());
            }
            
            switch (openType) {
                case 104:
                case 105:
                case 106:
                    break;
                default:
                    actionBar.setTitle("");
            }
        }
        
        goSearchIcon.setOnClickListener(actionClickListener);
        moreIcon.setOnClickListener(actionClickListener);
        // The page load is requested before the recommendation view is initialised with the scroll
        // view that contains it.
        loadPage();
        recommendView.initViewLater(this, scrollView);
    }
    
    @Override
    public void onPause() {
        super.onPause();
        Logger2.info(TAG, "onPause()");
        if (webView2 != null) {
            // Runs the page's own getPercent script function each time the activity pauses.
            webView2.loadUrl("javascript:getPercent()");
        }
    }
    
    @Override
    public void onStop() {
        super.onStop();
        Logger2.info(TAG, "onStop()");
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the saved pages so their lists and models are not held after the activity ends.
        historyStack.clear();
    }
    
    // 去除推荐列表左右两侧的边距
    @Override
    public void removeWebViewMargins() {
        // Only margin-aware layout params can be adjusted; with any other kind the margins stay as
        // they are.
        if (recommendView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) recommendView.getLayoutParams();
            params.setMarginStart(0);
            params.setMarginEnd(0);
            recommendView.setLayoutParams(params);
        }
    }
    
    // 当WebView加载到100%时，隐藏进度条
    @Override
    public void updateLoadProgress(int newProgress) {
        // progressBarLinear is hidden at 100 percent in every case, but the bar itself and the
        // action bar divider background are changed only when progressBar exists.
        if (newProgress == 100) {
            progressBarLinear.setVisibility(View.GONE);
            if (progressBar != null) {
                progressBar
                    .setVisibility(View.GONE);
                setActionBarBackground(NetworkUtils.getApplication().getDrawable(R.drawable.actionbar_divider_bg));
            }
        } else {
            // Intermediate progress updates the bar only while it is visible.
            if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
                progressBar.setProgress(newProgress);
            }
        }
        // A finished load is either the end of a back navigation, which restores the previous
        // article from historyStack, or a new page, which releases a worker waiting in
        // awaitAdsThenBuild.
        if (newProgress == 100) {
            if (goingBack) {
                HistoryEntry entry = null;
                // An empty stack, as when going back from the first article, just clears goingBack
                // with nothing restored.
                if (!historyStack.isEmpty()) {
                    entry = historyStack.pop();
                }
                
                if (entry != null) {
                    // Restoring the saved lists and page fields lets buildRecommendList redraw the
                    // earlier list without a network request; loadPage then runs with the restored
                    // fields.
                    newsList = entry.newsList;
                    adList = entry.adList;
                    newsItemPos = entry.position;
                    NewsModel newsModel = entry.newsModel;
                    url = newsModel.getNewsUrl();
                    cpName = newsModel.getCpName();
                    title = newsModel.getNewsTitle();
                    newId = newsModel.getNewsId();
                    imageUrl = newsModel.getPic1();
                    cpId = newsModel.getCpId();
                    newsDigest = newsModel.getNewsDigest();
                    newsType = newsModel.getNewsType();
                    
                    loadPage();
                    buildRecommendList();
                }
                // Cleared whether or not an entry was found, so the next finished load takes the
                // signalling path.
                goingBack = false;
            } else {
                // 页面加载完成，唤醒等待中的推荐列表构造
                awaitingNews = false;
                // awaitingNews is cleared before signalling, so a worker that finishes fetching
                // after this point builds directly instead of waiting. signal wakes at most one
                // waiter, and awaitAdsThenBuild is the only waiter in this class.
                final ReentrantLock lcok = this.lock;
                lcok.lock();
                try {
                    condition.signal();
                } finally {
                    lcok.unlock();
                }
            }
        }
    }
    
    @Override
    public void onLoadProgress(int newProgress) {
        // Called during a load: the old list is hidden and ad loading is turned off until
        // onPageReady.
        recommendView.setVisibility(View.GONE);
        adDisabled = true;
    }
    
    @Override
    public void onPageReady() {
        // Ads 可用
        adDisabled = false;
    }
    
    @Override
    public void onBackNavigated() {
        // In picture mode, back first leaves that mode, and picsSwitching is reset so the reentry
        // guard cannot skip the switch. Otherwise the flag makes the next finished load restore
        // from historyStack.
        if ("true".equals(picsState)) {
            picsSwitching = false;
            enablePicsView("false");
        } else {
            goingBack = true;
        }
    }
    
    // WebView 构造推荐内容列表
    public final void buildRecommendList() {
        // Example: 3 news and 2 ads give [ad0, title, n1, n2, n3, ad1]; 3 news and 1 ad give [ad0,
        // title, n1, n2, n3]; no news and 2 ads give only [ad0], because the size check fails
        // after ad0 is inserted. A third ad is never used, and an empty result still makes the
        // view visible.
        List<NewsModel> itemList = new ArrayList<>();
        int newsSize = newsList.size();
        int adSize = adList.size();
        Logger2.info(TAG, "bulidRecommendNewsList. newsSize:" + newsSize + " ,adSize:" + adSize);
        // The title row is added only when there is at least one news item.
        if (newsSize > 0) {
            NewsModel newsTitleItem = new NewsModel();
            newsTitleItem.setType(ItemType.ITEM_TYPE_NEWS_TITLE.value);
            itemList.add(newsTitleItem);
        }
        itemList.addAll(newsList);
        if (adSize < 2) {
            // 广告不足两条时全部放在列表顶部
            itemList.addAll(0, adList);
        } else {
            itemList.add(0, adList.get(0));
            if (itemList.size() > 1) {
                itemList.add(adList.get(1));
            }
        }
        
        Logger2.info(TAG, StringUtils2.builderOf("notifyDatasetChanged. newsList size:").append(itemList.size()).toString());
        // The list is built on the calling thread, which may be the worker from loadNewsRecommend;
        // only the adapter update and the visibility change run on the UI thread.
        runOnUiThread(() -> {
            recommendView.setNewsList(itemList);
            recommendView.setVisibility(android.view.View.VISIBLE);
        });
    }
    
    // WebView 推荐列表相关
    @Override
    public void onAdExpired(NewsModel item, int position) {
        // Removes the item from the channel manager's channel 3 when that channel is a
        // ChannelNews; otherwise it only logs.
        StringUtils2.logWithIndex("onItemAdExpired position: ", position, TAG);
        Channel2 channel = LazySingleton2.SingletonHolder.INSTANCE.getComponent().getChannelManager().getChannel(3);
        if (channel instanceof ChannelNews) {
            ChannelNews channelNews = (ChannelNews) channel;
            List<NewsModel> newsList = new ArrayList<>(16);
            newsList.add(item);
            channelNews.deleteItem(newsList);
        } else {
            Logger2.info(TAG, "onItemAdExpired is not channelNews");
        }
    }
    
    // WebView 推荐列表相关
    @Override
    public void onAdExposed(NewsModel item, int position) {
        // Builds an action record with code "4" for the item and hands its JSON to the news
        // channel. The dislike toast is shown even when the channel is not a ChannelNews.
        NewsItemAction info = new DefaultNewsItemAction();
        info.setCardId(item.getNewsId());
        info.setCpId(item.getCpId());
        info.setAction("4");
        String itemListJson = BitmapUtils.toJson(info, false);
        
        Channel2 channelNews = LazySingleton2.SingletonHolder.INSTANCE.getComponent().getChannelManager().getChannel(3);
        if (channelNews instanceof ChannelNews) {
            ((ChannelNews) channelNews).removeAndAddItem(itemListJson);
        } else {
            Logger2.info(TAG, "onItemRemove is not channelNews");
        }
        
        ToastUtils.showToast(R.string.feed_toast_dislikenews, 0);
    }
    
    // WebView 推荐列表相关
    @Override
    public void onItemClick(NewsModel item, int position) {
        // Rapid repeat taps and ad items return before anything is marked read or reported.
        if (CommonUtil.isDoubleClick()) {
            Logger2.info(TAG, "onItemClick isFastClick");
            return;
        }
        Logger2.info(TAG, StringUtils2.concat("onItemClick position: ", position, "model.isAd(): ").append(item.isAd())
            .toString());
        if (item.isAd()) {
            return;
        }
        item.setReadFlag(1);
        
        // Three routes: short videos, and items whose multi-URL distribution is not "1", open the
        // native detail screen; items with "1" replace the current page inside this WebView.
        if (item.getType() == ItemType.ITEM_TYPE_NEWS_SHORT_VIDEO.value) {
            // 跳转到原生视频播放页
            NewsUtil.openNewsDetail(appContext, String.valueOf(3), item, position);
        } else if ("1".equals(item.getMultiUrlDistribution())) {
            // 在当前WebView中加载新的资讯，并保存当前页面以便返回
            HistoryEntry entry = new HistoryEntry();
            // Copies are taken so later swaps of newsList and adList leave the snapshot unchanged.
            entry.newsList = new ArrayList<>(newsList);
            entry.adList = new ArrayList<>(adList);
            entry.position = this.newsItemPos;
            
            // The current page fields are read before being overwritten below, and become the
            // model restored on back.
            NewsModel model = new NewsModel();
            model.setNewsUrl(url);
            model.setCpId(cpId);
            model.setCpName(cpName);
            model.setNewsTitle(title);
            model.setNewsId(newId);
            model.setPic1(imageUrl);
            model.setNewsDigest(newsDigest);
            model.setNewsType(newsType);
            entry.newsModel = model;
            
            historyStack.push(entry);
            
            // Called with the clicked article's ids; awaitingNews is set first so the worker
            // waits for the new page to finish loading.
            awaitingNews = true;
            loadNewsRecommend(item.getCpId(), item.getNewsId());
            
            // The list stays hidden until the worker rebuilds it for the new article.
            webView2.loadUrl(item.getNewsUrl());
            recommendView.setVisibility(View.GONE);
            
            url = item.getNewsUrl();
            cpName = item.getCpName();
            title = item.getNewsTitle();
            newId = item.getNewsId();
            imageUrl = item.getPic1();
            cpId = item.getCpId();
            newsDigest = item.getNewsDigest();
            newsType = item.getNewsType();
            this.newsItemPos = position;
            
            loadPage();
            
        } else {
            NewsUtil.openNewsDetail(appContext, String.valueOf(3), item, position);
        }
        
        // 上报反馈信息
        JSONObject jsonObject = new JSONObject();
        try {
            // Feedback is sent for every non-ad click that passes the double-tap check, whichever
            // route opened the item, with duration -1 and the list position.
            jsonObject.put("duration", -1);
            jsonObject.put("pos", position);
        } catch (JSONException e) {
            Logger2.warnMessage(TAG, StringUtils2.builderOf("itemClickFeedback jsonObject put exception: ").append(e.getMessage())
                .toString());
        }
        NewsUtil.sendFeedbackAction("1", item.getCpId(), item.getNewsId(), jsonObject.toString());
    }
    
    /**
     * Switches between picture mode ("true") and the normal layout, returning at once if a switch
     * is already pending. runOnUiThread runs the block immediately when called on the UI thread,
     * so there the latch is already released; a background caller blocks until the layout is
     * applied or 10 seconds pass.
     */
    public void enablePicsView(String isOpen) {
        if (picsSwitching) {
            return;
        }
        
        // picsState is updated even if the layout step below stops early, so a later configuration
        // change reapplies the requested mode.
        picsState = isOpen;
        CountDownLatch countDownLatch = new CountDownLatch(1);
        if ("true".equals(isOpen)) {
            runOnUiThread(() -> {
                picsSwitching = true;
                Object obj = getSystemService(Context.WINDOW_SERVICE);
                // Without a WindowManager the latch is released and the layout is left unchanged.
                if (!(obj instanceof WindowManager)) {
                    countDownLatch.countDown();
                    return;
                }
                recommendView.setVisibility(android.view.View.GONE);
                // Requires the WebView to sit in a LinearLayout; its current params are edited in
                // place.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) webView2.getLayoutParams();
                WindowManager windowManager = (WindowManager) obj;
                DisplayMetrics displayMetrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                int heightPixels = displayMetrics.heightPixels;
                layoutParams.width = -1;
                ActionBar actionBar = getActionBar();
                int actionBarHeight = actionBar == null ? 0 : actionBar.getHeight();
                // Fills the screen below the action bar. For example, a 2340 pixel display with a
                // 168 pixel action bar gives a WebView 2172 pixels tall; with no action bar the
                // full height is used, and width -1 is MATCH_PARENT.
                layoutParams.height = heightPixels - actionBarHeight;
                
                webView2.setLayoutParams(layoutParams);
                webView2.setOnTouchListener(NewWebViewActivity::disallowParentIntercept);
                countDownLatch.countDown();
            });
        } else {
            runOnUiThread(() -> {
                picsSwitching = true;
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the page takes its natural
                // height inside the scroll view again.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                webView2.setLayoutParams(layoutParams);
                webView2.setOnTouchListener(NewWebViewActivity::allowParentIntercept);
                recommendView.setVisibility(android.view.View.VISIBLE);
                countDownLatch.countDown();
            });
        }
        
        try {
            // 10 * SECOND_IN_MILLIS is 10000 ms. A timeout only logs false, and picsSwitching is
            // cleared in finally in either case.
            boolean ret = countDownLatch.await(10 * DateUtils.SECOND_IN_MILLIS, TimeUnit.MILLISECONDS);
            Logger2.debug(TAG, "enablePicsView, await ret is " + ret);
        } catch (InterruptedException e) {
            Logger2.error(TAG, "enablePicsView InterruptedException");
        } finally {
            picsSwitching = false;
        }
    }
    
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The guard is cleared first so the current mode is reapplied, which recomputes the
        // picture-mode height for the new screen size; local receivers in the app are then told
        // about the orientation change.
        picsSwitching = false;
        enablePicsView(picsState);
        
        Intent intent = new Intent();
        intent.setAction("com.huawei.intelligent.ORIENTATION_CHANGE");
        LocalBroadcastManager sLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        sLocalBroadcastManager.sendBroadcast(intent);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the fetch starts so the worker waits for the first page to finish loading
        // before the list is shown.
        awaitingNews = true;
        adLoader = new AdRequestLoader();
        // The recommendation list of the page opened: its styles, ads and related news.
        loadNewsRecommend(cpId, newId);
    }
    
    /**
     * Runs both style queries on a worker thread and blocks that thread for up to 10 seconds on a
     * latch of two. CpStyleCallback and StyleSyncCallback both receive the latch; when ads are
     * disabled, a direct count-down takes the bottom-ad query's place. After the wait or timeout
     * the list is built at once if the page has loaded, otherwise after awaitAdsThenBuild.
     */
    public void loadNewsRecommend(final String cpId, final String newsId) {
        // recommendLoading is static, so this guard also covers loads started by other instances
        // of the activity; it is cleared only in the worker's finally block.
        if (recommendLoading.get()) {
            return;
        }
        
        recommendLoading.set(true);
        final CountDownLatch countDownLatch = new CountDownLatch(2);
        NewsUtil.execute(() -> {
            Logger2.info(TAG, "getNewsRecommend, cpid:" + cpId + " ,newsId:" + newsId);
            
            // 1.获取推荐列表广告信息接口
            adLoader.queryStyleCpList(String.valueOf(ItemType.NEWS_DETAIL_RELATED_RECOMMEND_AD.value),
                new CpStyleCallback(this, cpId, newsId, countDownLatch));
            
            // 2.获取底部广告信息接口
            if (!adDisabled) {
                Logger2.info(TAG, "getNewsBottomAd.");
                
                adLoader.queryStyleCpList(String.valueOf(ItemType.NEWS_DETAIL_BOTTOM_AD.value),
                    new StyleSyncCallback(this, countDownLatch));
            } else {
                countDownLatch.countDown();
            }
            
            // 3.阻塞等待拉取结果
            try {
                // A timeout is not reported; the list is built from whatever lists are set by
                // then.
                countDownLatch.await(10 * DateUtils.SECOND_IN_MILLIS, TimeUnit.MILLISECONDS);
                
                if (awaitingNews) {
                    awaitAdsThenBuild();
                } else {
                    // 拼装数据，更新列表
                    buildRecommendList();
                }
                
            } catch (InterruptedException e) {
                Logger2.error(TAG, "HAG_INTER getJsData thread synchronization InterruptedException ");
            } finally {
                recommendLoading.set(false);
            }
        });
    }
    
    /**
     * Treats null, the literal text "null" and the empty string as missing; whitespace-only text
     * counts as valid.
     */
    public final boolean isInvalidString(String string) {
        return string == null || "null".equals(string) || "".equals(string);
    }
    
    /**
     * Blocks the calling thread. It makes one native ad request per valid style ad id, with every
     * StyleAdListener sharing styleAdsMap and the latch, waits up to 10 seconds, then runs the
     * related-news query with the results. With ads disabled or no valid ids there is no wait, and
     * the query runs at once with an empty map.
     */
    public final void loadRecommendList(String cpId, String newsId, List<NewsStyle> newsStyleList,
        ResultCallback3 cb) {
        HashMap styleAdsMap = new HashMap<>();
        List<String> tasks = new ArrayList<>();
        for (NewsStyle newsStyle : newsStyleList) {
            if (!isInvalidString(newsStyle.getStyleAdid())) {
                tasks.add(newsStyle.getStyleAdid());
            }
        }
        CountDownLatch countDownLatch = null;
        ArrayList iterativeList = new ArrayList<>();
        // Read once, so the same ad state decides both whether ads load and what the related-news
        // adapter is told.
        boolean isAdEnable = !adDisabled;
        if (isAdEnable && !tasks.isEmpty()) {
            countDownLatch = new CountDownLatch(tasks.size());
            for (String adId : tasks) {
                StyleAdListener styleAdListener = new StyleAdListener(this, adId, styleAdsMap, countDownLatch);
                loadNativeAd(adId, styleAdListener);
            }
        }
        
        if (countDownLatch != null) {
            try {
                boolean ret = countDownLatch.await(10 * DateUtils.SECOND_IN_MILLIS, TimeUnit.MILLISECONDS);
                Logger2.error(TAG, "getNewsRecommendList await ret is " + ret);
            } catch (InterruptedException e) {
                Logger2.error(TAG,
                    StringUtils2.builderOf("getNewsRecommendList countDownLatch await exception: ").append(e.getMessage())
                        .toString());
            }
        }
        
        NewsCloudService.queryRelatedNewsList(cpId, newsId, new RelatedAdCallbackAdapter(this, newsStyleList,
            iterativeList, isAdEnable, styleAdsMap, cb));
    }
    
    /**
     * Each call creates its own NativeAdLoader for a single ad id. The test-environment flag comes
     * from a boolean preference that defaults to false.
     */
    public final void loadNativeAd(String adId, NativeAdListener styleAdLoadListener) {
        List<String> codeList = new ArrayList<>();
        codeList.add(adId);
        NativeAdLoader nativeAdLoader =
            new NativeAdLoader(appContext, codeList.toArray(new String[0]), false);
        nativeAdLoader.enableDirectReturnVideoAd(true);
        nativeAdLoader.setListener(styleAdLoadListener);
        boolean enableTest =
            NetworkUtils.getBoolean(NetworkUtils.getApplication(), "com.huawei.discover", "hiboard_ad_test_env",
                false);
        
        nativeAdLoader.loadAds(4, enableTest);
    }
    
    /**
     * Works like loadRecommendList but collects ads into recommendList, waiting up to 5 * 10
     * seconds (50000 ms), then passes whatever arrived to cb.onSuccess, even after a timeout or
     * interruption. With ads disabled or no valid ids it returns without calling cb.
     */
    public final void loadBottomAdList(List<NewsStyle> newsStyleList, ResultCallback3 cb) {
        final List recommendList = new ArrayList<>();
        List<String> tasks = new ArrayList<>();
        for (NewsStyle newsStyle : newsStyleList) {
            if (!isInvalidString(newsStyle.getStyleAdid())) {
                tasks.add(newsStyle.getStyleAdid());
            }
        }
        
        boolean isAdEnable = !adDisabled;
        StringUtils2.logWithBoolean("getNewsBottomAdList loadOneAd. isAdEnable:", isAdEnable, TAG);
        if (isAdEnable && !tasks.isEmpty()) {
            CountDownLatch countDownLatch = new CountDownLatch(tasks.size());
            for (String adId : tasks) {
                // 一次只请求一个广告id
                AdLoadListener2 adLoadListener =
                    new AdLoadListener2(this, adId, recommendList, countDownLatch);
                loadNativeAd(adId, adLoadListener);
            }
            
            try {
                boolean retValue = countDownLatch.await(5 * 10 * DateUtils.SECOND_IN_MILLIS, TimeUnit.MILLISECONDS);
                Logger2.info(TAG, "getNewsBottomAdList await ret is " + retValue);
            } catch (InterruptedException e) {
                Logger2.error(TAG,
                    StringUtils2.builderOf("getNewsBottomAdList countDownLatch await exception: ").append(e.getMessage())
                        .toString());
            }
            
            Logger2
                .info(TAG, StringUtils2.builderOf("getNewsBottomAdList onDone. size:").append(recommendList.size()).toString());
            cb.onSuccess(recommendList);
        }
    }
    
    /**
     * Waits at most 10 seconds for updateLoadProgress to signal a finished page, then builds the
     * list either way; await returns false when time ran out, and that only reaches the log. If
     * interrupted, no list is built. The UI part of buildRecommendList is posted, so it does not
     * run under this lock.
     */
    public final void awaitAdsThenBuild() {
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            boolean isTimeout = condition.await(10 * DateUtils.SECOND_IN_MILLIS, TimeUnit.MILLISECONDS);
            Logger2.info(TAG, "is await not time out :" + isTimeout);
            
            // 拼装数据，更新列表
            buildRecommendList();
        } catch (InterruptedException e) {
            Logger2.error(TAG, "getAdList InterruptedException");
        } finally {
            lock.unlock();
        }
    }
    
}
