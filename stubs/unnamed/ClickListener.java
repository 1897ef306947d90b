package unnamed;

/**
 * Stand-in for the ads SDK's click listener of an ad view: where a tap led (web, app...),
 * whether it concerns an app and whether it was handled already.
 */
public interface ClickListener {
    void onDestinationClick(boolean isAppRelated, boolean isHandled, String destination);
}
