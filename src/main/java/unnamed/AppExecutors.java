package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's shared background executor.
 */
public final class AppExecutors {
    public static final ExecutorService backgroundExecutor = Executors.newCachedThreadPool();

    private AppExecutors() {
    }

    public static ExecutorService getExecutor() {
        return backgroundExecutor;
    }
}
