package com.huawei.secure.android.common.detect;

import android.os.Build;

import java.io.File;
import java.lang.reflect.Method;

/**
 * Stand-in for the maker's security library's root detection (SD.irtj: "is the device rooted").
 * It looks at what a rooted device shows: an su or magisk binary on the usual paths, ro.secure
 * set to 0, or a build signed with test keys.
 */
public final class SD {
    private static final String[] BIN_PATHS = {"/sbin", "/vendor/bin", "/system/sbin", "/system/bin",
        "/system/xbin", "/system/bin/.ext", "/system/sd/xbin", "/system/usr/we-need-root", "/cache", "/data",
        "/dev", "/system/vendor/bin", "/vendor/xbin", "/system/vendor/xbin", "/product/bin", "/product/xbin",
        "/data/local/tmp", "/data/local/bin", "/data/local/xbin", "/data/local", "/system/bin/failsafe"};

    private SD() {
    }

    public static boolean irtj() {
        if (hasBinary("su") || hasBinary("magisk")) {
            return true;
        }
        if ("0".equals(systemProperty("ro.secure"))) {
            return true;
        }
        return Build.TAGS != null && Build.TAGS.contains("test-keys");
    }

    private static boolean hasBinary(String name) {
        for (String path : BIN_PATHS) {
            if (new File(path + File.separator + name).exists()) {
                return true;
            }
        }
        return false;
    }

    private static String systemProperty(String key) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            Object value = get.invoke(null, key);
            return value instanceof String ? (String) value : null;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
