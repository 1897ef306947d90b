/*
 * Supplies a value from get, which may throw any Throwable.
 */
package unnamed;

@FunctionalInterface
public interface ThrowingSupplier<T> {
    T get() throws Throwable;
}
