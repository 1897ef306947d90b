package unnamed;

import java.util.Map;

/**
 * Stand-in for the ads SDK's advertising-info callback (OaidQueryTask): the OAID and its tracking
 * choice, the UUID, then the info collected once both have arrived.
 */
public interface OaidInfoCallback {
    void onOaidResult(String oaid, Boolean limitTracking);

    void onUuidResult(String uuid);

    void onInfoReady(Map<String, String> info);
}
