/*
 * Resolves a hostname by passing ResolverRegistry a DnsQuery tagged "dns_synchronous_query" with
 * default options.
 */
package unnamed;

public final class ServiceLookup implements DnsResolver {
    @Override
    public DnsResult lookup(String hostname) {
        return ResolverRegistry.resolve(new DnsQuery(hostname, "dns_synchronous_query", new DnsQueryOptions.Builder()));
    }
}
