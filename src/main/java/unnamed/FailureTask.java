package unnamed;

/**
 * Tells an AsyncCallbackAdapter's listener of a failure, on the thread that runs it.
 */
public class FailureTask implements Runnable {
    public final AsyncCallbackAdapter adapter;

    public FailureTask(AsyncCallbackAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        // Runs on whichever thread executes this task, which may not be the caller's.
        adapter.listener.onFailure();
    }
}
