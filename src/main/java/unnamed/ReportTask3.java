/*
 * Runnable that hands its stored timestamp, key and value to the owner's session manager, under
 * the session id the owner reports when run executes.
 */
package unnamed;

/**
 * Reports a timestamped key/value pair for the owner's session.
 */
public class ReportTask3 implements Runnable {
    public final ServiceListener owner;
    public final long timestamp;
    public final String key;
    public final String value;

    public ReportTask3(ServiceListener owner, long timestamp, String key, String value) {
        this.owner = owner;
        this.timestamp = timestamp;
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        owner.sessionManager.report(owner.getSessionId(), timestamp, key, value, -1);
    }
}
