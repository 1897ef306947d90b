/*
 * Defers an ad-info load: it captures a context and a callback and, when run, passes both to
 * TaskExecutor2.loadAdInfo.
 */
package unnamed;

import android.content.Context;

public final class ContextTask implements Runnable {
    public final Context context;
    public final ApiCallback config;

    public ContextTask(Context context, ApiCallback callback) {
        this.context = context;
        this.config = callback;
    }

    @Override // java.lang.Runnable
    public void run() {
        TaskExecutor2.loadAdInfo(this.context, this.config);
    }
}
