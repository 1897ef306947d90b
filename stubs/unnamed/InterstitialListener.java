package unnamed;

/**
 * Stand-in for the ads SDK's listener of an interstitial view: its play state and its close.
 */
public interface InterstitialListener {
    void onPlaybackChanged(boolean state);

    void onClose();
}
