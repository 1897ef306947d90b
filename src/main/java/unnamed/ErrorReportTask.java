/*
 * Runnable that passes the stored code to the owner's callback through onResult, and also calls
 * onFinished when the code is 499.
 */
package unnamed;

public class ErrorReportTask implements Runnable {
    public final ErrorReporter owner;
    public final int code;

    public ErrorReportTask(ErrorReporter errorReporter, int i) {
        this.owner = errorReporter;
        this.code = i;
    }

    @Override
    public void run() {
        owner.callback.onResult(code);
        if (this.code == 499) {
            this.owner.callback.onFinished();
        }
    }
}
