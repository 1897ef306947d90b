/*
 * Carries one event, status code and detail string, so the owner's delegate receives them later,
 * when this task runs.
 */
package unnamed;

public class CallbackDispatchTask implements Runnable {
    public final CallbackHost owner;
    public final LogRecord event;
    public final int status;
    public final String detail;

    public void run() {
        owner.delegate.dispatch(event, status, detail);
    }

    public CallbackDispatchTask(final CallbackHost owner, final LogRecord sql1, final int status, final String detail) {
        this.owner = owner;
        this.event = sql1;
        this.status = status;
        this.detail = detail;
    }
}
