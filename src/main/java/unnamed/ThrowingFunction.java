/*
 * A one-argument function whose apply may throw any Throwable, checked exceptions included.
 */
package unnamed;

@FunctionalInterface
public interface ThrowingFunction<T, R> {
    R apply(T input) throws Throwable;
}
