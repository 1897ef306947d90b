/*
 * Wraps an ad SDK INativeAd as a NewsModel so an ad can sit in the news feed and be cached as a
 * database row. setNativeAd copies the ad's title, label, channel and up to three image URLs into
 * the inherited fields. toValues turns the model into ContentValues with the ad serialized into
 * data1, and fromAdCursor rebuilds a model from such a row by deserializing data1. Most ad queries
 * treat a missing INativeAd as expired, invalid or without labels rather than failing.
 */
package com.huawei.discover.feed.news.service.bean;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.huawei.openalliance.ad.inter.data.INativeAd;
import com.huawei.openalliance.ad.inter.data.ImageInfo;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import unnamed.StringUtils2;
import unnamed.Logger2;
import unnamed.FileUtils;

/**
 * 表示广告的数据模型
 *
 */
public class HiAdModel extends NewsModel {
    public static final int BYTE_SIZE = 8;

    public static final String TAG = "HiAdModel";

    public static final String PREFIX_ID = "ad";

    /**
     * String counterpart of CHANNEL_ID. setNativeAd stores this in mChannelId, while toValues
     * writes the int CHANNEL_ID into the channelID column.
     */
    public static final String LOCAL_AD_CHANNEL_ID = "3";

    public static final int CHANNEL_ID = 3;

    public static final int IMG_SIZE = 2;

    public static final int DEFAULT_LIST_SIZE = 3;

    public INativeAd mNativeAd;

    public String mAdId;

    public HiAdModel() {
        // Gives each new instance its own id. fromAdCursor later overwrites it with the stored
        // newsID.
        mNewsId = getSecureRandomAdId();
        // 0 is the value toValues writes into the newsType column.
        mNewsType = 0;
    }

    /**
     * 将Cursor 转换为HiAdModel
     *
     * @param cursor 查询的数据
     * @return 可能存在的HiAdModel
     */
    public static Optional<HiAdModel> fromAdCursor(Cursor cursor) {
        // A null cursor yields an empty Optional. Otherwise the result is always present, even
        // when data1 fails to deserialize.
        if (cursor == null) {
            Logger2.error(TAG, "fromCursor cursor is null");
            return Optional.empty();
        }
        HiAdModel newsItem = new HiAdModel();
        // Reads the row at the cursor's current position, so the caller must already have moved
        // the cursor onto a row.
        newsItem.mStyleType = cursor.getInt(cursor.getColumnIndex("style_type"));
        newsItem.mTableColumId = cursor.getInt(cursor.getColumnIndex("_id"));
        newsItem.mNewsId = cursor.getString(cursor.getColumnIndex("newsID"));
        newsItem.mNewsTitle = cursor.getString(cursor.getColumnIndex("newsTitle"));
        newsItem.mTemplate = cursor.getInt(cursor.getColumnIndex("template"));
        newsItem.mType = newsItem.mTemplate;
        // data1 holds the string written by toValues. If it does not deserialize, the model keeps
        // no source or images, isExpired returns true and isValid returns false, so callers can
        // drop it.
        newsItem.mNativeAd = INativeAd.Converter.deserialization(cursor.getString(cursor.getColumnIndex("data1")));
        if (newsItem.mNativeAd == null) {
            Logger2.error(TAG, newsItem.mNewsTitle + " fromCursor mNativeAd is null");
        } else {
            newsItem.mSource = newsItem.mNativeAd.getLabel();
            newsItem.setImages();
        }
        return Optional.of(newsItem);
    }

    /**
     * A new SecureRandom fills 8 bytes, and the id is "ad" followed by FileUtils.bytesToString of
     * those bytes.
     */
    private String getSecureRandomAdId() {
        SecureRandom random = new SecureRandom();
        byte[] bytes = new byte[BYTE_SIZE];
        random.nextBytes(bytes);
        return StringUtils2.newStringBuilder(PREFIX_ID, FileUtils.bytesToString(bytes)).toString();
    }

    /**
     * Copies at most DEFAULT_LIST_SIZE (3) URLs in list order. With 5 images it fills indices 0 to
     * 2; with 2 images it fills 0 and 1 and leaves mPics[2] unchanged. It needs a non-null
     * mNativeAd, which both callers check first.
     */
    private void setImages() {
        List<ImageInfo> imageInfos = mNativeAd.getImageInfos();
        if (imageInfos != null) {
            int imageSize = imageInfos.size();
            if (imageSize >= DEFAULT_LIST_SIZE) {
                imageSize = DEFAULT_LIST_SIZE;
            }
            for (int i = 0; i < imageSize; i++) {
                ImageInfo info = imageInfos.get(i);
                mPics[i] = info.getUrl();
            }

        }
    }


    /**
     * HiAdModel to ContentValues.
     *
     * @param model HiAdModel
     * @return the values.
     */
    public static Optional<ContentValues> toValues(HiAdModel model) {
        // A null model or null ad yields an empty Optional. The title is taken from the ad rather
        // than mNewsTitle, channelID is always 3 and stick_state is always 0.
        if (model == null) {
            Logger2.error(TAG, "toValues model is null");
            return Optional.empty();
        }
        if (model.mNativeAd == null) {
            Logger2.error(TAG, "toValues model.mNativeAd is null");
            return Optional.empty();
        }
        ContentValues values = new ContentValues();
        values.put("style_type", model.mStyleType);
        values.put("newsID", model.mNewsId);
        values.put("newsTitle", model.mNativeAd.getTitle());
        values.put("template", model.mTemplate);
        values.put("newsType", model.mNewsType);
        values.put("channelID", CHANNEL_ID);
        // This serialized string is what fromAdCursor deserializes from data1.
        values.put("data1", INativeAd.Converter.serialization(model.mNativeAd));
        values.put("stick_state", 0);
        Logger2.info(TAG, "toValues HiAd serialization");
        return Optional.of(values);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || HiAdModel.class != obj.getClass()) {
            return false;
        }

        return false;
    }

    public String getAdId() {
        return mAdId;
    }

    @Override
    public INativeAd getNativeAd() {
        return mNativeAd;
    }

    @Override
    public String getPic1() {
        return mPics[0];
    }

    @Override
    public String getPic2() {
        return mPics[1];
    }

    @Override
    public String getPic3() {
        return mPics[2];
    }

    @Override
    public int hashCode() {
        // Hashes by mNewsId when it is non-empty and falls back to the superclass hashCode
        // otherwise.
        if (!TextUtils.isEmpty(mNewsId)) {
            return mNewsId.hashCode();
        }
        return super.hashCode();
    }

    @Override
    public boolean isAd() {
        return true;
    }

    @Override
    public boolean isExpired() {
        // An ad-less model counts as expired.
        return mNativeAd != null ? mNativeAd.isExpired() : true;
    }

    public boolean isValid() {
        return mNativeAd != null && mNativeAd.isValid();
    }

    @Override
    public ArrayList<UnlikeLabel> provider() {
        // Returns null both when there is no ad and when the ad has no close keywords. An empty
        // keyword list gives an empty list, and otherwise there is one UnlikeLabel per keyword, in
        // order.
        if (mNativeAd == null) {
            Logger2.error(TAG, "provider mNativeAd is null");
            return null;
        }
        List<String> labels = mNativeAd.getAdCloseKeyWords();
        ArrayList<UnlikeLabel> unlikeLabels = null;
        if (labels != null) {
            unlikeLabels = new ArrayList<>(16);
            for (String content : labels) {
                UnlikeLabel unlikeLabel = new UnlikeLabel();
                unlikeLabel.setLabelName(content);
                unlikeLabels.add(unlikeLabel);
            }
        }
        return unlikeLabels;
    }

    public void setAdId(String adId) {
        mAdId = adId;
    }

    public void setNativeAd(INativeAd nativeAd) {
        mNativeAd = nativeAd;
        // Passing null clears mNativeAd but leaves the earlier title, source, channel and pictures
        // in place.
        if (mNativeAd != null) {
            mNewsTitle = mNativeAd.getTitle();
            mSource = mNativeAd.getLabel();
            this.mChannelId = LOCAL_AD_CHANNEL_ID;

            setImages();
        }
    }
}
