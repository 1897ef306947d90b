package unnamed;

import android.content.Context;

import java.util.concurrent.ExecutorService;

/**
 * Process-wide handler of the engine's DRM plugins; PowerPlayer reports plugin errors only while
 * it holds one, and the plugin installer runs its work on its executor. getInstance(null) returns
 * the existing instance, or null before one was made.
 */
public class DrmHandler {
    private static DrmHandler instance;

    public final Context context;
    /**
     * Not set here; it is null until assigned.
     */
    public ExecutorService executor;

    private DrmHandler(Context context) {
        this.context = context;
    }

    /**
     * synchronized, so two first calls make one instance; the application context is kept, not the
     * caller's.
     */
    public static synchronized DrmHandler getInstance(Context context) {
        if (instance == null && context != null) {
            instance = new DrmHandler(context.getApplicationContext());
        }
        return instance;
    }
}
