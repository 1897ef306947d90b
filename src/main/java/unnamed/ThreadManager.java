/*
 * A lazily created singleton holding two thread pools, one for general tasks and one for HTTP
 * work. Each getInstance call runs initExecutors, which creates a pool only if it is still null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadManager {

    public ExecutorService mainExecutor;
    /**
     * Each submit first drops the completed futures, so each list holds the tasks still pending at
     * the last submission plus the newest one.
     */
    public List<Future<?>> runnableFutures = new ArrayList<>();
    public ExecutorService httpExecutor;
    public List<Future<?>> httpFutures = new ArrayList<>();

    private static class Holder {
        public static final ThreadManager instance = new ThreadManager();
    }

    public static ThreadManager getInstance() {
        Holder.instance.initExecutors();
        return Holder.instance;
    }

    public final synchronized void initExecutors() {
        if (mainExecutor == null) {
            mainExecutor = createExecutor(10, 40);
        }
        if (httpExecutor == null) {
            httpExecutor = createExecutor(7, 30);
        }
    }

    public synchronized void submitHttp(Runnable runnable) {
        try {
            // A SynchronousQueue holds no tasks, so once all 30 HTTP threads are busy the submit
            // is rejected, logged and dropped.
            Future<?> f = httpExecutor.submit(runnable);
            httpFutures.removeIf(Future::isDone);
            httpFutures.add(f);
        } catch (RejectedExecutionException e) {
            Logger2.error("ThreadPoolManager", "submitHttpRunnable RejectedExecutionException");
        }
    }

    public synchronized void submit(Runnable runnable) {
        try {
            Future<?> f = mainExecutor.submit(runnable);
            runnableFutures.removeIf(Future::isDone);
            runnableFutures.add(f);
        } catch (RejectedExecutionException e) {
            Logger2.error("ThreadPoolManager", "submitRunnable RejectedExecutionException");
        }
    }

    /**
     * Idle threads, core ones included, exit after 10 seconds, so an unused pool shrinks to zero
     * threads.
     */
    public static ExecutorService createExecutor(int corePoolSize, int maxPoolSize) {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, 10L,
                TimeUnit.SECONDS, new SynchronousQueue<Runnable>());
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }
}
