package unnamed;

/**
 * The player's statistics reporter: PlayStats hands it its events (WiseVideoOP001, OM100,
 * OM103, OM105, OM106) with their parameters. Reporting is off until a host turns it on; no
 * analytics service is linked here, so an event goes to the player's log.
 */
public final class AnalyticsHelper {
    /**
     * Created when the class loads, so getInstance always returns this one instance.
     */
    private static final AnalyticsHelper INSTANCE = new AnalyticsHelper();

    public boolean enabled = false;

    /**
     * Sent as the reports' deviceId.
     */
    public String appName = "";

    /**
     * Sent as the reports' deviceIdType.
     */
    public String sdkVersion = "";

    private AnalyticsHelper() {
    }

    public static AnalyticsHelper getInstance() {
        return INSTANCE;
    }

    /**
     * type 0 is an operation event, 1 a maintenance event.
     */
    public void reportEvent(int type, String eventId, ReportParams params) {
        // Every event goes to the log, whatever its type. params is printed through its toString.
        LogUtil.i("SqmManager", "report " + type + " " + eventId + " " + params);
    }
}
