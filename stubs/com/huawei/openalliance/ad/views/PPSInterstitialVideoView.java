package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Stand-in for the ads SDK's interstitial video view: a VideoView playing the ad's video, with
 * its mute state and when its buffering started.
 */
public class PPSInterstitialVideoView extends RelativeLayout {
    private final VideoView videoView;

    private boolean buffering;

    private long bufferingStartTime;

    private boolean videoPrepared;

    private boolean playPending;

    private boolean muted;

    public PPSInterstitialVideoView(Context context) {
        this(context, null);
    }

    public PPSInterstitialVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public static boolean isBuffering(PPSInterstitialVideoView view) {
        return view.buffering;
    }

    public static void setBuffering(PPSInterstitialVideoView view, boolean buffering) {
        view.buffering = buffering;
    }

    public static void setBufferingStartTime(PPSInterstitialVideoView view, long time) {
        view.bufferingStartTime = time;
    }

    public static VideoView getVideoView(PPSInterstitialVideoView view) {
        return view.videoView;
    }

    public static void setVideoPrepared(PPSInterstitialVideoView view, boolean prepared) {
        view.videoPrepared = prepared;
    }

    public static boolean isPlayPending(PPSInterstitialVideoView view) {
        return view.playPending;
    }

    public static void setPlayPending(PPSInterstitialVideoView view, boolean pending) {
        view.playPending = pending;
    }

    public long getBufferingStartTime() {
        return bufferingStartTime;
    }

    public boolean isMuted() {
        return muted;
    }

    /**
     * Plays once the video is prepared; asked before, the play waits.
     */
    public void play(boolean autoPlay) {
        if (!videoPrepared) {
            playPending = true;
            return;
        }
        videoView.play(autoPlay);
    }

    public void muteSound() {
        muted = true;
        videoView.mute();
    }

    public void unmuteSound() {
        muted = false;
        videoView.unmute();
    }

    public void pauseView() {
        videoView.pause();
    }

    public void destroyView() {
        videoView.stop();
    }

    /** The sound switch: mutes or unmutes the video. */
    public static void setMuted(PPSInterstitialVideoView view, boolean muted) {
        if (muted) {
            view.muteSound();
        } else {
            view.unmuteSound();
        }
    }
}
