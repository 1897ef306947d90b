package unnamed;

import android.content.Context;

/**
 * Keeps the application context for the engine's plugins.
 */
public class PluginHelper {
    public Context context;

    public void init(Context context) {
        // Keeping the application context avoids holding an activity. A null context clears the
        // field.
        this.context = context == null ? null : context.getApplicationContext();
    }
}
