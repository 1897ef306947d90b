/*
 * Turns each success or failure callback into a task built from this adapter and hands it to the
 * shared executor, so the caller does not run it.
 */
package unnamed;

public class AsyncCallbackAdapter implements ApkInstallManager.Callback {

    /**
     * The wrapped callback, kept for the tasks to reach through this adapter.
     */
    public final ApkInstallManager.Callback listener;

    @Override
    public void onSuccess() {
        SuccessTask task = new SuccessTask(this);
        ExecutorHolder.executor.execute(task);
    }

    @Override
    public void onFailure() {
        FailureTask task = new FailureTask(this);
        ExecutorHolder.executor.execute(task);
    }

    public AsyncCallbackAdapter(ApkInstallManager.Callback listener) {
        this.listener = listener;
    }
}
