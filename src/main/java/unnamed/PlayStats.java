/*
 * Gathers playback-quality data for one playback (content and app identifiers, timings, stalls,
 * pauses, CDN history, HTTP request details, errors) and sends it as analytics events through
 * AnalyticsHelper. Setters and mark/begin/end methods fill the fields while the player runs. The
 * report methods then build ReportParams maps and call reportEvent. The start, play-start,
 * play-end and HTTP events are each guarded by an AtomicBoolean per instance, so each goes out at
 * most once. The error flag and the play-mode switch log are static and shared by all instances.
 * reportPlayEnd calls reportStart first. A background scheduler, started and stopped separately,
 * runs ServerIpResolveRunnable every five seconds.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PlayStats {

    /**
     * Static, so every instance appends to and reads this one log; reportPlayEnd clears it after
     * joining it into the "eventlog" parameter.
     */
    public static List<String> playModeSwitchTracks = new ArrayList<>();
    /**
     * Static and shared by all instances: once reportError sets it, no instance sends another
     * error event while it stays true.
     */
    public static AtomicBoolean errorReported = new AtomicBoolean(false);
    public Context context;
    public ScheduledExecutorService serverIpScheduler;
    /**
     * Set when polling is scheduled, so a second startServerIpPolling call does not schedule a
     * second task; stopServerIpPolling clears it.
     */
    public boolean serverIpPolling;
    public String spVolumeId;
    /**
     * 媒资编码
     */
    public String contentCode;
    /**
     * 运营商编码
     */
    public String spId;
    /**
     * 应用编码
     */
    public String appId;
    /**
     * 播放地址
     */
    public String playUrl;
    /**
     * 响应时间
     */
    public long responseTime;
    /**
     * 请求时间
     */
    public long requestTime;
    /**
     * 开播结果
     */
    public int startResult;
    /**
     * 起播时间
     */
    public long playoutTime;
    /**
     * 播放结果|关闭方式
     */
    public String playResult;
    /**
     * 播放类型
     */
    public int startType;
    /**
     * 播放时长
     */
    public long playTime;
    /**
     * 点播时长
     */
    public long contentDuration;
    /**
     * Set by recordPlayModeSwitch(long) and sent as "playDuration" in the play-end event.
     */
    public long playDuration;
    /**
     * 开播时间
     */
    public String playStartTime;
    /**
     * 关播时间
     */
    public String playEndTime;
    /**
     * SystemClock.elapsedRealtime() at the last beginPlayPause, with 0 meaning no open pause;
     * recordPlayModeSwitch(int) also measures from it.
     */
    public long pauseStartTime;

    /**
     * 卡顿总次数
     */
    public int stallingCount;
    /**
     * 卡顿总时间
     */
    public long stallingDuration;
    /**
     * 卡顿开始时间
     */
    public long stallStartTime;

    /**
     * 服务器IP
     */
    public String serverIp;
    /**
     * sdk版本后缀
     */
    public String sdkVersionSuffix;
    /**
     * sdk版本号
     */
    public String sdkVersionBase;

    /**
     * cdn信息
     */
    public ArrayList<String> cdnInfoList;
    /**
     * 播放参数
     */
    public String playParam;
    /**
     * X-TRACEID
     */
    public String xTraceId;
    /**
     * 服务器域名
     */
    public String domainName;
    /**
     * 服务器域名解析后ip
     */
    public String domainIp;
    /**
     * 客户端状态码
     */
    public int clientCode;
    /**
     * HTTP错误码
     */
    public String httpCode;
    /**
     * 业务错误码
     */
    public String errorCode;
    /**
     * 协议
     */
    public String protocol;

    /**
     * Each flag is set after its event is sent, and the matching report method sends nothing while
     * the flag is true.
     */
    public AtomicBoolean playStartReported;
    public AtomicBoolean startReported;
    public AtomicBoolean playEndReported;
    public AtomicBoolean httpReported;

    public AnalyticsHelper sdkReporter;

    /**
     * 错误信息
     */
    public String errorMessage;
    /**
     * 错误类型
     */
    public int errorType;

    public int errorScene;

    /**
     * 视频内容类型
     */
    public int videoType;
    /**
     * 预览模式
     */
    public String previewMode;
    /**
     * 是否预加载匹配
     */
    public int matchPreload;

    public String playId;

    /**
     * startResult and startType start at -1, which reportStart treats as "not yet set". Strings
     * start empty so the report parameters are never built from nulls set here.
     */
    public PlayStats(final Context context) {
        sdkVersionSuffix = "";
        sdkVersionBase = "";
        cdnInfoList = new ArrayList<String>();
        playParam = "";
        xTraceId = "";

        domainName = "";
        domainIp = "";
        clientCode = 0;
        httpCode = "";
        errorCode = "";
        protocol = "";

        spVolumeId = "";
        contentCode = "";


        startReported = new AtomicBoolean(false);

        playStartReported = new AtomicBoolean(false);
        playEndReported = new AtomicBoolean(false);
        httpReported = new AtomicBoolean(false);

        spId = "";
        appId = "";
        playUrl = "";
        startResult = -1;
        playoutTime = 0;
        playResult = "";
        startType = -1;

        playTime = 0L;
        contentDuration = 0L;
        playDuration = 0L;
        playStartTime = "";
        playEndTime = "";

        pauseStartTime = 0;

        stallingCount = 0;
        stallingDuration = 0L;
        stallStartTime = 0L;


        serverIp = "";
        this.context = context;

        sdkReporter = AnalyticsHelper.getInstance();
        serverIpPolling = false;

        errorType = 0;
        errorMessage = "";
        errorScene = 0;

        videoType = 0;
        previewMode = "";
        matchPreload = 0;
    }

    public void setPlayParam(final String playParam) {
        LogUtil.i("SqmManager", "setMediaID");
        this.playParam = playParam;
    }

    public void setPlayUrl(final String playUrl) {
        // 去掉参数
        if (playUrl != null && playUrl.contains("?")) {
            this.playUrl = playUrl.substring(0, playUrl.indexOf("?"));
        } else {
            this.playUrl = playUrl;
        }
    }

    /**
     * Adds the time since beginPlayPause to playTime and clears the marker. For example, a pause
     * begun at 10000 ms and ended at 13500 ms adds 3500; with no open pause nothing changes.
     */
    public void endPlayPause() {
        if (pauseStartTime != 0) {
            playTime =
                    playTime + SystemClock.elapsedRealtime() - pauseStartTime;
            pauseStartTime = 0;
        }
    }

    /**
     * Reuses an existing executor or creates a single-thread one. The task runs at once, then 5
     * seconds after each run finishes, until stopServerIpPolling shuts the executor down. Failures
     * are only logged.
     */
    public void startServerIpPolling() {
        try {
            if (!this.serverIpPolling) {
                LogUtil.i("SqmManager", "setServerIP");
                this.serverIpPolling = true;
                if (serverIpScheduler == null) {
                    serverIpScheduler = Executors.newSingleThreadScheduledExecutor();
                }
                serverIpScheduler.scheduleWithFixedDelay(new ServerIpResolveRunnable(this), 0, 5L, TimeUnit.SECONDS);

            }
        } catch (Exception e) {
            LogUtil.e("SqmManager", "setServerIP e:" + e.getMessage());
        }
    }

    /**
     * Adds the open stall's length to stallingDuration and clears stallStartTime; stallingCount is
     * not touched here.
     */
    public void endStall() {
        if (stallStartTime != 0) {
            stallingDuration = stallingDuration + SystemClock.elapsedRealtime() - stallStartTime;
            stallStartTime = 0;
        }
    }

    /**
     * Overwrites any open stall start, so only the latest beginStall is measured by endStall.
     */
    public void beginStall() {
        stallStartTime = SystemClock.elapsedRealtime();
    }

    public void beginPlayPause() {
        pauseStartTime = SystemClock.elapsedRealtime();
    }

    /**
     * When reporting is disabled nothing is sent, not even the start event. Otherwise reportStart
     * runs first, so the start event precedes the others. The play-start event (WiseVideoOP001)
     * goes only when startResult is 0. The play-end event (WiseVideoOM103) goes once per instance.
     */
    public void reportPlayEnd() {
        if (!AnalyticsHelper.getInstance().enabled) {
            return;
        }
        reportStart();
        if (sdkReporter == null) {
            sdkReporter = AnalyticsHelper.getInstance();
        }

        if (!playStartReported.get() &&
                startResult == 0) {
            ReportParams params = new ReportParams();
            params.put("timeStamp", IpResolver.getCurrentTime());
            params.put("appName", getAppName());
            params.put("appID", appId);
            params.put("playUrl", playUrl);
            params.put("contentCode", contentCode);
            params.put("spVolumeID", spVolumeId);
            params.put("spId", spId);
            params.put("playParam", playParam);

            params.put("sdkVersion", getSdkVersion());
            params.put("emuiVerison", getEmuiVersion());
            params.put("androidVersion", ArrayUtil.getSdkVersion());
            params.put("model", Build.MODEL);

            params.put("playStartTime", playStartTime);
            params.put("playEndTime", playEndTime);
            params.put("playTime", playTime);
            params.put("contentDuration", contentDuration);
            sdkReporter.reportEvent(0, "WiseVideoOP001", params);
            playStartReported.set(true);
            // Clearing the start time after sending means markPlayEnd stops updating playEndTime
            // and markPlayStart can record a new start.
            playStartTime = "";

        }

        if (!playEndReported.get()) {
            ReportParams params = new ReportParams();
            params.put("timeStamp", IpResolver.getCurrentTime());
            params.put("appName", getAppName());
            params.put("appID", appId);
            params.put("playUrl", playUrl);
            params.put("contentCode", contentCode);
            params.put("spVolumeID", spVolumeId);
            params.put("spId", spId);
            params.put("playParam", playParam);
            params.put("sdkVersion", getSdkVersion());
            params.put("emuiVerison", getEmuiVersion());
            params.put("androidVersion", ArrayUtil.getSdkVersion());
            params.put("model", Build.MODEL);
            params.put("deviceId", sdkReporter.appName);
            params.put("deviceIdType", sdkReporter.sdkVersion);
            params.put("dnsIP", getDnsIp());
            params.put("serverIP", serverIp);
            params.put("netType", getNetType());
            params.put("playoutTime", playoutTime);
            params.put("stallingCount", stallingCount);
            params.put("stallingDuration", stallingDuration);
            params.put("playDuration", playDuration);
            // CDN entries are joined with a trailing comma, e.g. ["a","b"] gives "a,b,"; an
            // exception during the join is logged and leaves "".
            String cdnList = "";
            try {
                StringBuilder cdnInfoBuilder = new StringBuilder();
                if (cdnInfoList != null) {
                    Iterator<String> iterator = cdnInfoList.iterator();
                    while (iterator.hasNext()) {
                        cdnInfoBuilder.append(iterator.next() + ",");
                    }
                }
                cdnList = cdnInfoBuilder.toString();
            } catch (Exception e) {
                LogUtil.e("SqmManager", "getCDNInfo e:" + e.getMessage());
            }
            params.put("cdntrack", cdnList);
            List<String> list = PlayStats.playModeSwitchTracks;
            StringBuilder switchTrackBuilder = new StringBuilder();
            Iterator<String> iterator = list.iterator();
            while (iterator.hasNext()) {
                switchTrackBuilder.append(iterator.next() + ";");
            }
            String switchTracks = "";
            // Drops the last ";" separator, e.g. one track "playMode,1.500,2" is sent as
            // "playMode,1.500,2".
            if (switchTrackBuilder.length() > 1) {
                switchTracks = switchTrackBuilder.substring(0, switchTrackBuilder.length() - 1);
            }
            LogUtil.i("SqmManager", " getPlayModeSwitchTrack: " + switchTracks);

            // Clears the shared log for all instances, so switches recorded before this report are
            // not sent again.
            PlayStats.playModeSwitchTracks.clear();
            params.put("eventlog", switchTracks);
            params.put("errorMessage", errorMessage);
            params.put("playResult", playResult);
            params.put("previewMode", previewMode);
            params.put("matchPreload", matchPreload);
            sdkReporter.reportEvent(1, "WiseVideoOM103", params);
            playEndReported.set(true);
        }
    }

    public final String getNetType() {
        return IpResolver.getNetType(context);
    }

    /**
     * Sends WiseVideoOM106 with the error scene, type and message. The static errorReported flag
     * limits this to one error event across all instances.
     */
    public void reportError() {
        if (!AnalyticsHelper.getInstance().enabled) {
            LogUtil.i("SqmManager", "WisePlayer enableDataReport is off ");
            return;
        }
        if (sdkReporter == null) {
            sdkReporter = AnalyticsHelper.getInstance();
        }
        if (!errorReported.get()) {
            ReportParams params = new ReportParams();
            params.put("timeStamp", IpResolver.getCurrentTime());
            params.put("appName", getAppName());
            params.put("appID", appId);
            params.put("playUrl", playUrl);
            params.put("contentCode", contentCode);
            params.put("spVolumeID", spVolumeId);
            params.put("spId", spId);
            params.put("playParam", playParam);

            params.put("sdkVersion", getSdkVersion());
            params.put("emuiVerison", getEmuiVersion());
            params.put("androidVersion", ArrayUtil.getSdkVersion());
            params.put("model", Build.MODEL);

            params.put("deviceId", sdkReporter.appName);
            params.put("deviceIdType", sdkReporter.sdkVersion);

            params.put("errorScene", errorScene);
            params.put("errorType", errorType);
            params.put("errorMessage", errorMessage);
            sdkReporter.reportEvent(1, "WiseVideoOM106", params);
            errorReported.set(true);
        }
    }

    /**
     * Joins the two parts with "|", e.g. base "B" and suffix "S" give "B|S"; an empty suffix
     * returns the base alone.
     */
    public final String getSdkVersion() {
        if (sdkVersionSuffix.isEmpty()) {
            return sdkVersionBase;
        }
        return sdkVersionBase + "|" + sdkVersionSuffix;
    }

    public final String getDnsIp() {
        return IpResolver.getDnsIp(context);
    }

    /**
     * Does not check the reporting switch itself. An unset startResult is derived first. With
     * startType 1 and no start time, the method marks the event sent without sending it, so later
     * calls send nothing. With startType 1 and a start time, startResult becomes 0. Any other
     * startType is copied as is, which may still be -1.
     */
    public void reportStart() {
        if (!startReported.get()) {
            // 开播结果未设置时，按播放类型推断
            if (startResult == -1) {
                if (startType == 1) {
                    if (UrlUtils.isEmptyString(playStartTime)) {
                        LogUtil.i("SqmManager", "sqmReportForStart return");
                        startReported.set(true);
                        return;
                    }
                    startResult = 0;
                } else {
                    startResult = startType;
                }
            }
            String deviceId = "";

            if (sdkReporter == null) {

                sdkReporter = AnalyticsHelper.getInstance();
            }
            deviceId = sdkReporter.appName;
            ReportParams params = new ReportParams();

            params.put("timeStamp", IpResolver.getCurrentTime());
            params.put("appName", getAppName());
            params.put("appID", appId);
            params.put("playUrl", playUrl);
            params.put("contentCode", contentCode);
            params.put("spVolumeID", spVolumeId);
            params.put("spId", spId);
            params.put("playParam", playParam);
            params.put("sdkVersion", getSdkVersion());
            params.put("emuiVerison", getEmuiVersion());
            params.put("androidVersion", String.valueOf(Build.VERSION.SDK_INT));
            params.put("model", Build.MODEL);
            params.put("deviceId", deviceId);
            params.put("deviceIdType", sdkReporter.sdkVersion);


            params.put("dnsIP", IpResolver.getDnsIp(context));
            params.put("serverIP", serverIp);
            params.put("netType", IpResolver.getNetType(context));
            params.put("startResult", startResult);
            params.put("videoType", videoType);
            params.put("previewMode", previewMode);
            sdkReporter.reportEvent(1, "WiseVideoOM105", params);
            startReported.set(true);
        }
    }

    /**
     * Does not check the reporting switch. It sends WiseVideoOM100 once, with request and response
     * wall-clock times that are 0 if never marked. A clientCode of 0 is sent as an empty string,
     * any other value as its decimal text.
     */
    public void reportHttpInfo() {
        if (sdkReporter == null) {
            sdkReporter = AnalyticsHelper.getInstance();
        }
        if (!httpReported.get()) {
            ReportParams params = new ReportParams();
            params.put("timeStamp", IpResolver.getCurrentTime());
            params.put("appName", getAppName());
            params.put("appID", appId);
            params.put("playUrl", playUrl);
            params.put("contentCode", contentCode);
            params.put("spVolumeID", spVolumeId);
            params.put("spId", spId);
            params.put("playParam", playParam);
            params.put("sdkVersion", getSdkVersion());
            params.put("emuiVerison", getEmuiVersion());
            params.put("androidVersion", ArrayUtil.getSdkVersion());
            params.put("model", Build.MODEL);
            params.put("VER", "M1");
            params.put("NET", IpResolver.getNetType(context));
            params.put("DRMDeviceID", sdkReporter.appName);
            params.put("X-TRACEID", xTraceId);
            params.put("IFTYPE", "/playserver/vod/getPlayInfo");
            params.put("STARTTS", requestTime);
            params.put("ENDTS", responseTime);
            params.put("DOMAINNAME", domainName);
            params.put("DOMAINIP", domainIp);
            int code = clientCode;
            params.put("CLIENTCODE", code == 0 ? "" : String.valueOf(code));
            params.put("HTTPCODE", httpCode);
            params.put("ERRORCODE", errorCode);
            params.put("PROTOCOL", protocol);
            sdkReporter.reportEvent(1, "WiseVideoOM100", params);
            httpReported.set(true);
        }
    }

    /**
     * Only records an end after a start time exists; each call overwrites the previous end time.
     */
    public void markPlayEnd() {
        if (!UrlUtils.isEmptyString(playStartTime)) {
            playEndTime = IpResolver.getCurrentTime();
        }
    }

    /**
     * Only query parameters that are present overwrite the fields. For example, "x?spId=7&appId=a"
     * sets spId to "7" and appId to "a" and keeps the others. Uri.getQueryParameter throws
     * UnsupportedOperationException for opaque URIs, which is logged and ignored.
     */
    public void setMediaId(final String mediaId) {
        LogUtil.i("SqmManager", "setMediaID");
        Uri uri = UrlUtils.toUri(mediaId);
        try {
            if (uri.getQueryParameter("spVolumeId") != null) {
                this.spVolumeId = uri.getQueryParameter("spVolumeId");
            }
            if (uri.getQueryParameter("contentCode") != null) {
                this.contentCode = uri.getQueryParameter("contentCode");
            }
            if (uri.getQueryParameter("spId") != null) {
                this.spId = uri.getQueryParameter("spId");
            }
            if (uri.getQueryParameter("appId") != null) {
                this.appId = uri.getQueryParameter("appId");
            }
        } catch (UnsupportedOperationException uoexception) {
            LogUtil.e("SqmManager", "UnsupportedOperationException:" + uoexception.getMessage());
        }
    }

    /**
     * Only the first call sets the start time; later calls keep it until reportPlayEnd clears it.
     */
    public void markPlayStart() {
        if (UrlUtils.isEmptyString(this.playStartTime)) {
            // 开播的时候执行下面代码
            this.playStartTime = IpResolver.getCurrentTime();
        }
    }

    public void setErrorCode(final String errorCode) {
        this.errorCode = errorCode;
    }

    public String getAppName() {
        return IpResolver.getAppName(context);
    }

    /**
     * Stores i2 as startType and "i|i2" as playResult. For example, (3, 0) gives "3|0", and
     * reportStart later derives startResult 0 if it is still unset.
     */
    public void recordPlayResult(final int i, final int i2) {
        startType = i2;
        playResult = i + "|" + i2;
    }

    public void setPlayoutTime(final long elapsedRealtime) {
        playoutTime = elapsedRealtime;
    }

    /**
     * Negative durations are clamped, so -1 is stored as 0.
     */
    public void setContentDuration(final long contentDuration) {
        if (contentDuration < 0) {
            this.contentDuration = 0L;
        } else {
            this.contentDuration = contentDuration;
        }
    }

    public void setProtocol(final String protocol) {
        this.protocol = protocol;
    }

    public void setHttpCode(final String reasonCode) {
        httpCode = reasonCode;
    }

    /**
     * The first call wins; 0 marks "not yet recorded", so later calls keep the earliest time.
     */
    public void markResponseTime() {
        if (responseTime == 0) {
            responseTime = System.currentTimeMillis();
        }
    }

    public void markRequestTime() {
        if (requestTime == 0) {
            requestTime = System.currentTimeMillis();
        }
    }

    /**
     * A positive duration marks an unset start as successful (0). The duration is stored in every
     * case, including 0 or negative values.
     */
    public void recordPlayModeSwitch(final long duration) {
        if (duration > 0) {
            if (startResult == -1) {
                startResult = 0;
            }
        }
        playDuration = duration;
    }

    public void setServerIp(final String ip) {
        serverIp = ip;
    }

    /**
     * Measures seconds since the pause marker, or 0 when none is open. For example, a pause at
     * 20000 ms and a call at 21500 ms with type 2 appends "playMode,1.500,2" to the shared log.
     */
    public void recordPlayModeSwitch(final int type) {
        long time = SystemClock.elapsedRealtime();
        double timeFromStart = 0;
        if (time > pauseStartTime && pauseStartTime != 0) {
            timeFromStart = (time - pauseStartTime) / 1000.0;
        }
        LogUtil.i("SqmManager", " timeFromStart: " + formatSeconds(timeFromStart) + " playMode: " + type);
        playModeSwitchTracks.add("playMode," + formatSeconds(timeFromStart) + "," +type);
    }

    /**
     * Keeps at most 10 entries: with 10 stored, the oldest at index 0 is dropped before the new
     * one is added.
     */
    public void addCdnInfo(final String cdnData) {
        try {
            if (cdnInfoList != null) {
                if (cdnInfoList.size() >= 10) {
                    cdnInfoList.remove(0);
                }
                cdnInfoList.add(cdnData);
            }
        } catch (Exception e) {
            LogUtil.e("SqmManager", "setCDNInfo e:" + e.getMessage());
        }
    }

    public void setXTraceId(final String xTraceId) {
        this.xTraceId = xTraceId;
    }

    public void setDomainName(final String domain) {
        this.domainName = domain;
    }

    /**
     * Locale.ENGLISH keeps "." as the decimal separator whatever the device locale, so 1.5 is
     * always "1.500".
     */
    public static String formatSeconds(double seconds) {
        // 保留小数点后3位
        return String.format(Locale.ENGLISH, "%.3f", seconds);
    }

    public void setClientCode(final int clientCode) {
        this.clientCode = clientCode;
    }

    public final String getEmuiVersion() {
        return String.valueOf(IpResolver.getEmuiVersion());
    }

    /**
     * shutdown stops further runs without interrupting a running one. Nulling the field makes the
     * next startServerIpPolling create a fresh executor. The polling flag is cleared only when a
     * live executor existed.
     */
    public void stopServerIpPolling() {
        try {
            if (serverIpScheduler != null
                    && !serverIpScheduler.isShutdown()) {
                LogUtil.i("SqmManager", "scheduledThreadPool shutdown");
                this.serverIpPolling = false;
                serverIpScheduler.shutdown();
                this.serverIpScheduler = null;
            }
        } catch (Exception e) {
            LogUtil.e("SqmManager", "stopSetServerIp e:" + e.getMessage());
        }
    }
}
