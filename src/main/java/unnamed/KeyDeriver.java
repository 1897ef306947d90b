/*
 * Derives a root key by XOR-ing three hex-encoded materials into a password and stretching it with
 * PBKDF2 over the salt. isSha256 picks the SHA-1 or SHA-256 branch, as the log lines state.
 */
package unnamed;

import android.annotation.SuppressLint;

/**
 * 密钥管理
 *
 */
public class KeyDeriver {


    public static final String TAG = "Mna";

    /**
     * 派生根密钥
     *
     * @param material1 密钥材料1
     * @param material2 密钥材料2
     * @param material3 密钥材料3
     * @param salt      盐
     * @param isSha256  是否sha256
     * @return 根密钥
     */
    @SuppressLint("NewApi")
    public static byte[] deriveRootKey(String material1, String material2, String material3, byte[] salt, boolean isSha256) {
        byte[] keyMaterial1 = ArrayUtil.hexToBytes(material1);
        byte[] keyMaterial2 = ArrayUtil.hexToBytes(material2);
        byte[] keyMaterial3 = ArrayUtil.hexToBytes(material3);


        // Only the first len bytes of each material are used, where len is the shortest length;
        // for example, lengths 32, 20 and 24 give len 20.
        int len = keyMaterial1.length;
        if (keyMaterial2.length < len) {
            len = keyMaterial2.length;
        }
        if (keyMaterial3.length < len) {
            len = keyMaterial3.length;
        }
        // The combined material and the salt each need at least 16 bytes, or an
        // IllegalArgumentException is thrown.
        if (len < 16 || salt.length < 16) {
            throw new IllegalArgumentException("key length must be more than 128bit.");
        }
        char[] password = new char[len];
        for (int i = 0; i < len; i++) {
            // A negative XOR byte sign-extends in the char cast, so 0x80 becomes the char 0xFF80,
            // not 0x0080.
            password[i] = (char) (keyMaterial1[i] ^ keyMaterial2[i] ^ keyMaterial3[i]);
        }

        byte[] rootKey;
        if (!isSha256) {
            ArrayUtil.info(TAG, "exportRootKey: sha1");
            // Both branches use 10000 iterations and length 128; only the helper differs.
            rootKey = Pbkdf2Util.pbkdf2Derive(password, salt, 10000, 128, false);
        } else {
            ArrayUtil.info(TAG, "exportRootKey: sha256");
            rootKey = Pbkdf2Util.deriveKey(password, salt, 10000, 128);
        }
        return rootKey;
    }


}
