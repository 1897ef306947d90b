package unnamed;

/**
 * Callback for registering and unregistering sources of type S.
 */
public interface SourceListener<S> {

    /**
     * Registers the given source.
     */
    void register(S src);

    /**
     * Unregisters the given source.
     */
    void unregister(S src);

}
