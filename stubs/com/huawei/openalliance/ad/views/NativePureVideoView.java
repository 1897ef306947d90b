package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.util.AttributeSet;

import com.huawei.openalliance.ad.inter.data.INativeAd;
import com.huawei.openalliance.ad.inter.data.VideoInfo;
import com.huawei.openalliance.ad.media.listener.MediaErrorListener;
import com.huawei.openalliance.ad.media.listener.MediaStateListener;

import unnamed.BufferingListener2;

/**
 * Stand-in for the ads SDK's NativePureVideoView: plays the video of the native ad that a
 * PPSNativeView registers with it, in a VideoView of its own; buffering starts go to the SDK's
 * BufferingListener2.
 */
public class NativePureVideoView extends NativeMediaView {
    public static final String TAG = "NativePureVideoView";

    private final VideoView videoView;

    private INativeAd nativeAd;

    public NativePureVideoView(Context context) {
        this(context, null);
    }

    public NativePureVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NativePureVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        videoView.addMediaBufferListener(new BufferingListener2(this));
    }

    void setNativeAd(INativeAd ad) {
        nativeAd = ad;
        VideoInfo videoInfo = ad == null ? null : ad.getVideoInfo();
        videoView.setVideoFileUrl(videoInfo == null ? null : videoInfo.getVideoDownloadUrl());
    }

    public INativeAd getNativeAd() {
        return nativeAd;
    }

    public void addMediaStateListener(MediaStateListener listener) {
        videoView.addMediaStateListener(listener);
    }

    public void addMediaErrorListener(MediaErrorListener listener) {
        videoView.addMediaErrorListener(listener);
    }

    public void setStandalone(boolean standalone) {
        videoView.setStandalone(standalone);
    }

    public void setRatio(Float ratio) {
        videoView.setRatio(ratio);
    }

    public void setPreferStartPlayTime(int playTime) {
        videoView.setPreferStartPlayTime(playTime);
    }

    public void play(boolean isAutoPlay) {
        videoView.play(isAutoPlay);
    }

    public void pause() {
        videoView.pause();
    }

    public void stop() {
        videoView.stop();
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }
}
