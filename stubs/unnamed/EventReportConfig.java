package unnamed;

/**
 * Stand-in for the ads SDK's report settings of an event reporter: the least time between two reports.
 */
public class EventReportConfig {
    public final long reportIntervalMs;

    public EventReportConfig(long reportIntervalMs) {
        this.reportIntervalMs = reportIntervalMs;
    }
}
