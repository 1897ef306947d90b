package unnamed;

/**
 * Redeclares poll from SimpleQueue under this type.
 */
public interface PollableQueue<T> extends SimpleQueue<T> {
    @Override
    T poll();
}
