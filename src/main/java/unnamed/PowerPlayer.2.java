package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.Surface;
import com.huawei.PEPlayerInterface.PEPlayer;
import com.huawei.playerinterface.entity.DRMInfo;
import com.huawei.so.OTTProxy;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONException;

/**
 * Player that drives a PEPlayer instance and an EppProxy, and keeps EIT program info, subtitle
 * track maps and DRM state for one playback session.
 */
@SuppressLint({"NewApi"})
public class PowerPlayer extends PlayerLogic implements Playable, BufferController.BufferListener {
    public int seekBase;
    public DRMInfo drmInfo = null;
    public boolean ready;
    public EitTable eitTable;
    public PEPlayer pePlayer;
    public boolean opened;
    public Map<String, Integer> subtitleMap;
    public Map<String, Integer> externalWebvttMap;
    public int bufferPercent;
    public List<PlayerSetKey> cueList;
    public int playState2;
    public int renderMode;
    public int surfaceType;
    public boolean looping;
    public boolean blackOut;
    public int stateCode;
    public boolean isSeeking;
    public int pendingSeekTime;
    public String videoFlowList;
    public int drmState;
    public CodecRender renderer;
    public DrmHandler cacheHelper;
    public DrmSession drmSession;

    @Override
    public void reportReadyAndEitInfo() {
        EppProxy proxy = this.playProxy;
        if (proxy != null) {
            String eitData = proxy.getEitData();
            this.eitTable.setEitData(eitData);
            Long presentTime = 0L;
            boolean canQuery = logIfActive("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceUuid + " isPlaying()");
            int index = 0;
            int isPlaying;
            if (canQuery) {
                // A PEPlayer state of 4 is the only state treated as playing. Any other state, or
                // a failed logIfActive, skips the whole EIT update.
                if (4 == this.pePlayer.b()) {
                    logger3.log(0, "HAPlayer_PowerPlayer", "InstanceId:" + this.instanceUuid + " isPlaying():isplaying = true");
                    isPlaying = 1;
                } else {
                    logger3.log(0, "HAPlayer_PowerPlayer", "isPlaying():false, playerClient.PEPlayer_GetState()=" + this.pePlayer.b());
                    isPlaying = 0;
                }
            } else {
                isPlaying = 0;
            }
            if (isPlaying != 0) {
                // Content types 0 and 3 use the relative play position. Other types use the
                // absolute playing time, which stays 0 when the property is missing.
                if (this.playState.getContentType() != 0 && this.playState.getContentType() != 3) {
                    Object eitTime = getProperties2(PlayParam.PLAYING_ABSOLUTE_TIME);
                    if (eitTime != null) {
                        presentTime = (Long) eitTime;
                    }
                } else {
                    presentTime = (long) getCurrentPosition();
                }
                EitTable table = this.eitTable;
                long presentValue = presentTime;
                // Cleared before the lookup so that a missing index, an invalid entry or a parse
                // exception all leave the info marked invalid.
                table.eitInfo.valid = false;
                EitTable.HAEITInfo info;
                // look up the EIT entry that covers the current play time
                lookup: {
                    try {
                        int eitIndex = table.findIndex(presentValue);
                        if (eitIndex == -1) {
                            info = table.eitInfo;
                            break lookup;
                        }
                        if (!table.isValid(eitIndex)) {
                            info = table.eitInfo;
                            break lookup;
                        }
                        // These updates all read the same index, and valid is set only after all
                        // of them finish. A JSON or number error part way through leaves valid
                        // false.
                        table.updateTrickFlag(eitIndex);
                        table.updateProgramInfo(eitIndex);
                        table.updateSeekTime(eitIndex);
                        table.updateCurrentIndex(eitIndex);
                        table.eitInfo.valid = true;
                        logger3.log(1, "HAPlayer_DtEit",
                                "getEitInfo presentTime:" + presentValue / 1000L + " eitInfo:"
                                + String.valueOf(table.eitList.get(eitIndex)));
                    } catch (NumberFormatException e) {
                        logger3.log(2, "HAPlayer_DtEit", "getEitInfo() data format is fault");
                    } catch (JSONException e) {
                        logger3.log(2, "HAPlayer_DtEit", "getEitInfo() json data format is fault");
                    }
                    info = table.eitInfo;
                }
                if (info.valid) {
                    if (info.previewFlag) {
                        toggleTrickPlay(1);
                    } else {
                        toggleTrickPlay(0);
                    }
                    // The program info is reported only for a valid entry. The third argument
                    // carries the preview flag as 1 or 0, matching the trick-play toggle above.
                    sendPlayerMessage(200, 820, info.previewFlag ? 1 : 0, info.programInfo);
                    logger3.log(1, "HAPlayer_PowerPlayer", "InstanceId:" + this.instanceUuid + " report the EIT info is :" + info.programInfo);
                    long seekSeconds = info.seekTime;
                    // A negative seekTime means the entry asks for no seek. Resets elsewhere set
                    // it to -1.
                    if (seekSeconds >= 0L) {
                        logger3.log(1, "HAPlayer_PowerPlayer",
                                "InstanceId:" + this.instanceUuid + " internal seek:" + 1000L * seekSeconds);
                        // The EIT seek time is in seconds and becomes milliseconds here, for
                        // example 90 s becomes 90000 ms. The cast happens before the multiply, so
                        // the product is computed in int.
                        int seekTime = (int) seekSeconds * 1000;
                        if (logIfActive("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceUuid + " seekto play:" + (-1))) {
                            this.pendingSeekTime = -1;
                            seek: {
                                // Stream type ordinal 1 takes the second branch below. Every other
                                // stream type takes this one.
                                if (this.streamType.ordinal() != 1) {
                                    logger3.log(0, "HAPlayer_PowerPlayer",
                                            "InstanceId:" + this.instanceUuid + " seekToOnly(): timeStamp =" + seekTime);
                                    logger3.log(0, "HAPlayer_PowerPlayer", "InstanceId:" + this.instanceUuid + " #&#seekToOnly");
                                    sendMessage(1102, 0, null);
                                    // ready stays false until the seek finishes, so callers can
                                    // tell a seek is in flight.
                                    this.ready = false;
                                    logger3.log(0, "HAPlayer_PowerPlayer",
                                            "InstanceId:" + this.instanceUuid + " seekTo(): playPara.contentType "
                                            + this.playState.getContentType());
                                    int target;
                                    // Targets above 2 ms are pulled back by 1 ms, for example
                                    // 90000 becomes 89999. Targets of 0 to 2 are used as they are.
                                    if (seekTime > 2) {
                                        target = seekTime - 1;
                                    } else {
                                        target = seekTime;
                                    }
                                    // Buffer checking starts before the content-type branches, so
                                    // every path below runs with it active.
                                    startBufferCheck((BufferCheckListener) this);
                                    int contentType = this.playState.getContentType();
                                    if (contentType != 0) {
                                        if (contentType == 1) {
                                            // Content type 1 does not seek in this branch. It only
                                            // sends message 801.
                                            sendPlayerMessage(200, 801, 0, null);
                                            break seek;
                                        }
                                        if (contentType == 2) {
                                            int position = 10000;
                                            // For content type 2 the target is never below 10000
                                            // ms. A smaller target is logged as too far left and
                                            // replaced by 10000.
                                            if (target < 10000) {
                                                logger3.log(0, "HAPlayer_PowerPlayer",
                                                        "InstanceId:" + this.instanceUuid + " seekToOnly: too_Left");
                                            } else {
                                                position = target;
                                            }
                                            logger3.log(0, "HAPlayer_PowerPlayer",
                                                    "InstanceId:" + this.instanceUuid
                                                    + " seekTo(): playPara.getMediaDuration() , seekTime"
                                                    + this.playState.duration + ":" + position);
                                            // The segment loader takes an offset measured back
                                            // from the end. For example, a duration of 3600000 and
                                            // a position of 89999 give 3510001.
                                            this.segmentLoader.seek(this.playState.duration - position);
                                            stopPlayer(false);
                                            this.isSeeking = true;
                                            // In this branch the seek is reported complete right
                                            // away, after the player is stopped without a native
                                            // seek call.
                                            notifySeekComplete();
                                            logger3.log(0, "HAPlayer_PowerPlayer",
                                                    "InstanceId:" + this.instanceUuid
                                                    + " seekTo():TSTV send seekcomplete to listener");
                                            break seek;
                                        }
                                        // Type 3 falls through to the code below together with
                                        // type 0. Any other type ends the seek here.
                                        if (contentType != 3) {
                                            break seek;
                                        }
                                    }
                                    // The duration is refreshed from the player when it returns an
                                    // Integer. Otherwise the stored duration is kept.
                                    Object durationInfo = this.pePlayer.a(243122910);
                                    if (durationInfo instanceof Integer) {
                                        this.playState.duration = (Integer) durationInfo;
                                    }
                                    // The target is capped at 1000 ms before the end. For example,
                                    // a duration of 60000 and a target of 70000 give 59000.
                                    int position = this.playState.duration - 1000;
                                    if (target <= position) {
                                        position = target;
                                    }
                                    this.isSeeking = true;
                                    this.playState.seekPosition = position;
                                    this.pePlayer.c(position);
                                    logger3.log(0, "HAPlayer_PowerPlayer",
                                            "InstanceId:" + this.instanceUuid
                                            + " seekTo():vod send seekcomplete to listener" + position);
                                } else {
                                    logger3.log(0, "HAPlayer_PowerPlayer",
                                            "InstanceId:" + this.instanceUuid + " seekToOnly(): timeStamp =" + seekTime);
                                    int contentType = this.playState.getContentType();
                                    if (contentType == 1) {
                                        // Content type 1 cannot seek on this stream type. Only a
                                        // log is written, and the trace event below is still
                                        // reported.
                                        logger3.log(1, "HAPlayer_PowerPlayer",
                                                "InstanceId:" + this.instanceUuid + " AD player not support seek");
                                    } else {
                                        logger3.log(0, "HAPlayer_PowerPlayer", "InstanceId:" + this.instanceUuid + " #&#seekToOnly");
                                        sendMessage(1102, 0, null);
                                        this.ready = false;
                                        logger3.log(0, "HAPlayer_PowerPlayer",
                                                "InstanceId:" + this.instanceUuid + " seekTo(): playPara.contentType " + contentType);
                                        int target;
                                        if (seekTime > 2) {
                                            target = seekTime - 1;
                                        } else {
                                            target = seekTime;
                                        }
                                        startBufferCheck((BufferCheckListener) this);
                                        if (contentType == 2) {
                                            // The lower bound checks seekTime, not the adjusted
                                            // target, so any seekTime under 100 ms becomes a
                                            // target of 100.
                                            if (seekTime < 100) {
                                                target = 100;
                                            }
                                            this.isSeeking = true;
                                            // The native seek gets the distance from the end. The
                                            // segment loader and seekPosition change only when
                                            // that call returns 0.
                                            if (this.pePlayer.c(this.playState.duration - target) == 0) {
                                                this.segmentLoader.seek(this.playState.duration - target);
                                                this.segmentLoader.refresh();
                                                this.playState.seekPosition = target;
                                            } else {
                                                logger3.log(0, "HAPlayer_PowerPlayer",
                                                        "InstanceId:" + this.instanceUuid + " seekTo failed");
                                                // On failure the seek flag is cleared, the buffer is
                                                // reported as 100% and message 4 is sent, so
                                                // listeners do not wait for a seek that will never
                                                // finish.
                                                this.isSeeking = false;
                                                updateBufferPercent(100);
                                                sendPlayerMessage(4, 0, 0, null);
                                            }
                                        } else if (contentType == 3) {
                                            // Type 3 stays at least 6000 ms before the end. For
                                            // example, a duration of 60000 caps the target at
                                            // 54000. seekPosition records the uncapped target,
                                            // though.
                                            int maxPosition = this.playState.duration - 6000;
                                            int position = target <= maxPosition ? target : maxPosition;
                                            this.isSeeking = true;
                                            this.pePlayer.c(position);
                                            this.playState.seekPosition = target;
                                            logger3.log(0, "HAPlayer_PowerPlayer",
                                                    "InstanceId:" + this.instanceUuid
                                                    + " seekTo():vod send seekcomplete to listener");
                                        } else if (contentType == 0) {
                                            this.isSeeking = true;
                                            this.pePlayer.c(target);
                                            this.playState.seekPosition = target;
                                            logger3.log(0, "HAPlayer_PowerPlayer",
                                                    "InstanceId:" + this.instanceUuid
                                                    + " seekTo():vod send seekcomplete to listener");
                                        }
                                    }
                                }
                            }
                            // Reported for every seek attempt that passed logIfActive, including
                            // the type 1 case that does not seek.
                            this.traceReporter.report(TraceEvent.TRACE_EVENT_SEEK, new Object[]{Integer.valueOf(seekTime)});
                        }
                    }
                    // drop EIT entries that ended before the current play time
                    EitTable updateTable = this.eitTable;
                    // EndTimeAbsolute is in seconds and becomes milliseconds here, to compare with
                    // presentTime in the same unit. This pass runs only when dataState is nonzero.
                    long updateTime = presentTime;
                    if (updateTable.dataState != 0) {
                        for (; index < updateTable.eitList.size(); index++) {
                            try {
                                if (updateTime > updateTable.eitList.get(index).getLong("EndTimeAbsolute") * 1000L) {
                                    updateTable.eitList.remove(index);
                                }
                            } catch (JSONException e) {
                                logger3.log(2, "HAPlayer_DtEit", "update() json data format is fault");
                            }
                        }
                    }
                }
            }
        }
    }

    // Stops the codec render thread and waits for it to exit. The reference is cleared even if the
    // wait is interrupted.
    public final void closeCodecRender() {
        if (this.renderer != null) {
            errorLogger.log(1, "HAPlayer_PowerPlayer", "closeMediaCodecRender");
            this.renderer.quit();
            try {
                this.renderer.join();
            } catch (InterruptedException e) {
                errorLogger.log(1, "HAPlayer_PowerPlayer", "mCodecRender join failed:" + e.getMessage());
            }
            this.renderer = null;
            return;
        }
        errorLogger.log(1, "HAPlayer_PowerPlayer", "mCodecRender is null");
    }

    // Returns the session fields to their initial values. Subtitle and cue collections are
    // replaced rather than cleared. Only the codec setting survives into the new PlayParam2.
    public final void resetState2() {
        this.drmInfo = null;
        this.ready = false;
        this.opened = false;
        this.subtitleMap = new LinkedHashMap<>();
        this.externalWebvttMap = new LinkedHashMap<>();
        this.bufferPercent = 0;
        this.cueList = new ArrayList<>();
        this.playState2 = 0;
        this.blackOut = false;
        this.videoFlowList = null;
        // The segment loader is stopped before it is dropped, so it is not left running with no
        // owner.
        if (this.segmentLoader != null) {
            this.segmentLoader.stop();
            this.segmentLoader = null;
        }
        EitTable table = this.eitTable;
        if (table != null) {
            EitTable.HAEITInfo info = table.eitInfo;
            info.valid = false;
            info.programInfo = "";
            info.previewFlag = false;
            // -1 matches the "no seek" check used when reporting EIT info.
            info.seekTime = -1L;
            table.eitData = null;
            table.lastUpdateTime = -1L;
            table.dataState = 0;
        }
        this.renderMode = 0;
        closeCodecRender();
        PlayParam2 newPlayPara = new PlayParam2();
        // The old codecConfig is copied into both codecMode and codecConfig of the new parameters.
        newPlayPara.codecConfig = newPlayPara.codecMode = this.playState.codecConfig;
        this.playState = newPlayPara;
        // A fresh EitTable replaces the one reset just above, so any outside reference to the old
        // table no longer tracks this player.
        this.eitTable = new EitTable();
    }

    @Override
    public void pause() {
        if (!logIfActive("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceUuid + "  pause()")) {
            return;
        }
        this.traceReporter.report(TraceEvent.TRACE_EVENT_PAUSE, (Object[]) null);
        // Each content type pauses differently. Type 1 pauses only for HLS and also turns the
        // proxy off. Type 2 first saves the buffered length into the segment loader.
        switch (this.playState.getContentType()) {
            case 0:
            case 3:
                this.playState.playing = false;
                this.pePlayer.d();
                break;
            case 1:
                if (this.streamType == StreamType.HLS) {
                    this.pePlayer.a(240768925, Integer.valueOf(0));
                    this.playProxy.setActive(false);
                    this.playState.playing = false;
                    this.pePlayer.d();
                    endBufferCheck();
                }
                break;
            case 2:
                Object vodBufferLen = this.pePlayer.a(442119822);
                // The buffer is updated only when a positive Long comes back. refresh runs in
                // every case.
                if ((vodBufferLen instanceof Long) && ((Long) vodBufferLen).longValue() > 0) {
                    this.segmentLoader.updateBuffer(((Long) vodBufferLen).longValue());
                }
                this.segmentLoader.refresh();
                if (this.streamType == StreamType.HLS) {
                    this.playProxy.pause();
                }
                this.playState.playing = false;
                this.pePlayer.d();
                break;
        }
    }

    // Returns -1 unless the player exists, is in state 4 and returns a Long for this property.
    public long getCurrentPosition2() {
        Long currentTime = -1L;
        PEPlayer player = this.pePlayer;
        if (player != null && player.b() == 4) {
            Object eitTime = this.pePlayer.a(442119822);
            if (eitTime instanceof Long) {
                currentTime = (Long) eitTime;
            }
        }
        return currentTime;
    }

    // Rebuilt on every call. The LinkedHashMap keeps the player's order and drops duplicate names,
    // and each external WebVTT track is tagged with 3.
    public final String[] getExternalWebvttTracks() {
        this.externalWebvttMap.clear();
        Object webvttObj = this.pePlayer.a(259388182);
        if (webvttObj instanceof String[]) {
            String[] smpteArray = (String[]) webvttObj;
            logger3.log(0, "HAPlayer_PowerPlayer", "InstanceId:" + this.instanceUuid + " external WebvttArray:" + ArrayUtil.arrayToString((Object) smpteArray));
            for (int i = 0; i < smpteArray.length; i++) {
                if (!this.externalWebvttMap.containsKey(smpteArray[i])) {
                    this.externalWebvttMap.put(smpteArray[i], 3);
                }
            }
        }
        return this.externalWebvttMap.keySet().toArray(new String[this.externalWebvttMap.size()]);
    }

    @Override
    public void release() {
        // Release order matters. Trace reporting and the base reset come first, then the native
        // player, then the proxy, and the session state is reset last.
        if (!logIfActive("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceUuid + " _release_" + this)) {
            return;
        }
        this.traceReporter.report(TraceEvent.TRACE_EVENT_TYPE_BUFFER, new Object[]{1});
        this.traceReporter.report(TraceEvent.TRACE_EVENT_CPU_MEM, new Object[]{1});
        this.traceReporter.report(TraceEvent.TRACE_EVENT_TYPE_END, (Object[]) null);
        this.active = false;
        this.seekPending = false;
        this.stopRequested = false;
        this.bufferingFlag = false;
        this.enabled = false;
        // The shared player count drops on every release that passes the check above. Releasing
        // twice lowers it twice.
        PlayerBase.playerRef--;
        logger3.log(1, "HAPlayer_PlayerBase", "InstanceId:" + this.instanceUuid + " PlayerBase release playerRef:" + PlayerBase.playerRef);
        reset2();
        sendPlayerMessage(-100, 0, 0, null);
        if (this.pePlayer != null) {
            logger3.log(1, "HAPlayer_PowerPlayer", "InstanceId:" + this.instanceUuid + " before release PE");
            PEPlayer player = this.pePlayer;
            int state = player.c;
            // The native handle is freed only when PEPlayer.a is 1. Setting e and zeroing b makes
            // applySource refuse to use the player afterwards.
            if (1 == PEPlayer.a) {
                player.e = true;
                player.releaseNative(player.b);
                player.b = 0L;
            }
            logger3.log(1, "HAPlayer_PowerPlayer", "InstanceId:" + this.instanceUuid + " end release PE");
            releaseResources();
            this.drmInfo = null;
        } else {
            logger3.log(3, "HAPlayer_PowerPlayer", "InstanceId:" + this.instanceUuid + " release(): failed, peplayer is null");
        }
        if (this.playProxy != null) {
            logger3.log(1, "HAPlayer_PowerPlayer", "InstanceId:" + this.instanceUuid + " before release Proxy");
            EppProxy proxy = this.playProxy;
            if (!proxy.isLoaded()) {
                logger3.log(1, "HAPlayer_PlayerProxy", "fail to release() ,because Load epp fail");
            } else {
                logger3.log(1, "HAPlayer_PlayerProxy", "releaseProxy ");
                // The proxy handle is released before the native object. All references and flags
                // are then cleared so the proxy reads as not started.
                proxy.ottProxy.a(proxy.handle);
                OTTProxy ottProxy = proxy.ottProxy;
                OTTProxy.releaseNative(proxy.nativeHandle);
                proxy.ottProxy = null;
                proxy.handle = 0L;
                proxy.nativeHandle = 0L;
                proxy.started = false;
                proxy.callback = null;
            }
            this.playProxy = null;
        } else {
            logger3.log(2, "HAPlayer_PowerPlayer", "InstanceId:" + this.instanceUuid + " release():  playProxy is null,not close proxy");
        }
        logger3.log(1, "HAPlayer_PowerPlayer", "InstanceId:" + this.instanceUuid + " end release Proxy");
        resetState2();
        this.stateCode = 0;
        this.isSeeking = false;
        logger3.log(1, "HAPlayer_PowerPlayer", "InstanceId:" + this.instanceUuid + " HAPlayer release end" + this);
        if (this.cacheHelper != null) {
            this.cacheHelper = null;
        }
    }

    @Override
    public void reset() {
        if (!logIfActive("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceUuid + " reset()")) {
            return;
        }
        endBufferCheck();
        stopPlayer(true);
        PlayParam2 newPlayPara = new PlayParam2();
        PlayParam2 oldPlayPara = this.playState;
        newPlayPara.codecMode = oldPlayPara.codecMode;
        newPlayPara.codecConfig = oldPlayPara.codecConfig;
        resetState2();
        this.playState = newPlayPara;
        if (this.cacheHelper == null) {
            this.cacheHelper = DrmHandler.getInstance(this.context);
            if (this.cacheHelper != null) {
                DrmSession session = this.drmSession;
            }
        }
    }

    // This only acts while drmState is 2. It moves the state to 0 or 1, or keeps it at 2 when the
    // DRM type string is empty.
    public void updateDrmState() {
        if (this.drmState != 2) {
            return;
        }
        if (this.drmInfo == null) {
            this.drmState = 0;
            return;
        }
        if (this.drmInfo.t()) {
            this.drmState = 1;
            return;
        }
        if (this.drmInfo.r() || this.drmInfo.s()) {
            Object drmType = getProperties2(PlayParam.GET_DRM_TYPE);
            if (drmType instanceof String) {
                String drmValue = (String) drmType;
                if (drmValue.isEmpty()) {
                    this.drmState = 2;
                    return;
                } else if (drmValue.equals("11") || drmValue.equals("31")) {
                    this.drmState = 0;
                    return;
                } else {
                    this.drmState = 1;
                    return;
                }
            }
        }
        this.drmState = 0;
    }

    @Override
    public void start() {
        logger3.log(1, "HAPlayer_PowerPlayer", "InstanceId:" + this.instanceUuid + " start");
        sendPlayerMessage(-101, 0, 0, null);
        this.traceReporter.report(TraceEvent.TRACE_EVENT_PLAY, (Object[]) null);
    }

    @Override
    public void stop() {
        if (!logIfActive("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceUuid + " stop()")) {
            return;
        }
        this.opened = false;
        // opened is cleared and the base reset runs before the player stops, and the local state
        // resets last.
        super.reset2();
        stopPlayer(false);
        resetState2();
    }

    // WebVTT tracks (1) are added before SMPTE tracks (2). A name found in both keeps the WebVTT
    // tag, because the first entry wins.
    public final String[] getSubtitleTracks() {
        this.subtitleMap.clear();
        Object webvttObj = this.pePlayer.a(494716318);
        Object smpteObj = this.pePlayer.a(292910742);
        if (webvttObj instanceof String[]) {
            String[] webvttArray = (String[]) webvttObj;
            logger3.log(0, "HAPlayer_PowerPlayer", "InstanceId:" + this.instanceUuid + " webvttArray:" + ArrayUtil.arrayToString((Object) webvttArray));
            for (int i = 0; i < webvttArray.length; i++) {
                if (!this.subtitleMap.containsKey(webvttArray[i])) {
                    this.subtitleMap.put(webvttArray[i], 1);
                }
            }
        }
        if (smpteObj instanceof String[]) {
            String[] smpteArray = (String[]) smpteObj;
            logger3.log(0, "HAPlayer_PowerPlayer", "InstanceId:" + this.instanceUuid + " smpteArray:" + ArrayUtil.arrayToString((Object) smpteArray));
            for (int i2 = 0; i2 < smpteArray.length; i2++) {
                if (!this.subtitleMap.containsKey(smpteArray[i2])) {
                    this.subtitleMap.put(smpteArray[i2], 2);
                }
            }
        }
        return this.subtitleMap.keySet().toArray(new String[this.subtitleMap.size()]);
    }

    // The render surface is used only with a SurfaceView, a non-direct render mode, a codec mode
    // other than 0, and a DRM state other than 1.
    public boolean canUseRenderSurface() {
        if (this.surfaceType != 0) {
            errorLogger.log(1, "HAPlayer_PowerPlayer", "surfaceType is not surfaceView");
            return false;
        }
        if (this.renderMode == 0) {
            errorLogger.log(1, "HAPlayer_PowerPlayer", "mRenderMode is render direct ");
            return false;
        }
        if (this.playState.codecMode == 0) {
            errorLogger.log(1, "HAPlayer_PowerPlayer", "mCodecMode is SOFTWARE_DECODE ");
            return false;
        }
        if (this.drmState == 1) {
            errorLogger.log(1, "HAPlayer_PowerPlayer", "isHardwareDRM");
            return false;
        }
        return true;
    }

    public final int applySource() {
        if (this.seekBase == 0) {
            PEPlayer player = this.pePlayer;
            String url = this.playState.url;
            int state = player.c;
            // The URL is set only while the native library flag is 1, the URL is not null and the
            // player has not been released. Otherwise the result is -2.
            return 1 == PEPlayer.a && url != null && !player.e ? player.setUrlNative(player.b, url) : -2;
        }
        // seekBase picks the source form: 0 uses the URL, 1 uses the data source, and any other
        // value returns -2.
        if (this.seekBase == 1) {
            return this.pePlayer.a(this.playState.dataSource);
        }
        return -2;
    }

    public final void updateDuration() {
        if (this.playState.getContentType() == 2 && this.streamType == StreamType.DASH) {
            Object vodDuration = this.pePlayer.a(243122910);
            if (vodDuration instanceof Integer) {
                int newDuration = ((Integer) vodDuration).intValue();
                int oldDuration = this.playState.duration;
                logger3.log(0, "HAPlayer_PowerPlayer", "InstanceId:" + this.instanceUuid + " getDuration_1:newDuration = " + newDuration + " oldDuration:" + oldDuration);
                // The stored duration changes only when both the old and new values are positive
                // and differ. A first duration of 0 is never filled in here.
                if (oldDuration > 0 && newDuration > 0 && oldDuration != newDuration) {
                    this.playState.duration = newDuration;
                    return;
                }
                return;
            }
            logger3.log(3, "HAPlayer_PowerPlayer", "InstanceId:" + this.instanceUuid + " getDuration() object null ");
        }
    }

    @SuppressLint("NewApi")
    public final void applySurface() {
        Surface curSurface = this.surface;
        logger3.log(1, "HAPlayer_PowerPlayer", "InstanceId:" + this.instanceUuid + " set PE Surface: " + curSurface);
        // While looping the player keeps its current surface. Only the redraw and the final call
        // below run.
        if (!this.looping) {
            PEPlayer player = this.pePlayer;
            if (canUseRenderSurface()) {
                Rect rect = this.displayRect;
                Surface secondSurface;
                if (this.renderer != null) {
                    errorLogger.log(1, "HAPlayer_PowerPlayer", "getMCodecRenderSurface");
                    secondSurface = this.renderer.getSurface();
                    errorLogger.log(1, "HAPlayer_PowerPlayer", "getMCodecRenderSurface: " + secondSurface);
                } else {
                    secondSurface = null;
                }
                // The codec renderer's surface replaces the caller's surface only when one exists.
                // Otherwise the caller's surface goes to the player.
                if (secondSurface != null) {
                    curSurface = secondSurface;
                }
            }
            player.a(558728097, curSurface);
        }
        logger3.log(1, "HAPlayer_PowerPlayer", "InstanceId:" + this.instanceUuid + " set surface");
        redrawSurface(this.displayRect);
        this.pePlayer.f();
    }
}
