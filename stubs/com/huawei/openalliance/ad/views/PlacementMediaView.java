package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.huawei.openalliance.ad.inter.data.PlacementMediaFile;

/**
 * Stand-in for the ads SDK's media view of a placement ad: plays the ad's video (a VideoView) and
 * counts the time it has been played; message 1 of its handler is a progress tick.
 */
public class PlacementMediaView extends RelativeLayout {
    /**
     * Whether the view is on screen.
     */
    public boolean visible;

    /**
     * Whether the media plays.
     */
    public boolean playing;

    /**
     * A play asked for while the view was not on screen.
     */
    public boolean playPending;

    private final VideoView videoView;

    private final Handler handler;

    private PlacementMediaFile mediaFile;

    private long startTime;

    private long resumeTime;

    private long playedTime;

    private int progressTicks;

    public PlacementMediaView(Context context) {
        this(context, null);
    }

    public PlacementMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        handler = new Handler(Looper.getMainLooper(), msg -> {
            if (msg.what == 1) {
                progressTicks++;
            }
            return true;
        });
    }

    public static Handler getHandler(PlacementMediaView view) {
        return view.handler;
    }

    /**
     * A progress tick of the played media: the play resumes counting from now.
     */
    public static void onPlayProgress(PlacementMediaView view) {
        if (view.resumeTime == 0) {
            view.resumeTime = System.currentTimeMillis();
        }
    }

    public static long getStartTime(PlacementMediaView view) {
        return view.startTime;
    }

    public static void setStartTime(PlacementMediaView view, long startTime) {
        view.startTime = startTime;
    }

    public static long getResumeTime(PlacementMediaView view) {
        return view.resumeTime;
    }

    public static long getPlayedTime(PlacementMediaView view) {
        return view.playedTime;
    }

    public static void setPlayedTime(PlacementMediaView view, long playedTime) {
        view.playedTime = playedTime;
    }

    public int getProgressTicks() {
        return progressTicks;
    }

    public void setMediaFile(PlacementMediaFile mediaFile) {
        this.mediaFile = mediaFile;
        if (mediaFile != null) {
            videoView.setVideoFileUrl(mediaFile.getLocalPath());
        }
    }

    public PlacementMediaFile getMediaFile() {
        return mediaFile;
    }

    public void play(boolean autoPlay, boolean muted) {
        if (muted) {
            videoView.mute();
        } else {
            videoView.unmute();
        }
        playing = true;
        videoView.play(autoPlay);
    }

    /**
     * Stops counting the played time.
     */
    public void stopTimer() {
        if (resumeTime != 0) {
            playedTime += System.currentTimeMillis() - resumeTime;
            resumeTime = 0;
        }
        handler.removeMessages(1);
    }

    public void stop() {
        playing = false;
        stopTimer();
        videoView.stop();
    }

    /**
     * Lets go of the media before the view leaves its parent.
     */
    public void release() {
        stop();
        mediaFile = null;
    }

    public void destroyView() {
        release();
        handler.removeCallbacksAndMessages(null);
        removeAllViews();
    }
}
