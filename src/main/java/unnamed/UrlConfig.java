/*
 * One shared endpoint setting, created lazily when the nested Holder class first loads.
 */
package unnamed;

public class UrlConfig {
    public boolean enabled = false;
    public String endpoint;
    public String fallbackEndpoint;

    static class Holder {
        public static UrlConfig instance = new UrlConfig();
    }

    private UrlConfig() {
    }

}
