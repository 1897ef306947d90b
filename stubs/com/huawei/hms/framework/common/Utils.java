package com.huawei.hms.framework.common;

import android.os.SystemClock;

/**
 * Stands in for the maker's network-kit Utils: the current time in milliseconds, either on the
 * monotonic clock (time since boot, which clock changes do not move) or the wall clock.
 */
public final class Utils {
    private Utils() {
    }

    public static long getCurrentTime(boolean monotonic) {
        return monotonic ? SystemClock.elapsedRealtime() : System.currentTimeMillis();
    }
}
