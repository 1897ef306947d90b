package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

import java.io.IOException;
import java.net.HttpCookie;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/* *
 * Video player that forwards playback calls to an engine.
 *
 */
public class WisePlayer implements VideoPlayer, ValueListener {
    private static final String TAG = "WisePlayer";

    public static Context appContext;

    public VideoPlayer engine;

    public static final int cacheKey = DeviceInfo3.cacheKey;

    public static boolean sLogInit = false;

    public static ServiceConnection primaryConnection = new PrimaryActivationConnection();

    public static ServiceConnection alternateConnection = new AlternateActivationConnection();

    public int playerState = 0;

    /* *
     * Initializes the player SDK.
     *
     * @param context current application context
     * @param config config params
     * @param listener listener for the initialization
     */
    public static void init(Context context, PlayerConfig config, InitListener listener)
        throws IllegalArgumentException {
        if (context == null) {
            LogUtil.warn(TAG, "init context is null");
            return;
        }
        
        // Stores the application context so later players and the activation callback never hold
        // an activity.
        appContext = context.getApplicationContext();

        // The flavor string decides the branch: "full" takes the FFmpeg path, anything else the
        // SQM path.
        boolean isFull = BuildFlavor.FFMPEG.label.equals("full");
        PlayerConfig cfg = config;
        // With no config, logging is closed, no log path is given and network use is off.
        if (cfg == null) {
            cfg = new PlayerConfig();
            cfg.logLevel = LogUtil.LogLevel.CLOSE.value;
            cfg.logPath = "";
            cfg.logFileCount = 0;
            cfg.logFileSize = 0;
            cfg.allowNetwork = false;
        }
        // Logging is set up once per process; a failed attempt is retried on the next init call.
        if (!sLogInit) {
            sLogInit = LogUtil.init(appContext, "Wisevideo:", cfg.logPath, LogUtil.LogLevel.fromValue(cfg.logLevel));
        }
        LogUtil.info(TAG, "WisePlayer init versionCode:" + String.valueOf(10212300)
            + " android version:"
            + Build.VERSION.SDK_INT + " sLogInit:" + sLogInit + " FLAVOR:" + "full");
        // Only the full flavor hands the context to NfmPlayer; the other branch also sets up
        // networking, the rest client and the DNS cache.
        if (isFull) {
            LogUtil.debug("NFMPlayer", "NFMPlayer init");
            //设置播放器mContext
            NfmMediaPlayer.appContext = appContext;
            
            PlaySettings.init(appContext, cfg, listener);
        } else {
            LogUtil.debug("SQMPlayer", "SQMPlayer init");
            SqmPlayer.appContext = appContext;
            SqmPlayer.allowNetwork = cfg.allowNetwork;

            // 完整版本，或者基础版本且允许联网时加载配置
            if (BuildFlavor.FULL.label.equals("full")
                || (SqmPlayer.allowNetwork && BuildFlavor.BASE.label.equals("full"))) {
                PlaySettings.init(appContext, cfg, listener);
            }

            DeviceInfo3.initNetwork(appContext);

            LogUtil.info(TAG, "init rest client ");
            SdkInitializer.INSTANCE.init(appContext);
            // The rest client is given a five minute timeout under cacheKey.
            SdkInitializer.INSTANCE.setTimeout(cacheKey, 5L, TimeUnit.MINUTES);

            // Dns缓存
            DnsCache.getInstance().init(appContext, DefaultDnsKeeper.getInstance(appContext));
        }

        // outside the player process, bind the activation services when a check is needed
        final String privatePath = ":player";
        // The check is skipped in a process whose name ends in ":player", so only the host process
        // binds the services.
        boolean needCheck =
            !DeviceInfo3.getProcessName(appContext).endsWith(privatePath)
                && DeviceInfo3.needActivationCheck(appContext);
        if (needCheck) {
            ServiceConnection activationConnPrimary = primaryConnection;
            Intent activationIntentPrimary = new Intent();
            activationIntentPrimary.setAction("com.huawei.himovie.activation");
            activationIntentPrimary.setPackage("com.huawei.himovie");
            // Both packages are bound with the same action; whichever one is installed answers
            // through its own connection.
            appContext.bindService(activationIntentPrimary,  activationConnPrimary,   Context.BIND_AUTO_CREATE | Context.BIND_IMPORTANT);

            ServiceConnection activationConnAlternate = alternateConnection;
            Intent activationIntentAlternate = new Intent();
            activationIntentAlternate.setAction("com.huawei.himovie.activation");
            activationIntentAlternate.setPackage("com.hihonor.himovie");
            appContext.bindService(activationIntentAlternate,  activationConnAlternate,  Context.BIND_AUTO_CREATE | Context.BIND_IMPORTANT);

            LogUtil.info(TAG, "WisePlayer init need check");
        }

        // This throws only after all other setup has run, so a log failure still leaves the player
        // initialized.
        if(!sLogInit) {
            throw new IllegalArgumentException("init log fail");
        }
    }

    /* *
     * class Constructor.
     */
    public WisePlayer() {
        LogUtil.info(TAG, "default constructor");
        // Type -1 picks the default engine; unlike the other constructor, no value listener is
        // attached here.
        engine = ArrayUtil.createEngine(-1);
    }

    /* *
     * class constructor
     *
     * @param engineType Define the call core play
     */
    public WisePlayer(int engineType) {
        LogUtil.info(TAG, "constructor contain engine");
        engine = ArrayUtil.createEngine(engineType);
        // Registers this player so the engine can report values back through onValue.
        engine.setSqm((ValueListener)this);
    }

    /* *
     * Handles a connected activation service.
     *
     * @param componentName the name of the component being connected
     * @param iBinder      the raw IBinder object, or null.
     */
    public static void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        String serviceClassName = componentName.getClassName();
        LogUtil.info(TAG, "onServiceConnected.");
        if (serviceClassName.equals("com.huawei.video.boot.impl.service.ActivationService")) {
            try {
                // Does nothing if init never ran; the check date is stored only when the check
                // returns without throwing.
                if (appContext != null) {
                    ArrayUtil.checkActivation(appContext.getPackageName(), iBinder);
                    PreferenceUtils.putString(appContext, "check_date",
                        DeviceInfo3.getCurrentDate());
                }
            } catch (RemoteException exp) {
                LogUtil.warn(TAG, "onServiceConnected RemoteException:" + exp.getMessage());
            } catch (Exception exp) {
                LogUtil.warn(TAG, "onServiceConnected Exception:" + exp.getMessage());
            } catch (Error error) {
                LogUtil.warn(TAG, "onServiceConnected Error:" + error.getMessage());
            }
        } else {
            LogUtil.warn(TAG, "onServiceConnected:" + componentName + ", but it is invalid.");
        }
    }

    /* *
     * Returns the width of the video.
     *
     * @return the width of the video, or 0 if there is no video,no display surface was set,
     *         or the width has not been determined yet.
     */
    @Override
    public int getVideoWidth() {
        return engine.getVideoWidth();
    }

    /* *
     * Returns the height of the video.
     *
     * @return the height of the video, or 0 if there is no video,no display surface was set,
     *         or the height has not been determined yet.
     */
    @Override
    public int getVideoHeight() {
        return engine.getVideoHeight();
    }

    public void setSurfaceSize() {
        LogUtil.info(TAG, "setSurfaceSize");
        // Unlike the other methods, this one tolerates a null engine.
        if (null != engine) {
            // Sends property 5008 to the engine with an empty argument.
            engine.invoke(5008, "");
        }
    }

    /* *
     * Gets the current playback position.
     *
     * @return the current position in milliseconds
     */
    @Override
    public int getCurrentPosition() {
        return engine.getCurrentPosition();
    }

    /* *
     * Gets the duration of the file.
     *
     * @return the duration in milliseconds, or 0 in audio-only mode
     */
    @Override
    public int getDuration() {
        int videoDuration = 0;
        if (!isAudioOnly()) {
            videoDuration = engine.getDuration();
        }
        return videoDuration;
    }

    /* *
     * Checks whether the MediaPlayer is playing.
     *
     * @return true if currently playing, false otherwise
     */
    @Override
    public boolean isPlaying() throws IllegalStateException {
        return engine.isPlaying();
    }

    /* *
     * Pauses playback.
     */
    @Override
    public void pause() throws IllegalStateException {
        LogUtil.info(TAG, "pause");
        engine.pause();
    }

    /* *
     * Releases resources associated with this MediaPlayer object.
     */
    @Override
    public void release() {
        LogUtil.info(TAG, "WisePlayer release");
        engine.release();
    }

    /* *
     * Seeks to specified time position.
     *
     * @param msec the offset in milliseconds from the start to seek to
     */
    @Override
    public void seekTo(int msec) throws IllegalStateException {
        LogUtil.info(TAG, "seekTo");
        // Seeking is silently ignored in audio-only mode.
        if (!isAudioOnly()) {
            engine.seekTo(msec);
        }
    }

    /* *
     * Starts playback.
     */
    @Override
    public void start() throws IllegalStateException {
        LogUtil.info(TAG, "start");
        engine.start();
    }

    /* *
     * Stops playback after playback has been prepared or paused.
     */
    @Override
    public void stop() throws IllegalStateException {
        LogUtil.info(TAG, "stop");
        engine.stop();
    }

    /* *
     * Sets the player to be looping or non-looping.
     *
     * @param looping whether to loop or not
     */
    @Override
    public void setLooping(boolean looping) {
        engine.setLooping(looping);
    }

    /* *
     * Register a callback to be invoked when an error has happened during an
     * asynchronous operation.
     *
     * @param listener the callback that will be run
     */
    @Override
    public void setOnErrorListener(VideoPlayer.ErrorListener listener) {
        LogUtil.info(TAG, "setOnErrorListener");
        // Re-registers this player as the value listener, since the default constructor does not.
        engine.setSqm((ValueListener)this);
        engine.setOnErrorListener(listener);
    }

    /* *
     * Register a callback to be invoked when the media source is ready
     * for playback.
     *
     * @param listener the callback that will be run
     */
    @Override
    public void setOnPreparedListener(VideoPlayer.PreparedListener listener) {
        LogUtil.info(TAG, "setOnPreparedListener");
        engine.setOnPreparedListener(listener);
    }

    /* *
     * Register a callback to be invoked when the status of a network
     * stream's buffer has changed.
     *
     * @param listener the callback that will be run
     */
    @Override
    public void setOnBufferingUpdateListener(VideoPlayer.BufferingListener listener) {
        LogUtil.info(TAG, "setOnBufferingUpdateListener");
        engine.setOnBufferingUpdateListener(listener);
    }

    /* *
     * Register a callback to be invoked when the video size is
     * known or updated.
     *
     * @param listener the callback that will be run
     */
    @Override
    public void setOnVideoSizeChangedListener(VideoPlayer.VideoSizeListener listener) {
        LogUtil.info(TAG, "setOnVideoSizeChangedListener");
        engine.setOnVideoSizeChangedListener(listener);
    }

    /* *
     * Register a callback to be invoked when the player reports info.
     *
     * @param listener the callback that will be run
     */
    @Override
    public void setOnInfoListener(VideoPlayer.InfoListener listener) {
        LogUtil.info(TAG, "setOnInfoListener");
        engine.setOnInfoListener(listener);
    }

    /* *
     * Register a callback to be invoked when seek operation finished.
     *
     * @param listener the callback that will be run
     */
    @Override
    public void setOnSeekCompleteListener(VideoPlayer.SeekCompleteListener listener) {
        LogUtil.info(TAG, "setOnSeekCompleteListener");
        engine.setOnSeekCompleteListener(listener);
    }

    /* *
     * Register a callback to be invoked when the end of a media source
     * has been reached during playback
     *
     * @param listener the callback that will be run
     */
    @Override
    public void setOnCompletionListener(VideoPlayer.CompletionListener listener) {
        LogUtil.info(TAG, "setOnCompletionListener");
        engine.setOnCompletionListener(listener);
    }

    /* *
     * Register a callback to be invoked the subtitle update info.
     *
     * @param listener the callback that will be run
     */
    @Override
    public void setOnSubtitleUpdateListener(VideoPlayer.SubtitleUpdateListener listener) {
        LogUtil.info(TAG, "setOnSubtitleUpdateListener");
        engine.setOnSubtitleUpdateListener(listener);
    }

    /* *
     * Register a callback to be invoked when take screenshot.
     *
     * @param listener the callback that will be run
     */
    @Override
    public void setScreenShotListener(VideoPlayer.ScreenShotListener listener) {
        LogUtil.info(TAG, "setScreenShotListener");
        engine.setScreenShotListener(listener);
    }

    /* *
     * This empty function just to extend VideoPlayer Interface
     *
     * @param sqm ValueListener interface
     */
    @Override
    public void setSqm(ValueListener sqm) {
        LogUtil.info(TAG, "setSqm");
    }

    @Override
    public void onValue(int eventId, Object value) {
        if (eventId == 9) {
            LogUtil.debug(TAG, "sqmCountCallback engine type");
            ((Integer) value).intValue();
        }
    }

    /**
     * A playerState of 1 means audio-only; it starts at 0.
     */
    public final boolean isAudioOnly() {
        return playerState == 1;
    }

    /* *
     * Sets the data source (file-path or http URL) to use.
     *
     * @param path Media resource
     * @throws IllegalStateException if it is called in an invalid state
     * @throws IllegalArgumentException if the path is invalid
     * @throws IOException            if there's an error opening the path
     * @throws SecurityException      if it is not allowed to use the media, ex: no internet
     * permission
     */
    @Override
    public void setDataSource(String path)
            throws IllegalStateException, IllegalArgumentException, IOException, SecurityException, AppRuntimeException2 {
        LogUtil.info(TAG, "setDataSource path");
        // Empty paths are rejected before the engine is touched.
        if (UrlUtils.isEmptyString(path)) {
            LogUtil.error(TAG, "path is empty");
            throw new IllegalArgumentException("path is empty");
        }

        engine.setSqm((ValueListener)this);
        engine.setDataSource(path);
    }

    /* *
     * Sets the data source as a content Uri.
     *
     * @param context the Context to use when resolving the Uri
     * @param uri   the Content URI of the data you want to play
     * @param headers the headers to be sent together with the request for the data
     * @param cookies the cookies to be sent together with the request for the data
     * @throws IllegalStateException if it is called in an invalid state
     * @throws IllegalArgumentException if the uri is null
     * @throws IOException            if there's an error opening the dataSource
     * @throws SecurityException      if it is not allowed to use the media.
     */
    @Override
    public void setDataSource(Context appContext, Uri uri, Map<String, String> headers
            , List<HttpCookie> cookies) throws IllegalStateException,
            IllegalArgumentException, IOException, SecurityException, AppRuntimeException2 {
        LogUtil.info(TAG, "setDataSource uri");
        if (uri == null) {
            LogUtil.error(TAG, "uri is empty");
            throw new IllegalArgumentException("uri is empty");
        }

        engine.setSqm((ValueListener)this);
        engine.setDataSource(appContext, uri, headers, cookies);
    }

    /* *
     * Sets the data source (file-path or http URL) to play.
     *
     * @param urlArray the array of url
     * @throws IllegalStateException if it is called in an invalid state
     * @throws IllegalArgumentException if the array is null or length is 0
     * @throws IOException            if there's an error opening the dataSource
     * @throws SecurityException      if it is not allowed to use the media
     */
    @Override
    public void setDataSourceUrls(String[] urlArray) throws IllegalStateException,
            IllegalArgumentException, IOException, SecurityException, AppRuntimeException2 {
        LogUtil.info(TAG, "setDataSource urlArray");
        // Both a null array and an empty array are rejected.
        if (urlArray == null || urlArray.length <= 0) {
            LogUtil.error(TAG, "urlArray is null");
            throw new IllegalArgumentException("urlArray is empty");
        }

        engine.setSqm((ValueListener)this);
        engine.setDataSourceUrls(urlArray);
    }

    /* *
     * Sets the data source with playParam to use.
     *
     * @param playParam for video play
     * @param transferProtocol second string parameter, must not be empty
     * @param mediaType Media resource type
     * @throws IllegalStateException if it is called in an invalid state
     * @throws IllegalArgumentException if playParam or transferProtocol is empty
     * @throws SecurityException      if it is not allowed to use the media
     */
    @Override
    public void setOption(String playParam, String transferProtocol,
                                           int mediaType) throws IllegalStateException,
            IllegalArgumentException,
            SecurityException, AppRuntimeException2 {
        LogUtil.info(TAG, "setDataSource playParam");
        // Both strings must be non-empty.
        if (UrlUtils.isEmptyString(playParam) || UrlUtils.isEmptyString(transferProtocol)) {
            LogUtil.error(TAG, "playParam or appId is empty");
            throw new IllegalArgumentException("playParam or appId is empty");
        }

        engine.setSqm((ValueListener)this);
        engine.setOption(playParam, transferProtocol, mediaType);
    }

    /* *
     * Sets the TextureView to use as the sink of the video.
     *
     * @param view The View object to use as a playback view, can be either a TextureView
     *             or a SurfaceView
     * @throws IllegalStateException if it is called in an invalid state
     */
    @Override
    public void setVideoView(View view) throws IllegalStateException {
        LogUtil.info(TAG, "setPlayView");
        // In audio-only mode a null view is rejected; any non-null view is passed on.
        if (isAudioOnly() && view == null){
            throw new IllegalStateException("live broadcast not support audio-only mode");
        }
        
        engine.setVideoView(view);
    }

    /* *
     * Sets the SurfaceHolder to use as the sink of the video.
     *
     * @param holder The SurfaceHolder to use for the underlying Surface
     * @throws IllegalStateException if it is called in an invalid state
     */
    @Override
    public void setDisplay(SurfaceHolder holder) throws IllegalStateException {
        LogUtil.info(TAG, "setDisplay");
        if (isAudioOnly() && holder == null) {
            throw new IllegalStateException("live broadcast not support audio-only mode");
        }
        
        engine.setDisplay(holder);

    }

    /* *
     * Sets the Surface to be used as the sink for the video portion of the media.
     *
     * @param surface The Surface to be used for the video portion of the media
     * @throws IllegalStateException if it is called in an invalid state
     */
    @Override
    public void setSurface(Surface surface) throws IllegalStateException {
        LogUtil.info(TAG, "setSurface");
        if (isAudioOnly() && surface == null) {
            throw new IllegalStateException("live broadcast not support audio-only mode");
        }
        
        engine.setSurface(surface);
    }

    /* *
     * Prepares the player for playback, asynchronously. After setting the datasource ,call
     * prepareAsync(). And the status becomes prepared.
     *
     * @throws IllegalStateException if it is called in an invalid state
     * @throws IOException if there's an error when constructing the internal datasource
     */
    @Override
    public void prepareAsync() throws IllegalStateException, IOException {
        LogUtil.info(TAG, "prepareAsync");
        engine.prepareAsync();
    }

    /* *
     * Prepares the player for playback, synchronously. After setting the datasource ,call
     * prepare(). And the status becomes prepared.
     *
     * @throws IllegalStateException if it is called in an invalid state
     * @throws IOException if there's an error when constructing the internal datasource
     */
    @Override
    public void prepare() throws IllegalStateException, IOException {
        LogUtil.info(TAG, "prepare");
        engine.prepare();
    }

    /* *
     * Set Properties. Not supported, always returns 1.
     *
     * @param key key value
     * @param args key value
     */
    @Override
    public int invoke(int key, Object... args) {
        LogUtil.info(TAG, "setProperties is NA");
        return 1;
    }

    /* *
     * Set Next MediaPlayer.
     *
     * @param next VideoPlayer
     */
    @Override
    public void setNextMediaPlayer(VideoPlayer next) throws IllegalArgumentException {
        // Needs a WisePlayer so its inner engine can be chained to this engine.
        if (!(next instanceof WisePlayer)) {
            LogUtil.warn(TAG, "wrong next media player type");
            throw new IllegalArgumentException("wrong next media player type");
        }
        
        LogUtil.info(TAG, "setNextMediaPlayer");
        WisePlayer nextWisePlayer = (WisePlayer) next;
        engine.setNextMediaPlayer(nextWisePlayer.engine);
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
        LogUtil.info(TAG, "setScreenOnWhilePlaying");
        engine.setScreenOnWhilePlaying(screenOn);
    }

    @Override
    public void setMuted(boolean status) {
        // Mute changes are ignored in audio-only mode.
        if (!isAudioOnly()) {
            engine.setMuted(status);
        }
    }
}
