package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import com.huawei.PEPlayerInterface.PEPlayer;
import com.huawei.PEPlayerInterface.PEVideoInfo;
import com.huawei.dmpbase.DmpBase;
import com.huawei.ott.eop.OTTEop;
import com.huawei.playerinterface.entity.DRMInfo;
import com.huawei.plugininstaller.PluginInstallerManager;
import com.huawei.so.OTTProxy;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Intermediate player that bridges Java code with native PE player
 */
@SuppressLint("NewApi")
public class PowerPlayer extends PlayerLogic implements Playable, BufferController.BufferListener {
    
    public static Map<String, String> languageNames = new LinkedHashMap<>();
    public static Map<String, String> languageCodes = new LinkedHashMap<>();
    public int seekBase;
    public DRMInfo drmInfo = null;
    public boolean ready = false;
    public EitTable eitTable = new EitTable();
    /** Plugin player instance */
    public PEPlayer pePlayer = null;
    public boolean opened = false;
    public Map<String, Integer> subtitleMap = new LinkedHashMap<String, Integer>();
    public Map<String, Integer> externalWebvttMap = new LinkedHashMap<String, Integer>();
    public int bufferPercent = 0;
    
    public List<PlayerSetKey> cueList = new ArrayList<>();
    public int playState2 = 0;
    public int renderMode = 0;
    public int surfaceType = 0;
    public boolean looping = false;
    /** Toggled by toggleTrickPlay when the frame output is switched off or on again. */
    public boolean blackOut = false;
    
    /**
     * Subtitle type starts at 100.
     */
    public int subtitleType = 100;
    
    public int vodDuration = 0;
    
    public boolean isSeeking = false;
    
    public int bufferMode = 0;
    public int pendingSeekTarget = -1;
    public boolean seekPending = false;
    public long startTimestamp = 0L;
    public boolean surfaceSet = false;
    public boolean firstFrameShown = false;
    public String preferredLanguage = null;
    public boolean audioMuted = false;
    public boolean closedCaptionOn = false;
    /**
     * This is the default retry limit, counted through retryCount.
     */
    public int retryLimit = 2;
    public PlayStatistics statistics = null;
    public int retryCount = 0;
    public ElapsedTimer bufferingTimer = new ElapsedTimer();
    public ElapsedTimer playingTimer = new ElapsedTimer();
    public String extraInfo = "";
    public PluginHelper pluginHelper = null;
    public CacheHelper cacheHelper = null;
    public ProxyEventCallback drmSession = new ProxyEventRelay(this);
    public PlayerListeners.EventListener eventListener;
    public PlayerListeners.ScreenShotListener rendererListener;
    
    public PowerPlayer(Context context, int decodeType, MediaPlayerListener listener) {
        
        PlayerLog.log(0, "HAPlayer_PlayerBase", "InstanceId:" + instanceId + " setOnBufferingUpdateListener()");
        
        // The single listener is registered for every callback kind, so it receives all events of
        // this player.
        this.bufferingUpdateListener = listener;
        
        PlayerLog.log(0, "HAPlayer_PlayerBase", "InstanceId:" + instanceId + " setOnCompletionListener()");
        
        this.completionListener = listener;
        
        PlayerLog.log(0, "HAPlayer_PlayerBase", "InstanceId:" + instanceId + " setOnErrorListener() :" + listener);
        
        this.errorListener = listener;
        
        PlayerLog.log(0, "HAPlayer_PlayerBase", "InstanceId:" + instanceId + " setOnInfoListener()");
        
        this.infoListener = listener;
        this.eventListener = listener;
        
        PlayerLog.log(0, "HAPlayer_PlayerBase", "InstanceId:" + instanceId + " setOnPreparedListener()");
        
        this.preparedListener = listener;
        
        PlayerLog.log(0, "HAPlayer_PlayerBase", "InstanceId:" + instanceId + " setOnSeekCompleteListener()");
        
        this.seekCompleteListener = listener;
        
        PlayerLog.log(0, "HAPlayer_PlayerBase", "InstanceId:" + instanceId + " setOnVideoSizeChangedListener()");
        
        this.videoSizeListener = listener;
        
        PlayerLog.log(0, "HAPlayer_PlayerBase", "InstanceId:" + instanceId + " setHAEventListener()");
        
        this.haEventListener = listener;
        
        PlayerLog.log(0, "HAPlayer_PlayerBase", "InstanceId:" + instanceId + " setScreenShotListener()");
        
        this.rendererListener = listener;
        
        cacheHelper = CacheHelper.getInstance(context);
        if (cacheHelper != null) {
            ProxyEventCallback callback = drmSession;
        }
        
        PlayerLog.log(1, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " Startup_KPI " + "PowerPlayer init"
                + ": decodeType = " + decodeType);
        // Save the current requested decoding method
        playState.decodeType = decodeType;
        playState.decodeTypeAlt = decodeType;
        
        // Each thread start increments the shared instanceCount, so one player uses two numbers in
        // the thread names.
        new Thread(new MainLogicRunnable(this), "LogicThread :" + PlayerLogic.instanceCount++).start();
        new Thread(new AuxLogicRunnable(this), "LogicThread :" + PlayerLogic.instanceCount++).start();
        
        int res = -1;
        pePlayer = new PEPlayer();
        super.nextRequestId();
        
        PlayerLog.log(1, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " Startup_KPI " + "pePlayerInit" + " ");
        
        // A negative init result reports a failure with argument 1 and skips the proxy setup. A
        // failed proxy attach reports argument 2 instead. Only full success sets res to 1.
        if (pePlayer.a(this, this, this) < 0) {
            
            sendMessageAtPeriod(100, 116, 1, null, 50);
            
        } else {
            PEPlayer player = pePlayer;
            player.g = this;
            if (player.g != null) {
                player.a(210098263, Integer.valueOf(1));
            } else {
                player.a(210098263, Integer.valueOf(0));
            }
            PEPlayer player1 = pePlayer;
            player1.f = this;
            if (player1.f != null) {
                player1.a(490542999, Integer.valueOf(1));
            } else {
                player1.a(490542999, Integer.valueOf(0));
            }
            pePlayer.a(this);
            
            PlayerLog.log(1, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " Startup_KPI " + "initProxy" + " ");
            
            playlistController = new EppProxy();
            
            // The proxy id is handed to the player only after a successful attach. The session id
            // is set only when the proxy is also ready.
            if (!playlistController.attach(this)) {
                sendMessageAtPeriod(100, 116, 2, null, 50);
                res = -2;
                
            } else {
                pePlayer.a(258582178, Long.valueOf(playlistController.proxyId));
                pePlayer.a(238880606, "");
                if (playlistController.isReady()) {
                    PlayerLog.log(0, "HAPlayer_PlayerProxy", "native_proxy_set_sessionID id= "
                            + playlistController.proxyId + " sessionId:" + instanceUuid);
                    OTTProxy.native_proxy_set_sessionID(playlistController.proxyId, instanceUuid);
                } else {
                    PlayerLog.log(0, "HAPlayer_PlayerProxy", "loaded  EPP fail");
                }
                res = 1;
            }
        }
        
        // The context is saved, and the live delay shortened, only when native init and proxy
        // attach both succeeded.
        if (res > 0) {
            // Save params
            this.context = context;
            
            if (playlistController.isReady()) {
                OTTProxy.native_proxy_shorten_living_delay(playlistController.proxyId, 0);
            }
        }
        
        pluginHelper = new PluginHelper();
        pluginHelper.init(context);
        // These maps are static and filled with putAll on every construction. Entries from all
        // instances share one map, and a repeated key keeps the latest value.
        languageNames.putAll(PluginInstallerManager.b);
        languageCodes.putAll(PluginInstallerManager.c);
    }
    
    public void reset3() {
        // The player is started before message 15 is posted, so the message handler sees the
        // started state.
        startPlayerInternal();
        sendPlayerMessage(15, 0, 0, null);
    }
    
    /**
     * Configures media source on which player will operate.
     * 
     * @param url
     *            The path to the media file
     */
    @Override
    public void setDataSource2(String url) {
        PlayerLog.log(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + "  setDataSource:" + url);
        // An invalid URL reports error code 2 and leaves the current source untouched.
        if (!isValidUrl(url)) {
            PlayerLog.log(3, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId
                    + "  setDataSource() : path is empty");
            sendPlayerMessage(100, 2, 0, null);
            return;
        }
        seekBase = 0;
        prepareSource(url);
        // The decode type is applied after the source has been prepared.
        pePlayer.d(playState.decodeType);
    }
    
    public final boolean isValidUrl(String url) {
        // Validate input
        if (TextUtils.isEmpty(url) || url.length() > 4095) {
            return false;
        }
        // Validate Media play url
        String pathTo = url.trim();
        if (!(pathTo.startsWith("offline://") || pathTo.startsWith("vfile://")
                || pathTo.startsWith("file://") || pathTo.startsWith("https://") || (pathTo
                .startsWith("http://")))) {
            return false;
        }
        return true;
    }
    
    /**
     * Get playback video width.
     * 
     * @return int video width.Note: return 0 if failed.
     */
    @Override
    public int getVideoWidth2() {
        // The method returns 0 when logIfActive refuses the call or the player does not return a
        // PEVideoInfo.
        if (!logIfActive("HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " getVideoWidth()")) {
            return 0;
        }
        
        int width = 0;
        Object obj = pePlayer.a(541951001);
        PEVideoInfo videoInfo = null;
        
        if (obj instanceof PEVideoInfo) {
            videoInfo = (PEVideoInfo) obj;
        } else {
            PlayerLog.log(3, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId
                    + " getVideoWidth(): failed,videoInfo is null");
            return 0;
        }
        
        width = videoInfo.getWidth();
        
        // When both factors are nonzero and of the same sign, the width is corrected so the
        // picture keeps the reported proportions. The width shrinks only when width*t exceeds
        // height*u. For example, 1920x1080 with t=4 and u=3 gives 7680 > 3240, so the width
        // becomes 1080*3/4 = 810. The height is never changed here.
        if (videoInfo.t() * videoInfo.u() > 0) {
            if ((videoInfo.getWidth() * videoInfo.t()) > (videoInfo.getHeight() * videoInfo
                    .u())) {
                width = (videoInfo.getHeight() * videoInfo.u()) / videoInfo.t();
            }
        }
        
        PlayerLog.log(0, "HAPlayer_PowerPlayer", "getVideoWidth(): display width = " + width);
        
        return width;
        
    }
    
    public void applyDataSource(String url) {
        if (!logIfActive("HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " setDataSource()")) {
            return;
        }
        url = url.trim();
        
        // The resolved flag is cleared before the new URL is stored, so no earlier resolution is
        // carried over to it.
        playState.urlResolved = false;
        
        // This reads the context saved in the constructor, which is stored only when native init
        // and proxy attach both succeeded.
        String nativeLibraryDir = context.getApplicationInfo().nativeLibraryDir;
        pePlayer.a(442045340, nativeLibraryDir);
        
        PlayerLog.log(1, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " setDataSource()"
                + " plugin path " + nativeLibraryDir + " playurl: " + DmpBase.a(url));
        playState.setUrl(url);
        
        setProperties2(PlayerSetKey.PERFORMANCE_ADAPTIVE, 1);
        
        // DRM, subtitle and audio parameters are passed to the player only when non-empty.
        if (!playState.drmParams.isEmpty()) {
            pePlayer.a(423691091, playState.drmParams);
        }
        
        int streamType = 0;
        // The stream type is sent to the player only when a code is set. Codes 2, 3 and 4 map to
        // 3, 4 and 5, and any other nonzero code sends 0.
        if (playState.streamTypeCode != 0) {
            switch (playState.streamTypeCode) {
                case 2: {
                    streamType = 3;
                }
                    break;
                case 3: {
                    streamType = 4;
                }
                    break;
                case 4: {
                    streamType = 5;
                }
                    break;
                default: {
                    streamType = 0;
                }
                    break;
            }
            pePlayer.a(426300126, streamType);
        }
        if (!playState.subtitleParams.isEmpty()) {
            pePlayer.a(490313749, playState.subtitleParams);
        }
        if (!playState.audioParams.isEmpty()) {
            pePlayer.a(490312405, playState.audioParams);
        }
    }
    
    public final void prepareSource(String url) {
        // Offline and loopback URLs turn off merged init-segment download and set play type 1 plus
        // a verify id on the proxy. Every other URL sets play type 0. Each proxy call happens only
        // when the proxy is ready.
        if (url.startsWith("offline://") || url.startsWith("http://127.0.0.1")) {
            PlayerLog.log(1, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId
                    + " ,offline SET_SIDXBOX_INIT_SEGEMENT_MERGE_DOWNLOAD is 0");
            setProperties2(PlayerSetKey.SET_SIDXBOX_INIT_SEGEMENT_MERGE_DOWNLOAD, 0);
            if (playlistController.isReady()) {
                OTTProxy.native_proxy_set_play_type(playlistController.proxyId, 1);
            }
            String appVeirfyCode = OTTEop.a(EopParam.EOP_LOCAL_SERVER_PLAY_UUID.key, "");
            if (playlistController.isReady()) {
                OTTProxy.native_proxy_set_play_verifyId(playlistController.proxyId, appVeirfyCode);
            }
        } else {
            if (playlistController.isReady()) {
                OTTProxy.native_proxy_set_play_type(playlistController.proxyId, 0);
            }
        }
        
        // The detected type sets both streamType and mode. Any unlisted type falls back to HLS
        // with mode 1.
        int type = DmpPlayerFactory.detectType(url);
        switch (type) {
            case 102:
                streamType = StreamType.DASH;
                mode = 1;
                
                break;
            
            case 105:
            case 106:
                streamType = StreamType.HLS;
                mode = 0;
                
                break;
            
            default:
                streamType = StreamType.HLS;
                mode = 1;
                
        }
        
        // For the stream type with ordinal 1, anything from the first '|' onward is dropped before
        // the URL reaches the player. A URL without '|' is passed unchanged.
        if (streamType.ordinal() == 1) {
            // Only the part before '|' is handed to the player
            int pos = url.indexOf('|');
            String destUrl;
            if (pos != -1) {
                destUrl = url.substring(0, url.indexOf('|'));
                PlayerLog.log(1, "HAPlayer_PlayerLogic", "InstanceId:" + instanceId + " deal url_src:"
                        + DmpBase.a(url) + " dest_url:" + DmpBase.a(destUrl));
                url = destUrl;
            }
            
            applyDataSource(url);
        } else {
            applyDataSource(url);
        }
    }
    
    /**
     * Decrements the client reference count and drops the native player once it reaches zero
     */
    @Override
    public void releaseResources() {
        // Each call consumes one reference. The native player is dropped only when the count
        // reaches zero or below, and calls after that have no player to reach.
        int ref_count = requestCounter.decrementAndGet();
        PlayerLog.log(1, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId
                + " client player object clean, refCount = " + ref_count);
        
        if (ref_count <= 0) {
            pePlayer = null;
        }
    }
    
    @Override
    public int getCurrentPosition() {
        if (!logIfActive("HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " getCurrentPosition()")) {
            return 0;
        }
        
        int pos = getPosition();
        PlayerLog.log(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId
                + " getCurrentPosition() :" + pos);
        return pos;
    }
    
    @Override
    /**
     * Gets media duration time
     */
    public int getDuration() {
        if ((!logIfActive("HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " getDuration()"))) {
            return 0;
        }
        int videoType = playState.contentType();
        switch (videoType) {
            case 0:
            case 3: {
                // The duration is not queried while the player state is 7. The last stored
                // playState.duration is returned instead.
                if (pePlayer.b() != 7) {
                    Object obj = pePlayer.a(243122910);
                    if (obj instanceof Integer) {
                        playState.duration = (Integer) obj;
                        // vodDuration holds the first duration read and is set only while it is
                        // still 0. If the player later reports a non-positive duration, the cached
                        // value is returned in its place. playState.duration still keeps the raw
                        // reading.
                        if (vodDuration > 0 && playState.duration <= 0) {
                            PlayerLog.log(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId
                                    + " getDuration() :contentType = " + videoType + " vodDuration:"
                                    + vodDuration);
                            return vodDuration;
                        } else if (vodDuration == 0) {
                            vodDuration = playState.duration;
                        }
                    } else {
                        PlayerLog.log(3, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId
                                + " getDuration() object null ");
                    }
                }
            }
                break;
            case 2: {
                if (streamType != StreamType.DASH) {
                    PlayerLog.log(0, "HAPlayer_PowerPlayer", " videoType==TSTV mediaType!=DASH");
                }
            }
                break;
            case 1: {
                playState.duration = 0;
                break;
            }
        }
        
        PlayerLog.log(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId
                + " getDuration() :contentType = " + videoType + " mediaDuration:"
                + playState.duration);
        return playState.duration;
    }
    
    @Override
    public int getPosition() {
        if (playState == null) {
            
            PlayerLog.log(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId
                    + " getPlayerPosition playPara is null");
            
            return 0;
        }
        
        int mediaPlayTime = 0;
        switch (playState.contentType()) {
            // For content type 1 the position reported is the duration, which getDuration sets to
            // 0 for this type.
            case 1: {
                return playState.duration;
            }
            case 0:
            case 3: {
                // The position is refreshed from the player only in state 4. In any other state
                // the last stored position is returned.
                if (4 == pePlayer.b()) {
                    Object obj = pePlayer.a(442120087);
                    if (obj instanceof Integer) {
                        Integer mediaTime = (Integer) obj;
                        // A non-positive reading from the player does not overwrite the last good
                        // position. The stored value is returned instead.
                        if (mediaTime <= 0) {
                            PlayerLog.log(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId
                                    + " getPlayerPosition:" + playState.position);
                            return playState.position;
                        } else {
                            playState.position = mediaTime;
                        }
                    }
                }
                return playState.position;
            }
            
            case 2: {
                PlayerLog.log(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId
                        + " getMediaDuration:" + playState.duration + ",getTsRelativeTimeFromNow:"
                        + timeShiftInfo.relativeTimeFromNow);
                // For content type 2 the position is counted back from the end of the window. For
                // example, a duration of 3600000 with relativeTimeFromNow of 600000 gives 3000000.
                // A negative result is clamped to 0 below.
                mediaPlayTime = playState.duration - timeShiftInfo.relativeTimeFromNow;
                break;
            }
            
        }
        
        if (mediaPlayTime < 0) {
            return 0;
        }
        return mediaPlayTime;
    }
    
    public final int toggleTrickPlay(int flag) {
        int evt = 0;
        switch (flag) {
            case 0x00: {
                evt = 804;
                break;
            }
            
            case 0x01: {
                evt = 803;
                break;
            }
            
            default:
                return -1;
        }
        // This acts only on a real transition: flag 1 while frames are showing, or flag 0 while
        // blacked out. A repeated request changes nothing, sends no message and returns -1, so
        // blackOut stays in step with the player.
        if (!blackOut && flag == 0x01 || blackOut && flag == 0x00) {
            pePlayer.a(187785933, flag);
            pePlayer.a(540107469, flag);
            pePlayer.f();
            
            // The flag is flipped only after the native calls, and the event code is returned so
            // callers can tell an applied toggle from -1.
            blackOut = !blackOut;
            sendPlayerMessage(200, evt, 0, null);
            return evt;
        }
        return -1;
    }
    
    @Override
    public boolean isPlaying() {
        boolean isplaying = false;
        if (!logIfActive("HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " isPlaying()")) {
            
            return isplaying;
        }
        
        // The method reports playing only for native state 4. Every other state, paused included,
        // returns false.
        if (4 == pePlayer.b()) {
            isplaying = true;
            PlayerLog.log(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId
                    + " isPlaying():isplaying = " + isplaying);
        } else {
            
            PlayerLog.log(0, "HAPlayer_PowerPlayer", "isPlaying():false, playerClient.PEPlayer_GetState()="
                    + pePlayer.b());
        }
        
        return isplaying;
    }
    
    @Override
    public void resetState() {
        PlayerLog.log(1, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " " + "removeFrame");
        pePlayer.a(187785933, 1);
        pePlayer.a(540107469, 1);
        // These are the same native calls that toggleTrickPlay makes for flag 1, but blackOut is
        // left untouched here.
        pePlayer.f();
    }
    
}
