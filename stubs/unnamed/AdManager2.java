package unnamed;

import android.content.Context;

/**
 * Stand-in for the ads SDK's start-up manager: init reads the SDK's settings, start marks the SDK running (one per app).
 */
public final class AdManager2 {
    private static AdManager2 instance;

    private final Context context;

    private boolean initialized;

    private boolean started;

    private AdManager2(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AdManager2 getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager2(context);
        }
        return instance;
    }

    public synchronized void init() {
        if (!initialized) {
            AppConfigImpl.loadFromSp((AppConfigImpl) AppConfigImpl.getInstance(context));
            initialized = true;
        }
    }

    public synchronized void start() {
        init();
        started = true;
        HiAdLog.info("AdManager", "started");
    }
}
