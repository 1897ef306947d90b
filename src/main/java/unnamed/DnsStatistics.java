package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * DNKeeper's answers by host, kept so that a host is not asked again while its answer's addresses
 * live; an answer whose addresses failed is removed (DnsUtil.doResponse).
 */
public class DnsStatistics {
    public static final DnsStatistics instance = new DnsStatistics();

    /**
     * Queries on several threads read and write this; the map rejects null keys and values, hence
     * the checks.
     */
    private final Map<String, DnsResult> answers = new ConcurrentHashMap<>();

    public DnsResult get(String host) {
        return host == null ? null : answers.get(host);
    }

    public void put(String host, DnsResult result) {
        if (host != null && result != null) {
            answers.put(host, result);
        }
    }

    public void remove(String host) {
        if (host != null) {
            answers.remove(host);
        }
    }
}
