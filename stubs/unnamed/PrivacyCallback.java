package unnamed;

/**
 * Stand-in for the ads SDK's page address callback: a web page's address is found, or none is.
 */
public interface PrivacyCallback {
    void onUrlReady(String url);

    void onUrlError();
}
