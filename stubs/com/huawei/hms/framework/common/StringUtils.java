package com.huawei.hms.framework.common;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Stands in for the maker's network-kit StringUtils: locale-independent lower case, and messages
 * with addresses and long digit runs masked before they are logged or reported.
 */
public final class StringUtils {
    private static final Pattern IP = Pattern.compile("\\b(\\d{1,3})\\.\\d{1,3}\\.\\d{1,3}\\.(\\d{1,3})\\b");

    private static final Pattern DIGITS = Pattern.compile("\\d{6,}");

    private StringUtils() {
    }

    public static String toLowerCase(String value) {
        return value == null ? null : value.toLowerCase(Locale.ROOT);
    }

    public static String anonymizeMessage(String message) {
        if (message == null || message.isEmpty()) {
            return message;
        }
        String masked = IP.matcher(message).replaceAll("$1.*.*.$2");
        return DIGITS.matcher(masked).replaceAll("******");
    }
}
