package com.huawei.discover.feed.news.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.huawei.openalliance.ad.media.MediaPlayerAgent;
import com.huawei.openalliance.ad.media.listener.MediaErrorListener;
import com.huawei.openalliance.ad.media.listener.MediaStateListener;
import com.huawei.openalliance.ad.monitor.listener.ViewShowAreaListener;
import com.huawei.openalliance.ad.views.NetworkChangeListener;

import unnamed.ShowAreaMonitor;
import unnamed.VideoShowAreaMonitor;

public abstract class MainVideoView extends RelativeLayout
        implements MediaStateListener, MediaErrorListener, NetworkChangeListener {
    /**
     * Built during field initialization, before the constructor body, with this view passed in as
     * both arguments.
     */
    public ShowAreaMonitor showAreaMonitor = new VideoShowAreaMonitor(this, this);

    /**
     * The listener current view, used to callback
     * when the show area change
     */
    public ViewShowAreaListener viewShowAreaListener;

    public boolean fullyShown = false;

    public boolean partlyHidden = false;

    public static boolean isBarShow;

    public static void setIsBarShow(boolean isBarShow) {
        MainVideoView.isBarShow = isBarShow;
    }

    /**
     * No-op kept for callers; the argument is ignored.
     */
    public static void setmMideaPlaying(boolean mMideaPlaying) {
    }

    public MainVideoView(Context context) {
        super(context);
    }

    public MainVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MainVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MainVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        showAreaMonitor.startMonitor();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        showAreaMonitor.stopMonitor();
    }

    @Override
    public void onNetworkConnectedOrChanged(boolean isWifiOnly) {
        // When the connection is not Wi-Fi-only the subclass is told the network is unavailable;
        // otherwise visibility monitoring resumes.
        if (!isWifiOnly) {
            onNetworkUnavailable();
        } else {
            showAreaMonitor.startMonitor();
        }
    }

    @Override
    public void onNetworkDisconnected() {
        onNetworkDisconnect();
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        showAreaMonitor.onViewVisibilityChanged();
    }

    /**
     * Called when the shown percentage of the view changes
     *
     * @param showArea the shown area percentage
     */
    public void onShowAreaChanged(int showArea) {
        if (viewShowAreaListener != null) {
            viewShowAreaListener.onUpdateShowArea(showArea);
        }
        // Transitions fire once: onFullyShown only on entering 100 percent, onPartlyHidden only on
        // crossing down to the threshold, onVisibleAgain only on leaving the hidden state.
        if (showArea == 100) {
            partlyHidden = false;
            if (!fullyShown) {
                fullyShown = true;
                onFullyShown();
            }
        } else {
            fullyShown = false;
            // With the default threshold 10, a show area of 90 or less counts as partly hidden;
            // values 91 to 99 are neither state.
            if (showArea <= 100 - getHiddenAreaPercentageThreshhold()) {
                if (!partlyHidden) {
                    partlyHidden = true;
                    onPartlyHidden();
                }
            } else if (partlyHidden) {
                onVisibleAgain();
                partlyHidden = false;
            }
        }
    }

    @Override
    public void onError(MediaPlayerAgent mediaPlayer, int wid,
                        int ext1, int ext2) {
        updatePlayState(false, false);
    }

    @Override
    public void onMediaCompletion(MediaPlayerAgent mediaPlayer, int wid) {
        updatePlayState(false, true);
    }

    @Override
    public void onMediaPause(MediaPlayerAgent mediaPlayer, int wid) {
        updatePlayState(true, false);
    }

    @Override
    public void onMediaStart(MediaPlayerAgent mediaPlayer, int wid) {
        onPlayStarted();
        // Static flag, shared by every instance of this class.
        isBarShow = true;
    }

    @Override
    public void onMediaStop(MediaPlayerAgent mediaPlayer, int wid) {
        updatePlayState(false, false);
    }

    @Override
    public void onProgress(int progress, int wid) {

    }

    /**
     * Called when the play starts
     */
    public abstract void onPlayStarted();

    /**
     * Called when the network disconnected
     */
    public abstract void onNetworkDisconnect();

    /**
     * Called when the network is unavailable
     */
    public abstract void onNetworkUnavailable();

    /**
     * Hook for subclasses, empty by default
     */
    public void onShowStarted() {

    }

    /**
     * Called when the view is fully shown
     */
    public void onFullyShown() {

    }

    /**
     * Called when part of the view is hidden
     */
    public void onPartlyHidden() {

    }

    /**
     * Hook for subclasses, empty by default
     */
    public void onShowEnded() {

    }

    /**
     * Called when view is visible again
     */
    public void onVisibleAgain() {

    }

    /**
     * Get the percentage threshhold of hidden view. When the shown
     * percentage drops to 100 minus this value or less,
     * onPartlyHidden is called.
     *
     * @return the percentage threshhold of hidden view
     */
    public int getHiddenAreaPercentageThreshhold() {
        return 10;
    }

    /**
     * Update the play state to UI when play state changed
     *
     * @param isPaused the media is paused or not ?
     * @param isCompleted the media is completed or not ?
     */
    public abstract void updatePlayState(boolean isPaused, boolean isCompleted);

    /**
     * Set the ViewShowAreaListener to listen changes of the
     * view show area percentage.
     *
     * @param listener ViewShowAreaListener to set.
     */
    public void setViewShowAreaListener(ViewShowAreaListener listener) {
        this.viewShowAreaListener = listener;
    }
}
