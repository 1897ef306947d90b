package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.widget.RelativeLayout;

import com.huawei.openalliance.ad.media.MediaPlayerAgent;
import com.huawei.openalliance.ad.media.listener.MediaBufferListener;
import com.huawei.openalliance.ad.media.listener.MediaStateListener;
import com.huawei.openalliance.ad.media.listener.MuteListener;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import unnamed.VideoMuteListener2;
import unnamed.VideoViewBufferListener;
import unnamed.VideoViewMediaListener;

/**
 * Stand-in for the ads SDK's base video view: a TextureView on a MediaPlayerAgent whose start,
 * pause, stop, completion, progress, buffering and mute it passes on to its own listeners
 * (through the SDK's VideoViewMediaListener, VideoViewBufferListener, VideoMuteListener2); the
 * picture is scaled to fit the view at the video's size.
 */
public class BaseVideoView extends RelativeLayout implements TextureView.SurfaceTextureListener {
    /**
     * The texture view that shows the picture, scaled to the video's size.
     */
    public static class ScaledTextureView extends TextureView {
        public ScaledTextureView(Context context) {
            super(context);
        }

        public void scaleTo(int videoWidth, int videoHeight) {
            int width = getWidth();
            int height = getHeight();
            if (videoWidth <= 0 || videoHeight <= 0 || width <= 0 || height <= 0) {
                return;
            }
            float scale = Math.min(width / (float) videoWidth, height / (float) videoHeight);
            Matrix matrix = new Matrix();
            matrix.setScale(videoWidth * scale / width, videoHeight * scale / height, width / 2f, height / 2f);
            setTransform(matrix);
        }
    }

    public final MediaPlayerAgent mediaPlayerAgent = new MediaPlayerAgent();

    public final ScaledTextureView textureView;

    public int videoWidth;

    public int videoHeight;

    private final Set<MediaStateListener> stateListeners = new CopyOnWriteArraySet<>();

    private final Set<MediaBufferListener> bufferListeners = new CopyOnWriteArraySet<>();

    private final Set<MuteListener> muteListeners = new CopyOnWriteArraySet<>();

    private boolean keepScreenOnWhilePlaying = true;

    private boolean looping;

    private boolean playing;

    private boolean muted;

    private int lastPlayTime;

    private int progress;

    private Surface surface;

    public BaseVideoView(Context context) {
        this(context, null);
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textureView = new ScaledTextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mediaPlayerAgent.addMediaStateListener(new VideoViewMediaListener(this));
        mediaPlayerAgent.addMediaBufferListener(new VideoViewBufferListener(this));
        mediaPlayerAgent.addMuteListener(new VideoMuteListener2(this));
    }

    public void addMediaStateListener(MediaStateListener listener) {
        if (listener != null) {
            stateListeners.add(listener);
        }
    }

    public void addMediaBufferListener(MediaBufferListener listener) {
        if (listener != null) {
            bufferListeners.add(listener);
        }
    }

    public void addMuteListener(MuteListener listener) {
        if (listener != null) {
            muteListeners.add(listener);
        }
    }

    public void setVideoFileUrl(String url) {
        mediaPlayerAgent.setMediaFile(url);
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setKeepScreenOnWhilePlaying(boolean keepScreenOn) {
        keepScreenOnWhilePlaying = keepScreenOn;
    }

    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
    }

    public void play() {
        mediaPlayerAgent.play();
    }

    public void pause() {
        mediaPlayerAgent.pause();
    }

    public void stop() {
        mediaPlayerAgent.stop();
    }

    public void mute() {
        mediaPlayerAgent.mute();
    }

    public void unmute() {
        mediaPlayerAgent.unmute();
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isMuted() {
        return muted;
    }

    public int getLastPlayTime() {
        return lastPlayTime;
    }

    public int getProgress() {
        return progress;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        attachSurface(this, new Surface(surfaceTexture));
        textureView.scaleTo(videoWidth, videoHeight);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        textureView.scaleTo(videoWidth, videoHeight);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        detachSurface(this);
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    // Members that the SDK's listeners of this view call.

    public static boolean keepScreenOnWhilePlaying(BaseVideoView view) {
        return view.keepScreenOnWhilePlaying;
    }

    public static void markPlaying(BaseVideoView view) {
        view.playing = true;
    }

    public static void markNotPlaying(BaseVideoView view) {
        view.playing = false;
        view.setKeepScreenOn(false);
    }

    public static void recordStart(BaseVideoView view, int playTime) {
        view.lastPlayTime = playTime;
    }

    public static void recordPause(BaseVideoView view, int playTime) {
        view.lastPlayTime = playTime;
    }

    public static void recordStop(BaseVideoView view, int playTime) {
        view.lastPlayTime = playTime;
    }

    public static void recordCompletion(BaseVideoView view, int playTime) {
        view.lastPlayTime = playTime;
        view.progress = 100;
    }

    public static void recordProgress(BaseVideoView view, int progress, int playTime) {
        view.progress = progress;
        view.lastPlayTime = playTime;
    }

    /**
     * A looping view plays again from the start; true when it did.
     */
    public static boolean replayIfLooping(BaseVideoView view) {
        if (!view.looping) {
            return false;
        }
        MediaPlayerAgent.playFrom(view.mediaPlayerAgent, 0L);
        return true;
    }

    public static void notifyStart(BaseVideoView view, MediaPlayerAgent agent, int playTime) {
        for (MediaStateListener listener : view.stateListeners) {
            listener.onMediaStart(agent, playTime);
        }
    }

    public static void notifyPause(BaseVideoView view, MediaPlayerAgent agent, int playTime) {
        for (MediaStateListener listener : view.stateListeners) {
            listener.onMediaPause(agent, playTime);
        }
    }

    public static void notifyStop(BaseVideoView view, MediaPlayerAgent agent, int playTime) {
        for (MediaStateListener listener : view.stateListeners) {
            listener.onMediaStop(agent, playTime);
        }
    }

    public static void notifyCompletion(BaseVideoView view, MediaPlayerAgent agent, int playTime) {
        for (MediaStateListener listener : view.stateListeners) {
            listener.onMediaCompletion(agent, playTime);
        }
    }

    public static void notifyProgress(BaseVideoView view, int progress, int playTime) {
        for (MediaStateListener listener : view.stateListeners) {
            listener.onProgress(progress, playTime);
        }
    }

    public static void notifyBufferUpdate(BaseVideoView view, int percent) {
        for (MediaBufferListener listener : view.bufferListeners) {
            listener.onBufferUpdate(percent);
        }
    }

    public static void notifyBufferingStart(BaseVideoView view) {
        for (MediaBufferListener listener : view.bufferListeners) {
            listener.onBufferingStart();
        }
    }

    public static void notifyBufferingEnd(BaseVideoView view) {
        for (MediaBufferListener listener : view.bufferListeners) {
            listener.onBufferingEnd();
        }
    }

    public static void setMuted(BaseVideoView view, boolean muted) {
        view.muted = muted;
    }

    public static void notifyMute(BaseVideoView view) {
        for (MuteListener listener : view.muteListeners) {
            listener.onMute();
        }
    }

    public static void notifyUnmute(BaseVideoView view) {
        for (MuteListener listener : view.muteListeners) {
            listener.onUnmute();
        }
    }

    /** Hands the view's surface to its player. */
    public static void attachSurface(BaseVideoView view, Surface surface) {
        view.surface = surface;
        view.mediaPlayerAgent.setSurface(surface);
    }

    /** Takes the surface from the player and releases it. */
    public static void detachSurface(BaseVideoView view) {
        view.mediaPlayerAgent.setSurface(null);
        if (view.surface != null) {
            view.surface.release();
            view.surface = null;
        }
    }
}
