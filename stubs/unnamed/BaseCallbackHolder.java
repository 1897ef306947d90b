package unnamed;

/**
 * Stand-in for the ads SDK's holder of a presenter's callback.
 */
public class BaseCallbackHolder<V> {
    public V callback;
}
