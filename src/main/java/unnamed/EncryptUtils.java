/*
 * Seals text with AES-GCM and opens it again. Encrypt draws a fresh IV, encrypts, and joins the
 * hex of the IV and of the cipher text. Decrypt splits the bytes back at IV_LENGTH and checks the
 * tag while decrypting. Both turn a security or argument failure into null.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-GCM with a hex key; the result is the hex of a random 12-byte IV followed by the cipher
 * text. Both directions give null for null input or a failure.
 */
public final class EncryptUtils {
    /**
     * 12 bytes, which is 24 hex characters at the start of every result.
     */
    private static final int IV_LENGTH = 12;

    private EncryptUtils() {
    }

    public static String encrypt(String text, String hexKey) {
        if (text == null || hexKey == null) {
            return null;
        }
        try {
            byte[] iv = new byte[IV_LENGTH];
            // A new random IV on each call, so the same text gives a different result each time;
            // with GCM an IV must not repeat under one key.
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The key must decode to 16, 24 or 32 bytes; any other length throws and the method
            // returns null.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(ArrayUtil.hexToBytes(hexKey), "AES"),
                    new GCMParameterSpec(128, iv));
            // doFinal appends the 128-bit tag, e.g. "hi" gives 2 + 16 bytes, and the result is (12
            // + 18) * 2 = 60 hex characters.
            byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            return ArrayUtil.encode(iv) + ArrayUtil.encode(sealed);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            Logger2.error("EncryptUtils", "encrypt failed: " + e.getMessage());
            return null;
        }
    }

    public static String decrypt(String hexText, String hexKey) {
        // 24 hex characters or fewer hold at most the IV and no sealed data, so there is nothing
        // to decrypt.
        if (hexText == null || hexKey == null || hexText.length() <= 2 * IV_LENGTH) {
            return null;
        }
        try {
            byte[] all = ArrayUtil.hexToBytes(hexText);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(ArrayUtil.hexToBytes(hexKey), "AES"),
                    new GCMParameterSpec(128, all, 0, IV_LENGTH));
            // A wrong key or altered data fails the tag check, throws, and gives null instead of
            // garbage text.
            return new String(cipher.doFinal(all, IV_LENGTH, all.length - IV_LENGTH),
                    StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            Logger2.error("EncryptUtils", "decrypt failed: " + e.getMessage());
            return null;
        }
    }
}
