/*
 * Wraps a playback engine held in mediaPlayer and adds external subtitles, screenshots and an
 * engine fallback around it. Each data source setter asks MediaPlayerFactory to build an engine
 * for the URI, then checks for null, calls bindListener, passes the source on and calls
 * applyOptions. invoke handles a few codes locally before forwarding to the engine. onValue
 * receives callbacks: an error of 1004 in playState 0 rebuilds the engine with engine 2 through
 * setDefaultDataSource and prepares again. The static appContext must be set before the
 * string-based setters are used, and lock guards playState and the lazy creation of
 * subtitleDecodeUtil.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import com.huawei.wisevideo.ExternalSubtitleDecodeUtil;
import com.huawei.PEPlayerInterface.ScreenshotParam;

import java.io.IOException;
import java.net.HttpCookie;
import java.util.List;
import java.util.Map;

public class NfmMediaPlayer extends BasePlayer implements ValueListener {
    /**
     * Last source as a string; setDefaultDataSource reloads from this value alone when the engine
     * is rebuilt.
     */
    public String dataSource;

    /**
     * Player linked by setNextMediaPlayer; its engine becomes nextMediaPlayer.
     */
    public NfmMediaPlayer nextPlayer;

    public ExternalSubtitleDecodeUtil subtitleDecodeUtil = null;

    /**
     * Shared by all instances; while null, setDataSource(String), setDataSourceUrls and
     * setDefaultDataSource throw AppRuntimeException2.
     */
    public static Context appContext;

    /**
     * Starts at -1 and is read under lock in onValue; only the value 0 allows the engine fallback.
     */
    public int playState = -1;

    /**
     * Guards playState and the lazy creation of subtitleDecodeUtil.
     */
    public final Object lock = new Object();

    /**
     * Created lazily by setScreenShotListener; while null, a screenshot request through invoke
     * only logs.
     */
    public ScreenClipper screenClipLogic;

    /**
     * Given to the factory each time an engine is created, including the rebuild in onValue.
     */
    public MediaPlayerFactory.PlayerCallback engineListener;

    /**
     * engineType is static, so constructing any instance changes the engine used by every later
     * factory call. mediaPlayer starts as DummyMediaPlayer.instance so calls made before a data source
     * is set never see null.
     */
    public NfmMediaPlayer(int playerType) {
        super(playerType);
        screenClipLogic = null;
        engineListener = new EngineListener(this);
        LogUtil.info("NFMPlayer", "constructor contain ENGINE");
        MediaPlayerFactory.sEngine = playerType;
        mediaPlayer = DummyMediaPlayer.instance;
    }

    /**
     * Codes 5016, 6003 and 6000 get local handling; every path except the external-track deselect
     * in 6003 still ends by forwarding the code to the engine.
     */
    @Override
    public int invoke(int code, Object... msg) {
        switch (code) {
            case 5016:
                Object screenShotParamTemp = msg[0];
                if (screenShotParamTemp instanceof ScreenshotParam) {
                    LogUtil.info("NFMPlayer", "start ScreenShot");
                    if (screenClipLogic != null) {
                        ScreenshotParam screenShotParam = (ScreenshotParam) screenShotParamTemp;
                        // The engine's current position is the time the clip is taken at.
                        long mDuration = mediaPlayer.getCurrentPosition();
                        screenClipLogic.doScreenClip(mDuration, screenShotParam.isHdr(),
                                screenShotParam.getMode());
                    } else {
                        LogUtil.debug("NFMPlayer", "tempScreenClipLogic is null");
                    }
                }
                break;
            case 6003:
                // 100000 stands for the external subtitle track
                if (msg[0] instanceof Integer && ((Integer) msg[0]).intValue() == 100000 && subtitleDecodeUtil != null &&
                        msg.length == 1) {
                    LogUtil.info("NFMPlayer", "deselect is external subtitle");
                    // The external track is not known to the engine, so it is turned off here and
                    // 1 is returned without forwarding.
                    subtitleDecodeUtil.setExternalSubtitleStatus(false);
                    return 1;
                }
                break;
            case 6000:
                if (msg[0] instanceof Integer && subtitleDecodeUtil != null) {
                    if (((Integer) msg[0]).intValue() == 100000 && msg.length == 1) {
                        // Selecting the external track switches the decoder to it, and the code is
                        // still forwarded.
                        subtitleDecodeUtil.switchSubtitle();
                    } else if (!UrlUtils.isEmptyString(subtitleDecodeUtil.source.path)) {
                        if (subtitleDecodeUtil.source.isDecoded()) {
                            if (subtitleDecodeUtil.getDecodeStatus()) {
                                if (!subtitleDecodeUtil.isExternalSubtitleActive()) {
                                    subtitleDecodeUtil.stop2();
                                }
                                subtitleDecodeUtil.setExternalSubtitleStatus(false);
                                break;
                            }
                            break;
                        }
                    }
                }
                break;
        }
        // Reached by all codes except a handled 6003.
        return mediaPlayer.invoke(code, msg);
    }

    /**
     * Rebuilds the engine from the stored dataSource with the engine chosen in
     * MediaPlayerFactory.sEngine; onValue relies on it after switching that value to 2.
     */
    public final void setDefaultDataSource() throws IllegalStateException,
            IllegalArgumentException,
            IOException,
            SecurityException,
            AppRuntimeException2 {
        LogUtil.info("NFMPlayer", "setDataSource");
        if (appContext == null) {
            throw new AppRuntimeException2("context is null, please invoke init");
        } else {
            Uri uri = Uri.parse(this.dataSource);
            LogUtil.debug("MediaPlayerFactory",
                    StringUtils2.builder("newInstance default Uri sEngine:").append(MediaPlayerFactory.sEngine).toString());
            // The factory is expected to assign this.mediaPlayer. A null mediaPlayer is reported as
            // AppRuntimeException2.
            MediaPlayerFactory.createPlayerWithEngine(appContext,
                    uri,
                    0,
                    this,
                    MediaPlayerFactory.sEngine,
                    this.engineListener);

            if (this.mediaPlayer == null) {
                throw new AppRuntimeException2("mIMediaPlayer is null");
            } else {
                // The same order as the other setters: bindListener, then the source, then
                // applyOptions.
                bindListener(this);
                this.mediaPlayer.setDataSource(this.dataSource);
                this.applyOptions();
            }
        }
    }

    @Override
    public void release() {
        LogUtil.info("NFMPlayer", "NFMPlayer release");
        if (subtitleDecodeUtil != null) {
            LogUtil.info("NFMPlayer", "externalSubtitleDecode release");
            subtitleDecodeUtil.release2();
        }
        mediaPlayer.release();
        // Local copy so the field is read once.
        ScreenClipper screenClipLogic = this.screenClipLogic;
        if (screenClipLogic != null) {
            if (screenClipLogic.clipTask != null) {
                screenClipLogic.clipTask.cancel();
                screenClipLogic.clipTask = null;
            }
            Bitmap clipBitmap = screenClipLogic.screenshot;
            if (clipBitmap != null) {
                clipBitmap.recycle();
                LogUtil.debug("ScreenClipLogic", " mClipBitmap.recycle()");
            }
            if (screenClipLogic.videoInfoUtil != null) {
                // With video info present, its release is posted to the worker thread rather than
                // run on the calling thread.
                if (screenClipLogic.workerThread != null) {
                    LogUtil.debug("ScreenClipLogic", "stopVideoInfoUtil");
                    screenClipLogic.workerThread.post(new ScreenClipReleaseTask(screenClipLogic));
                } else {
                    LogUtil.error("ScreenClipLogic", "no possible case!");
                }
            } else if (screenClipLogic.workerThread != null) {
                LogUtil.error("ScreenClipLogic", "videoInfo null, releaseWorker");
                WorkerThreadPool.release("ScreenClipLogic");
                screenClipLogic.workerThread = null;
            } else {
                LogUtil.error("ScreenClipLogic", "videoInfo null and mWorkerThread null");
            }
        }
    }

    @Override
    public void setDataSource(String path) throws IllegalStateException,
            IllegalArgumentException,
            IOException,
            SecurityException, AppRuntimeException2 {
        LogUtil.info("NFMPlayer", "setDataSource path");
        if (appContext == null) {
            throw new AppRuntimeException2("context is null, please invoke init");
        } else {
            // Stored before the engine is created, so it stays set even when creation throws.
            this.dataSource = path;
            MediaPlayerFactory.createPlayer(appContext,
                    Uri.parse(path),
                    0,
                    this,
                    this.engineListener);

            if (this.mediaPlayer == null) {
                throw new AppRuntimeException2("mIMediaPlayer is null");
            } else {
                bindListener(this);
                this.mediaPlayer.setDataSource(path);
                this.applyOptions();
            }
        }
    }

    @Override
    public void setDataSource(Context context, Uri uri, Map<String, String> headers,
                              List<HttpCookie> cookies) throws IllegalStateException,
            IllegalArgumentException,
            IOException,
            SecurityException, AppRuntimeException2 {
        LogUtil.info("NFMPlayer", "setDataSource uri");
        this.dataSource = uri.toString();
        MediaPlayerFactory.createPlayer(context, uri, 0, this, this.engineListener);
        if (this.mediaPlayer == null) {
            throw new AppRuntimeException2("mIMediaPlayer is null");
        } else {
            bindListener(this);
            this.mediaPlayer.setDataSource(context, uri, headers, cookies);
            this.applyOptions();
        }
    }

    @Override
    public void setDataSourceUrls(String[] urlArray) throws IllegalStateException,
            IllegalArgumentException,
            IOException,
            SecurityException {
        LogUtil.info("NFMPlayer", "setDataSource urlArray");
        if (appContext == null) {
            throw new AppRuntimeException2("context is null, please invoke init");
        } else {
            this.dataSource = urlArray[0];
            MediaPlayerFactory.createPlayer(appContext,
                    Uri.parse(this.dataSource),
                    0,
                    this,
                    this.engineListener);

            if (this.mediaPlayer == null) {
                throw new AppRuntimeException2("mIMediaPlayer is null");
            } else {
                bindListener(this);
                this.mediaPlayer.setDataSource(this.dataSource);
                applyOptions();
            }
        }
    }

    @Override
    public void setNextMediaPlayer(VideoPlayer nextVideoPlayer) throws IllegalArgumentException {
        LogUtil.info("NFMPlayer", "setNextMediaPlayer");
        this.nextPlayer = (NfmMediaPlayer)nextVideoPlayer;
        this.nextMediaPlayer = this.nextPlayer.mediaPlayer;
        this.mediaPlayer.setNextMediaPlayer(this.nextMediaPlayer);
    }

    @Override
    public void setOnSubtitleUpdateListener(VideoPlayer.SubtitleUpdateListener listener) {
        LogUtil.info("NFMPlayer", "setOnSubtitleUpdateListener");
        LogUtil.info("BasePlayer", "setOnSubtitleUpdateListener");
        storeSubtitleListener(listener);
        synchronized (lock) {
            // Creation is under lock because setOnInfoListener creates the same object.
            if (subtitleDecodeUtil == null) {
                subtitleDecodeUtil = new ExternalSubtitleDecodeUtil();
            }
        }
        subtitleDecodeUtil.setSubtitleListener(this, listener);
        mediaPlayer.setOnSubtitleUpdateListener(listener);
    }

    @Override
    public void setScreenShotListener(VideoPlayer.ScreenShotListener listener) {
        LogUtil.info("NFMPlayer", "setScreenShotListener");
        LogUtil.info("BasePlayer", "setScreenShotListener");
        storeScreenShotListener(listener);
        if (screenClipLogic == null) {
            LogUtil.debug("NFMPlayer", "new  ScreenClipLogic");
            screenClipLogic = new ScreenClipper();
        }
        screenClipLogic.setScreenShotListener(listener);
    }

    @Override
    public void setOnInfoListener(VideoPlayer.InfoListener oi) {
        LogUtil.info("NFMPlayer", "setOnSubtitleUpdateListener");
        LogUtil.info("BasePlayer", "setOnInfoListener");
        onInfoListener = oi;
        mediaPlayer.setOnInfoListener(oi);
        synchronized (lock) {
            if (subtitleDecodeUtil == null) {
                subtitleDecodeUtil = new ExternalSubtitleDecodeUtil();
            }
        }
        subtitleDecodeUtil.setInfoListener(this, oi);
        mediaPlayer.setOnInfoListener(oi);
    }

    @Override
    public void onValue(int type, Object value) {
        if (type == 7) {
            LogUtil.debug("NFMPlayer", "sqmCountCallback media error errorcode: " + value);
            boolean needSwitch = false;

            synchronized (this.lock) {
                // Only the check is under lock; the rebuild runs outside it.
                if (this.playState == 0 && ((Integer) value).intValue() == 1004) {
                    needSwitch = true;
                }
            }

            // Error 1004 while in state 0: fall back to engine 2 and retry
            if (needSwitch) {
                // The old engine is released before the static engineType becomes 2, which affects
                // every later factory call. The dummy keeps mediaPlayer non-null until
                // setDefaultDataSource replaces it.
                this.mediaPlayer.release();
                MediaPlayerFactory.sEngine = 2;
                this.mediaPlayer = DummyMediaPlayer.instance;
                bindListener(this);
                this.applyOptions();

                try {
                    this.setDefaultDataSource();
                    // Preparing again is needed because the new engine starts without a prepared
                    // source.
                    this.prepare();
                } catch (Exception e) {
                    StringUtils2.logException(e, StringUtils2.builder("Exception:"), "NFMPlayer");
                    // On failure the new engine is stopped and error 102/1006 goes to the
                    // buffering listener, which must be a ShortVideoPlayer for the cast to
                    // succeed.
                    this.mediaPlayer.stop();
                    ((ShortVideoPlayer) this.onBufferingUpdateListener)
                            .onError(this.mediaPlayer, 102, 1006);
                }
            }
        } else if (type == 6) {
            LogUtil.debug("NFMPlayer", "sqmCountCallback media play complete");
            // True restarts playback through start.
            if ((Boolean) value) {
                this.start();
            }
        }
    }

    @Override
    public void setVideoView(View playView) {
        LogUtil.info("NFMPlayer", "setPlayView");
        if (playView instanceof SurfaceView) {
            SurfaceView surfaceView = (SurfaceView) playView;
            setDisplay(surfaceView.getHolder());
        } else if (playView instanceof TextureView) {
            TextureView view = (TextureView) playView;
            setSurface(new Surface(view.getSurfaceTexture()));
        } else {
            LogUtil.warn("NFMPlayer", "setPlayView: please set available view");
        }
    }
}
