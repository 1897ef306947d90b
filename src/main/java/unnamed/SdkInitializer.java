/*
 * Process-wide setup entry point for the networking SDK. The static INSTANCE is built when the
 * class loads, and its constructor initialises DnsCache once at that point. init and setTimeout
 * return this so calls can be chained.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.TimeUnit;

public class SdkInitializer {
    private static final String TAG = SdkInitializer.class.getSimpleName();
    public static SdkInitializer INSTANCE;

    public SdkInitializer() {
        DnsCache.init();
    }

    static {
        INSTANCE = new SdkInitializer();
    }

    public SdkInitializer init(Context applicationContext) {
        SdkInitializer2.sInstance.init(applicationContext);
        return this;
    }

    public SdkInitializer setTimeout(int maxIdleConnections, long keepAliveDuration,
                                     TimeUnit keepAliveDurationTimeUnit) {
        // Only applies the pool settings when both values are positive; otherwise the call changes
        // nothing, e.g. setTimeout(0, 30, SECONDS) leaves the client manager untouched.
        if ((maxIdleConnections > 0) && (keepAliveDuration > 0L)) {
            HttpClientManager.init(
                    maxIdleConnections, keepAliveDuration, keepAliveDurationTimeUnit);
        }
        return this;
    }
}
