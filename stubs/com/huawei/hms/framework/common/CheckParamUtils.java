package com.huawei.hms.framework.common;

/**
 * Stands in for the maker's network-kit CheckParamUtils: a null argument throws with the given
 * message.
 */
public final class CheckParamUtils {
    private CheckParamUtils() {
    }

    public static <T> T checkNotNull(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }
}
