/*
 * Resolves a hostname by passing ResolverRegistry a synchronous-query DnsQuery built from a fresh
 * options builder.
 */
package unnamed;

public final class DnsLookupResolver implements DnsResolver {

    @Override
    public DnsResult lookup(String hostname) {
        return ResolverRegistry.resolve(new DnsQuery(hostname, "dns_synchronous_query", new DnsQueryOptions.Builder()));
    }
}
