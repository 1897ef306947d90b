package com.huawei.openalliance.ad.media;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;

import com.huawei.openalliance.ad.media.listener.MediaBufferListener;
import com.huawei.openalliance.ad.media.listener.MediaErrorListener;
import com.huawei.openalliance.ad.media.listener.MediaStateListener;
import com.huawei.openalliance.ad.media.listener.MuteListener;

import java.io.IOException;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import unnamed.BufferingStartNotifier;
import unnamed.HandlerExecAgent;
import unnamed.MediaInfoListener;

/**
 * Stand-in for the ads SDK's media player agent: plays one media file through
 * android.media.MediaPlayer and reports start, progress (every 200 ms while playing), pause, stop,
 * completion, errors and buffering to its listeners, on the main thread; keeps its MediaState
 * and the audio focus flags that the SDK's own player listeners read.
 */
public class MediaPlayerAgent {
    private static final long PROGRESS_INTERVAL = 200L;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Set<MediaStateListener> stateListeners = new CopyOnWriteArraySet<>();

    private final Set<MediaErrorListener> errorListeners = new CopyOnWriteArraySet<>();

    private final Set<MediaBufferListener> bufferListeners = new CopyOnWriteArraySet<>();

    private final Set<MuteListener> muteListeners = new CopyOnWriteArraySet<>();

    private final Runnable progressTask = this::reportProgress;

    private MediaPlayer player;

    private String mediaFile;

    private boolean prepared;

    private boolean playWhenReady;

    private boolean muted;

    private int preferStartTime;

    private Surface surface;

    public static final HandlerExecAgent workAgent = new HandlerExecAgent("MediaPlayerAgent");

    private final MediaState mediaState = new MediaState();

    private boolean muteOnlyOnLostAudioFocus;

    private boolean soundMutedByFocus;

    private boolean pausedByFocusLoss;

    private int lastFocusLoss;

    private boolean preparing;

    private int knownDuration;

    private int lastPlayPosition;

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

    /**
     * Prepares the file, to play it later without waiting.
     */
    public void prefetch() {
        if (!TextUtils.isEmpty(mediaFile) && player == null) {
            prepare();
        }
    }

    public void pause() {
        playWhenReady = false;
        if (isPlaying()) {
            player.pause();
            mediaState.setState(MediaState.State.PAUSED);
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
        for (MuteListener listener : muteListeners) {
            listener.onMute();
        }
    }

    public void unmute() {
        muted = false;
        applyVolume();
        for (MuteListener listener : muteListeners) {
            listener.onUnmute();
        }
    }

    public void addMuteListener(MuteListener listener) {
        if (listener != null) {
            muteListeners.add(listener);
        }
    }

    public int getCurrentPlayPosition() {
        return player != null && prepared ? player.getCurrentPosition() : 0;
    }

    public int getDuration() {
        return player != null && prepared ? player.getDuration() : 0;
    }

    private void prepare() {
        player = new MediaPlayer();
        preparing = true;
        mediaState.setState(MediaState.State.PREPARING);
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
        preparing = false;
        mediaState.setState(MediaState.State.PREPARED);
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
        mediaState.setState(MediaState.State.PLAYING);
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
        mediaState.setState(MediaState.State.PLAYBACK_COMPLETED);
        int duration = getDuration();
        for (MediaStateListener listener : stateListeners) {
            listener.onMediaCompletion(this, duration);
        }
    }

    private void onError(int what, int extra) {
        int playTime = getCurrentPlayPosition();
        release();
        mediaState.setState(MediaState.State.ERROR);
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
        preparing = false;
        mediaState.setState(MediaState.State.IDLE);
    }

    public void removeMediaErrorListener(MediaErrorListener listener) {
        errorListeners.remove(listener);
    }

    // Members that the SDK's own player listeners and tasks call.

    public static Set<MediaStateListener> stateListeners(MediaPlayerAgent agent) {
        return agent.stateListeners;
    }

    public static Set<MediaBufferListener> bufferListeners(MediaPlayerAgent agent) {
        return agent.bufferListeners;
    }

    public static MediaState mediaState(MediaPlayerAgent agent) {
        return agent.mediaState;
    }

    public static String mediaId(MediaPlayerAgent agent) {
        return agent.mediaFile;
    }

    public static String mediaUrl(MediaPlayerAgent agent) {
        return agent.mediaFile;
    }

    public static int duration(MediaPlayerAgent agent) {
        return agent.knownDuration > 0 ? agent.knownDuration : agent.getDuration();
    }

    public static void reportDuration(MediaPlayerAgent agent, int duration) {
        agent.knownDuration = duration;
    }

    public static long preferStartTime(MediaPlayerAgent agent) {
        return agent.preferStartTime;
    }

    public static void setPreferStartTime(MediaPlayerAgent agent, int playTime) {
        agent.setPreferStartPlayTime(playTime);
    }

    public static void setLastPlayPosition(MediaPlayerAgent agent, int position) {
        agent.lastPlayPosition = position;
    }

    public static void setPreparing(MediaPlayerAgent agent, boolean preparing) {
        agent.preparing = preparing;
    }

    /**
     * A pause or stop came while the file was being prepared.
     */
    public static boolean pauseRequested(MediaPlayerAgent agent) {
        return !agent.playWhenReady;
    }

    public static MediaPlayer.OnInfoListener infoListener(MediaPlayerAgent agent) {
        return new MediaInfoListener(agent);
    }

    public static void seekTo(MediaPlayer mediaPlayer, long position, int mode) {
        if (position <= 0) {
            return;
        }
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            mediaPlayer.seekTo(position, mode);
        } else {
            mediaPlayer.seekTo((int) position);
        }
    }

    /**
     * Plays, from the given position when there is one.
     */
    public static void playFrom(MediaPlayerAgent agent, Long position) {
        if (position != null) {
            agent.setPreferStartPlayTime(position.intValue());
        }
        agent.play();
    }

    public static void pausePlay(MediaPlayerAgent agent) {
        agent.pause();
    }

    public static void stopPlay(MediaPlayerAgent agent) {
        agent.stop();
    }

    public static void releasePlayer(MediaPlayerAgent agent) {
        agent.reset();
    }

    public static void startProgressReport(MediaPlayerAgent agent) {
        agent.handler.removeCallbacks(agent.progressTask);
        agent.handler.postDelayed(agent.progressTask, PROGRESS_INTERVAL);
    }

    public static void notifyMediaStart(MediaPlayerAgent agent, int playTime) {
        agent.lastPlayPosition = playTime;
        for (MediaStateListener listener : agent.stateListeners) {
            listener.onMediaStart(agent, playTime);
        }
    }

    public static void notifyProgress(MediaPlayerAgent agent, int percent, int playTime) {
        for (MediaStateListener listener : agent.stateListeners) {
            listener.onProgress(percent, playTime);
        }
    }

    public static void notifyCompletion(MediaPlayerAgent agent, int playTime) {
        agent.handler.removeCallbacks(agent.progressTask);
        for (MediaStateListener listener : agent.stateListeners) {
            listener.onMediaCompletion(agent, playTime);
        }
    }

    public static void notifyError(MediaPlayerAgent agent, int playTime, int what, int extra) {
        for (MediaErrorListener listener : agent.errorListeners) {
            listener.onError(agent, playTime, what, extra);
        }
    }

    /**
     * The player plays no picture (info 805): reported to the error listeners.
     */
    public static void notifyVideoNotPlaying(MediaPlayerAgent agent, int extra) {
        notifyError(agent, agent.getCurrentPlayPosition(), 805, extra);
    }

    public static void notifyBufferingStart(MediaPlayerAgent agent) {
        agent.handler.post(new BufferingStartNotifier(agent));
    }

    public static void notifyBufferingEnd(MediaPlayerAgent agent) {
        for (MediaBufferListener listener : agent.bufferListeners) {
            listener.onBufferingEnd();
        }
    }

    public static void notifyBufferUpdate(MediaPlayerAgent agent, int percent) {
        for (MediaBufferListener listener : agent.bufferListeners) {
            listener.onBufferUpdate(percent);
        }
    }

    public static boolean isMuteOnlyOnLostAudioFocus(MediaPlayerAgent agent) {
        return agent.muteOnlyOnLostAudioFocus;
    }

    public static int lastFocusLoss(MediaPlayerAgent agent) {
        return agent.lastFocusLoss;
    }

    public static void setLastFocusLoss(MediaPlayerAgent agent, int focusChange) {
        agent.lastFocusLoss = focusChange;
    }

    public static boolean isPausedByFocusLoss(MediaPlayerAgent agent) {
        return agent.pausedByFocusLoss;
    }

    public static void setPausedByFocusLoss(MediaPlayerAgent agent, boolean paused) {
        agent.pausedByFocusLoss = paused;
    }

    public static boolean isSoundMuted(MediaPlayerAgent agent) {
        return agent.soundMutedByFocus;
    }

    public static void setSoundMuted(MediaPlayerAgent agent, boolean muted) {
        agent.soundMutedByFocus = muted;
    }

    /**
     * The sound was lowered for another app and the user has not muted it.
     */
    public static boolean needsSoundRestore(MediaPlayerAgent agent) {
        return agent.soundMutedByFocus && !agent.muted;
    }

    public static void lowerVolume(MediaPlayerAgent agent) {
        if (agent.player != null) {
            agent.player.setVolume(0f, 0f);
        }
    }

    public static void restoreVolume(MediaPlayerAgent agent) {
        agent.soundMutedByFocus = false;
        agent.applyVolume();
    }
}
