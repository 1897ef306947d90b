/*
 * Exposes a native streaming proxy and quality-measurement calls to Java. The static block loads
 * four libraries in dependency order into loaded. Most methods are static natives keyed by a
 * handle, and dispatchNative maps numeric command codes onto five of them. Two static fields hold
 * process-wide state: the preload context handle, and the handle of the active proxy, which
 * releaseProxy clears when that proxy is released. Each instance also carries its own proxyId
 * field.
 */
package com.huawei.so;

import unnamed.DmpLibLoader;
import unnamed.ErrorLogger;
import unnamed.ProxyCallback;

public final class OTTProxy {
    /**
     * True only if curl, pdc, preload and epp all loaded; none of the methods shown here read it.
     */
    public static boolean loaded;

    public long proxyId = 0L;

    /**
     * Static, so one preload context handle is shared by every proxy; it is replaced through
     * setPreloadId.
     */
    public static long preloadId = 0L;

    /**
     * Handle of the proxy currently treated as active, where 0 means none; releaseProxy resets it
     * when the released handle matches.
     */
    public static long activeProxyId = 0L;

    static {
        ErrorLogger.printLog(1, "HAPlayer_libepp", "begin load static code.");
        loaded = DmpLibLoader.tryLoad("curl");
        // Chained loads: each runs only if all before it succeeded, so a missing curl also skips
        // pdc, preload and epp.
        loaded = (!loaded) ? false : DmpLibLoader.tryLoad("pdc");
        loaded = (!loaded) ? false : DmpLibLoader.tryLoad("preload");
        loaded = (!loaded) ? false : DmpLibLoader.tryLoad("epp");
    }

    // Routes a numeric command to the matching native call; unknown commands yield "".
    public static String dispatchNative(int key, int index, String handle, String data) {
        // Stays empty for 203 and 236, which produce no value, for any unlisted key, and for 228
        // when its native symbol is missing.
        String result = "";
        switch (key) {
            case 203:
                try {
                    // handle is decimal text. Long.parseLong throws NumberFormatException on a
                    // non-numeric or null string, and this is not caught here; only a missing
                    // native symbol is logged instead of thrown.
                    releaseNative(Long.parseLong(handle));
                } catch (UnsatisfiedLinkError ignored) {
                    ErrorLogger.printLog(2, "HAPlayer_libepp", "Failed to call sqm native function releaseNative");
                }
                break;
            case 236:
                // Unlike 203 and 228, this case and 229 and 230 do not catch UnsatisfiedLinkError,
                // so a missing symbol propagates to the caller.
                setDataNative(Long.parseLong(handle), index, data);
                break;
            case 228:
                try {
                    // The registration id is returned as decimal text; for example, a native
                    // result of 42 becomes "42".
                    result = String.valueOf(uvmosRegisterNative(Long.parseLong(handle), data));
                } catch (UnsatisfiedLinkError ignored) {
                    ErrorLogger.printLog(2, "HAPlayer_libepp", "Failed to call sqm native function uvmosRegisterNative");
                }
                break;
            case 229:
                // Passes 0 as the id and returns the int result as decimal text, so -1 becomes
                // "-1".
                result = String.valueOf(uvmosUnRegisterNative(Long.parseLong(handle), 0L));
                break;
            case 230:
                // Passes 0 as the id and returns the native string as is, without conversion.
                result = uvmosCalcSegmentNative(Long.parseLong(handle), 0L, data);
                break;
            default:
                break;
        }
        return result;
    }

    public static native long uvmosRegisterNative(long handle, String vvid);
    public static native int uvmosUnRegisterNative(long handle, long id);
    public static native String uvmosCalcSegmentNative(long handle, long id, String info);

    public static native int getDataIntegerNative(long handle, int key, int index);
    public static native String getDataStringNative(long handle, int key, int index);
    public static native void setDataNative(long handle, int index, String data);
    public static native void resetAllDataNative(long each);
    public static native void releaseNative(long each);

    public static native long initNative();
    public static native void setEppProxyIdNative(long proxyHandle, long eppproxyHandle);
    public static native long getEppProxyIdNative(long proxyHandle);

    public static native String nativeProxyGetSegmentMediaInfo(long proxyHandle);

    public native long native_proxy_init();

    public static native void native_proxy_shorten_living_delay(long handle, int delay);

    public static native String native_proxy_get_trace_header(long handle);

    public static native void native_proxy_set_trace_header(long handle, String trace);

    public static native String native_proxy_get_eitinfo(long handle);

    public static native int native_proxy_get_new_quickseek(long handle);

    public static native long native_proxy_get_new_quickseek_OnPDT(long handle);

    public static native String native_proxy_get_actual_playurl(long handle);

    public static native int native_proxy_get_ts_port(long handle);

    public static native String native_proxy_get_ts_ip(long handle);

    public static native long native_proxy_get_tsdownloadrate(long handle);

    public static native String native_proxy_get_segment_download_info(long handle);

    public static native int native_proxy_get_redirect_num(long handle);

    public static native long native_proxy_get_stop_time(long handle);

    public static native void native_proxy_disable_agent(long mProxyId, boolean disable);

    public static native String native_proxy_get_real_playurl(long handle);

    public static native String native_proxy_get_eppversion();

    public static native void native_proxy_set_play_verifyId(long handle, String verifyId);

    public static native void native_proxy_set_pdc_addr(long handle, long pdcAddr);

    public static native void native_proxy_set_preload_addr(long handle, long preloadAddr);

    public static native void native_proxy_close_IPV6(long handle, int mode);

    public static native void native_proxy_set_seektime(long handle, long totalTime);

    public static native void native_proxy_set_seektime_onPDT(long handle, long totalTime);

    public static native void native_proxy_set_play_type(long handle, int playType);

    public static native void native_proxy_set_sessionID(long handle, String sessionID);

    /**
     * Two overloads, neither of which needs a proxy handle: one takes a play URL, and the other
     * takes content text plus a host.
     */
    public static native String native_proxy_get_stream_info(String playUrl, int proxyType);

    public static native String native_proxy_get_stream_info(String content, int proxyType, String host);

    public static native void native_proxy_set_manual_user_agent(long handle, String userAgent);

    public static native void native_proxy_set_x_online_host(long handle, String onlineHost);

    public static native void native_proxy_release(long handle);

    public static native void native_proxy_set_ntpdiff(long handle, int ntpDiffTime);

    public static native void native_proxy_pause(long handle);

    public static native void native_proxy_resume(long handle);

    public static native void native_proxy_set_manual_cookie(long handle, String userCookie);

    public static native void native_proxy_stop_download(long handle);

    public static native void native_proxy_resume_download(long handle);

    public static native void native_proxy_set_source_type(long handle, int sourceType);

    public static native void native_proxy_set_vod_info(long handle, String vodInfo);

    public static native void native_proxy_set_with_no_cache(long handle, int withNoCache);

    public static native void native_proxy_set_long_connection(long handle, int useLongConn);

    public static native long native_proxy_get_http_received_bytes(long handle);

    public static native String native_proxy_get_effectivetimedownloadBytes(long handle);

    public static native long native_proxy_get_effectivetimedownloadRate(long handle);

    public static native String native_proxy_get_last_err_host(long handle);

    /**
     * Replaces the preload handle shared by all proxies and logs the new value first.
     */
    public static void setPreloadId(long preloadId) {
        ErrorLogger.printLog(0, "HAPlayer_libepp", "setPreloadId:" + preloadId);
        OTTProxy.preloadId = preloadId;
    }

    public static void setActiveProxyId(long activeProxyId) {
        OTTProxy.activeProxyId = activeProxyId;
    }

    /**
     * Releases the native proxy, then clears activeProxyId only if it referred to this handle, so
     * releasing any other proxy leaves the active one recorded. The parameter shadows the instance
     * field proxyId.
     */
    public void releaseProxy(long proxyId) {
        native_proxy_release(proxyId);

        if (proxyId == activeProxyId) {
            activeProxyId = 0L;
        }
    }

    public void setCallback(ProxyCallback callback) {
    }
}
