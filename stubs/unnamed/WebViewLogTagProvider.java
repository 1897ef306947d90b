package unnamed;

/**
 * Stand-in for the ads SDK's web view client of its ad web pages: the tag its log lines carry.
 */
public class WebViewLogTagProvider {
    public static String getTag() {
        return "PPSWebViewClient";
    }
}
