package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.text.TextUtils;
import com.huawei.PEPlayerInterface.PEPlayer;
import com.huawei.PEPlayerInterface.PEPrepareRecordingParam;
import com.huawei.PEPlayerInterface.PEStartRecordingParam;
import com.huawei.PEPlayerInterface.ScreenshotParam;
import com.huawei.dmpbase.DmpBase;
import com.huawei.so.OTTProxy;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint({"NewApi"})
public class PowerPlayer extends PlayerLogic implements Playable, BufferController.BufferListener {
    private static final String TAG = "HAPlayer_PowerPlayer";
    public PEPlayer pePlayer;

    public boolean opened;
    public boolean ready;
    public boolean isSeeking;
    public int bufferPercent;
    public int lastBufferPercent2;
    public int vodDuration;
    public int drmState;
    public int subtitleType;

    public String videoFlowList;

    public CodecRender renderer;
    public Player.ScreenshotListener rendererListener;
    public String screenshotTaskId;
    public InstanceLock screenshotLock;

    @Override
    public void seekTo2(int timestamp, int spinPoint) {
        // Nothing happens, not even the trace, when logIfActive returns false.
        if (logIfActive(
                TAG,
                StringUtils2.concat(
                        StringUtils2.builder("InstanceId:"),
                        this.instanceId,
                        " seekto play:",
                        spinPoint))) {
            // A negative spinPoint leaves spinLoading unchanged; zero clears it and any positive
            // value sets it.
            if (spinPoint >= 0) {
                this.playParams.spinLoading = spinPoint != 0;
            }
            // A value of -1 makes the next buffer percentage differ from the last one recorded.
            this.lastBufferPercent2 = -1;
            int seekTime;
            // Every stream type other than ordinal 1 takes this branch; ordinal 1 is handled by
            // the else branch below, which uses native seeks for time-shift content and rejects
            // seeks for content type 1.
            if (this.streamType.ordinal() != 1) {
                logger3.log(0, TAG, StringUtils2.concat(StringUtils2.builder("InstanceId:"), this.instanceId, " seekToOnly(): timeStamp =", timestamp));
                logger3.log(0, TAG, StringUtils2.concat(new StringBuilder().append("InstanceId:"), this.instanceId, " #&#seekToOnly"));
                postEvent(1102, 0, null);
                this.ready = false;
                logger3.log(0, TAG, StringUtils2.builder("InstanceId:").append(this.instanceId).append(" seekTo(): playPara.contentType ").append(this.playParams.getContentType()).toString());
                // Timestamps above 2 are moved back one millisecond, so 5000 seeks to 4999, while
                // 0, 1 and 2 are kept as they are.
                if (timestamp > 2) {
                    seekTime = timestamp - 1;
                } else {
                    seekTime = timestamp;
                }
                this.notifySeekStart((Player) this);
                switch (this.playParams.getContentType()) {
                    case 0:
                    case 3:
                        // The duration is refreshed from the native player before clamping, and is
                        // only replaced when an Integer comes back.
                        Object duration = this.pePlayer.a(243122910);
                        if (duration instanceof Integer) {
                            this.playParams.mediaDuration = (Integer) duration;
                        }
                        // The player is kept at least one second short of the end; with a 60000 ms
                        // duration, any request above 59000 goes to 59000. If the duration is
                        // under 1000, the limit is negative.
                        int maxSeekTime = this.playParams.mediaDuration - 1000;
                        if (seekTime > maxSeekTime) {
                            seekTime = maxSeekTime;
                        }
                        this.isSeeking = true;
                        this.playParams.currentPosition = seekTime;
                        this.pePlayer.c(seekTime);
                        logger3.log(0, TAG, StringUtils2.concat(new StringBuilder().append("InstanceId:"), this.instanceId, " seekTo():vod send seekcomplete to listener", seekTime));
                        break;
                    case 1:
                        sendPlayerMessage(200, 801, 0, null);
                        break;
                    case 2:
                        // Seeks below 10000 ms are raised to 10000, so the computed offset never
                        // comes within 10 seconds of the full duration.
                        if (seekTime < 10000) {
                            logger3.log(0, TAG, StringUtils2.concat(StringUtils2.builder("InstanceId:"), this.instanceId, " seekToOnly: too_Left"));
                            seekTime = 10000;
                        }
                        logger3.log(0, TAG, StringUtils2.builder("InstanceId:").append(this.instanceId).append(" seekTo(): playPara.getMediaDuration() , seekTime").append(this.playParams.mediaDuration).append(":").append(seekTime).toString());
                        // Time-shift content addresses position as distance back from the live
                        // edge: offset = mediaDuration - seekTime, so a 30000 ms duration and a
                        // 12000 ms seek give 18000.
                        this.segmentLoader.setPosition(this.playParams.mediaDuration - seekTime);
                        // Time-shift seeks on this path are done by stopping and restarting the
                        // player, not by a native seek; stopPlayer(false) resets segmentLoader and
                        // clears isSeeking, so isSeeking must be set only after it returns.
                        stopPlayer(false);
                        this.isSeeking = true;
                        restartPlayer();
                        logger3.log(0, TAG, StringUtils2.concat(new StringBuilder().append("InstanceId:"), this.instanceId, " seekTo():TSTV send seekcomplete to listener"));
                        break;
                }
            } else {
                logger3.log(0, TAG, StringUtils2.concat(StringUtils2.builder("InstanceId:"), this.instanceId, " seekToOnly(): timeStamp =", timestamp));
                int contentType = this.playParams.getContentType();
                if (contentType == 1) {
                    logger3.log(1, TAG, StringUtils2.concat(StringUtils2.builder("InstanceId:"), this.instanceId, " AD player not support seek"));
                } else {
                    logger3.log(0, TAG, StringUtils2.concat(StringUtils2.builder("InstanceId:"), this.instanceId, " #&#seekToOnly"));
                    postEvent(1102, 0, null);
                    this.ready = false;
                    logger3.log(0, TAG, StringUtils2.concat(StringUtils2.builder("InstanceId:"), this.instanceId, " seekTo(): playPara.contentType ", contentType));
                    if (timestamp > 2) {
                        seekTime = timestamp - 1;
                    } else {
                        seekTime = timestamp;
                    }
                    this.notifySeekStart((Player) this);
                    if (contentType == 2) {
                        // This clamp tests the raw timestamp, not seekTime: a timestamp of 50
                        // becomes 100, while 101 gives seekTime 100 after the one-ms adjustment.
                        if (timestamp < 100) {
                            seekTime = 100;
                        }
                        int offset = this.playParams.mediaDuration - seekTime;
                        this.isSeeking = true;
                        // The native seek result decides whether the position is committed; on a
                        // nonzero result, segmentLoader and currentPosition keep their old values,
                        // and buffering is reported as 100 so that any loading state is cleared.
                        if (this.pePlayer.c(offset) == 0) {
                            this.segmentLoader.setPosition(offset);
                            this.segmentLoader.reset();
                            this.playParams.currentPosition = seekTime;
                        } else {
                            logger3.log(0, TAG, StringUtils2.concat(StringUtils2.builder("InstanceId:"), this.instanceId, " seekTo failed"));
                            this.isSeeking = false;
                            onBufferingUpdate(100);
                            sendPlayerMessage(4, 0, 0, null);
                        }
                    } else if (contentType == 3) {
                        // For content type 3 the target is held at least 6000 ms before the end;
                        // currentPosition still records the requested time, not the clamped one.
                        int maxSeekTime = this.playParams.mediaDuration - 6000;
                        int targetTime = seekTime <= maxSeekTime ? seekTime : maxSeekTime;
                        this.isSeeking = true;
                        this.pePlayer.c(targetTime);
                        this.playParams.currentPosition = seekTime;
                        logger3.log(0, TAG, StringUtils2.concat(StringUtils2.builder("InstanceId:"), this.instanceId, " seekTo():vod send seekcomplete to listener"));
                    } else if (contentType == 0) {
                        this.isSeeking = true;
                        this.pePlayer.c(seekTime);
                        this.playParams.currentPosition = seekTime;
                        logger3.log(0, TAG, StringUtils2.concat(StringUtils2.builder("InstanceId:"), this.instanceId, " seekTo():vod send seekcomplete to listener"));
                    }
                }
            }
            traceReporter.trace(TraceEvent.TRACE_EVENT_SEEK, new Object[]{timestamp});
        }
    }

    @Override
    public int getVideoWidthByBitrate(int bitrate) {
        int width = 0;
        if (this.videoFlowList == null) {
            logger3.log(3, TAG, StringUtils2.concat(StringUtils2.builder("InstanceId:"), this.instanceId, " getVideoWidthByBitrate, videoFlowList is null"));
            return 0;
        }
        try {
            // videoFlowList is expected to be a JSON object whose "StreamInfo" value is a string
            // that itself holds a JSON array. Bitrate and Width are read as strings and parsed; a
            // non-string value or bad number drops into the generic catch, which returns 0.
            String string = new JSONObject(this.videoFlowList).getString("StreamInfo");
            JSONArray jSONArray = new JSONArray(string);
            for (int index = 0; index < jSONArray.length(); index++) {
                JSONObject jSONObject = (JSONObject) jSONArray.get(index);
                // The first entry with a matching bitrate wins. If no entry matches, the result is
                // 0.
                if (bitrate == Integer.parseInt((String) jSONObject.get("Bitrate")) && jSONObject.get("Width") != null) {
                    return Integer.parseInt((String) jSONObject.get("Width"));
                }
            }
            return width;
        } catch (JSONException e) {
            logger3.log(3, TAG, StringUtils2.builder("JSONException:").append(e.getMessage()).toString());
        } catch (Exception e2) {
            StringUtils2.logException(e2, StringUtils2.builder("Exception:"), 3, TAG);
        }
        return width;
    }

    @Override
    public void prepare2() {
        if (!logIfActive(TAG, StringUtils2.concat(StringUtils2.builder("InstanceId:"), this.instanceId, " prepare()"))) {
            return;
        }
        // opened makes prepare a one-shot call; a second call returns before any native setup is
        // repeated.
        if (this.opened) {
            logger3.log(3, TAG, StringUtils2.concat(StringUtils2.builder("InstanceId:"), this.instanceId, " prepare hasPrepared ,just return"));
            return;
        }
        this.opened = true;
        traceReporter.trace(TraceEvent.TRACE_EVENT_TYPE_BEGIN, null);
        this.pePlayer.a(490591438, this.instanceUuid);
        this.pePlayer.a(543802960, Integer.valueOf(1));
        this.pePlayer.a(240768925, Integer.valueOf(1));
        // The BufferController exists only for time-shift content; the later history-point and
        // seek paths for type 2 depend on it being set here.
        if (this.playParams.getContentType() == 2) {
            this.segmentLoader = new BufferController(this.playParams.getContentType(), this);
            this.segmentLoader.setStartTime(System.currentTimeMillis());
        }
        // Proxy mode needs both a non-null url and mode 1; a null url always falls through to the
        // direct path below, which then reports the missing url.
        if ((this.playParams.url == null ? 0 : this.mode) == 1) {
            if (this.proxy.isLoaded()) {
                this.proxy.disableAgent(false);
                PlayerSetKey[] playerSetKeyArr = {PlayerSetKey.SET_HTTP_LONG_CONNECTION};
                for (PlayerSetKey playerSetKey : playerSetKeyArr) {
                    if (this.playParams.getSetting(playerSetKey) != null) {
                        setProperties2(playerSetKey, this.playParams.getSetting(playerSetKey));
                    }
                }
                OTTProxy.native_proxy_set_source_type(this.proxy.handle, this.playParams.getContentType());
                logger3.log(1, TAG, "InstanceId:" + this.instanceId + " Startup_KPI  pePlayerSetUrl:" + DmpBase.a(this.playParams.url));
                int applySource = applySource();
                logger3.log(1, TAG, StringUtils2.concat(StringUtils2.builder("InstanceId:"), this.instanceId, " Startup_KPI  pePlayerSetUrl result:", applySource));
                // -2 from applySource is reported as error 116 with detail 1, and any other
                // nonzero value as a generic error 2. The direct path below checks only for -2.
                if (applySource == -2) {
                    sendPlayerMessage(100, 116, 1, null);
                    logger3.log(3, TAG, " prepare() -> playerClient.PEPlayer_SetUrl() : failed with type :" + this.playParams.getContentType());
                    return;
                } else if (applySource != 0) {
                    sendPlayerMessage(100, 2, 0, null);
                    logger3.log(3, TAG, " prepare() -> playerClient.PEPlayer_SetUrl() : failed with type :" + this.playParams.getContentType());
                    return;
                }
            } else {
                logger3.log(3, TAG, StringUtils2.concat(StringUtils2.builder("InstanceId:"), this.instanceId, " prepare fail playProxy load(false)"));
                sendPlayerMessage(100, 116, 2, null);
                return;
            }
        } else if (TextUtils.isEmpty(this.playParams.url)) {
            logger3.log(3, TAG, StringUtils2.concat(StringUtils2.builder("InstanceId:"), this.instanceId, "  prepare: url is null"));
            sendPlayerMessage(100, 2, 0, null);
            return;
        } else if (applySource() == -2) {
            sendPlayerMessage(100, 116, 1, null);
            logger3.log(3, TAG, " prepare() -> playerClient.PEPlayer_SetUrl() : failed with type :" + this.playParams.getContentType());
            return;
        }
        this.playParams.spinLoading = false;
        // A history point is applied only once; it is reset to -1 after use, so a later prepare
        // does not seek to it again.
        if (this.playParams.historyPlayPoint >= 0 && this.playParams.getContentType() != 1) {
            StringUtils2.appendAndLog(StringUtils2.builder("InstanceId:").append(this.instanceId).append("  prepare() historyPlayPoint:"), this.playParams.historyPlayPoint, 1, TAG);
            if (this.playParams.getContentType() == 2) {
                if (this.streamType == StreamType.DASH) {
                    // For DASH time-shift, the start position is passed to the player 100 ms
                    // before the loader's computed start.
                    this.segmentLoader.setPosition(this.playParams.mediaDuration - this.playParams.historyPlayPoint);
                    this.pePlayer.a(208754334, Integer.valueOf(this.segmentLoader.startPosition - 100));
                    this.playParams.historyPlayPoint = -1;
                } else {
                    this.segmentLoader.setPosition(this.playParams.mediaDuration - this.playParams.historyPlayPoint);
                    int historyPoint = this.playParams.historyPlayPoint;
                    // This test can never pass, because this else branch runs only when the stream
                    // type is not DASH. Only the proxy seek below is used here.
                    if (this.streamType == StreamType.DASH) {
                        int seekToNative = this.pePlayer.c(this.playParams.mediaDuration - historyPoint);
                        logger3.log(0, TAG, StringUtils2.concat(StringUtils2.builder("InstanceId:"), this.instanceId, " seekToNative dash ret =", seekToNative));
                    } else {
                        int seekTime = this.playParams.mediaDuration - historyPoint;
                        if (this.proxy.isLoaded()) {
                            StringUtils2.appendAndLog(StringUtils2.builder("proxySeek:native_proxy_set_seektime = ").append(seekTime / 1000).append(" id:"), this.proxy.handle, 1, "HAPlayer_PlayerProxy");
                            // The proxy expects whole seconds, so 12345 ms becomes 12.
                            OTTProxy.native_proxy_set_seektime(this.proxy.handle, seekTime / 1000L);
                        } else {
                            logger3.log(0, "HAPlayer_PlayerProxy", "loaded  EPP fail");
                        }
                    }
                    this.playParams.historyPlayPoint = -1;
                }
            } else {
                int historyPoint = this.playParams.historyPlayPoint;
                // A history point of 0 is treated as no resume point, and the -1 marker is left in
                // place.
                if (historyPoint > 0) {
                    this.pePlayer.a(208754334, Integer.valueOf(historyPoint));
                    this.playParams.historyPlayPoint = -1;
                }
            }
        }
        this.pePlayer.a(490543002, Integer.valueOf(1));
        logger3.log(1, TAG, StringUtils2.concat(StringUtils2.builder("InstanceId:"), this.instanceId, " Startup_KPI  prepare-> playerClient.PEPlayer_Start()"));
        this.pePlayer.g();

        logger3.log(1, "HAPlayer_PlayerLogic", StringUtils2.concat(StringUtils2.builder("InstanceId:"), this.instanceId, " player start time tick"));
        // Only one progress ticker is ever created; it runs every 100 ms for as long as the
        // executor exists.
        if (playTimeExecutor == null) {
            logger3.log(0, "PlayerPara", "startPlayTime:" + 0);
            playTimeExecutor = Executors.newSingleThreadScheduledExecutor();
            playTimeExecutor.scheduleWithFixedDelay(new ProgressTask(this), 100, 100, TimeUnit.MILLISECONDS);
        }

        vodDuration = 0;
    }

    public void redrawSurface(Rect rect) {

        logger3.log(0, TAG, StringUtils2.concat(StringUtils2.builder("InstanceId:"), this.instanceId, " redrawSurface handle:", this));

        if (this.surface == null) {
            logger3.log(3, TAG, StringUtils2.concat(StringUtils2.builder("InstanceId:"), this.instanceId, " redrawSurface: surfaceHolder is null"));
            return;
        } else if (rect == null) {
            logger3.log(3, TAG, StringUtils2.concat(StringUtils2.builder("InstanceId:"), this.instanceId, " redrawSurface: rect is null"));
            return;
        } else {
            // When playback is paused (5) or buffering (3), no new frame is pushed, so the decoder
            // is asked to redraw the last frame into the new rectangle.
            if (this.renderer != null) {
                this.renderer.updateRect(rect);
                Object properties2 = getProperties2(PlayParam.PRESENT_STATE);
                if (properties2 != null) {
                    int intValue = ((Integer) properties2).intValue();
                    if (intValue == 5 || intValue == 3) {
                        errorLogger.log(0, TAG, " peStatus is pause or buffering: " + intValue);
                        if (this.renderer.decoder != null) {
                            errorLogger.log(1, "MediaCodecRender", "redraw");
                            this.renderer.decoder.redraw();
                        }
                    }
                }
            }
            // displayRect is updated even when there is no renderer, so later layout uses the
            // latest rectangle.
            this.displayRect = rect;
            setVideoDisplay(rect.width(), rect.height());
        }
    }

    @Override
    public String takeScreenshot(ScreenshotParam param) {
        final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        final Date curDate = new Date(System.currentTimeMillis()); //获取当前时间
        final String timeStr = timeFormat.format(curDate);
        Random random = new Random();

        // The task id is a 17-digit millisecond timestamp plus a zero-padded random number from
        // 00000 to 99998; for example, a random 42 adds "00042".
        String taskId = String.format(Locale.ENGLISH, "%s%s", timeStr, String.format(Locale.ENGLISH, "%05d", random.nextInt(99999)));
        // screenshotTaskId holds the single running task; a non-empty value rejects new requests
        // with result 3. The lock makes the check and the assignment one step.
        synchronized (this.screenshotLock) {
            if (!this.screenshotTaskId.isEmpty()) {
                errorLogger.log(2, TAG, "has screentShot task is running, can't run new task.");
                sendScreenshotResult(3, taskId);
                return taskId;
            } else if (this.playParams.codecMode == 0) {
                errorLogger.log(2, TAG, "codecMode is software decode.");
                sendScreenshotResult(1, taskId);
                return taskId;
            } else {
                this.updateDrmState();
                if (this.drmState == 1) {
                    errorLogger.log(2, TAG, "is hardware DRM, can't screenShot from decoder.");
                    sendScreenshotResult(2, taskId);
                    return taskId;
                } else if ((param.getHeight() == 0 && param.getWidth() != 0) || (param.getWidth() == 0 && param.getHeight() != 0)) {
                    errorLogger.log(2, TAG, "ScreenshotParam is invalid, can't only set height or width.");
                    sendScreenshotResult(8, taskId);
                    return taskId;
                } else {
                    // This cast assumes the property returns an Integer; a negative value means
                    // the display time could not be read.
                    int intValue = ((Integer) getProperties2(PlayParam.VIDEO_CURRENT_DISPLAYER_TIME)).intValue();
                    if (intValue < 0) {
                        errorLogger.log(1, TAG, "get current diaplayer time failed.");
                        sendScreenshotResult(4, taskId);
                        return taskId;
                    } else {
                        errorLogger.log(1, TAG, "begin screenShotFromDecoder, targetTs:" + intValue);
                        PEPlayer player = this.pePlayer;
                        int playerState = player.c;
                        // The native call is made only when the native layer is ready (PEPlayer.a
                        // == 1) and e is false; otherwise the result is -2.
                        int screenShotExtract = 1 == PEPlayer.a && !player.e ? player.screenShotExtractNative(player.b, param, intValue) : -2;
                        if (screenShotExtract == 0) {
                            this.screenshotTaskId = taskId;
                        } else {
                            errorLogger.log(1, TAG, "create screenShot task failed.");
                            // On failure the result is sent with an empty task id, although the
                            // generated id is still returned to the caller.
                            sendScreenshotResult(5, "");
                            return taskId;
                        }
                    }
                }
            }
        }
        errorLogger.log(1, TAG, "screenShotFromDecoder taskID:" + taskId);
        return taskId;
    }

    @Override
    public int prepareRecording(PEPrepareRecordingParam param) {
        PEPlayer player = this.pePlayer;
        int playerState = player.c;
        // Returns -2 without calling native code under the same readiness conditions used for
        // screenshots.
        return 1 == PEPlayer.a && !player.e ? player.prepareExtractNative(player.b, param) : -2;
    }


    @Override
    public int startRecording(PEStartRecordingParam param) {
        PEPlayer player = this.pePlayer;
        int playerState = player.c;
        return 1 == PEPlayer.a && !player.e ? player.startExtractNative(player.b, param) : -2;
    }

    public void sendScreenshotResult(int result, String taskId) {
        if (this.rendererListener == null) {
            errorLogger.log(3, TAG, "sendScreenshotResult screenShotListener is null");
            return;
        }

        errorLogger.log(1, TAG, "send screenshot taskId: " + taskId + ", result: " + result);
        // Results are sent with a null third argument.
        this.rendererListener.onScreenshotResult(taskId, result, null);
    }


    // isClean chooses a clean stop and, in proxy mode, drops the agent session as well; otherwise
    // a plain stop leaves the session for a restart.
    public final void stopPlayer(boolean isClean) {
        // Only subtitle types 100, 101 and 102 are saved; any other value keeps the previous
        // subtitleType.
        Object subtitleTypeNum = this.pePlayer.a(1004521960);
        if (subtitleTypeNum instanceof Integer) {
            int typeValue = (Integer) subtitleTypeNum;
            if (typeValue == 100 || typeValue == 101 || typeValue == 102) {
                this.subtitleType = typeValue;
            }
        }

        StringUtils2.appendAndLog(StringUtils2.builder("InstanceId:").append(this.instanceId).append(" curSubtitleType:"), this.subtitleType, 0, TAG);
        this.bufferPercent = 0;
        this.lastBufferPercent2 = -1;
        closeCodecRender();
        this.pePlayer.a(240768925, Integer.valueOf(1));
        if (isClean) {
            logger3.log(0, TAG, StringUtils2.concat(StringUtils2.builder("InstanceId:"), this.instanceId, " before pePlayerStopClean"));
            PEPlayer player = this.pePlayer;
            int playerState = player.c;
            // A clean stop skips the e check that a plain stop applies.
            if (1 == PEPlayer.a) {
                player.stopCleanNative(player.b);
            }
            logger3.log(0, TAG, StringUtils2.concat(StringUtils2.builder("InstanceId:"), this.instanceId, " end pePlayerStopClean"));
        } else {
            logger3.log(0, TAG, StringUtils2.concat(StringUtils2.builder("InstanceId:"), this.instanceId, " before pePlayerStop"));
            PEPlayer player = this.pePlayer;
            int playerState = player.c;
            if (1 == PEPlayer.a && !player.e) {
                player.stopNative(player.b);
            }
            logger3.log(0, TAG, StringUtils2.concat(StringUtils2.builder("InstanceId:"), this.instanceId, " end pePlayerStop"));
        }
        if (this.proxy != null) {
            if ((this.playParams.url == null ? 0 : this.mode) == 1) {
                if (isClean) {
                    this.proxy.agentSession = null;
                }
                logger3.log(0, TAG, StringUtils2.concat(StringUtils2.builder("InstanceId:"), this.instanceId, " before disableProxyAgent"));
                this.proxy.disableAgent(isClean);
                logger3.log(0, TAG, StringUtils2.concat(new StringBuilder().append("InstanceId:"), this.instanceId, " end disableProxyAgent"));
            }
        }
        if (this.segmentLoader != null) {
            this.segmentLoader.reset();
        }
        // Clearing isSeeking here means any caller that wants a seek to span a restart has to set
        // it again after this method returns.
        this.isSeeking = false;
    }


}
