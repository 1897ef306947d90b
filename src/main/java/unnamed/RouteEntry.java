package unnamed;

/**
 * A route of Router2: the request class that handles a URI and whether it is enabled.
 */
public class RouteEntry {
    public boolean enabled;
    /**
     * Null until set; the constructor takes only the enabled flag.
     */
    public Class<? extends BaseCallback<?>> requestClass;

    public RouteEntry(boolean enabled) {
        this.enabled = enabled;
    }
}
