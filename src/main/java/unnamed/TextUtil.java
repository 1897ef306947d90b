/*
 * Static helpers for files given by path. isValidFile checks that the file exists and that its
 * length is from 1 to maxSize bytes; copyFile checks the file against a SHA-256 value through
 * AdCommonUtils. Both warn and return false for a blank path, and return false when the path
 * resolves to no file.
 */
package unnamed;

import java.io.File;

public class TextUtil {

    public static final String TAG = "Zga";

    /**
     * 检查文件路径是否有效
     *
     * @param filePath 文件路径
     * @param maxSize  文件允许的最大长度
     * @return true：文件有效，false：文件无效
     */
    public static boolean isValidFile(String filePath, long maxSize) {
        if (AdCommonUtils.isBlank(filePath)) {
            HiAdLog.warn(TAG, "file path is empty");
            return false;
        }
        File file = AdCommonUtils.resolveFile(filePath);
        if (file == null) {
            return false;
        }

        // For example, with maxSize 100, lengths 1 to 100 pass while 0 and 101 fail.
        return file.exists() && file.length() > 0 && file.length() <= maxSize;
    }

    /**
     * 校验文件正确性
     *
     * @param filePath 文件路径
     * @param sha256   校验值
     * @return 文件是否正确
     */
    public static boolean copyFile(String filePath, String sha256) {
        if (AdCommonUtils.isBlank(filePath)) {
            HiAdLog.warn(TAG, "file path is empty");
            return false;
        }
        File file = AdCommonUtils.resolveFile(filePath);
        if (file == null) {
            return false;
        }

        // Nothing is copied; the result is verifySha256's answer for the resolved file.
        return AdCommonUtils.verifySha256(sha256, file);
    }

}
