package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Surface;
import com.huawei.PEPlayerInterface.PEBitrateInfo;
import com.huawei.PEPlayerInterface.PEBitrateRange;
import com.huawei.PEPlayerInterface.PECCMulLangs;
import com.huawei.PEPlayerInterface.PEFontStyle;
import com.huawei.PEPlayerInterface.PEPlayer;
import com.huawei.PEPlayerInterface.PEVideoDecoderParam;
import com.huawei.PEPlayerInterface.PEVolume;
import com.huawei.dmpbase.DmpBase;
import com.huawei.playerinterface.entity.DRMInfo;
import com.huawei.so.OTTProxy;
import java.util.Map;

@SuppressLint({"NewApi"})
public class PowerPlayer extends PlayerLogic implements Playable, BufferMonitor.BufferListener {
    public PEPlayer pePlayer;
    public boolean ready;
    public int renderMode;
    public EitTable eitTable;
    public Map<String, Integer> externalWebvttMap;
    public Map<String, Integer> subtitleMap;
    public int bufferMode;
    public DRMInfo drmInfo = null;
    public int renderState;
    public boolean isHdr;
    public boolean looping;

    @Override
    public int dispatchEvent(PlayerSetKey key, Object value) {
        // A null key or value stores nothing and returns -1.
        if (key == null || value == null) {
            LogUtil.log(3, "HAPlayer_PowerPlayer", new StringBuilder().append("InstanceId:").append(instanceId).append("  setPropertiesOnly invalid key:").append(key).append(", or invalid value").toString());
            return -1;
        }
        LogUtil.log(0, "HAPlayer_PowerPlayer", new StringBuilder().append("InstanceId:").append(instanceId).append(" setPropertiesOnly key:").append(key).append(", value:").append(value).toString());
        // Every accepted value is stored before the switch, so no-op and unhandled keys are still
        // recorded in properties.
        this.playState.properties.put(key, value);
        // Keys are dispatched by their ordinal.
        switch (key.ordinal()) {
            // Branches are chosen by enum ordinal, so adding or reordering PlayerSetKey constants
            // changes which branch a key reaches.
            case 0: {
                EitTable table = this.eitTable;
                Integer tableValue = (Integer) value;
                table.configValue = tableValue;
                if (value instanceof Integer) {
                    this.pePlayer.a(389592986, Integer.valueOf(tableValue.intValue()));
                }
                break;
            }
            case 1:
                this.playState.optionValue = (Integer) value;
                break;
            case 2:
                LogUtil.log(0, "HAPlayer_PowerPlayer", new StringBuilder().append("InstanceId:").append(instanceId).append(" #&#DESIGNATED_BITRATE").toString());
                // Event 1102 is posted before the value type is checked, so it goes out even for a
                // non-Integer value.
                postEvent(1102, 0, null);
                if (value instanceof Integer) {
                    // A non-zero value fixes the bitrate: ready is cleared, flag 210073166 is set
                    // to 1, and then the value is sent. Zero only resets the flag to 0.
                    if (((Integer) value).intValue() != 0) {
                        this.ready = false;
                        this.pePlayer.a(210073166, Integer.valueOf(1));
                        this.pePlayer.b(204309409, value);
                        if (this.playState.getPlayType() == 2 && this.pePlayer.b() == 5) {
                            LogUtil.log(0, "HAPlayer_PowerPlayer", new StringBuilder().append("InstanceId:").append(instanceId).append(" switch bitrate  when pause tstv ,so do not send 0% !!!").toString());
                        }
                    } else {
                        this.pePlayer.a(210073166, Integer.valueOf(0));
                        LogUtil.log(0, "HAPlayer_PowerPlayer", new StringBuilder().append("InstanceId:").append(instanceId).append(" switch bitrate value is :").append(value).toString());
                    }
                    // The smooth-switch entry is dropped so only the designated bitrate stays
                    // recorded; case 34 removes this key in turn.
                    this.playState.properties.remove(PlayerSetKey.SWITCH_BANDWIDTH_SMOOTH);
                    this.traceReporter.report(TraceEvent.TRACE_EVENT_SWITCH_BANDWIDTH, null);
                }
                break;
            case 3: {
                this.drmInfo = (DRMInfo) value;
                int drmStatus = this.drmInfo.a(this.pePlayer);
                LogUtil.log(0, "HAPlayer_PowerPlayer", new StringBuilder().append("InstanceId:").append(instanceId).append("  setDrmStatus:").append(drmStatus).toString());
                // A negative status reports event 116 with 3, a positive one reports 107 with the
                // status, and zero reports nothing.
                if (drmStatus < 0) {
                    notifyEvent(100, 116, 3, null);
                    break;
                }
                if (drmStatus > 0) {
                    notifyEvent(100, 107, drmStatus, null);
                }
                break;
            }
            case 4: {
                int scaletype = (Integer) value;
                LogUtil.log(0, "HAPlayer_PowerPlayer", new StringBuilder().append("InstanceId:").append(instanceId).append(" setVideoScalingMode : mode = ").append(scaletype).toString());
                // Only modes 0 and 1 are handled; any other mode is stored but has no effect.
                // Display types 1 and 2 use setVideoScale2, all others use setVideoAspectRatio2.
                if (scaletype != 0) {
                    if (scaletype != 1) {
                        break;
                    }
                    if (1 == this.playState.displayType || 2 == this.playState.displayType) {
                        setVideoScale2(1, 0, 0);
                        break;
                    }
                    setVideoAspectRatio2(1, 0, 0);
                    break;
                } else if (1 == this.playState.displayType || 2 == this.playState.displayType) {
                    setVideoScale2(0, 0, 0);
                    break;
                } else {
                    setVideoAspectRatio2(0, 0, 0);
                    break;
                }
            }
            case 5:
                // Only one bound is given; the other is passed as -1.
                setBitrateRange(((Integer) value).intValue(), -1);
                break;
            case 6:
                setBitrateRange(-1, ((Integer) value).intValue());
                break;
            case 7: {
                String prefer_language = (String) value;
                // An empty language is ignored, but the paused-playback check below still runs and
                // only logs.
                if (prefer_language.length() > 0) {
                    this.traceReporter.report(TraceEvent.TRACE_EVENT_SWITCH_AUDIO, new Object[]{getProperties2(PlayParam.PRESENT_AUDIO), value});
                    this.ready = false;
                    this.pePlayer.b(192735132, value);
                    this.playState.audioLanguage = prefer_language;
                }
                if (this.playState.getPlayType() == 2 && this.pePlayer.b() == 5) {
                    LogUtil.log(0, "HAPlayer_PowerPlayer", new StringBuilder().append("InstanceId:").append(instanceId).append(" switch bitrate  when pause tstv ,so do not send 0% !!!").toString());
                }
                break;
            }
            case 8: {
                this.traceReporter.report(TraceEvent.TRACE_EVENT_SWITCH_SBUTITLE, new Object[]{getProperties2(PlayParam.PRESENT_SUBTITLE), value});
                String subTitle = (String) value;
                // An empty name turns off both subtitle paths: the webvtt name is cleared and flag
                // 492677017 is set to 0.
                if (TextUtils.isEmpty(subTitle)) {
                    this.pePlayer.b(494716828, "");
                    this.pePlayer.a(492677017, Integer.valueOf(0));
                    break;
                }
                // Refreshes subtitleMap before the lookup, so newly found tracks can be selected.
                // Names not in the map change nothing.
                getSubtitleTracks();
                if (this.subtitleMap.containsKey(subTitle)) {
                    Integer type = this.subtitleMap.get(subTitle);
                    // Type 1 is webvtt, which turns the smpte flag off. Type 2 is smpte, which
                    // turns the flag on and clears the webvtt name. Other types only record the
                    // language.
                    if (type.intValue() == 1) {
                        LogUtil.log(0, "HAPlayer_PowerPlayer", new StringBuilder().append("InstanceId:").append(instanceId).append(" switch to webvtt:").append(subTitle).toString());
                        this.pePlayer.b(494716828, subTitle);
                        this.pePlayer.a(492677017, Integer.valueOf(0));
                    } else if (type.intValue() == 2) {
                        LogUtil.log(0, "HAPlayer_PowerPlayer", new StringBuilder().append("InstanceId:").append(instanceId).append(" switch to smpte:").append(subTitle).toString());
                        this.pePlayer.a(492677017, Integer.valueOf(1));
                        this.pePlayer.a(492677014, subTitle);
                        this.pePlayer.b(494716828, "");
                    }
                    this.playState.subtitleLanguage = subTitle;
                }
                break;
            }
            case 9: {
                int isCCSubtitleOn = (Integer) value;
                this.pePlayer.a(490595149, Integer.valueOf(isCCSubtitleOn));
                LogUtil.log(1, "HAPlayer_PowerPlayer", new StringBuilder().append("InstanceId:").append(instanceId).append(" set CC ON:").append(isCCSubtitleOn).toString());
                // Turning CC off also clears the recorded CC language.
                if (isCCSubtitleOn == 0) {
                    this.playState.setCCLanguage("");
                }
                break;
            }
            case 10: {
                Long timezone = (Long) value;
                int timezone_second;
                // For DASH the offset goes to the engine. Otherwise it goes to the proxy, and only
                // if the proxy is loaded. The Long is narrowed with intValue.
                if (this.streamType == StreamType.DASH) {
                    timezone_second = timezone.intValue();
                    LogUtil.log(1, "HAPlayer_PowerPlayer", new StringBuilder().append("InstanceId:").append(instanceId).append(" setPe PE_CONFIG_SET_TIME_ZONE_SECOND:").append(timezone_second).toString());
                    this.pePlayer.a(512873421, Integer.valueOf(timezone_second));
                    break;
                }
                timezone_second = timezone.intValue();
                EppProxy timeProxy = this.playlistController;
                if (timeProxy.isLoaded()) {
                    OTTProxy.native_proxy_set_ntpdiff(timeProxy.handle, timezone_second);
                    break;
                }
                LogUtil.log(1, "HAPlayer_PlayerProxy", "set time zone failed, because loaded epp failed");
                break;
            }
            case 11:
                this.mode = (Integer) value;
                break;
            case 12: {
                Integer stateValue = (Integer) value;
                // Target and active values are set together, so they start out equal.
                this.playState.targetValue = stateValue;
                this.playState.activeValue = stateValue;
                break;
            }
            case 13: {
                String perferAudio = (String) value;
                if (perferAudio.length() > 0) {
                    this.pePlayer.a(238880145, value);
                    this.playState.audioLanguage = perferAudio;
                }
                break;
            }
            case 14: {
                String perferSubtitle = (String) value;
                // An empty preference turns the subtitle flag off, but the empty value is still
                // sent and recorded.
                if (TextUtils.isEmpty(perferSubtitle)) {
                    this.pePlayer.a(492677017, Integer.valueOf(0));
                    LogUtil.log(1, "HAPlayer_PowerPlayer", "Perfer subtitle InstanceId:" + perferSubtitle);
                }
                this.pePlayer.a(238880606, value);
                LogUtil.log(1, "HAPlayer_PowerPlayer", "text perfer lang" + perferSubtitle);
                this.playState.subtitleLanguage = perferSubtitle;
                break;
            }
            case 24:
            case 26:
            case 27:
            case 28:
            case 35:
            case 36:
            case 37:
            case 38:
            case 40:
            case 41:
            case 42:
            case 46:
            case 47:
            case 48:
            case 50:
            case 52:
            case 53:
            case 54:
            case 93:
            case 96:
            case 97:
            case 100:
                // Passthrough keys go to the engine under their own configId. isHdr is set only
                // when SET_HDR_START is 1 and is never cleared here.
                this.pePlayer.a(key.configId, value);
                if (key == PlayerSetKey.SET_HDR_START && ((Integer) value).intValue() == 1) {
                    this.isHdr = true;
                }
                break;
            case 25: {
                // Rewind speed is sent as a magnitude: -8.0 becomes 8.0.
                Float abs = Math.abs(((Float) value).floatValue());
                this.pePlayer.b(510752545, abs);
                LogUtil.log(1, "HAPlayer_PowerPlayer", new StringBuilder().append("InstanceId:").append(instanceId).append("  setProperties() ->SWITCH_TRICK_MODE_REWIND:").append(abs).toString());
                break;
            }
            case 29: {
                String fontName = (String) value;
                PEFontStyle style = this.playState.getFontStyle(fontName);
                if (style != null) {
                    this.pePlayer.a(490837534, style);
                }
                break;
            }
            case 30: {
                String ccSubtitle = (String) value;
                LogUtil.log(1, "HAPlayer_PowerPlayer", new StringBuilder().append("InstanceId:").append(instanceId).append(" setCCSubtitle :").append(ccSubtitle).toString());
                if (!TextUtils.isEmpty(ccSubtitle)) {
                    // The CC index is looked up by name in the engine's current language list. If
                    // the engine returns no PECCMulLangs, only a failure is logged.
                    Object langInfo = this.pePlayer.a(288675286);
                    if (langInfo instanceof PECCMulLangs) {
                        PECCMulLangs langs = (PECCMulLangs) langInfo;
                        LogUtil.log(1, "HAPlayer_PowerPlayer", new StringBuilder().append("InstanceId:").append(instanceId).append(" peCCMulLangs:").append(langs).toString());
                        Integer ccIndex = getCCLangMap(langs).get(ccSubtitle);
                        this.pePlayer.a(490595158, ccIndex);
                        this.playState.setCCLanguage(ccSubtitle);
                        LogUtil.log(1, "HAPlayer_PowerPlayer", new StringBuilder().append("InstanceId:").append(instanceId).append(" successed to switched cc subtitle :").append(ccIndex).toString());
                        break;
                    }
                    LogUtil.log(3, "HAPlayer_PowerPlayer", new StringBuilder().append("InstanceId:").append(instanceId).append(" switched cc subtitle failed,peCCMulLangs is null").toString());
                }
                break;
            }
            case 31:
                // Returns the trick-play result directly, skipping the closing log.
                return toggleTrickPlay(((Integer) value).intValue());
            case 32:
                // The ratio is scaled to hundredths against a base of 100: 1.5 becomes 150.
                return setVideoAspectRatio2(2, 100, (int) (((Float) value).floatValue() * 100.0f));
            case 33: {
                EppProxy tmpProxy = this.playlistController;
                if (tmpProxy.isLoaded()) {
                    // The proxy delay is reset only if the proxy is loaded; the engine setting is
                    // sent either way.
                    OTTProxy.native_proxy_shorten_living_delay(tmpProxy.handle, 0);
                }
                this.pePlayer.a(376006110, value);
                break;
            }
            case 34:
                if (value instanceof Integer) {
                    this.ready = false;
                    int propValue = ((Integer) value).intValue();
                    // Smooth switching clears ready and drops any designated bitrate, mirroring
                    // case 2.
                    this.pePlayer.b(210098066, Integer.valueOf(propValue));
                    this.playState.properties.remove(PlayerSetKey.DESIGNATED_BITRATE);
                    this.traceReporter.report(TraceEvent.TRACE_EVENT_SMOOTH_SWITCH_BANDWIDTH, new Object[]{value});
                }
                break;
            case 39:
                this.pePlayer.a(540639959, "PEVISUAL");
                this.pePlayer.a(541972438, value);
                break;
            case 43:
                this.pePlayer.a(490595102, value);
                break;
            case 44:
                if (value instanceof PEVolume) {
                    PEVolume volume = (PEVolume) value;
                    // Scales the caller's PEVolume in place by 100 before sending it, e.g. 7
                    // becomes 700.
                    volume.a(volume.r() * 100);
                    LogUtil.log(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " SET_VOLUME volume: " + volume.r());
                    this.pePlayer.a(key.configId, volume);
                }
                break;
            case 45: {
                PEPlayer player = this.pePlayer;
                String selection = (String) value;
                // Selection is skipped unless all three engine state conditions allow it.
                if (1 == player.c || 1 != PEPlayer.a || player.e) {
                    break;
                }
                player.selectNative(player.b, selection);
                break;
            }
            case 49: {
                EppProxy proxy = this.playlistController;
                int connection = (Integer) value;
                if (!proxy.isLoaded()) {
                    break;
                }
                OTTProxy.native_proxy_set_long_connection(proxy.handle, connection);
                break;
            }
            case 51:
                this.pePlayer.a(key.configId, value);
                if (((Integer) value).intValue() == 0) {
                    this.traceReporter.report(TraceEvent.TRACE_EVENT_SMOOTH_SWITCH_BANDWIDTH, new Object[]{Integer.valueOf(0)});
                }
                break;
            case 55: {
                EppProxy tempProxy = this.playlistController;
                String str = (String) value;
                if (!tempProxy.isLoaded()) {
                    break;
                }
                OTTProxy.native_proxy_set_vod_info(tempProxy.handle, str);
                break;
            }
            case 56:
                this.playlistController.playInfo = (PlayInfo) value;
                break;
            case 58: {
                EppProxy temProxy = this.playlistController;
                String str = (String) value;
                if (!temProxy.isLoaded()) {
                    break;
                }
                OTTProxy.native_proxy_set_manual_cookie(temProxy.handle, str);
                break;
            }
            case 59: {
                EppProxy tmproxy = this.playlistController;
                String str = (String) value;
                if (!tmproxy.isLoaded()) {
                    break;
                }
                OTTProxy.native_proxy_set_manual_user_agent(tmproxy.handle, str);
                break;
            }
            // These keys are recorded only; nothing is sent.
            case 60:
            case 61:
            case 68:
            case 69:
            case 70:
                break;
            case 62: {
                EppProxy ippProxy = this.playlistController;
                int value1 = (Integer) value;
                if (!ippProxy.isLoaded()) {
                    break;
                }
                OTTProxy.native_proxy_close_IPV6(ippProxy.handle, value1);
                break;
            }
            case 63: {
                EppProxy xeProxy = this.playlistController;
                String str = (String) value;
                if (!xeProxy.isLoaded()) {
                    LogUtil.log(1, "HAPlayer_PlayerProxy", "fail to setXOnlineHost() ,because Load epp fail");
                    break;
                }
                OTTProxy.native_proxy_set_x_online_host(xeProxy.handle, str);
                break;
            }
            case 64:
                this.playlistController.setDownloadSpeed(((Integer) value).intValue());
                break;
            case 66: {
                EppProxy noProxy = this.playlistController;
                int nocache = (Integer) value;
                if (!noProxy.isLoaded()) {
                    LogUtil.log(1, "HAPlayer_PlayerProxy", "fail to setNoCache() ,because Load epp fail");
                    break;
                }
                OTTProxy.native_proxy_set_with_no_cache(noProxy.handle, nocache);
                break;
            }
            case 67:
                setVideoRect((Rect) value);
                break;
            case 71: {
                Integer proxyMode = (Integer) value;
                // Mode 1 enables the proxy and sends 0 to the engine, mode 0 does the reverse, and
                // other values do nothing.
                if (proxyMode.intValue() == 1) {
                    this.pePlayer.a(240768925, Integer.valueOf(0));
                    this.playlistController.enableProxy(true);
                    break;
                }
                if (proxyMode.intValue() == 0) {
                    this.pePlayer.a(240768925, Integer.valueOf(1));
                    this.playlistController.disableProxy(true);
                }
                break;
            }
            case 72: {
                String buffLenInitJsonPara384 = (String) value;
                if (buffLenInitJsonPara384.length() > 0) {
                    String para384;
                    int scene384 = this.playState.getPlayType();
                    StringBuilder stringBuilder;
                    // Play types 1 and 2 use the live key, all others the VOD key. For example,
                    // "3000" gives {"INITIIAL_BUFFER_START_UP_PARA": {
                    // "INITIIAL_BUFFER_VOD":"3000"}}.
                    if (scene384 != 1 && scene384 != 2) {
                        stringBuilder = new StringBuilder();
                        stringBuilder.append("{\"INITIIAL_BUFFER_START_UP_PARA\": { \"INITIIAL_BUFFER_VOD\":\"");
                        stringBuilder.append(buffLenInitJsonPara384);
                        stringBuilder.append("\"}}");
                        para384 = stringBuilder.toString();
                    } else {
                        stringBuilder = new StringBuilder();
                        stringBuilder.append("{\"INITIIAL_BUFFER_START_UP_PARA\": { \"INITIIAL_BUFFER_LIVE_TV\":\"");
                        stringBuilder.append(buffLenInitJsonPara384);
                        stringBuilder.append("\"}}");
                        para384 = stringBuilder.toString();
                    }
                    if (para384.length() > 0) {
                        LogUtil.log(1, "HAPlayer_PowerPlayer", new StringBuilder().append("setPlayBufferPara:").append(para384).toString());
                        DmpBase.c(para384);
                    }
                }
                break;
            }
            case 73:
                if (value instanceof Integer) {
                    this.pePlayer.a(391713686, Integer.valueOf(((Integer) value).intValue()));
                }
                break;
            case 74: {
                Integer result = null;
                if (value instanceof Double) {
                    Double speed = (Double) value;
                    int speedResult = this.pePlayer.a(188848606, speed);
                    // A non-zero engine result is returned to the caller and skips the closing
                    // log; success falls through to return 0.
                    if (speedResult != 0) {
                        LogUtil.log(2, "HAPlayer_PowerPlayer", new StringBuilder().append("InstanceId:").append(instanceId).append(" PE_CONFIG_SET_PLAY_SPEED:").append(speed).append(" result:").append(speedResult).toString());
                        result = speedResult;
                    }
                }
                if (result != null) {
                    return result;
                }
                break;
            }
            case 75:
                if (value instanceof Integer) {
                    int dmx_decode_type = ((Integer) value).intValue();
                    LogUtil.log(0, "HAPlayer_PowerPlayer", new StringBuilder().append("InstanceId:").append(instanceId).append(" PE_CONFIG_SET_AAC_MAX_OUT_CHANNEL:").append(dmx_decode_type).toString());
                    this.pePlayer.a(190683021, Integer.valueOf(dmx_decode_type));
                }
                break;
            case 76: {
                String enable = value.toString();
                // Only "1" has an effect. It sets bufferMode to 1, and nothing here sets it back.
                if (ParseUtil.toInt(enable, 0) == 1) {
                    this.bufferMode = 1;
                    this.pePlayer.a(631470720, Integer.valueOf(1));
                }
                break;
            }
            case 77:
                if (value instanceof Integer) {
                    int thum_type = ((Integer) value).intValue();
                    this.pePlayer.a(552611449, Integer.valueOf(thum_type));
                }
                break;
            case 78:
                // Zero posts event 1102 first. The engine result is returned directly.
                if (((Integer) value).intValue() == 0) {
                    postEvent(1102, 0, null);
                    LogUtil.log(0, "HAPlayer_PowerPlayer", new StringBuilder().append("InstanceId: ").append(instanceId).append("StallingCount no statistics ").toString());
                }
                return this.pePlayer.a(key.configId, value);
            case 79:
                if (value instanceof PEBitrateInfo) {
                    PEBitrateInfo pe = (PEBitrateInfo) value;
                    int Bitrate = pe.r();
                    int Type = pe.s();
                    int Width = pe.getWidth();
                    int Height = pe.getHeight();
                    LogUtil.log(0, "HAPlayer_PowerPlayer", new StringBuilder().append("setInitBitrate bitrate: ").append(Bitrate).append(" type: ").append(Type).append(" width: ").append(Width).append(" height: ").append(Height).toString());
                    // Any type other than 1 is sent as 0. For example, type 5, bitrate 2000000,
                    // 1920x1080 gives "0,2000000,1920,1080".
                    if (Type == 0) {
                        Type = 0;
                    } else if (Type != 1) {
                        Type = 0;
                    }
                    String value_half = Type + "," + Bitrate + "," + Width + "," + Height;
                    this.pePlayer.a(11492074, value_half);
                }
                break;
            case 80: {
                String trace_header = (String) value;
                if (trace_header.length() > 0) {
                    EppProxy eppProxy = this.playlistController;
                    if (eppProxy.isLoaded()) {
                        OTTProxy.native_proxy_set_trace_header(eppProxy.handle, trace_header);
                    }
                    // The header is kept on the engine even when the proxy is not loaded.
                    this.pePlayer.d = trace_header;
                }
                break;
            }
            case 81:
                if (value instanceof PEBitrateRange) {
                    PEBitrateRange bitrateRange2 = (PEBitrateRange) value;
                    LogUtil.log(0, "HAPlayer_PowerPlayer", new StringBuilder().append("InstanceId:").append(instanceId).append(" bitrateRange new key: maxBitrate=").append(bitrateRange2.r()).append(", minBitrate=").append(bitrateRange2.s()).toString());
                    this.pePlayer.a(225821473, bitrateRange2);
                    this.traceReporter.report(TraceEvent.TRACE_EVENT_BITRATE_RANGE, new Object[]{Integer.valueOf(bitrateRange2.r()), Integer.valueOf(bitrateRange2.s())});
                }
                break;
            case 82: {
                this.traceReporter.report(TraceEvent.TRACE_EVENT_SWITCH_SBUTITLE, new Object[]{getProperties2(PlayParam.PRESENT_SUBTITLE), value});
                String subTitle = (String) value;
                Object extSubtitles = this.pePlayer.a(259388182);
                // External subtitles must exist before anything changes, even a request to turn
                // them off.
                if (!(extSubtitles instanceof String[])) {
                    LogUtil.log(0, "HAPlayer_PowerPlayer", "get external subtitle fail");
                    break;
                }
                if (((String[]) extSubtitles).length == 0) {
                    LogUtil.log(0, "HAPlayer_PowerPlayer", "no external subtitle track");
                    break;
                }
                if (TextUtils.isEmpty(subTitle)) {
                    this.pePlayer.b(259388190, "");
                    this.pePlayer.a(492677017, Integer.valueOf(0));
                    break;
                }
                getExternalWebvttTracks();
                if (this.externalWebvttMap.containsKey(subTitle)) {
                    // Only type 3 entries switch the track; any other listed entry just records
                    // the language.
                    if (this.externalWebvttMap.get(subTitle).intValue() == 3) {
                        LogUtil.log(0, "HAPlayer_PowerPlayer", new StringBuilder().append("InstanceId:").append(instanceId).append(" switch to externalWebvtt:").append(subTitle).toString());
                        this.pePlayer.a(492677017, Integer.valueOf(0));
                        this.pePlayer.b(259388190, subTitle);
                    }
                    this.playState.subtitleLanguage = subTitle;
                }
                break;
            }
            case 83:
                // The subtitle flag is turned off first, even when the value is empty and nothing
                // else is sent.
                this.pePlayer.a(492677017, Integer.valueOf(0));
                if (!TextUtils.isEmpty((String) value)) {
                    this.pePlayer.a(key.configId, value);
                }
                break;
            case 87:
                LogUtil.log(0, "HAPlayer_PowerPlayer", new StringBuilder().append("setQdsAbtestParam:param='").append(value.toString()).append("'").toString());
                if (value.toString().length() > 0) {
                    this.pePlayer.a(456774348, value);
                }
                break;
            case 88:
                if (value instanceof Integer) {
                    int blankBuffer = ((Integer) value).intValue();
                    this.pePlayer.a(1000828392, Integer.valueOf(blankBuffer));
                    // renderState mirrors the last blank-buffer value sent.
                    this.renderState = blankBuffer;
                    LogPrinter.log(0, "HAPlayer_PowerPlayer", new StringBuilder().append("setPushBlankBuffersOnStop: ").append(blankBuffer).toString());
                }
                break;
            case 90:
                LogUtil.log(0, "HAPlayer_PowerPlayer", "setPreloadBitrate");
                if (value instanceof Integer) {
                    int mPreloadBitrate = ((Integer) value).intValue();
                    LogUtil.log(0, "HAPlayer_PowerPlayer", new StringBuilder().append("setPreloadBitrate bitrate: ").append(mPreloadBitrate).toString());
                    this.pePlayer.a(443609886, Integer.valueOf(mPreloadBitrate));
                }
                break;
            case 91:
                if (value instanceof Integer) {
                    DmpBase.b(((Integer) value).intValue());
                }
                break;
            case 92:
                this.pePlayer.a(493933598, value);
                break;
            case 94: {
                this.pePlayer.a(497518637, value);
                PEVideoDecoderParam decodeParm = (PEVideoDecoderParam) value;
                // In mode 2, the previous surface is released before the decoder's surface
                // replaces it. The display is resized only when both dimensions are positive.
                if (decodeParm.r() == 2) {
                    this.looping = true;
                    Surface avcSurface = (Surface) decodeParm.b("avcSurface");
                    Surface oldSurface = this.surface;
                    if (oldSurface != null) {
                        oldSurface.release();
                    }
                    this.surface = avcSurface;
                    int dWidth = decodeParm.a("width");
                    int dHeight = decodeParm.a("height");
                    if (dWidth > 0 && dHeight > 0) {
                        setVideoDisplay(dWidth, dHeight);
                        break;
                    }
                    LogPrinter.log(0, "HAPlayer_PowerPlayer", new StringBuilder().append("setDecoderParam: WxH=").append(dWidth).append("x").append(dHeight).toString());
                }
                break;
            }
            case 95:
                if (value instanceof Integer) {
                    this.renderMode = (Integer) value;
                    LogUtil.log(1, "HAPlayer_PowerPlayer", new StringBuilder().append("InstanceId: ").append(instanceId).append("mRenderMode: ").append(this.renderMode).toString());
                }
                break;
            case 98:
                applyProperty(value, true);
                break;
            default:
                // Unhandled ordinals return 0 here and skip the closing log, though the value was
                // already stored above.
                LogUtil.log(0, "HAPlayer_PlayerLogic", new StringBuilder().append("InstanceId:").append(instanceId).append(" super setProperties() : key = ").append(key).append(",value :").append(value).toString());
                return 0;
        }
        // VOD_INFO is logged through DmpBase.a rather than as the raw string.
        if (key == PlayerSetKey.VOD_INFO) {
            LogPrinter.log(1, "HAPlayer_PowerPlayer", new StringBuilder().append("InstanceId:").append(instanceId).append(" setPropertiesOnly end key:").append(key).append(", value:").append(DmpBase.a((String) value)).toString());
            return 0;
        }
        LogPrinter.log(1, "HAPlayer_PowerPlayer", new StringBuilder().append("InstanceId:").append(instanceId).append(" setPropertiesOnly end key:").append(key).append(", value:").append(value).toString());
        return 0;
    }
}
