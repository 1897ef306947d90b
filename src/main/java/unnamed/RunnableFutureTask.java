/*
 * Runs a wrapped Runnable as a Callable that always yields null. While the task runs, the
 * executing thread is held in runner. Whether the task finishes or throws, the state is then set
 * to DONE and runner is cleared. Any throwable is reported through ArrayUtil.onError before being
 * rethrown to the caller.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class RunnableFutureTask extends DisposableFuture implements Callable {
    public static final long serialVersionUID = 1811839108042568751L;

    public RunnableFutureTask(Runnable runnable) {
        super(runnable);
    }

    @Override
    public Object call() throws Exception {
        this.runner = Thread.currentThread();
        try {
            try {
                this.task.run();
            } finally {
                // lazySet publishes DONE without a full memory barrier, and it happens before
                // runner is cleared.
                this.lazySet(DONE);
                this.runner = null;
            }
        } catch (Throwable ex) {
            // Report the failure before passing it on to the caller.
            ArrayUtil.onError(ex);
            throw ex;
        }
        return null;
    }
}
