package unnamed;

/**
 * Marker interface typed by the data it carries.
 * @param <D>  The type of data.
 */
public interface DataCallback<D> {
}
