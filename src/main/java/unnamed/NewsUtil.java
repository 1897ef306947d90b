/*
 * Static helpers and shared state for the news feed. getOaid returns the cached OAID, or else
 * starts OaidRunnable in the background and falls back to getUuid; getUuid and getBusinessUuid
 * read and write the same SP_UUID preference. Feedback actions go out one at a time through
 * sendFeedbackAction, or they build up in the shared feedbackParams, which NewsFeedbackRunnable
 * sends and returnFlagHandler empties on success. openNewsDetail turns a NewsModel into a bundle
 * and picks the detail activity. setWatchingTags, splitCategories and randomInt attach random
 * category tags to feed items, and the other methods format dates, sizes and layouts or read flags
 * from preferences and package meta-data.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.discover.feed.R;
import com.huawei.discover.feed.common.ui.WebviewActivity;
import com.huawei.discover.feed.news.service.bean.CategorySetData;
import com.huawei.discover.feed.news.service.bean.FeedbackParams;
import com.huawei.discover.feed.news.service.bean.NewsItemAction;
import com.huawei.discover.feed.news.service.bean.NewsModel;
import com.huawei.discover.feed.news.ui.NewWebViewActivity;
import com.huawei.discover.feed.news.ui.NewsDetailWebActivity;
import com.huawei.discover.feed.utils.OaIdClient;
import com.huawei.discover.library.base.utils.NetworkUtils;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingFormatArgumentException;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public class NewsUtil {
    public static final List<String> topList = new TopTagList();

    public static final List<String> hotList = new PresetStringList();

    public static final List<String> adList = new AdTagList();

    public static final List<String> topicList = new DefaultKeywordList();

    /**
     * Maps a category name to its candidate watching tags; setWatchingTags reads it only through
     * the read-only view from getCategoryLists.
     */
    public static final Map<String, List<String>> categoryMap = new CategoryMap();

    public static Toast toast;

    /**
     * Set by OaidRunnable on the thread ThreadManager runs it on; while it is empty, getOaid
     * returns the UUID instead.
     */
    public static String oaid;

    public static boolean launcherSupported;

    /**
     * In-memory copy of the value stored under SP_UUID; getUuid fills it from preferences or
     * replaces it with a fresh random UUID.
     */
    public static String uuid;

    /**
     * An empty value means nothing is set in memory, so getCpId reads the stored preference
     * instead.
     */
    public static String cpId = "";

    public static boolean refreshing = false;

    public static int refreshCount = 0;

    /**
     * Starts at 1, and incrementRefreshTimes keeps it between 1 and Integer.MAX_VALUE - 1.
     */
    public static int refreshTimes = 1;

    public static boolean isLoading;

    public static boolean ready;

    /**
     * Shared batch of feedback actions. NewsFeedbackRunnable sends it, and returnFlagHandler
     * clears it only after a successful result, so a failed send keeps the actions for the next
     * attempt.
     */
    public static final FeedbackParams feedbackParams = new FeedbackParams();

    public static final HashMap<String, CategorySetData> categorySetMap = new HashMap<>(16);

    private static final String TAG = "NewsUtil";

    /**
     * Preference keys; every method here reads or writes them in the store named by the second
     * argument it passes to NetworkUtils.
     */
    private static final String SP_CP_ID = "key_new_cp_id";

    private static final String SP_UUID = "uuid_business";

    private static final String SP_UUID_UPDATE_TIME = "uuid_update_time";

    private static final String SP_DSP_ID = "key_new_dsp_id";

    private static final String SP_LAST_CP_DAY = "last_get_cp_day";

    private static final String SP_LAST_NEWS2HOST_DAY = "last_get_news_2_host_day";

    /**
     * Bundle keys filled by openNewsDetail for the activity it starts.
     */
    private static final String KEY_NEWS_ITEM_POS = "news_item_pos";

    private static final String KEY_NEWS_DIGEST = "news_digest";

    private static final String KEY_IS_CHINA_REGION = "isChinaRegion";

    private static final String LAUNCHER_PKG_NAME_HORGOR = "com.huawei.android.launcher";

    private static final String LAUNCHER_SHOW_SEARCH_HOT_WORDS = "show_search_hot_words";

    private static final String LAUNCHER_SEARCH_HOT_WORDS = "search_hot_words";

    private static final String LAUNCHER_SUPPORT_HISEARCH_ACTIVITY = "support_hisearch_activity";

    private static final String KEY_NEWS_TYPE = "news_type";

    private static final String KEY_CP_NAME = "cp_name";

    private static final String KEY_NEWS_SOURCE = "news_source";

    private static final String KEY_NEWS_PUBLISH_TIME = "news_publish_time";

    private static final String KEY_CP_ID = "cp_id";

    private static final String KEY_CHANNEL_ID = "channelId";

    private static final String KEY_IMAGE_URL = "imageUrl";

    private static final String KEY_SUBJECT_ID = "id";

    private static final String KEY_ACTIVITYINFO_METADATA_SHORT_VIDEO_SUPPORT = "short_video_support";

    public static boolean needRefresh = true;

    public static int pendingCount = 0;

    /**
     * Bytes per kibibyte; formatFileSize divides by it twice to get mebibytes.
     */
    public static final int UNIT_K = 1024;

    /**
     * With randomInt(FENCE_NUMBER) giving 0 to 99, the test against PROBABILITY (<= 80) passes for
     * 81 of those 100 values.
     */
    public static final int FENCE_NUMBER = 100;

    private static final int PROBABILITY = 80;

    static {
        launcherSupported = false;
        isLoading = false;
        ready = false;
    }

    static {
        // Gives each of the four label keys a display colour: the first two share a red, the third
        // is grey and the fourth is blue.
        CategorySetData bottomCategory = new CategorySetData();
        bottomCategory.setColor("#FA2A2D");
        categorySetMap.put("置顶", bottomCategory);
        CategorySetData newsCategory = new CategorySetData();
        newsCategory.setColor("#FA2A2D");
        categorySetMap.put("热点", newsCategory);
        CategorySetData speCategory = new CategorySetData();
        speCategory.setColor("#B3B3B3");
        categorySetMap.put("广告", speCategory);
        CategorySetData topCategory = new CategorySetData();
        topCategory.setColor("#007dff");
        categorySetMap.put("专题", topCategory);
    }

    /**
     * On success, drops the actions that were just sent so they are not sent again; on failure,
     * feedbackParams keeps them.
     */
    public static final FeedbackResultCallback returnFlagHandler = result -> {
        Logger2.info(TAG, "ReturnFlagHandle onResult: " + result);
        if (result) {
            feedbackParams.getAction().clear();
        }
    };

    /**
     * Hands the task to the shared ThreadManager instance instead of running it on the caller's
     * thread.
     */
    public static void execute(Runnable runnable) {
        ThreadManager.getInstance().submit(runnable);
    }

    /**
     * Compares the day-of-year of the current moment with that of time, both using the default
     * Calendar instance; a negative time gives false without any comparison.
     */
    public static boolean isSameDay(long time) {
        if (time < 0) {
            return false;
        }
        int today;
        int otherday;
        final Calendar calendar = Calendar.getInstance();
        today = calendar.get(Calendar.DAY_OF_YEAR);
        calendar.setTimeInMillis(time);
        otherday = calendar.get(Calendar.DAY_OF_YEAR);
        return today == otherday;
    }

    /**
     * Returns the stored SP_UUID value if there is one; otherwise it generates a random UUID,
     * saves it under that key and returns it. The key is the same one getUuid uses.
     */
    public static DeviceIdInfo getBusinessUuid() {
        String localUuid = NetworkUtils.getStringPref(NetworkUtils.getApplication(),
                "com.huawei.discover", SP_UUID, "");
        if (!TextUtils.isEmpty(localUuid)) {
            return new DeviceIdInfo(localUuid, "UUID");
        }
        String businessUuid = UUID.randomUUID().toString();
        NetworkUtils.saveStringPref(NetworkUtils.getApplication(), "com.huawei.discover", SP_UUID, businessUuid);
        return new DeviceIdInfo(businessUuid, "UUID");
    }

    /**
     * The first call normally finds oaid empty, so it starts OaidRunnable and returns the UUID
     * from getUuid. Calls made after OaidRunnable has stored a non-empty OAID return that OAID
     * instead.
     */
    public static String getOaid() {
        DeviceIdInfo deviceId = new DeviceIdInfo();
        if (!TextUtils.isEmpty(oaid)) {
            Logger2.info(TAG, "getOaid get OAID success");
            deviceId.setId(oaid);
            deviceId.setType("OAID");
        } else {
            Logger2.info(TAG, "getOaid startOaidThread");
            execute(new OaidRunnable());
            deviceId = getUuid();
        }
        return deviceId.id;
    }

    /**
     * Returns 0 when setLastGetCpDay has never stored a value.
     */
    public static long getLastCpDay() {
        return NetworkUtils.getLongPref(NetworkUtils.getApplication(), "com.huawei.discover", SP_LAST_CP_DAY, 0L);
    }

    public static long getLastNews2HostDay() {
        return NetworkUtils.getLongPref(NetworkUtils.getApplication(), "com.huawei.discover", SP_LAST_NEWS2HOST_DAY, 0L);
    }

    /**
     * Callers get a read-only view, so they cannot add or remove categories through it.
     */
    public static Map<String, List<String>> getCategoryLists() {
        return Collections.unmodifiableMap(categoryMap);
    }

    /**
     * Returns a DeviceIdInfo of type UUID, regenerating the value when the stored update time is
     * old enough and otherwise reusing the value in memory or in preferences.
     */
    public static DeviceIdInfo getUuid() {
        long currentTimeMillis = System.currentTimeMillis();
        long updateTime = NetworkUtils.getLongPref(NetworkUtils.getApplication(), "com.huawei.discover", SP_UUID_UPDATE_TIME, 0L);
        // the uuid is renewed every five days
        if (currentTimeMillis - updateTime > 432000000L) {
            Logger2.info(TAG, "over five day and update uuid");
            NetworkUtils.putLongPref(NetworkUtils.getApplication(), "com.huawei.discover", SP_UUID_UPDATE_TIME, currentTimeMillis);
            uuid = UUID.randomUUID().toString();
            NetworkUtils.saveStringPref(NetworkUtils.getApplication(), "com.huawei.discover", SP_UUID, uuid);
        } else if (TextUtils.isEmpty(uuid)) {
            Logger2.info(TAG, "uuid is null, get from sp.");
            // This runs only when less than five days have passed and nothing is in memory, for
            // example the first call after the process starts.
            uuid = NetworkUtils.getStringPref(NetworkUtils.getApplication(), "com.huawei.discover", SP_UUID, "");
            if (TextUtils.isEmpty(uuid)) {
                Logger2.info(TAG, "sp uuid is null, new one.");
                uuid = UUID.randomUUID().toString();
                NetworkUtils.saveStringPref(NetworkUtils.getApplication(), "com.huawei.discover", SP_UUID, uuid);
            }
        } else {
            Logger2.info(TAG, "uuid not null");
        }
        DeviceIdInfo deviceId = new DeviceIdInfo();
        deviceId.id = uuid;
        deviceId.type = "UUID";
        Logger2.info(TAG, "get UUID success");
        return deviceId;
    }

    /**
     * Also raises needRefresh. When the counter reaches Integer.MAX_VALUE it restarts at 1, so it
     * never goes negative.
     */
    public static void incrementRefreshTimes() {
        needRefresh = true;
        refreshTimes++;
        if (refreshTimes == Integer.MAX_VALUE) {
            refreshTimes = 1;
        }
        Logger2.info(TAG, "incrementRefreshTimes: " + refreshTimes);
    }

    /**
     * API level 28 is Android 9, so the result is true from API 29 (Android 10) upward.
     */
    public static boolean isAndroid10Plus() {
        int sdkInt = Build.VERSION.SDK_INT;
        return sdkInt > 28;
    }

    /**
     * Reads the short_video_support flag from this app's own manifest meta-data; a missing
     * application context, missing meta-data or lookup failure all give false.
     */
    public static boolean isShortVideoSupport() {
        ContextWrapper application = NetworkUtils.getApplication();
        if (application == null) {
            Logger2.warnMessage(TAG, "isShortVideoSupport context null");
            return false;
        }
        try {
            PackageManager pm = application.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(application.getPackageName(),
                    PackageManager.GET_META_DATA);
            Bundle metaData = appInfo.metaData;
            if (metaData != null) {
                return metaData.getBoolean(KEY_ACTIVITYINFO_METADATA_SHORT_VIDEO_SUPPORT, false);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger2.error(TAG, "isShortVideoSupport error");
        }
        return false;
    }

    /**
     * True only when both of these hold: the stored hot-words preference, which defaults to true,
     * and the support_hisearch_activity meta-data flag of the launcher package. If that package is
     * not installed, the lookup is logged and the result is false.
     */
    public static boolean isLauncherSupportSpecificFeature() {
        boolean showSearchHotWords = NetworkUtils.getBoolean(NetworkUtils.getApplication(),
                LAUNCHER_SEARCH_HOT_WORDS, LAUNCHER_SHOW_SEARCH_HOT_WORDS, true);
        Context context = NetworkUtils.getApplication();
        ApplicationInfo launcherAppinfo = null;
        boolean isSupport = false;
        try {
            launcherAppinfo = context.getPackageManager().getApplicationInfo(LAUNCHER_PKG_NAME_HORGOR,
                    PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            Logger2.error(TAG, "isLauncherSupportSpecificFeature, getApplicationInfo Exception: + " + e.getMessage());
        }
        if (launcherAppinfo != null) {
            Bundle metaData = launcherAppinfo.metaData;
            if (metaData != null) {
                isSupport = metaData.getBoolean(LAUNCHER_SUPPORT_HISEARCH_ACTIVITY, false);
                Logger2.info(TAG, "isLauncherSupportSpecificFeature: isSupport: " + isSupport);
            }
        }

        return showSearchHotWords && isSupport;
    }

    /**
     * Returns 0 when parsing fails, returns null, or yields fewer than 10 digits. Otherwise it
     * returns the leading 10 digits of the epoch-millisecond value.
     */
    public static long dateToLong(String dateStr, String format) {
        long longDate = 0L;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.ENGLISH);
            Date date = simpleDateFormat.parse(dateStr);
            if (date != null) {
                String strTime = date.getTime() + "";
                // keep only the first 10 digits of the millisecond value
                if (strTime.length() >= 10) {
                    longDate = Long.parseLong(strTime.substring(0, 10));
                }
            }
        } catch (ParseException e) {
            Logger2.error(TAG, "parse to long error");
        } catch (NumberFormatException e) {
            Logger2.error(TAG, "dateToLong: parse input timeString to long failed" + e.getMessage());
        }
        return longDate;
    }

    /**
     * Uses the absolute difference, so times in the future count too. A gap of 3,599,999 ms
     * divides to 0 and gives false, and a gap of 3,600,000 ms gives true.
     */
    public static boolean isOverOneHour(long time) {
        long now = System.currentTimeMillis();
        return Math.abs(now - time) / 3600000L >= 1L;
    }

    /**
     * Always returns a new list, empty for null or empty input. It keeps, in input order, the
     * items whose stick value is 1.
     */
    public static List<NewsModel> getStickNewsList2(List<NewsModel> info) {
        List<NewsModel> ret = new ArrayList<>(16);
        if ((info == null) || (info.size() == 0)) {
            Logger2.info(TAG, "getStickNewsList is null");
            return ret;
        }
        for (NewsModel v : info) {
            if (v.getStick() == 1) {
                ret.add(v);
            }
        }
        Logger2.info(TAG, "getStickNewsList():" + ret);
        return ret;
    }

    public static void setRefreshing(boolean refreshing) {
        NewsUtil.refreshing = refreshing;
    }

    public static boolean isReady() {
        return ready;
    }

    /**
     * The value is stored as a long and read back by getLastCpDay.
     */
    public static void setLastGetCpDay(long info) {
        NetworkUtils.putLongPref(NetworkUtils.getApplication(),
                "com.huawei.discover", SP_LAST_CP_DAY, info);
    }

    /**
     * Copies the model's fields into a bundle, chooses the target activity and starts it through
     * FileUtils. It returns true in every case that gets past the calls.
     */
    public static boolean openNewsDetail(Context context, String channelId, NewsModel newsModel, int pos) {
        Bundle bundle = new Bundle();
        bundle.putInt("open_type", 101);
        bundle.putString("url", newsModel.getNewsUrl());
        bundle.putString(KEY_CHANNEL_ID, channelId);
        bundle.putString("title", newsModel.getNewsTitle());
        bundle.putString("new_id", newsModel.getNewsId());
        bundle.putString(KEY_IMAGE_URL, newsModel.getPic1());
        bundle.putString(KEY_CP_ID, newsModel.getCpId());
        bundle.putString(KEY_CP_NAME, newsModel.getCpName());
        bundle.putInt(KEY_NEWS_TYPE, newsModel.getNewsType());
        bundle.putString(KEY_NEWS_DIGEST, newsModel.getNewsDigest());
        bundle.putInt(KEY_NEWS_ITEM_POS, pos);
        bundle.putBoolean(KEY_IS_CHINA_REGION, true);
        SafeIntent intent = new SafeIntent(new Intent());
        Logger2.info(TAG, "click item newsmodel. id:" + newsModel.getNewsId() + " ,type:"
                + newsModel.getType() + " ,multiUrlDistribution:" + newsModel.getMultiUrlDistribution());
        // Short videos carry extra source, video URL and publish-time keys and target an activity
        // named by string. Otherwise, a multiUrlDistribution of "1" selects NewWebViewActivity and
        // anything else selects WebviewActivity.
        if (newsModel.getType() == ItemType.ITEM_TYPE_NEWS_SHORT_VIDEO.value) {
            String source = newsModel.getSource();
            String videoUrl = newsModel.getVideoUrl();
            Logger2.info(TAG, "open ShortVideoPageActivity.");
            Logger2.debug(TAG, "short video info, title:" + newsModel.getNewsTitle() + " ,url:" +
                    newsModel.getVideoUrl() + " ,detailUrl:" + newsModel.getNewsUrl());
            bundle.putString(KEY_NEWS_SOURCE, source);
            bundle.putString("news_video_url", videoUrl);
            bundle.putString(KEY_NEWS_PUBLISH_TIME, newsModel.getPublishTime());
            intent.setClassName(context, "com.huawei.discover.feed.shortvideo.ui.ShortVideoPageActivity");
        } else if ("1".equals(newsModel.getMultiUrlDistribution())) {
            Logger2.info(TAG, "open NewWebViewActivity.");
            intent.setClass(context, NewWebViewActivity.class);
        } else {
            Logger2.info(TAG, "open WebviewActivity.");
            intent.setClass(context, WebviewActivity.class);
        }
        // This check runs after the choice above, so a mock-subject item always ends up in
        // NewsDetailWebActivity, with its news and subject ids added.
        if (newsModel.getType() == ItemType.ITEM_TYPE_NEWS_MOCK_SUBJECT.value) {
            Logger2.info(TAG, "open mock subject WebviewActivity.");
            bundle.putString("newsId", newsModel.getNewsId());
            bundle.putString(KEY_SUBJECT_ID, newsModel.getSubjectId());
            intent.setClass(context, NewsDetailWebActivity.class);
        }
        // The extras are attached after every key is added, including the branch-specific ones.
        intent.putExtras(bundle);
        FileUtils.startActivity(context, intent);
        return true;
    }

    public static void setLastGetNews2HostDay(long info) {
        NetworkUtils.putLongPref(NetworkUtils.getApplication(),
                "com.huawei.discover", SP_LAST_NEWS2HOST_DAY, info);
    }

    /**
     * Returns an empty string when nothing is stored under SP_DSP_ID.
     */
    public static String getDspId() {
        return NetworkUtils.getStringPref(NetworkUtils.getApplication(),
                "com.huawei.discover", SP_DSP_ID, "");
    }

    /**
     * Decodes the drawable resource into a bitmap and writes it out as PNG bytes; the quality
     * value of 100 does not matter for the lossless PNG format.
     */
    public static byte[] decodeResourceToPng(Context context, int id) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), id);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * Formats an epoch-millisecond time with the given pattern in the English locale. It returns
     * an empty string when one of the two caught exceptions occurs.
     */
    public static String formatDate(long time, String formater) {
        String pubDate = "";
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(formater, Locale.ENGLISH);
            pubDate = dateFormat.format(time);
        } catch (Resources.NotFoundException e) {
            Logger2.warnMessage(TAG, "transDate NotFoundException: " + e.toString());
        } catch (MissingFormatArgumentException e) {
            Logger2.warnMessage(TAG, "transDate MissingFormatArgumentException: " + e.toString());
        }
        return pubDate;
    }

    /**
     * Converts bytes to mebibytes with at most two fraction digits in the default locale's number
     * format. Any nonzero result below 0.01 is shown as 0.01.
     */
    public static String formatFileSize(long filesize) {
        NumberFormat df2 = NumberFormat.getNumberInstance();
        df2.setMaximumFractionDigits(2);
        // For example, 5,242,880 bytes gives 5.0 and is shown as "5", while 1,000 bytes gives
        // about 0.00095, which is raised to 0.01.
        float fileSizeLong = filesize * 1.0F / UNIT_K / UNIT_K;
        if (fileSizeLong < 0.01F) {
            fileSizeLong = 0.01F;
        }
        return df2.format(fileSizeLong);
    }

    /**
     * Replaces the container's layout params with RelativeLayout params: half the screen width,
     * wrapped height, centred horizontally at the parent's bottom, lifted by bottomMargin pixels.
     */
    public static void setNoNetBtnLayout(final View container, final Context context, int bottomMargin) {
        // Posting puts the change on the view's message queue instead of applying it right away.
        container.post(() -> {
            int width = context.getResources().getDisplayMetrics().widthPixels / 2;
            RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParam.setMargins(0, 0, 0, bottomMargin);
            container.setLayoutParams(layoutParam);
            Logger2.info(TAG, "setNoNetBtn() width = " + width);
        });

    }

    /**
     * The in-memory value takes priority; when it is empty, the stored preference is returned
     * without being copied back into cpId.
     */
    public static String getCpId() {
        if (TextUtils.isEmpty(cpId)) {
            return NetworkUtils.getStringPref(NetworkUtils.getApplication(),
                    "com.huawei.discover", SP_CP_ID, "");
        }
        return cpId;
    }

    /**
     * A null view is logged and left alone; otherwise it shows the no-connection string.
     */
    public static void setNetworkTips(Context mContext, TextView view) {
        if (view == null) {
            Logger2.error(TAG, "setNetworkTips view is null");
            return;
        }
        view.setText(mContext.getResources().getString(R.string.feed_network_not_connection));
    }

    /**
     * Builds a new FeedbackParams holding a single action, so nothing from the shared
     * feedbackParams batch is sent with it. The result is only logged.
     */
    public static void sendFeedbackAction(String feedbackAction, String newId, String type, String sessionId) {
        FeedbackParams feedbackParams = new FeedbackParams();
        feedbackParams.addAction(new NewsItemAction(type, newId, feedbackAction, sessionId));
        NewsCloudService.actionFeedback(3, feedbackParams, result ->
                Logger2.info(TAG, "actionFeedback onResult = " + result)
        );
    }

    /**
     * The child's tag must be an Integer holding the id of an ancestor; any other tag gives null.
     */
    public static View findParentViewByTag(View child) {
        Object tag = child.getTag();
        if (!(tag instanceof Integer)) {
            return null;
        }
        int id = ((Integer) tag).intValue();
        // Walks up one parent at a time, starting above the child itself. It returns the first
        // View whose id matches, or null once the parent is no longer a View, which happens at the
        // top of the hierarchy.
        while (true) {
            ViewParent p = child.getParent();
            if (p instanceof View) {
                child = (View) p;
                if (child.getId() == id) {
                    return child;
                }
            } else {
                return null;
            }
        }
    }

    /**
     * Returns a value from 0 up to but not including num; SecureRandom.nextInt throws
     * IllegalArgumentException when num is not positive.
     */
    public static int randomInt(int num) {
        Random random = new SecureRandom();
        return random.nextInt(num);
    }

    /**
     * For each item, with a chance of 81 in 100, sets a random watching tag taken from the first
     * category-map entry its categories contain.
     */
    public static void setWatchingTags(List<NewsModel> newsList) {
        for (NewsModel model : newsList) {
            int type = model.getType();
            if (type == ItemType.ITEM_TYPE_NEWS_LEFT_ONE_RIGHT_TWO.value
                    || type == ItemType.ITEM_TYPE_NEWS_LEFT_TWO_RIGHT_ONE.value) {
                // For the two mixed layouts, the tag goes on the third sub-item instead of the
                // container model.
                model = (NewsModel) model.getThreeSubNewsList().get(2);
            }
            // Redrawn for every item, so tagging is decided independently per item.
            boolean needTags = randomInt(FENCE_NUMBER) <= PROBABILITY;
            if (!needTags) {
                continue;
            }

            String category = model.getCategory();
            if (TextUtils.isEmpty(category)) {
                continue;
            }
            Set<String> categories = splitCategories(category);
            // Keys are checked in the map's iteration order, and the first match ends the search;
            // the tag is then picked uniformly with randomInt(tagList.size()).
            for (String type1 : getCategoryLists().keySet()) {
                if (!categories.contains(type1)) {
                    continue;
                }
                List<String> tagList = getCategoryLists().get(type1);
                if (tagList == null) {
                    continue;
                }
                model.setWatchingTag(tagList.get(randomInt(tagList.size())));
                break;
            }
        }
    }

    /**
     * Splits on "/" if the string contains one, otherwise on ",", otherwise keeps the whole
     * string. For example, "a,b" gives {a, b}, but "a/b,c" gives {"a", "b,c"}.
     */
    public static Set<String> splitCategories(String category) {
        Set<String> categories = new HashSet<>();
        String splitStr = null;
        if (category.contains(",")) {
            splitStr = ",";
        }
        // Checked second, so "/" wins when both separators are present.
        if (category.contains("/")) {
            splitStr = "/";
        }
        if (!TextUtils.isEmpty(splitStr)) {
            categories.addAll(Arrays.asList(category.split(splitStr)));
        } else {
            categories.add(category);
        }
        return categories;
    }

    /**
     * Fetches the OAID and stores it in the static oaid field for later getOaid calls; an
     * IOException is logged and leaves oaid as it was.
     */
    private static class OaidRunnable implements Runnable {
        @Override
        public void run() {
            Logger2.info(TAG, "OaidRunnable start info");
            try {
                OaIdClient.Info info = OaIdClient.getOaIdInfo(NetworkUtils.getApplication());
                Logger2.info(TAG, "OaidRunnable info not null");
                oaid = info.getOaId();
            } catch (IOException e) {
                Logger2.error(TAG, "OaidRunnable IOException");
            }
        }
    }

    /**
     * Sends the shared feedbackParams batch only when action is "1", using returnFlagHandler so
     * the batch is cleared on success; any other action is logged and ignored.
     */
    static class NewsFeedbackRunnable implements Runnable {
        public final String action;

        public NewsFeedbackRunnable(String action) {
            this.action = action;
        }

        @Override
        public void run() {
            Logger2.info(TAG, "NewsFeedbackRunnable start mAction: " + action);
            if ("1".equals(action)) {
                NewsCloudService.actionFeedback(3, feedbackParams, returnFlagHandler);
            } else {
                Logger2.info(TAG, "action is invalid!");
            }
        }
    }

    /**
     * Set while a video removed from the short-video list has not been followed by a load.
     */
    public static boolean isItemRemoved = false;

    /**
     * The mobile-data toast of the short-video page, shown once while set.
     */
    public static Toast shortVideoToast;

    public static boolean isDmpPlayerPrepared = false;

    public static boolean hasRemovedItem() {
        return isItemRemoved;
    }

    /**
     * From Android P on, full screen adds and removes its own flags and keeps the others.
     */
    public static boolean isKeepSystemUiFlags() {
        return ScreenUtils.isAndroidP();
    }
}
