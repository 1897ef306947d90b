package unnamed;

/**
 * Stand-in for the ads SDK's base of its native view presenters: the view it drives.
 */
public class BaseNativePresenter<V> {
    public V view;
}
