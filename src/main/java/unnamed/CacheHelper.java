package unnamed;

import android.content.Context;

/**
 * Process-wide helper of the engine's plugin cache; PowerPlayer reports plugin errors only while
 * it holds one.
 */
public class CacheHelper {
    private static CacheHelper instance;

    public final Context context;

    private CacheHelper(Context context) {
        this.context = context;
    }

    public static synchronized CacheHelper getInstance(Context context) {
        if (instance == null && context != null) {
            instance = new CacheHelper(context.getApplicationContext());
        }
        return instance;
    }
}
