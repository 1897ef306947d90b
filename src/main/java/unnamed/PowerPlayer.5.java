package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.view.Surface;
import com.huawei.PEPlayerInterface.PEBitrateRange;
import com.huawei.PEPlayerInterface.PEPlayer;
import com.huawei.PEPlayerInterface.PEVideoInfo;
import com.huawei.dmpbase.DmpBase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class PowerPlayer extends PlayerLogic implements PlayerApi, BufferController.BufferListener {

    public PEPlayer pePlayer;
    public Player.MediaEventListener eventListener;
    public int lastBufferPercent2;
    public String videoFlowList;
    public int bufferPercent;
    public boolean audioReady;
    public boolean ready;
    public CodecRender renderer;
    public int seekBase;
    public boolean isSeeking;
    public int surfaceType;
    public boolean alreadyPlayed;
    public long lastBufferReportTime;
    public boolean bufferingStarted;
    public boolean preparedNotified;
    public boolean isHdr;
    public int bufferMode;

    @Override
    public void setMultiDataSource2(String[] paths) {
        if (paths == null) {
            Logger3.log(3, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " setMultiDataSource() url array is null");
            sendPlayerMessage(100, 2, 0, null);
            return;
        }
        // Only one to eight URLs are accepted; null and every invalid entry report code 2, while
        // an empty or oversized array reports code 3.
        if (paths.length == 0 || paths.length > 8) {
            Logger3.log(3, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " setMultiDataSource() url array length is 0 or Greater than " + 8);
            sendPlayerMessage(100, 3, 0, null);
            return;
        }
        int length = paths.length;
        for (int i = 0; i < length; i++) {
            if (!isValidUrl(paths[i])) {
                Logger3.log(3, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + "  setMultiDataSource() : path is empty");
                sendPlayerMessage(100, 2, 0, null);
                return;
            }
        }
        // The seek base is set before the first URL is prepared, and the full list is stored only
        // after preparation. Any early return above leaves all three unchanged.
        seekBase = 1;
        prepareSource(paths[0]);
        this.playState.urls = paths;
        // The decode mode is pushed to the engine last, once the source and URL list are in place.
        pePlayer.d(this.playState.decodeMode);
    }

    public final void setBitrateRange(int maxBitrate, int minBitrate) {
        PEBitrateRange range = new PEBitrateRange(maxBitrate, minBitrate);
        Logger3.log(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " bitrateRange old key: maxBitrate=" + range.r() + ", minBitrate=" + range.s());
        pePlayer.a(225821473, range);
        traceReporter.report(TraceEvent.TRACE_EVENT_BITRATE_RANGE, new Object[]{Integer.valueOf(range.r()), Integer.valueOf(range.s())});
    }

    public final void setVideoScale2(int width, int hight, int scaleType) {
        Logger3.log(2, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " setVideoScale(): not support VideoScale on HardCode");
    }

    // Returns 0 to play normally, 1 to drop the bitrate, 3 on a play error and 4 on a rooted device.
    public final int applyOutputControl(String outputCtl) throws JSONException {
        Logger3.log(0, "HAPlayer_PowerPlayer", "outputCtrl jsonVMX:" + outputCtl);
        if (TextUtils.isEmpty(outputCtl)) {
            return 0;
        }
        JSONObject jsonObject = new JSONObject(outputCtl);
        if (jsonObject.length() > 0) {
            // A missing key makes get() throw JSONException to the caller. Any value other than a
            // case-insensitive "true" counts as false.
            boolean hdcpEnabled = Boolean.valueOf(jsonObject.get("hdcp_enabled").toString());
            boolean bestEffortEnabled = Boolean.valueOf(jsonObject.get("best_effort_enabled").toString());
            boolean citDigitalEnabled = Boolean.valueOf(jsonObject.get("cit_digital_enabled").toString());
            if (mediaRouterCallback != null) {
                RouterCallback routerCallback = this.mediaRouterCallback;
                // Output stays allowed unless HDCP is required with neither fallback flag set. For
                // example, hdcp=true, best_effort=false and cit_digital=false gives false. Turning
                // either flag on gives true again.
                boolean outputAllowed = !hdcpEnabled || bestEffortEnabled || citDigitalEnabled;
                routerCallback.setOutputAllowed(outputAllowed);
            }
            // The root check comes before the HDCP check, so a rooted device returns 4 even when
            // HDCP is off.
            if (DmpBase.n()) {
                Logger3.log(1, "HAPlayer_PowerPlayer", "outputCtrl device is rooted");
                return 4;
            } else if (!hdcpEnabled) {
                return 0;
            } else {
                // A new PowerCheck replaces the held one here, and its battery receiver is
                // registered at most once per instance. It is registered only when the instance
                // has a context.
                if (powerReceiverHolder != null) {
                    powerReceiverHolder = new PowerCheck(context, eventHandler);
                    PowerCheck powerCheck = powerReceiverHolder;
                    if (!powerCheck.hasRegPowerBroadcastReceiver) {
                        IntentFilter filter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
                        powerCheck.receiver = new PowerBroadcastReceiver(powerCheck);
                        Logger3.log(1, "PowerCheck", "openOutPutBlocking registerReceiver hasRegPowerBroadcastReceiver:" + powerCheck.hasRegPowerBroadcastReceiver + ",receiver:" + powerCheck.receiver);
                        Context powerContext = powerCheck.context;
                        if (powerContext != null) {
                            powerContext.registerReceiver(powerCheck.receiver, filter);
                            powerCheck.hasRegPowerBroadcastReceiver = true;
                        }
                    }
                }
                int currentapiVersion = Build.VERSION.SDK_INT;
                boolean hasOutputDisplay;
                if (mediaRouterCallback != null) {
                    hasOutputDisplay = mediaRouterCallback.hasOutputDisplay();
                } else {
                    Logger3.log(1, "HAPlayer_PlayerLogic", "outputCtrl no routerCallback, nomal play,hasOutputDisplay");
                    hasOutputDisplay = false;
                }
                // With no external display, or no router callback at all, playback goes on
                // normally even when HDCP is required.
                if (!hasOutputDisplay) {
                    return 0;
                }
                // cit_digital takes priority over best_effort when both are set on an external
                // display.
                if (citDigitalEnabled) {
                    Logger3.log(1, "HAPlayer_PowerPlayer", "outputCtrl drop bitrate");
                    return 1;
                } else if (bestEffortEnabled) {
                    Logger3.log(1, "HAPlayer_PowerPlayer", "outputCtrl bestEffortEnabled");
                    return 0;
                }
            }
        }
        // Reached for an empty JSON object, or when HDCP is required on an external display and
        // neither fallback flag is set.
        Logger3.log(1, "HAPlayer_PowerPlayer", "outputCtrl PLAY ERROR");
        return 3;
    }

    public final void handleBufferingUpdate(int percentage) {
        int bufferSize;
        // Mode 0 reports buffering through player messages, mode 1 through media info callbacks.
        if (bufferMode == 0) {
            if (active) {
                int bandwidth2 = pePlayer.b();
                Object obj = pePlayer.a(209520535);
                int currentBufferSize = obj instanceof Integer ? ((Integer) obj).intValue() : 0;
                if (currentBufferSize < 0) {
                    bufferSize = 0;
                } else {
                    bufferSize = currentBufferSize;
                }
                Logger3.log(1, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " pe currentBufferSize is :" + bufferSize + "  playState:" + bandwidth2);
                // Engine states 4 and 9 end the update early, before the percentage is read or any
                // message goes out.
                if (bandwidth2 == 4 || bandwidth2 == 9) {
                    Logger3.log(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " pe event buffer return playState is :" + bandwidth2);
                    return;
                }
                if (segmentLoader != null) {
                    Object obj2 = pePlayer.a(442119822);
                    if (obj2 instanceof Long) {
                        Long ltime = (Long) obj2;
                        Logger3.log(0, "HAPlayer_PowerPlayer", "PE_CONFIG_GET_PLAYING_PROGRAM_DATE:" + ltime);
                        if (ltime.longValue() > 0) {
                            segmentLoader.onProgramDate(ltime.longValue());
                        }
                    }
                }
                bufferSize = percentage;
                // A percentage of -1 means the value must be queried from the engine. A query
                // result that is not an Integer becomes -1. When the player is not playing and 100
                // was already reported, 100 is used directly, so no new query is made.
                if (percentage == -1) {
                    if (this.playState.isPlaying || this.lastBufferPercent2 != 100) {
                        obj = pePlayer.a(209520269);
                        if (obj instanceof Integer) {
                            currentBufferSize = ((Integer) obj).intValue();
                        } else {
                            currentBufferSize = -1;
                        }
                        bufferSize = currentBufferSize;
                    } else {
                        Logger3.log(0, "HAPlayer_PowerPlayer", "don't report buffer listener");
                        bufferSize = 100;
                    }
                }
                Logger3.log(0, "HAPlayer_PowerPlayer", "PE_CONFIG_GET_BUFFERING_PERCENT origin percentage:" + bufferSize + " isReportUpdateFinish: " + ready);
                // After the ready flag is set, every update is pinned to 100.
                if (ready) {
                    bufferSize = 100;
                }
                // When the player is paused or suspended after a start, 100 is reported, so a
                // partial percentage never holds the player in a buffering state.
                if ((!this.playState.isPlaying || this.playState.isSuspend) && started) {
                    Logger3.log(0, "HAPlayer_PowerPlayer", "modify  percentage to 100 ");
                    bufferSize = 100;
                }
                Logger3.log(1, "HAPlayer_PowerPlayer", "PE_EVENT_BUFFERING_UPDATE currentPercent :" + bufferSize + ",last_notify_player_buffer_pct:" + this.lastBufferPercent2 + ",status:" + this.playState.isPlaying + ",isSuspend" + this.playState.isSuspend + ",peStatus:" + bandwidth2);
                if (bandwidth2 == 3 || bandwidth2 == 2) {
                    // A previous value of -1 marks the first update of a buffering episode, so the
                    // trace event fires once per episode.
                    if (this.lastBufferPercent2 == -1) {
                        traceReporter.report(TraceEvent.TRACE_EVENT_TYPE_BUFFER, new Object[]{Integer.valueOf(1)});
                    }
                    // In mode 0, a percentage is sent only when it differs from the last one sent,
                    // and only in engine states 2 and 3.
                    if (this.lastBufferPercent2 != bufferSize) {
                        sendPlayerMessage(21, bufferSize, 0, null);
                        this.lastBufferPercent2 = bufferSize;
                    }
                }
                this.bufferPercent = bufferSize;
                // Reaching 100 ends a pending seek and can start playback. The order is fixed:
                // first seek completion, then the one-time bandwidth report, then the start.
                if (this.bufferPercent >= 100) {
                    if (this.isSeeking) {
                        this.isSeeking = false;
                        sendPlayerMessage(4, 0, 0, null);
                    }
                    if (active) {
                        obj = pePlayer.a(442118945);
                        if (obj instanceof Integer) {
                            Integer bandWidth = (Integer) obj;
                            Logger3.log(1, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " needReportBandWidthInPlaying:" + this.audioReady + " bandwidth:" + bandWidth);
                            // audioReady is cleared here, so the in-playing bandwidth report is
                            // sent only once until the flag is set again.
                            if (this.audioReady) {
                                Logger3.log(1, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " report BANDWIDTH_UPDATE_IN_PLAYING");
                                this.audioReady = false;
                                sendPlayerMessage(200, 817, 0, bandWidth);
                            }
                        }
                    }
                    if (this.playState.isPlaying && !this.playState.isSuspend) {
                        Logger3.log(1, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " Startup_KPI startPEPlayer:");
                        // Play mode 2 must resume segment loading, and for HLS the playlist
                        // refresh, before the engine starts.
                        if (this.playState.getPlayMode() == 2) {
                            if (this.playState.isPlaying) {
                                if (segmentLoader != null) {
                                    segmentLoader.onStartPlay();
                                }
                            }
                            if (streamType == StreamType.HLS) {
                                playlistController.startUpdate();
                            }
                        }
                        startPlayerInternal();
                        sendPlayerMessage(20, 0, 0, null);
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
        if (bufferMode == 1) {
            int playState = pePlayer.b();
            if (playState == 4 || playState == 9) {
                // In states 4 and 9 the player is past buffering. Buffering-end is sent only when
                // a start was sent earlier and the player has already played, and the flag is
                // cleared so the end is not sent twice.
                if (bufferingStarted) {
                    if (alreadyPlayed) {
                        Logger3.log(1, "HAPlayer_PowerPlayer", "send MEDIA_INFO_BUFFERING_END msg");
                        eventListener.onInfo(this, 702, 0, null);
                        bufferingStarted = false;
                    }
                }
                long now = System.currentTimeMillis();
                // Progress messages are limited to one per 100 ms until the ready flag is set. For
                // example, events at 0, 50 and 120 ms send messages at 0 and 120 ms.
                if (!ready && now - lastBufferReportTime >= 100) {
                    lastBufferReportTime = now;
                    Logger3.log(1, "HAPlayer_PowerPlayer", "PE_EVENT_BUFFERING_UPDATE HA_MESSAGE_BUFFER_UPDATE");
                    sendPlayerMessage(17, 0, 0, null);
                }
                Logger3.log(1, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " pe event buffer return playState is :" + playState + " alreadyPlayed: " + alreadyPlayed);
                return;
            }
            // In state 5 a progress message is sent on every event, without the 100 ms limit.
            if (playState == 5 && !ready) {
                Logger3.log(1, "HAPlayer_PowerPlayer", "PE_EVENT_BUFFERING_UPDATE PE_STATE_PAUSE HA_MESSAGE_BUFFER_UPDATE");
                sendPlayerMessage(17, 0, 0, null);
            }
            Object obj;
            if (segmentLoader != null) {
                obj = pePlayer.a(442119822);
                if (obj instanceof Long) {
                    Long time = (Long) obj;
                    Logger3.log(0, "HAPlayer_PowerPlayer", "PE_CONFIG_GET_PLAYING_PROGRAM_DATE:" + time);
                    if (time.longValue() > 0) {
                        segmentLoader.onProgramDate(time.longValue());
                    }
                }
            }
            obj = pePlayer.a(209520269);
            if (obj instanceof Integer) {
                bufferSize = ((Integer) obj).intValue();
            } else {
                // In mode 1, a query result that is not an Integer counts as 0, not -1.
                bufferSize = 0;
            }
            Logger3.log(0, "HAPlayer_PowerPlayer", "PE_CONFIG_GET_BUFFERING_PERCENT origin percentage :" + bufferSize);
            if (ready) {
                bufferSize = 100;
            }
            Logger3.log(1, "HAPlayer_PowerPlayer", "PE_EVENT_BUFFERING_UPDATE currentPercent : " + bufferSize + ",last_notify_player_buffer_pct: " + this.lastBufferPercent2 + ",status: " + this.playState.isPlaying + ",isSuspend " + this.playState.isSuspend + ",peStatus: " + playState + ", isReportUpdateFinis: " + ready);
            if (playState == 3 || playState == 2) {
                if (this.lastBufferPercent2 == -1) {
                    // Buffering-start goes to the listener only after the first play, only when
                    // none is pending, and only if the buffer is not already full. A rebuffer that
                    // arrives at 100 therefore sends no start or end.
                    if (!(bufferingStarted || !alreadyPlayed || bufferSize == 100)) {
                        eventListener.onInfo(this, 701, 0, null);
                        bufferingStarted = true;
                        Logger3.log(1, "HAPlayer_PowerPlayer", "send MEDIA_INFO_BUFFERING_START msg");
                    }
                    traceReporter.report(TraceEvent.TRACE_EVENT_TYPE_BUFFER, new Object[]{Integer.valueOf(1)});
                }
                // In mode 1, state 3 sends the percentage even when it is unchanged, while state 2
                // sends only on a change. Nothing is sent once the ready flag is set.
                if (!ready && (this.lastBufferPercent2 != bufferSize || playState == 3)) {
                    sendPlayerMessage(3, bufferSize, 0, null);
                    this.lastBufferPercent2 = bufferSize;
                }
            }
            this.bufferPercent = bufferSize;
            if (this.bufferPercent >= 100) {
                if (this.isSeeking) {
                    this.isSeeking = false;
                    sendPlayerMessage(4, 0, 0, null);
                }
                // At 100, a pending buffering-start is closed by an end. Before the first play,
                // onPrepared is sent instead, at most once per preparedNotified cycle.
                if (bufferingStarted && alreadyPlayed) {
                    Logger3.log(1, "HAPlayer_PowerPlayer", "percentager >= 100 send MEDIA_INFO_BUFFERING_END msg");
                    eventListener.onInfo(this, 702, 0, null);
                    bufferingStarted = false;
                } else if (!bufferingStarted && !alreadyPlayed && !preparedNotified) {
                    Logger3.log(1, "HAPlayer_PowerPlayer", "send onPrepared msg");
                    this.playerListener.onPrepared(this);
                    preparedNotified = true;
                }
                if (this.playState.isPlaying && !this.playState.isSuspend) {
                    Logger3.log(1, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " Startup_KPI startPEPlayer:");
                    if (this.playState.getPlayMode() == 2) {
                        if (this.playState.isPlaying) {
                            if (segmentLoader != null) {
                                segmentLoader.onStartPlay();
                            }
                        }
                        if (streamType == StreamType.HLS) {
                            playlistController.startUpdate();
                        }
                    }
                    startPlayerInternal();
                    sendPlayerMessage(20, 0, 0, null);
                }
            }
        }
    }

    @Override
    public void setSurfaceSize2(Surface handle, Rect frame, int surfaceType) {
        Logger3.log(1, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " setSurfaceSize() surfaceType: " + surfaceType);
        this.surfaceType = surfaceType;
        // The previous surface is released before the new handle is stored, so only one surface is
        // held at a time.
        if (this.surface != null) {
            this.surface.release();
        }
        this.surface = handle;
        this.displayRect = frame;
        if (canUseRenderSurface()) {
            // The codec renderer is created and started on the first surface only; later calls
            // hand the new surface to the same renderer.
            if (renderer == null) {
                RenderLog.log(1, "HAPlayer_PowerPlayer", "createMCodecRender");
                this.renderer = new CodecRender(this, handle, frame.width(), frame.height(), eventListener);
                this.renderer.start();
            } else {
                RenderLog.log(1, "HAPlayer_PowerPlayer", "updateMCodecRender");
                this.renderer.updateSurface(handle, frame);
            }
        }
        applySurface();
        Context context = this.context;
        int currentapiVersion = Build.VERSION.SDK_INT;
        // The router callback is created once and kept for later calls.
        if (mediaRouterCallback == null) {
            this.mediaRouterCallback = new RouterCallback(context, this.eventHandler);
            return;
        }
        Logger3.log(1, "HAPlayer_PlayerLogic", "InstanceId:" + instanceId + " the  MediaRouterCallback dont is null");
    }

    @Override
    public int getVideoHeight2() {
        if (!logIfActive("HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " getVideoHeight()")) {
            return 0;
        }
        Object obj = pePlayer.a(541951001);
        if (obj instanceof PEVideoInfo) {
            PEVideoInfo videoInfo = (PEVideoInfo) obj;
            int videoHeight = videoInfo.getHeight();
            // Height is corrected only when both aspect terms are positive and the frame is taller
            // than the t:u ratio would give. The result uses integer division: width 1920, height
            // 1080, t=1 and u=2 gives 1920 < 2160, so the height is 1920*1/2 = 960.
            if (videoInfo.t() * videoInfo.u() > 0 && videoInfo.t() * videoInfo.getWidth() < videoInfo.u() * videoInfo.getHeight()) {
                videoHeight = (videoInfo.t() * videoInfo.getWidth()) / videoInfo.u();
            }
            Logger3.log(0, "HAPlayer_PowerPlayer", "getVideoHeight(): display height = " + videoHeight);
            return videoHeight;
        }
        // A result that is not a PEVideoInfo gives height 0 rather than an exception.
        Logger3.log(3, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " getVideoHeight():failed,videoInfo is null");
        return 0;
    }

    @Override
    public void suspend2() {
        if (!logIfActive("HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " suspend()")) {
            return;
        }
        this.playState.isSuspend = true;
        endBufferCheck();
        traceReporter.report(TraceEvent.TRACE_EVENT_SUSPEND, null);
        Logger3.log(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " suspend() isReportUpdateFinish = " + ready);
        if (this.videoFlowList == null) {
            Logger3.log(0, "HAPlayer_PowerPlayer", "setHdr videoFlowList is null");
        } else {
            // The current bitrate chooses which StreamInfo entry sets isHdr. Only the first entry
            // with a matching bitrate counts. If no entry matches, isHdr keeps its previous value.
            int bitrate = ((Integer) getProperties2(PlayerProperty.PLAY_BITRATE)).intValue();
            try {
                JSONArray streamInfoArr = new JSONArray(new JSONObject(this.videoFlowList).getString("StreamInfo"));
                for (int i = 0; i < streamInfoArr.length(); i++) {
                    JSONObject streamInfo = (JSONObject) streamInfoArr.get(i);
                    // A Bitrate that is not a numeric String throws NumberFormatException or
                    // ClassCastException, and the generic catch below logs it.
                    if (bitrate == Integer.parseInt((String) streamInfo.get("Bitrate")) && streamInfo.get("Hdr") != null) {
                        if (streamInfo.get("Hdr").equals("true")) {
                            this.isHdr = true;
                        } else {
                            this.isHdr = false;
                        }
                        Logger3.log(0, "HAPlayer_PowerPlayer", "setHdr isHdr:" + this.isHdr);
                        break;
                    }
                }
            } catch (JSONException e) {
                Logger3.log(3, "HAPlayer_PowerPlayer", "JSONException:" + e.getMessage());
            } catch (Exception e2) {
                Logger3.log(3, "HAPlayer_PowerPlayer", "Exception:" + e2.getMessage());
            }
        }
        // Engine state 6 resets the saved position, so a later resume starts from 0.
        if (6 == pePlayer.b()) {
            this.playState.playPosition = 0;
        }
        // Decode modes 1 and 2 pause the render first and may stop the engine. All other decode
        // modes only pause the engine or stop for live play.
        if (1 == this.playState.decodeMode || 2 == this.playState.decodeMode) {
            if (canUseRenderSurface() && this.renderer != null) {
                this.renderer.pauseRender();
            }
            if (this.playState.getPlayMode() == 2) {
                if (this.playState.isPlaying) {
                    Object obj = pePlayer.a(442119822);
                    if (obj instanceof Long) {
                        Long time = (Long) obj;
                        if (time.longValue() > 0) {
                            // segmentLoader is used without a null check on the play-mode 2 paths,
                            // so it must be set whenever play mode 2 is in use.
                            segmentLoader.onSuspendDate(time.longValue());
                        }
                    }
                    segmentLoader.onSuspend();
                    Logger3.log(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " suspend():tstv in user play");
                } else {
                    Logger3.log(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " suspend(): do nothing when no in playing of TSTV");
                }
            } else if (this.playState.getPlayMode() == 0) {
                boolean needStop;
                // Only engine states 3 to 5 are paused in place. Any state at or below 2, or above
                // 5, stops the player.
                if (pePlayer.b() <= 2 || pePlayer.b() > 5) {
                    needStop = true;
                } else {
                    needStop = false;
                }
                if (!needStop) {
                    // On the pause-in-place path, playlist updates are turned off and message 1102
                    // goes out before the final engine call, as on the stop path.
                    pePlayer.a(240768925, Integer.valueOf(0));
                    playlistController.setUpdateEnabled(false);
                    if (this.playState.isPlaying) {
                        if (pePlayer.b() == 4) {
                            Logger3.log(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " suspend():PEPlayer_Pause() in VOD/AD");
                            pePlayer.d();
                        } else {
                            Logger3.log(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " suspend():do nothing :" + pePlayer.b());
                        }
                    } else {
                        Logger3.log(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " suspend():do nothing when no in playing of VOD/AD");
                    }
                    notifyPlayerMessage(1102, 0, null);
                    pePlayer.b(980047696);
                    return;
                }
                Logger3.log(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " suspend():Stop PEPlayer");
                notifyPlayerMessage(1102, 0, null);
                stopPlayer(false);
                return;
            }
            Logger3.log(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " suspend():Stop PEPlayer");
            notifyPlayerMessage(1102, 0, null);
            stopPlayer(false);
        } else {
            int playMode = this.playState.getPlayMode();
            // Play mode 1 always stops, and mode 2 pauses only when playing. Mode 3 falls through
            // to the same pause logic as mode 0, and any other mode returns without acting.
            if (playMode != 0) {
                if (playMode == 1) {
                    stopPlayer(false);
                    return;
                }
                if (playMode == 2) {
                    if (this.playState.isPlaying) {
                        Object value = pePlayer.a(442119822);
                        if (value instanceof Long) {
                            Long dateTime = (Long) value;
                            if (dateTime.longValue() > 0) {
                                segmentLoader.onSuspendDate(dateTime.longValue());
                            }
                        }
                        segmentLoader.onSuspend();
                        playlistController.stopUpdate();
                        if (pePlayer.b() == 4) {
                            Logger3.log(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " suspend():PEPlayer_Pause() in TSTV");
                            pePlayer.d();
                        }
                        Logger3.log(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " suspend():tstv in user play");
                        return;
                    }
                    Logger3.log(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " suspend(): do nothing when no in playing of TSTV");
                    return;
                } else if (playMode != 3) {
                    return;
                }
            }
            if (this.playState.isPlaying) {
                if (pePlayer.b() == 4) {
                    Logger3.log(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " suspend():PEPlayer_Pause() in VOD/AD");
                    pePlayer.d();
                    return;
                }
                Logger3.log(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " suspend():do nothing :" + pePlayer.b());
                return;
            }
            Logger3.log(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " suspend():do nothing when no in playing of VOD/AD");
        }
    }

    @Override
    public int getVideoHeightByBitrate(int bitrate) {
        if (this.videoFlowList == null) {
            Logger3.log(3, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " getVideoHeightByBitrate, videoFlowList is null");
            return 0;
        }
        try {
            JSONArray streamInfoArr = new JSONArray(new JSONObject(this.videoFlowList).getString("StreamInfo"));
            for (int i = 0; i < streamInfoArr.length(); i++) {
                JSONObject streamInfo = (JSONObject) streamInfoArr.get(i);
                // The first entry that matches the bitrate and has a Height wins. No match, a
                // missing list, or any parse failure gives 0.
                if (bitrate == Integer.parseInt((String) streamInfo.get("Bitrate")) && streamInfo.get("Height") != null) {
                    return Integer.parseInt((String) streamInfo.get("Height"));
                }
            }
            return 0;
        } catch (JSONException e) {
            Logger3.log(3, "HAPlayer_PowerPlayer", "JSONException:" + e.getMessage());
            return 0;
        } catch (Exception e2) {
            Logger3.log(3, "HAPlayer_PowerPlayer", "Exception:" + e2.getMessage());
            return 0;
        }
    }

    @Override
    public void setSurfaceView2(Surface arg1) throws IllegalArgumentException {
        Logger3.log(3, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + "setSurfaceView(),should not be invoke");
    }
}
