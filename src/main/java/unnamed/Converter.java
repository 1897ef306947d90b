/*
 * Marker interface with two type parameters and no declared methods.
 */
package unnamed;

public interface Converter<T, V> {
}
