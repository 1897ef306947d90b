package com.huawei.openalliance.ad.media.listener;

/**
 * Stand-in for the ads SDK's mute listener: the sound of a player was muted or unmuted.
 */
public interface MuteListener {
    void onMute();

    void onUnmute();
}
