package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the ads SDK's background dispatcher: runs tasks on a small pool of worker threads.
 */
public final class AsyncDispatcher {
    private static final ExecutorService POOL = new ThreadPoolExecutor(2, 2, 60L, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(), new NamedThreadFactory("HiAd-Async", Thread.NORM_PRIORITY));

    static {
        ((ThreadPoolExecutor) POOL).allowCoreThreadTimeOut(true);
    }

    private AsyncDispatcher() {
    }

    public static void execute(Runnable task) {
        if (task != null) {
            POOL.execute(task);
        }
    }
}
