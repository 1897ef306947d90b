/*
 * Holds a context and a callback so that TaskExecutor2.performJob runs with them later, on
 * whatever thread or executor this Runnable is given to.
 */
package unnamed;

import android.content.Context;

public final class ContextJobRunnable implements Runnable {
    public final Context context;
    public final ApiCallback params;

    public ContextJobRunnable(Context context, ApiCallback params) {
        this.context = context;
        this.params = params;
    }

    @Override
    public void run() {
        TaskExecutor2.performJob(this.context, this.params);
    }
}
