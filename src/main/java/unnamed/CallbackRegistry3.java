package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * The account SDK's registered callbacks: the one that takes a password check's result; and the
 * bytes of the forms its web page posts.
 */
public final class CallbackRegistry3 {
    /**
     * Static, so only one callback is held: setting it replaces the last one.
     */
    public static ResultCallback callback;

    private CallbackRegistry3() {
    }

    public static byte[] toBytes(String text) {
        // A null text gives an empty array; other text is UTF-8 encoded.
        return text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
    }
}
