package com.huawei.openalliance.ad.media.listener;

import com.huawei.openalliance.ad.media.MediaPlayerAgent;

/**
 * Stand-in for the ads SDK's media error listener: the play time and the player's error codes.
 */
public interface MediaErrorListener {
    void onError(MediaPlayerAgent agent, int playTime, int errorCode, int extra);
}
