package unnamed;

import android.net.NetworkInfo;

import com.huawei.hms.framework.common.Logger;

/**
 * The kit's memory cache of resolved hosts and what empties it: a new network (the addresses
 * were resolved on the old one) and a failed request (its host's addresses are resolved again).
 */
public final class NetworkChangeNotifier {
    public static final DnsMemoryCache<DnsResult> cache = new DnsMemoryCache<>();

    private NetworkChangeNotifier() {
    }

    /**
     * The kit's DNS was reset (its records cleared): every cached host is resolved again.
     */
    public static void notifyReset() {
        Logger.println(4, "NetworkChangeNotifier", "dns reset, memory cache cleared");
        // Every host is evicted, not just expired ones, so each next lookup resolves afresh.
        cache.recordCache.evictAll();
    }

    public static void notifyNetworkChange(NetworkInfo networkInfo) {
        Logger.println(4, "NetworkChangeNotifier", "network changed: %s", networkInfo);
        // Addresses resolved on the previous network may not work on the new one, so all of them
        // are dropped.
        cache.recordCache.evictAll();
    }

    public static void notifyError(String host) {
        // Only this host is dropped; the other cached hosts stay.
        cache.removeRecord(host);
    }
}
