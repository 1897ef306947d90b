/*
 * Controls a native external-subtitle decoder through a context handle kept in nativeContext. The
 * static block registers the class with native code when the shared library flag is set, and the
 * constructor asks native code to set up a decoder for source type 3, passing a weak reference to
 * itself. Most public calls pass through isAvailable(), which requires the library to be loaded
 * and release2() not yet called. switchSubtitle either re-enables an already decoded source or
 * starts decoding source.path as SubRip. Message code 806 leads to reporting info 215 to the
 * registered listener.
 */
package com.huawei.wisevideo;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

import unnamed.LogUtil;
import unnamed.NativeLibStatus;
import unnamed.StringUtils2;
import unnamed.UrlUtils;
import unnamed.VideoPlayer;

public class ExternalSubtitleDecodeUtil {
    /**
     * Set by setInfoListener; while it is null, reportParseFailure only logs.
     */
    public VideoPlayer.InfoListener infoListener = null;

    public int sourceType;

    /**
     * Set once by release2(); from then on isAvailable() is false, and the guarded methods skip
     * their native calls and log instead.
     */
    public boolean released = false;

    /**
     * Holds the subtitle file path and a decoded flag; switchSubtitle reads the path and sets
     * decoded after requesting a decode.
     */
    public SubtitleSource source = new SubtitleSource();
    public long nativeContext;

    /**
     * The player passed as the first argument to onInfo; both listener setters store it.
     */
    public VideoPlayer listener;

    private class SubtitleHandler extends Handler {
        public SubtitleHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            // 805 goes to the subtitle-update path and 806 to the parse-failure report; any other
            // code is ignored.
            switch (msg.what) {
                case 805:
                    dispatchSubtitleUpdate(ExternalSubtitleDecodeUtil.this, msg);
                    break;
                case 806:
                    notifyParseFailed(ExternalSubtitleDecodeUtil.this);
                    break;
                default:
                    break;
            }
        }
    }

    public boolean isExternalSubtitleActive() {
        LogUtil.debug("ExternalSubtitleDecodeUtil", "getUsingStatus");
        if (isAvailable()) {
            return native_getExternalSubtitleStatus(nativeContext);
        } else {
            LogUtil.error("ExternalSubtitleDecodeUtil", "switchSubtitle library has not been loaded");
            return false;
        }
    }

    public static class SubtitleSource {
        public boolean decoded;

        public String path;

        public boolean isDecoded() {
            return decoded;
        }
    }

    /**
     * Reports info code 215 to the info listener, casting it to VideoPlayer.InfoListener, so a listener
     * of another type would throw ClassCastException.
     */
    public final void reportParseFailure() {
        LogUtil.info("ExternalSubtitleDecodeUtil", "handleBufferingEnd recv MEDIA_INFO_SUBTITLE_PARSE_FAILED");
        if (infoListener != null) {
            ((VideoPlayer.InfoListener) infoListener).onInfo(listener, 215, 0, null);
        }
    }

    public final boolean isAvailable() {
        // Both conditions are needed: loaded guards against missing native symbols, and released
        // guards against reuse of a context that release2() has already finalized.
        return NativeLibStatus.loaded && !released;
    }

    public final native boolean native_getExternalSubtitleStatus(long nativeContext);

    public final native boolean native_getDecodeStatus(long nativeContext);

    public final native void native_setExternalSubtitleStatus(long nativeContext, boolean isActive);

    public final native void native_switchExternalSubtitleSource(long nativeContext, String path, String mimeType)
            throws IllegalStateException;

    public final native void native_stop(long nativeContext) throws IllegalStateException;

    public final native void native_finalize(long nativeContext) throws IllegalStateException;

    public final native void native_setup(int sourceType, Object weakThis);

    public static native void native_init(String className);

    static {
        if (NativeLibStatus.loaded) {
            // Registers with the JNI slash-separated class name, so moving or renaming the class
            // requires changing this string as well.
            native_init("com/huawei/wisevideo/ExternalSubtitleDecodeUtil");
        } else {
            LogUtil.error("ExternalSubtitleDecodeUtil", "static/isLibHttpError(),library has not been loaded");
        }
    }

    public ExternalSubtitleDecodeUtil() {
        new SubtitleHandler();
        if (NativeLibStatus.loaded) {
            sourceType = 3;
            // The weak reference lets native code point back at this object without keeping it
            // alive. When the library is missing, sourceType stays 0 and no native setup happens.
            native_setup(sourceType, new WeakReference<>(this));
            LogUtil.info("ExternalSubtitleDecodeUtil", " create mNativeContext:" + nativeContext);
        } else {
            LogUtil.error("ExternalSubtitleDecodeUtil", "library has not been loaded");
        }
    }

    public void release2() throws IllegalStateException {
        LogUtil.info("ExternalSubtitleDecodeUtil", "release");
        if (isAvailable()) {
            // released is set before the native calls, so if native_stop throws
            // IllegalStateException, the object already counts as unavailable and a second
            // release2() does nothing.
            released = true;
            // native_finalize is reached only if native_stop returns normally.
            native_stop(nativeContext);
            LogUtil.info("ExternalSubtitleDecodeUtil", "release()/native_stop end.");
            native_finalize(nativeContext);
            LogUtil.info("ExternalSubtitleDecodeUtil", "release()/native_finalize end.");
        } else {
            LogUtil.error("ExternalSubtitleDecodeUtil", "release()/library has not been loaded");
        }
    }

    public void stop2() throws IllegalStateException {
        LogUtil.info("ExternalSubtitleDecodeUtil", "stop");
        if (isAvailable()) {
            // Unlike release2(), this leaves released unchanged, so the guarded methods still
            // reach native code after stopping.
            native_stop(nativeContext);
            LogUtil.debug("ExternalSubtitleDecodeUtil", "stop()/native_stop end.");
        } else {
            LogUtil.warn("ExternalSubtitleDecodeUtil", "stop()/library has not been loaded");
        }
    }

    public void switchSubtitle() {
        LogUtil.debug("ExternalSubtitleDecodeUtil", "switchSubtitle");
        // Captured before any native call. Decoded true with the native decode complete only
        // re-enables display. Decoded false, or decoded true with the native decode incomplete,
        // starts a SubRip decode when the path is non-empty. With an empty path, nothing is
        // requested.
        boolean isDecode = this.source.decoded;
        if (isAvailable()) {
            boolean decodeStatus = getDecodeStatus();
            LogUtil.debug("ExternalSubtitleDecodeUtil", "decode is complete: " + decodeStatus);
            if (isDecode && decodeStatus) {
                setExternalSubtitleStatus(true);
                LogUtil.debug("ExternalSubtitleDecodeUtil", "external subtitle has decode");
            } else if (!UrlUtils.isEmptyString(this.source.path)) {
                native_switchExternalSubtitleSource(nativeContext, this.source.path, "application/x-subrip");
                // The flag is set as soon as the request is made, not when decoding finishes, so
                // the branch above also needs getDecodeStatus() to tell a finished decode from one
                // that was only requested.
                this.source.decoded = true;
            }
        } else {
            LogUtil.error("ExternalSubtitleDecodeUtil", "switchSubtitle library has not been loaded");
        }
        LogUtil.debug("ExternalSubtitleDecodeUtil",
                StringUtils2.newBuilder("switchSubtitle path :").append(this.source.path).append("  isdecode:").append(this.source.decoded).toString());
    }

    public void setSubtitleListener(VideoPlayer player, VideoPlayer.SubtitleUpdateListener listener) {
        LogUtil.debug("ExternalSubtitleDecodeUtil", "setSubtitleListener start");
        this.listener = player;
    }

    public void setInfoListener(VideoPlayer player, VideoPlayer.InfoListener listener) {
        LogUtil.debug("ExternalSubtitleDecodeUtil", "setInfoListener start");
        this.infoListener = listener;
        this.listener = player;
    }

    public final void handleSubtitleUpdate(Message msg) {
        LogUtil.debug("ExternalSubtitleDecodeUtil", "handleSubtitleUpdate start");
    }

    public boolean getDecodeStatus() {
        LogUtil.debug("ExternalSubtitleDecodeUtil", "getDecodeStatus");
        if (isAvailable()) {
            return native_getDecodeStatus(nativeContext);
        } else {
            LogUtil.error("ExternalSubtitleDecodeUtil", "switchSubtitle library has not been loaded");
            return false;
        }
    }

    public void setExternalSubtitleStatus(boolean isActive) {
        if (isAvailable()) {
            native_setExternalSubtitleStatus(nativeContext, isActive);
        } else {
            LogUtil.error("ExternalSubtitleDecodeUtil", "switchSubtitle library has not been loaded");
        }
    }

    /**
     * Static bridges that SubtitleHandler uses to reach this instance's methods for codes 805 and
     * 806.
     */
    public static void dispatchSubtitleUpdate(ExternalSubtitleDecodeUtil util, Message msg) {
        util.handleSubtitleUpdate(msg);
    }

    public static void notifyParseFailed(ExternalSubtitleDecodeUtil util) {
        util.reportParseFailure();
    }
}
