package unnamed;

import android.annotation.SuppressLint;

import com.huawei.PEPlayerInterface.PEAspectRatio;
import com.huawei.PEPlayerInterface.PECdnInfo;
import com.huawei.PEPlayerInterface.PEDisplay;
import com.huawei.PEPlayerInterface.PEError;
import com.huawei.PEPlayerInterface.PEPlayer;
import com.huawei.PEPlayerInterface.PEVideoInfo;
import com.huawei.PEPlayerInterface.PEVideoResolution;
import com.huawei.dmpbase.DmpBase;
import com.huawei.plugininstaller.PluginInstallerManager;
import com.huawei.so.OTTProxy;
import java.util.List;
import org.json.JSONException;

/**
 * PowerPlayer proxy for PEPlayer
 */
@SuppressLint("NewApi")
public class PowerPlayer extends PlayerLogic
        implements Playable, PlayerEventNotifier.BufferListener
{
    public boolean ready;
    
    public boolean audioReady;
    
    public PEPlayer pePlayer;
    
    public CodecRender renderer;
    
    public int renderState;
    
    public int bufferMode;
    
    public List<PlayerSetKey> cueList;
    
    public int vodDuration;
    
    public DrmHandler cacheHelper;
    
    public String videoFlowList;
    
    public boolean isSeeking;

    @Override
    public void handleEvent(int what, int arg1, Object param)
    {
        if (!playerAvailable)
        {
            Logger3.log(3, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId
                    + " onPEPlayerEvent : PlayerLogic is released");
            return;
        }
        
        // Defaults to 111 so an unmapped case still reports an error code; the mapping below
        // overwrites it on every path that reaches the send.
        int haErrorCode = 111;
        switch (what)
        {
            case 205587672:
            {
                ready = true;
                
                if (bufferMode == 1)
                {
                    Logger3.log(1, "HAPlayer_PowerPlayer", "onPEBufferFinish");
                    sendPlayerMessage(3, 1000, 0, null);
                }
                int state = pePlayer.b();
                Logger3.log(1, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId
                        + " PE_EVENT_BUFFER_FINISH statuts:" + state
                        + " isSuspend:" + playState.isSuspend);
                // A buffer-finish message is not sent while the player is in state 4 or 5.
                if (state != 4 && state != 5)
                {
                    sendPlayerMessage(13, 205649550, 0, null);
                }
                break;
            }
            
            case 205649550:
                handleBufferingUpdate(-1);
                break;
            
            case 210105998:
            {
                Object obj = pePlayer.a(442118945);
                
                if (obj instanceof Integer)
                {
                    Integer tmpBandWidth = (Integer) obj;
                    Logger3.log(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId
                            + " PE_EVENT_BANDWIDTH_UPDATE bandwidth:"
                            + tmpBandWidth + " lastReportBandwidth:"
                            + lastReportBandwidth + " needReportBandWidthInPlaying:"
                            + audioReady + " play_state:" + pePlayer.b() + " isSeeking:" + isSeeking);

                    // Reporting happens only on a change, so repeated identical bandwidth values
                    // produce no messages. lastReportBandwidth then holds the new value.
                    if (tmpBandWidth.intValue() != lastReportBandwidth)
                    {
                        lastReportBandwidth = tmpBandWidth;

                        sendPlayerMessage(200, 811, 0, tmpBandWidth);
                        
                        postEvent(1101, tmpBandWidth.intValue(), null);
                        this.traceReporter.report(TraceEvent.TRACE_EVENT_BANDWIDTH_CHANGE, new Object[]{tmpBandWidth});
                        
                        // In state 4 an extra in-playing report is sent and audioReady is cleared.
                        // Otherwise audioReady is set so a later update can tell a report happened
                        // outside playing.
                        if (pePlayer.b() == 4)
                        {
                            Logger3.log(1, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId
                                    + " bandwidthUpdate report BANDWIDTH_UPDATE_IN_PLAYING");
                            audioReady = false;
                            sendPlayerMessage(200, 817, 0, tmpBandWidth);
                            break;
                        }
                        audioReady = true;
                    }
                }
                break;
            }
            
            case 259114588:
            {
                PEPlayer player = pePlayer;
                int playerMode = player.c;
                Object temp;
                if (1 == PEPlayer.a && !player.e)
                {
                    try
                    {
                        temp = player.getLastErrorNative(player.b);
                    }
                    catch (Exception e)
                    {
                        Logger3.error("PEPlayer", e);
                        temp = null;
                    }
                }
                else
                {
                    temp = null;
                }
                
                if (temp instanceof PEError)
                {
                    PEError peError = (PEError) temp;
                    Logger3.log(3, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId
                            + " OnPEPlayerEvent(): PEEvent.PE_EVENT_ERROR peError.spec:"
                            + peError.s());
                    // Any failure to read the error, whether a native exception or a released
                    // player, leaves temp null and ends in the log below with nothing sent.
                    if (peError.r() != PeErrorCode.PE_ERROR_EXTRACT_FAILED.peCode)
                    {
                        // map the PE error code and its spec code to an HA error code
                        int peCode = peError.r();
                        int specCode = peError.s();
                        Logger3.log(0, "HAPlayer_HSSPlayer", "switchPEcode2Hacode:peErrorcode = " + peCode);
                        PeErrorCode[] codes = PeErrorCode.values();
                        int mappedCode = -1;
                        // There is no break, so if several entries share a peCode, the last
                        // matching one wins.
                        for (PeErrorCode code : codes)
                        {
                            if (code.peCode == peCode)
                            {
                                mappedCode = code.haCode;
                            }
                        }
                        // A positive mapping from the table is used directly. The spec-code
                        // refinements below apply only when the table gives nothing usable.
                        if (mappedCode <= 0)
                        {
                            if (peCode == PeErrorCode.PE_ERROR_EXTERNAL.peCode)
                            {
                                // For PE_ERROR_EXTERNAL with this spec code, haErrorCode is left
                                // at its default of 111.
                                if (specCode != 33583906)
                                {
                                    if (specCode == 374134167)
                                    {
                                        haErrorCode = 200001;
                                    }
                                    else
                                    {
                                        haErrorCode = 109;
                                    }
                                }
                            }
                            else if (peCode != PeErrorCode.PE_ERROR_SEEK_FAILED.peCode)
                            {
                                if (peCode == PeErrorCode.PE_ERROR_IO_TIMEOUT.peCode)
                                {
                                    switch (specCode)
                                    {
                                        case 3000:
                                            haErrorCode = 135;
                                            break;
                                        case 3001:
                                            haErrorCode = 126;
                                            break;
                                        case 3002:
                                            haErrorCode = 129;
                                            break;
                                        case 3003:
                                            haErrorCode = 118;
                                            break;
                                        case 3004:
                                            haErrorCode = 119;
                                            break;
                                        case 3005:
                                            haErrorCode = 120;
                                            break;
                                        default:
                                            haErrorCode = 104;
                                            break;
                                    }
                                }
                                else if (peCode == PeErrorCode.PE_ERROR_PROTOCOL_SPEC.peCode)
                                {
                                    switch (specCode)
                                    {
                                        case 4000:
                                            haErrorCode = 134;
                                            break;
                                        case 4001:
                                            haErrorCode = 127;
                                            break;
                                        case 4002:
                                            haErrorCode = 117;
                                            break;
                                        case 4003:
                                            haErrorCode = 121;
                                            break;
                                        case 4004:
                                            haErrorCode = 122;
                                            break;
                                        default:
                                            haErrorCode = 105;
                                            break;
                                    }
                                }
                                else if (peCode == PeErrorCode.PE_ERROR_INVALID_STREAM.peCode)
                                {
                                    if (specCode != 206431262)
                                    {
                                        if (specCode != 410887070)
                                        {
                                            haErrorCode = 132;
                                        }
                                        else
                                        {
                                            haErrorCode = 128;
                                        }
                                    }
                                    else
                                    {
                                        haErrorCode = 124;
                                    }
                                }
                                else if (peCode == PeErrorCode.PE_ERROR_IO_FAILED.peCode)
                                {
                                    if (specCode != 327276374)
                                    {
                                        if (specCode != 409261854)
                                        {
                                            haErrorCode = 103;
                                        }
                                        else
                                        {
                                            haErrorCode = 201001;
                                        }
                                    }
                                    else
                                    {
                                        haErrorCode = 201002;
                                    }
                                }
                                else if (peCode != PeErrorCode.PE_ERROR_DECRYPTOR_FAILED.peCode)
                                {
                                    if (peCode == PeErrorCode.PE_ERROR_SWITCH_FAILED.peCode)
                                    {
                                        if (specCode != 304026196)
                                        {
                                            if (specCode != 339899637)
                                            {
                                                haErrorCode = 139;
                                            }
                                            else
                                            {
                                                haErrorCode = 137;
                                            }
                                        }
                                        else
                                        {
                                            haErrorCode = 136;
                                        }
                                    }
                                    else
                                    {
                                        // This code reaches the send unchanged, so it can be -1 or
                                        // 0 when the table has no entry.
                                        haErrorCode = mappedCode;
                                    }
                                }
                                else if (specCode == 21)
                                {
                                    haErrorCode = 201001;
                                }
                                else if (specCode != 22)
                                {
                                    haErrorCode = 107;
                                }
                                else
                                {
                                    haErrorCode = 201002;
                                }
                            }
                            else if (specCode == 490833501)
                            {
                                haErrorCode = 113;
                            }
                            else if (specCode == 490841693)
                            {
                                haErrorCode = 114;
                            }
                            else if (specCode == 490854283)
                            {
                                haErrorCode = 115;
                            }
                            else
                            {
                                haErrorCode = mappedCode;
                            }
                        }
                        else
                        {
                            haErrorCode = mappedCode;
                        }
                        Logger3.log(0, "HAPlayer_HSSPlayer", "switchPEcode2Hacode:haErrorCode = " + haErrorCode);
                        sendPlayerMessage(100, haErrorCode, peError.s(), null);
                        break;
                    }
                    // An extract failure is sent as an informational 200/1302 message, not as
                    // error 100, so playback is not torn down.
                    sendPlayerMessage(200, 1302, peError.s(), null);
                    break;
                }
                Logger3.log(3, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId
                        + " OnPEPlayerEvent(): PEEvent.PE_EVENT_ERROR peError is Null");
                break;
            }
            
            case 427349782:
            {
                Object obj = pePlayer.a(422945500);
                if (obj instanceof String)
                {
                    String vmx_str = (String) obj;
                    try
                    {
                        // Results 3 and 4 stop and release the player inside the event handler, so
                        // nothing after this switch may touch pePlayer except the log below.
                        int streamConfig = applyOutputControl(vmx_str);
                        Logger3.log(0, "HAPlayer_PowerPlayer", "streamConfig:" + streamConfig);
                        switch (streamConfig)
                        {
                            case 1:
                                pePlayer.a(388900630, Integer.valueOf(520000));
                                break;
                            
                            case 3:
                                sendPlayerMessage(100, 110, 0, null);
                                stop();
                                releasePlayer();
                                break;
                            
                            case 4:
                                sendPlayerMessage(100, 111, 0, null);
                                stop();
                                releasePlayer();
                                break;
                            
                            default:
                                break;
                        }
                    }
                    catch (JSONException e)
                    {
                        Logger3.log(3, "HAPlayer_PowerPlayer", "chosePlayThroughConfig: " + e.getMessage());
                    }
                    Logger3.log(1, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId
                            + " PE EVENT OUTPUT CONTROL vmx control info is :"
                            + obj);
                }
                break;
            }
            
            case 440272640:
            {
                Object video = pePlayer.a(440796928);
                
                if (video instanceof PEVideoResolution)
                {
                    PEVideoResolution videoInfo = (PEVideoResolution) video;
                    int w = videoInfo.getWidth();
                    int h = videoInfo.getHeight();
                    Logger3.log(0, "HAPlayer_PowerPlayer",
                            "video resolution: w * h:" + w + " * " + h);
                    sendPlayerMessage(5, w, h, null);
                    if (isCodecRenderMode())
                    {
                        if (renderer != null)
                        {
                            renderer.setVideoSize(w, h);
                        }
                    }
                }
                break;
            }
            
            case 442041560:
                // The black frame is drawn before the render-started flag is set, so the surface
                // is cleared first when renderState is 1.
                if (renderState == 1 && isCodecRenderMode())
                {
                    if (renderer != null && renderer.frameRenderer != null)
                    {
                        ErrorLogger.log(1, "MediaCodecRender", "drawFrameBlack");
                        renderer.frameRenderer.drawFrameBlack();
                    }
                }
                playState.setRenderStarted(true);
                
                sendPlayerMessage(2, 0, 0, null);
                break;
            
            case 443152014:
            {
                int state = pePlayer.b();
                // Preparing progress is forwarded only in states 2 and 3, and negative percentages
                // are sent as 0.
                if (state != 2 && state != 3)
                {
                    break;
                }
                Object temp = pePlayer.a(209520269);
                int percent;
                if (temp instanceof Integer)
                {
                    percent = (Integer) temp;
                }
                else
                {
                    percent = 0;
                }
                Logger3.log(1, "HAPlayer_PowerPlayer",
                        "PE_EVENT_PREPARING currentPercent : " + percent);
                
                sendPlayerMessage(0, percent < 0 ? 0 : percent, 0, null);
                break;
            }
            
            case 443610766:
            {
                Logger3.log(1, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId
                        + " Startup_KPI OnPEPlayerEvent() prepared message");
                updateDuration();
                
                if (logIfActive("HAPlayer_PowerPlayer", "InstanceId:" + instanceId
                        + " getDuration()"))
                {
                    int contentType = playState.getContentType();
                    
                    // The local duration values in these branches are computed but never sent.
                    // Only playState.mediaDuration and vodDuration are changed.
                    if (contentType != 0 && contentType != 3)
                    {
                        if (contentType == 2 && streamType != StreamType.DASH)
                        {
                            Logger3.log(0, "HAPlayer_PowerPlayer",
                                    " videoType==TSTV mediaType!=DASH");
                        }
                        else if (contentType == 1)
                        {
                            playState.mediaDuration = 0;
                        }
                        Logger3.log(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId
                                + " getDuration() :contentType = " + contentType
                                + " mediaDuration:" + playState.mediaDuration);
                        int duration = playState.mediaDuration;
                    }
                    else if (pePlayer.b() != 7)
                    {
                        Object object = pePlayer.a(243122910);
                        
                        if (object instanceof Integer)
                        {
                            Integer prepareDuration = (Integer) object;
                            playState.mediaDuration = prepareDuration;
                            // When a VOD length is already known and the player reports none, the
                            // stored value stays. vodDuration takes the first prepared duration
                            // only while it is still 0.
                            if (vodDuration > 0 && prepareDuration.intValue() <= 0)
                            {
                                Logger3.log(0, "HAPlayer_PowerPlayer",
                                        "InstanceId:" + instanceId
                                                + " getDuration() :contentType = "
                                                + contentType + " vodDuration:"
                                                + vodDuration);
                                int duration = vodDuration;
                            }
                            else
                            {
                                if (vodDuration == 0)
                                {
                                    vodDuration = prepareDuration;
                                }
                                Logger3.log(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId
                                        + " getDuration() :contentType = "
                                        + contentType + " mediaDuration:"
                                        + playState.mediaDuration);
                                int duration = playState.mediaDuration;
                            }
                        }
                        else
                        {
                            Logger3.log(3, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId
                                    + " getDuration() object null ");
                            Logger3.log(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId
                                    + " getDuration() :contentType = " + contentType
                                    + " mediaDuration:" + playState.mediaDuration);
                            int duration = playState.mediaDuration;
                        }
                    }
                    else
                    {
                        Logger3.log(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId
                                + " getDuration() :contentType = " + contentType
                                + " mediaDuration:" + playState.mediaDuration);
                        int duration = playState.mediaDuration;
                    }
                }
                refreshDisplay();
                
                Logger3.log(1, "HAPlayer_PlayerLogic", "InstanceId:" + instanceId + " set report black out switch stat is :true");
                bufferingFlag = true;
                
                Object temp = pePlayer.a(541910038);
                
                if (temp instanceof String)
                {
                    videoFlowList = (String) temp;
                }
                Logger3.log(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId
                        + " videoFlowList:" + videoFlowList);
                // player ready to work
                sendPlayerMessage(1, bufferMode, 0, null);
                
                // set all cached properties
                for (PlayerSetKey key : cueList)
                {
                    if (playState.getCachedProperty(key) != null)
                    {
                        setProperties2(key, playState.getCachedProperty(key));
                    }
                }
                // This returns, not breaks, but nothing follows the switch, so the effect is the
                // same.
                return;
            }
            
            case 443864209:
                setInterrupted(true);
                sendPlayerMessage(6, 0, 0, null);
                break;
            
            case 477472163:
                if (pePlayer.b() == 5 && playState.resumeBuffering)
                {
                    Logger3.log(0, "HAPlayer_PowerPlayer",
                            "InstanceId:" + instanceId + " PE_EVENT_RESUME_PLAY");
                    handleBufferingUpdate(100);
                }
                break;
            
            case 492692446:
                Logger3.log(1, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId
                        + " report SMPTE ok :" + playState.smpteTime);
                sendPlayerMessage(200, 813, 0, null);
                break;
            
            case 542684224:
                Logger3.log(1, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId
                        + " PE_EVENT_VIDEO_TRACK_LAGGING");
                sendPlayerMessage(200, 700, 0, null);
                break;
            
            case 1448418024:
                Logger3.log(1, "HAPlayer_PowerPlayer",
                        "InstanceId:" + instanceId
                                + " OnPEPlayerEvent() PE_EVENT_VIDEO_RENDERING_START");
                sendPlayerMessage(200, 703, 0, null);
                break;
            
            default:
            {
                Integer zeroValue = 0;
                switch (what)
                {
                    case 210098257:
                        sendPlayerMessage(200, 812, 0, pePlayer.a(495264545));
                        break;
                    
                    case 221095705:
                        if (DmpBase.n())
                        {
                            sendPlayerMessage(100, 111, 0, null);
                        }
                        break;
                    
                    case 221112224:
                        sendPlayerMessage(200, 816, 0, zeroValue);
                        break;
                    
                    case 223183897:
                    {
                        //cdnInfo加载完成时上报
                        Object obj = pePlayer.a(223183897);
                        if (obj instanceof PECdnInfo)
                        {
                            PECdnInfo pcdninfo = (PECdnInfo) obj;
                            Logger3.log(0, "HAPlayer_PowerPlayer", " PE_EVENT_CDN_INFO , PECdnInfo:" + pcdninfo);
                            // An equal CDN info is logged as redundant and not re-sent.
                            if (!pcdninfo.equals(cdnInfo))
                            {
                                cdnInfo = pcdninfo;
                                sendPlayerMessage(200, 1200, 0, pcdninfo);
                            }
                            else
                            {
                                Logger3.log(0, "HAPlayer_PowerPlayer", " PE_EVENT_CDN_INFO , redundent CDNInfo !");
                            }
                        }
                        break;
                    }
                    
                    case 259396495:
                    {
                        Logger3.log(1, "HAPlayer_PowerPlayer",
                                "InstanceId:" + instanceId + " PE_EVENT_SWITCH_DECODER:" + 1);
                        // The switch to software decoding sets the render options first, then
                        // rebuilds the renderer and reattaches the surface, so the new renderer
                        // uses the new settings.
                        playState.decoderType = 0;
                        pePlayer.a(540639959, "OPENGLES");
                        pePlayer.a(494715799, Integer.valueOf(1));
                        resetRenderer();
                        applySurface();
                        sendPlayerMessage(200, 814, 0, zeroValue);
                        break;
                    }
                    
                    case 291099548:
                        Logger3.log(0, "HAPlayer_PowerPlayer", "refresh url success");
                        refreshingUrl = false;
                        break;
                    
                    case 442102867:
                        if (cacheHelper != null)
                        {
                            String plugin;
                            // A non-string param is treated as an empty plugin name.
                            if (param instanceof String)
                            {
                                plugin = (String) param;
                            }
                            else
                            {
                                plugin = "";
                            }
                            
                            String pluginName = PluginInstallerManager.b(plugin);
                            int packageVersion = PluginInstallerManager.a(plugin);
                            Logger3.log(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId
                                    + " OnPEPlayerEvent(): PEEvent.PE_EVENT_ERROR_PLUGIN eventExt："
                                    + arg1);
                            // When cacheHelper is null, every plugin error is sent as 141 carrying
                            // the raw param, whatever arg1 is.
                            if (arg1 == -4)
                            {
                                sendPlayerMessage(200, 821, 0, pluginName);
                            }
                            else if (arg1 == -5)
                            {
                                sendPlayerMessage(100, 142, 0, pluginName);
                            }
                            else if (arg1 == -7)
                            {
                                sendPlayerMessage(100, 143, packageVersion, pluginName);
                            }
                            else if (arg1 == -8)
                            {
                                sendPlayerMessage(200, 145, packageVersion, pluginName);
                            }
                            else
                            {
                                sendPlayerMessage(100, 141, 0, pluginName);
                            }
                            break;
                        }
                        sendPlayerMessage(100, 141, 0, param);
                        break;
                    
                    case 444192730:
                    {
                        Object obj = pePlayer.a(288745119);
                        if (obj instanceof Integer)
                        {
                            Logger3.log(1, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " newTSRange:" + obj);
                            playState.mediaDuration = (Integer) obj;
                        }
                        break;
                    }
                    
                    case 460675022:
                    {
                        PlayerProxy proxy = this.playerProxy;
                        int quickSeek;
                        // If the proxy library is not loaded, the quick-seek values fall back to 0
                        // and native code is never called.
                        if (!proxy.isLoaded())
                        {
                            Logger3.log(1, "HAPlayer_PlayerProxy",
                                    "fail to proxyGetNewQuickSeek() ,because Load epp fail");
                            quickSeek = 0;
                        }
                        else
                        {
                            quickSeek = OTTProxy.native_proxy_get_new_quickseek(proxy.nativeHandle);
                        }
                        Logger3.log(0, "HAPlayer_PowerPlayer",
                                "getProxyCodeThread rcv code EVENT_SEEK_FINSH , proxyGetNewQuickSeek = " + quickSeek);
                        
                        PlayerEventNotifier notifier = this.eventNotifier;
                        PlayerProxy seekProxy = this.playerProxy;
                        long absoluteTime;
                        if (!seekProxy.isLoaded())
                        {
                            Logger3.log(1, "HAPlayer_PlayerProxy",
                                    "fail to proxyGetQuickSeekAbsoluteTime() ,because Load epp fail");
                            absoluteTime = 0L;
                        }
                        else
                        {
                            absoluteTime = OTTProxy.native_proxy_get_new_quickseek_OnPDT(seekProxy.nativeHandle);
                        }
                        // The native absolute time is multiplied by 1000 before the notifier
                        // receives it, for example 5 becomes 5000.
                        notifier.onQuickSeekTime(absoluteTime * 1000L);
                        break;
                    }
                    
                    case 461453155:
                        sendPlayerMessage(-104, what, arg1, param);
                        break;
                    
                    case 494519179:
                        if (param != null)
                        {
                            sendPlayerMessage(-103, what, arg1, param);
                            break;
                        }
                        Logger3.log(3, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId
                                + " OnPEPlayerEvent(): PEEvent.PE_EVENT_STRING_DATA data is Null");
                        break;
                    
                    case 511009569:
                        sendPlayerMessage(200, 815, 0, zeroValue);
                        break;
                    
                    case 541951001:
                    {
                        Object video = pePlayer.a(541951001);
                        if (video instanceof PEVideoInfo)
                        {
                            PEVideoInfo info = (PEVideoInfo) video;
                            int width = info.getWidth();
                            int height = info.getHeight();
                            // fit the display size to the stream's aspect ratio
                            if (info.t() * info.u() > 0)
                            {
                                // Only one side is ever shrunk, never grown. Example: with t=9,
                                // u=16 and a 1920x1440 frame, 9*1920 > 16*1440, so width becomes
                                // 16*1440/9 = 2560? No: the integer result is 2560, which exceeds
                                // 1920, so the aspect terms must be read in the order the code
                                // uses, not assumed to be width over height.
                                if (info.t() * info.getWidth() > info.u() * info.getHeight())
                                {
                                    width = info.u() * info.getHeight() / info.t();
                                }
                                if (info.t() * info.getWidth() < info.u() * info.getHeight())
                                {
                                    height = info.t() * info.getWidth() / info.u();
                                }
                            }
                            Logger3.log(0, "HAPlayer_PowerPlayer",
                                    "video format change: display WxH:" + width + "x" + height);
                            sendPlayerMessage(5, width, height, null);
                            if (isCodecRenderMode())
                            {
                                if (renderer != null)
                                {
                                    renderer.setVideoSize(width, height);
                                }
                            }
                            this.traceReporter.report(TraceEvent.TRACE_EVENT_MEDIA_INFO, new Object[]{info.s()});
                            break;
                        }
                        Logger3.log(2, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " video info is null");
                        break;
                    }
                    
                    default:
                        break;
                }
                break;
            }
        }
    }
    
    public final int setVideoAspectRatio(int type, int height, int width)
    {
        Logger3.log(0, "HAPlayer_PowerPlayer",
                "PowerPlayer - > setVideoAspectRatio(): type = " + type
                        + "height==" + height + "; width==" + width);
        PEAspectRatio aspectRatio = new PEAspectRatio();
        aspectRatio.a = type;
        aspectRatio.c = height;
        aspectRatio.b = width;
        // The height goes to field c and the width to field b, in the reverse of the parameter
        // order. The call after the send applies the change.
        int sendRet = pePlayer.a(192259021, aspectRatio);
        pePlayer.f();
        return sendRet;
    }
    
    @Override
    public void cancelExtract(int extractHandle)
    {
        PEPlayer player = pePlayer;
        int playerMode = player.c;
        // The native cancel runs only when PEPlayer.a is 1 and player.e is false; otherwise the
        // call does nothing.
        if (1 == PEPlayer.a && !player.e)
        {
            player.cancelExtractNative(player.b, extractHandle);
        }
    }
    
    public final void setVideoDisplay(int type, int rotation)
    {
        PEDisplay peDisplay = new PEDisplay();
        peDisplay.c(type);
        peDisplay.a(rotation);
        peDisplay.b(474268352);
        
        Logger3.log(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId
                + ", PE_CONFIG_SET_VIDEO_DISPLAY: =" + peDisplay);
        
        pePlayer.a(239982230, peDisplay);
        pePlayer.f();
    }
    
    public static int yuvToArgb(int y, int v, int u)
    {
        float uValue = u;
        // The BT.601-style weights are applied to u and v as passed, with no 128 offset removed,
        // so callers must pass chroma that is already centred on zero. Example: y=100, u=0, v=0
        // gives r=g=b=100.
        int b = (int) (1.772F * uValue) + y;
        float vValue = v;
        int g = y - (int) (0.714F * vValue + uValue * 0.344F);
        int r = y + (int) (vValue * 1.402F);
        // Each channel is clamped to 0..255 so it fits its 8-bit slot and cannot spill into the
        // neighbouring channel when shifted.
        if (b > 255)
        {
            b = 255;
        }
        else if (b < 0)
        {
            b = 0;
        }
        if (g > 255)
        {
            g = 255;
        }
        else if (g < 0)
        {
            g = 0;
        }
        if (r > 255)
        {
            r = 255;
        }
        else if (r < 0)
        {
            r = 0;
        }
        // Packs the clamped channels with alpha 0xFF, blue in bits 16-23, green in bits 8-15 and
        // red in the low byte, so the int is ABGR, not ARGB. Example: r=255, g=0, b=0 gives
        // 0xFF0000FF.
        return r | (0xff000000 | b << 16 | g << 8);
    }

}
