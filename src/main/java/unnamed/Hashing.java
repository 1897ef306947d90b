/*
 * Hashes the UTF-8 bytes of a text with SHA-256 and passes the 32-byte digest to ArrayUtil.encode.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-256 of a text, in hex.
 */
public final class Hashing {
    private Hashing() {
    }

    public static String hash(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            return ArrayUtil.encode(digest.digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to offer SHA-256, so this is rethrown unchecked rather
            // than handled.
            throw new IllegalStateException(e);
        }
    }
}
