/*
 * Wraps a context and ApiCallback so TaskExecutor2.handleCallback runs only when an executor or
 * thread runs this task.
 */
package unnamed;

import android.content.Context;

public final class AsyncLoadTask implements Runnable {

    public final Context context;

    public final ApiCallback request;

    public AsyncLoadTask(Context context, ApiCallback request) {
        this.context = context;
        this.request = request;
    }

    @Override
    public void run() {
        TaskExecutor2.handleCallback(this.context, this.request);
    }

}
