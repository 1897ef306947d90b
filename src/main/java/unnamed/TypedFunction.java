/*
 * Adds nothing to ThrowingSupplier beyond a distinct functional interface type.
 */
package unnamed;

@FunctionalInterface
public interface TypedFunction<T> extends ThrowingSupplier<T> {
}
