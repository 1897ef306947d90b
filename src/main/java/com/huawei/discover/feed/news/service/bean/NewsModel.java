/*
 * Represents one news feed item, with the static helpers that build it and the setters that hold
 * its fields. Server JSON enters through jsonToNewsCardInfo, which calls setNewCategory, then
 * setNewsInfo, which calls setBaseNewsInfo, setImageUrl and setVideoNewsInfo. Rows are written
 * with toValues and read back with fromCursor, and both use the same column names. The display
 * type mType is not parsed or stored; calcType derives it from template, news type and stick
 * state, so template and stick must be set before setNewsType runs. Equality and hashing use the
 * news id, while sorting uses the style order number.
 */
package com.huawei.discover.feed.news.service.bean;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.huawei.discover.feed.R;
import com.huawei.discover.library.base.utils.NetworkUtils;
import com.huawei.openalliance.ad.inter.data.INativeAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ItemType;
import unnamed.StringUtils2;
import unnamed.Logger2;
import unnamed.NewsUtil;
import unnamed.FileUtils;

/**
 * Supplies unlike labels through provider() and sorts by mStyleNo through compareTo.
 */
public class NewsModel implements UnlikeLabelProvider, Comparable<NewsModel> {
    /**
     * tag 类型，广告
     */
    public static final int TAG_AD = 2;
    /**
     * tag 类型， 新闻稿
     */
    public static final int TAG_NEWS = 1;

    /**
     * 新闻列表协议URL分发方式为单URL方式
     */
    public static final String SINGLE_URL_DISTRIBUTION = "0";

    /**
     * 新闻列表协议URL分发方式为多URL方式
     */
    public static final String MULTI_URL_DISTRIBUTION = "1";
    /**
     * Log tag passed to every Logger2 call in this class.
     */
    public static final String TAG = "NewsModel";
    /**
     * 视频card的一些属性
     */
    public static final String VIDEO_URL = "videoUrl";
    /**
     * These video keys are read both inside a nested "videoInfo" object and at the top level of an
     * article.
     */
    public static final String VIDEO_DURATION = "videoDuration";
    public static final String VIDEO_FILE_SIZE = "videoFileSize";
    /**
     * 图片url拆分用的常量
     */
    public static final String STRING_HTTP = "http";
    public static final String REGEX_SPLIT_URLS = ",\\s*http";
    /**
     * 默认是0 1是置顶
     */
    public static final int STATE_NOT_STICKY = 0;
    public static final int STATE_IS_STICKY = 1;
    /**
     * HTML entities that unEscapeCharacter turns back into plain characters in titles.
     */
    public static final String BASE_QUOT = "&quot;";
    public static final String BASE_AMP = "&amp;";
    public static final String BASE_LT = "&lt;";
    public static final String BASE_GT = "&gt;";
    /**
     * category 新闻分类
     */
    public static final String CATEGORY_STICKY = "topNews";
    /**
     * 中文编码
     */
    public static final String CHINESE_CODE = "zh";
    public static final String CHINA_CODE = "CN";
    /**
     * Used by setImageUrl both as element counts (FIRST..THIRD) and as array indexes
     * (ZERO..SECOND).
     */
    public static final int ZERO = 0;
    public static final int FIRST = 1;
    public static final int SECOND = 2;
    public static final int THIRD = 3;
    /**
     * 用于区分当前条目的样式
     */
    public static final int NEWS_TYPE_TEXT = 1;
    /**
     * Types 2 and 5 both count as image news in isRightImg. Any other type value is not matched by
     * calcRightImgType or calcBigImgType and keeps the template value.
     */
    public static final int NEWS_TYPE_IMG = 2;
    public static final int NEWS_TYPE_VIDEO = 3;
    public static final int NEWS_TYPE_IMGS = 5;
    /**
     * 图片数组下标
     */
    public static final int PICS_INDEX_ZERO = 0;
    /**
     * These index the three slots of mPics, which map to the columns pic1, pic2 and pic3.
     */
    public static final int PICS_INDEX_ONE = 1;
    public static final int PICS_INDEX_TWO = 2;
    /**
     * 新闻是否已读标识
     */
    public static final int READFLAG_READED = 1;
    /**
     * Row id from the "_id" column. Only fromCursor sets it, and toValues does not write it back.
     */
    public int mTableColumId;
    public String mNewsId;
    public String mNewsTitle;
    public String mNewsDigest;
    public String mNewsSubtitle;
    public String mNewsUrl;
    /**
     * Raw template number from JSON or the "template" column. It is one of the three inputs to
     * calcType.
     */
    public int mTemplate;
    public int mNewsType;
    /**
     * Always has three slots. Setters write a slot and never replace the array; a slot with no
     * image stays null.
     */
    public String[] mPics = new String[3];
    public String mCpId;
    /**
     * setTag replaces an empty value with a localized default, so the field is non-empty after it
     * has been set through setTag.
     */
    public String mTag;
    public String mPublishTime;
    public String mCpName;
    public String mSource;
    public String mHorImgUrl;
    public String mRecReason;
    public String mClickTimes;
    public String mUpTimes;
    public String mDownTimes;
    public String mReplyCount;
    public String mUnlikeReason;
    public String mChannelId;
    public String mCategory;

    public int mReadFlag;
    public int mPageIndex;
    public int mCurrentDuration;
    /**
     * setNewsInfo sets this to 1 for parsed news, and calAdCount counts entries whose value is 2.
     */
    public int mStyleType;
    /**
     * Sort key for compareTo; a smaller value sorts first.
     */
    public int mStyleNo;
    public String mSytleAdid;
    /**
     * Either STATE_NOT_STICKY or STATE_IS_STICKY. A sticky item overrides every other input in
     * calcType.
     */
    public int mStick;
    /**
     * 模板和所属类型不一致，兼容多种样式展示单独字段
     */
    public int mType;

    /**
     * Read through getCpStyle, which reports "0" while this is null.
     */
    public String mCpStyle;

    /**
     * 广告flag
     */
    public boolean mIsAdPosition;
    public HiAdModel mAfterAd;

    /**
     * 视频新闻属性
     */
    public String mVideoUrl;
    public int mVideoDuration;
    public int mVideoFileSize;

    /**
     * Raw JSON text from the "extInfo" key, stored in the "data2" column.
     */
    public String mExtInfo;

    /**
     * 曝光埋点字段
     */
    public boolean mIsMainReport = false;
    public boolean mIsListReport = true;

    /**
     * 新闻上报关键字
     */
    public String mSubjectId;
    public String mItemId;
    public String mWatchingTag;

    /* URL分发方式 */
    public String multiUrlDistribution;

    public int mWidth;

    public int mHeight;

    /**
     * 小视频栏目数据
     */
    public List<NewsModel> mSmallVideoList = new ArrayList<>();

    /**
     * 小视频栏目当前可见数据
     */
    public List<NewsModel> mSmallVideoVisibleList = new ArrayList<>();

    /**
     * 三图子新闻列表
     */
    public List<NewsModel> mThreeSubNewsList = new ArrayList<>();

    /**
     * 统计列表中样式类型为广告的条目数
     */
    public static int calAdCount(List<NewsModel> newsList) {
        // A null or empty list counts as zero ads.
        if (newsList == null || newsList.size() == 0) {
            return 0;
        }
        int adCount = 0;
        int size = newsList.size();
        // Example: style types [1, 2, 1, 2] give 2.
        for (int i = 0; i < size; i++) {
            // 样式类型2为广告
            if (newsList.get(i).getStyleType() == 2) {
                adCount++;
            }
        }
        return adCount;
    }

    /**
     * 根据模板、新闻类型和置顶状态计算条目类型
     */
    public static int calcType(int type, int newsType, int stickState) {

        // 置顶
        if (stickState == STATE_IS_STICKY) {
            // Stickiness wins over the template: a sticky item returns the sticky type whatever
            // its template and news type.
            return ItemType.ITEM_TYPE_NEWS_STICKY.value;
        }

        // Only the big image and right image templates are refined by news type. Any other
        // template number is returned as given.
        if (ItemType.ITEM_TYPE_NEWS_BIG_IMG.value == type) {

            int itemType = calcBigImgType(type, newsType);
            return itemType;
        }

        if (ItemType.ITEM_TYPE_NEWS_RIGHT_IMG.value == type) {
            int itemType = calcRightImgType(type, newsType);
            return itemType;
        }

        return type;
    }

    /**
     * Maps the right image template by news type. Text gives the no-image type, image types (2 or
     * 5) give the right image type, and video gives the right video type. Any other type returns
     * the template unchanged.
     */
    public static int calcRightImgType(int type, int newsType) {
        int itemType = type;

        // 文章
        if (newsType == NEWS_TYPE_TEXT) {
            itemType = ItemType.ITEM_TYPE_NEWS_NO_IMG.value;
            return itemType;
        }
        // 图片
        if (isRightImg(newsType)) {
            itemType = ItemType.ITEM_TYPE_NEWS_RIGHT_IMG.value;
            return itemType;
        }
        // video
        if (newsType == NEWS_TYPE_VIDEO) {
            itemType = ItemType.ITEM_TYPE_NEWS_RIGHT_VIDEO.value;
            return itemType;
        }

        return itemType;
    }

    /**
     * Shared by calcRightImgType and calcBigImgType, so both treat types 2 and 5 the same.
     */
    public static boolean isRightImg(int newsType) {
        return newsType == NEWS_TYPE_IMG || newsType == NEWS_TYPE_IMGS;
    }

    /**
     * Maps the big image template by news type. Image types keep the big image type, and video
     * becomes short or big video. Text and unknown types fall through and return the big image
     * template value.
     */
    public static int calcBigImgType(int type, int newsType) {
        int itemType = type;

        // 图片
        if (isRightImg(newsType)) {
            itemType = ItemType.ITEM_TYPE_NEWS_BIG_IMG.value;
            return itemType;
        }

        // video
        if (newsType == NEWS_TYPE_VIDEO) {
            // Chosen at call time, so the same stored item can map to a different type when this
            // check changes.
            if (NewsUtil.isShortVideoSupport()) {
                itemType = ItemType.ITEM_TYPE_NEWS_SHORT_VIDEO.value;
            } else {
                itemType = ItemType.ITEM_TYPE_NEWS_BIG_VIDEO.value;
            }
            return itemType;
        }

        return itemType;
    }

    /**
     * 读取属性并转为int，失败时返回0
     *
     * @param attrName 查询的属性名字
     * @return 属性名的value
     */
    public static int getAttrValue(JSONObject jObject, String attrName) {
        // Reads the value as text, so both a string "12" and a number 12 parse to 12. A missing
        // key, empty text or non-numeric text such as "abc" returns 0; the last case also logs a
        // warning.
        int value = 0;
        if (jObject.has(attrName)) {
            try {
                String valueText = jObject.getString(attrName);
                if (!TextUtils.isEmpty(valueText)) {
                    value = Integer.parseInt(valueText);
                }
            } catch (JSONException exception) {
                Logger2.warnMessage(TAG, "getNameValue Exception: " + exception.getMessage());
            } catch (NumberFormatException e) {
                Logger2.warnMessage(TAG,
                        "getAttrValue: parse name property to int from jObject failed:" + e.getMessage());
            }

        }
        return value;
    }

    /**
     * 是否包含热词
     *
     * @param newArticle jsonobject
     * @return boolean
     */
    public static boolean hasHotWords(JSONObject newArticle) throws JSONException {
        // Answers whether the "extInfo" string holds a JSON object whose "data" array parses into
        // at least one hot word.
        if (!newArticle.has("extInfo")) {
            return false;
        }
        String newsExtInfo = newArticle.getString("extInfo");
        Optional<List<HotSearchExtInfo.HotWordsBean>> hotWordsList;
        if (newsExtInfo == null) {
            hotWordsList = Optional.empty();
        } else {
            try {
                // Malformed extInfo text or a missing "data" array raises JSONException here. The
                // catch below turns that into "no hot words" instead of passing it to the caller.
                JSONArray arrays = new JSONObject(newsExtInfo).getJSONArray("data");
                if (arrays.length() <= 0) {
                    hotWordsList = Optional.empty();
                } else {
                    // FileUtils.parseHotWords returns an Optional; an empty Optional means the
                    // array gave no usable list.
                    hotWordsList = FileUtils.parseHotWords(arrays);
                    if (!hotWordsList.isPresent()) {
                        hotWordsList = Optional.empty();
                    }
                }
            } catch (JSONException e) {
                Logger2.error("JsonToObject", "getHotWordsList JSONException");
                hotWordsList = Optional.empty();
            }
        }
        if (!hotWordsList.isPresent()) {
            return false;
        }
        // A parsed but empty list still gives false.
        return hotWordsList.get().size() > 0;
    }

    /**
     * 图片url数组是否为空
     */
    public static boolean isImgUrlsEmpty(String[] imgUrls) {
        // Treats null and a zero-length array the same.
        return imgUrls == null || imgUrls.length == ZERO;
    }

    /**
     * 为第二个起的url补全拆分时去掉的http前缀
     */
    public static String[] fixUrlsValid(String[] urls) {
        // Returns a new empty array for null or empty input, so callers can index by length
        // without a null check.
        if (isImgUrlsEmpty(urls)) {
            return new String[0];
        }

        // Changes the passed array in place and returns that same array. Index 0 is never touched
        // because the split does not remove its prefix; later entries get "http" prepended only if
        // they lack it.
        for (int i = 0; i < urls.length; i++) {
            if (i != 0) {
                String url = urls[i];
                if (!url.startsWith(STRING_HTTP)) {
                    urls[i] = StringUtils2.newStringBuilder(STRING_HTTP, url).toString();
                }
            }
        }
        return urls;
    }

    /**
     * 从数据库游标构造新闻对象
     *
     * @param cursor 数据库游标
     * @return 新闻对象
     */
    public static Optional<NewsModel> fromCursor(Cursor cursor) {
        // Reads the cursor's current row without moving it, so the caller must position the cursor
        // first.
        if (cursor == null) {
            return Optional.empty();
        }

        NewsModel news = new NewsModel();
        // Each column name here must match a key written by toValues, except "_id", which the
        // table supplies.
        news.mTableColumId = cursor.getInt(cursor.getColumnIndex("_id"));
        news.mNewsId = cursor.getString(cursor.getColumnIndex("newsID"));
        news.mCpName = cursor.getString(cursor.getColumnIndex("cpName"));
        news.mNewsTitle = cursor.getString(cursor.getColumnIndex("newsTitle"));
        news.mCategory = cursor.getString(cursor.getColumnIndex("category"));
        news.mNewsSubtitle = cursor.getString(cursor.getColumnIndex("newsSubtitle"));
        news.mNewsDigest = cursor.getString(cursor.getColumnIndex("newsDigest"));
        news.mNewsUrl = cursor.getString(cursor.getColumnIndex("newsUrl"));
        news.mTemplate = cursor.getInt(cursor.getColumnIndex("template"));
        news.mNewsType = cursor.getInt(cursor.getColumnIndex("newsType"));
        news.mPics[PICS_INDEX_ZERO] = cursor.getString(cursor.getColumnIndex("pic1"));
        news.mPics[PICS_INDEX_ONE] = cursor.getString(cursor.getColumnIndex("pic2"));
        news.mPics[PICS_INDEX_TWO] = cursor.getString(cursor.getColumnIndex("pic3"));
        news.mSource = cursor.getString(cursor.getColumnIndex("source"));
        news.mTag = cursor.getString(cursor.getColumnIndex("tag"));
        news.mCpId = cursor.getString(cursor.getColumnIndex("cpId"));
        // Must use the same key string that toValues writes for the recommendation reason, or the
        // value will not round-trip.
        news.mRecReason = cursor.getString(cursor.getColumnIndex("recReasion"));
        news.mUnlikeReason = cursor.getString(cursor.getColumnIndex("unlikeReason"));
        news.mClickTimes = cursor.getString(cursor.getColumnIndex("clickTimes"));
        news.mUpTimes = cursor.getString(cursor.getColumnIndex("upTimes"));
        news.mDownTimes = cursor.getString(cursor.getColumnIndex("downTimes"));
        news.mReplyCount = cursor.getString(cursor.getColumnIndex("replyCount"));
        news.mPublishTime = cursor.getString(cursor.getColumnIndex("publishTime"));
        news.mReadFlag = cursor.getInt(cursor.getColumnIndex("readFlag"));
        news.mPageIndex = cursor.getInt(cursor.getColumnIndex("pageIndex"));
        news.mChannelId = cursor.getString(cursor.getColumnIndex("channelID"));

        news.mStyleType = cursor.getInt(cursor.getColumnIndex("style_type"));
        news.mStyleNo = cursor.getInt(cursor.getColumnIndex("style_no"));

        /**
         * 视频属性
         */
        news.mVideoUrl = cursor.getString(cursor.getColumnIndex("video_url"));
        news.mVideoDuration = cursor.getInt(cursor.getColumnIndex("video_duration"));
        news.mVideoFileSize = cursor.getInt(cursor.getColumnIndex("video_fileSize"));
        news.mStick = cursor.getInt(cursor.getColumnIndex("stick_state"));
        // The "data2" column holds the raw extInfo JSON text.
        news.mExtInfo = cursor.getString(cursor.getColumnIndex("data2"));

        // mType is rebuilt from the stored template, news type and stick state, because it is not
        // saved as a column.
        news.mType = NewsModel.calcType(news.mTemplate, news.mNewsType, news.mStick);
        // Read after the type is derived because calcType does not use it.
        news.multiUrlDistribution = cursor.getString(cursor.getColumnIndex("multiUrlDistribution"));

        return Optional.of(news);
    }

    /**
     * 用于保存News类型的值
     */
    public static Optional<ContentValues> toValues(NewsModel news) {
        // Returns an empty Optional instead of throwing, so callers can skip invalid items.
        if (news == null) {
            Logger2.error(TAG, "toValues model is null");
            return Optional.empty();
        }

        // News id, title and channel id are all required. If any is empty, all three checks are
        // logged so the missing one can be spotted, and nothing is returned.
        if (TextUtils.isEmpty(news.mNewsId) || TextUtils.isEmpty(news.mNewsTitle)
                || TextUtils.isEmpty(news.mChannelId)) {
            Logger2.error(TAG, "TextUtils.isEmpty(news.newsID):" + TextUtils.isEmpty(news.mNewsId));
            Logger2.error(TAG, "TextUtils.isEmpty(news.newsTitle):" + TextUtils.isEmpty(news.mNewsTitle));
            Logger2.error(TAG, "TextUtils.isEmpty(news.channelId):" + TextUtils.isEmpty(news.mChannelId));
            return Optional.empty();
        }

        // "_id" and mType are not written; the row id comes from the table and fromCursor
        // recomputes the type.
        ContentValues updateValues = new ContentValues();
        updateValues.put("newsID", news.mNewsId);
        updateValues.put("newsTitle", news.mNewsTitle);
        updateValues.put("newsSubtitle", news.mNewsSubtitle);
        updateValues.put("newsDigest", news.mNewsDigest);
        updateValues.put("newsUrl", news.mNewsUrl);
        updateValues.put("template", news.mTemplate);
        updateValues.put("newsType", news.mNewsType);
        // Null picture slots are stored as null values in pic1 to pic3.
        updateValues.put("pic1", news.mPics[PICS_INDEX_ZERO]);
        updateValues.put("pic2", news.mPics[PICS_INDEX_ONE]);
        updateValues.put("pic3", news.mPics[PICS_INDEX_TWO]);
        updateValues.put("source", news.mSource);
        updateValues.put("tag", news.mTag);
        updateValues.put("cpId", news.mCpId);
        updateValues.put("recReasion", news.mRecReason);
        updateValues.put("unlikeReason", news.mUnlikeReason);
        updateValues.put("clickTimes", news.mClickTimes);
        updateValues.put("upTimes", news.mUpTimes);
        updateValues.put("downTimes", news.mDownTimes);
        updateValues.put("replyCount", news.mReplyCount);
        updateValues.put("publishTime", news.mPublishTime);
        updateValues.put("readFlag", news.mReadFlag);
        updateValues.put("pageIndex", news.mPageIndex);
        updateValues.put("channelID", news.mChannelId);
        updateValues.put("style_type", news.mStyleType);
        updateValues.put("style_no", news.mStyleNo);
        updateValues.put("cpName", news.mCpName);
        updateValues.put("category", news.mCategory);
        /**
         * 视频属性
         */
        updateValues.put("video_url", news.mVideoUrl);
        updateValues.put("video_duration", news.mVideoDuration);
        updateValues.put("video_fileSize", news.mVideoFileSize);
        updateValues.put("stick_state", news.mStick);
        updateValues.put("data2", news.mExtInfo);
        updateValues.put("multiUrlDistribution", news.multiUrlDistribution);

        return Optional.of(updateValues);
    }

    /**
     * 解析新闻卡片json到新闻对象
     *
     * @param builder 待转换的json对象
     * @param newsCardInfo 接收结果的新闻对象
     */
    public static void jsonToNewsCardInfo(JSONObject builder, NewsModel newsCardInfo) throws JSONException {
        // A null input or target makes the call a no-op.
        if (builder == null || newsCardInfo == null) {
            return;
        }

        // "cardId" is required, and getString throws JSONException when it is missing, which ends
        // parsing.
        newsCardInfo.setNewsId(builder.getString("cardId"));
        // The template must be set before setNewsInfo, because setNewsType inside it calls
        // calcType using the current mTemplate.
        newsCardInfo.setTemplate(NewsModel.getAttrValue(builder, "template"));
        // optString yields "" when "title" is absent, and unEscapeCharacter keeps that as "".
        newsCardInfo.setNewsTitle(unEscapeCharacter(builder.optString("title")));

        if (builder.has("cpName")) {
            newsCardInfo.setCpName(builder.getString("cpName"));
        }
        if (builder.has("pubTime")) {
            newsCardInfo.setPublishTime(builder.getString("pubTime"));
        }

        // Stick state is decided here, before setNewsInfo, so the later calcType call sees the
        // right value.
        if (builder.has("category")) {
            setNewCategory(builder, newsCardInfo);
        } else {
            // With no category the item is explicitly not sticky and mCategory is left unchanged.
            newsCardInfo.setStick(NewsModel.STATE_NOT_STICKY);
        }

        setNewsInfo(builder, newsCardInfo);
    }

    /**
     * Fills the video URL, duration and size. Top-level keys are applied after the nested
     * "videoInfo" values and so override them. Example: videoInfo.videoUrl "a" and a top-level
     * videoUrl "b" give "b".
     */
    public static void setVideoNewsInfo(JSONObject jsonObject, NewsModel newsInfo) throws JSONException {
        if (jsonObject.has("videoInfo") || jsonObject.has("videoUrl")) {
            String videoUrl = null;
            int videoDuration = 0;
            int videoFileSize = 0;
            if (jsonObject.has("videoInfo")) {
                // getJSONObject throws JSONException if "videoInfo" exists but is not an object.
                JSONObject dataJSONObject = jsonObject.getJSONObject("videoInfo");
                if (dataJSONObject.has(VIDEO_URL)) {
                    videoUrl = dataJSONObject.getString(VIDEO_URL);
                }

                if (dataJSONObject.has(VIDEO_DURATION)) {
                    videoDuration = dataJSONObject.getInt(VIDEO_DURATION);
                }

                if (dataJSONObject.has(VIDEO_FILE_SIZE)) {
                    videoFileSize = dataJSONObject.getInt(VIDEO_FILE_SIZE);
                }

                // These are set even when the nested keys are missing, which resets the fields to
                // null and 0.
                newsInfo.setVideoUrl(videoUrl);
                newsInfo.setVideoDuration(videoDuration);
                newsInfo.setVideoFileSize(videoFileSize);
            }
            // 视频外链url，与video_info兼容。两方二选一
            if (jsonObject.has(VIDEO_URL)) {
                newsInfo.setVideoUrl(jsonObject.getString(VIDEO_URL));
            }
            // 视频时长
            if (jsonObject.has(VIDEO_DURATION)) {
                newsInfo.setVideoDuration(jsonObject.getInt(VIDEO_DURATION));
            }
            // 视频文件大小
            if (jsonObject.has(VIDEO_FILE_SIZE)) {
                newsInfo.setVideoFileSize(jsonObject.getInt(VIDEO_FILE_SIZE));
            }
        } else {
            Logger2.error("NewsModel", "video info or video url is null, use news detail url.");
            // Falls back to the article's detail page URL. getString throws JSONException if
            // "detailUrl" is also missing.
            newsInfo.setVideoUrl(jsonObject.getString("detailUrl"));
        }
    }

    public static void setNewCategory(JSONObject newArticle, NewsModel newsInfo) throws JSONException {
        // getString throws if the key is absent, so callers check has("category") first, as
        // jsonToNewsCardInfo does.
        final String category = newArticle.getString("category");
        newsInfo.setCategory(category);
        // Only the exact value "topNews" marks an item sticky.
        if (CATEGORY_STICKY.equals(category)) {
            newsInfo.setStick(STATE_IS_STICKY);
        } else {
            newsInfo.setStick(STATE_NOT_STICKY);
        }
    }

    public static void setNewsInfo(JSONObject newArticle, NewsModel newsInfo) throws JSONException {
        // Base fields come first, including the type whose setter recomputes mType; picture, URL
        // and video fields follow.
        setBaseNewsInfo(newArticle, newsInfo);
        setImageUrl(newArticle, newsInfo);
        if (newArticle.has("detailUrl")) {
            newsInfo.setNewsUrl(newArticle.getString("detailUrl"));
        }

        if (newArticle.has("tag")) {
            newsInfo.setTag(newArticle.getString("tag"));
        }

        if (newArticle.has("unlikeReason")) {
            newsInfo.setUnlikeReason(newArticle.getString("unlikeReason"));
        }
        if (newArticle.has("cpId")) {
            newsInfo.setCpId(newArticle.getString("cpId"));
        }
        if (newArticle.has("multiUrlDistribution")) {
            newsInfo.setMultiUrlDistribution(newArticle.getString("multiUrlDistribution"));
        }
        if (newArticle.has("extInfo")) {
            newsInfo.setExtInfo(newArticle.getString("extInfo"));
        }
        // getInt throws JSONException if width or height is present but not numeric.
        if (newArticle.has("width")) {
            newsInfo.setWidth(newArticle.getInt("width"));
        }
        if (newArticle.has("height")) {
            newsInfo.setHeight(newArticle.getInt("height"));
        }
        setVideoNewsInfo(newArticle, newsInfo);
        // Every parsed article gets style type 1 and a playback position of 0, whatever was set
        // earlier.
        newsInfo.setStyleType(1);
        newsInfo.setCurrentDuration(0);
    }

    /**
     * Splits a comma-separated "imgUrl" value into at most three pictures. Example: one URL fills
     * pic1 and sets pic2 and pic3 to null, while four URLs fill all three slots and drop the
     * fourth.
     */
    public static void setImageUrl(JSONObject newArticle, NewsModel newsInfo) throws JSONException {
        if (newArticle.has("imgUrl")) {
            String tempImgUrl = newArticle.getString("imgUrl");
            String[] imgUrls;
            // An empty value is only logged, and the picture slots keep their previous contents.
            if (!TextUtils.isEmpty(tempImgUrl)) {
                imgUrls = fixUrlsValid(tempImgUrl.trim().split(REGEX_SPLIT_URLS));
                newsInfo.setPic1(imgUrls.length >= FIRST ? imgUrls[ZERO] : null);
                newsInfo.setPic2(imgUrls.length >= SECOND ? imgUrls[FIRST] : null);
                newsInfo.setPic3(imgUrls.length >= THIRD ? imgUrls[SECOND] : null);
            } else {
                Logger2.error(TAG, "tempImgUrl is null");
            }
        }
    }

    public static void setBaseNewsInfo(JSONObject newArticle, NewsModel newsInfo) throws JSONException {
        if (newArticle.has("subtitle")) {
            newsInfo.setNewsSubtitle(newArticle.getString("subtitle"));
        }
        // The digest falls back to "text", then to "", so it is never left null after parsing.
        if (newArticle.has("digest")) {
            newsInfo.setNewsDigest(newArticle.getString("digest"));
        } else if (newArticle.has("text")) {
            newsInfo.setNewsDigest(newArticle.getString("text"));
        } else {
            newsInfo.setNewsDigest("");
        }

        if (newArticle.has("source")) {
            newsInfo.setSource(newArticle.getString("source"));
        }
        if (newArticle.has("type")) {
            // Goes through setNewsType, which also recomputes mType from the template and stick
            // state set earlier.
            newsInfo.setNewsType(NewsModel.getAttrValue(newArticle, "type"));
        }
    }

    /**
     * 解析出视频的内容
     *
     * @param vidioInfo jsonobjext
     * @param vidio 接收结果的视频对象
     * @throws JSONException 解析异常
     */
    public static void jsonToVidioInfo(JSONObject vidioInfo, VideoInfo vidio) throws JSONException {
        // Copies only the video keys that are present, so fields of the target whose keys are
        // absent keep their values.
        if (vidioInfo.has(VIDEO_URL)) {
            vidio.setVidioUrl(vidioInfo.getString(VIDEO_URL));
        }
        if (vidioInfo.has(VIDEO_DURATION)) {
            vidio.setVideoDuration(vidioInfo.getInt(VIDEO_DURATION));
        }
        if (vidioInfo.has(VIDEO_FILE_SIZE)) {
            vidio.setVideoFileSize(vidioInfo.getInt(VIDEO_FILE_SIZE));
        }
    }

    /**
     * Turns the four entities back into characters, one replacement after another. Example: "Tom
     * &amp; Jerry &lt;1&gt;" becomes "Tom & Jerry <1>". Null or empty input returns "".
     */
    public static String unEscapeCharacter(String iStr) {
        String tempStr = "";
        if (TextUtils.isEmpty(iStr)) {
            return tempStr;
        }
        tempStr = iStr;
        if (tempStr.contains(BASE_QUOT)) {
            tempStr = tempStr.replace(BASE_QUOT, "\"");
        }
        if (tempStr.contains(BASE_AMP)) {
            tempStr = tempStr.replace(BASE_AMP, "&");
        }
        if (tempStr.contains(BASE_LT)) {
            tempStr = tempStr.replace(BASE_LT, "<");
        }
        if (tempStr.contains(BASE_GT)) {
            tempStr = tempStr.replace(BASE_GT, ">");
        }
        return tempStr;
    }

    public String getSytleAdid() {
        return mSytleAdid;
    }

    public void setSytleAdid(String sytleAdid) {
        mSytleAdid = sytleAdid;
    }

    public int getTableColumId() {
        return mTableColumId;
    }

    public void setTableColumId(int tableColumId) {
        this.mTableColumId = tableColumId;
    }

    public String getSubjectId() {
        return mSubjectId;
    }

    public void setSubjectId(String subjectId) {
        this.mSubjectId = subjectId;
    }

    public String getItemId() {
        return mItemId;
    }

    public void setItemId(String itemId) {
        this.mItemId = itemId;
    }

    public String getWatchingTag() {
        return mWatchingTag;
    }

    public void setWatchingTag(String watchingTag) {
        this.mWatchingTag = watchingTag;
    }

    public String getMultiUrlDistribution() {
        return multiUrlDistribution;
    }

    public void setMultiUrlDistribution(String multiUrlDistribution) {
        this.multiUrlDistribution = multiUrlDistribution;
    }

    public String getNewsId() {
        return mNewsId;
    }

    public void setNewsId(String newsId) {
        this.mNewsId = newsId;
    }

    public String getNewsTitle() {
        return mNewsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.mNewsTitle = newsTitle;
    }

    public String getNewsDigest() {
        return mNewsDigest;
    }

    public void setNewsDigest(String newsDigest) {
        this.mNewsDigest = newsDigest;
    }

    public String getNewsSubtitle() {
        return mNewsSubtitle;
    }

    public void setNewsSubtitle(String newsSubtitle) {
        this.mNewsSubtitle = newsSubtitle;
    }

    public String getNewsUrl() {
        return mNewsUrl;
    }

    public void setNewsUrl(String newsUrl) {
        this.mNewsUrl = newsUrl;
    }

    public int getTemplate() {
        return mTemplate;
    }

    public void setTemplate(int template) {
        this.mTemplate = template;
    }

    public int getNewsType() {
        return mNewsType;
    }

    public void setNewsType(int newsType) {
        this.mNewsType = newsType;
        // This is the only setter that recomputes mType. setTemplate and setStick do not, so
        // calling them after this leaves mType stale until setNewsType is called again.
        this.mType = calcType(mTemplate, mNewsType, mStick);
    }

    public String getPic1() {
        return mPics[PICS_INDEX_ZERO];
    }

    public void setPic1(String pic1) {
        this.mPics[PICS_INDEX_ZERO] = pic1;
    }

    public String getPic2() {
        return mPics[PICS_INDEX_ONE];
    }

    public void setPic2(String pic2) {
        this.mPics[PICS_INDEX_ONE] = pic2;
    }

    public String getPic3() {
        return mPics[PICS_INDEX_TWO];
    }

    public void setPic3(String pic3) {
        this.mPics[PICS_INDEX_TWO] = pic3;
    }

    public String getSource() {
        return mSource;
    }

    public void setSource(String source) {
        this.mSource = source;
    }

    public String getTag() {
        return mTag;
    }

    public void setTag(String tag) {
        if (TextUtils.isEmpty(tag)) {
            // Loads the default tag text from the app's string resources through the application
            // object from NetworkUtils.
            tag = NetworkUtils.getApplication().getString(R.string.feed_channel_news);
        }
        this.mTag = tag;
    }

    public String getPublishTime() {
        return mPublishTime;
    }

    public void setPublishTime(String publishTime) {
        this.mPublishTime = publishTime;
    }

    public String getCpName() {
        return mCpName;
    }

    public void setCpName(String cpName) {
        this.mCpName = cpName;
    }

    public String getCpId() {
        return mCpId;
    }

    public void setCpId(String cpId) {
        this.mCpId = cpId;
    }

    public String getHorImgUrl() {
        return mHorImgUrl;
    }

    public void setHorImgUrl(String horImgUrl) {
        this.mHorImgUrl = horImgUrl;
    }

    public String getRecReason() {
        return mRecReason;
    }

    public void setRecReason(String recReason) {
        this.mRecReason = recReason;
    }

    public String getClickTimes() {
        return mClickTimes;
    }

    public void setClickTimes(String clickTimes) {
        this.mClickTimes = clickTimes;
    }

    public String getUpTimes() {
        return mUpTimes;
    }

    public void setUpTimes(String upTimes) {
        this.mUpTimes = upTimes;
    }

    public String getDownTimes() {
        return mDownTimes;
    }

    public void setDownTimes(String downTimes) {
        this.mDownTimes = downTimes;
    }

    public String getReplyCount() {
        return mReplyCount;
    }

    public void setReplyCount(String replyCount) {
        this.mReplyCount = replyCount;
    }

    public String getUnlikeReason() {
        return mUnlikeReason;
    }

    public void setUnlikeReason(String unlikeReason) {
        this.mUnlikeReason = unlikeReason;
    }

    public int getReadFlag() {
        return mReadFlag;
    }

    public void setReadFlag(int readFlag) {
        this.mReadFlag = readFlag;
    }

    public String getChannelId() {
        return mChannelId;
    }

    public void setChannelId(String channelId) {
        this.mChannelId = channelId;
    }

    public int getPageIndex() {
        return mPageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.mPageIndex = pageIndex;
    }

    public int getStyleType() {
        return mStyleType;
    }

    public void setStyleType(int styleType) {
        this.mStyleType = styleType;
    }

    public int getStyleNo() {
        return mStyleNo;
    }

    public void setStyleNo(int styleNo) {
        this.mStyleNo = styleNo;
    }

    public String getVideoUrl() {
        return mVideoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.mVideoUrl = videoUrl;
    }

    public int getVideoDuration() {
        return mVideoDuration;
    }

    public void setVideoDuration(int videoDuration) {
        this.mVideoDuration = videoDuration;
    }

    public int getVideoFileSize() {
        return mVideoFileSize;
    }

    public void setVideoFileSize(int videoFileSize) {
        this.mVideoFileSize = videoFileSize;
    }

    public int getStick() {
        return mStick;
    }

    public void setStick(int stick) {
        this.mStick = stick;
    }

    public String getCategory() {
        return mCategory;
    }

    public void setCategory(String category) {
        this.mCategory = category;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        this.mType = type;
    }

    public boolean getMainReport() {
        return mIsMainReport;
    }

    public void setMainReport(boolean isMainReport) {
        this.mIsMainReport = isMainReport;
    }

    public boolean getListReport() {
        return mIsListReport;
    }

    public void setListReport(boolean isListReport) {
        this.mIsListReport = isListReport;
    }

    public String getExtInfo() {
        return mExtInfo;
    }

    public void setExtInfo(String extInfo) {
        this.mExtInfo = extInfo;
    }

    public boolean isAdPosition() {
        return mIsAdPosition;
    }

    public void setAdPosition(boolean isAdPosition) {
        this.mIsAdPosition = isAdPosition;
    }

    public HiAdModel getAfterAd() {
        return mAfterAd;
    }

    public void setAfterAd(HiAdModel iAfterAd) {
        this.mAfterAd = iAfterAd;
    }

    public INativeAd getNativeAd() {
        // NewsModel carries no native ad of its own, so this returns null, and isExpired and isAd
        // return false.
        return null;
    }

    public boolean isExpired() {
        return false;
    }

    public boolean isAd() {
        return false;
    }

    public int getWidth() {
        return mWidth;
    }

    public void setWidth(int width) {
        this.mWidth = width;
    }

    public int getHeight() {
        return mHeight;
    }

    public void setHeight(int height) {
        this.mHeight = height;
    }

    public int getCurrentDuration() {
        return mCurrentDuration;
    }

    public void setCurrentDuration(int currentDuration) {
        this.mCurrentDuration = currentDuration;
    }

    public String getCpStyle() {
        // A null style reads as "0"; the field itself stays null.
        if (null == mCpStyle) {
            return "0";
        }
        return mCpStyle;
    }

    public void setCpStyle(String cpStyle) {
        this.mCpStyle = cpStyle;
    }

    /**
     * A null style is ignored, and all three style fields keep their values.
     */
    public void setStyle(NewsStyle newsStyle) {
        if (null != newsStyle) {
            mStyleType = newsStyle.getType();
            mStyleNo = newsStyle.getOrder();
            mSytleAdid = newsStyle.getStyleAdid();
        }
    }

    public List<NewsModel> getSmallVideoList() {
        return mSmallVideoList;
    }

    public void setSmallVideoList(List<NewsModel> smallVideoList) {
        // Clears first, so passing null or an empty list leaves an empty list rather than the old
        // items.
        this.mSmallVideoList.clear();
        if (null == smallVideoList || smallVideoList.isEmpty()) {
            return;
        }
        this.mSmallVideoList.addAll(smallVideoList);
    }

    public List<NewsModel> getSmallVideoVisibleList() {
        return mSmallVideoVisibleList;
    }

    public void setSmallVideoVisibleList(List<NewsModel> smallVideoVisibleList) {
        // Same clear-then-copy rule as setSmallVideoList, keeping the same list instance.
        this.mSmallVideoVisibleList.clear();
        if (null == smallVideoVisibleList || smallVideoVisibleList.isEmpty()) {
            return;
        }
        this.mSmallVideoVisibleList.addAll(smallVideoVisibleList);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }

        // Only objects of exactly the same runtime class can be equal.
        if (getClass() != obj.getClass()) {
            return false;
        }

        if (!(obj instanceof NewsModel)) {
            return false;
        }

        NewsModel bean = (NewsModel) obj;
        String objNewsId = bean.mNewsId;
        // Two objects are equal when they have the same non-null news id. Two separate instances
        // with null ids are never equal.
        return objNewsId != null && objNewsId.equals(mNewsId);
    }

    @Override
    public ArrayList<UnlikeLabel> provider() {
        String unlikeReason = getUnlikeReason();
        // An empty or null reason gives null rather than an empty list.
        if (TextUtils.isEmpty(unlikeReason)) {
            return null;
        }
        final String reasonSeparator = ",";
        ArrayList<UnlikeLabel> labelList = new ArrayList<UnlikeLabel>(16);
        // Example: "too old,,clickbait" gives two labels, "too old" and "clickbait", because empty
        // pieces are skipped.
        final String[] strings = unlikeReason.split(reasonSeparator);
        for (String labelName : strings) {
            if (!TextUtils.isEmpty(labelName)) {
                UnlikeLabel newLabel = new UnlikeLabel();
                newLabel.setLabelName(labelName);
                labelList.add(newLabel);
            }
        }
        return labelList;
    }

    public List<NewsModel> getThreeSubNewsList() {
        return mThreeSubNewsList;
    }

    public void setThreeSubNewsList(List<NewsModel> threeSubNewsList) {
        // Stores the caller's list itself, so later changes to that list show up here.
        this.mThreeSubNewsList = threeSubNewsList;
    }

    @Override
    public int hashCode() {
        // Uses the news id's hash when the id is non-empty, matching equals. Otherwise it falls
        // back to the identity hash.
        if (!TextUtils.isEmpty(mNewsId)) {
            return mNewsId.hashCode();
        }
        return super.hashCode();
    }

    @Override
    public int compareTo(NewsModel another) {
        // Orders only by mStyleNo, ascending. Example: style numbers 3 and 5 give -1, and two
        // items with the same number compare as 0 even when their ids differ.
        int styleNo = this.mStyleNo;
        int otherStyleNo = another.mStyleNo;

        if (styleNo < otherStyleNo) {
            return -1;
        }
        if (styleNo == otherStyleNo) {
            return 0;
        }
        return 1;
    }

    @Override
    public String toString() {
        // Includes selected content fields only; style, stick, read and report fields are left
        // out.
        return "NewsModel{" + "mNewsId='" + mNewsId + '\'' + ", mNewsTitle='" + mNewsTitle + '\''
                + ", mNewsDigest='" + mNewsDigest + '\'' + ", mNewsUrl='" + mNewsUrl + '\'' + ", mTemplate="
                + mTemplate + ", mNewsType=" + mNewsType + ", mPics=" + Arrays.toString(mPics) + ", mCpId='" + mCpId
                + '\'' + ", mTag='" + mTag + '\'' + ", mPublishTime='" + mPublishTime + '\'' + ", mCpName='" + mCpName
                + '\'' + ", mSource='" + mSource + '\'' + ", mCategory='" + mCategory + '\'' + ", mVideoUrl='"
                + mVideoUrl + '\'' + '}';
    }
}
