package unnamed;

/**
 * Marker interface typed by an {@link AdComponent}.
 *
 * @param <V> component type
 */
public interface BoundValueHolder<V extends AdComponent> {

    // This is a marker interface.

}
