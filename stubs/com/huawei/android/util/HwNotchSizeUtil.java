package com.huawei.android.util;

/**
 * Stand-in for the maker's system notch API: the notch size is the system property ro.config.hw_notch_size
 * ("width,height,..." in pixels); without it the screen has no notch.
 */
public final class HwNotchSizeUtil {
    private HwNotchSizeUtil() {
    }

    public static boolean hasNotchInScreen() {
        return getNotchSize().length >= 2;
    }

    public static int[] getNotchSize() {
        String value;
        try {
            Class<?> props = Class.forName("android.os.SystemProperties");
            value = (String) props.getMethod("get", String.class, String.class).invoke(null, "ro.config.hw_notch_size", "");
        } catch (ReflectiveOperationException | RuntimeException e) {
            return new int[0];
        }
        if (value == null || value.isEmpty()) {
            return new int[0];
        }
        String[] parts = value.split(",");
        int[] size = new int[parts.length];
        try {
            for (int i = 0; i < parts.length; i++) {
                size[i] = Integer.parseInt(parts[i].trim());
            }
        } catch (NumberFormatException e) {
            return new int[0];
        }
        return size;
    }
}
