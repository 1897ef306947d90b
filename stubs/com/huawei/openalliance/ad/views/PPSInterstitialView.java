package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import unnamed.Holder;

/**
 * Stand-in for the ads SDK's interstitial ad view: its video view (mute toggled by a tap), whether
 * the video plays, and its close.
 */
public class PPSInterstitialView extends RelativeLayout {
    private final PPSInterstitialVideoView videoView;

    private final Holder holder = new Holder();

    private boolean playing;

    private boolean closed;

    private int playStateChanges;

    public PPSInterstitialView(Context context) {
        this(context, null);
    }

    public PPSInterstitialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new PPSInterstitialVideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public static void onPlayStateChanged(PPSInterstitialView view) {
        view.playStateChanges++;
    }

    public static void setPlaying(PPSInterstitialView view, boolean playing) {
        view.playing = playing;
    }

    public static boolean isMuted(PPSInterstitialView view) {
        return view.videoView.isMuted();
    }

    public static PPSInterstitialVideoView getVideoView(PPSInterstitialView view) {
        return view.videoView;
    }

    public static Holder getHolder(PPSInterstitialView view) {
        return view.holder;
    }

    public static void onCloseClick(PPSInterstitialView view) {
        setPlaying(view, false);
        view.close();
    }

    public boolean isPlaying() {
        return playing;
    }

    public int getPlayStateChanges() {
        return playStateChanges;
    }

    public void close() {
        closed = true;
        videoView.pauseView();
        setVisibility(GONE);
    }

    public boolean isClosed() {
        return closed;
    }
}
