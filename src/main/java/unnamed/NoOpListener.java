/*
 * A CookieStore whose handle method does nothing.
 */
package unnamed;

public class NoOpListener implements CookieStore {
    public void handle() {
    }
}
