/*
 * Loads native libraries, preferring a copy in the app's native library directory and falling back
 * to the system library search. init records that directory in soPath only when
 * lib<dmpBaseName>.so exists there. tryLoad builds lib<name>.so paths from it before trying
 * System.loadLibrary. Load errors are kept in loadSoErrorMessage for later reads instead of being
 * thrown.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

public final class DmpLibLoader {
    private static final String TAG = "DmpLibLoader";
    /**
     * Holds the directory with a trailing slash, or null until init finds the library. While it is
     * null, tryLoad skips the direct path.
     */
    public static String soPath = null;
    /**
     * Stays empty until a load fails or setLoadSoErrorMessage is called. Successful loads never
     * clear it.
     */
    public static String loadSoErrorMessage = "";

    public static void init(Context context, String dmpBaseName) {

        ErrorLogger.printLog(0, TAG, "init");
        // 保证dmpSoPath不被二次修改
        if (soPath != null) {
            return;
        }

        // With no context or no base name, soPath stays null, so later loads rely only on
        // loadLibrary.
        if (context == null || TextUtils.isEmpty(dmpBaseName)) {
            ErrorLogger.printLog(3, TAG, "context or dmpBaseName is null.");
            return;
        }

        String appLibPath = context.getApplicationInfo().nativeLibraryDir;
        if (appLibPath == null) {
            ErrorLogger.printLog(1, TAG, "failed to get appLibPath");
            return;
        }
        ErrorLogger.printLog(1, TAG, "appLibPath is:" + appLibPath);
        // For example, base name dmp checks <nativeLibraryDir>/libdmp.so. If that file is absent,
        // soPath stays null and a later init call can try again.
        String str = appLibPath + "/lib" + dmpBaseName + ".so";
        File soPathFile = new File(str);
        if (soPathFile.exists()) {
            soPath = StringUtils2.concat(appLibPath, "/");
            ErrorLogger.printLog(1, TAG, "dmpSoPath exists and soPath is " + str);
        }
    }

    public static void setLoadSoErrorMessage(String errMsg) {
        ErrorLogger.printLog(1, TAG, "setLoadSoErrorMessage: " + errMsg);
        loadSoErrorMessage = errMsg;
    }

    public static boolean tryLoad(String soName) {
        boolean loadRet = false;

        if (soPath != null) {
            // soName has no prefix or extension: foo becomes <soPath>libfoo.so.
            String fullPathName = soPath + "lib" + soName + ".so";
            try {
                File file = new File(fullPathName);
                if (file.exists()) {
                    ErrorLogger.printLog(1, TAG, "tryLoad try load " + fullPathName);
                    System.load(fullPathName);
                    ErrorLogger.printLog(1, TAG, "tryLoad load " + fullPathName + " OK");
                    loadRet = true;
                } else {
                    ErrorLogger.printLog(2, TAG, "tryLoad, not found: " + fullPathName);
                }
            } catch (UnsatisfiedLinkError unsatisfiedLinkError) {
                loadSoErrorMessage =
                        "tryLoad load " + fullPathName + " failed, Dmp_UnsatisfiedLinkError is " + unsatisfiedLinkError.getMessage();
                ErrorLogger.printLog(3, TAG, loadSoErrorMessage);
            } catch (SecurityException securityException) {
                loadSoErrorMessage =
                        "tryLoad load " + fullPathName + " failed, Dmp_SecurityException is " + securityException.getMessage();
                ErrorLogger.printLog(3, TAG, loadSoErrorMessage);
            }
        }

        if (loadRet) {
            return true;
        }

        // Reached when soPath is null, the file is missing, or the direct load failed.
        try {
            ErrorLogger.printLog(1, TAG, "tryLoadLibrary try load " + soName);
            System.loadLibrary(soName);
            ErrorLogger.printLog(1, TAG, "tryLoadLibrary load " + soName + " OK");
            loadRet = true;
        } catch (UnsatisfiedLinkError unsatisfiedLinkError) {
            loadSoErrorMessage =
                    "tryLoadLibrary load " + soName + " failed, Dmp_UnsatisfiedLinkError is " + unsatisfiedLinkError.getMessage();
            ErrorLogger.printLog(3, TAG, loadSoErrorMessage);
        } catch (SecurityException securityException) {
            loadSoErrorMessage =
                    "tryLoadLibrary load " + soName + " failed, Dmp_SecurityException is " + securityException.getMessage();
            ErrorLogger.printLog(3, TAG, loadSoErrorMessage);
        }

        // Returns false only when both attempts fail. In that case the message holds the
        // loadLibrary error.
        return loadRet;
    }

    public static String getLoadSoErrorMessage() {
        ErrorLogger.printLog(1, TAG, "getLoadSoErrorMessage: " + loadSoErrorMessage);
        return loadSoErrorMessage;
    }
}
