/*
 * Lazily created, process-wide DnsKeeper that holds the application context.
 */
package unnamed;

import android.content.Context;

/**
 * The DNS cache's resolver service for the application.
 */
public final class DefaultDnsKeeper implements DnsKeeper {
    /**
     * Volatile, so the double-checked lock below publishes a fully built instance.
     */
    private static volatile DefaultDnsKeeper instance;

    public final Context context;

    private DefaultDnsKeeper(Context context) {
        this.context = context;
    }

    public static DefaultDnsKeeper getInstance(Context context) {
        if (instance == null) {
            synchronized (DefaultDnsKeeper.class) {
                if (instance == null) {
                    // The application context is kept rather than the one passed in. Calls after
                    // the first ignore their context argument.
                    instance = new DefaultDnsKeeper(context.getApplicationContext());
                }
            }
        }
        return instance;
    }
}
