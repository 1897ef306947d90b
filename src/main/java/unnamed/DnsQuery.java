package unnamed;

/**
 * One question to DNKeeper: the host, why it is asked (e.g. "dns_synchronous_query",
 * "dns_lazy_update") and the query's options.
 */
public class DnsQuery {
    /**
     * host and trigger go out as the POST's domain and trigger fields.
     */
    public final String host;

    public final String trigger;

    public final DnsQueryOptions.Builder options;

    public DnsQuery(String host, String trigger, DnsQueryOptions.Builder options) {
        this.host = host;
        this.trigger = trigger;
        this.options = options;
    }
}
