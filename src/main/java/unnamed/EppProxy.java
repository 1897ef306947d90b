/*
 * Wraps one native OTTProxy playback proxy. Every operation first checks the static
 * OTTProxy.loaded flag through isLoadSuccess2 and, if it is false, only logs and returns -1, null,
 * false or nothing. initProxy2 must run first, because it fills proxyId and pdcId, which all later
 * native calls take. stopDownload and resumeDownload share a downloadStopped flag, so a stop
 * requested by the app cannot be undone by an internal resume.
 */
package unnamed;

import com.huawei.so.OTTProxy;

public class EppProxy {
    /**
     * Stays 0 until initProxy2 stores the id from native_proxy_init.
     */
    public long proxyId;
    /**
     * Set to 0 when the native initNative function cannot be linked.
     */
    public long pdcId;
    public OTTProxy nativeProxy = null;
    /**
     * Static, so stop, resume and EIT queries on different instances all serialize against one
     * another.
     */
    public static final Object LOCK = new Object();
    /**
     * True only after a stop requested by the app, which blocks resumes that are not from the app.
     */
    public boolean downloadStopped = false;
    public PlayInfo playInfo = null;
    public boolean paused = false;
    public boolean started = false;
    public ProxyCallback callback = null;
    public String agentSession = null;
    public String actualPlayUrl = null;
    public String traceParam = null;

    public EppProxy() {
        ErrorLogger.printLog(1, "HAPlayer_PlayerProxy", "PlayerProxy -> PlayerProxy()");
    }

    /**
     * 获取EPP引擎版本号
     *
     * @return 版本号字符串 loaded = false 则返回 “not support”
     */
    public static String getEppVersion() {
        // Calls the native version query only when the library has loaded.
        if (OTTProxy.loaded) {
            return OTTProxy.native_proxy_get_eppversion();
        } else
            return "not support";

    }

    /**
     * 设置CDN恢复（仅记录日志）
     */
    public void setCdnRecovery(int bitrate) {
        // The bitrate is ignored; only the call is logged.
        ErrorLogger.printLog(1, "HAPlayer_PlayerProxy", "setCDNrecovery()");
    }

    /**
     * 获取当前TS下载速度
     *
     * @return 下载速度，EPP未加载成功则返回-1
     */

    public long getTsDownloadSpeed2() {
        // -1 is the sentinel for an engine that has not loaded, distinct from any rate the native
        // call returns.
        if (!isLoadSuccess2()) {
            ErrorLogger.printLog(1, "HAPlayer_PlayerProxy", "fail to getTsDownloadSpeed() ," +
                    "because loaded epp failed");
            return -1;
        }

        StringUtils2.appendAndLog(StringUtils2.builder("getTsDownloadSpeed id:"), proxyId, 1, "HAPlayer_PlayerProxy");
        return OTTProxy.native_proxy_get_tsdownloadrate(proxyId);
    }


    public boolean isLoadSuccess2() {
        if (!OTTProxy.loaded) {
            StringUtils2.appendAndLog(StringUtils2.builder("isLoadSuccess() loaded ="), OTTProxy.loaded, 3, "HAPlayer_PlayerProxy");
            return false;
        }
        return true;
    }

    public void pause() {
        if (isLoadSuccess2()) {
            // The paused flag is set before the native pause and is set only when the library is
            // loaded.
            paused = true;
            StringUtils2.appendAndLog(StringUtils2.builder("PlayerProxy -> setSeekTime():native_proxy_pause = "), proxyId, 1, "HAPlayer_PlayerProxy");
            OTTProxy.native_proxy_pause(proxyId);
        } else
            ErrorLogger.printLog(0, "HAPlayer_PlayerProxy", "loaded  EPP fail");
    }

    public void resume3() {
        if (isLoadSuccess2()) {
            paused = false;
            StringUtils2.appendAndLog(StringUtils2.builder("PlayerProxy -> resume():native_proxy_resume = "), proxyId, 1, "HAPlayer_PlayerProxy");
            OTTProxy.native_proxy_resume(proxyId);
        } else
            ErrorLogger.printLog(0, "HAPlayer_PlayerProxy", "loaded  EPP fail");
    }

    public boolean initProxy2(ProxyCallback callback) {
        ErrorLogger.printLog(0,
                "HAPlayer_PlayerProxy",
                StringUtils2.builder("PlayerProxy -> initProxy():initProxy() OTTProxy.isLibSuccess() = ").append(isLoadSuccess2()).toString());
        if (isLoadSuccess2()) {
            nativeProxy = new OTTProxy();
            try {
                // initNative may be absent from the native library; falling back to 0 lets proxy
                // setup go on without it.
                pdcId = OTTProxy.initNative();
            } catch (UnsatisfiedLinkError e) {
                ErrorLogger.printLog(2, "HAPlayer_PlayerProxy", "Failed to call sqm native function initNative");
                pdcId = 0;
            }
            StringUtils2.appendAndLog(StringUtils2.builder("PlayerProxy -> initSQM():id: "), pdcId, 0, "HAPlayer_PlayerProxy");
            long id = pdcId;
            long proxy_id = nativeProxy.native_proxy_init();
            nativeProxy.proxyId = proxy_id;
            // Marks this proxy as the active one in static OTTProxy state, so a later initProxy2
            // on another instance replaces it.
            OTTProxy.setActiveProxyId(proxy_id);
            StringUtils2.appendAndLog(new StringBuilder().append("initProxy:"), proxy_id, 0, "HAPlayer_libepp");
            proxyId = proxy_id;

            // The preload address is linked only when both the new proxy id and the static
            // preloadId are positive.
            if (proxy_id > 0 && OTTProxy.preloadId > 0)
                OTTProxy.native_proxy_set_preload_addr(proxy_id, OTTProxy.preloadId);

            nativeProxy.setCallback(callback);
            // Registers the pdc and proxy pair in both directions, so each native side can find
            // the other.
            OTTProxy.setEppProxyIdNative(pdcId, proxyId);
            OTTProxy.native_proxy_set_pdc_addr(proxyId, pdcId);
            StringUtils2.appendAndLog(new StringBuilder().append("PlayerProxy -> initProxy(): eppProxyId:").append(proxyId).append(", pdcId:"),
                    pdcId, 0, "HAPlayer_PlayerProxy");
            // Clears any app stop left over from an earlier session.
            downloadStopped = false;
            return true;
        } else {
            ErrorLogger.printLog(0, "HAPlayer_PlayerProxy", "loaded  EPP fail");
            return false;
        }
    }


    /**
     * 停止下载
     *
     * @param isStopInApp 是否由应用调用stop
     */
    public void stopDownload(boolean isStopInApp) {
        if (!isLoadSuccess2())
            return;

        synchronized (LOCK) {
            // A repeated stop after an app stop is skipped. Internal stops leave the flag false,
            // so each internal stop calls native again.
            if (downloadStopped) {
                ErrorLogger.printLog(1, "HAPlayer_PlayerProxy", "already stoped download by app");
                return;
            }

            ErrorLogger.printLog(1, "HAPlayer_PlayerProxy", "native_proxy_stop_download ");
            OTTProxy.native_proxy_stop_download(proxyId);

            // Example: stopDownload(true) sets the flag; resumeDownload(false) then returns early;
            // resumeDownload(true) resumes and clears the flag.
            downloadStopped = isStopInApp;
        }
    }

    public void resumeDownload(boolean isResumeInApp) {
        if (!isLoadSuccess2())
            return;

        synchronized (LOCK) {
            // Only an internal resume is refused while an app stop is in effect.
            if (downloadStopped && !isResumeInApp) {
                ErrorLogger.printLog(1, "HAPlayer_PlayerProxy",
                        "stoped download by app, cant resume by internal");
                return;
            }

            ErrorLogger.printLog(1, "HAPlayer_PlayerProxy", "native_proxy_resume_download ");
            OTTProxy.native_proxy_resume_download(proxyId);
            downloadStopped = false;
        }
    }

    public String getEitInfo2() {
        // Unlike the other methods, the load check and the native read both happen while LOCK is
        // held.
        synchronized (LOCK) {
            if (!isLoadSuccess2()) {
                ErrorLogger.printLog(1, "HAPlayer_PlayerProxy", "fail to getEitInfo() ," +
                        "because loaded epp failed");
                return null;
            }

            return OTTProxy.native_proxy_get_eitinfo(proxyId);
        }
    }

    public void disableAgent(boolean is4G) {
        if (!isLoadSuccess2()) {
            ErrorLogger.printLog(1, "HAPlayer_PlayerProxy", "fail to disable epp proxy agent, " +
                    "because Load epp fail");
            return;
        }

        ErrorLogger.printLog(1, "HAPlayer_PlayerProxy", "Disable epp proxy agent");
        // Resumes a download stopped internally before disabling the agent; one stopped by the app
        // stays stopped because the resume passes false.
        resumeDownload(false);
        OTTProxy.native_proxy_disable_agent(proxyId, is4G);
    }


}
