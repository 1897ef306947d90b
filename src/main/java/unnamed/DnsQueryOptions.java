package unnamed;

/**
 * Options of a DNKeeper query (DnsQuery); the kit asks with the builder's defaults only.
 */
public class DnsQueryOptions {
    /**
     * It holds no settings; a new Builder stands for the default options.
     */
    public static class Builder {
    }
}
