/*
 * Runs a task whose Future arrives later and lets it be disposed before or after that Future is
 * set. The atomic reference holds null, the real Future, or one of two sentinels: DONE or
 * CANCELLED. setFuture and dispose race through compare-and-set, so a Future set after disposal is
 * cancelled at once.
 */
package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

public abstract class DisposableFuture extends AtomicReference<Future<?>>
        implements Disposable, Cancellable {
    public static final long serialVersionUID = 1811839108042568751L;
    public static final FutureTask<Void> DONE = new FutureTask<>(Functions.EMPTY_RUNNABLE, null);
    public static final FutureTask<Void> CANCELLED = new FutureTask<>(Functions.EMPTY_RUNNABLE, null);

    public final Runnable task;

    public Thread runner;

    public DisposableFuture(Runnable task) {
        this.task = task;
    }

    public final void setFuture(Future<?> future) {
        // Retries until the CAS succeeds or a sentinel is seen; a DONE state drops the new Future
        // without cancelling it.
        for (; ; ) {
            Future<?> current = get();
            if (current == DONE) {
                return;
            }
            if (current == CANCELLED) {
                // Interrupting is allowed only when the caller is not the runner thread, so a task
                // never interrupts itself.
                future.cancel(runner != Thread.currentThread());
                return;
            }
            if (compareAndSet(current, future)) {
                return;
            }
        }
    }

    @Override
    public final void dispose() {
        Future<?> current = get();
        if (current != DONE) {
            // Only the thread whose CAS to CANCELLED succeeds cancels the old Future, and only if
            // one was set; from null, the state becomes CANCELLED so that a later setFuture
            // cancels its Future.
            if (current != CANCELLED && compareAndSet(current, CANCELLED) && current != null) {
                current.cancel(runner != Thread.currentThread());
            }
        }
    }
}
