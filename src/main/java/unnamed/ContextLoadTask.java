/*
 * Loads data from the held Context with DeferredTask.loadFromContext and passes the result to
 * DeferredTask.applyLoaded for the owner, both within one run.
 */
package unnamed;

import android.content.Context;

public class ContextLoadTask implements Runnable {
    public final DeferredTask owner;
    public final Context context;

    public ContextLoadTask(DeferredTask deferredTask, Context context) {
        this.owner = deferredTask;
        this.context = context;
    }

    @Override
    public void run() {
        DeferredTask.applyLoaded(owner, DeferredTask.loadFromContext(context));
    }
}
