package com.huawei.ca;

import android.os.Parcelable;
import android.util.Log;

/**
 * Stand-in for the native engine's CA bridge (the Java side of libOttCaInterface, which only the
 * engine's own libraries carry): it loads the library the way the engine's loader does, and while
 * the library is not loaded its calls answer "not loaded" (an empty version, -1) without a native
 * call.
 */
public final class OTTCA {
    private static final String TAG = "HAPlayer_OTTCA";

    public static final boolean loaded = load();

    private OTTCA() {
    }

    private static boolean load() {
        try {
            System.loadLibrary("OttCaInterface");
            return true;
        } catch (UnsatisfiedLinkError | SecurityException e) {
            Log.w(TAG, "OttCaInterface not loaded: " + e.getMessage());
            return false;
        }
    }

    /**
     * The CA library's version, or an empty string when it is not loaded.
     */
    public static String getVersion() {
        if (!loaded) {
            return "";
        }
        return nativeGetVersion();
    }

    /**
     * Hands a DRM certificate request (a DrmCertReq) to the CA library; -1 when it is not loaded.
     */
    public static int setDrmCertReq(Parcelable request) {
        if (!loaded) {
            Log.e(TAG, "setDrmCertReq fail: so not loaded");
            return -1;
        }
        return nativeSetDrmCertReq(request);
    }

    private static native String nativeGetVersion();

    private static native int nativeSetDrmCertReq(Object request);
}
