/*
 * Wraps Android's Base64 so that failures never reach the caller. Each error is logged under TAG
 * with its class name and message, and a fallback value is returned instead.
 */
package unnamed;

import android.util.Base64;
import android.util.Log;

public class Base64Utils {
    public static final String TAG;

    static {
        TAG = "foa";
    }

    /**
     * On any exception, such as malformed input, returns a zero-length array rather than null.
     */
    public static byte[] decode(String body, int flag) {
        try {
            return Base64.decode(body, flag);
        } catch (Exception ex) {
            Log.e(TAG, ex.getClass().getSimpleName() + " , message2 : " + ex.getMessage());
            return new byte[0];
        }
    }

    /**
     * On any exception, returns an empty string rather than null.
     */
    public static String encode(byte[] input, int flag) {
        try {
            return Base64.encodeToString(input, flag);
        } catch (Exception ex) {
            Log.e(TAG, ex.getClass().getSimpleName() + " , message5 : " + ex.getMessage());
            return "";
        }
    }

}
