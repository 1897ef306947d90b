package unnamed;

/**
 * What WorkerThreadPool.acquire returns: runs tasks on the acquired worker under the given name.
 */
public class WorkerHandle {
    public final WorkerThread worker;

    public final String name;

    public WorkerHandle(WorkerThread worker, String name) {
        this.worker = worker;
        this.name = name;
    }

    /**
     * A broken-down worker has no handler, so the task is dropped with a warning.
     */
    public void post(Runnable task) {
        if (worker.brokenDown) {
            LogUtil.warn("WorkerThreadImpl", "breakdown, can not post:" + name);
            return;
        }
        worker.handler.post(task);
    }

    /**
     * Posts the task; cancelling removes it if it has not run yet.
     */
    public Cancellable submit(final Runnable task) {
        if (worker.brokenDown) {
            LogUtil.warn("WorkerThreadImpl", "breakdown, can not submit:" + name);
            // Nothing was posted, so cancel has nothing to remove.
            return NoOpCancellable.INSTANCE;
        }
        worker.handler.post(task);
        return new Cancellable() {
            @Override
            public void cancel() {
                // removeCallbacks drops every pending post of this same Runnable on the handler,
                // not just this one.
                worker.handler.removeCallbacks(task);
            }
        };
    }
}
