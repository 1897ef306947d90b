package com.huawei.discover.services.express.bean.response;

import com.google.gson.annotations.SerializedName;

/**
 * A logo as the express server sends it: {medium:{url}}.
 */
public class Logo {
    /**
     * Gson leaves this null when the JSON has no medium object.
     */
    @SerializedName("medium")
    public Image medium;

    public Image getMedium() {
        return medium;
    }

    /**
     * One size of the logo.
     */
    public static class Image {
        @SerializedName("url")
        public String url;

        public String getUrl() {
            return url;
        }
    }
}
