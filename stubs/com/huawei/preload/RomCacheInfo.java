package com.huawei.preload;

/**
 * Stand-in for the system video preload service's cache entry (RomCacheInfo): the key and the
 * play address of a video, how many bytes of it to cache, and its size on screen.
 */
public class RomCacheInfo {
    private String key;

    private String playUrl;

    private int width;

    private int height;

    private int cacheSize;

    public void b(String cacheKey) {
        key = cacheKey;
    }

    public void a(String url) {
        playUrl = url;
    }

    public void c(int videoWidth) {
        width = videoWidth;
    }

    public void b(int videoHeight) {
        height = videoHeight;
    }

    public void a(int size) {
        cacheSize = size;
    }

    public String t() {
        return key;
    }

    public String s() {
        return playUrl;
    }

    public int r() {
        return cacheSize;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
