/*
 * Adapts the platform MediaPlayer to the VideoPlayer interface: most control calls are logged and
 * forwarded to one MediaPlayer created in the constructor, and a single inner PlayerListener
 * receives every MediaPlayer callback. That listener reports metrics to an optional ValueListener
 * quality monitor, translates error and info codes through static lookup maps, then forwards each
 * event to the matching listener, passing the wrapping VideoPlayer held through a weak reference.
 * Shared fields link the two sides: seekTo raises a seeking flag that onSeekComplete clears,
 * prepare and prepareAsync stamp a start time that becomes a prepare duration, and invoke sets a
 * display mode deciding whether a stored surface is attached.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.HttpCookie;
import java.util.List;
import java.util.Map;

/**
 * {@link VideoPlayer} backed by the platform {@link MediaPlayer}.
 */

public class AndroidMediaPlayer implements VideoPlayer {

    private static final String TAG = "AndroidMediaPlayer";

    /**
     * The one platform player every call is forwarded to; setNextMediaPlayer reads this field on
     * another instance to chain the two players.
     */
    public MediaPlayer mediaPlayer;
    public BufferingListener bufferingUpdateListener;
    public SeekCompleteListener seekCompleteListener;
    public PreparedListener preparedListener;
    public ErrorListener errorListener;
    public CompletionListener completionListener;
    /**
     * Optional metrics sink; every report is skipped while it is null. Keys sent here: 1 prepare
     * time in ms, 2 seek done, 3 and 4 buffering start and end outside seeks, 6 completion with
     * the looping flag, 7 error codes, 10 first video frame rendered.
     */
    public ValueListener qualityMonitor;
    /**
     * Changed only by invoke with method 5006; while it equals 1, setDisplay and setSurface just
     * remember the surface and nothing is attached to the MediaPlayer.
     */
    public int displayMode = 0;
    /**
     * Last non-null surface from setDisplay or setSurface, kept so invoke can reattach it when
     * displayMode moves away from 1.
     */
    public Surface surface = null;
    public VideoSizeListener videoSizeListener;
    public InfoListener infoListener;
    /**
     * Single callback object registered for all seven MediaPlayer events; it forwards to whichever
     * listener fields are set when an event arrives.
     */
    public PlayerListener listener = new PlayerListener();
    /**
     * True from seekTo until onSeekComplete; while set, onInfo keeps buffering start and end out
     * of the quality monitor.
     */
    public boolean seeking = false;
    /**
     * elapsedRealtime stamp taken by prepare or prepareAsync; 0 means no measurement is pending,
     * which tells onPrepared whether to recompute prepareTimeMs or reuse it.
     */
    public long startTimeMs;
    public long prepareTimeMs = 0;
    /**
     * The outer VideoPlayer handed to every listener instead of this adapter; held weakly, so once
     * it has been collected each callback logs and drops the event.
     */
    public WeakReference<VideoPlayer> playerRef;
    /**
     * Read only by onCompletion, which also reports it to the quality monitor.
     */
    public boolean looping = false;

    /**
     * Registers the one PlayerListener for every callback type, so the setOn methods below only
     * swap fields and may be called at any time; events arriving before a listener is set are
     * logged and dropped.
     */
    public AndroidMediaPlayer(VideoPlayer player) {

        LogUtil.info(TAG, "AndroidMediaPlayer created");
        playerRef = new WeakReference<VideoPlayer>(player);
        this.mediaPlayer = new MediaPlayer();
        this.mediaPlayer.setOnBufferingUpdateListener(listener);
        mediaPlayer.setOnPreparedListener(listener);
        mediaPlayer.setOnCompletionListener(listener);
        mediaPlayer.setOnSeekCompleteListener(listener);
        mediaPlayer.setOnInfoListener(listener);
        mediaPlayer.setOnErrorListener(listener);
        mediaPlayer.setOnVideoSizeChangedListener(listener);
    }

    @Override
    public int getCurrentPosition() {
        LogUtil.debug(TAG, "getCurrentPosition");
        return this.mediaPlayer.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        LogUtil.info(TAG, "getDuration");
        return this.mediaPlayer.getDuration();
    }

    @Override
    public boolean isPlaying() throws IllegalStateException {
        LogUtil.info(TAG, "isPlaying ?");
        return this.mediaPlayer.isPlaying();
    }

    @Override
    public void pause() throws IllegalStateException {
        LogUtil.info(TAG, "pause");
        this.mediaPlayer.pause();
    }

    @Override
    public void release() {
        LogUtil.info(TAG, "release");
        this.mediaPlayer.release();
    }

    /**
     * Raises the seeking flag before delegating, so buffering callbacks caused by this seek stay
     * out of the quality monitor until onSeekComplete clears it.
     */
    @Override
    public void seekTo(int time ) throws IllegalStateException {
        LogUtil.info(TAG, "seekTo time :" + time);
        seeking = true;
        this.mediaPlayer.seekTo(time );
    }

    @Override
    public void start() throws IllegalStateException {
        LogUtil.info(TAG, "start");
        this.mediaPlayer.start();
    }

    @Override
    public void stop() throws IllegalStateException {
        LogUtil.info(TAG, "stop");
        this.mediaPlayer.stop();
    }

    @Override
    public int getVideoWidth() {
        LogUtil.info(TAG, "getVideoWidth");
        return this.mediaPlayer.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        LogUtil.info(TAG, "getVideoHeight");
        return this.mediaPlayer.getVideoHeight();
    }

    /**
     * Synchronous path timed in place: a stamp of 5000 ms and a return at 5420 ms give
     * prepareTimeMs 420, reported under key 1. The stamp is reset to 0 so that onPrepared, if it
     * fires afterwards, reuses 420 rather than measuring again; if prepare throws, the stamp stays
     * set.
     */
    @Override
    public void prepare() throws IllegalStateException, IOException {
        startTimeMs = SystemClock.elapsedRealtime();
        LogUtil.info(TAG, "prepare");
        this.mediaPlayer.prepare();

        prepareTimeMs = SystemClock.elapsedRealtime() - startTimeMs;
        startTimeMs = 0;

        if (qualityMonitor != null) {
            qualityMonitor.onValue(1, prepareTimeMs);
        }
    }

    @Override
    public void setOnErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public void setOnPreparedListener(PreparedListener listener) {
        this.preparedListener = listener;
    }

    @Override
    public void setOnBufferingUpdateListener(BufferingListener bufferingUpdateListener) {
        this.bufferingUpdateListener = bufferingUpdateListener;
    }

    @Override
    public void setOnVideoSizeChangedListener(VideoSizeListener listener) {
        this.videoSizeListener = listener;
    }

    @Override
    public void setOnInfoListener(InfoListener listener) {
        this.infoListener = listener;
    }

    @Override
    public void setOnSeekCompleteListener(SeekCompleteListener listener) {
        this.seekCompleteListener = listener;
    }

    @Override
    public void setOnCompletionListener(CompletionListener listener) {
        this.completionListener = listener;
    }

    /**
     * Muting sets both channels to 0; unmuting restores full volume 1, not any earlier level.
     */
    @Override
    public void setMuted(boolean mute) {
        LogUtil.info(TAG, "setMuted : " + mute);
        float volume = mute ? 0f : 1f;
        this.mediaPlayer.setVolume(volume, volume);
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
        LogUtil.info(TAG, "setScreenOnWhilePlaying : " + screenOn);
        this.mediaPlayer.setScreenOnWhilePlaying(screenOn);
    }

    @Override
    public void setOnSubtitleUpdateListener(SubtitleUpdateListener subtitleUpdateListener) {
        LogUtil.info(TAG, "setOnSubtitleUpdateListener");
    }

    @Override
    public void setSqm(ValueListener sqm) {
        LogUtil.info(TAG, "setSqm");
        this.qualityMonitor = sqm;
    }

    /**
     * Every setDataSource variant calls this first and throws IllegalArgumentException when
     * UrlUtils classifies the parsed Uri as DASH, so such sources never reach the MediaPlayer.
     */
    public final boolean  isDashUrl(String path) {
        Uri uri = Uri.parse(path);
        return UrlUtils.getVideoType(uri) == StreamFormat.DASH;
    }

    @Override
    public void setScreenShotListener(ScreenShotListener screenShotListener) {
        LogUtil.info(TAG, "Don't deal with setScreenShotListener");
    }

    @Override
    public void setDataSource(String path)
            throws IllegalStateException, IllegalArgumentException, IOException, SecurityException {
        LogUtil.info(TAG, "setDataSource path");
        if (isDashUrl(path)) {
            throw new IllegalArgumentException("not support dash");
        }

        this.mediaPlayer.setDataSource(path);
    }

    /**
     * The four-argument MediaPlayer.setDataSource overload exists from API 26; on older devices
     * headers and cookies are dropped and only the Uri is used. A null uri fails with
     * NullPointerException at the DASH check.
     */
    @Override
    public void setDataSource(Context context, Uri uri, Map<String, String> headers,
                              List<HttpCookie> cookies)
            throws IllegalStateException, IllegalArgumentException, IOException, SecurityException {
        LogUtil.info(TAG, "setDataSource uri");
        if (isDashUrl(uri.toString())) {
            throw new IllegalArgumentException("not support dash");
        }

        boolean supportSetDataSource26 = Build.VERSION.SDK_INT >= 26;
        if (supportSetDataSource26) {
            mediaPlayer.setDataSource(context, uri, headers, cookies);
        } else {
            LogUtil.warn(TAG, " current android sdk unsupport setDataSource with headers and cookies");

            this.mediaPlayer.setDataSource(context, uri);
        }
    }

    /**
     * Only the first URL is used, for both the DASH check and the source; later entries are
     * ignored, and an empty array throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public void setDataSourceUrls(String[] urlArray)
            throws IllegalStateException, IllegalArgumentException, IOException, SecurityException {
        LogUtil.info(TAG, "setDataSource urlArray");
        if (isDashUrl(urlArray[0])) {
            throw new IllegalArgumentException("not support dash");
        }

        this.mediaPlayer.setDataSource(urlArray[0]);
    }

    /**
     * Accepted and only logged, as are setVideoView and setScreenShotListener; none of them
     * changes player state.
     */
    @Override
    public void setOption(String category, String option, int value)
            throws IllegalStateException, IllegalArgumentException, SecurityException {
        LogUtil.info(TAG, "unSupport setDataSource playParam");
    }

    @Override
    public void setVideoView(View playView) {
        LogUtil.info(TAG, "setPlayView");
    }

    /**
     * A non-null holder's surface is always remembered for invoke but attached only while
     * displayMode is not 1; a null holder is ignored.
     */
    @Override
    public void setDisplay(SurfaceHolder sh) throws IllegalStateException {
        LogUtil.info(TAG, "setDisplay");
        if (sh != null) {
            surface = sh.getSurface();
            if (displayMode != 1) {
                this.mediaPlayer.setDisplay(sh);
            }
        }
    }

    /**
     * Same rule as setDisplay: null is ignored and keeps the stored surface, and attachment waits
     * while displayMode is 1.
     */
    @Override
    public void setSurface(Surface surface) throws IllegalStateException {
        LogUtil.info(TAG, "setSurface");
        if (surface != null) {
            this.surface = surface;
            if (displayMode != 1) {
                this.mediaPlayer.setSurface(surface);
            }
        }
    }

    /**
     * Only stamps startTimeMs; onPrepared computes the duration, e.g. stamp 10000 ms and callback
     * at 10350 ms give 350 ms.
     */
    @Override
    public void prepareAsync() throws IllegalStateException {
        LogUtil.info(TAG, "prepareAsync");
        startTimeMs = SystemClock.elapsedRealtime();
        this.mediaPlayer.prepareAsync();
    }

    /**
     * Handles only method 5006 with exactly one argument and returns 0 for it, even when that
     * argument is not an Integer and nothing changes; every other call returns 1. Example:
     * invoke(5006, 1) detaches the surface, a later setSurface(s) only stores s, and invoke(5006,
     * 0) attaches s again.
     */
    @Override
    public int invoke(int method, Object... objects) {
        LogUtil.info(TAG, "setProperties " + method + " saveSurface:" + this.surface) ;
        if (objects != null && method == 5006 && objects.length == 1) {
            if (objects[0] instanceof Integer) {
                synchronized (this) {
                    displayMode = (Integer) objects[0];
                    if (displayMode == 1) {
                        this.mediaPlayer.setSurface(null);//release surface
                    } else {
                        if (this.surface != null) {
                            this.mediaPlayer.setSurface(this.surface);//set surface again
                        }
                    }
                }
            }
            return 0;
        }
        return 1;
    }

    /**
     * Chaining links the two underlying MediaPlayer objects, so it works only between instances of
     * this class; any other type, or null, is logged and rejected with IllegalArgumentException.
     */
    @Override
    public void setNextMediaPlayer(VideoPlayer next) throws IllegalArgumentException {
        if (!(next instanceof AndroidMediaPlayer)) {
            LogUtil.warn(TAG, "wrong next media player type");

            throw new IllegalArgumentException("wrong next media player type");
        }

        final AndroidMediaPlayer nextPlayer = (AndroidMediaPlayer) next;
        this.mediaPlayer.setNextMediaPlayer(nextPlayer.mediaPlayer);
    }

    @Override
    public void setLooping(boolean looping) {
        LogUtil.info(TAG, "setLooping looping:" + looping);
        this.looping = looping;
    }

    /**
     * Each handler updates shared state and the quality monitor first, then reads its listener
     * field once into a local, checks that the weak player reference still resolves, and forwards;
     * exceptions are caught and logged rather than thrown back into the MediaPlayer callback.
     */
    private class PlayerListener implements MediaPlayer.OnPreparedListener,
                                            MediaPlayer.OnVideoSizeChangedListener, MediaPlayer.OnInfoListener,
                                            MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener,
                                            MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnErrorListener {
        @Override
        public boolean onError(android.media.MediaPlayer mp, int what, int extra) {
            LogUtil.error(TAG, "onError  what:" + what + " extra:" + extra);
            try {
                // Codes missing from the maps fall back to 102 for what and 1006 for extra.
                int errorCode = errorCodes.containsKey(what) ? errorCodes.get(what) : 102;
                int extraCode = extraCodes.containsKey(extra) ? extraCodes.get(extra) : 1006;

                if (AndroidMediaPlayer.this.qualityMonitor != null) {
                    // When BuildFlavor.FFMPEG's label is "full", extra codes 1004 or 1002, or a
                    // what of 1, are reported as 1004 under key 7 and the method returns false
                    // without calling the error listener; other errors in that flavor send nothing
                    // to the monitor. Other flavors report the mapped extra code for every error.
                    if (BuildFlavor.FFMPEG.label.equals("full")) {
                        if (extraCode == 1004 || extraCode == 1002 || what == 1) {
                            AndroidMediaPlayer.this.qualityMonitor.onValue(7, 1004);
                            return false;
                        }
                    } else {
                        AndroidMediaPlayer.this.qualityMonitor.onValue(7, extraCode);
                    }
                }

                // Returning false, here or below, leaves the error unhandled, so MediaPlayer goes
                // on to call onCompletion.
                ErrorListener listener = AndroidMediaPlayer.this.errorListener;
                if (AndroidMediaPlayer.this.playerRef == null
                        || AndroidMediaPlayer.this.playerRef.get() == null
                        || listener == null) {
                    LogUtil.warn(TAG, "no onError listener");
                    return false;
                }
                LogUtil.error(TAG, "notify onError errorCode:" + errorCode + " extraCode:" + extraCode);
                return listener.onError(AndroidMediaPlayer.this.playerRef.get(), errorCode, extraCode);
            } catch (Exception e) {
                StringUtils2.logError(e, StringUtils2.builderOf("onError error:"), "AndroidMediaPlayer");
            }
            return false;
        }

        @Override
        public boolean onInfo(android.media.MediaPlayer mp, int what, int extra) {
            LogUtil.info(TAG, "onInfo what: " + what + " extra: " + extra);
            try {
                if (AndroidMediaPlayer.this.qualityMonitor != null) {
                    // Buffering start and end are reported only outside a seek; rendering start is
                    // reported either way.
                    if (!AndroidMediaPlayer.this.seeking) {
                        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                            AndroidMediaPlayer.this.qualityMonitor.onValue(3, "");
                        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                            AndroidMediaPlayer.this.qualityMonitor.onValue(4, "");
                        }
                    }
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        AndroidMediaPlayer.this.qualityMonitor.onValue(10, "");
                    }
                }

                InfoListener listener = AndroidMediaPlayer.this.infoListener;
                if (AndroidMediaPlayer.this.playerRef == null
                        || AndroidMediaPlayer.this.playerRef.get() == null
                        || listener == null) {
                    LogUtil.warn(TAG, "no onInfo listener");
                    return false;
                }

                // Unmapped info codes become 212; extra is forwarded unchanged and the fourth
                // argument is always null.
                int infoCode = infoCodes.containsKey(what) ? infoCodes.get(what) : 212;
                LogUtil.debug(TAG, "notify onInfo infoCode: " + infoCode);
                return listener.onInfo(AndroidMediaPlayer.this.playerRef.get(), infoCode, extra, null);
            } catch (Exception e) {
                StringUtils2.logError(e, StringUtils2.builderOf("onInfo error:"), "AndroidMediaPlayer");
            }
            return false;
        }

        @Override
        public void onBufferingUpdate(android.media.MediaPlayer mp, int percent) {
            LogUtil.info(TAG, "onBufferingUpdate " + percent);
            try {
                BufferingListener listener = AndroidMediaPlayer.this.bufferingUpdateListener;
                if (AndroidMediaPlayer.this.playerRef == null
                        || AndroidMediaPlayer.this.playerRef.get() == null
                        || listener == null) {
                    LogUtil.debug(TAG, "no onBufferingUpdate listener");
                    return;
                }

                LogUtil.debug(TAG, "notify onBufferingUpdate");
                listener.onBufferingUpdate(AndroidMediaPlayer.this.playerRef.get(), percent);
            } catch (Exception e) {
                StringUtils2.logError(e, StringUtils2.builderOf("onBufferingUpdate error:"), "AndroidMediaPlayer");
            }
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            LogUtil.info(TAG, "onCompletion isLooping:" + AndroidMediaPlayer.this.looping);
            try {
                // With a monitor set, the looping flag is reported under key 6 and a looping
                // completion stops here; since this return sits inside the monitor check, with no
                // monitor the completion listener is notified whatever the flag.
                if (AndroidMediaPlayer.this.qualityMonitor != null) {
                    AndroidMediaPlayer.this.qualityMonitor.onValue(6, AndroidMediaPlayer.this.looping);
                    if (AndroidMediaPlayer.this.looping) {
                        return;
                    }
                }
                CompletionListener listener = AndroidMediaPlayer.this.completionListener;
                if (AndroidMediaPlayer.this.playerRef == null
                        || AndroidMediaPlayer.this.playerRef.get() == null
                        || listener == null) {
                    LogUtil.warn(TAG, "no onCompletion listener");
                    return;
                }
                LogUtil.debug(TAG, "notify onCompletion");
                listener.onCompletion(AndroidMediaPlayer.this.playerRef.get());
            } catch (Exception e) {
                StringUtils2.logError(e, StringUtils2.builderOf("onCompletion error:"), "AndroidMediaPlayer");
            }
        }

        @Override
        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
            LogUtil.info(TAG, "onVideoSizeChanged width:" + width + ", height:" + height);
            try {
                VideoSizeListener listener = AndroidMediaPlayer.this.videoSizeListener;
                if (AndroidMediaPlayer.this.playerRef == null
                        || AndroidMediaPlayer.this.playerRef.get() == null
                        || listener == null) {
                    LogUtil.warn(TAG, "no onVideoSizeChanged listener");
                    return;
                }
                LogUtil.debug(TAG, "notify onVideoSizeChanged");
                listener.onVideoSizeChanged(AndroidMediaPlayer.this.playerRef.get(), width, height);
            } catch (Exception e) {
                StringUtils2.logError(e, StringUtils2.builderOf("onVideoSizeChanged error:"), "AndroidMediaPlayer");
            }
        }

        @Override
        public void onSeekComplete(MediaPlayer mp) {
            LogUtil.info(TAG, "onSeekComplete");
            try {
                // Cleared first, so buffering reports resume even when no listener is set or the
                // code below throws.
                AndroidMediaPlayer.this.seeking = false;
                if (AndroidMediaPlayer.this.qualityMonitor != null) {
                    AndroidMediaPlayer.this.qualityMonitor.onValue(2, "");
                }
                SeekCompleteListener listener = AndroidMediaPlayer.this.seekCompleteListener;
                if (AndroidMediaPlayer.this.playerRef == null
                        || AndroidMediaPlayer.this.playerRef.get() == null
                        || listener == null) {
                    LogUtil.warn(TAG, "no onSeekComplete listener");
                    return;
                }
                LogUtil.debug(TAG, "notify onSeekComplete");
                listener.onSeekComplete(AndroidMediaPlayer.this.playerRef.get());
            } catch (Exception e) {
                StringUtils2.logError(e, StringUtils2.builderOf("onSeekComplete error:"), "AndroidMediaPlayer");
            }
        }

        @Override
        public void onPrepared(MediaPlayer mp) {
            LogUtil.info(TAG, "onPrepared");
            try {
                if (AndroidMediaPlayer.this.qualityMonitor != null) {
                    // A non-zero stamp, as left by prepareAsync, becomes prepareTimeMs and is
                    // cleared; a zero stamp, as left by a finished prepare, makes this report the
                    // stored value again.
                    if (AndroidMediaPlayer.this.startTimeMs != 0) {
                        AndroidMediaPlayer.this.prepareTimeMs = SystemClock.elapsedRealtime() - AndroidMediaPlayer.this.startTimeMs;
                        AndroidMediaPlayer.this.startTimeMs = 0;
                    }
                    AndroidMediaPlayer.this.qualityMonitor.onValue(1, AndroidMediaPlayer.this.prepareTimeMs);
                }

                PreparedListener listener = AndroidMediaPlayer.this.preparedListener;
                if (AndroidMediaPlayer.this.playerRef == null
                        || AndroidMediaPlayer.this.playerRef.get() == null
                        || listener == null) {
                    LogUtil.warn(TAG, "no onPrepared listener");
                    return;
                }
                LogUtil.debug(TAG, "notify onPrepared");
                listener.onPrepared(AndroidMediaPlayer.this.playerRef.get());
            } catch (Exception e) {
                StringUtils2.logError(e, StringUtils2.builderOf("onPrepared error:"), "AndroidMediaPlayer");
            }
        }
    }

    // MediaPlayer error "what" codes mapped to player error codes
    public static final Map<Integer, Integer> errorCodes = new ValueMap();

    // MediaPlayer error "extra" codes mapped to player extra codes
    public static final Map<Integer, Integer> extraCodes = new ErrorCodeMap();

    // MediaPlayer info codes mapped to player info codes
    public static final Map<Integer, Integer> infoCodes = new ErrorCodeMap2();

    static {
        new ResultCodeMap();
    }
}
