package com.huawei.openalliance.ad.media;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;

import com.huawei.openalliance.ad.media.listener.MediaBufferListener;
import com.huawei.openalliance.ad.media.listener.MediaErrorListener;
import com.huawei.openalliance.ad.media.listener.MediaStateListener;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the ads SDK's media player agent: plays one media file through
 * android.media.MediaPlayer and reports start, progress (every 200 ms while playing), pause, stop,
 * completion, errors and buffering to its listeners, on the main thread.
 */
public class MediaPlayerAgent {
    private static final long PROGRESS_INTERVAL = 200L;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final List<MediaStateListener> stateListeners = new CopyOnWriteArrayList<>();

    private final List<MediaErrorListener> errorListeners = new CopyOnWriteArrayList<>();

    private final List<MediaBufferListener> bufferListeners = new CopyOnWriteArrayList<>();

    private final Runnable progressTask = this::reportProgress;

    private MediaPlayer player;

    private String mediaFile;

    private boolean prepared;

    private boolean playWhenReady;

    private boolean muted;

    private int preferStartTime;

    private Surface surface;

    public void addMediaStateListener(MediaStateListener listener) {
        if (listener != null && !stateListeners.contains(listener)) {
            stateListeners.add(listener);
        }
    }

    public void addMediaErrorListener(MediaErrorListener listener) {
        if (listener != null && !errorListeners.contains(listener)) {
            errorListeners.add(listener);
        }
    }

    public void addMediaBufferListener(MediaBufferListener listener) {
        if (listener != null && !bufferListeners.contains(listener)) {
            bufferListeners.add(listener);
        }
    }

    /**
     * A new file drops the player of the previous one.
     */
    public void setMediaFile(String url) {
        if (!TextUtils.equals(url, mediaFile)) {
            reset();
        }
        mediaFile = url;
    }

    public String getMediaFile() {
        return mediaFile;
    }

    public void setPreferStartPlayTime(int playTime) {
        preferStartTime = Math.max(playTime, 0);
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
        if (player != null) {
            player.setSurface(surface);
        }
    }

    public void play() {
        if (TextUtils.isEmpty(mediaFile)) {
            return;
        }
        playWhenReady = true;
        if (prepared) {
            start();
        } else if (player == null) {
            prepare();
        }
    }

    public void pause() {
        playWhenReady = false;
        if (isPlaying()) {
            player.pause();
            handler.removeCallbacks(progressTask);
            for (MediaStateListener listener : stateListeners) {
                listener.onMediaPause(this, getCurrentPlayPosition());
            }
        }
    }

    /**
     * Stops and releases the player; the next play prepares the file again.
     */
    public void stop() {
        playWhenReady = false;
        if (player == null) {
            return;
        }
        int playTime = getCurrentPlayPosition();
        release();
        for (MediaStateListener listener : stateListeners) {
            listener.onMediaStop(this, playTime);
        }
    }

    /**
     * Releases the player without reporting a stop.
     */
    public void reset() {
        playWhenReady = false;
        release();
    }

    public boolean isPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    public void mute() {
        muted = true;
        applyVolume();
    }

    public void unmute() {
        muted = false;
        applyVolume();
    }

    public int getCurrentPlayPosition() {
        return player != null && prepared ? player.getCurrentPosition() : 0;
    }

    public int getDuration() {
        return player != null && prepared ? player.getDuration() : 0;
    }

    private void prepare() {
        player = new MediaPlayer();
        player.setOnPreparedListener(mp -> onPrepared());
        player.setOnCompletionListener(mp -> onCompletion());
        player.setOnErrorListener((mp, what, extra) -> {
            onError(what, extra);
            return true;
        });
        player.setOnBufferingUpdateListener((mp, percent) -> {
            for (MediaBufferListener listener : bufferListeners) {
                listener.onBufferUpdate(percent);
            }
        });
        player.setOnInfoListener((mp, what, extra) -> {
            for (MediaBufferListener listener : bufferListeners) {
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    listener.onBufferingStart();
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    listener.onBufferingEnd();
                }
            }
            return false;
        });
        try {
            player.setDataSource(mediaFile);
            if (surface != null) {
                player.setSurface(surface);
            }
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        }
    }

    private void onPrepared() {
        prepared = true;
        if (preferStartTime > 0) {
            player.seekTo(preferStartTime);
        }
        if (playWhenReady) {
            start();
        }
    }

    private void start() {
        applyVolume();
        player.start();
        for (MediaStateListener listener : stateListeners) {
            listener.onMediaStart(this, getCurrentPlayPosition());
        }
        handler.removeCallbacks(progressTask);
        handler.postDelayed(progressTask, PROGRESS_INTERVAL);
    }

    private void reportProgress() {
        if (!isPlaying()) {
            return;
        }
        int position = player.getCurrentPosition();
        int duration = player.getDuration();
        int percent = duration > 0 ? (int) (position * 100L / duration) : 0;
        for (MediaStateListener listener : stateListeners) {
            listener.onProgress(percent, position);
        }
        handler.postDelayed(progressTask, PROGRESS_INTERVAL);
    }

    private void onCompletion() {
        handler.removeCallbacks(progressTask);
        playWhenReady = false;
        int duration = getDuration();
        for (MediaStateListener listener : stateListeners) {
            listener.onMediaCompletion(this, duration);
        }
    }

    private void onError(int what, int extra) {
        int playTime = getCurrentPlayPosition();
        release();
        for (MediaErrorListener listener : errorListeners) {
            listener.onError(this, playTime, what, extra);
        }
    }

    private void applyVolume() {
        if (player != null) {
            float volume = muted ? 0f : 1f;
            player.setVolume(volume, volume);
        }
    }

    private void release() {
        handler.removeCallbacks(progressTask);
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
    }
}
