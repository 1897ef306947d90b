package unnamed;

/**
 * Completion listeners are optional for subclasses; success and failure listeners must be
 * implemented.
 */
public abstract class Task2<TResult> {
    /**
     * Adds a listener to this Task that is notified when the task completion.
     * Not supported by default.
     *
     * @param listener - the listener to add.
     * @return this Task.
     */
    public Task2<TResult> addOnCompleteListener(ResultListener<TResult> listener) {
        throw new UnsupportedOperationException("addOnCompleteListener is not implemented");
    }

    /**
     * Adds a listener that will be notified when the Task is successful.
     *
     * @param listener  - the listener to add.
     * @return this Task.
     */
    public abstract Task2<TResult> addOnSuccessListener(SuccessListener<TResult> listener);

    /**
     * Adds a listener that is notified when this Task fails.
     *
     * @param listener - the listener to add.
     * @return this Task.
     */
    public abstract Task2<TResult> addOnFailureListener(FailureListener listener);
}
