/*
 * Derives a key from a password and salt with PBKDF2 through the platform SecretKeyFactory. It
 * returns an empty array instead of throwing when the device is below API 26 or when the algorithm
 * or key spec is rejected, so callers must treat a zero-length result as failure.
 */
package unnamed;

import android.os.Build;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public abstract class Pbkdf2Util {
    public static final String TAG = "Kna";

    public static byte[] deriveKey(char[] password, byte[] salt, int iterCount, int keyLength) {
        int androidSdkVersion = Build.VERSION.SDK_INT;
        byte[] derivedKey = new byte[0];
        if (androidSdkVersion < 26) {
            Logger2.error(TAG, "system version not high than 26");
            return derivedKey;
        } else {
            // deriveKey always picks the HMAC-SHA256 variant.
            return pbkdf2Derive(password, salt, iterCount, keyLength, true);
        }
    }

    public static byte[] pbkdf2Derive(char[] password, byte[] salt, int iterCount, int keyLength, boolean isSha256) {
        SecretKeyFactory secretKeyFactory = null;
        // keyLength is in bits, as PBEKeySpec expects, so 256 yields a 32-byte result.
        PBEKeySpec keySpec = new PBEKeySpec(password, salt, iterCount, keyLength);
        try {
            if (isSha256) {
                secretKeyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256");
            } else {
                secretKeyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            }
            return secretKeyFactory.generateSecret(keySpec).getEncoded();
        } catch (NoSuchAlgorithmException | InvalidKeySpecException ex) {
            Logger2.error(TAG, StringUtils2.newBuilder("pbkdf exception : ").append(ex.getMessage()).toString());
            return new byte[0];
        }
    }


}
