package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.huawei.openalliance.ad.inter.data.ImageInfo;
import com.huawei.openalliance.ad.inter.data.VideoInfo;
import com.huawei.openalliance.ad.media.MediaPlayerAgent;
import com.huawei.openalliance.ad.views.interfaces.INativeVideoView;

import unnamed.BufferingListener;
import unnamed.VideoMediaStateListener;
import unnamed.VideoPresenterCallback;

/**
 * Stand-in for the ads SDK's native ad video view: a BaseVideoView under a preview picture that
 * the first start hides and the stop or the end shows again; its player's start, pause, stop,
 * completion and buffering go to the SDK's VideoMediaStateListener and BufferingListener, which
 * tell its presenter.
 */
public class NativeVideoView extends NativeMediaView implements INativeVideoView {
    public static final String TAG = "NativeVideoView";

    private final BaseVideoView videoView;

    private final ImageView previewView;

    private VideoPresenterCallback presenter;

    private VideoInfo videoInfo;

    private boolean mediaStarted;

    private int startPlayTime;

    private long playStartTime;

    private int lastPlayTime;

    private boolean paused;

    public NativeVideoView(Context context) {
        this(context, null);
    }

    public NativeVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NativeVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        videoView = new BaseVideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        previewView = new ImageView(context);
        previewView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(previewView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        videoView.addMediaStateListener(new VideoMediaStateListener(this));
        videoView.addMediaBufferListener(new BufferingListener(this));
    }

    public void setPresenter(VideoPresenterCallback presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setVideoInfo(VideoInfo videoInfo) {
        this.videoInfo = videoInfo;
        videoView.setVideoFileUrl(videoInfo == null ? null : videoInfo.getVideoDownloadUrl());
    }

    @Override
    public void onPreviewImageLoaded(ImageInfo imageInfo, Drawable drawable) {
        previewView.setImageDrawable(drawable);
    }

    public ImageView getPreviewImageView() {
        return previewView;
    }

    public void play() {
        paused = false;
        MediaPlayerAgent.playFrom(videoView.mediaPlayerAgent, (long) lastPlayTime);
    }

    public void pause() {
        videoView.pause();
    }

    public void stop() {
        videoView.stop();
    }

    public boolean isPaused() {
        return paused;
    }

    public int getStartPlayTime() {
        return startPlayTime;
    }

    // Members that the SDK's listeners of this view call.

    public static boolean isMediaStarted(NativeVideoView view) {
        return view.mediaStarted;
    }

    public static void setMediaStarted(NativeVideoView view, boolean started) {
        view.mediaStarted = started;
    }

    public static void setStartPlayTime(NativeVideoView view, int playTime) {
        view.startPlayTime = playTime;
    }

    public static void setPlayStartTime(NativeVideoView view, long time) {
        view.playStartTime = time;
    }

    public static long playStartTime(NativeVideoView view) {
        return view.playStartTime;
    }

    public static void hidePreview(NativeVideoView view) {
        view.previewView.setVisibility(View.GONE);
    }

    public static VideoPresenterCallback presenter(NativeVideoView view) {
        return view.presenter;
    }

    public static VideoInfo videoInfo(NativeVideoView view) {
        return view.videoInfo;
    }

    /**
     * Keeps where the play ended; a completed video starts over next time.
     */
    public static void recordPlayEnd(NativeVideoView view, int playTime, boolean completed) {
        view.mediaStarted = false;
        view.lastPlayTime = completed ? 0 : playTime;
    }

    public static void onPlayPaused(NativeVideoView view) {
        view.paused = true;
    }

    public static void onPlayStopped(NativeVideoView view) {
        view.previewView.setVisibility(View.VISIBLE);
    }

    public static void onPlayCompleted(NativeVideoView view) {
        view.previewView.setVisibility(View.VISIBLE);
    }
}
