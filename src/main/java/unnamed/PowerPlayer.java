/*
 * Drives one playback session on a native PEPlayer together with an EppProxy, and turns native
 * events into player messages for the listener passed to the constructor. The constructor starts
 * two looper threads, waits for their handlers, then creates the native player and the proxy.
 * setDataSource or setMultiDataSource classify and push the source, prepare hands the URL to the
 * native side and calls play, and handleBufferingUpdate starts real playback once buffering
 * reaches 100. Property writes pass setProperties' checks into dispatchEvent, which stores each
 * value in playState so restartPlayer and the prepared event can replay it. playState, ready,
 * isSeeking and lastBufferPercent2 are shared by all of these paths.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.view.Surface;
import com.huawei.PEPlayerInterface.PEAspectRatio;
import com.huawei.PEPlayerInterface.PEBitrateInfo;
import com.huawei.PEPlayerInterface.PEBitrateRange;
import com.huawei.PEPlayerInterface.PECCMulLangs;
import com.huawei.PEPlayerInterface.PECdnInfo;
import com.huawei.PEPlayerInterface.PEDisplay;
import com.huawei.PEPlayerInterface.PEError;
import com.huawei.PEPlayerInterface.PEFontStyle;
import com.huawei.PEPlayerInterface.PEPlayer;
import com.huawei.PEPlayerInterface.PEPrepareRecordingParam;
import com.huawei.PEPlayerInterface.PEStartRecordingParam;
import com.huawei.PEPlayerInterface.PEVideoDecoderParam;
import com.huawei.PEPlayerInterface.PEVideoFrame;
import com.huawei.PEPlayerInterface.PEVideoInfo;
import com.huawei.PEPlayerInterface.PEVideoResolution;
import com.huawei.PEPlayerInterface.PEVolume;
import com.huawei.PEPlayerInterface.ScreenshotParam;
import com.huawei.dmpbase.DmpBase;
import com.huawei.ott.eop.OTTEop;
import com.huawei.playerinterface.entity.DRMInfo;
import com.huawei.plugininstaller.PluginInstallerManager;
import com.huawei.so.OTTProxy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Intermediate player that bridges Java code with native PE player
 */
@SuppressLint("NewApi")
public class PowerPlayer extends PlayerLogic implements Playable, BufferController.BufferListener, ProxyCallback {
    
    /**
     * Shared by every instance and only ever added to. The constructor copies
     * PluginInstallerManager.pluginStatus into it, and getProperties ordinal 67 writes a name's
     * entry from here followed by ":0".
     */
    public static Map<String, String> languageNames = new LinkedHashMap<>();
    /**
     * Filled from PluginInstallerManager.pluginTags in the same way. getProperties ordinal 67 uses
     * an entry from here, followed by ":-1", only when languageNames has none for that name.
     */
    public static Map<String, String> languageCodes = new LinkedHashMap<>();
    /**
     * Selects how applySource hands the source to PE. 0, set by setDataSource, sends the single
     * playState.url. 1, set by setMultiDataSource, sends playState.urls. Any other value makes
     * applySource return -2.
     */
    public int seekBase;
    /**
     * Set by dispatchEvent for key ordinal 3 and applied to PE again by restartPlayer.
     * updateDrmState reads it to decide whether decoder screenshots and the CodecRender path are
     * allowed. resetState2 and release clear it.
     */
    public DRMInfo drmInfo = null;
    /**
     * Becomes true on native event 205587672. Every seek, stream switch and restart clears it.
     * While it is true, both buffering modes report 100 percent, and mode 1 stops sending message
     * 3 and message 17.
     */
    public boolean ready = false;
    /**
     * resetState2 replaces it with a fresh table. reportReadyAndEitInfo feeds it the proxy's EIT
     * data, looks up the entry for the current time and prunes entries that have ended.
     */
    public EitTable eitTable = new EitTable();
    /** Plugin player instance */
    public PEPlayer pePlayer = null;
    /**
     * Guards prepare against a second call. stop and resetState2 clear it, so the player can be
     * prepared again after a stop.
     */
    public boolean opened = false;
    /**
     * Rebuilt on every getSubtitleTracks call. A track name maps to 1 when it came from info
     * 494716318 and to 2 when it came only from info 292910742. Case 8 of dispatchEvent picks the
     * switching method by that number.
     */
    public Map<String, Integer> subtitleMap = new LinkedHashMap<String, Integer>();
    /**
     * Rebuilt by getExternalWebvttTracks, with every name mapped to 3. Case 82 of dispatchEvent
     * switches only to names present here.
     */
    public Map<String, Integer> externalWebvttMap = new LinkedHashMap<String, Integer>();
    /**
     * Last percentage computed by handleBufferingUpdate, after the forced-to-100 rules are
     * applied. stopPlayer and resetState2 set it back to 0.
     */
    public int bufferPercent = 0;
    
    /**
     * Keys whose stored values the prepared event (443610766) sends again through setProperties.
     * restartPlayer rebuilds it from subtitleType, so the chosen subtitle track is switched again
     * after a restart.
     */
    public List<PlayerSetKey> cueList = new ArrayList<>();
    public int playState2 = 0;
    /**
     * Zero keeps PE rendering directly. Any other value, set through dispatchEvent key ordinal 95,
     * meets one of the conditions canUseRenderSurface needs. resetState2 puts it back to 0.
     */
    public int renderMode = 0;
    /**
     * Stored by setSurfaceRect. canUseRenderSurface requires it to be 0, which the log calls
     * surfaceView.
     */
    public int surfaceType = 0;
    /**
     * Set when dispatchEvent receives a PEVideoDecoderParam with decode type 2. From then on
     * applySurface no longer hands any surface to PE and only redraws.
     */
    public boolean looping = false;
    /** Toggled by toggleTrickPlay when the frame output is switched off or on again. */
    public boolean blackOut = false;
    
    /**
     * Subtitle kind last read from PE in stopPlayer; only 100, 101 and 102 are accepted.
     * restartPlayer queues SWITCH_SUBTITLES_TRACK for 101, SWITCH_EXTERNAL_SUBTITLES_TRACK for
     * 102, and nothing for 100.
     */
    public int subtitleType = 100;
    
    /**
     * Cached VOD duration. It is filled from the first PE answer while it is still 0, returned by
     * getDuration when a later PE answer is 0 or negative, and reset to 0 at the end of prepare.
     */
    public int vodDuration = 0;
    
    /**
     * True from the moment a seek is issued until a buffering update reaches 100 percent, which
     * then sends message 4. A failed proxy-side seek, stopPlayer and release clear it directly.
     */
    public boolean isSeeking = false;
    
    /**
     * Chooses the reporting path in handleBufferingUpdate and in the buffer-finished event. It
     * starts at 0, dispatchEvent key ordinal 76 with the value "1" switches it to 1, and that code
     * never switches it back.
     */
    public int bufferMode = 0;
    public int pendingSeekTarget = -1;
    public long startTimestamp = 0L;
    public boolean surfaceSet = false;
    public boolean firstFrameShown = false;
    public String preferredLanguage = null;
    public boolean audioMuted = false;
    public boolean closedCaptionOn = false;
    public int retryLimit = 2;
    public PlayStatistics statistics = null;
    public int retryCount = 0;
    public ElapsedTimer bufferingTimer = new ElapsedTimer();
    public ElapsedTimer playingTimer = new ElapsedTimer();
    public String extraInfo = "";
    public PluginHelper pluginHelper = null;
    public DrmHandler cacheHelper = null;
    public DrmSession drmSession = new DrmSession(this);
    public Player.MediaEventListener eventListener;
    public Player.ScreenshotListener rendererListener;
    public int stateCode;
    /**
     * Written as -1 by the EIT-driven internal seek in reportReadyAndEitInfo.
     */
    public int pendingSeekTime;
    /**
     * JSON text read from PE on the prepared event. Its "StreamInfo" member holds an array whose
     * entries carry Bitrate, Width, Height and Hdr as strings. suspend, getProperties and the
     * ByBitrate getters parse it.
     */
    public String videoFlowList;
    /**
     * Recomputed by updateDrmState only while it is 2. The value 1 makes canUseRenderSurface
     * return false and makes screenshot refuse with result 2.
     */
    public int drmState;
    /**
     * CodecRender thread. It exists only if canUseRenderSurface held when setSurfaceRect ran.
     * closeCodecRender stops and joins it, and stopPlayer, resetState2 and the software decoder
     * switch event all call that.
     */
    public CodecRender renderer;
    /** drm */
    /** PE player */
    public int lastBufferPercent2;
    /**
     * Set by startPlayerInternal. In buffer mode 1 it separates the first load, which ends with
     * onPrepared, from later stalls, which send info 701 and 702.
     */
    public boolean alreadyPlayed;
    /**
     * Set by a SET_HDR_START value of 1, or by suspend from the stream entry matching the current
     * bitrate. When it holds, restartPlayer sends SET_HDR_START 1 again.
     */
    public boolean isHdr;
    /** lock for start */
    public InstanceLock playLock = new InstanceLock();
    /**
     * Value given through dispatchEvent key ordinal 88. A value of 1 makes the render-start event
     * draw a black frame through CodecRender.
     */
    public int renderState;
    /**
     * True when a bandwidth change arrived while PE was not playing. handleBufferingUpdate in mode
     * 0 then sends message 200/817 with the bandwidth once buffering hits 100, and clears it.
     */
    public boolean audioReady;
    /**
     * Wall-clock time of the last message 17 sent in buffer mode 1 while playing. It limits that
     * message to at most one per 100 ms.
     */
    public long lastBufferReportTime;
    /**
     * True after info 701 was sent in buffer mode 1, until the matching 702 is sent.
     */
    public boolean bufferingStarted;
    /**
     * Makes buffer mode 1 call onPrepared at most once; this class never clears it.
     */
    public boolean preparedNotified;
    private static final String TAG = "HAPlayer_PowerPlayer";
    /**
     * Non-empty while a decoder screenshot task is registered. screenshot answers new requests
     * with result 3 while it is set.
     */
    public String screenshotTaskId = "";
    /**
     * Held by screenshot while it checks and claims screenshotTaskId, so two concurrent requests
     * cannot both claim it.
     */
    public InstanceLock screenshotLock = new InstanceLock();
    public int durationTicks = 0;
    /**
     * Last bandwidth reported by the bandwidth event. An event with the same value sends nothing.
     */
    public int lastReportBandwidth = 0;
    /**
     * Set by setDisplay when it asks PE to switch to a new URL, and cleared by native event
     * 291099548. While it is set, non-forced setDisplay calls are ignored.
     */
    public boolean urlRefreshing = false;
    /**
     * Returned as is by getProperties ordinal 41; this class never assigns it.
     */
    public String[] audioTrackList;

    public PowerPlayer(Context context, int decodeType, CompositeListener listener) {
        
        // Every callback slot receives the same listener object. Each assignment is preceded by a
        // log line naming the setter it stands for.
        ErrorLogger.printLog(0, "HAPlayer_PlayerBase", "InstanceId:" + instanceId + " setOnBufferingUpdateListener()");
        
        this.bufferingListener = listener;
        
        ErrorLogger.printLog(0, "HAPlayer_PlayerBase", "InstanceId:" + instanceId + " setOnCompletionListener()");
        
        this.completionListener = listener;
        
        ErrorLogger.printLog(0, "HAPlayer_PlayerBase", "InstanceId:" + instanceId + " setOnErrorListener() :" + listener);
        
        this.errorListener = listener;
        
        ErrorLogger.printLog(0, "HAPlayer_PlayerBase", "InstanceId:" + instanceId + " setOnInfoListener()");
        
        this.infoListener = listener;
        this.eventListener = listener;
        
        ErrorLogger.printLog(0, "HAPlayer_PlayerBase", "InstanceId:" + instanceId + " setOnPreparedListener()");
        
        this.preparedListener = listener;
        
        ErrorLogger.printLog(0, "HAPlayer_PlayerBase", "InstanceId:" + instanceId + " setOnSeekCompleteListener()");
        
        this.seekListener = listener;
        
        ErrorLogger.printLog(0, "HAPlayer_PlayerBase", "InstanceId:" + instanceId + " setOnVideoSizeChangedListener()");
        
        this.videoSizeListener = listener;
        
        ErrorLogger.printLog(0, "HAPlayer_PlayerBase", "InstanceId:" + instanceId + " setHAEventListener()");
        
        this.haEventListener = listener;
        
        ErrorLogger.printLog(0, "HAPlayer_PlayerBase", "InstanceId:" + instanceId + " setScreenShotListener()");
        
        this.rendererListener = listener;
        
        // The DRM handler singleton is looked up for the context. reset repeats the lookup when
        // release has dropped it.
        cacheHelper = DrmHandler.getInstance(context);
        if (cacheHelper != null) {
            DrmSession callback = drmSession;
        }
        
        ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " Startup_KPI " + "PowerPlayer init"
                + ": decodeType = " + decodeType);
        // Save the current requested decoding method
        playState.decodeType = decodeType;
        // decodeTypeAlt keeps the requested decoder after event 259396495 forces decodeType to 0.
        // This lets resetState2 start the next session with the original request.
        playState.decodeTypeAlt = decodeType;
        
        // Each thread name takes the next value of the shared instance counter, so one player uses
        // two consecutive numbers.
        new Thread(new PlayerLooperThread(this), "LogicThread :" + PlayerLogic.instanceCount++).start();
        new Thread(new AuxLogicRunnable(this), "LogicThread :" + PlayerLogic.instanceCount++).start();
        // Both loopers run before the constructor goes on, so its own messages (an init failure)
        // reach them.
        synchronized (lock) {
            // The loop ends only when both handlers are set. An interrupt ends the wait early, so
            // construction can go on with a handler still null.
            while (eventHandler == null || workerHandler == null) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    break;
                }
            }
        }
        
        // Tracks the outcome. It stays -1 when PE init fails, becomes -2 when the proxy fails, and
        // 1 when both succeed. Only a positive result stores the context and shortens the live
        // delay.
        int res = -1;
        pePlayer = new PEPlayer();
        super.nextRequestId();
        
        ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " Startup_KPI " + "pePlayerInit" + " ");
        
        // A negative init result reports error 116 with detail 1 through a message carrying the
        // delay argument 50. The proxy failure below uses detail 2, and prepare reuses both
        // details for the same two failures.
        if (pePlayer.init(this, this, this) < 0) {
            
            sendMessageAtPeriod(100, 116, 1, null, 50);
            
        } else {
            PEPlayer player = pePlayer;
            // The listener is assigned just before the check, so the flag sent is 1. The same
            // holds for the second listener below.
            player.errorListener = this;
            if (player.errorListener != null) {
                player.setParam(210098263, Integer.valueOf(1));
            } else {
                player.setParam(210098263, Integer.valueOf(0));
            }
            PEPlayer player1 = pePlayer;
            player1.listener = this;
            if (player1.listener != null) {
                player1.setParam(490542999, Integer.valueOf(1));
            } else {
                player1.setParam(490542999, Integer.valueOf(0));
            }
            pePlayer.setCallback(this);
            
            ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " Startup_KPI " + "initProxy" + " ");
            
            // The proxy is created only when PE init succeeded. The OTTProxy calls in this class
            // are each made only after isLoadSuccess2 returns true.
            playlistController = new EppProxy();
            
            if (!playlistController.initProxy2(this)) {
                sendMessageAtPeriod(100, 116, 2, null, 50);
                res = -2;
                
            } else {
                // The proxy handle goes to PE here and again in restartPlayer, so a restart keeps
                // using the same proxy.
                pePlayer.setParam(258582178, Long.valueOf(playlistController.proxyId));
                pePlayer.setParam(238880606, "");
                // The instance UUID becomes the proxy session id only when the EPP library loaded;
                // otherwise only a log line is written.
                if (playlistController.isLoadSuccess2()) {
                    ErrorLogger.printLog(0, "HAPlayer_PlayerProxy", "native_proxy_set_sessionID id= "
                            + playlistController.proxyId + " sessionId:" + instanceUuid);
                    OTTProxy.native_proxy_set_sessionID(playlistController.proxyId, instanceUuid);
                } else {
                    ErrorLogger.printLog(0, "HAPlayer_PlayerProxy", "loaded  EPP fail");
                }
                res = 1;
            }
        }
        
        if (res > 0) {
            // Save params
            this.context = context;
            
            // Called with 0 here, and again by dispatchEvent key ordinal 33, which also forwards
            // its value to PE.
            if (playlistController.isLoadSuccess2()) {
                OTTProxy.native_proxy_shorten_living_delay(playlistController.proxyId, 0);
            }
        }
        
        // Runs whatever res is, so the plugin helper is initialised even when the native player or
        // the proxy failed.
        pluginHelper = new PluginHelper();
        pluginHelper.init(context);
        // The static maps are merged with putAll. Entries from earlier instances stay, and later
        // instances overwrite the same names.
        languageNames.putAll(PluginInstallerManager.pluginStatus);
        languageCodes.putAll(PluginInstallerManager.pluginTags);
    }
    
    /**
     * Starts PE through startPlayerInternal, then queues message 15.
     */
    public void reset3() {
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
    public void setDataSource(String url) {
        ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + "  setDataSource:" + url);
        // An invalid URL reports error 2 and returns before any source state is changed.
        if (!isValidUrl(url)) {
            ErrorLogger.printLog(3, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId
                    + "  setDataSource() : path is empty");
            sendPlayerMessage(100, 2, 0, null);
            return;
        }
        // 0 routes applySource to the single playState.url; setMultiDataSource uses 1 instead.
        seekBase = 0;
        prepareSource(url);
        // The decoder is configured from the requested type only after prepareSource has pushed
        // the source parameters.
        pePlayer.configureDecoder(playState.decodeType);
    }
    
    /**
     * Rejects null, empty and strings longer than 4095 characters. The length is checked on the
     * untrimmed string and the scheme on the trimmed one.
     */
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
    public int getVideoWidth() {
        // Returns 0 when the player is inactive or PE has no PEVideoInfo. Otherwise it returns the
        // coded width, narrowed to fit the aspect ratio.
        if (!logIfActive("HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " getVideoWidth()")) {
            return 0;
        }
        
        int width = 0;
        Object obj = pePlayer.getInfo(541951001);
        PEVideoInfo videoInfo = null;
        
        if (obj instanceof PEVideoInfo) {
            videoInfo = (PEVideoInfo) obj;
        } else {
            ErrorLogger.printLog(3, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId
                    + " getVideoWidth(): failed,videoInfo is null");
            return 0;
        }
        
        width = videoInfo.getWidth();
        
        // The ratio is used only when its product is positive. A frame wider than its ratio gets
        // width height*ratioW/ratioH: 1920x1080 at 4:3 gives 1080*4/3 = 1440. A frame narrower
        // than its ratio keeps its width, and getVideoHeight shrinks the height instead.
        if (videoInfo.getAspectRatioHeight() * videoInfo.getAspectRatioWidth() > 0) {
            if ((videoInfo.getWidth() * videoInfo.getAspectRatioHeight()) > (videoInfo.getHeight() * videoInfo
                    .getAspectRatioWidth())) {
                width = (videoInfo.getHeight() * videoInfo.getAspectRatioWidth()) / videoInfo.getAspectRatioHeight();
            }
        }
        
        ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "getVideoWidth(): display width = " + width);
        
        return width;
        
    }
    
    public void applyDataSource(String url) {
        if (!logIfActive("HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " setDataSource()")) {
            return;
        }
        // Trimmed because isValidUrl checked only the trimmed form.
        url = url.trim();
        
        // urlResolved starts false for every new source.
        playState.urlResolved = false;
        
        // PE receives the app's native library directory, which the log calls the plugin path.
        String nativeLibraryDir = context.getApplicationInfo().nativeLibraryDir;
        pePlayer.setParam(442045340, nativeLibraryDir);
        
        ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " setDataSource()"
                + " plugin path " + nativeLibraryDir + " playurl: " + DmpBase.maskUrl(url));
        // The trimmed URL becomes playState.url, which applySource sends in mode 0 and prepare
        // checks for emptiness.
        playState.setUrl(url);
        
        // Goes through setProperties, so it is refused while the player is inactive or blacked
        // out, and the value is recorded in playState like any other key.
        setProperties(PlayerSetKey.PERFORMANCE_ADAPTIVE, 1);
        
        // DRM, subtitle and audio parameter strings are sent only when they are not empty;
        // otherwise PE keeps its own settings.
        if (!playState.drmParams.isEmpty()) {
            pePlayer.setParam(423691091, playState.drmParams);
        }
        
        // This local int hides the streamType field, and only the local value goes to PE. Code 0
        // sends nothing; 2, 3 and 4 send 3, 4 and 5; any other non-zero code sends 0.
        int streamType = 0;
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
            pePlayer.setParam(426300126, streamType);
        }
        if (!playState.subtitleParams.isEmpty()) {
            pePlayer.setParam(490313749, playState.subtitleParams);
        }
        if (!playState.audioParams.isEmpty()) {
            pePlayer.setParam(490312405, playState.audioParams);
        }
    }
    
    public final void prepareSource(String url) {
        // Offline and loopback sources turn off merged init-segment download, set proxy play type
        // 1 and pass the local verify id read from OTTEop. All other sources set play type 0.
        if (url.startsWith("offline://") || url.startsWith("http://127.0.0.1")) {
            ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId
                    + " ,offline SET_SIDXBOX_INIT_SEGEMENT_MERGE_DOWNLOAD is 0");
            setProperties(PlayerSetKey.SET_SIDXBOX_INIT_SEGEMENT_MERGE_DOWNLOAD, 0);
            if (playlistController.isLoadSuccess2()) {
                OTTProxy.native_proxy_set_play_type(playlistController.proxyId, 1);
            }
            // The verify id is read from OTTEop with an empty default and passed to the proxy only
            // when the EPP library loaded.
            String appVeirfyCode = OTTEop.getOpt(EopParam.EOP_LOCAL_SERVER_PLAY_UUID.key, "");
            if (playlistController.isLoadSuccess2()) {
                OTTProxy.native_proxy_set_play_verifyId(playlistController.proxyId, appVeirfyCode);
            }
        } else {
            if (playlistController.isLoadSuccess2()) {
                OTTProxy.native_proxy_set_play_type(playlistController.proxyId, 0);
            }
        }
        
        // DmpPlayerFactory type 102 selects DASH with mode 1, 105 and 106 select HLS with mode 0,
        // and anything else selects HLS with mode 1. prepare takes the proxy path only when mode
        // is 1 and a URL is set.
        int type = DmpPlayerFactory.getUrlType(url);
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
        
        // Both branches end in applyDataSource. Only the stream type with ordinal 1 loses the '|'
        // suffix, so other types keep it in the URL.
        if (streamType.ordinal() == 1) {
            // Only the part before '|' is handed to the player
            int pos = url.indexOf('|');
            String destUrl;
            if (pos != -1) {
                destUrl = url.substring(0, url.indexOf('|'));
                ErrorLogger.printLog(1, "HAPlayer_PlayerLogic", "InstanceId:" + instanceId + " deal url_src:"
                        + DmpBase.maskUrl(url) + " dest_url:" + DmpBase.maskUrl(destUrl));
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
        // Every client release decrements the shared counter. The PE reference is dropped once the
        // count reaches zero or below, which also covers extra calls.
        int ref_count = requestCounter.decrementAndGet();
        ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId
                + " client player object clean, refCount = " + ref_count);
        
        if (ref_count <= 0) {
            pePlayer = null;
        }
    }
    
    @Override
    public int getCurrentPosition() {
        // Returns 0 when the player is inactive; otherwise it returns getPosition's value and logs
        // it.
        if (!logIfActive("HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " getCurrentPosition()")) {
            return 0;
        }
        
        int pos = getPosition();
        ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId
                + " getCurrentPosition() :" + pos);
        return pos;
    }
    
    @Override
    /**
     * Gets media duration time
     */
    public int getDuration() {
        // Inactive players report a duration of 0.
        if ((!logIfActive("HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " getDuration()"))) {
            return 0;
        }
        // Types 0 and 3 ask PE for the duration unless PE is in state 7. Type 1 is forced to 0.
        // Type 2 and any other type return the stored duration, which updateDuration and the
        // TS-range event maintain.
        int videoType = playState.getContentType();
        switch (videoType) {
            case 0:
            case 3: {
                if (pePlayer.getState() != 7) {
                    Object obj = pePlayer.getInfo(243122910);
                    if (obj instanceof Integer) {
                        playState.duration = (Integer) obj;
                        // A cached VOD duration wins over a PE answer of 0 or less, without
                        // overwriting playState.duration. With vodDuration 5000 and PE returning
                        // 0, 5000 is returned and 0 stays stored. While the cache is still 0, the
                        // PE answer fills it.
                        if (vodDuration > 0 && playState.duration <= 0) {
                            ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId
                                    + " getDuration() :contentType = " + videoType + " vodDuration:"
                                    + vodDuration);
                            return vodDuration;
                        } else if (vodDuration == 0) {
                            vodDuration = playState.duration;
                        }
                    } else {
                        ErrorLogger.printLog(3, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId
                                + " getDuration() object null ");
                    }
                }
            }
                break;
            case 2: {
                if (streamType != StreamType.DASH) {
                    ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", " videoType==TSTV mediaType!=DASH");
                }
            }
                break;
            case 1: {
                playState.duration = 0;
                break;
            }
        }
        
        ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId
                + " getDuration() :contentType = " + videoType + " mediaDuration:"
                + playState.duration);
        return playState.duration;
    }
    
    @Override
    public int getPosition() {
        // Returns 0 when there is no play state.
        if (playState == null) {
            
            ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId
                    + " getPlayerPosition playPara is null");
            
            return 0;
        }
        
        int mediaPlayTime = 0;
        // Type 1 reports its stored duration, which getDuration sets to 0. Types 0 and 3 read the
        // media time only while PE is in state 4. A positive time is cached in playState.position;
        // a zero or negative one returns the last cached value.
        switch (playState.getContentType()) {
            case 1: {
                return playState.duration;
            }
            case 0:
            case 3: {
                if (4 == pePlayer.getState()) {
                    Object obj = pePlayer.getInfo(442120087);
                    if (obj instanceof Integer) {
                        Integer mediaTime = (Integer) obj;
                        if (mediaTime <= 0) {
                            ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId
                                    + " getPlayerPosition:" + playState.position);
                            return playState.position;
                        } else {
                            playState.position = mediaTime;
                        }
                    }
                }
                return playState.position;
            }
            
            // Type 2 counts back from the stored duration: 3600000 minus a relative time of 600000
            // gives 3000000. A negative result is clamped to 0 below, and unknown types also
            // return 0.
            case 2: {
                ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId
                        + " getMediaDuration:" + playState.duration + ",getTsRelativeTimeFromNow:"
                        + segmentLoader.relativeTimeFromNow);
                mediaPlayTime = playState.duration - segmentLoader.relativeTimeFromNow;
                break;
            }
            
        }
        
        if (mediaPlayTime < 0) {
            return 0;
        }
        return mediaPlayTime;
    }
    
    public final int toggleTrickPlay(int flag) {
        // Flag 0 pairs with event 804 and flag 1 with 803. Any other flag returns -1 and changes
        // nothing.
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
        // Acts only on a real change: turning on while not blacked out, or off while blacked out.
        // A repeated flag returns -1. While blackOut holds, setProperties refuses every key except
        // SET_BLACK_SWITCH with 803.
        if (!blackOut && flag == 0x01 || blackOut && flag == 0x00) {
            pePlayer.setParam(187785933, flag);
            pePlayer.setParam(540107469, flag);
            pePlayer.redrawFrame();
            
            blackOut = !blackOut;
            // The listener learns the new state through message 200 with the event code, which is
            // also the return value.
            sendPlayerMessage(200, evt, 0, null);
            return evt;
        }
        return -1;
    }
    
    @Override
    public boolean isPlaying() {
        boolean isplaying = false;
        // Inactive players report not playing.
        if (!logIfActive("HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " isPlaying()")) {
            
            return isplaying;
        }
        
        // Only PE state 4 counts as playing; buffering, paused and other states return false.
        if (4 == pePlayer.getState()) {
            isplaying = true;
            ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId
                    + " isPlaying():isplaying = " + isplaying);
        } else {
            
            ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "isPlaying():false, playerClient.PEPlayer_GetState()="
                    + pePlayer.getState());
        }
        
        return isplaying;
    }
    
    @Override
    public void resetState() {
        // Sends the same pair of values toggleTrickPlay sends for flag 1 and redraws, but leaves
        // blackOut unchanged. The output-control event calls it right after stop.
        ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " " + "removeFrame");
        pePlayer.setParam(187785933, 1);
        pePlayer.setParam(540107469, 1);
        pePlayer.redrawFrame();
    }

    @Override
    public void reportReadyAndEitInfo() {
        // Nothing happens without a proxy. Otherwise the proxy's EIT text replaces the table's
        // data before the lookup.
        EppProxy proxy = this.playlistController;
        if (proxy != null) {
            String eitData = proxy.getEitInfo2();
            this.eitTable.setEitData(eitData);
            Long presentTime = 0L;
            // The playing test repeats isPlaying: the player must be active and PE in state 4.
            // When it is not playing, the table is neither looked up nor pruned.
            boolean canQuery = logIfActive("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceUuid + " isPlaying()");
            int index = 0;
            int isPlaying;
            if (canQuery) {
                if (4 == this.pePlayer.getState()) {
                    ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "InstanceId:" + this.instanceUuid + " isPlaying():isplaying = true");
                    isPlaying = 1;
                } else {
                    ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "isPlaying():false, playerClient.PEPlayer_GetState()=" + this.pePlayer.getState());
                    isPlaying = 0;
                }
            } else {
                isPlaying = 0;
            }
            if (isPlaying != 0) {
                // Types 0 and 3 use the media position in ms. Other types use the
                // PLAYING_ABSOLUTE_TIME property, and keep 0 when it is null.
                if (this.playState.getContentType() != 0 && this.playState.getContentType() != 3) {
                    Object eitTime = getProperties(PlayParam.PLAYING_ABSOLUTE_TIME);
                    if (eitTime != null) {
                        presentTime = (Long) eitTime;
                    }
                } else {
                    presentTime = (long) getCurrentPosition();
                }
                EitTable table = this.eitTable;
                long presentValue = presentTime;
                // valid is cleared first, so any early exit or parse exception below leaves the
                // result invalid.
                table.eitInfo.valid = false;
                EitTable.HAEITInfo info;
                // look up the EIT entry that covers the current play time
                lookup: {
                    try {
                        // findIndex returning -1, or an entry failing isValid, leaves valid false.
                        // Otherwise all four update steps must succeed before valid turns true.
                        int eitIndex = table.findIndex(presentValue);
                        if (eitIndex == -1) {
                            info = table.eitInfo;
                            break lookup;
                        }
                        if (!table.isValid(eitIndex)) {
                            info = table.eitInfo;
                            break lookup;
                        }
                        table.updateTrickFlag(eitIndex);
                        table.updateProgramInfo(eitIndex);
                        table.updateSeekTime(eitIndex);
                        table.updateCurrentIndex(eitIndex);
                        table.eitInfo.valid = true;
                        ErrorLogger.printLog(1, "HAPlayer_DtEit",
                                "getEitInfo presentTime:" + presentValue / 1000L + " eitInfo:"
                                + String.valueOf(table.eitList.get(eitIndex)));
                    } catch (NumberFormatException e) {
                        ErrorLogger.printLog(2, "HAPlayer_DtEit", "getEitInfo() data format is fault");
                    } catch (JSONException e) {
                        ErrorLogger.printLog(2, "HAPlayer_DtEit", "getEitInfo() json data format is fault");
                    }
                    info = table.eitInfo;
                }
                if (info.valid) {
                    // A preview entry blacks out the picture and a normal entry restores it.
                    // toggleTrickPlay ignores a repeat of the current state, so calling it on
                    // every report does not re-send.
                    if (info.previewFlag) {
                        toggleTrickPlay(1);
                    } else {
                        toggleTrickPlay(0);
                    }
                    // The listener gets event 820, with 1 for a preview entry and 0 otherwise, and
                    // the program info as payload.
                    sendPlayerMessage(200, 820, info.previewFlag ? 1 : 0, info.programInfo);
                    ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", "InstanceId:" + this.instanceUuid + " report the EIT info is :" + info.programInfo);
                    // A non-negative seek time is in seconds and starts an internal seek. The cast
                    // to int comes before the multiply, so 90 seconds gives 90000 ms.
                    long seekSeconds = info.seekTime;
                    if (seekSeconds >= 0L) {
                        ErrorLogger.printLog(1, "HAPlayer_PowerPlayer",
                                "InstanceId:" + this.instanceUuid + " internal seek:" + 1000L * seekSeconds);
                        int seekTime = (int) seekSeconds * 1000;
                        if (logIfActive("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceUuid + " seekto play:" + (-1))) {
                            this.pendingSeekTime = -1;
                            seek: {
                                // Mirrors seekTo with three differences. Positions go to
                                // playState.seekPosition. Type 2 in this first branch reports seek
                                // completion instead of restarting the player. Type 2 in the
                                // second branch refreshes the loader instead of resetting it.
                                if (this.streamType.ordinal() != 1) {
                                    ErrorLogger.printLog(0, "HAPlayer_PowerPlayer",
                                            "InstanceId:" + this.instanceUuid + " seekToOnly(): timeStamp =" + seekTime);
                                    ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "InstanceId:" + this.instanceUuid + " #&#seekToOnly");
                                    postEvent(1102, 0, null);
                                    this.ready = false;
                                    ErrorLogger.printLog(0, "HAPlayer_PowerPlayer",
                                            "InstanceId:" + this.instanceUuid + " seekTo(): playPara.contentType "
                                            + this.playState.getContentType());
                                    int target;
                                    // Seek times above 2 move back 1 ms, so 90000 becomes 89999.
                                    if (seekTime > 2) {
                                        target = seekTime - 1;
                                    } else {
                                        target = seekTime;
                                    }
                                    notifySeekStart(this);
                                    int contentType = this.playState.getContentType();
                                    // Type 1 only reports event 801. Type 2 repositions the
                                    // segment loader. Types 0 and 3 continue at the duration query
                                    // below, and any other type stops here.
                                    if (contentType != 0) {
                                        if (contentType == 1) {
                                            sendPlayerMessage(200, 801, 0, null);
                                            break seek;
                                        }
                                        if (contentType == 2) {
                                            int position = 10000;
                                            // The target is held at no less than 10000. The loader
                                            // gets the distance from the end: duration 3600000 and
                                            // target 89999 give 3510001.
                                            if (target < 10000) {
                                                ErrorLogger.printLog(0, "HAPlayer_PowerPlayer",
                                                        "InstanceId:" + this.instanceUuid + " seekToOnly: too_Left");
                                            } else {
                                                position = target;
                                            }
                                            ErrorLogger.printLog(0, "HAPlayer_PowerPlayer",
                                                    "InstanceId:" + this.instanceUuid
                                                    + " seekTo(): playPara.getMediaDuration() , seekTime"
                                                    + this.playState.duration + ":" + position);
                                            this.segmentLoader.setPosition(this.playState.duration - position);
                                            stopPlayer(false);
                                            this.isSeeking = true;
                                            notifySeekComplete(this);
                                            ErrorLogger.printLog(0, "HAPlayer_PowerPlayer",
                                                    "InstanceId:" + this.instanceUuid
                                                    + " seekTo():TSTV send seekcomplete to listener");
                                            break seek;
                                        }
                                        if (contentType != 3) {
                                            break seek;
                                        }
                                    }
                                    // The duration is refreshed from PE, then the target is capped
                                    // 1000 ms before the end: with duration 60000, a target of
                                    // 89999 becomes 59000.
                                    Object durationInfo = this.pePlayer.getInfo(243122910);
                                    if (durationInfo instanceof Integer) {
                                        this.playState.duration = (Integer) durationInfo;
                                    }
                                    int position = this.playState.duration - 1000;
                                    if (target <= position) {
                                        position = target;
                                    }
                                    this.isSeeking = true;
                                    this.playState.seekPosition = position;
                                    this.pePlayer.seekTo(position);
                                    ErrorLogger.printLog(0, "HAPlayer_PowerPlayer",
                                            "InstanceId:" + this.instanceUuid
                                            + " seekTo():vod send seekcomplete to listener" + position);
                                } else {
                                    ErrorLogger.printLog(0, "HAPlayer_PowerPlayer",
                                            "InstanceId:" + this.instanceUuid + " seekToOnly(): timeStamp =" + seekTime);
                                    int contentType = this.playState.getContentType();
                                    // Type 1 cannot seek on this path; nothing is posted and ready
                                    // stays as it was.
                                    if (contentType == 1) {
                                        ErrorLogger.printLog(1, "HAPlayer_PowerPlayer",
                                                "InstanceId:" + this.instanceUuid + " AD player not support seek");
                                    } else {
                                        ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "InstanceId:" + this.instanceUuid + " #&#seekToOnly");
                                        postEvent(1102, 0, null);
                                        this.ready = false;
                                        ErrorLogger.printLog(0, "HAPlayer_PowerPlayer",
                                                "InstanceId:" + this.instanceUuid + " seekTo(): playPara.contentType " + contentType);
                                        int target;
                                        if (seekTime > 2) {
                                            target = seekTime - 1;
                                        } else {
                                            target = seekTime;
                                        }
                                        notifySeekStart(this);
                                        if (contentType == 2) {
                                            // Below 100 the target becomes 100. PE seeks to the
                                            // distance from the end. On failure the seek flag is
                                            // cleared, a full buffer is reported and message 4 is
                                            // sent at once.
                                            if (seekTime < 100) {
                                                target = 100;
                                            }
                                            this.isSeeking = true;
                                            if (this.pePlayer.seekTo(this.playState.duration - target) == 0) {
                                                this.segmentLoader.setPosition(this.playState.duration - target);
                                                this.segmentLoader.refresh();
                                                this.playState.seekPosition = target;
                                            } else {
                                                ErrorLogger.printLog(0, "HAPlayer_PowerPlayer",
                                                        "InstanceId:" + this.instanceUuid + " seekTo failed");
                                                this.isSeeking = false;
                                                onBufferingUpdate(100);
                                                sendPlayerMessage(4, 0, 0, null);
                                            }
                                        } else if (contentType == 3) {
                                            // The type-3 target is capped 6000 ms before the end,
                                            // while seekPosition keeps the uncapped target.
                                            int maxPosition = this.playState.duration - 6000;
                                            int position = target <= maxPosition ? target : maxPosition;
                                            this.isSeeking = true;
                                            this.pePlayer.seekTo(position);
                                            this.playState.seekPosition = target;
                                            ErrorLogger.printLog(0, "HAPlayer_PowerPlayer",
                                                    "InstanceId:" + this.instanceUuid
                                                    + " seekTo():vod send seekcomplete to listener");
                                        } else if (contentType == 0) {
                                            this.isSeeking = true;
                                            this.pePlayer.seekTo(target);
                                            this.playState.seekPosition = target;
                                            ErrorLogger.printLog(0, "HAPlayer_PowerPlayer",
                                                    "InstanceId:" + this.instanceUuid
                                                    + " seekTo():vod send seekcomplete to listener");
                                        }
                                    }
                                }
                            }
                            // The trace records the seek time in ms before the minus-1 adjustment.
                            this.traceReporter.report(TraceEvent.TRACE_EVENT_SEEK, new Object[]{Integer.valueOf(seekTime)});
                        }
                    }
                    // drop EIT entries that ended before the current play time
                    EitTable updateTable = this.eitTable;
                    // Entries whose EndTimeAbsolute, in seconds, is earlier than the current time
                    // in ms are removed. Pruning happens only after a valid lookup, and only when
                    // dataState is not 0.
                    long updateTime = presentTime;
                    if (updateTable.dataState != 0) {
                        for (; index < updateTable.eitList.size(); index++) {
                            try {
                                if (updateTime > updateTable.eitList.get(index).getLong("EndTimeAbsolute") * 1000L) {
                                    updateTable.eitList.remove(index);
                                }
                            } catch (JSONException e) {
                                ErrorLogger.printLog(2, "HAPlayer_DtEit", "update() json data format is fault");
                            }
                        }
                    }
                }
            }
        }
    }

    public final void closeCodecRender() {
        // stopThread asks the render thread to end and join waits for it. An interrupted join is
        // logged, and the reference is cleared anyway.
        if (this.renderer != null) {
            ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", "closeMediaCodecRender");
            this.renderer.stopThread();
            try {
                this.renderer.join();
            } catch (InterruptedException e) {
                ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", "mCodecRender join failed:" + e.getMessage());
            }
            this.renderer = null;
            return;
        }
        ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", "mCodecRender is null");
    }

    public final void resetState2() {
        // Clears per-session state after a stop or release. The segment loader is stopped and
        // dropped, so type-2 playback needs prepare to create a new one.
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
        if (this.segmentLoader != null) {
            this.segmentLoader.stop();
            this.segmentLoader = null;
        }
        // The old EIT info is reset in place before the whole table is replaced at the end of the
        // method.
        EitTable table = this.eitTable;
        if (table != null) {
            EitTable.HAEITInfo info = table.eitInfo;
            info.valid = false;
            info.programInfo = "";
            info.previewFlag = false;
            info.seekTime = -1L;
            table.eitData = null;
            table.lastUpdateTime = -1L;
            table.dataState = 0;
        }
        // renderMode goes back to 0, so canUseRenderSurface stays false until key ordinal 95 sets
        // it again.
        this.renderMode = 0;
        closeCodecRender();
        // The new play state keeps only the requested decoder, copied into both fields. URL,
        // properties and positions are lost, and a software switch made by event 259396495 is
        // undone.
        PlayParam2 newPlayPara = new PlayParam2();
        newPlayPara.decodeTypeAlt = newPlayPara.decodeType = this.playState.decodeTypeAlt;
        this.playState = newPlayPara;
        this.eitTable = new EitTable();
    }

    @Override
    public void pause() {
        // Inactive players ignore pause. The trace event is recorded even for content types that
        // do nothing below.
        if (!logIfActive("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceUuid + "  pause()")) {
            return;
        }
        this.traceReporter.report(TraceEvent.TRACE_EVENT_PAUSE, (Object[]) null);
        switch (this.playState.getContentType()) {
            // Types 0 and 3 pause PE and mark the user state as not playing.
            case 0:
            case 3:
                this.playState.playing = false;
                this.pePlayer.pause();
                break;
            // Type 1 pauses only for HLS: a PE param gets 0, the proxy and PE pause, and the
            // buffer check ends. For DASH it does nothing.
            case 1:
                if (this.streamType == StreamType.HLS) {
                    this.pePlayer.setParam(240768925, Integer.valueOf(0));
                    this.playlistController.pause();
                    this.playState.playing = false;
                    this.pePlayer.pause();
                    endBufferCheck();
                }
                break;
            // Type 2 first hands a positive buffered length to the loader and refreshes it. The
            // proxy pauses only for HLS, while PE pauses in every case.
            case 2:
                Object vodBufferLen = this.pePlayer.getInfo(442119822);
                if ((vodBufferLen instanceof Long) && ((Long) vodBufferLen).longValue() > 0) {
                    this.segmentLoader.updateBuffer(((Long) vodBufferLen).longValue());
                }
                this.segmentLoader.refresh();
                if (this.streamType == StreamType.HLS) {
                    this.playlistController.pause();
                }
                this.playState.playing = false;
                this.pePlayer.pause();
                break;
        }
    }

    public long getCurrentPosition2() {
        // Returns -1 unless PE exists, is in state 4 and reports a Long for info 442119822.
        // handleBufferingUpdate logs the same info as the playing program date.
        Long currentTime = -1L;
        PEPlayer player = this.pePlayer;
        if (player != null && player.getState() == 4) {
            Object eitTime = this.pePlayer.getInfo(442119822);
            if (eitTime instanceof Long) {
                currentTime = (Long) eitTime;
            }
        }
        return currentTime;
    }

    public final String[] getExternalWebvttTracks() {
        // The map is cleared first, so a PE answer that is not a String[] yields an empty array.
        this.externalWebvttMap.clear();
        Object webvttObj = this.pePlayer.getInfo(259388182);
        if (webvttObj instanceof String[]) {
            String[] smpteArray = (String[]) webvttObj;
            ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "InstanceId:" + this.instanceUuid + " external WebvttArray:" + Arrays.toString(smpteArray));
            for (int i = 0; i < smpteArray.length; i++) {
                // Duplicate names keep their first position, and the LinkedHashMap keeps PE's
                // order in the returned array.
                if (!this.externalWebvttMap.containsKey(smpteArray[i])) {
                    this.externalWebvttMap.put(smpteArray[i], 3);
                }
            }
        }
        return this.externalWebvttMap.keySet().toArray(new String[this.externalWebvttMap.size()]);
    }

    @Override
    public void release() {
        // Ignored when the player is no longer active.
        if (!logIfActive("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceUuid + " _release_" + this)) {
            return;
        }
        this.traceReporter.report(TraceEvent.TRACE_EVENT_TYPE_BUFFER, new Object[]{1});
        this.traceReporter.report(TraceEvent.TRACE_EVENT_CPU_MEM, new Object[]{1});
        this.traceReporter.report(TraceEvent.TRACE_EVENT_TYPE_END, (Object[]) null);
        // Flags are cleared first, so events arriving during teardown find the logic inactive and
        // return early in handleEvent.
        this.active = false;
        this.seekPending = false;
        this.stopRequested = false;
        this.bufferingFlag = false;
        this.enabled = false;
        // PlayerBaseCounter is decremented once per release that gets past the active check.
        PlayerBaseCounter.instanceCount--;
        ErrorLogger.printLog(1, "HAPlayer_PlayerBase", "InstanceId:" + this.instanceUuid + " PlayerBase release playerRef:" + PlayerBaseCounter.instanceCount);
        reset2();
        // Message -100 is queued before PE and the proxy are freed below.
        sendPlayerMessage(-100, 0, 0, null);
        if (this.pePlayer != null) {
            ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", "InstanceId:" + this.instanceUuid + " before release PE");
            PEPlayer player = this.pePlayer;
            int state = player.state;
            // The native handle is freed only when PEPlayer.libraryState is 1. Setting e and zeroing b makes
            // applySource refuse to use the player afterwards.
            if (1 == PEPlayer.libraryState) {
                player.disabled = true;
                player.releaseNative(player.nativeHandle);
                player.nativeHandle = 0L;
            }
            ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", "InstanceId:" + this.instanceUuid + " end release PE");
            // releaseResources decrements the client reference count and may drop the PE
            // reference.
            releaseResources();
            this.drmInfo = null;
        } else {
            ErrorLogger.printLog(3, "HAPlayer_PowerPlayer", "InstanceId:" + this.instanceUuid + " release(): failed, peplayer is null");
        }
        if (this.playlistController != null) {
            ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", "InstanceId:" + this.instanceUuid + " before release Proxy");
            EppProxy proxy = this.playlistController;
            // The native proxy is released and its ids zeroed only when the library loaded. The
            // controller reference is dropped either way.
            if (!proxy.isLoadSuccess2()) {
                ErrorLogger.printLog(1, "HAPlayer_PlayerProxy", "fail to release() ,because Load epp fail");
            } else {
                ErrorLogger.printLog(1, "HAPlayer_PlayerProxy", "releaseProxy ");
                proxy.nativeProxy.releaseProxy(proxy.proxyId);
                OTTProxy ottProxy = proxy.nativeProxy;
                OTTProxy.releaseNative(proxy.pdcId);
                proxy.nativeProxy = null;
                proxy.proxyId = 0L;
                proxy.pdcId = 0L;
                proxy.started = false;
                proxy.callback = null;
            }
            this.playlistController = null;
        } else {
            ErrorLogger.printLog(2, "HAPlayer_PowerPlayer", "InstanceId:" + this.instanceUuid + " release():  playProxy is null,not close proxy");
        }
        ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", "InstanceId:" + this.instanceUuid + " end release Proxy");
        // resetState2 runs last. It reads playState.decodeTypeAlt and closes the CodecRender,
        // neither of which touches the PE object.
        resetState2();
        this.stateCode = 0;
        this.isSeeking = false;
        ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", "InstanceId:" + this.instanceUuid + " HAPlayer release end" + this);
        // The DRM handler reference is dropped; reset looks it up again.
        if (this.cacheHelper != null) {
            this.cacheHelper = null;
        }
    }

    @Override
    public void reset() {
        // Ignored when the player is inactive.
        if (!logIfActive("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceUuid + " reset()")) {
            return;
        }
        endBufferCheck();
        // A clean stop also drops the proxy agent session when the source used the proxy.
        stopPlayer(true);
        // This play state keeps decodeType and decodeTypeAlt as they were and replaces the one
        // resetState2 builds. A decoder that event 259396495 switched to software therefore stays
        // software after reset.
        PlayParam2 newPlayPara = new PlayParam2();
        PlayParam2 oldPlayPara = this.playState;
        newPlayPara.decodeType = oldPlayPara.decodeType;
        newPlayPara.decodeTypeAlt = oldPlayPara.decodeTypeAlt;
        resetState2();
        this.playState = newPlayPara;
        // The DRM handler is looked up again when release dropped it.
        if (this.cacheHelper == null) {
            this.cacheHelper = DrmHandler.getInstance(this.context);
            if (this.cacheHelper != null) {
                DrmSession session = this.drmSession;
            }
        }
    }

    public void updateDrmState() {
        // Only the undetermined value 2 is resolved; 0 and 1 are kept as they are.
        if (this.drmState != 2) {
            return;
        }
        // No DRM info gives 0, and Widevine gives 1.
        if (this.drmInfo == null) {
            this.drmState = 0;
            return;
        }
        if (this.drmInfo.isWidevine()) {
            this.drmState = 1;
            return;
        }
        // ChinaDrm and PlayReady depend on the PE DRM type string. An empty string keeps 2, "11"
        // or "31" give 0, and any other string gives 1. A non-string answer, or any other DRM
        // kind, ends at 0.
        if (this.drmInfo.isChinaDrm() || this.drmInfo.isPlayReady()) {
            Object drmType = getProperties(PlayParam.GET_DRM_TYPE);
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
        // start only queues message -101 and a trace event. PE itself is started by
        // startPlayerInternal, which handleBufferingUpdate and reset3 call.
        ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", "InstanceId:" + this.instanceUuid + " start");
        sendPlayerMessage(-101, 0, 0, null);
        this.traceReporter.report(TraceEvent.TRACE_EVENT_PLAY, (Object[]) null);
    }

    @Override
    public void stop() {
        // Ignored when the player is inactive.
        if (!logIfActive("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceUuid + " stop()")) {
            return;
        }
        // Clearing opened lets prepare run again. The superclass reset runs before PE is stopped,
        // and session state is cleared last.
        this.opened = false;
        super.reset2();
        stopPlayer(false);
        resetState2();
    }

    public final String[] getSubtitleTracks() {
        // Rebuilt on each call. Names from info 494716318 are added first with type 1, and names
        // found only in info 292910742 get type 2, so a name in both lists keeps type 1.
        this.subtitleMap.clear();
        Object webvttObj = this.pePlayer.getInfo(494716318);
        Object smpteObj = this.pePlayer.getInfo(292910742);
        if (webvttObj instanceof String[]) {
            String[] webvttArray = (String[]) webvttObj;
            ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "InstanceId:" + this.instanceUuid + " webvttArray:" + Arrays.toString(webvttArray));
            for (int i = 0; i < webvttArray.length; i++) {
                if (!this.subtitleMap.containsKey(webvttArray[i])) {
                    this.subtitleMap.put(webvttArray[i], 1);
                }
            }
        }
        if (smpteObj instanceof String[]) {
            String[] smpteArray = (String[]) smpteObj;
            ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "InstanceId:" + this.instanceUuid + " smpteArray:" + Arrays.toString(smpteArray));
            for (int i2 = 0; i2 < smpteArray.length; i2++) {
                if (!this.subtitleMap.containsKey(smpteArray[i2])) {
                    this.subtitleMap.put(smpteArray[i2], 2);
                }
            }
        }
        // The array is empty when neither PE answer is a String[].
        return this.subtitleMap.keySet().toArray(new String[this.subtitleMap.size()]);
    }

    public boolean canUseRenderSurface() {
        // All four checks must pass: SurfaceView type 0, renderMode not 0, a hardware decodeType,
        // and no hardware DRM (drmState 1). Each failure is logged before returning false.
        if (this.surfaceType != 0) {
            ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", "surfaceType is not surfaceView");
            return false;
        }
        if (this.renderMode == 0) {
            ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", "mRenderMode is render direct ");
            return false;
        }
        if (this.playState.decodeType == 0) {
            ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", "mCodecMode is SOFTWARE_DECODE ");
            return false;
        }
        if (this.drmState == 1) {
            ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", "isHardwareDRM");
            return false;
        }
        return true;
    }

    public final int applySource() {
        // Mode 0 sets the single URL natively only when the native library state is 1, the URL is
        // non-null and the player is not disabled; otherwise it returns -2. Mode 1 returns
        // setUrls' result, and any other mode returns -2. prepare treats -2 as error 116 detail 1.
        if (this.seekBase == 0) {
            PEPlayer player = this.pePlayer;
            String url = this.playState.url;
            int state = player.state;
            return 1 == PEPlayer.libraryState && url != null && !player.disabled ? player.setUrlNative(player.nativeHandle, url) : -2;
        }
        if (this.seekBase == 1) {
            return this.pePlayer.setUrls(this.playState.urls);
        }
        return -2;
    }

    public final void updateDuration() {
        // Only type 2 over DASH re-reads the duration. It is replaced only when old and new are
        // both positive and differ: old 3600000 and new 3660000 updates it, while old 0 stays 0.
        if (this.playState.getContentType() == 2 && this.streamType == StreamType.DASH) {
            Object vodDuration = this.pePlayer.getInfo(243122910);
            if (vodDuration instanceof Integer) {
                int newDuration = ((Integer) vodDuration).intValue();
                int oldDuration = this.playState.duration;
                ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "InstanceId:" + this.instanceUuid + " getDuration_1:newDuration = " + newDuration + " oldDuration:" + oldDuration);
                if (oldDuration > 0 && newDuration > 0 && oldDuration != newDuration) {
                    this.playState.duration = newDuration;
                    return;
                }
                return;
            }
            ErrorLogger.printLog(3, "HAPlayer_PowerPlayer", "InstanceId:" + this.instanceUuid + " getDuration() object null ");
        }
    }

    @SuppressLint("NewApi")
    public final void applySurface() {
        // While looping is set, PE gets no surface here. Otherwise it gets the display surface, or
        // the CodecRender input surface when that path is usable and the renderer offers one.
        Surface curSurface = this.surface;
        ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", "InstanceId:" + this.instanceUuid + " set PE Surface: " + curSurface);
        if (!this.looping) {
            PEPlayer player = this.pePlayer;
            if (canUseRenderSurface()) {
                Rect rect = this.displayRect;
                Surface secondSurface;
                if (this.renderer != null) {
                    ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", "getMCodecRenderSurface");
                    secondSurface = this.renderer.getRenderSurface();
                    ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", "getMCodecRenderSurface: " + secondSurface);
                } else {
                    secondSurface = null;
                }
                // When the renderer has no input surface yet, PE still receives the display
                // surface.
                if (secondSurface != null) {
                    curSurface = secondSurface;
                }
            }
            player.setParam(558728097, curSurface);
        }
        ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", "InstanceId:" + this.instanceUuid + " set surface");
        // redrawSurface runs in both cases and uses the stored displayRect. A null surface or rect
        // only logs there.
        redrawSurface(this.displayRect);
        this.pePlayer.redrawFrame();
    }

    public void restartPlayer()
    {
        // Rebuilds playback on the same PEPlayer without creating a new one. ready is cleared so
        // buffering is reported again.
        ready = false;

        int contentType = playState.getContentType();
        ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId
                + " restartPlayer content type:" + contentType);

        // Position restarts at 0, so getPosition reports from the start until PE reports a
        // positive media time.
        playState.position = 0;

        // The proxy handle is sent again before the source, as in the constructor.
        pePlayer.setParam(258582178, Long.valueOf(playlistController.proxyId));

        //Data source
        applySource();

        // HDR is announced again before the surface is attached.
        if (isHdr)
        {
            ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", "InstanceId:"
                    + instanceId + " restartPlayer isHdr:" + isHdr);
            setProperties(PlayerSetKey.SET_HDR_START, Integer.valueOf(1));
        }

        // Surface callback
        applySurface();

        /**
         * set seek time
         */
        switch (contentType)
        {
            // Types 0 and 3 restart at playPosition, which suspend sets to 0 when PE had reached
            // state 6.
            case 0:
            case 3:
                // breakpoint
                pePlayer.setParam(208754334, Integer.valueOf(playState.playPosition));
                ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", "InstanceId:"
                                                + instanceId
                                                + " restartPlayer play position:"
                                                + playState.playPosition);
                break;

            // Type 2 restarts the loader when the play state asks for it. DASH starts at the
            // loader's breakpoint, and HLS tells the proxy the PDT time in whole seconds: 125400
            // ms becomes 125.
            case 2:
                if (playState.restartLoader)
                {
                    segmentLoader.start();
                }

                if (streamType == StreamType.DASH)
                {
                    ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", "InstanceId:"
                                                        + instanceId
                                                        + " getTsRelativeTimeFromNow PE_CONFIG_SET_BREAKPOINT:"
                                                        + segmentLoader.breakpoint);
                    pePlayer.setParam(208754334, Integer.valueOf(segmentLoader.breakpoint));
                }
                else
                {
                    long pdtTime = segmentLoader.getPdtTime();
                    if (playlistController.isLoadSuccess2())
                    {
                        long pdtSeconds = pdtTime / 1000L;
                        ErrorLogger.printLog(1, "HAPlayer_PlayerProxy",
                                "EppProxy -> setSeekTime():native_proxy_set_seektime_onPDT = "
                                        + playlistController.proxyId + " pdtTime:" + pdtSeconds);
                        OTTProxy.native_proxy_set_seektime_onPDT(playlistController.proxyId, pdtSeconds);
                    }
                    else
                    {
                        ErrorLogger.printLog(0, "HAPlayer_PlayerProxy", "loaded  EPP fail");
                    }
                }
                break;
        }

        //for set service info
        List<PlayerSetKey> keys = Arrays.asList(PlayerSetKey.HLS_LIVE_PLAYLIST_SIZE_LIMIT,
                                         PlayerSetKey.SET_BUFFERING_TIME,
                                         PlayerSetKey.DEFAULT_BITRATE,
                                         PlayerSetKey.MAX_PLAYER_BITRATE,
                                         PlayerSetKey.MIN_PLAYER_BITRATE,
                                         PlayerSetKey.RANGE_PLAYER_BITRATE,
                                         PlayerSetKey.SET_CC_ONOFF,
                                         PlayerSetKey.SUBTITLE_FONT_FILE_PATH,
                                         PlayerSetKey.SET_PLAY_BUFFER_PARA,
                                         PlayerSetKey.SET_SIDXBOX_INIT_SEGEMENT_MERGE_DOWNLOAD,
                                         PlayerSetKey.VIDEO_TYPE,
                                         PlayerSetKey.EXTERNAL_SUBTITLES_PARAM,
                                         PlayerSetKey.PROTOCOL_MODE,
                                         PlayerSetKey.AUDIO_SEND_AFTER_VIDEO
                                         );
        // Each service key with a stored value is sent again through setProperties. That stores
        // the value again and refuses it while blacked out.
        for (PlayerSetKey key : keys)
        {
            if (playState.getProperty(key) != null)
            {
                setProperties(key, playState.getProperty(key));
            }
        }
        // autoBuffering and drmPreloadTime overwrite the same config ids that dispatchEvent keys
        // 13 and 14 write.
        pePlayer.setParam(238880145, playState.autoBuffering);
        pePlayer.setParam(238880606, playState.drmPreloadTime);

        /** set drm info */
        if (null != drmInfo)
        {
            // The stored DRM info is applied to PE again; its status result is not used here.
            drmInfo.applyToPlayer(pePlayer);
        }

        // A designated bitrate and then a smooth-switch value are written to the DEFAULT_BITRATE
        // config id. When both are stored, the smooth value is written last and wins.
        Object bitrate = playState.getProperty(PlayerSetKey.DESIGNATED_BITRATE);
        if (bitrate != null)
        {
            pePlayer.setParam(PlayerSetKey.DEFAULT_BITRATE.configId, bitrate);
        }

        if (playState.getProperty(PlayerSetKey.SWITCH_BANDWIDTH_SMOOTH) != null)
        {
            pePlayer.setParam(PlayerSetKey.DEFAULT_BITRATE.configId,
                     playState.getProperty(PlayerSetKey.SWITCH_BANDWIDTH_SMOOTH));
        }

        // The same flag prepare sets just before play.
        pePlayer.setParam(490543002, Integer.valueOf(1));

        /** Call PE play */
        pePlayer.play();

        // The subtitle switch queued here runs when the prepared event replays cueList.
        cueList.clear();
        if (this.subtitleType == 101)
        {
            cueList.add(PlayerSetKey.SWITCH_SUBTITLES_TRACK);
        }
        else if (this.subtitleType == 102)
        {
            cueList.add(PlayerSetKey.SWITCH_EXTERNAL_SUBTITLES_TRACK);
        }
        ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " switch subtitleType:" + this.subtitleType);
    }

    /**
     * Start the real play
     * @retval true play started
     */
    public final boolean startPlayerInternal()
    {
        // The lock keeps starts from the buffering path and reset3 from overlapping.
        synchronized (playLock)
        {
            int peState = pePlayer.getState();
            ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " startPEInternal pePlayerPlay peState:" + peState);

            // alreadyPlayed stays set for the session. lastBufferPercent2 at -1 makes the next
            // buffering report start a new period.
            alreadyPlayed = true;

            lastBufferPercent2 = -1;

            // Call PE to play
            pePlayer.start();

            // The type-2 segment loader, when present, starts together with PE. The method has no
            // failure path and returns true.
            if (segmentLoader != null)
            {
                segmentLoader.start();
            }
            return true;
        }
    }

    @Override
    public int dispatchEvent(PlayerSetKey key, Object value) {
        // A null key or value returns -1 without storing anything.
        if (key == null || value == null) {
            ErrorLogger.printLog(3, "HAPlayer_PowerPlayer", new StringBuilder().append("InstanceId:").append(instanceId).append("  setPropertiesOnly invalid key:").append(key).append(", or invalid value").toString());
            return -1;
        }
        ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", new StringBuilder().append("InstanceId:").append(instanceId).append(" setPropertiesOnly key:").append(key).append(", value:").append(value).toString());
        // The value is stored before dispatch, so restartPlayer and the prepared event can replay
        // it, even for keys that only store.
        this.playState.properties.put(key, value);
        // Keys are dispatched by their ordinal.
        switch (key.ordinal()) {
            // Ordinal 0 stores the value in the EIT table and sends it to PE.
            case 0: {
                EitTable table = this.eitTable;
                Integer tableValue = (Integer) value;
                table.configValue = tableValue;
                if (value instanceof Integer) {
                    this.pePlayer.setParam(389592986, Integer.valueOf(tableValue.intValue()));
                }
                break;
            }
            // Ordinal 1 only records the option in the play state.
            case 1:
                this.playState.optionValue = (Integer) value;
                break;
            // Ordinal 2 designates a bitrate. A non-zero value sets PE param 210073166 to 1,
            // clears ready so buffering is reported again, and switches stream; 0 sets that param
            // to 0. Either way any stored smooth-switch value is removed, so restartPlayer will
            // not override the choice.
            case 2:
                ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", new StringBuilder().append("InstanceId:").append(instanceId).append(" #&#DESIGNATED_BITRATE").toString());
                postEvent(1102, 0, null);
                if (value instanceof Integer) {
                    if (((Integer) value).intValue() != 0) {
                        this.ready = false;
                        this.pePlayer.setParam(210073166, Integer.valueOf(1));
                        this.pePlayer.switchStream(204309409, value);
                        if (this.playState.getContentType() == 2 && this.pePlayer.getState() == 5) {
                            ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", new StringBuilder().append("InstanceId:").append(instanceId).append(" switch bitrate  when pause tstv ,so do not send 0% !!!").toString());
                        }
                    } else {
                        this.pePlayer.setParam(210073166, Integer.valueOf(0));
                        ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", new StringBuilder().append("InstanceId:").append(instanceId).append(" switch bitrate value is :").append(value).toString());
                    }
                    this.playState.properties.remove(PlayerSetKey.SWITCH_BANDWIDTH_SMOOTH);
                    this.traceReporter.report(TraceEvent.TRACE_EVENT_SWITCH_BANDWIDTH, null);
                }
                break;
            // Ordinal 3 applies DRM info. A negative status reports error 116 detail 3, a positive
            // one reports error 107 with the status as detail, and 0 reports nothing.
            case 3: {
                this.drmInfo = (DRMInfo) value;
                int drmStatus = this.drmInfo.applyToPlayer(this.pePlayer);
                ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", new StringBuilder().append("InstanceId:").append(instanceId).append("  setDrmStatus:").append(drmStatus).toString());
                if (drmStatus < 0) {
                    sendPlayerMessage(100, 116, 3, null);
                    break;
                }
                if (drmStatus > 0) {
                    sendPlayerMessage(100, 107, drmStatus, null);
                }
                break;
            }
            case 4: {
                int scaletype = (Integer) value;
                ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", new StringBuilder().append("InstanceId:").append(instanceId).append(" setVideoScalingMode : mode = ").append(scaletype).toString());
                // Only modes 0 and 1 are handled; any other mode is stored but has no effect.
                // Display types 1 and 2 use setVideoScale2, all others use setVideoAspectRatio.
                if (scaletype != 0) {
                    if (scaletype != 1) {
                        break;
                    }
                    if (1 == this.playState.displayType || 2 == this.playState.displayType) {
                        setVideoScale2(1, 0, 0);
                        break;
                    }
                    setVideoAspectRatio(1, 0, 0);
                    break;
                } else if (1 == this.playState.displayType || 2 == this.playState.displayType) {
                    setVideoScale2(0, 0, 0);
                    break;
                } else {
                    setVideoAspectRatio(0, 0, 0);
                    break;
                }
            }
            // Ordinals 5 and 6 set one end of the bitrate range, with -1 marking the other end as
            // unset: 3000000 on ordinal 5 sends the range (3000000, -1).
            case 5:
                setBitrateRange(((Integer) value).intValue(), -1);
                break;
            case 6:
                setBitrateRange(-1, ((Integer) value).intValue());
                break;
            // Ordinal 7 switches audio by language and clears ready. An empty string changes
            // nothing but is still stored.
            case 7: {
                String prefer_language = (String) value;
                if (prefer_language.length() > 0) {
                    this.traceReporter.report(TraceEvent.TRACE_EVENT_SWITCH_AUDIO, new Object[]{getProperties(PlayParam.PRESENT_AUDIO), value});
                    this.ready = false;
                    this.pePlayer.switchStream(192735132, value);
                    this.playState.audioLanguage = prefer_language;
                }
                if (this.playState.getContentType() == 2 && this.pePlayer.getState() == 5) {
                    ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", new StringBuilder().append("InstanceId:").append(instanceId).append(" switch bitrate  when pause tstv ,so do not send 0% !!!").toString());
                }
                break;
            }
            // Ordinal 8 switches in-stream subtitles, and an empty name turns them off. A name
            // missing from the rebuilt subtitleMap changes nothing and is not recorded as the
            // current language.
            case 8: {
                this.traceReporter.report(TraceEvent.TRACE_EVENT_SWITCH_SBUTITLE, new Object[]{getProperties(PlayParam.PRESENT_SUBTITLE), value});
                String subTitle = (String) value;
                if (TextUtils.isEmpty(subTitle)) {
                    this.pePlayer.switchStream(494716828, "");
                    this.pePlayer.setParam(492677017, Integer.valueOf(0));
                    break;
                }
                getSubtitleTracks();
                if (this.subtitleMap.containsKey(subTitle)) {
                    Integer type = this.subtitleMap.get(subTitle);
                    // Type 1 tracks switch by stream with param 492677017 at 0. Type 2 tracks set
                    // that param to 1, name the track, and switch the stream to empty.
                    if (type.intValue() == 1) {
                        ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", new StringBuilder().append("InstanceId:").append(instanceId).append(" switch to webvtt:").append(subTitle).toString());
                        this.pePlayer.switchStream(494716828, subTitle);
                        this.pePlayer.setParam(492677017, Integer.valueOf(0));
                    } else if (type.intValue() == 2) {
                        ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", new StringBuilder().append("InstanceId:").append(instanceId).append(" switch to smpte:").append(subTitle).toString());
                        this.pePlayer.setParam(492677017, Integer.valueOf(1));
                        this.pePlayer.setParam(492677014, subTitle);
                        this.pePlayer.switchStream(494716828, "");
                    }
                    this.playState.subtitleLanguage = subTitle;
                }
                break;
            }
            // Ordinal 9 turns closed captions on or off; turning them off also clears the CC
            // language.
            case 9: {
                int isCCSubtitleOn = (Integer) value;
                this.pePlayer.setParam(490595149, Integer.valueOf(isCCSubtitleOn));
                ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", new StringBuilder().append("InstanceId:").append(instanceId).append(" set CC ON:").append(isCCSubtitleOn).toString());
                if (isCCSubtitleOn == 0) {
                    this.playState.setCCLanguage("");
                }
                break;
            }
            // Ordinal 10 sends the time zone offset in seconds, narrowed from Long. It goes to PE
            // for DASH and to the proxy otherwise, where it is dropped if EPP did not load.
            case 10: {
                Long timezone = (Long) value;
                int timezone_second;
                if (this.streamType == StreamType.DASH) {
                    timezone_second = timezone.intValue();
                    ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", new StringBuilder().append("InstanceId:").append(instanceId).append(" setPe PE_CONFIG_SET_TIME_ZONE_SECOND:").append(timezone_second).toString());
                    this.pePlayer.setParam(512873421, Integer.valueOf(timezone_second));
                    break;
                }
                timezone_second = timezone.intValue();
                EppProxy timeProxy = this.playlistController;
                if (timeProxy.isLoadSuccess2()) {
                    OTTProxy.native_proxy_set_ntpdiff(timeProxy.proxyId, timezone_second);
                    break;
                }
                ErrorLogger.printLog(1, "HAPlayer_PlayerProxy", "set time zone failed, because loaded epp failed");
                break;
            }
            // Ordinal 11 changes mode, which decides the proxy path in prepare and stopPlayer.
            case 11:
                this.mode = (Integer) value;
                break;
            case 12: {
                Integer stateValue = (Integer) value;
                this.playState.targetValue = stateValue;
                this.playState.activeValue = stateValue;
                break;
            }
            // Ordinal 13 sends a non-empty preferred audio language to PE param 238880145, the
            // same id restartPlayer fills from autoBuffering.
            case 13: {
                String perferAudio = (String) value;
                if (perferAudio.length() > 0) {
                    this.pePlayer.setParam(238880145, value);
                    this.playState.audioLanguage = perferAudio;
                }
                break;
            }
            // Ordinal 14: an empty preferred subtitle also turns param 492677017 off. The value,
            // empty or not, goes to param 238880606 and becomes the subtitle language.
            case 14: {
                String perferSubtitle = (String) value;
                if (TextUtils.isEmpty(perferSubtitle)) {
                    this.pePlayer.setParam(492677017, Integer.valueOf(0));
                    ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", "Perfer subtitle InstanceId:" + perferSubtitle);
                }
                this.pePlayer.setParam(238880606, value);
                ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", "text perfer lang" + perferSubtitle);
                this.playState.subtitleLanguage = perferSubtitle;
                break;
            }
            // These ordinals pass straight to their configId. SET_HDR_START with 1 also marks the
            // stream as HDR for restartPlayer.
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
                this.pePlayer.setParam(key.configId, value);
                if (key == PlayerSetKey.SET_HDR_START && ((Integer) value).intValue() == 1) {
                    this.isHdr = true;
                }
                break;
            // Ordinal 25 sends the magnitude of the rewind speed, so -2.0 and 2.0 both send 2.0.
            case 25: {
                Float abs = Math.abs(((Float) value).floatValue());
                this.pePlayer.switchStream(510752545, abs);
                ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", new StringBuilder().append("InstanceId:").append(instanceId).append("  setProperties() ->SWITCH_TRICK_MODE_REWIND:").append(abs).toString());
                break;
            }
            // Ordinal 29 sends the font style for the given name, or nothing when the play state
            // has none.
            case 29: {
                String fontName = (String) value;
                PEFontStyle style = this.playState.getFontStyle(fontName);
                if (style != null) {
                    this.pePlayer.setParam(490837534, style);
                }
                break;
            }
            // Ordinal 30 switches closed captions by language name, resolved to PE's id through
            // getLanguageMap. Nothing happens when the name is empty or PE has no CC list.
            case 30: {
                String ccSubtitle = (String) value;
                ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", new StringBuilder().append("InstanceId:").append(instanceId).append(" setCCSubtitle :").append(ccSubtitle).toString());
                if (!TextUtils.isEmpty(ccSubtitle)) {
                    Object langInfo = this.pePlayer.getInfo(288675286);
                    if (langInfo instanceof PECCMulLangs) {
                        PECCMulLangs langs = (PECCMulLangs) langInfo;
                        ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", new StringBuilder().append("InstanceId:").append(instanceId).append(" peCCMulLangs:").append(langs).toString());
                        Integer ccIndex = getLanguageMap(langs).get(ccSubtitle);
                        this.pePlayer.setParam(490595158, ccIndex);
                        this.playState.setCCLanguage(ccSubtitle);
                        ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", new StringBuilder().append("InstanceId:").append(instanceId).append(" successed to switched cc subtitle :").append(ccIndex).toString());
                        break;
                    }
                    ErrorLogger.printLog(3, "HAPlayer_PowerPlayer", new StringBuilder().append("InstanceId:").append(instanceId).append(" switched cc subtitle failed,peCCMulLangs is null").toString());
                }
                break;
            }
            // Ordinal 31 returns toggleTrickPlay's result (803, 804 or -1) directly and skips the
            // end log.
            case 31:
                return toggleTrickPlay(((Integer) value).intValue());
            // Ordinal 32 sends a type-2 ratio with height 100 and width value*100 cut to an int:
            // 1.5 gives width 150.
            case 32:
                return setVideoAspectRatio(2, 100, (int) (((Float) value).floatValue() * 100.0f));
            // Ordinal 33 shortens the proxy's live delay and passes the value to PE.
            case 33: {
                EppProxy tmpProxy = this.playlistController;
                if (tmpProxy.isLoadSuccess2()) {
                    OTTProxy.native_proxy_shorten_living_delay(tmpProxy.proxyId, 0);
                }
                this.pePlayer.setParam(376006110, value);
                break;
            }
            // Ordinal 34 switches bandwidth smoothly and clears ready. It removes any designated
            // bitrate, so only the later of the two settings stays stored.
            case 34:
                if (value instanceof Integer) {
                    this.ready = false;
                    int propValue = ((Integer) value).intValue();
                    this.pePlayer.switchStream(210098066, Integer.valueOf(propValue));
                    this.playState.properties.remove(PlayerSetKey.DESIGNATED_BITRATE);
                    this.traceReporter.report(TraceEvent.TRACE_EVENT_SMOOTH_SWITCH_BANDWIDTH, new Object[]{value});
                }
                break;
            case 39:
                this.pePlayer.setParam(540639959, "PEVISUAL");
                this.pePlayer.setParam(541972438, value);
                break;
            case 43:
                this.pePlayer.setParam(490595102, value);
                break;
            // Ordinal 44 multiplies the level by 100 inside the caller's own PEVolume, so 5
            // becomes 500 and the stored object holds the scaled level. getProperties ordinal 52
            // divides by 100.
            case 44:
                if (value instanceof PEVolume) {
                    PEVolume volume = (PEVolume) value;
                    volume.setLevel(volume.getLevel() * 100);
                    ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " SET_VOLUME volume: " + volume.getLevel());
                    this.pePlayer.setParam(key.configId, volume);
                }
                break;
            // Ordinal 45 selects natively only when the player state is not 1, the library state
            // is 1 and the player is not disabled.
            case 45: {
                PEPlayer player = this.pePlayer;
                String selection = (String) value;
                if (1 == player.state || 1 != PEPlayer.libraryState || player.disabled) {
                    break;
                }
                player.selectNative(player.nativeHandle, selection);
                break;
            }
            // Proxy-bound ordinals such as 49, 55, 58, 59, 62, 63 and 66 are dropped when the EPP
            // library did not load; 63 and 66 log the drop.
            case 49: {
                EppProxy proxy = this.playlistController;
                int connection = (Integer) value;
                if (!proxy.isLoadSuccess2()) {
                    break;
                }
                OTTProxy.native_proxy_set_long_connection(proxy.proxyId, connection);
                break;
            }
            // Ordinal 51 passes the value to PE. A value of 0 also records a smooth-switch trace
            // with 0.
            case 51:
                this.pePlayer.setParam(key.configId, value);
                if (((Integer) value).intValue() == 0) {
                    this.traceReporter.report(TraceEvent.TRACE_EVENT_SMOOTH_SWITCH_BANDWIDTH, new Object[]{Integer.valueOf(0)});
                }
                break;
            case 55: {
                EppProxy tempProxy = this.playlistController;
                String str = (String) value;
                if (!tempProxy.isLoadSuccess2()) {
                    break;
                }
                OTTProxy.native_proxy_set_vod_info(tempProxy.proxyId, str);
                break;
            }
            // Ordinal 56 hands the play info object to the proxy controller.
            case 56:
                this.playlistController.playInfo = (PlayInfo) value;
                break;
            case 58: {
                EppProxy temProxy = this.playlistController;
                String str = (String) value;
                if (!temProxy.isLoadSuccess2()) {
                    break;
                }
                OTTProxy.native_proxy_set_manual_cookie(temProxy.proxyId, str);
                break;
            }
            case 59: {
                EppProxy tmproxy = this.playlistController;
                String str = (String) value;
                if (!tmproxy.isLoadSuccess2()) {
                    break;
                }
                OTTProxy.native_proxy_set_manual_user_agent(tmproxy.proxyId, str);
                break;
            }
            // These ordinals are only stored in the play state.
            case 60:
            case 61:
            case 68:
            case 69:
            case 70:
                break;
            case 62: {
                EppProxy ippProxy = this.playlistController;
                int value1 = (Integer) value;
                if (!ippProxy.isLoadSuccess2()) {
                    break;
                }
                OTTProxy.native_proxy_close_IPV6(ippProxy.proxyId, value1);
                break;
            }
            case 63: {
                EppProxy xeProxy = this.playlistController;
                String str = (String) value;
                if (!xeProxy.isLoadSuccess2()) {
                    ErrorLogger.printLog(1, "HAPlayer_PlayerProxy", "fail to setXOnlineHost() ,because Load epp fail");
                    break;
                }
                OTTProxy.native_proxy_set_x_online_host(xeProxy.proxyId, str);
                break;
            }
            // Ordinal 64 sets CDN recovery on the proxy controller.
            case 64:
                this.playlistController.setCdnRecovery(((Integer) value).intValue());
                break;
            case 66: {
                EppProxy noProxy = this.playlistController;
                int nocache = (Integer) value;
                if (!noProxy.isLoadSuccess2()) {
                    ErrorLogger.printLog(1, "HAPlayer_PlayerProxy", "fail to setNoCache() ,because Load epp fail");
                    break;
                }
                OTTProxy.native_proxy_set_with_no_cache(noProxy.proxyId, nocache);
                break;
            }
            // Ordinal 67 redraws with the given rectangle, which also becomes displayRect.
            case 67:
                redrawSurface((Rect) value);
                break;
            // Ordinal 71: 1 sends 0 to PE and calls disableAgent(false), 0 sends 1 and calls
            // disableAgent(true), and other values do nothing.
            case 71: {
                Integer proxyMode = (Integer) value;
                if (proxyMode.intValue() == 1) {
                    this.pePlayer.setParam(240768925, Integer.valueOf(0));
                    this.playlistController.disableAgent(false);
                    break;
                }
                if (proxyMode.intValue() == 0) {
                    this.pePlayer.setParam(240768925, Integer.valueOf(1));
                    this.playlistController.disableAgent(true);
                }
                break;
            }
            // Ordinal 72 wraps the text into a process-wide JSON config. It uses the live key for
            // types 1 and 2 and the VOD key otherwise, so "3000" for VOD becomes
            // {"INITIIAL_BUFFER_START_UP_PARA": { "INITIIAL_BUFFER_VOD":"3000"}}. An empty text
            // does nothing.
            case 72: {
                String buffLenInitJsonPara384 = (String) value;
                if (buffLenInitJsonPara384.length() > 0) {
                    String para384;
                    int scene384 = this.playState.getContentType();
                    StringBuilder stringBuilder;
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
                        ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", new StringBuilder().append("setPlayBufferPara:").append(para384).toString());
                        DmpBase.setJsonConfig(para384);
                    }
                }
                break;
            }
            case 73:
                if (value instanceof Integer) {
                    this.pePlayer.setParam(391713686, Integer.valueOf(((Integer) value).intValue()));
                }
                break;
            // Ordinal 74 sets the play speed. A non-zero PE result is returned; a zero result
            // falls through to the end log and 0.
            case 74: {
                Integer result = null;
                if (value instanceof Double) {
                    Double speed = (Double) value;
                    int speedResult = this.pePlayer.setParam(188848606, speed);
                    if (speedResult != 0) {
                        ErrorLogger.printLog(2, "HAPlayer_PowerPlayer", new StringBuilder().append("InstanceId:").append(instanceId).append(" PE_CONFIG_SET_PLAY_SPEED:").append(speed).append(" result:").append(speedResult).toString());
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
                    ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", new StringBuilder().append("InstanceId:").append(instanceId).append(" PE_CONFIG_SET_AAC_MAX_OUT_CHANNEL:").append(dmx_decode_type).toString());
                    this.pePlayer.setParam(190683021, Integer.valueOf(dmx_decode_type));
                }
                break;
            // Ordinal 76 turns on buffer mode 1 only for "1" after trimming; no value here returns
            // to mode 0.
            case 76: {
                String enable = value.toString();
                if ("1".equals(enable.trim())) {
                    this.bufferMode = 1;
                    this.pePlayer.setParam(631470720, Integer.valueOf(1));
                }
                break;
            }
            case 77:
                if (value instanceof Integer) {
                    int thum_type = ((Integer) value).intValue();
                    this.pePlayer.setParam(552611449, Integer.valueOf(thum_type));
                }
                break;
            // Ordinal 78: the value 0 posts event 1102 first. The PE result is returned directly.
            case 78:
                if (((Integer) value).intValue() == 0) {
                    postEvent(1102, 0, null);
                    ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", new StringBuilder().append("InstanceId: ").append(instanceId).append("StallingCount no statistics ").toString());
                }
                return this.pePlayer.setParam(key.configId, value);
            // Ordinal 79 sends "type,bitrate,width,height", with any type other than 1 sent as 0.
            // Type 1, bitrate 2000000 and 1280x720 give "1,2000000,1280,720".
            case 79:
                if (value instanceof PEBitrateInfo) {
                    PEBitrateInfo pe = (PEBitrateInfo) value;
                    int Bitrate = pe.getBitrate();
                    int Type = pe.getType();
                    int Width = pe.getWidth();
                    int Height = pe.getHeight();
                    ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", new StringBuilder().append("setInitBitrate bitrate: ").append(Bitrate).append(" type: ").append(Type).append(" width: ").append(Width).append(" height: ").append(Height).toString());
                    if (Type == 0) {
                        Type = 0;
                    } else if (Type != 1) {
                        Type = 0;
                    }
                    String value_half = Type + "," + Bitrate + "," + Width + "," + Height;
                    this.pePlayer.setParam(11492074, value_half);
                }
                break;
            // Ordinal 80 gives a non-empty trace header to the proxy when it loaded, and stores it
            // in PE's sourceUrl field in every case.
            case 80: {
                String trace_header = (String) value;
                if (trace_header.length() > 0) {
                    EppProxy eppProxy = this.playlistController;
                    if (eppProxy.isLoadSuccess2()) {
                        OTTProxy.native_proxy_set_trace_header(eppProxy.proxyId, trace_header);
                    }
                    this.pePlayer.sourceUrl = trace_header;
                }
                break;
            }
            case 81:
                if (value instanceof PEBitrateRange) {
                    PEBitrateRange bitrateRange2 = (PEBitrateRange) value;
                    ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", new StringBuilder().append("InstanceId:").append(instanceId).append(" bitrateRange new key: maxBitrate=").append(bitrateRange2.getMaxBitrate()).append(", minBitrate=").append(bitrateRange2.getMinBitrate()).toString());
                    this.pePlayer.setParam(225821473, bitrateRange2);
                    this.traceReporter.report(TraceEvent.TRACE_EVENT_BITRATE_RANGE, new Object[]{Integer.valueOf(bitrateRange2.getMaxBitrate()), Integer.valueOf(bitrateRange2.getMinBitrate())});
                }
                break;
            // Ordinal 82 switches external subtitles. It stops early when PE lists none, and
            // switches only to names that getExternalWebvttTracks maps to 3.
            case 82: {
                this.traceReporter.report(TraceEvent.TRACE_EVENT_SWITCH_SBUTITLE, new Object[]{getProperties(PlayParam.PRESENT_SUBTITLE), value});
                String subTitle = (String) value;
                Object extSubtitles = this.pePlayer.getInfo(259388182);
                if (!(extSubtitles instanceof String[])) {
                    ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "get external subtitle fail");
                    break;
                }
                if (((String[]) extSubtitles).length == 0) {
                    ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "no external subtitle track");
                    break;
                }
                if (TextUtils.isEmpty(subTitle)) {
                    this.pePlayer.switchStream(259388190, "");
                    this.pePlayer.setParam(492677017, Integer.valueOf(0));
                    break;
                }
                getExternalWebvttTracks();
                if (this.externalWebvttMap.containsKey(subTitle)) {
                    if (this.externalWebvttMap.get(subTitle).intValue() == 3) {
                        ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", new StringBuilder().append("InstanceId:").append(instanceId).append(" switch to externalWebvtt:").append(subTitle).toString());
                        this.pePlayer.setParam(492677017, Integer.valueOf(0));
                        this.pePlayer.switchStream(259388190, subTitle);
                    }
                    this.playState.subtitleLanguage = subTitle;
                }
                break;
            }
            // Ordinal 83 first turns param 492677017 off, then passes a non-empty value to its
            // configId.
            case 83:
                this.pePlayer.setParam(492677017, Integer.valueOf(0));
                if (!TextUtils.isEmpty((String) value)) {
                    this.pePlayer.setParam(key.configId, value);
                }
                break;
            // Ordinal 87 forwards the value only when its text is not empty.
            case 87:
                ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", new StringBuilder().append("setQdsAbtestParam:param='").append(value.toString()).append("'").toString());
                if (value.toString().length() > 0) {
                    this.pePlayer.setParam(456774348, value);
                }
                break;
            // Ordinal 88 also keeps the value in renderState, which the render-start event reads.
            case 88:
                if (value instanceof Integer) {
                    int blankBuffer = ((Integer) value).intValue();
                    this.pePlayer.setParam(1000828392, Integer.valueOf(blankBuffer));
                    this.renderState = blankBuffer;
                    ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", new StringBuilder().append("setPushBlankBuffersOnStop: ").append(blankBuffer).toString());
                }
                break;
            case 90:
                ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "setPreloadBitrate");
                if (value instanceof Integer) {
                    int mPreloadBitrate = ((Integer) value).intValue();
                    ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", new StringBuilder().append("setPreloadBitrate bitrate: ").append(mPreloadBitrate).toString());
                    this.pePlayer.setParam(443609886, Integer.valueOf(mPreloadBitrate));
                }
                break;
            case 91:
                if (value instanceof Integer) {
                    DmpBase.setHttpProtocol(((Integer) value).intValue());
                }
                break;
            case 92:
                this.pePlayer.setParam(493933598, value);
                break;
            // Ordinal 94 passes the decoder param to PE. Decode type 2 sets looping, replaces the
            // current surface with the param's avcSurface after releasing the old one, and with a
            // positive width and height updates the video display.
            case 94: {
                this.pePlayer.setParam(497518637, value);
                PEVideoDecoderParam decodeParm = (PEVideoDecoderParam) value;
                if (decodeParm.getDecodeType() == 2) {
                    this.looping = true;
                    Surface avcSurface = (Surface) decodeParm.getExtra("avcSurface");
                    Surface oldSurface = this.surface;
                    if (oldSurface != null) {
                        oldSurface.release();
                    }
                    this.surface = avcSurface;
                    int dWidth = decodeParm.getIntExtra("width");
                    int dHeight = decodeParm.getIntExtra("height");
                    if (dWidth > 0 && dHeight > 0) {
                        setVideoDisplay(dWidth, dHeight);
                        break;
                    }
                    ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", new StringBuilder().append("setDecoderParam: WxH=").append(dWidth).append("x").append(dHeight).toString());
                }
                break;
            }
            // Ordinal 95 sets renderMode, one of canUseRenderSurface's conditions.
            case 95:
                if (value instanceof Integer) {
                    this.renderMode = (Integer) value;
                    ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", new StringBuilder().append("InstanceId: ").append(instanceId).append("mRenderMode: ").append(this.renderMode).toString());
                }
                break;
            // Ordinal 98 refreshes the URL forcibly, bypassing the urlRefreshing guard.
            case 98:
                setDisplay(value, true);
                break;
            // Unhandled ordinals are already stored. They return 0 without the end log.
            default:
                ErrorLogger.printLog(0, "HAPlayer_PlayerLogic", new StringBuilder().append("InstanceId:").append(instanceId).append(" super setProperties() : key = ").append(key).append(",value :").append(value).toString());
                return 0;
        }
        // VOD_INFO is logged through DmpBase.maskUrl rather than as the raw string.
        if (key == PlayerSetKey.VOD_INFO) {
            ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", new StringBuilder().append("InstanceId:").append(instanceId).append(" setPropertiesOnly end key:").append(key).append(", value:").append(DmpBase.maskUrl((String) value)).toString());
            return 0;
        }
        ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", new StringBuilder().append("InstanceId:").append(instanceId).append(" setPropertiesOnly end key:").append(key).append(", value:").append(value).toString());
        return 0;
    }

    @Override
    public void setMultiDataSource(String[] paths) {
        // A null array reports error 2, an empty array or more than 8 URLs reports error 3, and
        // any invalid URL reports error 2. Nothing is changed in any of these cases.
        if (paths == null) {
            ErrorLogger.printLog(3, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " setMultiDataSource() url array is null");
            sendPlayerMessage(100, 2, 0, null);
            return;
        }
        if (paths.length == 0 || paths.length > 8) {
            ErrorLogger.printLog(3, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " setMultiDataSource() url array length is 0 or Greater than " + 8);
            sendPlayerMessage(100, 3, 0, null);
            return;
        }
        int length = paths.length;
        for (int i = 0; i < length; i++) {
            if (!isValidUrl(paths[i])) {
                ErrorLogger.printLog(3, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + "  setMultiDataSource() : path is empty");
                sendPlayerMessage(100, 2, 0, null);
                return;
            }
        }
        // Mode 1 makes applySource send playState.urls. The first URL drives stream type detection
        // and becomes playState.url.
        seekBase = 1;
        prepareSource(paths[0]);
        this.playState.urls = paths;
        pePlayer.configureDecoder(this.playState.decodeType);
    }

    public final void setBitrateRange(int maxBitrate, int minBitrate) {
        // Callers pass -1 for the end they leave unset. The range is also recorded as a trace
        // event.
        PEBitrateRange range = new PEBitrateRange(maxBitrate, minBitrate);
        ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " bitrateRange old key: maxBitrate=" + range.getMaxBitrate() + ", minBitrate=" + range.getMinBitrate());
        pePlayer.setParam(225821473, range);
        traceReporter.report(TraceEvent.TRACE_EVENT_BITRATE_RANGE, new Object[]{Integer.valueOf(range.getMaxBitrate()), Integer.valueOf(range.getMinBitrate())});
    }

    public final void setVideoScale2(int width, int hight, int scaleType) {
        // Only logs, so scaling for display types 1 and 2 has no effect.
        ErrorLogger.printLog(2, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " setVideoScale(): not support VideoScale on HardCode");
    }

    // Returns 0 to play normally, 1 to drop the bitrate, 3 on a play error and 4 on a rooted device.
    public final int applyOutputControl(String outputCtl) throws JSONException {
        ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "outputCtrl jsonVMX:" + outputCtl);
        // An empty string means no output control and returns 0.
        if (TextUtils.isEmpty(outputCtl)) {
            return 0;
        }
        JSONObject jsonObject = new JSONObject(outputCtl);
        if (jsonObject.length() > 0) {
            // All three flags must be present, or JSONObject.get throws a JSONException to the
            // caller. Each flag is true only for the text "true", in any letter case.
            boolean hdcpEnabled = Boolean.valueOf(jsonObject.get("hdcp_enabled").toString());
            boolean bestEffortEnabled = Boolean.valueOf(jsonObject.get("best_effort_enabled").toString());
            boolean citDigitalEnabled = Boolean.valueOf(jsonObject.get("cit_digital_enabled").toString());
            if (mediaRouterCallback != null) {
                RouterCallback routerCallback = this.mediaRouterCallback;
                // Output is allowed unless HDCP is required without either best effort or the CIT
                // digital flag.
                boolean outputAllowed = !hdcpEnabled || bestEffortEnabled || citDigitalEnabled;
                routerCallback.setOutputAllowed(outputAllowed);
            }
            // A rooted device returns 4 before HDCP is considered. Without HDCP the result is 0.
            if (DmpBase.isRooted()) {
                ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", "outputCtrl device is rooted");
                return 4;
            } else if (!hdcpEnabled) {
                return 0;
            } else {
                if (powerReceiverHolder != null) {
                    powerReceiverHolder = new PowerCheck(context, eventHandler);
                    PowerCheck powerCheck = powerReceiverHolder;
                    if (!powerCheck.registered) {
                        IntentFilter filter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
                        powerCheck.receiver = new BatteryReceiver(powerCheck);
                        ErrorLogger.printLog(1, "PowerCheck", "openOutPutBlocking registerReceiver hasRegPowerBroadcastReceiver:" + powerCheck.registered + ",receiver:" + powerCheck.receiver);
                        Context powerContext = powerCheck.context;
                        if (powerContext != null) {
                            powerContext.registerReceiver(powerCheck.receiver, filter);
                            powerCheck.registered = true;
                        }
                    }
                }
                int currentapiVersion = Build.VERSION.SDK_INT;
                boolean hasOutputDisplay;
                // With HDCP required, playback stays normal unless an external output display is
                // present. Then CIT digital drops the bitrate (1), best effort plays normally (0),
                // and anything else gives 3.
                if (mediaRouterCallback != null) {
                    hasOutputDisplay = mediaRouterCallback.hasOutputDisplay();
                } else {
                    ErrorLogger.printLog(1, "HAPlayer_PlayerLogic", "outputCtrl no routerCallback, nomal play,hasOutputDisplay");
                    hasOutputDisplay = false;
                }
                if (!hasOutputDisplay) {
                    return 0;
                }
                if (citDigitalEnabled) {
                    ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", "outputCtrl drop bitrate");
                    return 1;
                } else if (bestEffortEnabled) {
                    ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", "outputCtrl bestEffortEnabled");
                    return 0;
                }
            }
        }
        // Also reached by an empty JSON object, so "{}" returns 3.
        ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", "outputCtrl PLAY ERROR");
        return 3;
    }

    public final void handleBufferingUpdate(int percentage) {
        int bufferSize;
        // Mode 0 reports buffering through player messages, mode 1 through media info callbacks.
        if (bufferMode == 0) {
            // Mode 0 works only while active; an inactive logic ignores the update.
            if (active) {
                int bandwidth2 = pePlayer.getState();
                Object obj = pePlayer.getInfo(209520535);
                // This size is only logged; it is replaced by the reported percentage below.
                int currentBufferSize = obj instanceof Integer ? ((Integer) obj).intValue() : 0;
                if (currentBufferSize < 0) {
                    bufferSize = 0;
                } else {
                    bufferSize = currentBufferSize;
                }
                ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " pe currentBufferSize is :" + bufferSize + "  playState:" + bandwidth2);
                // No buffering is reported while PE is in state 4 or 9.
                if (bandwidth2 == 4 || bandwidth2 == 9) {
                    ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " pe event buffer return playState is :" + bandwidth2);
                    return;
                }
                // A positive playing program date is handed to the segment loader first.
                if (segmentLoader != null) {
                    Object obj2 = pePlayer.getInfo(442119822);
                    if (obj2 instanceof Long) {
                        Long ltime = (Long) obj2;
                        ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "PE_CONFIG_GET_PLAYING_PROGRAM_DATE:" + ltime);
                        if (ltime.longValue() > 0) {
                            segmentLoader.onProgramDate(ltime.longValue());
                        }
                    }
                }
                bufferSize = percentage;
                // -1 asks for PE's own percentage, except when the user has paused and the last
                // report was already 100, which keeps 100 without querying.
                if (percentage == -1) {
                    if (this.playState.playing || this.lastBufferPercent2 != 100) {
                        obj = pePlayer.getInfo(209520269);
                        if (obj instanceof Integer) {
                            currentBufferSize = ((Integer) obj).intValue();
                        } else {
                            currentBufferSize = -1;
                        }
                        bufferSize = currentBufferSize;
                    } else {
                        ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "don't report buffer listener");
                        bufferSize = 100;
                    }
                }
                ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "PE_CONFIG_GET_BUFFERING_PERCENT origin percentage:" + bufferSize + " isReportUpdateFinish: " + ready);
                // ready, or a session that has started and is paused or suspended, forces 100.
                if (ready) {
                    bufferSize = 100;
                }
                if ((!this.playState.playing || this.playState.isSuspend) && started) {
                    ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "modify  percentage to 100 ");
                    bufferSize = 100;
                }
                ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", "PE_EVENT_BUFFERING_UPDATE currentPercent :" + bufferSize + ",last_notify_player_buffer_pct:" + this.lastBufferPercent2 + ",status:" + this.playState.playing + ",isSuspend" + this.playState.isSuspend + ",peStatus:" + bandwidth2);
                // Message 21 is sent only in PE states 2 and 3, and only on a change: updates of
                // 40, 40 and 70 send 40 and 70. The first report of a period also records a buffer
                // trace.
                if (bandwidth2 == 3 || bandwidth2 == 2) {
                    if (this.lastBufferPercent2 == -1) {
                        traceReporter.report(TraceEvent.TRACE_EVENT_TYPE_BUFFER, new Object[]{Integer.valueOf(1)});
                    }
                    if (this.lastBufferPercent2 != bufferSize) {
                        sendPlayerMessage(21, bufferSize, 0, null);
                        this.lastBufferPercent2 = bufferSize;
                    }
                }
                this.bufferPercent = bufferSize;
                // At 100, a pending seek completes with message 4, and a bandwidth report deferred
                // by audioReady goes out.
                if (this.bufferPercent >= 100) {
                    if (this.isSeeking) {
                        this.isSeeking = false;
                        sendPlayerMessage(4, 0, 0, null);
                    }
                    if (active) {
                        obj = pePlayer.getInfo(442118945);
                        if (obj instanceof Integer) {
                            Integer bandWidth = (Integer) obj;
                            ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " needReportBandWidthInPlaying:" + this.audioReady + " bandwidth:" + bandWidth);
                            if (this.audioReady) {
                                ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " report BANDWIDTH_UPDATE_IN_PLAYING");
                                this.audioReady = false;
                                sendPlayerMessage(200, 817, 0, bandWidth);
                            }
                        }
                    }
                    // If the user wants playback and it is not suspended, play mode 2 starts the
                    // loader and resumes an HLS proxy. Then PE starts and message 20 is sent.
                    if (this.playState.playing && !this.playState.isSuspend) {
                        ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " Startup_KPI startPEPlayer:");
                        if (this.playState.getPlayMode() == 2) {
                            if (this.playState.playing) {
                                if (segmentLoader != null) {
                                    segmentLoader.onStartPlay();
                                }
                            }
                            if (streamType == StreamType.HLS) {
                                playlistController.resume3();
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
        // Mode 1 reports through media info callbacks and does not check active.
        if (bufferMode == 1) {
            int playState = pePlayer.getState();
            // While PE plays (state 4 or 9), a running stall ends with info 702, and until ready,
            // message 17 is sent at most once every 100 ms.
            if (playState == 4 || playState == 9) {
                if (bufferingStarted) {
                    if (alreadyPlayed) {
                        ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", "send MEDIA_INFO_BUFFERING_END msg");
                        eventListener.onInfo(this, 702, 0, null);
                        bufferingStarted = false;
                    }
                }
                long now = System.currentTimeMillis();
                if (!ready && now - lastBufferReportTime >= 100) {
                    lastBufferReportTime = now;
                    ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", "PE_EVENT_BUFFERING_UPDATE HA_MESSAGE_BUFFER_UPDATE");
                    sendPlayerMessage(17, 0, 0, null);
                }
                ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " pe event buffer return playState is :" + playState + " alreadyPlayed: " + alreadyPlayed);
                return;
            }
            // Paused and not ready still sends message 17, then continues to the percentage logic.
            if (playState == 5 && !ready) {
                ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", "PE_EVENT_BUFFERING_UPDATE PE_STATE_PAUSE HA_MESSAGE_BUFFER_UPDATE");
                sendPlayerMessage(17, 0, 0, null);
            }
            Object obj;
            if (segmentLoader != null) {
                obj = pePlayer.getInfo(442119822);
                if (obj instanceof Long) {
                    Long time = (Long) obj;
                    ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "PE_CONFIG_GET_PLAYING_PROGRAM_DATE:" + time);
                    if (time.longValue() > 0) {
                        segmentLoader.onProgramDate(time.longValue());
                    }
                }
            }
            // A missing percentage counts as 0, and ready forces 100.
            obj = pePlayer.getInfo(209520269);
            if (obj instanceof Integer) {
                bufferSize = ((Integer) obj).intValue();
            } else {
                bufferSize = 0;
            }
            ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "PE_CONFIG_GET_BUFFERING_PERCENT origin percentage :" + bufferSize);
            if (ready) {
                bufferSize = 100;
            }
            ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", "PE_EVENT_BUFFERING_UPDATE currentPercent : " + bufferSize + ",last_notify_player_buffer_pct: " + this.lastBufferPercent2 + ",status: " + this.playState.playing + ",isSuspend " + this.playState.isSuspend + ",peStatus: " + playState + ", isReportUpdateFinis: " + ready);
            // In states 2 and 3, the first report of a period sends info 701 only after playback
            // began and only when the buffer is not already full. Message 3 is sent on any change,
            // and on every update in state 3.
            if (playState == 3 || playState == 2) {
                if (this.lastBufferPercent2 == -1) {
                    if (!(bufferingStarted || !alreadyPlayed || bufferSize == 100)) {
                        eventListener.onInfo(this, 701, 0, null);
                        bufferingStarted = true;
                        ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", "send MEDIA_INFO_BUFFERING_START msg");
                    }
                    traceReporter.report(TraceEvent.TRACE_EVENT_TYPE_BUFFER, new Object[]{Integer.valueOf(1)});
                }
                if (!ready && (this.lastBufferPercent2 != bufferSize || playState == 3)) {
                    sendPlayerMessage(3, bufferSize, 0, null);
                    this.lastBufferPercent2 = bufferSize;
                }
            }
            this.bufferPercent = bufferSize;
            // At 100 a pending seek completes. A stall after playback ends with 702, while the
            // first load, before any play, calls onPrepared once.
            if (this.bufferPercent >= 100) {
                if (this.isSeeking) {
                    this.isSeeking = false;
                    sendPlayerMessage(4, 0, 0, null);
                }
                if (bufferingStarted && alreadyPlayed) {
                    ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", "percentager >= 100 send MEDIA_INFO_BUFFERING_END msg");
                    eventListener.onInfo(this, 702, 0, null);
                    bufferingStarted = false;
                } else if (!bufferingStarted && !alreadyPlayed && !preparedNotified) {
                    ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", "send onPrepared msg");
                    this.preparedListener.onPrepared(this);
                    preparedNotified = true;
                }
                // Playback then starts the same way as in mode 0.
                if (this.playState.playing && !this.playState.isSuspend) {
                    ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " Startup_KPI startPEPlayer:");
                    if (this.playState.getPlayMode() == 2) {
                        if (this.playState.playing) {
                            if (segmentLoader != null) {
                                segmentLoader.onStartPlay();
                            }
                        }
                        if (streamType == StreamType.HLS) {
                            playlistController.resume3();
                        }
                    }
                    startPlayerInternal();
                    sendPlayerMessage(20, 0, 0, null);
                }
            }
        }
    }

    @Override
    public void setSurfaceRect(Surface handle, Rect frame, int surfaceType) {
        // The surface type is stored first, because canUseRenderSurface below reads it.
        ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " setSurfaceSize() surfaceType: " + surfaceType);
        this.surfaceType = surfaceType;
        // The previous surface is released only when a different one arrives.
        if (this.surface != null && this.surface != handle) {
            this.surface.release();
        }
        this.surface = handle;
        this.displayRect = frame;
        // When the CodecRender path is usable, the renderer is created and started on first use.
        // Later calls give it the new surface and frame instead.
        if (canUseRenderSurface()) {
            if (renderer == null) {
                ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", "createMCodecRender");
                this.renderer = new CodecRender(this, handle, frame.width(), frame.height(), eventListener);
                this.renderer.start();
            } else {
                ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", "updateMCodecRender");
                this.renderer.updateSurface(handle, frame);
            }
        }
        // applySurface then decides which surface PE gets.
        applySurface();
        Context context = this.context;
        int currentapiVersion = Build.VERSION.SDK_INT;
        // The router callback is created once, on the first call, with the context and event
        // handler.
        if (mediaRouterCallback == null) {
            this.mediaRouterCallback = new RouterCallback(context, this.eventHandler);
            return;
        }
        ErrorLogger.printLog(1, "HAPlayer_PlayerLogic", "InstanceId:" + instanceId + " the  MediaRouterCallback dont is null");
    }

    @Override
    public int getVideoHeight() {
        if (!logIfActive("HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " getVideoHeight()")) {
            return 0;
        }
        Object obj = pePlayer.getInfo(541951001);
        if (obj instanceof PEVideoInfo) {
            PEVideoInfo videoInfo = (PEVideoInfo) obj;
            int videoHeight = videoInfo.getHeight();
            // Mirrors getVideoWidth for the height. A frame narrower than its ratio has its height
            // shrunk to ratioH*width/ratioW, so 720x576 at 16:9 gives 9*720/16 = 405.
            if (videoInfo.getAspectRatioHeight() * videoInfo.getAspectRatioWidth() > 0 && videoInfo.getAspectRatioHeight() * videoInfo.getWidth() < videoInfo.getAspectRatioWidth() * videoInfo.getHeight()) {
                videoHeight = (videoInfo.getAspectRatioHeight() * videoInfo.getWidth()) / videoInfo.getAspectRatioWidth();
            }
            ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "getVideoHeight(): display height = " + videoHeight);
            return videoHeight;
        }
        ErrorLogger.printLog(3, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " getVideoHeight():failed,videoInfo is null");
        return 0;
    }

    @Override
    public void suspend() {
        if (!logIfActive("HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " suspend()")) {
            return;
        }
        // Marks the session suspended. Buffering updates then report 100, and playback start is
        // skipped until the flag is cleared.
        this.playState.isSuspend = true;
        endBufferCheck();
        traceReporter.report(TraceEvent.TRACE_EVENT_SUSPEND, null);
        ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " suspend() isReportUpdateFinish = " + ready);
        // HDR is re-read from the first stream entry whose Bitrate equals the current play
        // bitrate. Its Hdr text must be exactly "true"; parse errors are only logged.
        if (this.videoFlowList == null) {
            ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "setHdr videoFlowList is null");
        } else {
            int bitrate = ((Integer) getProperties(PlayParam.PLAY_BITRATE)).intValue();
            try {
                JSONArray streamInfoArr = new JSONArray(new JSONObject(this.videoFlowList).getString("StreamInfo"));
                for (int i = 0; i < streamInfoArr.length(); i++) {
                    JSONObject streamInfo = (JSONObject) streamInfoArr.get(i);
                    if (bitrate == Integer.parseInt((String) streamInfo.get("Bitrate")) && streamInfo.get("Hdr") != null) {
                        if (streamInfo.get("Hdr").equals("true")) {
                            this.isHdr = true;
                        } else {
                            this.isHdr = false;
                        }
                        ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "setHdr isHdr:" + this.isHdr);
                        break;
                    }
                }
            } catch (JSONException e) {
                ErrorLogger.printLog(3, "HAPlayer_PowerPlayer", "JSONException:" + e.getMessage());
            } catch (Exception e2) {
                ErrorLogger.printLog(3, "HAPlayer_PowerPlayer", "Exception:" + e2.getMessage());
            }
        }
        // PE state 6 makes the next play start from the beginning.
        if (6 == pePlayer.getState()) {
            this.playState.playPosition = 0;
        }
        // Hardware decoding (types 1 and 2) pauses the CodecRender first.
        if (1 == this.playState.decodeType || 2 == this.playState.decodeType) {
            if (canUseRenderSurface() && this.renderer != null) {
                this.renderer.suspendRender();
            }
            // Play mode 2 keeps PE running: the loader notes the suspend time and suspends.
            // Nothing happens when the user had paused.
            if (this.playState.getPlayMode() == 2) {
                if (this.playState.playing) {
                    Object obj = pePlayer.getInfo(442119822);
                    if (obj instanceof Long) {
                        Long time = (Long) obj;
                        if (time.longValue() > 0) {
                            segmentLoader.onSuspendDate(time.longValue());
                        }
                    }
                    segmentLoader.onSuspend();
                    ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " suspend():tstv in user play");
                } else {
                    ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " suspend(): do nothing when no in playing of TSTV");
                }
            } else if (this.playState.getPlayMode() == 0) {
                boolean needStop;
                // Play mode 0 keeps PE only in states 3 to 5. In that case the proxy pauses, a
                // playing PE pauses, and PE is reset with code 980047696. States at or below 2 and
                // above 5 stop the player, and so do other play modes.
                if (pePlayer.getState() <= 2 || pePlayer.getState() > 5) {
                    needStop = true;
                } else {
                    needStop = false;
                }
                if (!needStop) {
                    pePlayer.setParam(240768925, Integer.valueOf(0));
                    playlistController.pause();
                    if (this.playState.playing) {
                        if (pePlayer.getState() == 4) {
                            ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " suspend():PEPlayer_Pause() in VOD/AD");
                            pePlayer.pause();
                        } else {
                            ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " suspend():do nothing :" + pePlayer.getState());
                        }
                    } else {
                        ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " suspend():do nothing when no in playing of VOD/AD");
                    }
                    postEvent(1102, 0, null);
                    pePlayer.reset(980047696);
                    return;
                }
                ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " suspend():Stop PEPlayer");
                postEvent(1102, 0, null);
                stopPlayer(false);
                return;
            }
            ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " suspend():Stop PEPlayer");
            postEvent(1102, 0, null);
            stopPlayer(false);
        } else {
            // Software decoding: play mode 1 stops, mode 2 suspends the loader and pauses the
            // proxy and a playing PE, modes 0 and 3 pause a playing PE, and other modes do
            // nothing.
            int playMode = this.playState.getPlayMode();
            if (playMode != 0) {
                if (playMode == 1) {
                    stopPlayer(false);
                    return;
                }
                if (playMode == 2) {
                    if (this.playState.playing) {
                        Object value = pePlayer.getInfo(442119822);
                        if (value instanceof Long) {
                            Long dateTime = (Long) value;
                            if (dateTime.longValue() > 0) {
                                segmentLoader.onSuspendDate(dateTime.longValue());
                            }
                        }
                        segmentLoader.onSuspend();
                        playlistController.pause();
                        if (pePlayer.getState() == 4) {
                            ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " suspend():PEPlayer_Pause() in TSTV");
                            pePlayer.pause();
                        }
                        ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " suspend():tstv in user play");
                        return;
                    }
                    ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " suspend(): do nothing when no in playing of TSTV");
                    return;
                } else if (playMode != 3) {
                    return;
                }
            }
            if (this.playState.playing) {
                if (pePlayer.getState() == 4) {
                    ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " suspend():PEPlayer_Pause() in VOD/AD");
                    pePlayer.pause();
                    return;
                }
                ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " suspend():do nothing :" + pePlayer.getState());
                return;
            }
            ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " suspend():do nothing when no in playing of VOD/AD");
        }
    }

    @Override
    public int getVideoHeightByBitrate(int bitrate) {
        // Returns 0 when there is no stream list, when no entry matches, or on any parse error.
        // Values are parsed from strings.
        if (this.videoFlowList == null) {
            ErrorLogger.printLog(3, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " getVideoHeightByBitrate, videoFlowList is null");
            return 0;
        }
        try {
            JSONArray streamInfoArr = new JSONArray(new JSONObject(this.videoFlowList).getString("StreamInfo"));
            for (int i = 0; i < streamInfoArr.length(); i++) {
                JSONObject streamInfo = (JSONObject) streamInfoArr.get(i);
                // The first entry whose Bitrate equals the argument wins. A missing Height key
                // makes JSONObject.get throw, which returns 0.
                if (bitrate == Integer.parseInt((String) streamInfo.get("Bitrate")) && streamInfo.get("Height") != null) {
                    return Integer.parseInt((String) streamInfo.get("Height"));
                }
            }
            return 0;
        } catch (JSONException e) {
            ErrorLogger.printLog(3, "HAPlayer_PowerPlayer", "JSONException:" + e.getMessage());
            return 0;
        } catch (Exception e2) {
            ErrorLogger.printLog(3, "HAPlayer_PowerPlayer", "Exception:" + e2.getMessage());
            return 0;
        }
    }

    @Override
    public void setSurface(Surface arg1) throws IllegalArgumentException {
        // Surfaces come only through setSurfaceRect; this call is logged and ignored.
        ErrorLogger.printLog(3, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + "setSurfaceView(),should not be invoke");
    }

    @Override
    public Object getProperties(PlayParam type) {
        // An inactive player returns null for every type.
        if (!logIfActive("HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " getProperties():" + type)) {
            return null;
        }
        Object value = null;
        switch (type.ordinal()) {
            // Ordinal 0 returns all stream bitrates sorted ascending. A missing or malformed
            // stream list gives an empty array.
            case 0: {
                int[] qualityExponent;
                try {
                    String streamInfoArray = new JSONObject(this.videoFlowList).getString("StreamInfo");
                    JSONArray jsonArray = new JSONArray(streamInfoArray);
                    qualityExponent = new int[jsonArray.length()];
                    for (int i = 0; i < jsonArray.length(); i++) {
                        qualityExponent[i] = Integer.parseInt((String) ((JSONObject) jsonArray.get(i)).get("Bitrate"));
                    }
                    Arrays.sort(qualityExponent);
                } catch (JSONException e) {
                    ErrorLogger.printLog(3, "HAPlayer_PowerPlayer", "JSONException:" + e.getMessage());
                    qualityExponent = new int[0];
                } catch (Exception e2) {
                    ErrorLogger.printLog(3, "HAPlayer_PowerPlayer", "Exception:" + e2.getMessage());
                    qualityExponent = new int[0];
                }
                value = qualityExponent;
                break;
            }
            // Ordinal 1 clamps the proxy's download speed to the int range: 3000000000 becomes
            // 2147483647.
            case 1: {
                long nDownloadSpeedInfo = this.playlistController.getTsDownloadSpeed2();
                if (nDownloadSpeedInfo > 2147483647L) {
                    value = Integer.valueOf(Integer.MAX_VALUE);
                } else {
                    value = Integer.valueOf((int) nDownloadSpeedInfo);
                }
                break;
            }
            // These ordinals read PE info under the key that the type carries.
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
                value = this.pePlayer.getInfo(type.key);
                break;
            case 5:
                value = getSubtitleTracks();
                break;
            case 7:
                value = PEPlayer.getSdkVersion();
                break;
            // Ordinal 12 lists CC language names, each once, in PE order. The result is null when
            // PE has no CC list.
            case 12: {
                Object languageInfo = this.pePlayer.getInfo(288675286);
                if (languageInfo instanceof PECCMulLangs) {
                    Map<String, Integer> map = getLanguageMap((PECCMulLangs) languageInfo);
                    value = new ArrayList<>(map.keySet());
                }
                break;
            }
            // Ordinal 14 returns the current WebVTT subtitle name when PE reports a non-empty one,
            // otherwise the SMPTE name. Nothing is returned when the first answer is not a String.
            case 14: {
                Object webvttInfo = this.pePlayer.getInfo(442120030);
                if (webvttInfo instanceof String) {
                    String webvttSubtitle = (String) webvttInfo;
                    if (!TextUtils.isEmpty(webvttSubtitle)) {
                        ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " getCurrentSubtitle webvttSubtitle:" + webvttSubtitle);
                        value = webvttSubtitle;
                        break;
                    }
                    Object strSmpteSubtitle = this.pePlayer.getInfo(292910733);
                    if (strSmpteSubtitle instanceof String) {
                        ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " getCurrentSubtitle smpteSubtitle:" + strSmpteSubtitle);
                        value = (String) strSmpteSubtitle;
                    }
                }
                break;
            }
            case 17:
                value = this.pePlayer.getState();
                break;
            case 18:
                value = this.playState.url;
                break;
            case 20:
                value = this.playState.getContentType();
                break;
            case 23: {
                Object videoInfo = this.pePlayer.getInfo(541951001);
                if (videoInfo instanceof PEVideoInfo) {
                    value = ((PEVideoInfo) videoInfo).getVideoCodec();
                }
                break;
            }
            // Ordinal 28 returns the frame rate, or -1 when there is no video info.
            case 28: {
                Object videoInfo = this.pePlayer.getInfo(541951001);
                value = videoInfo instanceof PEVideoInfo ? ((PEVideoInfo) videoInfo).getFrameRate() : -1;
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
            // Ordinal 45 grabs a decoded frame and converts it to an ARGB bitmap. Player state 1
            // yields -2, and a native failure yields null; both leave the result null.
            case 45: {
                PEPlayer player = this.pePlayer;
                DataType dataType = DataType.PE_DATA_TYPE_VIDEO_FRAME;
                Object data;
                if (1 == player.state) {
                    data = -2;
                } else if (1 == PEPlayer.libraryState && !player.disabled) {
                    int dataTypeIndex = dataType.ordinal();
                    try {
                        data = player.getDataClassNative(player.nativeHandle, dataTypeIndex);
                    } catch (Exception e) {
                        LogUtil.logException("PEPlayer", e.getMessage(), e);
                        data = null;
                    }
                } else {
                    data = null;
                }
                if (data instanceof PEVideoFrame) {
                    PEVideoFrame frame = (PEVideoFrame) data;
                    byte[] yuv = frame.getData();
                    int width = frame.getWidth();
                    // frameSize counts luma samples. The U plane starts right after them, and the
                    // V plane a quarter of frameSize later.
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
                        int vSample = (yuv[frameSize / 4 + uIndex] & 0xff) - 128;
                        pixels[pos] = yuvToArgb(y00, uSample, vSample);
                        pixels[right] = yuvToArgb(y01, uSample, vSample);
                        pixels[below] = yuvToArgb(y10, uSample, vSample);
                        pixels[belowRight] = yuvToArgb(y11, uSample, vSample);
                        // at the end of a row pair, skip the row that was already filled
                        if (pos == 0 || (pos + 2) % width != 0) {
                            below = pos;
                        }
                        // For a 4x2 frame, pos 0 fills 0, 1, 4 and 5 with chroma 0, and pos 2
                        // fills 2, 3, 6 and 7 with chroma 1. Then (2+2)%4 is 0, so pos jumps to
                        // 6+2 = 8 and the loop ends.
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
            // Ordinal 52 divides the level by 100 in PE's object and returns it directly. Without
            // one it returns a new PEVolume with level -1.
            case 52: {
                Object volumeInfo = this.pePlayer.getInfo(type.key);
                PEVolume volume;
                if (volumeInfo instanceof PEVolume) {
                    volume = (PEVolume) volumeInfo;
                    volume.setLevel(volume.getLevel() / 100);
                    ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " GET_VOLUME volume:" + volume.getLevel());
                } else {
                    volume = new PEVolume();
                    volume.setLevel(-1);
                }
                return volume;
            }
            case 54:
                value = this.videoFlowList;
                break;
            case 55: {
                Object videoInfo = this.pePlayer.getInfo(541951001);
                if (videoInfo instanceof PEVideoInfo) {
                    value = videoInfo;
                    break;
                }
                ErrorLogger.printLog(3, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " getVideoInfo failed");
                break;
            }
            // Ordinal 56 gives the CDN URL from the last distinct CDN info event.
            case 56: {
                PECdnInfo info = this.cdnInfo;
                if (info != null) {
                    value = info.cdnUrl;
                }
                break;
            }
            case 58:
                value = getExternalWebvttTracks();
                break;
            case 59:
                value = DmpBase.getDevUuid();
                break;
            case 63:
                value = this.playState.lowMemoryType;
                break;
            case 66:
                value = this.pePlayer.getInfo(239982483);
                break;
            case 68:
                value = this.pePlayer.getInfo(389591897);
                break;
            case 69: {
                Object video3 = this.pePlayer.getInfo(292942618);
                value = video3 instanceof String ? (String) video3 : "";
                break;
            }
            // Proxy-backed ordinals fall back when EPP is not loaded. Byte counts and effective
            // speed return -1, first-package time returns 0, URL and segment texts return empty,
            // and other proxy answers return null.
            case 9:
            case 27: {
                EppProxy proxy = this.playlistController;
                long downloadBytes = -1L;
                if (proxy.isLoadSuccess2()) {
                    ErrorLogger.printLog(0, "HAPlayer_PlayerProxy", "EppProxy -> getDownloadBytes():  id:" + proxy.proxyId);
                    downloadBytes = OTTProxy.native_proxy_get_http_received_bytes(proxy.proxyId);
                } else {
                    ErrorLogger.printLog(3, "HAPlayer_PlayerProxy", "loaded  EPP fail");
                }
                value = downloadBytes;
                break;
            }
            case 19: {
                EppProxy proxy = this.playlistController;
                if (!proxy.isLoadSuccess2()) {
                    ErrorLogger.printLog(1, "HAPlayer_PlayerProxy", "fail to getFinalUrl() ,because loaded epp failed");
                    break;
                }
                value = OTTProxy.native_proxy_get_real_playurl(proxy.proxyId);
                break;
            }
            case 21: {
                EppProxy proxy = this.playlistController;
                if (proxy.isLoadSuccess2()) {
                    value = OTTProxy.native_proxy_get_ts_ip(proxy.proxyId);
                }
                break;
            }
            case 31: {
                EppProxy proxy = this.playlistController;
                if (!proxy.isLoadSuccess2()) {
                    ErrorLogger.printLog(1, "HAPlayer_PlayerProxy", "fail to getActualPlayUrl, because loaded epp failed");
                    value = "";
                    break;
                }
                value = OTTProxy.native_proxy_get_actual_playurl(proxy.proxyId);
                break;
            }
            case 37: {
                EppProxy proxy = this.playlistController;
                if (proxy.isLoadSuccess2()) {
                    value = OTTProxy.native_proxy_get_last_err_host(proxy.proxyId);
                }
                break;
            }
            case 42: {
                EppProxy proxy = this.playlistController;
                if (proxy.isLoadSuccess2()) {
                    value = String.valueOf(OTTProxy.native_proxy_get_ts_port(proxy.proxyId));
                }
                break;
            }
            case 44: {
                EppProxy proxy = this.playlistController;
                long firstPackageTime;
                if (proxy.isLoadSuccess2()) {
                    ErrorLogger.printLog(1, "HAPlayer_PlayerProxy", "getFirstPackageTime:  id:" + proxy.proxyId);
                    firstPackageTime = OTTProxy.native_proxy_get_stop_time(proxy.proxyId);
                } else {
                    ErrorLogger.printLog(1, "HAPlayer_PlayerProxy", "getFirstPackageTime failed ,because load epp failed");
                    firstPackageTime = 0L;
                }
                value = firstPackageTime;
                break;
            }
            case 53: {
                EppProxy proxy = this.playlistController;
                if (proxy.isLoadSuccess2()) {
                    value = OTTProxy.native_proxy_get_trace_header(proxy.proxyId);
                }
                break;
            }
            case 57: {
                EppProxy proxy = this.playlistController;
                long downloadSpeed = -1L;
                if (!proxy.isLoadSuccess2()) {
                    ErrorLogger.printLog(1, "HAPlayer_PlayerProxy", "fail to getEffectiveTimeDownloadSpeed() ,because loaded epp failed");
                } else {
                    ErrorLogger.printLog(1, "HAPlayer_PlayerProxy", "getEffectiveTimeDownloadSpeed id:" + proxy.proxyId);
                    downloadSpeed = OTTProxy.native_proxy_get_effectivetimedownloadRate(proxy.proxyId);
                }
                value = downloadSpeed;
                break;
            }
            case 60: {
                EppProxy proxy = this.playlistController;
                if (!proxy.isLoadSuccess2()) {
                    ErrorLogger.printLog(1, "HAPlayer_PlayerProxy", "fail to getSegmentMediaInfo, because loaded epp failed");
                    value = "";
                    break;
                }
                value = OTTProxy.nativeProxyGetSegmentMediaInfo(proxy.proxyId);
                break;
            }
            case 61:
                value = this.playlistController.getTsDownloadSpeed2();
                break;
            case 62:
                value = this.playlistController.actualPlayUrl;
                break;
            case 64:
                value = this.playlistController.traceParam;
                break;
            case 65: {
                EppProxy proxy = this.playlistController;
                if (!proxy.isLoadSuccess2()) {
                    ErrorLogger.printLog(1, "HAPlayer_PlayerProxy", "fail to getSegmentDownloadInfo, because loaded epp failed");
                    value = "";
                    break;
                }
                value = OTTProxy.native_proxy_get_segment_download_info(proxy.proxyId);
                break;
            }
            // Ordinal 67 rewrites PE's ';'-separated track list. Each name becomes name:status:0
            // for a known plugin status, name:tag:-1 for a known tag, and name::-1 otherwise, and
            // the last ';' is dropped. "a;b" with only a known as x gives "a:x:0;b::-1".
            case 67: {
                Object temp = this.pePlayer.getInfo(442102867);
                value = temp;
                if (temp instanceof String) {
                    String subTitle = (String) temp;
                    StringBuilder tracksMoreBuffer = new StringBuilder();
                    if (!TextUtils.isEmpty(subTitle)) {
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
                        value = tracksMoreBuffer.substring(0, tracksMoreBuffer.length() - 1);
                    }
                }
                break;
            }
            // Unknown ordinals log and return null.
            default:
                ErrorLogger.printLog(3, "HAPlayer_PlayerBase", "InstanceId:" + instanceId + " getProperties fail no item:" + type);
                break;
        }
        ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " getProperties:" + type + "  value:" + String.valueOf(value));
        return value;
    }

    @Override
    public void cancelPrepareRecording(int subTitleIndex) {
        // The native cancel runs only when the library state is 1 and the player is not disabled.
        PEPlayer player = this.pePlayer;
        if (1 == PEPlayer.libraryState && !player.disabled) {
            player.cancelPrepareExtractNative(player.nativeHandle, subTitleIndex);
        }
    }

    @Override
    public void resume(int isPlay) {
        // Inactive players ignore resume. A negative isPlay keeps the current user play state.
        if (!logIfActive("HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " resume():" + isPlay)) {
            return;
        }
        ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " resume play:" + isPlay);
        if (isPlay >= 0) {
            this.playState.playing = isPlay != 0;
        }
        this.traceReporter.report(TraceEvent.TRACE_EVENT_RESUME, null);
        ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " resumeOnly()");
        PlayParam2 playParam2 = this.playState;
        playParam2.waitingSeek = false;
        // Download modes 1 and 2 try to resume a type-0 source in PE states 3 to 5 in place; every
        // other case restarts.
        int downloadMode = playParam2.downloadMode;
        if (1 == downloadMode || 2 == downloadMode) {
            boolean restart;
            if (this.playState.getContentType() == 0 && this.pePlayer.getState() > 2 && this.pePlayer.getState() <= 5) {
                ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " resumeOnly(): resumeDownload ");
                this.pePlayer.setParam(240768925, Integer.valueOf(1));
                this.playlistController.resumeDownload(false);
                ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " resumeOnly(): in vod");
                applySurface();
                boolean isReportUpdateFinishTemp = this.ready;
                this.ready = false;
                // PE reset code 297985479 resumes. A result of -1 stops and restarts, 1 posts
                // event 1102 with ready cleared, and 0 restores the earlier ready value.
                int iResumePlayer = this.pePlayer.reset(297985479);
                ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " resumeOnly(): ret = " + iResumePlayer + " isReportUpdateFinishTemp: " + isReportUpdateFinishTemp);
                if (iResumePlayer != -1) {
                    if (iResumePlayer == 1) {
                        postEvent(1102, 0, null);
                    } else if (iResumePlayer == 0) {
                        this.ready = isReportUpdateFinishTemp;
                    }
                    // A paused PE has its worker queue cleared and gets message 13 with 477472163,
                    // the code handleEvent handles as resume play. Otherwise message 13 carries
                    // the buffering-update code 205649550.
                    if (this.playState.playing) {
                        if (this.pePlayer.getState() == 5) {
                            ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " PEState: PE_STATE_PAUSE ");
                            ErrorLogger.printLog(0, "HAPlayer_PlayerLogic", "InstanceId:" + instanceId + " removeCallbacksAndMessages");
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
                ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " resumeOnly():restart " + this.pePlayer.getState());
                postEvent(1102, 0, null);
                restartPlayer();
            }
        } else {
            // Other download modes: types 0 and 3 resume a paused or buffering PE by queueing a
            // buffering update, and restart otherwise. Type 1 always restarts. Type 2 resumes the
            // loader and, for HLS, the proxy, and starts a paused PE.
            switch (playParam2.getContentType()) {
                case 0:
                case 3:
                    if (this.pePlayer.getState() == 5 || this.pePlayer.getState() == 3) {
                        ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " resumeOnly(): in vod");
                        if (this.playState.playing) {
                            sendPlayerMessage(13, 205649550, 0, null);
                        }
                    } else {
                        ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " resumeOnly():restart in vod :" + this.pePlayer.getState());
                        restartPlayer();
                    }
                    break;
                case 1:
                    ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " resumeOnly(): restart in tv");
                    restartPlayer();
                    break;
                case 2:
                    if (this.playState.playing) {
                        this.segmentLoader.resumeLoading();
                    }
                    if (this.streamType != StreamType.DASH) {
                        this.playlistController.resume3();
                    } else {
                        ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " resume(): tstv dash do play");
                    }
                    if (this.playState.playing) {
                        if (this.pePlayer.getState() == 5) {
                            this.pePlayer.start();
                        }
                        sendPlayerMessage(13, 205649550, 0, null);
                    }
                    break;
                default:
                    break;
            }
        }
        // The CodecRender resumes, and redraws its current frame when PE is paused or buffering.
        if (canUseRenderSurface() && this.renderer != null) {
            this.renderer.resumeRender();
            Object ret = getProperties(PlayParam.PRESENT_STATE);
            if (ret != null) {
                int peStatus = ((Integer) ret).intValue();
                if (peStatus == 5 || peStatus == 3) {
                    ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", " peStatus is pause or buffering: " + peStatus);
                    CodecRender render = this.renderer;
                    if (render.renderer != null) {
                        ErrorLogger.log(1, "MediaCodecRender", "redraw");
                        render.renderer.redrawCurrentFrame();
                    }
                }
            }
        }
    }

    @Override
    public int setProperties(PlayerSetKey type, Object value) {
        // Returns -1 when inactive, for a null key, or for a value of the wrong class. While
        // blacked out it returns 803 unless the key is SET_BLACK_SWITCH.
        int iSetProperty = -1;
        ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " setProperties");
        if (!logIfActive("HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " setProperties():" + type + " value:" + value)) {
            return -1;
        }
        if (type == null) {
            ErrorLogger.printLog(3, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + "  setProperties() : key is null ");
        } else if (this.blackOut && type != PlayerSetKey.SET_BLACK_SWITCH) {
            ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " setProperties unExcute: status: BlackOut");
            iSetProperty = 803;
        } else {
            ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + "  setProperties() : key = " + type + ",value is :" + value);
            Class paramType = type.valueClass;
            // The class must match exactly, so an Integer key given a Long, or a subclass
            // instance, is refused.
            if (value == null || !value.getClass().equals(paramType)) {
                ErrorLogger.printLog(3, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + "  setProperties() ->type:" + type + "  value is not " + paramType.getName());
            } else {
                iSetProperty = dispatchEvent(type, value);
            }
        }
        return iSetProperty;
    }

    @Override
    public void setDisplay(Object uri, boolean isDestoryExcute) {
        // Only String URLs are handled. A refresh already running blocks new ones unless forced,
        // and event 291099548 clears the flag.
        if (uri instanceof String) {
            String url = (String) uri;
            if (!urlRefreshing || isDestoryExcute) {
                urlRefreshing = true;
                this.pePlayer.switchStream(473761618, uri);
                this.playState.setUrl(url);
                return;
            }
            ErrorLogger.printLog(2, "HAPlayer_PowerPlayer", "The url is refreshing, ignored");
        }
    }

    public final Map<String, Integer> getLanguageMap(PECCMulLangs ccLangInfo) {
        // Each name maps to its first id: names [en, fr, en] with ids [1, 2, 3] give {en=1, fr=2}.
        Map<String, Integer> map = new LinkedHashMap<>();
        for (int i = 0; i < ccLangInfo.getCount(); i++) {
            String name = ccLangInfo.getNames()[i];
            int id = ccLangInfo.getIds()[i];
            if (!map.containsKey(name)) {
                map.put(name, Integer.valueOf(id));
            }
        }
        return map;
    }

    @Override
    public void seekTo(int timestamp, int spinPoint) {
        // Ignored when inactive. A non-negative spinPoint sets spin loading, and a negative one
        // keeps it.
        if (logIfActive(
                TAG,
                StringUtils2.concat(
                        StringUtils2.builder("InstanceId:"),
                        this.instanceId,
                        " seekto play:",
                        spinPoint))) {
            if (spinPoint >= 0) {
                this.playState.spinLoading = spinPoint != 0;
            }
            // The next buffering report after a seek starts a new period.
            this.lastBufferPercent2 = -1;
            int seekTime;
            if (this.streamType.ordinal() != 1) {
                ErrorLogger.printLog(0, TAG, StringUtils2.concat(StringUtils2.builder("InstanceId:"), this.instanceId, " seekToOnly(): timeStamp =", timestamp));
                ErrorLogger.printLog(0, TAG, StringUtils2.concat(new StringBuilder().append("InstanceId:"), this.instanceId, " #&#seekToOnly"));
                postEvent(1102, 0, null);
                this.ready = false;
                ErrorLogger.printLog(0, TAG, StringUtils2.builder("InstanceId:").append(this.instanceId).append(" seekTo(): playPara.contentType ").append(this.playState.getContentType()).toString());
                // Times above 2 move back 1 ms, so 60000 becomes 59999.
                if (timestamp > 2) {
                    seekTime = timestamp - 1;
                } else {
                    seekTime = timestamp;
                }
                this.notifySeekStart((Player) this);
                switch (this.playState.getContentType()) {
                    case 0:
                    case 3:
                        Object duration = this.pePlayer.getInfo(243122910);
                        if (duration instanceof Integer) {
                            this.playState.duration = (Integer) duration;
                        }
                        // Types 0 and 3 refresh the duration and cap the time 1000 ms before the
                        // end: with duration 50000, 59999 becomes 49000.
                        int maxSeekTime = this.playState.duration - 1000;
                        if (seekTime > maxSeekTime) {
                            seekTime = maxSeekTime;
                        }
                        this.isSeeking = true;
                        this.playState.position = seekTime;
                        this.pePlayer.seekTo(seekTime);
                        ErrorLogger.printLog(0, TAG, StringUtils2.concat(new StringBuilder().append("InstanceId:"), this.instanceId, " seekTo():vod send seekcomplete to listener", seekTime));
                        break;
                    case 1:
                        sendPlayerMessage(200, 801, 0, null);
                        break;
                    // Type 2 holds the time at 10000 or more and places the loader at duration
                    // minus that time: 3600000 and 4999 give 3590000. The player is then stopped
                    // and restarted.
                    case 2:
                        if (seekTime < 10000) {
                            ErrorLogger.printLog(0, TAG, StringUtils2.concat(StringUtils2.builder("InstanceId:"), this.instanceId, " seekToOnly: too_Left"));
                            seekTime = 10000;
                        }
                        ErrorLogger.printLog(0, TAG, StringUtils2.builder("InstanceId:").append(this.instanceId).append(" seekTo(): playPara.getMediaDuration() , seekTime").append(this.playState.duration).append(":").append(seekTime).toString());
                        this.segmentLoader.setPosition(this.playState.duration - seekTime);
                        stopPlayer(false);
                        this.isSeeking = true;
                        restartPlayer();
                        ErrorLogger.printLog(0, TAG, StringUtils2.concat(new StringBuilder().append("InstanceId:"), this.instanceId, " seekTo():TSTV send seekcomplete to listener"));
                        break;
                }
            } else {
                ErrorLogger.printLog(0, TAG, StringUtils2.concat(StringUtils2.builder("InstanceId:"), this.instanceId, " seekToOnly(): timeStamp =", timestamp));
                int contentType = this.playState.getContentType();
                // On the second path type 1 cannot seek. Type 2 with a timestamp under 100 seeks
                // to 100, and PE seeks to the distance from the end. On success the loader
                // follows; on failure the seek flag clears and message 4 is sent at once.
                if (contentType == 1) {
                    ErrorLogger.printLog(1, TAG, StringUtils2.concat(StringUtils2.builder("InstanceId:"), this.instanceId, " AD player not support seek"));
                } else {
                    ErrorLogger.printLog(0, TAG, StringUtils2.concat(StringUtils2.builder("InstanceId:"), this.instanceId, " #&#seekToOnly"));
                    postEvent(1102, 0, null);
                    this.ready = false;
                    ErrorLogger.printLog(0, TAG, StringUtils2.concat(StringUtils2.builder("InstanceId:"), this.instanceId, " seekTo(): playPara.contentType ", contentType));
                    if (timestamp > 2) {
                        seekTime = timestamp - 1;
                    } else {
                        seekTime = timestamp;
                    }
                    this.notifySeekStart((Player) this);
                    if (contentType == 2) {
                        if (timestamp < 100) {
                            seekTime = 100;
                        }
                        int offset = this.playState.duration - seekTime;
                        this.isSeeking = true;
                        if (this.pePlayer.seekTo(offset) == 0) {
                            this.segmentLoader.setPosition(offset);
                            this.segmentLoader.reset();
                            this.playState.position = seekTime;
                        } else {
                            ErrorLogger.printLog(0, TAG, StringUtils2.concat(StringUtils2.builder("InstanceId:"), this.instanceId, " seekTo failed"));
                            this.isSeeking = false;
                            onBufferingUpdate(100);
                            sendPlayerMessage(4, 0, 0, null);
                        }
                    } else if (contentType == 3) {
                        int maxSeekTime = this.playState.duration - 6000;
                        int targetTime = seekTime <= maxSeekTime ? seekTime : maxSeekTime;
                        this.isSeeking = true;
                        this.pePlayer.seekTo(targetTime);
                        this.playState.position = seekTime;
                        ErrorLogger.printLog(0, TAG, StringUtils2.concat(StringUtils2.builder("InstanceId:"), this.instanceId, " seekTo():vod send seekcomplete to listener"));
                    } else if (contentType == 0) {
                        this.isSeeking = true;
                        this.pePlayer.seekTo(seekTime);
                        this.playState.position = seekTime;
                        ErrorLogger.printLog(0, TAG, StringUtils2.concat(StringUtils2.builder("InstanceId:"), this.instanceId, " seekTo():vod send seekcomplete to listener"));
                    }
                }
            }
            // The trace records the timestamp as given.
            traceReporter.report(TraceEvent.TRACE_EVENT_SEEK, new Object[]{timestamp});
        }
    }

    @Override
    public int getVideoWidthByBitrate(int bitrate) {
        // Same lookup as getVideoHeightByBitrate, returning Width. Every failure returns 0.
        int width = 0;
        if (this.videoFlowList == null) {
            ErrorLogger.printLog(3, TAG, StringUtils2.concat(StringUtils2.builder("InstanceId:"), this.instanceId, " getVideoWidthByBitrate, videoFlowList is null"));
            return 0;
        }
        try {
            String string = new JSONObject(this.videoFlowList).getString("StreamInfo");
            JSONArray jSONArray = new JSONArray(string);
            for (int index = 0; index < jSONArray.length(); index++) {
                JSONObject jSONObject = (JSONObject) jSONArray.get(index);
                if (bitrate == Integer.parseInt((String) jSONObject.get("Bitrate")) && jSONObject.get("Width") != null) {
                    return Integer.parseInt((String) jSONObject.get("Width"));
                }
            }
            return width;
        } catch (JSONException e) {
            ErrorLogger.printLog(3, TAG, StringUtils2.builder("JSONException:").append(e.getMessage()).toString());
        } catch (Exception e2) {
            StringUtils2.logException(e2, StringUtils2.builder("Exception:"), TAG);
        }
        return width;
    }

    @Override
    public void prepare() {
        // Ignored when inactive or already prepared.
        if (!logIfActive(TAG, StringUtils2.concat(StringUtils2.builder("InstanceId:"), this.instanceId, " prepare()"))) {
            return;
        }
        if (this.opened) {
            ErrorLogger.printLog(3, TAG, StringUtils2.concat(StringUtils2.builder("InstanceId:"), this.instanceId, " prepare hasPrepared ,just return"));
            return;
        }
        this.opened = true;
        traceReporter.report(TraceEvent.TRACE_EVENT_TYPE_BEGIN, null);
        // The instance UUID and two flags go to PE before any source.
        this.pePlayer.setParam(490591438, this.instanceUuid);
        this.pePlayer.setParam(543802960, Integer.valueOf(1));
        this.pePlayer.setParam(240768925, Integer.valueOf(1));
        // Type 2 gets a fresh BufferController stamped with the current time.
        if (this.playState.getContentType() == 2) {
            this.segmentLoader = new BufferController(this.playState.getContentType(), this);
            this.segmentLoader.setStartTime(System.currentTimeMillis());
        }
        // Mode 1 with a URL goes through the proxy. EPP must be loaded (else error 116 detail 2),
        // a stored long-connection setting is replayed, and the proxy learns the content type
        // before the URL is set. A result of -2 reports 116 detail 1, and any other non-zero
        // result reports error 2.
        if ((this.playState.url == null ? 0 : this.mode) == 1) {
            if (this.playlistController.isLoadSuccess2()) {
                this.playlistController.disableAgent(false);
                PlayerSetKey[] playerSetKeyArr = {PlayerSetKey.SET_HTTP_LONG_CONNECTION};
                for (PlayerSetKey playerSetKey : playerSetKeyArr) {
                    if (this.playState.getProperty(playerSetKey) != null) {
                        setProperties(playerSetKey, this.playState.getProperty(playerSetKey));
                    }
                }
                OTTProxy.native_proxy_set_source_type(this.playlistController.proxyId, this.playState.getContentType());
                ErrorLogger.printLog(1, TAG, "InstanceId:" + this.instanceId + " Startup_KPI  pePlayerSetUrl:" + DmpBase.maskUrl(this.playState.url));
                int applySource = applySource();
                ErrorLogger.printLog(1, TAG, StringUtils2.concat(StringUtils2.builder("InstanceId:"), this.instanceId, " Startup_KPI  pePlayerSetUrl result:", applySource));
                if (applySource == -2) {
                    sendPlayerMessage(100, 116, 1, null);
                    ErrorLogger.printLog(3, TAG, " prepare() -> playerClient.PEPlayer_SetUrl() : failed with type :" + this.playState.getContentType());
                    return;
                } else if (applySource != 0) {
                    sendPlayerMessage(100, 2, 0, null);
                    ErrorLogger.printLog(3, TAG, " prepare() -> playerClient.PEPlayer_SetUrl() : failed with type :" + this.playState.getContentType());
                    return;
                }
            } else {
                ErrorLogger.printLog(3, TAG, StringUtils2.concat(StringUtils2.builder("InstanceId:"), this.instanceId, " prepare fail playProxy load(false)"));
                sendPlayerMessage(100, 116, 2, null);
                return;
            }
        } else if (TextUtils.isEmpty(this.playState.url)) {
            ErrorLogger.printLog(3, TAG, StringUtils2.concat(StringUtils2.builder("InstanceId:"), this.instanceId, "  prepare: url is null"));
            sendPlayerMessage(100, 2, 0, null);
            return;
        } else if (applySource() == -2) {
            sendPlayerMessage(100, 116, 1, null);
            ErrorLogger.printLog(3, TAG, " prepare() -> playerClient.PEPlayer_SetUrl() : failed with type :" + this.playState.getContentType());
            return;
        }
        this.playState.spinLoading = false;
        // A history point is used once and then set to -1; type 1 ignores it.
        if (this.playState.historyPlayPoint >= 0 && this.playState.getContentType() != 1) {
            StringUtils2.appendAndLog(StringUtils2.builder("InstanceId:").append(this.instanceId).append("  prepare() historyPlayPoint:"), this.playState.historyPlayPoint, 1, TAG);
            if (this.playState.getContentType() == 2) {
                // Type 2 DASH places the loader and gives PE the loader start minus 100 as the
                // start point. HLS tells the proxy the distance from the end in seconds: duration
                // 3600000 and history 600000 give 3000.
                if (this.streamType == StreamType.DASH) {
                    this.segmentLoader.setPosition(this.playState.duration - this.playState.historyPlayPoint);
                    this.pePlayer.setParam(208754334, Integer.valueOf(this.segmentLoader.startPosition - 100));
                    this.playState.historyPlayPoint = -1;
                } else {
                    this.segmentLoader.setPosition(this.playState.duration - this.playState.historyPlayPoint);
                    int historyPoint = this.playState.historyPlayPoint;
                    if (this.streamType == StreamType.DASH) {
                        int seekToNative = this.pePlayer.seekTo(this.playState.duration - historyPoint);
                        ErrorLogger.printLog(0, TAG, StringUtils2.concat(StringUtils2.builder("InstanceId:"), this.instanceId, " seekToNative dash ret =", seekToNative));
                    } else {
                        int seekTime = this.playState.duration - historyPoint;
                        if (this.playlistController.isLoadSuccess2()) {
                            StringUtils2.appendAndLog(StringUtils2.builder("proxySeek:native_proxy_set_seektime = ").append(seekTime / 1000).append(" id:"), this.playlistController.proxyId, 1, "HAPlayer_PlayerProxy");
                            OTTProxy.native_proxy_set_seektime(this.playlistController.proxyId, seekTime / 1000L);
                        } else {
                            ErrorLogger.printLog(0, "HAPlayer_PlayerProxy", "loaded  EPP fail");
                        }
                    }
                    this.playState.historyPlayPoint = -1;
                }
            } else {
                // Other types use a positive history point as the PE start point; 0 leaves it
                // unused.
                int historyPoint = this.playState.historyPlayPoint;
                if (historyPoint > 0) {
                    this.pePlayer.setParam(208754334, Integer.valueOf(historyPoint));
                    this.playState.historyPlayPoint = -1;
                }
            }
        }
        this.pePlayer.setParam(490543002, Integer.valueOf(1));
        ErrorLogger.printLog(1, TAG, StringUtils2.concat(StringUtils2.builder("InstanceId:"), this.instanceId, " Startup_KPI  prepare-> playerClient.PEPlayer_Start()"));
        this.pePlayer.play();

        ErrorLogger.printLog(1, "HAPlayer_PlayerLogic", StringUtils2.concat(StringUtils2.builder("InstanceId:"), this.instanceId, " player start time tick"));
        // The progress task runs every 100 ms after a 100 ms initial delay. It is created only
        // when no executor exists yet.
        if (playTimeExecutor == null) {
            ErrorLogger.printLog(0, "PlayerPara", "startPlayTime:" + 0);
            playTimeExecutor = Executors.newSingleThreadScheduledExecutor();
            playTimeExecutor.scheduleWithFixedDelay(new ProgressTask(this), 100, 100, TimeUnit.MILLISECONDS);
        }

        // The cached VOD duration is cleared, so getDuration fills it for the new source.
        vodDuration = 0;
    }

    public void redrawSurface(Rect rect) {

        ErrorLogger.printLog(0, TAG, StringUtils2.concat(StringUtils2.builder("InstanceId:"), this.instanceId, " redrawSurface handle:", this));

        // Needs both a surface and a rectangle; if either is missing it only logs.
        if (this.surface == null) {
            ErrorLogger.printLog(3, TAG, StringUtils2.concat(StringUtils2.builder("InstanceId:"), this.instanceId, " redrawSurface: surfaceHolder is null"));
            return;
        } else if (rect == null) {
            ErrorLogger.printLog(3, TAG, StringUtils2.concat(StringUtils2.builder("InstanceId:"), this.instanceId, " redrawSurface: rect is null"));
            return;
        } else {
            // The renderer learns the new size and, when PE is paused or buffering, redraws its
            // current frame.
            if (this.renderer != null) {
                this.renderer.onSurfaceSizeChange(rect);
                Object properties2 = getProperties(PlayParam.PRESENT_STATE);
                if (properties2 != null) {
                    int intValue = ((Integer) properties2).intValue();
                    if (intValue == 5 || intValue == 3) {
                        ErrorLogger.printLog(0, TAG, " peStatus is pause or buffering: " + intValue);
                        if (this.renderer.renderer != null) {
                            ErrorLogger.printLog(1, "MediaCodecRender", "redraw");
                            this.renderer.renderer.redrawCurrentFrame();
                        }
                    }
                }
            }
            // The rectangle is stored and its width and height are passed to setVideoDisplay.
            this.displayRect = rect;
            setVideoDisplay(rect.width(), rect.height());
        }
    }

    @Override
    public String screenshot(ScreenshotParam param) {
        // The task id is a millisecond timestamp in the default locale, followed by a zero-padded
        // number from 0 to 99998, so 42 gives "00042". The id is returned in every case.
        final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        final Date curDate = new Date(System.currentTimeMillis()); //获取当前时间
        final String timeStr = timeFormat.format(curDate);
        Random random = new Random();

        String taskId = String.format(Locale.ENGLISH, "%s%s", timeStr, String.format(Locale.ENGLISH, "%05d", random.nextInt(99999)));
        // The lock makes the busy check and the task claim a single step.
        synchronized (this.screenshotLock) {
            // Failures report through the listener: 3 busy, 1 software decode, 2 hardware DRM, 8
            // only one of width or height set, 4 no display time, and 5 native task creation
            // failed.
            if (!this.screenshotTaskId.isEmpty()) {
                ErrorLogger.printLog(2, TAG, "has screentShot task is running, can't run new task.");
                sendScreenshotResult(3, taskId);
                return taskId;
            } else if (this.playState.decodeType == 0) {
                ErrorLogger.printLog(2, TAG, "codecMode is software decode.");
                sendScreenshotResult(1, taskId);
                return taskId;
            } else {
                this.updateDrmState();
                if (this.drmState == 1) {
                    ErrorLogger.printLog(2, TAG, "is hardware DRM, can't screenShot from decoder.");
                    sendScreenshotResult(2, taskId);
                    return taskId;
                } else if ((param.getHeight() == 0 && param.getWidth() != 0) || (param.getWidth() == 0 && param.getHeight() != 0)) {
                    ErrorLogger.printLog(2, TAG, "ScreenshotParam is invalid, can't only set height or width.");
                    sendScreenshotResult(8, taskId);
                    return taskId;
                } else {
                    int intValue = ((Integer) getProperties(PlayParam.VIDEO_CURRENT_DISPLAYER_TIME)).intValue();
                    if (intValue < 0) {
                        ErrorLogger.printLog(1, TAG, "get current diaplayer time failed.");
                        sendScreenshotResult(4, taskId);
                        return taskId;
                    } else {
                        ErrorLogger.printLog(1, TAG, "begin screenShotFromDecoder, targetTs:" + intValue);
                        PEPlayer player = this.pePlayer;
                        int playerState = player.state;
                        // The native call is made only when the native layer is ready (PEPlayer.libraryState
                        // == 1) and e is false; otherwise the result is -2.
                        int screenShotExtract = 1 == PEPlayer.libraryState && !player.disabled ? player.screenShotExtractNative(player.nativeHandle, param, intValue) : -2;
                        // Only a native result of 0 claims the task id. Failure code 5 is sent
                        // with an empty id.
                        if (screenShotExtract == 0) {
                            this.screenshotTaskId = taskId;
                        } else {
                            ErrorLogger.printLog(1, TAG, "create screenShot task failed.");
                            sendScreenshotResult(5, "");
                            return taskId;
                        }
                    }
                }
            }
        }
        ErrorLogger.printLog(1, TAG, "screenShotFromDecoder taskID:" + taskId);
        return taskId;
    }

    @Override
    public int prepareRecording(PEPrepareRecordingParam param) {
        // Returns -2 unless the library state is 1 and the player is not disabled.
        PEPlayer player = this.pePlayer;
        int playerState = player.state;
        return 1 == PEPlayer.libraryState && !player.disabled ? player.prepareExtractNative(player.nativeHandle, param) : -2;
    }


    @Override
    public int startRecording(PEStartRecordingParam param) {
        // Same guard as prepareRecording; -2 means the native call was not made.
        PEPlayer player = this.pePlayer;
        int playerState = player.state;
        return 1 == PEPlayer.libraryState && !player.disabled ? player.startExtractNative(player.nativeHandle, param) : -2;
    }

    public void sendScreenshotResult(int result, String taskId) {
        // Results go nowhere when no screenshot listener was set. The payload passed is null.
        if (this.rendererListener == null) {
            ErrorLogger.printLog(3, TAG, "sendScreenshotResult screenShotListener is null");
            return;
        }

        ErrorLogger.printLog(1, TAG, "send screenshot taskId: " + taskId + ", result: " + result);
        this.rendererListener.onScreenshotResult(taskId, result, null);
    }


    public final void stopPlayer(boolean isClean) {
        // The current subtitle kind is saved before stopping, so restartPlayer can queue its
        // switch again. Values other than 100 to 102 are ignored.
        Object subtitleTypeNum = this.pePlayer.getInfo(1004521960);
        if (subtitleTypeNum instanceof Integer) {
            int typeValue = (Integer) subtitleTypeNum;
            if (typeValue == 100 || typeValue == 101 || typeValue == 102) {
                this.subtitleType = typeValue;
            }
        }

        StringUtils2.appendAndLog(StringUtils2.builder("InstanceId:").append(this.instanceId).append(" curSubtitleType:"), this.subtitleType, 0, TAG);
        // Buffer counters reset, so the next session reports from scratch. The CodecRender is
        // closed before PE stops.
        this.bufferPercent = 0;
        this.lastBufferPercent2 = -1;
        closeCodecRender();
        this.pePlayer.setParam(240768925, Integer.valueOf(1));
        // A clean stop needs only the library state; a normal stop also needs the player not
        // disabled.
        if (isClean) {
            ErrorLogger.printLog(0, TAG, StringUtils2.concat(StringUtils2.builder("InstanceId:"), this.instanceId, " before pePlayerStopClean"));
            PEPlayer player = this.pePlayer;
            int playerState = player.state;
            if (1 == PEPlayer.libraryState) {
                player.stopCleanNative(player.nativeHandle);
            }
            ErrorLogger.printLog(0, TAG, StringUtils2.concat(StringUtils2.builder("InstanceId:"), this.instanceId, " end pePlayerStopClean"));
        } else {
            ErrorLogger.printLog(0, TAG, StringUtils2.concat(StringUtils2.builder("InstanceId:"), this.instanceId, " before pePlayerStop"));
            PEPlayer player = this.pePlayer;
            int playerState = player.state;
            if (1 == PEPlayer.libraryState && !player.disabled) {
                player.stopNative(player.nativeHandle);
            }
            ErrorLogger.printLog(0, TAG, StringUtils2.concat(StringUtils2.builder("InstanceId:"), this.instanceId, " end pePlayerStop"));
        }
        // Proxy-mode sources disable the proxy agent, and a clean stop also drops its session.
        if (this.playlistController != null) {
            if ((this.playState.url == null ? 0 : this.mode) == 1) {
                if (isClean) {
                    this.playlistController.agentSession = null;
                }
                ErrorLogger.printLog(0, TAG, StringUtils2.concat(StringUtils2.builder("InstanceId:"), this.instanceId, " before disableProxyAgent"));
                this.playlistController.disableAgent(isClean);
                ErrorLogger.printLog(0, TAG, StringUtils2.concat(new StringBuilder().append("InstanceId:"), this.instanceId, " end disableProxyAgent"));
            }
        }
        // The segment loader is reset, not dropped, and the seek flag is cleared.
        if (this.segmentLoader != null) {
            this.segmentLoader.reset();
        }
        this.isSeeking = false;
    }

    @Override
    public void handleEvent(int what, int arg1, Object param)
    {
        // Events arriving after release are dropped.
        if (!active)
        {
            ErrorLogger.printLog(3, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId
                    + " onPEPlayerEvent : PlayerLogic is released");
            return;
        }
        
        // 111 is the fallback error code when no mapping below sets one.
        int haErrorCode = 111;
        switch (what)
        {
            // Buffer finished: ready turns true, mode 1 sends message 3 with 1000, and a PE not
            // yet playing or paused gets a buffering update queued.
            case 205587672:
            {
                ready = true;
                
                if (bufferMode == 1)
                {
                    ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", "onPEBufferFinish");
                    sendPlayerMessage(3, 1000, 0, null);
                }
                int state = pePlayer.getState();
                ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId
                        + " PE_EVENT_BUFFER_FINISH statuts:" + state
                        + " isSuspend:" + playState.isSuspend);
                if (state != 4 && state != 5)
                {
                    sendPlayerMessage(13, 205649550, 0, null);
                }
                break;
            }
            
            // A buffering update with -1 lets handleBufferingUpdate read PE's own percentage.
            case 205649550:
                handleBufferingUpdate(-1);
                break;
            
            // Bandwidth change: only a new value is reported, as event 811, event 1101 and a
            // trace. While PE plays, 817 follows at once; otherwise audioReady defers it to the
            // next full buffer.
            case 210105998:
            {
                Object obj = pePlayer.getInfo(442118945);
                
                if (obj instanceof Integer)
                {
                    Integer tmpBandWidth = (Integer) obj;
                    ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId
                            + " PE_EVENT_BANDWIDTH_UPDATE bandwidth:"
                            + tmpBandWidth + " lastReportBandwidth:"
                            + lastReportBandwidth + " needReportBandWidthInPlaying:"
                            + audioReady + " play_state:" + pePlayer.getState() + " isSeeking:" + isSeeking);

                    if (tmpBandWidth.intValue() != lastReportBandwidth)
                    {
                        lastReportBandwidth = tmpBandWidth;

                        sendPlayerMessage(200, 811, 0, tmpBandWidth);
                        
                        postEvent(1101, tmpBandWidth.intValue(), null);
                        this.traceReporter.report(TraceEvent.TRACE_EVENT_BANDWIDTH_CHANGE, new Object[]{tmpBandWidth});
                        
                        if (pePlayer.getState() == 4)
                        {
                            ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId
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
            
            // Error: the native last error is fetched when the library is ready. Without a PEError
            // only a log line is written.
            case 259114588:
            {
                PEPlayer player = pePlayer;
                int playerMode = player.state;
                Object temp;
                if (1 == PEPlayer.libraryState && !player.disabled)
                {
                    try
                    {
                        temp = player.getLastErrorNative(player.nativeHandle);
                    }
                    catch (Exception e)
                    {
                        LogUtil.logException("PEPlayer", e.getMessage(), e);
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
                    ErrorLogger.printLog(3, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId
                            + " OnPEPlayerEvent(): PEEvent.PE_EVENT_ERROR peError.spec:"
                            + peError.getSpecCode());
                    // Extract failures become info 1302 with the spec code. Everything else
                    // becomes error 100 with the mapped code and the spec code.
                    if (peError.getErrorCode() != PeErrorCode.PE_ERROR_EXTRACT_FAILED.peCode)
                    {
                        // map the PE error code and its spec code to an HA error code
                        int peCode = peError.getErrorCode();
                        int specCode = peError.getSpecCode();
                        ErrorLogger.printLog(0, "HAPlayer_HSSPlayer", "switchPEcode2Hacode:peErrorcode = " + peCode);
                        PeErrorCode[] codes = PeErrorCode.values();
                        int mappedCode = -1;
                        // The last PeErrorCode with a matching PE code supplies the HA code, and a
                        // positive one is used as is.
                        for (PeErrorCode code : codes)
                        {
                            if (code.peCode == peCode)
                            {
                                mappedCode = code.haCode;
                            }
                        }
                        // Without a positive mapping, the spec code refines the error. External
                        // 374134167 gives 200001, other external codes give 109, and 33583906
                        // keeps 111. For example, IO timeout 3002 gives 129 and protocol 4001
                        // gives 127.
                        if (mappedCode <= 0)
                        {
                            if (peCode == PeErrorCode.PE_ERROR_EXTERNAL.peCode)
                            {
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
                                    // Switch failures map 304026196 to 136, 339899637 to 137, and
                                    // others to 139. PE codes not listed keep mappedCode.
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
                                        haErrorCode = mappedCode;
                                    }
                                }
                                else if (specCode == 21)
                                {
                                    // Decryptor failures map spec 21 to 201001, 22 to 201002, and
                                    // others to 107.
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
                                // Seek failures map the three listed spec codes to 113, 114 and
                                // 115; others keep mappedCode.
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
                        ErrorLogger.printLog(0, "HAPlayer_HSSPlayer", "switchPEcode2Hacode:haErrorCode = " + haErrorCode);
                        sendPlayerMessage(100, haErrorCode, peError.getSpecCode(), null);
                        break;
                    }
                    sendPlayerMessage(200, 1302, peError.getSpecCode(), null);
                    break;
                }
                ErrorLogger.printLog(3, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId
                        + " OnPEPlayerEvent(): PEEvent.PE_EVENT_ERROR peError is Null");
                break;
            }
            
            // Output control: the JSON goes to applyOutputControl. Result 1 caps a PE param at
            // 520000; 3 reports error 110 and 4 reports error 111, both then stopping and
            // resetting the frame output. A JSON error is only logged.
            case 427349782:
            {
                Object obj = pePlayer.getInfo(422945500);
                if (obj instanceof String)
                {
                    String vmx_str = (String) obj;
                    try
                    {
                        int streamConfig = applyOutputControl(vmx_str);
                        ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "streamConfig:" + streamConfig);
                        switch (streamConfig)
                        {
                            case 1:
                                pePlayer.setParam(388900630, Integer.valueOf(520000));
                                break;
                            
                            case 3:
                                sendPlayerMessage(100, 110, 0, null);
                                stop();
                                resetState();
                                break;
                            
                            case 4:
                                sendPlayerMessage(100, 111, 0, null);
                                stop();
                                resetState();
                                break;
                            
                            default:
                                break;
                        }
                    }
                    catch (JSONException e)
                    {
                        ErrorLogger.printLog(3, "HAPlayer_PowerPlayer", "chosePlayThroughConfig: " + e.getMessage());
                    }
                    ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId
                            + " PE EVENT OUTPUT CONTROL vmx control info is :"
                            + obj);
                }
                break;
            }
            
            // Resolution change: message 5 carries width and height, which an active CodecRender
            // also receives.
            case 440272640:
            {
                Object video = pePlayer.getInfo(440796928);
                
                if (video instanceof PEVideoResolution)
                {
                    PEVideoResolution videoInfo = (PEVideoResolution) video;
                    int w = videoInfo.getWidth();
                    int h = videoInfo.getHeight();
                    ErrorLogger.printLog(0, "HAPlayer_PowerPlayer",
                            "video resolution: w * h:" + w + " * " + h);
                    sendPlayerMessage(5, w, h, null);
                    if (canUseRenderSurface())
                    {
                        if (renderer != null)
                        {
                            renderer.setVideoSize(w, h);
                        }
                    }
                }
                break;
            }
            
            // Render start: with renderState 1 a black frame is drawn first. The play state is
            // marked render-started and message 2 is sent.
            case 442041560:
                if (renderState == 1 && canUseRenderSurface())
                {
                    if (renderer != null && renderer.renderer != null)
                    {
                        ErrorLogger.log(1, "MediaCodecRender", "drawFrameBlack");
                        renderer.renderer.drawBlackFrame();
                    }
                }
                playState.setRenderStarted(true);
                
                sendPlayerMessage(2, 0, 0, null);
                break;
            
            // Preparing progress is sent only in PE states 2 and 3. A missing value counts as 0,
            // and a negative one is clamped to 0.
            case 443152014:
            {
                int state = pePlayer.getState();
                if (state != 2 && state != 3)
                {
                    break;
                }
                Object temp = pePlayer.getInfo(209520269);
                int percent;
                if (temp instanceof Integer)
                {
                    percent = (Integer) temp;
                }
                else
                {
                    percent = 0;
                }
                ErrorLogger.printLog(1, "HAPlayer_PowerPlayer",
                        "PE_EVENT_PREPARING currentPercent : " + percent);
                
                sendPlayerMessage(0, percent < 0 ? 0 : percent, 0, null);
                break;
            }
            
            // Prepared: the duration is refreshed, the surface redrawn, and the stream list read.
            // Message 1 is sent with the buffer mode, and cueList values are replayed through
            // setProperties.
            case 443610766:
            {
                ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId
                        + " Startup_KPI OnPEPlayerEvent() prepared message");
                updateDuration();
                
                if (logIfActive("HAPlayer_PowerPlayer", "InstanceId:" + instanceId
                        + " getDuration()"))
                {
                    int contentType = playState.getContentType();
                    
                    // The local duration values in these branches are computed but never sent.
                    // Only playState.duration and vodDuration are changed.
                    if (contentType != 0 && contentType != 3)
                    {
                        if (contentType == 2 && streamType != StreamType.DASH)
                        {
                            ErrorLogger.printLog(0, "HAPlayer_PowerPlayer",
                                    " videoType==TSTV mediaType!=DASH");
                        }
                        else if (contentType == 1)
                        {
                            playState.duration = 0;
                        }
                        ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId
                                + " getDuration() :contentType = " + contentType
                                + " mediaDuration:" + playState.duration);
                        int duration = playState.duration;
                    }
                    else if (pePlayer.getState() != 7)
                    {
                        Object object = pePlayer.getInfo(243122910);
                        
                        if (object instanceof Integer)
                        {
                            Integer prepareDuration = (Integer) object;
                            playState.duration = prepareDuration;
                            if (vodDuration > 0 && prepareDuration.intValue() <= 0)
                            {
                                ErrorLogger.printLog(0, "HAPlayer_PowerPlayer",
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
                                ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId
                                        + " getDuration() :contentType = "
                                        + contentType + " mediaDuration:"
                                        + playState.duration);
                                int duration = playState.duration;
                            }
                        }
                        else
                        {
                            ErrorLogger.printLog(3, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId
                                    + " getDuration() object null ");
                            ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId
                                    + " getDuration() :contentType = " + contentType
                                    + " mediaDuration:" + playState.duration);
                            int duration = playState.duration;
                        }
                    }
                    else
                    {
                        ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId
                                + " getDuration() :contentType = " + contentType
                                + " mediaDuration:" + playState.duration);
                        int duration = playState.duration;
                    }
                }
                redrawSurface(this.displayRect);
                
                ErrorLogger.printLog(1, "HAPlayer_PlayerLogic", "InstanceId:" + instanceId + " set report black out switch stat is :true");
                bufferingFlag = true;
                
                Object temp = pePlayer.getInfo(541910038);
                
                if (temp instanceof String)
                {
                    videoFlowList = (String) temp;
                }
                ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId
                        + " videoFlowList:" + videoFlowList);
                // player ready to work
                sendPlayerMessage(1, bufferMode, 0, null);
                
                // set all cached properties
                for (PlayerSetKey key : cueList)
                {
                    if (playState.getProperty(key) != null)
                    {
                        setProperties(key, playState.getProperty(key));
                    }
                }
                return;
            }
            
            // Interruption is flagged before message 6 is sent.
            case 443864209:
                setInterrupted(true);
                sendPlayerMessage(6, 0, 0, null);
                break;
            
            // Resume play takes effect only when PE is paused and the play state asks for resume
            // buffering; it reports a full buffer.
            case 477472163:
                if (pePlayer.getState() == 5 && playState.resumeBuffering)
                {
                    ErrorLogger.printLog(0, "HAPlayer_PowerPlayer",
                            "InstanceId:" + instanceId + " PE_EVENT_RESUME_PLAY");
                    handleBufferingUpdate(100);
                }
                break;
            
            // Forwarded as info 813; the two cases below forward 700 and 703 the same way.
            case 492692446:
                ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId
                        + " report SMPTE ok :" + playState.smpteTime);
                sendPlayerMessage(200, 813, 0, null);
                break;
            
            case 542684224:
                ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId
                        + " PE_EVENT_VIDEO_TRACK_LAGGING");
                sendPlayerMessage(200, 700, 0, null);
                break;
            
            case 1448418024:
                ErrorLogger.printLog(1, "HAPlayer_PowerPlayer",
                        "InstanceId:" + instanceId
                                + " OnPEPlayerEvent() PE_EVENT_VIDEO_RENDERING_START");
                sendPlayerMessage(200, 703, 0, null);
                break;
            
            default:
            {
                // Less common events are matched in this inner switch; unknown codes are ignored.
                Integer zeroValue = 0;
                switch (what)
                {
                    case 210098257:
                        sendPlayerMessage(200, 812, 0, pePlayer.getInfo(495264545));
                        break;
                    
                    // A rooted device reports error 111, the same code output control uses for
                    // that case.
                    case 221095705:
                        if (DmpBase.isRooted())
                        {
                            sendPlayerMessage(100, 111, 0, null);
                        }
                        break;
                    
                    case 221112224:
                        sendPlayerMessage(200, 816, 0, zeroValue);
                        break;
                    
                    // Only CDN info that differs from the stored one is kept and sent as event
                    // 1200.
                    case 223183897:
                    {
                        //cdnInfo加载完成时上报
                        Object obj = pePlayer.getInfo(223183897);
                        if (obj instanceof PECdnInfo)
                        {
                            PECdnInfo pcdninfo = (PECdnInfo) obj;
                            ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", " PE_EVENT_CDN_INFO , PECdnInfo:" + pcdninfo);
                            if (!pcdninfo.equals(cdnInfo))
                            {
                                cdnInfo = pcdninfo;
                                sendPlayerMessage(200, 1200, 0, pcdninfo);
                            }
                            else
                            {
                                ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", " PE_EVENT_CDN_INFO , redundent CDNInfo !");
                            }
                        }
                        break;
                    }
                    
                    // Decoder switch: decoding falls back to software (decodeType 0), the
                    // CodecRender closes, and applySurface gives PE the display surface directly;
                    // then event 814 is sent. decodeTypeAlt still holds the original request.
                    case 259396495:
                    {
                        ErrorLogger.printLog(1, "HAPlayer_PowerPlayer",
                                "InstanceId:" + instanceId + " PE_EVENT_SWITCH_DECODER:" + 1);
                        playState.decodeType = 0;
                        pePlayer.setParam(540639959, "OPENGLES");
                        pePlayer.setParam(494715799, Integer.valueOf(1));
                        closeCodecRender();
                        applySurface();
                        sendPlayerMessage(200, 814, 0, zeroValue);
                        break;
                    }
                    
                    case 291099548:
                        ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "refresh url success");
                        urlRefreshing = false;
                        break;
                    
                    // Plugin errors with a DRM handler: -4 becomes info 821, -5 error 142, -7
                    // error 143 with the plugin version, -8 info 145 with the version, and others
                    // error 141, all naming the missing plugins. Without a handler it sends error
                    // 141 with the raw param.
                    case 442102867:
                        if (cacheHelper != null)
                        {
                            String plugin;
                            if (param instanceof String)
                            {
                                plugin = (String) param;
                            }
                            else
                            {
                                plugin = "";
                            }
                            
                            String pluginName = PluginInstallerManager.appendMissingPlugins(plugin);
                            int packageVersion = PluginInstallerManager.getPluginVersion(plugin);
                            ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId
                                    + " OnPEPlayerEvent(): PEEvent.PE_EVENT_ERROR_PLUGIN eventExt："
                                    + arg1);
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
                    
                    // A new TS range replaces the stored duration.
                    case 444192730:
                    {
                        Object obj = pePlayer.getInfo(288745119);
                        if (obj instanceof Integer)
                        {
                            ErrorLogger.printLog(1, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " newTSRange:" + obj);
                            playState.duration = (Integer) obj;
                        }
                        break;
                    }
                    
                    // Quick seek done: the proxy's absolute time in seconds goes to the loader in
                    // ms, or 0 when EPP is not loaded. The quick-seek value itself is only logged.
                    case 460675022:
                    {
                        EppProxy proxy = this.playlistController;
                        int quickSeek;
                        if (!proxy.isLoadSuccess2())
                        {
                            ErrorLogger.printLog(1, "HAPlayer_PlayerProxy",
                                    "fail to proxyGetNewQuickSeek() ,because Load epp fail");
                            quickSeek = 0;
                        }
                        else
                        {
                            quickSeek = OTTProxy.native_proxy_get_new_quickseek(proxy.proxyId);
                        }
                        ErrorLogger.printLog(0, "HAPlayer_PowerPlayer",
                                "getProxyCodeThread rcv code EVENT_SEEK_FINSH , proxyGetNewQuickSeek = " + quickSeek);
                        
                        BufferController notifier = this.segmentLoader;
                        EppProxy seekProxy = this.playlistController;
                        long absoluteTime;
                        if (!seekProxy.isLoadSuccess2())
                        {
                            ErrorLogger.printLog(1, "HAPlayer_PlayerProxy",
                                    "fail to proxyGetQuickSeekAbsoluteTime() ,because Load epp fail");
                            absoluteTime = 0L;
                        }
                        else
                        {
                            absoluteTime = OTTProxy.native_proxy_get_new_quickseek_OnPDT(seekProxy.proxyId);
                        }
                        notifier.onQuickSeekTime(absoluteTime * 1000L);
                        break;
                    }
                    
                    // Messages -104 and -103 carry the raw event code, extra and payload. String
                    // data without a payload is dropped.
                    case 461453155:
                        sendPlayerMessage(-104, what, arg1, param);
                        break;
                    
                    case 494519179:
                        if (param != null)
                        {
                            sendPlayerMessage(-103, what, arg1, param);
                            break;
                        }
                        ErrorLogger.printLog(3, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId
                                + " OnPEPlayerEvent(): PEEvent.PE_EVENT_STRING_DATA data is Null");
                        break;
                    
                    case 511009569:
                        sendPlayerMessage(200, 815, 0, zeroValue);
                        break;
                    
                    // Format change: the display size is fit to the aspect ratio, so 1920x1080 at
                    // 4:3 gives 1440x1080. It is sent as message 5 and to the renderer, and the
                    // media info is traced.
                    case 541951001:
                    {
                        Object video = pePlayer.getInfo(541951001);
                        if (video instanceof PEVideoInfo)
                        {
                            PEVideoInfo info = (PEVideoInfo) video;
                            int width = info.getWidth();
                            int height = info.getHeight();
                            // fit the display size to the stream's aspect ratio
                            if (info.getAspectRatioHeight() * info.getAspectRatioWidth() > 0)
                            {
                                if (info.getAspectRatioHeight() * info.getWidth() > info.getAspectRatioWidth() * info.getHeight())
                                {
                                    width = info.getAspectRatioWidth() * info.getHeight() / info.getAspectRatioHeight();
                                }
                                if (info.getAspectRatioHeight() * info.getWidth() < info.getAspectRatioWidth() * info.getHeight())
                                {
                                    height = info.getAspectRatioHeight() * info.getWidth() / info.getAspectRatioWidth();
                                }
                            }
                            ErrorLogger.printLog(0, "HAPlayer_PowerPlayer",
                                    "video format change: display WxH:" + width + "x" + height);
                            sendPlayerMessage(5, width, height, null);
                            if (canUseRenderSurface())
                            {
                                if (renderer != null)
                                {
                                    renderer.setVideoSize(width, height);
                                }
                            }
                            this.traceReporter.report(TraceEvent.TRACE_EVENT_MEDIA_INFO, new Object[]{info.getMediaInfo()});
                            break;
                        }
                        ErrorLogger.printLog(2, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " video info is null");
                        break;
                    }
                    
                    default:
                        break;
                }
                break;
            }
        }
    }
    
    /**
     * Returns PE's result for the ratio param; the redraw runs whatever that result is.
     */
    public final int setVideoAspectRatio(int type, int height, int width)
    {
        ErrorLogger.printLog(0, "HAPlayer_PowerPlayer",
                "PowerPlayer - > setVideoAspectRatio(): type = " + type
                        + "height==" + height + "; width==" + width);
        PEAspectRatio aspectRatio = new PEAspectRatio();
        aspectRatio.type = type;
        aspectRatio.height = height;
        aspectRatio.width = width;
        // The height and the width are set in the reverse of the parameter
        // order. The call after the send applies the change.
        int sendRet = pePlayer.setParam(192259021, aspectRatio);
        pePlayer.redrawFrame();
        return sendRet;
    }
    
    @Override
    public void cancelRecording(int extractHandle)
    {
        PEPlayer player = pePlayer;
        int playerMode = player.state;
        // The native cancel runs only when PEPlayer.libraryState is 1 and player.disabled is false; otherwise the
        // call does nothing.
        if (1 == PEPlayer.libraryState && !player.disabled)
        {
            player.cancelExtractNative(player.nativeHandle, extractHandle);
        }
    }
    
    public final void setVideoDisplay(int type, int rotation)
    {
        // The two values become the PEDisplay type and rotation, with a fixed flag. The frame is
        // redrawn after sending.
        PEDisplay peDisplay = new PEDisplay();
        peDisplay.setType(type);
        peDisplay.setRotation(rotation);
        peDisplay.setFlag(474268352);
        
        ErrorLogger.printLog(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId
                + ", PE_CONFIG_SET_VIDEO_DISPLAY: =" + peDisplay);
        
        pePlayer.setParam(239982230, peDisplay);
        pePlayer.redrawFrame();
    }
    
    public static int yuvToArgb(int y, int v, int u)
    {
        // Applies coefficients 1.772, 0.344, 0.714 and 1.402 to chroma already centred on 0, then
        // clamps each channel to 0..255. y 128 with zero chroma gives 128 in every channel.
        float uValue = u;
        int b = (int) (1.772F * uValue) + y;
        float vValue = v;
        int g = y - (int) (0.714F * vValue + uValue * 0.344F);
        int r = y + (int) (vValue * 1.402F);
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
        // Packs alpha 0xFF into the top byte, b into bits 16 to 23, g into bits 8 to 15, and r
        // into the low byte.
        return r | (0xff000000 | b << 16 | g << 8);
    }
}
