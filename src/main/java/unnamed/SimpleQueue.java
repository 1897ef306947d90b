/*
 * Minimal queue contract: offer, poll, clear and isEmpty checks.
 */
package unnamed;

public interface SimpleQueue<T> {
    boolean offer(T t);

    T poll() throws Throwable;

    void clear();

    boolean isEmpty();
}
