package unnamed;

/**
 * Watches how much of a view is on screen while started.
 */
public interface ShowAreaMonitor {
    void startMonitor();

    void stopMonitor();

    /**
     * Called when the visibility of the watched view changes.
     */
    void onViewVisibilityChanged();
}
