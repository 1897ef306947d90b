package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * A way of resolving a host to a DnsResult; the two that DnsQueryCallable races.
 */
public interface DnsResolver {
    /**
     * The system's resolver; its addresses live UpgradeConfig.timeoutMillis (DnsUtil.buildResult).
     * An unknown host gives an empty result.
     */
    DnsResolver local = new DnsResolver() {
        @Override
        public DnsResult lookup(String hostname) {
            try {
                // Exceptions other than UnknownHostException, such as a SecurityException without
                // network permission, reach the caller.
                return DnsUtil.buildResult(InetAddress.getAllByName(hostname));
            } catch (UnknownHostException e) {
                return new DnsResult();
            }
        }
    };

    /**
     * The maker's DNS server (DNKeeper), asked synchronously.
     */
    DnsResolver dnkeeper = new DnsLookupResolver();

    DnsResult lookup(String hostname);
}
