package com.huawei.openalliance.ad.media.listener;

import com.huawei.openalliance.ad.media.MediaPlayerAgent;

/**
 * Stand-in for the ads SDK's media state listener: start, pause, stop, completion (with the play
 * time in ms) and progress (percent and play time) of a MediaPlayerAgent.
 */
public interface MediaStateListener {
    void onMediaStart(MediaPlayerAgent agent, int playTime);

    void onMediaPause(MediaPlayerAgent agent, int playTime);

    void onMediaStop(MediaPlayerAgent agent, int playTime);

    void onMediaCompletion(MediaPlayerAgent agent, int playTime);

    void onProgress(int percent, int playTime);
}
