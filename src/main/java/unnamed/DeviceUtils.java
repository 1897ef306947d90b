package unnamed;

/**
 * Refresh state sent with the news requests: whether the refresh count is sent, and the index and
 * id of a server-side refresh when one was handed out.
 */
public final class DeviceUtils {
    public static boolean refreshTimesEnabled = true;

    /**
     * Integer.MAX_VALUE means no server-side refresh index has been handed out.
     */
    public static int refreshIndex = Integer.MAX_VALUE;

    public static String refreshId;

    private DeviceUtils() {
    }

    public static String getRefreshId() {
        return refreshId;
    }
}
