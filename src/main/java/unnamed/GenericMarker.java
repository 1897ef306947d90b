/*
 * Empty generic marker interface that declares no methods for T.
 */
package unnamed;

public interface GenericMarker<T> {
}
