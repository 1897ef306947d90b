/*
 * Forwards one key and value to the host delegate's resolve method when run, on whichever thread
 * executes the task.
 */
package unnamed;

public class SendEventTask implements Runnable {
    public final CallbackHost host;
    public final String key;
    public final String value;

    public SendEventTask(CallbackHost callbackHost, String key, String value) {
        this.host = callbackHost;
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        this.host.delegate.resolve(this.key, this.value);
    }
}
