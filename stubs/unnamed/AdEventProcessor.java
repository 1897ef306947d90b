package unnamed;

/**
 * Stand-in for the ads SDK's handler of a user's action on an ad (a click at a point, to a destination).
 */
public interface AdEventProcessor {
    void onAdClick(int x, int y, String destination, int interactCause, String clickInfo);
}
