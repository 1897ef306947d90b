package com.huawei.wisevideo;

import unnamed.LogUtil;
import unnamed.NativeLibStatus;

public class VideoInfoUtil {
    public long nativeContext;

    /**
     * Always throws NullPointerException.
     */
    public void prepare() throws IllegalStateException {
        throw null;
    }

    /**
     * Relies on the native_init class registration in the static block below; without a loaded
     * library this call fails to link.
     */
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
