package unnamed;

/**
 * Told the exception of a Task2 that failed.
 */
public interface FailureListener {
    /**
     * Gets the exception that the failed Task2 ended with.
     */
    void onFailure(Exception e);
}
