/*
 * Holds a native video-info context handle and declares native frame extraction. The static block
 * registers the class with native code only when the shared library flag reports the library
 * loaded. release() sets the stored context back to 0.
 */
package com.huawei.wisevideo;

import unnamed.LogUtil;
import unnamed.NativeLibStatus;

public class VideoInfoUtil {
    public long nativeContext;

    public void prepare() throws IllegalStateException {
        throw null;
    }

    /**
     * Drops the native context; the helper is not used after this.
     */
    public void release() {
        LogUtil.info("VideoInfoUtil", "release");
        nativeContext = 0;
    }

    public final native Object native_getBmpFrame(long nativeContext, int fps, long frameTime, boolean isKeyframe, int winSize);

    public static native void native_init(String className);

    static {
        if (NativeLibStatus.loaded) {
            native_init("com/huawei/wisevideo/VideoInfoUtil");
        } else {
            LogUtil.error("VideoInfoUtil", "static/isLibHttpError(),library has not been loaded");
        }
    }
}
