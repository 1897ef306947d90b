package unnamed;

/**
 * Hears of a system key (home, recent apps), with the reason the system gave.
 */
public interface ReportEvent {
    /**
     * Called with the reason the system gave for the key.
     */
    void report(String reason);
}
