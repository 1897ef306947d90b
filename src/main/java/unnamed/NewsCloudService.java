/*
 * Builds and sends the feed's HTTP POST requests (style template lists, news card lists, short
 * video lists, related news, user feedback and service host parameters) and turns two kinds of
 * replies into callback calls. Each query first resolves the server domain through getGrsUrl and
 * returns early when it is empty. Request bodies are parameter beans serialized with
 * BitmapUtils.toJson, and URLs are assembled from the domain, the static uid and the app version.
 * Static state shared across calls includes uid, the retry data type and page size that shape
 * buildCardListParams, and the location cached in shared preferences by getLocationParams2.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.text.TextUtils;

import com.huawei.discover.feed.news.service.bean.CardListParams;
import com.huawei.discover.feed.news.service.bean.CpStyleResponse;
import com.huawei.discover.feed.news.service.bean.FeedbackParams;
import com.huawei.discover.feed.news.service.bean.LocationParams;
import com.huawei.discover.feed.news.service.bean.NewsCpData;
import com.huawei.discover.feed.news.service.bean.NewsItemAction;
import com.huawei.discover.feed.news.service.bean.NewsModel;
import com.huawei.discover.feed.news.service.bean.NewsRequestParams;
import com.huawei.discover.feed.news.service.bean.NewsStyle;
import com.huawei.discover.feed.news.service.bean.NewsStyleRequestParams;
import com.huawei.discover.feed.news.service.bean.PublicResponse;
import com.huawei.discover.feed.news.service.bean.RequestParamsV2;
import com.huawei.discover.feed.news.service.bean.ShortVideoDataParams;
import com.huawei.discover.feed.news.service.bean.ShortVideoRequestParams;
import com.huawei.discover.library.base.utils.NetworkUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsCloudService {
    /**
     * Retry filter read by buildCardListParams: -1 requests all three news templates; any other
     * stored value limits the request to the templates chosen through setRetryDataType.
     */
    public static int retryDataType = -1;

    /**
     * Appended as the uid query parameter by buildRequestUrl. queryShortVideoList and
     * queryRelatedNewsList reset it to empty before building their URLs, while queryNewsList uses
     * whatever value it currently holds.
     */
    public static String uid = "";

    /**
     * Returns the query suffix appended after the service path, and includes the uid pair only
     * when uid is non-empty. For example, uid "u1" and version "3.0" give
     * "&cmdVer=2.0&uid=u1&ver=3.0", while an empty or null uid gives "&cmdVer=2.0&ver=3.0".
     */
    public static String buildUidVersionQuery(String uid) {
        // 当前app版本号
        String ver = BitmapUtils.getVersion();
        if (TextUtils.isEmpty(uid)) {
            Logger2.info("CloudServer", "News Request URL UID is empty");
            return "&cmdVer=2.0&ver=" + ver;
        } else {
            return "&cmdVer=2.0&uid=" + uid + "&ver=" + ver;
        }
    }

    /**
     * Domain used by every request here, read from the NewsGrsClient singleton. Callers treat an
     * empty result as unavailable and skip the request.
     */
    public static String getGrsUrl() {
        String url = NewsGrsClient.InstanceHolder.instance.getNewsUrl();
        return url;
    }

    /**
     * Accepts exactly two values: the big-image template value, or the sum of the three-image and
     * right-image template values. buildCardListParams compares against that sum to request those
     * two templates together. Anything else is logged and resets the filter to -1.
     */
    public static void setRetryDataType(int type) {
        if (type == ItemType.ITEM_TYPE_NEWS_BIG_IMG.value || type == ItemType.ITEM_TYPE_NEWS_THREE_IMG.value + ItemType.ITEM_TYPE_NEWS_RIGHT_IMG.value) {
            retryDataType = type;
        } else {
            Logger2.warnMessage("CloudServer", "RetryGetDataType wrong(type: " + type + "), reset to default.");
            retryDataType = -1;
        }
    }

    /**
     * Page size used only by the retry branches of buildCardListParams; setRetryPageSize keeps it
     * within 1 to 15.
     */
    public static int retryPageSize = 15;

    /**
     * Out-of-range sizes fall back to the default rather than being bounded: 8 stays 8, while 0,
     * -3 or 20 all become 15.
     */
    public static void setRetryPageSize(int size) {
        if (size <= 0 || size > 15) {
            Logger2.warnMessage("CloudServer", "RetryGetDataPageSize out of range(pageSize:" + size + "), set default size 15.");
            retryPageSize = 15;
        } else {
            retryPageSize = size;
        }
    }

    /**
     * Sends a view-style request for the given template type, and the reply goes to a
     * CpListResponseHandler that wraps resultCallback.
     */
    public static void queryStyleCpList(StyleCpCallback resultCallback, String template) {
        String grsUrl = getGrsUrl();
        // Returning here leaves resultCallback uncalled, so callers get no failure signal when the
        // domain is missing.
        if (TextUtils.isEmpty(grsUrl)) {
            Logger2.info("CloudServer", "queryStyleCpList GrsUrl is null");
            return;
        }
        String deviceId = NewsUtil.getOaid();
        NewsStyleRequestParams params = new NewsStyleRequestParams();
        params.setVersion(BitmapUtils.getVersion());
        params.setDeviceId(deviceId);
        params.setUserId("");
        params.setServiceToken("");
        params.setLanguage(LanguageUtils.getLanguage());
        params.setPhoneType(Build.MODEL);
        params.setNet("1");
        params.setSysVer("EMUI");
        params.setTs(String.valueOf(System.currentTimeMillis()));
        // Formats the stored first-use timestamp as yyyyMMdd; when none is stored, the default 0
        // is formatted instead.
        params.setStartTime(NewsUtil.formatDate(
            NetworkUtils.getLongPref(NetworkUtils.getApplication(), "com.huawei.discover", "first_use_time", 0L), "yyyyMMdd"));
        params.setRegion(BitmapUtils.getRegion());

        NewsStyleRequestParams.Data data = new NewsStyleRequestParams.Data();
        data.setTemplateType(template);
        params.setData(data);

        String jsonContent = BitmapUtils.toJson(params, true);
        // This URL carries only the ver parameter, unlike the card-list URLs, which also carry
        // cmdVer and possibly uid.
        String url = getGrsUrl() + "/hiboard/manage/v2/news/view-style" + "?" + "ver=" + BitmapUtils.getVersion();
        new HttpPostClient(url).post(jsonContent, "application/json", new CpListResponseHandler(resultCallback));
    }

    /**
     * Turns a view-style response into callback calls. A non-zero business code goes straight to
     * onFailure with that code, and nothing is parsed. With code 0 the body is parsed into a
     * CpStyleResponse. A JSONException, such as one from a missing "code" field, nulls the
     * response, which ends in onFailure(0) because the business code was 0.
     */
    public static void onQueryCpListSuccess(int responseCode, String content, StyleCpCallback callback) {
        Logger2.info("CloudServer", "queryFeedsCpListTemplate onSuccess statusCode " + responseCode);
        int businessCode = BitmapUtils.getBusinessCode(content);
        Logger2.info("CloudServer", "queryFeedsCpList onSuccess business code " + businessCode);
        CpStyleResponse response;
        if (businessCode == 0) {
            try {
                JSONObject object = new JSONObject(content);
                response = new CpStyleResponse();
                response.setCode(object.getString("code"));
                if (object.has("desc")) {
                    response.setDesc(object.getString("desc"));
                }
                if (object.has("ext")) {
                    response.setExt(object.getString("ext"));
                }
                NewsCpData cpData = new NewsCpData();
                // Without a "data" object the response still carries an empty NewsCpData. Its
                // style list is then passed to onSuccess as NewsCpData leaves it.
                if (object.has("data")) {
                    JSONObject dataObject = (JSONObject) object.get("data");
                    ArrayList<NewsStyle> newsStyles = new ArrayList<>(16);
                    // When the data object has no newsStyle array, null is passed in place of the
                    // array.
                    BitmapUtils.parseNewsStyles(
                        dataObject.has("newsStyle") ? (JSONArray) dataObject.get("newsStyle") : null, newsStyles);
                    cpData.setNewsStyle(newsStyles);
                }
                response.setData(cpData);
            } catch (JSONException e) {
                Logger2.warnMessage("JsonToObject", "getNewsCardList JSONException");
                response = null;
            }
        } else {
            callback.onFailure(businessCode);
            return;
        }
        // After the non-zero business code case has returned, response can be null here only
        // because of a JSONException.
        if (response != null) {
            List<NewsStyle> newsStyleList = response.getData().getNewsStyle();
            callback.onSuccess(newsStyleList);
        } else {
            Logger2.error("CloudServer", "queryFeedsCpList onSuccess " + "statusCode " + responseCode + " CpStyleResponse " + "is null");
            callback.onFailure(businessCode);
        }
    }

    /**
     * Builds a card-list request for the main news feed and hands it to queryNewsModuleList. type
     * selects the template mix, page size, provider type and refresh flag through
     * buildCardListParams.
     */
    public static void queryNewsList(ResultCallback3 newsCallback, int type) {
        String grsUrl = getGrsUrl();
        if (TextUtils.isEmpty(grsUrl)) {
            Logger2.error("CloudServer", "queryNewsList GrsUrl is null");
            return;
        }
        String deviceId = NewsUtil.getOaid();
        Logger2.info("CloudServer", "queryNewsList china");
        NewsRequestParams params = new NewsRequestParams();
        params.setDeviceId(deviceId);
        params.setVersion(BitmapUtils.getVersion());
        params.setUserId("");
        params.setServiceToken("");
        params.setLanguage(LanguageUtils.getLanguage());
        params.setPhoneType(Build.MODEL);
        params.setNet("1");
        params.setSysVer("EMUI");
        params.setTs(String.valueOf(System.currentTimeMillis()));
        // Command id 1 here matches the cmdId that queryNewsModuleList uses to pick the card-list
        // URL.
        params.setChannelId(String.valueOf(3));
        params.setCmdId("1");
        params.setCmdVer("2.0");
        params.setUserGrant(LanguageUtils.getUserGrant());
        params.setRegion(BitmapUtils.getRegion());
        // The refresh counter is sent only while DeviceUtils has the feature enabled.
        if (DeviceUtils.refreshTimesEnabled) {
            params.setRefreshTimes(String.valueOf(NewsUtil.refreshTimes));
        }
        String topNewsPubTime = getLatestPublishTime();
        if (topNewsPubTime == null) {
            params.setTopNewsPubTime("newTopRequest");
            Logger2.info("CloudServer", "PubTime is null, " + "newTopRequest");
        } else {
            params.setTopNewsPubTime(topNewsPubTime);
            Logger2.info("CloudServer", "PubTime is " + topNewsPubTime);
        }
        // Location is attached only when either fine or coarse location permission is granted.
        // Even then getLocationParams2 may return null, for example when providers are off or
        // nothing is cached yet.
        if (BitmapUtils.hasPermission(NetworkUtils.getApplication(), "android.permission.ACCESS_FINE_LOCATION")
            || BitmapUtils.hasPermission(NetworkUtils.getApplication(), "android.permission.ACCESS_COARSE_LOCATION")) {
            params.setLocation(getLocationParams2());
        }
        Logger2.info("CloudServer", "News Request parameters country " + params.getRegion()
            + " language " + params.getLanguage());
        // The data part is built on each call, so it reflects the retry type and page size as they
        // stand at that moment.
        CardListParams cardListParams = buildCardListParams(type);
        params.setData(cardListParams);
        queryNewsModuleList(newsCallback, params);
    }

    /**
     * Chooses the template mix and page size for a card list. Types 3 and 4 ask for provider type
     * "122": normally 15 items across big, three and right image templates, or, when a retry
     * filter is set, retryPageSize items limited to that filter. Any other type asks for 12
     * big-image items from "news". Example: type 3 with retryDataType -1 gives page size 15, three
     * styles and cpType "122".
     */
    public static CardListParams buildCardListParams(int type) {
        CardListParams.Style mixedStyle;
        if (type == 4 || type == 3) {
            mixedStyle = new CardListParams.Style(15);
            if (retryDataType == -1) {
                // 正常显示所有模板类型
                mixedStyle.addStyle(String.valueOf(ItemType.ITEM_TYPE_NEWS_BIG_IMG.value));
                mixedStyle.addStyle(String.valueOf(ItemType.ITEM_TYPE_NEWS_THREE_IMG.value));
                mixedStyle.addStyle(String.valueOf(ItemType.ITEM_TYPE_NEWS_RIGHT_IMG.value));
            } else if (retryDataType == ItemType.ITEM_TYPE_NEWS_BIG_IMG.value) {
                // The Style is rebuilt so that the retry page size replaces the default 15.
                mixedStyle = new CardListParams.Style(retryPageSize);
                mixedStyle.addStyle(String.valueOf(ItemType.ITEM_TYPE_NEWS_BIG_IMG.value));
            } else if (retryDataType == ItemType.ITEM_TYPE_NEWS_THREE_IMG.value + ItemType.ITEM_TYPE_NEWS_RIGHT_IMG.value) {
                mixedStyle = new CardListParams.Style(retryPageSize);
                mixedStyle.addStyle(String.valueOf(ItemType.ITEM_TYPE_NEWS_THREE_IMG.value));
                mixedStyle.addStyle(String.valueOf(ItemType.ITEM_TYPE_NEWS_RIGHT_IMG.value));
            }
        } else {
            mixedStyle = new CardListParams.Style(12);
            mixedStyle.addStyle(String.valueOf(ItemType.ITEM_TYPE_NEWS_BIG_IMG.value));
        }
        // Set to "001" only when a refresh index is set (not Integer.MAX_VALUE), a refresh id
        // exists, and type is 1 or 4; otherwise "003". So type 4 with a refresh id yields "001",
        // while type 3 always yields "003".
        mixedStyle.setRefresh((DeviceUtils.refreshIndex != Integer.MAX_VALUE && !TextUtils.isEmpty(DeviceUtils.getRefreshId())
                && (type == 1 || type == 4)) ? "001" : "003");
        mixedStyle.setCachedCount(0);
        CardListParams cardListParams = new CardListParams(mixedStyle);
        if (type == 4 || type == 3) {
            cardListParams.setCpType("122");
        } else {
            cardListParams.setCpType("news");
        }
        Logger2.info("CloudServer", "CardListParams cpType news");
        cardListParams.setNeedHwVideo("0");
        cardListParams.setDisableTopNews("1");
        return cardListParams;
    }

    /**
     * Requests a short video list related to a given card; drawloc and iflow_vedio_browser_mark
     * are passed into the relate card. It uses command 25, and both the URL and the response
     * handler carry that id.
     */
    public static void queryShortVideoList(ResultCallback3 newsCallback, String drawloc, String iflow_vedio_browser_mark) {
        String domain = getGrsUrl();

        if (TextUtils.isEmpty(domain)) {
            Logger2.error("CloudServer", "queryShortVideoList GrsUrl is null");
            return;
        }
        Logger2.info("CloudServer", "queryShortVideoList china");
        // Cleared before buildRequestUrl reads it, so the short video URL carries no uid.
        uid = "";
        ShortVideoRequestParams params = new ShortVideoRequestParams();
        params.setVersion(BitmapUtils.getVersion());
        params.setDeviceId(NewsUtil.getOaid());
        params.setUserId("");
        params.setAccessToken("");
        params.setPhoneType(Build.MODEL);
        params.setNet("1");
        params.setSysVer("EMUI");
        params.setChannelId(String.valueOf(3));
        params.setCmdId("25");
        params.setRegion(BitmapUtils.getRegion());
        params.setLanguage(LanguageUtils.getLanguage());
        params.setCmdVer("2.0");
        params.setTs(String.valueOf(System.currentTimeMillis()));
        params.setUserGrant(null);
        params.setServiceToken(null);
        params.setRefreshTimes(null);
        params.setTopNewsPubTime(null);
        if (BitmapUtils.hasPermission(NetworkUtils.getApplication(), "android.permission.ACCESS_FINE_LOCATION")
            || BitmapUtils.hasPermission(NetworkUtils.getApplication(), "android.permission.ACCESS_COARSE_LOCATION")) {
            params.setLocation(getLocationParams2());
        }
        Logger2.info("CloudServer", "Short Video Request parameters country " + params.getRegion()
            + " language " + params.getLanguage());
        // Asks for a page of 12 items limited to the short-video list template.
        ShortVideoDataParams.Style style = new ShortVideoDataParams.Style(12, "3");

        style.addStyle(String.valueOf(ItemType.ITEM_TYPE_SHORT_VIDEO_LIST_SHORT_VIDEO.value));
        ShortVideoDataParams.RelateCard relateCard = new ShortVideoDataParams.RelateCard(drawloc, iflow_vedio_browser_mark);
        ShortVideoDataParams shortVideoDataParams = new ShortVideoDataParams(style);
        shortVideoDataParams.addRelateCard(relateCard);
        params.setData(shortVideoDataParams);
        String jsonContent = BitmapUtils.toJson(params, true);
        // buildRequestUrl returns an empty string when the domain is missing, and the check below
        // catches that.
        String url = buildRequestUrl("25");
        if (TextUtils.isEmpty(url)) {
            Logger2.error("CloudServer", "queryShortVideoList NewsRequestUrl is null");
            return;
        }
        new HttpPostClient(url).post(jsonContent, "application/json",
            new NewsListResponseHandler("25", newsCallback));
    }

    /**
     * Requests news related to a card through the same card-list command as queryNewsList. It
     * identifies the device with the business UUID and its id type, and sends the user's
     * online-recommend setting.
     */
    public static void queryRelatedNewsList(String drawloc, String iflow_vedio_browser_mark, ResultCallback3 newsCallback) {
        String domain = getGrsUrl();
        if (TextUtils.isEmpty(domain)) {
            Logger2.error("CloudServer", "queryNewsList GrsUrl is null");
            return;
        }
        DeviceIdInfo deviceIdInfo = NewsUtil.getBusinessUuid();
        // Cleared so the card-list URL built in queryNewsModuleList carries no uid.
        uid = "";
        Logger2.info("CloudServer", "queryNewsModuleList china");
        NewsRequestParams params = new NewsRequestParams();
        params.setDeviceId(deviceIdInfo.id);
        params.setDeviceIdType(deviceIdInfo.type);
        params.setVersion(BitmapUtils.getVersion());
        params.setUserId("");
        params.setLanguage(LanguageUtils.getLanguage());
        params.setPhoneType(Build.MODEL);
        params.setNet("1");
        params.setSysVer("EMUI");
        params.setTs(String.valueOf(System.currentTimeMillis()));
        params.setChannelId(String.valueOf(3));
        params.setCmdId("1");
        params.setCmdVer("2.0");
        params.setUserGrant(LanguageUtils.getUserGrant());
        params.setRegion(BitmapUtils.getRegion());
        // Reads the settings_online_recommend preference, defaulting to true, so a device that
        // never changed it sends "1".
        String recommendFlag = NetworkUtils.getBoolean(NetworkUtils.getApplication(), "com.huawei.discover",
            "settings_online_recommend", true) ? "1" : "0";
        params.setRecommendFlag(recommendFlag);
        if (DeviceUtils.refreshTimesEnabled) {
            params.setRefreshTimes(String.valueOf(NewsUtil.refreshTimes));
        }
        String topNewsPubTime = getLatestPublishTime();
        if (topNewsPubTime == null) {
            params.setTopNewsPubTime("newTopRequest");
            Logger2.info("CloudServer", "PubTime is null, " + "newTopRequest");
        } else {
            params.setTopNewsPubTime(topNewsPubTime);
            Logger2.info("CloudServer", "PubTime is " + topNewsPubTime);
        }
        if (BitmapUtils.hasPermission(NetworkUtils.getApplication(), "android.permission.ACCESS_FINE_LOCATION")
            || BitmapUtils.hasPermission(NetworkUtils.getApplication(), "android.permission.ACCESS_COARSE_LOCATION")) {
            params.setLocation(getLocationParams2());
        }
        Logger2.info("CloudServer", "News Request parameters country " + params.getRegion()
            + " language " + params.getLanguage());
        CardListParams cardListParams = buildCardListParams(0);
        params.setData(cardListParams);
        // The request asks for 12 right-image items from cpType "news" with a single relate card.
        CardListParams.Style style = new CardListParams.Style(12);

        style.addStyle(String.valueOf(ItemType.ITEM_TYPE_NEWS_RIGHT_IMG.value));
        CardListParams newsData = new CardListParams(style);
        newsData.setCpType("news");
        Logger2.info("CloudServer", "CardListParams cpType news");
        // This constructor takes the browser mark first and drawloc second, the reverse of the
        // argument order of ShortVideoDataParams.RelateCard.
        CardListParams.RelateCard relateCard = new CardListParams.RelateCard(iflow_vedio_browser_mark, drawloc);
        List<CardListParams.RelateCard> list = new ArrayList<>();
        list.add(relateCard);
        newsData.setRelateCards(list);
        newsData.setRecommendFlag("1");
        newsData.setDisableTopNews("1");
        params.setData(newsData);
        queryNewsModuleList(newsCallback, params);
    }

    /**
     * Posts a prepared card-list request to the command 1 URL, and the reply goes to a
     * NewsListResponseHandler tagged "1". The params are serialized here, so the caller must set
     * all fields and data beforehand.
     */
    public static void queryNewsModuleList(ResultCallback3 newsCallback, NewsRequestParams param) {
        String cmdId = "1";
        String url = buildRequestUrl(cmdId);
        if (TextUtils.isEmpty(url)) {
            Logger2.error("CloudServer", "queryNewsModuleList NewsRequestUrl is null");
            return;
        }
        //start queryNewsModuleList
        Logger2.info("CloudServer", "queryNewsModuleList start");
        String jsonContent = BitmapUtils.toJson(param, true);
        Logger2.debug("CloudServer", "queryNewsModuleList param:" + jsonContent);
        new HttpPostClient(url).post(jsonContent, "application/json", new NewsListResponseHandler(cmdId, newsCallback));
    }

    /**
     * Maps a command id to its full URL. Command 1 gets the card-list path plus
     * buildUidVersionQuery; command 25 gets the video path with uid and ver but no cmdVer. An
     * empty domain or any other command returns an empty string, and the log tag then falls back
     * to the command id.
     */
    public static String buildRequestUrl(String cmdId) {
        String domain = getGrsUrl();
        String tag = "";
        String url = "";
        if (TextUtils.isEmpty(domain)) {
            tag = cmdId;
        } else {
            if ("1".equals(cmdId)) {
                tag = "CMD_ID_QUERY_NEWS_LIST";
                url = domain + "/hiboard/" + "channel/news/queryCardList.do?nsp_svc="
                    + "huawei.hiboard.channel.news.v2.getCardList" + buildUidVersionQuery(uid);
            } else if ("25".equals(cmdId)) {
                tag = "CMD_ID_QUERY_SHORT_VIDEO_LIST";
                String ver = BitmapUtils.getVersion();
                String uidQuery;
                // the short video request carries no cmdVer parameter
                if (TextUtils.isEmpty(uid)) {
                    Logger2.info("CloudServer", "News Request URL UID is empty");
                    uidQuery = "&ver=" + ver;
                } else {
                    uidQuery = "&uid=" + uid + "&ver=" + ver;
                }
                url = domain + "/hiboard/"
                    + "channel/news/queryVideoCardList.do?"
                    + "nsp_svc=" + "huawei.hiboard.channel.news.v2.queryVideoCardList"
                    + uidQuery;
            } else {
                tag = cmdId;
            }
        }
        Logger2.info("CloudServer", String.format(Locale.ENGLISH, "%s Request Domain %s", tag, domain));
        Logger2.debug("CloudServer", "requestUrl:" + url);
        return url;
    }

    /**
     * Returns the publish time string of the stored news item whose parsed time is greatest.
     * Entries with a null time keep 0 and never win, and equal times keep the earlier entry
     * because the comparison is strict. When the list is empty or no time parses above 0, the
     * four-character string "null" is returned.
     */
    public static String getLatestPublishTime() {
        List<NewsModel> dbNewsList = NewsDao.getNewsList(NetworkUtils.getApplication());
        String pubTime = "null";
        if (dbNewsList.size() > 0) {
            long times = 0L;
            // One slot per stored item; slots for items with no publish time stay 0.
            long[] currentTimes = new long[dbNewsList.size()];
            for (int i = 0; i < dbNewsList.size(); i++) {
                String time = dbNewsList.get(i).getPublishTime();
                if (time != null) {
                    long currentTime = NewsUtil.dateToLong(time, "yyyy-MM-dd HH:mm:ss");
                    currentTimes[i] = currentTime;
                }
                if (currentTimes[i] > times) {
                    times = currentTimes[i];
                    pubTime = time;
                }
            }
        }
        Logger2.info("CloudServer", "StickyNews pubTime " + pubTime);
        return pubTime;
    }

    /**
     * Posts the user's feedback actions. Nothing is sent and the callback is never called when the
     * domain is empty or the action list is null or empty. The channel id is the template number
     * and the command id is 2, and ServerResponseHandler receives the send time and template.
     */
    public static void actionFeedback(int defaultTemplate, FeedbackParams bean, FeedbackResultCallback callback) {
        String grsUrl = getGrsUrl();
        if (TextUtils.isEmpty(grsUrl)) {
            Logger2.info("CloudServer", "actionFeedback GrsUrl is null");
            return;
        }
        if (bean.getAction() != null && !bean.getAction().isEmpty()) {
            // Only the first action's type is logged; the whole bean is sent as the request data.
            Logger2.info("CloudServer", "actionFeedback start action type = "
                + ((NewsItemAction) bean.getAction().get(0)).getAction());
            String urlNsp = "/hiboard/channel/news/feedback.do?nsp_svc=huawei.hiboard.channel.news.v2.feedback";
            String url = getGrsUrl() + urlNsp;
            String channelId = String.valueOf(defaultTemplate);
            String cmdId = "2";
            String deviceId = NewsUtil.getOaid();
            RequestParamsV2 params = new RequestParamsV2();
            params.setVersion(BitmapUtils.getVersion());
            params.setDeviceId(deviceId);
            params.setUserId("");
            params.setServiceToken("");
            params.setLanguage(LanguageUtils.getLanguage());
            params.setPhoneType(Build.MODEL);
            params.setNet("1");
            params.setSysVer("EMUI");
            params.setTs(String.valueOf(System.currentTimeMillis()));
            params.setChannelId(channelId);
            params.setCmdId(cmdId);
            params.setCmdVer("2.0");
            params.setUserGrant(LanguageUtils.getUserGrant());
            if (DeviceUtils.refreshTimesEnabled) {
                params.setRefreshTimes(String.valueOf(NewsUtil.refreshTimes));
            }
            if (BitmapUtils.hasPermission(NetworkUtils.getApplication(), "android.permission.ACCESS_FINE_LOCATION")
                || BitmapUtils.hasPermission(NetworkUtils.getApplication(), "android.permission.ACCESS_COARSE_LOCATION")) {
                params.setLocation(getLocationParams2());
            }
            params.setData(bean);
            String content = BitmapUtils.toJson(params, true);
            // The uid suffix is built from the user id set on params above, so it follows whatever
            // setUserId received.
            String uidParam = buildUidVersionQuery(params.getUserId());
            url += uidParam;
            long curTime = System.currentTimeMillis();
            new HttpPostClient(url).post(content, "application/json",
                new ServerResponseHandler(callback, cmdId, curTime, defaultTemplate));
            return;
        }
        Logger2.info("CloudServer", "actionFeedback data is null");
    }

    /**
     * Returns the cached country, province and city for requests, or null. It gives up when
     * neither the GPS nor the network provider is enabled, when querying them throws
     * SecurityException, or when no current Location is available. Within 24 hours of the last
     * geocode it reads the cached values. Otherwise it starts a background reverse geocode and
     * immediately returns whatever was cached before, so fresh data shows up only on a later call.
     */
    public static LocationParams getLocationParams2() {
        LocationParams locationParams = null;

        // 用户是否打开了位置信息
        boolean canObtainLocation = true;
        try {
            LocationManager locationManager =
                (LocationManager)NetworkUtils.getApplication().getSystemService(Context.LOCATION_SERVICE);
            canObtainLocation = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException e) {
            Logger2.error("CommonUtil", "isObtainLocationEnable: " + e.getMessage());
            canObtainLocation = false;
        }
        if (!canObtainLocation) {
            Logger2.error("CloudServer", "getLocationParams not open location");
            return null;
        }

        ContextWrapper context = NetworkUtils.getApplication();
        // A null location ends the method here, before the preferences are read, so even a fresh
        // cache goes unused without a current location.
        final Location location = LocationUtils.getLocation(context, false);
        if (location == null) {
            Logger2.error("CloudServer", "getLocationParams location is null");
            return null;
        }
        // Same preference file and keys as loadLocationFromPrefs; both must stay in step.
        final SharedPreferences prefs = context.getSharedPreferences("reflectioncolor_value", Context.MODE_PRIVATE);
        long timeInPrefs = prefs.getLong("get_location_params_time", 0);

        long current = System.currentTimeMillis();
        // 24 hours
        if (((current - timeInPrefs) < 86400000L) && timeInPrefs != 0) {
            Logger2.info("CloudServer", "getLocationParams() < 24 hours, getted");
            locationParams = loadLocationFromPrefs(context);
        } else {
            // Runs on a ThreadManager worker because Geocoder may do network I/O. The result is
            // written to preferences, not returned to this caller.
            ThreadManager.getInstance().submit(() -> {
                List<Address> addresses = null;
                try {
                    Geocoder geocoder = new Geocoder(NetworkUtils.getApplication(), Locale.getDefault());
                    addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                } catch (IOException e) {
                    Logger2.error("CloudServer", "getNewLocationParamsByNet error " + e.getMessage());
                }
                Logger2.info("CloudServer", "getNewLocationParamsByNet params");

                // Without an address the timestamp is not updated, so the next call tries
                // geocoding again.
                if (addresses == null || addresses.size() <= 0 || addresses.get(0) == null) {
                    return;
                }
                Address address = addresses.get(0);
                SharedPreferences.Editor editor = prefs.edit();
                // Storing the time opens a new 24-hour window during which later calls read the
                // cache directly.
                editor.putLong("get_location_params_time", System.currentTimeMillis());
                editor.putString("location_country_code", address.getCountryCode());
                editor.putString("location_province", address.getAdminArea());
                editor.putString("location_city", address.getLocality());
                editor.apply();
                Logger2.info("CloudServer", "getNewLocationParamsByNet set data");
            });
            // Reads the previous result, because the background geocode above may not have
            // finished yet.
            String lc = prefs.getString("location_city", "");
            if (!TextUtils.isEmpty(lc)) {
                Logger2.info("CloudServer", "getLocationParams() last data");
                locationParams = loadLocationFromPrefs(context);
            } else {
                Logger2.info("CloudServer", "getLocationParams() last data is null");
            }
        }
        return locationParams;
    }

    /**
     * Loads the cached location from shared preferences.
     *
     * @param context context
     * @return the cached location, or null if none is stored
     */
    public static LocationParams loadLocationFromPrefs(Context context) {
        LocationParams locationParams = null;
        final SharedPreferences prefs = context.getSharedPreferences("reflectioncolor_value", Context.MODE_PRIVATE);
        String lc = prefs.getString("location_city", "");
        // Whether data exists is decided by the city alone; country and province default to empty
        // strings when they are missing.
        if (!TextUtils.isEmpty(lc)) {
            LocationParams.Address address = new LocationParams.Address();
            address.setCountry(prefs.getString("location_country_code", ""));
            address.setProvince(prefs.getString("location_province", ""));
            address.setCity(prefs.getString("location_city", ""));
            locationParams = new LocationParams();
            locationParams.setAddress(address);
            Logger2.info("CloudServer", "getLocationParamsBySp have data ");
        } else {
            Logger2.warnMessage("CloudServer", "getLocationParamsBySp data is null ");
        }
        return locationParams;
    }

    /**
     * Reports feedback results through callback.onResult. A non-zero business code gives false.
     * With code 0, a body whose code and desc both parse gives true. A JSONException gives false,
     * unless responseCode equals 200400002, in which case the callback is not called at all.
     */
    public static void onFeedbackSuccess(int responseCode, String content, FeedbackResultCallback callback,
        String cmdId, long startTime) {
        int businessCode = BitmapUtils.getBusinessCode(content);
        Logger2.info("CloudServer", " onSuccess response " + responseCode + " businessCode " + businessCode);
        if (businessCode == 0) {
            PublicResponse response;
            try {
                JSONObject object = new JSONObject(content);
                String code = object.getString("code");
                String desc = object.getString("desc");
                response = new PublicResponse();
                response.setCode(code);
                response.setDesc(desc);
            } catch (JSONException e) {
                Logger2.error("JsonToObject", "getDefResponse JSONException");
                response = null;
            }
            if (response != null) {
                callback.onResult(true);
            } else if (responseCode != 200400002) {
                callback.onResult(false);
            }
        } else {
            callback.onResult(false);
        }
    }

    /**
     * Queries service parameters for a position id. A missing domain or a null hostCallback
     * returns without any callback. An empty posId, or an empty news URL, reports onFailure(-2)
     * through the wrapper.
     */
    public static void queryNewHost(NewHostCallback hostCallback, String posId) {
        String grsUrl = getGrsUrl();
        if (TextUtils.isEmpty(grsUrl)) {
            Logger2.info("CloudServer", "queryNewHost GrsUrl is null");
            return;
        }
        if (hostCallback == null) {
            Logger2.info("CloudServer", "queryNewHost handle is null");
            return;
        }
        NewHostCallbackWrapper resCallback = new NewHostCallbackWrapper(hostCallback);
        Logger2.info("HagCloudServer", "queryServiceParameters COST_TIME start");
        if (!TextUtils.isEmpty(posId)) {
            // The body is "nsp_params=" followed by a one-element JSON array holding the version
            // and posId. If building it throws, the array stays empty and is still sent.
            JSONArray nspParams = new JSONArray();
            try {
                JSONObject param = new JSONObject();
                param.put("version", BitmapUtils.getVersion());
                param.put("param", posId);
                nspParams.put(param);
            } catch (JSONException e) {
                Logger2.info("HagCloudServer", "queryServiceParameters JSONException");
            }
            String params = "nsp_params=" + nspParams.toString();
            String urlStr = NewsGrsClient.InstanceHolder.instance.getNewsUrl();
            Logger2.info("HagCloudServer", "grs url: " + urlStr);
            if (TextUtils.isEmpty(urlStr)) {
                Logger2.warnMessage("HagCloudServer", "queryServiceParameters GrsUrl is null");
                resCallback.onFailure(-2);
                return;
            }
            // Captured before the post and handed to ResponseCallbackHandler together with the
            // wrapped callback.
            long start = System.currentTimeMillis();
            String nspSvc = "/hiboard/manage.do?nsp_svc=huawei.hiboard.manage.v1.queryServiceParams";
            urlStr += nspSvc;
            String uid = null;
            String verStr = BitmapUtils.getVersion();
            String uidStr = "&cmdVer=2.0&ver=" + verStr;
            if (!TextUtils.isEmpty(uid)) {
                uidStr = uidStr + "&uid=" + uid;
            }
            urlStr += uidStr;
            new HttpPostClient(urlStr).post(params, "application/json", new ResponseCallbackHandler(start, resCallback));
            return;
        }
        Logger2.warnMessage("HagCloudServer", "queryServiceParameters request paramter error");
        resCallback.onFailure(-2);
    }
}
