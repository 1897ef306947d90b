/*
 * Wraps one handler and one payload so that running the task passes the payload to handleResult.
 */
package unnamed;

public class DispatchTask implements Runnable {
    public final ResultHandler handler;
    public final Object payload;

    public DispatchTask(ResultHandler handler, Object result) {
        this.handler = handler;
        this.payload = result;
    }

    @Override
    public void run() {
        handler.handleResult(payload);
    }
}
