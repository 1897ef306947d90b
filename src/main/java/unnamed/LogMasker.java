/*
 * Writes Android info or error log lines, skipping empty messages, with optional masking. Masking
 * keeps the first matching character, stars the second, keeps the third, and so on; unmatched
 * characters pass through and do not advance the count.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import java.util.regex.Pattern;

public class LogMasker {
    /**
     * Tested one character at a time, so it matches a digit, an ASCII letter, a literal '|' (the
     * bar inside the class is not alternation) or a character in the CJK range shown.
     */
    public static final Pattern maskPattern = Pattern.compile("[0-9]*[a-z|A-Z]*[一-龥]*");

    public static String formatLogMessage(String message, boolean mask) {
        StringBuilder sb = new StringBuilder(512);
        if (!TextUtils.isEmpty(message)) {
            if (mask) {
                sb.append(maskSensitive(message));
            } else {
                sb.append(message);
            }
        }
        return sb.toString();
    }

    public static void logInfo(String tag, String message) {
        if (!TextUtils.isEmpty(message)) {
            Log.i(tag, formatLogMessage(message, false));
        }
    }

    public static void logErrorMasked(String tag, String message, boolean mask) {
        if (!TextUtils.isEmpty(message)) {
            Log.e(tag, formatLogMessage(message, mask));
        }
    }

    /**
     * Logs when either part is non-empty; the prefix is written as is and only the suffix is
     * masked.
     */
    public static void logErrorWithSuffix(String tag, String prefix, String suffix) {
        if (!TextUtils.isEmpty(prefix) || !TextUtils.isEmpty(suffix)) {
            StringBuilder sb = new StringBuilder(512);
            if (!TextUtils.isEmpty(prefix)) {
                sb.append(prefix);
            }
            if (!TextUtils.isEmpty(suffix)) {
                sb.append(maskSensitive(suffix));
            }
            Log.e(tag, sb.toString());
        }
    }

    public static void logError(String tag, String message) {
        if (!TextUtils.isEmpty(message)) {
            Log.e(tag, formatLogMessage(message, false));
        }
    }

    // Replaces every second digit, latin letter or CJK character with '*'.
    public static String maskSensitive(String value) {
        if (TextUtils.isEmpty(value)) {
            return value;
        }
        int length = value.length();
        // A single character is always fully hidden, even one the pattern does not match.
        if (1 == length) {
            return String.valueOf('*');
        }
        StringBuilder sb = new StringBuilder(length);
        int count = 1;
        for (int index = 0; index < length; index++) {
            char charAt = value.charAt(index);
            // Example: "a1-b2" gives "a*-b*", since '-' is not counted and 'b' is the third match.
            if (maskPattern.matcher(String.valueOf(charAt)).matches()) {
                if (count % 2 == 0) {
                    charAt = '*';
                }
                count++;
            }
            sb.append(charAt);
        }
        return sb.toString();
    }
}
