/*
 * Runnable that, when run, passes its stored ApiCallback to CallbackDispatcher.dispatch.
 */
package unnamed;

public final class CallbackRunTask implements Runnable {
    public final ApiCallback callback;

    public CallbackRunTask(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        CallbackDispatcher.dispatch(callback);
    }
}
