/*
 * Holds a logo's small image as a URL plus width and height in pixels, nested under small; @Keep
 * stops code shrinking from renaming or removing these classes and members.
 */
package com.huawei.discover.services.sports.data.api.bean;

import androidx.annotation.Keep;

/**
 * LogoBean in Common Entity
 *
 */
@Keep
public class LogoBean {
    public SmallBean small;

    public SmallBean getSmall() {
        return small;
    }

    public void setSmall(SmallBean small) {
        this.small = small;
    }

    /**
     * LogoBean in Common Entity
     */
    @Keep
    public static class SmallBean {
        /**
         * Pixel sizes are primitive ints and read 0 when never set.
         */
        public int heightPixels;
        public String url;
        public int widthPixels;

        public int getHeightPixels() {
            return heightPixels;
        }

        public String getUrl() {
            return url;
        }

        public int getWidthPixels() {
            return widthPixels;
        }

        public void setHeightPixels(int heightPixels) {
            this.heightPixels = heightPixels;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWidthPixels(int widthPixels) {
            this.widthPixels = widthPixels;
        }
    }
}
