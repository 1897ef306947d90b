/*
 * Proxies one player instance that lives in a remote media service: each command (prepare, start,
 * pause, seek, surface and parameter changes, screenshots, recording) is forwarded through
 * MediaClient's service with the playerId obtained in the constructor, and remote failures are
 * caught and logged rather than thrown. The same object receives the service's playback callbacks,
 * updates its SqmManager state and the DisplayController, then hands each event to whichever
 * listener the caller registered. setProperties also keeps local state that later calls depend on,
 * such as the cache key read by setDataSource and release, the VR renderer, the one-key popup and
 * the per-codec views used when onInfo reports a codec switch.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;

import com.huawei.PEPlayerInterface.PEPrepareRecordingParam;
import com.huawei.PEPlayerInterface.PEScreenShotRecord;
import com.huawei.PEPlayerInterface.PEStartRecordingParam;
import com.huawei.PEPlayerInterface.PEVideoDecoderParam;
import com.huawei.PEPlayerInterface.ScreenshotParam;
import com.huawei.oneKey.DiagnoseModel;
import com.huawei.remoteplayer.RemoteParameter;
import com.huawei.vr.VRPosition;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

public class DmpClient implements Player, CompositeListener, Controls.Listener {
    private static final String TAG = "DmpClient";

    /**
     * Set by start and resume, cleared by pause and suspend; in this class it is read only for the
     * buffering log line, while isPlaying asks the remote service instead.
     */
    public boolean playing = false;

    // 播放控制
    public int playerId = 0;

    /**
     * True only after suspend; release, reset, stop and resume clear it. While it is true,
     * onRotationUpdate drops sensor rotations.
     */
    public boolean released = false;

    /**
     * Singleton obtained from MediaClient with the constructor's context; every remote call goes
     * through its getService() and carries playerId, which stays 0 if createDmpPlayer threw.
     */
    public MediaClient remoteManager = null;

    // 监听器
    public Player.MediaEventListener infoListener = null;

    /**
     * Receives onError after the cache clean-up there; its return value becomes onError's result,
     * and without it onError returns false.
     */
    public Player.OnStoppedListener errorListener = null;

    /**
     * Gets sizes already halved for side-by-side or top-bottom stereo, as onVideoSizeChanged
     * computes them.
     */
    public Player.OnVideoSizeChangedListener videoSizeListener = null;

    /**
     * Called after the SQM completion bit is set and the display is stopped.
     */
    public OnCompletionListener completionListener = null;

    /**
     * Receives both onPrepared and onStartPlaying; setOnPreparedListener sets it.
     */
    public Player.OnStartPlayingListener preparedListener = null;

    /**
     * When set, subtitle frames from onInfo go to it instead of to the DisplayController.
     */
    public Player.SubtitleListener subtitleListener = null;

    /**
     * Receives every onHAEvent key and value unchanged.
     */
    public Player.HAEventListener haEventListener = null;

    /**
     * Screenshot task results arrive here, both from onScreenshotResult and from the file loading
     * in onInfo; without it onInfo does not read the screenshot file at all.
     */
    public Player.ScreenshotListener screenshotListener = null;

    /**
     * Receives both onSeekStart and onSeekComplete.
     */
    public Player.OnSeekCompleteListener seekListener = null;

    /**
     * Target of onBufferingUpdate, set through setOnBufferingUpdateListener.
     */
    public Player.OnErrorListener bufferingListener = null;

    /**
     * Side-by-side halves reported widths and top-bottom halves heights while stereoEnabled is
     * true; in setProperties key 84, a projection whose value is above top-bottom's gets a VR
     * renderer.
     */
    public VideoProjection planeType = VideoProjection.PE_VIDEO_PLANE;

    /**
     * When false, stereo planes report full frame sizes from getVideoWidth, getVideoHeight and
     * onVideoSizeChanged.
     */
    public boolean stereoEnabled = true;

    // UI控制器
    public DisplayController uiController = null;

    // 渲染
    public SurfaceView surfaceView = null;

    /**
     * Used only when surfaceView is null, by getDisplayView, onInfo code 820 and the one-key
     * popup.
     */
    public TextureView textureView = null;

    /**
     * Only cleared in release.
     */
    public SurfaceHolder surfaceHolder = null;

    // vr
    public Context context = null;

    /**
     * When present it is deactivated by suspend, reactivated by resume, given a new renderer by
     * key 84 and fed positions from onRotationUpdate.
     */
    public VRController vrController = null;

    /**
     * Built in setProperties key 84; stop, reset and release release its sensor and drop it, and
     * keys 85 and 86 are ignored while it is null.
     */
    public VRRenderer vrRenderer = null;

    /**
     * True when the last key 84 value was zero or more; passed to the renderer as its
     * head-tracking switch.
     */
    public boolean vrFlag = false;

    // 缓存
    public boolean loadPlayCache = false;

    /**
     * Cache key set by key 55; with dataSource and loadPlayCache it is sent by setDataSource,
     * written back by release and used by onError to remove a cache entry. resetState clears all
     * three.
     */
    public String vodInfo = null;

    /**
     * Recorded by setDataSource, or taken from the first entry of setMultiDataSource's array, only
     * when vodInfo was already set.
     */
    public String dataSource = null;

    /**
     * Stored from key 95 when an Integer is given.
     */
    public int renderMode = 0;

    /**
     * Its state bits are OR-ed in onCompletion, onSeekStart and onError, and lifecycle methods
     * notify it after their remote call returns normally.
     */
    public SqmManager sqmManager = null;

    /**
     * One-key diagnosis popup, created lazily by key 57 over the current display view and torn
     * down by releaseOneKeyPop.
     */
    public OneKeyUiHolder oneKeyPop;

    /**
     * -1 means no mode; key 57 stores 0 or 1 and resets it to -1 for any other Integer.
     */
    public int oneKeyMode = -1;

    /**
     * Set by info codes 806 and 807; like loadPlayCache, it lets error 106 remove the cache entry.
     * resetState clears it.
     */
    public boolean cacheErrorFlag = false;

    /**
     * 用于待切换的码流类型的渲染
     */
    public View[] codecViews = new View[2];

    /**
     * Codec type last applied by info code 1303, so a repeated report of the same type does not
     * recreate the window.
     */
    public String currentCodecType = null;

    /**
     * True from onStartPlaying until the next pause, prepare, suspend or seekTo.
     */
    public boolean started = false;

    /**
     * Creates the remote player first so playerId is valid for the SQM instance id lookup that
     * follows. If that property is not a Long, the SQM instance id stays 0. An exception at any
     * step is logged and leaves the later fields null, including sqmManager and uiController; the
     * final log still prints playerId, which is 0 if creation failed.
     */
    public DmpClient(Context context, int engineType, String playerKey) {
        this.remoteManager = MediaClient.getInstance(context);
        this.context = context;
        try {
            playerId = remoteManager.createDmpPlayer(this, engineType, playerKey);
            Object value = getProperties(PlayParam.SQMMANAGER_INSTANCE_ID);
            long sqmId = 0L;
            if (value instanceof Long) {
                sqmId = (Long) value;
            }
            sqmManager = new SqmManager(remoteManager);
            sqmManager.onInstanceCreated(sqmId);
            sqmManager.notifyCreate();

            uiController = new DisplayController(this);
        } catch (Exception e) {
            ErrorLogger.log(3, TAG, "DmpClient new Instance: " + e.getMessage());
        }
        ErrorLogger.log(1, TAG, "DmpClient new Instance:" + playerId);
    }

    /**
     * Returns this same object, which already implements Player and the listener interfaces.
     */
    @Override
    public Player asListener() {
        ErrorLogger.log(0, TAG, "asListener");
        return this;
    }

    @Override
    public void onSeekComplete(Player mp) {
        ErrorLogger.log(0, TAG, "onSeekComplete");
        if (seekListener != null) {
            seekListener.onSeekComplete(mp);
        }
    }

    /**
     * Reads the width from the remote player and halves it for side-by-side stereo: a 3840-pixel
     * frame reports 1920. Integer division drops the odd pixel, so 1921 reports 960. A missing
     * parameter or any failure, including a value that is not an Integer, gives 0.
     */
    @Override
    public int getVideoWidth() {
        try {
            ErrorLogger.log(0, TAG, "getVideoWidth");
            RemoteParameter remoteParameter = remoteManager.getService().getParameter(playerId,
                    PlayParam.MEDIA_WIDTH.value);
            if (remoteParameter != null) {
                if (planeType.equals(VideoProjection.PE_VIDEO_PLANE_SBS) && stereoEnabled) {
                    return (Integer) remoteParameter.getValue() / 2;
                }
                return (Integer) remoteParameter.getValue();
            }
        } catch (Exception e) {
            ErrorLogger.log(3, TAG, "getVideoWidth: " + e.getMessage());
        }
        return 0;
    }

    /**
     * Same scheme as getVideoWidth, but for top-bottom stereo: a 2160-line frame reports 1080.
     * Returns 0 on a missing value or failure.
     */
    @Override
    public int getVideoHeight() {
        try {
            ErrorLogger.log(0, TAG, "getVideoHeight");
            RemoteParameter remoteParameter = remoteManager.getService()
                    .getParameter(playerId, PlayParam.MEDIA_HEIGHT.value);
            if (remoteParameter != null) {
                if (planeType.equals(VideoProjection.PE_VIDEO_PLANE_TB) && stereoEnabled) {
                    return (Integer) remoteParameter.getValue() / 2;
                }
                return (Integer) remoteParameter.getValue();
            }
        } catch (Exception e) {
            ErrorLogger.log(3, TAG, "getVideoHeight: " + e.getMessage());
        }
        return 0;
    }

    /**
     * Forwards to preparedListener; the display is not touched until onStartPlaying.
     */
    @Override
    public void onPrepared(Player mp) {
        ErrorLogger.log(0, TAG, "onPrepared");
        if (preparedListener != null) {
            preparedListener.onPrepared(mp);
        }
    }

    /**
     * Tears down the one-key popup in a fixed order: mark it dismissed and detach the manager's
     * listener, drop its pending message 0, stop the manager and clear its callback, empty its
     * diagnose list, then dismiss and forget the popup. Because it returns at once when no popup
     * exists, repeated calls have no further effect.
     */
    public final void releaseOneKeyPop() {
        if (oneKeyPop != null) {
            oneKeyPop.dismissed = true;
            oneKeyPop.manager.listener = null;
            oneKeyPop.handler.removeMessages(0);
            OneKeyUiHolder onKey = oneKeyPop;
            onKey.manager.running = false;
            onKey.manager.callback = null;
            // dismissed was just set above, so the list is cleared whenever a popup exists; the
            // clear holds the list's own lock.
            if (onKey.dismissed) {
                onKey.manager.listener = null;
                List<DiagnoseModel> details = onKey.manager.diagnoseModels;
                if (details != null) {
                    synchronized (details) {
                        details.clear();
                    }
                }
            }
            oneKeyPop.dismiss();
            oneKeyPop = null;
        }
    }

    /**
     * Prefers the SurfaceView; otherwise returns the TextureView, which may be null.
     */
    public final View getDisplayView() {
        if (surfaceView != null) {
            return surfaceView;
        }
        return textureView;
    }

    /**
     * Returns 0 both for a failed query and for a real start position, so callers cannot tell them
     * apart.
     */
    @Override
    public int getCurrentPosition() {
        try {
            RemoteParameter remoteParameter =
                    remoteManager.getService().getParameter(playerId, PlayParam.CURRENT_POSITION.value);
            if (remoteParameter != null) {
                int ret = (Integer) remoteParameter.getValue();
                ErrorLogger.log(0, TAG, "getCurrentPosition:" + ret);
                return ret;
            }
        } catch (Exception e) {
            ErrorLogger.log(0, TAG, "getCurrentPosition: " + e.getMessage());
        }
        return 0;
    }

    /**
     * Same pattern as getCurrentPosition: 0 on a missing value or failure.
     */
    @Override
    public int getDuration() {
        try {
            RemoteParameter remoteParameter =
                    remoteManager.getService().getParameter(playerId, PlayParam.MEDIA_DURATION.value);
            if (remoteParameter != null) {
                int ret = (Integer) remoteParameter.getValue();
                ErrorLogger.log(0, TAG, "getDuration:" + ret);
                return ret;
            }
        } catch (Exception e) {
            ErrorLogger.log(0, TAG, "getDuration: " + e.getMessage());
        }
        return 0;
    }

    /**
     * Clears the cache bookkeeping so a later data source is not tied to the previous vodInfo.
     * release and reset call it; stop does not.
     */
    public final void resetState() {
        vodInfo = null;
        loadPlayCache = false;
        dataSource = null;
        cacheErrorFlag = false;
    }

    /**
     * Queries the remote state on each call; the local playing flag is not consulted. Returns
     * false on failure.
     */
    @Override
    public boolean isPlaying() {
        try {
            ErrorLogger.log(0, TAG, "isPlaying");
            RemoteParameter remoteParameter =
                    remoteManager.getService().getParameter(playerId, PlayParam.IS_PLAYING.value);
            if (remoteParameter != null) {
                return (Boolean) remoteParameter.getValue();
            }
        } catch (Exception e) {
            ErrorLogger.log(0, TAG, "isPlaying: " + e.getMessage());
        }
        return false;
    }

    /**
     * Local flags and the display change before the remote call, so the UI pauses even if the
     * service fails; notifyPause runs only when the remote pause returned normally.
     */
    @Override
    public void pause() {
        playing = false;
        started = false;
        if (uiController != null) {
            uiController.pauseDisplay();
        }
        try {
            ErrorLogger.log(1, TAG, "pause");
            remoteManager.getService().pause(playerId);
            sqmManager.notifyPause();
        } catch (Exception e) {
            ErrorLogger.log(3, TAG, "pause: " + e.getMessage());
        }
    }

    /**
     * Tears down in order: UI, VR sensor, one-key popup, the SQM instance, the remote player, then
     * the cache write-back and state reset. Any exception skips the remaining steps, including
     * resetState and notifyRelease.
     */
    @Override
    public void release() {
        released = false;
        try {
            ErrorLogger.log(1, TAG, "_release_ begin");
            if (surfaceHolder != null) {
                surfaceHolder = null;
            }

            if (uiController != null) {
                uiController.release();
            }

            if (vrRenderer != null) {
                ErrorLogger.log(1, TAG, " unregisterListener sensor");
                vrRenderer.sensor.release();
                vrRenderer = null;
            }
            releaseOneKeyPop();
            ErrorLogger.log(1, TAG, "releaseSQMInstance");

            // This local shadows the field; the sqmExecute call with 203 and the SQM id as text
            // runs only when it and sqmManager are both present.
            MediaClient remoteManager = MediaClient.getInstance(null);
            if (remoteManager != null && this.sqmManager != null) {
                remoteManager.sqmExecute(203, 0, String.valueOf(this.sqmManager.sqmId), "");
            }

            // From here the method goes back to the field through this.remoteManager.
            this.remoteManager.releaseDmpPlayer(playerId, false);
            if (surfaceView != null) {
                surfaceView = null;
            }

            // Must run before resetState, which clears the vodInfo, dataSource and loadPlayCache
            // that updateCache needs.
            if (vodInfo != null) {
                this.remoteManager.getService().updateCache(vodInfo, dataSource, loadPlayCache);
            }
            resetState();
            if (this.sqmManager != null) {
                this.sqmManager.notifyRelease();
            }
            ErrorLogger.log(1, TAG, "_release_ end");

        } catch (Exception e) {
            ErrorLogger.log(3, TAG, "_release_: " + e.getMessage());
        }
    }

    /**
     * Stops the display, drops the VR renderer and clears cache state before the remote reset;
     * notifyReset is skipped if the remote call fails.
     */
    @Override
    public void reset() {
        released = false;
        if (uiController != null) {
            uiController.stopDisplay();
        }
        if (vrRenderer != null) {
            ErrorLogger.log(1, TAG, "reset unregisterListener sensor");
            vrRenderer.sensor.release();
            vrRenderer = null;
        }
        resetState();
        try {
            ErrorLogger.log(1, TAG, "reset");
            remoteManager.getService().reset(playerId);
            sqmManager.notifyReset();
        } catch (Exception e) {
            ErrorLogger.log(3, TAG, "reset: " + e.getMessage());
        }
    }

    /**
     * Only marks playing and asks the service to start; the display resumes later, in
     * onStartPlaying.
     */
    @Override
    public void start() {
        playing = true;
        try {
            ErrorLogger.log(1, TAG, "start");
            remoteManager.getService().start(playerId);
        } catch (Exception e) {
            ErrorLogger.log(3, TAG, "start: " + e.getMessage());
        }
    }

    /**
     * Pauses rather than stops the display and releases the VR sensor, but keeps cache state,
     * unlike reset. SQM is not notified here.
     */
    @Override
    public void stop() {
        released = false;
        if (uiController != null) {
            uiController.pauseDisplay();
        }
        if (vrRenderer != null) {
            ErrorLogger.log(1, TAG, "stop unregisterListener sensor");
            vrRenderer.sensor.release();
            vrRenderer = null;
        }
        try {
            ErrorLogger.log(1, TAG, "stop");
            remoteManager.getService().stop(playerId);
        } catch (Exception e) {
            ErrorLogger.log(3, TAG, "stop: " + e.getMessage());
        }
    }

    /**
     * Notifies the listener first, then restarts and resumes the display. The SQM start notice is
     * sent only when uiController exists.
     */
    @Override
    public void onStartPlaying(Player mp) {
        ErrorLogger.log(0, TAG, "onStartPlaying");
        started = true;
        if (preparedListener != null) {
            preparedListener.onStartPlaying(mp);
        }

        if (uiController != null) {
            uiController.restartDisplay();
            uiController.resumeDisplay();
            sqmManager.notifyStartPlaying();
        }
    }

    /**
     * Clears the SQM buffer start and stamps switchChannelTime with elapsedRealtime, a monotonic
     * clock unaffected by wall-clock changes, before asking the service to prepare.
     */
    @Override
    public void prepare() {
        try {
            ErrorLogger.log(1, TAG, "prepare");
            started = false;
            sqmManager.bufferStartTime = 0L;
            sqmManager.switchChannelTime = SystemClock.elapsedRealtime();
            ErrorLogger.log(1, "SQMManager", "switchChannelTime：" + this.sqmManager.switchChannelTime);
            remoteManager.getService().prepare(playerId);
        } catch (Exception e) {
            ErrorLogger.log(3, TAG, "prepare: " + e.getMessage());
        }
    }

    /**
     * Deactivates VR first, sets released so rotation updates stop, then pauses and hides the
     * display windows before the remote suspend.
     */
    @Override
    public void suspend() {
        if (vrController != null) {
            vrController.setActive(false);
        }
        playing = false;
        released = true;
        started = false;
        if (uiController != null) {
            uiController.pauseDisplay();
            uiController.hideWindows();
        }
        try {
            ErrorLogger.log(1, TAG, "suspend");
            remoteManager.getService().suspend(playerId);
            sqmManager.notifySuspend();
        } catch (Exception e) {
            ErrorLogger.log(3, TAG, "suspend: " + e.getMessage());
        }
    }

    /**
     * Marks the SQM state as complete, updates play time and stops the display, and only then
     * calls completionListener.
     */
    @Override
    public void onCompletion(Player mp) {
        ErrorLogger.log(0, TAG, "onCompletion");
        sqmManager.state |= SqmManager.SqmState.COMPLETE.value;
        sqmManager.updatePlayTime(Boolean.valueOf(true));
        ErrorLogger.log(1, "SQMManager", "notifyComplete:" + sqmManager.state);
        if (uiController != null) {
            uiController.stopDisplay();
        }
        if (completionListener != null) {
            completionListener.onCompletion(mp);
        }
    }

    /**
     * Adds the seeking bit to the SQM state and updates play time before seekListener hears of it.
     */
    @Override
    public void onSeekStart(Player mp) {
        ErrorLogger.log(0, TAG, "onSeekStart");
        sqmManager.state |= SqmManager.SqmState.SEEKING.value;
        sqmManager.updatePlayTime(Boolean.valueOf(true));
        ErrorLogger.log(1, "SQMManager", "notifySeek:" + sqmManager.state);
        if (seekListener != null) {
            seekListener.onSeekStart(mp);
        }
    }

    @Override
    public void onSubtitleUpdate(Player mp, Parcelable[] parcelables) {
        ErrorLogger.log(0, TAG, "onSubtitleUpdate");
        if (subtitleListener != null) {
            subtitleListener.onSubtitleUpdate(mp, parcelables);
        }
    }

    /**
     * Passes the rect and flag unchanged to the service.
     */
    @Override
    public void setSurfaceRect(Surface surface, Rect rect, int flag) {
        try {
            ErrorLogger.log(1, TAG, "setSurfaceSize surface:" + surface + " rect:" + rect);
            remoteManager.getService().setSurface(playerId, surface, rect, flag);
        } catch (Exception e) {
            ErrorLogger.log(3, TAG, "setSurfaceSize: " + e.getMessage());
        }
    }

    /**
     * Records the error bit and stops the display first. Error 106 removes the cache entry when
     * caching was in use or a cache error was reported, and only if both vodInfo and dataSource
     * are non-empty. A removeCache failure is logged and does not stop the listener from being
     * called.
     */
    @Override
    public boolean onError(Player mp, int what, int extra, Object object) {
        ErrorLogger.log(0, TAG, "onError:" + what + " extra:" + extra);
        sqmManager.state |= SqmManager.SqmState.ERROR.value;
        sqmManager.updatePlayTime(Boolean.valueOf(true));
        ErrorLogger.log(1, "SQMManager", "notifyError:" + sqmManager.state);
        if (uiController != null) {
            uiController.stopDisplay();
        }

        if ((cacheErrorFlag || loadPlayCache) && what == 106) {
            if (!TextUtils.isEmpty(vodInfo) && !TextUtils.isEmpty(dataSource)) {
                try {
                    remoteManager.getService().removeCache(vodInfo, dataSource);
                } catch (Exception e) {
                    ErrorLogger.log(3, TAG, "removeCache: " + e.getMessage());
                }
            }
        }

        if (errorListener != null) {
            return errorListener.onError(mp, what, extra, object);
        }
        return false;
    }

    /**
     * Mirror of suspend: flags and display resume first, then the remote resume, and VR is
     * reactivated last, even when the remote call failed.
     */
    @Override
    public void resume(int flag) {
        playing = true;
        released = false;
        if (uiController != null) {
            uiController.resumeDisplay();
        }
        try {
            ErrorLogger.log(1, TAG, "resume:" + flag);
            remoteManager.getService().resume(playerId, flag);
        } catch (Exception e) {
            ErrorLogger.log(3, TAG, "resume: " + e.getMessage());
        }
        if (vrController != null) {
            vrController.setActive(true);
        }
    }

    /**
     * Sends no rect and flag 0; a null surface is only logged and nothing is sent.
     */
    @Override
    public void setSurface(Surface surface) {
        if (surface != null) {
            try {
                ErrorLogger.log(1, TAG, "setSurfaceSize surface:" + surface + " rect:" + null);
                remoteManager.getService().setSurface(playerId, surface, null, 0);
            } catch (Exception e) {
                ErrorLogger.log(3, TAG, "setSurfaceSize: " + e.getMessage());
            }
        } else {
            ErrorLogger.log(3, TAG, "setSurfaceView surface is null");
        }
    }

    public void setRotation(VRPosition rotation) {
    }

    @Override
    public void redrawSurface(Rect rect) {
        ErrorLogger.log(1, TAG, "unSupport redrawSurface rect:" + rect);
    }

    /**
     * Returns 0 on failure.
     */
    @Override
    public int getVideoHeightByBitrate(int bitrate) {
        try {
            ErrorLogger.log(0, TAG, "getVideoHeightByBitrate:" + bitrate);
            return remoteManager.getService().getVideoHeightByBitrate(playerId, bitrate);
        } catch (Exception e) {
            ErrorLogger.log(3, TAG, "getVideoHeightByBitrate: " + e.getMessage());
            return 0;
        }
    }

    @Override
    public void cancelPrepareRecording(int taskId) {
        try {
            ErrorLogger.log(1, TAG, "cancelPrepareRecording: taskId=" + taskId);
            remoteManager.getService().cancelPrepareRecording(playerId, taskId);
        } catch (Exception e) {
            ErrorLogger.log(3, TAG, "cancelPrepareRecording: " + e.getMessage());
        }
    }

    /**
     * Returns the raw remote value, or null when the parameter is missing or the call fails;
     * callers must check its type, as the constructor does for the SQM id.
     */
    @Override
    public Object getProperties(PlayParam key) {
        try {
            RemoteParameter remoteParameter = remoteManager.getService().getParameter(playerId, key.value);
            if (remoteParameter != null) {
                ErrorLogger.log(0, TAG, "getProperties:" + key + " value:" + remoteParameter.getValue());
                return remoteParameter.getValue();
            }
        } catch (Exception e) {
            ErrorLogger.log(3, TAG, "getProperties: " + e.getMessage());
        }
        return null;
    }

    /**
     * Local handling happens first and only when uiController exists; the value is then sent to
     * the service with setParameter, whose result is returned, 0 on failure. Keys 15, 65, 84, 85
     * and 86, and key 57 with a non-Integer value, return 0 straight from the switch and never
     * reach the service.
     */
    @Override
    public int setProperties(PlayerSetKey key, Object value) {
        ErrorLogger.log(0, TAG, "setProperties:" + key + " value:" + value);
        RemoteParameter remoteParameter = new RemoteParameter(value);
        if (uiController != null) {
            // Every key is passed to the DisplayController before the switch below acts on it.
            uiController.sendParam(key, value);
            // cases are PlayerSetKey ordinals
            switch (key.ordinal()) {
                case 99:
                    uiController.setViewMargin(value);
                    break;
                case 14:
                    // Only a non-empty value turns subtitles on; an empty one leaves the display
                    // option as it was.
                    if (!TextUtils.isEmpty((String) value)) {
                        uiController.setDisplayOption(ExtraKind.SUBTITLE, true);
                    }
                    break;
                case 78:
                    // The value is parsed from its text: 0 resumes the display and 1 stops it.
                    // Anything else, including a value the parse turns into the default -1, is
                    // only logged but is still sent to the service.
                    int playMode = ArrayUtil.parseIntOrDefault(value.toString(), -1);
                    if (playMode == 0) {
                        uiController.resumeDisplay();
                    } else if (playMode == 1) {
                        uiController.stopDisplay();
                    } else {
                        ErrorLogger.log(3, TAG, "SET_PLAY_MODE value Invalid");
                    }
                    break;
                case 31:
                    // equals(1) compares with an Integer, so only an Integer 1 enables it; a Long
                    // 1 or the string "1" disables it.
                    uiController.fingerPrintEnabled = value.equals(1);
                    break;
                case 8:
                case 82:
                    // Reads the value back as a String; null or empty hides and deselects
                    // subtitles, and anything else shows and selects them.
                    String data = (String) remoteParameter.getValue();
                    if (TextUtils.isEmpty(data) || data.length() == 0) {
                        ErrorLogger.log(1, TAG, "close subtitle");
                        uiController.setDisplayOption(ExtraKind.SUBTITLE, false);
                        uiController.setSubtitleSelect(false);
                    } else {
                        ErrorLogger.log(1, TAG, "show subtitle");
                        uiController.setDisplayOption(ExtraKind.SUBTITLE, true);
                        uiController.setSubtitleSelect(true);
                    }
                    break;
                case 55:
                    // Only a non-empty string replaces vodInfo; null or empty keeps the previous
                    // key.
                    if (value != null) {
                        String info = (String) value;
                        if (!TextUtils.isEmpty(info)) {
                            vodInfo = info;
                            ErrorLogger.log(0, TAG, "vodInfo:" + vodInfo);
                        }
                    }
                    break;
                case 67:
                    // Paused here, and resumed after the remote setParameter returns normally.
                    uiController.pauseSubtitleWindow();
                    break;
                case 15:
                    // Handled entirely locally: the service does not receive this key.
                    uiController.setDisplayOption(ExtraKind.FINGER_PRINT, value.equals(Integer.valueOf(1)));
                    ErrorLogger.log(0, TAG, "set FingerPrint switch");
                    return 0;
                case 89:
                    if (value instanceof Integer) {
                        // Only the Integer 1 enables cache loading; other Integers disable it, and
                        // non-Integers leave it unchanged.
                        loadPlayCache = ((int) value == 1);
                        ErrorLogger.log(1, TAG, "isLoadPlayCache:" + loadPlayCache);
                    }
                    break;
                case 57:
                    if (value instanceof Integer) {
                        int tempOneKey = (int) value;
                        // Any Integer other than 0 or 1 turns the mode off and removes the popup,
                        // and the value still goes to the service.
                        if (tempOneKey != 0 && tempOneKey != 1) {
                            oneKeyMode = -1;
                            releaseOneKeyPop();
                            break;
                        }
                        oneKeyMode = tempOneKey;
                        int mode = oneKeyMode;

                        boolean showFlag = false;
                        ErrorLogger.log(0, TAG, "createOneKeyPop 1");
                        // A popup is created only if none exists, anchored on the SurfaceView when
                        // present, else on the TextureView; with neither, no popup is made.
                        if (oneKeyPop == null) {
                            if (surfaceView != null) {
                                oneKeyPop = new OneKeyUiHolder(surfaceView.getContext(),
                                        surfaceView, this.remoteManager, this.playerId, mode);
                            } else if (textureView != null) {
                                oneKeyPop = new OneKeyUiHolder(textureView.getContext(),
                                        textureView, this.remoteManager, this.playerId, mode);
                            } else {
                                ErrorLogger.log(3, TAG, "surfaceView & textureView is null");
                            }
                        }
                        if (oneKeyPop != null) {
                            // The check reads the popup's own mode field; an existing popup is not
                            // rebuilt, so the new value does not reach its constructor.
                            showFlag = (oneKeyPop.mode == 0 || oneKeyPop.mode == 1);
                            if (showFlag) {
                                oneKeyPop.show();
                            }
                        }
                        break;
                    }
                    ErrorLogger.log(3, TAG, "value not instance of Integer");
                    return 0;
                // Only logged; the service does not receive this key.
                case 65:
                    ErrorLogger.log(1, TAG, "enable subtitle when hardware");
                    return 0;
                case 95:
                    // Non-Integer values leave renderMode unchanged but are still sent on.
                    if (value instanceof Integer) {
                        renderMode = (int) value;
                        ErrorLogger.log(1, TAG, "renderMode:" + renderMode);
                    }
                    break;
                case 84:
                    if (value instanceof Integer) {
                        // Negative values turn head tracking off and zero or above turn it on: -1
                        // gives false, 0 gives true.
                        if ((int) value < 0) {
                            vrFlag = false;
                        } else {
                            vrFlag = true;
                        }

                        // The renderer is rebuilt only when a VR controller exists, and only for
                        // projections whose value is above top-bottom's; the old sensor is
                        // released first.
                        if (vrController != null) {
                            if (vrRenderer != null) {
                                vrRenderer.sensor.release();
                            }
                            if (planeType.getValue() > VideoProjection.PE_VIDEO_PLANE_TB.getValue()) {
                                WindowManager windowManager = (WindowManager) context
                                        .getSystemService(Context.WINDOW_SERVICE);
                                // Built with the display's current rotation from the
                                // WindowManager, then given the controller's stored rotation.
                                vrRenderer = new VRRenderer(context, windowManager.getDefaultDisplay().getRotation(),
                                        true, this);
                                vrRenderer.setHeadTracking(vrFlag);
                                vrController.renderer = vrRenderer;

                                if (vrController.renderer != null) {
                                    vrController.renderer.setRotation(vrController.rotation);
                                }
                            }
                        }
                    }
                    // Key 84 never reaches the service.
                    return 0;
                case 86:
                    if (value instanceof Integer && vrRenderer != null) {
                        // A negative value resets the renderer's rotation; zero or more is applied
                        // as the rotation. Ignored without a renderer.
                        if ((int) value < 0) {
                            vrRenderer.resetRotation();
                        } else {
                            vrRenderer.setRotation((int) value);
                        }
                    }
                    return 0;
                case 85:
                    // The X and Y of a VRPosition go straight to the sensor; other value types are
                    // ignored.
                    if (value instanceof VRPosition && vrRenderer != null) {
                        VRPosition position = (VRPosition) value;
                        vrRenderer.sensor.setRotation(position.getX(), position.getY());
                    }
                    return 0;
                case 94:
                    if (value instanceof PEVideoDecoderParam) {
                        PEVideoDecoderParam decoderParam = (PEVideoDecoderParam) value;
                        int decodeType = decoderParam.getDecodeType();
                        // Only decode type 2 is adapted here; other types are sent unchanged.
                        if (decodeType != 2) {
                            break;
                        }
                        ErrorLogger.log(0, TAG, "convertDecoderParam");
                        // keepSubtitles is switched off before the views are taken.
                        uiController.keepSubtitles = false;

                        // The two views are taken from the extras and removed, so the parameter
                        // sent to the service carries surfaces and sizes in their place.
                        codecViews[0] = (View) decoderParam.getExtra("avcView");
                        codecViews[1] = (View) decoderParam.getExtra("hevcView");
                        decoderParam.removeExtra("avcView");
                        decoderParam.removeExtra("hevcView");

                        // For the avc view, a TextureView supplies a new Surface over its
                        // SurfaceTexture when one exists, plus the view's width and height; a
                        // SurfaceView supplies its holder's surface, with the right and bottom of
                        // its surface frame as width and height.
                        if (codecViews[0] instanceof TextureView) {
                            TextureView textureView = (TextureView) codecViews[0];
                            if (textureView.getSurfaceTexture() != null) {
                                decoderParam.putExtra("avcSurface", new Surface(textureView.getSurfaceTexture()));
                            } else {
                                ErrorLogger.log(3, TAG, "avcView surfaceTexture is null");
                            }
                            decoderParam.putIntExtra("width", textureView.getWidth());
                            decoderParam.putIntExtra("height", textureView.getHeight());
                        } else if (codecViews[0] instanceof SurfaceView) {
                            SurfaceView surfaceView = (SurfaceView) codecViews[0];
                            decoderParam.putExtra("avcSurface", surfaceView.getHolder().getSurface());
                            decoderParam.putIntExtra("width", surfaceView.getHolder().getSurfaceFrame().right);
                            decoderParam.putIntExtra("height", surfaceView.getHolder().getSurfaceFrame().bottom);
                        }

                        // The hevc view only supplies a surface; no size extras are added for it.
                        if (codecViews[1] instanceof TextureView) {
                            TextureView textureView = (TextureView) codecViews[1];
                            if (textureView.getSurfaceTexture() != null) {
                                decoderParam.putExtra("hevcSurface", new Surface(textureView.getSurfaceTexture()));
                            } else {
                                ErrorLogger.log(3, TAG, "hevcView surfaceTexture is null");
                            }
                        } else if (codecViews[1] instanceof SurfaceView) {
                            SurfaceView surfaceView = (SurfaceView) codecViews[1];
                            decoderParam.putExtra("hevcSurface", surfaceView.getHolder().getSurface());
                        }
                        break;
                    }
                    break;
                default:
                    break;
            }
        }
        // ret stays 0 if the service call throws.
        int ret = 0;
        try {
            ret = remoteManager.getService().setParameter(playerId, key.value, remoteParameter);
            // Key 67 resumes the subtitle window only after a successful remote set; on failure it
            // stays paused.
            if (uiController != null && key.ordinal() == 67) {
                uiController.resumeSubtitleWindow();
            }
        } catch (Exception e) {
            ErrorLogger.log(3, TAG, "setProperties: " + e.getMessage());
        }
        return ret;
    }

    @Override
    public void cancelRecording(int taskId) {
        try {
            ErrorLogger.log(1, TAG, "cancelRecording: taskId=" + taskId);
            remoteManager.getService().cancelRecording(playerId, taskId);
        } catch (Exception e) {
            ErrorLogger.log(3, TAG, "cancelRecording: " + e.getMessage());
        }
    }

    /**
     * Resets subtitles to the target position and clears started before the remote seek;
     * onStartPlaying sets started again.
     */
    @Override
    public void seekTo(int mode, int position) {
        try {
            if (uiController != null) {
                uiController.resetSubtitle(position);
            }
            ErrorLogger.log(1, TAG, "seekTo:" + position);
            started = false;
            remoteManager.getService().seekTo(playerId, mode, position);
        } catch (Exception e) {
            ErrorLogger.log(3, TAG, "seekTo: " + e.getMessage());
        }
    }

    @Override
    public void setOnPreparedListener(Player.OnStartPlayingListener listener) {
        this.preparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        this.completionListener = listener;
    }

    @Override
    public void setOnBufferingUpdateListener(OnErrorListener listener) {
        this.bufferingListener = listener;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        this.seekListener = listener;
    }

    @Override
    public void setOnVideoSizeChangedListener(Player.OnVideoSizeChangedListener listener) {
        this.videoSizeListener = listener;
    }

    @Override
    public void setOnErrorListener(Player.OnStoppedListener listener) {
        this.errorListener = listener;
    }

    @Override
    public void setOnInfoListener(Player.MediaEventListener listener) {
        this.infoListener = listener;
    }

    @Override
    public int getVideoWidthByBitrate(int bitrate) {
        try {
            ErrorLogger.log(0, TAG, "getVideoWidthByBitrate:" + bitrate);
            return remoteManager.getService().getVideoWidthByBitrate(playerId, bitrate);
        } catch (Exception e) {
            ErrorLogger.log(3, TAG, "getVideoWidthByBitrate: " + e.getMessage());
            return 0;
        }
    }

    /**
     * Cache info is registered before the source, and only when vodInfo was set earlier by key 55
     * and the new source is non-empty; otherwise dataSource keeps its old value. The source is
     * sent to the service in either case.
     */
    @Override
    public void setDataSource(String dataSource) {
        try {
            ErrorLogger.log(0, TAG, "setDataSource isLoadPlayCache:" + loadPlayCache + " vodInfo:" + vodInfo);
            if (!TextUtils.isEmpty(vodInfo) && !TextUtils.isEmpty(dataSource)) {
                this.dataSource = dataSource;
                this.remoteManager.getService().setCacheInfo(playerId, vodInfo, dataSource, loadPlayCache);
            }
            remoteManager.getService().setDataSource(playerId, dataSource);
        } catch (Exception e) {
            ErrorLogger.log(3, TAG, "setDataSource: " + e.getMessage());
        }
    }

    /**
     * Like setDataSource, but the first entry of a non-empty array stands for the whole set as the
     * cache source.
     */
    @Override
    public void setMultiDataSource(String[] dataSources) {
        try {
            ErrorLogger.log(0, TAG, "setMultiDataSource isLoadPlayCache:" + loadPlayCache + " vodInfo:" + vodInfo);
            if (!TextUtils.isEmpty(vodInfo) && dataSources != null && dataSources.length != 0) {
                this.dataSource = dataSources[0];
                this.remoteManager.getService().setCacheInfo(playerId, vodInfo, dataSources[0], loadPlayCache);
            }
            remoteManager.getService().setMultiDataSource(playerId, dataSources);
        } catch (Exception e) {
            ErrorLogger.log(3, TAG, "setMultiDataSource: " + e.getMessage());
        }
    }

    /**
     * Some codes are handled only here and return false, others are handled and then passed to
     * infoListener, whose answer is returned; codes not listed go straight to infoListener.
     */
    @Override
    public boolean onInfo(Player mp, int what, int extra, Object object) {
        ErrorLogger.log(1, TAG, "onInfo what:" + what + " extra:" + extra + " obj:" + object);

        switch (what) {
            // Code 803 paints the display view black and 804 makes it transparent; neither reaches
            // infoListener.
            case 803:
                View view = getDisplayView();
                if (view != null) {
                    view.setBackgroundColor(Color.BLACK);
                }
                break;

            case 804:
                View displayView = getDisplayView();
                if (displayView != null) {
                    displayView.setBackgroundColor(Color.TRANSPARENT);
                }
                break;

            // Subtitle frames go to subtitleListener when it is set, else to the
            // DisplayController; the object is cast to a Parcelable array in both paths. Not
            // forwarded to infoListener.
            case 805:
                if (subtitleListener != null) {
                    Parcelable[] phonyTexts = (Parcelable[]) object;
                    ErrorLogger.log(0, TAG, "onSubtitleUpdate");
                    if (subtitleListener != null) {
                        subtitleListener.onSubtitleUpdate(this, phonyTexts);
                    }

                } else {
                    if (uiController != null) {
                        uiController.onSubtitleChange((Parcelable[]) object);
                    }
                }
                break;

            // Both codes mark a cache error, so a later error 106 removes the cache entry, and are
            // then forwarded.
            case 806:
            case 807:
                cacheErrorFlag = true;
                if (infoListener != null) {
                    return infoListener.onInfo(mp, what, extra, object);
                }
                break;

            // Extra 1 paints the view black, 0 makes it transparent, and any other extra leaves it
            // as is; the event is then forwarded.
            case 820:
                View videoView = surfaceView;
                if (videoView == null) {
                    videoView = textureView;
                }
                if (videoView != null) {
                    if (extra == 1) {
                        ErrorLogger.log(0, TAG, "handleMessage black out ");
                        videoView.setBackgroundColor(Color.BLACK);
                    } else if (extra == 0) {
                        ErrorLogger.log(0, TAG, "handleMessage black in ");
                        videoView.setBackgroundColor(Color.TRANSPARENT);
                    }
                }

                if (infoListener != null) {
                    return infoListener.onInfo(mp, what, extra, object);
                }

                break;

            // Notifies SQM, then forwards.
            case 903:
                sqmManager.notifyActionMayBuffer();
                if (infoListener != null) {
                    return infoListener.onInfo(mp, what, extra, object);
                }
                break;

            // Only SQM is notified.
            case 1102:
                sqmManager.notifyReceivedHmsDataOk();
                break;

            // A non-String object or a type equal to currentCodecType changes nothing. "avc"
            // selects codecViews[0] and "hevc" codecViews[1], and a window is created on that view
            // when it and uiController exist. Any other type selects no view but is still stored,
            // so a repeat of it is ignored too. The event is then forwarded.
            case 1303:
                if (object instanceof String) {
                    String codecType = (String) object;
                    ErrorLogger.log(1, TAG, "updateView codeType:" + codecType);
                    if (!codecType.equals(currentCodecType)) {
                        View codecView = null;
                        if (codecType.equals("avc")) {
                            codecView = codecViews[0];
                        } else if (codecType.equals("hevc")) {
                            codecView = codecViews[1];
                        }

                        if (uiController != null && codecView != null) {
                            uiController.createWindow(codecView);
                        }

                        currentCodecType = codecType;
                    }
                }
                if (infoListener != null) {
                    return infoListener.onInfo(mp, what, extra, object);
                }
                break;

            // Runs only with a screenshotListener. A PEScreenShotRecord names the task and a
            // temporary image file; the file is decoded into a Bitmap, delivered with code 0 and
            // the record's label, and then deleted. A wrong object or any failure delivers code 7
            // with an empty task id and no bitmap. Not forwarded to infoListener.
            case 1304:
                if (screenshotListener != null) {
                    if (!(object instanceof PEScreenShotRecord)) {
                        ErrorLogger.log(3, TAG, "onScreenShotFinished failed, error record");
                        if (screenshotListener != null) {
                            screenshotListener.onScreenshotResult("", 7, null);
                        }
                        break;
                    }
                    PEScreenShotRecord record = (PEScreenShotRecord) object;
                    String taskUID = record.getLabel();
                    String imagePath = record.getPath();
                    ErrorLogger.log(0, TAG,
                            "onScreenShotFinished taskId:" + taskUID + " filePath:" + imagePath);
                    FileInputStream fileInputStream = null;
                    BufferedInputStream bufInputsStream = null;
                    try {
                        File file = new File(imagePath).getCanonicalFile();
                        fileInputStream = new FileInputStream(file);
                        bufInputsStream = new BufferedInputStream(fileInputStream);
                        Bitmap bitmap = BitmapFactory.decodeStream(bufInputsStream);
                        onScreenshotResult(taskUID, 0, bitmap);
                        // A failed delete is only logged; the result has already been delivered.
                        if (!file.delete()) {
                            ErrorLogger.log(2, TAG,
                                    "delete temp bmp file failed, will delete it next time.");
                        }
                    } catch (IOException e) {
                        ErrorLogger.log(3, TAG, "onScreenShotFinished IOException:" + e.getMessage());
                        if (screenshotListener != null) {
                            screenshotListener.onScreenshotResult("", 7, null);
                        }
                    } catch (Exception e) {
                        ErrorLogger.log(3, TAG, "onScreenShotFinished:" + e.getMessage());
                        if (screenshotListener != null) {
                            screenshotListener.onScreenshotResult("", 7, null);
                        }
                    } finally {
                        // Both streams are closed whatever happened; a close failure is logged and
                        // delivers nothing.
                        try {
                            if (fileInputStream != null) {
                                fileInputStream.close();
                            }

                            if (bufInputsStream != null) {
                                bufInputsStream.close();
                            }
                        } catch (IOException e) {
                            ErrorLogger.log(3, TAG,
                                    "onScreenShotFinished IOException:" + e.getMessage());
                        }
                    }
                }
                break;

            default:
                if (infoListener != null) {
                    return infoListener.onInfo(mp, what, extra, object);
                }
                break;
        }
        return false;
    }

    /**
     * Halves the width for side-by-side or the height for top-bottom while stereo is enabled,
     * never both: 3840x1080 side-by-side becomes 1920x1080, and 1920x2160 top-bottom becomes
     * 1920x1080.
     */
    @Override
    public void onVideoSizeChanged(Player mp, int width, int height) {
        ErrorLogger.log(0, TAG, "onVideoSizeChanged: WxH=" + width + "x" + height);
        int outWidth = width;
        int outHeight = height;
        if (planeType.equals(VideoProjection.PE_VIDEO_PLANE_SBS) && stereoEnabled) {
            outWidth /= 2;
        } else if (planeType.equals(VideoProjection.PE_VIDEO_PLANE_TB) && stereoEnabled) {
            outHeight /= 2;
        }
        if (videoSizeListener != null) {
            videoSizeListener.onVideoSizeChanged(mp, outWidth, outHeight);
        }
    }

    @Override
    public void onHAEvent(String key, String value) {
        ErrorLogger.log(0, TAG, "onHAEvent:" + key + " value:" + value);
        if (haEventListener != null) {
            haEventListener.onHAEvent(key, value);
        }
    }

    /**
     * Also the success path of info code 1304.
     */
    @Override
    public void onScreenshotResult(String taskId, int errCode, Bitmap bitmap) {
        if (screenshotListener != null) {
            this.screenshotListener.onScreenshotResult(taskId, errCode, bitmap);
        }
    }

    /**
     * 截图
     *
     * @param params 执行截图的调用参数
     * @return 截图结果，失败时为空串
     * @see ScreenshotParam
     */
    @Override
    public String screenshot(ScreenshotParam params) {
        String taskId = "";
        RemoteParameter remoteParameter = new RemoteParameter(params);
        try {
            ErrorLogger.log(1, TAG, "screenshot param: " + params);
            taskId = remoteManager.getService().screenshot(playerId, remoteParameter);
        } catch (Exception e) {
            ErrorLogger.log(3, TAG, "screenshot: " + e.getMessage());
        }
        return taskId;
    }

    /**
     * 准备录制
     *
     * @param params 准备录制的调用参数
     * @return 准备录制任务 ID，失败时为 -1
     * @see PEPrepareRecordingParam
     */
    @Override
    public int prepareRecording(PEPrepareRecordingParam params) {
        RemoteParameter remoteParameter = new RemoteParameter(params);
        int taskId = -1;
        try {
            ErrorLogger.log(1, TAG, "prepareRecording: param=" + params);
            taskId = remoteManager.getService().prepareRecording(playerId, remoteParameter);
            ErrorLogger.log(1, TAG, "prepareRecording: taskId=" + taskId);
        } catch (Exception e) {
            ErrorLogger.log(3, TAG, "prepareRecording: " + e.getMessage());
        }
        return taskId;
    }

    /**
     * 开始录制
     *
     * @param params 开始录制的调用参数
     * @return 开始录制的结果，失败时为 -1
     * @see PEStartRecordingParam
     */
    @Override
    public int startRecording(PEStartRecordingParam params) {
        RemoteParameter remoteParameter = new RemoteParameter(params);
        int taskId = -1;
        try {
            ErrorLogger.log(1, TAG, "startRecording: param=" + params);
            taskId = remoteManager.getService().startRecording(playerId, remoteParameter);
            ErrorLogger.log(1, TAG, "startRecording: result=" + taskId);
        } catch (Exception e) {
            ErrorLogger.log(3, TAG, "startRecording: " + e.getMessage());
        }
        return taskId;
    }

    /**
     * Forwards to bufferingListener; playing appears only in the log.
     */
    @Override
    public void onBufferingUpdate(Player mp, int percent) {
        ErrorLogger.log(0, TAG, "_onBufferingUpdate_:" + percent + "  isPlayStatus:" + playing);
        if (bufferingListener != null) {
            bufferingListener.onBufferingUpdate(mp, percent);
        }
    }

    /**
     * Null arrays and updates that arrive while released is true are ignored; otherwise the array
     * becomes a VRPosition for the controller. The renderer built in key 84 is given this object.
     */
    public void onRotationUpdate(float[] rotation) {
        if (rotation != null) {
            if (!released) {
                VRPosition position = new VRPosition(rotation);
                if (vrController != null) {
                    vrController.setPosition(position);
                }
            }
        }
    }
}
