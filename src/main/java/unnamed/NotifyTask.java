/*
 * Runnable that emits the stored message to the context's listener with false as the second
 * argument, doing nothing when no listener is set.
 */
package unnamed;

public class NotifyTask implements Runnable {
    public final TaskContext ctx;
    public final String message;

    public NotifyTask(TaskContext ctx, String message) {
        this.ctx = ctx;
        this.message = message;
    }

    @Override
    public void run() {
        TaskContext ctx = this.ctx;
        String message = this.message;
        // The listener must be a DefaultTaskListener, or the cast throws ClassCastException.
        if (ctx.listener != null) {
            ((DefaultTaskListener) ctx.listener).emit(message, false);
        }
    }

}
