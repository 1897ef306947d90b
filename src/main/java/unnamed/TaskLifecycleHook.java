package unnamed;

/**
 * Provides hooks to the start and termination of a scheduled task.
 */
public interface TaskLifecycleHook {
    /**
     * ExecutorWorker skips submission when shouldStart is false; onRejected follows an executor
     * rejection.
     */
    boolean shouldStart(Disposable task);
    boolean onFinished(Disposable task);
    boolean onRejected(Disposable task);
}
