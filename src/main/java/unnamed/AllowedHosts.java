package unnamed;

import com.huawei.discover.library.base.utils.NetworkUtils;

import java.net.URI;
import java.util.Collections;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * The hosts that the account client's TLS connections may reach: the account server of the
 * BASE_URL setting, and its subdomains.
 */
public final class AllowedHosts {
    public static final Set<String> hosts = Collections.singleton(host());

    /**
     * Matches subdomains only, as in "api." plus the host. The host itself sits in hosts. Quoting
     * makes its dots match literally.
     */
    public static final Pattern hostPattern = Pattern.compile("\\." + Pattern.quote(host()) + "$");

    private AllowedHosts() {
    }

    private static String host() {
        String baseUrl = NetworkUtils.getProperty("BASE_URL");
        String host = baseUrl == null ? null : URI.create(baseUrl).getHost();
        return host == null ? "" : host;
    }
}
