package com.huawei.openalliance.ad.linked.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.huawei.openalliance.ad.activity.PPSActivity;
import com.huawei.openalliance.ad.views.PPSWebView;

import unnamed.LinkedNativeAd;
import unnamed.LinkedNativeAdInfo;
import unnamed.LinkedView;

/**
 * Stand-in for the ads SDK's linked landing view: the linked ad's video (a LinkedLandVideoView)
 * above the ad's web page; a tap on the video switches between playing in the page (1) and full
 * screen (2) and tells the play mode listener.
 */
public class LinkedLandView extends LinearLayout implements LinkedView {
    public static final int PLAY_MODE_IN_PAGE = 1;

    public static final int PLAY_MODE_FULL_SCREEN = 2;

    private final LinkedLandVideoView videoView;

    private PPSWebView webView;

    private PPSActivity.PlayModeChangeListener playModeListener;

    private int playMode = PLAY_MODE_IN_PAGE;

    public LinkedLandView(Context context) {
        this(context, null);
    }

    public LinkedLandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        videoView = new LinkedLandVideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        videoView.setOnClickListener(v -> togglePlayMode());
    }

    public void setLinkedAd(LinkedNativeAd ad) {
        if (ad instanceof LinkedNativeAdInfo) {
            videoView.setVideoInfo(((LinkedNativeAdInfo) ad).getVideoInfo());
            videoView.play();
        }
    }

    public void setWebView(PPSWebView view) {
        if (webView != null) {
            removeView(webView);
        }
        webView = view;
        if (view != null) {
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        }
    }

    public void setPlayModeChangeListener(PPSActivity.PlayModeChangeListener listener) {
        playModeListener = listener;
    }

    public int getPlayMode() {
        return playMode;
    }

    public LinkedLandVideoView getVideoView() {
        return videoView;
    }

    private void togglePlayMode() {
        playMode = playMode == PLAY_MODE_IN_PAGE ? PLAY_MODE_FULL_SCREEN : PLAY_MODE_IN_PAGE;
        if (webView != null) {
            webView.setVisibility(playMode == PLAY_MODE_IN_PAGE ? View.VISIBLE : View.GONE);
        }
        if (playModeListener != null) {
            playModeListener.onPlayModeChanged(playMode);
        }
    }

    @Override
    public void destroy() {
        videoView.stop();
        removeAllViews();
    }
}
