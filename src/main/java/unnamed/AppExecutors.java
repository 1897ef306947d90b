package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's threads: the main thread's handler and background pools, one a thread priority
 * (android.os.Process values, e.g. -2 foreground, 10 background).
 */
public final class AppExecutors {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final Map<Integer, ExecutorService> executors = new ConcurrentHashMap<>();

    private AppExecutors() {
    }

    /**
     * The pool for background work at the default priority.
     */
    public static ExecutorService getExecutor() {
        return getExecutor(Process.THREAD_PRIORITY_BACKGROUND);
    }

    public static ExecutorService getExecutor(int priority) {
        // One pool per priority, created on first use. computeIfAbsent stops two threads from
        // making two pools for the same priority.
        return executors.computeIfAbsent(priority, key -> Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(() -> {
                // Set inside the new thread, because setThreadPriority applies to the calling
                // thread.
                Process.setThreadPriority(key);
                runnable.run();
            }, "AppExecutors" + key);
            // Daemon threads do not keep the process alive.
            thread.setDaemon(true);
            return thread;
        }));
    }
}
