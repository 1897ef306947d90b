package unnamed;

/**
 * The nearby card as its presenter sees it.
 */
public interface NearbyServiceView {
    /**
     * Shows the card without a service: dashes and the default image.
     */
    void resetUi();
}
