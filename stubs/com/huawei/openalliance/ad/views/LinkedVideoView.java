package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.util.AttributeSet;

import com.huawei.openalliance.ad.inter.data.VideoInfo;
import com.huawei.openalliance.ad.media.MediaPlayerAgent;
import com.huawei.openalliance.ad.media.listener.MediaBufferListener;
import com.huawei.openalliance.ad.media.listener.MediaStateListener;

import unnamed.PlaybackStateListener;
import unnamed.VideoEventRecorderImpl;
import unnamed.VideoMuteListener;

/**
 * Stand-in for the ads SDK's linked video view: a BaseVideoView that plays the video of a linked
 * ad, keeps its buffering and start times for its VideoEventRecorderImpl, and writes the mute
 * state into the ad's VideoInfo (through the SDK's PlaybackStateListener and VideoMuteListener).
 */
public class LinkedVideoView extends BaseVideoView {
    public long bufferingStartTime;

    public long bufferingEndTime;

    private final VideoEventRecorderImpl eventRecorder;

    private VideoInfo videoInfo;

    private boolean playing;

    private boolean startHandled;

    private long startPlayTime;

    private long playStartTime;

    private int lastPlayTime;

    private boolean completed;

    private boolean paused;

    public LinkedVideoView(Context context) {
        this(context, null);
    }

    public LinkedVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinkedVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        eventRecorder = new VideoEventRecorderImpl(getLogTag());
        textureView.setAlpha(0f);
        mediaPlayerAgent.addMediaStateListener(createStateListener());
        mediaPlayerAgent.addMuteListener(new VideoMuteListener(this));
        mediaPlayerAgent.addMediaBufferListener(new MediaBufferListener() {
            @Override
            public void onBufferingStart() {
                bufferingStartTime = System.currentTimeMillis();
            }

            @Override
            public void onBufferingEnd() {
                bufferingEndTime = System.currentTimeMillis();
            }

            @Override
            public void onBufferUpdate(int percent) {
            }
        });
    }

    protected MediaStateListener createStateListener() {
        return new PlaybackStateListener(this);
    }

    protected String getLogTag() {
        return "LinkedVideoView";
    }

    public void setVideoInfo(VideoInfo videoInfo) {
        this.videoInfo = videoInfo;
        setVideoFileUrl(videoInfo == null ? null : videoInfo.getVideoDownloadUrl());
    }

    /**
     * Plays on from where the last play ended (from the start after the end).
     */
    @Override
    public void play() {
        paused = false;
        MediaPlayerAgent.playFrom(mediaPlayerAgent, (long) lastPlayTime);
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isCompleted() {
        return completed;
    }

    public long getStartPlayTime() {
        return startPlayTime;
    }

    // Members that the SDK's listeners of this view call.

    public static String logTag(LinkedVideoView view) {
        return view.getLogTag();
    }

    public static void setPlaying(LinkedVideoView view, boolean playing) {
        view.playing = playing;
    }

    public static boolean isStartHandled(LinkedVideoView view) {
        return view.startHandled;
    }

    public static void setStartHandled(LinkedVideoView view, boolean handled) {
        view.startHandled = handled;
    }

    public static void setStartPlayTime(LinkedVideoView view, long playTime) {
        view.startPlayTime = playTime;
    }

    public static void setPlayStartTime(LinkedVideoView view, long time) {
        view.playStartTime = time;
    }

    public static long playStartTime(LinkedVideoView view) {
        return view.playStartTime;
    }

    public static VideoEventRecorderImpl eventRecorder(LinkedVideoView view) {
        return view.eventRecorder;
    }

    public static VideoInfo videoInfo(LinkedVideoView view) {
        return view.videoInfo;
    }

    /**
     * Keeps where the play ended; the ad's video info gets the position (0 after the end).
     */
    public static void recordPlayEnd(LinkedVideoView view, int playTime, boolean completed) {
        view.playing = false;
        view.startHandled = false;
        view.completed = completed;
        view.lastPlayTime = completed ? 0 : playTime;
        if (view.videoInfo != null) {
            view.videoInfo.setPlayProgress(view.lastPlayTime);
        }
    }

    public static void hidePreview(LinkedVideoView view) {
        view.textureView.setAlpha(1f);
    }

    public static void onPlayPaused(LinkedVideoView view) {
        view.paused = true;
    }

    public static void onPlayStopped(LinkedVideoView view) {
        view.paused = false;
    }

    public static void onPlayCompleted(LinkedVideoView view) {
        view.paused = false;
    }
}
