package unnamed;

/**
 * Runs work on the main thread (post) or on a background thread (execute), through AppExecutors.
 */
public final class TaskExecutor {
    private static final TaskExecutor INSTANCE = new TaskExecutor();

    private TaskExecutor() {
    }

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public void post(Runnable runnable) {
        // Runs on the main thread after the current message, even when called from the main
        // thread.
        AppExecutors.mainHandler.post(runnable);
    }

    public void execute(Runnable runnable) {
        // Thread and order are up to the executor of AppExecutors.
        AppExecutors.getExecutor().execute(runnable);
    }
}
