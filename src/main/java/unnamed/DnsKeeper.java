package unnamed;

/**
 * A resolver service that the DNS cache may ask for a host's addresses (set with
 * DnsCache.init).
 */
public interface DnsKeeper {
}
