/*
 * Describes one video to preload through plain setters and getters: a play URL or a video id with
 * its app id, a cache size, and a width and height.
 */
package com.huawei.wisevideo.entity;

/**
 * 预加载视频资源描述：播放地址或视频ID、缓存大小和视频宽高
 */
public class CacheInfo {
    private int cacheSize;

    private String appId;

    /**
     * Nothing here checks that vid or url is set; each comes back through its getter exactly as
     * given, null if never set.
     */
    private String vid;

    private String url;

    private int width;

    private int height;

    /**
     * 设置预加载大小（字节）
     */
    public void setCacheSize(int size) {
        cacheSize = size;
    }

    /**
     * 设置取播放地址所用的应用ID
     */
    public void setAppId(String id) {
        appId = id;
    }

    /**
     * 设置视频ID（或需换取播放地址的地址）
     */
    public void setVid(String id) {
        vid = id;
    }

    /**
     * 设置播放地址
     */
    public void setPlayUrl(String playUrl) {
        url = playUrl;
    }

    public String getAppId() {
        return appId;
    }

    public int getCacheSize() {
        return cacheSize;
    }

    public String getVid() {
        return vid;
    }

    public String getPlayUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
