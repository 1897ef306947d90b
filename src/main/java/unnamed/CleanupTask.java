/*
 * Runnable that, when run, asks the ContextCleaner instance for its stored context to perform
 * cleanup.
 */
package unnamed;

import android.content.Context;

public class CleanupTask implements Runnable {
    public final Context context;

    public CleanupTask(
            final CleanupScheduler cleanupScheduler,
            final Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        ContextCleaner.getInstance(context).cleanup();
    }
}
