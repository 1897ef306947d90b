package unnamed;

import android.content.Context;

/**
 * Stand-in for the ads SDK's holder of the context its tasks show things in (toasts, reports).
 */
public class ActivityHost {
    public final Context context;

    public ActivityHost(Context context) {
        this.context = context;
    }
}
