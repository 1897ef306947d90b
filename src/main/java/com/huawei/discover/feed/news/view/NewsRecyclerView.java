/*
 * A news feed view that inflates its layout into itself and sets up a recycler view with a
 * load-more listener. It fills the list from a network refresh or, when offline, from the local
 * news cache. Results arrive as Messages on the nested NewsHandler, which is registered with a
 * central dispatcher for codes 1300–1302 and also receives its own code 27. The handler sends each
 * message to a success, failure or unsupported-country routine, which adds items at the top or
 * tail, shows a toast, or broadcasts that the refresh is complete. The handler drops every message
 * until initViewLater has created recyclerView and adapter. registerListener and
 * unregisterListener bracket delivery from the dispatcher.
 */
package com.huawei.discover.feed.news.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.huawei.discover.feed.R;
import com.huawei.discover.feed.news.manager.NewsLayoutManager;
import com.huawei.discover.feed.news.service.bean.HiAdModel;
import com.huawei.discover.feed.news.service.bean.NewsItemAction;
import com.huawei.discover.feed.news.service.bean.NewsModel;
import com.huawei.discover.library.base.utils.NetworkUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BitmapUtils;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.Channel2;
import unnamed.ChannelNews;
import unnamed.CommonUtil;
import unnamed.DefaultNewsItemAction;
import unnamed.FileUtils;
import unnamed.LazySingleton2;
import unnamed.Logger2;
import unnamed.HandlerRegistry;
import unnamed.NewsDao;
import unnamed.NewsListAdapter;
import unnamed.NewsLoadMoreListener;
import unnamed.NewsUtil;
import unnamed.StringUtils2;
import unnamed.ThreadManager;
import unnamed.ToastUtils;

/**
 * Implements the adapter's AdCallback; initRecyclerView sets this view as the adapter's
 * adListener, so the adapter reports item dismissals, expirations and taps here.
 */
public class NewsRecyclerView extends RelativeLayout implements NewsListAdapter.AdCallback {
    private static final String TAG = "NewsRecyclerView";

    public Context context;

    public View rootView;

    public NewsListAdapter adapter;

    public XRecyclerView recyclerView;

    public RecyclerView.LayoutManager layoutManager;

    /**
     * Replaced as a whole, not edited in place, when cached news loads; code 27 on the handler
     * then pushes the current list into the adapter.
     */
    public List<NewsModel> newsModels = new ArrayList<>(16);

    public View mRefreshPlaceholderHead;

    /**
     * Holds this view only through a weak reference, so registering it with the dispatcher does
     * not keep the view reachable.
     */
    public final NewsHandler handler = new NewsHandler(this);

    /**
     * The constructors only store the context; nothing is inflated until initViewLater runs.
     */
    public NewsRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public NewsRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NewsRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Waits 300 ms on a Handler bound to the calling thread's Looper, then checks connectivity
     * again. The button refresh starts only if the device is connected; otherwise nothing happens.
     */
    public void onNotNetClick() {
        Logger2.info("NewsRecyclerView", "notNetClick");
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            boolean isNetResult = NetworkUtils.isNetworkConnected();
            StringUtils2.logWithBoolean("notNetClick isNetworkAvailable ", isNetResult, TAG);
            if (isNetResult) {
                ChannelNews.SingletonHolder.INSTANCE.refreshByButton();
            }
        }, 300);
    }

    /**
     * When offline, it falls back to the failure toast and the cache path. Otherwise the news
     * channel refreshes, and its results come back later through dispatcher messages.
     */
    public void refreshFromServer() {
        boolean result = NetworkUtils.isNetworkConnected();
        if (!result) {
            toastWhenPullDownFailed();
        } else {
            ChannelNews.SingletonHolder.INSTANCE.refresh(true);
        }
    }

    /**
     * One handler serves all three codes: NewsHandler treats 1300 as success, 1301 as failure and
     * 1302 as an unsupported country. Pair this call with unregisterListener.
     */
    public void registerListener() {
        Logger2.info("NewsRecyclerView", "registerListener");
        HandlerRegistry.MessageDispatcherHolder.INSTANCE.registerHandler(1300, handler);
        HandlerRegistry.MessageDispatcherHolder.INSTANCE.registerHandler(1301, handler);
        HandlerRegistry.MessageDispatcherHolder.INSTANCE.registerHandler(1302, handler);
    }

    /**
     * Acts only when both recyclerView and adapter exist. It empties the data, drops pooled views,
     * installs a new empty adapter, removes child views from both the view and the layout manager,
     * hides this view and clears Glide's memory cache.
     */
    public void releaseMemory() {
        if (recyclerView == null) {
            Logger2.info("NewsRecyclerView", "releaseNewsItemMemory mRecyclerView is null");
        } else if (adapter == null) {
            Logger2.info("NewsRecyclerView", "releaseNewsItemMemory adapter is null");
        } else {
            adapter.clearDataSource();
            recyclerView.getRecycledViewPool().clear();
            recyclerView.setAdapter(new NewsListAdapter(new ArrayList(0)));
            recyclerView.removeAllViews();
            layoutManager.removeAllViews();
            recyclerView.notifyLoadMoreAdapter();
            setVisibility(View.GONE);
            Glide.get(getContext()).clearMemory();
        }
    }

    public void unregisterListener() {
        Logger2.info("NewsRecyclerView", "unregisterListener");
        HandlerRegistry.MessageDispatcherHolder.INSTANCE.unregisterHandler(1300, handler);
        HandlerRegistry.MessageDispatcherHolder.INSTANCE.unregisterHandler(1301, handler);
        HandlerRegistry.MessageDispatcherHolder.INSTANCE.unregisterHandler(1302, handler);
    }

    /**
     * The network check and cache load run as a background task, while the adapter is created and
     * attached right here with the current list. Cached items reach the adapter later through
     * message 27.
     */
    public void initRecyclerView() {
        Logger2.info(TAG, "initRecyclerView");
        recyclerView = (XRecyclerView) rootView.findViewById(R.id.news_recyclerview);
        layoutManager = new NewsLayoutManager();
        recyclerView.setLayoutManager(layoutManager);
        NewsLoadMoreListener loadMoreListener = new NewsLoadMoreListener(this);
        recyclerView.setLoadingListener(loadMoreListener);
        ThreadManager.getInstance().submit(() -> {
            boolean isNetWorkConnected = NetworkUtils.isNetworkConnected();
            StringUtils2.logWithBoolean("refreshNewsList isNetWorkConnected：", isNetWorkConnected, TAG);
            if (isNetWorkConnected) {
                Logger2.info(TAG, "refreshNewsList from cloud server.");
                refreshFromServer();
            } else {
                Logger2.info(TAG, "refreshNewsList from db.");
                // loadNews returns an Optional; the field is replaced only when a value is
                // present, so an absent result keeps the previous list.
                NewsDao.loadNews(context).ifPresent(newsModels -> this.newsModels = newsModels);
                StringBuilder builder = new StringBuilder().append("load cache news from db. size:");
                StringUtils2.logListSize(newsModels, builder, TAG);
                if (newsModels != null && newsModels.size() > 0) {
                    // Code 27 makes the handler call setData with newsModels and
                    // notifyDataSetChanged. It is sent only when the list is non-empty.
                    handler.sendEmptyMessage(27);
                }
            }
        });
        adapter = new NewsListAdapter(newsModels);
        adapter.adListener = this;
        recyclerView.setAdapter(adapter);
        // The same adapter also receives item exposure events from the recycler view.
        recyclerView.setItemExposureListener(adapter);
        recyclerView.setHasFixedSize(true);
    }

    public final void init(Context context) {
        Logger2.info(TAG, "init");
        this.context = context;
    }

    /**
     * With attachToRoot true, inflate returns this view itself, so rootView lookups search the
     * inflated children. This must run before any message can be handled, because the handler
     * needs recyclerView and adapter.
     */
    public void initViewLater() {
        rootView = LayoutInflater.from(context).inflate(R.layout.feed_news_main_layout, NewsRecyclerView.this, true);
        Logger2.info(TAG, StringUtils2.builderOf("initViewLater mView's Visible : ").append(rootView.getVisibility()).toString());
        initRecyclerView();
        // Looked up after initRecyclerView; dispatchNewsFailed uses it for refresh type 2.
        mRefreshPlaceholderHead = rootView.findViewById(R.id.news_refresh_placeholder_head);
    }

    /**
     * Rechecks connectivity to choose between the offline toast and the fetch-failed toast. Then,
     * only when the adapter shows nothing (a null list counts as zero), it reloads the cache and
     * posts code 27. adapter must already be set.
     */
    public final void toastWhenPullDownFailed() {
        boolean isNetAvailable = NetworkUtils.isNetworkConnected();
        StringUtils2.logWithBoolean("toastWhenPullDownFailed isNetworkAvailable ", isNetAvailable, TAG);
        if (!isNetAvailable) {
            ToastUtils.showToast(context.getString(R.string.feed_commute_net_off_error));
        } else {
            ToastUtils.showToast(context.getString(R.string.feed_toast_get_feed_content_fail));
        }
        int listSize = adapter.newsList == null ? 0 : adapter.newsList.size();
        if (listSize == 0) {
            NewsDao.loadNews(context).ifPresent(newsModels -> this.newsModels = newsModels);
            StringBuilder builder = new StringBuilder().append("load cache news from db. size:");
            StringUtils2.logAppended(builder, newsModels != null ? newsModels.size() : 0, TAG);
            if (newsModels != null && newsModels.size() > 0) {
                handler.sendEmptyMessage(27);
            }
        }
    }

    /**
     * Deletes the stored cache and empties the adapter. Only for refresh type 2 does it also send
     * the refresh-complete action through LocalBroadcastManager, which reaches receivers in this
     * process only.
     */
    public void dispatchNotSupportCountry(Message msg) {
        NewsDao.clearNews(context);
        adapter.clearDataSource();
        int refreshType = msg.arg1;
        StringUtils2.logWithIndex("getNewsNotSupportCountry refreshType is ", refreshType, TAG);
        if (refreshType == 2) {
            Intent intent = new Intent();
            intent.setAction("com.huawei.intelligent.action.NEWS_REFRESH_COMPLETE");
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }

    /**
     * Ignores a message whose obj is not an ArrayList or is empty. Refresh types 0 and 3 prepend
     * the items; any other type appends them and ends load-more as successful. Example: arg1 = 3
     * with 5 items calls addTopData and leaves the load-more footer alone.
     */
    public final void dispatchNewsSucceed(Message msg) {
        if (!(msg.obj instanceof ArrayList)) {
            Logger2.warnMessage(TAG, "getNewsSucceed msg.obj is not ArrayList");
            return;
        }
        ArrayList<NewsModel> newsModels = (ArrayList<NewsModel>) msg.obj;
        int refreshType = msg.arg1;
        if (newsModels.size() <= 0) {
            Logger2.warnMessage(TAG, "getNewsSucceed newsModels is null");
            return;
        }
        StringUtils2.logWithIndex("getNewsSucceed refreshType ", refreshType, TAG);
        if (refreshType == 0 || refreshType == 3) {
            adapter.addTopData(newsModels);
        } else {
            adapter.addTailData(newsModels);
            recyclerView.onLoadComplete(true);
        }
    }

    /**
     * Type 0 shows a toast and may load the cache. Type 2 sends a refresh-complete broadcast with
     * the placeholder head, a failure flag and a tip from the application resources. Any other
     * type, for example 1, ends load-more as failed.
     */
    public final void dispatchNewsFailed(Message msg) {
        int refreshType = msg.arg1;
        StringUtils2.logWithIndex("getNewsFailed refreshType ", refreshType, TAG);
        if (refreshType == 0) {
            toastWhenPullDownFailed();
        } else if (refreshType != 2) {
            recyclerView.onLoadComplete(false);
        } else {
            Context appContext = NetworkUtils.getApplication();
            String tip = appContext.getResources().getString(R.string.feed_net_unable_get_data);
            recyclerView.sendRefreshCompleteBroadcast(mRefreshPlaceholderHead, false, tip);
        }
    }

    /**
     * A static nested class, so it holds no implicit reference to the outer view. Because it is
     * created in a field initializer with the no-argument Handler constructor, it runs on the
     * Looper of the thread that constructs the view.
     */
    private static final class NewsHandler extends Handler {
        public final WeakReference<NewsRecyclerView> viewRef;

        public NewsHandler(NewsRecyclerView newsView) {
            viewRef = new WeakReference<>(newsView);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            NewsRecyclerView newsView = viewRef == null ? null : viewRef.get();
            // When the view has been collected or is not yet initialized, it drops this message
            // and clears every pending message and callback on the handler, so messages that
            // arrive before initViewLater are lost.
            if (newsView == null || newsView.recyclerView == null || newsView.adapter == null) {
                Logger2.info(TAG, "NewsHandler" + " newsView or mRecyclerView is null");
                msg.getTarget().removeCallbacksAndMessages(null);
                return;
            }
            // Local codes (7, 13, 14) and dispatcher codes (1300–1302) share the same routines; 27
            // pushes the cached list, and unknown codes are ignored.
            switch (msg.what) {
                case 27:
                    Logger2.info(TAG, "handleSwitchMessage refresh news");
                    if (newsView.newsModels != null) {
                        newsView.adapter.setData(newsView.newsModels);
                        newsView.adapter.notifyDataSetChanged();
                    }
                    break;
                case 13:
                case 1301:
                    Logger2.info(TAG, "handleSwitchMessage getNewsFailed");
                    newsView.dispatchNewsFailed(msg);
                    break;
                case 14:
                case 1302:
                    Logger2.info(TAG, "handleSwitchMessage getNewsNotSupportCountry");
                    newsView.dispatchNotSupportCountry(msg);
                    break;
                case 7:
                case 1300:
                    Logger2.info(TAG, "handleSwitchMessage getNewsSucceed");
                    newsView.dispatchNewsSucceed(msg);
                    break;
                default:

                    break;
            }
        }

    }

    /**
     * Builds an item action with action "4", serializes it to JSON and asks the news channel
     * (fetched with id 3) to remove and re-add the item. It then shows a toast and removes the row
     * from the adapter.
     */
    @Override
    public void onAdClicked(NewsModel newsData, int pos) {
        NewsItemAction newsItemAction = new DefaultNewsItemAction();
        newsItemAction.setCardId(newsData.getNewsId());
        newsItemAction.setCpId(newsData.getCpId());
        newsItemAction.setAction("4");
        String actionStr = BitmapUtils.toJson(newsItemAction, false);

        Channel2 channel = LazySingleton2.SingletonHolder.INSTANCE.getComponent().getChannelManager().getChannel(3);
        if (channel instanceof ChannelNews) {
            ChannelNews newsChannel = (ChannelNews) channel;
            newsChannel.removeAndAddItem(actionStr);
        } else {
            Logger2.info("NewsRecyclerView", "onItemRemove is not channelNews");
        }

        int toastId = R.string.feed_toast_dislikenews;
        // Posted through ToastUtils.mainHandler so the toast is shown on that handler's thread
        // whatever thread calls this.
        ToastUtils.mainHandler.post(() -> ToastUtils.showToast(toastId, 0));

        adapter.removeItem(pos);
        // Reports a single-row removal at pos, so the list animates that row out instead of
        // rebinding everything.
        adapter.notifyItemRangeRemoved(pos, 1);

        int dataCnt = adapter.newsList == null ? 0 : adapter.newsList.size();
        Logger2.info("NewsRecyclerView", StringUtils2.concat("onItemRemove position:", pos, ",newsModel.isAd: ")
                .append(newsData.isAd()).append(",dataCnt: ").append(dataCnt).toString());
        // Refills when the list runs low. Example: 7 items, one removed, leaves dataCnt 6, which
        // triggers loadMore.
        if (dataCnt <= 6) {
            recyclerView.loadMore();
        }
    }

    /**
     * Wraps the single expired item in a list for deleteItem. The adapter's rows are not touched
     * here.
     */
    @Override
    public void onAdExpired(NewsModel newsData, int pos) {
        StringUtils2.logWithIndex("onItemAdExpired position: ", pos, "NewsRecyclerView");
        Channel2 channel = LazySingleton2.SingletonHolder.INSTANCE.getComponent().getChannelManager().getChannel(3);
        if (channel instanceof ChannelNews) {
            ChannelNews newsChannel = (ChannelNews) channel;
            List<NewsModel> newsModelList = new ArrayList<>(16);
            newsModelList.add(newsData);
            newsChannel.deleteItem(newsModelList);
        } else {
            Logger2.info("NewsRecyclerView", "onItemAdExpired is not channelNews");
        }
    }

    /**
     * Returns early when CommonUtil.isDoubleClick reports a repeat tap. For ad items it only logs,
     * adding the ad id when the item is a HiAdModel. For other items it sets the read flag, opens
     * the detail page with channel "3", and sends feedback action "1" with a JSON body holding
     * duration −1 and the position.
     */
    @Override
    public void onAdExposed(NewsModel newsData, int pos) {
        if (CommonUtil.isDoubleClick()) {
            Logger2.info("NewsRecyclerView", "onItemClick isFastClick");
            return;
        }

        Logger2.info("NewsRecyclerView", StringUtils2.concat("onItemClick position: ", pos, "model.isAd(): ")
                .append(newsData.isAd()).toString());

        if (newsData.isAd()) {
            if ((newsData instanceof HiAdModel)) {
                HiAdModel model = (HiAdModel) newsData;
                Logger2.info("NewsRecyclerView", "Report News Ad Click onItemClick，adId: " + model.getAdId() + ", cpid: "
                        + NewsUtil.getCpId() + ", dspId:" + NewsUtil.getDspId());
            }
        } else {
            newsData.setReadFlag(1);
            NewsUtil.openNewsDetail(context , String.valueOf(3), newsData, pos);

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("duration", -1);
                jsonObject.put("pos", pos);
            } catch (JSONException e) {
                Logger2.warnMessage(TAG, StringUtils2.builderOf("itemClickFeedback jsonObject put exception: ").append(e.getMessage()).toString());
            }
            NewsUtil.sendFeedbackAction("1",
                    newsData.getCpId(), newsData.getNewsId(), jsonObject.toString());
            Logger2.info("NewsRecyclerView", "onItemClick readFlag: " + true);
        }
    }
}
