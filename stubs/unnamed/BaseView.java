package unnamed;

/**
 * Stand-in for the ads SDK's base presenter interface of a view of type V (a marker that the
 * presenter interfaces extend).
 */
public interface BaseView<V> {
}
