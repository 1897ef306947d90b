package com.huawei.openalliance.ad.inter.data;

import com.huawei.discover.library.base.utils.NetworkUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ads SDK's native ad: what the feed reads of an ad, and the Converter that
 * stores an ad as text and reads it back.
 */
public interface INativeAd {
    String getTitle();

    String getLabel();

    int getCreativeType();

    List<ImageInfo> getImageInfos();

    List<String> getAdCloseKeyWords();

    boolean isExpired();

    boolean isValid();

    boolean isVideoAd();

    VideoInfo getVideoInfo();

    AppInfo getAppInfo();

    String getAdChoiceUrl();

    String getWhyThisAd();

    /**
     * An ad as JSON: {title, label, creativeType, imageInfos:[{url, width, height}],
     * adCloseKeyWords:[..], expireTime (ms, 0 none), videoUrl, videoDuration (ms),
     * app:{packageName, name, size, downloadUrl, versionCode, sha256, permissions}, adChoiceUrl, whyThisAd};
     * the picture and download addresses are absolute or relative to the ad server of the setting adServer.
     */
    final class Converter {
        private Converter() {
        }

        public static String serialization(INativeAd ad) {
            if (!(ad instanceof NativeAd)) {
                return null;
            }
            return ((NativeAd) ad).json.toString();
        }

        public static INativeAd deserialization(String text) {
            if (text == null) {
                return null;
            }
            try {
                return new NativeAd(new JSONObject(text));
            } catch (JSONException e) {
                return null;
            }
        }
    }

    /**
     * An ad read from its JSON form.
     */
    final class NativeAd implements INativeAd {
        final JSONObject json;

        NativeAd(JSONObject json) {
            this.json = json;
        }

        @Override
        public String getTitle() {
            return json.optString("title", null);
        }

        @Override
        public String getLabel() {
            return json.optString("label", null);
        }

        @Override
        public int getCreativeType() {
            return json.optInt("creativeType");
        }

        @Override
        public List<ImageInfo> getImageInfos() {
            List<ImageInfo> images = new ArrayList<>();
            JSONArray array = json.optJSONArray("imageInfos");
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject image = array.optJSONObject(i);
                if (image != null) {
                    images.add(new ImageInfo(onAdServer(image.optString("url")), image.optInt("width"),
                            image.optInt("height")));
                }
            }
            return images;
        }

        @Override
        public List<String> getAdCloseKeyWords() {
            List<String> words = new ArrayList<>();
            JSONArray array = json.optJSONArray("adCloseKeyWords");
            for (int i = 0; array != null && i < array.length(); i++) {
                words.add(array.optString(i));
            }
            return words;
        }

        @Override
        public boolean isExpired() {
            long expireTime = json.optLong("expireTime");
            return expireTime > 0 && expireTime < System.currentTimeMillis();
        }

        @Override
        public boolean isValid() {
            return getTitle() != null && (!isVideoAd() || json.optString("videoUrl").length() > 0);
        }

        @Override
        public boolean isVideoAd() {
            return json.has("videoUrl");
        }

        @Override
        public VideoInfo getVideoInfo() {
            return isVideoAd() ? new VideoInfo(json.optString("videoUrl"), json.optInt("videoDuration")) : null;
        }

        @Override
        public AppInfo getAppInfo() {
            JSONObject app = json.optJSONObject("app");
            if (app == null) {
                return null;
            }
            AppInfo appInfo = new AppInfo(app.optString("packageName"), app.optString("name"), app.optLong("size"),
                    onAdServer(app.optString("downloadUrl")));
            appInfo.versionCode = app.optString("versionCode");
            appInfo.sha256 = app.optString("sha256");
            appInfo.checkPermission = app.has("permissions");
            return appInfo;
        }

        /**
         * An address of the data file relative to the ad server of the setting adServer, made whole.
         */
        private static String onAdServer(String url) {
            return url.isEmpty() || url.startsWith("http") ? url : NetworkUtils.getProperty("adServer") + "/" + url;
        }

        @Override
        public String getAdChoiceUrl() {
            return json.optString("adChoiceUrl");
        }

        @Override
        public String getWhyThisAd() {
            return json.optString("whyThisAd");
        }
    }
}
