package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Opens installed apps by package name.
 */
public final class AppJumpUtils {
    private AppJumpUtils() {
    }

    /**
     * Starts the app's launcher activity; nothing happens when the app is not installed.
     */
    public static void openApp(Context context, String packageName) {
        // Null when the package is missing or has no launcher activity. Both cases are logged as
        // not installed.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            Logger2.warnMessage("AppJumpUtils", "app not installed: " + packageName);
            return;
        }
        FileUtils.startActivity(context, intent);
    }
}
