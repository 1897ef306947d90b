package unnamed;

/**
 * A submitted task that can be called off.
 */
public interface Cancellable {
    /**
     * Calls the task off.
     */
    void cancel();
}
