/*
 * Drives one WisePlayer from a TextureView's surface callbacks and the player's own event
 * callbacks, passing events on to optional listeners. The first available surface creates the
 * player and registers this object for every player event; setDataSource then loads a URL and
 * prepares it asynchronously. onSurfaceTextureAvailable and onPrepared check the same gate: media
 * prepared, a surface present, nothing playing and start not blocked. Whichever of them opens the
 * gate seeks to seekPosition and may start playback. The surface texture is kept across views and
 * handed back to each new one, and release tears down the player, view and texture and resets the
 * gate fields.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import java.io.IOException;
import java.util.Locale;

/**
 * Singleton player that ties one WisePlayer to a TextureView's surface lifecycle. Playback
 * starts only once both the media is prepared and a surface exists, whichever of those arrives
 * second.
 */
public class ShortVideoPlayer
        implements VideoPlayer.BufferingListener, VideoPlayer.CompletionListener, VideoPlayer.ErrorListener,
        VideoPlayer.InfoListener, VideoPlayer.PreparedListener, VideoPlayer.SeekCompleteListener, VideoPlayer.VideoSizeListener,
        TextureView.SurfaceTextureListener {
    static final String TAG = "ShortVideoPlayer";

    public WisePlayer wisePlayer;

    public PlayerStateListener playbackListener;

    public ErrorListener errorListener;

    public InfoListener infoListener;

    public SizeChangedListener sizeChangeListener;

    public TextureResetListener textureResetListener;

    public TextureView textureView;

    /**
     * Set from the first available surface and kept until release; later views are given this same
     * texture, so the player keeps drawing to one surface.
     */
    public SurfaceTexture surfaceTexture;

    /**
     * Incremented on each available callback and decremented on each destroyed callback;
     * onPrepared treats any value above zero as having a surface.
     */
    public int surfaceCount = 0;

    /**
     * While true, neither surface arrival nor preparation seeks or starts playback; release clears
     * it.
     */
    public boolean startBlocked = false;

    /**
     * While true, the gated paths still seek to seekPosition but do not start playback; release
     * leaves this flag unchanged.
     */
    public boolean stopped = false;

    /**
     * Target used when the gate opens. Negative values seek to 0, values past the duration seek to
     * the end, and Integer.MIN_VALUE also stops playback from starting.
     */
    public int seekPosition = 0;

    /**
     * Set by onPrepared and cleared by setDataSource and release, so the gate waits for the
     * current media to be ready.
     */
    public boolean mediaPrepared = false;

    /**
     * The nested holder class creates the instance on first access through class initialization,
     * so no locking is needed here.
     */
    public static ShortVideoPlayer getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        LogUtil.info("ShortVideoPlayer",
                String.format(Locale.ENGLISH, "onSurfaceTextureAvailable mIsMediaPrepared %b mIsOnStop %b width %d height %d",
                mediaPrepared, stopped, width, height));
        surfaceCount++;
        // First surface: keep it, create the player if needed and attach the view. Later surfaces:
        // give the kept texture to the new view and update the player's surface size.
        if (surfaceTexture == null) {
            surfaceTexture = surface;
            initPlayer();
            try {
                wisePlayer.setVideoView(textureView);
            } catch (IllegalStateException e) {
                LogUtil.error(TAG, "onSurfaceTextureAvailable setPlayView error");
            }

        } else if (textureView != null) {
            try {
                textureView.setSurfaceTexture(surfaceTexture);
            } catch (IllegalArgumentException e) {
                LogUtil.error(TAG, "onSurfaceTextureAvailable invalid surfaceTexture");
            }
            wisePlayer.setSurfaceSize();
        }

        // 媒体已准备好时，跳转到记录的位置；位置为Integer.MIN_VALUE时不自动播放
        if (mediaPrepared && (!isPlaying()) && !startBlocked) {
            seekTo(seekPosition);
            // Example: with media prepared, nothing playing, stopped false and seekPosition 3000,
            // this seeks to 3000 and starts; with Integer.MIN_VALUE, seekTo clamps to 0 and start
            // is skipped.
            if (!stopped && seekPosition != Integer.MIN_VALUE) {
                start();
            }
        }

        // 宽或高为0时，通知重置纹理
        if (width == 0 || height == 0) {
            // A zero-sized surface is only reported to the listener; the player keeps its state.
            if (textureResetListener != null) {
                LogUtil.error(TAG, "onSurfaceTextureAvailable onTextureReset");
                textureResetListener.onTextureReset();
            }
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        LogUtil.info(TAG, "onSurfaceTextureDestroyed " + surfaceCount);
        surfaceCount--;
        // Returning true lets TextureView release the texture itself. While a texture is kept,
        // this returns false, so the texture survives for the next view.
        return surfaceTexture == null;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        LogUtil.info(TAG, "onSurfaceTextureSizeChanged");
        wisePlayer.setSurfaceSize();
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    /**
     * Notified when a surface becomes available with zero width or zero height.
     */
    public interface TextureResetListener {

        void onTextureReset();
    }

    /**
     * Receives onInfo events with the extra info object dropped; its result becomes the player
     * callback's result.
     */
    public interface InfoListener {

        boolean onInfo(VideoPlayer player, int what, int extra);
    }
    public interface ErrorListener {

        boolean onError(VideoPlayer player, int what, int extra);
    }
    /**
     * Receives the new video width and height from onVideoSizeChanged.
     */
    public interface SizeChangedListener {

        void onSizeChanged(int width, int height);
    }

    public void setDataSource(String url, boolean isHwVideo) {
        try {
            LogUtil.info(TAG, "setDataSource entering isHwVideo " + isHwVideo);
            // Cleared first so that neither gate seeks or starts on stale media before this
            // source's onPrepared arrives.
            this.mediaPrepared = false;
            if (isHwVideo) {
                // When the flag is set, the URL is passed through setOption with its own option
                // code instead of through setDataSource.
                wisePlayer.setOption(url, "914", 0);
            } else {
                wisePlayer.setDataSource(url);
            }
        } catch (IOException | IllegalStateException | IllegalArgumentException | SecurityException | AppRuntimeException2 e) {
            LogUtil.error(TAG, "setDataSource Exception " + e.getMessage());
        }

        // Runs even if setting the source failed; a failure here is only logged, so onPrepared
        // then never raises mediaPrepared.
        try{
            wisePlayer.prepareAsync();
        } catch (IOException | IllegalStateException e) {
            LogUtil.error(TAG, "setDataSource prepareAsync Exception " + e.getMessage());
        }
    }

    /**
     * Starts the player and then notifies playbackListener; onStart is not sent when the player is
     * null or start throws IllegalStateException.
     */
    public void start() {
        if (wisePlayer == null) {
            LogUtil.warn(TAG, "start mWisePlayer is null");
            return;
        }

        try {
            LogUtil.info(TAG, "start");
            wisePlayer.start();
            if (playbackListener == null) {
                return;
            }
            playbackListener.onStart();
        } catch (IllegalStateException e) {
            LogUtil.error(TAG, "start IllegalStateException");
        }
    }
    /**
     * Mirrors start: the player pauses first, and onPause is sent only if that succeeded and a
     * listener is set.
     */
    public void pause() {
        if (wisePlayer == null) {
            LogUtil.warn(TAG, "pause mWisePlayer is null");
            return;
        }

        try {
            LogUtil.info(TAG, "pause");
            wisePlayer.pause();
            if (playbackListener == null) {
                return;
            }
            playbackListener.onPause();
        } catch (IllegalStateException e) {
            LogUtil.error(TAG, "onPause, IllegalStateException");
        }
    }
    /**
     * Stops the player and logs any IllegalStateException; no listener is notified.
     */
    public void stop() {
        try {
            LogUtil.info(TAG, "stop");
            wisePlayer.stop();
        } catch (IllegalStateException e) {
            LogUtil.error(TAG, "stop IllegalStateException");
        }
    }

    @Override
    public void onPrepared(VideoPlayer mp) {
        LogUtil.info(TAG, String.format(Locale.ENGLISH, "onPrepared isSurfaceCreated %b mIsOnStop %b", surfaceCount > 0, stopped));
        mediaPrepared = true;

        // A surface count above zero means a surface is present; this is the same gate as in
        // onSurfaceTextureAvailable, seen from the preparation side.
        boolean isSurfaceCreated = surfaceCount > 0;

        if (isSurfaceCreated && (!isPlaying()) && !startBlocked) {
            seekTo(seekPosition);
            if (!stopped && seekPosition != Integer.MIN_VALUE) {
                start();
            }
        }
    }

    /**
     * Clamps the target into the range 0 to duration before seeking. Example: with a duration of
     * 10000, -5 seeks to 0 and 12000 seeks to 10000. For audio-only media the duration is 0, so
     * every target seeks to 0.
     */
    public void seekTo(int destPos) {
        if (wisePlayer == null) {
            LogUtil.warn(TAG, "seekTo mWisePlayer is null");
            return;
        }

        LogUtil.info(TAG, "seekTo destPos " + destPos + " duration " + getVideoDuration());

        try {
            if (destPos < 0) {
                wisePlayer.seekTo(0);
            } else if (destPos > getVideoDuration()) {
                wisePlayer.seekTo(getVideoDuration());
            } else {
                wisePlayer.seekTo(destPos);
            }
        } catch (IllegalStateException e) {
            LogUtil.error(TAG, "seekTo IllegalStateException");
        }
    }

    @Override
    public void onBufferingUpdate(VideoPlayer mp, int percent) {
        LogUtil.info(TAG, "onBufferingUpdate: " + percent + "%");
    }

    @Override
    public void onCompletion(VideoPlayer mp) {
        LogUtil.info(TAG, "onCompletion");
        if (playbackListener == null) {
            return;
        }
        playbackListener.onComplete();
    }

    @Override
    public void onVideoSizeChanged(VideoPlayer mp, int width, int height) {
        LogUtil.info(TAG, "onVideoSizeChanged width " + width + " height " + height);
        if (sizeChangeListener != null) {
            sizeChangeListener.onSizeChanged(width, height);
        }
    }

    @Override
    public void onSeekComplete(VideoPlayer mp) {
        LogUtil.info(TAG, "onSeekComplete");
    }

    @Override
    public boolean onInfo(VideoPlayer mp, int what, int extra, Object extraInfo) {
        LogUtil.info(TAG, "onInfo what " + what + " extra " + extra + " mInfoListener is null " + (infoListener == null));
        if (infoListener != null) {
            return infoListener.onInfo(mp, what, extra);
        }
        return false;
    }

    @Override
    public boolean onError(VideoPlayer mp, int what, int extra) {
        LogUtil.error(TAG, "onError what " + what + " extra " + extra);
        if (errorListener != null) {
            return errorListener.onError(mp, what, extra);
        }
        return false;
    }

    /**
     * Returns 0 when there is no player or the media is audio-only, otherwise the engine's
     * reported duration.
     */
    public int getVideoDuration() {
        int duration = 0;
        if (wisePlayer == null) {
            LogUtil.warn(TAG, "getVideoDuration mWisePlayer is null");
            return duration;
        }
        if (!wisePlayer.isAudioOnly()) {
            duration = wisePlayer.engine.getDuration();
        }
        return duration;
    }

    public int getVideoCurPosition() {
        if (wisePlayer == null) {
            LogUtil.warn(TAG, "getVideoCurPosition mWisePlayer is null");
            return 0;
        }
        return wisePlayer.engine.getCurrentPosition();
    }

    /**
     * A missing player, or an IllegalStateException from the engine, counts as not playing, which
     * lets the gated paths go ahead.
     */
    public boolean isPlaying() {
        try {
            if (wisePlayer != null && wisePlayer.engine.isPlaying()) {
                LogUtil.warn(TAG, "isPlaying mWisePlayer is playing");
                return true;
            }
        } catch (IllegalStateException e) {
            LogUtil.error(TAG, "isPlaying IllegalStateException");
        }
        return false;
    }

    /**
     * Creates the player only once; later calls keep the existing player and its registered
     * listeners.
     */
    public void initPlayer() {
        if (wisePlayer == null) {
            wisePlayer = new WisePlayer(1);
            wisePlayer.engine.setScreenOnWhilePlaying(true);
            wisePlayer.setOnBufferingUpdateListener(this);
            wisePlayer.setOnErrorListener(this);
            wisePlayer.setOnCompletionListener(this);
            wisePlayer.setOnInfoListener(this);
            wisePlayer.setOnVideoSizeChangedListener(this);
            wisePlayer.setOnSeekCompleteListener(this);
            wisePlayer.setOnPreparedListener(this);
        }
    }

    /**
     * Falls back to the pair 16 and 9 when there is no player, so callers always get two values.
     */
    public int[] getVideoSize() {
        if (wisePlayer == null) {
            return new int[]{16, 9};
        }
        return new int[]{wisePlayer.engine.getVideoWidth(), wisePlayer.engine.getVideoHeight()};
    }

    /**
     * Releases the player, detaches this listener from the view and releases the kept texture. It
     * then clears the gate fields so the next surface and preparation start from scratch; stopped
     * and the listener fields keep their values.
     */
    public void release() {
        if (wisePlayer != null) {
            wisePlayer.release();
            wisePlayer = null;
        }
        if (textureView != null) {
            textureView.setSurfaceTextureListener(null);
            textureView = null;
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
        mediaPrepared = false;
        surfaceCount = 0;
        startBlocked = false;
        seekPosition = 0;
    }

    public ShortVideoPlayer() {
    }
    /**
     * Holds the single instance, created when getInstance first touches this class.
     */
    private static class SingletonHolder {
        public static final ShortVideoPlayer instance = new ShortVideoPlayer();
    }
}
