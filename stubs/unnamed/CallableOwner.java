package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Stand-in for the ads SDK's reader of config values off the caller's thread: runs the SDK's
 * ValueCallable / ResultCallable2 on the worker pool and waits for them a short while.
 */
public class CallableOwner {
    private static final long WAIT_MS = 500L;

    public final AppConfig config;

    public CallableOwner(Context context) {
        config = AppConfigImpl.getInstance(context);
    }

    public Object readConfigValue() {
        return call(new ValueCallable(this));
    }

    public Object fetchConfigValue() {
        return call(new ResultCallable2(this));
    }

    static Object call(Callable<?> callable) {
        FutureTask<?> task = new FutureTask<>(callable);
        AsyncDispatcher.execute(task);
        try {
            return task.get(WAIT_MS, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        } catch (ExecutionException | TimeoutException e) {
            HiAdLog.warn("CallableOwner", "config read failed: " + e.getClass().getSimpleName());
            return null;
        }
    }
}
