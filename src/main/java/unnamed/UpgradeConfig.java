/*
 * Holds shared upgrade settings: a retry limit of 2, a retry counter, and a 600000 ms (ten-minute)
 * timeout.
 */
package unnamed;

public final class UpgradeConfig {
    public static int retryCount = 2;
    public static int currentRetry;
    public static long timeoutMillis = 600000L;
}
