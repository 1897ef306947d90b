package unnamed;

/**
 * The kit's DNS settings (DnsCache.config); without them the kit keeps no DNS records.
 */
public class DnsConfig {
    /**
     * How long an address is used when nothing gives its lifetime: ten minutes, in milliseconds.
     */
    public static final long DEFAULT_TTL = 600000L;
}
