/*
 * Runs the wrapped task while recording the executing thread in runner, and on failure swaps the
 * stored future to CANCELLED before handing the error to ArrayUtil.onError and rethrowing it.
 */
package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public final class InterruptibleFutureTask extends DisposableFuture implements Runnable {
    public static final long serialVersionUID = 1811839108042568751L;

    public InterruptibleFutureTask(Runnable runnable) {
        super(runnable);
    }

    @Override
    public void run() {
        this.runner = Thread.currentThread();
        try {
            this.task.run();
            // runner is reset on both the normal and the failing path, so it names a thread only
            // while the task runs.
            this.runner = null;
        } catch (Throwable error) {
            this.runner = null;
            // Cancel the pending future unless it is already done or cancelled, then report and rethrow.
            Future future = (Future) get();
            // The swap uses compareAndSet, so if another thread replaced the stored future first,
            // nothing is cancelled here.
            if (!(future == DisposableFuture.DONE || future == DisposableFuture.CANCELLED || !compareAndSet(future, DisposableFuture.CANCELLED) || future == null)) {
                future.cancel(this.runner != Thread.currentThread());
            }
            ArrayUtil.onError(error);
            throw error;
        }
    }
}
