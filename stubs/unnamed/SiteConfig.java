package unnamed;

import com.huawei.discover.library.base.utils.NetworkUtils;

/**
 * Stand-in for the ads SDK's service site: the site id of the setting hiad.siteId ("" when
 * unset).
 */
public final class SiteConfig {
    private static SiteConfig instance;

    public final String siteId;

    private SiteConfig(String siteId) {
        this.siteId = siteId;
    }

    public static synchronized SiteConfig getInstance() {
        if (instance == null) {
            String siteId = NetworkUtils.getProperty("hiad.siteId");
            instance = new SiteConfig(siteId == null ? "" : siteId);
        }
        return instance;
    }
}
