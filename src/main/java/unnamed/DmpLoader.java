/*
 * Opens the DmpBase engine with the license URL, device, app and project IDs from a PlayerConfig,
 * and keeps the open result in static state. When open returns -1, it tells the listener, reads
 * the failure text from DmpBase.getDeviceInfo, sorts it into an error type and reports it through
 * a temporary SqmPlayer's playStats.
 */
package unnamed;

import android.content.Context;

import com.huawei.dmpbase.DmpBase;

public final class DmpLoader {
    /**
     * Stays -1 until init runs, and is -1 again after a failed open.
     */
    public static int initResult = -1;
    public static String errorMessage = "";
    public static InitListener callback;

    public static DmpBase.StartupCallback dmpCallback = new DefaultStartupCallback();

    public static void init(Context context, PlayerConfig playerConfig, InitListener callback1) {
        final PlayerConfig config = playerConfig;
        DmpBaseParam dmpSdkParams = new DmpBaseParam(config.licenseAcsUrl, config.deviceId,
                config.appId, 0, config.projectId);

        // Kept in a static field, so each init call replaces the listener for all later readers.
        callback = callback1;
        int result = DmpBase.open(context, dmpSdkParams, dmpCallback);
        initResult = result;
        if (result == -1) {
            if (callback != null) {
                callback.onResult(2, "DmpBase open fail", 0);
            }
            errorMessage = DmpBase.getDeviceInfo();
            SqmPlayer player = new SqmPlayer(-1);
            LogUtil.log("SQMPlayer", "commitAbnormalEvent");
            // An empty failure text means nothing is reported; only a log line is written.
            if (!errorMessage.isEmpty()) {
                // 区分异常类型
                if (errorMessage.contains("Dmp_UnsatisfiedLinkError")) {
                    // Types: 0 when the text contains Dmp_UnsatisfiedLinkError, 1 for
                    // Dmp_SecurityException, and 2 for any other non-empty text.
                    player.playStats.errorType = 0;
                } else if (errorMessage.contains("Dmp_SecurityException")) {
                    player.playStats.errorType = 1;
                } else {
                    player.playStats.errorType = 2;
                }
                player.playStats.sdkVersionBase = BasePlayer.currentSdkVersion();
                player.playStats.errorScene = 0;
                player.playStats.errorMessage = errorMessage;
                player.playStats.reportError();
                // Cleared after the report so the text is not sent again with a later report from
                // the same stats object.
                player.playStats.errorMessage = "";
            } else {
                LogUtil.log("SQMPlayer", "tempErrorMessage isEmpty");
            }
        }
        LogUtil.log("DynamicLoadTool", "init result:" + result);
    }

    /**
     * Reads the same getDeviceInfo text that init's failure path classifies.
     */
    public static String getLoadSoErrorMessage() {
        String errorMessage = DmpBase.getDeviceInfo();
        LogUtil.log("DynamicLoadTool", "getLoadSoErrorMessage: " + errorMessage);
        return errorMessage;
    }
}
