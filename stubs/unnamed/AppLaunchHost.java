package unnamed;

import android.content.Context;

/**
 * Stand-in for the ads SDK's app launcher of an ad's page: the content it shows, where taps on it
 * go, and the confirmation of an app launch (whether the user's choice is to be saved).
 */
public class AppLaunchHost {
    /**
     * Receives a tap on the page at (x, y) and the hash of its content.
     */
    public interface ClickHandler {
        void onClick(int x, int y, String contentHash);
    }

    /**
     * Told that the user confirmed launching the app.
     */
    public interface LaunchCallback {
        void onConfirmed(String data);
    }

    public final Context context;

    public String content;

    public ClickHandler clickHandler;

    public LaunchCallback callback;

    public String data;

    public boolean saveChoice;

    public AppLaunchHost(Context context) {
        this.context = context;
    }

    public static Context getContext(AppLaunchHost host) {
        return host.context;
    }

    public static boolean needSaveChoice(AppLaunchHost host) {
        return host.saveChoice;
    }
}
