/*
 * Turns internal player messages into state changes, native player calls and listener callbacks,
 * and watches for stalled buffering. Producers call sendPlayerMessage, which posts to
 * eventHandler, or to workerHandler for two flag codes; dispatchMessage and the smaller
 * handleBufferMessage consume those messages, and each quits its own looper and calls
 * releaseResources on what -100. Once playState.errorCount is above zero, dispatchMessage drops
 * everything except -100, so the first reported error freezes the message flow. A 30-second
 * watchdog (what 16), armed while buffering is below 100%, becomes error type 200 if it is not
 * cancelled by full buffering or info code 1102.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;

import com.huawei.PEPlayerInterface.PEBWSwitchInfo;
import com.huawei.PEPlayerInterface.PECdnInfo;
import com.huawei.PEPlayerInterface.PEHttpDownInfo;
import com.huawei.PEPlayerInterface.PEPlayer;
import com.huawei.PEPlayerInterface.PESegDownInfo;
import com.huawei.dmpbase.DmpBase;
import com.huawei.ott.eop.OTTEop;

import java.util.UUID;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared base for the player: holds session state and handlers, and leaves event handling,
 * release, option dispatch, display and position to subclasses.
 */
public abstract class PlayerLogic extends PlayerBaseCounter implements Playable {
    public static int instanceCount = 0;
    public RouterCallback mediaRouterCallback = null;
    public Rect displayRect = null;
    public StreamType streamType = StreamType.HLS;
    public BufferController segmentLoader = null;
    public String instanceUuid = null;
    public TraceReporter traceReporter = null;
    public PlayParam2 playState = new PlayParam2();
    public EppProxy playlistController = null;
    public boolean interrupted = false;
    public boolean started = false;
    /**
     * Set in the constructor and checked by logIfActive and dispatchMessage; volatile because
     * other threads read it.
     */
    public volatile boolean active = false;
    /**
     * Source of nextRequestId; it is never reset here, so ids keep growing for the life of the
     * instance.
     */
    public volatile AtomicInteger requestCounter = new AtomicInteger(0);
    public int reconnectCount = 0;
    public PECdnInfo cdnInfo = null;
    public int mode = 0;
    public PowerCheck powerReceiverHolder = null;
    /**
     * Guards only the interrupted flag, through isInterrupted and setInterrupted.
     */
    public final InstanceLock lock = new InstanceLock();
    public boolean enabled = true;
    /**
     * Starts at 100 so the first tickDebugCheck call passes the threshold at once; reset2 restores
     * it to 100.
     */
    public int debugCheckCounter = 100;
    public Handler eventHandler = null;
    public Handler workerHandler = null;
    public ScheduledExecutorService playTimeExecutor = null;
    public boolean seekPending = false;
    public boolean stopRequested = false;
    public boolean bufferingFlag = false;
    public int seekPosition = 0;
    /**
     * -1 means no stall watchdog is armed; otherwise it holds the percentage carried by the
     * pending what 16 message.
     */
    public int lastBufferPercent = -1;
    public Context context = null;
    /**
     * Decides whether onBufferingUpdate arms or cancels the watchdog; what 3 sets it and what 17
     * clears it.
     */
    public boolean bufferCheckEnabled = true;
    public volatile boolean released = false;
    public Surface surface;
    public Player.HAEventListener haEventListener;

    /**
     * playState is initialised before this body runs, so the TraceReporter is bound to the same
     * non-null PlayParam2 instance that dispatchMessage updates.
     */
    public PlayerLogic() {
        this.active = true;
        this.instanceUuid = UUID.randomUUID().toString();
        this.traceReporter = new TraceReporter(this, this.playState, this.instanceUuid);
    }

    /**
     * Always logs the message first; returns the active flag, and logs a second, error-level line
     * when the instance is no longer active.
     */
    public boolean logIfActive(String tag, String message) {
        ErrorLogger.printLog(0, tag, message);
        if (this.active) {
            return true;
        }
        ErrorLogger.printLog(3, tag, message + ":PlayerLogic is released");
        return false;
    }

    /**
     * Runs on the event handler's thread; each case either updates state, calls a listener or
     * re-posts the message under a different what, so the cases are chained through
     * sendPlayerMessage.
     */
    public final void dispatchMessage(Message msg) {
        // Teardown (-100) skips the gate so release still happens after an error or after
        // deactivation.
        if (msg.what != -100) {
            // With no playState or no recorded error, only the active flag gates the message; a
            // recorded error drops it with a log line.
            if (this.playState == null || this.playState.errorCount <= 0) {
                if (!this.active) {
                    return;
                }
            } else {
                ErrorLogger.printLog(1, "HAPlayer_PlayerLogic", "handleMessage but errcnt > 0 so needn't send msg.what:" + msg.what + " arg1:" + msg.arg1 + "arg2: " + msg.arg2);
                return;
            }
        }
        switch (msg.what) {
            case -104:
                // Re-applies the stored display with autoScaling false.
                if (this.playState != null) {
                    setDisplay(this.playState.display, false);
                }
                break;
            case -103:
                // Only String payloads are handled, and arg2 selects what to do with them; other
                // payload types are ignored.
                if (!(msg.obj == null || !(msg.obj instanceof String))) {
                    String str = (String) msg.obj;
                    int i2 = msg.arg2;
                    if (i2 == 242316819) {
                        if (this.haEventListener != null) {
                            // Forwarded to the HA event listener under the fixed code "OM100".
                            this.haEventListener.onHAEvent("OM100", str);
                        }
                    } else if (i2 == 255416147) {
                        // Expects a JSON object whose string ContentId keys the offline key set
                        // ids. For {"ContentId":"c1","VideoKeySetId":"v1"} only the video option
                        // is set for "c1" and the audio step is skipped. A missing ContentId makes
                        // get throw, which ends in the json-exception log line.
                        try {
                            JSONObject jsonin = new JSONObject(str);
                            Object keyMapOptId = jsonin.get("ContentId");
                            if (keyMapOptId instanceof String) {
                                OTTEop.init();
                                if (jsonin.has("VideoKeySetId")) {
                                    Object videoKeySetId = jsonin.get("VideoKeySetId");
                                    if (videoKeySetId instanceof String) {
                                        OTTEop.setOpt(EopParam.EOP_DOWNLOAD_DRM_OFFLINE_VIDEO_KEYSETID.key, (String) keyMapOptId, (String) videoKeySetId);
                                    }
                                }
                                if (jsonin.has("AudioKeySetId")) {
                                    Object audioKeySetId = jsonin.get("AudioKeySetId");
                                    if (audioKeySetId instanceof String) {
                                        OTTEop.setOpt(EopParam.EOP_DOWNLOAD_DRM_OFFLINE_AUDIO_KEYSETID.key, (String) keyMapOptId, (String) audioKeySetId);
                                        // These returns leave the method just as the case's break
                                        // would, since nothing follows the switch.
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                            ErrorLogger.printLog(3, "HAPlayer_PlayerLogic", "set new key set id to eop congif failed, get ContentId failed");
                            return;
                        } catch (JSONException e) {
                            ErrorLogger.printLog(3, "HAPlayer_PlayerLogic", "set new key set id to eop congif failed, json exception");
                            return;
                        }
                    } else if (i2 == 440259486) {
                        // Kept as extra play information on the shared state.
                        this.playState.playExtraInfo = str;
                    } else if (i2 == 702254464) {
                        // Re-posted as an info message (what 200) with info code 1303 and the same
                        // payload.
                        sendPlayerMessage(200, 1303, 0, msg.obj);
                    }
                }
                break;
            case -102:
                if (this.playState != null) {
                    // arg1 carries the numeric value of a PlayerSetKey.
                    int ops = msg.arg1;
                    PlayerSetKey[] playerSetKeyArr = PlayerSetKey.values();
                    int length = playerSetKeyArr.length;
                    int i3 = 0;
                    PlayerSetKey playerSetKey = null;
                    // The first key whose value matches arg1, or null.
                    while (i3 < length) {
                        PlayerSetKey key = playerSetKeyArr[i3];
                        if (key.value == ops) {
                            playerSetKey = key;
                            break;
                        }
                        i3++;
                    }
                    // When no key matches arg1, dispatchEvent receives a null key, so
                    // implementations have to tolerate it.
                    dispatchEvent(playerSetKey, msg.obj);
                }
                break;
            // Casts this to PowerPlayer, so this message is only valid for that subclass; any
            // other subclass throws ClassCastException here.
            case -101: {
                // Start sequence of the PowerPlayer subclass.
                PowerPlayer powerPlayer = (PowerPlayer) this;
                // Two start paths. Ordinals other than 1 are gated by logIfActive and resume the
                // playlist controller. Ordinal 1 instead checks for a null pePlayer and adjusts
                // the seek index.
                if (powerPlayer.streamType.ordinal() != 1) {
                    if (powerPlayer.logIfActive("HAPlayer_PowerPlayer", "InstanceId:" + powerPlayer.instanceId + " start()")) {
                        // Both flags are set before the readiness checks, so the start request is
                        // recorded even when nothing is started yet.
                        powerPlayer.playState.startRequested = true;
                        powerPlayer.started = true;
                        int peState = powerPlayer.pePlayer.getState();
                        ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", "Startup_KPI start():playerState = " + peState + " percentage:" + powerPlayer.bufferPercent + " bufferFinish:" + powerPlayer.ready);
                        // Nothing is started while the native state is 4, or while the buffer is
                        // below 100% and not marked ready.
                        if (peState != 4 && (powerPlayer.bufferPercent >= 100 || powerPlayer.ready)) {
                            // Native states 2 and 3 post what 13 with flag 205649550, which
                            // sendPlayerMessage routes to workerHandler, where handleEvent
                            // processes it.
                            if (peState != 3 && peState != 2) {
                                int currentPeState = powerPlayer.pePlayer.getState();
                                ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", "InstanceId:" + powerPlayer.instanceId + " Startup_KPI start():playerState = " + currentPeState);
                                int logicState = powerPlayer.playState.getState();
                                // Logic states 0 and 3 fall through to startPlayerInternal below.
                                // State 1 resumes the playlist and then starts. State 2 resumes
                                // loading and restarts only for HLS. Any other state does nothing.
                                if (logicState != 0) {
                                    if (logicState == 1) {
                                        ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "InstanceId:" + powerPlayer.instanceId + "  start():" + 1);
                                        powerPlayer.playlistController.resume3();
                                        powerPlayer.startPlayerInternal();
                                        return;
                                    }
                                    if (logicState == 2) {
                                        if (powerPlayer.playState.startRequested) {
                                            powerPlayer.segmentLoader.resumeLoading();
                                        }
                                        if (powerPlayer.streamType == StreamType.HLS) {
                                            powerPlayer.playlistController.resume3();
                                            powerPlayer.startPlayerInternal();
                                        }
                                        return;
                                    }
                                    if (logicState != 3) {
                                        return;
                                    }
                                }
                                ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "InstanceId:" + powerPlayer.instanceId + "  start():playerstate is PEState.PE_STATE_PAUSE,call ->startPEPlayer;");
                                powerPlayer.startPlayerInternal();
                            } else {
                                ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", "onPeBufferUpdate in start");
                                powerPlayer.sendPlayerMessage(13, 205649550, 0, null);
                            }
                        }
                    }
                } else {
                    ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "InstanceId:" + powerPlayer.instanceId + "  start()");
                    PEPlayer player = powerPlayer.pePlayer;
                    if (player == null) {
                        ErrorLogger.printLog(3, "HAPlayer_PowerPlayer", "InstanceId:" + powerPlayer.instanceId + "  start() :failed, pePlayer is null");
                    } else {
                        powerPlayer.playState.startRequested = true;
                        powerPlayer.started = true;
                        int peState = player.getState();
                        ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", "Startup_KPI start():playerState = " + peState + " percentage:" + powerPlayer.bufferPercent + " bufferFinish:" + powerPlayer.ready);
                        if (peState != 4 && (powerPlayer.bufferPercent >= 100 || powerPlayer.ready)) {
                            if (peState != 3 && peState != 2) {
                                int currentPeState = powerPlayer.pePlayer.getState();
                                ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", "InstanceId:" + powerPlayer.instanceId + " Startup_KPI start():playerState = " + currentPeState);
                                int logicState = powerPlayer.playState.getState();
                                if (logicState != 0) {
                                    if (logicState == 1) {
                                        powerPlayer.startPlayerInternal();
                                        return;
                                    }
                                    if (logicState == 2) {
                                        if (powerPlayer.playState.startRequested) {
                                            powerPlayer.segmentLoader.resumeLoading();
                                        }
                                        // Adjusts the seek index before starting. A negative index
                                        // seeks to 0. Index 5 with bitrateCount 4 seeks to 3,
                                        // while index 4 with count 4 causes no seek.
                                        int selectedIndex = powerPlayer.segmentLoader.selectedIndex;
                                        if (selectedIndex < 0) {
                                            powerPlayer.pePlayer.seekTo(0);
                                        } else {
                                            int bitrateCount = powerPlayer.playState.bitrateCount;
                                            if (selectedIndex > bitrateCount) {
                                                powerPlayer.pePlayer.seekTo(bitrateCount - 1);
                                            }
                                        }
                                        powerPlayer.startPlayerInternal();
                                        return;
                                    }
                                    if (logicState != 3) {
                                        return;
                                    }
                                }
                                ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "InstanceId:" + powerPlayer.instanceId + "  start():playerstate is PEState.PE_STATE_PAUSE,call -> startPEPlayer;");
                                powerPlayer.startPlayerInternal();
                            } else {
                                ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", "onPeBufferUpdate in start");
                                powerPlayer.sendPlayerMessage(13, 205649550, 0, null);
                            }
                        }
                    }
                }
                break;
            }
            case -100:
                // Quits the looper of the thread running this handler, then frees resources; later
                // messages on that queue are no longer delivered.
                Looper.myLooper().quit();
                releaseResources();
                break;
            case 0:
                // Arms or refreshes the stall watchdog with the percentage in arg1.
                startBufferCheck(msg.arg1);
                break;
            case 1:
                // The prepared notification fires at most once per prepared cycle, because the
                // flag is set after the first one.
                if (this.playState == null || this.playState.prepared) {
                    ErrorLogger.printLog(0, "HAPlayer_PlayerLogic", "handleMessage HAInternalMessage.HA_MESSAGE_PREPARED but internal state, needn't send msg");
                    return;
                }
                ErrorLogger.printLog(0, "HAPlayer_PlayerLogic", "InstanceId:" + this.instanceId + " handleMessage HAInternalMessage.HA_MESSAGE_PREPARED");
                // A nonzero arg1 marks the player prepared without calling onPrepared.
                if (msg.arg1 == 0 && this.preparedListener != null) {
                    this.preparedListener.onPrepared(this);
                }
                this.playState.prepared = true;
                break;
            case 2:
                if (this.completionListener != null) {
                    this.completionListener.onCompletion(this);
                }
                ErrorLogger.printLog(0, "HAPlayer_PlayerLogic", "InstanceId:" + this.instanceId + " handleMessage HAInternalMessage.HA_MESSAGE_PLAYBACK_COMPLETE");
                break;
            case 3:
                ErrorLogger.printLog(1, "HAPlayer_PlayerLogic", "InstanceId:" + this.instanceId + " handleMessage HAInternalMessage.HA_MESSAGE_BUFFERING_UPDATE, buffering:" + msg.arg1);
                // Normal buffering updates re-enable the watchdog logic that what 17 switches off.
                this.bufferCheckEnabled = true;
                onBufferingUpdate(msg.arg1);
                break;
            case 4:
                if (this.seekListener != null) {
                    this.seekListener.onSeekComplete(this);
                }
                ErrorLogger.printLog(0, "HAPlayer_PlayerLogic", "InstanceId:" + this.instanceId + " handleMessage seek complete");
                break;
            case 5:
                ErrorLogger.printLog(0, "HAPlayer_PlayerLogic", "InstanceId:" + this.instanceId + " videoSizeChange WxH:" + msg.arg1 + "x" + msg.arg2);
                if (this.videoSizeListener != null) {
                    this.videoSizeListener.onVideoSizeChanged(this, msg.arg1, msg.arg2);
                }
                break;
            case 6:
                int curPos = getPosition();
                // Non-positive positions are treated as failures and leave the stored position
                // unchanged.
                if (this.playState == null || curPos <= 0) {
                    ErrorLogger.printLog(3, "HAPlayer_PlayerLogic", "handleMessage HAInternalMessage.HA_MESSAGE_POSITION fail");
                    return;
                } else {
                    this.playState.position = curPos;
                }
                break;
            case 7: {
                ErrorLogger.printLog(0, "HAPlayer_PlayerLogic", "InstanceId:" + this.instanceId + " handleMessage HAInternalMessage.HA_MESSAGE_PLAYBACK_COMPLETE before");
                int extra = msg.arg2;
                // The payload must be a PEHttpDownInfo (or null), else the cast throws; it is
                // passed to the listener as info 808.
                Object obj = (PEHttpDownInfo) msg.obj;
                if (this.infoListener != null) {
                    this.infoListener.onInfo(this, 808, extra, obj);
                }
                ErrorLogger.printLog(0, "HAPlayer_PlayerLogic", "InstanceId:" + this.instanceId + " handleMessage HAInternalMessage.HA_MESSAGE_PLAYBACK_COMPLETE end");
                break;
            }
            case 8: {
                ErrorLogger.printLog(0, "HAPlayer_PlayerLogic", "InstanceId:" + this.instanceId + " handleMessage HAInternalMessage.HA_MESSAGE_BWSWITCH_INFO before");
                int extra = msg.arg2;
                // Same pattern with PEBWSwitchInfo, reported as info 810.
                Object obj2 = (PEBWSwitchInfo) msg.obj;
                if (this.infoListener != null) {
                    this.infoListener.onInfo(this, 810, extra, obj2);
                }
                ErrorLogger.printLog(0, "HAPlayer_PlayerLogic", "InstanceId:" + this.instanceId + " handleMessage HAInternalMessage.HA_MESSAGE_BWSWITCH_INFO end");
                break;
            }
            case 9: {
                ErrorLogger.printLog(0, "HAPlayer_PlayerLogic", "InstanceId:" + this.instanceId + " handleMessage HAInternalMessage.HA_MESSAGE_SEGMENT_DOWN_INFO before");
                int extra = msg.arg2;
                // Same pattern with PESegDownInfo, reported as info 809.
                Object obj3 = (PESegDownInfo) msg.obj;
                if (this.infoListener != null) {
                    this.infoListener.onInfo(this, 809, extra, obj3);
                }
                ErrorLogger.printLog(0, "HAPlayer_PlayerLogic", "InstanceId:" + this.instanceId + " handleMessage HAInternalMessage.HA_MESSAGE_SEGMENT_DOWN_INFO end");
                break;
            }
            case 13:
                // Lets the subclass handle a generic event on this thread; what 13 posts with the
                // worker flags go to workerHandler instead.
                handleEvent(msg.arg1, msg.arg2, msg.obj);
                break;
            case 14:
                // Re-posted as info code 805 with the same payload.
                sendPlayerMessage(200, 805, 0, msg.obj);
                break;
            case 15:
                ErrorLogger.printLog(0, "HAPlayer_PlayerLogic", "InstanceId:" + this.instanceId + " handleMessage HAInternalMessage.HA_MESSAGE_START_PLAYING");
                if (this.preparedListener != null) {
                    this.preparedListener.onStartPlaying(this);
                }
                break;
            case 16:
                // Watchdog expiry: buffering did not reach 100% within 30 s. It becomes error type
                // 200 with arg2 from this message, which startBufferCheck always sets to 0. For
                // example, buffering stuck at 40% yields error 100/200/0, and from then on only
                // -100 gets through.
                sendPlayerMessage(100, 200, msg.arg2, null);
                break;
            case 17:
                // Updates listeners without touching the watchdog; the flag stays false until the
                // next what 3 arrives.
                this.bufferCheckEnabled = false;
                onBufferingUpdate(msg.arg1);
                break;
            case 18:
                sendPlayerMessage(200, 1300, 0, msg.obj);
                break;
            case 19:
                sendPlayerMessage(200, 1301, 0, msg.obj);
                break;
            case 20:
                ErrorLogger.printLog(0, "HAPlayer_PlayerLogic", "InstanceId:" + this.instanceId + " handleMessage HAInternalMessage.HA_MESSAGE_PE_START");
                // Converted to what 15, so onStartPlaying is delivered from one place.
                sendPlayerMessage(15, 0, 0, null);
                break;
            case 21:
                // Re-posted as a normal buffering update (what 3) with the same percentage.
                sendPlayerMessage(3, msg.arg1, 0, null);
                break;
            case 22:
                sendPlayerMessage(200, 1304, 0, msg.obj);
                break;
            case 100:
                // Only the first error is handled; every branch except a 128 error during a paused
                // playlist sets errorCount to 1, which closes the gate in dispatchMessage.
                if (this.playState.errorCount == 0) {
                    String error;
                    // The error text depends on whether the session was marked interrupted.
                    if (isInterrupted()) {
                        error = "Media Interruption";
                    } else {
                        error = "Media Start Error";
                    }
                    // Tracing and logging run before the type switch, so even a 128 error
                    // suppressed below is still traced and logged.
                    this.traceReporter.report(TraceEvent.TRACE_EVENT_ON_EERROR, new Object[]{Integer.valueOf(msg.arg1), Integer.valueOf(msg.arg2)});
                    formatError(msg.arg1, msg.arg2, this.playState.errorCount, error);
                    switch (msg.arg1) {
                        case 141:
                            ErrorLogger.printLog(0, "HAPlayer_PlayerLogic", "InstanceId:" + this.instanceId + " onError:" + msg.arg1 + " plugin:" + msg.obj);
                            int errorType = msg.arg1;
                            this.playState.errorCount = 1;
                            dispatchError(this, errorType, msg.arg2, msg.obj);
                            break;
                        case 107:
                            this.playState.errorCount = 1;
                            dispatchError(this, msg.arg1, msg.arg2, "DRM Error");
                            break;
                        case 110:
                            ((PowerPlayer) this).stop();
                            resetState();
                            this.playState.errorCount = 1;
                            dispatchError(this, msg.arg1, msg.arg2, error);
                            break;
                        case 128:
                            // While the playlist controller is paused, error 128 is not reported
                            // and errorCount stays 0, so later errors can still be delivered.
                            if (this.playlistController.paused) {
                                ErrorLogger.printLog(1, "HAPlayer_PlayerLogic", "InstanceId:" + this.instanceId + " onError: INVALID_STREAM_PLAYLIST_NOT_UPDATE is canceld by TSTV pause");
                            } else {
                                this.playState.errorCount = 1;
                                dispatchError(this, msg.arg1, msg.arg2, error);
                            }
                            break;
                        case 132:
                            this.playState.errorCount = 1;
                            dispatchError(this, msg.arg1, msg.arg2, error);
                            break;
                        case 200:
                            this.playState.errorCount = 1;
                            // Type 200 (the buffering watchdog) is reported with a null message
                            // object.
                            dispatchError(this, msg.arg1, msg.arg2, null);
                            break;
                        default:
                            ErrorLogger.printLog(0, "HAPlayer_PlayerLogic", "InstanceId:" + this.instanceId + " onError:" + msg.arg1);
                            this.playState.errorCount = 1;
                            dispatchError(this, msg.arg1, msg.arg2, error);
                            break;
                    }
                }
                break;
            case 200: {
                ErrorLogger.printLog(0, "HAPlayer_PlayerLogic", "handleMessage HAInternalMessage.HA_MESSAGE_INFO, InfoType = " + msg.arg1 + ", InfoCode = " + msg.arg2);
                int infoType = msg.arg1;
                int infoCode = msg.arg2;
                Object objValue = msg.obj;
                // Info messages reach only the info listener; when none is set they are dropped
                // after logging.
                if (this.infoListener != null) {
                    ErrorLogger.printLog(1, "HAPlayer_PlayerBase", "InstanceId:" + this.instanceId + " notifyInfo  what:" + infoType + " extra:" + infoCode);
                    this.infoListener.onInfo(this, infoType, infoCode, objValue);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Empty hook for subclasses.
     */
    public void onSetup() {
    }

    /**
     * Empty hook for subclasses.
     */
    public void onDetach() {
    }

    public abstract void handleEvent(int eventType, int p1, Object objValue);

    public abstract void releaseResources();

    public abstract int dispatchEvent(PlayerSetKey op, Object value);

    public abstract void setDisplay(Object holder, boolean autoScaling);

    public abstract int getPosition();

    public abstract void resetState();

    /**
     * Empty hook for subclasses.
     */
    public void onInit() {
    }

    /**
     * Empty hook for subclasses.
     */
    public void clearState() {
    }

    /**
     * Below 100% it arms or refreshes the stall watchdog, and at 100% or more it cancels it, but
     * only while bufferCheckEnabled is set. The buffering listener is notified in every case.
     */
    public void onBufferingUpdate(int percent) {
        if (this.bufferCheckEnabled) {
            if (percent < 100) {
                startBufferCheck(percent);
            } else {
                endBufferCheck();
            }
        }
        if (this.bufferingListener != null) {
            this.bufferingListener.onBufferingUpdate(this, percent);
        }
    }

    /**
     * Requires a non-null eventHandler. With a watchdog already pending, it restarts the 30 s
     * timer only when buffering has dropped. Last 60 and now 40 re-arms with 40; last 60 and now
     * 70 keeps the old deadline, so rising progress never postpones expiry.
     */
    public void startBufferCheck(int percentage) {
        if (this.eventHandler.hasMessages(16)) {
            ErrorLogger.printLog(1, "HAPlayer_PlayerLogic", "InstanceId:" + this.instanceId + " startBufferCheck has message last:" + this.lastBufferPercent + " current:" + percentage);
            if (this.lastBufferPercent > percentage) {
                ErrorLogger.printLog(1, "HAPlayer_PlayerLogic", "InstanceId:" + this.instanceId + " startBufferCheck has message:" + this.lastBufferPercent + " and resend:" + percentage);
                this.eventHandler.removeMessages(16);
                this.lastBufferPercent = percentage;
                Handler handler = this.eventHandler;
                handler.sendMessageDelayed(handler.obtainMessage(16, percentage, 0), 30000);
                return;
            }
            return;
        }
        ErrorLogger.printLog(1, "HAPlayer_PlayerLogic", "InstanceId:" + this.instanceId + " startBufferCheck has no message send:" + percentage);
        this.lastBufferPercent = percentage;
        Handler handler2 = this.eventHandler;
        // With no pending watchdog, a fresh one is scheduled 30 s out and its percentage is
        // recorded.
        handler2.sendMessageDelayed(handler2.obtainMessage(16, percentage, 0), 30000);
    }

    /**
     * Read under the instance lock so writers in setInterrupted are seen consistently.
     */
    public boolean isInterrupted() {
        boolean z;
        synchronized (this.lock) {
            z = this.interrupted;
        }
        return z;
    }

    /**
     * Returns per-session fields to their defaults and releases the surface, the media router
     * callback, the power broadcast receiver and the play-time executor. It does not touch active,
     * playState or the handlers.
     */
    public void reset2() {
        if (this.surface != null) {
            this.surface.release();
            this.surface = null;
        }
        if (!(this.mediaRouterCallback == null || this.mediaRouterCallback.mediaRouter == null)) {
            this.mediaRouterCallback.mediaRouter.removeCallback(this.mediaRouterCallback);
        }
        this.displayRect = null;
        this.streamType = StreamType.HLS;
        this.reconnectCount = 0;
        // The receiver is unregistered only when both the receiver and its context are present;
        // the holder is dropped either way.
        if (this.powerReceiverHolder != null) {
            BroadcastReceiver receiver = this.powerReceiverHolder.receiver;
            if (receiver != null) {
                Context receiverContext = this.powerReceiverHolder.context;
                if (receiverContext != null) {
                    receiverContext.unregisterReceiver(receiver);
                    this.powerReceiverHolder.receiver = null;
                    this.powerReceiverHolder.registered = false;
                    ErrorLogger.printLog(1, "PowerCheck", "unregPowerBroadcastReceiver hasRegPowerBroadcastReceiver:" + this.powerReceiverHolder.registered);
                }
            }
        }
        this.powerReceiverHolder = null;
        this.mediaRouterCallback = null;
        setInterrupted(false);
        this.debugCheckCounter = 100;
        this.seekPending = false;
        this.stopRequested = false;
        this.bufferingFlag = false;
        this.seekPosition = 0;
        this.cdnInfo = null;
        this.lastBufferPercent = -1;
        // Shutting down stops the play-time executor from accepting new work; the field is cleared
        // so a later session can create a new one.
        if (this.playTimeExecutor != null) {
            ErrorLogger.printLog(1, "HAPlayer_PlayerLogic", "InstanceId:" + this.instanceId + " stop time tick");
            this.playTimeExecutor.shutdown();
            this.playTimeExecutor = null;
            ErrorLogger.printLog(0, "PlayerPara", "stopPlayTime:0");
        }
    }

    /**
     * Written under the same lock that isInterrupted reads with.
     */
    public void setInterrupted(boolean interrupted) {
        synchronized (this.lock) {
            this.interrupted = interrupted;
        }
    }

    /**
     * Increments the counter and checks for a debugger once it reaches 100, then resets to 0. From
     * 0 it takes 100 calls to reach 100 again, so the check runs once every 100 calls. When a
     * debugger is detected and the check is enabled, error 100/111 is posted.
     */
    public static void tickDebugCheck(PlayerLogic player) {
        player.debugCheckCounter++;
        if (player.debugCheckCounter >= 100) {
            player.debugCheckCounter = 0;
            if (DmpBase.isUnderDebug() && player.playState.debugCheckEnabled) {
                ErrorLogger.printLog(1, "HAPlayer_PlayerLogic", "InstanceId:" + player.instanceId + " DmpBase.isUnderDebug():" + DmpBase.isUnderDebug());
                player.sendPlayerMessage(100, 111, 0, null);
            }
        }
    }

    /**
     * Drops the new message when any message with the same what is already queued, so repeated
     * calls never stack up; the obtained message is simply not sent.
     */
    public void sendMessageAtPeriod(int what, int arg1, int arg2, Object obj, int starttime) {
        if (this.eventHandler == null) {
            ErrorLogger.printLog(3, "HAPlayer_PlayerLogic", "InstanceId:" + this.instanceId + " sendMessageAtPeriod fail eventHandler is null");
            return;
        }
        Message messageObject = this.eventHandler.obtainMessage(what, arg1, arg2, obj);
        // Error type 107 always carries the "DRM Error" text as its object.
        if (messageObject.arg1 == 107) {
            messageObject.obj = "DRM Error";
        }
        if (!this.eventHandler.hasMessages(what)) {
            this.eventHandler.sendMessageDelayed(messageObject, (long) starttime);
        }
    }

    /**
     * Cancels any pending watchdog and marks none as armed; requires a non-null eventHandler.
     */
    public void endBufferCheck() {
        ErrorLogger.printLog(1, "HAPlayer_PlayerLogic", "InstanceId:" + this.instanceId + " endBufferCheck");
        this.lastBufferPercent = -1;
        this.eventHandler.removeMessages(16);
    }

    /**
     * Routes by what and flag. -100 goes to both handlers so each queue gets torn down. Flags
     * 205649550 and 477472163 go to workerHandler, which must then be non-null. Everything else
     * goes to eventHandler, with arg1 107 given the "DRM Error" object.
     */
    public void sendPlayerMessage(int what, int Flag, int ID, Object obj) {
        if (this.eventHandler == null) {
            ErrorLogger.printLog(3, "HAPlayer_PlayerLogic", "InstanceId:" + this.instanceId + " handleSendMessage fail eventHandler is null");
            return;
        }
        if (what == -100) {
            this.eventHandler.sendEmptyMessage(what);
            this.workerHandler.sendEmptyMessage(what);
        } else if (Flag == 205649550 || Flag == 477472163) {
            this.workerHandler.sendMessage(this.workerHandler.obtainMessage(what, Flag, ID, obj));
        } else {
            Message msg = this.eventHandler.obtainMessage(what, Flag, ID, obj);
            if (msg.arg1 == 107) {
                msg.obj = "DRM Error";
                this.eventHandler.sendMessage(msg);
                return;
            }
            this.eventHandler.sendMessage(msg);
        }
    }

    /**
     * Info code 1102 cancels the stall watchdog and drops queued buffering updates (what 3) before
     * the info is posted, so a stale update cannot re-arm the watchdog.
     */
    public void postEvent(int eventXval, int eventYval, Object objValue) {
        if (!(this.eventHandler == null || eventXval != 1102 || this.eventHandler == null)) {
            endBufferCheck();
            this.eventHandler.removeMessages(3);
        }
        sendPlayerMessage(200, eventXval, eventYval, objValue);
    }

    /**
     * Handles only teardown, buffering updates and generic events; all other message types are
     * ignored on this queue.
     */
    public final void handleBufferMessage(Message msg) {
        if (msg.what == -100) {
            Looper.myLooper().quit();
            releaseResources();
            return;
        }
        switch (msg.what) {
            case 3:
                // Re-enables the watchdog logic just as what 3 does in dispatchMessage.
                this.bufferCheckEnabled = true;
                onBufferingUpdate(msg.arg1);
                return;
            case 13:
                handleEvent(msg.arg1, msg.arg2, msg.obj);
                return;
            default:
                return;
        }
    }

    /**
     * Atomic, so concurrent callers get distinct ids; the first call returns 1.
     */
    public int nextRequestId() {
        return this.requestCounter.incrementAndGet();
    }

    /**
     * Looks up the description of errorType, falling back to "unsupported error". The loop does
     * not stop early, so when several ErrorType entries share a code the last one wins. errorMsg
     * is only logged, and the description is returned.
     */
    public static String formatError(int errorType, int errorCode, int reportCount, Object errorMsg) {
        String str = "Error type is:" + errorType + ", error code is:" + errorCode + " ,report number is:" + reportCount + " ,The cause of the error is :";
        String type = "unsupported error";
        for (ErrorType et : ErrorType.values()) {
            if (et.code == errorType) {
                type = et.description;
            }
        }
        if (type.equals("")) {
            ErrorLogger.printLog(3, "HAPlayer_PlayerLogic", "Unknown error");
        } else {
            ErrorLogger.printLog(3, "HAPlayer_PlayerLogic", str + type + ",error type is :" + errorMsg);
        }
        return type;
    }
}
