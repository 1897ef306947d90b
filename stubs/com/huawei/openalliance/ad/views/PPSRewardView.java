package com.huawei.openalliance.ad.views;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.huawei.openalliance.ad.inter.data.RewardAd;
import com.huawei.openalliance.ad.inter.data.VideoInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.NativeAdController;

/**
 * Stand-in for the ads SDK's reward ad view: plays the reward ad's video in a RewardVideoView,
 * shows an end page (PPSWebView) and a download view, keeps its dialogs and mute state, and tells
 * its RewardAdStatusListener of clicks and closes. The interactions it is told of ("2" landing
 * page, "3" download, "4" app) and its events (1 click, 3 close) are kept in order.
 */
public class PPSRewardView extends RelativeLayout {
    /**
     * What the reward view tells its host.
     */
    public interface RewardAdStatusListener {
        void onAdClicked();

        void onAdClosed();
    }

    private final RewardVideoView rewardVideoView;

    private final PPSWebView webView;

    private final View appDownloadView;

    private RewardAd rewardAd;

    private RewardAdStatusListener statusListener;

    private NativeAdController adController;

    private Dialog confirmDialog;

    private Dialog downloadDialog;

    private boolean muted;

    private boolean paused;

    private boolean wasPlaying;

    private boolean webViewShown;

    private boolean closeReportNeeded = true;

    private final List<String> interactions = new ArrayList<>();

    private final List<Integer> events = new ArrayList<>();

    public PPSRewardView(Context context) {
        this(context, null);
    }

    public PPSRewardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rewardVideoView = new RewardVideoView(context);
        addView(rewardVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        webView = new PPSWebView(context);
        webView.setVisibility(GONE);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        appDownloadView = new AppDownloadButton(context);
        appDownloadView.setVisibility(GONE);
        addView(appDownloadView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public static RewardVideoView getRewardVideoView(PPSRewardView view) {
        return view.rewardVideoView;
    }

    public static PPSWebView getWebView(PPSRewardView view) {
        return view.webView;
    }

    public static boolean isWebViewShown(PPSRewardView view) {
        return view.webViewShown;
    }

    public static View getAppDownloadView(PPSRewardView view) {
        return view.appDownloadView;
    }

    public static Dialog getConfirmDialog(PPSRewardView view) {
        return view.confirmDialog;
    }

    public static void setConfirmDialog(PPSRewardView view, Dialog dialog) {
        view.confirmDialog = dialog;
    }

    public static Dialog getDownloadDialog(PPSRewardView view) {
        return view.downloadDialog;
    }

    public static RewardAd getRewardAd(PPSRewardView view) {
        return view.rewardAd;
    }

    public static RewardAdStatusListener getStatusListener(PPSRewardView view) {
        return view.statusListener;
    }

    /**
     * The reporter of the reward ad's events (null while none is set).
     */
    public static NativeAdController getAdController(PPSRewardView view) {
        return view.adController;
    }

    public static boolean isMuted(PPSRewardView view) {
        return view.muted;
    }

    public static void setMuted(PPSRewardView view, boolean muted) {
        view.muted = muted;
    }

    /**
     * Brings the video's sound in line with the mute state.
     */
    public static void updateMuteState(PPSRewardView view) {
        if (view.muted) {
            view.rewardVideoView.muteSound();
        } else {
            view.rewardVideoView.unmuteSound();
        }
    }

    public static void mute(PPSRewardView view) {
        setMuted(view, true);
        updateMuteState(view);
    }

    public static void unmute(PPSRewardView view) {
        setMuted(view, false);
        updateMuteState(view);
    }

    public static boolean isPaused(PPSRewardView view) {
        return view.paused;
    }

    public static boolean wasPlaying(PPSRewardView view) {
        return view.wasPlaying;
    }

    public static boolean isCloseReportNeeded(PPSRewardView view) {
        return view.closeReportNeeded;
    }

    public static void notifyInteraction(PPSRewardView view, String type) {
        view.interactions.add(type);
    }

    public static void playVideo(PPSRewardView view, VideoInfo videoInfo) {
        view.rewardVideoView.setVideoInfo(videoInfo);
        view.rewardVideoView.play(false, view.muted);
        view.wasPlaying = true;
        view.paused = false;
    }

    /**
     * A tap that nothing handled shows the end page.
     */
    public static void openLandingPage(PPSRewardView view) {
        view.webViewShown = true;
        view.webView.setVisibility(VISIBLE);
    }

    public static void onCloseClick(PPSRewardView view) {
        if (view.closeReportNeeded) {
            view.notifyEvent(3);
        }
        closeView(view);
    }

    public static void closeView(PPSRewardView view) {
        view.closeReportNeeded = false;
        view.pauseView();
        if (view.statusListener != null) {
            view.statusListener.onAdClosed();
        }
    }

    public void setRewardAd(RewardAd rewardAd) {
        this.rewardAd = rewardAd;
    }

    public void setAdController(NativeAdController adController) {
        this.adController = adController;
    }

    public void addRewardAdStatusListener(RewardAdStatusListener listener) {
        this.statusListener = listener;
    }

    public void removeRewardAdStatusListener() {
        this.statusListener = null;
    }

    public void notifyEvent(Integer event) {
        events.add(event);
    }

    public List<Integer> getEvents() {
        return events;
    }

    public List<String> getInteractions() {
        return interactions;
    }

    public void pauseView() {
        paused = true;
        rewardVideoView.pauseView();
    }

    public void resumeView() {
        paused = false;
        rewardVideoView.resumeView();
    }

    public void destroyView() {
        rewardVideoView.destroyView();
        webView.destroy();
    }
}
