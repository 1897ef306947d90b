package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.text.TextUtils;
import com.huawei.PEPlayerInterface.PECCMulLangs;
import com.huawei.PEPlayerInterface.PECdnInfo;
import com.huawei.PEPlayerInterface.PEPlayer;
import com.huawei.PEPlayerInterface.PEVideoFrame;
import com.huawei.PEPlayerInterface.PEVideoInfo;
import com.huawei.PEPlayerInterface.PEVolume;
import com.huawei.dmpbase.DmpBase;
import com.huawei.so.OTTProxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint({"NewApi"}) public class PowerPlayer extends PlayerLogic implements Playable, BufferMonitor.BufferListener {
    public static Map<String, String> languageCodes;
    public static Map<String, String> languageNames;
    public boolean blackOut;
    public boolean ready;
    public PEPlayer pePlayer;
    public CodecRender renderer;
    public String videoFlowList;

    static {
        languageNames = new LinkedHashMap<>();
        languageCodes = new LinkedHashMap<>();
    }

    @Override
    public Object getProperties2(PlayParam type) {
        if (!logIfActive("HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " getProperties():" + type)) {
            return null;
        }
        Object value = null;
        // Dispatch is on the enum ordinal, so reordering PlayParam constants silently changes
        // which branch handles which key.
        switch (type.ordinal()) {
            case 0: {
                int[] qualityExponent;
                try {
                    // videoFlowList is a JSON object whose "StreamInfo" holds an array of entries
                    // with a string "Bitrate". A null list, a bad JSON value or a non-numeric
                    // bitrate all fall to an empty array instead of throwing.
                    String streamInfoArray = new JSONObject(this.videoFlowList).getString("StreamInfo");
                    JSONArray jsonArray = new JSONArray(streamInfoArray);
                    qualityExponent = new int[jsonArray.length()];
                    for (int i = 0; i < jsonArray.length(); i++) {
                        qualityExponent[i] = Integer.parseInt((String) ((JSONObject) jsonArray.get(i)).get("Bitrate"));
                    }
                    // Bitrates are returned ascending regardless of the order they appear in the
                    // stream list.
                    Arrays.sort(qualityExponent);
                } catch (JSONException e) {
                    Logger.log(3, "HAPlayer_PowerPlayer", "JSONException:" + e.getMessage());
                    qualityExponent = new int[0];
                } catch (Exception e2) {
                    Logger.log(3, "HAPlayer_PowerPlayer", "Exception:" + e2.getMessage());
                    qualityExponent = new int[0];
                }
                value = qualityExponent;
                break;
            }
            case 1: {
                long nDownloadSpeedInfo = this.playlistController.nGetDownloadSpeedInfo();
                // The native speed is a long; values above Integer.MAX_VALUE are clamped rather
                // than truncated, since a plain cast would wrap to a negative number.
                if (nDownloadSpeedInfo > 2147483647L) {
                    value = Integer.valueOf(Integer.MAX_VALUE);
                } else {
                    value = Integer.valueOf((int) nDownloadSpeedInfo);
                }
                break;
            }
            case 2:
            case 3:
            case 4:
            case 6:
            case 8:
            case 10:
            case 11:
            case 13:
            case 15:
            case 16:
            case 22:
            case 24:
            case 25:
            case 26:
            case 40:
            case 43:
            case 47:
            case 49:
            case 50:
            case 51:
                value = this.pePlayer.a(type.key);
                break;
            case 5:
                value = getSubtitleTracks();
                break;
            case 7:
                value = PEPlayer.c();
                break;
            case 12: {
                Object languageInfo = this.pePlayer.a(288675286);
                if (languageInfo instanceof PECCMulLangs) {
                    Map<String, Integer> map = getLanguageMap((PECCMulLangs) languageInfo);
                    value = new ArrayList<>(map.keySet());
                }
                break;
            }
            case 14: {
                Object webvttInfo = this.pePlayer.a(442120030);
                // WebVTT text takes priority; the SMPTE subtitle is only queried when the WebVTT
                // value is a String but empty. A non-String WebVTT value leaves the result null.
                if (webvttInfo instanceof String) {
                    String webvttSubtitle = (String) webvttInfo;
                    if (!TextUtils.isEmpty(webvttSubtitle)) {
                        Logger.log(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " getCurrentSubtitle webvttSubtitle:" + webvttSubtitle);
                        value = webvttSubtitle;
                        break;
                    }
                    Object strSmpteSubtitle = this.pePlayer.a(292910733);
                    if (strSmpteSubtitle instanceof String) {
                        Logger.log(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " getCurrentSubtitle smpteSubtitle:" + strSmpteSubtitle);
                        value = (String) strSmpteSubtitle;
                    }
                }
                break;
            }
            case 17:
                value = this.pePlayer.b();
                break;
            case 18:
                value = this.playState.playUrl;
                break;
            case 20:
                value = this.playState.getPlayType();
                break;
            case 23: {
                Object videoInfo = this.pePlayer.a(541951001);
                if (videoInfo instanceof PEVideoInfo) {
                    value = ((PEVideoInfo) videoInfo).v();
                }
                break;
            }
            case 28: {
                Object videoInfo = this.pePlayer.a(541951001);
                // -1 marks that no video info was available.
                value = videoInfo instanceof PEVideoInfo ? ((PEVideoInfo) videoInfo).r() : -1;
                break;
            }
            case 35:
                value = this.playState.playing;
                break;
            case 38:
                value = new String[0];
                break;
            case 39:
                value = "";
                break;
            case 41:
                value = this.audioTrackList;
                break;
            case 45: {
                PEPlayer player = this.pePlayer;
                DataType dataType = DataType.PE_DATA_TYPE_VIDEO_FRAME;
                Object data;
                // A state value of 1 in c yields -2 without touching native code; native data is
                // only read when the static flag is 1 and e is false.
                if (1 == player.c) {
                    data = -2;
                } else if (1 == PEPlayer.a && !player.e) {
                    int dataTypeIndex = dataType.ordinal();
                    try {
                        data = player.getDataClassNative(player.b, dataTypeIndex);
                    } catch (Exception e) {
                        Logger.logException("PEPlayer", e);
                        data = null;
                    }
                } else {
                    data = null;
                }
                if (data instanceof PEVideoFrame) {
                    PEVideoFrame frame = (PEVideoFrame) data;
                    byte[] yuv = frame.r();
                    int width = frame.getWidth();
                    // Luma plane size; also the offset of the U plane in the I420 buffer and the
                    // length of the ARGB pixel array.
                    int frameSize = frame.getHeight() * width;
                    int[] pixels = new int[frameSize];
                    int pos = 0;
                    int chromaIndex = 0;
                    // I420 frame: every 2x2 block of luma samples shares one U and one V sample
                    while (pos < frameSize) {
                        int y00 = yuv[pos] & 0xff;
                        int right = pos + 1;
                        int y01 = yuv[right] & 0xff;
                        int below = width + pos;
                        int y10 = yuv[below] & 0xff;
                        int belowRight = below + 1;
                        int y11 = yuv[belowRight] & 0xff;
                        int uIndex = frameSize + chromaIndex;
                        int uSample = (yuv[uIndex] & 0xff) - 128;
                        // U and V planes each hold frameSize/4 bytes after the luma plane, so V
                        // for a block sits frameSize/4 past its U. Example: a 4x2 frame has
                        // frameSize 8, U at 8..9 and V at 10..11.
                        int vSample = (yuv[frameSize / 4 + uIndex] & 0xff) - 128;
                        pixels[pos] = yuvToArgb(y00, uSample, vSample);
                        pixels[right] = yuvToArgb(y01, uSample, vSample);
                        pixels[below] = yuvToArgb(y10, uSample, vSample);
                        pixels[belowRight] = yuvToArgb(y11, uSample, vSample);
                        // at the end of a row pair, skip the row that was already filled
                        if (pos == 0 || (pos + 2) % width != 0) {
                            below = pos;
                        }
                        // Either pos+2 within the row pair or the first column of the next row
                        // pair; the loop ends once pos reaches frameSize.
                        pos = below + 2;
                        chromaIndex++;
                    }
                    value = Bitmap.createBitmap(pixels, frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
                }
                break;
            }
            case 46:
                value = this.playState.downloadMode;
                break;
            case 48:
                value = this.instanceUuid;
                break;
            case 52: {
                Object volumeInfo = this.pePlayer.a(type.key);
                PEVolume volume;
                if (volumeInfo instanceof PEVolume) {
                    volume = (PEVolume) volumeInfo;
                    // The volume reported by the player is divided by 100 in place before
                    // returning; failure returns a fresh PEVolume set to -1. This branch returns
                    // directly and skips the final value log.
                    volume.a(volume.r() / 100);
                    Logger.log(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " GET_VOLUME volume:" + volume.r());
                } else {
                    volume = new PEVolume();
                    volume.a(-1);
                }
                // Returns here so the scaled volume object, not value, is handed back.
                return volume;
            }
            case 54:
                value = this.videoFlowList;
                break;
            case 55: {
                Object videoInfo = this.pePlayer.a(541951001);
                if (videoInfo instanceof PEVideoInfo) {
                    value = videoInfo;
                    break;
                }
                Logger.log(3, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " getVideoInfo failed");
                break;
            }
            case 56: {
                PECdnInfo info = this.cdnInfo;
                if (info != null) {
                    value = info.f;
                }
                break;
            }
            case 58:
                value = getExternalWebvttTracks();
                break;
            case 59:
                value = DmpBase.j();
                break;
            case 63:
                value = this.playState.lowMemoryType;
                break;
            case 66:
                value = this.pePlayer.a(239982483);
                break;
            case 68:
                value = this.pePlayer.a(389591897);
                break;
            case 69: {
                Object video3 = this.pePlayer.a(292942618);
                value = video3 instanceof String ? (String) video3 : "";
                break;
            }
            case 9:
            case 27: {
                PlayerProxy proxy = this.playlistController;
                // -1 is returned when the proxy library is not loaded.
                long downloadBytes = -1L;
                if (proxy.isLoaded()) {
                    Logger.log(0, "HAPlayer_PlayerProxy", "PlayerProxy -> getDownloadBytes():  id:" + proxy.proxyId);
                    downloadBytes = OTTProxy.native_proxy_get_http_received_bytes(proxy.proxyId);
                } else {
                    Logger.log(3, "HAPlayer_PlayerProxy", "loaded  EPP fail");
                }
                value = downloadBytes;
                break;
            }
            case 19: {
                PlayerProxy proxy = this.playlistController;
                if (!proxy.isLoaded()) {
                    Logger.log(1, "HAPlayer_PlayerProxy", "fail to getFinalUrl() ,because loaded epp failed");
                    break;
                }
                value = OTTProxy.native_proxy_get_real_playurl(proxy.proxyId);
                break;
            }
            case 21: {
                PlayerProxy proxy = this.playlistController;
                if (proxy.isLoaded()) {
                    value = OTTProxy.native_proxy_get_ts_ip(proxy.proxyId);
                }
                break;
            }
            case 31: {
                PlayerProxy proxy = this.playlistController;
                if (!proxy.isLoaded()) {
                    Logger.log(1, "HAPlayer_PlayerProxy", "fail to getActualPlayUrl, because loaded epp failed");
                    value = "";
                    break;
                }
                value = OTTProxy.native_proxy_get_actual_playurl(proxy.proxyId);
                break;
            }
            case 37: {
                PlayerProxy proxy = this.playlistController;
                if (proxy.isLoaded()) {
                    value = OTTProxy.native_proxy_get_last_err_host(proxy.proxyId);
                }
                break;
            }
            case 42: {
                PlayerProxy proxy = this.playlistController;
                if (proxy.isLoaded()) {
                    value = String.valueOf(OTTProxy.native_proxy_get_ts_port(proxy.proxyId));
                }
                break;
            }
            case 44: {
                PlayerProxy proxy = this.playlistController;
                long firstPackageTime;
                if (proxy.isLoaded()) {
                    Logger.log(1, "HAPlayer_PlayerProxy", "getFirstPackageTime:  id:" + proxy.proxyId);
                    firstPackageTime = OTTProxy.native_proxy_get_stop_time(proxy.proxyId);
                } else {
                    Logger.log(1, "HAPlayer_PlayerProxy", "getFirstPackageTime failed ,because load epp failed");
                    // 0 rather than -1 signals that the proxy was not loaded.
                    firstPackageTime = 0L;
                }
                value = firstPackageTime;
                break;
            }
            case 53: {
                PlayerProxy proxy = this.playlistController;
                if (proxy.isLoaded()) {
                    value = OTTProxy.native_proxy_get_trace_header(proxy.proxyId);
                }
                break;
            }
            case 57: {
                PlayerProxy proxy = this.playlistController;
                long downloadSpeed = -1L;
                if (!proxy.isLoaded()) {
                    Logger.log(1, "HAPlayer_PlayerProxy", "fail to getEffectiveTimeDownloadSpeed() ,because loaded epp failed");
                } else {
                    Logger.log(1, "HAPlayer_PlayerProxy", "getEffectiveTimeDownloadSpeed id:" + proxy.proxyId);
                    downloadSpeed = OTTProxy.native_proxy_get_effectivetimedownloadRate(proxy.proxyId);
                }
                value = downloadSpeed;
                break;
            }
            case 60: {
                PlayerProxy proxy = this.playlistController;
                if (!proxy.isLoaded()) {
                    Logger.log(1, "HAPlayer_PlayerProxy", "fail to getSegmentMediaInfo, because loaded epp failed");
                    value = "";
                    break;
                }
                value = OTTProxy.nativeProxyGetSegmentMediaInfo(proxy.proxyId);
                break;
            }
            case 61:
                value = this.playlistController.nGetDownloadSpeedInfo();
                break;
            case 62:
                value = this.playlistController.actualPlayUrl;
                break;
            case 64:
                value = this.playlistController.traceParam;
                break;
            case 65: {
                PlayerProxy proxy = this.playlistController;
                if (!proxy.isLoaded()) {
                    Logger.log(1, "HAPlayer_PlayerProxy", "fail to getSegmentDownloadInfo, because loaded epp failed");
                    value = "";
                    break;
                }
                value = OTTProxy.native_proxy_get_segment_download_info(proxy.proxyId);
                break;
            }
            case 67: {
                Object temp = this.pePlayer.a(442102867);
                value = temp;
                if (temp instanceof String) {
                    String subTitle = (String) temp;
                    StringBuilder tracksMoreBuffer = new StringBuilder();
                    if (!TextUtils.isEmpty(subTitle)) {
                        // Builds "title:name:0;" for known language names, "title:code:-1;" for
                        // known codes and "title::-1;" otherwise. The trailing ";" is dropped
                        // below. An empty string leaves value as the raw empty String.
                        for (String title : subTitle.split(";")) {
                            tracksMoreBuffer.append(title + ":");
                            if (languageNames.get(title) != null) {
                                tracksMoreBuffer.append(languageNames.get(title) + ":0;");
                            } else if (languageCodes.get(title) != null) {
                                tracksMoreBuffer.append(languageCodes.get(title) + ":-1;");
                            } else {
                                tracksMoreBuffer.append(":-1;");
                            }
                        }
                        // Removes only the final separator; the builder always ends in ";" here
                        // because split yields at least one element for a non-empty string.
                        value = tracksMoreBuffer.substring(0, tracksMoreBuffer.length() - 1);
                    }
                }
                break;
            }
            default:
                Logger.log(3, "HAPlayer_PlayerBase", "InstanceId:" + instanceId + " getProperties fail no item:" + type);
                break;
        }
        // Every branch except volume falls through to this log, including unknown keys, which
        // return null.
        Logger.log(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " getProperties:" + type + "  value:" + ValueUtils.toLogString(value));
        return value;
    }

    @Override
    public void cancelPrepareExtract(int subTitleIndex) {
        PEPlayer player = this.pePlayer;
        if (1 == PEPlayer.a && !player.e) {
            player.cancelPrepareExtractNative(player.b, subTitleIndex);
        }
    }

    @Override
    public void resume2(int isPlay) {
        if (!logIfActive("HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " resume():" + isPlay)) {
            return;
        }
        Logger.log(1, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " resume play:" + isPlay);
        // A negative isPlay keeps the current playing flag; 0 pauses and any positive value plays.
        if (isPlay >= 0) {
            this.playState.playing = isPlay != 0;
        }
        this.tracer.trace(TraceEvent.TRACE_EVENT_RESUME, null);
        Logger.log(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " resumeOnly()");
        PlayParam2 playParam2 = this.playState;
        playParam2.waitingSeek = false;
        int downloadMode = playParam2.downloadMode;
        if (1 == downloadMode || 2 == downloadMode) {
            boolean restart;
            // In-place resume applies only to type 0 when the player state is in 3..5. Other
            // states restart the player from scratch.
            if (this.playState.getPlayType() == 0 && this.pePlayer.b() > 2 && this.pePlayer.b() <= 5) {
                Logger.log(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " resumeOnly(): resumeDownload ");
                this.pePlayer.a(240768925, Integer.valueOf(1));
                this.playlistController.setDownloadPaused(false);
                Logger.log(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " resumeOnly(): in vod");
                applySurface();
                // ready is cleared during the native resume and restored only when the resume
                // returns 0. A return of 1 reports event 1102 and leaves ready false.
                boolean isReportUpdateFinishTemp = this.ready;
                this.ready = false;
                int iResumePlayer = this.pePlayer.b(297985479);
                Logger.log(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " resumeOnly(): ret = " + iResumePlayer + " isReportUpdateFinishTemp: " + isReportUpdateFinishTemp);
                // -1 from the native resume means the player must be stopped and restarted.
                if (iResumePlayer != -1) {
                    if (iResumePlayer == 1) {
                        sendPlayerEvent(1102, 0, null);
                    } else if (iResumePlayer == 0) {
                        this.ready = isReportUpdateFinishTemp;
                    }
                    if (this.playState.playing) {
                        if (this.pePlayer.b() == 5) {
                            Logger.log(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " PEState: PE_STATE_PAUSE ");
                            Logger.log(0, "HAPlayer_PlayerLogic", "InstanceId:" + instanceId + " removeCallbacksAndMessages");
                            // When the player is paused, pending worker messages are dropped
                            // before queuing the message so stale ones cannot run after it.
                            this.workerHandler.removeCallbacksAndMessages(null);
                            sendPlayerMessage(13, 477472163, 0, null);
                        } else {
                            sendPlayerMessage(13, 205649550, 0, null);
                        }
                    }
                    restart = false;
                } else {
                    stopPlayer(false);
                    restart = true;
                }
            } else {
                restart = true;
            }
            if (restart) {
                Logger.log(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " resumeOnly():restart " + this.pePlayer.b());
                sendPlayerEvent(1102, 0, null);
                restartPlayer();
            }
        } else {
            switch (playParam2.getPlayType()) {
                case 0:
                case 3:
                    if (this.pePlayer.b() == 5 || this.pePlayer.b() == 3) {
                        Logger.log(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " resumeOnly(): in vod");
                        if (this.playState.playing) {
                            sendPlayerMessage(13, 205649550, 0, null);
                        }
                    } else {
                        Logger.log(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " resumeOnly():restart in vod :" + this.pePlayer.b());
                        restartPlayer();
                    }
                    break;
                case 1:
                    Logger.log(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " resumeOnly(): restart in tv");
                    restartPlayer();
                    break;
                case 2:
                    if (this.playState.playing) {
                        this.segmentLoader.resumeLoading();
                    }
                    // For DASH the playlist controller is not resumed; only loading and the player
                    // itself are.
                    if (this.streamType != StreamType.DASH) {
                        this.playlistController.resumePlay();
                    } else {
                        Logger.log(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " resume(): tstv dash do play");
                    }
                    if (this.playState.playing) {
                        // State 5 (pause as logged above) must be left before posting the play
                        // message.
                        if (this.pePlayer.b() == 5) {
                            this.pePlayer.e();
                        }
                        sendPlayerMessage(13, 205649550, 0, null);
                    }
                    break;
                default:
                    break;
            }
        }
        // When a render surface is in use, a paused or buffering player would otherwise show no
        // frame, so the last frame is redrawn.
        if (canUseRenderSurface() && this.renderer != null) {
            this.renderer.onResume();
            Object ret = getProperties2(PlayParam.PRESENT_STATE);
            if (ret != null) {
                // PRESENT_STATE is assumed to yield an Integer; another type would throw here.
                int peStatus = ((Integer) ret).intValue();
                if (peStatus == 5 || peStatus == 3) {
                    ErrorLogger.logInfo(0, "HAPlayer_PowerPlayer", " peStatus is pause or buffering: " + peStatus);
                    CodecRender render = this.renderer;
                    if (render.codecRender != null) {
                        ErrorLogger.log(1, "MediaCodecRender", "redraw");
                        render.codecRender.redraw();
                    }
                }
            }
        }
    }

    @Override
    public int setProperties2(PlayerSetKey type, Object value) {
        int iSetProperty = -1;
        Logger.log(1, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " setProperties");
        if (!logIfActive("HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " setProperties():" + type + " value:" + value)) {
            return -1;
        }
        if (type == null) {
            Logger.log(3, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + "  setProperties() : key is null ");
        } else if (this.blackOut && type != PlayerSetKey.SET_BLACK_SWITCH) {
            Logger.log(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " setProperties unExcute: status: BlackOut");
            iSetProperty = 803;
        } else {
            Logger.log(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + "  setProperties() : key = " + type + ",value is :" + value);
            Class paramType = type.valueClass;
            // The value class must match exactly; subclasses and boxed/primitive mismatches are
            // rejected, returning -1.
            if (value == null || !value.getClass().equals(paramType)) {
                Logger.log(3, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + "  setProperties() ->type:" + type + "  value is not " + paramType.getName());
            } else {
                iSetProperty = applyProperty(type, value);
            }
        }
        return iSetProperty;
    }

    @Override
    public void setDisplay(Object uri, boolean isDestoryExcute) {
        if (uri instanceof String) {
            String url = (String) uri;
            // A new URL is ignored while a refresh is in progress unless the caller forces it
            // during destroy. urlRefreshing is set here and never cleared in this method.
            if (!urlRefreshing || isDestoryExcute) {
                urlRefreshing = true;
                this.pePlayer.b(473761618, uri);
                this.playState.setPlayUrl(url);
                return;
            }
            Logger.log(2, "HAPlayer_PowerPlayer", "The url is refreshing, ignored");
        }
    }

    // Maps language names to ids in native order; for duplicate names the first id wins. The name
    // and id arrays are assumed to have at least r() entries.
    public final Map<String, Integer> getLanguageMap(PECCMulLangs ccLangInfo) {
        Map<String, Integer> map = new LinkedHashMap<>();
        for (int i = 0; i < ccLangInfo.r(); i++) {
            String name = ccLangInfo.s()[i];
            int id = ccLangInfo.t()[i];
            if (!map.containsKey(name)) {
                map.put(name, Integer.valueOf(id));
            }
        }
        return map;
    }
}
