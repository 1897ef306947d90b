package com.huawei.openalliance.ad.media.listener;

/**
 * Stand-in for the ads SDK's media buffer listener: buffering start and end, buffered percent.
 */
public interface MediaBufferListener {
    void onBufferingStart();

    void onBufferingEnd();

    void onBufferUpdate(int percent);
}
