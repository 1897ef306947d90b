package unnamed;

/**
 * Stand-in for the ads SDK's receiver of an ad view's events (only the click is sent here).
 */
public interface StringSink {
    void notifyClicked();
}
