/*
 * A holder whose value is read with get and released with free.
 */
package unnamed;

public interface ReusableHolder<T> {
    public T get();

    public void free();
}
