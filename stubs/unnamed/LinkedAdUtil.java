package unnamed;

/**
 * Stand-in for the ads SDK's linked ad helper: keeps the linked ad last clicked, which the
 * landing page continues.
 */
public final class LinkedAdUtil {
    private static LinkedAd clickedAd;

    private LinkedAdUtil() {
    }

    public static synchronized void onClick(LinkedAd ad) {
        clickedAd = ad;
    }

    public static synchronized LinkedAd getClickedAd() {
        return clickedAd;
    }
}
