/*
 * Wraps a Player engine, held in dmpPlayer, behind the VideoPlayer interface. Control calls such
 * as prepare, start, seekTo and setSurface go to the engine, while completion, pause, seek and
 * buffering state are tracked in fields here. Engine callbacks arrive at the inner PlayerListener.
 * It translates engine error and info codes through the static lookup maps, reports quality events
 * to an optional ValueListener, and then notifies the caller's listeners with the VideoPlayer held
 * in a WeakReference. The engine must be non-null, because callbacks are wired only then and most
 * methods use it without a null check. invoke maps integer property keys to PlayerSetKey values
 * and packs the arguments into engine objects.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

import com.huawei.PEPlayerInterface.PEBitrateInfo;
import com.huawei.PEPlayerInterface.PEBitrateRange;
import com.huawei.PEPlayerInterface.PECdnInfo;
import com.huawei.PEPlayerInterface.PEVolume;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.HttpCookie;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class WiseMediaPlayer implements VideoPlayer {
    /**
     * Maps an engine error what value to the outward error code given to ErrorListener; onError
     * uses 102 when what is not a key.
     */
    public static final Map<Integer, Integer> errorCodes = new ErrorCodeMap();

    /**
     * Checked first in onError: when the engine what value is a key here, its value becomes the
     * extra code and the engine extra is ignored.
     */
    public static final Map<Integer, Integer> errorExtraCodes = new ErrorCodeMap3();

    /**
     * Keyed by the engine extra plus 1000 and consulted only when what is 105; a missing key gives
     * 100201000.
     */
    public static final Map<Integer, Integer> error105ExtraCodes = new Error105ExtraMap();

    /**
     * Keyed by the engine extra plus 1000 and consulted only when what is 107; a missing key gives
     * 100401000.
     */
    public static final Map<Integer, Integer> error107ExtraCodes = new Error107ExtraMap();

    /**
     * Maps engine info what values to outward info codes; onInfo uses 212 for values that are not
     * keys.
     */
    public static final Map<Integer, Integer> infoCodes = new InfoCodeMap();

    /**
     * Translates the integer keys that callers pass to invoke into engine PlayerSetKey values;
     * invoke returns -1 for any key not present here.
     */
    public static final Map<Integer, PlayerSetKey> propertyKeys;

    static {
        new VideoParamMap();
        new DefaultCodeMap();
        propertyKeys = new PropertyMap();
    }

    /**
     * The wrapped engine; every control and query method forwards to it, so it must be non-null
     * before those calls.
     */
    public Player dmpPlayer;

    /**
     * Engine taken from the player given to setNextMediaPlayer; onCompletion starts it after the
     * completion listener returns.
     */
    public Player nextDmpPlayer;

    public boolean hasNextPlayer = false;

    public boolean screenOnWhilePlaying = false;

    /**
     * Set by onCompletion and cleared by start or seekTo, which then restart through an engine
     * seek instead of a plain engine start.
     */
    public boolean isComplete = false;

    public ErrorListener errorListener;

    public PreparedListener preparedListener;

    public BufferingListener bufferingListener;

    public VideoSizeListener videoSizeListener;

    public InfoListener infoListener;

    public SeekCompleteListener seekCompleteListener;

    public CompletionListener completionListener;

    public PowerManager.WakeLock wakeLock = null;

    public PowerManager powerManager;

    /**
     * -1 means not latched. 100 is stored only after the engine sends the value 1000, and from
     * then on onBufferingUpdate drops every update until stop, completion or a qualifying seek
     * sets it back to -1.
     */
    public int bufferPercent = -1;

    /**
     * Limits the cluster-id report in onStartPlaying to the first start; onCompletion clears it so
     * the next playback reports again.
     */
    public boolean startReported = false;

    /**
     * Set by pause and not cleared anywhere in this class; while true, surface changes suspend and
     * resume the engine around the swap.
     */
    public boolean hasPaused = false;

    /**
     * True from seekTo until onSeekComplete; while it is set, onInfo does not report the 701 and
     * 702 stall events.
     */
    public boolean seeking = false;

    /**
     * Elapsed-realtime timestamp set by prepare and prepareAsync; onPrepared turns it into
     * prepareDuration and zeroes it so a repeated callback does not measure again.
     */
    public long prepareStartTime;

    public long prepareDuration = 0;

    /**
     * When true and a reporter is set, onCompletion returns after reporting, without notifying the
     * completion listener or starting the next engine.
     */
    public boolean looping = false;

    /**
     * Optional sink for quality events keyed by small integer ids; every reporting site checks it
     * for null first.
     */
    public ValueListener sqmReporter;

    /**
     * Weak reference to the facade that is passed to listeners; when the reference or its target
     * is null, callbacks log and skip notifying.
     */
    public WeakReference<VideoPlayer> playerRef;

    /**
     * Set by invoke when a play mode of 0 or a designated bitrate is requested, and cleared once
     * buffering reports 100; while set, onInfo does not report stall start or end.
     */
    public boolean actionCauseBuffer = false;

    /**
     * One instance receives every engine callback that the constructor registers.
     */
    public PlayerListener listener = new PlayerListener();

    /**
     * Adapts engine callbacks to the outward listener interfaces. Each handler catches exceptions
     * and logs them, so a throwing listener or reporter does not propagate back into the engine.
     */
    class PlayerListener
            implements Player.OnStartPlayingListener, Player.OnVideoSizeChangedListener, Player.MediaEventListener,
                    Player.OnErrorListener, Player.OnCompletionListener, Player.OnSeekCompleteListener,
                    Player.OnStoppedListener {

        /**
         * Main-looper handler, created in the PlayerListener constructor, that onBufferingUpdate
         * uses to delay and coalesce progress updates.
         */
        public Handler handler;

        /**
         * Reads the cluster id from the engine only on the first start since construction or the
         * last completion, and reports it under id 5. A non-String property value causes a
         * ClassCastException, which is caught and logged, so startReported stays false.
         */
        @Override
        public void onStartPlaying(Player player) {
            ErrorLogger.log(1, "WiseMediaPlayer", "onStartPlaying");
            try {
                if (!WiseMediaPlayer.this.startReported && WiseMediaPlayer.this.sqmReporter != null) {
                    String strVal = (String) player.getProperties(PlayParam.GET_CLUSTER_ID);
                    WiseMediaPlayer.this.sqmReporter.onValue(5, strVal);
                    WiseMediaPlayer.this.startReported = true;
                }
            } catch (Exception e) {
                StringUtils2.logException(e, new StringBuilder("onStartPlaying error:"), 3, "WiseMediaPlayer");
            }
        }

        /**
         * Clears seeking before anything else, so stall info events are reported again even if the
         * reporter or the listener throws.
         */
        @Override
        public void onSeekComplete(Player player) {
            ErrorLogger.log(1, "WiseMediaPlayer", "onSeekComplete");
            seeking = false;
            try {
                if (sqmReporter != null) {
                    sqmReporter.onValue(2, "");
                }
                // Copying the field into a local means the null check and the call use the same
                // reference, even if a setter replaces it in between.
                SeekCompleteListener innerListener = seekCompleteListener;
                if (playerRef != null) {
                    if (playerRef.get() != null) {
                        if (innerListener == null) {
                            ErrorLogger.log(2, "WiseMediaPlayer", "no onSeekComplete listener");
                            return;
                        }
                        ErrorLogger.log(0, "WiseMediaPlayer", "notify onSeekComplete");
                        innerListener.onSeekComplete(playerRef.get());
                        return;
                    }
                }
                ErrorLogger.log(2, "WiseMediaPlayer", "no onSeekComplete listener");
            } catch (Exception e) {
                StringUtils2.logException(e, new StringBuilder("onSeekComplete error:"), 3, "WiseMediaPlayer");
            }
        }

        /**
         * Buffering and start-report state are reset and the wake lock is released before any
         * listener runs, so the next start reacquires the lock and reports a fresh start.
         */
        @Override
        public void onCompletion(Player player) {
            ErrorLogger.log(1, "WiseMediaPlayer", "onCompletion");
            try {
                bufferPercent = -1;
                isComplete = true;
                startReported = false;
                releaseWakeLock();
                if (sqmReporter != null) {
                    // Completion is reported together with the looping flag. Looping suppresses
                    // the listener only when a reporter exists; with no reporter, a looping
                    // completion still notifies the listener.
                    sqmReporter.onValue(6, looping);
                    if (looping) {
                        return;
                    }
                }
                CompletionListener innerListener = completionListener;
                if (playerRef == null || playerRef.get() == null || innerListener == null) {
                    ErrorLogger.log(2, "WiseMediaPlayer", "no onCompletion listener");
                    return;
                }
                ErrorLogger.log(0, "WiseMediaPlayer", "notify onCompletion");
                innerListener.onCompletion(playerRef.get());
                // The next engine starts only after the completion listener has returned and only
                // when a next player was assigned.
                if (hasNextPlayer && nextDmpPlayer != null) {
                    nextDmpPlayer.start();
                }
            } catch (Exception e) {
                StringUtils2.logException(e, new StringBuilder("onCompletion error:"), 3, "WiseMediaPlayer");
            }
        }

        /**
         * Reports the prepare duration under id 1. For example, prepare at 10000 ms and onPrepared
         * at 10350 ms reports 350. With prepareStartTime already 0, the previous duration is sent
         * again.
         */
        @Override
        public void onPrepared(Player player) {
            ErrorLogger.log(1, "WiseMediaPlayer", "onPrepared");
            try {
                if (sqmReporter != null) {
                    if (prepareStartTime != 0) {
                        prepareDuration = SystemClock.elapsedRealtime() - prepareStartTime;
                        prepareStartTime = 0;
                    }
                    sqmReporter.onValue(1, prepareDuration);
                }
                PreparedListener innerListener = preparedListener;
                if (playerRef == null || playerRef.get() == null || innerListener == null) {
                    ErrorLogger.log(2, "WiseMediaPlayer", "no onPrepared listener");
                    return;
                }
                ErrorLogger.log(0, "WiseMediaPlayer", "notify onPrepared");
                innerListener.onPrepared(playerRef.get());
            } catch (Exception e) {
                StringUtils2.logException(e, new StringBuilder("onPrepared error:"), 3, "WiseMediaPlayer");
            }
        }

        /**
         * The buffering handler is bound to the main looper, so delayed buffering updates are
         * handled on the main thread.
         */
        public PlayerListener() {
            handler = new BufferingHandler(this, Looper.getMainLooper());
        }

        /**
         * The engine signals full buffering with 1000, not 100. That value cancels any pending
         * delayed update, delivers 100 at once and latches bufferPercent at 100. Every other value
         * is posted to the handler only when no message is pending, so within each 500 ms window
         * only the first value survives.
         */
        @Override
        public void onBufferingUpdate(Player player, int percent) {
            ErrorLogger.log(0, "WiseMediaPlayer", new StringBuilder().append("onBufferingUpdate percent:").append(percent).toString());

            try {
                // Once the latch is at 100, an update only clears actionCauseBuffer and returns
                // without notifying.
                if (WiseMediaPlayer.this.bufferPercent == 100) {
                    actionCauseBuffer = false;
                    ErrorLogger.log(0, "WiseMediaPlayer",
                            new StringBuilder().append("actionCauseBuffer:").append(actionCauseBuffer).toString());
                    return;
                }
                BufferingListener innerListener = bufferingListener;
                if (playerRef == null || playerRef.get() == null || innerListener == null) {
                    ErrorLogger.log(1, "WiseMediaPlayer", "no onBufferingUpdate listener");
                    return;
                }
                ErrorLogger.log(1, "WiseMediaPlayer", "notify onBufferingUpdate");

                // A value of exactly 100 clears the action flag but still takes the delayed path
                // below, so the listener gets it later rather than at once.
                if (percent == 100) {
                    actionCauseBuffer = false;
                    ErrorLogger.log(0, "WiseMediaPlayer",
                            new StringBuilder().append("actionCauseBuffer:").append(actionCauseBuffer).toString());
                }

                // Example: 30 at t=0 posts a message, 60 at t=200 is dropped because a message is
                // pending, and 1000 at t=300 removes the pending 30 and delivers 100 immediately.
                if (percent == 1000) {
                    handler.removeCallbacksAndMessages(null);

                    innerListener.onBufferingUpdate(playerRef.get(), 100);

                    bufferPercent = 100;
                } else {
                    // Throttle buffering updates: the percentage is delivered once after a short delay
                    if (handler != null && !handler.hasMessages(100001)) {
                        Message msg = handler.obtainMessage();
                        msg.what = 100001;
                        msg.obj = player;
                        msg.arg1 = percent;
                        handler.sendMessageDelayed(msg, 500);
                    }
                }

            } catch (Exception e) {
                StringUtils2.logException(e, new StringBuilder("onBufferingUpdate error:"), 3, "WiseMediaPlayer");
            }
        }

        /**
         * Delivers a percentage straight to the buffering listener with the same reference checks
         * as the callbacks; it reads and changes neither bufferPercent nor the handler.
         */
        public void notifyBuffering(int percent) {
            BufferingListener innerListener = bufferingListener;
            if (playerRef != null && playerRef.get() != null && innerListener != null) {
                innerListener.onBufferingUpdate(playerRef.get(), percent);
            }
        }

        /**
         * The extra code is computed first, so the reporter receives it under id 7 even when no
         * listener is registered. The outward error code is derived only once a listener and
         * facade exist.
         */
        @Override
        public boolean onError(Player player, int what, int extra, Object o) {
            // tempCode shifts the engine extra by 1000 to form the key for the 105 and 107 tables;
            // for example, extra -5 becomes 995.
            int tempCode = extra + 1000;
            ErrorLogger.log(3, "WiseMediaPlayer",
                    new StringBuilder().append("onError  what:").append(what).append(" extra:").append(extra)
                            .append(" obj:").append(o).append(" tempCode:").append(tempCode).toString());

            try {
                int errorCode;

                int extraErrorCode;

                // Order of precedence: a what found in errorExtraCodes wins, then the 105 and 107
                // tables keyed by tempCode with their own defaults, and any other what gives 1006.
                if (errorExtraCodes.containsKey(Integer.valueOf(what))) {
                    extraErrorCode = ((Integer) errorExtraCodes.get(Integer.valueOf(what))).intValue();
                    // For what 116 the engine's library-load message is fetched and passed to
                    // DmpLibLoader, but only when it is a String.
                    if (what == 116) {
                        Object obj = dmpPlayer.getProperties(PlayParam.LOAD_SO_ERROR_MESSAGE);

                        if ((obj instanceof String)) {
                            DmpLibLoader.setLoadSoErrorMessage((String) obj);
                        } else {
                            ErrorLogger.log(2, "WiseMediaPlayer", "tempErrorMsg is not String type");
                        }
                    }
                } else if (what == 105) {
                    if (error105ExtraCodes.containsKey(Integer.valueOf(tempCode)))
                        extraErrorCode = ((Integer) error105ExtraCodes.get(Integer.valueOf(tempCode))).intValue();
                    else
                        extraErrorCode = 100201000;
                } else if (what == 107) {
                    if (error107ExtraCodes.containsKey(Integer.valueOf(tempCode))) {
                        extraErrorCode = ((Integer) error107ExtraCodes.get(Integer.valueOf(tempCode))).intValue();
                    } else {
                        extraErrorCode = 100401000;
                    }
                } else {
                    extraErrorCode = 1006;
                }

                if (sqmReporter != null) {
                    sqmReporter.onValue(7, extraErrorCode);
                }

                ErrorListener innerListener = errorListener;

                if (playerRef == null || playerRef.get() == null || innerListener == null) {
                    ErrorLogger.log(2, "WiseMediaPlayer", "no onError listener");
                    return false;
                }
                ErrorLogger.log(0, "WiseMediaPlayer", "notify onError");
                // Example: what 105 with extra 5 takes the extra code from key 1005 in
                // error105ExtraCodes, and the error code from key 105 in errorCodes, falling back
                // to 102.
                if (errorCodes.containsKey(Integer.valueOf(what))) {
                    errorCode = ((Integer) errorCodes.get(Integer.valueOf(what))).intValue();
                } else {
                    errorCode = 102;
                }
                ErrorLogger.log(3, "WiseMediaPlayer",
                        new StringBuilder().append("errorCode:").append(errorCode).append(" extraCode:")
                                .append(extraErrorCode).toString());
                // The listener's boolean becomes the engine callback's return value; every early
                // exit and every caught exception returns false.
                return innerListener.onError(playerRef.get(), errorCode, extraErrorCode);
            } catch (RuntimeException re) {
                ErrorLogger.log(3, "WiseMediaPlayer",
                        new StringBuilder().append("onError RuntimeException:").append(re.getMessage()).toString());
            } catch (Exception e) {
                StringUtils2.logException(e, new StringBuilder("onError error:"), 3, "WiseMediaPlayer");
            }
            return false;
        }

        /**
         * Reporting to sqmReporter happens before and regardless of the listener check. The
         * listener receives the mapped code and the engine extra unchanged, with null in place of
         * the engine's payload object.
         */
        @Override
        public boolean onInfo(Player player, int what, int extra, Object o) {
            ErrorLogger.log(0, "WiseMediaPlayer",
                    new StringBuilder().append("onInfo what:").append(what).append(" extra:").append(extra)
                            .append(" o:").append(o).toString());

            try {
                if (sqmReporter != null) {
                    // Stall start (701) and stall end (702) are reported only when no seek and no
                    // requested mode or bitrate change caused the stall.
                    if ((!seeking) && (!actionCauseBuffer)) {
                        if (what == 701) {
                            sqmReporter.onValue(3, "");
                        } else if (what == 702) {
                            sqmReporter.onValue(4, "");
                        }
                    }
                    // For 1200 the payload is cast to PECdnInfo. The report joins wall-clock
                    // milliseconds, CDN URL and CDN type with $, then appends the client IP after
                    // |, giving the shape T$U$2|A.
                    if (what == 1200) {
                        PECdnInfo cdnInfo = (PECdnInfo) o;
                        String cdnUrl = cdnInfo.cdnUrl;
                        int cdnType = cdnInfo.cdnType;
                        String clientIp = cdnInfo.clientIp;
                        long nowTime = System.currentTimeMillis();
                        sqmReporter.onValue(8, new StringBuilder().append(nowTime).append("$").append(cdnUrl)
                                .append("$").append(cdnType).append("|").append(clientIp).toString());
                    } else if (what == 703) {
                        sqmReporter.onValue(10, "");
                    } else if ((what == 806) || (what == 807)) {
                        sqmReporter.onValue(11, "");
                    }
                }
                InfoListener innerListener = infoListener;
                if ((playerRef == null) || (playerRef.get() == null) || (innerListener == null)) {
                    ErrorLogger.log(2, "WiseMediaPlayer", "no onInfo listener");
                    return false;
                }
                int infoCode;
                if (infoCodes.containsKey(Integer.valueOf(what)))
                    infoCode = ((Integer) infoCodes.get(Integer.valueOf(what))).intValue();
                else
                    infoCode = 212;
                ErrorLogger.log(0, "WiseMediaPlayer",
                        new StringBuilder().append("notify onInfo infoCode:").append(infoCode).toString());
                return innerListener.onInfo(playerRef.get(), infoCode, extra, null);
            } catch (RuntimeException re) {
                ErrorLogger.log(3, "WiseMediaPlayer",
                        new StringBuilder().append("onInfo RuntimeException:").append(re.getMessage()).toString());
            } catch (Exception e) {
                StringUtils2.logException(e, new StringBuilder("onInfo error:"), 3, "WiseMediaPlayer");
            }
            return false;
        }

        @Override
        public void onVideoSizeChanged(Player player, int width, int height) {
            ErrorLogger.log(1, "WiseMediaPlayer",
                    new StringBuilder().append("onVideoSizeChanged width:").append(width).append("height:")
                            .append(height).toString());
            try {
                VideoSizeListener innerListener = videoSizeListener;
                if (playerRef == null || playerRef.get() == null || innerListener == null) {
                    ErrorLogger.log(2, "WiseMediaPlayer", "no onVideoSizeChanged listener");
                    return;
                }
                ErrorLogger.log(0, "WiseMediaPlayer", "notify onVideoSizeChanged");
                innerListener.onVideoSizeChanged(playerRef.get(), width, height);
            } catch (Exception e) {
                StringUtils2.logException(e, new StringBuilder("onVideoSizeChanged error:"), 3, "WiseMediaPlayer");
            }
        }

        /**
         * No action is needed here, because seekTo already sets seeking before the engine starts
         * the seek.
         */
        @Override
        public void onSeekStart(Player player) {
        }
    }

    /**
     * Wraps a new engine client and returns null when context or videoPlayer is null. The wrapper
     * reaches videoPlayer only through a weak reference, so the caller must keep videoPlayer
     * reachable or callbacks stop notifying.
     */
    public static VideoPlayer create(Context context, VideoPlayer videoPlayer) {
        Player nextPlayer = new DmpClient(context, 2, null);
        if ((context == null) || (videoPlayer == null)) {
            return null;
        }
        return new WiseMediaPlayer(context, videoPlayer, nextPlayer);
    }

    /**
     * Acts only when screen-on mode is enabled and the lock is held. Failures are logged and
     * swallowed, so pause, stop, release and completion carry on.
     */
    public final void releaseWakeLock() {
        try {
            if ((screenOnWhilePlaying) && (wakeLock != null) && (wakeLock.isHeld())) {
                ErrorLogger.log(0, "WiseMediaPlayer", "releaseWakeLock");
                wakeLock.release();
            }
        } catch (Exception e) {
            StringUtils2.logException(e, new StringBuilder("releaseWakeLock e:"), 3, "WiseMediaPlayer");
        }
    }

    /**
     * Listener hooks and the power manager are set up only when an engine is supplied.
     */
    public WiseMediaPlayer(Context context, VideoPlayer videoPlayer, Player player) {
        ErrorLogger.log(1, "WiseMediaPlayer", "WiseMediaPlayer created contain DmpPlayer");
        try {
            // The facade is held weakly, so once it has been collected the callbacks skip
            // notifying.
            this.playerRef = new WeakReference<>(videoPlayer);
        } catch (Exception e) {
            StringUtils2.logException(e, new StringBuilder("WiseMediaPlayer: "), 3, "WiseMediaPlayer");
        }
        this.dmpPlayer = player;
        if (this.dmpPlayer != null) {
            // Without an engine, powerManager stays null and setScreenOnWhilePlaying never creates
            // a wake lock.
            this.powerManager = ((PowerManager) context.getSystemService("power"));
            this.dmpPlayer.setProperties(PlayerSetKey.SET_ABILITY_TYPE, Integer.valueOf(1));

            // The same PlayerListener is registered for every callback type, so all events share
            // its fields and its buffering handler.
            this.dmpPlayer.setOnBufferingUpdateListener(this.listener);
            this.dmpPlayer.setOnPreparedListener(this.listener);
            this.dmpPlayer.setOnCompletionListener(this.listener);
            this.dmpPlayer.setOnSeekCompleteListener(this.listener);
            this.dmpPlayer.setOnInfoListener(this.listener);
            this.dmpPlayer.setOnErrorListener(this.listener);
            this.dmpPlayer.setOnVideoSizeChangedListener(this.listener);
        }
    }

    /**
     * Used when a null surface is set: switches the engine to play mode 1. If the engine rejects
     * this with -1, error 102 with extra 102101000 is reported directly to the listener, possibly
     * with a null player once the facade has been collected.
     */
    public final void ensurePlayMode() {
        if (dmpPlayer.setProperties(PlayerSetKey.SET_PLAY_MODE, Integer.valueOf(1)) == -1) {
            ErrorListener innerListener = this.errorListener;
            VideoPlayer videoPlayer = (VideoPlayer) playerRef.get();
            if (innerListener != null) {
                innerListener.onError(videoPlayer, 102, 102101000);
            }
        }
    }

    /**
     * Used after a surface is attached: sets mode 0 unless the engine reports mode 1. A missing or
     * non-Integer value counts as 0, so the set is issued in that case.
     */
    public final void resetPlayMode() {
        int currentPlayMode = 0;
        Object tempPlayModeObj = this.dmpPlayer.getProperties(PlayParam.GET_PLAY_MODE);
        if ((tempPlayModeObj instanceof Integer))
            currentPlayMode = ((Integer) tempPlayModeObj).intValue();
        if (currentPlayMode != 1)
            this.dmpPlayer.setProperties(PlayerSetKey.SET_PLAY_MODE, Integer.valueOf(0));
    }

    /**
     * Each query forwards to the engine after a log line; nothing is cached or tracked here.
     */
    @Override
    public int getCurrentPosition() {
        ErrorLogger.log(1, "WiseMediaPlayer", "getCurrentPosition");
        return this.dmpPlayer.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        ErrorLogger.log(1, "WiseMediaPlayer", "getDuration");
        return this.dmpPlayer.getDuration();
    }

    @Override
    public int getVideoWidth() {
        ErrorLogger.log(1, "WiseMediaPlayer", "getVideoWidth");
        return this.dmpPlayer.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        ErrorLogger.log(1, "WiseMediaPlayer", "getVideoHeight");
        return this.dmpPlayer.getVideoHeight();
    }

    @Override
    public boolean isPlaying() throws IllegalStateException {
        ErrorLogger.log(1, "WiseMediaPlayer", "isPlaying");
        return this.dmpPlayer.isPlaying();
    }

    /**
     * Marks hasPaused, so later surface swaps suspend and resume the engine, and drops the wake
     * lock before pausing.
     */
    @Override
    public void pause() throws IllegalStateException {
        ErrorLogger.log(1, "WiseMediaPlayer", "pause");
        this.hasPaused = true;
        releaseWakeLock();
        this.dmpPlayer.pause();
    }

    /**
     * Starts the prepare timer that onPrepared converts into prepareDuration.
     */
    @Override
    public void prepare() throws IllegalStateException,
            IOException {
        ErrorLogger.log(1, "WiseMediaPlayer", "prepare");
        prepareStartTime = SystemClock.elapsedRealtime();
        this.dmpPlayer.prepare();
    }

    /**
     * Takes the same engine path as prepare, including the prepare timer.
     */
    @Override
    public void prepareAsync() throws IllegalStateException {
        ErrorLogger.log(1, "WiseMediaPlayer", "prepareAsync");
        prepareStartTime = SystemClock.elapsedRealtime();
        this.dmpPlayer.prepare();
    }

    /**
     * Releases the wake lock before the engine; listeners and other fields in this object are left
     * as they are.
     */
    @Override
    public void release() {
        ErrorLogger.log(1, "WiseMediaPlayer", "release");
        releaseWakeLock();
        this.dmpPlayer.release();
    }

    /**
     * Sets seeking until onSeekComplete. After completion the engine seeks with mode 0 and
     * isComplete is cleared; otherwise the seek uses -1.
     */
    @Override
    public void seekTo(int msec) throws IllegalStateException {
        ErrorLogger.log(1, "WiseMediaPlayer",
                new StringBuilder().append("seekTo isComplete:").append(this.isComplete).toString());
        this.seeking = true;
        if (this.isComplete) {
            this.isComplete = false;
            this.dmpPlayer.seekTo(msec, 0);
        } else {
            int curMs = getCurrentPosition();
            // Keep the fully-buffered state only when seeking forward from a fully buffered stream
            if ((this.bufferPercent != 100) || (curMs >= msec))
                this.bufferPercent = -1;
            this.dmpPlayer.seekTo(msec, -1);
        }
    }

    /**
     * Only another WiseMediaPlayer is accepted, because its engine field is taken directly.
     * onCompletion starts that engine, and hasNextPlayer stays set once assigned in this class.
     */
    @Override
    public void setNextMediaPlayer(VideoPlayer next) throws IllegalArgumentException {
        if (!(next instanceof WiseMediaPlayer)) {
            ErrorLogger.log(2, "WiseMediaPlayer", "wrong next media player type");
            throw new IllegalArgumentException("wrong next media player type");
        }
        this.nextDmpPlayer = ((WiseMediaPlayer) next).dmpPlayer;
        this.hasNextPlayer = true;
    }

    @Override
    public void setVideoView(View view) throws IllegalStateException {
        ErrorLogger.log(1, "WiseMediaPlayer", "setPlayView");
    }

    /**
     * The protocol mode is chosen from the URI before the engine receives its string form.
     */
    @Override
    public void setDataSource(Context context, Uri uri, Map<String, String> headers, List<HttpCookie> cookies)
            throws IllegalStateException, IllegalArgumentException, IOException, SecurityException {
        ErrorLogger.log(1, "WiseMediaPlayer", "setDataSource uri");
        applyProtocolMode(uri);

        this.dmpPlayer.setDataSource(uri.toString());
    }

    /**
     * A null array throws at the length log, and an empty array throws
     * ArrayIndexOutOfBoundsException, because the protocol mode is chosen from the first URL only.
     */
    @Override
    public void setDataSourceUrls(String[] urlArray) throws IllegalStateException,
            IllegalArgumentException,
            IOException,
            SecurityException {
        ErrorLogger.log(1, "WiseMediaPlayer", new StringBuilder().append("setDataSource urlArray length:")
                .append(urlArray.length).toString());

        applyProtocolMode(Uri.parse(urlArray[0]));

        dmpPlayer.setMultiDataSource(urlArray);
    }

    /**
     * The path is parsed only to choose the protocol mode; the engine receives the original
     * string.
     */
    @Override
    public void setDataSource(String path) throws IllegalStateException,
            IllegalArgumentException,
            IOException,
            SecurityException {
        ErrorLogger.log(1, "WiseMediaPlayer", "setDataSource path");
        Uri uri = Uri.parse(path);
        applyProtocolMode(uri);
        this.dmpPlayer.setDataSource(path);
    }

    @Override
    public void setOption(String path, String scene, int clusterId)
            throws IllegalStateException,
            IllegalArgumentException,
            SecurityException {
        ErrorLogger.log(1, "WiseMediaPlayer", "unSupport setDataSource playParam");
    }

    /**
     * With a paused engine, the surface and its frame rectangle are swapped between suspend and
     * resume(-1); otherwise they are set directly. A null holder switches the engine to play mode
     * 1 through ensurePlayMode instead of clearing the surface.
     */
    @Override
    public void setDisplay(SurfaceHolder sh) throws IllegalStateException {
        ErrorLogger.log(1, "WiseMediaPlayer",
                new StringBuilder().append("setDisplay hasPaused = ").append(this.hasPaused).toString());
        if (sh != null) {
            if (this.hasPaused) {
                this.dmpPlayer.suspend();
                this.dmpPlayer.setSurfaceRect(sh.getSurface(), sh.getSurfaceFrame(), 0);
                this.dmpPlayer.resume(-1);
            } else {
                this.dmpPlayer.setSurfaceRect(sh.getSurface(), sh.getSurfaceFrame(), 0);
            }
            resetPlayMode();
        } else {
            ensurePlayMode();
            ErrorLogger.log(3, "WiseMediaPlayer", "SurfaceHolder is null");
        }
    }

    /**
     * Same flow as setDisplay, but the bare Surface is passed without a frame rectangle.
     */
    @Override
    public void setSurface(Surface surface) throws IllegalStateException {
        ErrorLogger.log(1, "WiseMediaPlayer",
                new StringBuilder().append("setSurface hasPaused = ").append(this.hasPaused).toString());
        if (surface != null) {
            if (this.hasPaused) {
                this.dmpPlayer.suspend();
                this.dmpPlayer.setSurface(surface);
                this.dmpPlayer.resume(-1);
            } else {
                this.dmpPlayer.setSurface(surface);
            }
            resetPlayMode();
        } else {
            ensurePlayMode();
            ErrorLogger.log(3, "WiseMediaPlayer", "surface is null");
        }
    }

    /**
     * Registering a reporter immediately sends event id 0 with a fixed numeric string; passing
     * null stops all later reports.
     */
    @Override
    public void setSqm(ValueListener reporter) {
        ErrorLogger.log(1, "WiseMediaPlayer", "setSqm");
        this.sqmReporter = reporter;
        if (this.sqmReporter != null){
            this.sqmReporter.onValue(0, String.valueOf(10212300));
        }
    }

    @Override
    public void setScreenShotListener(ScreenShotListener listener) {
        ErrorLogger.log(1, "WiseMediaPlayer", "Don't deal with setScreenShotListener");
    }

    @Override
    public void setOnSubtitleUpdateListener(SubtitleUpdateListener listener) {
        ErrorLogger.log(1, "WiseMediaPlayer", "unSupport setOnSubtitleUpdateListener");
    }

    /**
     * Returns -1 unless the key is mapped and the arguments match one of three shapes: a single
     * Integer or String, two values for the bitrate range key, or four Integers for the initial
     * bitrate key. For a matching shape the engine's own result is returned.
     */
    @Override
    public int invoke(int propertyField, Object... propertyParams) {
        ErrorLogger.log(1, "WiseMediaPlayer",
                new StringBuilder().append("setProperties key:").append(propertyField).toString());

        if ((propertyKeys.containsKey(Integer.valueOf(propertyField))) && (propertyParams != null)) {
            ErrorLogger.log(1, "WiseMediaPlayer",
                    new StringBuilder().append("setProperties value:").append(propertyKeys.get(Integer.valueOf(propertyField)))
                            .toString());
            if (propertyParams.length == 1) {
                if ((propertyParams[0] instanceof Integer)) {
                    Integer value = (Integer) propertyParams[0];
                    // Requests that make the engine rebuffer set actionCauseBuffer, so the stall
                    // that follows is not reported as a playback stall.
                    if ((propertyKeys.get(Integer.valueOf(propertyField)) == PlayerSetKey.SET_PLAY_MODE) &&
                            (value == 0)) {
                        actionCauseBuffer = true;
                    }
                    if (propertyKeys.get(Integer.valueOf(propertyField)) == PlayerSetKey.DESIGNATED_BITRATE) {
                        actionCauseBuffer = true;
                    }
                    ErrorLogger.log(0, "WiseMediaPlayer",
                            new StringBuilder().append("actionCauseBuffer = ").append(actionCauseBuffer).toString());

                    return this.dmpPlayer.setProperties((PlayerSetKey) propertyKeys.get(Integer.valueOf(propertyField)),
                            value);
                }
                if ((propertyParams[0] instanceof String)) {
                    String value = (String) propertyParams[0];
                    return this.dmpPlayer.setProperties((PlayerSetKey) propertyKeys.get(Integer.valueOf(propertyField)),
                            value);
                }
            } else if (propertyParams.length == 2) {
                // Non-Integer arguments leave both bounds at 0. PEBitrateRange takes the maximum
                // first, so invoke(key, 500, 2000) builds a range with max 2000 and min 500.
                if (propertyKeys.get(Integer.valueOf(propertyField)) == PlayerSetKey.RANGE_PLAYER_BITRATE) {
                    int bitrateMin = 0;
                    int bitrateMax = 0;
                    if ((propertyParams.length == 2) && ((propertyParams[0] instanceof Integer)) &&
                            ((propertyParams[1] instanceof Integer))) {
                        bitrateMin = ((Integer) propertyParams[0]).intValue();
                        bitrateMax = ((Integer) propertyParams[1]).intValue();
                    }
                    PEBitrateRange bitRateRange = new PEBitrateRange(bitrateMax, bitrateMin);
                    return this.dmpPlayer.setProperties((PlayerSetKey) propertyKeys.get(Integer.valueOf(propertyField)),
                            bitRateRange);
                }
            } else if ((propertyParams.length == 4) &&
                    (propertyKeys.get(Integer.valueOf(propertyField)) == PlayerSetKey.INIT_BITRATE) &&
                    ((propertyParams[0] instanceof Integer)) && ((propertyParams[1] instanceof Integer)) &&
                    ((propertyParams[2] instanceof Integer)) && ((propertyParams[3] instanceof Integer))) {
                // The four Integers map in order to type, bitrate, width and height.
                PEBitrateInfo bitrateInfo = new PEBitrateInfo();
                bitrateInfo.setType(((Integer) propertyParams[0]).intValue());
                bitrateInfo.setBitrate(((Integer) propertyParams[1]).intValue());
                bitrateInfo.setWidth(((Integer) propertyParams[2]).intValue());
                bitrateInfo.setHeight(((Integer) propertyParams[3]).intValue());
                ErrorLogger.log(0, "WiseMediaPlayer", new StringBuilder().append("bitrateInfo Type: ")
                        .append((Integer) propertyParams[0]).append(" Bitrate: ").append(propertyParams[1])
                        .append(" Width: ").append((Integer) propertyParams[2]).append(" Height: ")
                        .append((Integer) propertyParams[3]).toString());
                return this.dmpPlayer.setProperties((PlayerSetKey) propertyKeys.get(Integer.valueOf(propertyField)),
                        bitrateInfo);
            }
        }
        // Reached for unmapped keys, null arguments, and any unsupported count or type of
        // arguments.
        return -1;
    }

    /**
     * Resets the buffering latch so a later playback delivers updates again; isComplete is left
     * unchanged.
     */
    @Override
    public void stop() throws IllegalStateException {
        ErrorLogger.log(1, "WiseMediaPlayer", "stop");
        this.bufferPercent = -1;
        releaseWakeLock();
        this.dmpPlayer.stop();
    }

    /**
     * Enabling creates the lock at most once and acquires it only while the engine is playing;
     * otherwise start acquires it later. Non-reference-counted mode means a single release frees
     * the lock however often it was acquired.
     */
    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
        ErrorLogger.log(1, "WiseMediaPlayer",
                new StringBuilder().append("setScreenOnWhilePlaying screeOn = ").append(screenOn).toString());
        if (screenOn) {
            this.screenOnWhilePlaying = true;
            try {
                if ((this.powerManager != null) && (this.wakeLock == null))
                    this.wakeLock = this.powerManager.newWakeLock(536870938, "WiseMediaPlayer Lock");
                // The lock is acquired now only if playback is running; otherwise start() acquires
                // it later. An existing lock object is reused rather than replaced.
                if ((this.wakeLock != null) && (!this.wakeLock.isHeld()) && (this.dmpPlayer.isPlaying())) {
                    ErrorLogger.log(0, "WiseMediaPlayer", "acquireWakeLock");
                    this.wakeLock.setReferenceCounted(false);
                    this.wakeLock.acquire();
                }
            } catch (Exception e) {
                StringUtils2.logException(e, new StringBuilder("acquireWakeLock e:"), 3, "WiseMediaPlayer");
            }
        } else {
            // The lock is released before the flag is cleared, because releaseWakeLock acts only
            // while the flag is set.
            releaseWakeLock();
            this.screenOnWhilePlaying = false;
        }
    }

    /**
     * The wake lock is acquired before playback, and a failure there is logged without stopping
     * the start.
     */
    @Override
    public void start() throws IllegalStateException {
        ErrorLogger.log(1, "WiseMediaPlayer",
                new StringBuilder().append("start isComplete = ").append(this.isComplete).toString());
        try {
            if ((this.screenOnWhilePlaying) && (this.wakeLock != null) && (!this.wakeLock.isHeld())) {
                this.wakeLock.setReferenceCounted(false);
                this.wakeLock.acquire();
            }
        } catch (Exception e) {
            StringUtils2.logException(e, new StringBuilder("start e:"), 3, "WiseMediaPlayer");
        }
        // After completion, playback restarts by seeking to 0 with mode 1 instead of calling start
        // on the engine.
        if (this.isComplete) {
            this.dmpPlayer.seekTo(0, 1);
            this.isComplete = false;
        } else {
            this.dmpPlayer.start();
        }
    }

    /**
     * Besides storing the flag for onCompletion, sets the engine's cache-loading property to 1 or
     * 0.
     */
    @Override
    public void setLooping(boolean looping) {
        ErrorLogger.log(1, "WiseMediaPlayer",
                new StringBuilder().append("setLooping looping:").append(looping).toString());
        this.looping = looping;
        dmpPlayer.setProperties(PlayerSetKey.LOAD_PLAY_CACHE, Integer.valueOf(this.looping ? 1 : 0));
    }

    /**
     * Sends a new PEVolume with only the muted field set.
     */
    @Override
    public void setMuted(boolean mute) {
        ErrorLogger.log(1, "WiseMediaPlayer", new StringBuilder().append("setMuted mute:").append(mute).toString());
        PEVolume volume = new PEVolume();
        volume.muted = mute;
        dmpPlayer.setProperties(PlayerSetKey.SET_VOLUME, volume);
    }

    /**
     * Each setter only stores the reference. Callbacks read the field when an event arrives, so a
     * replacement applies from the next event and null silences that event.
     */
    @Override
    public void setOnErrorListener(ErrorListener listener) {
        this.errorListener = listener;
    }

    @Override
    public void setOnPreparedListener(PreparedListener listener) {
        this.preparedListener = listener;
    }

    @Override
    public void setOnBufferingUpdateListener(BufferingListener listener) {
        this.bufferingListener = listener;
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

    public final void applyProtocolMode(Uri uri) {
        int videoType = 0;
        String playUrl = uri.toString();
        playUrl = playUrl.toLowerCase(Locale.ENGLISH);
        ErrorLogger.log(0, "StringUtils", new StringBuilder().append("getVideoType url:").append(playUrl).toString());

        if (!playUrl.isEmpty()) {
            if (playUrl.contains("?")) {
                playUrl = playUrl.substring(0, playUrl.indexOf("?"));
            }
            // The http prefix also matches https; any other scheme, and any unlisted extension,
            // stays at type 0.
            if (playUrl.startsWith("http")) {
                if (playUrl.endsWith(".mp4"))
                    videoType = 3;
                else if ((playUrl.endsWith(".m3u")) || (playUrl.endsWith(".m3u8")))
                    videoType = 1;
                else if (playUrl.endsWith(".mpd"))
                    videoType = 2;
                else if (playUrl.endsWith(".flv"))
                    videoType = 4;
            }
        }
        ErrorLogger.log(1, "WiseMediaPlayer",
                new StringBuilder().append("setProtocolMode videoType:").append(videoType).toString());

        if (videoType == 3)
            this.dmpPlayer.setProperties(PlayerSetKey.PROTOCOL_MODE, Integer.valueOf(videoType));
    }
}
