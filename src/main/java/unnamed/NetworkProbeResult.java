/*
 * Records one network probe: domain, addresses, network type, error, timing and retry count, with
 * -1 and "unknown" marking values not yet filled.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class NetworkProbeResult extends SessionInfo.Meta {
    public final List<String> addresses = new ArrayList<>();
    public String domain = "";
    public String networkType = "unknown";
    public int errorCode = -1;
    public long startTime = -1L;
    public long endTime = -1L;
    public String ipAddress = "unknown";
    public int retryCount = -1;

    public NetworkProbeResult() {
    }
}
