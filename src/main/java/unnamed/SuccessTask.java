package unnamed;

/**
 * Tells an AsyncCallbackAdapter's listener of a success, on the thread that runs it.
 */
public class SuccessTask implements Runnable {
    public final AsyncCallbackAdapter adapter;

    public SuccessTask(AsyncCallbackAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        // The listener gets no value, only the fact of success.
        adapter.listener.onSuccess();
    }
}
