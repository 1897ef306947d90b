/*
 * Drives the news feed refresh cycle. Message codes arriving through the handler callback become
 * refresh types: 0 pull-down, 1 load more, 2 news button, and 3 and 4 as second variants of
 * refresh and load more. newRefreshTask checks the network and hands the type to FeedsRepository,
 * and refreshTaskDone writes the returned list through NewsDao and broadcasts it as message 1300.
 * Offline requests and failed loads are reported as 1301, or as 1302 when the country is
 * unsupported. Two worker threads refresh the news host setting and the CP style list in shared
 * preferences, and queryStyleCpList serves that cached list for the rest of the day before asking
 * the cloud service.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.huawei.discover.feed.news.dao.DataProvider;
import com.huawei.discover.feed.news.service.bean.NewsItemAction;
import com.huawei.discover.feed.news.service.bean.NewsModel;
import com.huawei.discover.feed.news.service.bean.NewsStyle;
import com.huawei.discover.library.base.utils.NetworkUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新闻处理核心类
 *
 */
public class AdRequestLoader extends MessageHandler {
    /**
     * Set by startMonitor and cleared by stopMonitor; while it is false, stopMonitor returns
     * without touching the handler queue.
     */
    public boolean monitoring = false;

    /**
     * Application context used for every NewsDao call and for the content resolver update in
     * updateItem.
     */
    public final Context context = NetworkUtils.getApplication();

    /**
     * Receives the loader's handler messages and routes them to dispatchMessage. The loader is
     * held weakly so a queued message does not keep it alive, and messages that arrive after it is
     * collected are dropped.
     */
    private static final class CallbackHandler extends MessageCallback {
        private final WeakReference<AdRequestLoader> controller;

        public CallbackHandler(AdRequestLoader controller) {
            this.controller = new WeakReference<>(controller);
        }

        @Override
        public void onMessage(Message msg) {
            if (controller == null || controller.get() == null) {
                return;
            }
            StringUtils2.logAppended(new StringBuilder("HandlerCallback meg:").append(msg.obj).append("msg.what="), msg.what, "NewsRefreshController");
            AdRequestLoader.dispatchMessage(msg, controller.get());
        }

        @Override
        public void onFailure(Exception exception) {
            Logger2.error("NewsRefreshController", "HandlerCallback Exception:" + exception.getMessage());
        }
    }

    /**
     * Fetches business parameters from the cloud service and stores their news2host value in
     * preferences with a timestamp. newRefreshTask starts it only when isOverOneHour reports that
     * this timestamp is over an hour old.
     */
    static class BusinessParamsThread extends Thread implements NewHostCallback {
        @Override
        public void run() {
            Logger2.info("NewsRefreshController", "GetBusinessParameterThread start");
            NewsCloudService.queryNewHost(this, "businessparams");
        }

        public <T> void onDone(T result) {
            // Any result that is not a String is logged and ignored.
            if (!(result instanceof String)) {
                Logger2.error("NewsRefreshController", "GetBusinessParameterThread onDone data is not String type.");
                return;
            }
            String jsonStr = String.valueOf(result);
            String waap = null;
            try {
                final JSONObject jsonObject = new JSONObject(jsonStr);
                // A missing key throws here, so waap stays null and nothing is saved.
                waap = jsonObject.getString("news2host");
                Logger2.info("NewsRefreshController", "key = news2host, value = " + waap);
            } catch (JSONException e) {
                Logger2.error("NewsRefreshController", "JSONException e = " + e.getMessage());
            }
            // Only a non-empty value is saved and the timestamp moved forward. After a failure the
            // timestamp stays as it was, so the next refresh that finds it over an hour old tries
            // again.
            if (!TextUtils.isEmpty(waap)) {
                NetworkUtils.saveStringPref(NetworkUtils.getApplication(), "com.huawei.discover", "news2host", waap);
                NewsUtil.setLastGetNews2HostDay(System.currentTimeMillis());
            }
        }

        public void onFailure2(int errorCode) {
            Logger2.error("NewsRefreshController", "GetBusinessParameterThread onFailure, errorCode = " + errorCode);
        }
    }

    /**
     * 获取feeds cp信息的线程
     */
    private static class FeedsCpThread extends Thread implements StyleCpCallback {
        @Override
        public void run() {
            Logger2.info("NewsRefreshController", "GetFeedsCpThread start");
            // Queries the style CP list with cache key "0", the key that queryStyleCpList maps to
            // the plain cp_save preference.
            NewsCloudService.queryStyleCpList(this, "0");
        }

        @Override
        public <T> void onSuccess(List<T> stylesCps) {
            Logger2.info("NewsRefreshController", "GetFeedsCpThread onDone");
            // 存储CP列表的时间
            NewsUtil.setLastGetCpDay(System.currentTimeMillis());
            // Serialises the fetched list and compares it with the stored string. The refreshing
            // flag is raised only when the CP list actually changed, but the new string always
            // overwrites the stored one.
            String newCpList = BitmapUtils.toJson(stylesCps, true);
            String localCpList = NetworkUtils.getStringPref(NetworkUtils.getApplication(), "com.huawei.discover", "cp_save", "");
            Logger2.info("NewsRefreshController", "saveCpList newCpStyleJson: " + newCpList + " localCpStyleJson: " + localCpList + " isChanged: " + (!newCpList.equals(localCpList)));
            if (!newCpList.equals(localCpList)) {
                NewsUtil.setRefreshing(true);
            }
            NetworkUtils.saveStringPref(NetworkUtils.getApplication(), "com.huawei.discover", "cp_save", newCpList);
        }

        @Override
        public void onFailure(int errorCode) {
            Logger2.error("NewsRefreshController", "GetFeedsCpThread onFailure, errorCode = " + errorCode);
        }
    }


    /**
     * Names the handler after the class and installs the weakly referencing callback, so that
     * dispatchMessage receives this handler's messages.
     */
    public AdRequestLoader() {
        super(AdRequestLoader.class.getSimpleName());
        this.callback = new CallbackHandler(this);
    }

    /**
     * 刷新任务结束
     *
     * @param newsList  新闻集合
     * @param type      刷新类型
     * @param topsLists 置顶新闻集合
     */
    public void refreshTaskDone(int type, List<NewsModel> newsList, List<NewsModel> topsLists) {
        // An empty or null result leaves the database untouched and sends no 1300 message.
        if (newsList == null || newsList.size() == 0) {
            Logger2.warnMessage("NewsRefreshController", "refreshTaskDone newsList is null");
            return;
        }

        Logger2.info("NewsRefreshController", "refreshTaskDone entering");

        // Sticky rows are read before any clearing so they can be written back below.
        List<NewsModel> stickyNews = NewsDao.queryStickNews(context);
        Logger2.info("NewsRefreshController", "queryStickNews count:" + stickyNews.size());
        int count = 0;

        // New top items are put at the head of newsList, which changes the caller's list. For
        // example, 2 tops plus 10 news give a 12-item list with count 2. The previously stored
        // sticky rows are then passed to replaceNews.
        if (topsLists != null && topsLists.size() > 0) {
            count = topsLists.size();
            newsList.addAll(0, topsLists);
            NewsDao.replaceNews(context, stickyNews);
        }


        // Types 0, 2 and 3 replace the whole table. The old sticky rows are inserted again only
        // when no new tops arrived, because new tops already lead newsList. Load-more types 1 and
        // 4 skip this block and append instead.
        if (type == 0 || type == 2 || type == 3) {
            NewsDao.clearNews(context);
            if (count == 0) {
                NewsDao.insertNews(context, stickyNews, false);
            }
        }

        int result = NewsDao.insertNews(context, newsList, false);
        Logger2.info("NewsRefreshController", StringUtils2.concat("saveNewsToDb: insert count: ", result, " type: ").append(type).append(" stickySize: ").append(count).toString());
        // Broadcasts the combined list, with its type in arg1, as message 1300 to every handler
        // registered for that code.
        Message messageO = Message.obtain();
        messageO.obj = newsList;
        messageO.arg1 = type;
        messageO.what = 1300;
        HandlerRegistry.MessageDispatcherHolder.INSTANCE.dispatchMessage(messageO);
    }

    /**
     * 刷新任务
     *
     * @param type 刷新类型
     */
    public final void newRefreshTask(int type) {
        Logger2.info("NewsRefreshController", "newRefreshTask,type: " + type);
        Logger2.info("NewsRefreshController", "getListFromNet isNetworkAvailable: " + NetworkUtils.isNetworkConnected() + " type: " + type);
        // When offline, reports 1301 with the type and skips the network entirely.
        if (!NetworkUtils.isNetworkConnected()) {
            Message msg = Message.obtain();
            msg.what = 1301;
            msg.arg1 = type;
            HandlerRegistry.MessageDispatcherHolder.INSTANCE.dispatchMessage(msg);
            return;
        }

        // The host refresh runs on its own thread via NewsUtil.execute and is not awaited before
        // reloadFeeds is called.
        boolean isOneHourLater = NewsUtil.isOverOneHour(NewsUtil.getLastNews2HostDay());
        Logger2.info("NewsRefreshController", "isOneHourLater = " + isOneHourLater);
        if (isOneHourLater) {
            NewsUtil.execute(new BusinessParamsThread());
        }

        Logger2.info("NewsRefreshController", "getListFromNet start getFeeds");
        FeedsRepository.getInstance(this).reloadFeeds(type);
    }

    /**
     * 获取cplist并传递
     */
    public final void getListCpInfo(int type) {
        Logger2.info("NewsRefreshController", "getListCpImfo() type : " + type);
        if (!NetworkUtils.isNetworkConnected()) {
            Message msg = Message.obtain();
            msg.what = 1301;
            msg.arg1 = type;
            HandlerRegistry.MessageDispatcherHolder.INSTANCE.dispatchMessage(msg);
            return;
        }

        // The CP list fetch and the feed reload start together, and the reload does not wait for
        // the CP thread.
        NewsUtil.execute(new FeedsCpThread());
        FeedsRepository.getInstance(this).reloadFeeds(type);
    }

    public final void activeRefresh2() {
        Logger2.info("NewsRefreshController", "activeRefresh2");
        newRefreshTask(3);
    }

    /**
     * 判断CP列表是否过期
     *
     * @return boolean
     */
    public boolean hasStaleCpList() {
        // Negates NewsUtil.isSameDay on the last CP fetch time, so a fetch made earlier the same
        // day counts as fresh.
        return !NewsUtil.isSameDay(NewsUtil.getLastCpDay()); // 隔天校验
    }

    /**
     * 加载更多
     */
    public final void loadMore() {
        Logger2.info("NewsRefreshController", "loadMore");
        newRefreshTask(1);
    }

    public final void loadMore2() {
        Logger2.info("NewsRefreshController", "loadMore2");
        newRefreshTask(4);
    }

    /**
     * 点击新闻按钮刷新
     */
    public final void newsBtnRefresh() {
        Logger2.info("NewsRefreshController", "newsBtnRefresh");
        newRefreshTask(2);
    }

    /**
     * 开始监听
     */
    public void startMonitor() {
        Logger2.info("NewsRefreshController", "startMonitor");

        monitoring = true;
    }

    /**
     * 停止监听，未启动时清除待处理消息
     */
    public void stopMonitor() {
        Logger2.info("NewsRefreshController", "stopMonitor");
        if (!monitoring) {
            return;
        }
        monitoring = false;
        // Pending messages are purged only when monitoring was on and the base class's started
        // flag is false; a started loader keeps its queue.
        if (!started) {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
        }
    }


    /**
     * 下拉刷新
     */
    public final void activeRefresh() {
        Logger2.info("NewsRefreshController", "activeRefresh");
        newRefreshTask(0);
    }

    /**
     * 内推新闻移除操作
     *
     * @param newsRemoveInfo 新闻移除数据封装
     */
    public void removeAndAdd(Object newsRemoveInfo) {
        Logger2.info("NewsRefreshController", "removeAndAdd ");
        NewsItemAction info = null;
        // Only a JSON string is understood. Any other object leaves info null, so nothing is
        // deleted.
        if (newsRemoveInfo instanceof String) {
            // getNewsReomveInfo
            String jsonValue = (String) newsRemoveInfo;
            try {
                NewsItemAction info2 = new DefaultNewsItemAction();
                JSONObject jsonObject = new JSONObject(jsonValue);
                info2.setCardId(jsonObject.getString("cardId"));
                info2.setCpId(jsonObject.getString("cpId"));
                // These boolean reads discard their values but still throw when a key is missing
                // or cannot be used as a boolean. A payload must therefore carry all seven keys,
                // or no deletion happens.
                jsonObject.getBoolean("isAddToMainView");
                jsonObject.getBoolean("isSecondViewDelete");
                info2.setAction(jsonObject.getString("action"));
                info2.setInfo(jsonObject.getString("info"));
                jsonObject.getBoolean("addNew");

                info = info2;
            } catch (JSONException e) {
                info = null;
                Logger2.error("JsonToObject", "getNewsReomveInfo JSONException");
            }
        }

        // The card id is used as the news row id passed to deleteNewsById.
        if (info != null && !TextUtils.isEmpty(info.getCardId())) {
            // 执行卡片删除
            String newsId = info.getCardId();
            Logger2.info("NewsRefreshController", "removeAndAdd, remove news, newsId :" + newsId);
            NewsDao.deleteNewsById(this.context, newsId);
        } else {
            Logger2.info("NewsRefreshController", "removeAndAdd ,info is null or TextUtils.isEmpty(info.getCardId())");
        }
    }

    /**
     * 刷新加载旧闻,当网络异常的时候
     */
    public void refreshLoadFailNewsCard(int type, boolean isCountrySupport) {
        Logger2.info("NewsRefreshController", "refreshLoadFailNewsCard type " + type + " isCountrySupport " + isCountrySupport);
        Message messageS = Message.obtain();
        // 1302 marks an unsupported country and 1301 a plain load failure; the type travels in
        // arg1 either way.
        if (!isCountrySupport) {
            messageS.what = 1302;
        } else {
            messageS.what = 1301;
        }
        messageS.arg1 = type;
        HandlerRegistry.MessageDispatcherHolder.INSTANCE.dispatchMessage(messageS);
    }

    /**
     * 处理消息
     *
     * @param msg       消息
     * @param presenter presenter
     */
    public static void dispatchMessage(Message msg, AdRequestLoader presenter) {
        // Maps handler message codes to actions. Codes 0, 1, 3 and 4 run the refresh of the same
        // type, and 13 runs type 2. Code 11 fetches CP info and reloads with type 0, and 14
        // updates one NewsModel. Codes 12 and 10 hand msg.obj to deleteNews and removeAndAdd. All
        // other codes are ignored.
        switch (msg.what) {
            case 0:
                presenter.activeRefresh();
                break;
            case 1:
                presenter.loadMore();
                break;
            case 3:
                presenter.activeRefresh2();
                break;
            case 4:
                presenter.loadMore2();
                break;
            case 11:
                presenter.getListCpInfo(0);
                break;
            case 13:
                presenter.newsBtnRefresh();
                break;
            case 14:
                Object data = msg.obj;
                // A payload that is not a NewsModel is ignored.
                if (data instanceof NewsModel) {
                    presenter.updateItem((NewsModel) data);
                }
                break;
            case 12: {
                Object data1 = msg.obj;
                presenter.deleteNews(data1);
                break;
            }

            case 10:
                presenter.removeAndAdd(msg.obj);
                break;
            default:
                break;
        }
    }

    /**
     * Expects msg.obj to be a List of NewsModel and passes it straight to NewsDao.replaceNews.
     */
    public final void deleteNews(Object data1) {
        Logger2.info("NewsRefreshController", "deleteNews");
        List<NewsModel> dList = (List<NewsModel>) data1;
        NewsDao.replaceNews(context, dList);
    }

    /**
     * 获取cp列表
     *
     * @param cpCacheKey cp缓存key
     * @param callback   回调
     */
    public void queryStyleCpList(String cpCacheKey, CpStyleListener callback) {
        // Cache key "0" maps to the shared cp_save preference that FeedsCpThread writes. Any other
        // key builds a separate preference name from cp_save, an underscore and the key.
        String key = "0".equals(cpCacheKey) ?
                "cp_save" : StringUtils2.newStringBuilder("cp_save", "_", cpCacheKey).toString();
        // Freshness is judged by the single CP timestamp that FeedsCpThread sets, whatever the
        // key.
        if (!hasStaleCpList()) {
            // 在未超过一天时间下，本地缓存CP数据有效，可直接使用本地缓存
            List<NewsStyle> newsStyles = new ArrayList<>(16);
            String spValue = NetworkUtils.getStringPref(NetworkUtils.getApplication(), "com.huawei.discover", key, "");
            if (!"".equals(spValue)) {
                Logger2.info("NewsRefreshController", "get cpstyle from sp file success.");
                try {
                    JSONArray array = new JSONArray(spValue);
                    BitmapUtils.parseNewsStyles(array, newsStyles);

                } catch (JSONException e) {
                    Logger2.error("NewsRefreshController", "cpJson is not valid json");
                }
            }
            // An empty preference, invalid JSON, or a list that parses to nothing all fall through
            // to the cloud query.
            if (!newsStyles.isEmpty()) {
                Logger2.info("NewsRefreshController", "cpstyle list size =" + newsStyles.size());
                callback.onSuccess(newsStyles);
                return;
            }
        }
        Logger2.info("NewsRefreshController", "queryStyleCpList from cloud server.");
        // CpListCallback receives the resolved preference key together with the caller's callback.
        NewsCloudService.queryStyleCpList(new CpListCallback(this, key, callback), cpCacheKey);
    }

    /**
     * 更新新闻
     *
     * @param newsModel newsModel
     */
    public void updateItem(NewsModel newsModel) {
        Logger2.info("NewsRefreshController", "updateItem");
        Context temConext = context;
        if (temConext == null || newsModel == null) {
            return;
        }
        // toValues may yield nothing, and in that case no update is issued.
        Optional<ContentValues> contentValues = NewsModel.toValues(newsModel);
        String tableColumIdStr = Integer.toString(newsModel.getTableColumId());
        Logger2.debug("NewsTable", "updateNewsModel type = " + newsModel.isAd() + " column = " + tableColumIdStr);
        if (TextUtils.isEmpty(tableColumIdStr)) {
            Logger2.warnMessage("NewsTable", "tableColumIdStr isEmpty");
            return;
        }
        // 校验ContentValues的值有效性
        if (contentValues.isPresent()) {
            // Updates only the row whose _id equals the model's table column id.
            temConext.getContentResolver().update(DataProvider.NEWS_TABLE_URI, contentValues.get(), "_id=?", new String[]{tableColumIdStr});
        }
    }
}
