package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.huawei.openalliance.ad.inter.data.VideoInfo;
import com.huawei.openalliance.ad.views.interfaces.IRewardVideoView;

/**
 * Stand-in for the ads SDK's reward video view: a VideoView that plays the reward ad's video,
 * paused, resumed, muted and destroyed by its PPSRewardView.
 */
public class RewardVideoView extends RelativeLayout implements IRewardVideoView {
    private final VideoView videoView;

    private VideoInfo videoInfo;

    private boolean muted;

    private int lastError;

    public RewardVideoView(Context context) {
        this(context, null);
    }

    public RewardVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * A playback error: stops the video; the code is kept.
     */
    public static void notifyError(RewardVideoView view, int what, boolean retry) {
        view.lastError = what;
        view.videoView.stop();
        if (retry) {
            view.play(false, view.muted);
        }
    }

    public int getLastError() {
        return lastError;
    }

    public void setVideoInfo(VideoInfo videoInfo) {
        this.videoInfo = videoInfo;
        if (videoInfo != null) {
            videoView.setVideoFileUrl(videoInfo.getVideoDownloadUrl());
        }
    }

    public void play(boolean autoPlay, boolean mute) {
        this.muted = mute;
        if (mute) {
            videoView.mute();
        } else {
            videoView.unmute();
        }
        videoView.play(autoPlay);
    }

    public void pauseView() {
        videoView.pause();
    }

    public void resumeView() {
        if (videoInfo != null && !videoView.isPlaying()) {
            videoView.play(true);
        }
    }

    public void muteSound() {
        muted = true;
        videoView.mute();
    }

    public void unmuteSound() {
        muted = false;
        videoView.unmute();
    }

    public void destroyView() {
        videoView.stop();
        removeAllViews();
    }

    @Override
    public void onCheckVideoHashResult(VideoInfo videoInfo, boolean isValid) {
        if (isValid) {
            setVideoInfo(videoInfo);
        }
    }
}
