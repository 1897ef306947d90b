package unnamed;

import java.util.Map;

/**
 * Stand-in for the ads SDK's routing provider interface: the country the addresses are for and
 * the addresses of a service (key to address).
 */
public interface GrsApi2 {
    String getCountryCode();

    Map<String, String> queryUrls(String key);

    void refresh(String key);

    void prepare(String key);
}
