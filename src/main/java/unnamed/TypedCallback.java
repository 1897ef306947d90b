/*
 * Combines the Sink2 and Disposable contracts into one typed callback type.
 */
package unnamed;

public interface TypedCallback<T> extends Sink2<T>, Disposable {
}
