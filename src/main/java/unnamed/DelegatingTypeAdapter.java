package unnamed;

/**
 * Holds the upstream source that this one wraps.
 */
public abstract class DelegatingTypeAdapter<T, U> extends Stream<U> {
    /**
     * Upstream source this stream reads from; set once.
     */
    public final StreamSource<T> delegate;

    public DelegatingTypeAdapter(StreamSource<T> delegate) {
        this.delegate = delegate;
    }
}
