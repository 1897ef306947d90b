/*
 * Wraps a native preload engine. The static block loads three native libraries in dependency order
 * and records the outcome in initialized. initialize() then creates a native context and keeps its
 * handle in preloadId. Every other native method takes that handle as its first argument, so
 * initialize() has to run, and produce a positive id, before they are used.
 */
package com.huawei.so;

import unnamed.DmpLibLoader;
import unnamed.ErrorLogger;

public class OTTPreload {
    /**
     * Static, so it is shared by all instances and set once when the class loads. initialize()
     * reads it and refuses to create a context if any library failed.
     */
    public static boolean initialized;

    /**
     * Stays 0 until initialize() reaches native code; after that, a value of 0 or below means
     * native creation failed.
     */
    public long preloadId = 0;

    public final native boolean native_preload_init_rom_cache(long nativeContext, String cacheDir, int cacheSize, int openRomSwitch, int count);

    public final native boolean nativePreloadSetUrl(long nativeContext, String url, String formatFilter, boolean performanceLevel);

    public final native int nativePreloadSetLoadHeight(long nativeContext, int height);

    public final native int nativePreloadSetLoadResolution(long nativeContext, int width, int height);

    public final native String nativePreloadGetMetaData(long nativeContext, String url, String key);

    public final native boolean nativePreloadAddUrl(long nativeContext, Object vodUrlList, int urlNums);

    public final native boolean nativePreloadRemoveAllTasks(long nativeContext);

    public final native boolean nativePreloadRemoveAllCache(long nativeContext);

    public final native boolean nativePreloadRemoveCache(long nativeContext, String url, String urlInfo);

    public final native long native_preload_init();

    public final native void native_preload_release(long nativeContext);

    public final native boolean native_preload_clear_url(long nativeContext, String url, String urlInfo,
                                                   boolean isHlsUrl);

    public final native int native_preload_get_cached_size(long nativeContext, String url);

    public final native int native_preload_get_cached_urls(long nativeContext);

    public final native int native_preload_get_total_cached_size(long nativeContext);

    public final native int native_preload_pause_downlaod(long nativeContext);

    public final native int native_preload_resume_downlaod(long nativeContext);

    public final native boolean native_preload_remove_url(long nativeContext, String url);

    static {
        initialized = DmpLibLoader.tryLoad("dmpbase");
        // Each later load runs only if every earlier one succeeded, because the ternary
        // short-circuits to false. On the first failure the remaining libraries are skipped, so
        // initialized ends true only when dmpbase, curl and preload all loaded.
        initialized = (!initialized) ? false : DmpLibLoader.tryLoad("curl");
        initialized = (!initialized) ? false : DmpLibLoader.tryLoad("preload");
    }

    public int initialize() {
        if (!initialized) {
            ErrorLogger.printLog(3, "Haplayer_preload", "init fail: so loaded fail");
            return -1;
        }

        ErrorLogger.printLog(0, "Haplayer_preload", "init before");
        // The handle is stored even when it is not positive, and that value is what the other
        // natives here receive as nativeContext.
        preloadId = native_preload_init();
        if (preloadId > 0) {
            ErrorLogger.printLog(0, "Haplayer_preload", "init end");
        } else {
            ErrorLogger.printLog(3, "Haplayer_preload", "init err");
        }

        // Returns 0 whether or not native creation succeeded, so only preloadId tells a caller
        // that a usable context exists; -1 is returned only when the libraries failed to load.
        return 0;
    }
}
