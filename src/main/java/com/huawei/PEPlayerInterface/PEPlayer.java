/*
 * Wraps a native media player in a Java object. The static libraryState gates every call, and each
 * instance keeps the handle returned by initNative and passes it back on each native call.
 * loadLibrary must succeed and init must return 0 before play, pause, seekTo, setParam and the
 * other commands reach native code. Most commands return -2 when the library is not loaded or the
 * instance is disabled, and some also when state is 1; otherwise they return the native result.
 * getInfo sends each numeric key to the native getter for its value type and returns null when it
 * cannot read.
 */
package com.huawei.PEPlayerInterface;

import android.os.Build;

import unnamed.DmpLibLoader;
import unnamed.ErrorLogger;
import unnamed.LogUtil;
import unnamed.Playable;
import unnamed.StringUtils2;

public class PEPlayer {
    /**
     * Load status shared by all instances: 0 before any load attempt, 1 after both libraries load,
     * -2 after a failed load. Only loadLibrary assigns it.
     */
    public static int libraryState;

    /**
     * Handle from initNative that every command passes to native code; it stays 0 until init runs.
     */
    public long nativeHandle = 0;
    /**
     * While this is 1, redrawFrame, reset, getState and switchStream return -2, and getInfo reads
     * most of its keys only while this is 0.
     */
    public int state = 0;
    public String sourceUrl = "";
    /**
     * Marked volatile so that the guards on other threads see a change at once; init sets it back
     * to false.
     */
    public volatile boolean disabled = false;
    public Playable listener = null;
    public Playable errorListener = null;

    /**
     * Loads the libraries only when no attempt has been made yet (state 0). After a failed load
     * (-2) this method does not try again and returns the fallback text.
     */
    public static String getSdkVersion() {
        if(libraryState == 1 ) {
            return getVersion();
        }
        if (libraryState == 0) {
            loadLibrary();
            if(libraryState == 1) {
                return getVersion();
            }
        }
        return "not support";
    }

    public static native String getVersion();

    public static void loadLibrary() {
        if(libraryState == 1) {
            return;
        }
        // Both libraries must load, and the second is tried only if the first succeeds. Either
        // failure sets -2, and the command guards treat -2 as unavailable; only state 1 skips a
        // new attempt.
        if (!DmpLibLoader.tryLoad("OttCaInterface") || !DmpLibLoader.tryLoad("PEPlayer")) {
            libraryState = -2;
            ErrorLogger.printLog(3, "PEPlayer", "load library failed!");
            return;
        }
        libraryState = 1;
    }

    /**
     * Loads the libraries if needed, then creates the native instance. Returns -2 if loading fails
     * or initNative returns -2; otherwise it enables the instance and returns 0.
     */
    public int init(Playable playable, Playable errorListener, Playable callback) {
        loadLibrary();
        if (libraryState == -2) {
            return -2;
        }
        nativeHandle = initNative();
        // Only the exact value -2 counts as a failed native init; any other value, 0 included, is
        // kept as the handle.
        if (-2 == nativeHandle) {
            return -2;
        }
        disabled = false;
        return 0;
    }

    public int play() {
        if (libraryState != 1 || disabled) {
            return -2;
        }
        return playNative(nativeHandle);
    }

    public int pause() {
        if (libraryState == 1 && !disabled) {
            return pauseNative(nativeHandle);
        }
        return -2;
    }

    public int seekTo(int targetPositionMs) {
        if (libraryState == 1 && !disabled) {
            return seekToNative(nativeHandle, targetPositionMs);
        }
        return -2;
    }

    /**
     * A null param is rejected as well as an unloaded library or a disabled instance. Any
     * exception from the native setter is logged and becomes -2 instead of reaching the caller,
     * even though IllegalArgumentException is declared.
     */
    public int setParam(int index, Object param) throws IllegalArgumentException {
        if (libraryState != 1 || param == null) {
            return -2;
        }
        if (disabled) {
            return -2;
        }
        try {
            return setParamNative(nativeHandle, index, param);
        } catch (Exception exception) {
            LogUtil.logException("PEPlayer", exception.getMessage(), exception);
            return -2;
        }
    }

    // The numeric keys are parameter ids understood by the native player.
    public void configureDecoder(int decodeType) {
        // The first key is set to OPENSLES whatever decodeType is. Then 1 selects STAGEFRIGHT with
        // key 541725389 set to 1, 2 selects STAGEFRIGHT with it set to 2 and logs an extra line, 0
        // selects OPENGLES, and any other value selects SKIA. Every branch sets key 494715799 to
        // 1. Return values from setParam are not checked, so calls made before a successful init
        // change nothing.
        StringUtils2.appendAndLog(StringUtils2.builder("setPEPara decodeType:"), decodeType, 0, "PEPlayer");
        ErrorLogger.printLog(0, "PEPlayer", StringUtils2.newBuilder("setPEPara() Android sdk:").append(Build.VERSION.SDK).append(" use OPENSLES").toString());
        setParam(188318423, "OPENSLES");
        if(decodeType == 1) {
            setParam(494715799, 1);
            setParam(540639959, "STAGEFRIGHT");
            setParam(541725389, 1);
        } else if (2 == decodeType) {
            ErrorLogger.printLog(0, "PEPlayer", StringUtils2.newBuilder("setPEPara() Android sdk:").append(Build.VERSION.SDK).append(" use autoDecode").toString());
            setParam(540639959, "STAGEFRIGHT");
            setParam(494715799, 1);
            setParam(541725389, 2);
        } else if(0 == decodeType) {
            setParam(540639959, "OPENGLES");
            setParam(494715799, 1);
        } else {
            setParam(540639959, "SKIA");
            setParam(494715799, 1);
        }
    }

    /**
     * urls[0] is read before any guard, so urls must be non-null and hold at least one entry. A
     * null first entry returns -2; the remaining entries go to native code as they are.
     */
    public int setUrls(String[] urls) {
        String url0 = urls[0];
        return (libraryState != 1 || url0 == null || disabled) ? -2 : setUrlArrayNative(nativeHandle, urls);
    }

    /**
     * redrawFrame, reset and getState share one pattern: state 1 returns -2 first, then the
     * library and disabled guards apply, and only then is the native call made.
     */
    public int redrawFrame() {
        if (state == 1) {
            return -2;
        }
        return (libraryState != 1 || disabled) ? -2 : redrawFrameNative(nativeHandle);
    }

    public int reset(int clearType) {
        if (state == 1) {
            return -2;
        }
        return (libraryState != 1 || disabled) ? -2 : resetNative(nativeHandle, clearType);
    }

    public void setCallback(Playable callback) {
    }

    public int getState() {
        if (state == 1) {
            return -2;
        }
        return (libraryState != 1 || disabled) ? -2 : getStateNative(nativeHandle);
    }

    /**
     * Follows the same guards as reset. An exception thrown by the native switch is logged and
     * turned into -2.
     */
    public int switchStream(int index, Object param) throws IllegalArgumentException {
        if (state == 1) {
            return -2;
        }
        if (libraryState != 1 || disabled) {
            return -2;
        }
        try {
            return switchNative(nativeHandle, index, param);
        } catch (Exception exception) {
            LogUtil.logException("PEPlayer", exception.getMessage(), exception);
            return -2;
        }
    }

    // Each key is read through the native getter matching its value type.
    public Object getInfo(int key) throws IllegalArgumentException {
        // This returns null only when state is 0 and the library is also not loaded. When state is
        // nonzero, control falls through to the switch, where most branches then return null
        // through their own state check.
        if (state == 0 && libraryState != 1) {
            return null;
        }
        if (disabled) {
            return null;
        }
        // The integer keys and 443130597 are read whatever the state is; the array, long, string,
        // double and class keys are read only while state is 0. An unlisted key returns null.
        // Example: key 210069342 with state 0 returns an int[] from native code, and with state 1
        // it returns null.
        switch (key) {
            case 192505694:
            case 259388182:
            case 292910742:
            case 494716318:
                if (state == 0) {
                    try {
                        // Only the string-array and class getters are wrapped in a catch: their
                        // exceptions are logged and give null, while the other getters are called
                        // without one.
                        return getInfoStringArrayNative(nativeHandle, key);
                    } catch (Exception exception) {
                        LogUtil.logException("PEPlayer", exception.getMessage(), exception);
                    }
                }
                return null;
            case 192514007:
            case 209520269:
            case 209520535:
            case 210077655:
            case 239982483:
            case 240698255:
            case 240698265:
            case 240698330:
            case 240698827:
            case 240698841:
            case 243122910:
            case 288674646:
            case 288675664:
            case 288745119:
            case 292398111:
            case 292910744:
            case 292910928:
            case 323012696:
            case 442118945:
            case 442119182:
            case 442120087:
            case 494716439:
            case 495264545:
            case 540608279:
            case 699055529:
            case 920903277:
            case 1004521960: {
                // The int result is boxed to Integer, because the method returns Object.
                return getInfoIntegerNative(nativeHandle, key);
            }
            case 210069342:
            case 323012694:
                if (state == 0) {
                    return getInfoIntArrayNative(nativeHandle, key);
                }
                return null;
            case 240768228:
            case 442119204:
            case 442119822:
                if (state == 0) {
                    // The long result is boxed to Long.
                    return getInfoLongLongNative(nativeHandle, key);
                }
                return null;
            case 292910733:
            case 292942618:
            case 389591897:
            case 422945500:
            case 442102867:
            case 442118878:
            case 442120030:
            case 541910038:
                if (state == 0) {
                    return getInfoStringNative(nativeHandle, key);
                }
                return null;
            case 539821725:
            case 540346013:
            case 541918877:
                if (state == 0) {
                    return getInfoDoubleNative(nativeHandle, key);
                }
                return null;
            case 189629465:
            case 223183897:
            case 288675286:
            case 292942622:
            case 440796928:
            case 541951001:
            case 698527147:
                if (state == 0) {
                    try {
                        return getInfoClassNative(nativeHandle, key);
                    } catch (Exception exception) {
                        LogUtil.logException("PEPlayer", exception.getMessage(), exception);
                    }
                }
                return null;
            // Unlike the other double keys, this one is read without checking state.
            case 443130597:
                return getInfoDoubleNative(nativeHandle, key);
        }
        return null;
    }

    /**
     * Has no state check, unlike redrawFrame or reset; only the library and disabled guards apply.
     */
    public int start() {
        return (libraryState != 1 || disabled) ? -2 : startNative(nativeHandle);
    }

    /**
     * Every native method except initNative takes the handle from initNative as its first
     * argument.
     */
    public final native long initNative();

    public final native long getInfoLongLongNative(long handle, int key);

    public final native Object[] getInfoStringArrayNative(long handle, int key) throws IllegalArgumentException;

    public final native double getInfoDoubleNative(long handle, int key);

    public final native String getInfoStringNative(long handle, int key);

    public final native int[] getInfoIntArrayNative(long handle, int key);

    public final native Object getInfoClassNative(long handle, int key) throws IllegalArgumentException;

    public final native int getInfoIntegerNative(long handle, int key);

    public final native int playNative(long handle);

    public final native int startNative(long handle);

    public final native int pauseNative(long handle);

    public final native int stopNative(long handle);

    public final native int selectNative(long handle, String name);

    public final native int stopCleanNative(long handle);

    public final native int seekToNative(long handle, int position);

    public final native void releaseNative(long handle);

    public final native int setParamNative(long handle, int key, Object param) throws IllegalArgumentException;

    public final native int setUrlNative(long handle, String url);

    public final native int setUrlArrayNative(long handle, Object[] urls);

    public final native int redrawFrameNative(long handle);

    public final native int switchNative(long handle, int index, Object param) throws IllegalArgumentException;

    public final native int resetNative(long handle, int clearType);

    public final native int getStateNative(long handle);

    public final native Object getDataClassNative(long handle, int key) throws IllegalArgumentException;

    public final native Object getLastErrorNative(long handle) throws IllegalArgumentException;

    public final native int prepareExtractNative(long handle, Object param) throws IllegalArgumentException;

    public final native int startExtractNative(long handle, Object param) throws IllegalArgumentException;

    public final native int screenShotExtractNative(long handle, Object param, int index) throws IllegalArgumentException;

    public final native void cancelExtractNative(long handle, int index);

    public final native void cancelPrepareExtractNative(long handle, int index);
}
