package com.huawei.openalliance.ad.beans.metadata;

import com.huawei.openalliance.ad.annotations.DataKeep;

/**
 * Stand-in for the ads SDK's picture of an ad content in a server reply.
 */
@DataKeep
public class ImageInfo {
    private String url;

    private int width;

    private int height;

    private String sha256;


    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getSha256() {
        return sha256;
    }
}
