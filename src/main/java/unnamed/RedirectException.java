/*
 * Checked exception carrying the redirect target in redirectUrl, with a fixed message.
 */
package unnamed;

public class RedirectException extends Exception {
    public String redirectUrl;

    /**
     * init redirect exception
     */
    public RedirectException(String str) {
        super("Url is redirected!");
        redirectUrl = str;
    }
}
