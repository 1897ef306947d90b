package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Stand-in for the ads SDK's main-thread executor: runs tasks on the main looper, now or after a delay, cancellable by id.
 */
public final class ExecutorHolder {
    public static final ExecutorHolder executor = new ExecutorHolder();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private ExecutorHolder() {
    }

    public void execute(Runnable task) {
        if (task == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            handler.post(task);
        }
    }

    public void schedule(Runnable task, String id, long delayMs) {
        if (task != null) {
            handler.postAtTime(task, id, SystemClock.uptimeMillis() + Math.max(0L, delayMs));
        }
    }

    public void cancel(String id) {
        if (id != null) {
            handler.removeCallbacksAndMessages(id);
        }
    }
}
