/*
 * Holds a context and a callback so that HashUtil.performTask runs with them later, on whatever
 * thread or executor this Runnable is given to.
 */
package unnamed;

import android.content.Context;

public final class ContextTaskRunnable implements Runnable {
    public final Context context;
    public final ApiCallback params;

    public ContextTaskRunnable(Context context, ApiCallback params) {
        this.context = context;
        this.params = params;
    }

    @Override
    public void run() {
        HashUtil.performTask(this.context, this.params);
    }
}
