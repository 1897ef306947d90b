package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Tells whether a file's SHA-256 (hex, as Hashing gives it for a text) is the expected one.
 */
public final class DigestChecker {
    private DigestChecker() {
    }

    /**
     * A missing or empty file never matches.
     */
    public static boolean matches(File file, String expectedDigest) {
        if (expectedDigest == null || file == null || !file.isFile() || file.length() == 0) {
            return false;
        }
        FileInputStream in = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            in = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                digest.update(buffer, 0, read);
            }
            return expectedDigest.equalsIgnoreCase(ArrayUtil.encode(digest.digest()));
        } catch (IOException | NoSuchAlgorithmException e) {
            ErrorLogger.printLog(2, "DigestChecker", "fail to get file sha256");
            return false;
        } finally {
            FileUtils.closeQuietly(in);
        }
    }
}
