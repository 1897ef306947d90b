package unnamed;

import android.content.Context;

/**
 * The rest client's DNS settings: the application context and the resolver service it may ask.
 */
public final class DnsCache {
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
        this.context = context;
        if (keeper != null) {
            this.dnsKeeper = keeper;
        }
    }
}
