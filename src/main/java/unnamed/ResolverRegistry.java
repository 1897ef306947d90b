package unnamed;

import com.huawei.hms.framework.common.Logger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Where the kit's DNS asks: a host by its resolve source (DnsQueryCallable races local DNS and
 * DNKeeper; source 5 asks DNKeeper alone), background refreshes, and DNKeeper queries. Every
 * answer with addresses goes into the memory cache (NetworkChangeNotifier.cache).
 */
public final class ResolverRegistry {
    /**
     * Shared by the race in DnsQueryCallable and by background updates. A cached pool adds a
     * thread whenever none is idle.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private ResolverRegistry() {
    }

    /**
     * This never returns null for a failed race: an exception gives an empty DnsResult instead.
     * Only answers with addresses reach the cache, so an empty answer never overwrites a cached
     * record.
     */
    public static DnsResult resolve(String host, int resolveSource) {
        DnsResult result;
        if (resolveSource == 5) {
            result = DnsResolver.dnkeeper.lookup(host);
        } else {
            try {
                result = (DnsResult) new DnsQueryCallable(host, EXECUTOR).call();
            } catch (Exception e) {
                Logger.w("ResolverRegistry", "resolve failed: " + host, e);
                result = new DnsResult();
            }
        }
        if (!DnsUtil.isResultEmpty(result)) {
            NetworkChangeNotifier.cache.updateRecord(host, result);
        }
        return result;
    }

    /**
     * Resolves the host again in the background; the cache keeps the newer answer.
     */
    public static void update(final String host, String trigger) {
        Logger.println(2, "ResolverRegistry", "update %s: %s", host, trigger);
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // Source 4 takes the racing path, not the DNKeeper-only one.
                resolve(host, 4);
            }
        });
    }

    /**
     * A DNKeeper query for a full DnsQuery. Its answer is not put into the memory cache here.
     */
    public static DnsResult resolve(DnsQuery query) {
        return new DnKeeperReporter(query).query();
    }
}
