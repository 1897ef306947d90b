package com.huawei.openalliance.ad.inter.data;

/**
 * Stand-in for the ads SDK's image of an ad: its address and size.
 */
public class ImageInfo {
    public final String url;

    public final int width;

    public final int height;

    public ImageInfo(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * A picture can be loaded when it has an address.
     */
    public boolean isValid() {
        return url != null && !url.isEmpty();
    }
}
