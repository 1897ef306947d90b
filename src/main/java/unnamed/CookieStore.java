package unnamed;

/**
 * The network kit's listener of a request's events (NoOpListener hears none of them).
 */
public interface CookieStore {
}
