package unnamed;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The rest client's DNS settings: the application context and the resolver service it may ask.
 */
public final class DnsCache {
    /**
     * volatile, so the double-checked getInstance never hands out a half-built instance.
     */
    private static volatile DnsCache instance;

    public Context context;

    public DnsKeeper dnsKeeper;

    private DnsCache() {
    }

    /**
     * Creates the one instance (SdkInitializer does this when it is built).
     */
    public static void init() {
        getInstance();
    }

    public static DnsCache getInstance() {
        if (instance == null) {
            synchronized (DnsCache.class) {
                if (instance == null) {
                    instance = new DnsCache();
                }
            }
        }
        return instance;
    }

    /**
     * A null keeper leaves the one set before.
     */
    public synchronized void init(Context context, DnsKeeper keeper) {
        // The context is replaced on every call, even by null.
        this.context = context;
        if (keeper != null) {
            this.dnsKeeper = keeper;
        }
    }

    /**
     * The kit's DNS settings; null until given, and then DnsUtil.doResponse keeps no records.
     */
    public DnsConfig config;

    /**
     * Whether the kit's own DNS (memory cache, DNKeeper) is on.
     */
    public boolean enabled;

    /**
     * Whether a host failing on DNKeeper's addresses may switch on to source 7.
     */
    public boolean switchEnabled;

    private final Map<String, ResolveSource> sourceRecords = new ConcurrentHashMap<>();

    private final Map<String, IpRecord> ipRecords = new ConcurrentHashMap<>();

    private final Map<String, Integer> sources = new ConcurrentHashMap<>();

    public ResolveSource getSourceRecord(String host) {
        // ConcurrentHashMap rejects null keys and values, hence the null checks here and in every
        // put.
        return host == null ? null : sourceRecords.get(host);
    }

    public void putSourceRecord(String host, ResolveSource record) {
        if (host != null && record != null) {
            sourceRecords.put(host, record);
        }
    }

    public IpRecord getIpRecord(String host) {
        return host == null ? null : ipRecords.get(host);
    }

    public void putIpRecord(String host, IpRecord record) {
        if (host != null && record != null) {
            ipRecords.put(host, record);
        }
    }

    /**
     * A request to the host succeeded: its address has no error now.
     */
    public void clearError(String host) {
        IpRecord record = getIpRecord(host);
        if (record != null) {
            // Only the error is cleared; the address stays.
            record.errorCode = 0;
        }
    }

    /**
     * Where the host's current addresses come from: 0 a resolution (the system's in the end),
     * 1 the memory cache, 4 local DNS, 5 DNKeeper.
     */
    public void setSource(String host, int source) {
        if (host != null) {
            sources.put(host, source);
        }
    }

    /**
     * Forgets every host's resolve source, address and error (the network changed).
     */
    public void reset() {
        // All three maps are cleared together; DnsStatistics keeps its answers.
        sourceRecords.clear();
        ipRecords.clear();
        sources.clear();
    }

    /**
     * The address a host was last reached at, and the error code of its last failure (0: none).
     */
    public static class IpRecord {
        public String address;

        public int errorCode;
    }
}
