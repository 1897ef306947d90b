/*
 * Describes the ways to open one target: an app deep link, a quick-app URL or a plain web URL,
 * each optional and null when absent. Both nested types carry a minimum API level and a minimum
 * version beside their url. Nothing here checks those minimums against the device or chooses among
 * the three, so callers decide which one to use and in what order.
 */
package com.huawei.discover.services.express.bean.response.cp;

import com.google.gson.annotations.SerializedName;

public class Link {
    @SerializedName("deepLink")
    public DeepLink deepLink;

    @SerializedName("quickApp")
    public QuickApp quickApp;

    @SerializedName("webUrl")
    public String webUrl;

    public DeepLink getDeepLink() {
        return deepLink;
    }

    public QuickApp getQuickApp() {
        return quickApp;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setDeepLink(DeepLink deepLink) {
        this.deepLink = deepLink;
    }

    public void setQuickApp(QuickApp quickApp) {
        this.quickApp = quickApp;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    /**
     * Quick-app target. Its only constructor takes the url, so an instance built by hand keeps
     * both minimums at 0 until the setters are called.
     */
    public static class QuickApp {
        /**
         * Parsed as a long. A key missing from the JSON leaves 0, which reads the same as an
         * explicit zero.
         */
        @SerializedName("minAndroidApiLevel")
        public long minAndroidApiLevel;

        @SerializedName("minVersion")
        public long minVersion;

        @SerializedName("url")
        public String url;

        public QuickApp(String url) {
            this.url = url;
        }

        public long getMinAndroidApiLevel() {
            return minAndroidApiLevel;
        }

        public long getMinVersion() {
            return minVersion;
        }

        public String getUrl() {
            return url;
        }

        public void setMinAndroidApiLevel(long minAndroidApiLevel) {
            this.minAndroidApiLevel = minAndroidApiLevel;
        }

        public void setMinVersion(long minVersion) {
            this.minVersion = minVersion;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * App target named by appPackage and appName, with the url to open and the minimum API level
     * and version it needs. Missing numbers parse as 0 and missing strings as null.
     */
    public static class DeepLink {
        @SerializedName("appName")
        public String appName;

        @SerializedName("appPackage")
        public String appPackage;

        @SerializedName("minAndroidApiLevel")
        public long minAndroidApiLevel;

        @SerializedName("minVersion")
        public long minVersion;

        @SerializedName("url")
        public String url;

        public String getAppName() {
            return appName;
        }

        public String getAppPackage() {
            return appPackage;
        }

        public long getMinAndroidApiLevel() {
            return minAndroidApiLevel;
        }

        public long getMinVersion() {
            return minVersion;
        }

        public String getUrl() {
            return url;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public void setAppPackage(String appPackage) {
            this.appPackage = appPackage;
        }

        public void setMinAndroidApiLevel(long minAndroidApiLevel) {
            this.minAndroidApiLevel = minAndroidApiLevel;
        }

        public void setMinVersion(long minVersion) {
            this.minVersion = minVersion;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
