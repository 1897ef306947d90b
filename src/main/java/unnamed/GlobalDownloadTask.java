/*
 * Runs the synchronous download of the global country-site configuration with the context it was
 * built with. An IOException is caught and logged by its class name only, so the task ends without
 * throwing.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;

/**
 * Background download of the global country-site configuration (SdkUtils.downloadGlobalCountrySiteBackground).
 */
public final class GlobalDownloadTask implements Runnable {
    public final Context context;

    public GlobalDownloadTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        try {
            SdkUtils.downloadGlobalCountrySiteSyn(context);
        } catch (IOException e) {
            SdkUtils.logError("GlobalDownloadUtil", "download global failed: " + e.getClass().getSimpleName(), true);
        }
    }
}
