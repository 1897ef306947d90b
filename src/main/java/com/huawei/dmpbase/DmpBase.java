/*
 * Wraps a native base library behind static methods. A static block loads three native libraries,
 * and open() must run first: most other methods check the opened flag and otherwise log and return
 * 0, -1, null or false. open() sets Java-side log levels and runs native construction, then
 * branches on the process name. A process ending in ":player" gets a crash reporter, native file
 * and logcat logs, the saved CA bundle path and a background CertificateUpdater; any other process
 * may get a startup Handler thread feeding StartupCallback and creates the MediaClient instance.
 * Both branches then start DrmProvisionThread on Android P and later, probe the AVC decoder's
 * largest size and pass the package short name to native code, sharing state such as appContext
 * and caCertsPath through static fields.
 */
package com.huawei.dmpbase;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaCodec;
import android.media.MediaDrm;
import android.media.MediaFormat;
import android.media.UnsupportedSchemeException;
import android.os.Build;
import android.os.Debug;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Base64;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import unnamed.DmpLibLoader;
import unnamed.AdCommonUtils;
import unnamed.SdkUtils;
import unnamed.Hashing;
import unnamed.KeyStoreLoader;
import unnamed.LogUtil;
import unnamed.DmpBaseParam;
import unnamed.MediaClient;
import unnamed.CrashReporter;
import unnamed.ErrorLogger;

import com.huawei.secure.android.common.detect.SD;

/**
 * DMP Base Module
 *
 * <p> This module provides some basic capabilities for dmp
 */
public class DmpBase {

    private static final String TAG = "DmpBase";

    /**
     * Started at most once, from open() in a non-player process that was given a callback. open()
     * sets opened to true before reaching that point and returns early on every later call, so the
     * single start() a HandlerThread allows is never exceeded.
     */
    public static final HandlerThread startupThread = new HandlerThread("Startup_LoopThread :");
    /**
     * The configurable parameter set
     */
    public enum ConfigKey {
        APP_PACKAGENAME,
        ALGORITHMSMODE
    }

    /**
     * Callback that receives the startup results posted to the startup handler.
     */
    public interface StartupCallback {
        /**
         * Called on startupThread's looper with the message's arg1 as event and its String obj, as
         * dispatched by StartupHandler.
         */
        void onStartupResult(int event, String obj);
    }

    /**
     * Null until open() gets past the native library and opened checks. DrmProvisionThread,
     * CertificateUpdater and the preference reads dereference it, and open() starts those threads
     * only after assigning it.
     */
    public static Context appContext = null;

    /**
     * Both stay null unless open() ran in a non-player process with a non-null callback; a null
     * startupHandler is still passed to MediaClient.createInstance.
     */
    public static StartupCallback startupCallback;

    public static StartupHandler startupHandler;

    /**
     * Scheme identifier that DrmProvisionThread.fetchProvisionRequest checks for support and then
     * instantiates as a MediaDrm.
     */
    public static final UUID drmSchemeUuid = new UUID(-8760226481013240579L, -5146995548912496616L);

    /**
     * Time snapshot in milliseconds since boot when DmpBase.Open() called
     */
    public static long openUptimeMillis = 0;

    /**
     * This flag indicates whether the DmpBase module has successfully opened<p>
     *
     * true indicate that it has successfully been opened<br>
     * false indicate that it has not successfully been opened
     */
    public static boolean opened = false;
    /**
     * Used to judge whether log is successfully init
     */
    public static boolean logInitialized = false;
    /**
     * Whether the native libraries were loaded successfully
     */
    public static boolean nativeLibsLoaded = false;

    /**
     * 探测设备最大AVC解码分辨率时依次尝试的宽高，maxWidths和maxHeights按索引对应
     */
    public static int maxWidths[] = {4096, 3840, 1920, 1280 };
    /**
     * Index i pairs maxWidths[i] with maxHeights[i]. Entries run from largest to smallest area, so
     * the first size the decoder accepts is the one kept as the device maximum.
     */
    public static int maxHeights[] = {2160, 2160, 1080, 720 };

    /**
     * store ca certs path
     */
    public static String caCertsPath = "";

    static {
        LOGI("DmpBase begin load static code.");
        // Because && short-circuits, each later library loads only if every earlier one succeeded;
        // a false result makes open() return -1 and leaves the module unopened.
        nativeLibsLoaded = DmpLibLoader.tryLoad("c++_player");
        nativeLibsLoaded = nativeLibsLoaded && DmpLibLoader.tryLoad("curl");
        nativeLibsLoaded = nativeLibsLoaded && DmpLibLoader.tryLoad("dmpbase");
    }

    /**
     * LOGD, LOGI, LOGW and LOGE send levels 0, 1, 2 and 3 respectively to ErrorLogger under TAG.
     */
    private static void LOGD(String msg) {
        ErrorLogger.log(0, TAG, msg);
    }

    private static void LOGI(String msg) {
        ErrorLogger.log(1, TAG, msg);
    }

    private static void LOGW(String msg) {
        ErrorLogger.log(2, TAG, msg);
    }

    private static void LOGE(String msg) {
        ErrorLogger.log(3, TAG, msg);
    }

    /**
     * Stores into the private "dmpbase" preferences file with commit(), which writes synchronously
     * on the calling thread; open() reads "current_certs_path" back from the same file.
     */
    public static void putSharedPreference(Context context, String key, String value) {
        SharedPreferences pref = context.getSharedPreferences("dmpbase", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Probes only when the native config lacks either size: it builds AVC formats from the table,
     * keeps the first one configure() accepts and saves it through setJsonConfig, so later opens
     * find the config and return early. For example, if 4096x2160 throws and 3840x2160 configures,
     * commitJson becomes {"DeviceResolutionAvc": { "MaxWidth":"3840","MaxHeight":"2160"}}. Both
     * the config reads and the save are gated on opened.
     */
    public static void detectDevMaxResolution() {
        LOGI("detectDevMaxResolution begin.");

        boolean exist = false;
        int ret = 0;
        int i = 0;
        int len = maxWidths.length;
        int devMaxWH[] = {0, 0 };

        // config is exist?
        String maxWidth = getDmpConfigString("DeviceResolutionAvc", "MaxWidth");
        String maxHeight = getDmpConfigString("DeviceResolutionAvc", "MaxHeight");
        // A null value, as returned when the module is not opened, or an empty string for either
        // key counts as not configured.
        if ((maxWidth != null && maxHeight != null) && (!maxWidth.isEmpty() && !maxHeight.isEmpty())) {
            exist = true;
            LOGI("dmpbase resolution:" + maxWidth + " x " + maxHeight);
        } else {
            LOGI("Failed to check dmpbase resolution:" + maxWidth + " x " + maxHeight);
        }

        if (exist) {
            LOGI("detectDevMaxResolution exist.");
            return;
        }

        // config not set ,try to get device surport resolution
        MediaCodec codec = null;
        MediaFormat fmt = null;
        int sdkVer = Build.VERSION.SDK_INT;

        /*get dec capability*/

        try {
            // A creation failure leaves codec null, so the loop is skipped, devMaxWH stays 0 x 0
            // and nothing is saved.
            codec = MediaCodec.createDecoderByType("video/avc");
        } catch (Exception e) {
            codec = null;
            LOGE("CreateDecoderByType Error:" + e);
        }
        if (null != codec) {
            for (i = 0; i < len; i++) {
                try {
                    fmt = MediaFormat.createVideoFormat("video/avc", maxWidths[i], maxHeights[i]);
                    LOGI("begin config:" + fmt.toString());
                    // configure() throws for sizes the decoder refuses, which moves the loop on to
                    // the next smaller entry; the codec is configured but never started.
                    codec.configure(fmt, null, null, 0);
                    devMaxWH[0] = maxWidths[i];
                    devMaxWH[1] = maxHeights[i];
                    LOGI("The maximum resolution detected is:" + devMaxWH[0] + " x " + devMaxWH[1]);
                    break;
                } catch (Exception e) {
                    LOGE("ConfigError:" + e);
                }
            }
            if (codec != null) {
                // Released once after the loop, whether or not any size was accepted.
                codec.release();
                codec = null;
            }
        }

        // The product is positive only when some entry configured. If none did, no config is
        // written and the next open() probes again.
        if (devMaxWH[0] * devMaxWH[1] > 0) {
            String taskId = "DeviceResolutionAvc";
            String keyWidth = "MaxWidth";
            String keyHeight = "MaxHeight";
            String commitJson = "{\"" + taskId +
                                "\": { \"" + keyWidth + "\":\"" + devMaxWH[0] + "\",\"" + keyHeight + "\":\"" +
                                devMaxWH[1] + "\"}}";
            LOGI("saveDeviceResolution:commitJson=" + commitJson);
            // setJsonConfig returns -1 both on native failure and when the module is not opened.
            ret = setJsonConfig(commitJson);
            if (-1 == ret) {
                LOGW("saveDeviceResolution:failed to setJsonConfig");
            }
        }
        LOGI("detectDevMaxResolution end.");
    }

    /**
     * Sends a provisioning request for drmSchemeUuid only when the boot time stored in the
     * "BootTime" preferences differs from the current one, which in practice means once after each
     * reboot.
     */
    private static class DrmProvisionThread extends Thread {
        @Override
        public void run() {
            try {
                // Wall-clock time minus time since boot gives the wall-clock moment of boot. It
                // stays nearly constant within one boot and shifts after a reboot or a clock
                // adjustment.
                long currentUptimeMilis = System.currentTimeMillis() - SystemClock.elapsedRealtime();
                SharedPreferences appData = appContext.getSharedPreferences("BootTime", Context.MODE_PRIVATE);
                // Defaulting to the current value makes the very first run see a difference of 0
                // and skip the fetch. For example, a stored 1,000,000 against a current 1,045,000
                // differs by 45,000 ms, above the 30,000 ms limit, so a request is fetched.
                long bootTimeRecord = appData.getLong("boot_time", currentUptimeMilis);
                // boot time differs from the recorded one by more than 30s
                if (Math.abs(currentUptimeMilis - bootTimeRecord) > 30000) {
                    fetchProvisionRequest();
                }
                // The current boot time is stored after every run, whether or not a fetch
                // happened, so the next comparison is against this boot.
                SharedPreferences.Editor editor = appContext.getSharedPreferences("BootTime", Context.MODE_PRIVATE).edit();
                editor.putLong("boot_time", currentUptimeMilis);
                editor.apply();
            } catch (Exception e) {
                LOGE("get ChinaDRM provision request failed: " + e);
            }
        }

        /**
         * Checks scheme support, creates a MediaDrm, calls getProvisionRequest() and discards the
         * returned request, then frees the MediaDrm. Any failure before the request ends the
         * method without throwing.
         */
        public final void fetchProvisionRequest() {
            boolean isSupport = false;
            MediaDrm chinaDrm = null;
            int status = 0; // 0 succeed else failed

            try {
                isSupport = MediaDrm.isCryptoSchemeSupported(drmSchemeUuid);
            } catch (Exception e){
                //do nothing, just assume not support
            }
            if (!isSupport) {
                LOGI("crypto scheme not supported chinaDrm 1.0, not need getProvisionRequest");
                return; // no support china DRM 1.0, just return
            }

            try {
                chinaDrm = new MediaDrm(drmSchemeUuid);
            } catch (UnsupportedSchemeException e) {
                // The two codes only record which exception occurred; any nonzero status leads to
                // the same early return below.
                status = 1001;
            } catch (Exception e) {
                status = 1000;
            }

            if (status != 0) {
                LOGI("new chinaDrm 1.0 failed, can't getProvisionRequest.");
                return; // can't new chinaDRM, just exit the function
            }

            try {
                if (chinaDrm != null) {
                    chinaDrm.getProvisionRequest();
                }
            } catch (Exception e) {
                //do nothing
            }
            if (chinaDrm != null) {
                // MediaDrm.close() is available from API 28; lower levels use release().
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    chinaDrm.close();
                } else {
                    chinaDrm.release();
                }
            }
            LOGI("complete GetChinaDRMProvisionRequest.");
        }
    }

    /**
     * Rebuilds the CA bundle from the issuers accepted by KeyStoreLoader's trust manager and
     * writes it only when its digest differs from the file at caCertsPath. The new bundle goes to
     * the other of cacert.pem and cacert-new.pem, so the file native code currently uses is not
     * overwritten. Only after the written file's digest checks out are the new path saved and
     * passed to native code.
     */
    private static class CertificateUpdater extends Thread {
        @Override
        public void run() {
            FileOutputStream fOut = null;
            BufferedOutputStream writer = null;
            StringBuilder newCertsTotal = new StringBuilder();
            String newCertsPath = "";
            try{
                X509Certificate[] acceptedIssuers = new KeyStoreLoader(appContext).trustManager.getAcceptedIssuers();
                // An empty issuer list leaves the current bundle in place.
                if (acceptedIssuers.length == 0) {
                    LOGW("can't get certs list from security-ssl");
                    return;
                }
                String[] tempCaList = new String[acceptedIssuers.length];
                for (int i = 0; i < acceptedIssuers.length; i++) {
                    // Base64.DEFAULT wraps lines and ends with a newline, so each encoded
                    // certificate ends on its own line before its END marker.
                    tempCaList[i] = Base64.encodeToString(acceptedIssuers[i].getEncoded(),
                        Base64.DEFAULT);
                }
                // Sorting makes the bundle text, and so its digest, independent of the order the
                // trust manager returns issuers in, so an unchanged set is recognised as
                // unchanged.
                Arrays.sort(tempCaList);
                for (int i = 0; i < tempCaList.length; i++) {
                    newCertsTotal.append("-----BEGIN CERTIFICATE-----");
                    newCertsTotal.append(System.lineSeparator());
                    newCertsTotal.append(tempCaList[i]);
                    newCertsTotal.append("-----END CERTIFICATE-----");
                    newCertsTotal.append(System.lineSeparator());
                }
                String newCertsTotalDigest = Hashing.hash(newCertsTotal.toString());

                if (!caCertsPath.isEmpty()) {
                    //The file to be updated is the same as that read in the previous session.
                    File orgCaFile = new File(caCertsPath);
                    if (AdCommonUtils.verifySha256(newCertsTotalDigest, orgCaFile)) {
                        LOGI("ca certs has no change, not need update.");
                        return;
                    }
                    LOGI("ca certs has change, try to update.");
                    // The target alternates between the two names: a current .../certs/cacert.pem
                    // yields .../certs/cacert-new.pem, and the reverse. A path containing neither
                    // name leaves newCertsPath empty, which stops the update below.
                    if (caCertsPath.indexOf("cacert.pem") != -1) {
                        newCertsPath = caCertsPath.replace("cacert.pem", "cacert-new.pem");
                    } else if (caCertsPath.indexOf("cacert-new.pem") != -1) {
                        newCertsPath = caCertsPath.replace("cacert-new.pem", "cacert.pem");
                    }
                } else {
                    //Signifies that the update request is performed for the first time.
                    LOGI("has not update ca certs before, try to update.");
                    String baseDir = appContext.getApplicationInfo().dataDir;
                    // The first update writes under the app's data directory, and the path is
                    // canonicalised before use.
                    String tempAbsPath = baseDir + "/certs/" + "cacert-new.pem";
                    //resolve symbolic link
                    File tempFile = new File(tempAbsPath);
                    newCertsPath = SdkUtils.getCanonicalPathSafe(tempFile);
                }
                if (newCertsPath.isEmpty()) {
                    LOGE("update ca certs failed, can't get new certs path.");
                    return;
                }
                LOGI("new ca certs path is " + newCertsPath);

                File newCertsFile = new File(newCertsPath);
                // An existing file at the target is deleted first. If deletion fails, the update
                // stops and the current bundle stays in use.
                if (newCertsFile.exists()) {
                    //The name of the file to be updated is also available, and the file is deleted.
                    //Failure to delete a file indicates that no update operations are performed.
                    if (newCertsFile.delete()) {
                        LOGI("ca certs file of new path exists, delete it successfully.");
                    } else {
                        LOGE("ca certs file of new path exists, delete failed, can't update.");
                        return;
                    }
                }

                // Opening the stream creates or truncates the target; a missing certs directory
                // makes this throw, which the generic catch below logs.
                fOut = new FileOutputStream(newCertsFile);
                writer = new BufferedOutputStream(fOut);
                writer.write(newCertsTotal.toString().getBytes(StandardCharsets.UTF_8));
                writer.flush();
                LOGI("save new ca certs to file finished.");

                newCertsFile = new File(newCertsPath);
                // Rechecking the file on disk catches a short or failed write. On a mismatch, both
                // the stored path and the native path stay unchanged.
                if (AdCommonUtils.verifySha256(newCertsTotalDigest, newCertsFile)) {
                    // Persisting the path lets the next open() hand this bundle to native code
                    // before any update runs.
                    putSharedPreference(appContext, "current_certs_path", newCertsPath);
                    nativeSetCaCertPath(newCertsPath);
                    LOGI("updateCertificates successfully.");
                } else {
                    LOGE("update ca certs failed, maybe write file has error.");
                    return;
                }
            } catch (RuntimeException e) {
                LOGW("updateCertificates failed, RuntimeException.");
            } catch (Exception e) {
                //Exceptions do not affect the main process.
                LOGW("updateCertificates failed.");
            } finally {
                try {
                    if (writer != null) {
                        // Closing the buffered stream also closes fOut beneath it.
                        writer.close();
                    }
                } catch (IOException e) {
                    LOGW("BufferedOutputStream IOException when close.");
                }
            }
        }
    }

    /**
     * Runs on startupThread's looper and acts only on what == DB_MSG_TYPE_START, and only when a
     * callback is set.
     */
    private static class StartupHandler extends Handler {
        public StartupHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            LOGD("StartupHandler handleMessage msg: " + msg.what);

            switch (msg.what) {
                case DB_MSG_TYPE_START: // startup result
                    if (startupCallback != null) {
                        // Only messages whose obj is a String reach the callback.
                        if (msg.obj instanceof String) {
                            int event = msg.arg1;
                            String obj = (String)msg.obj;
                            startupCallback.onStartupResult(event, obj);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public DmpBase() {
    }

    /**
     * 关闭LogCat日志，并将日志级别设为10<p>
     */
    public static synchronized void closeLogCatLog() {
        if (isOpened()) {
            nativeCloseLogCatLog();
            LOGD("DmpBase.closeLogCatLog");
        } else {
            LOGE("Call DmpBase.Open(this) at Application.onCreate() first!");
        }
        // The Java-side levels are set to 10 even when the module is not opened. open() treats
        // level 10 as the signal to switch both native logs off, and openLogCatLog() replaces
        // these levels again.
        ErrorLogger.logLevel = 10;
        LogUtil.level = LogUtil.LogLevel.fromValue(10);
    }

    /**
     * The static module initialization<p>
     *
     * This function MUST be called before any other function call this module.<p>
     *
     * @param context The {@link android.content.Context} of the process.
     * @param dmpParam The dmp base params.
     * @param callback The startup callback, may be null.
     *
     * @return
     * <li>0 : success
     * <li>1 : success, but log initialization failed
     * <li>-1 : failure
     */
    public static synchronized int open(Context context, DmpBaseParam dmpParam, StartupCallback callback) {
        // A null param fails before any logging setup, leaving every flag unchanged.
        if (dmpParam == null) {
            LOGE("DmpBaseParam param is null");
            return -1;
        }

        // Java logging is set up once. If LogUtil.init reports failure, logInitialized stays false
        // and the next call retries it.
        if (!logInitialized) {
            ErrorLogger.logLevel = dmpParam.logLevel;
            logInitialized = LogUtil.init(context, "HAPlayer:",
                    dmpParam.logDir, LogUtil.LogLevel.fromValue(dmpParam.logLevel));
            LogUtil.level = LogUtil.LogLevel.fromValue(dmpParam.logLevel);
        }
        LOGI("DmpBase.Open() begin, logLevel is:" + dmpParam.logLevel + " isLogInit:" + logInitialized);

        // Without the native libraries nothing else is attempted and opened stays false, so every
        // gated method keeps refusing.
        if (!nativeLibsLoaded) {
            return -1;
        }

        if (opened) {
            LOGI("DmpBase.Open() already called.");
            // A repeated call returns the same code as the first successful one: 0, or 1 when log
            // setup failed.
            return logInitialized ? 0 : 1;
        }

        // appContext must be set here because native construction below reads its application info
        // and the worker threads started later dereference it.
        appContext = context;
        DmpLibLoader.init(appContext, "dmpbase");

        // only logs whether the device is rooted
        if (SD.irtj()) {
            LOGW("Device is rooted!");
        } else {
            LOGI("Device is not rooted!");
        }

        nativeInitAres();

        // Any nonzero result fails open() with opened still false, so a later call can retry the
        // whole sequence.
        int ret = nativeOnConstruct(appContext.getApplicationInfo().dataDir,
                appContext.getApplicationInfo().nativeLibraryDir,
                dmpParam.logDir, dmpParam.initMode);
        if (ret != 0) {
            LOGE("DMP native construct failed!");
            return -1;
        }

        // Set before the remaining steps because closeLogCatLog, openLocalFileLogWithParam,
        // setJsonConfig and getDmpConfigString, all called below, do nothing unless opened is
        // true. From here on, a -1 return still leaves the module opened.
        opened = true;

        // SystemClock.uptimeMillis does not count deep sleep, so this snapshot is comparable only
        // with getUptimeMillis() values.
        openUptimeMillis = SystemClock.uptimeMillis();

        String processName = getProcessName(context);
        LOGI("processName:" + processName);
        // getProcessName returns "" when this process is not found, which takes the non-player
        // branch.
        if (processName.endsWith(":player")) {
            // player process
            // initialize crash reporter
            {
                CrashReporter breakpadReporter = new CrashReporter(context);
                // The reporter becomes the default handler for uncaught exceptions on every thread
                // of this process, and its watchdog thread starts right away.
                Thread.setDefaultUncaughtExceptionHandler(breakpadReporter);
                breakpadReporter.watchdogThread.start();
            }

            {
                //log init
                int level = dmpParam.logLevel;
                // 10 is the level closeLogCatLog() itself installs, so passing it turns both
                // native logs off; any other value opens both with the given settings and updates
                // the Java-side levels.
                if (level == 10) {
                    // 关闭本地异步日志
                    closeLocalFileLog();
                    // 关闭LogCat日志
                    closeLogCatLog();
                } else {
                    // 开启本地异步日志
                    openLocalFileLogWithParam(dmpParam.logDir, level, dmpParam.logOverlays, dmpParam.logFileSize);
                    // 开启LogCat日志
                    openLogCatLog(dmpParam.logLevel);
                }
            }

            // update & set ca certs
            try {
                SharedPreferences pref = appContext.getSharedPreferences("dmpbase", Context.MODE_PRIVATE);
                String tempCaPath = pref.getString("current_certs_path", null);
                if ((tempCaPath != null) && !tempCaPath.isEmpty()) {
                    // The saved path is canonicalised and stored in caCertsPath before the updater
                    // starts, since CertificateUpdater picks its target file from this field. With
                    // no saved path the field stays empty and the updater writes its first bundle.
                    caCertsPath = SdkUtils.getCanonicalPathSafe(new File(tempCaPath));
                    nativeSetCaCertPath(caCertsPath);
                }
                CertificateUpdater certsUpdater = new CertificateUpdater();
                certsUpdater.start();
            } catch (RuntimeException e) {
                LOGW("read or set ca certs path failed, RuntimeException.");
            } catch (Exception e) {
                //Exceptions do not affect the main process.
                LOGE("read or set ca certs path failed!");
            }
        } else {
            // not the player process
            if (callback != null) {
                startupThread.start();
                Looper looper = startupThread.getLooper();
                // getLooper() blocks until the thread has prepared its looper and returns null
                // only if the thread is not alive.
                if (looper == null) {
                    LOGE("STARTUP_THREAD  getLooper failed!");
                    return -1;
                }

                startupHandler = new StartupHandler(looper);
                startupCallback = callback;
            }

            // startupHandler is null here when no callback was given.
            MediaClient.createInstance(context, startupHandler);
        }

        // fetch ChinaDRM provision request on Android P and later
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            DrmProvisionThread provisionThread = new DrmProvisionThread();
            provisionThread.start();
        }

        // Runs after opened is set because the probe reads and writes native config through gated
        // methods.
        detectDevMaxResolution();

        String name = context.getPackageName();
        try {
            // For "com.example.player" the short name is "player"; a name with no dot is passed
            // whole.
            int index = name.lastIndexOf('.');
            if (index == -1) {
                nativeSetAppPackageShortName(name);
            } else {
                nativeSetAppPackageShortName(name.substring(index + 1));
            }
        } catch (StringIndexOutOfBoundsException e) {
            LOGW("packageName is error, can't set package short name, error name: " + name);
        }

        LOGI("DmpBase.Open() end");
        return logInitialized ? 0 : 1;
    }

    /**
     * 提供开始事件追踪的接口
     *
     * @param event string of event
     * @return int 0表示成功 错误时返回错误码<br>
     */
    public static synchronized int startEventTrace(String event) {
        // Like most methods below, this forwards to native code when opened and otherwise logs and
        // returns a fixed value, here -1.
        if (isOpened()) {
            return nativeStartEventTrace(event);
        } else {
            LOGE("startEventTrace fail." + "Should Call DmpBase.Open(this) before !");
            return -1;
        }
    }

    /**
     * 提供结束事件追踪的接口
     *
     * @param event string of event
     * @return int 0表示成功 错误时返回错误码<br>
     */
    public static synchronized int stopEventTrace(String event) {
        if (isOpened()) {
            return nativeStopEventTrace(event);
        } else {
            LOGE("StopDiagTrace fail." + "Should Call DmpBase.Open(this) before ");
            return -1;
        }
    }

    /**
     * Get the app work CPU usage<p>
     *
     * @return cpu使用率，未初始化时为0<br>
     */
    public static synchronized int getCpuUsage() {
        // Returns 0 both when the module is not opened and when native code reports 0, so callers
        // cannot tell the two apart.
        int cpuUsage =  0 ;
        if (isOpened()) {
            cpuUsage = nativeGetCpuUsage();
        } else {
            LOGE("getCpuUsage fail." + "Should Call DmpBase.Open(this) before");
        }
        return cpuUsage;
   }

    /**
     * The function is used to obtain the device ID.
     *
     * @return String If the module is not opened, null is returned.<br>
     */
    public static synchronized String getDevUuid() {
        String uuid = null;
        if (isOpened()) {
            uuid = nativeGetDevUuid();
        } else {
            LOGE("GetDevUuid fail." + "Should Call DmpBase.Open(this) before !");
       }
        return uuid;
    }

    /**
     * The function is used to obtain the dmpbase version information.<p>
     *
     * @return String The version<br>
     */
    public static synchronized String getDmpBaseVersion() {
        // Not gated on opened; it needs only the dmpbase library loaded by the static block.
        String dmpbasever = nativeGetDmpBaseVer();
        return dmpbasever;
    }

    /**
     * 根据key和参数名称获取配置文件的信息
     *
     * @param sectionKey String ，要获取的配置key值
     * @param memberKey String ，要获取的配置属性名称
     * @return string，获取到的信息，失败为null
     */
    public static synchronized String getDmpConfigString(String sectionKey, String memberKey) {
        String config = null;
        if (isOpened()) {
            config = nativeGetDmpConfigString(sectionKey, memberKey);
        } else {
            LOGE("getDmpBaseDeviceResolution fail." + "Should Call DmpBase.Open(this) before");
        }
        return config;
    }

    /**
     * 获取设备空闲内存大小<p>
     * @return int 设备空闲内存大小
     */
    public static synchronized int getFreeMemory() {
        int freeMemory = 0;
        if (isOpened()) {
            freeMemory = nativeGetFreeMemory();
        } else {
            LOGE("getFreeMemory fail." + "Should Call DmpBase.Open(this) before");
        }
        return freeMemory;
    }

    /**
     * Returns the information reported by the native library loader.
     *
     * @return devicesInfo
     */
    public static String getDeviceInfo() {
        // Returns DmpLibLoader's library-load error message, whatever the method name suggests.
        return DmpLibLoader.getLoadSoErrorMessage();
    }

    public static synchronized int getTotalMemory() {
        int totalMemory = 0;
        if (isOpened()) {
            totalMemory = nativeGetTotalMemory();
        } else {
            LOGE("getTotalMemory fail." + "Should Call DmpBase.Open(this) before");
        }
        return totalMemory;
    }

    /**
     * 获取开机时间<p>
     * @return long 开机时间
     */
    public static long getUptimeMillis() {
        // Same clock as openUptimeMillis, so the difference gives the time elapsed since open().
        return SystemClock.uptimeMillis();
    }

    /**
     * DmpBase是否已经成功初始化<p>
     *
     * true为初始化成功<br>
     * false为初始化失败
     */
    public static synchronized boolean isOpened() {
        return opened;
    }

    /**
     * Is device rooted<p>
     *
     * @return true if rooted, false if not rooted<br>
     */
    public static synchronized boolean isRooted() {
        boolean rooted = false;
        if (isOpened()) {
            // Returns SD.irtj() only after open(); otherwise the result is false.
            rooted = SD.irtj();
        } else {
            LOGE("isRooted fail." + "Should Call DmpBase.Open(this) before !");
        }
        return rooted;
    }

    /**
     * Is process under debug<p>
     *
     * @return true if under debug, false if not<br>
     */
    public static synchronized boolean isUnderDebug() {

        boolean underDebug = false;
        // When Debug reports an attached debugger the answer is true without touching native code.
        // The native check runs only when none is attached and the module is opened.
        if (Debug.isDebuggerConnected()) {
            underDebug = true;
        } else if (isOpened()) {
            underDebug = nativeIsUnderDebug();
        } else {
            LOGE("IsUnderDebug fail." + "Should Call DmpBase.Open(this) before !");
        }
        return underDebug;
    }

   /**
    * Get the app work Memory<p>
    * @return Process物理内存使用大小<br>
    */
    public static synchronized int getAppResidentMemory() {
        int workMem = 0;
        if (isOpened()) {
            workMem = nativeGetAppResidentMemory();
        } else {
            LOGE("getAppResidentMemory fail." + "Should Call DmpBase.Open(this) before");
        }
        return workMem;
    }

    /**
     * 获取Process虚拟内存大小<p>
     * @return Process虚拟内存大小
     */
    public static synchronized int getAppVirtualMemory() {
        int virtualMem = 0;
        if (isOpened()) {
            virtualMem = nativeGetAppVirtualMemory();
        } else {
            LOGE("getAppVirtualMemory fail." + "Should Call DmpBase.Open(this) before");
        }
        return virtualMem;
    }

    /**
     * Set application package name<p>
     * @param value 安卓APP的包名<br>
     * @return 0 Set report  ok <br>
     *         -1 Set report fail<br>
     */
    public static synchronized int setAppPackageName(String value) {
        // When not opened, -1 is returned, the same value documented for a native failure.
        int ret = -1;

        if (isOpened()) {
            ret = nativeSetAppPackageName(value);
        } else {
            LOGE("setAppPackageName fail." + "Should Call DmpBase.Open(this) before");
        }
        return ret;
    }

    /**
     * 设置网络传输协议类型<p>
     *
     * @param algorithmsMode 网络传输协议类型<br>
     */
    public static synchronized void setHttpProtocol(int algorithmsMode) {
        if (!isOpened()) {
            LOGE("setHttpProtocol fail." + "Should Call DmpBase.Open(this) before !");
            return;
        }
        // Forwarded only when opened; otherwise the mode is dropped after logging.
        nativeSetHttpProtocol(algorithmsMode);
    }

    /*
     * 提供参数设置的接口
     *
     * @param param json格式的配置
     * @return 0表示成功 错误时返回错误码<br>
     */
    public static synchronized int setJsonConfig(String param) {
        // Used by detectDevMaxResolution to save the probed size; returns -1 when the module is
        // not opened.
        if (isOpened()) {
            return nativeSetJsonConfig(param);
        } else {
            LOGE("setJsonConfig fail.Should Call DmpBase.Open(this) before");
            return -1;
        }
    }

    public static String getProcessName(Context context) {
        // Matches this process's pid against the running app processes. Returns "" when the
        // ActivityManager or its list is unavailable or no entry matches.
        int pid = android.os.Process.myPid();
        String processName = "";
        ActivityManager manager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = manager.getRunningAppProcesses();
            if (runningAppProcesses == null) {
                LOGD("runningAppProcesses is null");
                return processName;
            }
            for (ActivityManager.RunningAppProcessInfo process : runningAppProcesses) {
                if (process.pid == pid) {
                    processName = process.processName;
                    return processName;
                }
            }
        }
        return processName;
    }

    public static synchronized void openLocalFileLog(String dir, int level) {
        if (opened) {
            nativeOpenLocalFileLog(dir, level);
            LOGD("DmpBase.openLocalFileLog(" + dir + " , " + level + ")");
        } else {
            LOGE("Call DmpBase.Open(this) " +
                "at Application.onCreate() first!");
        }
    }

    /**
     * 打开本地异步日志，该函数指定本地日志的输出级别、单个日志文件大小以及日志文件覆盖数<br>
     * 通过调用{@link #open}打开DmpBase模块之后才可调用<br>
     *
     * @param dir      日志文件夹
     * @param level    输出日志级别
     *
     */
    public static synchronized void openLocalFileLogWithParam(String dir, int level, int overlays , int size) {
        // open() calls this for the player process with the log directory, level, overlay count
        // and file size from DmpBaseParam.
        if (opened) {
            nativeOpenLocalFileLogWithParam(dir, level, overlays, size);
            ErrorLogger.log(0, TAG,
                    "DmpBase.openLocalFileLog(" + dir + " , " + level + " , " + overlays + " , " + size + ")");
        } else {
            ErrorLogger.log(3, TAG,
                "Call DmpBase.Open(this) at Application.onCreate() first!");
        }
    }

    /**
     * 关闭本地异步日志，该函数将停止本地日志输出到日志文件<br>
     * 通过调用{@link #open}打开DmpBase模块之后才可调用<br>
     */
    public static synchronized void closeLocalFileLog() {
        if (opened) {
            nativeCloseLocalFileLog();
        } else {
            LOGE("Call DmpBase.Open(this) " +
                    "at Application.onCreate() first!");
        }
    }

    public static synchronized void openLogCatLog(int level) {
        if (opened) {
            nativeOpenLogCatLog(level);
            ErrorLogger.log(0, TAG,
                    "DmpBase.openLogCatLog(" + level + ")");
        } else {
            LOGE("Call DmpBase.Open(this) " +
                    "at Application.onCreate() first!");
        }
        // Java-side levels follow level even when the module is not opened, which undoes a prior
        // closeLogCatLog().
        ErrorLogger.logLevel = level;
        LogUtil.level = LogUtil.LogLevel.fromValue(level);
    }

    public static synchronized void writeLog(int level, String fileName, String fun, int line, String content) {
        // Before open() native logging is unavailable, so fileName becomes the ErrorLogger tag and
        // fun and line are dropped.
        if (opened) {
            nativeWriteLog(level, fileName, fun, line, content);
        } else {
            ErrorLogger.log(level, fileName, content);
        }
    }

    public static synchronized void writeLog(int level, String fileName, String content) {
        if (opened) {
            StackTraceElement[] stacks = Thread.currentThread().getStackTrace();
            // Frame 4 of the current thread's stack trace supplies the file name, passed in the
            // fun slot, and the line number. Which caller this frame is depends on how many frames
            // sit between the runtime's trace entries and the logging call site.
            StackTraceElement callerStack = stacks[4];
            nativeWriteLog(level, fileName, callerStack.getFileName(),
                    callerStack.getLineNumber(), content);
        } else {
            ErrorLogger.log(level, fileName, content);
        }
    }

    /**
     * 写入事件追踪数据<p>
     *
     * @param event 事件名称<br>
     * @param count 事件计数<br>
     * @param msg   事件内容<br>
     *
     * @return int 0表示成功 错误时返回错误码<br>
     */
    public static synchronized int writeEventTrace(String event, int count, String msg) {
        // Stays -1 when the module is not opened.
        int ret = -1;
        if (isOpened()) {
            ret = nativeWriteEventTrace(event, count, msg);
        } else {
            LOGE("writeDiagTrace fail." + "Should Call DmpBase.Open(this) before !");
        }

        return ret;
    }

    public static synchronized String maskUrl(String url) {
        if (null == url) {
            return "";
        }
        String newUrl = url;
        //先处理?后面的内容
        int questionIndex = url.indexOf("?") + 1;
        // questionIndex > 1 rules out a missing '?' or one at position 0, and < length requires
        // text after it. replace() swaps every occurrence of that text in the URL.
        if (questionIndex > 1 && questionIndex < url.length()) {
            String subUrl = url.substring(questionIndex, url.length());
            newUrl = url.replace(subUrl, "******");
        }
        //再从协议头后或根目录开始处理
        int headIndex = 0;
        // Skipping past "://" keeps the scheme's double slash from being taken as the start of the
        // path.
        int protocolIndex = newUrl.indexOf("://");
        if (protocolIndex >= 0) {
            headIndex = protocolIndex + 3;
        }
        int startIndex = newUrl.indexOf("/", headIndex) + 1;
        int endIndex = newUrl.lastIndexOf("/");
        if (startIndex > 0 && endIndex >= 0) {
            if (startIndex == newUrl.length()) {
                return newUrl;
            } else if (startIndex > endIndex) {
                endIndex = newUrl.length();
            } else if (startIndex == endIndex) {
                return newUrl;
            }
            String subUrl = newUrl.substring(startIndex, endIndex);
            newUrl = newUrl.replace(subUrl, "******");
        }
        return newUrl;
    }

    public static native void nativeWriteCrashLog(String errorMsg);

    public static native int nativeGetCpuUsage();

    public static native String nativeGetCpuUsageHistory();

    /**
     * The native function is used to obtain the device ID.
     *
     * @return String the device ID<br>
     */
    public static native String nativeGetDevUuid();

    /**
     * 获取设备空闲内存大小<p>
     * @return int 设备空闲内存大小
     */
    public static native int nativeGetFreeMemory();

    /**
     * 根据key和参数名称获取配置文件的信息<p>
     * @param sectionKey 要获取的配置key值
     * @param memberKey 要获取的配置属性名称
     * @return string，获取到的信息
     */
    public static native String nativeGetDmpConfigString(String sectionKey, String memberKey);

    /**
     * 获取设备总内存大小<p>
     * @return 设备总内存大小
     */
    public static native int nativeGetTotalMemory();

    /**
     * This interface function is used to determine whether the process is under debug.<p>
     *
     * @return true for yes, false for no<br>
     */
    public static native boolean nativeIsUnderDebug();

    /**
     * Get the app work Memory<p>
     * @return Process物理内存使用大小<br>
     */
    public static native int nativeGetAppResidentMemory();

    /**
     * 获取Process虚拟内存大小<p>
     * @return Process虚拟内存大小
     */
    public static native int nativeGetAppVirtualMemory();

    /**
     * Set application package name<p>
     * @param value 安卓APP的包名<br>
     * @return 0 Set report  ok <br>
     *         -1 Set report fail<br>
     */
    public static native int nativeSetAppPackageName(String value);

    /**
     * Backs setJsonConfig, which is gated on opened.
     */
    public static native int nativeSetJsonConfig(String param);

    public static native int nativeStartEventTrace(String param);

    public static native int nativeStopEventTrace(String param);

    /**
     * Called both from open() and from the CertificateUpdater thread with a canonical bundle path.
     */
    public static native int nativeSetCaCertPath(String path);

    public static native int nativeWriteEventTrace(String event, int count, String msg);

    /**
     * This JNI function is used to initialize the Ares framework.
     */
    public static native void nativeInitAres();

    /**
     * On construct native initialization.
     *
     * @param dataDir   dir for generating data files
     * @param libDir    library dir
     * @param logDir    log dir
     * @param initMode  init mode
     *
     * @return 0 on success, non-zero on failure
     */
    public static native int nativeOnConstruct(String dataDir, String libDir, String logDir, int initMode);

    /**
     * 设置包名最后一个点之后的部分<p>
     * @param packageName 包名最后一个点之后的部分<br>
     *
     */
    public static native void nativeSetAppPackageShortName(String packageName);

    /**
     * 打开本地异步日志，该函数指定本地日志的输出级别、单个日志文件大小以及日志文件覆盖数<br>
     * 通过调用{@link #open}打开DmpBase模块之后才可调用<br>
     *
     * @param dir      日志文件夹
     * @param level    输出日志级别
     * @param overlays 输出日志覆盖数
     * @param size     单个日志文件大小
     *
     */
    public static native void nativeOpenLocalFileLogWithParam(String dir, int level, int overlays , int size);

    public static native void nativeOpenLocalFileLog(String dir, int level);

    public static native void nativeCloseLocalFileLog();

    public static native void nativeOpenLogCatLog(int level);

    public static native void nativeCloseLogCatLog();

    /**
     * Receives the caller-supplied or stack-derived file, function slot and line from the two
     * writeLog overloads.
     */
    public static native void nativeWriteLog(
            int level, String fileName, String fun, int line, String content);

    /**
     * The native function is used to obtain the dmpbase version information.<p>
     *
     * @return String The version<br>
     */
    public static native String nativeGetDmpBaseVer();

    /**
     * 设置网络传输协议类型<p>
     *
     * @param algorithmsMode 网络传输协议类型<br>
     */
    public static native void nativeSetHttpProtocol(int algorithmsMode);

    /**
     * The only message what value StartupHandler forwards to startupCallback.
     */
    private static final int DB_MSG_TYPE_START = 101;
}
