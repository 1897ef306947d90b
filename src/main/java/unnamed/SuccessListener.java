package unnamed;

/**
 * Told the result of a Task2 that succeeded.
 */
public interface SuccessListener<TResult> {
    /**
     * Given the value the task completed with.
     */
    void onSuccess(TResult result);
}
