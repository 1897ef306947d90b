/*
 * Wraps an underlying media player with address lookup, playback statistics and a logo overlay. A
 * path that UrlUtils.isPlayUrlParams rejects goes straight to a newly created engine. A parameter,
 * option or authenticated source is only stored: prepare or prepareAsync starts UrlLoadTask, and
 * its result comes back through setDataSourceUrls and prepareInternal. Engine events arrive as
 * numbered codes in onValue, which update the shared PlayStats and the current address. A
 * background HandlerThread records the position every second, and preview mode caps seeking and
 * playback at a limit taken from the address resolver.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.IOException;
import java.net.HttpCookie;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 配置播放视频参数
 */
public class SqmPlayer extends BasePlayer implements ValueListener {

    /**
     * Threshold for isHighDensity. The check is strictly greater than, so a density of exactly 3.0
     * counts as normal and gets the 16 dp logo margin instead of 24 dp.
     */
    private static final int HIGH_DENSITY = 3;

    public static boolean isDebug = false;

    /**
     * Shared by every instance. It must be set before a player is constructed, because the
     * playStats field initializer reads it. setDataSource(String) and both setDataSourceUrls paths
     * throw AppRuntimeException2 while it is null.
     */
    public static Context appContext = null;

    /**
     * Whether the player may use the network for its settings (PlayerConfig.allowNetwork).
     */
    public static boolean allowNetwork = false;

    /**
     * Appended to sourceUrl in setVodInfo and sent with the by-app-id address request. It stays
     * empty unless setOption or setAuthDataSource stores a value.
     */
    public String playParam = "";

    /**
     * Version sent with the by-app-id request. UrlLoadTask overwrites it from authInfo when one is
     * present.
     */
    public int authVersion = 0;

    /**
     * urlArray holds the candidate addresses, which events 5 and 8 select by an index counted from
     * 1. dataSourceUrl is the address currently reported to playStats; before lookup it holds the
     * raw path or parameter string.
     */
    public String[] urlArray;
    public String dataSourceUrl;

    /**
     * Built with whatever appContext holds when this instance is created.
     */
    public PlayStats playStats = new PlayStats(appContext);

    /**
     * Set when playback completes or pauseInternal runs. The next start() then treats playback as
     * a fresh session and resets the playStats counters. stop() and release() skip recording a
     * normal result while it is set.
     */
    public boolean paused = false;

    /**
     * URL means the engine can be prepared directly. URL_STRING and URL_JSON mean prepare must
     * first resolve addresses through UrlLoadTask, whose onPostExecute sets this back to URL.
     */
    public DataSourceType sourceType = DataSourceType.URL;

    /**
     * Created anew on each UrlLoadTask run. Its retCode decides preview mode, and its playInfo
     * supplies the preview duration and limit.
     */
    public PlayUrlFetcher urlResolver;

    /**
     * Becomes true once a source goes through the lookup setters (setUrlSource, setOption,
     * setAuthDataSource). It is required for the logo to show and for a surface-change relayout.
     */
    public boolean hmMediaInfo = false;

    public AuthInfo authInfo;

    public String sourceUrl;

    /**
     * The SurfaceView or TextureView last accepted by setVideoView. The logo is positioned from
     * its right and top edges.
     */
    public View playView;

    /**
     * These flags combine in showLogo. layoutEnabled is true only when the play view's layout
     * params are FrameLayout or RelativeLayout params.
     */
    public boolean layoutEnabled = false;
    public boolean logoClosed = false;
    public boolean started = false;
    public boolean renderStarted = false;
    public boolean sourceSet = false;

    public ImageView logoView;

    /**
     * Record which prepare variant was asked for while addresses were still unresolved.
     * prepareInternal uses them to repeat the same call once UrlLoadTask finishes.
     */
    public boolean prepareRequested = false;
    public boolean prepareAsyncRequested = false;

    /**
     * requestStartTime is stamped when the lookup starts, and the first prepare afterwards turns
     * it into requestTimeCost. Event 1 adds that cost to the reported prepare time, then clears
     * it. Example: lookup at 10000 ms and prepare at 10350 ms give 350; a prepare value of 900
     * then reports 1250.
     */
    public long requestStartTime = 0L;
    public long requestTimeCost = 0L;

    /**
     * Set by property 5006. The logo is shown only while it is 0.
     */
    public int playMode = 0;

    /**
     * While this is -1, the properties listed in invoke are stored in savedProperties instead of
     * being passed on. Both fields are read and written under lock. The LinkedHashMap keeps
     * first-insertion order, and a repeated key replaces its arguments without changing its
     * position.
     */
    public int playerState = -1;
    public Map<Integer, Object[]> savedProperties = new LinkedHashMap<>();
    public final Object lock = new Object();

    // For preview
    public boolean seekingPreview = false;
    /**
     * Kept so setVodInfo can reapply it to the current engine. It is never set in preview mode.
     */
    public boolean looping = false;

    /**
     * Set by setNextMediaPlayer. When a completion does not restart playback, this player's
     * playStats receive a start report.
     */
    public SqmPlayer nextPlayer;
    /**
     * The lookup in progress, if any. stopTasks cancels it and clears the reference.
     */
    public UrlLoadTask urlLoadTask;

    /**
     * Created lazily by startSeekMonitor and discarded by stopSeekMonitor, so a later start builds
     * a fresh executor.
     */
    public ScheduledExecutorService seekExecutor;
    public ScheduledFuture<?> seekMonitorFuture;

    /**
     * Passed to MediaPlayerFactory.createPlayer. release sets it to null.
     */
    public PlayerEventAdapter eventAdapter;

    /**
     * Field initializers, including eventThread and mainHandler, run before this body even though
     * eventThread is declared below, so the thread already exists to be started here. The engine
     * type goes into the static MediaPlayerFactory.sEngine, which every instance shares. Until a
     * source is set, calls go to DummyMediaPlayer.instance. If no looper is available,
     * eventHandler stays null, and each later use of it is guarded.
     */
    public SqmPlayer(int videoType) {
        super(videoType);

        LogUtil.i("SQMPlayer", "constructor contain ENGINE");
        MediaPlayerFactory.sEngine = videoType;
        mediaPlayer = DummyMediaPlayer.instance;

        eventThread.start();
        Looper eventLooper = eventThread.getLooper();
        if (eventLooper != null) {
            eventHandler = new EventHandler(eventLooper);
        } else {
            LogUtil.e("SQMPlayer", "failed to getLooper.");
        }

        eventAdapter = new PlayerEventAdapter(this);
    }

    /**
     * Started by the constructor and quit by release. Its looper runs EventHandler.
     */
    public HandlerThread eventThread = new HandlerThread("Event_handler_thread");
    public EventHandler eventHandler = null;

    /**
     * Message codes for mainHandler. They are separate from the EventHandler codes of the same
     * names, because each set goes to its own handler.
     */
    private static final int ON_PAUSE = 1;
    private static final int ON_START = 2;
    private static final int CLOSE_LOGO = 3;
    private static final int VIEW_SET = 4;
    private static final int LAYOUT = 5;
    private static final int REMOVE = 6;

    /**
     * Bound to the main looper, so view and logo work posted here runs on the UI thread.
     */
    public Handler mainHandler = new PlayerHandler(this, Looper.getMainLooper());

    /**
     * Runs on eventThread. ON_PAUSE records the current position and re-posts itself every 1000
     * ms; the loop continues until removeCallbacksAndMessages clears it. ON_START calls start() on
     * this thread.
     */
    private class EventHandler extends Handler {

        public static final int ON_PAUSE = 0;
        public static final int ON_START = 1;

        public EventHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ON_PAUSE:
                    playStats.recordPlayModeSwitch((long) getCurrentPosition());
                    sendEmptyMessageDelayed(ON_PAUSE, 1000);
                    break;
                case ON_START:
                    start();
                default:
                    break;
            }
        }
    }

    /**
     * Handles the same event codes in the same way as onValue below.
     */
    public ValueListener playerCallback = new ValueListener() {
        @Override
        public void onValue(int what, Object value) {
            switch (what) {
                case 0: {
                    LogUtil.d("SQMPlayer", "sqmCountCallback dmp version: " + value);
                    if (value instanceof String) {
                        playStats.sdkVersionSuffix = (String) value;
                    } else {
                        LogUtil.e("SQMPlayer", "sqmCountCallback dmp version error");
                    }
                    break;
                }

                case 1: {
                    LogUtil.d("SQMPlayer", "sqmCountCallback prepare complete requestUrlTime:" + requestTimeCost + " value:" + value);
                    if (value instanceof Long) {
                        if (requestTimeCost != 0) {
                            playStats.setPlayoutTime(requestTimeCost + (long) value);
                            requestTimeCost = 0;
                        } else {
                            playStats.setPlayoutTime((long) value);
                        }
                    } else {
                        LogUtil.e("SQMPlayer", "sqmCountCallback prepare complete error");
                    }
                    break;
                }

                case 2: {
                    LogUtil.d("SQMPlayer", "sqmCountCallback seek complete");
                    break;
                }

                case 3: {
                    LogUtil.d("SQMPlayer", "sqmCountCallback buffer start");
                    playStats.beginStall();
                    playStats.stallingCount++;
                    break;
                }

                case 4: {
                    LogUtil.d("SQMPlayer", "sqmCountCallback buffer end");
                    playStats.endStall();
                    break;
                }

                case 5: {
                    LogUtil.d("SQMPlayer", "sqmCountCallback start play value:" + value);
                    applyCdnOrStart(value);
                    break;
                }

                case 6: {
                    LogUtil.d("SQMPlayer", "sqmCountCallback media play complete");
                    onPlayComplete(value);
                    break;
                }

                case 7: {
                    LogUtil.d("SQMPlayer", "sqmCountCallback media error errorcode: " + value);
                    if (eventHandler != null) {
                        eventHandler.removeCallbacksAndMessages(null);
                    }
                    playStats.stopServerIpPolling();
                    if (getCurrentPosition() != 0) {
                        LogUtil.d("SQMPlayer", "sqmCountCallback media error errorcode getCurrentPosition");
                        playStats.recordPlayModeSwitch((long) getCurrentPosition());
                    }
                    if (value instanceof Integer) {
                        playStats.recordPlayResult(1, (int) value);
                        if ((int) value == 101001000) {
                            String tempErrorMessage = DmpLoader.getLoadSoErrorMessage();
                            LogUtil.d("SQMPlayer", "tempErrorMessage: " + tempErrorMessage);
                            playStats.errorMessage = tempErrorMessage;
                        }
                    } else {
                        playStats.recordPlayResult(1, 1006);
                    }
                    playStats.endStall();
                    playStats.markPlayEnd();
                    playStats.endPlayPause();
                    playStats.reportPlayEnd();
                    playStats.errorMessage = "";
                    break;
                }

                case 10: {
                    LogUtil.d("SQMPlayer", "sqmCountCallback RENDERING_START");
                    renderStarted = true;
                    mainHandler.removeMessages(ON_START);
                    mainHandler.sendEmptyMessage(ON_START);

                    break;
                }

                case 8: {
                    LogUtil.d("SQMPlayer", "sqmCountCallback CDN info value:" + value);
                    String[] cdnInfo = value.toString().split("\\|");
                    if (cdnInfo.length == 2) {
                        playStats.addCdnInfo(cdnInfo[0]);
                        try {
                            int cdnIndex = Integer.parseInt(cdnInfo[1]);
                            if (urlArray != null && urlArray.length >= cdnIndex) {
                                dataSourceUrl = urlArray[cdnIndex - 1];
                                playStats.setPlayUrl(dataSourceUrl);
                                playStats.stopServerIpPolling();
                                playStats.startServerIpPolling();
                            }
                            LogUtil.d("SQMPlayer", "sqmCountCallback CDN info cdnInfo[0]:" + cdnInfo[0] + " playUrl:" + dataSourceUrl);
                        } catch (NumberFormatException e) {
                            LogUtil.e("SQMPlayer", "sqmCdnInfo:" + e.getMessage());
                        }
                    }
                    break;
                }

                case 11: {
                    LogUtil.d("SQMPlayer", "sqmCountCallback MATCH_PRELOAD");
                    playStats.matchPreload = 1;

                    break;
                }
            }
        }
    };

    /**
     * Builds fresh params of the class that matches the play view's params, so the logo fits the
     * same kind of parent. Any other params type leaves layoutEnabled false, and showLogo then
     * hides the logo. Exceptions are logged and dropped.
     */
    public final void layoutLogo() {
        if (playView == null) {
            LogUtil.w("SQMPlayer", "layoutLogo view is null");
            return;
        }
        try {
            ViewGroup.LayoutParams layoutParams = playView.getLayoutParams();
            if (layoutParams instanceof FrameLayout.LayoutParams) {
                layoutLogoView(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                layoutEnabled = true;
            } else if (layoutParams instanceof RelativeLayout.LayoutParams) {
                layoutLogoView(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                layoutEnabled = true;
            } else {
                layoutEnabled = false;
            }
            showLogo();
        } catch (Exception e) {
            LogUtil.i("SQMPlayer", "layoutLogo:" + e.getMessage());
        }
    }

    /**
     * Returns false when appContext is not set.
     */
    public final boolean isHighDensity() {
        return (appContext != null && appContext.getResources()
                .getDisplayMetrics().density > HIGH_DENSITY);
    }

    /**
     * Sizes the logo to 78 by 21 dp and places it 8 dp below the play view's top. On right-aligned
     * devices the right margin is measured from the full real screen width, reduced by the inset
     * width when an inset is present and visible. Other devices get a left margin taken from the
     * play view's right edge. Example, high density: screen 1080 px, view right edge 1080, inset
     * 80 and 24 dp = 84 px give rightMargin 4.
     */
    public final void layoutLogoView(ViewGroup.MarginLayoutParams layoutParams) {
        if (logoView == null || appContext == null) {
            LogUtil.w("SQMPlayer", "layoutImageView view is null");
            return;
        }
        int width = DeviceInfo3.dp2px(appContext, 78);
        int height = DeviceInfo3.dp2px(appContext, 21);

        layoutParams.width = width;
        layoutParams.height = height;

        WindowManager windowManager = (WindowManager)appContext.
                getSystemService(Context.WINDOW_SERVICE);
        // getRealMetrics reports the full physical display size, without subtracting system
        // decoration areas.
        DisplayMetrics realMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(realMetrics);
        if (DeviceInfo3.isRightAlign()) {
            // 以屏幕右边缘为基准计算右边距
            if (DeviceInfo3.hasInset() &&
                    !DeviceInfo3.isInsetHidden(appContext)) {
                if (isHighDensity()) {
                    layoutParams.rightMargin =  realMetrics.widthPixels -
                            playView.getRight() - DeviceInfo3.getInsetWidth(appContext)
                            + DeviceInfo3.dp2px(appContext, 24);

                } else {
                    layoutParams.rightMargin =  realMetrics.widthPixels -
                            playView.getRight() - DeviceInfo3.getInsetWidth(appContext)
                            + DeviceInfo3.dp2px(appContext, 16);
                }
            } else {
                if (isHighDensity()) {
                    layoutParams.rightMargin =  realMetrics.widthPixels -
                            playView.getRight()
                            + DeviceInfo3.dp2px(appContext, 24);

                } else {
                    layoutParams.rightMargin =  realMetrics.widthPixels -
                            playView.getRight()
                            + DeviceInfo3.dp2px(appContext, 16);
                }
            }
        } else {
            // Example: view right edge 1080 px, logo width 234 px and 16 dp = 48 px give
            // leftMargin 798. The logo's right edge then sits 48 px inside the view.
            if (isHighDensity()) {
                layoutParams.leftMargin =  playView.getRight() - width -
                        DeviceInfo3.dp2px(appContext, 24);
            } else {
                layoutParams.leftMargin =  playView.getRight() - width -
                        DeviceInfo3.dp2px(appContext, 16);
            }

        }
        layoutParams.topMargin = playView.getTop() +
                DeviceInfo3.dp2px(appContext, 8);
        logoView.setLayoutParams(layoutParams);
    }

    /**
     * logoClosed stays true, so later showLogo calls keep the logo hidden.
     */
    public final void closeLogo() {
        LogUtil.i("SQMPlayer", "closeLogo");
        logoClosed = true;
        try {
            if (logoView != null) {
                logoView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            LogUtil.i("SQMPlayer", "closeLogo:" + e.getMessage());
        }
    }

    /**
     * Depends only on the latest resolver's retCode, so it is false before any lookup has run.
     */
    public final boolean isPreviewMode() {
        return (urlResolver != null &&
                urlResolver.retCode == 208210);
    }

    /**
     * logoView is nulled only after it has been removed from a ViewGroup parent. A logo without
     * such a parent keeps its reference.
     */
    public final void removeLogo() {
        try {
            if (logoView != null) {
                ViewParent viewParent = logoView.getParent();
                if (viewParent instanceof ViewGroup) {
                    ((ViewGroup)viewParent).removeView(logoView);
                    LogUtil.d("SQMPlayer", "removeLogo");
                    logoView = null;
                }
            }
        } catch (Exception e) {
            LogUtil.i("SQMPlayer", "removeLogo:" + e.getMessage());
        }
    }

    public final void showLogo() {
        if (logoView == null) {
            return;
        }
        LogUtil.d("SQMPlayer", "showLogo isCloseLogo:" + logoClosed + " hasRenderStart:" + renderStarted +
                " isHMMediaInfo:" + hmMediaInfo + " enableLayout:" + layoutEnabled + " playMode:" + playMode);
        // All five conditions must hold. If any one fails, the logo is set to GONE rather than
        // INVISIBLE, so it takes no layout space.
        boolean isShowLogo = !logoClosed && renderStarted && hmMediaInfo && layoutEnabled && playMode == 0;
        try {
            if (isShowLogo) {
                LogUtil.i("SQMPlayer", "showLogo");
                logoView.setVisibility(View.VISIBLE);
            } else {
                logoView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            LogUtil.i("SQMPlayer", "showLogo:" + e.getMessage());
        }
    }

//     start

    @Override
    public void start() throws IllegalStateException {
        // The first call only sets started; later calls also re-post ON_START to the main handler.
        // The previous message is removed first, so only one stays pending.
        LogUtil.i("SQMPlayer", "start");
        if (!started) {
            started = true;
        } else {
            mainHandler.removeMessages(ON_START);
            mainHandler.sendEmptyMessage(ON_START);
        }
        // paused is set by completion and by pauseInternal. This branch therefore clears the
        // counters of the ended session before reporting a new start.
        if (paused) {
            /**
             * 从暂停态恢复时起一个新会话
             */
            playStats.startServerIpPolling();
            playStats.startReported.set(false);
            playStats.playStartReported.set(false);
            playStats.httpReported.set(false);
            playStats.startResult = -1;
            playStats.errorCode = "";
            playStats.playStartTime = "";
            playStats.serverIp = "";
            playStats.domainIp = "";
            playStats.playTime = 0;
            playStats.stallingCount = 0;
            playStats.stallingDuration = 0;
            playStats.stallStartTime = 0;
            playStats.pauseStartTime = 0;
            playStats.playDuration = 0;
            paused = false;
            playStats.setContentDuration((long) getDuration());
            playStats.markPlayStart();
            playStats.reportStart();

            /**
             * 已经达到预览阈值时要重置进度条
             */
            if (isPreviewMode() && getCurrentPosition() >= getPreviewLimit()) {
                LogUtil.d("SQMPlayer", "reset seek progress");
                // Seeking the engine directly bypasses seekTo, so seekingPreview is not set.
                // applyCdnOrStart("1") points dataSourceUrl back at the first address and reports
                // a start.
                mediaPlayer.seekTo(0);
                applyCdnOrStart("1");
            }

        } else {
            playStats.setContentDuration((long) getDuration());
            playStats.markPlayStart();
            playStats.reportStart();
        }

        mediaPlayer.start();
        // Clearing first keeps a single one-second position loop running; without it, each start
        // would add another loop.
        if (eventHandler != null) {
            eventHandler.removeCallbacksAndMessages(null);
            eventHandler.sendEmptyMessage(EventHandler.ON_PAUSE);
        }
        // reset seekingPreview
        seekingPreview = false;
        // The monitor runs only while playback is still before the preview limit. SeekProgressTask
        // receives this player.
        if (isPreviewMode() && getCurrentPosition() < getPreviewLimit()) {
            // start progress monitor
            startSeekMonitor();
        }
    }

    /**
     * Schedules SeekProgressTask at once, then 500 ms after each run ends. A second call while a
     * future exists does nothing, so repeated starts share one task.
     */
    public final void startSeekMonitor() {
        LogUtil.d("SQMPlayer", "start seek progress monitor");
        if (seekExecutor == null) {
            seekExecutor = Executors.newSingleThreadScheduledExecutor();
        }
        if (seekMonitorFuture == null || seekExecutor.isTerminated()) {
            seekMonitorFuture = seekExecutor.scheduleWithFixedDelay(new SeekProgressTask(this), 0, 500, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Nulls both fields so startSeekMonitor can build a new executor. shutdownNow also interrupts
     * a task that is running.
     */
    public final void stopSeekMonitor() {
        LogUtil.d("SQMPlayer", "stop seek progress monitor");
        try {
            if (seekMonitorFuture != null) {
                // 是否允许中断运行的线程
                seekMonitorFuture.cancel(true);
                seekMonitorFuture = null;
            }
            if (seekExecutor != null) {
                seekExecutor.shutdownNow();
                seekExecutor = null;
            }
        } catch (Exception e) {
            LogUtil.i("SQMPlayer", "close executorService error :" + e.getMessage());
        }
    }

    //     pause

    @Override
    public void pause() throws IllegalStateException {
        // Unlike pauseInternal, this does not set paused, so the next start() continues the
        // current statistics session.
        LogUtil.i("SQMPlayer", "pause");
        playStats.markPlayEnd();
        mediaPlayer.pause();

    }

    @Override
    public void stop() throws IllegalStateException {
        // Cancels pending work first, so no position loop or lookup runs on past the final report.
        // A stop while not paused is recorded with result (0, 1), unlike the (0, 0) of a
        // completion. An Error thrown by the observer is caught separately and logged as an error.
        LogUtil.i("SQMPlayer", "stop");
        stopTasks();
        playStats.recordPlayModeSwitch((long) getCurrentPosition());
        if (!paused) {
            playStats.recordPlayResult(0, 1);
        }
        playStats.endStall();
        playStats.markPlayEnd();
        playStats.endPlayPause();
        mediaPlayer.stop();
        playStats.reportPlayEnd();
        UrlObserver urlObserver = ArrayUtil.urlObserver;
        if (urlObserver != null) {
            try {
                urlObserver.clearUrl(sourceUrl, dataSourceUrl);
            } catch (Error e) {
                LogUtil.e("SQMPlayer", "clearURL:" + e.getMessage());
            } catch (Exception e) {
                LogUtil.i("SQMPlayer", "clearURL:" + e.getMessage());
            }
        }
    }

//     set

    @Override
    public void setDisplay(SurfaceHolder sh) throws IllegalStateException {
        LogUtil.i("SQMPlayer", "setDisplay");
        surfaceHolder = sh;
        mediaPlayer.setDisplay(sh);
    }

    @Override
    public void setVideoView(View view) throws IllegalStateException {
        // Only SurfaceView and TextureView are accepted. Any other view, or a TextureView whose
        // Surface cannot be built, returns without changing playView or posting VIEW_SET.
        LogUtil.i("SQMPlayer", "setPlayView");
        if (view == null) {
            LogUtil.w("SQMPlayer", "setPlayView view is null");
            return;
        }
        if (view instanceof SurfaceView) {
            setDisplay(((SurfaceView) view).getHolder());
        } else {
            if (!(view instanceof TextureView)) {
                LogUtil.w("SQMPlayer", "setPlayView: please set available view");
                return;
            }
            try {
                // new Surface throws IllegalArgumentException when the TextureView has no
                // SurfaceTexture yet.
                setSurface(new Surface(((TextureView) view).getSurfaceTexture()));
            } catch (IllegalArgumentException e) {
                LogUtil.e("SQMPlayer", "setSurface:" + e.getMessage());
                return;
            }
        }
        playView = view;
        mainHandler.sendEmptyMessage(VIEW_SET);
    }

    @Override
    public void setDataSource(Context context, Uri uri, Map<String, String> headers, List<HttpCookie> cookies) throws IllegalStateException, IllegalArgumentException, IOException, SecurityException, AppRuntimeException2 {
        // A second call after a source has been stored is ignored. Paths accepted by setUrlSource
        // are only stored, to be resolved at prepare time. Any other path creates and configures
        // an engine at once.
        LogUtil.i("SQMPlayer", "setDataSource uri");
        if (sourceSet) {
            LogUtil.e("SQMPlayer", "uri is already set");
            return;
        }
        dataSourceUrl = uri.toString();
        playStats.playId = getPlayId();
        if (setUrlSource(uri.toString())) {
            sourceUrl = uri.toString();
            sourceSet = true;
        } else {
            setDataSourceInternal(context, uri, headers, cookies);
        }
    }

    @Override
    public void setSurface(Surface surface) throws IllegalStateException {
        LogUtil.i("SQMPlayer", "setSurface");
        this.surface = surface;
        mediaPlayer.setSurface(surface);
    }

    @Override
    public void prepare() throws IllegalStateException, IOException {
        // For a resolved source this prepares the engine. Otherwise it flags the request and
        // starts UrlLoadTask; the real prepare happens in prepareInternal after the addresses
        // arrive.
        LogUtil.i("SQMPlayer", "prepare");
        if (sourceType == DataSourceType.URL) {
            if (requestStartTime != 0) {
                requestTimeCost = SystemClock.elapsedRealtime() - requestStartTime;
                requestStartTime = 0L;
            }
            mediaPlayer.prepare();
            prepareRequested = false;
        } else {
            prepareRequested = true;
            startLoading();
        }
    }

    @Override
    public void prepareAsync() throws IllegalStateException, IOException {
        // Same split as prepare, recorded in prepareAsyncRequested so that prepareInternal picks
        // the asynchronous call.
        LogUtil.i("SQMPlayer", "prepareAsync");
        if (sourceType == DataSourceType.URL) {
            if (requestStartTime != 0) {
                requestTimeCost = SystemClock.elapsedRealtime() - requestStartTime;
                requestStartTime = 0L;
            }
            mediaPlayer.prepareAsync();
            prepareAsyncRequested = false;
        } else {
            prepareAsyncRequested = true;
            startLoading();
        }
    }

    @Override
    public void setNextMediaPlayer(VideoPlayer nextPlayer) throws IllegalArgumentException {
        // The argument must be an SqmPlayer, since it is cast. The engine is linked to the other
        // player's mediaPlayer, and nextPlayer is kept for its statistics.
        LogUtil.i("SQMPlayer", "setNextMediaPlayer");
        this.nextPlayer = (SqmPlayer) nextPlayer;
        nextMediaPlayer = this.nextPlayer.mediaPlayer;
        mediaPlayer.setNextMediaPlayer(nextMediaPlayer);
    }

    /**
     * Only a Boolean is accepted. It ends the session in playStats with result (0, 0) and marks
     * paused, so the next start() opens a new session. With true and an eventHandler, start() is
     * posted to the event thread and the method returns. Otherwise, when a next player is linked,
     * its statistics are started using this player's duration.
     */
    public final void onPlayComplete(Object value) {
        if (value instanceof Boolean) {
            playStats.stopServerIpPolling();
            paused = true;
            playStats.recordPlayModeSwitch((long) getCurrentPosition());
            playStats.markPlayEnd();
            playStats.endPlayPause();
            playStats.recordPlayResult(0, 0);
            playStats.reportPlayEnd();

            if (eventHandler != null) {
                eventHandler.removeCallbacksAndMessages(null);
                if ((Boolean) value) {
                    eventHandler.sendEmptyMessage(EventHandler.ON_START);
                    return;
                }
            }

            if (nextMediaPlayer != null && nextPlayer != null) {
                nextPlayer.playStats.reportStart();
                nextPlayer.playStats.setContentDuration((long) getDuration());
                nextPlayer.playStats.markPlayStart();
            }
        } else {
            LogUtil.e("SQMPlayer", "sqmCountCallback media play complete error");
        }
    }

    @Override
    public int getCurrentPosition() {
        // After a seek to or past the preview limit, the position is pinned to that limit instead
        // of being read from the engine.
        if (seekingPreview) {
            return getPreviewLimit();
        }
        try {
            // On IllegalStateException, the last cached position is returned.
            currentPosition = mediaPlayer.getCurrentPosition();
        } catch (IllegalStateException e) {
            LogUtil.e("BasePlayer", "getCurrentPosition:" + e.getMessage());
        }
        return currentPosition;
    }

    @Override
    public int getDuration() {
        // In preview mode, a non-zero duration from the resolver's playInfo replaces the engine
        // duration. A missing playInfo counts as 0 and falls back to the engine.
        if (isPreviewMode() && (urlResolver.playInfo != null ? urlResolver.playInfo.duration : 0) != 0) {
            return urlResolver.playInfo != null ? urlResolver.playInfo.duration : 0;
        }
        try {
            duration = mediaPlayer.getDuration();
        } catch (IllegalStateException e) {
            LogUtil.e("BasePlayer", "getDuration:" + e.getMessage());
        }
        return duration;
    }

    /**
     * Returns the preview cap in ms: the resolver's preview value when it is non-zero. When that
     * value is 0 or playInfo is missing, it returns the full duration. Outside preview mode it
     * returns 0.
     */
    public int getPreviewLimit() {
        if (isPreviewMode()) {
            if ((urlResolver.playInfo != null ? urlResolver.playInfo.preview : 0) != 0) {
                return urlResolver.playInfo != null ? urlResolver.playInfo.preview : 0;
            }
            LogUtil.d("SQMPlayer", "preview is empty, not limit");
            return getDuration();
        }
        return 0;
    }

    @Override
    public void seekTo(int msec) throws IllegalStateException {
        LogUtil.i("SQMPlayer", "seekTo");
        // A stall in progress is closed before the seek starts.
        playStats.endStall();
        if (isPreviewMode() && msec >= getPreviewLimit()) {
            LogUtil.d("SQMPlayer", "seek to preview duration");
            seekingPreview = true;
            mediaPlayer.seekTo(getPreviewLimit());
            if (started && !paused) {
                pauseInternal();
            }
        } else {
            seekingPreview = false;
            mediaPlayer.seekTo(msec);
        }
    }

    @Override
    public void release() {
        // Statistics are finalized and reported before the engine is released. After that, the
        // per-session fields of playStats and of this player are reset.
        LogUtil.i("SQMPlayer", "SQMPlayer release");
        stopTasks();

        // Quitting ends the event looper, so messages posted to eventHandler afterwards are not
        // delivered.
        eventThread.quit();

        playStats.markPlayEnd();
        playStats.endPlayPause();
        playStats.endStall();
        if (!paused) {
            playStats.recordPlayResult(0, 1);
        }
        playStats.reportPlayEnd();

        // stopTasks above already cleared the earlier main-handler messages, so this REMOVE
        // message is posted after the clearing and stays queued.
        mainHandler.sendEmptyMessage(REMOVE);
        mediaPlayer.release();
        playStats.startReported.set(false);
        playStats.playStartReported.set(false);
        playStats.httpReported.set(false);
        playStats.playEndReported.set(false);
        playStats.playoutTime = 0L;
        playStats.stallStartTime = 0;
        playStats.stallingDuration = 0;
        playStats.stallingCount = 0;
        playStats.playDuration = 0;
        playStats.errorCode = null;
        playStats.pauseStartTime = 0L;
        playStats.playStartTime = "";
        playStats.domainName = "";
        playStats.serverIp = "";
        playStats.domainIp = "";
        playStats.startResult = -1;
        playStats.playTime = 0;
        playStats.playParam = "";
        playStats.contentCode = "";
        playStats.xTraceId = "";
        playStats.playUrl = "";
        // playModeSwitchTracks is static, so clearing it affects the PlayStats of every instance.
        PlayStats.playModeSwitchTracks.clear();
        playStats.cdnInfoList.clear();
        playStats.clientCode = 0;
        playStats.startType = -1;
        playStats.errorMessage = "";
        playStats.videoType = 0;
        playStats.previewMode = "";
        playStats.matchPreload = 0;
        dataSourceUrl = null;
        sourceUrl = null;
        paused = false;
        renderStarted = false;
        looping = false;

        surfaceHolder = null;
        surface = null;
        nextMediaPlayer = null;
        savedProperties.clear();

        stopSeekMonitor();
        seekingPreview = false;
        // After this, a later createPlayer call from this object receives a null adapter.
        eventAdapter = null;
    }

    @Override
    public int invoke(int propertyType, Object... args) {
        // Property 5010 with one Integer argument updates videoType here, before the switch, even
        // when the call itself is then stored for later.
        LogUtil.i("SQMPlayer", "setProperties:" + propertyType);
        if (propertyType == 5010 && args != null && args.length == 1 && args[0] instanceof Integer) {
            videoType = (int) args[0];
            playStats.videoType = videoType;
            LogUtil.d("SQMPlayer", "videoType = " + videoType);
        }
        // 5007 and 5008 return -1 without reaching the engine. Codes in the stored group return 0
        // while playerState is -1. Otherwise they, 6005 and every other code continue to
        // specialProcessProperties, whose result is returned.
        switch (propertyType) {
            case 5007:
                mainHandler.sendEmptyMessage(CLOSE_LOGO);
                return -1;
            case 5008:
                LogUtil.i("SQMPlayer", "setSurfaceChange");
                // A relayout is requested only when a lookup-based source, a play view and a logo
                // all exist.
                if (hmMediaInfo && playView != null && logoView != null) {
                    mainHandler.sendEmptyMessage(LAYOUT);
                }
                return -1;
            case 5002:
            case 5003:
            case 5006:
            case 5009:
            case 5010:
            case 5012:
            case 5013:
                boolean noSet = false;
                synchronized (lock) {
                    if (playerState == -1) {
                        LogUtil.i("SQMPlayer", "save setProperties: " + propertyType);
                        savedProperties.put(propertyType, args);
                        noSet = true;
                    }
                }
                if (noSet) {
                    return 0;
                }
                break;
            // Takes (path, param) or (path, param, authInfo); a third argument that is not an
            // AuthInfo is dropped. setAuthDataSource ignores the call once a source is set.
            case 6005:
                if (args == null) {
                    LogUtil.d("SQMPlayer", "current setDataSource parameter is empty");
                } else if (args.length == 2) {
                    setAuthDataSource(String.valueOf(args[0]), String.valueOf(args[1]), null);
                } else if (args.length == 3) {
                    if (args[2] instanceof AuthInfo) {
                        setAuthDataSource(String.valueOf(args[0]), String.valueOf(args[1]), (AuthInfo) args[2]);
                    } else {
                        setAuthDataSource(String.valueOf(args[0]), String.valueOf(args[1]), null);
                    }
                } else {
                    LogUtil.i("SQMPlayer", "current parameter is invalid");
                }
                break;
            default:
                break;
        }
        return specialProcessProperties(propertyType, args);
    }

    /**
     * Returns 1 when the engine call throws. AbstractMethodError is caught before the broader
     * Error, so an engine without the method is logged as an unsupported key. Property 5006 also
     * updates playMode, re-posts ON_START and records the mode change before the engine receives
     * it.
     */
    public final int specialProcessProperties(int propertyType, Object... args) {
        LogUtil.i("SQMPlayer", "specialProcessProperties:" + propertyType);

        int result = 1;

        try {
            if (propertyType == 5006 && args != null && args.length == 1 && args[0] instanceof Integer) {
                playMode = (int) args[0];
                mainHandler.removeMessages(ON_START);
                mainHandler.sendEmptyMessage(ON_START);
                playStats.recordPlayModeSwitch(playMode);
            }

            result = mediaPlayer.invoke(propertyType, args);
        } catch (AbstractMethodError e) {
            LogUtil.e("SQMPlayer", "specialProcessProperties unsupport key:" + propertyType);
        } catch (Error e) {
            LogUtil.e("SQMPlayer", "specialProcessProperties Error error:" + e.getMessage());
        } catch (Exception e) {
            LogUtil.i("SQMPlayer", "specialProcessProperties Exception e:" + e.getMessage());
        }

        return result;
    }


    @Override
    public void setLooping(boolean looping) {
        LogUtil.d("SQMPlayer", "setLooping:" + looping);
        if (isPreviewMode()) {
            mediaPlayer.setLooping(false);
        } else {
            this.looping = looping;
            mediaPlayer.setLooping(looping);
        }
    }

    @Override
    public void setDataSource(String path) throws IllegalStateException, IllegalArgumentException, IOException, SecurityException, AppRuntimeException2 {
        LogUtil.i("SQMPlayer", "setDataSource path");
        if (sourceSet) {
            LogUtil.e("SQMPlayer", "path is already set");
            return;
        }
        if (appContext == null) {
            throw new AppRuntimeException2("context is null, please invoke init");
        }
        dataSourceUrl = path;
        playStats.playId = getPlayId();
        if (setUrlSource(path)) {
            sourceUrl = path;
            sourceSet = true;
        } else {
            setDataSourceInternal(appContext, Uri.parse(path), null, null);
        }
    }

    @Override
    public void setOption(String path, String param, int version) throws IllegalStateException, IllegalArgumentException, SecurityException, AppRuntimeException2 {
        LogUtil.i("SQMPlayer", "setDataSource playParam");
        if (sourceSet) {
            LogUtil.e("SQMPlayer", "playParam is already set");
            return;
        }
        sourceType = DataSourceType.URL_JSON;
        playParam = param;
        authVersion = version;
        dataSourceUrl = path;
        playStats.playId = getPlayId();
        playStats.playParam = playParam;
        if (!hmMediaInfo) {
            hmMediaInfo = true;
        }
        sourceUrl = path;
        sourceSet = true;
    }

    /**
     * mediaPlayer must be non-null after the factory call, otherwise AppRuntimeException2 is
     * thrown. The listener, vod info and looping are applied before the engine's own
     * setDataSource, and the observer receives the pair (sourceUrl, dataSourceUrl).
     */
    public final void setDataSourceInternal(Context context, Uri uri, Map<String, String> headers, List<HttpCookie> cookies) throws IllegalStateException, IllegalArgumentException, IOException, SecurityException, AppRuntimeException2 {
        MediaPlayerFactory.createPlayer(context, uri, videoType, this, eventAdapter);
        if (mediaPlayer != null) {
            playStats.setPlayUrl(dataSourceUrl);
            playStats.startServerIpPolling();
            setValueListener(this);
            setVodInfo();
            if (ArrayUtil.urlObserver != null) {
                ArrayUtil.urlObserver.setUrl(sourceUrl, dataSourceUrl);
            }
            mediaPlayer.setDataSource(context, uri, headers, cookies);
            onDataSourceSet();
        } else {
            throw new AppRuntimeException2("mIMediaPlayer is null");
        }
    }

    @Override
    public void setDataSourceUrls(String[] path) throws IllegalStateException, IllegalArgumentException, IOException, SecurityException, AppRuntimeException2 {
        LogUtil.i("SQMPlayer", "setDataSource urlArray");
        if (appContext == null) {
            throw new AppRuntimeException2("context is null, please invoke init");
        }
        urlArray = path;
        dataSourceUrl = path[0];

        playStats.playId = getPlayId();
        if (path.length == 1) {
            setDataSource(path[0]);
        } else {
            MediaPlayerFactory.createPlayer(appContext, Uri.parse(path[0]), videoType, this, eventAdapter);
            if (mediaPlayer != null) {
                playStats.setPlayUrl(dataSourceUrl);
                playStats.startServerIpPolling();
                setValueListener(this);
                setVodInfo();
                if (ArrayUtil.urlObserver != null) {
                    ArrayUtil.urlObserver.setUrl(sourceUrl, dataSourceUrl);
                }
                mediaPlayer.setDataSourceUrls(path);
                onDataSourceSet();
            } else {
                throw new AppRuntimeException2("mIMediaPlayer is null");
            }
        }
    }

    /**
     * Example: with three addresses and value "2", cdnIndex is 2, so urlArray[1] becomes
     * dataSourceUrl and IP polling restarts for it, unless it is already the current address. A
     * non-string or empty value keeps index 1. A non-numeric string throws NumberFormatException
     * before startResult is set.
     */
    public final void applyCdnOrStart(Object value) {
        // value 为从 1 开始的地址序号
        int cdnIndex = 1;
        if (urlArray != null && value != null) {
            if (value instanceof String && !UrlUtils.isEmptyString((String) value)) {
                cdnIndex = Integer.parseInt((String) value);
            }
            if (urlArray.length >= cdnIndex && cdnIndex >= 1 && !dataSourceUrl.equals(urlArray[cdnIndex -1])) {
                dataSourceUrl = urlArray[cdnIndex - 1];
                playStats.setPlayUrl(dataSourceUrl);
                playStats.stopServerIpPolling();
                playStats.startServerIpPolling();
            }
        }
        playStats.startResult = 0;
        if (AnalyticsHelper.getInstance().enabled) {
            playStats.reportStart();
        }
    }

    /**
     * doInBackground runs off the main thread and onPostExecute runs on it. Both read and write
     * this player's fields.
     */
    class UrlLoadTask extends AsyncTask<String, Void, String[]> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Picks the request by sourceType: URL_STRING sends the raw string, and URL_JSON sends it
         * with playParam, authVersion and authInfo. Timing, trace ID, domain, codes and protocol
         * are recorded, and an HTTP report is sent whether or not any address came back.
         */
        @Override
        protected String[] doInBackground(String... data) {
            if (isCancelled()) {
                LogUtil.d("SQMPlayer", "Cancel doInBackground");
                return new String[0];
            }
            if (appContext == null) {
                LogUtil.d("SQMPlayer", "context is null, please invoke init");
                return new String[0];
            }
            urlResolver = new PlayUrlFetcher();
            playStats.markRequestTime();
            String[] playUrls = new String[0];
            if (getSourceType(SqmPlayer.this) == DataSourceType.URL_STRING) {
                playUrls = urlResolver.requestPlayUrls(appContext, data[0]);
            } else if (getSourceType(SqmPlayer.this) == DataSourceType.URL_JSON) {
                if (authInfo != null) {
                    authVersion = authInfo.getVersion();
                }
                playUrls = urlResolver.requestPlayUrlsByAppId(appContext, data[0], playParam, authVersion, authInfo);
            }
            if (playUrls.length > 0) {
                dataSourceUrl = playUrls[0];
                playStats.setPlayUrl(dataSourceUrl);
                playStats.previewMode = isPreviewMode() ? "1" : "0";
            }
            playStats.markResponseTime();
            playStats.setXTraceId(urlResolver.getTraceId());
            playStats.setDomainName(urlResolver.getServerUrl());
            playStats.setErrorCode(urlResolver.getRetCodeText());
            playStats.setProtocol(urlResolver.getProtocol());
            playStats.setHttpCode(urlResolver.getStatusCode());

            playStats.setClientCode(urlResolver.getErrorCode());
            playStats.reportHttpInfo();

            return playUrls;
        }

        @Override
        protected void onPostExecute(String[] playUrls) {
            // Setting sourceType back to URL lets prepareInternal call the engine directly instead
            // of starting another lookup. An empty result goes to reportPlayError.
            super.onPostExecute(playUrls);
            sourceType = DataSourceType.URL;
            if (isCancelled()) {
                LogUtil.d("SQMPlayer", "Cancel onPostExecute");
                return;
            }
            if (playUrls.length <= 0) {
                reportPlayError(SqmPlayer.this);
                return;
            }

            // preview
            if (isPreviewMode() && onErrorListener != null) {
                int retCode = 1007;
                if (urlResolver != null) {
                    retCode = urlResolver.retCode;
                }
                LogUtil.i("SQMPlayer", "reportError what:201 extra:" + retCode);
                onErrorListener.onError(SqmPlayer.this, 201, retCode);
            }

            try {
                setDataSourceUrls(SqmPlayer.this, playUrls);
                prepareInternal(SqmPlayer.this);

            } catch (IOException e) {
                LogUtil.e("SQMPlayer", e.getMessage());
                reportPlayError(SqmPlayer.this);
            } catch (AppRuntimeException2 e) {
                LogUtil.e("SQMPlayer", e.getMessage());
                reportPlayError(SqmPlayer.this);
            } catch (Exception e) {
                LogUtil.e("SQMPlayer", e.getMessage());
                reportPlayError(SqmPlayer.this);
            }
        }
    }

    public static DataSourceType getSourceType(SqmPlayer sqmPlayer) {
        return sqmPlayer.sourceType;
    }

    /**
     * Records the raw string as the media ID or the play parameter, stamps requestStartTime, then
     * runs the lookup on it. A null dataSourceUrl creates the task without executing it.
     */
    public final void startLoading() {
        if (sourceType == DataSourceType.URL_STRING) {
            playStats.setMediaId(dataSourceUrl);
        } else if (sourceType == DataSourceType.URL_JSON) {
            playStats.setPlayParam(dataSourceUrl);
        }
        requestStartTime = SystemClock.elapsedRealtime();
        urlLoadTask = new UrlLoadTask();
        if (dataSourceUrl != null) {
            urlLoadTask.execute(dataSourceUrl);
        }
    }

    /**
     * Repeats whichever prepare variant was requested; prepare takes precedence when both are
     * flagged. It is called after sourceType is back to URL, so the engine branch runs and clears
     * the flag. When neither flag is set, nothing happens.
     */
    public static void prepareInternal(SqmPlayer sqmPlayer) throws IOException {
        if (sqmPlayer.prepareRequested) {
            LogUtil.i("SQMPlayer", "prepare");
            if (sqmPlayer.sourceType == DataSourceType.URL) {
                if (sqmPlayer.requestStartTime != 0) {
                    sqmPlayer.requestTimeCost = SystemClock.elapsedRealtime() - sqmPlayer.requestStartTime;
                    sqmPlayer.requestStartTime = 0L;
                }
                sqmPlayer.mediaPlayer.prepare();
                sqmPlayer.prepareRequested = false;
            } else {
                sqmPlayer.prepareRequested = true;
                sqmPlayer.startLoading();
            }
        } else if (sqmPlayer.prepareAsyncRequested) {
            LogUtil.i("SQMPlayer", "prepareAsync");
            if (sqmPlayer.sourceType == DataSourceType.URL) {
                if (sqmPlayer.requestStartTime != 0) {
                    sqmPlayer.requestTimeCost = SystemClock.elapsedRealtime() - sqmPlayer.requestStartTime;
                    sqmPlayer.requestStartTime = 0L;
                }
                sqmPlayer.mediaPlayer.prepareAsync();
                sqmPlayer.prepareAsyncRequested = false;
            } else {
                sqmPlayer.prepareAsyncRequested = true;
                sqmPlayer.startLoading();
            }
        }
    }

    /**
     * Does nothing when no error listener is set, and that includes skipping the statistics step.
     * Without a resolver, the extra code is 1007.
     */
    public static void reportPlayError(SqmPlayer sqmPlayer) {
        if (sqmPlayer.onErrorListener != null) {
            int retCode = 1007;
            if (sqmPlayer.urlResolver != null) {
                retCode = sqmPlayer.urlResolver.retCode;
            }
            LogUtil.i("SQMPlayer", "reportError what:201 extra:" + retCode);
            sqmPlayer.onErrorListener.onError(sqmPlayer, 201, retCode);
            // 同时按播放错误计入统计
            sqmPlayer.onValue(7, retCode);
        }
    }

    /**
     * Proceeds only while sourceSet is true, as left by setUrlSource, setOption or
     * setAuthDataSource. Clearing the flag first lets the one-address branch pass its own
     * sourceSet check. That branch sets it again only if the resolved address itself is accepted
     * by setUrlSource.
     */
    public static void setDataSourceUrls(SqmPlayer sqmPlayer, String[] urls) throws IOException, AppRuntimeException2 {
        if (!sqmPlayer.sourceSet) {
            return;
        }
        sqmPlayer.sourceSet = false;

        LogUtil.i("SQMPlayer", "setDataSource urlArray");
        if (appContext == null) {
            throw new AppRuntimeException2("context is null, please invoke init");
        }
        sqmPlayer.urlArray = urls;
        sqmPlayer.dataSourceUrl = urls[0];

        sqmPlayer.playStats.playId = sqmPlayer.getPlayId();
        if (urls.length == 1) {
            String path = urls [0];
            LogUtil.i("SQMPlayer", "setDataSource path");
            if (sqmPlayer.sourceSet) {
                LogUtil.e("SQMPlayer", "path is already set");
                return;
            }
            if (appContext == null) {
                throw new AppRuntimeException2("context is null, please invoke init");
            }
            sqmPlayer.dataSourceUrl = path;
            sqmPlayer.playStats.playId = sqmPlayer.getPlayId();
            if (sqmPlayer.setUrlSource(path)) {
                sqmPlayer.sourceUrl = path;
                sqmPlayer.sourceSet = true;
            } else {
                sqmPlayer.setDataSourceInternal(appContext, Uri.parse(path), null, null);
            }
        } else {
            MediaPlayerFactory.createPlayer(appContext, Uri.parse(urls[0]), sqmPlayer.videoType, sqmPlayer, sqmPlayer.eventAdapter);
            if (sqmPlayer.mediaPlayer != null) {
                sqmPlayer.playStats.setPlayUrl(sqmPlayer.dataSourceUrl);
                sqmPlayer.playStats.startServerIpPolling();
                sqmPlayer.setValueListener(sqmPlayer);
                sqmPlayer.setVodInfo();
                if (ArrayUtil.urlObserver != null) {
                    ArrayUtil.urlObserver.setUrl(sqmPlayer.sourceUrl, sqmPlayer.dataSourceUrl);
                }
                sqmPlayer.mediaPlayer.setDataSourceUrls(urls);
                sqmPlayer.onDataSourceSet();
            } else {
                throw new AppRuntimeException2("mIMediaPlayer is null");
            }
        }
    }

    /**
     * Like setOption, but it keeps authVersion and stores authInfo, whose version replaces
     * authVersion at lookup time.
     */
    public void setAuthDataSource(String path, String param, AuthInfo authInfo) throws IllegalArgumentException {
        if (sourceSet) {
            LogUtil.e("SQMPlayer", "playParam is already set");
            return;
        }
        LogUtil.d("SQMPlayer", "set authentication url");
        sourceType = DataSourceType.URL_JSON;
        playParam = param;
        this.authInfo = authInfo;
        dataSourceUrl = path;

        playStats.playId = getPlayId();
        playStats.playParam = param;
        if (!hmMediaInfo) {
            hmMediaInfo = true;
        }
        sourceUrl = path;
        sourceSet = true;
    }

    /**
     * cancel(true) may interrupt the lookup thread, and the reference is dropped either way.
     * Emptying both handlers stops the one-second position loop and any pending main-thread
     * messages.
     */
    public final void stopTasks() {
        if (urlLoadTask != null && urlLoadTask.getStatus() != AsyncTask.Status.FINISHED) {
            urlLoadTask.cancel(true);
        }
        if (eventHandler != null) {
            eventHandler.removeCallbacksAndMessages(null);
        }

        mainHandler.removeCallbacksAndMessages(null);

        playStats.stopServerIpPolling();

        urlLoadTask = null;
    }

    /**
     * Runs at most once until start() clears paused. It pauses the engine and marks paused, then
     * reports a seek completion and a playback completion to the listeners. It ends the statistics
     * session through onPlayComplete(false), which does not restart playback.
     */
    public final void pauseInternal() {
        synchronized (lock) {
            if (!paused) {
                LogUtil.i("SQMPlayer", "pause");

                // 暂停后按播放完成通知监听方
                playStats.markPlayEnd();
                mediaPlayer.pause();
                paused = true;
                onSeekCompleteListener.onSeekComplete(mediaPlayer);

                onCompletionListener.onCompletion(mediaPlayer);
                onPlayComplete(false);

                stopSeekMonitor();
            }
        }
    }

    /**
     * Only when UrlUtils.isPlayUrlParams accepts the string does this return true and mark the
     * source for lookup as URL_STRING.
     */
    public final boolean setUrlSource(String url) {
        if (UrlUtils.isPlayUrlParams(url)) {
            sourceType = DataSourceType.URL_STRING;
            dataSourceUrl = url;
            if (!hmMediaInfo) {
                hmMediaInfo = true;
            }
            return true;
        }
        return false;
    }

    /**
     * Sends property 5014. When no sourceUrl is known it sends dataSourceUrl and records it as
     * sourceUrl; otherwise it sends sourceUrl followed by playParam. Error and Exception are only
     * logged.
     */
    public final void setVodInfo() {
        try {
            if (sourceUrl == null) {
                mediaPlayer.invoke(5014, dataSourceUrl);
                sourceUrl = dataSourceUrl;
            } else {
                mediaPlayer.invoke(5014, sourceUrl + playParam);
            }
        } catch (Error e) {
            LogUtil.e("SQMPlayer", "setVodInfo error:" + e.getMessage());
        } catch (Exception e) {
            LogUtil.i("SQMPlayer", "setVodInfo exception:" + e.getMessage());
        }

        // Reapplies the stored looping flag to the current engine.
        if (looping) {
            mediaPlayer.setLooping(looping);
        }
    }

    /**
     * Receives numbered engine events. 0 is the version suffix, 1 the prepare time, 3 and 4 the
     * start and end of a stall, 5 a playback start with an address index, 6 completion, 7 an
     * error, 8 CDN info, 10 the first render and 11 a preload match. Code 2 only logs, and unknown
     * codes do nothing.
     */
    @Override
    public void onValue(int propertyType, Object value) {
        switch (propertyType) {
            case 0: {
                LogUtil.d("SQMPlayer", "sqmCountCallback dmp version: " + value);
                if (value instanceof String) {
                    playStats.sdkVersionSuffix = (String) value;
                } else {
                    LogUtil.e("SQMPlayer", "sqmCountCallback dmp version error");
                }
                break;
            }

            case 1: {
                LogUtil.d("SQMPlayer", "sqmCountCallback prepare complete requestUrlTime:" + requestTimeCost + " value:" + value);
                if (value instanceof Long) {
                    if (requestTimeCost != 0) {
                        playStats.setPlayoutTime(requestTimeCost + (long) value);
                        requestTimeCost = 0;
                    } else {
                        playStats.setPlayoutTime((long) value);
                    }
                }else {
                    LogUtil.e("SQMPlayer", "sqmCountCallback prepare complete error");
                }
                break;
            }

            case 2: {
                LogUtil.d("SQMPlayer", "sqmCountCallback seek complete");
                break;
            }

            case 3: {
                LogUtil.d("SQMPlayer", "sqmCountCallback buffer start");
                playStats.beginStall();
                playStats.stallingCount++;
                break;
            }

            case 4: {
                LogUtil.d("SQMPlayer", "sqmCountCallback buffer end");
                playStats.endStall();
                break;
            }

            case 5: {
                LogUtil.d("SQMPlayer", "sqmCountCallback start play value:" + value);
                applyCdnOrStart(value);
                break;
            }

            case 6: {
                LogUtil.d("SQMPlayer", "sqmCountCallback media play complete");
                onPlayComplete(value);
                break;
            }

            case 7: {
                LogUtil.d("SQMPlayer", "sqmCountCallback media error errorcode: " + value);
                // An error stops the position loop and IP polling, records a non-zero position,
                // stores result (1, code), then ends and reports the session. A non-Integer value
                // is recorded as code 1006. errorMessage is cleared after the report, so it
                // applies to this one only.
                if (eventHandler != null) {
                    eventHandler.removeCallbacksAndMessages(null);
                }
                playStats.stopServerIpPolling();
                if (getCurrentPosition() != 0) {
                    LogUtil.d("SQMPlayer", "sqmCountCallback media error errorcode getCurrentPosition");
                    playStats.recordPlayModeSwitch((long) getCurrentPosition());
                }
                if (value instanceof Integer) {
                    playStats.recordPlayResult(1, (int) value);
                    // For this code, the load message from DmpLoader is attached to the report.
                    if ((int) value == 101001000) {
                        String tempErrorMessage = DmpLoader.getLoadSoErrorMessage();
                        LogUtil.d("SQMPlayer", "tempErrorMessage: " + tempErrorMessage);
                        playStats.errorMessage = tempErrorMessage;
                    }
                } else {
                    playStats.recordPlayResult(1, 1006);
                }
                playStats.endStall();
                playStats.markPlayEnd();
                playStats.endPlayPause();
                playStats.reportPlayEnd();
                playStats.errorMessage = "";
                break;
            }

            case 10: {
                LogUtil.d("SQMPlayer", "sqmCountCallback RENDERING_START");
                // renderStarted is one of the showLogo conditions. ON_START is removed and
                // re-posted, so only one stays pending.
                renderStarted = true;
                mainHandler.removeMessages(ON_START);
                mainHandler.sendEmptyMessage(ON_START);
                break;
            }

            case 8: {
                LogUtil.d("SQMPlayer", "sqmCountCallback CDN info value:" + value);
                // Expects "name|index" with an index counted from 1. For example, "edge|2" records
                // "edge" and switches to urlArray[1]. Values of any other shape are ignored, and a
                // non-numeric index is only logged.
                String[] cdnInfo = value.toString().split("\\|");
                if (cdnInfo.length == 2) {
                    playStats.addCdnInfo(cdnInfo[0]);
                    try {
                        int cdnIndex = Integer.parseInt(cdnInfo[1]);
                        if (urlArray != null && urlArray.length >= cdnIndex) {
                            dataSourceUrl = urlArray[cdnIndex - 1];
                            playStats.setPlayUrl(dataSourceUrl);
                            playStats.stopServerIpPolling();
                            playStats.startServerIpPolling();
                        }
                        LogUtil.d("SQMPlayer", "sqmCountCallback CDN info cdnInfo[0]:" + cdnInfo[0] + " playUrl:" + dataSourceUrl);
                    } catch (NumberFormatException e) {
                        LogUtil.e("SQMPlayer", "sqmCdnInfo:" + e.getMessage());
                    }
                }
                break;
            }

            case 11: {
                LogUtil.d("SQMPlayer", "sqmCountCallback MATCH_PRELOAD");
                // Stays 1 until release resets it to 0.
                playStats.matchPreload = 1;

                break;
            }
        }
    }

}
